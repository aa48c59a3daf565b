/*
 * Opens the image picker through GalleryUtils with a limit of 2 and checks the request code. It
 * then starts GalleryActivity from the captured Intent and answers that activity's system
 * ACTION_GET_CONTENT request with three files. It waits for the gallery to finish and checks that
 * its result holds only the first two images, in order, at paths whose content matches the source
 * files.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import crm.vn.com.misa.imageselect.activities.GalleryActivity;
import crm.vn.com.misa.imageselect.utils.Image;

/**
 * The image picker as the note, attachment and routing screens open it: at most maxSize images come back.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryUtilsTest {

    @Test
    public void thePickerReturnsCopiesOfAtMostTheAllowedNumberOfImages() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last argument is the maximum number of images, here 2.
        GalleryUtils.openGalleryChooseImages(screen, null, 2);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery's result must come back under request code 3.
        assertEquals(3, open.requestCode);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open.intent).setup().get();
        ShadowActivity.IntentForResult systemPicker = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, systemPicker.intent.getAction());

        ClipData picked = null;
        // Three files with distinct text, "image 1" to "image 3", are written so that each
        // returned path can be matched to its source. The first item creates the ClipData and the
        // others are added to it.
        for (int i = 1; i <= 3; i++) {
            File file = new File(gallery.getFilesDir(), "photo" + i + ".jpg");
            Files.write(file.toPath(), ("image " + i).getBytes(StandardCharsets.UTF_8));
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (picked == null) {
                picked = new ClipData("images", new String[]{"image/jpeg"}, item);
            } else {
                picked.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers the picked files to the gallery as if the system picker had returned them.
        shadowOf(gallery).receiveResult(systemPicker.intent, Activity.RESULT_OK, result);
        // The loop polls up to 200 times every 10 ms, about two seconds, idling the main looper
        // each time until the gallery finishes. It never fails on its own, so a timeout only shows
        // up in the assertions below.
        for (int wait = 0; wait < 200 && !gallery.isFinishing(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        ArrayList<Image> images = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("BUNDLE_LIST");
        assertEquals(2, images.size());
        // Each returned imagePath is read as a file, and its bytes must equal those of photo 1 and
        // photo 2 in that order.
        assertEquals("image 1", new String(Files.readAllBytes(new File(images.get(0).imagePath).toPath()), StandardCharsets.UTF_8));
        assertEquals("image 2", new String(Files.readAllBytes(new File(images.get(1).imagePath).toPath()), StandardCharsets.UTF_8));
    }
}
