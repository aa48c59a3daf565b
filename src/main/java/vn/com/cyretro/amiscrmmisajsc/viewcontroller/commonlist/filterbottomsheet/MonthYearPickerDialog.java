/*
 * Dialog with a single year picker. The year set by setCurrentYear is preselected; confirming
 * hands the picked value to the IChooseYear listener, and cancelling closes the dialog without a
 * callback. setCurrentYear and setListener must be called before the dialog is shown, because
 * onCreateDialog reads the year and the confirm click calls the listener directly.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;

public class MonthYearPickerDialog extends DialogFragment {
    private int currentYear;
    private IChooseYear iChooseYear;

    @SuppressLint("ResourceAsColor")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

        LayoutInflater inflater = getActivity().getLayoutInflater();


        View dialog = inflater.inflate(R.layout.month_year_picker_dialog, null);

        final NumberPicker pickerYear = (NumberPicker) dialog.findViewById(R.id.picker_year);

        // A year outside 1990 to 3500 is not kept as it is; NumberPicker maps it into that range.
        pickerYear.setMinValue(1990);
        pickerYear.setMaxValue(3500);
        pickerYear.setValue(currentYear);
        builder.setView(dialog)
                .setPositiveButton(Html.fromHtml("<font color='#3F51B5'>Đồng ý</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Reads the picker at click time, so the value after any scrolling is the
                        // one delivered.
                        iChooseYear.onChooseYear(pickerYear.getValue());
                    }
                })
                .setNegativeButton(Html.fromHtml("<font color='#3F51B5'>Hủy</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog; the listener is not called.
                        MonthYearPickerDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setListener(IChooseYear iChooseYear) {
        this.iChooseYear = iChooseYear;
    }

    public interface IChooseYear {
        void onChooseYear(int year);
    }
}
