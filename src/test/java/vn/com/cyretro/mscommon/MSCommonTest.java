/*
 * Tests mscommon helpers on Robolectric. It covers the onSearch debounce of EditText driven by the
 * main looper, MSLogger sending errors to a remote interceptor under a prefixed tag, and the
 * string and context extensions. MSLogger is one shared INSTANCE configured through initialize.
 * tearDown therefore re-initializes it, with logging off and no interceptor, after each test so
 * one test's prefix and interceptor cannot reach the next.
 */
package vn.com.cyretro.mscommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.com.cyretro.mscommon.extensions.ContextExtensionsKt;
import vn.com.cyretro.mscommon.extensions.EditTextExtensionsKt;
import vn.com.cyretro.mscommon.extensions.StringExtensionsKt;
import vn.com.cyretro.mscommon.utils.MSLogger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MSCommonTest {

    /**
     * Plain AppCompat host, needed as the lifecycle owner and context for onSearch and as the
     * target for getActivity.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @After
    public void tearDown() {
        // Resets the shared logger after every test, even a failed one.
        MSLogger.INSTANCE.initialize("", false, null);
    }

    @Test
    public void searchWaitsForTypingToPauseAndALaterCallReplacesTheEarlierOne() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        EditText field = new EditText(activity);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        EditTextExtensionsKt.onSearch(field, activity, keyword -> {
            first.add(keyword);
            return Unit.INSTANCE;
        });

        // Both changes land at time 0 and the wait restarts with each one.
        field.setText("1");
        field.setText("12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // This change at 200 ms restarts the wait again, so only "120" should ever reach the
        // callback.
        field.setText("120");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 400 ms, only 200 ms have passed since the last change, so the wait has not yet run
        // out.
        assertTrue(first.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // By 800 ms the wait has run out once, handing over the last text only.
        assertEquals(List.of("120"), first);

        // Registering again on the same field replaces the first callback, so later text reaches
        // only the second one.
        EditTextExtensionsKt.onSearch(field, activity, keyword -> {
            second.add(keyword);
            return Unit.INSTANCE;
        });
        field.setText("");
        // Empty text is passed on as is instead of being dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("120"), first);
        assertEquals(List.of(""), second);
    }

    @Test
    public void errorsGoToTheRemoteInterceptorUnderThePrefixedTag() {
        List<String> tags = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // Prefix CC_, logging enabled, and an interceptor that records each tag and error.
        MSLogger.INSTANCE.initialize("CC_", true, (tag, e) -> {
            tags.add(tag);
            errors.add(e);
        });
        IllegalStateException error = new IllegalStateException("boom");

        MSLogger.INSTANCE.error(error);

        assertTrue(MSLogger.INSTANCE.getENABLE());
        // The tag is the prefix followed by the caller's simple class name, here CC_ plus
        // MSCommonTest.
        assertEquals(List.of("CC_MSCommonTest"), tags);
        // The interceptor receives the very Throwable that was logged, not a copy or wrapper.
        assertSame(error, errors.get(0));
    }

    @Test
    public void helpersCompareTextAndFindTheActivityBehindAContext() {
        assertTrue(StringExtensionsKt.equalsIgnoreCase("n", "N"));
        // null equals only null; against any string it is false.
        assertFalse(StringExtensionsKt.equalsIgnoreCase(null, "N"));
        assertTrue(StringExtensionsKt.equalsIgnoreCase(null, null));

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Two ContextWrapper layers still lead back to the same activity instance.
        assertSame(activity, ContextExtensionsKt.getActivity(new ContextWrapper(new ContextWrapper(activity))));
        // The application context has no activity behind it, so the result is null.
        assertEquals(null, ContextExtensionsKt.getActivity(activity.getApplicationContext()));
    }
}
