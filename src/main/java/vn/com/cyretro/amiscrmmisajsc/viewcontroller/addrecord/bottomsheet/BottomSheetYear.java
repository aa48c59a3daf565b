/*
 * Shows a year wheel in a bottom sheet and hands the year the wheel rests on to a Listener when
 * Done is tapped. The caller sets the start year and the listener through the setters, then shows
 * the sheet. The start year is read only in onCreateView, so it must be set before the view is
 * built, while the listener is looked up only when Done is tapped. Cancel and Done both dismiss
 * the sheet.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

/**
 * Year picker of the report filter: a year wheel that opens on the year given, and Done hands the
 * chosen year to the listener.
 */
public class BottomSheetYear extends BottomSheetDialogFragment {
    @BindView(R.id.btn_cancel)
    BaseBodyTextView btnCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_done)
    BaseBodyTextView btnDone;
    @BindView(R.id.rl_toolbar_bottomsheet)
    RelativeLayout rlToolbarBottomsheet;
    @BindView(R.id.yearPicker)
    WheelYearPicker yearPicker;
    @BindView(R.id.lnWheelPicker)
    LinearLayout lnWheelPicker;

    private Integer yearSelected;
    private Listener listener;

    public interface Listener {
        void onYearSelected(Integer year);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate because a DialogFragment's style only takes effect if it is
        // set before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_year, container, false);
        ButterKnife.bind(this, view);
        try {
            // Null leaves the wheel at its own default year. The value is applied once, so a later
            // setYearSelected does not move a wheel already on screen.
            if (yearSelected != null) {
                yearPicker.setSelectedYear(yearSelected);
            }
            btnCancel.setOnClickListener(v -> dismiss());
            btnDone.setOnClickListener(v -> {
                if (listener != null) {
                    // Reports the year the wheel shows at tap time, not the stored yearSelected.
                    // With no listener the sheet simply closes.
                    listener.onYearSelected(yearPicker.getCurrentYear());
                }
                dismiss();
            });
        } catch (Exception e) {
            // A failure while wiring the buttons goes to the shared handler, and the inflated view
            // is still returned.
            MISACommon.handleException(e);
        }
        return view;
    }

    public void setYearSelected(Integer yearSelected) {
        this.yearSelected = yearSelected;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
