/*
 * Shows a two-row account chooser and reports the tapped row to a listener. newInstance stores the
 * current choice and the listener on the instance. The base dialog class then inflates getLayout,
 * and initView binds it, marks one row and makes this fragment the click handler of both rows.
 * onClick turns the tapped row's id into the boolean it reports, then closes the dialog.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogFragment;
import vn.com.cyretro.amiscrmmisajsc.databinding.DialogAccInfoBinding;

/**
 * Lets the user pick which account to sign in with: the company-code account or the ID-platform
 * account. The current one carries the check; a tap reports the pick (true for the company-code
 * account) and closes the dialog.
 */
public class DialogAccInfo extends BaseDialogFragment {
    private boolean isLoginAMISVN;
    private DialogListener dialogListener;

    public interface DialogListener {
        void onChoose(boolean isLoginAMISVN);
    }

    /**
     * Both values are plain instance fields, so they must be set here before the dialog is shown;
     * initView reads isLoginAMISVN when it binds the rows.
     */
    public static DialogAccInfo newInstance(boolean isLoginAMISVN, DialogListener dialogListener) {
        DialogAccInfo dialogAccInfo = new DialogAccInfo();
        dialogAccInfo.isLoginAMISVN = isLoginAMISVN;
        dialogAccInfo.dialogListener = dialogListener;
        return dialogAccInfo;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_acc_info;
    }

    @Override
    public void initView(View view) {
        DialogAccInfoBinding binding = DialogAccInfoBinding.bind(view);
        // The two icons always take opposite visibilities, so exactly one row shows the check.
        binding.ivAMISVN.setVisibility(isLoginAMISVN ? View.VISIBLE : View.GONE);
        binding.ivPlatform.setVisibility(isLoginAMISVN ? View.GONE : View.VISIBLE);
        binding.lnAMISVN.setOnClickListener(this);
        binding.lnPlatform.setOnClickListener(this);
    }

    @Override
    public String getTAG() {
        return DialogAccInfo.class.getSimpleName();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        return true;
    }

    @Override
    public int getDialogWidth() {
        // For example, a 1080 px wide screen with _20sdp resolving to 40 px gives a 1040 px wide
        // dialog.
        return ContextCommon.getScreenWidth(requireContext()) - requireContext().getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            if (dialogListener != null) {
                // Any row id other than lnAMISVN, which here means the platform row, reports
                // false. The dialog is dismissed even when no listener was given.
                dialogListener.onChoose(view.getId() == R.id.lnAMISVN);
            }
            dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
