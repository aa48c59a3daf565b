/*
 * Inflates every layout in the app's resources that holds one of the app's custom views, to catch
 * errors that only show when the view is built. The layout directory is scanned on disk, and each
 * file whose text opens a custom view tag is inflated into a themed activity. Layouts whose
 * binding class the source code names go through that binding's static inflate method. The others
 * go straight through their R.layout id. Failures are gathered and compared as one list, so a
 * single run names all broken layouts.
 */
package vn.com.cyretro.amiscrmmisajsc.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import vn.com.cyretro.amiscrmmisajsc.R;

@RunWith(RobolectricTestRunner.class)
public class CustomViewLayoutsTest {

    /**
     * Matches an opening tag of any class in the customview package, or of the commonlist
     * ErrorView.
     */
    private static final Pattern CUSTOM_VIEW = Pattern.compile(
            "<vn\\.com\\.cyretro\\.amiscrmmisajsc\\.(customview\\.|viewcontroller\\.commonlist\\.ErrorView)");
    /**
     * Any whole word ending in Binding counts as a use of a binding class.
     */
    private static final Pattern BINDING = Pattern.compile("\\b\\w+Binding\\b");

    /**
     * Turns a layout name into its binding class name, e.g. item_lead_row gives
     * ItemLeadRowBinding. Each part between underscores must be non-empty, since charAt(0) is
     * read.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    /**
     * Names of the binding classes the app's code uses (some generated bindings are of older layouts and
     * unused).
     */
    private static Set<String> usedBindings() throws IOException {
        Set<String> used = new HashSet<>();
        // The paths are relative, so the test must run with the module directory as its working
        // directory.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the method reference to Iterable lets the stream be walked with a for-each
            // loop inside the try-with-resources.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Files whose path contains databinding are skipped, so only the app's own code
                // counts as using a binding.
                if (!file.toString().contains("databinding")) {
                    Matcher matcher = BINDING.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        used.add(matcher.group());
                    }
                }
            }
        }
        return used;
    }

    /**
     * Every layout that holds one of the app's custom views inflates in a screen of the app's theme, through
     * its binding class (which also finds each view it binds) where the app uses one.
     */
    @Test
    public void everyLayoutHoldingACustomViewInflates() throws Exception {
        // Runs the activity through its lifecycle so the layouts get a real activity context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Sets the app theme so that theme attributes the layouts and views reference resolve.
        activity.setTheme(R.style.CRMBlueDefault);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Set<String> usedBindings = usedBindings();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            if (!CUSTOM_VIEW.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).find()) {
                continue;
            }
            // The file name without .xml is both the R.layout field name and the source of the
            // binding name.
            String layout = file.getName().replace(".xml", "");
            // A fresh parent each time gives the layout its layout params; inflate is called with
            // attachToRoot false, so nothing builds up in it.
            ViewGroup parent = new FrameLayout(activity);
            checked++;
            try {
                String bindingName = bindingName(layout);
                if (!usedBindings.contains(bindingName)) {
                    // Reads the resource id from the generated R.layout field by reflection.
                    inflater.inflate(R.layout.class.getField(layout).getInt(null), parent, false);
                } else {
                    // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean),
                    // which also looks up each view it binds.
                    Class.forName("vn.com.cyretro.amiscrmmisajsc.databinding." + bindingName)
                            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                }
            } catch (Exception e) {
                // Reflection and inflation wrap the error, so walking to the last cause reports
                // the underlying exception.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(layout + ": " + cause);
            }
        }
        // Checking that more than 150 layouts matched shows the scan found the layouts, so an
        // empty failure list means something.
        assertTrue(checked > 150);
        assertEquals(new ArrayList<String>(), failures);
    }
}
