/*
 * Lets the user edit one report's filter: period, from/to dates, analysis or statistic type,
 * display count, draft sale orders, and "me" versus an organization unit. newInstance fixes the
 * report type, and the setters supply the mode flag and the organization data. initView wires the
 * listeners and picks the visible rows, and initData loads the filter as JSON from
 * PreSettingManager under a key derived from the type. Every picker mutates the shared
 * filterEntity and then calls displayData to redraw. Save either writes the organization into
 * several cached report filters or, after date validation, stores this filter, posts an EventBus
 * event and finishes the host activity.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;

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
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrganizationChooseFromReportCallBackHomeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportGridBodyParam;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class ReportFilterFragment extends BaseFragment {
    @BindView(R.id.tvReportName)
    BaseToolBarTextView tvReportName;
    @BindView(R.id.itemMode)
    CustomFilterItem itemMode;
    @BindView(R.id.itemOrganization)
    CustomFilterItem itemOrganization;
    @BindView(R.id.itemTime)
    CustomFilterItem itemTime;
    @BindView(R.id.itemFromDate)
    CustomFilterItem itemFromDate;
    @BindView(R.id.itemToDate)
    CustomFilterItem itemToDate;
    @BindView(R.id.itemAnalysisBy)
    CustomFilterItem itemAnalysisBy;
    @BindView(R.id.nestScroll)
    NestedScrollView nestScroll;
    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;
    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;
    @BindView(R.id.edt_count_display)
    CurrencyEditText edtCountDisplay;
    @BindView(R.id.itemStatisticBy)
    CustomFilterItem itemStatisticBy;
    @BindView(R.id.tv_count_display_title)
    BaseCaption1TextView tvCountDisplayTitle;
    @BindView(R.id.sc_control)
    SwitchButton scControl;
    @BindView(R.id.lnSaleOrderSwitch)
    LinearLayout lnSaleOrderSwitch;
    @BindView(R.id.rl_remove)
    LinearLayout rlRemove;
    @BindView(R.id.ln_count_display)
    LinearLayout lnCountDisplay;
    /**
     * Working copy of the filter. It is deserialized in initData, mutated by every listener and
     * serialized back on save. It stays null until initData runs, which is why the switch and
     * text-watcher callbacks check it before writing.
     */
    private ReportBodyParam filterEntity;
    /**
     * Report kind, set only through newInstance. Values 1, 2 and 5 have their own cache keys in
     * getKeyCache. Value 4 makes "analysis by" list form layouts, and value 5 enables the display
     * count and "statistic by" rows.
     */
    private int type;
    /**
     * When true, the screen only edits "me" versus an organization unit, and save copies that
     * choice into several other cached report filters instead of saving this one.
     */
    private boolean isChooseModeReport;
    /**
     * Read by displayData whenever the filter has an organization ID, and copied into the filter
     * by modeListener when the user picks the branch option.
     */
    private OrganizationEntity currentOrganization;
    /**
     * Only handed to ReportOrganizationFragment as the list to choose from.
     */
    private List<OrganizationEntity> listAllOrganization;

    /**
     * Shows exactly one of two row groups. Choose mode shows the mode and organization rows, and
     * the normal mode shows the report name, time, dates and analysis rows. isChooseModeReport
     * must therefore be set before initView calls this.
     */
    private void checkDisplayMode() {
        try {
            if (isChooseModeReport) {
                tvReportName.setVisibility(View.GONE);
                itemMode.setVisibility(View.VISIBLE);
                itemOrganization.setVisibility(View.VISIBLE);
                itemTime.setVisibility(View.GONE);
                itemFromDate.setVisibility(View.GONE);
                itemToDate.setVisibility(View.GONE);
                itemAnalysisBy.setVisibility(View.GONE);
            } else {
                tvReportName.setVisibility(View.VISIBLE);
                itemMode.setVisibility(View.GONE);
                itemOrganization.setVisibility(View.GONE);
                itemTime.setVisibility(View.VISIBLE);
                itemFromDate.setVisibility(View.VISIBLE);
                itemToDate.setVisibility(View.VISIBLE);
                itemAnalysisBy.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Redraws every filter row from filterEntity, and every change in this class ends with a call
     * here. Stored dates are strings: each is parsed, passed through a Calendar and shown as
     * dd/MM/yyyy, so a stored yyyy-MM-dd value is shown day first. Any failure part way is handed
     * to MISACommon.handleException, so later rows keep their old text.
     */
    private void displayData() {
        try {
            edtCountDisplay.setText(String.valueOf(filterEntity.getDisplayCount()));
            // A null draft flag is shown as unchecked.
            scControl.setChecked(filterEntity.getIncludedDraftSaleOrder() != null ? filterEntity.getIncludedDraftSaleOrder() : false);
            itemTime.setContent(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate());
            String date = DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy");
            itemFromDate.setContent(date);
            calendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate());
            date = DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy");
            itemToDate.setContent(date);

            // Form-layout reports (type 4) show the layout name saved with the filter, because
            // that name has no enum lookup like ReportAnalysisType.
            if (type != 4) {
                itemAnalysisBy.setContent(ReportAnalysisType.getTextDisplay(getActivity(), filterEntity.getReportType()));
            } else {
                itemAnalysisBy.setContent(filterEntity.getFormLayoutIDText());
            }
            // A null organization ID means "me" mode, so the organization row is hidden even in
            // choose mode. A non-null ID needs currentOrganization to supply the shown name.
            if (this.filterEntity.getOrganizationUnitID() == null) {
                itemMode.setContent(getString(R.string.report_organization_me));
                itemOrganization.setVisibility(View.GONE);
            } else {
                itemMode.setContent(getString(R.string.report_organization_branch));
                itemOrganization.setContent(currentOrganization.getOrganizationUnitName());
            }
            // The statistic label is filled only for type 5, the only type that makes its row
            // visible.
            if (type == 5) {
                itemStatisticBy.setContent(ReportStatisticType.getTextDisplay(requireContext(), filterEntity.getStatisticalType()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Maps the report type to the preference key its filter is cached under. For example, type 5
     * gives cacheReportExcellentStaff, while 2, 4 and any unknown value all give
     * cacheReportOpportunityByStage. The same key is used to load in initData and to store on
     * save.
     */
    private String getKeyCache() {
        try {
            switch (type) {
                case 1:
                    return EKeyCache.cacheReportSalePerformanceManager.name();
                case 2:
                    return EKeyCache.cacheReportOpportunityByStage.name();
                case 5:
                    return EKeyCache.cacheReportExcellentStaff.name();
                default:
                    return EKeyCache.cacheReportOpportunityByStage.name();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return EKeyCache.cacheReportOpportunityByStage.name();
    }

    /**
     * Builds the options for the "analysis by" sheet and marks the current one as selected,
     * returning as soon as a match is found. For types other than 4 the options come from
     * ReportAnalysisType and are matched against reportType. For type 4 they are the Opportunity
     * module's cached form layouts, matched by ID.
     */
    private List<ItemBottomSheet> getListItemAnalysisBy() {
        List<ItemBottomSheet> result = new ArrayList<>();
        try {
            if (type != 4) {
                result = ReportAnalysisType.getListItem(getActivity());
                for (ItemBottomSheet iBottomSheet : result) {
                    if (iBottomSheet.getiD() == filterEntity.getReportType()) {
                        iBottomSheet.setSelect(true);
                        return result;
                    }
                }
                return result;
            } else {
                // valueOf on the constant's own name resolves to EModule.Opportunity itself. A
                // missing form layout cache leaves the list empty, so the sheet shows no options.
                FormLayoutObject formLayoutObject = EModule.valueOf(EModule.Opportunity.name()).getFormLayoutCache();
                if (formLayoutObject != null) {
                    for (DataItem dataItem : formLayoutObject.getData().getFormLayouts()) {
                        result.add(new ItemBottomSheet(dataItem.getiD(), dataItem.getLayoutName(), false));
                    }
                }

                for (ItemBottomSheet iBottomSheet : result) {
                    // IDs are compared via intValue to compare numbers rather than Integer
                    // references. A null filter form layout ID throws here; the exception is
                    // handled and the list is returned with nothing selected.
                    if (iBottomSheet.getiD().intValue() == filterEntity.getFormLayoutID().intValue()) {
                        iBottomSheet.setSelect(true);
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Khi select item thi an ban phim
     */
    private void hindKeyBoard() {
        // Focus is cleared before hiding so the count field does not keep the cursor once the
        // keyboard closes.
        edtCountDisplay.clearFocus();
        KeyboardUtils.hideKeyBoard(getContext(), edtCountDisplay);
    }

    // reset va lay cac displaye mac dinh
    private void initDataByType() {
        // Configures the display-count field and the draft switch, and sets row visibility from
        // the type and the current reportType. It runs after displayData in initData, so the
        // floating title can test the count already loaded. It runs again after an analysis
        // change, because type 5's rows depend on reportType.
        tvCountDisplayTitle.setVisibility(edtCountDisplay.getNumericValue() != 0 ? View.VISIBLE : View.INVISIBLE);
        tvCountDisplayTitle.setTextReqired(getContext().getString(R.string.tv_count_display));
        edtCountDisplay.setHint(Html.fromHtml(getContext().getString(R.string.tv_count_display) + " <font color='red'>*</font>"));
        edtCountDisplay.setDecimalDigits(0);
        // Zero decimal digits and a maximum length of 2 limit the count to whole numbers of at
        // most two digits, for example 99.
        edtCountDisplay.setMaxLength(2);
        edtCountDisplay.setCurrency(true);
        edtCountDisplay.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The switch writes straight into the filter, so save needs no separate read of its state.
        scControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (filterEntity != null) {
                filterEntity.setIncludedDraftSaleOrder(isChecked);
            }
        });
        // Returning false lets the scroll view still handle the touch; the listener only hides the
        // keyboard as a side effect.
        nestScroll.setOnTouchListener((v, event) -> {
            hindKeyBoard();
            return false;
        });
        // The whole row toggles the switch, so taps beside the control also count.
        lnSaleOrderSwitch.setOnClickListener(v -> {
            hindKeyBoard();
            scControl.setChecked(!scControl.isChecked());
        });
        // Clearing the text goes through the text watcher below, which hides this button and the
        // title again.
        rlRemove.setOnClickListener(v -> {
            edtCountDisplay.setText("");
        });
        edtCountDisplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Length 1 means the first character was just entered: the clear button
                    // appears and the floating title animates in if hidden. Length 0 hides both.
                    // Longer text leaves visibility unchanged.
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
                    // The count is copied into the filter on every edit, and the cast drops any
                    // fraction the numeric value might carry.
                    if (filterEntity != null)
                        filterEntity.setDisplayCount((int) edtCountDisplay.getNumericValue());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
        // Type 5 shows the count row. reportType 1 hides both the statistic row and the draft
        // switch, and 2 shows both. Any other value shows only the statistic row and forces the
        // draft flag to false, so a hidden switch cannot leave draft orders included.
        if (type == 5) {
            itemStatisticBy.setVisibility(View.VISIBLE);
            lnCountDisplay.setVisibility(View.VISIBLE);
            if (filterEntity != null) {
                switch (filterEntity.getReportType()) {
                    case 1:
                        lnSaleOrderSwitch.setVisibility(View.GONE);
                        itemStatisticBy.setVisibility(View.GONE);

                        break;
                    case 2:
                        itemStatisticBy.setVisibility(View.VISIBLE);
                        lnSaleOrderSwitch.setVisibility(View.VISIBLE);
                        break;
                    default:
                        itemStatisticBy.setVisibility(View.VISIBLE);
                        lnSaleOrderSwitch.setVisibility(View.GONE);
                        filterEntity.setIncludedDraftSaleOrder(false);
                        break;
                }
            }
        } else {
            // Other report types use neither the count nor the draft switch.
            lnCountDisplay.setVisibility(View.GONE);
            lnSaleOrderSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the click handlers held in the listener fields below, one per row plus cancel and
     * save.
     */
    private void initListener() {
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(saveListener);
            itemTime.setItemClickListener(timeListener);
            itemFromDate.setItemClickListener(fromDateListener);
            itemToDate.setItemClickListener(toDateListener);
            itemAnalysisBy.setItemClickListener(analysisByListener);
            itemMode.setItemClickListener(modeListener);
            itemOrganization.setItemClickListener(organizationListener);


            itemStatisticBy.setItemClickListener(statisticByListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The type is written directly into the instance field rather than into fragment arguments.
     */
    public static ReportFilterFragment newInstance(int type) {
        ReportFilterFragment reportOverviewFragment = new ReportFilterFragment();
        reportOverviewFragment.type = type;
        return reportOverviewFragment;
    }

    /**
     * Opens a sheet of ReportStatisticType options with the current one preselected. A pick that
     * differs from the stored type, compared with equals on the boxed IDs, updates the filter and
     * redraws. The sheet is dismissed either way.
     */
    private final CustomFilterItem.ItemClickListener statisticByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet iBottomSheet, int position) {
                        if (!(filterEntity.getStatisticalType().equals(iBottomSheet.getiD()))) {
                            filterEntity.setStatisticalType(iBottomSheet.getiD());
                            displayData();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_statistic_by));
                List<ItemBottomSheet> itemBottomSheets = ReportStatisticType.getListItem(getActivity());
                for (ItemBottomSheet iBottomSheet : itemBottomSheets) {
                    if (iBottomSheet.getiD().equals(filterEntity.getStatisticalType())) {
                        iBottomSheet.setSelect(true);
                        break;
                    }
                }
                baseBottomSheet.setList(itemBottomSheets);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);

            }
        }
    };
    /**
     * Opens the "analysis by" sheet built by getListItemAnalysisBy. A different pick updates
     * reportType, or for type 4 both the form layout ID and its display text. The screen is then
     * redrawn and initDataByType runs again so type 5's rows follow the new reportType.
     */
    private final CustomFilterItem.ItemClickListener analysisByListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                hindKeyBoard();
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet iBottomSheet, int position) {
                        // For type 4 the boxed form layout IDs are compared with equals; for other
                        // types reportType is compared as a number.
                        if (type != 4 ? filterEntity.getReportType() != iBottomSheet.getiD() : !iBottomSheet.getiD().equals(filterEntity.getFormLayoutID())) {
                            if (type != 4) {
                                filterEntity.setReportType(iBottomSheet.getiD());
                            } else {
                                filterEntity.setFormLayoutID(iBottomSheet.getiD());
                                filterEntity.setFormLayoutIDText(iBottomSheet.getText());
                            }
                            displayData();
                            initDataByType();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                baseBottomSheet.setList(getListItemAnalysisBy());
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private final CustomFilterItem.ItemClickListener toDateListener = new CustomFilterItem.ItemClickListener() {
        // Acts only when the picked day differs from the stored to-date. Any real change sets the
        // period to CUSTOM, because the range no longer matches a preset such as the ones
        // timeListener offers.
        private void applyDate(Calendar myCalendar, DatePicker datePicker, int year, int month, int day) {
            if (!(myCalendar.get(Calendar.YEAR) == year
                    && myCalendar.get(Calendar.MONTH) == month
                    && myCalendar.get(Calendar.DAY_OF_MONTH) == day)) {
                myCalendar.set(year, month, day);
                // The to-date is stored as yyyy-MM-dd, like the from-date.
                filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(myCalendar.getTime(), "yyyy-MM-dd"));
                filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                displayData();
            }
        }

        @Override
        public void onClick() {
            try {
                hindKeyBoard();
                // A fresh Calendar per dialog, preset to the stored to-date, serves both as the
                // dialog's initial value and as the baseline applyDate compares against.
                final Calendar myCalendar = Calendar.getInstance(TimeZone.getDefault());
                myCalendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> applyDate(myCalendar, datePicker, year, month, day)
                        , myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private final CustomFilterItem.ItemClickListener fromDateListener = new CustomFilterItem.ItemClickListener() {
        // Same rule as the to-date picker, but for the from-date. It also clears any error
        // validateData put on this row, since the from-date is the row that check flags.
        private void applyDate(Calendar myCalendar, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (!(myCalendar.get(Calendar.YEAR) == year
                    && myCalendar.get(Calendar.MONTH) == monthOfYear
                    && myCalendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth)) {
                itemFromDate.setError(null);
                myCalendar.set(year, monthOfYear, dayOfMonth);
                filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(myCalendar.getTime(), "yyyy-MM-dd"));
                filterEntity.getDateData().setPeriod(ReportTimeType.CUSTOM);
                displayData();
            }
        }

        @Override
        public void onClick() {
            try {
                hindKeyBoard();
                // Seeded from the stored from-date, so the dialog opens on the current value and
                // an unchanged pick is ignored.
                final Calendar myCalendar = Calendar.getInstance(TimeZone.getDefault());
                myCalendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate());
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> applyDate(myCalendar, view, year, monthOfYear, dayOfMonth), myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Opens the preset period sheet with the current period marked. A different pick stores the
     * new period and replaces both dates with the range ReportTimeType.getDateRange returns, index
     * 0 as the from-date and index 1 as the to-date, both as yyyy-MM-dd. Unlike the other
     * listeners, its body has no try/catch.
     */
    private final CustomFilterItem.ItemClickListener timeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            hindKeyBoard();
            List<ItemBottomSheet> itemBottomSheets = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet iBottomSheet : itemBottomSheets) {
                if (iBottomSheet.getiD() == filterEntity.getDateData().getPeriod()) {
                    iBottomSheet.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("contact");
            baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                @Override
                public void clickBottomSheet(ItemBottomSheet iBottomSheet, int position) {
                    if (filterEntity.getDateData().getPeriod() != iBottomSheet.getiD()) {
                        filterEntity.getDateData().setPeriod(iBottomSheet.getiD());
                        Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                        filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
                        filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
                        displayData();
                    }
                    baseBottomSheet.dismiss();
                }
            });
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setTitle(getString(R.string.report_filter_time));
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        }
    };
    /**
     * Saves and closes. Type 1 first tells the home screen which organization was chosen, or null
     * for "me". Choose mode then rewrites the organization in several cached filters; other modes
     * save this filter only if it is valid. The second block decides whether the activity closes.
     */
    private final View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                hindKeyBoard();
                OnReportFilterDone obj = null;
                if (type == 1) {
                    EventBus.getDefault().post(new OrganizationChooseFromReportCallBackHomeEvent(filterEntity.getOrganizationUnitID() != null ? currentOrganization : null, true));
                }
                if (isChooseModeReport) {
                    PreSettingManager preSettingManager = PreSettingManager.getInstance();
                    // Each cached filter is read with an empty default, changed and written back
                    // under the same key. The keys are sale performance manager, opportunity by
                    // stage, new sale performance, revenue by organization and revenue by product.
                    ReportBodyParam reportBodyParam = MISACommon.convertJsonToObject(preSettingManager.getString(EKeyCache.cacheReportSalePerformanceManager.name(), ""), ReportBodyParam.class);
                    reportBodyParam.setOrganizationUnitID(filterEntity.getOrganizationUnitID());
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(reportBodyParam));

                    ReportGridBodyParam obtunnity = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(EKeyCache.cacheReportOpportunityByStage.name(), ""), ReportGridBodyParam.class);
                    obtunnity.getData().setOrganizationUnitID(filterEntity.getOrganizationUnitID());
                    // The opportunity grid's analysis type follows the mode: "2" when an
                    // organization is chosen and "1" for "me".
                    if (filterEntity.getOrganizationUnitID() != null)
                        obtunnity.getData().setAnalysisType("2");
                    else
                        obtunnity.getData().setAnalysisType("1");
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportOpportunityByStage.name(), MISACommon.convertObjectToJsonString(obtunnity));

                    ReportBodyParam reportBodyParamNew = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(EKeyCache.cacheReportSalePerformanceNew.name(), ""), ReportBodyParam.class);
                    reportBodyParamNew.setOrganizationUnitID(filterEntity.getOrganizationUnitID());
                    // The new sale performance filter takes the same 2-or-1 rule, stored as an
                    // int.
                    if (filterEntity.getOrganizationUnitID() != null)
                        reportBodyParamNew.setAnalysisType(Integer.parseInt("2"));
                    else
                        reportBodyParamNew.setAnalysisType(Integer.parseInt("1"));
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceNew.name(), MISACommon.convertObjectToJsonString(reportBodyParamNew));

                    ReportFilterEntity entity = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(EKeyCache.cacheReportRevenueByOrganization.name(), ""), ReportFilterEntity.class);
                    if (entity != null)
                        entity.setOrganizationUnitID(filterEntity.getOrganizationUnitID());
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByOrganization.name(), MISACommon.convertObjectToJsonString(entity));

                    ReportFilterEntity productEntity = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(EKeyCache.cacheReportRevenueByProduct.name(), ""), ReportFilterEntity.class);
                    productEntity.setOrganizationUnitID(filterEntity.getOrganizationUnitID());
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByProduct.name(), MISACommon.convertObjectToJsonString(productEntity));

                    // Listeners receive null for "me", or the chosen organization entity.
                    if (filterEntity.getOrganizationUnitID() == null)
                        EventBus.getDefault().post(new OnReportOrganizationDone(null));
                    else
                        EventBus.getDefault().post(new OnReportOrganizationDone(currentOrganization));
                } else {
                    // Outside choose mode the filter is saved under the type's key only when the
                    // dates are valid (and, for type 5, the display count is nonzero), and only
                    // then is an OnReportFilterDone prepared.
                    if (validateData() && (type != 5 || edtCountDisplay.getNumericValue() != 0)) {
                        PreSettingManager.getInstance().setString(getKeyCache(), MISACommon.convertObjectToJsonString(filterEntity));
                        obj = new OnReportFilterDone(type);
                    }
                }

                // Repeats validation to decide on closing. For example, a from-date after the
                // to-date keeps the screen open with an error on the from row. Type 5 with a zero
                // count shows a toast and stays open. In choose mode obj is always null, so a
                // valid save only finishes the activity.
                if (validateData()) {
                    if (type == 5) {
                        if (edtCountDisplay.getNumericValue() != 0) {
                            if (obj != null) {
                                EventBus.getDefault().post(obj);
                            }
                            getActivity().finish();
                        } else {
                            ToastUtils.showToastTop(getContext().getString(R.string.number_display_error));
                        }
                    } else {
                        if (obj != null) {
                            EventBus.getDefault().post(obj);
                        }
                        getActivity().finish();
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Closes without writing anything, so edits made to filterEntity are dropped.
     */
    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                hindKeyBoard();
                getActivity().finish();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Loads the cached filter for this type, using an empty default when nothing is stored, then
     * redraws. displayData fills the count field before initDataByType registers the text watcher,
     * so loading the initial value does not go through the watcher.
     */
    @Override
    public void initData() {
        try {
            filterEntity = MISACommon.convertJsonToObject(PreSettingManager.getInstance().getString(getKeyCache(), ""), ReportBodyParam.class);
            displayData();
            initDataByType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_filter;
    }

    @Override
    public void initView(View view) {
        try {
            initListener();
            checkDisplayMode();

            tvReportName.setTextSize(15);
            switch (type) {
                case 1:
                    tvReportName.setText(getString(R.string.report_sale_performance_manager));
                    break;
                case 5:
                    tvReportName.setText(getString(R.string.report_exellent_staff));
                    break;
                default:
                    tvReportName.setText(getString(R.string.report_opportunity_by_stage));
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Offers "me" (ID 0) and "branch" (ID 1). Picking 0 clears the organization ID and hides the
     * organization row. Picking 1 takes the ID of currentOrganization, and displayData runs
     * afterwards even if that step failed.
     */
    private final CustomFilterItem.ItemClickListener modeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                hindKeyBoard();
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet iBottomSheet, int position) {
                        try {
                            if (iBottomSheet.getiD() == 0) {
                                filterEntity.setOrganizationUnitID(null);
                                itemOrganization.setVisibility(View.GONE);
                            } else {
                                filterEntity.setOrganizationUnitID(currentOrganization.getID());
                                itemOrganization.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        displayData();
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_data_type));
                List<ItemBottomSheet> list = new ArrayList<>();
                // The selected flag is set both in the constructors and in the if/else below; both
                // use the same null test, so the same item ends up selected.
                list.add(new ItemBottomSheet(0, getString(R.string.report_organization_me), filterEntity.getOrganizationUnitID() == null));
                list.add(new ItemBottomSheet(1, getString(R.string.report_organization_branch), filterEntity.getOrganizationUnitID() != null));
                if (filterEntity.getOrganizationUnitID() != null) {
                    list.get(1).setSelect(true);
                } else
                    list.get(0).setSelect(true);
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }
    };

    /**
     * Opens the organization picker with the full list and the current choice. It is shown only
     * when the host is a ReportFilterActivity, through that activity's addFragment. On a choice,
     * both the filter's ID and currentOrganization are updated so displayData can show the new
     * unit's name.
     */
    private final CustomFilterItem.ItemClickListener organizationListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                hindKeyBoard();
                ReportOrganizationFragment reportOrganizationFragment = ReportOrganizationFragment.newInstance(listAllOrganization, currentOrganization);
                reportOrganizationFragment.setListener(new ReportOrganizationFragment.OrganizationListener() {
                    @Override
                    public void onChoose(OrganizationEntity organizationEntity) {
                        filterEntity.setOrganizationUnitID(organizationEntity.getID());
                        currentOrganization = organizationEntity;
                        displayData();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                if (getActivity() instanceof ReportFilterActivity) {
                    ((ReportFilterActivity) getActivity()).addFragment(reportOrganizationFragment);
                }
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }
    };

    /**
     * Supplies the organization that displayData shows and that modeListener and save use; it
     * needs to be set before any of those run with an organization ID present.
     */
    public void setCurrentOrganization(OrganizationEntity currentOrganization) {
        this.currentOrganization = currentOrganization;
    }

    public void setListAllOrganization(List<OrganizationEntity> listAllOrganization) {
        this.listAllOrganization = listAllOrganization;
    }

    /**
     * Sets the mode read by checkDisplayMode and saveListener; it needs to be called before
     * initView to change which rows are shown.
     */
    public void setChooseModeReport(boolean chooseModeReport) {
        isChooseModeReport = chooseModeReport;
    }

    /**
     * Validate data truoc khi thuc hien su kien
     */
    private boolean validateData() {
        // Fails only when the from-date falls after the to-date; equal dates pass. On failure it
        // sets an error on the from-date row, which fromDateListener clears on the next change. If
        // parsing throws, the exception is handled and the data counts as valid.
        try {
            Calendar calendarFrom = Calendar.getInstance();
            calendarFrom.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate());
            Calendar calendarTo = Calendar.getInstance();
            calendarTo.setTime(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate());
            if (calendarFrom.after(calendarTo)) {
                itemFromDate.setError(getString(R.string.report_filter_date_error));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }
}
