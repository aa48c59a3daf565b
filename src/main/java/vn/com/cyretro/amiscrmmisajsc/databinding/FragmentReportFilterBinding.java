/*
 * Holds typed references to the views of the report filter layout,
 * R.layout.fragment_report_filter. inflate builds the tree, bind resolves each required child by
 * id, and the private constructor stores the results. bind checks twenty-five children in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name, so no
 * binding is ever built from a partial tree. Several fields use the app's own customview classes,
 * and one uses a SwitchButton from com.kyleduo.switchbutton, so any layout change must keep both
 * the ids and the declared classes compatible with these fields.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Each instance is bound to exactly one inflated tree. Re-inflating the layout requires a new
 * binding, because every field is final.
 */
public final class FragmentReportFilterBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private root reference exposed through getRoot. It is typed as LinearLayout because bind
     * casts the given root to that class before constructing.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Found under the id edt_count_display, while the field is named edtCountDisplay. Several
     * fields here follow this pattern, so searching the layout for the field name will not find
     * the id.
     */
    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText edtCountDisplay;

    /**
     * The seven CustomFilterItem fields, itemAnalysisBy through itemToDate, are each looked up
     * separately. Each one is required: hiding one with visibility still lets bind find it, but
     * deleting it from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemAnalysisBy;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemFromDate;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemMode;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemOrganization;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemStatisticBy;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemTime;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemToDate;

    /**
     * Found under iv_remove. Like every other field here, bind refuses to build a binding without
     * it.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivRemove;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSearchTaxCode;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutToolbar;

    /**
     * Typed as plain View, like viewBottom, so bind accepts any view class under line_bot, and
     * callers get only View methods without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View lineBot;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout lnCountDisplay;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout lnSaleOrderSwitch;

    /**
     * A NestedScrollView found by id. Its declared type means the view under nestScroll must be
     * that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView nestScroll;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rlContent;

    /**
     * Declared as LinearLayout, so the view with id rl_remove must be a LinearLayout or a subclass
     * for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rlRemove;

    /**
     * A SwitchButton from com.kyleduo.switchbutton. The layout must use that class, or a subclass
     * of it, under sc_control.
     */
    @androidx.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton scControl;

    /**
     * tvCancel and tvSave share the BaseSubHeaderTextView class, while tvReportName and tvTitle
     * share BaseToolBarTextView. Each is still resolved under its own id.
     */
    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvCancel;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView tvCountDisplayTitle;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvReportName;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvSave;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView tvSwitchName;

    @androidx.annotation.NonNull
    public final vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle;

    @androidx.annotation.NonNull
    public final android.view.View viewBottom;

    /**
     * Private, so within this class only bind creates instances, after it has checked that all
     * twenty-five views are non-null. The constructor only stores the references and performs no
     * validation of its own.
     */
    private FragmentReportFilterBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText edtCountDisplay, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemAnalysisBy, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemFromDate, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemMode, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemOrganization, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemStatisticBy, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemTime, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemToDate, @androidx.annotation.NonNull android.widget.ImageView ivRemove, @androidx.annotation.NonNull android.widget.ImageView ivSearchTaxCode, @androidx.annotation.NonNull android.widget.LinearLayout layoutToolbar, @androidx.annotation.NonNull android.view.View lineBot, @androidx.annotation.NonNull android.widget.LinearLayout lnCountDisplay, @androidx.annotation.NonNull android.widget.LinearLayout lnSaleOrderSwitch, @androidx.annotation.NonNull androidx.core.widget.NestedScrollView nestScroll, @androidx.annotation.NonNull android.widget.RelativeLayout rlContent, @androidx.annotation.NonNull android.widget.LinearLayout rlRemove, @androidx.annotation.NonNull com.kyleduo.switchbutton.SwitchButton scControl, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvCancel, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView tvCountDisplayTitle, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvReportName, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvSave, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView tvSwitchName, @androidx.annotation.NonNull vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle, @androidx.annotation.NonNull android.view.View viewBottom) {
        this.rootView = rootView;
        this.edtCountDisplay = edtCountDisplay;
        this.itemAnalysisBy = itemAnalysisBy;
        this.itemFromDate = itemFromDate;
        this.itemMode = itemMode;
        this.itemOrganization = itemOrganization;
        this.itemStatisticBy = itemStatisticBy;
        this.itemTime = itemTime;
        this.itemToDate = itemToDate;
        this.ivRemove = ivRemove;
        this.ivSearchTaxCode = ivSearchTaxCode;
        this.layoutToolbar = layoutToolbar;
        this.lineBot = lineBot;
        this.lnCountDisplay = lnCountDisplay;
        this.lnSaleOrderSwitch = lnSaleOrderSwitch;
        this.nestScroll = nestScroll;
        this.rlContent = rlContent;
        this.rlRemove = rlRemove;
        this.scControl = scControl;
        this.tvCancel = tvCancel;
        this.tvCountDisplayTitle = tvCountDisplayTitle;
        this.tvReportName = tvReportName;
        this.tvSave = tvSave;
        this.tvSwitchName = tvSwitchName;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentReportFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root receives no container
        // LayoutParams. The caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentReportFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here, because attachToRoot is false. The inflater
        // therefore returns the layout root itself, which bind then casts to LinearLayout.
        android.view.View root = inflater.inflate(R.layout.fragment_report_filter, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException,
        // even though parent is annotated Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind call serves both the attached and the detached case, so the lookups run
        // against root either way.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentReportFilterBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Records the id currently being looked up, so the throw after the block names the exact
        // view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block. That skips the constructor call
        // and lands on the throw that follows the block.
        missingId: {
            id = R.id.edt_count_display;
            // findChildViewById returns null when no child has this id. If the view exists but has
            // another class, the assignment to the declared type raises a ClassCastException
            // before the null check runs.
            vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText edtCountDisplay = ViewBindings.findChildViewById(rootView, id);
            if (edtCountDisplay == null) {
                break missingId;
            }

            id = R.id.itemAnalysisBy;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemAnalysisBy = ViewBindings.findChildViewById(rootView, id);
            if (itemAnalysisBy == null) {
                break missingId;
            }

            id = R.id.itemFromDate;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemFromDate = ViewBindings.findChildViewById(rootView, id);
            if (itemFromDate == null) {
                break missingId;
            }

            id = R.id.itemMode;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemMode = ViewBindings.findChildViewById(rootView, id);
            if (itemMode == null) {
                break missingId;
            }

            id = R.id.itemOrganization;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemOrganization = ViewBindings.findChildViewById(rootView, id);
            if (itemOrganization == null) {
                break missingId;
            }

            id = R.id.itemStatisticBy;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemStatisticBy = ViewBindings.findChildViewById(rootView, id);
            if (itemStatisticBy == null) {
                break missingId;
            }

            id = R.id.itemTime;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.itemToDate;
            vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem itemToDate = ViewBindings.findChildViewById(rootView, id);
            if (itemToDate == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            android.widget.ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.iv_search_taxCode;
            android.widget.ImageView ivSearchTaxCode = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchTaxCode == null) {
                break missingId;
            }

            // This id name also appears in the report screen's binding. The lookup here searches
            // only this rootView's children, so the two cannot be mixed up.
            id = R.id.layout_toolbar;
            android.widget.LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.line_bot;
            // Because the target type is plain View, this lookup and the one for view_bottom can
            // fail only on absence, never on the view's class.
            android.view.View lineBot = ViewBindings.findChildViewById(rootView, id);
            if (lineBot == null) {
                break missingId;
            }

            id = R.id.ln_count_display;
            android.widget.LinearLayout lnCountDisplay = ViewBindings.findChildViewById(rootView, id);
            if (lnCountDisplay == null) {
                break missingId;
            }

            id = R.id.lnSaleOrderSwitch;
            android.widget.LinearLayout lnSaleOrderSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lnSaleOrderSwitch == null) {
                break missingId;
            }

            id = R.id.nestScroll;
            androidx.core.widget.NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestScroll == null) {
                break missingId;
            }

            id = R.id.rl_content;
            android.widget.RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            // Checked in this position in the sequence. If both rl_content and rl_remove are
            // missing, only rl_content is reported, because lookups stop at the first failure.
            id = R.id.rl_remove;
            android.widget.LinearLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
            if (rlRemove == null) {
                break missingId;
            }

            id = R.id.sc_control;
            com.kyleduo.switchbutton.SwitchButton scControl = ViewBindings.findChildViewById(rootView, id);
            if (scControl == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_count_display_title;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView tvCountDisplayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDisplayTitle == null) {
                break missingId;
            }

            id = R.id.tvReportName;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvReportName = ViewBindings.findChildViewById(rootView, id);
            if (tvReportName == null) {
                break missingId;
            }

            id = R.id.tvSave;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_switch_name;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView tvSwitchName = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            android.view.View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The cast requires the root
            // passed to bind to be a LinearLayout; any other root type raises a
            // ClassCastException.
            return new FragmentReportFilterBinding((android.widget.LinearLayout) rootView, edtCountDisplay,
                    itemAnalysisBy, itemFromDate, itemMode, itemOrganization, itemStatisticBy, itemTime, itemToDate,
                    ivRemove, ivSearchTaxCode, layoutToolbar, lineBot, lnCountDisplay, lnSaleOrderSwitch, nestScroll,
                    rlContent, rlRemove, scControl, tvCancel, tvCountDisplayTitle, tvReportName, tvSave, tvSwitchName,
                    tvTitle, viewBottom);
        }
        // Converts the stored id into its full resource name. For example, if the first eight
        // items are found but iv_remove is missing, id still holds R.id.iv_remove, and the message
        // ends with a name of the form package:id/iv_remove. When several views are absent, only
        // the first one in lookup order is named.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as a NullPointerException carrying that name. A caller
        // wanting to handle it must catch this type.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
