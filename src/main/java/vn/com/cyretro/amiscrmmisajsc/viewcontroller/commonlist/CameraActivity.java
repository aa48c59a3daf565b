/*
 * Runs a single picture request and ends itself. onCreate makes a fresh cache file and starts
 * either the camera alone or a chooser that offers the gallery with the camera as an extra entry.
 * onActivityResult copies a gallery pick into that same file so that both sources are read the
 * same way. readPicture then decodes the file into upright, size-bounded JPEG bytes, and the file
 * is deleted before finishing. photoFile is the only shared state and is kept across recreation by
 * onSaveInstanceState.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Takes a photo for a scan (business card, attachment, note, routing image) with the device
 * camera, or picks one from the gallery unless the caller passes HIDE_GALLERY = true. It returns
 * RESULT_OK with the upright picture as JPEG bytes in the "data" extra, scaled down so that the
 * result fits in an Intent; RESULT_CANCELED when nothing was taken.
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Checked in onActivityResult so that only the result of this picture request is turned into
     * bytes.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Upper bound in pixels on the longer side; used both to pick the decode sample size and for
     * the final scale.
     */
    private static final int MAX_SIZE = 1280;
    /**
     * Bundle key under which photoFile survives recreation of the activity while the camera or
     * chooser is open.
     */
    private static final String KEY_PHOTO = "PHOTO";

    /**
     * Cache file that the camera writes into and a gallery pick is copied into. It is deleted in
     * onActivityResult whatever the outcome.
     */
    private File photoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A recreated activity already has its request running. It restores the file and
            // returns so that a second camera or chooser is not launched.
            if (savedInstanceState != null) {
                photoFile = (File) savedInstanceState.getSerializable(KEY_PHOTO);
                return;
            }
            // The millisecond timestamp gives each launch its own file name in the app cache
            // directory.
            photoFile = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera app writes the full-size picture through the
            // FileProvider uri into photoFile, instead of returning a thumbnail.
            capture.putExtra(MediaStore.EXTRA_OUTPUT, MISACommon.getUriFileProvider(this, photoFile));
            // Lets the external camera app write to, and read, the provider uri.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = capture;
            // By default the gallery is shown; HIDE_GALLERY = true sends the capture intent
            // straight away.
            if (!getIntent().getBooleanExtra("HIDE_GALLERY", false)) {
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.setType("image/*");
                intent = Intent.createChooser(gallery, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
            startActivityForResult(intent, REQUEST_PICTURE);
        } catch (Exception e) {
            MISACommon.handleException(e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_PHOTO, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
                // A gallery pick comes back as a content uri; a capture was written to photoFile.
                if (data != null && data.getData() != null) {
                    // Overwrites photoFile with the picked content, so readPicture has a single
                    // path to read from.
                    copyToFile(data.getData(), photoFile);
                }
                // Null when the file is missing, empty or not decodable; that case is reported as
                // cancelled.
                byte[] bytes = readPicture(photoFile);
                if (bytes != null) {
                    Intent result = new Intent();
                    result.putExtra("data", bytes);
                    setResult(RESULT_OK, result);
                } else {
                    setResult(RESULT_CANCELED);
                }
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            setResult(RESULT_CANCELED);
        }
        // Runs after success, cancel and exception alike, so the cache file never outlives the
        // request.
        if (photoFile != null) {
            photoFile.delete();
        }
        finish();
    }

    /**
     * Streams the uri into the file in 8 KB chunks. try-with-resources closes both streams even
     * when a read or write throws, and the caller's catch turns that into a cancel.
     */
    private void copyToFile(Uri uri, File file) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Decodes the picture at a size near MAX_SIZE, turns it upright from its EXIF orientation and
     * gives it back as JPEG bytes; null when the file holds no picture.
     */
    private byte[] readPicture(File file) throws Exception {
        // A cancelled capture can leave no file or an empty one, so it is rejected before
        // decoding.
        if (file == null || !file.exists() || file.length() == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the dimensions, without allocating pixels, to choose the sample size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        // Doubles the sample while halving again would still leave the longer side at least
        // MAX_SIZE. For example, 4000x3000 gives sample 2 (4000/2=2000≥1280, 4000/4=1000<1280), so
        // the decode is 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // The decoded bitmap ignores EXIF, so the orientation is read from the file. Only the
        // three rotations are applied; other values leave the bitmap as decoded.
        int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            bitmap = MISACommon.rotateImage(bitmap, 90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            bitmap = MISACommon.rotateImage(bitmap, 180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            bitmap = MISACommon.rotateImage(bitmap, 270);
        }
        // Computed after rotation and capped at 1, so the picture is never enlarged. The 2000x1500
        // example gives 1280/2000=0.64, or 1280x960.
        float ratio = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 85 keeps the byte array small enough to travel in the result Intent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        return stream.toByteArray();
    }
}
