/*
 * Binds the item_switch_new_record layout: a RelativeLayout root with a body LinearLayout, a
 * divider view, a content RelativeLayout, an android.widget.Switch and three TextViews. inflate
 * creates the tree and calls bind. bind resolves seven children by id in order, uses the root
 * itself for layoutNewRecord, and constructs the binding only when nothing is missing. As a
 * result, layoutNewRecord and getRoot refer to the same object, so changes made through one appear
 * through the other.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSwitchNewRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutBody;

    /**
     * This is the same object as rootView, set from the root in bind rather than found among its
     * children.
     */
    @NonNull
    public final RelativeLayout layoutNewRecord;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final Switch swNewRecord;

    @NonNull
    public final TextView tvField;

    @NonNull
    public final TextView tvFieldName;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind supplies every argument and throws before this point if any lookup fails, so all fields
     * are non-null.
     */
    private ItemSwitchNewRecordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBody,
            @NonNull RelativeLayout layoutNewRecord, @NonNull View line, @NonNull RelativeLayout rlContent,
            @NonNull Switch swNewRecord, @NonNull TextView tvField, @NonNull TextView tvFieldName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutBody = layoutBody;
        this.layoutNewRecord = layoutNewRecord;
        this.line = line;
        this.rlContent = rlContent;
        this.swNewRecord = swNewRecord;
        this.tvField = tvField;
        this.tvFieldName = tvFieldName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchNewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that the inflater returns the new root; it is added to parent below
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_switch_new_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwitchNewRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run as layout_body, line, rl_content, sw_new_record, tv_field, tv_field_name,
        // tv_title. Each sets id first, so the error names the earliest missing view: with line
        // and tv_field both absent, it reports line.
        missingId: {
            id = R.id.layout_body;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            // The root stands in for layoutNewRecord, so it is never looked up and cannot trigger
            // the missing-view error. If the root is not a RelativeLayout, this cast throws
            // ClassCastException after layout_body was checked but before the remaining lookups.
            RelativeLayout layoutNewRecord = (RelativeLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.sw_new_record;
            // The variable's type drives the lookup's cast, so a sw_new_record view that is not an
            // android.widget.Switch throws ClassCastException here.
            Switch swNewRecord = ViewBindings.findChildViewById(rootView, id);
            if (swNewRecord == null) {
                break missingId;
            }

            id = R.id.tv_field;
            TextView tvField = ViewBindings.findChildViewById(rootView, id);
            if (tvField == null) {
                break missingId;
            }

            id = R.id.tv_field_name;
            TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and as layoutNewRecord, so both fields hold the
            // same view.
            return new ItemSwitchNewRecordBinding((RelativeLayout) rootView, layoutBody, layoutNewRecord, line,
                    rlContent, swNewRecord, tvField, tvFieldName, tvTitle);
        }
        // Only a break reaches this point, and id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
