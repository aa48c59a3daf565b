package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import vn.com.cyretro.amiscrmmisajsc.event.MediaPlayerListener;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

/**
 * @Class Name : AsymmetricTwoImage
 * @Description : Block of two attachments side by side, in a note or an email.
 */
public class AsymmetricTwoImage extends LinearLayout {

    private static final int HEIGHT_DP = 150;
    private static final int MARGIN_DP = 2;

    public ImageView image1, image2;
    public ProgressBar progressBar1, progressBar2;
    public LinearLayout rlProgress1, rlProgress2;
    public RelativeLayout rlRemove1, rlRemove2;
    public RelativeLayout rlUploadAgain1, rlUploadAgain2;
    private final AttachmentTile[] tiles = new AttachmentTile[2];

    /**
     * isNote: a note's block, whose owner shows each tile's upload state itself; otherwise (an
     * email's attachments, just added) every tile starts with its upload progress showing.
     */
    public AsymmetricTwoImage(Context context, boolean isNote) {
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
        image1 = tiles[0].image;
        progressBar1 = tiles[0].progressBar;
        rlProgress1 = tiles[0].rlProgress;
        rlRemove1 = tiles[0].rlRemove;
        rlUploadAgain1 = tiles[0].rlUploadAgain;
        image2 = tiles[1].image;
        progressBar2 = tiles[1].progressBar;
        rlProgress2 = tiles[1].rlProgress;
        rlRemove2 = tiles[1].rlRemove;
        rlUploadAgain2 = tiles[1].rlUploadAgain;
    }

    public void displayAudioView1() {
        tiles[0].displayAudioView();
    }

    public void displayAudioView2() {
        tiles[1].displayAudioView();
    }

    public void setAttachmentItem1(AttachmentsItem item) {
        tiles[0].setAttachmentItem(item);
    }

    public void setAttachmentItem2(AttachmentsItem item) {
        tiles[1].setAttachmentItem(item);
    }

    /**
     * The listener gets this view and the tile's number (1 to 2, left to right).
     */
    public void setMediaPlayerListener(MediaPlayerListener listener) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setMediaPlayerListener(this, i + 1, listener);
        }
    }

    /**
     * position is the tile's number given to the listener.
     */
    public void setViewByMediaPlayer(boolean isPlay, int position) {
        tiles[position - 1].setViewByMediaPlayer(isPlay);
    }
}
