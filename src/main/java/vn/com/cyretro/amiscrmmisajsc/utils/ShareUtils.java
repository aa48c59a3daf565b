/*
 * Builds share intents. shareImageIntent sorts note attachments into local content Uris and server
 * links appended to the text, then passes both to shareImageIntentUri. That method picks the
 * intent action and MIME type from the number of Uris and opens a chooser. Exceptions in either
 * method go to MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

/**
 * Opens the system share sheet for images and text.
 */
public class ShareUtils {

    /**
     * Shares note attachments: those held on the device go as files, the others as links to the
     * server copy, added to the text.
     */
    public static void shareImageIntent(ArrayList<AttachmentsItem> items, String text, Activity activity) {
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            StringBuilder content = new StringBuilder(text != null ? text : "");
            if (items != null) {
                for (AttachmentsItem item : items) {
                    // Items with neither a Uri nor an accepted ID are dropped. With text Note and
                    // two server-only items, the content becomes Note, a newline, the first link,
                    // a newline, the second link.
                    if (item.getUri() != null) {
                        uris.add(item.getUri());
                    } else if (StringUtils.checkNullOrEmptyString(item.getiD())) {
                        // The separator is skipped while content is empty, so the text never
                        // starts with a newline.
                        if (content.length() > 0) {
                            content.append("\n");
                        }
                        content.append(ImageUtils.getLinkImage(item.getiD(), ImageUtils.NOTE_ATTACHMENT));
                    }
                }
            }
            shareImageIntentUri(uris, content.toString(), activity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shares the images with the text; with no image only the text is shared.
     */
    public static void shareImageIntentUri(ArrayList<Uri> uris, String text, Activity activity) {
        try {
            Intent intent;
            // No Uri sends plain text with ACTION_SEND, one Uri sends ACTION_SEND with
            // EXTRA_STREAM, and two or more send ACTION_SEND_MULTIPLE with the whole list.
            if (uris == null || uris.isEmpty()) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
            } else if (uris.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            if (StringUtils.checkNullOrEmptyString(text)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            // Lets the chosen app read the content Uris.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
