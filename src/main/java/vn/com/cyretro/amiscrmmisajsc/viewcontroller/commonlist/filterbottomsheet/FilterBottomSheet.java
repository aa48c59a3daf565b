/*
 * Presents the filter fields cached for one module as a list in a bottom sheet, lets the user set
 * a condition on each field, and saves the result. The settings object is read from CacheSetting,
 * with the module's default as a fallback. Tapping a row opens a chooser sheet picked by the
 * field's type. That chooser writes the result back into the row's ValueFilterObject and refreshes
 * just that row. FilterPresenter carries out the API calls and answers through the
 * IFilterContact.View callbacks below. Apply writes the whole settings object back to the cache
 * and then calls IFilterSelect.onFilter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumChoose;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDate;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumNumber;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackFieldSetting;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickDisplaySetting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldChoose;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ValueFilterObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.DisplayFieldFilterAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumDateAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumNumberAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumYesNoAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.ModuleDisplayFieldFragment;

/**
 * A bottom-sheet dialog that also serves as the presenter's view. The module type string is shared
 * by every call here: it is the suffix of each cache key and the name used to look up the EModule
 * constant.
 */
public class FilterBottomSheet extends BottomSheetDialogFragment implements IFilterContact.View {
    /**
     * Used only in callBackFilter, to push the field-selection screen onto the host's navigation
     * stack.
     */
    private BaseFragment.FragmentNavigation fragmentNavigation;
    /**
     * Called after the edited settings have been written to the cache, so the host can reload its
     * data with the new filter.
     */
    private IFilterSelect iFilterSelect;
    /**
     * Module identifier. EModule.valueOf needs it to match a constant name, and it is appended to
     * every cache key used here.
     */
    private String mTypeModule;
    /**
     * Two-value entry sheet for range operators. It is held in a field so its own callbacks can
     * dismiss it.
     */
    private TypingForNumberTypeBottomSheet bottomSheetForNumber;
    /**
     * Single-value entry sheet. It is shared by the number comparisons, the "x days" date
     * operators and the free-text fallback. Only one of these is open at a time, so each one
     * overwrites this reference.
     */
    private TypingNumberTypeBottomSheet bottomSheetTypeNumber;
    /**
     * Handed in by the host and shared with the presenter and the child sheets. This sheet never
     * disposes it.
     */
    private CompositeDisposable mCompositeDisposable;
    private FilterBottomSheetBinding binding;
    private SelectUserBottomSheet selectUserBottomSheet;
    private SelectYesNoBottomSheet bottomYesNoSheet;
    private SelectNumberTypeBottomSheet bottomSheetNumber;
    private BottomSheetSelectOrganizationModule bottomSheetSelectOrganizationModule;
    private SelectFieldBottomSheet selectFieldBottomSheet;
    /**
     * Built lazily in initData and kept across view recreation, so it is not built a second time.
     */
    private FilterPresenter mPresenter;
    /**
     * Holds the filter fields and their current condition values. Every chooser edits its items in
     * place, and Apply or cacheSetting serialises it whole.
     */
    private ParamSettingObject mParamSettingObject;
    /**
     * Row adapter over mParamSettingObject's filter fields. It stays null when there are no filter
     * fields, so the reset and row code only use it inside the non-empty branch.
     */
    private DisplayFieldFilterAdapter displayFieldAdapter;
    /**
     * Limit handed to the field-selection screen opened by callBackFilter.
     */
    private int maxFilter = 5;
    private SelectDateTypeBottomSheet bottomSheetDate;
    private CalendarPickerViewBottomSheet materialCalendarViewBottomSheet;
    /**
     * Argument key under which the module type is kept, so it survives fragment recreation.
     */
    private static final String ARG_TYPE_MODULE = "ARG_TYPE_MODULE";

