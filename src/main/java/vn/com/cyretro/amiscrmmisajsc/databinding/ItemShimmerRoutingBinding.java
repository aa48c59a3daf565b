/*
 * Binds the item_shimmer_routing layout and keeps only its LinearLayout root; no child views are
 * looked up. inflate builds the tree and calls bind, which validates the root and wraps it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemShimmerRoutingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemShimmerRoutingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShimmerRoutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimmerRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the root itself; addView attaches it only on request
        // and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_shimmer_routing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerRoutingBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so this check rejects it explicitly
        // with a message that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemShimmerRoutingBinding((LinearLayout) rootView);
    }
}
