/*
 * Binds the item_user_info_out layout, a RelativeLayout root with two text views, to typed fields.
 * inflate turns the layout resource into views and passes the root to bind. bind checks
 * textVersion before textVersionLabel and throws naming the first one it cannot find. An instance
 * is built only when both children were found under the root.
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

public final class ItemUserInfoOutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Child text view found by the id textVersion, never null once the binding exists.
     */
    @NonNull
    public final TextView textVersion;

    @NonNull
    public final TextView textVersionLabel;

    private ItemUserInfoOutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textVersion, @NonNull TextView textVersionLabel) {
        this.rootView = rootView;
        this.textVersion = textVersion;
        this.textVersionLabel = textVersionLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params to the inflated root without attaching it. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_user_info_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoOutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.textVersion;
            TextView textVersion = ViewBindings.findChildViewById(rootView, id);
            if (textVersion == null) {
                break missingId;
            }

            // Reached only after textVersion was found, so a failure from here on reports
            // textVersionLabel.
            id = R.id.textVersionLabel;
            TextView textVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (textVersionLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new ItemUserInfoOutBinding((RelativeLayout) rootView, textVersion,
                    textVersionLabel);
        }
        // id holds whichever of the two ids failed. getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
