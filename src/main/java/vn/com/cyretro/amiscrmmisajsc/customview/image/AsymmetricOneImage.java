package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import vn.com.cyretro.amiscrmmisajsc.event.MediaPlayerListener;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

/**
 * @Class Name : AsymmetricOneImage
 * @Description : Block of a single attachment, full width, in a note or an email.
 */
public class AsymmetricOneImage extends LinearLayout {

    private static final int HEIGHT_DP = 200;
    private static final int MARGIN_DP = 2;

    public ImageView image;
    public ProgressBar progressBar;
    public LinearLayout rlProgress;
    public RelativeLayout rlRemove;
    public RelativeLayout rlUploadAgain;
    private final AttachmentTile[] tiles = new AttachmentTile[1];

    /**
     * isNote: a note's block, whose owner shows each tile's upload state itself; otherwise (an
     * email's attachments, just added) every tile starts with its upload progress showing.
     */
    public AsymmetricOneImage(Context context, boolean isNote) {
        super(context);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (MARGIN_DP * density);
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = new AttachmentTile(context, !isNote);
            LayoutParams params = new LayoutParams(0, (int) (HEIGHT_DP * density), 1f);
            params.setMargins(margin, margin, margin, margin);
            addView(tiles[i].root, params);
        }
        image = tiles[0].image;
        progressBar = tiles[0].progressBar;
        rlProgress = tiles[0].rlProgress;
        rlRemove = tiles[0].rlRemove;
        rlUploadAgain = tiles[0].rlUploadAgain;
    }

    public void displayAudioView() {
        tiles[0].displayAudioView();
    }

    public void setAttachmentItem(AttachmentsItem item) {
        tiles[0].setAttachmentItem(item);
    }

    /**
     * The listener gets this view and the tile's number (1).
     */
    public void setMediaPlayerListener(MediaPlayerListener listener) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setMediaPlayerListener(this, i + 1, listener);
        }
    }

    public void setViewByMediaPlayer(boolean isPlay) {
        tiles[0].setViewByMediaPlayer(isPlay);
    }
}
