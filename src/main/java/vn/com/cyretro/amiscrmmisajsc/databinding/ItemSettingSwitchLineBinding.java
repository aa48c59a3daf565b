/*
 * Binds the item_setting_switch_line layout: a RelativeLayout root with an icon, a SwitchButton, a
 * title label of the custom BaseBodyTextView type and a bottom divider. inflate creates the tree
 * and calls bind. bind resolves each child by id in order and builds the binding only when none is
 * missing. It uses the same ids as the plain switch row, but the title here must be a
 * BaseBodyTextView.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemSettingSwitchLineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final SwitchButton swItem;

    @NonNull
    public final BaseBodyTextView tvTitle;

    @NonNull
    public final View vLineBottomitem;

    private ItemSettingSwitchLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
            @NonNull SwitchButton swItem, @NonNull BaseBodyTextView tvTitle, @NonNull View vLineBottomitem) {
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
    public static ItemSettingSwitchLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingSwitchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent; when
        // asked, the root is added to parent afterwards, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.item_setting_switch_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingSwitchLineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id first and breaks on null, so the exception always names the
        // first missing view in the order iv_type, sw_item, tv_title, v_line_bottomitem.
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
            // The lookup's return type follows the variable, so a tv_title view that is not a
            // BaseBodyTextView fails here with ClassCastException rather than breaking out.
            BaseBodyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line_bottomitem;
            View vLineBottomitem = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottomitem == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the root is a RelativeLayout.
            return new ItemSettingSwitchLineBinding((RelativeLayout) rootView, ivType, swItem, tvTitle,
                    vLineBottomitem);
        }
        // id holds the lookup that returned null, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
