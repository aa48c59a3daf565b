/*
 * Binds the item_unit_product layout to typed fields: two text views, an image, a nested
 * LinearLayout, a RelativeLayout and the LinearLayout root. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each child by id in a fixed order, throwing on
 * the first one that is absent, and only then calls the private constructor. The lnItem field is
 * not looked up, because it is the root cast to LinearLayout. It therefore refers to the same
 * object that getRoot() returns.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemUnitProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bbvContent;

    @NonNull
    public final ImageView ivImage;

    /**
     * Same object as rootView, filled from the root in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout lnItem;

    @NonNull
    public final LinearLayout lnSelect;

    @NonNull
    public final RelativeLayout rlUnitClick;

    @NonNull
    public final TextView tvLable;

    private ItemUnitProductBinding(@NonNull LinearLayout rootView, @NonNull TextView bbvContent,
            @NonNull ImageView ivImage, @NonNull LinearLayout lnItem,
            @NonNull LinearLayout lnSelect, @NonNull RelativeLayout rlUnitClick,
            @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.bbvContent = bbvContent;
        this.ivImage = ivImage;
        this.lnItem = lnItem;
        this.lnSelect = lnSelect;
        this.rlUnitClick = rlUnitClick;
        this.tvLable = tvLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnitProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnitProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout params. Attaching happens in the next
        // step and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_unit_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnitProductBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Checks run in field order, so the first absent id in the sequence bbv_content, iv_image,
        // ln_select, rl_unit_click, tv_lable is the one reported.
        missingId: {
            id = R.id.bbv_content;
            TextView bbvContent = ViewBindings.findChildViewById(rootView, id);
            if (bbvContent == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The root needs no null check since bind received it. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout lnItem = (LinearLayout) rootView;

            id = R.id.ln_select;
            LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
            if (lnSelect == null) {
                break missingId;
            }

            id = R.id.rl_unit_click;
            RelativeLayout rlUnitClick = ViewBindings.findChildViewById(rootView, id);
            if (rlUnitClick == null) {
                break missingId;
            }

            id = R.id.tv_lable;
            TextView tvLable = ViewBindings.findChildViewById(rootView, id);
            if (tvLable == null) {
                break missingId;
            }

            // rootView and lnItem receive the same view here.
            return new ItemUnitProductBinding((LinearLayout) rootView, bbvContent, ivImage, lnItem,
                    lnSelect, rlUnitClick, tvLable);
        }
        // For example, if rl_unit_click is missing, the break leaves id equal to
        // R.id.rl_unit_click. The message then ends with that id's full package:id/rl_unit_click
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
