/*
 * Edits one saved report filter and writes it back for the report screen to reload. The integer
 * type, set by newInstance, picks the preference key, the toolbar title and which rows are shown.
 * initData reads a ReportFilterEntity from that key as JSON. Each row's listener opens a picker,
 * changes the shared filterEntity, then calls displayData to redraw every row from it. Save checks
 * the dates and the display count, stores the filter as JSON under the same key, posts
 * OnReportFilterDone with the type, and closes the activity. Every listener reads filterEntity, so
 * it must already be loaded before any row is tapped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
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
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeBy;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CommoditySelectEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.CommodityActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetYear;

/**
 * One fragment serves several reports; rows that don't apply to the current type are hidden in
 * initView or displayData rather than removed from the layout.
 */
public class ReportFilterNewFragment extends BaseFragment {

    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;

    @BindView(R.id.tvReportName)
    BaseToolBarTextView tvReportName;

    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;

    @BindView(R.id.itemTime)
    CustomFilterItem itemTime;

    @BindView(R.id.itemFromDate)
    CustomFilterItem itemFromDate;

    @BindView(R.id.itemToDate)
    CustomFilterItem itemToDate;

    @BindView(R.id.itemTimeBy)
    CustomFilterItem itemTimeBy;

    @BindView(R.id.itemYear)
    CustomFilterItem itemYear;

    @BindView(R.id.itemAnalysisBy)
    CustomFilterItem itemAnalysisBy;

    @BindView(R.id.itemStatisticBy)
    CustomFilterItem itemStatisticBy;

    @BindView(R.id.itemProductCategory)
    CustomFilterItem itemProductCategory;

    @BindView(R.id.swIncludeDraft)
    SwitchButton swIncludeDraft;

    private OrganizationEntity currentOrganization;
    private ArrayList<OrganizationEntity> listAllOrganization;
    @BindView(R.id.lnIncludeDraft)
    LinearLayout lnIncludeDraft;

    @BindView(R.id.edt_count_display)
    CurrencyEditText edtCountDisplay;

    @BindView(R.id.tv_count_display_title)
    BaseCaption1TextView tvCountDisplayTitle;

    @BindView(R.id.lnCountDisplay)
    LinearLayout lnCountDisplay;
    @BindView(R.id.rl_remove)
    LinearLayout rlRemove;
    /**
     * Report kind chosen by the caller. Values 1, 2, 3, 4 and 6 have their own cache key and
     * title; any other value falls to the general sale-performance key and title.
     */
    private int type;
    /**
     * The filter being edited, shared by all listeners and by displayData. It is replaced only in
     * initData, and the pickers change it in place.
     */
    private ReportFilterEntity filterEntity;

