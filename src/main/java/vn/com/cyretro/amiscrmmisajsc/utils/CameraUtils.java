/*
 * Starts the system camera to capture a photo into a file the caller reads later. openCamera
 * creates the target file, puts its Uri in EXTRA_OUTPUT and reports the file and Uri through
 * IPhotoPath before launching. It then starts the capture for result with REQUEST_CAMERA, from the
 * fragment when one is given, otherwise from the activity. On Android N and newer the file sits in
 * the app's external pictures directory and is shared through FileProvider.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class CameraUtils {
    public static final int REQUEST_CAMERA = 0;
    /**
     * Create a new file on external storage.
     * @param act activity
     * @return file will be created for store image
     * @throws IOException exception when can't create a new file
     */
    public static File createImageFile(Activity act) throws IOException {
        // All exceptions are caught and null is returned, so callers must check for null rather
        // than rely on the declared IOException.
        try {
            String timeStamp = DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd-HH-mm-ss");
            String imageFileName = "Attachment_" + timeStamp;
            File storageDir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile inserts a unique number between prefix and suffix, so two captures in
            // the same second still get distinct files. A null directory falls back to the default
            // temp directory.
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
    }

    public static void openCamera(Activity activity, Fragment fragment, IPhotoPath iPhotoPath) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // If no camera app resolves, no file is made and the callback is skipped, but the
                // intent is still started below. Any resulting exception goes to handleException.
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile(activity);
                    } catch (IOException ex) {
                        Log.d("ERROR", "ERROR");
                        // Error occurred while creating the File

                    }
                    // Continue only if the File was successfully created
                    Uri photoUri = null;
                    if (photoFile != null) {
                        // The authority string must match the FileProvider declared for the app,
                        // or getUriForFile throws.
                        photoUri = FileProvider.getUriForFile(activity,
                                activity.getResources().getString(R.string.provider),
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    }
                    // Also called when file creation failed, with both arguments null, so
                    // implementations must handle nulls.
                    if (iPhotoPath != null) {
                        iPhotoPath.getPhotoPath(photoFile, photoUri);
                    }
                }
            } else {
                Uri fileUri;
                File imageFile = ImageUtils.getOutputMediaFile(); // create a file to save the image
                // A file: Uri is used only below Android N, because from N onward passing one to
                // another app throws FileUriExposedException.
                fileUri = Uri.fromFile(imageFile); // convert file to uri (universal resource indentifier)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file name
                if (iPhotoPath != null) {
                    iPhotoPath.getPhotoPath(imageFile, fileUri);
                }
            }
            if (fragment != null) {
                // The result arrives in the fragment's onActivityResult when a fragment is passed,
                // and in the activity's otherwise.
                fragment.startActivityForResult(takePictureIntent, CameraUtils.REQUEST_CAMERA);
            } else {
                activity.startActivityForResult(takePictureIntent, CameraUtils.REQUEST_CAMERA);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the output file and its Uri before the camera starts, so the caller can keep them
     * to read the captured image afterward.
     */
    public interface IPhotoPath {
        public void getPhotoPath(File pathFile, Uri uri);
    }
}
