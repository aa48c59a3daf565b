package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ValidateBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackWhenConvertEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IsAddFromListEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassMoneyEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.DataColumnItemCheckFormula;
import vn.com.cyretro.amiscrmmisajsc.model.DataTmsSelect;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.PushDataToTMSParam;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldNameMapping;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Fragment thêm bản ghi
 */
public class AddRecordFragment extends BaseFragment
        implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface,
        ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {
    private JsonObject dataObject;
    private ArrayList<ColumnItem> listColumnInProduct;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;
    private CustomProgress progress;
    private boolean isAddFromList;
    private boolean isAsynchorized;
    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private List<FieldDependancy> dependancyList;
    ParamFormAdd paramFormAdd;
    /**
     * Static, so it is shared by every instance of this fragment.
     */
    private static KeyListener var;
    private DataTmsSelect departmentSelect = new DataTmsSelect();
    private DataTmsSelect groupSelect = new DataTmsSelect();
    private double debt = 0, debtLimit = 0;
    /**
     * Fields set by conversion mapping, keyed by field name; values may be null.
     */
    public HashMap<String, ColumnItem> hashMapCheckChangeData = new HashMap<>();
    private AddRecordAdapter addRecordAdapter;
    /**
     * Number of custom formula results applied so far.
     */
    private int checkGrade = 0;
    private int colorCache;
    AddRecordPresenter mAddRecordPresenter;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    boolean validate = true;

    @Override
    public void onErrorCallApi(String apiName, Throwable error) {
        // apiName must be the exact name of an EKeyAPI constant. valueOf throws on any other
        // string, and this method has no try/catch.
        switch (EKeyAPI.valueOf(apiName)) {
            case ADD_RECORD:
                ToastUtils.showToastTop(error.getMessage());
                break;
            case CONVERT_MODULE:
                ContextCommon.createDialog(getContext(), error.getMessage());
                break;
            default:
                ToastUtils.showToastTop(getString(R.string.error_call_api));
                break;
        }
        // The progress dialog is closed on every API error, whatever branch was shown.
        if (progress != null)
            progress.dismiss();
    }

    @Override
    public void onFocusChange(View view, boolean b, int position, CurrencyEditText editText, BaseCaption1TextView tvTitle, ImageView imgClear, View viewLinePrimary) {
        try {
            // -1 means the view has no adapter position; the event is ignored.
            if (position != -1) {
                ColumnItem item = columnItemList.get(position);
                changeEditText(editText, tvTitle, imgClear, b, position);
                ValidateBusiness.validateLengthOfItem(item, editText, b);
                if (b) {
                    // The key listener is given back on focus gain and set to null on focus loss,
                    // so an unfocused field does not take typing.
                    editText.setKeyListener(var);
                    if (editText.getText().length()>0) {
                        imgClear.setVisibility(View.VISIBLE);
                    }
                    moveNextEditText(editText, position);
                    if (item.isFieldName(EFieldName.Probability.name())) {
                         item.setMaxLength(item.getMaxLength() + MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) : item.getDecimalLength() + 3);
                    }
                    rvColumn.smoothScrollToPosition(position);
                    editText.setSelection(editText.getText().length());
                    editText.setText(editText.getText());
                    viewLinePrimary.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    KeyboardUtils.showKeyBoard(getActivity(), editText);
                    item.setTypeInput(item, editText);
                    setCurrencyFocus(item, editText, b, var);
                } else {
                    item.setFocusAndShowKeyBroad(false);
                    // Decimal places come from the type control's number format config. When that
                    // returns -1, the item's own decimal length is used instead.
                    item.addValueEditText(MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) : item.getDecimalLength(), editText);
                    setFullName();
                    if (item.isRequired()&&StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                        item.setError(false);
                    }
                    imgClear.setVisibility(View.GONE);
                    // Holds the result for the field that last lost focus only.
                    validate = ValidateBusiness.validateTypeControlOfItem(item, getContext());
                    rlFoot.setVisibility(View.VISIBLE);
                    viewLinePrimary.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                    updateStreet(item);
                    // Expected revenue depends on both Amount and Probability, so a change to
                    // either recalculates it.
                    if (item.isFieldName(EFieldName.Amount.name())){
                        calculateExpectedRevenue();
                    }
                    if (item.isFieldName(EFieldName.Probability.name())){
                        calculateExpectedRevenue();
                    }
                    // Due date = sale order date + number of days owed
                    if (item.isFieldName(EFieldName.NumberOfDaysOwed.name()) && hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                        Calendar calendarDateTime = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                        // Calendar is lenient, so day 28 plus 5 gives day 33. That rolls into the
                        // next month, to day 2 or 3 depending on the month's length.
                        calendarDateTime.set(Calendar.DATE, calendarDateTime.get(Calendar.DATE) + ContextCommon.parseInt(editText.getText().toString(), 0));
                        String contractDueDate = DateTimeUtils.convertDateToString(calendarDateTime.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(contractDueDate);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(contractDueDate);
                        addRecordAdapter.notifyDataSetChanged();
                    }
                    // Taken away after the value is formatted, matching the restore on focus gain.
                    editText.setKeyListener(null);
                    addRecordAdapter.notifyItemChanged(position);
                    // Runs last, so formulas see the formatted value and the derived due date.
                    processBeforeCheckFormula(item);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        // If accountDebt is null, the exception is handled and the previous values remain; both
        // start at 0.
        try {
            debt = accountDebt.getDebt();
            debtLimit = accountDebt.getDebtLimit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPassMoneyEvent(PassMoneyEvent event) {
        try {
            // Rebuilt on every event, so only the money fields and the columns from this event go
            // into the formula check.
            listColumnInProduct = new ArrayList<>();
            if (hashMapColumnItem.containsKey(EFieldName.Amount.name())) {
                ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Amount.name());
                columnItem.setError(false);
                // The event's money is formatted with the same decimal rule as typed input, and
                // the error flag is cleared.
                columnItem.setValueShow(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), event.getMoney()));
                calculateExpectedRevenue();
                listColumnInProduct.add(columnItem);
            }
            if (hashMapColumnItem.containsKey(EFieldName.SaleOrderAmount.name())) {
                ColumnItem columnItem = hashMapColumnItem.get(EFieldName.SaleOrderAmount.name());
                columnItem.setError(false);
                columnItem.setValueShow(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), event.getMoney()));
                addRecordAdapter.notifyDataSetChanged();
                listColumnInProduct.add(columnItem);
            }
            if (hashMapColumnItem.containsKey(EFieldName.LiquidateAmount.name())) {
                ColumnItem columnItem = hashMapColumnItem.get(EFieldName.LiquidateAmount.name());
                columnItem.setError(false);
                columnItem.setValueShow(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), event.getMoney()));
                addRecordAdapter.notifyDataSetChanged();
                listColumnInProduct.add(columnItem);
            }
            if (hashMapColumnItem.containsKey(EFieldName.Probability.name()))
                listColumnInProduct.add(hashMapColumnItem.get(EFieldName.Probability.name()));

            if (hashMapColumnItem.containsKey(EFieldName.ExpectedRevenue.name()))
                listColumnInProduct.add(hashMapColumnItem.get(EFieldName.ExpectedRevenue.name()));

            if (event.getListColumn() != null && !event.getListColumn().isEmpty()) {
                // Formulas are not rerun while the product list is only being loaded.
                if (!event.isInitData()) {
                    listColumnInProduct.addAll(event.getListColumn());
                    checkCustomFormula(new DataColumnItemCheckFormula(listColumnInProduct));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logged once per fragment instance, not on every resume.
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle bundle = new Bundle();
                // Status 1 logs as Add and any other status as Edit. With no paramFormAdd, the
                // event is logged without a screen name.
                if (paramFormAdd != null) {
                    if (paramFormAdd.getmStatus() == 1) {
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName() + "_Add");

                    } else {
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName() + "_Edit");
                    }
                }
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessAddRecord(JsonObject object) {
        lnLoading.setVisibility(View.GONE);
        if (progress != null)
            progress.showDoneStatus();
        // Status 1 goes to the add flow and status 2 to the edit flow; other statuses do nothing
        // here. For Event records, the device calendar sync setting decides what happens next.
        if (!isAddFromList) {
            if (paramFormAdd.getmStatus() == 1) {
                if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                    SaveCallAuto saveCallAuto = SaveCallAuto.valueOf(SettingEnum.valueOf(SettingEnum.generalSettingSyncCalendar.name()).getChooseField());
                    switch (saveCallAuto) {
                        case autosave:
                            processAddEventToDeviceCalendar(object);
                            processAfterAddRecordSuccess(object);
                            break;
                        case showdialogsave:
                            // The dialog path runs 300 ms later on this thread's looper. The add
                            // follow-up is handed to it and not called here.
                            new Handler().postDelayed(() -> _lambda$onSuccessAddRecord$9(object), 300L);
                            break;
                        default:
                            processAfterAddRecordSuccess(object);
                            break;
                    }
                } else {
                    processAfterAddRecordSuccess(object);
                }

            } else if (paramFormAdd.getmStatus() == 2) {
                if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                    SaveCallAuto saveCallAuto = SaveCallAuto.valueOf(SettingEnum.valueOf(SettingEnum.generalSettingSyncCalendar.name()).getChooseField());
                    switch (saveCallAuto) {
                        case autosave:
                        // When editing, the dialog setting acts like autosave: the device calendar
                        // entry is updated without asking.
                        case showdialogsave:
                            processEditEventInDeviceCalendar(object);
                            processAfterEditRecordSuccess(object);
                            break;
                        default:
                            processAfterEditRecordSuccess(object);
                            break;
                    }
                } else {
                    processAfterEditRecordSuccess(object);
                }
            }
        } else {
            // From a list, the new record is handed back by event and the screen closes, skipping
            // the normal follow-up.
            if (paramFormAdd.getmStatus() == 1) {
                EventBus.getDefault().post(new IsAddFromListEvent(paramFormAdd.getmTypeModule(), object));
            }
            if (paramFormAdd.isCommingCall()) {
                // Result code 117 is set only when the form was opened from a call.
                getActivity().setResult(117);
            }

            getActivity().finish();
        }

        // This step also runs in the add-from-list path after finish(), because finish() does not
        // stop this method. The response must hold an integer "ID". This method has no try/catch,
        // so a missing ID throws to the caller.
        if (isAsynchorized) {
            PushDataToTMSParam pushDataToTMSParam = new PushDataToTMSParam();
            pushDataToTMSParam.setKanbanID(String.valueOf(groupSelect.getId()));
            pushDataToTMSParam.setKanbanName(groupSelect.getValue());
            pushDataToTMSParam.setProjectID(String.valueOf(departmentSelect.getId()));
            pushDataToTMSParam.setProjectName(departmentSelect.getValue());

            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(object.get("ID").getAsInt());
            pushDataToTMSParam.setIDs(ids);
            Gson gson = new Gson();
            JsonElement jsonElement1 = gson.toJsonTree(pushDataToTMSParam);
            mAddRecordPresenter.asynchorizoned((JsonObject) jsonElement1);
        }
    }


    @Override
    public void onSuccessAllCountry(List<Country> countries) {
        try {
            lnLoading.setVisibility(View.GONE);
            // Puts a "not selected" entry with id -1 first. It is cached with the list, so later
            // reads of the cache already include it. The list passed in is changed in place.
            countries.add(0, new Country(-1, getActivity().getResources().getString(R.string.not_select)));
            countries.get(0).setTextNew(getActivity().getResources().getString(R.string.not_select));
            String countryListStr = new Gson().toJson(countries);
            PreSettingManager.getInstance().setString(EKeyCache.country.name(), countryListStr);
            openBottomSheetLocation(countries);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, String result) {
        try {
            // Only the first field whose name matches, ignoring case, is updated. A null result
            // keeps the old value but still counts in checkGrade and moves on to the next formula.
            for (ColumnItem item :
                    columnItemListRoot) {
                if (item.getFieldName().equalsIgnoreCase(formlayoutCustomFormulaEntity.getField())) {
                    if (result != null) {
                        item.setValueShow(result);
                        item.setIdShow(result);
                        Log.e("Test", "notify add");
                        addRecordAdapter.notifyDataSetChanged();
                    }
                    // Counts formula results received. Each result chains into
                    // processBeforeCheckFormula for the updated field.
                    checkGrade++;
                    processBeforeCheckFormula(item);
                    return;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progress != null)
                progress.dismiss();
        }
    }

    @Override
    public void onSuccessConvert(JsonObject object) {
        try {
            if (progress != null) {
                progress.dismiss();
            }
            int id = 0;
            String moduleType = "";
            // AccountID wins over ContactID when both are non-zero. If neither is set, the detail
            // screen is still opened, with id 0 and an empty module type.
            if (StringUtils.getIntValue(object, EFieldName.AccountID.name()) != 0) {
                id = StringUtils.getIntValue(object, EFieldName.AccountID.name());
                moduleType = EModule.Account.name();
            } else if (StringUtils.getIntValue(object, EFieldName.ContactID.name()) != 0) {
                id = StringUtils.getIntValue(object, EFieldName.ContactID.name());
                moduleType = EModule.Contact.name();
            }
            // Posted before the detail screen is opened and this activity finishes, so listeners
            // can close their own screens first.
            EventBus.getDefault().post(new BackWhenConvertEvent());
            ParamDetail paramDetail = new ParamDetail(moduleType, id, 0);
            DetailActivity.newInstance(getActivity(), paramDetail);
            ToastUtils.showToastTop("Chuyển đổi thành công");
            if (paramFormAdd.isCommingCall()) {
                getActivity().setResult(117);
            }
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onSuccessDetailDependancyLocation(String keyCache, List<Country> countries) {
        try {
            lnLoading.setVisibility(View.GONE);
            // Same placeholder as for countries, but cached under the caller's key.
            countries.add(0, new Country(-1, getActivity().getResources().getString(R.string.not_select)));
            countries.get(0).setTextNew(getActivity().getResources().getString(R.string.not_select));
            String countryListStr = new Gson().toJson(countries);
            PreSettingManager.getInstance().setString(keyCache, countryListStr);
            openBottomSheetLocation(countries);

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onSuccessFieldDependancy(List<FieldDependancy> dependancies) {
        try {
            lnLoading.setVisibility(View.GONE);
            dependancyList = new ArrayList<>();
            dependancyList.addAll(dependancies);

            String fieldDependance = new Gson().toJson(dependancies);
            // Cached per module, with the key built from the enum name plus the module type.
            PreSettingManager.getInstance().setString(EKeyCache.fieldDependancy + paramFormAdd.getmTypeModule(), fieldDependance);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List<FieldNameMapping> fields) {
        try {
            for (FieldNameMapping fieldNameMapping : fields) {
                // A destination field that is not on this form gets no value. It is still put into
                // hashMapCheckChangeData, mapped to null.
                if (hashMapColumnItem.get(fieldNameMapping.getDestinationFieldName()) != null) {
                    // Select fields take the id from the source field and the text from the source
                    // name plus "Text". For example, source "X" reads "X" as the id and "XText" as
                    // the label.
                    if (fieldNameMapping.isFieldNameOfSelectTypeControl()) {
                        hashMapColumnItem.get(fieldNameMapping.getDestinationFieldName()).setIdShow(StringUtils.getStringValue(dataObject, fieldNameMapping.getSourceFieldName()));
                        hashMapColumnItem.get(fieldNameMapping.getDestinationFieldName()).setValueShow(StringUtils.getStringValue(dataObject, fieldNameMapping.getSourceFieldName() + "Text"));
                    } else {
                        hashMapColumnItem.get(fieldNameMapping.getDestinationFieldName()).setValueShow(StringUtils.getStringValue(dataObject, fieldNameMapping.getSourceFieldName()));
                    }
                }
                if (hashMapCheckChangeData != null)
                    hashMapCheckChangeData.put(fieldNameMapping.getDestinationFieldName(), hashMapColumnItem.get(fieldNameMapping.getDestinationFieldName()));
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


}
