/*
 * Fetches the two-factor verification options for a user name and lets the user pick one of them.
 * After initView binds the views and listeners, it calls the service. A successful reply shows or
 * hides the authenticator app, mail and SMS rows, and displays the email and phone partly masked.
 * Picking a row passes a type id and its value to DialogListener and then dismisses the dialog.
 * The login button instead forwards goToLogin. The reply stores typeEntity, and the mail and SMS
 * click paths read it, so those paths depend on the reply having arrived first.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.router.MISAService;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.MISAIDOTPResult;
import vn.com.cyretro.amiscrmmisajsc.model.MISAIDOTPTypeEntity;

public class DialogChangeTwoFactorType extends BaseDialogFragment {
    private LinearLayout lnVerificationApp;
    private LinearLayout lnVerificationMail;
    private LinearLayout lnVerificationSMS;
    private TextView tvVerificationEmail;
    private TextView tvVerificationPhone;
    private RelativeLayout btnCancel;
    private RelativeLayout btnGoToLogin;

    // region biến
    private MISAIDOTPTypeEntity typeEntity;
    private DialogListener dialogListener;
    /**
     * User name sent to the service to look up the options, and returned as the value when the
     * authenticator app row is picked.
     */
    private String userName;


    // region event click
    private View.OnClickListener typeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                // Each row maps to a fixed type id string, passed to onDone with the value that
                // type needs: the user name for the app, the stored email for mail, and the stored
                // phone number for SMS.
                switch (view.getId()) {
                    case R.id.lnVerificationApp:
                        dialogListener.onDone("163", userName);
                        DialogChangeTwoFactorType.this.dismiss();
                        break;
                    case R.id.lnVerificationMail:
                        // typeEntity is set only by the service reply; if it is still null here
                        // the call throws, the catch below handles it and the dialog stays open.
                        dialogListener.onDone("164", typeEntity.getEmail());
                        DialogChangeTwoFactorType.this.dismiss();
                        break;
                    case R.id.lnVerificationSMS:
                        dialogListener.onDone("165", typeEntity.getPhoneNumber());
                        DialogChangeTwoFactorType.this.dismiss();
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
    };

    // endregion

    // region call service
    private void callServiceGetOTPType() {
        try {
            // The progress dialog is dismissed first in onResponse, again in its catch block, and
            // in onError.
            CustomProgress progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            MISAService.getTwoFactorType(userName, new MISAService.OnResponse() {
                @Override
                public <T> void onResponse(T data) {
                    try {
                        progress.dismiss();
                        MISAIDOTPResult result = (MISAIDOTPResult) data;
                        // A failed result or null data changes no row and shows no message; the
                        // rows keep the visibility the layout gives them.
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                typeEntity = result.getData();
                                // Row visibility follows the returned entity: the app row needs
                                // the authenticator flag, and the mail and SMS rows need an email
                                // or phone that the helper does not report as missing.
                                if (typeEntity.isHasAuthenticator()) {
                                    lnVerificationApp.setVisibility(View.VISIBLE);
                                } else {
                                    lnVerificationApp.setVisibility(View.GONE);
                                }
                                if (MISACommon.isNullOrEmpty(typeEntity.getEmail())) {
                                    lnVerificationMail.setVisibility(View.GONE);
                                } else {
                                    lnVerificationMail.setVisibility(View.VISIBLE);
                                    // The masked email fills the placeholder in the resource
                                    // string, and Html.fromHtml renders any markup that string
                                    // carries.
                                    tvVerificationEmail.setText(Html.fromHtml(String.format(getString(R.string.receive_verification_email), securityEmail(typeEntity.getEmail()))));
                                }
                                if (MISACommon.isNullOrEmpty(typeEntity.getPhoneNumber())) {
                                    lnVerificationSMS.setVisibility(View.GONE);
                                } else {
                                    lnVerificationSMS.setVisibility(View.VISIBLE);
                                    // Same pattern as the email row, using the phone masked by
                                    // securityPhone.
                                    tvVerificationPhone.setText(Html.fromHtml(String.format(getString(R.string.receive_verification_phone), securityPhone(typeEntity.getPhoneNumber()))));
                                }
                            }
                        }

                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        progress.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {

                        progress.dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                // Reload requests are ignored; the dialog makes no second request.
                @Override
                public void onCallReload() {

                }
            });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    // endregion

    // region init data
    private void initData() {
        try {
            // Runs from initView after the listeners are set, so the rows can already respond when
            // the reply updates them.
            callServiceGetOTPType();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    // endregion

    // region init listener
    private void initListener() {
        try {
            lnVerificationApp.setOnClickListener(typeListener);
            lnVerificationMail.setOnClickListener(typeListener);
            lnVerificationSMS.setOnClickListener(typeListener);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MISACommon.disableView(v);
                    DialogChangeTwoFactorType.this.dismiss();
                }
            });
            btnGoToLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MISACommon.disableView(v);
                    // goToLogin is forwarded only when a listener was supplied; the dialog closes
                    // either way.
                    if (dialogListener != null) {
                        dialogListener.goToLogin();
                    }
                    DialogChangeTwoFactorType.this.dismiss();
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    // endregion

    // region new instance
    public static DialogChangeTwoFactorType newInstance(String userName, DialogListener dialogListener) {
        // The values are stored directly on the fields before the fragment is shown, and initView
        // later reads userName when it starts the request.
        DialogChangeTwoFactorType fragment = new DialogChangeTwoFactorType();
        fragment.userName = userName;
        fragment.dialogListener = dialogListener;
        return fragment;
    }

    // endregion

    // region các hàm khác
    private String securityEmail(String stringNeedSecurity) {
        String[] values = stringNeedSecurity.split("@");
        StringBuilder result = new StringBuilder("");
        result.append(values[0].substring(0, Math.min(2, values[0].length())));
        for (int i = 0; i < values[0].length() - 2; i++) {
            result.append("*");
        }
        result.append("@").append(values[1]);
        return result.toString();
    }

    private String securityPhone(String stringNeedSecurity) {
        // Replaces all but the last three characters with '*'; for example, "0912345678" (10
        // characters) becomes seven stars followed by "678". A value shorter than three characters
        // throws on charAt, and the caller's catch handles it.
        int length = stringNeedSecurity.length();
        StringBuilder result = new StringBuilder("");
        for (int i = 0; i < length - 3; i++) {
            result.append("*");
        }
        result.append(stringNeedSecurity.charAt(stringNeedSecurity.length() - 3));
        result.append(stringNeedSecurity.charAt(stringNeedSecurity.length() - 2));
        result.append(stringNeedSecurity.charAt(stringNeedSecurity.length() - 1));
        return result.toString();
    }
    // endregion

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getDialogWidth() {
        // The dialog spans the screen width less the _40sdp dimension.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen._40sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_change_two_factor_type;
    }

    @Override
    public String getTAG() {
        return DialogChangeTwoFactorType.class.getSimpleName();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView(View view) {
        try {
            lnVerificationApp = view.findViewById(R.id.lnVerificationApp);
            lnVerificationMail = view.findViewById(R.id.lnVerificationMail);
            tvVerificationEmail = view.findViewById(R.id.tvVerificationEmail);
            lnVerificationSMS = view.findViewById(R.id.lnVerificationSMS);
            tvVerificationPhone = view.findViewById(R.id.tvVerificationPhone);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnGoToLogin = view.findViewById(R.id.btnGoToLogin);
            // The views must be bound before initListener and initData run, because both read
            // these fields.
            initListener();
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Contract for the caller: onDone receives the type id string and the value chosen for it
     * (user name, email or phone), and goToLogin is sent by the login button.
     */
    public interface DialogListener {
        void onDone(String idType, String apiKey);

        void goToLogin();
    }

}
