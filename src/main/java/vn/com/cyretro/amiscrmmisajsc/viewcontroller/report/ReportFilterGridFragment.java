/*
 * Shows and edits the saved filter of one report, chosen by an int type, and saves it back.
 * initData reads the filter as JSON from PreSettingManager under a key picked by type and parses
 * it into one of two models: ReportBodyParam for types 0 and 7, ReportGridBodyParam for all other
 * types. Each filter row opens a bottom sheet or a date picker whose callback edits that model in
 * place and then calls displayData to redraw every row from it. Saving checks that the from date
 * is not after the to date, writes the model back as JSON under the same key, posts
 * OnReportFilterDone with the type on EventBus and finishes the activity. Cancel finishes without
 * writing anything.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.app.DatePickerDialog;
import android.view.View;

import butterknife.BindView;

import de.greenrobot.event.EventBus;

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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisTypeGrid;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportOverviewModuleType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportGridBodyParam;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class ReportFilterGridFragment extends BaseFragment {
    // Types 0 and 7 are filtered through filterEntity, all other types through filterGridEntity.
    private int type;

    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;

    @BindView(R.id.tvReportName)
    BaseToolBarTextView tvReportName;

    @BindView(R.id.itemTime)
    CustomFilterItem itemTime;

    @BindView(R.id.itemFromDate)
    CustomFilterItem itemFromDate;

    @BindView(R.id.itemToDate)
    CustomFilterItem itemToDate;

    @BindView(R.id.itemAnalysisBy)
    CustomFilterItem itemAnalysisBy;

    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;

    /**
     * Filter model for types 0 and 7. Only initData assigns it, so for every other type it stays
     * null and must not be read.
     */
    private ReportBodyParam filterEntity;
    /**
     * Filter model for every type other than 0 and 7. It is assigned only in initData and stays
     * null for types 0 and 7.
     */
    private ReportGridBodyParam filterGridEntity;

    /**
     * Visibility is set in two places: initView shows it for type 2 and the default types, and
     * displayData shows or hides it for types 0 and 7 from the current model.
     */
    @BindView(R.id.itemStatisticBy)
    CustomFilterItem itemStatisticBy;
    private OrganizationEntity currentOrganization;
    private ArrayList<OrganizationEntity> listAllOrganization;


    /**
     * Leaves the screen without touching the cache, so any edits held in the two filter models are
     * dropped and the stored JSON keeps its old value.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The view is passed to disableView before the activity is finished.
                MISACommon.disableView(v);
                getActivity().finish();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Saves only when validateData passes. On failure the screen stays open with the error shown
     * on the from-date row.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (validateData()) {
                    // The model is chosen by the same type rule as initData and stored under the
                    // same getKeyCache key, so the next initData for this type reads back exactly
                    // what was saved here.
                    PreSettingManager.getInstance().setString(getKeyCache(), MISACommon.convertObjectToJsonString(type == 0 || type == 7 ? filterEntity : filterGridEntity));
                    // The cache is written before the event is posted, so a subscriber that reads
                    // this key when it gets the event finds the new filter. The event carries the
                    // type so subscribers can tell which report changed.
                    OnReportFilterDone event = new OnReportFilterDone(type);
                    EventBus.getDefault().post(event);
                    getActivity().finish();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Offers the preset periods from ReportTimeType and, when a different one is picked, replaces
     * both dates with that period's range.
     */
    private CustomFilterItem.ItemClickListener timeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            // A fresh list is built on each click, so only the item whose id equals the stored
            // period is marked. If the period matches no item, nothing is marked.
            List<ItemBottomSheet> listItem = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet itemBottomSheet : listItem) {
                if (itemBottomSheet.getiD().intValue() == (type == 0 || type == 7 ? filterEntity.getDateData().getPeriod() : filterGridEntity.getData().getPeriod())) {
                    itemBottomSheet.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("contact");
            baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                @Override
                public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                    // Picking the period already stored changes nothing, so dates typed in by hand
                    // under the custom period survive a re-pick of that same entry.
                    if ((type == 0 || type == 7 ? filterEntity.getDateData().getPeriod() : filterGridEntity.getData().getPeriod()) != itemBottomSheet.getiD().intValue()) {
                        if (type == 0 || type == 7) {
                            filterEntity.getDateData().setPeriod(itemBottomSheet.getiD());
                            // getDateRange returns a two-element array: index 0 is the start and
                            // index 1 is the end. Both are stored as yyyy-MM-dd strings, the
                            // format the date pickers and displayData parse back.
                            Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
                            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
                        } else {
                            filterGridEntity.getData().setPeriod(itemBottomSheet.getiD());
                            Date[] dates = ReportTimeType.getDateRange(filterGridEntity.getData().getPeriod());
                            filterGridEntity.getData().setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
                            filterGridEntity.getData().setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
                        }
                        displayData();
                    }
                    // The sheet is dismissed whether or not the period changed.
                    baseBottomSheet.dismiss();
                }
            });
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setTitle(getString(R.string.report_filter_time));
            baseBottomSheet.setList(listItem);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        }
    };

    /**
     * Lets the user pick the from date by hand. Any change switches the period to the custom
     * value, so the time row no longer names a preset that the dates do not match.
     */
    private CustomFilterItem.ItemClickListener fromDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // The picker opens on the stored from date. If the stored string cannot be parsed,
                // the exception goes to handleException and no dialog is shown.
                calendar.setTime(DateTimeUtils.getDateFromString(type == 0 || type == 7 ? filterEntity.getDateData().getFromDate() : filterGridEntity.getData().getFromDate()).toDate());
                // Calendar.MONTH and the picker's month are both zero-based, so month 0 is January
                // on both sides and the values can be compared and set directly.
                new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                    // Confirming the date that was already shown is a no-op: the period is not
                    // forced to custom and the screen is not redrawn.
                    if (calendar.get(Calendar.YEAR) != year
                            || calendar.get(Calendar.MONTH) != month
                            || calendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                        // Clears the error that validateData places on the from-date row. Only a
                        // change of the from date clears it here.
                        itemFromDate.setError(null);
                        calendar.set(year, month, dayOfMonth);
                        if (type == 0 || type == 7) {
                            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"));
                            // After a manual edit the range no longer follows a preset, so the
                            // period is switched to CUSTOM and the time row shows the custom text
                            // on the next displayData.
                            filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                        } else {
                            filterGridEntity.getData().setFromDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"));
                            filterGridEntity.getData().setPeriod(ReportTimeType.CUSTOM);
                        }
                        displayData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Same flow as the from-date picker, applied to the to date. Any change also switches the
     * period to CUSTOM.
     */
    private CustomFilterItem.ItemClickListener toDateListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(DateTimeUtils.getDateFromString(type == 0 || type == 7 ? filterEntity.getDateData().getToDate() : filterGridEntity.getData().getToDate()).toDate());
                // The callback gets a zero-based month, matching Calendar.MONTH, so the comparison
                // below is exact.
                new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                    if (calendar.get(Calendar.YEAR) != year
                            || calendar.get(Calendar.MONTH) != month
                            || calendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                        // The calendar is set to the picked day before formatting. It keeps the
                        // time of day it was parsed with, but only the date part reaches the
                        // yyyy-MM-dd string.
                        calendar.set(year, month, dayOfMonth);
                        if (type == 0 || type == 7) {
                            // Like the from date, the to date is stored as yyyy-MM-dd.
                            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"));
                            filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                        } else {
                            filterGridEntity.getData().setToDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"));
                            filterGridEntity.getData().setPeriod(ReportTimeType.CUSTOM);
                        }
                        displayData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };


    /**
     * Lets the user choose what the report is analysed by. The meaning of the choice and where it
     * is stored depend on type, and getListItemAnalysisBy supplies a list that already marks the
     * current value.
     */
    private final CustomFilterItem.ItemClickListener analysisByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // The current value being compared depends on type: reportType for 0,
                        // moduleType for 7, formLayoutID for 4, and the grid reportTypeID for every
                        // other type.
                        if (type == 4 ? !itemBottomSheet.getiD().equals(filterGridEntity.getData().getFormLayoutID()) : (type == 0 ? filterEntity.getReportType() : type == 7 ? filterEntity.getModuleType() : filterGridEntity.getData().getReportTypeID()) != itemBottomSheet.getiD().intValue()) {
                            // Reached only when the picked id differs from the current value, so
                            // re-picking the current entry does not redraw.
                            switch (type) {
                                case 0:
                                    // For type 0, choosing id 1 hides the statistic item and any
                                    // other id shows it. displayData applies the same rule
                                    // for type 0.
                                    if (itemBottomSheet.getiD().intValue() == 1) {
                                        itemStatisticBy.setVisibility(View.GONE);
                                    } else {
                                        itemStatisticBy.setVisibility(View.VISIBLE);
                                    }
                                    filterEntity.setReportType(itemBottomSheet.getiD());
                                    break;
                                // For type 4 the choice is a form layout. Both its id and its
                                // display text are stored, because displayData shows the stored
                                // text directly instead of looking it up.
                                case 4:
                                    filterGridEntity.getData().setFormLayoutID(itemBottomSheet.getiD());
                                    filterGridEntity.getData().setFormLayoutIDText(itemBottomSheet.getText());
                                    break;
                                // For type 7 the module type and the report type are both set to
                                // the picked id. displayData then shows the statistic row only
                                // when the module type is 2.
                                case 7:
                                    filterEntity.setModuleType(itemBottomSheet.getiD());
                                    filterEntity.setReportType(itemBottomSheet.getiD());
                                    break;
                                default:
                                    // The grid ID follows the picked id: id 0 gives ID 3 and any
                                    // other id gives 15. Picking id 2, for example, stores ID 15
                                    // and reportTypeID 2.
                                    filterGridEntity.setID(itemBottomSheet.getiD().intValue() == 0 ? 3 : 15);
                                    filterGridEntity.getData().setReportTypeID(itemBottomSheet.getiD());
                                    break;
                            }
                            // displayData also applies the visibility rules for the statistic row,
                            // so it runs after every branch.
                            displayData();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                // The list is built when the sheet opens, so the item marked as selected reflects
                // the model at that moment.
                baseBottomSheet.setList(getListItemAnalysisBy());
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Opens the statistic choices. For types 0 and 7 the choice is stored as parentSaleOrder; for
     * the other types it goes into the grid model.
     */
    private CustomFilterItem.ItemClickListener statisticByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // For types 0 and 7 only parentSaleOrder changes, and only when the picked
                        // id differs from it.
                        if (type == 7 || type == 0) {
                            if (filterEntity.getParentSaleOrder() != itemBottomSheet.getiD().intValue()) {
                                filterEntity.setParentSaleOrder(itemBottomSheet.getiD());
                                displayData();
                            }
                        } else {
                            // For the grid types the picked id is compared with reportTypeID, so
                            // re-picking the current value does nothing.
                            if ((type == 0 ? filterEntity.getReportType() : filterGridEntity.getData().getReportTypeID()) != itemBottomSheet.getiD().intValue()) {
                                switch (type) {
                                    case 0:
                                        filterEntity.setReportType(itemBottomSheet.getiD().intValue() != 0 ? 15 : 3);
                                        break;
                                    case 4:
                                        filterGridEntity.getData().setFormLayoutID(itemBottomSheet.getiD());
                                        filterGridEntity.getData().setFormLayoutIDText(itemBottomSheet.getText());
                                        break;
                                    default:
                                        // Uses the same id-to-ID rule as the analysis-by sheet: id
                                        // 0 gives ID 3 and any other id gives 15.
                                        filterGridEntity.setID(itemBottomSheet.getiD().intValue() != 0 ? 15 : 3);
                                        filterGridEntity.getData().setReportTypeID(itemBottomSheet.getiD());
                                        break;
                                }
                                displayData();
                            }
                        }

                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_statistic_by));
                // ReportStatisticType supplies the choices for every type. Only types 0 and 7 get
                // the current value marked below, so for the grid types the sheet opens with
                // nothing selected.
                List<ItemBottomSheet> list = ReportStatisticType.getListItem(getActivity());
                if (type == 7 || type == 0) {
                    for (ItemBottomSheet itemBottomSheet : list) {
                        if (itemBottomSheet.getiD().intValue() == filterEntity.getParentSaleOrder()) {
                            itemBottomSheet.setSelect(true);
                            break;
                        }
                    }
                }
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Loads the saved filter for this type from PreSettingManager and shows it. It relies on type
     * already being set, because both the cache key and the target model depend on it.
     */
    @Override
    public void initData() {
        try {
            // The cached value is read with an empty-string default. Whatever convertJsonToObject
            // returns for that input becomes the model.
            String jsonData = PreSettingManager.getInstance().getString(getKeyCache(), "");
            // Only one model is filled. Every later read must follow the same type 0 or 7 rule, or
            // it reaches the null one.
            if (type == 0 || type == 7) {
                filterEntity = MISACommon.convertJsonToObject(jsonData, ReportBodyParam.class);
            } else {
                filterGridEntity = MISACommon.convertJsonToObject(jsonData, ReportGridBodyParam.class);
            }
            // displayData runs inside the same try, so if parsing throws, the exception is
            // reported and the rows keep their layout values.
            displayData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Redraws all rows from the current model. The listeners call it after each change, so the
     * screen never needs partial updates. An exception partway through is reported and leaves the
     * later rows unchanged.
     */
    private void displayData() {
        try {
            itemTime.setContent(type == 0 || type == 7 ? ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()) : ReportTimeType.getTextDisplay(getActivity(), filterGridEntity.getData().getPeriod()));
            // Dates are stored as yyyy-MM-dd and shown as dd/MM/yyyy, so each value is parsed and
            // then formatted again.
            String fromDate = DateTimeUtils.convertDateToString(type == 0 || type == 7 ? DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate() : DateTimeUtils.getDateFromString(filterGridEntity.getData().getFromDate()).toDate(), "dd/MM/yyyy");
            itemFromDate.setContent(fromDate);
            String toDate = DateTimeUtils.convertDateToString(type == 0 || type == 7 ? DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate() : DateTimeUtils.getDateFromString(filterGridEntity.getData().getToDate()).toDate(), "dd/MM/yyyy");
            itemToDate.setContent(toDate);
            switch (type) {
                case 0:
                    itemAnalysisBy.setContent(ReportAnalysisType.getTextDisplay(getActivity(), filterEntity.getReportType()));
                    // Type 0 hides the statistic row when the report type is 1, the same rule the
                    // analysis-by callback applies when the choice is made.
                    itemStatisticBy.setVisibility(filterEntity.getReportType() == 1 ? View.GONE : View.VISIBLE);
                    itemStatisticBy.setContent(ReportStatisticType.getTextDisplay(requireContext(), filterEntity.getParentSaleOrder()));
                    break;
                case 4:
                    itemAnalysisBy.setContent(filterGridEntity.getData().getFormLayoutIDText());
                    break;
                case 7:
                    itemAnalysisBy.setContent(ReportOverviewModuleType.getTextDisplayAllOrder(getActivity(), filterEntity.getModuleType()));
                    // For type 7 the statistic row and its text appear only for module type 2. Any
                    // other module hides the row.
                    if (filterEntity.getModuleType() == 2) {
                        itemStatisticBy.setVisibility(View.VISIBLE);
                        itemStatisticBy.setContent(ReportStatisticType.getTextDisplay(requireContext(), filterEntity.getParentSaleOrder()));
                    } else {
                        itemStatisticBy.setVisibility(View.GONE);
                    }
                    break;
                // Every type other than 0, 4 and 7 shows the analysis text looked up from the grid
                // reportTypeID.
                default:
                    itemAnalysisBy.setContent(ReportAnalysisTypeGrid.getTextDisplay(getActivity(), filterGridEntity.getData().getReportTypeID()));
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Picks the PreSettingManager key for this report. Types 2, 3, 4 and 7 each have their own
     * key. Any other type, including 0, uses the sale-performance key.
     */
    private String getKeyCache() {
        try {
            switch (type) {
                case 2:
                    return EKeyCache.cacheReportRevenueByOrganization.name();
                case 3:
                    return EKeyCache.cacheReportRevenueByProduct.name();
                case 4:
                    return EKeyCache.cacheReportOpportunityByStage.name();
                case 7:
                    return EKeyCache.cacheReportOverviewNew.name();
                default:
                    return EKeyCache.cacheReportSalePerformanceNew.name();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Returns the same default key as the switch's default branch if anything in the switch
        // throws.
        return EKeyCache.cacheReportSalePerformanceNew.name();
    }

    /**
     * Builds the analysis-by choices for this type and marks the one matching the current model.
     * On an exception it returns whatever the list holds by then, which may be empty.
     */
    private List<ItemBottomSheet> getListItemAnalysisBy() {
        List<ItemBottomSheet> list = new ArrayList<>();
        try {
            switch (type) {
                case 0:
                    list = ReportAnalysisType.getListItem(getActivity());
                    for (ItemBottomSheet itemBottomSheet : list) {
                        if (itemBottomSheet.getiD().intValue() == filterEntity.getReportType()) {
                            itemBottomSheet.setSelect(true);
                            break;
                        }
                    }
                    break;
                case 4:
                    // For type 4 the choices are the cached Opportunity form layouts, each turned
                    // into an item with the layout id and name and marked unselected.
                    FormLayoutObject formLayoutObject = EModule.valueOf(EModule.Opportunity.name()).getFormLayoutCache();
                    // With no cached form layout the list stays empty and the sheet opens with no
                    // choices.
                    if (formLayoutObject != null) {
                        for (DataItem dataItem : formLayoutObject.getData().getFormLayouts()) {
                            list.add(new ItemBottomSheet(dataItem.getiD(), dataItem.getLayoutName(), false));
                        }
                    }
                    for (ItemBottomSheet itemBottomSheet : list) {
                        // The stored formLayoutID is unboxed here. If it is null this throws, the
                        // exception is reported, and the unmarked list is still returned.
                        if (itemBottomSheet.getiD().intValue() == filterGridEntity.getData().getFormLayoutID().intValue()) {
                            itemBottomSheet.setSelect(true);
                            break;
                        }
                    }
                    break;
                case 7:
                    list = ReportOverviewModuleType.getListItemAllOrder(getActivity());
                    for (ItemBottomSheet itemBottomSheet : list) {
                        if (itemBottomSheet.getiD().intValue() == filterEntity.getModuleType()) {
                            itemBottomSheet.setSelect(true);
                            break;
                        }
                    }
                    break;
                default:
                    // Types other than 0, 4 and 7 use the grid analysis list and mark the item
                    // equal to reportTypeID.
                    list = ReportAnalysisTypeGrid.getListItem(getActivity());
                    for (ItemBottomSheet itemBottomSheet : list) {
                        if (itemBottomSheet.getiD().intValue() == (type == 0 ? filterEntity.getReportType() : filterGridEntity.getData().getReportTypeID())) {
                            itemBottomSheet.setSelect(true);
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // The list is always non-null, since it starts as an empty ArrayList and each branch
        // either fills it or replaces it with a lookup result.
        return list;
    }

    /**
     * Attaches every row's handler. initView calls it first, before the title and visibility are
     * set.
     */
    private void initListener() {
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(saveListener);
            itemTime.setItemClickListener(timeListener);
            itemFromDate.setItemClickListener(fromDateListener);
            itemToDate.setItemClickListener(toDateListener);
            itemAnalysisBy.setItemClickListener(analysisByListener);
            itemStatisticBy.setItemClickListener(statisticByListener);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Blocks saving when the from date is after the to date. Equal dates pass, since only a
     * strictly later from date fails.
     */
    private boolean validateData() {
        try {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(DateTimeUtils.getDateFromString(type == 0 || type == 7 ? filterEntity.getDateData().getFromDate() : filterGridEntity.getData().getFromDate()).toDate());
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(DateTimeUtils.getDateFromString(type == 0 || type == 7 ? filterEntity.getDateData().getToDate() : filterGridEntity.getData().getToDate()).toDate());
            // The error is shown on the from-date row, and fromDateListener clears it when that
            // date changes.
            if (fromCalendar.after(toCalendar)) {
                itemFromDate.setError(getString(R.string.report_filter_date_error));
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // If either date fails to parse, the exception is reported and this still returns true, so
        // the save goes ahead.
        return true;

    }

    /**
     * Sets the title for this type and shows the statistic row for type 2 and the default types.
     * Types 0 and 7 get their statistic visibility later from displayData.
     */
    @Override
    public void initView(View view) {
        try {
            initListener();
            switch (type) {
                case 2:
                    tvReportName.setText(getString(R.string.report_revenue_by_organization));
                    // Type 2 shows the statistic row from the start. Its contents are filled by
                    // the grid branch of the statistic sheet.
                    itemStatisticBy.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvReportName.setText(getString(R.string.report_revenue_by_product));
                    break;
                case 4:
                    tvReportName.setText(getString(R.string.report_opportunity_by_stage));
                    break;
                case 7:
                    tvReportName.setText(getString(R.string.report_overview));
                    break;
                // The default title covers every type not listed, including 0, which matches the
                // sale-performance key used for those types in getKeyCache.
                default:
                    tvReportName.setText(getString(R.string.report_sale_performance));
                    itemStatisticBy.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Uses the same filter layout for every type. Which rows are visible is decided in initView
     * and displayData.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_filter;
    }

    public void setCurrentOrganization(OrganizationEntity currentOrganization) {
        this.currentOrganization = currentOrganization;
    }

    public void setListAllOrganization(ArrayList<OrganizationEntity> listAllOrganization) {
        this.listAllOrganization = listAllOrganization;
    }

    /**
     * Creates the fragment with its report type set directly on the field. Every method here
     * branches on that value, so it must be set before the view and data are initialised.
     */
    public static ReportFilterGridFragment newInstance(int type) {
        ReportFilterGridFragment fragment = new ReportFilterGridFragment();
        fragment.type = type;
        return fragment;
    }
}
