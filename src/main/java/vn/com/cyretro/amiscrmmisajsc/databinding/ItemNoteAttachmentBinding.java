/*
 * Holds typed references to the views of a note attachment row, so callers reach them without
 * repeated lookups. Callers get an instance in one of two ways: an inflate method builds the view
 * tree and passes it to bind, or they call bind directly on a tree that is already inflated. bind
 * resolves six child views by id and fails with a NullPointerException naming the first id it
 * cannot find. All fields are final and set once in the private constructor, so an instance
 * describes one fixed tree.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemNoteAttachmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so the layout view with the iv_image id must be a TextView or its typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivImage;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final View lineFull;

    @NonNull
    public final RelativeLayout rlFatherLayout;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvSize;

    private ItemNoteAttachmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivImage,
            @NonNull ImageView ivThumbnail, @NonNull View lineFull,
            @NonNull RelativeLayout rlFatherLayout, @NonNull TextView tvFileName,
            @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivThumbnail = ivThumbnail;
        this.lineFull = lineFull;
        this.rlFatherLayout = rlFatherLayout;
        this.tvFileName = tvFileName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached anywhere; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than the
        // parent, which is what bind needs. Passing parent still gives the root layout params of
        // the parent's type. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.item_note_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteAttachmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        // Lookups run in field order, so if several children are missing the error names the first
        // one, for example iv_image before tv_size.
        missingId: {
            id = R.id.iv_image;
            TextView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.line_full;
            View lineFull = ViewBindings.findChildViewById(rootView, id);
            if (lineFull == null) {
                break missingId;
            }

            id = R.id.rl_father_layout;
            RelativeLayout rlFatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFatherLayout == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a RelativeLayout.
            return new ItemNoteAttachmentBinding((RelativeLayout) rootView, ivImage, ivThumbnail,
                    lineFull, rlFatherLayout, tvFileName, tvSize);
        }
        // An id that these resources do not know makes getResourceName throw
        // Resources.NotFoundException instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
