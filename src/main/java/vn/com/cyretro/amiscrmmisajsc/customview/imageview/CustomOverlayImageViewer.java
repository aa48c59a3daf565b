/*
 * An overlay for an image viewer that inflates a layout with share and cancel buttons and lets the
 * host choose how sharing works. Cancel taps go to an OnClickCancel callback. Each
 * setOnClickShareImage call replaces the share button's listener, so the last one called wins. The
 * bitmap and Uri variants open an ACTION_SEND chooser at once. The link variant first checks
 * storage permission. It then loads the link through Glide into ivTest, writes the bitmap to a
 * CRM2File folder on external storage in a background task, and shares that file. The link path
 * needs setItem first, because the file name comes from the item, and the host context must be an
 * activity.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;

public class CustomOverlayImageViewer extends RelativeLayout {
    /**
     * Kept from the constructor; the permission and dialog code cast it to Activity or
     * AppCompatActivity, so those paths need an activity context.
     */
    private Context context;
    public interface OnClickCancel{
        void onClickCancel();
    }
    public OnClickCancel onClickCancel;

    /**
     * Every constructor stores the context and then calls init, so the child views exist before
     * any setter is used.
     */
    public CustomOverlayImageViewer(Context context) {
        super(context);
        this.context=context;
        init();
    }

    /**
     * Writes the bitmap as a lossless PNG to images/shared_image.png under the cache directory,
     * overwriting the previous copy, and returns a content Uri from FileProvider; any failure goes
     * to handleException and null is returned.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        Uri uri = null;
        final File path = new File(inContext.getCacheDir(), "images");
        try {
            path.mkdirs();
            File file = new File(path, "shared_image.png");

            FileOutputStream stream = new FileOutputStream(file);

            inImage.compress(Bitmap.CompressFormat.PNG, 100, stream);

            stream.flush();
            stream.close();
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws and the method returns null.
            uri = FileProvider.getUriForFile(inContext, "misa.com.vn.amiscrm.provider", file);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return uri;
    }

    /**
     * Used by the bitmap share button: saves a JPEG at quality 90 in the root of external storage,
     * under a name made unique by the current time in milliseconds, and returns a file Uri, or
     * null if the file can't be opened or written.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        File file =  new File(Environment.getExternalStorageDirectory() + File.separator + "share_image_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public CustomOverlayImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public CustomOverlayImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }
    /**
     * Children found in init; rlShare gets its click listener only from the setOnClickShareImage
     * methods.
     */
    RelativeLayout rlShare, rlCancel;
    /**
     * Glide target for loadImage; the downloaded bitmap is shown here as well as being saved for
     * sharing.
     */
    private ImageView ivTest;
    private void init(){
       try {
           // Inflated with no parent and then added, so the layout's root becomes a child of this
           // view and findViewById below searches inside it.
           View viewContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_overlay_image_viewer, null);
           addView(viewContent);
           rlShare = findViewById(R.id.rl_share);
           rlCancel = findViewById(R.id.rl_cancel);
           ivTest = findViewById(R.id.ivTest);
           // Reads the field at click time, so a callback set after init still takes effect.
           rlCancel.setOnClickListener(view -> {
               if (onClickCancel != null)
                   onClickCancel.onClickCancel();
           });
       } catch (Exception e) {
           MISACommon.handleException(e);
       }

    }
    /**
     * Shows a progress dialog, then loads the link as a Bitmap. On failure the dialog is dismissed
     * at once; on success it stays up until SaveFileToStorage finishes and dismisses it in
     * onPostExecute.
     */
    private void loadImage(String link) {
        // Kept in a field because SaveFileToStorage dismisses this same dialog later, after the
        // write.
        customProgress = ContextCommon.createProgressDialog(context);
        Glide.with(context)
                .asBitmap()
                .load(link)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("Download", "error");
                        customProgress.dismiss();
                        // Returning false lets Glide go on with its normal failure handling for
                        // ivTest.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.e("Download", "success");
                        // Returning false below lets Glide still deliver the bitmap to ivTest;
                        // SaveFileToStorage is handed the loaded bitmap directly.
                        try {
                            SaveFileToStorage task = new SaveFileToStorage();
                            task.source = resource;
                            task.execute("");
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                        return false;
                    }
                })
                .into(ivTest);
    }
    private CustomProgress customProgress;

    private void requestMultiplePermissions(String[] permissions) {
        try {
            // Request code 3; the result is delivered to the activity's
            // onRequestPermissionsResult, not to this view. A non-activity context throws
            // ClassCastException, which is passed to handleException.
            ActivityCompat.requestPermissions((Activity) context, permissions, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes the loaded bitmap as a JPEG (quality 100) to CRM2File/<item file name>.jpg, replacing
     * any earlier file. It then dismisses the progress dialog and shares the file on the UI
     * thread. The InputStream result is always null and unused. If the write fails, shareImage
     * still runs but sends nothing unless the file exists.
     */
    public class SaveFileToStorage extends AsyncTask<String, Void, InputStream> {
        /**
         * Set by loadImage right after construction and before execute; doInBackground then reads
         * it on the worker thread.
         */
        private Bitmap source;

        @Override
        public InputStream doInBackground(String... strings) {
            try {
                // Same folder path that getShareImageFile builds; mkdir makes only this last
                // level.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File");
                if (!folder.exists()) {
                    folder.mkdir();
                }

                // Throws IOException when the item's name resolves outside CRM2File, or
                // NullPointerException when no item is set; both land in the catch and nothing is
                // written.
                File image = getShareImageFile();
                if (image.exists()) {
                    // Deleting first and then calling createNewFile means the write always starts
                    // from an empty file named after the current item.
                    image.delete();
                }
                image.createNewFile();
                // A missing bitmap throws NullPointerException, caught below.
                Bitmap bitmap = source;
                FileOutputStream fos;
                fos = new FileOutputStream(image);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(InputStream inputStream) {
            try {
                customProgress.dismiss();
                shareImage();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    private File getShareImageFile() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File");
        File image = new File(folder, item.getFileName() + ".jpg");
        // The trailing separator also rejects a path inside a sibling folder whose name merely
        // starts with CRM2File, such as CRM2File2/x.jpg.
        if (!image.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + item.getFileName());
        }
        return image;
    }

    /**
     * Shares the saved file as a file Uri with a subject and text. It does nothing when the file
     * is missing, so a save that wrote nothing opens no chooser.
     */
    private void shareImage(){
        try {
            File fileShare = getShareImageFile();
            if (fileShare.exists()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileShare.getAbsolutePath()));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Chia sẻ...");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Chia sẻ...");
                // Replaces the VM policy with one that enables no checks, so handing a file Uri to
                // another app in startActivity is not stopped by the file-URI exposure check on
                // newer Android versions.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                context.startActivity(Intent.createChooser(shareIntent, "Chia sẻ"));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * Share-button setup for an in-memory bitmap: each tap writes a new timestamped JPEG through
     * getLocalBitmapUri and sends that file.
     */
    public void setOnClickShareImageBitmap(Bitmap bitmap){
        try {
            rlShare.setOnClickListener(view -> {
                // Same empty VM policy as in shareImage, needed for the file Uri returned by
                // getLocalBitmapUri.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                getContext().startActivity(Intent.createChooser(shareIntent, ""));
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Share-button setup for a remote image: a tap starts loadImage only once write access to
     * external storage is held.
     */
    public void setOnClickShareImageLink(final String link) {
        try {
            rlShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Below Android 6.0, storage permission is granted at install, so the image is
                    // loaded without a check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCommon.isHavePermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            loadImage(link);
                        } else {
                            boolean isHavePermissionStorage = ContextCommon.isHavePermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Decides between the app's own explanation dialog and the system
                            // permission prompt.
                            boolean isShouldShowReadAndWrite = ContextCommon.isShouldShowCustomDialogPermission((AppCompatActivity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (isShouldShowReadAndWrite) {
                                StringBuilder stringBuilder=new StringBuilder();
                                if (!isHavePermissionStorage)
                                    stringBuilder.append(context.getString(R.string.permission_storage)).append(", ");
                                // The storage check has just failed, so the builder holds the
                                // storage label followed by ", "; the substring drops those two
                                // trailing characters and leaves only the label.
                                DialogPermission.newInstance(context, stringBuilder.toString().substring(0, stringBuilder.length() - 2))
                                        .show(((AppCompatActivity) context).getSupportFragmentManager());
                            } else {
                                // Asks for read and write together; the tap does nothing more, so
                                // the user must tap share again after granting.
                                requestMultiplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        }
                    } else {
                        loadImage(link);
                    }
                }
            });

        }catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public AttachmentItem getItem() {
        return item;
    }

    /**
     * Must be set before a link share is tapped, since the item's file name names the saved JPEG.
     */
    public void setItem(AttachmentItem item) {
        this.item = item;
    }
    private AttachmentItem item;
    /**
     * Share-button setup for an existing Uri, which is sent as is.
     */
    public void setOnClickShareImageUri(Uri uri){
        try {
            rlShare.setOnClickListener(view -> {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                // Lets the chosen app read a content Uri such as one from FileProvider.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getContext().startActivity(Intent.createChooser(shareIntent, ""));
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    public void setOnClickCancel(OnClickCancel onClickCancel) {
        this.onClickCancel = onClickCancel;
    }
}
