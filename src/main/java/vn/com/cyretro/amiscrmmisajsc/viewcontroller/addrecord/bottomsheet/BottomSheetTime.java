/*
 * Bottom sheet with two wheels: wheelMin lists hours 0 to 23 and wheelSecond lists minutes 0 to
 * 59. onCreateView reads the column, the stored minutes and the callback, so each must be set
 * before the sheet is shown. The stored minutes are split into the two starting positions, and
 * Done reports the wheel positions, which equal the numbers shown.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.BottomSheetTimeBinding;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

/**
 * Wheel picker of a duration field: hours on one wheel, minutes on the other. It opens on the
 * field's value, given in minutes (90 shows 1 hour 30), and Done hands back the hours and minutes.
 */
public class BottomSheetTime extends BottomSheetDialogFragment {
    private static final int MAX_HOURS = 24;
    private static final int MINUTES_IN_HOUR = 60;

    private BottomSheetTimeBinding binding;
    private ColumnItem columnItem;
    /**
     * Duration in minutes, never negative because the setter clamps it.
     */
    private int timeSelected;
    private CallbackTimeInterface callbackTimeInterface;

    public interface CallbackTimeInterface {
        void getTimeSelected(Integer hour, Integer minute);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetTimeBinding.inflate(inflater, container, false);
        try {
            if (columnItem != null) {
                // Required fields get a trailing asterisk on the title.
                binding.tvTitle.setText(columnItem.isRequired() ? columnItem.getDisplayText() + " *" : columnItem.getDisplayText());
            }
            binding.wheelMin.setData(numbers(MAX_HOURS));
            binding.wheelSecond.setData(numbers(MINUTES_IN_HOUR));
            // Hours are capped at 23: 1500 minutes gives 25, shown as 23 with 0 minutes, so Done
            // reports 23 and 0 unless the user changes them.
            binding.wheelMin.setSelectedItemPosition(Math.min(timeSelected / MINUTES_IN_HOUR, MAX_HOURS - 1));
            // The minute wheel gets the remainder: 90 % 60 is 30.
            binding.wheelSecond.setSelectedItemPosition(timeSelected % MINUTES_IN_HOUR);
            binding.btnCancel.setOnClickListener(v -> dismiss());
            binding.btnDone.setOnClickListener(v -> {
                if (callbackTimeInterface != null) {
                    // Positions equal the values because numbers() starts at 0; the reported pair
                    // is not converted back to minutes.
                    callbackTimeInterface.getTimeSelected(binding.wheelMin.getCurrentItemPosition(), binding.wheelSecond.getCurrentItemPosition());
                }
                dismiss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return binding.getRoot();
    }

    /**
     * Returns count strings, "0" up to count − 1.
     */
    private List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public void setColumnItem(ColumnItem columnItem) {
        this.columnItem = columnItem;
    }

    /**
     * The duration in minutes; only takes effect before the sheet is shown.
     */
    public void setTimeSelected(int timeSelected) {
        // Negative input is treated as 0.
        this.timeSelected = Math.max(timeSelected, 0);
    }

    public void setCallbackTimeInterface(CallbackTimeInterface callbackTimeInterface) {
        this.callbackTimeInterface = callbackTimeInterface;
    }
}
