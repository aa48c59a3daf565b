/*
 * Turns an ImageView into a tap target that briefly shows a message in a TextView. The constructor
 * sets the icon, makes the view visible, and attaches a click listener that reveals the text and
 * hides it again after 1.5 seconds. The setters only change stored fields and do not update the
 * view or the listener already attached.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class ActionObjectByModule {
    private ImageView imageView;
    private String message;
    private int idImage;
    private TextView tvMes;

    public ActionObjectByModule(ImageView imageView, final String message, int idImage, TextView tvMes) {
        // Any exception during setup, such as from a null view, goes to MISACommon.handleException
        // and is not thrown, which can leave the object partly set up.
        try {
            this.imageView = imageView;
            this.message = message;
            this.idImage = idImage;
            this.tvMes = tvMes;
            imageView.setImageResource(idImage);
            imageView.setVisibility(View.VISIBLE);
            // The listener captures the constructor's message and tvMes, not the fields, so
            // setMessage does not change what a tap shows. Each tap posts its own delayed hide.
            imageView.setOnClickListener(view -> {
                tvMes.setText(message);
                tvMes.setVisibility(View.VISIBLE);

                // hide the message again after 1.5 seconds
                new Handler().postDelayed(() -> tvMes.setVisibility(View.GONE),
                        1500L);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public int getIdImage() {
        return idImage;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getMessage() {

        return message;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
