/*
 * Shows a dialog where the user picks a from date and a to date for one home screen view kind,
 * starting from the pair HomeV2Utils returns for that kind. Both dates live as strings in
 * fromDateOrigin and toDateOrigin. The two item listeners open a DatePickerDialog seeded from
 * them, write the new pick back as yyyy-MM-dd and call loadTime to show both as dd/MM/yyyy. Accept
 * runs validateData, caches the pair under the key for the kind, hands it to IDateListener and
 * dismisses, while Cancel only calls onCancel and dismisses. Parse and display failures go to
 * MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.Calendar;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseDialog;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;

public class ChooseDateOptionDialog extends BaseDialog {
    @BindView(R.id.itemFromDate)
    CustomFilterItem itemFromDate;
    @BindView(R.id.itemToDate)
    CustomFilterItem itemToDate;
    @BindView(R.id.rl_accept)
    RelativeLayout btnAccept;
    @BindView(R.id.rl_cancel)
    RelativeLayout btnCancel;

    /**
     * Chosen from date as a string that DateTimeUtils.getDateFromString parses; the pickers store
     * it as yyyy-MM-dd and loadTime shows it as dd/MM/yyyy.
     */
    private String fromDateOrigin;
    private String toDateOrigin;

    /**
     * Selects both the starting date pair and the cache key that an accepted pair is saved under.
     */
    private final EHomeType mHomeType;
    public interface IDateListener {
        void  onDateChooser(String mFromDate, String mToDate);
        void onCancel();
    }


    public ChooseDateOptionDialog(EHomeType mType, IDateListener mCallBack) {
        mHomeType = mType;
        mDateCallBack = mCallBack;
        // Element 0 is the from date and element 1 the to date.
        String[] mDataTimeString = HomeV2Utils.getFromDateAndToDateShowOption(mHomeType);
        fromDateOrigin = mDataTimeString[0];
        toDateOrigin = mDataTimeString[1];
    }

    private final IDateListener mDateCallBack;

    private final CustomFilterItem.ItemClickListener fromDateListener = new CustomFilterItem.ItemClickListener() {

        // Runs when the picker returns a date. A pick equal to the seeded date changes nothing, so
        // the field, any error and the display stay as they were. Calendar and DatePicker both
        // count months from 0, so month goes in unchanged; for example, March arrives as 2.
        private void onDateSet(Calendar mCalendar, DatePicker mView, int year, int month, int dayOfMonth){

            if(mCalendar.get(Calendar.YEAR) != year ||
                    mCalendar.get(Calendar.MONTH) != month ||
                    mCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth){
                // Clears the error that validateData set on the from-date item, since the from
                // date is about to change.
                itemFromDate.setError(null);
                mCalendar.set(year, month, dayOfMonth);
                fromDateOrigin = DateTimeUtils.convertDateToString(mCalendar.getTime(), "yyyy-MM-dd");
                loadTime();
            }
        }

        @Override
        public void onClick() {
            try {

                // A new Calendar is made on each click and seeded from the current from date, so
                // the picker opens on that date and onDateSet compares against it.
                Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
                mCalendar.setTime(DateTimeUtils.getDateFromString(fromDateOrigin).toDate());

                new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> onDateSet(mCalendar, view, year, month, dayOfMonth)
                        , mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    };


    private final CustomFilterItem.ItemClickListener toDateListener = new CustomFilterItem.ItemClickListener() {

        // Uses the same check as the from-date handler: only a different date updates toDateOrigin
        // and the display.
        private void onDateSet(Calendar mCalendar, DatePicker mView, int year, int month, int dayOfMonth){
            if(mCalendar.get(Calendar.YEAR) != year ||
                    mCalendar.get(Calendar.MONTH) != month ||
                    mCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth){
                mCalendar.set(year, month, dayOfMonth);
                toDateOrigin = DateTimeUtils.convertDateToString(mCalendar.getTime(), "yyyy-MM-dd");
                loadTime();
            }

        }

        @Override
        public void onClick() {
            try {

                Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
                // Seeded from the current to date, so the picker opens on that date.
                mCalendar.setTime(DateTimeUtils.getDateFromString(toDateOrigin).toDate());

                new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> onDateSet(mCalendar, view, year, month, dayOfMonth)
                        , mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = getDisplayMetrics();
        // Sets the window to 80% of the screen width with the height wrapping the content; for
        // example, 1080 px becomes 864 after the int cast.
        if (getDialog() != null) getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.80), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setViewEvent() {
        itemFromDate.setItemClickListener(fromDateListener);
        itemToDate.setItemClickListener(toDateListener);
        btnCancel.setOnClickListener(view -> {
            MISACommon.disableView(view);
            // The listener is told before the dialog closes.
            mDateCallBack.onCancel();
            getDialog().dismiss();
        });
        btnAccept.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                // When the from date is after the to date, validateData marks the from-date item
                // and returns false, so the dialog stays open and nothing is saved or reported.
                if(validateData()){
                    // The pair is cached under a key derived from the home type before the
                    // listener receives it.
                    HomeV2Utils.saveCacheDateTimeOption(fromDateOrigin, toDateOrigin, HomeV2Utils.getKeyCacheTimeOption(mHomeType));
                    mDateCallBack.onDateChooser(fromDateOrigin, toDateOrigin);
                    getDialog().dismiss();
                }
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        });

    }

    @Override
    public int getLayoutInflate() {
        return R.layout.dialog_choose_date_option;
    }

    @Override
    public void onBindView(Bundle mBundle) {
        // Fills both items from the strings the constructor loaded.
        loadTime();
    }

    private void loadTime(){
        try {
            // Both conversions share one try block, so a from date that fails to parse also leaves
            // the to-date item unset.
            String fromDate = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(fromDateOrigin).toDate(), "dd/MM/yyyy");
            itemFromDate.setContent(fromDate);
            String toDate = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(toDateOrigin).toDate(), "dd/MM/yyyy");
            itemToDate.setContent(toDate);
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    /**
     * Returns false only when the from date is strictly after the to date, so the same day on both
     * sides passes. If either string fails to parse, the exception is handled and the method still
     * returns true.
     */
    private boolean validateData(){
        try {
            Calendar mFromDate = Calendar.getInstance();
            mFromDate.setTime(DateTimeUtils.getDateFromString(fromDateOrigin).toDate());
            Calendar mToDate = Calendar.getInstance();
            mToDate.setTime(DateTimeUtils.getDateFromString(toDateOrigin).toDate());

            if(mFromDate.after(mToDate)){
                itemFromDate.setError(getString(R.string.report_filter_date_error));
                return false;
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }

        return true;
    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public boolean onCancelTouchOutSide() {
        return false;
    }

}