    // region metthod share
    private CustomFilterItem.ItemClickListener timeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            // The period list is rebuilt on every tap, and the entry whose id equals the stored
            // period is marked selected so the sheet opens on the current choice.
            List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet item : list) {
                if (item.getiD() == filterEntity.getDateData().getPeriod()) {
                    item.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("contact");
            baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                @Override
                public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                    // Picking the period that is already stored only closes the sheet. A different
                    // period replaces both dates with that period's range.
                    if (filterEntity.getDateData().getPeriod() != itemBottomSheet.getiD()) {
                        filterEntity.getDateData().setPeriod(itemBottomSheet.getiD());
                        // Index 0 of the range is the start and index 1 is the end. Both are
                        // stored as yyyy-MM-dd strings, the form displayData and validateData
                        // parse back.
                        Date[] rangeDate = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                        filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(rangeDate[0], "yyyy-MM-dd"));
                        filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(rangeDate[1], "yyyy-MM-dd"));
                        displayData();
                    }
                    baseBottomSheet.dismiss();
                }
            });
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setTitle(getString(R.string.report_filter_time));
            baseBottomSheet.setList(list);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());

        }
    };

    private CustomFilterItem.ItemClickListener fromDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                // The calendar is seeded from the stored from-date so the picker opens on it.
                // Parsing that string inside the try means a bad stored value goes to
                // handleException and no dialog is shown.
                final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                cal.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        (arg0, year, month, day) -> {
                            // The picker's month is zero-based, like Calendar.MONTH, so the fields
                            // compare directly. Confirming the same day changes nothing.
                            if (cal.get(Calendar.YEAR) != year || cal.get(Calendar.MONTH) != month || cal.get(Calendar.DAY_OF_MONTH) != day) {
                                // Clears the error that validateData puts on this row when the
                                // from-date is after the to-date.
                                itemFromDate.setError(null);
                                cal.set(year, month, day);
                                filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(cal.getTime(), "yyyy-MM-dd"));
                                // Any manual date edit switches the period to CUSTOM, so the time
                                // row no longer names a preset range that the dates no longer
                                // match.
                                filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                                displayData();
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private CustomFilterItem.ItemClickListener toDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                // Same flow as the from-date picker, but it reads and writes the to-date.
                cal.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        (arg0, year, month, day) -> {
                            if (cal.get(Calendar.YEAR) != year || cal.get(Calendar.MONTH) != month || cal.get(Calendar.DAY_OF_MONTH) != day) {
                                cal.set(year, month, day);
                                filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(cal.getTime(), "yyyy-MM-dd"));
                                filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                                displayData();
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private CustomFilterItem.ItemClickListener analysisByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // The report type is kept as a string, so it is parsed to compare with the
                        // sheet's integer id and turned back into a string when stored.
                        if (Integer.parseInt(filterEntity.getReportType()) != itemBottomSheet.getiD()) {
                            filterEntity.setReportType(String.valueOf(itemBottomSheet.getiD()));
                            displayData();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                // getListItemAnalysisBy returns the analysis list with the current report type
                // already marked selected.
                baseBottomSheet.setList(getListItemAnalysisBy());
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private CustomFilterItem.ItemClickListener statisticByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // Both statistic fields are given the same chosen id, so they always
                        // change together.
                        if (filterEntity.getIsParentSaleOrderID() != itemBottomSheet.getiD()) {
                            filterEntity.setIsParentSaleOrderID(itemBottomSheet.getiD());
                            filterEntity.setIsParentSaleOrder(itemBottomSheet.getiD());
                            displayData();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_statistic_by));
                // Marks the current statistic id as selected before the list is handed to the
                // sheet.
                List<ItemBottomSheet> list = ReportStatisticType.getListItem(getActivity());
                for (ItemBottomSheet item : list) {
                    if (item.getiD() == filterEntity.getIsParentSaleOrderID()) {
                        item.setSelect(true);
                        break;
                    }
                }
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };
    private CustomFilterItem.ItemClickListener productCategoryListener = () -> {
        try {
            // Opens the product picker with the IDs already chosen. The picked category returns as
            // a CommoditySelectEvent, handled by onCommodityEvent, which works because initView
            // registered this fragment on the bus.
            CommodityActivity.newInstance(getActivity(), EModule.Opportunity.getNameModule(), filterEntity.getProductCategoryIDs());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    // endregion

    // region method for report sale/product
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                getActivity().finish();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Tapping anywhere on the row toggles the switch, whose listener copies its state into the
     * filter.
     */
    private View.OnClickListener includeDraftListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                // Flipping the switch fires its checked-change listener from initListener, which
                // copies the new state into filterEntity.
                swIncludeDraft.setChecked(!swIncludeDraft.isChecked());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // Nothing is stored or posted when validation fails; the screen stays open with
                // the error showing.
                if (validateData()) {
                    // Only report type 2 shows the include-draft row (see displayData), so the
                    // switch state is kept only for that type and forced to false for every other.
                    if (Integer.parseInt(filterEntity.getReportType()) == 2) {
                        filterEntity.setIncludeDraftSaleOrder(swIncludeDraft.isChecked());
                    } else {
                        filterEntity.setIncludeDraftSaleOrder(false);

                    }
                    // Written under the same key initData reads, so the next time this screen
                    // opens for the same type it shows the saved filter.
                    PreSettingManager.getInstance().setString(getKeyCache(), MISACommon.convertObjectToJsonString(filterEntity));
                    // The event carries the type so that whoever receives it can tell which
                    // report's filter changed.
                    OnReportFilterDone event = new OnReportFilterDone(type);
                    EventBus.getDefault().post(event);
                    getActivity().finish();
                }

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    // endregion
    // region method for report revenue by time
    private CustomFilterItem.ItemClickListener timeByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // The change is applied only when a time-by value is already stored and
                        // differs from the pick. With a null stored value the sheet closes and
                        // nothing changes.
                        if (filterEntity.getTimeBy() != null && !filterEntity.getTimeBy().equals(itemBottomSheet.getiD())) {
                            filterEntity.setTimeBy(itemBottomSheet.getiD());
                            displayData();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_time_by));
                List<ItemBottomSheet> list = ReportTimeBy.getListItem(getActivity());
                // Marking the current entry has its own try, so if that fails the sheet is still
                // shown with nothing selected.
                try {
                    for (ItemBottomSheet item : list) {
                        if (filterEntity.getTimeBy() != null && filterEntity.getTimeBy().equals(item.getiD())) {
                            item.setSelect(true);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };
    private CustomFilterItem.ItemClickListener yearListener = new CustomFilterItem.ItemClickListener() {

        @Override
        public void onClick() {
            try {
                BottomSheetYear bottomSheetYear = new BottomSheetYear();
                // The sheet is shown before its listener is set. The listener compares with
                // equals, so picking the stored year changes nothing.
                bottomSheetYear.setYearSelected(filterEntity.getYear());
                bottomSheetYear.show(getFragmentManager(), bottomSheetYear.getTag());
                bottomSheetYear.setListener(year -> {
                    if (!filterEntity.getYear().equals(year)) {
                        filterEntity.setYear(year);
                        displayData();
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };
    // endregion

    private void displayData() {
        try {
            // Each call redraws every row from filterEntity, including rows hidden for the current
            // type, so any change made in the filter shows up in one pass.
            itemTime.setContent(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            // Stored yyyy-MM-dd dates are parsed and shown as dd/MM/yyyy. Any exception in this
            // method stops the rows that follow from being updated and goes to handleException.
            String fromDateString = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "dd/MM/yyyy");
            itemFromDate.setContent(fromDateString);

            String toDateString = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "dd/MM/yyyy");
            itemToDate.setContent(toDateString);

            itemAnalysisBy.setContent(ReportAnalysisType.getTextDisplay(getActivity(), Integer.parseInt(filterEntity.getReportType())));
            itemStatisticBy.setContent(ReportStatisticType.getTextDisplay(getActivity(), filterEntity.getIsParentSaleOrderID()));
            // Statistic-by applies only to report types 2 and 3. For example, type 4 hides it and
            // type 3 shows it.
            itemStatisticBy.setVisibility(Integer.parseInt(filterEntity.getReportType()) == 2 || Integer.parseInt(filterEntity.getReportType()) == 3 ? View.VISIBLE : View.GONE);
            // setChecked fires the switch's checked-change listener, which writes the same value
            // back into filterEntity.
            swIncludeDraft.setChecked(filterEntity.isIncludeDraftSaleOrder());
            lnIncludeDraft.setVisibility(Integer.parseInt(filterEntity.getReportType()) == 2 ? View.VISIBLE : View.GONE);
            if (type == 3) {
                itemProductCategory.setContent(MISACommon.getStringData(filterEntity.getProductCategoryName()));
                // A missing display count is shown as 5. The text watcher that copies the field
                // into displayCount is added in initDataByType, which initData calls after the
                // first displayData. So the first "5" leaves displayCount null, while later calls
                // write the shown value back through the watcher.
                edtCountDisplay.setText(filterEntity.getDisplayCount() == null ? "5" : String.valueOf(filterEntity.getDisplayCount()));
            }
            if (type == 6) {
                // The time-by and year rows are filled only for type 6, the only type that shows
                // them.
                itemTimeBy.setContent(ReportTimeBy.getTextDisplay(getActivity(), filterEntity.getTimeBy()));
                itemYear.setContent(String.valueOf(filterEntity.getYear()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns false on the first rule broken: a from-date after the to-date, or, for type 3, a
     * display count that is missing or under 3. Equal dates pass. A count of 2 is rejected and 3
     * is accepted; with the two-digit limit set in initDataByType, 99 is the largest count that
     * can be typed.
     */
    private boolean validateData() {
        try {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate());
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate());
            if (startDate.after(endDate)) {
                itemFromDate.setError(getString(R.string.report_filter_date_error));
                return false;
            }

            if (type == 3 && (filterEntity.getDisplayCount() == null || filterEntity.getDisplayCount() < 3)) {
                ToastUtils.showToastTop(getString(R.string.report_filter_display_count_error));
                return false;
            }
        } catch (Exception ex) {
            // When parsing throws, the exception is handled and the method still returns true, so
            // save goes ahead.
            MISACommon.handleException(ex);
        }
        return true;
    }

    /**
     * Maps the report type to its preference key. initData reads from this key and save writes to
     * it, so both use the same entry. Unknown types share the default key.
     */
    private String getKeyCache() {
        try {
            switch (type) {
                case 1:
                    return EKeyCache.cacheReportSalePerformanceManager.name();
                case 2:
                    return EKeyCache.cacheReportRevenueByOrganization.name();
                case 3:
                    return EKeyCache.cacheReportRevenueByProduct.name();
                case 6:
                    return EKeyCache.cacheReportRevenueByTime.name();
                case 4:
                    return EKeyCache.cacheReportOpportunityByStage.name();
                default:
                    return EKeyCache.cacheReportSalePerformanceNew.name();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only when the switch throws; it gives the same key as the default case.
        return EKeyCache.cacheReportSalePerformanceNew.name();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_filter_new;
    }

    @Override
    public void initView(View view) {
        try {
            // Registration lets onCommodityEvent receive the product picker's result; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);
            initListener();
            // Besides the title, type 3 shows product category and display count, while type 6
            // replaces the period and date rows with time-by and year.
            switch (type) {
                case 2:
                    tvReportName.setText(getString(R.string.report_revenue_by_organization));
                    break;
                case 3:
                    tvReportName.setText(getString(R.string.report_revenue_by_product));
                    itemProductCategory.setVisibility(View.VISIBLE);
                    lnCountDisplay.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvReportName.setText(getString(R.string.report_opportunity_by_stage));
                    break;
                case 1:
                    tvReportName.setText(getString(R.string.report_sale_performance_manager));
                    break;
                case 6:
                    tvReportName.setText(getString(R.string.report_revenue_by_time));
                    itemTime.setVisibility(View.GONE);
                    itemFromDate.setVisibility(View.GONE);
                    itemToDate.setVisibility(View.GONE);
                    itemTimeBy.setVisibility(View.VISIBLE);
                    itemYear.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvReportName.setText(getString(R.string.report_sale_performance));
                    break;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private List<ItemBottomSheet> getListItemAnalysisBy() {
        // Starts empty so the caller still gets a list, either empty or unmarked, when loading or
        // marking fails.
        List<ItemBottomSheet> list = new ArrayList<>();
        try {
            list = ReportAnalysisType.getListItem(getActivity());
            for (ItemBottomSheet item : list) {
                if (item.getiD() == Integer.parseInt(filterEntity.getReportType())) {
                    item.setSelect(true);
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return list;
    }

    @Override
    public void initData() {
        try {
            // The filter is read only from the cached JSON, with an empty string when nothing is
            // stored. No default filter is built here, so every listener depends on this result.
            filterEntity = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(getKeyCache(), ""), ReportFilterEntity.class);
            displayData();
            // Runs after the first displayData, so the text set there does not trigger the watcher
            // added here.
            initDataByType();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initDataByType() {
        // The floating title is visible only when the field holds a nonzero value; the watcher
        // below keeps it in step as the user types.
        tvCountDisplayTitle.setVisibility(edtCountDisplay.getNumericValue() != 0 ? View.VISIBLE : View.INVISIBLE);
        tvCountDisplayTitle.setTextReqired(getContext().getString(R.string.tv_count_display));
        edtCountDisplay.setHint(Html.fromHtml(getContext().getString(R.string.tv_count_display) + " <font color='red'>" + "*" + "</font>"));
        // No decimals and at most two characters, so only whole counts from 0 to 99 can be typed.
        edtCountDisplay.setDecimalDigits(0);
        edtCountDisplay.setMaxLength(2);
        edtCountDisplay.setCurrency(true);
        edtCountDisplay.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        rlRemove.setOnClickListener(v -> {
            // Clearing the text runs the watcher's empty branch, which hides the title and this
            // button.
            edtCountDisplay.setText("");
        });
        edtCountDisplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Length 1 means the first character was just typed. The title slides in only
                    // if it was hidden, so typing a second digit does not run the animation again.
                    if (s.length() == 1) {
                        rlRemove.setVisibility(View.VISIBLE);
                        if (tvCountDisplayTitle.getVisibility() == View.INVISIBLE) {
                            tvCountDisplayTitle.setVisibility(View.VISIBLE);
                            AnimationUtils.animationDownUpLiner1(getContext(), tvCountDisplayTitle);
                        }
                    } else if (s.length() == 0) {
                        tvCountDisplayTitle.setVisibility(View.INVISIBLE);
                        rlRemove.setVisibility(View.GONE);
                    }
                    // Every text change, including clearing, is copied into displayCount as an
                    // int, which validateData later checks.
                    if (filterEntity != null) {
                        filterEntity.setDisplayCount((int) edtCountDisplay.getNumericValue());
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        edtCountDisplay.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            return false;
        });

    }

    private void initListener() {
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(saveListener);
            itemTime.setItemClickListener(timeListener);
            itemFromDate.setItemClickListener(fromDateListener);
            itemToDate.setItemClickListener(toDateListener);
            // Time-by and year get listeners only for type 6. Their rows are hidden for other
            // types, so those rows never respond there.
            if (type == 6) {
                itemTimeBy.setItemClickListener(timeByListener);
                itemYear.setItemClickListener(yearListener);
            }
            itemAnalysisBy.setItemClickListener(analysisByListener);
            itemStatisticBy.setItemClickListener(statisticByListener);
            itemProductCategory.setItemClickListener(productCategoryListener);
            lnIncludeDraft.setOnClickListener(includeDraftListener);
            // Runs on user toggles and on every setChecked in displayData, so filterEntity must be
            // loaded before either happens.
            swIncludeDraft.setOnCheckedChangeListener((buttonView, isChecked) -> filterEntity.setIncludeDraftSaleOrder(isChecked));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    public static ReportFilterNewFragment newInstance(int type) {
        ReportFilterNewFragment fragment = new ReportFilterNewFragment();
        // The type is assigned straight onto the new instance, so it has to be set before initView
        // and initData run; they read it to choose the layout and the cache key.
        fragment.type = type;
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommodityEvent(CommoditySelectEvent event) {
        try {
            itemProductCategory.setContent(event.getCommodity().getProductCategoryName());
            filterEntity.setProductCategoryName(event.getCommodity().getProductCategoryName());
            filterEntity.setProductCategoryIDs(event.getCommodity().getID());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so the bus holds no reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setCurrentOrganization(OrganizationEntity currentOrganization) {
        this.currentOrganization = currentOrganization;
    }

    public void setListAllOrganization(ArrayList<OrganizationEntity> listAllOrganization) {
        this.listAllOrganization = listAllOrganization;
    }
}
