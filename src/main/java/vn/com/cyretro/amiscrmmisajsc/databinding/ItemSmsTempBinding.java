/*
 * Binds the item_sms_temp layout: a LinearLayout root holding a message TextView and a title
 * TextView. inflate creates the tree and passes it to bind. bind finds both labels by id and
 * builds the binding only when both are present, so neither field is ever null.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSmsTempBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ItemSmsTempBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmsTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmsTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives layout params suited to parent while still
        // returning the inflated root; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.item_sms_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmsTempBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // tv_message is looked up before tv_title. For example, if tv_message is found but
        // tv_title is missing, id is R.id.tv_title at the break and the error names tv_title; if
        // both are missing, it names tv_message.
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemSmsTempBinding((LinearLayout) rootView, tvMessage, tvTitle);
        }
        // id is the failed lookup, and its full resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
