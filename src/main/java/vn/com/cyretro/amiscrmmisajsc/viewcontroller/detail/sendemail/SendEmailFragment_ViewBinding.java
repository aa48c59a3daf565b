/*
 * Connects the send-email fragment to its inflated layout and later releases that connection. The
 * constructor looks up each view by resource ID and stores it in a fragment field. Clickable views
 * also get a debounced listener that calls one of the fragment's handlers: onClick, clickEvent or
 * clickContactEvent. Each view that has a listener is also kept in a field of this object, so
 * unbind can detach listeners after clearing the fragment's references. Each binding can be
 * released only once; afterwards every bound fragment field is null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pchmn.materialchips.ChipsInput;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class SendEmailFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a second unbind call detects that the
     * bindings are already cleared.
     */
    private SendEmailFragment target;

    /**
     * Each of these fields keeps a view that received a click listener. unbind uses them to remove
     * the listeners after the fragment's own fields have been nulled.
     */
    private View rlReviewView;
    private View rlCancelView;
    private View rlSaveView;
    private View appBarView;
    private View ivAddToView;
    private View ivAddCcBccView;
    private View ivAddBccView;
    private View btnRemoveTemplateView;
    private View btnTemplateView;
    private View btnCameraView;
    private View btnChooseGalleryView;
    private View btnScanView;

    /**
     * Runs on the UI thread; source is the root view searched for every ID. Every lookup is
     * required: a missing ID throws IllegalStateException with the quoted description in its
     * message, and a view of the wrong class fails in the cast. The layout therefore must contain
     * all of these IDs with matching types.
     */
    @UiThread
    public SendEmailFragment_ViewBinding(final SendEmailFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view in four steps: find it untyped, cast it into the
        // fragment field, save it in this object's matching field, then attach the listener.
        View view;
        target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'ivReview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
        target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
        rlReviewView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one quick burst runs the handler
        // once. The review row goes to onClick, while cancel and save below go to clickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and save share clickEvent, so the handler can tell them apart only by the clicked
        // view passed as p0.
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'clickEvent'");
        target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'clickEvent'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        rlSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.bbvTitle = Utils.findRequiredViewAsType(source, R.id.bbv_title, "field 'bbvTitle'", BaseToolBarTextView.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        // The app bar is clickable too, and goes to onClick like the review row.
        view = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar' and method 'onClick'");
        target.appBar = Utils.castView(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        appBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", BaseSubHeaderTextView.class);
        target.chipsTo = Utils.findRequiredViewAsType(source, R.id.chips_to, "field 'chipsTo'", ChipsInput.class);
        // The add icons for To, Cc/Bcc and Bcc all call clickContactEvent. The tapped icon passed
        // in is the only thing that tells the three apart.
        view = Utils.findRequiredView(source, R.id.iv_add_to, "field 'ivAddTo' and method 'clickContactEvent'");
        target.ivAddTo = Utils.castView(view, R.id.iv_add_to, "field 'ivAddTo'", ImageView.class);
        ivAddToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContactEvent(p0);
            }
        });
        target.tvCcBcc = Utils.findRequiredViewAsType(source, R.id.tv_cc_bcc, "field 'tvCcBcc'", BaseSubHeaderTextView.class);
        target.chipsCcBcc = Utils.findRequiredViewAsType(source, R.id.chips_cc_bcc, "field 'chipsCcBcc'", ChipsInput.class);
        view = Utils.findRequiredView(source, R.id.iv_add_cc_bcc, "field 'ivAddCcBcc' and method 'clickContactEvent'");
        target.ivAddCcBcc = Utils.castView(view, R.id.iv_add_cc_bcc, "field 'ivAddCcBcc'", ImageView.class);
        ivAddCcBccView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContactEvent(p0);
            }
        });
        // Bcc has its own label, chips input and lnBcc container, separate from the combined
        // Cc/Bcc row above.
        target.tvBcc = Utils.findRequiredViewAsType(source, R.id.tv_bcc, "field 'tvBcc'", BaseSubHeaderTextView.class);
        target.chipsBcc = Utils.findRequiredViewAsType(source, R.id.chips_bcc, "field 'chipsBcc'", ChipsInput.class);
        view = Utils.findRequiredView(source, R.id.iv_add_bcc, "field 'ivAddBcc' and method 'clickContactEvent'");
        target.ivAddBcc = Utils.castView(view, R.id.iv_add_bcc, "field 'ivAddBcc'", ImageView.class);
        ivAddBccView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContactEvent(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseSubHeaderTextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.lnBcc = Utils.findRequiredViewAsType(source, R.id.ln_bcc, "field 'lnBcc'", LinearLayout.class);
        target.lnDisableTemplate = Utils.findRequiredViewAsType(source, R.id.ln_disable_template, "field 'lnDisableTemplate'", LinearLayout.class);
        // Removing a template also goes through clickEvent, like the template picker, camera and
        // gallery buttons further down.
        view = Utils.findRequiredView(source, R.id.btn_remove_template, "field 'btnRemoveTemplate' and method 'clickEvent'");
        target.btnRemoveTemplate = Utils.castView(view, R.id.btn_remove_template, "field 'btnRemoveTemplate'", BaseSubBodyTextView.class);
        btnRemoveTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", NestedScrollView.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", BaseSubHeaderTextView.class);
        target.rcImage = Utils.findRequiredViewAsType(source, R.id.rc_image, "field 'rcImage'", FrameLayout.class);
        target.frmImageLine2 = Utils.findRequiredViewAsType(source, R.id.frm_image_line_2, "field 'frmImageLine2'", FrameLayout.class);
        // viewBottom is looked up without a type, so any View class satisfies it.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'ivLink'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_template, "field 'btnTemplate' and method 'clickEvent'");
        target.btnTemplate = Utils.castView(view, R.id.btn_template, "field 'btnTemplate'", RelativeLayout.class);
        btnTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.ivCarame = Utils.findRequiredViewAsType(source, R.id.iv_carame, "field 'ivCarame'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'clickEvent'");
        target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", RelativeLayout.class);
        btnCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.ivGallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_choose_gallery, "field 'btnChooseGallery' and method 'clickEvent'");
        target.btnChooseGallery = Utils.castView(view, R.id.btn_choose_gallery, "field 'btnChooseGallery'", RelativeLayout.class);
        btnChooseGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.lnChooseImage = Utils.findRequiredViewAsType(source, R.id.ln_chooseImage, "field 'lnChooseImage'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvCcbcc = Utils.findRequiredViewAsType(source, R.id.tv_ccbcc, "field 'tvCcbcc'", BaseSubHeaderTextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.rcvSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_suggest, "field 'rcvSuggest'", RecyclerView.class);
        // The scan button has a listener but no fragment field, so btnScanView is its only stored
        // reference. Its ID is still required in the layout.
        view = Utils.findRequiredView(source, R.id.btnScan, "method 'clickEvent'");
        btnScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local and this.target is cleared first. A second call then
        // throws IllegalStateException instead of clearing everything again.
        SendEmailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the fragment holding no views from the released layout.
        target.ivReview = null;
        target.rlReview = null;
        target.rlCancel = null;
        target.rlSave = null;
        target.bbvTitle = null;
        target.layoutToolbar = null;
        target.appBar = null;
        target.tvTo = null;
        target.chipsTo = null;
        target.ivAddTo = null;
        target.tvCcBcc = null;
        target.chipsCcBcc = null;
        target.ivAddCcBcc = null;
        target.tvBcc = null;
        target.chipsBcc = null;
        target.ivAddBcc = null;
        target.tvTitle = null;
        target.edtTitle = null;
        target.lnBcc = null;
        target.lnDisableTemplate = null;
        target.btnRemoveTemplate = null;
        target.scrollContent = null;
        target.tvPreview = null;
        target.tvFrom = null;
        target.rcImage = null;
        target.frmImageLine2 = null;
        target.viewBottom = null;
        target.ivLink = null;
        target.btnTemplate = null;
        target.ivCarame = null;
        target.btnCamera = null;
        target.ivGallery = null;
        target.btnChooseGallery = null;
        target.lnChooseImage = null;
        target.rlBottom = null;
        target.edtContent = null;
        target.tvCcbcc = null;
        target.ivSend = null;
        target.rcvSuggest = null;

        // Each listener is removed before its view reference is dropped, because every listener
        // captures the fragment. Without this, a view that outlives the binding would still call
        // into the fragment when tapped.
        rlReviewView.setOnClickListener(null);
        rlReviewView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
        rlSaveView.setOnClickListener(null);
        rlSaveView = null;
        appBarView.setOnClickListener(null);
        appBarView = null;
        ivAddToView.setOnClickListener(null);
        ivAddToView = null;
        ivAddCcBccView.setOnClickListener(null);
        ivAddCcBccView = null;
        ivAddBccView.setOnClickListener(null);
        ivAddBccView = null;
        btnRemoveTemplateView.setOnClickListener(null);
        btnRemoveTemplateView = null;
        btnTemplateView.setOnClickListener(null);
        btnTemplateView = null;
        btnCameraView.setOnClickListener(null);
        btnCameraView = null;
        btnChooseGalleryView.setOnClickListener(null);
        btnChooseGalleryView = null;
        // btnScan's listener is cleared like the rest, even though its view has no fragment field
        // to null.
        btnScanView.setOnClickListener(null);
        btnScanView = null;
    }
}
