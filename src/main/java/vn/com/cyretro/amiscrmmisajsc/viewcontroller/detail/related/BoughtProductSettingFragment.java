/*
 * Lets the user edit the filter for the bought-product list: a time period, a from/to date pair
 * and an analysis-by choice. initData reads the filter as JSON from PreSettingManager under the
 * cacheBoughtProduct key into filterEntity and calls displayData, and initView attaches one click
 * handler to each bound row. Every picker writes into the shared filterEntity and then calls
 * displayData, so the four rows always show what the entity holds. Save runs validateData, writes
 * the entity back to the same cache key, calls the Listener's onDone and pops the back stack.
 * Cancel pops without writing, so unsaved edits never reach the cache.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.product.BoughtProductDataParamEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

/**
 * Create instances through newInstance so that the save handler has a Listener to call.
 */
public class BoughtProductSettingFragment extends BaseFragment {

    /**
     * These view fields are assigned by BoughtProductSettingFragment_ViewBinding from the matching
     * layout ids, and its unbind sets them back to null.
     */
    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;

    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;

    @BindView(R.id.itemTime)
    CustomFilterItem itemTime;
    @BindView(R.id.itemFromDate)
    CustomFilterItem itemFromDate;
    @BindView(R.id.itemToDate)
    CustomFilterItem itemToDate;
    @BindView(R.id.itemAnalysisBy)
    CustomFilterItem itemAnalysisBy;

