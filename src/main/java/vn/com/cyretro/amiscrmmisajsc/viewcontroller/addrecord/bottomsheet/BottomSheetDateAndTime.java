/*
 * Lets the user pick a date and time from a wheel picker in a bottom sheet. Before showing the
 * sheet, callers set the form field, the starting date and the callback. The first onCreateView
 * binds the views, writes the title and the picker's default date, and wires the buttons. Every
 * picker change is stored in dateSelected. Done passes the stored date to the callback and
 * dismisses; Cancel only dismisses.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class BottomSheetDateAndTime extends BottomSheetDialogFragment {

    @BindView(R.id.btn_cancel)
    BaseBodyTextView btnCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_done)
    BaseBodyTextView btnDone;
    @BindView(R.id.rl_toolbar_bottomsheet)
    RelativeLayout rlToolbarBottomsheet;
    @BindView(R.id.datePicker)
    SingleDateAndTimePicker datePicker;
    @BindView(R.id.lnWheelPicker)
    LinearLayout lnWheelPicker;

    private View view;

    private CallbackDateTimeInterface callbackTimeInterface;
    private ColumnItem columnItem;

    //data
    private Date dateSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call. Setters used after the sheet was first shown change
        // the fields but not the title or the picker's default date.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_date_and_time, container, false);
            ButterKnife.bind(this, view);
            // This changes the host activity's window, and nothing here restores the previous
            // mode.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setUpDateTimePicker();
            setClickEvent();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only calls super, so the inflated view stays cached for the next onCreateView.
        super.onDestroyView();
    }

    private void setClickEvent() {
        try {
            btnCancel.setOnClickListener(view -> {
                dismiss();
            });

            // Sends the last date picked or, if the picker never changed, the starting date.
            btnDone.setOnClickListener(view -> {
                if (callbackTimeInterface != null) {
                    callbackTimeInterface.getDateTimeSelected(dateSelected);
                }
                dismiss();
            });

            // Keeps dateSelected in step with the wheels, so Done needs no read-back from the
            // picker.
            datePicker.addOnDateChangedListener((displayed, date) -> dateSelected = date);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setUpDateTimePicker() {
        try {
            if (columnItem != null) {
                tvTitle.setText(columnItem.getDisplayText());
                if (columnItem.isRequired()) {
                    // A required field gets " *" appended; for example "Start time" becomes "Start
                    // time *".
                    tvTitle.setText(columnItem.getDisplayText() + " " + "*");
                }
            }

            // A step of 1 makes every minute selectable.
            datePicker.setStepMinutes(1);
            if (dateSelected == null) {
                // Without a caller date the picker opens at the current time, which is also what
                // Done returns if nothing is changed.
                dateSelected = Calendar.getInstance().getTime();
            }
            datePicker.setDefaultDate(dateSelected);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setCallbackTimeInterface(CallbackDateTimeInterface callbackTimeInterface) {
        this.callbackTimeInterface = callbackTimeInterface;
    }

    public interface CallbackDateTimeInterface {
        void getDateTimeSelected(Date date);
    }

    public void setColumnItem(ColumnItem columnItem) {
        this.columnItem = columnItem;
    }

    /**
     * Must be called before the view is first created to set where the picker opens.
     */
    public void setDateSelected(Date dateSelected) {
        this.dateSelected = dateSelected;
    }
}
