/*
 * Connects a ModuleDiscussFragment to its layout: the constructor finds each required view in the
 * source tree by id, checks its type and stores it in the fragment's fields, then routes clicks on
 * the send icon to the fragment's onClickSendComment. unbind must follow exactly once; it clears
 * every field set here and detaches the click listener, so the fragment keeps no view references
 * after its layout is gone.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class ModuleDiscussFragment_ViewBinding implements Unbinder {
    private ModuleDiscussFragment target;

    /**
     * Holds the send icon so unbind can detach its listener; it is the only view given a listener
     * here.
     */
    private View view7f09021a;

    @UiThread
    public ModuleDiscussFragment_ViewBinding(final ModuleDiscussFragment target, View source) {
        this.target = target;

        View view;
        target.rcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'rcvChat'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Fetched untyped first because the same view is both cast into a field and given the
        // click listener below.
        view = Utils.findRequiredView(source, R.id.iv_send_comment, "field 'ivSendComment' and method 'onClickSendComment'");
        target.ivSendComment = Utils.castView(view, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
        view7f09021a = view;
        // DebouncingOnClickListener passes clicks on to doClick but filters rapid repeated taps,
        // so a quick double tap does not reach the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendComment(p0);
            }
        });
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
        target.scrollError = Utils.findRequiredViewAsType(source, R.id.scrollError, "field 'scrollError'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleDiscussFragment target = this.target;
        // A second call throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvChat = null;
        target.line = null;
        target.ivSendComment = null;
        target.rlChat = null;
        target.edtContent = null;
        target.lnLoading = null;
        target.errorView = null;
        target.scrollError = null;

        view7f09021a.setOnClickListener(null);
        view7f09021a = null;
    }
}