    /**
     * Working copy of the filter. It is deserialized in initData, every picker mutates it, and
     * displayData renders it. It stays null until initData has run.
     */
    private BoughtProductDataParamEntity filterEntity;
    /**
     * Set only by newInstance and called once per successful save.
     */
    private Listener listener;

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The clicked view is disabled before the back stack is popped, and nothing is
                // written to the cache on this path.
                MISACommon.disableView(v);
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // The filter is persisted only when validation passes. The cache is written before
                // onDone, so anything that reads the cache in onDone sees the new values.
                if (validateData()) {
                    PreSettingManager.getInstance().setString(EKeyCache.cacheBoughtProduct.name(), MISACommon.convertObjectToJsonString(filterEntity));
                    listener.onDone();
                    getFragmentManager().popBackStack();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private CustomFilterItem.ItemClickListener timeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            // A fresh list is built on each click. The first entry whose id equals the stored
            // period is marked selected, and the loop stops there.
            final List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet item : list) {
                if (item.getiD() == filterEntity.getPeriod()) {
                    item.setSelect(true);
                    break;
                }
            }
            final BaseBottomSheet bottomSheet = new BaseBottomSheet();
            bottomSheet.setmType("contact");
            bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {

                @Override
                public void clickBottomSheet(ItemBottomSheet item, int postion) {
                    // Picking the period that is already stored only dismisses the sheet. A new
                    // period replaces both dates with the range from ReportTimeType.getDateRange,
                    // where index 0 is the start and index 1 the end, formatted with the same
                    // pattern the date pickers use.
                    if (filterEntity.getPeriod() != item.getiD()) {
                        filterEntity.setPeriod(item.getiD());
                        Date[] dates = ReportTimeType.getDateRange(filterEntity.getPeriod());
                        filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                        filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                        displayData();
                    }
                    bottomSheet.dismiss();
                }
            });
            bottomSheet.setEnum(null);
            bottomSheet.setTitle(getString(R.string.report_filter_time));
            bottomSheet.setList(list);
            bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
        }
    };

    private CustomFilterItem.ItemClickListener fromDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                // The picker opens on the stored from-date, parsed back from its string form.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                Date dateStart = DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate();
                calendar.setTime(dateStart);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only a changed day updates the filter. Any manual date sets period to 0
                        // instead of keeping the preset id, because the range no longer follows
                        // that preset, and it clears an error that validateData left on the from
                        // row.
                        if (calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) != month
                                || calendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                            itemFromDate.setError(null);
                            // Calendar.set(year, month, day) keeps the stored hour, minute and
                            // second, so only the day part changes. The month is 0-based, as
                            // DatePicker reports it: picking the fifth of March gives month 2.
                            calendar.set(year, month, dayOfMonth);
                            filterEntity.setFromDate(DateTimeUtils.convertDateToString(
                                    calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            filterEntity.setPeriod(0);
                            displayData();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    };

    private CustomFilterItem.ItemClickListener toDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                // The picker opens on the stored to-date, using the same parse as the from-date
                // picker.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                Date dateStart = DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate();
                calendar.setTime(dateStart);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Same rule as the from-date picker: an unchanged day does nothing.
                        // Otherwise the to-date keeps its time of day and the period drops to 0.
                        if (calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) != month
                                || calendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                            calendar.set(year, month, dayOfMonth);
                            filterEntity.setToDate(DateTimeUtils.convertDateToString(
                                    calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            filterEntity.setPeriod(0);
                            displayData();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * The picked id is written with setParentSaleOrderID, while the preselection and displayData
     * read getIsParentSaleOrderID. Unlike the time picker, picking the current entry again still
     * rewrites and redraws.
     */
    private CustomFilterItem.ItemClickListener analysisByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                final BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int postion) {
                        filterEntity.setParentSaleOrderID(item.getiD());
                        displayData();
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                List<ItemBottomSheet> list = ReportStatisticType.getListItem(getActivity());
                for (int i = 0; i < list.size(); i++) {
                    // Marks the first entry whose id matches the stored value, then stops.
                    if ((list.get(i).getiD() == filterEntity.getIsParentSaleOrderID())) {
                        list.get(i).setSelect(true);
                        break;
                    }
                }
                bottomSheet.setList(list);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Fills the four rows from filterEntity. Both dates are parsed from their stored strings and
     * shown as day/month/year. If any step throws, the rows after it keep their old content.
     */
    private void displayData() {
        try {
            itemTime.setContent(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getPeriod()));
            String dateString = DateTimeUtils.convertDateToString(DateTimeUtils
                    .getDateFromString(filterEntity.getFromDate()).toDate(), "dd/MM/yyyy");
            itemFromDate.setContent(dateString);
            dateString = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate(),
                    "dd/MM/yyyy");
            itemToDate.setContent(dateString);
            itemAnalysisBy.setContent(ReportStatisticType.getTextDisplay(getActivity(), filterEntity.getIsParentSaleOrderID()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * ham lang nghe cac su kien cua view
     */
    private void initListener() {
        // There is one handler per row plus cancel and save, and all the row handlers share
        // filterEntity.
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(saveListener);
            itemTime.setItemClickListener(timeListener);
            itemFromDate.setItemClickListener(fromDateListener);
            itemToDate.setItemClickListener(toDateListener);
            itemAnalysisBy.setItemClickListener(analysisByListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This is the only place the Listener is attached. It is held in a plain field, not in the
     * fragment's arguments.
     */
    public static BoughtProductSettingFragment newInstance(Listener listener) {
        BoughtProductSettingFragment fragment = new BoughtProductSettingFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Returns false only when the from instant is later than the to instant, and then flags the
     * from row. Equal instants pass. If parsing throws, the exception goes to handleException and
     * the method falls through to true.
     */
    private boolean validateData() {
        try {
            Calendar startCalendar = Calendar.getInstance();
            Date dateStart = DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate();
            startCalendar.setTime(dateStart);

            Calendar endCalendar = Calendar.getInstance();
            Date dateEnd = DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate();
            endCalendar.setTime(dateEnd);
            // The comparison covers the full instant, including the time of day. For example, from
            // 10:00 and to 09:00 on the same day fails.
            if (startCalendar.after(endCalendar)) {
                itemFromDate.setError(getString(R.string.report_filter_date_error));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    @Override
    public void initData() {
        try {
            // The filter comes only from the cache key cacheBoughtProduct, with an empty string as
            // the default when nothing is stored. displayData then needs both date strings to
            // parse.
            filterEntity = MISACommon.convertJsonToObject(PreSettingManager.getInstance()
                    .getString(EKeyCache.cacheBoughtProduct.name(), ""), BoughtProductDataParamEntity.class);
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            // Only attaches handlers; loading the filter happens in initData.
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the six ids bound by the view binding class.
        return R.layout.fragment_bought_product_setting;
    }

    /**
     * Callback to the screen that opened this one. onDone fires after the new filter is cached and
     * before this fragment is popped.
     */
    public interface Listener {
        void onDone();
    }

}
