/*
 * Binds the item_shimmer layout, whose root is the custom ShimmerFrameLayout. Inside it sit a
 * placeholder view, a ConstraintLayout content container and three TextViews. inflate produces the
 * tree and delegates to bind, which fetches the five children by id in order and constructs the
 * binding only if all exist. getRoot returns the ShimmerFrameLayout itself, so callers can work
 * with the shimmer container through its own type.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.shimmer.ShimmerFrameLayout;

public final class ItemShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final View img;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    /**
     * bind fills every argument, and a missing view throws before this constructor runs, so each
     * field is non-null.
     */
    private ItemShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View img,
            @NonNull ConstraintLayout llContent, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3) {
        this.rootView = rootView;
        this.img = img;
        this.llContent = llContent;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, which leaves the root unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the inflater call so that root is the new view; the manual addView
        // below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order is img, llContent, tv1, tv2, tv3. For example, if tv1 is found but tv2
        // is not, id equals R.id.tv2 at the break, and the error reports tv2 even if tv3 is also
        // absent.
        missingId: {
            id = R.id.img;
            View img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.llContent;
            // The result is cast to ConstraintLayout, so a llContent view of another type throws
            // ClassCastException here.
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // The cast requires the root to be a ShimmerFrameLayout; any other root type throws
            // ClassCastException.
            return new ItemShimmerBinding((ShimmerFrameLayout) rootView, img, llContent, tv1, tv2, tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
