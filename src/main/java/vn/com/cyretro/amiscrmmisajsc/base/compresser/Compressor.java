/*
 * Produces a smaller JPEG copy of an image file for upload. A single instance, tied to the
 * application context, fixes the output folder. compressToFile first reads only the image bounds
 * to pick a decode sample size, decodes at that reduced size, then applies one matrix that scales
 * to fit and rotates by the EXIF orientation before writing. The Observable wrapper defers the
 * same work until subscription.
 */
package vn.com.cyretro.amiscrmmisajsc.base.compresser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;

/**
 * Shrinks a picked photo before it is uploaded: the image is scaled down to fit 612 x 816 px
 * (keeping its proportions, turned upright from its EXIF orientation) and saved as JPEG at quality
 * 80, under the same name, in the app's cache folder "images". The source file is left untouched.
 */
public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    /**
     * Created on the first getDefault and reused; the application context keeps it from holding an
     * activity.
     */
    private static Compressor instance;

    private final String destinationDirectoryPath;

    private Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public static synchronized Compressor getDefault(Context context) {
        if (instance == null) {
            instance = new Compressor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The work runs when subscribed, on the subscriber's scheduler.
     */
    public Observable<File> compressToFileAsObservable(File imageFile) {
        return Observable.fromCallable(() -> compressToFile(imageFile));
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + imageFile.getPath());
        }
        // Decodes at the largest power-of-two reduction that still covers the target size.
        int sampleSize = 1;
        // E.g. 4000 x 3000: halving once gives 2000 x 1500, both at least 612 x 816, so 2; halving
        // again gives 750 high, under 816, so it stops at 2.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile.getPath());
        }

        Matrix matrix = new Matrix();
        // Continuing, 2000 x 1500 gives min(0.306, 0.544) = 0.306, about 612 x 459; the cap at 1
        // never enlarges small images.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        matrix.postScale(scale, scale);
        int orientation = new ExifInterface(imageFile.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Mirrored or other orientation values leave the image as decoded.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File directory = new File(destinationDirectoryPath);
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + destinationDirectoryPath);
        }
        // Keeps the source's file name, so a later image with the same name overwrites this file.
        File compressed = new File(directory, imageFile.getName());
        try (FileOutputStream outputStream = new FileOutputStream(compressed)) {
            result.compress(Bitmap.CompressFormat.JPEG, QUALITY, outputStream);
        } finally {
            // createBitmap may hand back the source itself; this keeps it from being recycled
            // twice.
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return compressed;
    }
}
