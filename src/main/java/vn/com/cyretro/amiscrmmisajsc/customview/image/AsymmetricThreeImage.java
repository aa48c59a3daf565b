package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import vn.com.cyretro.amiscrmmisajsc.event.MediaPlayerListener;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

/**
 * @Class Name : AsymmetricThreeImage
 * @Description : Block of three attachments side by side, in a note or an email.
 */
public class AsymmetricThreeImage extends LinearLayout {

    private static final int HEIGHT_DP = 110;
    private static final int MARGIN_DP = 2;

    public ImageView image3, image4, image5;
    public ProgressBar progressBar3, progressBar4, progressBar5;
    public LinearLayout rlProgress3, rlProgress4, rlProgress5;
    public RelativeLayout rlRemove3, rlRemove4, rlRemove5;
    public RelativeLayout rlUploadAgain3, rlUploadAgain4, rlUploadAgain5;
    private final AttachmentTile[] tiles = new AttachmentTile[3];

    /**
     * isNote: a note's block, whose owner shows each tile's upload state itself; otherwise (an
     * email's attachments, just added) every tile starts with its upload progress showing.
     */
    public AsymmetricThreeImage(Context context, boolean isNote) {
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
        image3 = tiles[0].image;
        progressBar3 = tiles[0].progressBar;
        rlProgress3 = tiles[0].rlProgress;
        rlRemove3 = tiles[0].rlRemove;
        rlUploadAgain3 = tiles[0].rlUploadAgain;
        image4 = tiles[1].image;
        progressBar4 = tiles[1].progressBar;
        rlProgress4 = tiles[1].rlProgress;
        rlRemove4 = tiles[1].rlRemove;
        rlUploadAgain4 = tiles[1].rlUploadAgain;
        image5 = tiles[2].image;
        progressBar5 = tiles[2].progressBar;
        rlProgress5 = tiles[2].rlProgress;
        rlRemove5 = tiles[2].rlRemove;
        rlUploadAgain5 = tiles[2].rlUploadAgain;
    }

    public void displayAudioView1() {
        tiles[0].displayAudioView();
    }

    public void displayAudioView2() {
        tiles[1].displayAudioView();
    }

    public void displayAudioView3() {
        tiles[2].displayAudioView();
    }

    public void setAttachmentItem1(AttachmentsItem item) {
        tiles[0].setAttachmentItem(item);
    }

    public void setAttachmentItem2(AttachmentsItem item) {
        tiles[1].setAttachmentItem(item);
    }

    public void setAttachmentItem3(AttachmentsItem item) {
        tiles[2].setAttachmentItem(item);
    }

    /**
     * The listener gets this view and the tile's number (1 to 3, left to right).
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
