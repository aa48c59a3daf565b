/*
 * Builds a yes/no confirmation dialog from a title and a message, which is rendered as HTML by
 * default. It forwards button taps to one or both listener interfaces, together with an attached
 * RemoveRecord. The constructors and setters only store options, and onCreate applies them all at
 * once. Options that shape the layout, such as one-button mode or HTML text, must therefore be set
 * before the dialog is first shown.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.related.RemoveRecord;

public class BaseDialogView extends Dialog {

    public TextView tvTitleDialog;
    public TextView tvMessage;
    public TextView tvDelete;
    public TextView tvCancel;
    private Context mContext;
    private String title;
    private String message;
    private RelativeLayout btnDelete;
    private LinearLayout lnButtonControl;
    private LinearLayout lnButtonControlType1;
    private RelativeLayout btnCancel;
    private RelativeLayout btnCancelType1;
    private IClickAskRemoveCommon iClickAskRemoveCommon;
    private IClickAskRemoveRecord iClickAskRemoveRecord;
    private RemoveRecord removeRecord;
    /**
     * An empty string means onCreate falls back to the yes or no string resource for that button
     * text.
     */
    private String tvOk = "", tvNo = "";
    private boolean isOneButtonControl = false;
    private boolean isUsingTextStyleHtml = true;
    /**
     * Set only by the constructor whose fourth parameter is a boolean. The other constructors
     * leave it false, so the two-button row stays visible unless one-button mode replaces it.
     */
    private boolean isGoneButtonControl;

    /**
     * Works on tvDelete, which is only looked up in onCreate, so a call made before the dialog is
     * shown does nothing. Passing a null typeface with a style switches the view to the platform
     * default family in that style, which replaces the font file onCreate loaded.
     */
    public void setStyleFaceActionCancel(int typeface) {
        if (tvDelete != null) tvDelete.setTypeface(null, typeface);
    }

    /**
     * Works on tvCancel, the view that shows the agree text (tvOk or the yes resource), with the
     * same null-before-onCreate rule.
     */
    public void setStyleFaceActionAgree(int typeface) {
        if (tvCancel != null) tvCancel.setTypeface(null, typeface);
    }

    /**
     * Set color text agree
     */
    public void setColorActionAgree(int color) {
        if (tvCancel != null) tvCancel.setTextColor(color);
    }

    public RemoveRecord getRemoveRecord() {
        return removeRecord;
    }

    public void setOneButtonControl(boolean oneButtonControl) {
        isOneButtonControl = oneButtonControl;
    }

    public void setRemoveRecord(RemoveRecord removeRecord) {
        this.removeRecord = removeRecord;
    }

    public void setUsingTextStyleHtml(boolean usingTextStyleHtml) {
        isUsingTextStyleHtml = usingTextStyleHtml;
    }

    public void setiClickAskRemoveCommon(IClickAskRemoveCommon iClickAskRemoveCommon) {
        this.iClickAskRemoveCommon = iClickAskRemoveCommon;
    }

    public void setiClickAskRemoveRecord(IClickAskRemoveRecord iClickAskRemoveRecord) {
        this.iClickAskRemoveRecord = iClickAskRemoveRecord;
    }

    /**
     * Passing true hides the two-button row, which leaves no buttons at all unless one-button mode
     * is also turned on.
     */
    public BaseDialogView(@NonNull Context context,
                          String message,
                          String title, boolean isGoneButtonControl) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.title = title;
        this.isGoneButtonControl = isGoneButtonControl;
    }

    public BaseDialogView(@NonNull Context context,
                          String message,
                          String title) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.title = title;
    }

    /**
     * @param context
     * @param message
     * @param title
     * @param tvOk    text nút đồng ý
     * @param tvNo    text nút từ chối
     */
    public BaseDialogView(@NonNull Context context,
                          String message,
                          String title,
                          String tvOk,
                          String tvNo) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.title = title;
        this.tvOk = tvOk;
        this.tvNo = tvNo;
    }

    /**
     * @param context
     * @param message
     * @param title
     * @param tvOk    text nút đồng ý
     * @param isOneButtonControl isOneButtonControl
     */
    public BaseDialogView(@NonNull Context context,
                          String message,
                          String title,
                          String tvOk,
                          boolean isOneButtonControl) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.title = title;
        this.tvOk = tvOk;
        this.isOneButtonControl = isOneButtonControl;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_base_dialog);
        // With cancelling disabled, the back key and outside taps do not close the dialog, so in
        // two-button mode it stays open until the listener calls dismiss.
        setCancelable(false);
        try {
            lnButtonControl = findViewById(R.id.ln_button_control);
            lnButtonControlType1 = findViewById(R.id.ln_button_control_type1);
            tvMessage = findViewById(R.id.tv_message);
            tvDelete = findViewById(R.id.tv_delete);
            tvCancel = findViewById(R.id.tv_cancel);
            btnCancel = findViewById(R.id.btn_cancel);
            btnCancelType1 = findViewById(R.id.btn_cancel_type1);
            btnDelete = findViewById(R.id.btn_delete);
            tvTitleDialog = findViewById(R.id.tv_title_dialog);

            // In HTML mode, markup in message is rendered. Plain mode shows the raw text and
            // aligns it to the start edge instead of using the layout's own gravity.
            if (isUsingTextStyleHtml)
                tvMessage.setText(Html.fromHtml(message));
            else {
                tvMessage.setText(message);
                tvMessage.setGravity(Gravity.START);
            }
            tvTitleDialog.setText(title);
            lnButtonControl.setVisibility(isGoneButtonControl ? View.GONE : View.VISIBLE);
            // One-button mode swaps in the single-button row. Its button only dismisses the
            // dialog, so no listener hears that tap.
            if (isOneButtonControl) {
                lnButtonControl.setVisibility(View.GONE);
                lnButtonControlType1.setVisibility(View.VISIBLE);
                btnCancelType1.setOnClickListener(v -> dismiss());
            } else {
                lnButtonControl.setVisibility(isGoneButtonControl ? View.GONE : View.VISIBLE);
                lnButtonControlType1.setVisibility(View.GONE);
            }

            // Example: with tvOk set to "Delete" and tvNo left empty, tvCancel shows "Delete" and
            // tvDelete shows the no resource text.
            if (tvOk.equals("")) {
                tvCancel.setText(getContext().getString(R.string.yes));
            } else {
                tvCancel.setText(tvOk);
            }
            if (tvNo.equals("")) {
                tvDelete.setText(getContext().getString(R.string.no));
            } else {
                tvDelete.setText(tvNo);
            }

            // The check runs on the text after HTML parsing, so a message made only of tags also
            // counts as empty. An empty message makes tvCancel bold; otherwise tvDelete is bold.
            if (tvMessage.getText().toString().equals("")) {
                tvMessage.setVisibility(View.GONE);
                ContextCommon.setTypeFont(getContext(), tvDelete, "fonts/sf_pro_text_fegular.otf");
                ContextCommon.setTypeFont(getContext(), tvCancel, "fonts/sf_pro_text_bold.otf");
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                ContextCommon.setTypeFont(getContext(), tvDelete, "fonts/sf_pro_text_bold.otf");
                ContextCommon.setTypeFont(getContext(), tvCancel, "fonts/sf_pro_text_fegular.otf");
            }
            // Both listeners may be set. The common one fires first, then the record one with the
            // stored RemoveRecord, which is null if setRemoveRecord was never called.
            btnDelete.setOnClickListener(v -> {
                if (iClickAskRemoveCommon != null) {
                    iClickAskRemoveCommon.askRemoveCommon(true);
                }
                if (iClickAskRemoveRecord != null) {
                    iClickAskRemoveRecord.askRemoveRecord(true, removeRecord);
                }
            });
            // Mirrors the delete button but reports false.
            btnCancel.setOnClickListener(v -> {
                if (iClickAskRemoveCommon != null) {
                    iClickAskRemoveCommon.askRemoveCommon(false);
                }
                if (iClickAskRemoveRecord != null) {
                    iClickAskRemoveRecord.askRemoveRecord(false, removeRecord);
                }
            });
        } catch (Exception ex) {
            // A failure is handed to MISACommon.handleException and the remaining steps are
            // skipped, which leaves the dialog only partly set up.
            MISACommon.handleException(ex);
        }

    }

    public interface IClickAskRemoveCommon {
        void askRemoveCommon(boolean isDelete);

    }

    /**
     * Works like IClickAskRemoveCommon but also hands back the RemoveRecord attached through
     * setRemoveRecord, so one listener can tell several pending records apart.
     */
    public interface IClickAskRemoveRecord {
        void askRemoveRecord(boolean isDelete, RemoveRecord removeRecord);

    }
}
