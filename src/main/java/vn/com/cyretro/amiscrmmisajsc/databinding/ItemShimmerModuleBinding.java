/*
 * Binds the item_shimmer_module layout, exposing only its LinearLayout root through getRoot and no
 * child views. inflate creates the tree and hands it to bind, which just checks and casts the
 * root.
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

public final class ItemShimmerModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemShimmerModuleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShimmerModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimmerModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shimmer_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerModuleBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check turns a null root into a
        // NullPointerException named "rootView" up front.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ItemShimmerModuleBinding((LinearLayout) rootView);
    }
}
