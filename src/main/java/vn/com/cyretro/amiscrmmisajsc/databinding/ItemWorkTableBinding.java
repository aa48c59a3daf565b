/*
 * Binds the item_work_table layout, a LinearLayout root holding a header, an add icon, a
 * RecyclerView, a title, a no-data text and another view, to typed fields. inflate inflates the
 * layout and passes the root to bind. bind looks up all seven children by id in a fixed order and
 * throws on the first one that is absent. Unlike lnItem or rlToggle in sibling bindings, lnRoot is
 * a child found by id. It is not the root that getRoot() returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemWorkTableBinding implements ViewBinding {
    /**
     * The inflated or passed-in root, returned by getRoot. It is distinct from lnRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout lnHeader;

    /**
     * Found by the id lnRoot under the root, so it is a descendant of getRoot() and not the root
     * itself.
     */
    @NonNull
    public final LinearLayout lnRoot;

    /**
     * Only the view is bound here. Any adapter or layout manager must be set by callers.
     */
    @NonNull
    public final RecyclerView rcvData;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewClone;

    private ItemWorkTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull LinearLayout lnHeader, @NonNull LinearLayout lnRoot,
            @NonNull RecyclerView rcvData, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
            @NonNull View viewClone) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.lnHeader = lnHeader;
        this.lnRoot = lnRoot;
        this.rcvData = rcvData;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
        this.viewClone = viewClone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation. addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_work_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkTableBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Lookups go ivAdd, lnHeader, lnRoot, rcvData, tvNoData, tvTitle, viewClone. A layout
        // missing both rcvData and tvTitle reports only rcvData.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.lnHeader;
            LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
            if (lnHeader == null) {
                break missingId;
            }

            id = R.id.lnRoot;
            LinearLayout lnRoot = ViewBindings.findChildViewById(rootView, id);
            if (lnRoot == null) {
                break missingId;
            }

            id = R.id.rcvData;
            RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
            if (rcvData == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewClone;
            View viewClone = ViewBindings.findChildViewById(rootView, id);
            if (viewClone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout.
            return new ItemWorkTableBinding((LinearLayout) rootView, ivAdd, lnHeader, lnRoot,
                    rcvData, tvNoData, tvTitle, viewClone);
        }
        // id keeps the value of the failed lookup, so the message names that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
