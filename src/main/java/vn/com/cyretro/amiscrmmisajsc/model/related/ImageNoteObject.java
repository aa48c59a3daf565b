/*
 * Groups four Android views that belong to one image entry, so code handling that entry can reach
 * the image, its progress bar, the progress container and the upload-again layout together. The
 * fields are public and also have getters and setters, so either route reads or replaces the same
 * references.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ImageNoteObject {
    public ImageView image;
    public ProgressBar progressBar;
    public LinearLayout rlProgress;
    public RelativeLayout rlUploadAgain;

    /**
     * No argument is checked, so a null view is stored as given and later returned as null.
     */
    public ImageNoteObject(ImageView image, ProgressBar progressBar, LinearLayout rlProgress, RelativeLayout rlUploadAgain) {
        this.image = image;
        this.progressBar = progressBar;
        this.rlProgress = rlProgress;
        this.rlUploadAgain = rlUploadAgain;
    }

    public ImageView getImage() {
        return image;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LinearLayout getRlProgress() {
        return rlProgress;
    }

    public RelativeLayout getRlUploadAgain() {
        return rlUploadAgain;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setRlProgress(LinearLayout rlProgress) {
        this.rlProgress = rlProgress;
    }

    public void setRlUploadAgain(RelativeLayout rlUploadAgain) {
        this.rlUploadAgain = rlUploadAgain;
    }
}
