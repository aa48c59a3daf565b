/*
 * Tests PermissionResult's grant rule and the request flow through AndroidPermissionController on
 * a BaseActivity built by Robolectric. A request goes to the platform under its request code. The
 * activity's onRequestPermissionsResult then sorts the answers into one PermissionResult for the
 * callback registered with that code. A request made while another is still open is answered at
 * once with an empty result. The controller is shared through INSTANCE, so each flow test builds a
 * fresh activity.
 */
package vn.com.cyretro.msbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import vn.com.cyretro.msbase.permission.AndroidPermissionController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionResultTest {

    /**
     * Smallest BaseActivity that can host a request; the progress hooks are left empty because
     * these tests never show progress.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so it is in place when the activity
            // builds its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void showProgressView(Object tag) {
        }

        @Override
        public void hideProgressView(Object tag) {
        }
    }

    /**
     * Empty list for the answer groups that a case leaves unset.
     */
    private static final List<String> NONE = Collections.emptyList();

    @Test
    public void grantedOnlyWhenEveryAskedPermissionWasGranted() {
        // Only the last list holds entries here, so the result is granted; one entry in either
        // middle list is enough to make it not granted.
        assertTrue(new PermissionResult(1, NONE, NONE, Arrays.asList("a", "b")).isGranted());
        assertFalse(new PermissionResult(1, Collections.singletonList("a"), NONE, Collections.singletonList("b")).isGranted());
        assertFalse(new PermissionResult(1, NONE, Collections.singletonList("a"), Collections.singletonList("b")).isGranted());
    }

    @Test
    public void anInterruptedRequestWithNoAnswersIsNotGranted() {
        // With all four lists empty, as an interrupted request delivers them, nothing counts as
        // granted and nothing needs explaining.
        PermissionResult result = new PermissionResult(1, NONE, NONE, NONE);
        assertFalse(result.isGranted());
        assertTrue(result.getShouldExplainResults().isEmpty());
    }

    @Test
    public void answersAreSortedAndGoOnceToTheCallbackOfTheirRequest() {
        // setup() drives the activity through create, start and resume, so it can take permission
        // requests.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<PermissionResult> results = new ArrayList<>();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION};
        // The callback is registered under 101 and must stay silent until the platform answers.
        AndroidPermissionController.INSTANCE.requestPermissions(activity, 101, result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, asked);

        // Robolectric records the request instead of showing a dialog, which lets the test check
        // the code and the permissions sent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Arrays.asList(asked), Arrays.asList(request.requestedPermissions));
        assertTrue(results.isEmpty());

        // READ_CONTACTS may still be explained; ACCESS_FINE_LOCATION was denied for good.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // Answers line up with asked by index: CAMERA granted, READ_CONTACTS and
        // ACCESS_FINE_LOCATION denied.
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(101, asked, answers);
        // The same answer is delivered twice, yet the callback must run only once for request 101.
        activity.onRequestPermissionsResult(101, asked, answers);

        assertEquals(1, results.size());
        PermissionResult result = results.get(0);
        assertEquals(101, result.getRequestCode());
        assertFalse(result.isGranted());
        // Of the two denied permissions, only READ_CONTACTS has its rationale flag set, so it
        // alone lands in shouldExplainResults.
        assertEquals(Collections.singletonList(Manifest.permission.READ_CONTACTS), result.getShouldExplainResults());
    }

    @Test
    public void aRequestMadeWhileAnotherIsOpenComesBackInterrupted() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<PermissionResult> first = new ArrayList<>();
        List<PermissionResult> second = new ArrayList<>();
        // Request 101 stays open, because the test does not answer it until later.
        AndroidPermissionController.INSTANCE.requestPermissions(activity, 101, result -> {
            first.add(result);
            return Unit.INSTANCE;
        }, Manifest.permission.CAMERA);

        // The platform answers a second request at once, with no answers at all.
        AndroidPermissionController.INSTANCE.requestPermissions(activity, 102, result -> {
            second.add(result);
            return Unit.INSTANCE;
        }, Manifest.permission.READ_CONTACTS);

        // The second callback has already run, synchronously and with no answers, while the first
        // has not run.
        assertEquals(1, second.size());
        assertFalse(second.get(0).isGranted());
        assertTrue(second.get(0).getShouldExplainResults().isEmpty());
        assertTrue(first.isEmpty());

        // Answering 101 reaches only the first callback; the second one's count stays at 1.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, first.size());
        assertTrue(first.get(0).isGranted());
        assertEquals(1, second.size());
    }
}
