package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar.CircularProgressBar;
import vn.com.cyretro.amiscrmmisajsc.event.MediaPlayerListener;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

/**
 * One attachment tile of the Asymmetric*Image blocks: the image (dimmed until its upload is
 * done), the upload progress, the upload-again notice, the remove button and, for an audio clip,
 * a play/stop button with the playing progress.
 */
class AttachmentTile {

    private static final float UPLOADING_ALPHA = 0.5f;

    final FrameLayout root;
    final ImageView image;
    final ProgressBar progressBar;
    final LinearLayout rlProgress;
    final RelativeLayout rlRemove;
    final RelativeLayout rlUploadAgain;
    private final LinearLayout lnPlayMedia;
    private final ImageView ivPlayOrPause;
    private final CircularProgressBar progressMedia;
    private AttachmentsItem attachmentItem;
    private boolean isPlay;

    /**
     * showProgress: the tile starts with its upload progress showing (a file just added);
     * otherwise the owner shows it when needed.
     */
    AttachmentTile(Context context, boolean showProgress) {
        float density = context.getResources().getDisplayMetrics().density;
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.LTGRAY);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAlpha(UPLOADING_ALPHA);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        lnPlayMedia = new LinearLayout(context);
        lnPlayMedia.setGravity(Gravity.CENTER);
        lnPlayMedia.setVisibility(ViewGroup.GONE);
        ivPlayOrPause = new ImageView(context);
        ivPlayOrPause.setImageResource(R.drawable.ic_icon_play_32);
        progressMedia = new CircularProgressBar(context);
        int playSize = (int) (48 * density);
        FrameLayout playFrame = new FrameLayout(context);
        playFrame.addView(progressMedia, new FrameLayout.LayoutParams(playSize, playSize));
        playFrame.addView(ivPlayOrPause, new FrameLayout.LayoutParams(playSize, playSize));
        lnPlayMedia.addView(playFrame);
        root.addView(lnPlayMedia, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rlProgress = new LinearLayout(context);
        rlProgress.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        rlProgress.setPadding(padding, 0, padding, 0);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        rlProgress.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlProgress.setVisibility(showProgress ? ViewGroup.VISIBLE : ViewGroup.GONE);
        root.addView(rlProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rlUploadAgain = new RelativeLayout(context);
        rlUploadAgain.setGravity(Gravity.CENTER);
        rlUploadAgain.setBackgroundColor(Color.argb(160, 0, 0, 0));
        TextView tvUploadAgain = new TextView(context);
        tvUploadAgain.setText(R.string.upload_error);
        tvUploadAgain.setTextColor(Color.WHITE);
        rlUploadAgain.addView(tvUploadAgain);
        rlUploadAgain.setVisibility(ViewGroup.GONE);
        root.addView(rlUploadAgain, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rlRemove = new RelativeLayout(context);
        ImageView ivRemove = new ImageView(context);
        ivRemove.setImageResource(R.drawable.ic_icclose);
        int removeSize = (int) (28 * density);
        rlRemove.addView(ivRemove, new RelativeLayout.LayoutParams(removeSize, removeSize));
        root.addView(rlRemove, new FrameLayout.LayoutParams(removeSize, removeSize, Gravity.TOP | Gravity.END));
    }

    /**
     * Turns the tile into an audio clip: the play button replaces the picture.
     */
    void displayAudioView() {
        image.setImageDrawable(null);
        lnPlayMedia.setVisibility(ViewGroup.VISIBLE);
    }

    void setAttachmentItem(AttachmentsItem attachmentItem) {
        this.attachmentItem = attachmentItem;
    }

    /**
     * The play button asks the listener to play this tile's clip, or to stop it while it plays.
     * position identifies the tile to the listener.
     */
    void setMediaPlayerListener(ViewGroup owner, int position, MediaPlayerListener listener) {
        ivPlayOrPause.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (isPlay) {
                listener.stop(owner, position);
            } else {
                listener.play(owner, attachmentItem, position, progressMedia);
            }
        });
    }

    /**
     * Shows the stop button while the clip plays; stopping also empties the playing progress.
     */
    void setViewByMediaPlayer(boolean isPlay) {
        this.isPlay = isPlay;
        ivPlayOrPause.setImageResource(isPlay ? R.drawable.ic_icon_stop_48 : R.drawable.ic_icon_play_32);
        if (!isPlay) {
            progressMedia.setProgress(0);
        }
    }
}
