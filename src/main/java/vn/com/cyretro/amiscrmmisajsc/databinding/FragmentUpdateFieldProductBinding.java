/*
 * Binds the fragment_update_field_product layout to typed references for its search bar, toolbar,
 * two RecyclerViews, counter and save text and divider lines. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind, and both paths
 * end in bind. bind looks up each required child by id and hands them all to the private
 * constructor. The object holds only final references, so it reflects whatever view tree it was
 * built from. The root must be a ConstraintLayout, and that same root also fills the layoutSetting
 * slot.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentUpdateFieldProductBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivClearText;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final LinearLayout layoutBody;
    /**
     * Not looked up as a child: bind passes the root ConstraintLayout here, so this is the same
     * object getRoot returns, and changes made through either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout layoutSetting;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final NestedScrollView lnData;
    @NonNull
    public final LinearLayoutCompat lnSearch;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final RecyclerView rvDataNoSelect;
    @NonNull
    public final AppCompatTextView tvNumberSelect;
    @NonNull
    public final AppCompatTextView tvSave;
    @NonNull
    public final AppCompatTextView tvTitleToolbar;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLine2;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout for callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and bind has already checked every argument for null, so none of the
     * fields is ever null once the object exists.
     */
    private FragmentUpdateFieldProductBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutBody, @NonNull ConstraintLayout layoutSetting, @NonNull ConstraintLayout layoutToolbar, @NonNull NestedScrollView lnData, @NonNull LinearLayoutCompat lnSearch, @NonNull RecyclerView rvData, @NonNull RecyclerView rvDataNoSelect, @NonNull AppCompatTextView tvNumberSelect, @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTitleToolbar, @NonNull View vLine, @NonNull View vLine2) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.ivClearText = ivClearText;
        this.ivSearch = ivSearch;
        this.layoutBody = layoutBody;
        this.layoutSetting = layoutSetting;
        this.layoutToolbar = layoutToolbar;
        this.lnData = lnData;
        this.lnSearch = lnSearch;
        this.rvData = rvData;
        this.rvDataNoSelect = rvDataNoSelect;
        this.tvNumberSelect = tvNumberSelect;
        this.tvSave = tvSave;
        this.tvTitleToolbar = tvTitleToolbar;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    /**
     * Looks each required child up by id in a fixed order and stops at the first one that is
     * missing; because of the nesting, later lookups run only when all earlier ones succeeded.
     */
    @NonNull
    public static FragmentUpdateFieldProductBinding bind(@NonNull View view) {
        // id always holds the id of the last lookup attempted, so on failure the exception below
        // names the first missing view rather than the last one in the list.
        int id = R.id.edtSearch;
        AppCompatEditText edtSearch = ViewBindings.findChildViewById(view, id);
        if (edtSearch != null) {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack != null) {
                id = R.id.ivClearText;
                AppCompatImageView ivClearText = ViewBindings.findChildViewById(view, id);
                if (ivClearText != null) {
                    id = R.id.ivSearch;
                    AppCompatImageView ivSearch = ViewBindings.findChildViewById(view, id);
                    if (ivSearch != null) {
                        id = R.id.layout_body;
                        LinearLayout layoutBody = ViewBindings.findChildViewById(view, id);
                        if (layoutBody != null) {
                            // The cast happens before the remaining lookups, so a root that is not
                            // a ConstraintLayout fails with ClassCastException here, even if later
                            // children would also be missing.
                            ConstraintLayout rootView = (ConstraintLayout)view;
                            id = R.id.layout_toolbar;
                            ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(view, id);
                            if (layoutToolbar != null) {
                                id = R.id.lnData;
                                NestedScrollView lnData = ViewBindings.findChildViewById(view, id);
                                if (lnData != null) {
                                    id = R.id.lnSearch;
                                    LinearLayoutCompat lnSearch = ViewBindings.findChildViewById(view, id);
                                    if (lnSearch != null) {
                                        id = R.id.rvData;
                                        RecyclerView rvData = ViewBindings.findChildViewById(view, id);
                                        if (rvData != null) {
                                            id = R.id.rvDataNoSelect;
                                            RecyclerView rvDataNoSelect = ViewBindings.findChildViewById(view, id);
                                            if (rvDataNoSelect != null) {
                                                id = R.id.tvNumberSelect;
                                                AppCompatTextView tvNumberSelect = ViewBindings.findChildViewById(view, id);
                                                if (tvNumberSelect != null) {
                                                    id = R.id.tvSave;
                                                    AppCompatTextView tvSave = ViewBindings.findChildViewById(view, id);
                                                    if (tvSave != null) {
                                                        id = R.id.tv_title_toolbar;
                                                        AppCompatTextView tvTitleToolbar = ViewBindings.findChildViewById(view, id);
                                                        if (tvTitleToolbar != null) {
                                                            id = R.id.vLine;
                                                            View vLine = ViewBindings.findChildViewById(view, id);
                                                            if (vLine != null) {
                                                                id = R.id.vLine2;
                                                                View vLine2 = ViewBindings.findChildViewById(view, id);
                                                                if (vLine2 != null) {
                                                                    // rootView is passed twice: once as the root and
                                                                    // once in the layoutSetting position, so no separate
                                                                    // lookup is made for a layoutSetting child.
                                                                    return new FragmentUpdateFieldProductBinding(rootView, edtSearch, ivBack, ivClearText, ivSearch, layoutBody, rootView, layoutToolbar, lnData, lnSearch, rvData, rvDataNoSelect, tvNumberSelect, tvSave, tvTitleToolbar, vLine, vLine2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static FragmentUpdateFieldProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
     * hand when asked; parent must be non-null whenever attachToParent is true, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentUpdateFieldProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_field_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // The freshly inflated root goes through the same checks as a view supplied from outside.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout given to the constructor, which is the same object as
     * layoutSetting.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
