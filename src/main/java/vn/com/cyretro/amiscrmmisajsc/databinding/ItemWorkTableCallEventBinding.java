/*
 * Binds the item_work_table_call_event layout, a LinearLayout root with an image, a nested
 * LinearLayout and three text views, to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by id in a fixed order. It builds the binding
 * only when all five are present and otherwise throws naming the first one missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemWorkTableCallEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContact;

    /**
     * A child LinearLayout found by the id lnContact. It is separate from the root returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout lnContact;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStartTime;

    private ItemWorkTableCallEventBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivContact, @NonNull LinearLayout lnContact,
            @NonNull TextView tvContact, @NonNull TextView tvName, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.ivContact = ivContact;
        this.lnContact = lnContact;
        this.tvContact = tvContact;
        this.tvName = tvName;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkTableCallEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkTableCallEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. With attachToParent true it
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_work_table_call_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkTableCallEventBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // The order of the checks fixes which id is reported when several are missing. For
        // example, if tvContact and tvStartTime are both absent, only tvContact is named.
        missingId: {
            id = R.id.ivContact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.lnContact;
            LinearLayout lnContact = ViewBindings.findChildViewById(rootView, id);
            if (lnContact == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout.
            return new ItemWorkTableCallEventBinding((LinearLayout) rootView, ivContact, lnContact,
                    tvContact, tvName, tvStartTime);
        }
        // Reached only by a break, with id set to the failed lookup. getResourceName turns it into
        // its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
