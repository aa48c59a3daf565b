/*
 * Declares a click callback that passes the clicked view, a position and an ArrayList of
 * AttachmentItem objects.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;

public interface IClickAttachmentNote {
    void onClick(View view, int position, ArrayList<AttachmentItem> listAttachFile);
}
