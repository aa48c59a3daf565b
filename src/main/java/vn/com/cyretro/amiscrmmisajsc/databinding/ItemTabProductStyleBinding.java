/*
 * Binds the item_tab_product_style layout: a RelativeLayout root with an amount TextView and a
 * tab-number TextView. inflate builds the tree and hands it to bind. bind takes the root itself as
 * the item field, looks up the two labels by id, and constructs the binding only when both exist.
 * item and getRoot therefore return the same view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemTabProductStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, assigned from the root in bind rather than found by a
     * child lookup.
     */
    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvTabNumber;

    private ItemTabProductStyleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
            @NonNull TextView tvAmount, @NonNull TextView tvTabNumber) {
        this.rootView = rootView;
        this.item = item;
        this.tvAmount = tvAmount;
        this.tvTabNumber = tvTabNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabProductStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and has no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabProductStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that root is the inflated view; the manual addView below runs only on
        // request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_tab_product_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabProductStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast first, so a root that is not a RelativeLayout throws
            // ClassCastException before any child lookup. item needs no missing-view check because
            // it is the root.
            RelativeLayout item = (RelativeLayout) rootView;

            // tv_amount is checked before tv_tab_number, so when both are missing the exception
            // names tv_amount.
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_tab_number;
            TextView tvTabNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTabNumber == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as item, so the binding holds
            // one RelativeLayout under two fields.
            return new ItemTabProductStyleBinding((RelativeLayout) rootView, item, tvAmount, tvTabNumber);
        }
        // id holds the lookup that returned null, and its resource name is reported in the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
