/*
 * Shows a dialog for choosing another channel for a one-time login code: email, SMS or an
 * authenticator app. It shows only the channels that the given LoginWithOTPAnotherWay offers.
 * newInstance puts the channel data and a ResendOTPListener straight onto fields. initView binds
 * the views through ButterKnife and only then fills texts and visibilities, since initData reads
 * the bound fields. A tap on a channel hands that channel's code to the listener and closes the
 * dialog, while the return-to-login text finishes the host activity.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogFragment;
import vn.com.cyretro.amiscrmmisajsc.platform.base.CustomViewLine;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;

public class DialogTwoStepVerification extends BaseDialogFragment {


    /**
     * Sets both fields directly instead of through a fragment-arguments Bundle, so they are not
     * carried in saved state.
     */
    public static DialogTwoStepVerification newInstance(LoginWithOTPAnotherWay loginWithOTPAnotherWay, ResendOTPListener resendOTPListener) {
        DialogTwoStepVerification newTwoStepVerification = new DialogTwoStepVerification();
        newTwoStepVerification.loginWithOTPAnotherWay = loginWithOTPAnotherWay;
        newTwoStepVerification.resendOTPListener = resendOTPListener;
        return newTwoStepVerification;
    }

    /**
     * Brought back by the system after its host was recreated (rotation, process restore),
     * newInstance never ran: with no channels to list and no listener to tell, it closes, and
     * "another way" opens it afresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loginWithOTPAnotherWay == null) {
            dismiss();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_two_step_verification;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            initData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initData() {
        try {
            // Each string is formatted with the phone or email and parsed as HTML, so markup in
            // the resource text is rendered. The row for an empty value is hidden below, so that
            // text is never seen.
            tvVerificationPhone.setText(Html.fromHtml (getString(R.string.receive_verification_phone,loginWithOTPAnotherWay.PhoneNumber)));
            tvVerificationEmail.setText(Html.fromHtml(getString(R.string.receive_verification_email,loginWithOTPAnotherWay.Email)));
            // The app row and its divider follow HasAuthenticatorApp, and the email row and its
            // divider hide when Email is null or empty. The SMS row hides on an empty PhoneNumber
            // and has no divider of its own. Example: Email "", a phone number and
            // HasAuthenticatorApp false leave only the SMS row visible.
            lnVerificationApp.setVisibility(loginWithOTPAnotherWay.HasAuthenticatorApp?View.VISIBLE:View.GONE);
            lineApp.setVisibility(loginWithOTPAnotherWay.HasAuthenticatorApp?View.VISIBLE:View.GONE);
            lnVerificationMail.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.Email)?View.GONE:View.VISIBLE);
            lineEmail.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.Email)?View.GONE:View.VISIBLE);
            lnVerificationSMS.setVisibility(MISACommon.isNullOrEmpty(loginWithOTPAnotherWay.PhoneNumber)?View.GONE:View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getDialogWidth() {
        Context context = getContext();
        // Throws NullPointerException at once if the dialog is no longer attached, before any
        // resource lookup.
        Objects.requireNonNull(context);
        // Leaves a margin of the _20sdp dimension across the screen width. For example, a 1080 px
        // screen with the dimension resolving to 55 px gives a 1025 px wide dialog.
        return ContextCommon.getScreenWidth(context) - getContext().getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        return true;
    }

    @BindView(R.id.tvVerificationPhone)
    TextView tvVerificationPhone;
    @BindView(R.id.tvVerificationEmail)
    TextView tvVerificationEmail;
    @BindView(R.id.tvReturnLogin)
    TextView tvReturnLogin;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.lnVerificationApp)
    LinearLayout lnVerificationApp;
    @BindView(R.id.lnVerificationMail)
    LinearLayout lnVerificationMail;
    @BindView(R.id.lnVerificationSMS)
    LinearLayout lnVerificationSMS;
    @BindView(R.id.lineApp)
    CustomViewLine lineApp;
    @BindView(R.id.lineEmail)
    CustomViewLine lineEmail;
    Unbinder unbinder;
    private LoginWithOTPAnotherWay loginWithOTPAnotherWay;
    public ResendOTPListener resendOTPListener;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView; the binding throws if unbind is
        // called a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.lnVerificationApp, R.id.tvReturnLogin,R.id.lnVerificationMail,R.id.lnVerificationSMS,R.id.tvCancel})
    public void onViewClicked(View view) {
        try {
            // The channel codes passed to the listener are 0 for email, 1 for SMS and 2 for the
            // authenticator app.
            switch (view.getId()) {
                case R.id.tvReturnLogin:
                    getActivity().finish();
                    break;
                case R.id.lnVerificationMail:
                    resendOTPListener.resendOTPListener(0);
                    break;
                case R.id.lnVerificationSMS:
                    resendOTPListener.resendOTPListener(1);
                    break;
                case R.id.lnVerificationApp:
                    resendOTPListener.resendOTPListener(2);
                    break;
                case R.id.tvCancel:
                    dismiss();
                    break;
            }
            // Every tap closes the dialog once its case has run, including after the listener
            // call.
            dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the channel code chosen in onViewClicked.
     */
    public interface ResendOTPListener {
        public void resendOTPListener(int type);
    }
}
