/*
 * Holds typed references to the list, title, product count and action text views of the
 * fragment_update_info_product layout, whose root is a LinearLayoutCompat. The inflate overloads
 * inflate that layout and delegate to bind. bind checks every required child by id and builds the
 * object through the private constructor, and it can also be called on a view inflated elsewhere.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentUpdateInfoProductBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvDelete;
    @NonNull
    public final AppCompatTextView tvSelect;
    @NonNull
    public final AppCompatTextView tvSumProduct;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUpdateInfo;
    @NonNull
    private final LinearLayoutCompat rootView;

    private FragmentUpdateInfoProductBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvData, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvSumProduct, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpdateInfo) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvSelect = tvSelect;
        this.tvSumProduct = tvSumProduct;
        this.tvTitle = tvTitle;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    /**
     * Checks the seven children in declaration order and stops at the first null; id is updated
     * before every lookup, so the failure message names the view that was missing.
     */
    @NonNull
    public static FragmentUpdateInfoProductBinding bind(@NonNull View view) {
        int id = R.id.rvData;
        RecyclerView rvData = ViewBindings.findChildViewById(view, id);
        if (rvData != null) {
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel != null) {
                id = R.id.tvDelete;
                AppCompatTextView tvDelete = ViewBindings.findChildViewById(view, id);
                if (tvDelete != null) {
                    id = R.id.tvSelect;
                    AppCompatTextView tvSelect = ViewBindings.findChildViewById(view, id);
                    if (tvSelect != null) {
                        id = R.id.tvSumProduct;
                        AppCompatTextView tvSumProduct = ViewBindings.findChildViewById(view, id);
                        if (tvSumProduct != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                id = R.id.tvUpdateInfo;
                                AppCompatTextView tvUpdateInfo = ViewBindings.findChildViewById(view, id);
                                if (tvUpdateInfo != null) {
                                    // The root is cast only after all children are found; a root
                                    // that is not a LinearLayoutCompat throws ClassCastException
                                    // here instead of the missing-view exception.
                                    return new FragmentUpdateInfoProductBinding((LinearLayoutCompat)view, rvData, tvCancel, tvDelete, tvSelect, tvSumProduct, tvTitle, tvUpdateInfo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached through a failed lookup; the resource name replaces the bare integer id in
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentUpdateInfoProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params during inflation; attaching happens
     * separately and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentUpdateInfoProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_info_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the same root view that bind received or that inflate created.
     */
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
