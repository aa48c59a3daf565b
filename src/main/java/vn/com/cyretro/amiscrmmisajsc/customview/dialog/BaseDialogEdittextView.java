/*
 * Shows a confirmation dialog with a title, a message and an editable text field, and reports
 * which of its two buttons was tapped through an IClickAskRemoveCommon callback. The constructor
 * only stores the texts. onCreate inflates the layout, binds the views with ButterKnife and
 * applies the texts, so the bound view fields stay null until the dialog is first shown. Callers
 * read the typed text from the public edtMessage field.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Template dialog dùng chung 2 button
 */
public class BaseDialogEdittextView extends Dialog {
    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.edt_message)
    public EditText edtMessage;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_cancel)
    RelativeLayout btnCancel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_accept)
    RelativeLayout btnAccept;
    private Context mContext;
    private String title;
    private String message;
    private IClickAskRemoveCommon iClickAskRemoveCommon;


    /**
     * May be set before or after showing, because the click handler reads this field at click
     * time; with no listener set, taps do nothing.
     */
    public void setiClickAskRemoveCommon(IClickAskRemoveCommon iClickAskRemoveCommon) {
        this.iClickAskRemoveCommon = iClickAskRemoveCommon;
    }

    public BaseDialogEdittextView(@NonNull Context context,
                                  String message,
                                  String title) {
        super(context);
        this.mContext = context;
        this.message = message;
        this.title = title;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_base_dialog_edittext);
        ButterKnife.bind(this);
        tvTitleDialog.setText(title);
        tvMessage.setText(message);
    }


    /**
     * Accept reports true and cancel reports false. Neither branch dismisses the dialog, so the
     * listener has to close it.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                if (iClickAskRemoveCommon != null) {
                    iClickAskRemoveCommon.askRemoveCommon(true);
                }
                break;
            case R.id.btn_cancel:
                if (iClickAskRemoveCommon != null) {
                    iClickAskRemoveCommon.askRemoveCommon(false);
                }
                break;
        }
    }

    public interface IClickAskRemoveCommon {
        void askRemoveCommon(boolean isDelete);

    }
}
