package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogFragment;
import vn.com.cyretro.amiscrmmisajsc.databinding.ActivityUpdateNewVersionBinding;

/**
 * Shown when the server is under maintenance or no longer serves this version. Update opens the
 * app's store page; skip only closes the dialog, and the screen behind still does not go on.
 */
public class UpgradeAppDialog extends BaseDialogFragment {

    @Override
    public int getLayout() {
        return R.layout.activity_update_new_version;
    }

    @Override
    public void initView(View view) {
        ActivityUpdateNewVersionBinding binding = ActivityUpdateNewVersionBinding.bind(view);
        binding.tvNewVersion.setText(R.string.new_version_app);
        // No release notes come with this prompt.
        binding.lnDetail.setVisibility(View.GONE);
        binding.lnUpdate.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
    }

    @Override
    public String getTAG() {
        return UpgradeAppDialog.class.getSimpleName();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        return false;
    }

    @Override
    public int getDialogWidth() {
        return ContextCommon.getScreenWidth(requireContext()) - requireContext().getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            if (view.getId() == R.id.lnUpdate) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
            }
            dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
