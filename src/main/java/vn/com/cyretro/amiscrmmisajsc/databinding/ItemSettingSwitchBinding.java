/*
 * Binds the item_setting_switch layout: a RelativeLayout root holding an icon, a SwitchButton, a
 * title TextView and a bottom divider view. inflate builds the view tree and passes it to bind.
 * bind looks up the four children by id in a fixed order and constructs the binding only when all
 * are present, so every field of an instance is non-null. bind also accepts a view inflated
 * elsewhere, as long as its root is a RelativeLayout and it carries the same ids.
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

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final SwitchButton swItem;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLineBottomitem;

    private ItemSettingSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
            @NonNull SwitchButton swItem, @NonNull TextView tvTitle, @NonNull View vLineBottomitem) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.swItem = swItem;
        this.tvTitle = tvTitle;
        this.vLineBottomitem = vLineBottomitem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is attached nowhere;
        // the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sees parent only for layout params; attaching stays manual so that root is
        // the inflated view, not the parent.
        View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run as iv_type, sw_item, tv_title, v_line_bottomitem, and id is set before
        // each one. When several views are missing, the exception names the earliest: with sw_item
        // and tv_title both absent, id is sw_item at the break.
        missingId: {
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.sw_item;
            SwitchButton swItem = ViewBindings.findChildViewById(rootView, id);
            if (swItem == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line_bottomitem;
            View vLineBottomitem = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottomitem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all four children were found.
            return new ItemSettingSwitchBinding((RelativeLayout) rootView, ivType, swItem, tvTitle,
                    vLineBottomitem);
        }
        // Only a break reaches this point, so id is the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
