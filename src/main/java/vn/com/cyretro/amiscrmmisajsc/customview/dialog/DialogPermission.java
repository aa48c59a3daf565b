/*
 * Tells the user that a permission is needed, naming it in the description, and offers a button
 * that opens this app's page in the system settings. newInstance stores a context and the
 * permission label. initView then fills the text and wires the button, and the button dismisses
 * the dialog after launching settings.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class DialogPermission extends BaseDialogFragment {
    TextView btnGoToSetting;
    private Context mContext;
    private String mPermission;
    TextView tvDescription;

    private void initListener() {
        try {
            btnGoToSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the context given to newInstance, and falls back to the clicked view's
                    // context when none was passed.
                    Context context = mContext != null ? mContext : v.getContext();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI aims the details settings screen at this app's own
                    // package.
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // NEW_TASK lets the activity start from a context that is not an activity, and
                    // EXCLUDE_FROM_RECENTS keeps the settings screen out of the recent apps list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                    DialogPermission.this.dismiss();
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Callers in this code pass a readable permission label, not a permission constant, because
     * the text is shown to the user.
     */
    public static DialogPermission newInstance(Context c, String _permission) {
        DialogPermission dialogPermission = new DialogPermission();
        dialogPermission.mContext = c;
        dialogPermission.mPermission = _permission;
        return dialogPermission;
    }

    @Override
    public void initView(View view) {
        try {
            tvDescription = view.findViewById(R.id.tvDescription);
            btnGoToSetting = view.findViewById(R.id.btnGoToSetting);
            // The label fills the placeholder in the description string, and fromHtml renders any
            // markup in it.
            tvDescription.setText(Html.fromHtml(String.format(getString(R.string.dialog_permission_description), mPermission)));
            initListener();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getDialogWidth() {
        // requireContext throws if the fragment is not attached; the width is the screen width
        // minus the activity_vertical_margin dimension.
        return ContextCommon.getScreenWidth(requireContext()) - requireContext().getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_permission;
    }

    @Override
    public String getTAG() {
        return DialogPermission.class.getSimpleName();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        // Returns false, unlike the other dialogs here, so an outside touch is not meant to close
        // it.
        return false;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
