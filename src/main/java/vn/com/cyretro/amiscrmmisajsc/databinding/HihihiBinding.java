/*
 * Binds the hihihi layout, whose RelativeLayout root holds a Button exposed as cuc. Only cuc is
 * looked up by id, and hehe is filled without any lookup. The inflate overloads delegate to bind
 * in the same way as the other bindings.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class HihihiBinding implements ViewBinding {
    @NonNull
    public final Button cuc;
    @NonNull
    public final RelativeLayout hehe;
    @NonNull
    private final RelativeLayout rootView;

    private HihihiBinding(@NonNull RelativeLayout rootView, @NonNull Button cuc, @NonNull RelativeLayout hehe) {
        this.rootView = rootView;
        this.cuc = cuc;
        this.hehe = hehe;
    }

    /**
     * Instead of a nested chain, a single lookup is checked with an early throw, so a missing-view
     * failure here always names cuc.
     */
    @NonNull
    public static HihihiBinding bind(@NonNull View view) {
        Button cuc = ViewBindings.findChildViewById(view, R.id.cuc);
        if (cuc == null) {
            String missingId = view.getResources().getResourceName(R.id.cuc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view is also bound as "hehe"
        RelativeLayout rootView = (RelativeLayout)view;
        // hehe and getRoot return the same RelativeLayout object.
        return new HihihiBinding(rootView, cuc, rootView);
    }

    @NonNull
    public static HihihiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HihihiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hihihi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
