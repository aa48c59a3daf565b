/*
 * Wraps the home_fragment layout: a RelativeLayout root with one TextView, tv_test, exposed as
 * tvTest. inflate creates the view tree and passes it to bind, which requires tv_test to exist.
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

public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView tvTest;
    @NonNull
    private final RelativeLayout rootView;

    private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.tvTest = tvTest;
    }

    /**
     * Throws NullPointerException naming tv_test when that child is absent; otherwise it casts the
     * root, which must be a RelativeLayout.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        TextView tvTest = ViewBindings.findChildViewById(view, R.id.tv_test);
        if (tvTest == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_test);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new HomeFragmentBinding((RelativeLayout)view, tvTest);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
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
