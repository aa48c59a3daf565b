/*
 * Holds typed references to the views of the report screen layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the tree from R.layout.fragment_report and
 * pass it to bind, which can also be called directly on a tree that already exists. bind looks up
 * every required child by id in a fixed order and hands them to the private constructor, or throws
 * with the name of the first id it could not find. Once built, a binding does not change: every
 * field is final and points into the tree returned by getRoot.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Each instance is tied to one view tree. A new tree needs a new bind call, because the fields
 * cannot be reassigned.
 */
public final class FragmentReportBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
     * root to that class.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * frmReport1 through frmReport8 are eight FrameLayouts, each found by its own id. bind
     * requires every one of them, so removing any of them from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport1;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport2;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport3;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport4;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport5;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport6;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport7;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frmReport8;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivListSetting;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutToolbar;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout lnOrganization;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout lnOrganizationRoot;

    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeMain;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvOrganization;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle;

    /**
     * Private, so within this class only bind creates instances, and only after checking that
     * every view is non-null. The constructor itself does no checks and only stores the
     * references.
     */
    private FragmentReportBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout frmReport1, @androidx.annotation.NonNull android.widget.FrameLayout frmReport2, @androidx.annotation.NonNull android.widget.FrameLayout frmReport3, @androidx.annotation.NonNull android.widget.FrameLayout frmReport4, @androidx.annotation.NonNull android.widget.FrameLayout frmReport5, @androidx.annotation.NonNull android.widget.FrameLayout frmReport6, @androidx.annotation.NonNull android.widget.FrameLayout frmReport7, @androidx.annotation.NonNull android.widget.FrameLayout frmReport8, @androidx.annotation.NonNull android.widget.ImageView ivBack, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivListSetting, @androidx.annotation.NonNull android.widget.LinearLayout layoutToolbar, @androidx.annotation.NonNull android.widget.LinearLayout lnOrganization, @androidx.annotation.NonNull android.widget.LinearLayout lnOrganizationRoot, @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeMain, @androidx.annotation.NonNull android.widget.TextView tvOrganization, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle) {
        this.rootView = rootView;
        this.frmReport1 = frmReport1;
        this.frmReport2 = frmReport2;
        this.frmReport3 = frmReport3;
        this.frmReport4 = frmReport4;
        this.frmReport5 = frmReport5;
        this.frmReport6 = frmReport6;
        this.frmReport7 = frmReport7;
        this.frmReport8 = frmReport8;
        this.ivBack = ivBack;
        this.ivListSetting = ivListSetting;
        this.layoutToolbar = layoutToolbar;
        this.lnOrganization = lnOrganization;
        this.lnOrganizationRoot = lnOrganizationRoot;
        this.swipeMain = swipeMain;
        this.tvOrganization = tvOrganization;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentReportBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached. The caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentReportBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams that suit it.
        // attachToRoot is false here, so the returned view is the layout root and not the parent.
        // Attachment, when requested, happens separately through addView.
        android.view.View root = inflater.inflate(R.layout.fragment_report, parent, false);
        // When attachToParent is true, parent must be non-null despite its Nullable annotation, or
        // addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentReportBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // The labeled block gives every failed lookup a single exit. A break skips the constructor
        // call and falls through to the throw below the block.
        missingId: {
            id = R.id.frmReport1;
            // findChildViewById returns null when no matching child exists. Its result is assigned
            // straight to the declared type, so a view of another class under this id raises a
            // ClassCastException instead of reaching the null check.
            android.widget.FrameLayout frmReport1 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport1 == null) {
                break missingId;
            }

            id = R.id.frmReport2;
            android.widget.FrameLayout frmReport2 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport2 == null) {
                break missingId;
            }

            id = R.id.frmReport3;
            android.widget.FrameLayout frmReport3 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport3 == null) {
                break missingId;
            }

            id = R.id.frmReport4;
            android.widget.FrameLayout frmReport4 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport4 == null) {
                break missingId;
            }

            id = R.id.frmReport5;
            android.widget.FrameLayout frmReport5 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport5 == null) {
                break missingId;
            }

            id = R.id.frmReport6;
            android.widget.FrameLayout frmReport6 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport6 == null) {
                break missingId;
            }

            id = R.id.frmReport7;
            android.widget.FrameLayout frmReport7 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport7 == null) {
                break missingId;
            }

            id = R.id.frmReport8;
            android.widget.FrameLayout frmReport8 = ViewBindings.findChildViewById(rootView, id);
            if (frmReport8 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivListSetting;
            androidx.appcompat.widget.AppCompatImageView ivListSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivListSetting == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            android.widget.LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.lnOrganization;
            android.widget.LinearLayout lnOrganization = ViewBindings.findChildViewById(rootView, id);
            if (lnOrganization == null) {
                break missingId;
            }

            id = R.id.lnOrganizationRoot;
            android.widget.LinearLayout lnOrganizationRoot = ViewBindings.findChildViewById(rootView, id);
            if (lnOrganizationRoot == null) {
                break missingId;
            }

            id = R.id.swipeMain;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeMain = ViewBindings.findChildViewById(rootView, id);
            if (swipeMain == null) {
                break missingId;
            }

            id = R.id.tvOrganization;
            android.widget.TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganization == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups have succeeded. The cast means bind must
            // receive a LinearLayout root; any other root type raises a ClassCastException here.
            return new FragmentReportBinding((android.widget.LinearLayout) rootView, frmReport1, frmReport2,
                    frmReport3, frmReport4, frmReport5, frmReport6, frmReport7, frmReport8, ivBack, ivListSetting,
                    layoutToolbar, lnOrganization, lnOrganizationRoot, swipeMain, tvOrganization, tvTitle);
        }
        // Converts the stored id into its full resource name. For example, if all eight frames are
        // found but ivBack is not, id still holds R.id.ivBack, and the message ends with a name of
        // the form package:id/ivBack. When several views are missing, only the first one in lookup
        // order is reported.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so code that wants to catch a layout mismatch must
        // catch this type.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
