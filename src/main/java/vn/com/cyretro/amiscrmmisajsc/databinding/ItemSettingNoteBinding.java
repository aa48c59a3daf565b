/*
 * Wraps the item_setting_note layout and exposes its root FrameLayout and its single note label as
 * final fields. A caller can inflate the layout through inflate, which hands the new tree to bind,
 * or can pass an already inflated view straight to bind. Both paths end in the private
 * constructor, so a binding exists only once every required view was found.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ItemSettingNoteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseSubHeaderTextView tvNote;

    /**
     * Both arguments come from bind, which throws before it gets here if the label is missing, so
     * neither field is ever null.
     */
    private ItemSettingNoteBinding(@NonNull FrameLayout rootView, @NonNull BaseSubHeaderTextView tvNote) {
        this.rootView = rootView;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params that fit that parent, and false
        // keeps it from attaching, so root is the inflated view itself; attaching is done by hand
        // below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_setting_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingNoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_note;
            BaseSubHeaderTextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a FrameLayout.
            return new ItemSettingNoteBinding((FrameLayout) rootView, tvNote);
        }
        // This is reached only through break, with id still holding the lookup that failed, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
