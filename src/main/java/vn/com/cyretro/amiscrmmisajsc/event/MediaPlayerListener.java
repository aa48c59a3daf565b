/*
 * Declares play and stop callbacks. Play takes the container, an AttachmentsItem, the view-holder
 * position and a CircularProgressBar, while stop takes only the container and the position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.ViewGroup;

import vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar.CircularProgressBar;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

public interface MediaPlayerListener {
    void play(ViewGroup viewGroup, AttachmentsItem item, int positionViewHolder, CircularProgressBar progressBar);

    void stop(ViewGroup viewGroup, int positionViewHolder);

}