    /**
     * Factory that sets the navigation, callback, module type and disposable straight into fields.
     * Only the module type also goes into the arguments bundle, so onCreate can restore only that
     * one value.
     */
    public static FilterBottomSheet newInstance(BaseFragment.FragmentNavigation fragmentNavigation, String typeScreen,CompositeDisposable compositeDisposable, IFilterSelect iFilterSelect) {
        FilterBottomSheet fragment = new FilterBottomSheet();
        fragment.fragmentNavigation=fragmentNavigation;
        fragment.iFilterSelect=iFilterSelect;
        fragment.mTypeModule=typeScreen;
        fragment.mCompositeDisposable=compositeDisposable;
        // The bundle copy is what onCreate reads back when the fragment is rebuilt from saved
        // state and mTypeModule is null again.
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_MODULE, typeScreen);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the module type only when the factory did not set it, so a value passed through
        // newInstance takes precedence.
        if (mTypeModule == null && getArguments() != null) {
            mTypeModule = getArguments().getString(ARG_TYPE_MODULE);
        }
        // Applies the app's bottom-sheet theme. This must happen in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is bound and initData runs every time the view is created, so listeners and
        // visibility are set up again on each recreation.
        View view = inflater.inflate(R.layout.filter_bottom_sheet, container, false);
        binding= FilterBottomSheetBinding.bind(view);
        initData();
        return view;
    }
    /**
     *
     * init Data
     *
     */
    private void initData() {
        //region init data
        if(mPresenter==null){
            // The presenter gets this sheet as its view, so results come back through
            // onSuccessGetUserList, onSuccessDataSort and the other overrides below.
            mPresenter=new FilterPresenter(this, mCompositeDisposable, getContext(),mTypeModule);
        }
        // Reads the module's saved settings JSON. If nothing is stored under the key, Gson yields
        // null and the module's built-in defaults are used instead.
        mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + mTypeModule, ""), ParamSettingObject.class);
        if (mParamSettingObject == null){
            mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        }
        //endregion init data
        //region init UI
        if (mParamSettingObject.getFilterField() != null && mParamSettingObject.getFilterField().size() > 0) {
            // Filter fields exist, so the list is shown with Apply and Reset, and Setting is
            // hidden. The else branch below does the opposite.
            displayFieldAdapter = new DisplayFieldFilterAdapter(getContext(), mParamSettingObject.getFilterField(),mTypeModule);
            // Each row tap goes to one of seven cases: user, select, number, date, yes/no choice,
            // organization, or a free-typed value. Each case opens a sheet whose callbacks write
            // into item.getValueFilterObject() and then call notifyItemChanged(position), so only
            // the tapped row redraws.
            displayFieldAdapter.setItemBaseClickListener(new ItemClickDisplaySetting() {
                @Override
                public void onClickItem(ItemFieldObject item,int position) {
                    // Any exception from building or showing a sheet is caught below and passed to
                    // MISACommon.handleException, so a bad row leaves the filter sheet open.
                    try {
                        if(item.isTypeUser()){
                            // User lists come from the server. The chooser sheet is opened later,
                            // in onSuccessGetUserList, and only if the call returns users. The
                            // empty code and search text ask for the unfiltered first page.
                            callGetUserListAPI("", 0, "",item,position);
                        }else if(item.isTypeSelect()){
                            // The select chooser gets the item itself, which carries the current
                            // value. The selected choices come back as FieldChoose entries.
                            selectFieldBottomSheet=SelectFieldBottomSheet.newInstance(mTypeModule,item, mCompositeDisposable, new SelectFieldBottomSheet.IChooseListListener() {
                                @Override
                                public void onChooseDone(List<FieldChoose> listIdSelectChoose) {
                                    // Example: choices A, B and C with ids 4, 7 and 9 give display
                                    // "A+2", value "4,7,9" and valueText "A,B,C". With a single
                                    // choice the display is just its text.
                                    if(listIdSelectChoose.size()>0){
                                        if(listIdSelectChoose.size()==1){
                                            item.getValueFilterObject().setValueDisplay(listIdSelectChoose.get(0).getText());
                                        }else {
                                            item.getValueFilterObject().setValueDisplay(listIdSelectChoose.get(0).getText() + "+" + (listIdSelectChoose.size() - 1));
                                        }
                                        // value and valueText are built with a trailing comma
                                        // after each entry. The substring calls below drop the
                                        // final comma.
                                        StringBuilder value= new StringBuilder();
                                        StringBuilder valueText= new StringBuilder();

                                        for (FieldChoose choose:listIdSelectChoose) {
                                            value.append(choose.getId()).append(",");
                                            valueText.append(choose.getText()).append(",");
                                        }
                                        if(value.length()>0){
                                            item.getValueFilterObject().setValue(value.substring(0,value.length()-1));
                                        }
                                        if(valueText.length()>0){
                                            item.getValueFilterObject().setValueText(valueText.substring(0,valueText.length()-1));
                                        }
                                        displayFieldAdapter.notifyItemChanged(position);
                                    }else {
                                        // Confirming with nothing picked clears the condition, the
                                        // same as Reset.
                                        item.setValueFilterObject(new ValueFilterObject());
                                        displayFieldAdapter.notifyItemChanged(position);
                                    }
                                }

                                @Override
                                public void onReset() {
                                    item.setValueFilterObject(new ValueFilterObject());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    // Reset also closes the chooser. A confirmed choice leaves
                                    // closing to the chooser itself.
                                    selectFieldBottomSheet.dismiss();
                                }
                            });
                            // getActivity() must be non-null here, so the row must be tapped while
                            // the sheet is attached.
                            selectFieldBottomSheet.show(getActivity().getSupportFragmentManager(), selectFieldBottomSheet.getTag());
                        }
                        else if(item.isTypeNumber()){
                            // Enum constants are single shared instances, so their choose flags
                            // would carry over from earlier uses. Each one is rewritten here, and
                            // only the operator whose type equals the stored value gets marked.
                            List<EnumNumber> datas = Arrays.asList(EnumNumber.values());
                            for (EnumNumber enumNumber:datas) {
                                if (!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue()) && String.valueOf(enumNumber.getType()).equals(item.getValueFilterObject().getValue())) {
                                    enumNumber.setChoose(true);
                                }else {
                                    enumNumber.setChoose(false);
                                }
                            }
                            // For number fields the stored value is the chosen operator's type, as
                            // a string. Operands are kept in value1/value2 for ranges and in
                            // valueText for single comparisons.
                            bottomSheetNumber = SelectNumberTypeBottomSheet.newInstance(item.getAlias(),datas, new FieldSelectEnumNumberAdapter.IClickItem() {
                                @Override
                                public void onClickItem(EnumNumber itemData, int typeItemClick) {
                                    // Range operators need two bounds. Earlier bounds are filled
                                    // in only if the same operator was already stored, so
                                    // switching between InRange and OutRange starts with empty
                                    // inputs.
                                    if (itemData.getType() == EnumNumber.InRange.getType()||itemData.getType() == EnumNumber.OutRange.getType()) {
                                        String valueFrom="";
                                        String valueTo="";
                                        if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())&&item.getValueFilterObject().getValue().equals(String.valueOf(itemData.getType()))){
                                            valueFrom=item.getValueFilterObject().getValue1().toString();
                                            valueTo=item.getValueFilterObject().getValue2().toString();
                                        }
                                        // The operator label is passed as the entry sheet's title.
                                        bottomSheetForNumber=TypingForNumberTypeBottomSheet.newInstance(itemData.getValue(), valueFrom, valueTo, new TypingForNumberTypeBottomSheet.IClickDone() {
                                            @Override
                                            public void clickDone(String valueFrom, String valueTo) {
                                                // Example: InRange with 10 and 20 shows "10 - 20".
                                                // OutRange shows the operator label, a line break,
                                                // then "10 - 20".
                                                item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                                item.getValueFilterObject().setValue1(valueFrom);
                                                item.getValueFilterObject().setValue2(valueTo);
                                                if (itemData.getType() == EnumNumber.InRange.getType()) {
                                                    item.getValueFilterObject().setValueDisplay(valueFrom+" - "+valueTo);
                                                }else if (itemData.getType() == EnumNumber.OutRange.getType()) {
                                                    item.getValueFilterObject().setValueDisplay(itemData.getValue()+"\n"+valueFrom+" - "+valueTo);
                                                }
                                                displayFieldAdapter.notifyItemChanged(position);
                                                // Both the entry sheet and the operator list are
                                                // closed, so the user goes straight back to the
                                                // filter list.
                                                bottomSheetForNumber.dismiss();
                                                bottomSheetNumber.dismiss();
                                            }

                                            @Override
                                            public void onReset() {
                                                item.setValueFilterObject(new ValueFilterObject());
                                                displayFieldAdapter.notifyItemChanged(position);
                                                bottomSheetForNumber.dismiss();
                                                bottomSheetNumber.dismiss();
                                            }
                                        });
                                        bottomSheetForNumber.show(getActivity().getSupportFragmentManager(), bottomSheetForNumber.getTag());
                                        // The return skips the fallthrough code at the end of this
                                        // method, which would otherwise overwrite the display with
                                        // the bare operator label.
                                        return;
                                    }else if (itemData.getType() == EnumNumber.Equal.getType()||itemData.getType() == EnumNumber.NotEqual.getType()||itemData.getType() == EnumNumber.LessThan.getType()||itemData.getType() == EnumNumber.LessEqual.getType()
                                            ||itemData.getType() == EnumNumber.GreatThan.getType()||itemData.getType() == EnumNumber.GreatTOrEqual.getType()) {
                                        // The six comparison operators take one operand. It is
                                        // prefilled from valueText when the stored operator
                                        // matches.
                                        String value="";
                                        if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())&&item.getValueFilterObject().getValue().equals(String.valueOf(itemData.getType()))){
                                            value=item.getValueFilterObject().getValueText();
                                        }
                                        // The first two flags are both false here. The date "x
                                        // days" path passes false, true and the free-text fallback
                                        // passes true, true. Their meaning belongs to the entry
                                        // sheet.
                                        bottomSheetTypeNumber=TypingNumberTypeBottomSheet.newInstance(false, false, value, itemData.getValue(), new TypingNumberTypeBottomSheet.IClickDone() {
                                            @Override
                                            public void clickDone(Object value) {
                                                item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                                // Example: an operator label followed by a space and
                                                // the typed 100 gives that label and " 100" as the
                                                // row display.
                                                item.getValueFilterObject().setValueDisplay(itemData.getValue()+" "+value);
                                                item.getValueFilterObject().setValueText(String.valueOf(value));
                                                displayFieldAdapter.notifyItemChanged(position);
                                                bottomSheetTypeNumber.dismiss();
                                                bottomSheetNumber.dismiss();
                                            }

                                            @Override
                                            public void onReset() {
                                                item.setValueFilterObject(new ValueFilterObject());
                                                displayFieldAdapter.notifyItemChanged(position);
                                                bottomSheetTypeNumber.dismiss();
                                                bottomSheetNumber.dismiss();
                                            }
                                        });
                                        bottomSheetTypeNumber.show(getActivity().getSupportFragmentManager(), bottomSheetTypeNumber.getTag());
                                        return;
                                    }
                                    // Any other number operator takes no operand. Only its type
                                    // and label are stored, and the list sheet closes.
                                    item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                    item.getValueFilterObject().setValueDisplay(itemData.getValue());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomSheetNumber.dismiss();
                                }

                                @Override
                                public void onReset() {
                                    // Clears the field's whole condition object, not just the
                                    // operator.
                                    item.setValueFilterObject(new ValueFilterObject());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomSheetNumber.dismiss();
                                }
                            });
                            bottomSheetNumber.show(getActivity().getSupportFragmentManager(), bottomSheetNumber.getTag());
                        }
                        else if(item.isTypeDateTime()){
                            try {
                                // The same reset-then-mark step as for numbers. The EnumDate
                                // constants are shared, so every one of them is rewritten.
                                List<EnumDate> datas = Arrays.asList(EnumDate.values());
                                for (EnumDate dateType:datas) {
                                    if (!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue()) && String.valueOf(dateType.getType()).equals(item.getValueFilterObject().getValue())) {
                                        dateType.setChoose(true);
                                    }else {
                                        dateType.setChoose(false);
                                    }
                                }
                                // For date fields the stored value is also the operator type.
                                // Bounds are strings in "dd/MM/yyyy", in value1/value2.
                                bottomSheetDate = SelectDateTypeBottomSheet.newInstance(item.getAlias(),datas, new FieldSelectEnumDateAdapter.IClickItem() {
                                    @Override
                                    public void onClickItem(EnumDate itemData, int typeItemClick) {
                                        // Range operators open the calendar in range mode (first
                                        // argument true). Both ends start at today unless this
                                        // operator was already stored and its saved strings parse.
                                        if(itemData.getType() == EnumDate.InRange.getType() || itemData.getType() == EnumDate.InRangeEveryYear.getType()){
                                            try {
                                                Calendar valueFrom=Calendar.getInstance();
                                                Calendar valueTo=Calendar.getInstance();
                                                // A bound string that fails to parse returns null
                                                // and leaves that end at today. Any exception from
                                                // the calendar setup is caught just below.
                                                if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())&&item.getValueFilterObject().getValue().equals(String.valueOf(itemData.getType()))){
                                                    if(item.getValueFilterObject().getValue1()!=null){
                                                        Date date = DateTimeUtils.getDateFromString(String.valueOf(item.getValueFilterObject().getValue1()), "dd/MM/yyyy");
                                                        if(date!=null){
                                                            valueFrom.setTime(date);
                                                        }
                                                    }
                                                    if(item.getValueFilterObject().getValue2()!=null){
                                                        Date date = DateTimeUtils.getDateFromString(String.valueOf(item.getValueFilterObject().getValue2()), "dd/MM/yyyy");
                                                        if(date!=null){
                                                            valueTo.setTime(date);
                                                        }
                                                    }
                                                }
                                                // The year passed in is taken from the start date,
                                                // whether that date came from storage or is today.
                                                materialCalendarViewBottomSheet=CalendarPickerViewBottomSheet.newInstance(true, valueFrom.getTime(), valueTo.getTime(), valueFrom.get(Calendar.YEAR),itemData.getValue(), new CalendarPickerViewBottomSheet.IClickDone() {
                                                    @Override
                                                    public void clickDone(List<Date> dates) {
                                                        // The operator type is stored and both sheets close
                                                        // before the date count is checked. So if the picker
                                                        // returns anything other than two dates, the row
                                                        // keeps its old display and bounds under the new
                                                        // operator.
                                                        item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                                        materialCalendarViewBottomSheet.dismiss();
                                                        bottomSheetDate.dismiss();
                                                        // Only a complete pair updates the row: display and
                                                        // valueText both become "from - to", with each end
                                                        // in dd/MM/yyyy.
                                                        if(dates.size()==2){
                                                            String valueFrom = DateTimeUtils.convertDateToString(dates.get(0), "dd/MM/yyyy");
                                                            String valueTo = DateTimeUtils.convertDateToString(dates.get(1), "dd/MM/yyyy");
                                                            item.getValueFilterObject().setValueDisplay(valueFrom+" - "+valueTo);
                                                            item.getValueFilterObject().setValueText(valueFrom+" - "+valueTo);
                                                            item.getValueFilterObject().setValue1(valueFrom);
                                                            item.getValueFilterObject().setValue2(valueTo);
                                                            displayFieldAdapter.notifyItemChanged(position);
                                                        }
                                                    }
                                                });

                                                // The calendar sheet offers only a done callback and
                                                // cannot be cancelled, so it closes only through
                                                // clickDone.
                                                materialCalendarViewBottomSheet.setCancelable(false);
                                                materialCalendarViewBottomSheet.show(getActivity().getSupportFragmentManager(), materialCalendarViewBottomSheet.getTag());
                                            }catch (Exception e){
                                                MISACommon.handleException(e);
                                            }
                                            return;
                                        }else if(itemData.getType() == EnumDate.Is.getType()||itemData.getType() == EnumDate.BeforeDay.getType()||itemData.getType() == EnumDate.AfterDay.getType()){
                                            try {
                                                // Single-date operators (Is, BeforeDay, AfterDay)
                                                // reuse the range prefill. Only the start end
                                                // matters here.
                                                Calendar valueFrom=Calendar.getInstance();
                                                Calendar valueTo=Calendar.getInstance();
                                                if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())&&item.getValueFilterObject().getValue().equals(String.valueOf(itemData.getType()))){
                                                    if(item.getValueFilterObject().getValue1()!=null){
                                                        Date date = DateTimeUtils.getDateFromString(String.valueOf(item.getValueFilterObject().getValue1()), "dd/MM/yyyy");
                                                        if(date!=null){
                                                            valueFrom.setTime(date);
                                                        }
                                                    }
                                                    if(item.getValueFilterObject().getValue2()!=null){
                                                        Date date = DateTimeUtils.getDateFromString(String.valueOf(item.getValueFilterObject().getValue2()), "dd/MM/yyyy");
                                                        if(date!=null){
                                                            valueTo.setTime(date);
                                                        }
                                                    }
                                                }
                                                // Single mode (first argument false). The chosen day
                                                // is written to value1, and value2 is left as it
                                                // was.
                                                materialCalendarViewBottomSheet=CalendarPickerViewBottomSheet.newInstance(false, valueFrom.getTime(), valueTo.getTime(), valueFrom.get(Calendar.YEAR),itemData.getValue(), new CalendarPickerViewBottomSheet.IClickDone() {
                                                    @Override
                                                    public void clickDone(List<Date> dates) {
                                                        item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                                        materialCalendarViewBottomSheet.dismiss();
                                                        bottomSheetDate.dismiss();
                                                        // This reads dates.get(0) with no size check, so the
                                                        // picker must return at least one date in single
                                                        // mode.
                                                        String value = DateTimeUtils.convertDateToString(dates.get(0), "dd/MM/yyyy");
                                                        item.getValueFilterObject().setValueDisplay(value);
                                                        item.getValueFilterObject().setValueText(value);
                                                        item.getValueFilterObject().setValue1(value);
                                                        displayFieldAdapter.notifyItemChanged(position);
                                                    }
                                                });
                                                materialCalendarViewBottomSheet.setCancelable(false);
                                                materialCalendarViewBottomSheet.show(getActivity().getSupportFragmentManager(), materialCalendarViewBottomSheet.getTag());
                                            }catch (Exception e){
                                                MISACommon.handleException(e);
                                            }
                                            return;
                                        }else if(itemData.getType() == EnumDate.BeforeXDay.getType()||itemData.getType() == EnumDate.InBeforeXDay.getType()||itemData.getType() == EnumDate.ForXDay.getType()||
                                                itemData.getType() == EnumDate.ForXDayNext.getType()||itemData.getType() == EnumDate.AfterXDayNext.getType()||itemData.getType() == EnumDate.InAfterXDayNext.getType()){
                                            // Relative operators take a day count. It is typed
                                            // into the number sheet and prefilled from valueText
                                            // if the same operator was stored.
                                            String value="";
                                            if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())&&item.getValueFilterObject().getValue().equals(String.valueOf(itemData.getType()))){
                                                value=item.getValueFilterObject().getValueText();
                                            }
                                            bottomSheetTypeNumber=TypingNumberTypeBottomSheet.newInstance(false, true, value, itemData.getValue(), new TypingNumberTypeBottomSheet.IClickDone() {
                                                @Override
                                                public void clickDone(Object value) {
                                                    item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                                    // The operator label holds a "(x)" placeholder,
                                                    // which is replaced by the typed count. A label with
                                                    // "(x)" and a count of 7 shows "7" in that spot.
                                                    item.getValueFilterObject().setValueDisplay(itemData.getValue().replace("(x)", String.valueOf(value)));
                                                    item.getValueFilterObject().setValueText(String.valueOf(value));
                                                    displayFieldAdapter.notifyItemChanged(position);
                                                    bottomSheetTypeNumber.dismiss();
                                                    bottomSheetDate.dismiss();
                                                }

                                                @Override
                                                public void onReset() {
                                                    item.setValueFilterObject(new ValueFilterObject());
                                                    displayFieldAdapter.notifyItemChanged(position);
                                                    bottomSheetTypeNumber.dismiss();
                                                    bottomSheetDate.dismiss();
                                                }
                                            });
                                            bottomSheetTypeNumber.show(getActivity().getSupportFragmentManager(), bottomSheetTypeNumber.getTag());
                                            return;
                                        }
                                        // Date operators with no operand store just the type and
                                        // label, then close the list.
                                        item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                        item.getValueFilterObject().setValueDisplay(itemData.getValue());
                                        displayFieldAdapter.notifyItemChanged(position);
                                        bottomSheetDate.dismiss();

                                    }

                                    @Override
                                    public void onReset() {
                                        item.setValueFilterObject(new ValueFilterObject());
                                        displayFieldAdapter.notifyItemChanged(position);
                                        bottomSheetDate.dismiss();
                                    }
                                });
                                bottomSheetDate.show(getActivity().getSupportFragmentManager(), bottomSheetDate.getTag());
                            }catch (Exception e){
                                MISACommon.handleException(e);
                            }
                        }
                        else if(item.isTypeChoose()){
                            // Yes/no fields follow the same shared-constant reset and marking as
                            // numbers and dates.
                            List<EnumChoose> datas = Arrays.asList(EnumChoose.values());
                            for (EnumChoose enumChoose:datas) {
                                if (!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue()) && String.valueOf(enumChoose.getType()).equals(item.getValueFilterObject().getValue())) {
                                    enumChoose.setChoose(true);
                                }else {
                                    enumChoose.setChoose(false);
                                }
                            }
                            bottomYesNoSheet = SelectYesNoBottomSheet.newInstance(item.getAlias(),datas, new FieldSelectEnumYesNoAdapter.IClickItem() {
                                @Override
                                public void onClickItem(EnumChoose itemData, int typeItemClick) {
                                    // A choice operator is final at once: its type and label are
                                    // stored with no second sheet.
                                    item.getValueFilterObject().setValue(String.valueOf(itemData.getType()));
                                    item.getValueFilterObject().setValueDisplay(itemData.getValue());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomYesNoSheet.dismiss();

                                }

                                @Override
                                public void onReset() {
                                    item.setValueFilterObject(new ValueFilterObject());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomYesNoSheet.dismiss();
                                }
                            });
                            bottomYesNoSheet.show(getActivity().getSupportFragmentManager(), bottomYesNoSheet.getTag());
                        }
                        else if(item.isTypeOrganization()){
                            // The picker is prefilled from the stored organization. The stored
                            // value must be an integer id, or parseInt throws and the outer catch
                            // reports it without opening the picker.
                            OrganizationEntity organizationEntity=new OrganizationEntity();
                            if(!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())){
                                organizationEntity.setID(Integer.parseInt(item.getValueFilterObject().getValue()));
                                organizationEntity.setOrganizationUnitName(item.getValueFilterObject().getValueDisplay());
                            }
                            // Unlike the other choosers this one is built with its constructor,
                            // and it has no reset callback.
                            bottomSheetSelectOrganizationModule=new BottomSheetSelectOrganizationModule(organizationEntity, new BottomSheetSelectOrganizationModule.IOrganizationSelect() {
                                @Override
                                public void iSelectOrganization(OrganizationEntity organizationEntity) {
                                    // The id is stored as the value and the unit name as the
                                    // display, which is what the prefill above reads back next
                                    // time.
                                    item.getValueFilterObject().setValue(String.valueOf(organizationEntity.getID()));
                                    item.getValueFilterObject().setValueDisplay(organizationEntity.getOrganizationUnitName());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomSheetSelectOrganizationModule.dismiss();
                                }
                            });
                            bottomSheetSelectOrganizationModule.show(getActivity().getSupportFragmentManager(), bottomSheetSelectOrganizationModule.getTag());
                        }
                        else {
                            // Fallback for every other field type: a free-typed entry with the
                            // field alias as title and an empty starting value.
                            bottomSheetTypeNumber= TypingNumberTypeBottomSheet.newInstance(true, true, "", item.getAlias(), new TypingNumberTypeBottomSheet.IClickDone() {
                                @Override
                                public void clickDone(Object value) {
                                    // The typed value is stored as value, display and text alike,
                                    // with no operator code.
                                    item.getValueFilterObject().setValue(String.valueOf(value));
                                    item.getValueFilterObject().setValueDisplay(String.valueOf(value));
                                    item.getValueFilterObject().setValueText(String.valueOf(value));
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomSheetTypeNumber.dismiss();
                                }

                                @Override
                                public void onReset() {
                                    item.setValueFilterObject(new ValueFilterObject());
                                    displayFieldAdapter.notifyItemChanged(position);
                                    bottomSheetTypeNumber.dismiss();
                                }
                            });
                            bottomSheetTypeNumber.show(getActivity().getSupportFragmentManager(), bottomSheetTypeNumber.getTag());
                        }
                    }catch (Exception e){
                        // Exceptions from any branch above end here and go to the app's common
                        // handler.
                        MISACommon.handleException(e);
                    }

                }

            });
            // A fixed size lets the RecyclerView skip layout passes when single rows change.
            binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvData.setHasFixedSize(true);
            binding.rvData.setAdapter(displayFieldAdapter);
            binding.rvData.setVisibility(View.VISIBLE);
            binding.lnNoFilter.setVisibility(View.GONE);
            binding.tvApply.setVisibility(View.VISIBLE);
            binding.tvSetting.setVisibility(View.GONE);
            binding.tvReset.setVisibility(View.VISIBLE);
        } else {
            // With no filter fields configured, only the empty-state view and Setting are shown.
            // Setting is how fields get added.
            binding.rvData.setVisibility(View.GONE);
            binding.tvReset.setVisibility(View.GONE);
            binding.lnNoFilter.setVisibility(View.VISIBLE);
            binding.tvApply.setVisibility(View.GONE);
            binding.tvSetting.setVisibility(View.VISIBLE);
        }
        //endregion init UI
        //region event

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Loads the field list from the presenter. The answer arrives in onSuccessDataSort, which
        // opens the field-selection screen.
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mPresenter.loadDataSort();
            }
        });
        // Reset only clears values in memory. Nothing is written to the cache until Apply is
        // pressed.
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps displayFieldAdapter from being used when it was never created
                // because the list was empty.
                if (mParamSettingObject.getFilterField() != null && mParamSettingObject.getFilterField().size() > 0) {
                    for (ItemFieldObject x : mParamSettingObject.getFilterField()) {
                        x.setValueFilterObject(new ValueFilterObject());
                    }
                    displayFieldAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each chooser edits items of mParamSettingObject directly, so serialising it here
        // captures every condition set in this session.
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is written before onFilter is called, so anything the callback reads
                // from this key already holds the new conditions.
                String paramSetting = new Gson().toJson(mParamSettingObject);
                CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeModule, paramSetting);
                iFilterSelect.onFilter();
                dismiss();
            }
        });
        //endregion event

    }

    /**
     *
     * Đẩy dữ liệu cho page cha
     *
     */
    private void callBackFilter(List<ItemFieldObject> lstCallBack) {
        // Opens the field picker for filter fields. When the picker reports a new field list, that
        // list replaces the filter fields and is saved through cacheSetting.
        try {
            // The picker gets a new list holding the current filter fields, the maxFilter limit,
            // the module and the data loaded by the presenter.
            ModuleDisplayFieldFragment moduleDisplayFieldFragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.filter), getListFilterField(), maxFilter, mTypeModule, lstCallBack);
            moduleDisplayFieldFragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> lstDisplayField) {
                    // The new field list replaces the old one. Any values those fields carry are
                    // saved as they come.
                    mParamSettingObject.setFilterField(lstDisplayField);
                    cacheSetting();
                }

                @Override
                public void callBackDisplayAvatar(int typeDisPlayImageAvatar) {

                }
            });
            // Pushed onto the host's navigation stack with its animation type. The last argument
            // is passed as true.
            fragmentNavigation.addFragment(moduleDisplayFieldFragment, TypeAnimFragment.TYPE_1, ModuleDisplayFieldFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     *
     * Lấy Dữ liệu hiển thị
     *
     */
    private List<ItemFieldObject> getListFilterField() {
        // Returns a new list, so the picker can change its list without touching the settings
        // object. It returns an empty list when no filter fields are set.
        List<ItemFieldObject> itemFieldObjects = new ArrayList<>();
        if (mParamSettingObject.getFilterField() != null && mParamSettingObject.getFilterField().size() > 0) {
            itemFieldObjects.addAll(mParamSettingObject.getFilterField());
        }
        return itemFieldObjects;
    }

    /**
     *
     * Cache lại Filter
     *
     */
    private void cacheSetting() {
        // Persists the settings and then records whether the display fields differ from the
        // module's stored default. Any exception is only printed.
        try {
            // The same JSON goes to both the working key and the module-default key.
            String paramSetting = new Gson().toJson(mParamSettingObject);
            CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeModule, paramSetting);
            CacheSetting.getInstance().putString(EKeyCache.settingModuleDefault + mTypeModule, paramSetting);
            String fieldName = "";
            // Display field names are joined with no separator. For example, fields "Name" and
            // "Phone" give "NamePhone", which is then compared with the stored default string.
            for (ItemFieldObject x : mParamSettingObject.getDisplayField()) {
                fieldName += x.getFieldName();
            }
            // When the joined names equal the stored default, the change flag is cleared.
            // Otherwise it is set to true.
            if (CacheSetting.getInstance().getString(EKeyCache.cacheDisplayFieldDefault.name() + mTypeModule, "").trim().equals(fieldName.trim())) {
                EModule.valueOf(mTypeModule).getSettingParamCache();
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, false);
            } else {
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *
     * Event Call Api get User list
     *
     */
    private void callGetUserListAPI(String misaCode, int start, String textSearch,ItemFieldObject item,int position) {
        // Builds the paging request for the user list and passes it, along with the tapped item
        // and row, to the presenter. The result comes back in onSuccessGetUserList.
        try {
            // The page is start divided by 50, plus one. Start 0 gives page 1 and start 100 gives
            // page 3.
            int page = (start / 50) + 1;
            DataPaging paging = new DataPaging();
            paging.setPage(page);
            paging.setPageSize(200);
            paging.setStart(start);
            // The code filter and the active filter are always sent. The search filters are added
            // only when search text is given.
            List<Filters> lstFilter = new ArrayList<>();

            Filters codeFil = new Filters(1, misaCode, EFieldParam.MISACode.name(), 1);
            Filters activeFil = new Filters(17, true, EFieldParam.Active.name(), 1);
            activeFil.setOperator(0);
            lstFilter.add(codeFil);
            lstFilter.add(activeFil);

            // With search text, all five filters are marked as formula members.
            if (StringUtils.checkNullOrEmptyString(textSearch)) {
                codeFil.setFromFormula(true);
                activeFil.setFromFormula(true);
                Filters nameFil = new Filters(1, textSearch, EFieldName.FullName.name(), 1);
                nameFil.setFromFormula(true);
                Filters codeFil1 = new Filters(1, textSearch, EFieldParam.EmployeeCode.name(), 1);
                codeFil1.setFromFormula(true);
                Filters emailFil = new Filters(1, textSearch, EFieldName.OfficeEmail.name(), 1);
                emailFil.setFromFormula(true);

                lstFilter.add(nameFil);
                lstFilter.add(codeFil1);
                lstFilter.add(emailFil);
                // The numbers 1 to 5 match, in order, the five filters added to lstFilter. So the
                // code and active filters must both hold, together with any one of name, employee
                // code or email.
                paging.setFormula("(" + 1 + " and " + 2 + " and (" + 3 + " or " + 4 + " or " + 5 + "))");
            } else {
                // Without search text only the two base filters are sent, and neither is marked as
                // a formula member.
                codeFil.setFromFormula(false);
                activeFil.setFromFormula(false);
            }
            paging.setFilters(lstFilter);
            // Gson turns the paging object into a JSON tree. An object serialises to a JsonObject,
            // which is why the cast below holds.
            JsonElement paramData = new Gson().toJsonTree(paging);
            mPresenter.getUserList((JsonObject) paramData, textSearch,item,position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * Empty: starting a call changes nothing in this sheet.
     */
    @Override
    public void onBeginCallApi(String nameSIFCallAPI) {

    }

    /**
     * Empty: errors reported by the presenter cause no change here.
     */
    @Override
    public void onErrorCallApi(String nameSIFCallAPI, Throwable throwable) {

    }

    /**
     * Receives the users for the tapped user-type row, marks the ones already chosen, and opens
     * the user chooser.
     */
    @Override
    public void onSuccessGetUserList(List<AssignUserObject> data, String textSearch, ItemFieldObject item, int position) {
        // With an empty result no chooser opens and the tap has no visible effect.
        if(data.size()>0){
            if (!MISACommon.isNullOrEmpty(item.getValueFilterObject().getValue())) {
                // The stored value holds comma-joined ids. Each user whose id text equals one of
                // them is marked chosen.
                List<String> listIdAssign= Arrays.asList(item.getValueFilterObject().getValue().split(","));
                if(listIdAssign.size()>0) {
                    // The inner loop stops at the first match, since one match is enough to mark a
                    // user.
                    for (AssignUserObject assignUserObject : data) {
                        for (String idAssign:listIdAssign) {
                            if (String.valueOf(assignUserObject.getId()).equals(idAssign)) {
                                assignUserObject.setChoose(true);
                                break;
                            }
                        }

                    }
                }
            }
            // The chooser gets the marked list. Results are encoded the same way as select fields:
            // the first name "+N" for display, with comma-joined ids and names.
            selectUserBottomSheet = SelectUserBottomSheet.newInstance(mTypeModule,item.getAlias(), mCompositeDisposable, data, new SelectUserBottomSheet.IChooseListListener() {
                @Override
                public void onChooseDone(List<AssignUserObject> listIdSelectUser) {
                    // Example: three users chosen, the first named "An", give display "An+2".
                    // Picking none clears the row's condition.
                    if(listIdSelectUser.size()>0){
                        if(listIdSelectUser.size()==1){
                            item.getValueFilterObject().setValueDisplay(listIdSelectUser.get(0).getText());
                        }else {
                            item.getValueFilterObject().setValueDisplay(listIdSelectUser.get(0).getText() + "+" + (listIdSelectUser.size() - 1));
                        }
                        StringBuilder value= new StringBuilder();
                        StringBuilder valueText= new StringBuilder();
                        for (AssignUserObject userObject:listIdSelectUser) {
                            value.append(userObject.getId()).append(",");
                            valueText.append(userObject.getText()).append(",");
                        }
                        if(value.length()>0){
                            item.getValueFilterObject().setValue(value.substring(0,value.length()-1));
                        }
                        if(valueText.length()>0){
                            item.getValueFilterObject().setValueText(valueText.substring(0,valueText.length()-1));
                        }
                        displayFieldAdapter.notifyItemChanged(position);
                    }else {
                        item.setValueFilterObject(new ValueFilterObject());
                        displayFieldAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onReset() {
                    // Reset clears the condition and closes the chooser. A confirmed choice does
                    // not dismiss it from here.
                    item.setValueFilterObject(new ValueFilterObject());
                    displayFieldAdapter.notifyItemChanged(position);
                    selectUserBottomSheet.dismiss();
                }
            });
            selectUserBottomSheet.show(getActivity().getSupportFragmentManager(), selectUserBottomSheet.getTag());
        }
    }

    /**
     * Marks the select choices whose ids appear in the field's comma-joined value. It only sets
     * their choose flags, and opens nothing and refreshes no row.
     */
    @Override
    public void getListDataSelectSuccess(List<FieldChoose> data, ItemFieldObject itemFieldObject, int positionUpdate) {
        // With no stored value nothing is marked, and every entry keeps the flag it came with.
        if (!MISACommon.isNullOrEmpty(itemFieldObject.getValueFilterObject().getValue())) {
            List<String> listIdAssign= Arrays.asList(itemFieldObject.getValueFilterObject().getValue().split(","));
            if(listIdAssign.size()>0) {
                for (FieldChoose fieldChoose : data) {
                    for (String idAssign:listIdAssign) {
                        if (String.valueOf(fieldChoose.getId()).equals(idAssign)) {
                            fieldChoose.setChoose(true);
                            break;
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onSuccessCallApi() {
        // The success notice is handed to ApiSuccessNotifier along with this sheet.
        ApiSuccessNotifier.onSuccessCallApi(this);

    }

    /**
     * Answer to the Setting button's loadDataSort call. The filter sheet closes before the field
     * picker is pushed.
     */
    @Override
    public void onSuccessDataSort(List<ItemFieldObject> data) {
        dismiss();
        // The loaded data is passed on as the picker's extra list.
        callBackFilter(data);
    }

    /**
     * Implemented by the host. onFilter is called only from Apply, after the settings have been
     * cached.
     */
    public interface IFilterSelect {
        void onFilter();
    }


}
