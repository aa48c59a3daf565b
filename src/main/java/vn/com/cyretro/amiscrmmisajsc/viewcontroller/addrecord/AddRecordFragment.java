package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackInfoCompany;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.CustomFormulaParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.DataColumnItemCheckFormula;
import vn.com.cyretro.amiscrmmisajsc.model.DataTmsSelect;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.error.ResponseError;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.location.Address;
import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import de.greenrobot.event.EventBus;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.business.ValidateBusiness;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallApiGetProductSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetCountry;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject.SaleProjectResponse;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import com.google.gson.JsonParser;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import java.util.TimeZone;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddModuleSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DuplicateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationActivity;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ResetPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldMapping;
import vn.com.cyretro.amiscrmmisajsc.model.add.ParamConvertSingle;
import android.text.InputType;
import android.util.Log;
import androidx.core.app.ActivityCompat;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.add.ScanCardResponseData;
import android.text.TextUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTime;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import butterknife.OnClick;
import com.stfalcon.frescoimageviewer.ImageViewer;
import vn.com.cyretro.amiscrmmisajsc.model.add.CustomTable;
import vn.com.cyretro.amiscrmmisajsc.model.add.MappingDataObject;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import android.view.WindowManager;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CommoditySelectEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject.ChooseSaleProjectFragment;
import android.os.Handler;
import com.google.firebase.analytics.FirebaseAnalytics;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackWhenConvertEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IsAddFromListEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassMoneyEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.PushDataToTMSParam;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldNameMapping;
import vn.com.cyretro.amiscrmmisajsc.model.ListContactAccount;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetFormLayoutAccountContact;
import android.util.Pair;
import java.util.Iterator;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import android.app.DatePickerDialog;
import android.widget.CheckBox;
import com.github.ybq.android.spinkit.SpinKitView;
import com.pchmn.materialchips.ChipsInput;
import unnamed.ApiCallbackDispatcher;
import unnamed.BottomSheetCallbacks;
import unnamed.AddRecordViewBridge;
import unnamed.ItemClickDefaults;
import unnamed.RelatedSuccessCallbacks;
import unnamed.ItemClickBottomSheetDefaults;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetDateAndTime;

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    public interface Listener {
        void onChooseCustomer(int requestCode);

        void save();

        void saveAndAsynchorized();
    }

    private static final String DATA_KEY = "datakey";

    private String titleModule;


    private Listener callBackListener;
    private RelativePopupWindow mFormLayoutPopup;
    private int mIdLayoutSelected;
    AddRecordPresenter mAddRecordPresenter;
    public JsonObject jsonObjectDetail;

    ModuleDetailPresenter moduleDetailPresenter;
    private String moduleContactInEvent;
    String moduleRelate;
    ParamFormAdd paramFormAdd;
    private CustomProgress progress;
    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;
    @BindView(R.id.lnSave)
    public LinearLayout lnSave;
    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;
    @BindView(R.id.tvSave)
    public AppCompatTextView tvSave;
    @BindView(R.id.tvSaveAndSynchronized)
    public AppCompatTextView tvSaveAndSynchronized;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;

    private ColumnItem columnItem;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private boolean isOrderHasPromotion;
    private boolean isAsynchorized;
    private ArrayList<ColumnItem> listColumnInProduct;

    private AddRecordAdapter addRecordAdapter;
    private List<StageProbability> stageList;
    private JsonObject dataObject;
    private boolean mIsRelated = false;
    private String mModule;
    private String idAccount;
    private String addressField;
    private GenerateData generateData;
    private int activityID;
    private int positionSelectedColumn;
    private DataTmsSelect departmentSelect = new DataTmsSelect();
    private DataTmsSelect groupSelect = new DataTmsSelect();
    private BaseDialogView baseDialogView;
    boolean isSmartEnter = true;
    private BaseBottomSheet bottomSheetImage;
    private AddBaseFragment.CallBackDataUpdate callBackDataUpdate;
    @BindView(R.id.bbt_smart_enter)
    public BaseBodyTextView bbtSmartEnter;

    private File fileTakePhoto;
    private Uri uriTakePhoto;
    private List<Uri> uriList;
    private static KeyListener var;
    private String originRevenueStatusID;
    private double debt = 0;
    private double debtLimit = 0;
    private int colorCache;
    public HashMap<String, ColumnItem> hashMapCheckChangeData = new HashMap<>();
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    HashMap<String, String> configNameHapMap = new HashMap<>();
    private String opportunityNameMapping = "";

    private boolean isAddFromList;

    /**
     * Replaces the previous snapshot with a clone of every field, under the same field-name key.
     */
    private void addDataChange() {
        try {
            hashMapCheckChangeData.clear();
            for (Map.Entry<String, ColumnItem> m : hashMapColumnItem.entrySet()) {
                ColumnItem itemClone = (ColumnItem) m.getValue().clone();
                hashMapCheckChangeData.put(m.getKey(), itemClone);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    private RelatedPresenter relatedPresenter;

    private ICallBackInfoCompany infoCompanyListener = new ICallBackInfoCompany() {
        @Override
        public void onCallBack(List<ColumnItem> columnItems) {

            try {
                // The picker is closed first. Each entry from mappingInfoCompany links a form
                // field (key) to a returned field name (value); every match copies the value,
                // clears the error and triggers the formula check.
                fragmentNavigation.popFragment();
                Map<String, String> infoCompanyName = ContextCommon.mappingInfoCompany(paramFormAdd.getmTypeModule());
                for (Map.Entry<String, String> m : infoCompanyName.entrySet()) {
                    for (ColumnItem item : columnItems) {
                        if (item.isFieldName(m.getValue()) && hashMapColumnItem.containsKey(m.getKey())) {
                            hashMapColumnItem.get(m.getKey()).setValueShow(item.getValueShow());
                            hashMapColumnItem.get(m.getKey()).setError(false);
                            processBeforeCheckFormula(item);
                        }
                    }
                }
                addRecordAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                ContextCommon.sendMailLogData(getActivity(), ex);
            }
        }
    };

    private ArrayList<FormlayoutCustomFormulaEntity> listCustomFormula = new ArrayList<>();
    private ArrayList<Integer> listCheckPosition = new ArrayList<>();
    private ArrayList<DataColumnItemCheckFormula> listColumnCheck = new ArrayList<>();
    private int checkGrade = 0;
    private HashMap<String, String> mapKey = new HashMap<>();

    /**
     * Fields listed by EFieldName.getFieldNameDisable() are hidden and set to "0" before indexing;
     * the field name is the key, so if two items share a name the later one is kept.
     */
    private void addListToHashMp() {
        for (ColumnItem item : columnItemListRoot) {
            if (EFieldName.getFieldNameDisable().contains(item.getFieldName())) {
                item.setShow(false);
                item.setValueShow("0");
            }
            hashMapColumnItem.put(item.getFieldName(), item);
        }

        // For opportunities, ReasonWinLostID is shown and required only when the current stage is
        // a win or fail stage; otherwise its error, requirement, id and value are cleared. Until
        // the stage list is there this is left to onSuccessStageProbability.
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Opportunity.name()) && !stageList.isEmpty()) {

            ColumnItem columnItemStageName = hashMapColumnItem.get(EFieldName.StageID.name());
            boolean hasStailStatus = false;
            // The first matching stage decides; with no match the stage counts as neither win nor
            // fail.
            for (StageProbability stage : stageList) {
                if (StringUtils.checkNullOrEmptyString(columnItemStageName.getIdShow()) && stage.getValue() == Integer.parseInt(columnItemStageName.getIdShow())) {
                    hasStailStatus = stage.isWinOrFailStage();
                    break;
                }
            }
            ColumnItem columnItemReasonWinLost = hashMapColumnItem.get(EFieldName.ReasonWinLostID.name());
            if (columnItemReasonWinLost != null) {
                columnItemReasonWinLost.setShow(hasStailStatus);
            }

            if (columnItemReasonWinLost != null) {
                if (hasStailStatus) {
                    columnItemReasonWinLost.setRequired(true);
                } else {
                    columnItemReasonWinLost.setError(false);
                    columnItemReasonWinLost.setRequired(false);
                    columnItemReasonWinLost.setIdShow(null);
                    columnItemReasonWinLost.setValueShow(null);
                }
            }
        }
    }

    private void callBackData(SelectDataFragment selectDataFragment, ColumnItem columnItem) {
        try {
            selectDataFragment.setCallBackItemInterface((itemCommonObject, moduleRelate, typeGroup) -> {
                onModuleRelateSelected(columnItem, itemCommonObject, moduleRelate, typeGroup);
            });

            selectDataFragment.setCallBackListItemInterface((itemCommonObjectLinkedHashMap, moduleRelate) -> {
                onSelectedItemsCallback(columnItem, itemCommonObjectLinkedHashMap, moduleRelate);
            });
            selectDataFragment.setCallBackData(new SelectDataFragment.CallBackData() {
                @Override
                public void callBackData(LinkedHashMap<Integer, ItemCommonObject> objectLinkedHashMap, ColumnItem sub) {
                    if (hashMapColumnItem.containsKey(columnItem.getFieldName())) {
                        // Every entry writes to the same field, so with several entries the last
                        // id and name remain, while processAfterSelectedData runs once per entry.
                        for (Map.Entry<Integer, ItemCommonObject> m : objectLinkedHashMap.entrySet()) {
                            hashMapColumnItem.get(columnItem.getFieldName()).setIdShow(String.valueOf(m.getKey()));
                            hashMapColumnItem.get(columnItem.getFieldName()).setValueShow(StringUtils.getStringValue(m.getValue().getDataObject(), EModule.valueOf(columnItem.getModuleRelated()).getModuleName()));
                            processAfterSelectedData(columnItem, m.getValue(), columnItem.getModule(), columnItem.getModuleRelated());
                        }
                    }
                }

                @Override
                public void updateRoutingDone() {

                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    List<String> addressByFieldLocation;
    List<String> fieldNameLocationList;

    private LocationUtils.GetListLocationCallback getListLocationCallback = addressList -> onAddressFound(addressList);

    private void callServiceCustomFormula(FormlayoutCustomFormulaEntity formulaEntity) {
        try {
            ArrayList<CustomFormulaParamEntity> listParamCustomFormula = new ArrayList<>();
            for (String itemEntity : formulaEntity.getListKey()) {
                Object valueParam = "";
                boolean isCheckParam = false;

                // A key with no entry in mapKey is sent as an empty string.
                if (mapKey.get(itemEntity) == null) {
                    valueParam = "";
                } else {
                    // Commas become dots before parsing, so "1,5" is sent as 1.5 in a BigDecimal.
                    if (ContextCommon.canParseDouble(mapKey.get(itemEntity).replaceAll(",", "."))) {
                        valueParam = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(itemEntity).replaceAll(",", ".")));
                    } else if (itemEntity.contains(EFieldName.TaxPercentID.name()) && MISACommon.isNullOrEmpty(mapKey.get(itemEntity))) {
                        valueParam = 0;
                    } else if (itemEntity.contains(EFieldName.PriceAfterTax.name())) {
                        valueParam = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(itemEntity).replaceAll(",", ".")));
                    } else if (ContextCommon.canParseBolean(mapKey.get(itemEntity))) {
                        valueParam = Boolean.valueOf(mapKey.get(itemEntity));
                    } else {
                        valueParam = mapKey.get(itemEntity);
                    }
                }

                // The param name is the key without "${" and "}"; if two keys give the same name
                // ignoring case, only the first is sent.
                String fielddName = itemEntity.replaceAll("\\$\\{", "").replaceAll("\\}", "");
                for (CustomFormulaParamEntity itemPram : listParamCustomFormula) {
                    if (itemPram.getFieldName().equalsIgnoreCase(fielddName)) {
                        isCheckParam = true;
                        break;
                    }
                }
                if (!isCheckParam) {
                    listParamCustomFormula.add(new CustomFormulaParamEntity(fielddName, valueParam));
                }
            }
            JsonObject jsonParam = new JsonObject();
            jsonParam.addProperty("FormulaContent", formulaEntity.getFormula());
            Gson gson = new Gson();
            JsonElement element = gson.toJsonTree(listParamCustomFormula);
            jsonParam.add("Params", element);

            // A new dialog is created only when none is showing, so nested formula calls share the
            // one dialog that checkCustomFormula later dismisses.
            if (progress == null || (progress != null && !progress.isShowing())) {
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
            mAddRecordPresenter.calculateCustomFormula(formulaEntity, jsonParam);
        } catch (Exception ex) {
            // On failure the dialog is closed, but the depth state in checkCustomFormula is left
            // as it is.
            MISACommon.handleException(ex);
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * With isComparerMAxLenght true, the image is shown for non-blank text and the length is
     * checked against the field's limit; otherwise the caption is shown once there is text.
     */
    private void changeEditText(CurrencyEditText currencyEditText, BaseCaption1TextView baseCaption1TextView, ImageView imgEditText, boolean isComparerMAxLenght, int position) {
        try {
            currencyEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().trim().length() == 0) {
                        imgEditText.setVisibility(View.GONE);
                    } else if (!isComparerMAxLenght) {
                        imgEditText.setVisibility(View.GONE);
                    } else {
                        imgEditText.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (isComparerMAxLenght) {
                        // position is checked against the list size because the list can change
                        // after the watcher is attached.
                        if (editable.length() > 0 && position < columnItemList.size()) {
                            ColumnItem columnItem = columnItemList.get(position);
                            if (!columnItem.isTypeControlDecimal()) {
                                // Decimal fields and a max length of 0 or less are skipped; the
                                // toast fires only when the length equals the limit, for example
                                // at the 50th character when the limit is 50.
                                if (columnItem.getMaxLength() > 0 && editable.length() == columnItem.getMaxLength()) {
                                    ToastUtils.showToastTop(getContext().getString(R.string.max_char_mes, String.valueOf(columnItem.getMaxLength())));
                                }
                            }
                        }
                    } else {
                        if (currencyEditText.getText().length() > 0) {
                            // The caption is only made visible here and never hidden again.
                            baseCaption1TextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Runs, one service call at a time, the custom formulas whose keys refer to the changed fields.
     * checkGrade is the nesting depth; listCheckPosition keeps the next formula index for each depth.
     */
    private void checkCustomFormula(DataColumnItemCheckFormula dataCheckFormula) {
        // Each depth stores its next formula index in listCheckPosition and its changed fields in
        // listColumnCheck, so both lists stay the same length with one entry per depth.
        try {
            // The first call of a round opens depth 0 at index 0 with the fields that started the
            // round.
            if (listCheckPosition.isEmpty() && checkGrade == 0) {
                listCheckPosition.add(0);
                listColumnCheck.add(dataCheckFormula);
            }
            // When checkGrade has been raised past the stored depths, a new depth is pushed
            // starting at index 0 with the fields just changed by a formula result.
            if (!listCheckPosition.isEmpty() && listCheckPosition.size() - 1 < checkGrade) {
                listCheckPosition.add(0);
                listColumnCheck.add(dataCheckFormula);
            }
            if (checkGrade < listCheckPosition.size()) {
                // Starts at the index stored for this depth, so formulas already sent at this
                // depth are not sent again.
                for (int i = listCheckPosition.get(checkGrade); i < listCustomFormula.size(); i++) {
                    FormlayoutCustomFormulaEntity formulaEntity = listCustomFormula.get(i);
                    boolean isContainField = false;
                    for (String key : formulaEntity.getListKey()) {
                        for (ColumnItem item : dataCheckFormula.getData()) {
                            // Formula keys have the form "${Name}"; removing "${" and "}" gives
                            // the plain name, compared without case, so "${Amount}" matches a
                            // field named "amount".
                            if (item.getFieldName().equalsIgnoreCase(key.replaceAll("\\$\\{", "").replaceAll("\\}", ""))) {
                                isContainField = true;
                                break;
                            }
                        }
                        if (isContainField) {
                            break;
                        }
                    }
                    if (isContainField) {
                        // mapKey is rebuilt before every call so the params include values written
                        // by earlier formula results.
                        mapKey = convertColumnItemToHashMap();
                        // The next index is stored before the service call because the result
                        // comes back into this method; if formula 2 is sent, this depth resumes at
                        // 3.
                        listCheckPosition.set(checkGrade, i + 1);
                        // Only one formula is in flight at a time; the loop stops here and
                        // continues when the result arrives.
                        callServiceCustomFormula(formulaEntity);
                        break;
                    }
                    // Reaching the last formula without a match ends this depth.
                    if (i == listCustomFormula.size() - 1) {
                        // A nested depth pops its own entries and resumes the parent depth with
                        // the parent's changed fields.
                        if (checkGrade > 0) {
                            checkGrade = checkGrade - 1;
                            listCheckPosition.remove(listCheckPosition.size() - 1);
                            listColumnCheck.remove(listColumnCheck.size() - 1);
                            checkCustomFormula(listColumnCheck.get(listColumnCheck.size() - 1));
                            break;
                        }
                        // At depth 0 the round is finished: state is reset so the next change
                        // starts again from index 0, and the progress dialog is closed.
                        listCheckPosition = new ArrayList<>();
                        listColumnCheck = new ArrayList<>();
                        checkGrade = 0;
                        if (progress != null) {
                            progress.dismiss();
                        }
                        break;
                    }
                }
            }
            // When the last matching formula was the final one in the list, the stored index
            // equals the list size, so the loop above does not run and the dialog is closed here;
            // the lists are reset only if a dialog exists.
            if (checkGrade == 0 && !listCheckPosition.isEmpty() && !listCustomFormula.isEmpty()
                    && listCheckPosition.get(checkGrade) >= listCustomFormula.size()) {
                if (progress != null) {
                    progress.dismiss();
                    listCheckPosition = new ArrayList<>();
                    listColumnCheck = new ArrayList<>();
                }
            }
        } catch (Exception ex) {
            // Any failure drops the whole round so a later change does not resume from a stale
            // depth or index.
            MISACommon.handleException(ex);
            listCheckPosition = new ArrayList<>();
            listColumnCheck = new ArrayList<>();
            checkGrade = 0;
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * Each value is stored twice, under "${FieldName}" and "${DisplayText}", so a formula key can
     * name the field either way; an empty value becomes "".
     */
    private void addDataTypeString(HashMap<String, String> mapData, ColumnItem item) {
        if (MISACommon.isNullOrEmpty(item.getValueShow())) {
            mapData.put("${" + item.getFieldName() + "}", "");
            mapData.put("${" + item.getDisplayText() + "}", "");
        } else {
            // "%" is removed and "KCT" and the R.string.none text are replaced with "0", so "10%"
            // becomes "10".
            mapData.put("${" + item.getFieldName() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapData.put("${" + item.getDisplayText() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Same as addDataTypeString, except an empty value becomes "0" so the formula still receives a
     * number.
     */
    private void addDataTypeNumber(HashMap<String, String> mapData, ColumnItem item) {
        if (MISACommon.isNullOrEmpty(item.getValueShow())) {
            mapData.put("${" + item.getFieldName() + "}", "0");
            mapData.put("${" + item.getDisplayText() + "}", "0");
        } else {
            mapData.put("${" + item.getFieldName() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapData.put("${" + item.getDisplayText() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * For name fields whose control type is not 0, the value becomes FirstName + " " + LastName
     * trimmed, with a null part read as "", so "An" and null gives "An".
     */
    private void addFistandLastName(ColumnItem item) {
        try {
            if (!item.isTypeConTrol(TypeControl.Header)) {
                if (item.getFieldName() == null)
                    return;

                if (item.isFieldName(EFieldName.LeadName.name()) || item.isFieldName(EFieldName.ContactName.name()) || item.isFieldName(EFieldName.OpportunityPoolName.name())) {
                    item.setValueShow(((hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow() != null ? hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow() : "")
                            + " " + (hashMapColumnItem.get(EFieldName.LastName.name()).getValueShow() != null ? hashMapColumnItem.get(EFieldName.LastName.name()).getValueShow() : ""))
                            .trim());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    ResponseLogin dataAuthor;
    FormLayoutObject formLayoutObject;
    private List<FieldDependancy> dependancyList;
    boolean validate = true;

    Integer formlayoutIdContact = null;
    Integer formlayoutIdAccount = null;
    boolean callInvoiceContact = false;

    private void chooseOwner(ColumnItem columnItem, final int pos) {
        try {
            // "0" is passed when the field has no id yet. The last argument is true only for
            // RelatedUsersID, the field that comes back through setRelatedUsers.
            OwnerFragment ownerFragment = OwnerFragment.newInstance(paramFormAdd.getmTypeModule(),
                    columnItem.getIdShow() != null ? columnItem.getIdShow() : "0",
                    columnItem.getDisplayText(),
                    columnItem.getFieldName().equalsIgnoreCase(EFieldName.RelatedUsersID.name()));
            fragmentNavigation.addFragment(ownerFragment, TypeAnimFragment.TYPE_1, OwnerFragment.class.getSimpleName(), true);
            ownerFragment.setSetOwnerInterface(new OwnerFragment.SetOwnerInterface() {
                @Override
                public void setOwner(OwnerItem data) {
                    try {
                        if (!MISACommon.isNullOrEmpty(data.getEmployeeCode())) {
                            // An owner with a code shows as "Name (Code)", for example "An
                            // (NV01)". An owner without one shows just the name.
                            columnItem.setValueShow(String.format("%s (%s)", data.getFullName(), data.getEmployeeCode()));
                        } else {
                            columnItem.setValueShow(data.getFullName());
                        }
                        columnItem.setIdShow(String.valueOf(data.getiD()));
                        // This loop variable hides the selected column. Only the first
                        // OrganizationUnitID column takes the owner's unit id and name.
                        for (ColumnItem columnItem : columnItemListRoot) {
                            if (columnItem.isFieldName(EFieldName.OrganizationUnitID.name())) {
                                columnItem.setIdShow(String.valueOf(data.getUnitID()));
                                columnItem.setValueShow(data.getOrganizationUnitName());
                                break;
                            }

                        }
                        // columnItem here is again the picked field, not the loop variable.
                        // Picking a GenerateUserID also fills the role and organization unit
                        // columns that exist in the map.
                        if (columnItem.isFieldName("GenerateUserID")) {
                            if (hashMapColumnItem.containsKey("RoleCreatorID")) {

                                // An owner without a role clears both the shown value and the id
                                // of RoleCreatorID.
                                if (MISACommon.isNullOrEmpty(data.getRoleID())) {
                                    hashMapColumnItem.get("RoleCreatorID").setValueShow("");
                                    hashMapColumnItem.get("RoleCreatorID").setIdShow("");
                                } else {
                                    hashMapColumnItem.get("RoleCreatorID").setValueShow(data.getRoleName());
                                    hashMapColumnItem.get("RoleCreatorID").setIdShow(data.getRoleID());
                                }
                            }
                            if (hashMapColumnItem.containsKey("GenerateOrganizationUnitID")) {
                                hashMapColumnItem.get("GenerateOrganizationUnitID").setValueShow(data.getOrganizationUnitName());
                                hashMapColumnItem.get("GenerateOrganizationUnitID").setIdShow(String.valueOf(data.getUnitID()));
                            }
                        }
                        // The whole list is refreshed because other rows, not only pos, may have
                        // changed.
                        addRecordAdapter.notifyDataSetChanged();
                        // Formulas are recomputed after the new value is set, so they read the
                        // chosen owner.
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                }

                @Override
                public void setRelatedUsers(ArrayList<OwnerItem> emailsSelected) {
                    try {
                        // Names and ids are joined from the same list, so both strings share its
                        // order.
                        columnItem.setValueShow(joinValueFromList(emailsSelected, false));
                        columnItem.setIdShow(joinValueFromList(emailsSelected, true));
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * function click edit text nhap noi dung -> mo man hinh nhap text
     */
    private void clickListenerTextInput(EditText etText, ColumnItem columnItem, final int pos) {
        try {
            // Opens the text entry screen. The picked column and module are set on it after it is
            // added.
            AddNoteRecordFragment addNoteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(addNoteRecordFragment, TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
            addNoteRecordFragment.setColumnItem(columnItem);
            addNoteRecordFragment.setModule(paramFormAdd.getmTypeModule());
            addNoteRecordFragment.setCallBack(new AddNoteRecordFragment.SetNoteCallBack() {
                @Override
                public void callBackAddress(String address, boolean getNow) {
                    try {
                        columnItem.setValueShow(address);
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                        // The location is processed after formulas are recalculated, using the
                        // typed address and the getNow flag.
                        processLocationWithAddress(columnItem, address, getNow);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void callBackNote(String dataSelect) {
                    try {
                        columnItem.setValueShow(dataSelect);
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Handles a click on a multi-select field.
     */
    private void clickSelectMultiTypeEvent(ColumnItem columnItem) {
        try {
            BottomSheetSector bottomSheetSector = new BottomSheetSector();
            bottomSheetSector.setColumnItem(mIdLayoutSelected, getIdStage(), paramFormAdd.getmTypeModule(), columnItem);
            bottomSheetSector.setItemClickBottomSheet(this);
            bottomSheetSector.setType(6);
            bottomSheetSector.show(getFragmentManager(), bottomSheetSector.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Handles a click on a select field.
     */
    private void clickSelectTypeEvent(ColumnItem columnItem, final int pos) {
        try {

            // StageID gets its own sheet only in the Opportunity module. In other modules it falls
            // through to the generic select sheet.
            if (columnItem.isFieldName(EFieldName.StageID.name()) && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Opportunity.name())) {
                openStageBottomSheet(columnItem);
            } else if (columnItem.isFieldName(EFieldName.OwnerID.name())) {
                chooseOwner(columnItem, pos);
            } else if (EFieldName.isFieldNameLocation(columnItem.getFieldName())) {
                openLocationBottomSheet(columnItem.getFieldName());
            } else {
                BottomSheetSector bottomSheetSector = new BottomSheetSector();
                bottomSheetSector.setColumnItem(mIdLayoutSelected, getIdStage(), paramFormAdd.getmTypeModule(), columnItem);
                bottomSheetSector.setItemClickBottomSheet(this);
                // Type 5 is the single-select sheet. clickSelectMultiTypeEvent uses type 6 for
                // multi-select.
                bottomSheetSector.setType(5);
                bottomSheetSector.show(getFragmentManager(), bottomSheetSector.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    private HashMap<String, String> convertColumnItemToHashMap() {
        HashMap<String, String> hashMapResult = new HashMap<>();
        // Every column is stored under two keys, "${FieldName}" and "${DisplayText}". An exception
        // stops the loop and returns whatever was put so far.
        try {
            if (listColumnInProduct != null && !listColumnInProduct.isEmpty()) {
                for (ColumnItem columnItem : listColumnInProduct) {
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeString(hashMapResult, columnItem);
                    } else if (columnItem.isTypeConTrol(TypeControl.CheckBox)) {
                        // An empty type 17 value becomes "false" and an empty type 5 value becomes
                        // "0", so formulas always get a literal to substitute.
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", "false");
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", "false");
                        } else {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(TypeControl.List)) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", "0");
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", "0");
                        } else {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }

                    } else if (columnItem.isTypeConTrol(TypeControl.Number)
                            || columnItem.isTypeConTrol(TypeControl.Money)
                            || columnItem.isTypeConTrol(TypeControl.Decimals)
                            || columnItem.isTypeConTrol(TypeControl.Percent)
                            || columnItem.isTypeConTrol(TypeControl.Interger)) {
                        addDataTypeNumber(hashMapResult, columnItem);
                    } else if (columnItem.isTypeConTrol(TypeControl.Formula)) {
                        // With a result type set, currency and decimal are added as numbers and
                        // every other result type as a string. An unknown result type falls back
                        // to string.
                        if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                            EFieldName.EResultType resultType;
                            try {
                                resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                resultType = EFieldName.EResultType.string;
                            }
                            switch (resultType) {
                                case currency:
                                case decimal:
                                    addDataTypeNumber(hashMapResult, columnItem);
                                    break;
                                default:
                                    addDataTypeString(hashMapResult, columnItem);
                                    break;
                            }
                        } else {
                            addDataTypeNumber(hashMapResult, columnItem);
                        }
                    } else {
                        addDataTypeString(hashMapResult, columnItem);
                    }
                }

            }
            // The root list runs after the product list, so a key present in both ends up with the
            // root column's value.
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeString(hashMapResult, columnItem);
                } else if (columnItem.isTypeConTrol(TypeControl.CheckBox)) {
                    if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", "false");
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", "false");
                    } else {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                    }
                } else if (columnItem.isTypeConTrol(TypeControl.List)) {
                    if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", "0");
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", "0");
                    } else {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                    }

                } else if (columnItem.isTypeConTrol(TypeControl.Number)
                        || columnItem.isTypeConTrol(TypeControl.Money)
                        || columnItem.isTypeConTrol(TypeControl.Decimals)
                        || columnItem.isTypeConTrol(TypeControl.Percent)
                        || columnItem.isTypeConTrol(TypeControl.Interger)) {
                    addDataTypeNumber(hashMapResult, columnItem);
                } else if (columnItem.isTypeConTrol(TypeControl.Formula)) {
                    if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                        EFieldName.EResultType resultType;
                        try {
                            resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case currency:
                            case decimal:
                                addDataTypeNumber(hashMapResult, columnItem);
                                break;
                            default:
                                addDataTypeString(hashMapResult, columnItem);
                                break;
                        }
                    } else {
                        addDataTypeNumber(hashMapResult, columnItem);
                    }
                } else {
                    addDataTypeString(hashMapResult, columnItem);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMapResult;
    }

    /**
     * Creates the adapter that shows the column list.
     */
    private void createAdapterView() {
        try {
            // The adapter keeps this list instance, so it must exist before the adapter is built,
            // and later changes to it need a notify call.
            if (columnItemList == null) {
                columnItemList = new ArrayList<>();
            }
            if (columnItemListRoot == null) {
                columnItemListRoot = new ArrayList<>();
            }
            addRecordAdapter = new AddRecordAdapter(columnItemList, getActivity(), paramFormAdd.getmTypeModule(), paramFormAdd.getmStatus(), paramFormAdd.getAddress());
            addRecordAdapter.setItemClickInterface(this);
            addRecordAdapter.setClickAddNoteRecord(this);
            addRecordAdapter.setItemFocusChange(this);
            rvColumn.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvColumn.setHasFixedSize(true);
            rvColumn.setAdapter(addRecordAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Marks the fields named in an API error response as invalid.
     */
    private void errorProcess(String error) {
        try {
            Type listResponseError = new TypeToken<List<ResponseError>>() {
            }.getType();
            // The error text is read as a JSON array of ResponseError. Errors for fields not in
            // the map are ignored.
            List<ResponseError> responseErrors = new Gson().fromJson(error, listResponseError);
            if (hashMapColumnItem != null) {
                for (ResponseError responseError : responseErrors) {
                    if (hashMapColumnItem.containsKey(responseError.getAdditionInfo().getFieldName())) {
                        hashMapColumnItem.get(responseError.getAdditionInfo().getFieldName()).setError(true);
                        hashMapColumnItem.get(responseError.getAdditionInfo().getFieldName()).setValueError(responseError.getErrorMessage());
                    }
                }
                // The list refreshes only when the map exists, since errors can touch any row.
                addRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Checks whether the organization unit text field exists in the list.
     */
    private boolean fieldIsExist(List<JsonObject> jsonArray, String fieldName) {
        // false is returned for an empty list, on an exception, or when no FieldName equals
        // OrganizationUnitIDText ignoring case. The loop stops at the first match.
        boolean result = false;
        try {
            for (JsonObject json : jsonArray) {
                String value = MISACommon.getStringData(json.get(EFieldParam.FieldName.name()).getAsString());
                if (value.equalsIgnoreCase(EFieldParam.OrganizationUnitIDText.name())) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Focuses the first input column.
     */
    private void focusToFirstCell() {
        try {
            if (columnItemList.size() > 0) {
                // Only the first three rows are looked at. A leading type 0 row moves focus to row
                // 1, and a leading type 96 row followed by a type 0 row moves it to row 2.
                if (columnItemList.get(0).isTypeControlNeedShowKeyBroad()) {
                    columnItemList.get(0).setFocusAndShowKeyBroad(true);
                    addRecordAdapter.notifyItemChanged(0);
                } else if (columnItemList.get(0).isTypeConTrol(TypeControl.Header)) {
                    if (columnItemList.get(1).isTypeControlNeedShowKeyBroad()) {
                        columnItemList.get(1).setFocusAndShowKeyBroad(true);
                        addRecordAdapter.notifyItemChanged(1);
                    }
                } else if (columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                    if (columnItemList.get(1).isTypeConTrol(TypeControl.Header)) {
                        if (columnItemList.get(2).isTypeControlNeedShowKeyBroad()) {
                            columnItemList.get(2).setFocusAndShowKeyBroad(true);
                            addRecordAdapter.notifyItemChanged(2);
                        }
                    } else {
                        if (columnItemList.get(1).isTypeControlNeedShowKeyBroad()) {
                            columnItemList.get(1).setFocusAndShowKeyBroad(true);
                            addRecordAdapter.notifyItemChanged(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * cap nhat cac vi tri cua cong thuc
     */
    private void getAllCustomFormula() {
        try {
            // The list is rebuilt from scratch on every call. An exception partway through leaves
            // only the formulas collected before it.
            listCustomFormula = new ArrayList<>();
            for (ColumnItem columnItem : columnItemListRoot) {
                // Only type 19 columns with non-empty formula content become formula entries.
                if (columnItem.getTypeControl() == TypeControl.Formula && !MISACommon.isNullOrEmpty(columnItem.getFormulaContent())) {
                    FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity = new FormlayoutCustomFormulaEntity(columnItem.getFieldName(), columnItem.getFormulaContent());
                    ArrayList<String> listKey = new ArrayList<>();
                    // The pattern takes each "${" up to the nearest "}" that has no other "${" in
                    // between, so "${A}+${B}" gives ["${A}", "${B}"] and "${x${A}" gives only
                    // "${A}". These keys use the same "${...}" form that
                    // convertColumnItemToHashMap builds.
                    Pattern pattern = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})");
                    Matcher matcher = pattern.matcher(columnItem.getFormulaContent());
                    while (matcher.find()) {
                        String group = matcher.group();
                        listKey.add(group);
                    }
                    formlayoutCustomFormulaEntity.setListKey(listKey);
                    listCustomFormula.add(formlayoutCustomFormulaEntity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void getBundle() {
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // The form parameters arrive as a Serializable under "datakey".
                paramFormAdd = (ParamFormAdd) bundle.getSerializable("datakey");
                if (paramFormAdd != null && paramFormAdd.getGenerateData() != null) {
                    generateData = paramFormAdd.getGenerateData();
                    // dataObject is filled only when generated data is present, from its JSON
                    // text.
                    dataObject = new Gson().fromJson(generateData.getData(), JsonObject.class);
                }
                // When mStatus is 2 in the SaleOrder module, the incoming RevenueStatusID value is
                // kept. If several columns match, the last one wins.
                if (paramFormAdd.getmStatus() == 2
                        && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    for (ColumnItem item : paramFormAdd.getColumnItemList()) {
                        if (item.getFieldName().equalsIgnoreCase(EFieldName.RevenueStatusID.name())) {
                            originRevenueStatusID = item.getValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Returns the id of the primary visible calendar, else of the first visible one, else -1.
     */
    private long getCalendarID() {
        try {
            Uri uri = CalendarContract.Calendars.CONTENT_URI;
            String[] projection = {"_id", "calendar_displayName"};
            Cursor cursor = getActivity().getContentResolver()
                    .query(uri, projection, "visible = 1 AND isPrimary=1", null, "_id ASC");
            // The first query asks only for the primary visible calendar. If it returns no rows,
            // the cursor is closed before the same query runs again without isPrimary. A null
            // cursor skips straight to -1.
            if (cursor != null && cursor.getCount() <= 0) {
                cursor.close();
                cursor = getActivity().getContentResolver().query(uri, projection, "visible = 1", null, "_id ASC");
            }
            if (cursor != null && cursor.moveToFirst()) {
                // Rows are sorted by "_id ASC", so this is the lowest matching id.
                long calendarId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                cursor.close();
                return calendarId;
            }
            if (cursor != null) {
                cursor.close();
            }
            // -1 means no visible calendar was found or the query failed.
            return -1L;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return -1L;
        }
    }

    /**
     * Description: get stage probability by type id
     *
     * @param idData
     */
    private void getStageProbability(int idData) {
        try {
            // stageList is replaced on every call. A non-null cache, even an empty one, is used
            // directly. Only a null cache triggers the API request, whose result arrives later.
            stageList = new ArrayList<>();
            List<StageProbability> probabilityList = ProbabilityBusinuss.getProbabilityCache(idData);
            if (probabilityList != null) {
                stageList.clear();
                stageList.addAll(probabilityList);
                // An empty cached list is filled with the default stages for this form layout.
                if (stageList.size() == 0) {
                    ProbabilityBottomSheet.setProbabilityListDefault(stageList, true, paramFormAdd.getIdFormLayout());
                }
            } else {
                moduleDetailPresenter.getStageProbabilityAPI(idData);

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * get id current stage into detail opportunity
     *
     * @return
     */
    private int getIdStage() {
        // Returns 0 when the form has no StageID field or the id check fails. Otherwise the shown
        // id is parsed.
        if (hashMapColumnItem.containsKey(EFieldName.StageID.name())) {
            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.StageID.name());
            if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow()))
                return ContextCommon.parseInt(columnItem.getIdShow());
        }
        return 0;
    }

    /**
     * Description: lấy ra các field bị lỗi để kiểm tra xem có trường bắt buộc nhập nào không
     *
     * @param itemLst
     * @param hashMap
     */
    private void getErrorByList(List<ColumnItem> itemLst, HashMap<String, String> hashMap) {
        // x ends as the index of the last failing visible item, and the final scroll lands there.
        int x = 0;
        for (int i = 0; i < itemLst.size(); i++) {
            ColumnItem item = itemLst.get(i);
            // Hidden fields are never validated.
            if (!item.isShow()) continue;
            if (item.isRequired()) {
                // A required field with a value still goes through type validation. One without a
                // value gets the required-field message.
                if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    if (!ValidateBusiness.validateTypeControlOfItem(item, getContext())) {
                        validate = false;
                        x = i;
                    }
                    addRecordAdapter.setClickBtnAdd(false);
                } else {
                    validate = false;
                    item.setError(true);
                    item.setValueError(getString(R.string.required_field, item.getDisplayText()));
                    x = i;
                    rvColumn.smoothScrollToPosition(x);
                    addRecordAdapter.setClickBtnAdd(true);
                    // The map is used as a set of failing field names. Null means the caller does
                    // not collect them.
                    if (hashMap != null)
                        hashMap.put(item.getFieldName(), item.getFieldName());
                }

            } else {
                // For optional fields the existing error flag decides. No new error message is set
                // here.
                if (!item.isError()) {
                    item.setError(false);
                    addRecordAdapter.setClickBtnAdd(false);
                } else {
                    validate = false;
                    item.setError(true);
                    x = i;
                    rvColumn.smoothScrollToPosition(x);
                    addRecordAdapter.setClickBtnAdd(true);
                    if (hashMap != null)
                        hashMap.put(item.getFieldName(), item.getFieldName());
                }
            }
        }
        // validate is only ever set false in this method and never reset, so the caller must set
        // it true before each pass.
        if (!validate) {
            rvColumn.smoothScrollToPosition(x);
        }
        // A full refresh is needed since any number of rows may have changed their error state.
        addRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Description: lấy ra fieldName lỗi xong đưa lên đầu tiên,
     *
     * @param item
     */
    private void getFieldNameError(ColumnItem item) {
        // This only acts when the given item has no error. It then scrolls to the first visible
        // field still in error and refreshes just that row.
        if (!item.isError()) {
            for (int i = 0; i < columnItemList.size(); i++) {
                ColumnItem item1 = columnItemList.get(i);
                if (item1.isShow() && item1.isError()) {
                    validate = false;
                    item1.setError(true);
                    rvColumn.smoothScrollToPosition(i);
                    addRecordAdapter.setClickBtnAdd(true);
                    addRecordAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    private void getSmartViewCache() {
        try {
            // Any status other than 2 reads the add-record setting. On an exception isSmartEnter
            // keeps its previous value.
            if (paramFormAdd.getmStatus() == 2) {//nếu đang ở chế độ sửa bản ghi
                isSmartEnter = SettingEnum.layoutSmartViewEditRecord.getCacheStatus();
            } else {//add mode
                isSmartEnter = SettingEnum.layoutSmartViewAddRecord.getCacheStatus();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    private void initListener() {
        tvSaveAndSynchronized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the callback so it already holds the chosen mode while
                // the save runs.
                isAsynchorized = true;
                callBackListener.saveAndAsynchorized();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAsynchorized = false;
                callBackListener.save();

            }
        });
    }

    /**
     * Check event exist or not
     *
     * @param startMillis: id of the event row in the device calendar
     * @param eventId:     sync id of the event
     * @return true if event exist, else false
     */

    @SuppressLint("Range")
    private boolean isEventExistInDevice(long startMillis, int eventId) {
        boolean isExist = false;
        try {
            Uri uri = CalendarContract.Events.CONTENT_URI;
            // startMillis is used as the event row id, so the query returns at most that one row.
            uri = ContentUris.withAppendedId(uri, startMillis);
            Cursor cursor;
            // The four-argument ContentResolver query with a Bundle exists from API 26. Older
            // versions use the activity's managed query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cursor = getActivity().getContentResolver().query(uri, null, null, null);
            } else {
                cursor = getActivity().managedQuery(uri,
                        null, null, null, null);
            }
            // A null cursor or a missing column throws here, is logged, and yields false.
            if (cursor.moveToFirst()) {
                do {
                    // an event marked as deleted counts as not existing
                    int isDeleted = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DELETED));
                    if (isDeleted == 1) {
                        cursor.close();
                        return false;
                    }
                    // The sync id is read as an int and must equal eventId exactly.
                    int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ORIGINAL_SYNC_ID));
                    if (id == eventId) {
                        isExist = true;
                        cursor.close();
                        return true;
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // This is reached only when no row matched or an exception was caught, so it is always
        // false here.
        return isExist;
    }

    /**
     * The generate type selects the target: 1 contact, 2 account, 3 opportunity. Both generateData
     * and dataObject must be set.
     */
    private boolean isGenerateAccount() {
        return generateData != null && dataObject != null && generateData.getType() == GenerateData.GENERATE_ACCOUNT;
    }

    private boolean isGenerateContact() {
        return generateData != null && dataObject != null && generateData.getType() == GenerateData.GENERATE_CONNTACT;
    }

    private boolean isGenerateOpportunity() {
        return generateData != null && dataObject != null && generateData.getType() == GenerateData.GENERATE_OPPORTUNITY;
    }

    /**
     * Description: nối id hoặc tên của danh sách owner, cách nhau bởi dấu phẩy
     *
     * @param ownerItems
     * @param isGetId true thì lấy id, false thì lấy tên
     * @return
     */
    private String joinValueFromList(ArrayList<OwnerItem> ownerItems, boolean isGetId) {
        // For example, owners with ids 5 and 12 give "5,12". Null or empty input gives an empty
        // string.
        StringBuilder result = new StringBuilder();
        if (ownerItems != null) {
            try {
                if (!ownerItems.isEmpty()) {
                    for (OwnerItem ownerItem : ownerItems) {
                        result.append(isGetId ? String.valueOf(ownerItem.getiD()) : ownerItem.getFullName());
                        result.append(",");
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                ContextCommon.sendMailLogData(getActivity(), ex);
            }
        }
        // Each value is followed by a comma, and the last one is cut off here. If an exception
        // stops the loop, the partial result is still returned trimmed.
        return MISACommon.isNullOrEmpty(result.toString()) ? result.toString()
                : result.substring(0, result.length() - 1);
    }

    private void onModuleRelateSelected(ColumnItem columnItem,
                                        ItemCommonObject moduleRelateSelected, String relatedModule, String moduleName) {
        // The related module is kept on the fragment before the selection is processed.
        moduleRelate = relatedModule;
        processAfterSelectedData(columnItem, moduleRelateSelected, moduleName, relatedModule);
    }

    private void onSelectedItemsCallback(ColumnItem columnItem,
                                         Map<Integer, ItemCommonObject> mapSelected, String moduleTypeName) {
        // set danh sách value show: product 1, product 2
        StringBuilder valueID = new StringBuilder();
        StringBuilder valueName = new StringBuilder();

        List<Integer> idProductLst = new ArrayList<>();
        // The row updated is the one at positionSelectedColumn, not necessarily the columnItem
        // argument, which only goes to the formula check.
        ColumnItem item = columnItemList.get(positionSelectedColumn);
        if (mapSelected.size() > 0) {
            item.setError(false);
            for (Map.Entry<Integer, ItemCommonObject> entry : mapSelected.entrySet()) {
                idProductLst.add(entry.getKey());
                // Keys and names are joined with ", " and the last two characters are cut off. For
                // example, keys 3 and 8 give idShow "3, 8". The order follows the map's iteration
                // order.
                valueID.append(entry.getKey()).append(", ");
                valueName.append(StringUtils.getStringValue(
                        entry.getValue().getDataObject(), EModule.valueOf(moduleTypeName).getDisplayNameTypeSearch())).append(", ");
            }
            item.setValueShow(valueName.substring(0, valueName.length() - 2));
            item.setIdShow(valueID.substring(0, valueID.length() - 2));
            addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            // Lấy ra danh sách product theo mã product id search theo object
            if (moduleTypeName.equalsIgnoreCase(EModule.SaleOrder.name())) {
                // Only sale orders request product details for the chosen ids.
                EventBus.getDefault().post(new CallApiGetProductSaleOrderEvent(idProductLst, moduleTypeName));
            }
        } else {
            // An empty selection clears both the shown text and the ids.
            item.setValueShow(null);
            item.setIdShow(null);
            addRecordAdapter.notifyItemChanged(positionSelectedColumn);
        }
        // The formula check runs whether the selection was filled or cleared.
        processBeforeCheckFormula(columnItem);
    }

    private boolean onEditorActionNext(int position, TextView v, int actionId, KeyEvent event) {
        // When the next row cannot take focus, focus is dropped, the keyboard is hidden and the
        // action is consumed. On the last row the default IME handling goes on.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (position + 1 < columnItemList.size() && columnItemList.get(position + 1).isTypeControlNoFocus()) {
                rvColumn.clearFocus();
                KeyboardUtils.hideKeyBoard(getContext());
                return true;
            }
        }
        return false;
    }

    /**
     * process address found
     *
     * @param listAddress
     */
    private void onAddressFound(List listAddress) {
        try {
            // Only the first geocoder result is used.
            if (listAddress == null || listAddress.isEmpty()) return;
            Address address = (Address) listAddress.get(0);
            // Index 0 is the latitude field name and index 1 the longitude field name for the
            // current address field.
            List<String> fieldNameLatLngList = EFieldName.getFieldNameAddressLatLog(addressField);
            if (fieldNameLatLngList == null) return;
            // check field Latitude exist hay chưa

            ColumnItem latitudeItem = new ColumnItem(50, 1, fieldNameLatLngList.get(0), String.valueOf(address.getLatitude()), false);
            boolean isContainLatitude = false;
            // An existing field in the root list is updated in place. Otherwise a new item is
            // appended, so each coordinate appears once.
            for (ColumnItem item : columnItemListRoot) {
                if (item.isFieldName(fieldNameLatLngList.get(0))) {
                    isContainLatitude = true;
                    item.setValueShow(String.valueOf(address.getLatitude()));
                    break;
                }
            }
            if (!isContainLatitude) {
                columnItemListRoot.add(latitudeItem);
            }
            // check field Longitude exist hay chưa
            ColumnItem longitudeItem = new ColumnItem(50, 1, fieldNameLatLngList.get(1), String.valueOf(address.getLongitude()), false);
            boolean isContainLongitude = false;
            for (ColumnItem item : columnItemListRoot) {
                if (item.isFieldName(fieldNameLatLngList.get(1))) {
                    isContainLongitude = true;
                    item.setValueShow(String.valueOf(address.getLongitude()));
                    break;
                }
            }
            if (!isContainLongitude) {
                columnItemListRoot.add(longitudeItem);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    private void onSaleProjectSelected(ColumnItem columnItem, SaleProjectResponse saleProjectResponse) {
        try {
            // A null response clears the field. value holds the project code and the shown text
            // the name. The map entry for the same field name, the one the record is saved from,
            // takes the name and the code as its id; a missing entry throws and is only logged.
            if (saleProjectResponse == null) {
                columnItem.setValueShow("");
                columnItem.setValue("");
                hashMapColumnItem.get(columnItem.getFieldName()).setValueShow("");
                hashMapColumnItem.get(columnItem.getFieldName()).setIdShow("");
            } else {
                columnItem.setValueShow(saleProjectResponse.getSaleProjectName());
                columnItem.setValue(saleProjectResponse.getSaleProjectCode());
                hashMapColumnItem.get(columnItem.getFieldName()).setValueShow(saleProjectResponse.getSaleProjectName());
                hashMapColumnItem.get(columnItem.getFieldName()).setIdShow(saleProjectResponse.getSaleProjectCode());
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    private void onDialogConfirmSelect(ColumnItem columnItem, BaseDialogView dialogView,
                                       boolean isCancel) {
        // The dialog is dismissed whether or not the selection goes ahead.
        if (!isCancel) {
            selectDataFragment(columnItem);
        }
        dialogView.dismiss();
    }

    private void onFormLayoutLoaded(JsonObject newDataObject, List dataItems) {
        // When several layouts share a code, the last one wins. If none matches, the previous id
        // stays, which may be null.
        for (DataItem dataItem : (List<DataItem>) dataItems) {
            if (dataItem.getLayoutCode().equals(EModule.Account.name())) {
                formlayoutIdAccount = dataItem.getiD();
            }
            if (dataItem.getLayoutCode().equals(EModule.Contact.name())) {
                formlayoutIdContact = dataItem.getiD();
            }
        }
        processConvertSingle(newDataObject, formlayoutIdAccount, formlayoutIdContact);
    }

    private void onLocationSelected(BottomSheetCountry bottomSheetCountry, Country country,
                                    int positionSelected) {
        try {
            // columnItem here is the fragment field, not a parameter. The street field is cleared
            // only when a previous id exists and differs from the newly chosen one.
            if (ContextCommon.parseInt(hashMapColumnItem.get(columnItem.getFieldName()).getIdShow()) != null
                    && ContextCommon.parseInt(hashMapColumnItem.get(columnItem.getFieldName()).getIdShow()).intValue() != country.getValueNew()) {
                // location changed: reset id, value of the street field
                if (fieldNameLocationList != null && fieldNameLocationList.size() > 0) {
                    // Index 3 of fieldNameLocationList names the field whose street field gets
                    // reset.
                    String fieldNameStreet = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                    if (hashMapColumnItem.containsKey(fieldNameStreet)) {
                        hashMapColumnItem.get(fieldNameStreet).setValueShow(null);
                        hashMapColumnItem.get(fieldNameStreet).setIdShow(null);
                    }
                }
                String fieldState = columnItem.getFieldName();
                for (int i = 0; i < 4; i++) {
                    fieldState = getSourceField(fieldState);
                }
            }
            // set value for item
            if (country == null || country.getValueNew() == -1) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            } else {
                if (!MISACommon.isNullOrEmpty(country.getTextNew())) {
                    columnItem.setValueShow(country.getTextNew());
                }
                columnItem.setIdShow(String.valueOf(country.getValueNew()));
                columnItem.setError(false);
                //set zipcode get from country
                if (!MISACommon.isNullOrEmpty(country.getPostalCode())) {
                    if (columnItem.getFieldName().equals(EFieldName.ShippingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.ShippingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.ShippingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.ShippingCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ShippingCode.name()).setIdShow(country.getPostalCode());
                        }
                        if (hashMapColumnItem.get(EFieldName.ShippingZip.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingZip.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ShippingZip.name()).setIdShow(country.getPostalCode());
                        }
                    } else if (columnItem.getFieldName().equals(EFieldName.BillingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.BillingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.BillingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.BillingCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.BillingCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.BillingCode.name()).setIdShow(country.getPostalCode());
                        }

                    } else if (columnItem.getFieldName().equals(EFieldName.MailingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.MailingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.MailingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.MailingZip.name()) != null) {
                            hashMapColumnItem.get(EFieldName.MailingZip.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.MailingZip.name()).setIdShow(country.getPostalCode());
                        }
                    } else if (columnItem.getFieldName().equals(EFieldName.CityID.name())
                            || columnItem.getFieldName().equals(EFieldName.DistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.WardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.ZipCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ZipCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ZipCode.name()).setIdShow(country.getPostalCode());
                        }
                    }
                }
            }
            // The formula check runs last, after the address, footer and list have been refreshed
            // and the sheet dismissed.
            updateAddress(null);
            rlFoot.setVisibility(View.VISIBLE);
            addRecordAdapter.notifyDataSetChanged();
            bottomSheetCountry.dismiss();
            processBeforeCheckFormula(columnItem);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onCreateEventDialogResult(JsonObject jsonObject, BaseDialogView dialogView, boolean isCancel) {
        // The event is added to the calendar only when confirmed. Post-save processing and
        // dismissal run in both cases.
        if (!isCancel)
            processAddEventToDeviceCalendar(jsonObject);

        processAfterAddRecordSuccess(jsonObject);
        dialogView.dismiss();
    }

    private void onStageSelected(ColumnItem columnItem, ProbabilityBottomSheet bottomSheet, ItemCommonObject object, StageProbability stage, int position) {
        if (stage != null) {
            columnItem.setError(false);
        }
        // set display|id current stage
        columnItem.setValueShow(String.valueOf(stage.getText()));
        // The stage value becomes idShow, which getIdStage parses back later.
        columnItem.setIdShow(String.valueOf(stage.getValue()));

        // update probability data
        updateDataProbability(stage.getProbability() != null ? String.valueOf(stage.getProbability()) : "", stage.isWinOrFailStage());

        // update expected revenue
        calculateExpectedRevenue();

        // update data ui
        addRecordAdapter.notifyDataSetChanged();

        bottomSheet.dismiss();
        processBeforeCheckFormula(columnItem);
    }

    /**
     * Keeps the photo file and its Uri so the camera result can be matched to them later.
     */
    private void keepPhotoFile(File file, Uri uri) {
        this.fileTakePhoto = file;
        this.uriTakePhoto = uri;
    }

    /**
     * Returning false leaves the touch unconsumed, so the RecyclerView still scrolls while the
     * keyboard is hidden and the footer shown.
     */
    private boolean hideKeyboardOnFormTouch(View v, MotionEvent event) {
        // Hide keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        rvColumn.clearFocus();
        rlFoot.setVisibility(View.VISIBLE);
        return false;
    }

    private void onDatePickerDateSelected(ColumnItem columnItem, int position, Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // The pattern has no zone suffix, so the stored string is local time in the same form as
        // the other date pickers.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(sdf.format(calendar.getTime()));
        columnItem.setDate(sdf.format(calendar.getTime()));
        addRecordAdapter.notifyItemChanged(position);
        processBeforeCheckFormula(columnItem);
    }

    private void onDatePickerType7DateSet(ColumnItem columnItem, int position, DatePicker
            datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, so the saved string carries the pick
        // moment's hours, minutes and seconds. DatePicker months are 0-based like Calendar's, so
        // no offset is applied.
        calendar.set(year, month, day);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        columnItem.setError(false);
        columnItem.setValueShow(sdf.format(calendar.getTime()));
        columnItem.setDate(sdf.format(calendar.getTime()));
        addRecordAdapter.notifyItemChanged(position);
        /*xử lý gán DueDate trên SaleOrder*/
        if (columnItem.getFieldName().equals(EFieldName.SaleOrderDate.name()) && mAddRecordPresenter.isAccountIDSelected()
                || columnItem.getFieldName().equals(EFieldName.SaleOrderDate.name()) && mAddRecordPresenter.isAccountIDSelected() && paramFormAdd.isGena()) {
            mAddRecordPresenter.calculateDueDate(calendar, hashMapColumnItem);
        }
        /*sau khi đã có DueDate và sét ngày nhận thì tính số ngày chậm*/
        if (columnItem.getFieldName().equals(EFieldName.DueDate.name()) || columnItem.getFieldName().equals(EFieldName.DueDate.name()) && paramFormAdd.isGena()) {
            // This reads the shown value of the SaleOrderDate item. That item must be in
            // hashMapColumnItem, because there is no null guard before getValueShow.
            ColumnItem dueDate = hashMapColumnItem.get(EFieldName.SaleOrderDate.name());
            Calendar calendarSaleOrderDate = DateTimeUtils.tryParseStringToCalendar(dueDate.getValueShow());
            // Negative results are clamped to 0 below, so a due date earlier than the sale order
            // date shows no days owed. Example: sale order on the 10th and due date on the 25th
            // gives 15.
            int numberOfDaysOwed = (int) DateTimeUtils.calendarDaysBetween(calendarSaleOrderDate, calendar);
            if (numberOfDaysOwed < 0) {
                numberOfDaysOwed = 0;
            }
            mAddRecordPresenter.setNumberOfDaysOwed(numberOfDaysOwed);
            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(numberOfDaysOwed));
                // The NumberOfDaysOwed row's adapter position is not known here, so the whole list
                // is refreshed.
                addRecordAdapter.notifyDataSetChanged();
            }

        }

        processBeforeCheckFormula(columnItem);


    }

    private void onWheelTimeSelected(ColumnItem columnItem, int position, Integer
            hours, Integer minutes) {
        // The duration is stored as total minutes in text form, so 1 hour 30 minutes is saved as
        // "90".
        columnItem.setValueShow(String.valueOf(hours * 60 + minutes));
        columnItem.setError(false);
        addRecordAdapter.notifyItemChanged(position);
        processBeforeCheckFormula(columnItem);
    }

    /**
     * Rebuilds the form rows from the chosen layout. Both lists are cleared in place rather than
     * replaced, so any holder of the same list instance sees the new rows.
     */
    private void loadFormLayoutSelected(List<ConfigItem> list) {
        try {
            if (this.columnItemList != null) {
                this.columnItemList.clear();
            } else {
                this.columnItemList = new ArrayList<>();
            }
            if (this.columnItemListRoot != null) {
                this.columnItemListRoot.clear();
            } else {
                this.columnItemListRoot = new ArrayList<>();
            }
            for (ConfigItem item : list) {
                // Product layout groups are skipped. Every other group adds a header row
                // (typeControl 0, fieldName Header) followed by its fields.
                if (!item.isLayoutProduct()) {
                    ColumnItem columnItem = new ColumnItem();
                    columnItem.setTypeControl(TypeControl.Header);
                    columnItem.setDisplayText(item.getGroupBoxText());
                    columnItem.setFieldName(EFieldName.Header.name());
                    this.columnItemList.add(columnItem);
                    for (ColumnItem column : item.getGroupBoxFields()) {
                        column.setEditPermission(Permission.EnumFormView.add);
                        column.isShowPermission(Permission.EnumFormView.add);
                        // For type 5 and 6 controls, a preloaded value becomes the id and its text
                        // becomes the shown value.
                        if (column.isTypeConTrol(TypeControl.List) || column.isTypeConTrol(TypeControl.MultiSelect)) {
                            if (column.getValue() != null) {
                                column.setIdShow(column.getValue());
                                column.setValueShow(column.getText());
                            }
                        }
                        // Matching uses contains, so any field name that includes CountryID is
                        // recorded. A later group with the same field name overwrites the earlier
                        // entry.
                        if (column.getFieldName().contains(EFieldName.CountryID.name())) {
                            locationCopyHapMap.put(column.getFieldName(), item.getGroupBoxFields());
                            configNameHapMap.put(column.getFieldName(), item.getGroupBoxText());
                        }

                        this.columnItemList.add(column);
                    }
                }
            }

            //view edit  nên mapping lại value view add -> edit
            if (hashMapItemMiddle.size() > 0) {
                for (int i = 0; i < columnItemList.size(); i++) {
                    if (hashMapItemMiddle.get(columnItemList.get(i).getFieldName()) != null) {
                        ColumnItem columnItem = this.hashMapItemMiddle.get(columnItemList.get(i).getFieldName());
                        this.columnItemList.get(i).setValueShow(columnItem.getValueShow());
                        this.columnItemList.get(i).setIdShow(columnItem.getIdShow());

                    }
                }
            }
            // The root list holds the same ColumnItem objects as columnItemList, not copies, so
            // edits through either list affect both.
            this.columnItemListRoot.addAll(columnItemList);
            /*notify listener of the selected customer*/
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name())) {
                    if (columnItem.getIdShow() != null) {
                        if (callBackListener != null) {
                            callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                            break;
                        }
                    }
                }
            }
            /*XỬ LÝ thông tin tạo hóa đơn khi mà xuất từ Hóa đơn*/
            for (ColumnItem columnItem : columnItemListRoot) {
                // Only an invoice request generated from a record gets its first SaleOrderID row
                // prefilled from paramFormAdd.
                if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name()))

                    if (paramFormAdd.isGena()) {
                        if (columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                            columnItem.setIdShow(String.valueOf(paramFormAdd.getIdRecordGena()));
                            columnItem.setValueShow(paramFormAdd.getSaleOrderNoGen());
                            break;
                        }
                    }
            }

            setEnableAvatar(null);


            rvColumn.smoothScrollToPosition(0);
            getAllCustomFormula();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void mapDataAfterSelectInInvoiceRequest(JsonObject dataObject) {
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
            if (hashMapColumnItem.containsKey(EFieldName.Address.name()))
                hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BillingAddress.name()));
            if (hashMapColumnItem.containsKey(EFieldName.TaxBudgetCode.name())) {
                // TaxCode takes precedence, and BudgetCode is only considered when the TaxCode
                // check fails.
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name())))
                    hashMapColumnItem.get(EFieldName.TaxBudgetCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name()));
                else {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.BudgetCode.name())))
                        hashMapColumnItem.get(EFieldName.TaxBudgetCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BudgetCode.name()));
                }
            }
            if (hashMapColumnItem.containsKey(EFieldName.BankName.name()))
                if (hashMapColumnItem.containsKey(EFieldName.BankName.name()))
                    hashMapColumnItem.get(EFieldName.BankName.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BankName.name()));
            if (hashMapColumnItem.containsKey(EFieldName.BankAccount.name()))
                if (hashMapColumnItem.containsKey(EFieldName.BankAccount.name()))
                    hashMapColumnItem.get(EFieldName.BankAccount.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BankAccount.name()));
        }

    }

    private void mapDataAfterSelectInQuote(JsonObject dataObject) {
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Quote.name())) {

            if (hashMapColumnItem.containsKey(EFieldName.Address.name()))
                hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BillingAddress.name()));
            if (hashMapColumnItem.containsKey(EFieldName.TaxCode.name()))
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name())))
                    hashMapColumnItem.get(EFieldName.TaxCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name()));
        }
    }

    private void mapDataAfterSelectInSaleOrder(ColumnItem columnItem, ItemCommonObject
            itemCommonObject, String moduleSelect, String mTypeModule) {
        if (columnItem.isFieldName(EFieldName.AccountID.name())) {
            if (hashMapColumnItem.containsKey(EFieldName.BillingAccountID.name()) && moduleSelect.equals(EModule.SaleOrder.name())) {
                // EModule.valueOf throws IllegalArgumentException if mTypeModule is not an EModule
                // constant name. The module name found there is the key read from the data object.
                hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setValueShow
                        (StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(mTypeModule).getModuleName()));
                hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setIdShow(String.valueOf
                        (StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
            }
        }
    }

    /***
     *@param dataObject
     *Xử lý mapping dữ liệu của người nhận trên hóa đơn
     * */
    private void mapDataContactofAccounInVoice(List<JsonObject> dataObject) {
        // Only the first contact in the list is used. An empty list throws
        // IndexOutOfBoundsException, which is logged below.
        try {
            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.RecipientName.name());
            if (columnItem != null) {
                columnItem.setIdShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.ID.name()));
                columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.ContactName.name()));
            }
            columnItem = hashMapColumnItem.get(EFieldName.RecipientEmail.name());
            // Email priority is OfficeEmail, then Email.
            if (columnItem != null)
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeEmail.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeEmail.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.Email.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.Email.name()));
            columnItem = hashMapColumnItem.get(EFieldName.RecipientPhone.name());
            // Phone priority is Mobile, then OtherPhone, then OfficeTel.
            if (columnItem != null)
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.Mobile.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.Mobile.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OtherPhone.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OtherPhone.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeTel.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeTel.name()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * mapping dữ liệu related vào màn hình add
     */
    private void mapDataRelated() {
        try {
            if (paramFormAdd.ismIsRelated() && paramFormAdd.getHashMapRelated() != null) {
                // getHashMapRelated holds JSON text. Anything that is not a JSON object throws
                // here and is logged below.
                JsonObject jsonObject = new JsonParser().parse(paramFormAdd.getHashMapRelated()).getAsJsonObject();//dữ liệu mảng relate nhận về
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    // Every row whose field name equals the key is filled, not just the first. The
                    // id comes from the row's own field, and the shown text comes from its
                    // reference field.
                    for (ColumnItem columnItem : columnItemListRoot) {
                        if (columnItem.isFieldName(entry.getKey())) {
                            String fieldNameOfReference = columnItem.getFieldNameOfSelectTypeControl();
                            if (columnItem.isSelectTypeControl()) {
                                columnItem.setIdShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                            }
                            columnItem.setValueShow(StringUtils.getStringValue(jsonObject, fieldNameOfReference));
                            if (entry.getKey().equals(EFieldName.AccountID.name())) {
                                idAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountID.name());
                                moduleDetailPresenter.loadDetailAPI(EModule.Account.name(), ContextCommon.parseInt(idAccount));
                                // Integer.parseInt throws on a null or non-numeric id, unlike
                                // ContextCommon.parseInt on the line above. The exception ends the
                                // whole mapping.
                                mAddRecordPresenter.getContactOfAccount(jsonObject, EFieldName.IsMainContact.name(), Integer.parseInt(columnItem.getIdShow()));
                                opportunityNameMapping = StringUtils.getStringValue(jsonObject, fieldNameOfReference);
                            }
                            //nếu trường hợp người liên hệ thì mới gọi api lấy dữ liệu
                            else if (entry.getKey().equals(EFieldName.ContactID.name())) {
                                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()))) {
                                    if (!StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                                        opportunityNameMapping = StringUtils.getStringValue(jsonObject, fieldNameOfReference);
                                    }
                                    //gán dữ liệu vào  shiping contact khi có contact id
                                    moduleDetailPresenter.loadDetailAPI(EModule.Contact.name(), ContextCommon.parseInt(StringUtils.getStringValue(jsonObject, columnItem.getFieldName())));
                                    // When a contact id is mapped, the shipping contact row takes
                                    // the same id and name.
                                    ColumnItem shippingContact = hashMapColumnItem.get(EFieldName.ShippingContactID.name());
                                    if (shippingContact != null) {
                                        shippingContact.setIdShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                                        shippingContact.setValueShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldNameOfSelectTypeControl()));
                                    }

                                }
                            }
                        }
                    }
                }
                /*XỬ LY DỮ LIỆU CHO TÊN DỰ KIẾN*/
                if (hashMapColumnItem.containsKey(EFieldName.OpportunityName.name()) && StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                    String myName = getString(R.string.buy_to, opportunityNameMapping);
                    hashMapColumnItem.get(EFieldName.OpportunityName.name()).setValueShow(myName);
                }
                /*XỬ LY DỮ LIỆU CHO TÊN DỰ KIẾN SALEORDER NAME*/
                if (hashMapColumnItem.containsKey(EFieldName.SaleOrderName.name()) && StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                    String myName = getString(R.string.buy_to, opportunityNameMapping);
                    hashMapColumnItem.get(EFieldName.SaleOrderName.name()).setValueShow(myName);
                }
                //XỬ LY DU LIEU CHO KHÁCH HÀNG CUA SALE ORDER
                if (hashMapColumnItem.containsKey(EFieldName.BillingAccountID.name())) {
                    hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setValueShow(opportunityNameMapping);
                    //XỬ LÝ ID TRONG SAEORDER PUT ID  MAPPING LẠI
                    hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setIdShow(idAccount);

                }
                addRecordAdapter.notifyDataSetChanged();
            }
            // Runs for every form, related or not, so activity and call data are mapped even
            // without related data.
            FormLayoutBusiness.mapDataActivityModule(getActivity(), paramFormAdd.getmTypeModule(), paramFormAdd.getActivityObject(), hashMapColumnItem,
                    formLayoutObject, paramFormAdd.isCallingViaStringee(), CallUtils.createLinkFileAudio(paramFormAdd.getCallID()), paramFormAdd.getCallToForStringee(), paramFormAdd.isCommingCall());
            addRecordAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Lắng nghe hành động enter của bàn phím
     */

    private void moveNextEditText(EditText editTextFocus, final int position) {
        try {
            // Each call replaces the EditText's editor action listener, so only the latest
            // position is used.
            editTextFocus.setOnEditorActionListener((v, actionId, event) -> onEditorActionNext(position, v, actionId, event));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }

    }

    /**
     * Scans from currentPosition to position inclusive. Returns true only if a shown item comes
     * before any control of type 0. Any exception, such as an index past the list end, is logged
     * and gives false.
     */
    private boolean needAddHeader(List<ColumnItem> columnItemList, int position, int currentPosition) {
        boolean addHeader = false;
        try {
            for (int i = currentPosition; i <= position; i++) {
                //nếu gặp control header thì dừng, không add header
                if (columnItemList.get(i).isTypeConTrol(TypeControl.Header)) {
                    break;
                } else if (columnItemList.get(i).isShow()) {
                    addHeader = true;
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return addHeader;
    }

    public static AddRecordFragment newInstances(ParamFormAdd paramFormAdd) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable argument under "datakey", so the form parameters come back when
        // the fragment is recreated.
        bundle.putSerializable("datakey", paramFormAdd);
        AddRecordFragment fragment = new AddRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //mở danh sách bottom sheet của ảnh
    private void openBottomSheetImage(ColumnItem columnItem) {
        try {
            List<ItemBottomSheet> itemImage = new ArrayList<>();
            // With no photo taken and a value already shown, only camera and gallery are offered.
            // In every other case, view and delete are added too.
            if (uriTakePhoto == null && !StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                itemImage.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
            } else {
                itemImage.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "image"));
            }
            // A fresh sheet is built on every call and replaces any earlier reference in
            // bottomSheetImage.
            bottomSheetImage = new BaseBottomSheet();
            bottomSheetImage.setmType("image");
            bottomSheetImage.setItemClickBottomSheet(this);
            bottomSheetImage.setEnum(null);
            bottomSheetImage.setList(itemImage);
            bottomSheetImage.show(getActivity().getSupportFragmentManager(), bottomSheetImage.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    /**
     * mở dialog xin quyền tạo calendar
     *
     * @param context getActivity()
     */
    private void openDialogAskCreateEvent(Activity context, JsonObject jsonObject) {
        try {
            BaseDialogView baseDialog = new BaseDialogView(getContext(), getString(R.string.create_event), getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            baseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the dialog closes only through accept or cancel, which reach the
            // callback with isConfirm.
            baseDialog.setCancelable(false);
            baseDialog.show();
            baseDialog.setiClickAskRemoveCommon((isConfirm) -> onCreateEventDialogResult(jsonObject, baseDialog, isConfirm));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở màn hình lựa chọn phòng ban khi chọn function
     *
     * @param columnItem item object
     */
    private void openOrganizationFragment(ColumnItem columnItem) {
        try {
            // The preselected unit is built from the column's ID and shown name, so the
            // organization screen opens with the current choice marked.
            OrganizationEntity organizationSelected = new OrganizationEntity();
            organizationSelected.setID(ContextCommon.parseInt(columnItem.getIdShow()));
            organizationSelected.setOrganizationUnitName(columnItem.getValueShow());
            //Lấy danh sách phòng ban đã được  cache trước đó
            ArrayList<OrganizationEntity> listOriganization = MISACommon.convertJsonStringToList(PreSettingManager.getInstance().getString(EKeyCache.cacheListAllOrganization.name(), ""), new TypeToken<ArrayList<OrganizationEntity>>() {
            }.getType());
            //mở màn hình
            Intent intent = new Intent(getActivity(), ReportOrganizationActivity.class);
            intent.putExtra("ORGANIZATION_LIST", listOriganization);
            intent.putExtra("ORGANIZATION_SELECTED", organizationSelected);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở bottomsheet xác suất
     *
     * @param columnItem item mở bottomheet
     */
    private void openStageBottomSheet(ColumnItem columnItem) {
        try {
            // Stays -1 when the ID cannot be parsed. The failure is logged, but the sheet still
            // opens with no stage preselected.
            int idStageSelect = -1;
            try {
                idStageSelect = ContextCommon.parseInt(columnItem.getIdShow());
            } catch (Exception exception) {
                ContextCommon.sendMailLogData(getActivity(), exception);
            }

            // Stages are filtered by the selected layout and the module type, with the current
            // stage passed as the selection.
            ProbabilityBottomSheet resultBottomSheet = new ProbabilityBottomSheet(stageList, mIdLayoutSelected, paramFormAdd.getmTypeModule(), idStageSelect, true);
            resultBottomSheet.setItemClickBottomSheet((itemSelect, probability, itemClickType) -> onStageSelected(columnItem, resultBottomSheet, itemSelect, probability, itemClickType));
            resultBottomSheet.setTitle(columnItem.getDisplayText());
            resultBottomSheet.show(getActivity().getSupportFragmentManager(), resultBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * thêm sự kiện vào calendar của máy
     *
     * @param jsonObject object cần thêm sự kiện
     */
    private void processAddEventToDeviceCalendar(JsonObject jsonObject) {
        try {
            //lấy dữ liệu nhất định cần lưu
            if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) && ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                // Both write and read calendar permissions must be granted before anything is
                // inserted.
                long calID = getCalendarID();
                //lấy thời gian diễn ra sự kiện
                java.util.Calendar cal = java.util.Calendar.getInstance();
                // StartTime and EndTime are parsed from strings into epoch milliseconds for
                // DTSTART and DTEND.
                cal.setTime(DateTimeUtils.getDateFromString(jsonObject.get("StartTime").getAsString()).toDate());
                long startTime = cal.getTimeInMillis();

                //lấy thời gian kết thúc
                java.util.Calendar calEndTime = java.util.Calendar.getInstance();
                calEndTime.setTime(DateTimeUtils.getDateFromString(jsonObject.get("EndTime").getAsString()).toDate());
                long endTime = calEndTime.getTimeInMillis();

                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();

                values.put(CalendarContract.Events.DTSTART, startTime); //thời gian bắt đầu sự kiện
                values.put(CalendarContract.Events.DTEND, endTime); //kết thúc sự kiện
                values.put(CalendarContract.Events.TITLE, jsonObject.get(EFieldName.EventName.name()).getAsString()); //lấy tên sự kiện
                // Description and IsDate may be JSON null, which becomes "" and false. EventName,
                // StartTime, EndTime and ID are read with no null check.
                values.put(CalendarContract.Events.DESCRIPTION, jsonObject.get(EFieldName.Description.name()).isJsonNull() ? "" : jsonObject.get(EFieldName.Description.name()).getAsString()); // lấy ra phần mô tả sự kiện
                values.put(CalendarContract.Events.ALL_DAY, jsonObject.get(EFieldName.IsDate.name()).isJsonNull() ? false : jsonObject.get(EFieldName.IsDate.name()).getAsBoolean()); //kiểm tra sự kiện xem có phải là cả ngày không
                values.put(CalendarContract.Events.CALENDAR_ID, calID);
                values.put(CalendarContract.Events.HAS_ALARM, true);
                // The event time zone is the device default, the same zone the Calendar instances
                // above use to turn the parsed dates into milliseconds.
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // The record ID goes into ORIGINAL_SYNC_ID, which links the device event back to
                // the CRM record.
                values.put(CalendarContract.Events.ORIGINAL_SYNC_ID, jsonObject.get(EFieldName.ID.name()).getAsInt());
                Uri eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                // The new event's ID is the last path segment of the URI returned by the insert.
                long eventID = Long.parseLong(eventUri.getLastPathSegment());
                if (eventID != -1) {
                    // The event ID is saved against the record before its reminder is added.
                    updateCalendarIDRecord(eventID, jsonObject.get(EFieldName.ID.name()).getAsInt());
                    ContentValues values1 = new ContentValues();
                    values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    // One alert reminder, 5 minutes before the event starts.
                    values1.put(CalendarContract.Reminders.MINUTES, 5);
                    values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    getActivity().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values1);
                }
            } else {
                boolean isGrantedRead = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean isGrantedWrite = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR);
                //kiểm tra xem có dialog xin quyền nào có thể show k
                boolean isShowRequestReadContactPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean isShowRequestWriteContactPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_CALENDAR);

                // The system permission request runs only when neither calendar permission may
                // show the custom dialog. Otherwise a DialogPermission naming the calendar
                // permission is shown and nothing is requested here.
                if (!isShowRequestReadContactPermission && !isShowRequestWriteContactPermission)
                    requestContactPermission();
                else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!(isGrantedRead && isGrantedWrite)) {
                        stringBuilder.append(getString(R.string.permission_calendar));
                        stringBuilder.append(", ");
                    }

                    // Drops the trailing ", " added above, so the text passed to the dialog is the
                    // permission_calendar string alone.
                    String permission = stringBuilder.toString().substring(0, stringBuilder.length() - 2);
                    DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), permission);
                    dialogPermission.show(getActivity().getSupportFragmentManager());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý sau khi thêm record thành công
     *
     * @param jsonObject obi=ject add thành công
     */
    private void processAfterAddRecordSuccess(JsonObject jsonObject) {
        try {
            if (mIsRelated) {//trường hợp tạo record nằm trong màn hình chi tiết
                // When created from a detail screen, the new record goes out with mModule so that
                // screen can update its related list.
                EventBus.getDefault().post(new AddModuleSuccessEvent(jsonObject, mModule));
                if (paramFormAdd.isCommingCall()) {
                    // Result code 117 is set only for the call flow. It must come before finish()
                    // for the caller to receive it.
                    getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
                }
                getActivity().finish();
            } else {
                // A record added from the common list only closes the screen. Caching and opening
                // the detail screen happen in the other branch.
                if (paramFormAdd.ismIsAddActiveFromCommonList()) {//trường hợp tạo recprd từ list chung
                    if (paramFormAdd.isCommingCall()) {
                        getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
                    }
                    getActivity().finish();
                } else {//trường hợp thêm từ các module khác ở ngoài màn hình
                    //Add vào cache
                    ItemCommonObject itemCommonObject = new ItemCommonObject();
                    itemCommonObject.setDataObject(jsonObject);
                    itemCommonObject.setDataCommon();
                    itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
                    CommonBusiness.saveRecordToCache(itemCommonObject, paramFormAdd.getmTypeModule());
                    // bắn sự kiện để cập nhật lại danh sách module
                    EventBus.getDefault().post(new AddRecordSuccessEvent(paramFormAdd.getmTypeModule(), null, 0, 1));
                    //gửi sự kiện thêm nhanh thành công
                    EventBus.getDefault().post(new DuplicateRecordEvent(true));
                    // mở màn hình chi tiết
                    ParamDetail paramDetail = new ParamDetail(paramFormAdd.getmTypeModule(), StringUtils.getIntValue(jsonObject, EFieldName.ID.name()), 0);
                    DetailActivity.newInstance(getActivity(), paramDetail);
                    if (paramFormAdd.isCommingCall()) {
                        getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
                    }
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý sau khi edit record thành công
     *
     * @param jsonObject obi=ject add thành công
     */
    private void processAfterEditRecordSuccess(JsonObject jsonObject) {
        try {
            // The callback is optional. When it is set, the screen that opened the edit gets the
            // updated object first.
            if (callBackDataUpdate != null)
                callBackDataUpdate.getDataUpdate(jsonObject);//Cập nhật lại danh sách nếu edit thành công từ màn hình chi tiết
            // Only when the first column is control type 96 is its shown value copied into
            // jsonObjectDetail as Avatar. An empty columnItemList throws here and is caught, so
            // the event and finish below are skipped.
            if (columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                jsonObjectDetail.addProperty(EFieldName.Avatar.name(), this.columnItemList.get(0).getValueShow());
            }
            EventBus.getDefault().post(new CallBackDataAddEvent(paramFormAdd.getmTypeModule(), jsonObject));
            if (paramFormAdd.isCommingCall()) {
                getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
            }
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This applies a pick from a lookup list to the selected column and the columns that depend on
     * it. It then refreshes the list and triggers the formula check. Any exception is logged and
     * mailed instead of being thrown.
     */
    private void processAfterSelectedData(ColumnItem itemSelected, ItemCommonObject itemCommonObject, String moduleParent, String moduleName) {
        try {
            if (itemCommonObject != null) {
                itemSelected.setError(false);
                // Picking the record that is already shown toggles the field off. With idShow "42"
                // and a picked ID of 42, both value and ID are cleared.
                if (!MISACommon.isNullOrEmpty(itemSelected.getIdShow()) && itemSelected.getIdShow().equalsIgnoreCase(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())))) {
                    itemSelected.setValueShow("");
                    itemSelected.setIdShow("");
                } else {
                    if (StringUtils.checkNullOrEmptyString(itemSelected.getDisplayRelatedField())) {
                        if (itemSelected.isFieldName(EFieldName.ParentID.name())) {
                            String orderCode = itemCommonObject.getDataObject().get(EFieldName.SaleOrderNo.name()).getAsString();
                            // The JsonNull check must come first because Gson's getAsString throws
                            // on JsonNull. SaleOrderNo "A1" with SaleOrderName "B" shows "A1-B". A
                            // null or empty name shows "A1".
                            if (!itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).isJsonNull() && !MISACommon.isNullOrEmpty(itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).getAsString())) {
                                orderCode += "-" + itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).getAsString();
                            }
                            itemSelected.setValueShow(orderCode);
                        } else {
                            itemSelected.setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), itemSelected.getDisplayRelatedField()));
                        }
                    } else {
                        // The default text comes from the module's name field. For a SaleOrder
                        // parent, the checks below overwrite it for ParentID and OpportunityID.
                        itemSelected.setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(moduleName).getModuleName()));
                        if (moduleParent != null) {
                            if (moduleParent.equals(EModule.SaleOrder.name()) && itemSelected.isFieldName(EFieldName.ParentID.name())) {
                                itemSelected.setValueShow(getString(R.string.tv_saleorder_by, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountIDText.name())));
                            }
                            if (moduleParent.equals(EModule.SaleOrder.name()) && itemSelected.isFieldName(EFieldName.OpportunityID.name())) {
                                itemSelected.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), moduleName + "Name")));
                            }
                        }
                    }
                    // The ID is stored as the string form of the int value, which is what the
                    // toggle comparison above matches against.
                    itemSelected.setIdShow(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
                    if (itemSelected.isFieldName(EFieldName.ClosingDate.name())) {
                        itemSelected.setDate(itemSelected.getValueShow());
                    }
                }
            }
            moduleDetailPresenter.loadDetailAPI(moduleName, StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name()));
            EModule module = EModule.valueOf(moduleName);
            // Only Account and Contact get extra mapping. Other modules go straight to the common
            // steps after the switch.
            switch (module) {
                case Account:
                    ColumnItem itemOppEt = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                    if (itemOppEt != null) {
                        itemOppEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountName.name())));
                        itemOppEt.setError(false);
                    }
                    ColumnItem itemSaleOrderNameEt = hashMapColumnItem.get(EFieldName.SaleOrderName.name());
                    if (itemSaleOrderNameEt != null) {
                        itemSaleOrderNameEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountName.name())));
                    }
                    // Control type 25 is handled by processContactInEvent, so no main-contact
                    // lookup is made for it.
                    if (!itemSelected.isTypeConTrol(TypeControl.DynamicLookup)) {
                        mAddRecordPresenter.getContactOfAccount(itemCommonObject.getDataObject(), EFieldName.IsMainContact.name(), itemCommonObject.getiD());
                    }
                    //Xử lý thêm map của Sale Order
                    mapDataAfterSelectInSaleOrder(itemSelected, itemCommonObject, moduleParent, moduleName);
                    //xử lý thêm map cho hoá đơn yêu cầu
                    mapDataAfterSelectInInvoiceRequest(itemCommonObject.getDataObject());
                    //xử lý thêm map cho báo giá
                    mapDataAfterSelectInQuote(itemCommonObject.getDataObject());
                    // The due date is the SaleOrderDate value plus NumberOfDaysOwed days. Calendar
                    // rolls past the end of the month, so the 28th of a 31-day month plus 5 days
                    // gives the 2nd of the next month. This step expects a SaleOrderDate column
                    // whenever a DueDate column exists.
                    if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                        // Stays 0 when the account has no NumberOfDaysOwed or it cannot be parsed,
                        // so the due date then equals the order date.
                        int numberOfDaysOwed = 0;
                        try {
                            numberOfDaysOwed = ContextCommon.parseInt(itemCommonObject.getDataObject().get(EFieldName.NumberOfDaysOwed.name()).toString(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + numberOfDaysOwed);
                        // The pattern has no time zone, so the value is local time.
                        String dueDate = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(dueDate);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(dueDate);
                        // This tells the presenter that an account was chosen and how many days
                        // are owed.
                        mAddRecordPresenter.setAccountIDSelected(true);
                        mAddRecordPresenter.setNumberOfDaysOwed(numberOfDaysOwed);

                        if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                            hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(numberOfDaysOwed));
                        }
                    }
                    // debt
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), "Debt")) {
                        try {
                            debt = itemCommonObject.getDataObject().get("Debt").getAsDouble();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), "DebtLimit")) {
                        try {
                            debtLimit = itemCommonObject.getDataObject().get("DebtLimit").getAsDouble();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), EFieldName.ID.name())) {
                        try {
                            // The route check runs only when the account carries an ID.
                            mAddRecordPresenter.processCheckCorrectRoute(EModule.Account.name(), itemCommonObject.getDataObject().get(EFieldName.ID.name()).getAsInt());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (callBackListener != null) {
                        callBackListener.onChooseCustomer(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name()));
                    }

                    // Changing the customer on an order with a promotion posts a reset, so
                    // promotions get re-evaluated for the new customer.
                    if (isOrderHasPromotion) {
                        EventBus.getDefault().post(new ResetPromotionEvent());
                    }

                    break;
                case Contact:
                    ColumnItem itemAccountNameEt = hashMapColumnItem.get(EFieldName.AccountID.name());
                    // Opportunity and sale order names take the contact name only when an account
                    // is already chosen.
                    if (itemAccountNameEt != null && !StringUtils.checkNullOrEmptyString(itemAccountNameEt.getValueShow())) {
                        ColumnItem itemOpportunityEt = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                        if (itemOpportunityEt != null) {
                            itemOpportunityEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ContactName.name())));
                            itemOpportunityEt.setError(false);
                        }
                        ColumnItem itemSaleOrderNameEt2 = hashMapColumnItem.get(EFieldName.SaleOrderName.name());
                        if (itemSaleOrderNameEt2 != null) {
                            itemSaleOrderNameEt2.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ContactName.name())));
                            itemSaleOrderNameEt2.setError(false);
                        }
                    }
                    // moduleParent must be non-null here. Unlike the branch above, it is not
                    // checked.
                    if (itemSelected.isFieldName(EFieldName.ContactID.name()) && moduleParent.equals(EModule.SaleOrder.name())) {
                        if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(moduleName).getModuleName()));
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
                        }
                        ColumnItem itemPhone = hashMapColumnItem.get(EFieldName.Phone.name());
                        if (itemPhone != null) {
                            // show the first phone field of the contact that has a value
                            boolean found = false;
                            // The first phone field that has a value wins, in the order of
                            // fieldNameCallInMap. If none has a value, the phone is cleared to
                            // null.
                            for (String field : EFieldName.fieldNameCallInMap()) {
                                String phone = StringUtils.getStringValue(itemCommonObject.getDataObject(), field);
                                if (StringUtils.checkNullOrEmptyString(phone)) {
                                    found = true;
                                    itemPhone.setValueShow(phone);
                                    break;
                                }
                            }
                            if (!found) {
                                itemPhone.setValueShow(null);
                            }
                        }
                    }
                    break;
            }
            // Related-to linkage is updated before the list refresh so the adapter shows it. The
            // formula check runs last, on the fully updated item.
            processContactInEvent(moduleName, itemSelected);
            addRecordAdapter.notifyDataSetChanged();
            processBeforeCheckFormula(itemSelected);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Xử lý các dữ liệu trước khi gọi API check công thức tự động tính
     *
     * @param itemColumnUpdate
     */
    private void processBeforeCheckFormula(ColumnItem itemColumnUpdate) {
        try {
            // The formula check is sent only the single column that just changed.
            ArrayList<ColumnItem> listColumnItem = new ArrayList<>();
            listColumnItem.add(itemColumnUpdate);
            checkCustomFormula(new DataColumnItemCheckFormula(
                    listColumnItem));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cập nhật module liên quan của trường RelatedToID theo liên hệ đã chọn trong sự kiện
     */
    private void processContactInEvent(String moduleName, ColumnItem currentItem) {
        // Only control type 25 drives the event contact and related-to linkage.
        if (currentItem.isTypeConTrol(TypeControl.DynamicLookup)) {
            if (currentItem.isFieldName(EFieldName.ContactID.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setModuleRelated(moduleName);
                hashMapColumnItem.get(EFieldName.ContactID.name()).setLayoutValue(moduleName);
                hashMapColumnItem.get(EFieldName.ContactID.name()).setDisplayText(EModule.valueOf(moduleName).getNameDisplayModule());
            }
            String contact = hashMapColumnItem.get(EFieldName.ContactID.name()).getLayoutValue();
            if (contact != null) {
                if (hashMapColumnItem.containsKey(EFieldName.RelatedToID.name())) {
                    // The RelatedToID module follows the contact's module type. If the picked
                    // module is the same as that type, it becomes Lead to Campaign, Contact to
                    // Account, or Account to Opportunity. Otherwise the picked module is used as
                    // is.
                    if (contact.equals(EModule.Lead.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Lead.name()))
                            moduleName = EModule.Campaign.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);

                    } else if (contact.equals(EModule.Contact.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Contact.name()))
                            moduleName = EModule.Account.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);
                    } else if (contact.equals(EModule.Account.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Account.name()))
                            moduleName = EModule.Opportunity.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);
                    }

                    // The related value and ID are cleared only when the contact module type
                    // differs from the one seen on the previous call. On the first call nothing is
                    // cleared.
                    if (moduleContactInEvent != null) {
                        if (!contact.equals(moduleContactInEvent)) {
                            hashMapColumnItem.get(EFieldName.RelatedToID.name()).setValueShow(null);
                            hashMapColumnItem.get(EFieldName.RelatedToID.name()).setIdShow(null);
                        }
                    }
                    // Remembered so that the next call can detect a change of contact module type.
                    moduleContactInEvent = contact;
                }
            }
        }
    }

    /**
     * ham xu ly convert single
     *
     * @param data
     * @param idOpportunity
     * @param idAccount
     */
    private void processConvertSingle(JsonObject data, Integer idOpportunity, Integer idAccount) {
        try {

            // An already showing dialog is reused, so repeated calls do not stack progress
            // dialogs.
            if (progress == null || !progress.isShowing()) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
            }
            ParamConvertSingle paramConvertSingle = new ParamConvertSingle(generateData.getIdSource(), generateData.getType());

            // Source data goes into the opportunity pool slot for opportunity_pool sources and
            // into the lead slot for all others.
            if (generateData.getModuleSource().equals(EFieldName.opportunity_pool.name())) {
                paramConvertSingle.setOpportunityPool(new Gson().fromJson(generateData.getData(), JsonObject.class));
            } else {
                paramConvertSingle.setLead(new Gson().fromJson(generateData.getData(), JsonObject.class));
            }

            // The destination is checked in the order opportunity, account, contact. Contact
            // conversion passes 0 for both the account and opportunity IDs. If none matches, no
            // field mapping or destination data is set.
            if (isGenerateOpportunity()) {
                FieldMapping fieldMapping = new FieldMapping(mIdLayoutSelected, idAccount,
                        generateData.getModuleDes(), idOpportunity, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                paramConvertSingle.setFieldMapping(fieldMapping);
                paramConvertSingle.setOpportunity(data);
            } else {
                if (isGenerateAccount()) {
                    FieldMapping fieldMapping = new FieldMapping(idAccount,
                            generateData.getModuleDes(), idOpportunity, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                    paramConvertSingle.setFieldMapping(fieldMapping);
                    paramConvertSingle.setAccount(data);
                } else {
                    if (isGenerateContact()) {
                        FieldMapping fieldMapping = new FieldMapping(0,
                                generateData.getModuleDes(), 0, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                        paramConvertSingle.setFieldMapping(fieldMapping);
                        paramConvertSingle.setContact(data);
                    }
                }
            }
            // A bean serializes to a JSON object, which is what makes the cast below hold.
            JsonElement jsonElement = new Gson().toJsonTree(paramConvertSingle);
            mAddRecordPresenter.convertSingle((JsonObject) jsonElement);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void processDataAndViewWithGenOpportunity() {
        try {

            hashMapColumnItem.get(EFieldName.AccountID.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()));
            // buyTo starts as the company name and may be replaced by the lead or pool name below.
            // The result fills the buy_to format for the opportunity name.
            String buyTo = StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name());
            // Both AccountID and ContactID get ID "1" whatever the source module is.
            hashMapColumnItem.get(EFieldName.AccountID.name()).setIdShow("1");
            hashMapColumnItem.get(EFieldName.ContactID.name()).setIdShow("1");

            if (generateData.getModuleSource().equalsIgnoreCase(EModule.Lead.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.LeadName.name()));
                if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()))) {
                    buyTo = StringUtils.getStringValue(dataObject, EFieldName.LeadName.name());
                }
            } else if (generateData.getModuleSource().equalsIgnoreCase(EFieldName.opportunity_pool.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setValueShow(StringUtils.getStringValue(dataObject, EModule.valueOf(EModule.OpportunityPool.name()).getModuleName()));
                if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()))) {
                    buyTo = StringUtils.getStringValue(dataObject, EModule.valueOf(EModule.OpportunityPool.name()).getModuleName());
                }
            }
            hashMapColumnItem.get(EFieldName.OpportunityName.name()).setValueShow(String.format(getString(R.string.buy_to), buyTo));
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void processEditEventInDeviceCalendar(JsonObject dataObject) {
        try {
            // Without both calendar permissions this returns silently and asks for nothing.
            if (!ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) ||
                    !ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                return;
            }

            // EventCalendarID becomes -1 when it is JSON null or fails the int check, and -1 skips
            // the device update. If the key is absent, get() returns null and the exception is
            // caught below.
            long calendarId = dataObject.get(EFieldName.EventCalendarID.name()).isJsonNull() ||
                    !ContextCommon.canParseInt(dataObject.get(EFieldName.EventCalendarID.name()).getAsString())
                    ? -1 : dataObject.get(EFieldName.EventCalendarID.name()).getAsLong();

            // The device row is only updated when it still exists for this calendar id and record
            // ID. A deleted device event is not recreated here.
            if (calendarId != -1 && isEventExistInDevice(calendarId, dataObject.get(EFieldName.ID.name()).getAsInt())) {
                Calendar beginTime = Calendar.getInstance();
                beginTime.setTime(DateTimeUtils.getDateFromString(dataObject.get("StartTime").getAsString()).toDate());
                long startMillis = beginTime.getTimeInMillis();


                Calendar endTime = Calendar.getInstance();
                endTime.setTime(DateTimeUtils.getDateFromString(dataObject.get("EndTime").getAsString()).toDate());
                long endMillis = endTime.getTimeInMillis();

                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();


                values.put(CalendarContract.Events.DTSTART, startMillis);
                values.put(CalendarContract.Events.DTEND, endMillis);
                values.put(CalendarContract.Events.TITLE, dataObject.get(EFieldName.EventName.name()).getAsString());
                values.put(CalendarContract.Events.DESCRIPTION, dataObject.get(EFieldName.Description.name()).isJsonNull() ? "" :
                        dataObject.get(EFieldName.Description.name()).getAsString());
                // A JSON null IsDate is written as not all-day.
                values.put(CalendarContract.Events.ALL_DAY, !dataObject.get(EFieldName.IsDate.name()).isJsonNull() && dataObject.get(EFieldName.IsDate.name()).getAsBoolean());
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // The record ID is kept in ORIGINAL_SYNC_ID next to the calendar fields.
                values.put(CalendarContract.Events.ORIGINAL_SYNC_ID, dataObject.get(EFieldName.ID.name()).getAsInt());


                // The row id is appended to the Events URI and the selection is null, so the
                // update targets only that one event row.
                Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarId);
                int updated = cr.update(updateUri, values, null, null);
                // A count of 0 means no row matched the id.
                Log.e("Calendar", "Rows updated: " + updated);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý địa chỉ trong form add
     *
     * @param columnItem    trường dữ liệu hiện tại đang xét tới
     * @param addressString địa chỉ dạng string mà người dùng chọn được
     * @param showDialog    có lấy danh sách vị trí từ địa chỉ không ?
     */
    private void processLocationWithAddress(ColumnItem columnItem, String addressString, boolean showDialog) {
        try {
            // An empty address resets the related map fields to "0". An existing field in the root
            // list is overwritten; a missing one is appended.
            if (MISACommon.isNullOrEmpty(addressString)) {
                //Lấy ra mảng các tên trường dữ liệu địa chỉ bản đồ
                for (String fieldName : EFieldName.getFieldNameAddressLatLog(columnItem.getFieldName())) {
                    boolean isExistField = false;
                    //Tạo mới 1 cột dữ liệu truyền lên api
                    ColumnItem column = new ColumnItem(50, 1, fieldName, String.valueOf(0), false);
                    for (ColumnItem itemForeach : columnItemListRoot) {
                        if (itemForeach.isFieldName(fieldName)) {
                            itemForeach.setValueShow(String.valueOf(0));
                            isExistField = true;
                            break;
                        }
                    }
                    if (!isExistField) {
                        // This appends to the root list, not the shown list, so the new column
                        // only becomes visible when the list is rebuilt from the root.
                        columnItemListRoot.add(column);
                    }
                }

            } else if (showDialog) {
                // Records which field the address lookup belongs to before the lookup starts.
                addressField = columnItem.getFieldName();
                // The lookup subscription joins mCompositeDisposable, so it shares that
                // disposable's lifetime.
                LocationUtils.newInstance().getListLocationFromAddress(getActivity(), addressString, getListLocationCallback, mCompositeDisposable);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Kiểm tra trên mobile có phân quyền cho ứng dụng nào không
     * - Trong trường hợp chưa có thì request các quyền cần thiết hoặc hiển thị dialog thông báo
     * - Khi đã có quyền thì mở camera
     */
    private void processOpenCamera() {
        try {
            // Runtime permissions start at API 23. Below that, permissions come with install and
            // the camera opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean cameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                String storagePermissionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                boolean storagePermission = ContextCommon.isHavePermission(getActivity(), storagePermissionName);
                //xử lí kiểm tra có cho phép xin quyền từ hệ thống hay không
                if (cameraPermission && storagePermission) {
                    CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) ->
                            keepPhotoFile(fileTakePhoto, uriTakePhoto));
                } else {
                    boolean cameraHavePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean storageHavePermission = ContextCommon.isHavePermission(getActivity(), storagePermissionName);
                    boolean showCameraPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean showStoragePermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), storagePermissionName);

                    //show dialog khi đang không có quyền ứng dụng
                    if (showCameraPermission || showStoragePermission) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!cameraHavePermission) {
                            stringBuilder.append(getString(R.string.permission_camera)).append(", ");
                        }
                        if (!storageHavePermission) {
                            stringBuilder.append(getString(R.string.permission_storage)).append(", ");
                        }
                        // Cuts the trailing ", ", e.g. "Camera, Storage, " becomes "Camera,
                        // Storage". This branch runs only when a permission is missing, so at
                        // least one name was appended and the cut never underflows.
                        DialogPermission.newInstance(getActivity(), stringBuilder.toString().substring(0, stringBuilder.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        // READ_EXTERNAL_STORAGE is requested as well, although only CAMERA and
                        // the storage permission were checked. The camera is not opened after the
                        // request.
                        requestMultiplePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, storagePermissionName});
                    }
                }
            } else {
                CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) ->
                        keepPhotoFile(fileTakePhoto, uriTakePhoto));
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Kiểm tra trên mobile có phân quyền cho ứng dụng nào không
     * - Trong trường hợp chưa có thì request các quyền cần thiết hoặc hiển thị dialog thông báo
     * - Khi đã có quyền thì mở thư viện ảnh
     */
    private void processOpenGallery() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean permission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //xử lí kiểm tra có cho phép xin quyền từ hệ thống hay không
                if (permission) {
                    GalleryUtils.openGallery(getActivity(), this);
                } else {
                    boolean permissionHavePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isNotShowRequest = ContextCommon.isShouldShowCustomDialogPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    //show dialog khi đang không có quyền ứng dụng
                    if (isNotShowRequest) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!permissionHavePermission) {
                            stringBuilder.append(getString(R.string.permission_storage)).append(", ");
                        }
                        // Reached only when storage is missing, so the builder holds one entry and
                        // the cut leaves just its name.
                        DialogPermission.newInstance(getActivity(), stringBuilder.toString().substring(0, stringBuilder.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                GalleryUtils.openGallery(getActivity(), this);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * xừ lí hiển thị list data
     */
    private void processShowSmartEnter() {
        try {
            // Drops focus before the list is swapped, so no row keeps focus across the change.
            rvColumn.clearFocus();
            // isSmartEnter true means the full layout is showing. This branch filters it down to
            // smart cells, and the button then offers the full layout.
            if (isSmartEnter) {
                List<ColumnItem> columnItemArrayList = new ArrayList<>();
                for (int i = 0; i < columnItemList.size(); i++) {
                    ColumnItem columnItem = columnItemList.get(i);
                    if (columnItem.checkCellInSmartLayout(paramFormAdd.getmTypeModule(), columnItem.getFieldName())) {
                        columnItemArrayList.add(columnItem);
                    }
                }
                // columnItemArrayList is a separate list, so clearing columnItemList does not lose
                // the filtered items.
                columnItemList.clear();
                columnItemList.addAll(removeHeaderIfItemNull(columnItemArrayList));
                bbtSmartEnter.setText(getString(R.string.show_all_layout));
                isSmartEnter = false;
            } else {
                columnItemList.clear();
                bbtSmartEnter.setText(getString(R.string.show_smart_layout));
                isSmartEnter = true;
                // The full layout is always rebuilt from the root list, which restores hidden
                // cells and cells appended elsewhere.
                columnItemList.addAll(removeHeaderIfItemNull(columnItemListRoot));
                JsonObject params = new JsonObject();
                params.addProperty("SmartViewFormlayout", true);
                // The analytics event is logged only when switching back to the full layout.
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SmartViewFormlayout.name(), params, true);
            }
            // The adapter gets the same list instance that this fragment keeps editing.
            addRecordAdapter.setList(columnItemList);
            setDataDefaultAccount();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Xoá dữ liệu người nhận (tên, email, số điện thoại) trong form hoá đơn
     */
    private void removeDataContactOfAccountInVoice() {
        try {
            // Only the recipient cells present in the form are cleared. The name cell also loses
            // its id.
            ColumnItem linkManItem = hashMapColumnItem.get(EFieldName.RecipientName.name());
            if (linkManItem != null) {
                linkManItem.setIdShow(null);
                linkManItem.setValueShow(null);
            }
            ColumnItem linkManMail = hashMapColumnItem.get(EFieldName.RecipientEmail.name());
            if (linkManMail != null) {
                linkManMail.setValueShow(null);
            }
            ColumnItem linkManPhone = hashMapColumnItem.get(EFieldName.RecipientPhone.name());
            if (linkManPhone != null) {
                linkManPhone.setValueShow(null);
            }
            // The whole list is refreshed because three separate cells may have changed.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Gọi hàm cấp quyền cho ứng dụng
     *
     * @param permissions các quyền cần cấp
     */
    private void requestMultiplePermissions(String[] permissions) {
        try {
            // Request code 3 goes through the activity, so the result reaches the activity's
            // permission callback.
            ActivityCompat.requestPermissions(getActivity(), permissions, 3);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Lấy cache dữ liệu field phụ thuộc, nếu chưa có thì gọi api
     */
    private void saveFieldDependancyCache() {
        //cache dữ liệu liên quan field phụ thuộc
        String dataCache = PreSettingManager.getInstance().getString(EKeyCache.fieldDependancy.name() + paramFormAdd.getmTypeModule(), "");
        // The cached JSON is parsed when the check passes. Otherwise the dependency list is
        // fetched from the API, and it stays unset until that call answers.
        if (StringUtils.checkNullOrEmptyString(dataCache)) {
            Type type = new TypeToken<List<FieldDependancy>>() {
            }.getType();
            dependancyList = new Gson().fromJson(dataCache, type);
        } else {
            mAddRecordPresenter.getFieldDependancyAPI(0);
        }
    }

    /**
     * Gắn xử lý sự kiện chạm cho danh sách trường dữ liệu
     */
    private void scrollRecyclerEvent() {
        try {
            rvColumn.setOnTouchListener((view, event) -> hideKeyboardOnFormTouch(view, event));
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Mở màn hình chọn hàng hoá theo loại hàng hoá hoặc hàng hoá đã chọn
     */
    private void selectCommodityFragment() {
        try {
            // The product category id takes priority over the product id. A value that
            // ContextCommon.parseInt returns null for is sent as 0, and a form with neither field
            // opens the unfiltered screen.
            if (hashMapColumnItem.containsKey(EFieldName.ProductCategoryID.name())) {
                ColumnItem column = hashMapColumnItem.get(EFieldName.ProductCategoryID.name());
                CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule(), ContextCommon.parseInt(column.getIdShow()) != null ?
                        ContextCommon.parseInt(column.getIdShow()) : 0);
            } else {
                if (hashMapColumnItem.containsKey(EFieldName.ProductID.name())) {
                    ColumnItem column = hashMapColumnItem.get(EFieldName.ProductID.name());
                    CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule(), ContextCommon.parseInt(column.getIdShow()) != null ?
                            ContextCommon.parseInt(column.getIdShow()) : 0);
                } else {
                    CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule());
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Set enable EditText
     *
     * @param isCurrency type of EditText nhập số tiền
     */
    public static void setCurrencyFocus(ColumnItem item, CurrencyEditText editText, boolean isCurrency, KeyListener listener) {
        // Only decimal cells are touched.
        if (item.isTypeControlDecimal()) {
            if (!isCurrency) {
                editText.setCurrency(false);
                // A null key listener keeps the text visible but blocks keyboard input.
                editText.setKeyListener(null);
            } else {
                editText.setCurrency(true);
                editText.setKeyListener(listener);
                // The phone keypad gives digit and separator keys. The current text is reformatted
                // after currency mode is switched on.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTextInternal(editText.format(editText.getText().toString()));
            }
        }
    }

    /**
     * Xử lý thiết lập dữ liệu mặc định trong EFieldName CRM
     */
    private void setDataDefault() {
        try {
            // Order matters: module defaults run first, and the common defaults below can
            // overwrite the same fields afterwards.
            setDataDefaultInEvent();
            setDataDefaultInCall();
            setDataDefaultInOpportunity();
            setDataDefaultInMission();
            setDataDefaultInInvoiceRequest();
            setDataDefaultQuote();
            setDataDefaultSaleOrder();
            //Nếu có bất kì trường quốc gia nào thì thiết lập vị trí mặc định
            if (hashMapColumnItem != null) {
                for (String fieldNameDefault : EFieldName.getListFieldNameCountry()) {
                    if (hashMapColumnItem.containsKey(fieldNameDefault)) {
                        setLocationDefault(fieldNameDefault);
                    }
                }
            }
            //kiểm tra dữ liệu quét trả về
            if (paramFormAdd.getScanData() != null) {
                setDataDefaultLead();
            }
            //sinh dữ liệu từ bản ghi nguồn sang bản ghi mới
            if (isGenerateAccount() || isGenerateOpportunity() || isGenerateContact()) {
                mAddRecordPresenter.getFieldNameMappingConvert(generateData.getModuleDes(),
                        generateData.getModuleSource(), generateData.getFormLayoutIdSource(), paramFormAdd.getIdFormLayout());
            }
            //sinh dữ liệu và set dữ liệu giao qua hỗ trợ màn tạo mới cơ hội
            if (isGenerateOpportunity()) {
                processDataAndViewWithGenOpportunity();
            }
            //mặc định ngày bán hàng là ngày hiện tại
            if (hashMapColumnItem.containsKey(EFieldName.SaleOrderDate.name())) {
                // The current local time is written without a zone, matching the pattern's format.
                String newValue = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).setValueShow(newValue);
                // hashMapItemMiddle collects the cells filled by defaults here.
                hashMapItemMiddle.put(EFieldName.SaleOrderDate.name(), hashMapColumnItem.get(EFieldName.SaleOrderDate.name()));
            }

            //mặc định người phụ trách và tổ chức là người dùng hiện tại
            String dataString = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            // When the login cache check does not pass, dataAuthor keeps whatever value it already
            // had.
            if (StringUtils.checkNullOrEmptyString(dataString)) {
                dataAuthor = new Gson().fromJson(dataString, ResponseLogin.class);
            }
            if (hashMapColumnItem.containsKey(EFieldName.OwnerID.name()) && dataAuthor != null) {
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                if (!MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getEmployeecode())) {
                    // Shown as "Full Name (E01)" when an employee code exists, otherwise just the
                    // full name.
                    hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(String.format("%s (%s)", dataAuthor.getDataObject().getFullName(),
                            dataAuthor.getDataObject().getEmployeecode()));
                } else {
                    hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(dataAuthor.getDataObject().getFullName());
                }
                hashMapItemMiddle.put(EFieldName.OwnerID.name(), hashMapColumnItem.get(EFieldName.OwnerID.name()));
            }
            if (hashMapColumnItem.containsKey(EFieldName.OrganizationUnitID.name()) && dataAuthor != null) {
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                hashMapItemMiddle.put(EFieldName.OrganizationUnitID.name(), hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()));
            }
            //số ngày nợ mặc định lấy từ presenter
            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
            }
            // Due date, account and contact defaults run after owner, organization and debt days
            // are set.
            setDefaultDueDate();
            setDataDefaultAccount();
            setDataDefaultContact();
            // One notify covers every default set above.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    private void setDataDefaultAccount(){
        // Every key read here must exist in dataObject. Only an explicit JSON null is skipped.
        if(isGenerateAccount()){
            if (!dataObject.get(EFieldName.CompanyName.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.AccountName.name())){
                    hashMapColumnItem.get(EFieldName.AccountName.name()).setValueShow(dataObject.get(EFieldName.CompanyName.name()).getAsString());
                    // Fields filled here are also recorded in hashMapItemMiddle. The contact
                    // defaults below fill values only and add nothing to it.
                    hashMapItemMiddle.put(EFieldName.AccountName.name(),hashMapColumnItem.get(EFieldName.AccountName.name()));
                }
            }

            if (!dataObject.get("TaxCode").isJsonNull()){
                if(hashMapColumnItem.containsKey("TaxCode")){
                    hashMapColumnItem.get("TaxCode").setValueShow(dataObject.get("TaxCode").getAsString());
                    hashMapItemMiddle.put("TaxCode",hashMapColumnItem.get("TaxCode"));
                }
            }

            if (hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name())){
                if(!dataObject.get("Email").isJsonNull()){
                    hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(dataObject.get("Email").getAsString());
                    hashMapItemMiddle.put(EFieldName.OfficeEmail.name(),hashMapColumnItem.get(EFieldName.OfficeEmail.name()));
                }
            }

            if (hashMapColumnItem.containsKey(EFieldName.OfficeTel.name())){
                // The account's office phone is taken from the source Mobile value.
                if(!dataObject.get(EFieldName.Mobile.name()).isJsonNull()){
                    hashMapColumnItem.get(EFieldName.OfficeTel.name()).setValueShow(dataObject.get(EFieldName.Mobile.name()).getAsString());
                    hashMapItemMiddle.put(EFieldName.OfficeTel.name(),hashMapColumnItem.get(EFieldName.OfficeTel.name()));
                }
            }
        }
    }

    private void setDataDefaultContact(){
        if(isGenerateContact()){
            if (!dataObject.get(EFieldName.FirstName.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.FirstName.name())){
                hashMapColumnItem.get(EFieldName.FirstName.name()).setValueShow(dataObject.get(EFieldName.FirstName.name()).getAsString());
            }

            if (!dataObject.get(EFieldName.LastName.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.LastName.name())){
                hashMapColumnItem.get(EFieldName.LastName.name()).setValueShow(dataObject.get(EFieldName.LastName.name()).getAsString());
            }

            if (!dataObject.get(EFieldName.Mobile.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.Mobile.name())){
                hashMapColumnItem.get(EFieldName.Mobile.name()).setValueShow(dataObject.get(EFieldName.Mobile.name()).getAsString());
            }
            if (!dataObject.get(EFieldName.OfficeEmail.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name())){
                hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(dataObject.get(EFieldName.OfficeEmail.name()).getAsString());
            }
            // Only the display text comes from the *Text field. The SalutationID entry gets no id
            // here.
            if (!dataObject.get(EFieldName.SalutationIDText.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.SalutationID.name())){
                    hashMapColumnItem.get(EFieldName.SalutationID.name()).setValueShow(dataObject.get(EFieldName.SalutationIDText.name()).getAsString());
                }
            }
            if (!dataObject.get(EFieldName.TitleIDText.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.TitleID.name())){
                    hashMapColumnItem.get(EFieldName.TitleID.name()).setValueShow(dataObject.get(EFieldName.TitleIDText.name()).getAsString());
                }
            }
        }
    }

    /**
     * Copied sale-order and scan data are applied first, then the fixed defaults below overwrite
     * fields such as SaleOrderDate, owner, unit, BookDate and DueDate. Any exception stops the
     * remaining steps, and the adapter is not refreshed.
     */
    private void setDataDefaultCopy(List<ConfigItem> hashMap){
        try{
            setDataDefaultCopySaleOrder(hashMap);
            if(paramFormAdd.getScanData() != null){
                setDataDefaultLead();
            }

            if(isGenerateAccount() || isGenerateOpportunity() || isGenerateContact()){
                // This applies only when generating an account, opportunity or contact. It asks
                // for the field mapping between the source and destination modules and forms.
                mAddRecordPresenter.getFieldNameMappingConvert(generateData.getModuleDes(),generateData.getModuleSource(),generateData.getFormLayoutIdSource(),paramFormAdd.getIdFormLayout());
            }
            if(isGenerateOpportunity()){
                processDataAndViewWithGenOpportunity();
            }


            // SET DATE DEFAULT

            if (hashMapColumnItem.containsKey(EFieldName.SaleOrderDate.name())){
                Date currentTime = Calendar.getInstance().getTime();
                String date = DateTimeUtils.convertDateToString(currentTime, "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).setValueShow(date);
                // This stores the current time as the sale order date. The DueDate step below
                // depends on it.
                hashMapItemMiddle.put(EFieldName.SaleOrderDate.name(), hashMapColumnItem.get(EFieldName.SaleOrderDate.name()));
            }

            // SET USER OWNER
            String cache = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            // dataAuthor is replaced only when this check passes. Otherwise it keeps its earlier
            // value or stays null, and the owner and unit defaults below are skipped.
            if (StringUtils.checkNullOrEmptyString(cache)) {
                dataAuthor = new Gson().fromJson(cache, ResponseLogin.class);
            }

            if (hashMapColumnItem.containsKey(EFieldName.OwnerID.name()) && dataAuthor != null){
                // The owner defaults to the logged-in user, stored as an id and a display name.
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(dataAuthor.getDataObject().getFullName());
                hashMapItemMiddle.put(EFieldName.OwnerID.name(), hashMapColumnItem.get(EFieldName.OwnerID.name()));
            }

            // SET UNIT DEFAULT CURRENT USER
            if (hashMapColumnItem.containsKey(EFieldName.OrganizationUnitID.name()) && dataAuthor != null){
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setValueShow( dataAuthor.getDataObject().getOrganizationunitname());
                hashMapItemMiddle.put(EFieldName.OrganizationUnitID.name(),hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()));
            }

            // SET DEFAULT BOOK DATE
            if(hashMapColumnItem.containsKey(EFieldName.BookDate.name())){
                Calendar myCalendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                // The error flag is cleared because the field now holds a valid default.
                hashMapColumnItem.get(EFieldName.BookDate.name()).setError(false);
                hashMapColumnItem.get(EFieldName.BookDate.name()).setValueShow(dateFormat.format(myCalendar.getTime()));
                // The shown value and the date come from the same Calendar reading, so both hold
                // the same timestamp.
                hashMapColumnItem.get(EFieldName.BookDate.name()).setDate(dateFormat.format(myCalendar.getTime()));
            }

            // SET DEFAULT DUE DATE = SALE ORDER DATE + NUMBER OF DAYS OWED
            if(hashMapColumnItem.containsKey(EFieldName.DueDate.name())){
                // SaleOrderDate must already be in the map and filled above, because DueDate is
                // built from its shown value. Moving this block before the SaleOrderDate step
                // would read an unset value.
                Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar is lenient by default, so an overflowing day rolls forward. For
                // example, day 25 of a 31-day month plus 10 days owed gives day 35, which becomes
                // day 4 of the next month.
                calendar.set(Calendar.DAY_OF_MONTH, day + mAddRecordPresenter.getNumberOfDaysOwed());
                String date = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(date);
                hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(date);
            }
            // SET DEFAULT DeadlineDate
            if(hashMapColumnItem.containsKey(EFieldName.DeadlineDate.name())){
                // Both the shown text and the value are cleared, so no copied deadline carries
                // over.
                hashMapColumnItem.get(EFieldName.DeadlineDate.name()).setValueShow("");
                hashMapColumnItem.get(EFieldName.DeadlineDate.name()).setValue(null);
            }
            // One refresh is done after all map edits, so the list redraws once.
            addRecordAdapter.notifyDataSetChanged();

        }catch (Exception ex){
            // A failure is handled and its log data mailed, and the form keeps whatever defaults
            // were set before the error.
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(),ex);
        }
    }

    /**
     * Gán dữ liệu mặc định đầu vào
     */
    private void setDataDefaultCopySaleOrder(List<ConfigItem> listConfig) {
        // All resets share one try block. If any step throws, for example a missing SaleOrderNo in
        // the parent JSON, every later default is skipped and the form keeps the values already
        // set.
        try {
            // Only the SaleOrder module is touched. If the module type is null, equals throws, and
            // the exception is logged and mailed by the catch.
            if (paramFormAdd.getmTypeModule().equals(EModule.SaleOrder.name())) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                // Picklists are parsed into a map from field name to options. SaleOrderTypeID and
                // CurrencyTypeID take the first option as their default. A missing key or an empty
                // list leaves that field unchanged.
                HashMap<String, List<PickListItem>> hashMap = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), type);
                // Khi là đơn hàng con sẽ lấy sẵn đơn hàng đó cho đơn hàng con
                if (paramFormAdd.isAddSaleOrderChild()) {
                    // The detail map holds the parent order as JSON. ParentID is prefilled so the
                    // child order points at it.
                    JsonObject jsonObject = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
                    if (hashMapColumnItem.containsKey(EFieldName.ParentID.name())) {
                        String textDisplay = jsonObject.get(EFieldName.SaleOrderNo.name()).getAsString();
                        // The name is appended only when the key holds a non-null, non-empty
                        // string. Example: number "SO-12" and name "Retail" show as
                        // "SO-12-Retail". If the key is absent, get returns null and the call
                        // throws into the catch.
                        if (!jsonObject.get(EFieldName.SaleOrderName.name()).isJsonNull() && !MISACommon.isNullOrEmpty(jsonObject.get(EFieldName.SaleOrderName.name()).getAsString())) {
                            textDisplay += "-" + jsonObject.get(EFieldName.SaleOrderName.name()).getAsString();
                        }
                        hashMapColumnItem.get(EFieldName.ParentID.name()).setValueShow(textDisplay);
                        hashMapColumnItem.get(EFieldName.ParentID.name()).setIdShow(String.valueOf(StringUtils.getIntValue(jsonObject, EFieldName.ID.name())));
                    }
                }
                // For status fields, an existing value is copied into the display pair along with
                // its text. An empty value clears the display, so the form shows nothing instead
                // of a stale label.
                if (hashMapColumnItem.containsKey(EFieldName.StatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.StatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.StatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.StatusID.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.StatusIDText.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setValueShow(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getText());
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.RevenueStatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getValue()));
                    }
                }
                // Received and balance amounts are reset only on the display pair
                // (ValueShow/IdShow). getValue still holds the source order's figure.
                if (hashMapColumnItem.containsKey("TotalReceiptedAmount")) {
                    hashMapColumnItem.get("TotalReceiptedAmount").setValueShow("0");
                    hashMapColumnItem.get("TotalReceiptedAmount").setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.TotalReceiptedAmountOC.name())) {
                    hashMapColumnItem.get(EFieldName.TotalReceiptedAmountOC.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.TotalReceiptedAmountOC.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.BalanceReceiptAmount.name())) {
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmount.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmount.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.BalanceReceiptAmountOC.name())) {
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmountOC.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmountOC.name()).setIdShow(null);
                }
                // Date fields are cleared in all four slots, including value and date, so nothing
                // from the source order is left behind. The invoice fields below clear the value
                // but not the date.
                if (hashMapColumnItem.containsKey("PaidDate")) {
                    hashMapColumnItem.get("PaidDate").setValueShow(null);
                    hashMapColumnItem.get("PaidDate").setIdShow(null);
                    hashMapColumnItem.get("PaidDate").setValue(null);
                    hashMapColumnItem.get("PaidDate").setDate(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.DeliveryDate.name())) {
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setValueShow(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setIdShow(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setValue(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setDate(null);
                }
                if (hashMapColumnItem.containsKey("BookDate")) {
                    hashMapColumnItem.get("BookDate").setValueShow(null);
                    hashMapColumnItem.get("BookDate").setIdShow(null);
                    hashMapColumnItem.get("BookDate").setValue(null);
                    hashMapColumnItem.get("BookDate").setDate(null);
                }
                if (hashMapColumnItem.containsKey("IsInvoiced")) {
                    hashMapColumnItem.get("IsInvoiced").setValueShow("");
                    hashMapColumnItem.get("IsInvoiced").setIdShow(null);
                    hashMapColumnItem.get("IsInvoiced").setValue(null);
                }
                if (hashMapColumnItem.containsKey("UnInvoicedAmount")) {
                    hashMapColumnItem.get("UnInvoicedAmount").setValueShow("");
                    hashMapColumnItem.get("UnInvoicedAmount").setIdShow(null);
                    hashMapColumnItem.get("UnInvoicedAmount").setValue(null);
                }
                if (hashMapColumnItem.containsKey("InvoicedAmount")) {
                    hashMapColumnItem.get("InvoicedAmount").setValueShow("");
                    hashMapColumnItem.get("InvoicedAmount").setIdShow(null);
                    hashMapColumnItem.get("InvoicedAmount").setValue(null);
                }
                if (hashMapColumnItem.containsKey("InvoiceDate")) {
                    hashMapColumnItem.get("InvoiceDate").setValueShow("");
                    hashMapColumnItem.get("InvoiceDate").setIdShow(null);
                    hashMapColumnItem.get("InvoiceDate").setValue(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAmountSummary.name())) {
                    hashMapColumnItem.get(EFieldName.ShippingAmountSummary.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.ShippingAmountSummary.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAmount.name())) {
                    hashMapColumnItem.get(EFieldName.ShippingAmount.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.ShippingAmount.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow("");
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setIdShow(null);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValue(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.PayStatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.SaleOrderTypeID.name()) && hashMap.containsKey(EFieldName.SaleOrderTypeID.name()) && hashMap.get(EFieldName.SaleOrderTypeID.name()).size() > 0) {
                    hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()).setValueShow(hashMap.get(EFieldName.SaleOrderTypeID.name()).get(0).getText());
                    hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()).setIdShow(String.valueOf(hashMap.get(EFieldName.SaleOrderTypeID.name()).get(0).getValue()));
                    // Only the picklist-derived defaults are registered in hashMapItemMiddle. The
                    // cleared and zeroed fields are changed in place only.
                    hashMapItemMiddle.put(EFieldName.SaleOrderTypeID.name(), hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()));
                }
                // The currency settings are locked together: currency off, exchange rate 1, and
                // currency type read-only with the first picklist entry.
                if (hashMapColumnItem.containsKey(EFieldName.IsUseCurrency.name())) {
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setValueShow("1");
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setReadOnly(true);
                }
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setReadOnly(true);
                    if (hashMap.containsKey(EFieldName.CurrencyTypeID.name()) && hashMap.get(EFieldName.CurrencyTypeID.name()).size() > 0) {
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setValueShow(hashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getText());
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setIdShow(String.valueOf(hashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getValue()));
                        hashMapItemMiddle.put(EFieldName.CurrencyTypeID.name(), hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.DeliveryStatusID.name())) {
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    // Id "1" is paired with the deliveryStatus_value string, so the two must be
                    // changed together.
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setIdShow("1");
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // The exception is logged and mailed, and the fragment goes on with whatever defaults
            // were applied.
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Gán dữ liệu mặc định cho cuộc gọi
     */
    private void setDataDefaultInCall() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Call.name())) {
                if (paramFormAdd.isCallingViaStringee()) {
                    if (hashMapColumnItem.containsKey(EFieldName.CallStart.name())) {
                        // This format carries no zone or offset, for example "2000-01-01T09:30:00"
                        // in the device's local time. The parser of these fields must read the
                        // same pattern.
                        String textDialog = DateTimeUtils.convertDateToString(paramFormAdd.getStartCallingCalendar().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.CallStart.name()).setValueShow(textDialog);
                        hashMapItemMiddle.put(EFieldName.CallStart.name(), hashMapColumnItem.get(EFieldName.CallStart.name()));
                    }
                    // A positive duration means the call ran, so CallEnd is taken as the current
                    // time. Otherwise CallEnd equals CallStart, giving a zero-length call.
                    if (paramFormAdd.getTimeDuration() > 0) {
                        if (hashMapColumnItem.containsKey(EFieldName.CallEnd.name())) {
                            Calendar calendar = Calendar.getInstance();
                            String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                            hashMapColumnItem.get(EFieldName.CallEnd.name()).setValueShow(textDialog);
                            hashMapItemMiddle.put(EFieldName.CallEnd.name(), hashMapColumnItem.get(EFieldName.CallEnd.name()));
                        }
                    } else {
                        if (hashMapColumnItem.containsKey(EFieldName.CallEnd.name())) {
                            Calendar calendar = paramFormAdd.getStartCallingCalendar();
                            String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                            hashMapColumnItem.get(EFieldName.CallEnd.name()).setValueShow(textDialog);
                            hashMapItemMiddle.put(EFieldName.CallEnd.name(), hashMapColumnItem.get(EFieldName.CallEnd.name()));
                        }
                    }
                    if (hashMapColumnItem.containsKey(EFieldName.CallDuration.name())) {
                        hashMapColumnItem.get(EFieldName.CallDuration.name()).setValueShow(String.valueOf(paramFormAdd.getTimeDuration()));
                        hashMapItemMiddle.put(EFieldName.CallDuration.name(), hashMapColumnItem.get(EFieldName.CallDuration.name()));
                    }
                } else {
                    // Without a live call, the start is the passed date or now, then rounded.
                    // CallEnd is left unset, and the duration is "0".
                    Calendar calendar = Calendar.getInstance();
                    if (paramFormAdd.getDateParam() != null) {
                        calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
                    }
                    calendar = DateTimeUtils.roundDateTime(calendar);
                    // Cuộc gọi bắt đầu
                    if (hashMapColumnItem.containsKey(EFieldName.CallStart.name())) {
                        String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.CallStart.name()).setValueShow(textDialog);
                        hashMapItemMiddle.put(EFieldName.CallStart.name(), hashMapColumnItem.get(EFieldName.CallStart.name()));
                    }
                    if (hashMapColumnItem.containsKey(EFieldName.CallDuration.name())) {
                        hashMapColumnItem.get(EFieldName.CallDuration.name()).setValueShow("0");
                        hashMapItemMiddle.put(EFieldName.CallDuration.name(), hashMapColumnItem.get(EFieldName.CallDuration.name()));
                    }
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Fills EventStart and EventEnd for a new Event, one hour apart. Unlike the call and sale
     * order defaults, it has no try/catch, so a null module type or an unparsable date param
     * reaches the caller.
     */
    private void setDataDefaultInEvent() {
        if (paramFormAdd.getmTypeModule().equals(EModule.Event.name())) {
            Calendar calendar = Calendar.getInstance();
            if (paramFormAdd.getDateParam() != null) {
                calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
            }
            calendar = DateTimeUtils.roundDateTime(calendar);
            // Sự kiện bắt đầu
            if (hashMapColumnItem.containsKey(EFieldName.EventStart.name())) {
                String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.EventStart.name()).setValueShow(textDialog);
                hashMapItemMiddle.put(EFieldName.EventStart.name(), hashMapColumnItem.get(EFieldName.EventStart.name()));
            }
            // Sự kiện kết thúc sau thời điểm bắt đầu 1 giờ
            if (hashMapColumnItem.containsKey(EFieldName.EventEnd.name())) {
                // Calendar is lenient by default, so adding an hour at 23:00 rolls over to 00:00
                // on the next day rather than failing. This mutates the same calendar after
                // EventStart was formatted, so the start string must be built first. Example: a
                // start of 09:00:00 gives an end of 10:00:00.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.EventEnd.name()).setValueShow(textDialog);
                hashMapItemMiddle.put(EFieldName.EventEnd.name(), hashMapColumnItem.get(EFieldName.EventEnd.name()));
            }
        }
    }

    /**
     * AddRecord: thêm mới Yêu cầu xuất hóa đơn
     */
    private void setDataDefaultInInvoiceRequest() {
        try {
            // The module name is compared against the enum's name(). A null module type throws and
            // is caught below, so no defaults are set.
            if (paramFormAdd.getmTypeModule().equals(EModule.InvoiceRequest.name()) ) {
                // Parsing the pick list comes before every default here, so a null or malformed
                // pick list throws at once and the catch skips all of this module's defaults,
                // including RequestDate.
                HashMap<String, List<PickListItem>> pickListItems = new Gson().fromJson(
                        formLayoutObject.getData().getPickList().toString(), new TypeToken<HashMap<String, List<PickListItem>>>() {
                        }.getType()
                );
                //ngày yêu cầu(current date)
                if (hashMapColumnItem.containsKey(EFieldName.RequestDate.name())) {
                    EFieldName eFieldName = EFieldName.RequestDate;
                    // The pattern has no zone offset, so the value is the device's local time at
                    // the moment this runs.
                    String nowDate = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(nowDate);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //Là ngoại tệ (không)
                if (hashMapColumnItem.containsKey(EFieldName.IsUseForeignCurrency.name())) {
                    EFieldName eFieldName = EFieldName.IsUseForeignCurrency;
                    // In an invoice request the foreign currency flag starts as "false" but stays
                    // editable. The quote path sets the same flag read-only.
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("false");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(false);
                }

                //Tỉ giá(1)
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    EFieldName eFieldName = EFieldName.ExchangeRate;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("1");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }
                //Theo hóa đơn TotalReceiptedAmount (0)
                if (hashMapColumnItem.containsKey("TotalReceiptedAmount")) {
                    // This key is a string literal, while the OC variant below goes through
                    // EFieldName.
                    String field = "TotalReceiptedAmount";
                    hashMapColumnItem.get(field).setValueShow("0");
                    // The id is cleared so that only the shown amount "0" is set.
                    hashMapColumnItem.get(field).setIdShow(null);
                }
                //Theo hóa đơn TotalReceiptedAmountOC (0)
                if (hashMapColumnItem.containsKey(EFieldName.TotalReceiptedAmountOC.name())) {
                    // Only some defaults are added to hashMapItemMiddle. The foreign currency
                    // flag, the exchange rate and both receipted amounts are changed in place in
                    // hashMapColumnItem only.
                    EFieldName eFieldName = EFieldName.TotalReceiptedAmountOC;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("0");
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(null);
                }
                //Loại tiền CurrencyTypeID (mục đầu tiên trong picklist)
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    EFieldName eFieldName = EFieldName.CurrencyTypeID;
                    // The field is locked even when the pick list has no CurrencyTypeID entry,
                    // which leaves it read-only with no value.
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                    if (pickListItems.containsKey(eFieldName.name()) && pickListItems.get(eFieldName.name()).size() > 0) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(pickListItems.get(eFieldName.name()).get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(pickListItems.get(eFieldName.name()).get(0).getValue()));
                        hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                    }
                }

            }
        } catch (Exception e) {
            // Each failure is logged and also mailed, and any defaults already set before the
            // error are kept.
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }

    //add mới nhiệm vụ
    private void setDataDefaultInMission() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Mission.name())) {
                //đổ thời gian mặc định (đã làm tròn)
                Calendar calendar = Calendar.getInstance();
                // With no date parameter the due date starts from the current time.
                if (paramFormAdd.getDateParam() != null) {
                    // The date string is parsed through DateTimeUtils. A parse failure ends the
                    // method before any defaults are set.
                    calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
                }
                // Rounding applies to both sources, the date passed in the form parameter and the
                // current time.
                calendar = DateTimeUtils.roundDateTime(calendar);
                if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    EFieldName eFieldName = EFieldName.DueDate;
                    String timeOut = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //mặc định độ ưu tiên Priority
                if (hashMapColumnItem.containsKey(EFieldName.PriorityID.name())) {
                    EFieldName eFieldName = EFieldName.PriorityID;
                    ColumnItem columnItem = hashMapColumnItem.get(eFieldName.name());
                    // Priority and status take their defaults from the column item's own value and
                    // text, which are copied into the shown id and text.
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(columnItem.getValue());
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(columnItem.getText());
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //mặc định trạng thái Status
                if (hashMapColumnItem.containsKey(EFieldName.StatusID.name())) {
                    EFieldName eFieldName = EFieldName.StatusID;
                    ColumnItem columnItem = hashMapColumnItem.get(eFieldName.name());
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(columnItem.getValue());
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(columnItem.getText());
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }

    /**
     * Khởi tạo dữ liệu mặc định cho add record cơ hội bán hàng
     */
    private void setDataDefaultInOpportunity() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Opportunity.name())) {
                //đổ thời gian mặc định (+15 ngày) closingDate
                if (hashMapColumnItem.containsKey(EFieldName.ClosingDate.name())) {
                    EFieldName eFieldName = EFieldName.ClosingDate;
                    Calendar time = Calendar.getInstance();
                    // Calendar.add rolls over month and year boundaries and keeps the time of day.
                    // For example, day 20 of a 31-day month becomes day 4 of the next month.
                    time.add(Calendar.DAY_OF_MONTH, 15);
                    String timeOut = DateTimeUtils.convertDateToString(time.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //giai đoạn: lấy giai đoạn đầu tiên trong stageList
                if (hashMapColumnItem.containsKey(EFieldName.StageID.name())) {
                    EFieldName eFieldName = EFieldName.StageID;
                    // With no stages loaded, StageID is left empty and the probability is not
                    // updated.
                    if (stageList != null && !stageList.isEmpty()) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(stageList.get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(stageList.get(0).getValue()));
                        // A null probability is passed on as an empty string, together with the
                        // stage's win or fail flag.
                        updateDataProbability(stageList.get(0).getProbability() != null ? String.valueOf(stageList.get(0).getProbability()) : "", stageList.get(0).isWinOrFailStage());
                    }
                }
                String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                    // This runs only when checkNullOrEmptyString returns true. When it does not,
                    // dataAuthor keeps whatever value it already held, which may be null.
                    dataAuthor = new Gson().fromJson(loginInfo, ResponseLogin.class);
                }
                // Creator role, unit and prospector are filled from the logged-in user's data and
                // are skipped when none was loaded.
                if (dataAuthor != null) {
                    //chức vụ phòng ban
                    if (hashMapColumnItem.containsKey("RoleCreatorID")) {
                        // An empty RoleID clears both the shown text and the id, rather than
                        // showing a role name with no id behind it.
                        if (MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getRoleID())) {
                            hashMapColumnItem.get("RoleCreatorID").setValueShow("");
                            hashMapColumnItem.get("RoleCreatorID").setIdShow("");
                        } else {
                            hashMapColumnItem.get("RoleCreatorID").setValueShow(dataAuthor.getDataObject().getRoleName());
                            hashMapColumnItem.get("RoleCreatorID").setIdShow(dataAuthor.getDataObject().getRoleID());
                        }
                    }
                    // đơn vị
                    if (hashMapColumnItem.containsKey("GenerateOrganizationUnitID")) {
                        hashMapColumnItem.get("GenerateOrganizationUnitID").setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                        // The unit id is converted with String.valueOf, so a missing id would show
                        // as the text "null" rather than an empty value.
                        hashMapColumnItem.get("GenerateOrganizationUnitID").setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                    }

                    // prospector
                    if (hashMapColumnItem.containsKey("GenerateUserID")) {
                        hashMapColumnItem.get("GenerateUserID").setValueShow(dataAuthor.getDataObject().getFullName());
                        hashMapColumnItem.get("GenerateUserID").setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                    }


                    // kênh khai thác (chỉ với vai trò MDR, SDR, AE)
                    if (hashMapColumnItem.containsKey("ExploitRoleID")) {
                        // These are case-sensitive substring checks, so any role name containing
                        // "AE" anywhere also matches.
                        if (MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("MDR") ||
                                MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("SDR") ||
                                MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("AE")) {
                            if (MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getRoleID())) {
                                hashMapColumnItem.get("ExploitRoleID").setValueShow("");
                                hashMapColumnItem.get("ExploitRoleID").setIdShow("");
                            } else {
                                hashMapColumnItem.get("ExploitRoleID").setValueShow(dataAuthor.getDataObject().getRoleName());
                                hashMapColumnItem.get("ExploitRoleID").setIdShow(dataAuthor.getDataObject().getRoleID());
                            }

                            // Nhân viên
                            if (hashMapColumnItem.containsKey("ExploitUserID")) {
                                hashMapColumnItem.get("ExploitUserID").setValueShow(dataAuthor.getDataObject().getFullName());
                                hashMapColumnItem.get("ExploitUserID").setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                            }

                            // Đơn vị
                            if (hashMapColumnItem.containsKey("ExploitOrganizationUnitID")) {
                                hashMapColumnItem.get("ExploitOrganizationUnitID").setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                                hashMapColumnItem.get("ExploitOrganizationUnitID").setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }

    /**
     * AddRecord: Sẽ đổ dữ liệu quét được vào đó, mặc định là New record
     */
    private void setDataDefaultLead() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Lead.name()) || paramFormAdd.getmTypeModule().equals(EModule.Contact.name())) {
                // No null check is made here. If there is no scan data, the first field that
                // exists in the form throws, and the catch stops all further filling.
                ScanCardResponseData scanCardResponseData = paramFormAdd.getScanData();
                //địa chỉ(đang để để address)
                if (hashMapColumnItem.containsKey(EFieldName.Address.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getAddress())) {
                        hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(scanCardResponseData.getAddress());
                        hashMapItemMiddle.put(EFieldName.Address.name(), hashMapColumnItem.get(EFieldName.Address.name()));
                    }

                }
                //đang để Mailing address
                if (hashMapColumnItem.containsKey(EFieldName.MailingAddress.name())) {
                    // Address and MailingAddress both take the same scanned address.
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getAddress())) {
                        hashMapColumnItem.get(EFieldName.MailingAddress.name()).setValueShow(scanCardResponseData.getAddress());
                        hashMapItemMiddle.put(EFieldName.MailingAddress.name(), hashMapColumnItem.get(EFieldName.MailingAddress.name()));
                    }
                }
                //công ty
                if (hashMapColumnItem.containsKey(EFieldName.CompanyName.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getCompany())) {
                        hashMapColumnItem.get(EFieldName.CompanyName.name()).setValueShow(scanCardResponseData.getCompany());
                        hashMapItemMiddle.put(EFieldName.CompanyName.name(), hashMapColumnItem.get(EFieldName.CompanyName.name()));
                    }

                }
                //email  list email
                if (hashMapColumnItem.containsKey(EFieldName.Email.name())) {
                    if (scanCardResponseData.getEmail() != null && !scanCardResponseData.getEmail().isEmpty()) {
                        hashMapColumnItem.get(EFieldName.Email.name()).setValueShow(scanCardResponseData.getEmail().get(0));
                        hashMapItemMiddle.put(EFieldName.Email.name(), hashMapColumnItem.get(EFieldName.Email.name()));
                        //email thứ hai vào OfficeEmail
                        if (hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name()) && scanCardResponseData.getEmail().size() > 1) {
                            hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(scanCardResponseData.getEmail().get(1));
                            hashMapItemMiddle.put(EFieldName.OfficeEmail.name(), hashMapColumnItem.get(EFieldName.OfficeEmail.name()));
                        }
                    }

                }
                //fax
                if (hashMapColumnItem.containsKey(EFieldName.Fax.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getFax())) {
                        hashMapColumnItem.get(EFieldName.Fax.name()).setValueShow(scanCardResponseData.getFax());
                        hashMapItemMiddle.put(EFieldName.Fax.name(), hashMapColumnItem.get(EFieldName.Fax.name()));
                    }
                }
                //first name | ho
                if (hashMapColumnItem.containsKey(EFieldName.FirstName.name())) {
                    // FirstName is filled from getLname() and LastName from getFname().
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getLname())) {
                        hashMapColumnItem.get(EFieldName.FirstName.name()).setValueShow(scanCardResponseData.getLname());
                        hashMapItemMiddle.put(EFieldName.FirstName.name(), hashMapColumnItem.get(EFieldName.FirstName.name()));
                    }
                }

                //last name | tên
                if (hashMapColumnItem.containsKey(EFieldName.LastName.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getFname())) {
                        hashMapColumnItem.get(EFieldName.LastName.name()).setValueShow(scanCardResponseData.getFname());
                        hashMapItemMiddle.put(EFieldName.LastName.name(), hashMapColumnItem.get(EFieldName.LastName.name()));
                    }
                }
                //sđt
                if (hashMapColumnItem.containsKey(EFieldName.Mobile.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getMobile())) {
                        hashMapColumnItem.get(EFieldName.Mobile.name()).setValueShow(scanCardResponseData.getMobile());
                        hashMapItemMiddle.put(EFieldName.Mobile.name(), hashMapColumnItem.get(EFieldName.Mobile.name()));
                    }

                }
                //name
                if (hashMapColumnItem.containsKey(EFieldName.Name.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getName())) {
                        hashMapColumnItem.get(EFieldName.Name.name()).setValueShow(scanCardResponseData.getName());
                        hashMapItemMiddle.put(EFieldName.Name.name(), hashMapColumnItem.get(EFieldName.Name.name()));
                    }
                }
                //website
                if (hashMapColumnItem.containsKey(EFieldName.Website.name())) {
                    if (scanCardResponseData.getWebsite() != null && !scanCardResponseData.getWebsite().isEmpty()) {
                        // Only the first scanned website is used.
                        hashMapColumnItem.get(EFieldName.Website.name()).setValueShow(scanCardResponseData.getWebsite().get(0));
                        hashMapItemMiddle.put(EFieldName.Website.name(), hashMapColumnItem.get(EFieldName.Website.name()));
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this method go only to handleException, without the sendMailLogData call
            // the other default methods make.
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo dữ liệu mặc định cho add record Báo giá
     */
    private void setDataDefaultQuote() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Quote.name())) {
                //ngày báo giá(current date)
                if (hashMapColumnItem.containsKey(EFieldName.QuoteDate.name())) {
                    EFieldName eFieldName = EFieldName.QuoteDate;
                    Calendar time = Calendar.getInstance();
                    String timeOut = DateTimeUtils.convertDateToString(time.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                // Unlike the invoice request path, QuoteDate is filled before this parse, so it
                // survives a pick list failure while the currency defaults that follow are
                // skipped.
                HashMap<String, List<PickListItem>> pickListItems = new Gson().fromJson(
                        formLayoutObject.getData().getPickList().toString(), new TypeToken<HashMap<String, List<PickListItem>>>() {
                        }.getType()
                );
                //Là ngoại tệ (không)
                if (hashMapColumnItem.containsKey(EFieldName.IsUseForeignCurrency.name())) {
                    EFieldName eFieldName = EFieldName.IsUseForeignCurrency;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("false");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }

                //Tỉ giá(1)
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    EFieldName eFieldName = EFieldName.ExchangeRate;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("1");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }
                //Loại tiền CurrencyTypeID (mục đầu tiên trong picklist)
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    EFieldName eFieldName = EFieldName.CurrencyTypeID;

                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                    if (pickListItems.containsKey(eFieldName.name()) && pickListItems.get(eFieldName.name()).size() > 0) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(pickListItems.get(eFieldName.name()).get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(pickListItems.get(eFieldName.name()).get(0).getValue()));
                        hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }

    /**
     * Gán giá trị mặc định cho form thêm đơn hàng
     */
    private void setDataDefaultSaleOrder() {
        try {
            if(paramFormAdd.getmTypeModule().equals(EModule.SaleOrder.name())){
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>(){}.getType();
                // The picklist JSON is parsed again into a map from field name to its options, to
                // find the first option for each field.
                String dataSt=formLayoutObject.getData().getPickList().toString();
                HashMap<String, List<PickListItem>> pickListHashMap = new Gson().fromJson(dataSt, type);

                if(hashMapColumnItem.containsKey(EFieldName.StatusID.name())){
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                //loại đơn hàng
                if(hashMapColumnItem.containsKey(EFieldName.SaleOrderTypeID.name()) && pickListHashMap.containsKey(EFieldName.SaleOrderTypeID.name()) &&
                        pickListHashMap.get(EFieldName.SaleOrderTypeID.name()).size()>0){
                    // The order type goes into hashMapItemMiddle only when its picklist has at
                    // least one option.
                    hashMapItemMiddle.put(EFieldName.SaleOrderTypeID.name(), hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()));
                }
                //Sử dụng đa tiền tệ
                if(hashMapColumnItem.containsKey(EFieldName.IsUseCurrency.name())){
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                if(hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())){
                    // The exchange rate is fixed at "1" and locked, matching the single currency
                    // forced just above.
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setValueShow("1");
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setReadOnly(true);
                }
                // loại tiền tệ
                if(hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())){
                    hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setReadOnly(true);
                    if(pickListHashMap.containsKey(EFieldName.CurrencyTypeID.name()) && pickListHashMap.get(EFieldName.CurrencyTypeID.name()).size()>0){
                        // The first picklist entry becomes the default currency. Its text is shown
                        // and its value is stored as the id.
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setValueShow(pickListHashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getText());
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setIdShow(String.valueOf(pickListHashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getValue()));
                        hashMapItemMiddle.put(EFieldName.CurrencyTypeID.name(), hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()));
                    }
                }
                // trạng thái giao hàng
                if(hashMapColumnItem.containsKey(EFieldName.DeliveryStatusID.name())){
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    // The delivery status shows the text from the string resource together with id
                    // "1".
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setIdShow("1");
                }
            }
        }catch (Exception e){
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }

    }

    private void setDataFormAddSaleOrderChild() {
        try {
            // This local shadows the field. The avatar value passed to setEnableAvatar comes from
            // the paramFormAdd detail, while the status branch below tests the field
            // this.jsonObjectDetail.
            JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
            setEnableAvatar(StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            processShowSmartEnter();

            if (columnItemList.size() > 0 && columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                if (this.jsonObjectDetail != null) {
                    columnItemList.get(0).setValueShow(StringUtils.getStringValue(this.jsonObjectDetail, EFieldName.Avatar.name()));
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                } else {
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                    columnItemList.get(0).setValueShow(null);
                }
            }
            addRecordAdapter.notifyDataSetChanged();
            // Every AccountID item that already has an id notifies the listener, so the host
            // learns the chosen customer when the form is filled.
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name()) && columnItem.getIdShow() != null && callBackListener != null) {
                    callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    private void setDataFormEdit(List<ColumnItem> list) {
        try {
            // Both lists are cleared and then refilled from the same source so they start
            // identical, before setEnableAvatar may prepend the avatar item to both.
            columnItemList.clear();
            columnItemListRoot.clear();

            columnItemList.addAll(list);
            columnItemListRoot.addAll(list);

            JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
            setEnableAvatar(StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            processShowSmartEnter();
            if (columnItemList.size() > 0 && columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                if (this.jsonObjectDetail != null) {
                    columnItemList.get(0).setValueShow(StringUtils.getStringValue(this.jsonObjectDetail, EFieldName.Avatar.name()));
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                } else {
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                    columnItemList.get(0).setValueShow(null);
                }
            }

            addRecordAdapter.notifyDataSetChanged();
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name()) && columnItem.getIdShow() != null && callBackListener != null) {
                    callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void setDefaultDueDate() {
        try{
            if(hashMapColumnItem.containsKey(EFieldName.DueDate.name())){
                if (!MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow())) {
                    Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                    // Adds the presenter's number of owed days to the order date. Calendar is
                    // lenient by default, so overflow rolls into the next month, e.g. 2024-01-30
                    // plus 5 days gives 2024-02-04.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + mAddRecordPresenter.getNumberOfDaysOwed());
                    String dueDate = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    // Clears a previous error on the due date, because a value has now been filled
                    // in.
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(dueDate);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(dueDate);
                }
            }
        }catch (Exception e){
            // Errors here are only handled and are not mailed, unlike most methods in this class.
            MISACommon.handleException(e);
        }
    }

    /**
     * Gán quyền sửa cho các trường theo module
     */
    private void setEditPermissionByModule(List<ColumnItem> columnItems) {
        try {
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
                // Applies only to SaleOrder, compared case-insensitively. If the order passes the
                // edit check or the status is 1, every field becomes editable. Otherwise each
                // field takes the record's RevenueStatusID as its permission value.
                if (ModuleDetailFragment.checkEditSaleOrderPermission(jsonObjectDetail) || paramFormAdd.getmStatus() == 1) {
                    for (ColumnItem columnItem : columnItems) {
                        columnItem.setEditPermission(Permission.EnumFormView.edit);
                    }
                } else {
                    for (ColumnItem columnItem : columnItems) {
                        columnItem.setEditPermission(StringUtils.getIntValue(jsonObjectDetail, EFieldName.RevenueStatusID.name()));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * setEnableAvatar
     * them chip anh vao dau danh sach
     */
    private void setEnableAvatar(String value) {
        // EModule.valueOf throws for a module name it does not know, and this method has no catch
        // of its own. Only Lead, Contact and Product get an avatar item.
        EModule module = EModule.valueOf(paramFormAdd.getmTypeModule());
        switch (module) {

            case Lead:
            case Contact:
            case Product:
                // The list must not be empty here. The check keeps repeated calls from inserting a
                // second avatar item.
                if (!columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                    ColumnItem columnItem = new ColumnItem();
                    columnItem.setTypeControl(TypeControl.Avatar);
                    columnItem.setFieldName(EFieldName.Avatar.name());
                    columnItem.setAvatarUri(uriTakePhoto);

                    //nếu là sửa lấy theo file đã lưu
                    if (StringUtils.checkNullOrEmptyString(value)) {
                        columnItem.setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                    }
                    columnItem.setValueShow(value);

                    columnItem.setMaxLength(300);
                    // The avatar item is inserted at index 0 of both lists so their positions stay
                    // aligned; the rest of the fragment looks for it at index 0 by type control
                    // 96.
                    columnItemList.add(0, columnItem);
                    columnItemListRoot.add(0, columnItem);
                }
                break;
        }
    }

    /**
     * Cập nhật tên đầy đủ
     */
    private void setFullName() {
        try {
            EModule eModule = EModule.valueOf(paramFormAdd.getmTypeModule());
            if (eModule.isLeadOrContact()) {
                if (hashMapColumnItem.containsKey(paramFormAdd.getmTypeModule() + "Name")) {
                    String firstName = "";
                    String lastName = "";
                    if (hashMapColumnItem.containsKey(EFieldName.FirstName.name()) && StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow())) {
                        firstName = hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow();
                    }

                    if (hashMapColumnItem.containsKey(EFieldName.LastName.name())) {
                        String lastNames = hashMapColumnItem.get(EFieldName.LastName.name()).getValueShow();
                        if (StringUtils.checkNullOrEmptyString(lastNames)) {
                            lastName=lastNames;
                        }
                    }

                    // First name comes before last name. Blank parts are left as "", and trim
                    // removes the leftover space, e.g. "" and "Nguyen" gives "Nguyen".
                    String fullName =new StringBuilder(firstName).append(" ").append(lastName).toString();
                    hashMapColumnItem.get(paramFormAdd.getmTypeModule() + "Name").setValueShow(fullName.trim());

                    // Only the first row with the matching name field is refreshed, instead of the
                    // whole list.
                    for (int i = 0; i < columnItemList.size(); i++) {
                        ColumnItem columnItem = columnItemList.get(i);
                        if (columnItem.isFieldName(paramFormAdd.getmTypeModule() + "Name")) {
                            addRecordAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void setLocationDefault(String fieldNameLocation) {

        // Sets the default country, then rebuilds the address with no street passed in.
        hashMapColumnItem.get(fieldNameLocation).setValueShow("Việt Nam");
        hashMapColumnItem.get(fieldNameLocation).setIdShow("230");
        fieldNameLocationList = EFieldName.getListFieldNameLocation(fieldNameLocation);
        updateAddress(null);
    }

    private void setStatusAvatar() {
        try {
            // Marks the avatar upload as in progress and redraws only row 0.
            if (columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADING);
                addRecordAdapter.notifyItemChanged(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void showDialogWheelTime(ColumnItem columnItemTime, int position) {
        try {
            BottomSheetTime bottomSheetTime = new BottomSheetTime();
            bottomSheetTime.setColumnItem(columnItemTime);
            // A value that cannot be parsed as an int opens the wheel at 0.
            bottomSheetTime.setTimeSelected(ContextCommon.parseInt(columnItemTime.getValueShow()) != null ? ContextCommon.parseInt(columnItemTime.getValueShow()) : 0);
            bottomSheetTime.show(getFragmentManager(), bottomSheetTime.getTag());
            // The callback keeps the item and its adapter position, so the chosen time is written
            // back to the right row.
            bottomSheetTime.setCallbackTimeInterface((hour, minute) -> onWheelTimeSelected(columnItemTime, position, hour, minute));

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    private void updateAddress(String street) {
        try {
            // The address is rebuilt from scratch on every call. Location values that are empty or
            // equal to the "not selected" text are skipped.
            addressByFieldLocation = new ArrayList<>();
            if (fieldNameLocationList != null) {
                for (String fieldName : fieldNameLocationList) {
                    if (hashMapColumnItem.containsKey(fieldName)) {
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldName).getValueShow())
                                && !hashMapColumnItem.get(fieldName).getValueShow().equals(getString(R.string.not_select))
                        ) {
                            addressByFieldLocation.add(hashMapColumnItem.get(fieldName).getValueShow());
                        }
                    }
                }

                if (fieldNameLocationList.size() > 0) {
                    // Entry 3 of the location field list is the key from which the street and
                    // full-address field names are derived.
                    String fieldStreetName_3 = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                    if (hashMapColumnItem.containsKey(fieldStreetName_3)) {
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldStreetName_3).getValueShow())) {
                            // The street goes first, e.g. street "12 Le Loi" with parts "Ha Noi"
                            // and "Viet Nam" gives "12 Le Loi, Ha Noi, Viet Nam".
                            addressByFieldLocation.add(0, hashMapColumnItem.get(fieldStreetName_3).getValueShow());
                        }
                    }

                    String fieldAddressName_3 = EFieldName.getAddressByCountry(fieldNameLocationList.get(3));

                    if (hashMapColumnItem.containsKey(fieldAddressName_3)) {
                        hashMapColumnItem.get(fieldAddressName_3).setValueShow(TextUtils.join(", ", addressByFieldLocation));
                        // Coordinates are refreshed only when the form has a full-address field to
                        // hold the joined text.
                        updateLatLogOfFieldLocation(street);
                    }
                }

                addRecordAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    /**
     * tu dong cap nhat calendar id cho record
     */
    private void updateCalendarIDRecord(long eventId, int recordId) {
        try {
            JsonObject detailOptionMore = new JsonObject();
            List<JsonObject> fieldsCustom = new ArrayList<>();
            List<String> fieldsBaseUpdate = new ArrayList<>();
            fieldsBaseUpdate.add(EFieldName.EventCalendarID.name());
            // fieldsBaseUpdate holds only EventCalendarID here, so Fields carries a single entry
            // whose value is the event id as a string.
            if (fieldsBaseUpdate.size() > 0) {
                for (String newFieldUpdate : fieldsBaseUpdate) {
                    JsonObject jsonObjectFieldUpdate = new JsonObject();
                    jsonObjectFieldUpdate.addProperty(EFieldParam.FieldName.name(), newFieldUpdate);
                    jsonObjectFieldUpdate.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    jsonObjectFieldUpdate.addProperty(EFieldParam.Value.name(), String.valueOf(eventId));
                    fieldsCustom.add(jsonObjectFieldUpdate);
                }
            }
            detailOptionMore.addProperty(EFieldParam.ID.name(), recordId);
            detailOptionMore.addProperty(EFieldParam.MISAEntityState.name(), 2);
            detailOptionMore.addProperty(EFieldParam.IsGetDetail.name(), true);
            // The event id is sent both as a top-level number and inside Fields.
            detailOptionMore.addProperty(EFieldName.EventCalendarID.name(), eventId);

            detailOptionMore.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fieldsCustom)));
            // The empty lists are serialized to JSON arrays "[]", so these keys are always present
            // in the request.
            detailOptionMore.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            detailOptionMore.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            mAddRecordPresenter.updateField(detailOptionMore, paramFormAdd.getmTypeModule());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void updateDataProbability(String value, boolean isClosingDate) {
        try {
            ColumnItem columnItemPro = hashMapColumnItem.get(EFieldName.Probability.name());
            if (columnItemPro != null) {
                columnItemPro.setValueShow(value);
                ColumnItem columnClosingDate = hashMapColumnItem.get(EFieldName.ReasonWinLostID.name());
                // The ReasonWinLostID item is shown and required only when isClosingDate is true.
                // Either way its id and value are cleared, so a value from an earlier choice is
                // not kept.
                if (columnClosingDate != null) columnClosingDate.setShow(isClosingDate);
                if (columnClosingDate != null) {
                    if (isClosingDate) {
                        columnClosingDate.setRequired(true);
                    } else {
                        // Clears any earlier error, because the field is no longer required.
                        columnClosingDate.setError(false);
                        columnClosingDate.setRequired(false);
                    }
                    columnClosingDate.setIdShow(null);
                    columnClosingDate.setValueShow(null);
                }
                if (isClosingDate) {
                    ColumnItem columnItemClosingDate = hashMapColumnItem.get(EFieldName.ClosingDate.name());
                    if (columnItemClosingDate != null) {
                        // On closing, ClosingDate is stamped with the current time in the form's
                        // date format.
                        columnItemClosingDate.setValueShow(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                    }
                }
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void updateStreet(ColumnItem columnItem) {
        try {
            // Only an edit to the street field of the current location set triggers an address
            // rebuild.
            if (fieldNameLocationList != null && fieldNameLocationList.size() > 0) {
                String fieldStreetName_3 = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                if (columnItem.isFieldName(fieldStreetName_3)) {
                    updateAddress(columnItem.getValueShow());
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void validateBeforAddInEvent() {
        try {
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                Date eventStart = null;
                Date eventEnd = null;
                if (hashMapColumnItem.containsKey(EFieldName.EventStart.name())) {
                    eventStart = (DateTimeUtils.getDateFromString(hashMapColumnItem.get(EFieldName.EventStart.name()).getValueShow(), "yyyy-MM-dd'T'HH:mm:ss"));
                }
                if (hashMapColumnItem.containsKey(EFieldName.EventEnd.name())) {
                    eventEnd = (DateTimeUtils.getDateFromString(hashMapColumnItem.get(EFieldName.EventEnd.name()).getValueShow(), "yyyy-MM-dd'T'HH:mm:ss"));
                }
                // The check runs only when both dates parse. Equal start and end times pass. This
                // method only sets validate to false and never sets it back to true.
                if (eventStart != null && eventEnd != null && eventStart.after(eventEnd)) {
                    validate = false;
                    ToastUtils.showToastTop(getString(R.string.tv_date_start_not_less_date_end));
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Resets the flag on every run so that a failure from an earlier call does not carry over. The
     * root list is checked into hsError. Entries for fields that also sit in the visible
     * columnItemList are then dropped, so only errors on root-only fields open the smart-enter
     * screen.
     */
    private boolean validation() {
        validate = true;
        HashMap<String, String> hsError = new HashMap<>();
        getErrorByList(columnItemList, null);
        getErrorByList(columnItemListRoot, hsError);
        // loai bo tac dong cua text bot dang gan o root
        for (ColumnItem col : columnItemList) {
            if (hsError.containsKey(col.getFieldName())) {
                hsError.remove(col.getFieldName());
            }
        }
        validateBeforAddInEvent();
        if (hsError.size() > 0) {
            processShowSmartEnter();
        }
        return validate;
    }

    @Override
    public void askRemoveCommon(boolean isRemove) {
        try {
            if (isRemove) {//khong xoa
                baseDialogView.dismiss();
            } else {//xoa
                uriTakePhoto = null;
                baseDialogView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * tinh gia tri du kien
     */
    public void calculateExpectedRevenue() {
        try {
            int result = -1;
            ColumnItem cm01 = hashMapColumnItem.get(EFieldName.Probability.name());//xac xuat
            ColumnItem cm02 = hashMapColumnItem.get(EFieldName.Amount.name());//gia tri co hoi
            ColumnItem cm03 = hashMapColumnItem.get(EFieldName.ExpectedRevenue.name());//gia tri du kien
            // Nothing is computed when the form has no ExpectedRevenue field.
            if (cm03 != null) {
                double value01 = 0, value02 = 0, value03 = 0;
                if (cm02 != null && StringUtils.checkNullOrEmptyString(cm02.getValueShow())) {
                    value02 = ContextCommon.parseDouble(cm02.getValueShow());//gia tri co hoi
                }
                if (cm01 != null && StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    value03 = Double.parseDouble(cm01.getValueShow());//xac xuat
                }
                // neu gia tri co hoi va xac xuat ko rong thi gan gia tri. nguoc lai xoa gia tri hien thi
                if (StringUtils.checkNullOrEmptyString(cm02.getValueShow())
                        && StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    if (MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl()) != -1) {
                        result = MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl());
                    } else {
                        result = cm03.getDecimalLength();
                    }
                    // Probability is a percentage. For example, Amount 1000 and Probability 25
                    // give 1000 * (25 / 100) = 250. Decimal places come from Amount's type-control
                    // format setting, or from ExpectedRevenue's own decimal length when that
                    // setting is -1.
                    value01 = value02 * (value03 / 100);
                    cm03.setValueShow(StringUtils.convertDoubleToString(result, value01));
                } else if (StringUtils.checkNullOrEmptyString(cm02.getValueShow())
                        && !StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    if (MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl()) != -1) {
                        result = MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl());
                    } else {
                        result = cm03.getDecimalLength();
                    }
                    // With an Amount but no Probability, the expected value equals the Amount
                    // unchanged.
                    value01 = value02;
                    cm03.setValueShow(StringUtils.convertDoubleToString(result, value01));
                } else {
                    // Without an Amount the expected value is cleared, whatever the Probability
                    // holds.
                    cm03.setValueShow(null);
                }
                addRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void changeText(String value) {
        // Save validation runs only when the first column is a keyboard-input control.
        if (columnItemList.size() > 0 && columnItemList.get(0).isTypeControlNeedShowKeyBroad()) {
            validateSave(value);
        }
    }

    /**
     * kiem tra du lieu co thay doi so voi ban dau
     */
    public boolean checkChangeData() {
        boolean isChange = false;
        try {
            for (Map.Entry<String, ColumnItem> entry : hashMapCheckChangeData.entrySet()) {
                String key = entry.getKey();
                ColumnItem oldItem = entry.getValue();
                String newValue = "";
                String oldValue = oldItem.getValueShow() != null ? oldItem.getValueShow() : "";
                if (hashMapColumnItem.containsKey(key) && hashMapColumnItem.get(key).getValueShow() != null) {
                    newValue = hashMapColumnItem.get(key).getValueShow();
                }
                // Compared case-insensitively, with null treated as "". A snapshot key that is
                // missing from hashMapColumnItem counts as "", so a snapshot with a value for that
                // key reports a change. Keys that exist only in the current map are never
                // compared.
                if (!oldValue.equalsIgnoreCase(newValue)) {
                    isChange = true;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return isChange;
    }

    /**
     * xu ly click item bottom sheet anh
     */
    @Override
    public void clickBottomSheet(ItemBottomSheet item, int pos) {
        switch (item.getType()) {
            case "image":
                bottomSheetImage.dismiss();
                // Options are matched by their localized label text, so each item's text must
                // equal these string resources exactly.
                if (item.getText().equals(getString(R.string.camera))) {
                    processOpenCamera();
                } else if (item.getText().equals(getString(R.string.gallery))) {
                    processOpenGallery();
                } else if (item.getText().equals(getString(R.string.view))) {
                    // Without a loaded detail record the local photo uri is shown. Otherwise the
                    // Avatar link from the detail JSON is shown.
                    if (jsonObjectDetail == null) {
                        uriList.clear();
                        uriList.add(uriTakePhoto);
                        new ImageViewer.Builder<>(getContext(), uriList)
                                .show();
                    } else {
                        List<String> img = new ArrayList<>();
                        String urlImg = ImageUtils.getLinkImage((StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name())), 1);
                        img.add(urlImg);
                        new ImageViewer.Builder<>(getContext(), img)
                                .show();
                    }
                } else if (item.getText().equals(getString(R.string.delete))) {
                    uriTakePhoto = null;
                    // Only the first row of each list is cleared, and only when it has type
                    // control 96.
                    if (columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                        columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                        columnItemList.get(0).setAvatarUri(null);
                        columnItemList.get(0).setValueShow(null);
                        addRecordAdapter.notifyItemChanged(0);
                    }
                    if (columnItemListRoot.get(0).isTypeConTrol(TypeControl.Avatar)) {
                        columnItemListRoot.get(0).setValueShow(null);
                    }
                }
                break;
        }
    }

    /**
     * tra ve danh sach pickmultiselect
     */
    @Override
    public void clickDone(List<PickListItem> pickListItems) {
        try {
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder textBuilder = new StringBuilder();
            ColumnItem columnItem = columnItemList.get(positionSelectedColumn);
            if (pickListItems.size() > 0) {
                for (PickListItem pickListItem : pickListItems) {
                    idBuilder.append(pickListItem.getValue());
                    idBuilder.append(", ");
                    textBuilder.append(pickListItem.getText());
                    textBuilder.append(", ");
                }
                // Each entry is followed by ", ", so the last two characters are cut off. For
                // example, values 1 and 2 with texts "A" and "B" become idShow "1, 2" and
                // valueShow "A, B". createParamAddRecord later splits this id string on "," and
                // trims each part.
                columnItem.setValueShow(textBuilder.substring(0, textBuilder.length() - 2));
                columnItem.setIdShow(idBuilder.substring(0, idBuilder.length() - 2));
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            } else {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            }
            // The stored selection is replaced, not merged, so it always equals the last list
            // returned.
            columnItem.getPickMultiSecleteDone().clear();
            columnItem.getPickMultiSecleteDone().addAll(pickListItems);
            // Only required fields get their error flag refreshed. The flag is set when the joined
            // text ends up without a value.
            if (columnItem.isRequired()) {
                if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    columnItem.setError(false);
                } else {
                    columnItem.setError(true);
                }
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            }
            processBeforeCheckFormula(columnItem);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * xu ly su kien click
     */
    @OnClick({2131363366})
    public void clickEvent(View view) {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                case R.id.rl_foot:
                    processShowSmartEnter();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * tao param them ban ghi
     */
    public JsonObject createParamAddRecord(int status, int recordID, List<CustomTable> customTables, boolean isAddFromList, boolean validate) {
        try {
            JsonObject jsonObject = new JsonObject();
            List<JsonObject> jsonObjectList = new ArrayList<>();
            ArrayList<JsonObject> FieldCustom = new ArrayList<>();
            List<MappingDataObject> mappingDataList = new ArrayList<>();
            for (ColumnItem item : columnItemListRoot) {
                // A field is sent when it is shown and not type control 97.
                // OpportunityPoolStatusID is sent even when hidden.
                if ((item.isShow() && (!item.isTypeConTrol(TypeControl.CheckBookCopy)))
                        || item.isFieldName(EFieldName.OpportunityPoolStatusID.name())) {
                    addFistandLastName(item);
                    // For a SaleOrder with no delivery status value, id "1" and its label are
                    // filled in before the field is serialized.
                    if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                            && item.isFieldName(EFieldName.DeliveryStatusID.name())
                            && !StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                        item.setIdShow("1");
                        item.setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    }
                    // Status 2 is update mode. Every non-read-only field is sent there, empty ones
                    // included. In add mode only fields with an id or a shown value are sent, plus
                    // type control 10 fields always.
                    if (paramFormAdd.getmStatus() == 2) {///them cho mode update ban ghi
                        if (!item.isReadOnly()) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    } else {
                        if ((StringUtils.checkNullOrEmptyString(item.getIdShow())
                                || StringUtils.checkNullOrEmptyString(item.getValueShow()))
                                || item.isTypeConTrol(TypeControl.NumberSelfGrowth)) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    }
                    // Type control 20 fields also yield a MappingDataObject. SaleOrderID holds a
                    // single id. Other fields hold the comma list built by clickDone, and an empty
                    // id still adds an object with an empty list.
                    if (item.isTypeConTrol(TypeControl.Searchs)) {
                        List<Integer> listValue = new ArrayList<>();
                        if (item.isFieldName(EFieldName.SaleOrderID.name())) {
                            int value = ContextCommon.parseInt(item.getIdShow());
                            listValue.add(value);
                            MappingDataObject dataObject = new MappingDataObject(listValue, item.getModuleRelated(), item.getModule());
                            mappingDataList.add(dataObject);
                        } else {
                            if (StringUtils.checkNullOrEmptyString(item.getIdShow())) {
                                String[] value = item.getIdShow().split(",");
                                for (String stringValue : value) {
                                    int intValue = ContextCommon.parseInt(stringValue.trim());
                                    listValue.add(intValue);
                                }
                            }
                            MappingDataObject dataObject = new MappingDataObject(listValue, item.getModuleRelated(), item.getModule());
                            mappingDataList.add(dataObject);
                        }
                    }
                }
            }
            // them truong kinh do va vi do
            for (ColumnItem item : columnItemListRoot) {
                if (item.getFieldName().contains(EFieldName.Lat.name()) || item.getFieldName().contains(EFieldName.Long.name())) {
                    if (paramFormAdd.getmStatus() == 2) {///them cho mode update ban ghi
                        if (!item.isReadOnly()) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    } else {
                        if ((StringUtils.checkNullOrEmptyString(item.getIdShow())
                                || StringUtils.checkNullOrEmptyString(item.getValueShow()))
                                || item.isTypeConTrol(TypeControl.NumberSelfGrowth)) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    }
                }
            }
            /// formlayout id
            JsonObject params16 = new JsonObject();
            params16.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
            params16.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
            params16.addProperty(EFieldParam.Value.name(), mIdLayoutSelected);
            jsonObjectList.add(params16);
            // cuoc goi stringee
            if (paramFormAdd.isCallingViaStringee()) {
                // status Id
                JsonObject params17 = new JsonObject();
                params17.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusID.name());
                params17.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                params17.addProperty(EFieldParam.Value.name(), 1);
                jsonObjectList.add(params17);
                // status IDText
                JsonObject params18 = new JsonObject();
                params18.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusIDText.name());
                params18.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                params18.addProperty(EFieldParam.Value.name(), getString(R.string.calling_success_status_label));
                jsonObjectList.add(params18);
            }
            /// formlayout text
            String layoutName = "";
            if (formLayoutObject != null) {
                for (DataItem item : formLayoutObject.getData().getFormLayouts()) {
                    if (item.getiD() == mIdLayoutSelected) {
                        layoutName = item.getLayoutName();
                        break;
                    }
                }
            }
            JsonObject params17 = new JsonObject();
            params17.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutIDText.name());
            params17.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            params17.addProperty(EFieldParam.Value.name(), layoutName);
            jsonObjectList.add(params17);
            // them record id,status
            jsonObject.addProperty(EFieldParam.ID.name(), recordID);
            jsonObject.addProperty(EFieldParam.MISAEntityState.name(), status);
            jsonObject.addProperty(EFieldParam.OldAvatar.name(), StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            jsonObject.addProperty(EFieldParam.IsGetDetail.name(), true);
            // them moduleType
            if (EModule.valueOf(paramFormAdd.getmTypeModule()).isActivityModule()) {
                jsonObject.addProperty(EFieldParam.ModuleType.name(), EModule.valueOf(paramFormAdd.getmTypeModule()).valueOfActivityModule());
                jsonObject.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());
                jsonObject.addProperty(EFieldParam.ChildrenLayoutCode.name(), paramFormAdd.getmTypeModule());
                jsonObject.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
                jsonObject.addProperty(EFieldParam.IsSaveMulti.name(), false);
            }
            // add organization unit for saleOrder
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                // The organization unit comes from the cached login. It is added only when the
                // fields do not already contain it, so a value from the form takes precedence.
                String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                    Gson gson = new Gson();
                    ResponseLogin responseLogin = gson.fromJson(loginInfo, ResponseLogin.class);
                    //param16 => groupId
                    params16 = new JsonObject();
                    params16.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitID.name());
                    params16.addProperty(EFieldParam.TypeControl.name(), TypeControl.Tree);
                    params16.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitid());
                    if (!fieldIsExist(jsonObjectList, EFieldParam.OrganizationUnitID.name())) {
                        jsonObjectList.add(params16);
                    }
                    // groupIDText
                    JsonObject params02 = new JsonObject();
                    params02.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitIDText.name());
                    params02.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    params02.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitname());
                    if (!fieldIsExist(jsonObjectList, EFieldParam.OrganizationUnitIDText.name())) {
                        jsonObjectList.add(params02);
                    }
                }
                // xoa key RevenueStatusID khi sua va trang thai goc la 2 hoac 3
                if (status == 2 && !MISACommon.isNullOrEmpty(originRevenueStatusID)) {
                    if (originRevenueStatusID.equalsIgnoreCase("2") || originRevenueStatusID.equalsIgnoreCase("3")) {
                        // Iterates backwards so that remove(i) does not shift entries that are
                        // still to be checked.
                        for (int i = jsonObjectList.size() - 1; i >= 0; i--) {
                            JsonObject object = jsonObjectList.get(i);
                            if (StringUtils.getStringValue(object, EFieldParam.FieldName.name()).equalsIgnoreCase(EFieldName.RevenueStatusID.name())
                                    || StringUtils.getStringValue(object, EFieldParam.FieldName.name()).equalsIgnoreCase(EFieldName.RevenueStatusID.name() + "Text")) {
                                jsonObjectList.remove(i);
                            }
                        }
                    }
                }
            }
            // ActivityID is sent both inside Fields and as a top-level property below.
            if (activityID != 0) {
                JsonObject params12 = new JsonObject();
                params12.addProperty(EFieldParam.FieldName.name(), "ActivityID");
                params12.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                params12.addProperty(EFieldParam.Value.name(), this.activityID);
                jsonObjectList.add(params12);
            }
            // Gson round-trips each list into a JsonElement so it can be nested in the request
            // object.
            jsonObject.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(jsonObjectList)));
            jsonObject.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(FieldCustom)));
            jsonObject.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
            jsonObject.add(EFieldParam.MappingDatas.name(), new JsonParser().parse(new Gson().toJson(mappingDataList)));
            this.isAddFromList = isAddFromList;
            // Every field with a value is also copied to the top level under its own field name.
            // Type control 31 is skipped, and type control 9 is written as an int. The unbraced if
            // governs the whole inner if/else.
            for (JsonObject object : jsonObjectList) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))) {
                    if (object.get(EFieldParam.TypeControl.name()).getAsInt() != TypeControl.Tax)
                        if (StringUtils.getIntValue(object, EFieldParam.TypeControl.name()) == TypeControl.Number) {
                            jsonObject.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getIntValue(object, EFieldParam.Value.name()));
                        } else {
                            jsonObject.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getStringValue(object, EFieldParam.Value.name()));
                        }
                }
            }
            if (this.activityID != 0) {
                jsonObject.addProperty("ActivityID", this.activityID);
            }
            return jsonObject;
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
            return new JsonObject();
        }
    }

    /**
     * Returns the first dependency whose destination is the given field. Returns null when there
     * is none or no dependency list has been set.
     */
    public FieldDependancy getIdFeildDependancy(String feildName) {
        try {
            if (dependancyList != null) {
                for (FieldDependancy item : dependancyList) {
                    if (item.isDestinationField(feildName)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return null;
    }

    /**
     * Finds only the first dependency whose source is sourceField. It clears that dependency's
     * destination item (value and id), redraws that row and returns the destination field name.
     * The name is returned even when no item matches it. The result is null when dependancyList is
     * unset, nothing matches, or an exception is caught.
     */
    public String getSourceField(String sourceField) {
        try {
            if (dependancyList != null) {
                for (FieldDependancy fieldDependancy : dependancyList) {
                    if (fieldDependancy.isSourceField(sourceField)) {
                        for (int i = 0; i < columnItemList.size(); i++) {
                            if (columnItemList.get(i).isFieldName(fieldDependancy.getDestinationField())) {
                                columnItemList.get(i).setValueShow(null);
                                columnItemList.get(i).setIdShow(null);
                                addRecordAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        return fieldDependancy.getDestinationField();
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return null;
    }

    /**
     * Returns 0 when the SaleOrderAmount item is absent or its shown value fails to parse; the
     * exception is logged.
     */
    public double getTotalSaleAmount() {
        try {
            return ContextCommon.parseDouble(hashMapColumnItem.get(EFieldName.SaleOrderAmount.name()).getValueShow());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }

    /**
     * Order matters here. getBundle must fill paramFormAdd before the presenters and form layout
     * read its module type, and createAdapterView must run before receiverFormLayout and
     * focusToFirstCell use the adapter.
     */
    @Override
    public void initView(View view) {
        try {
            getBundle();
            var = new EditText(getContext()).getKeyListener();
            uriList = new ArrayList<>();
            setTitle();
            EventBus.getDefault().register(this);
            // Sets the soft input mode on the host activity's window. onDestroy sets it back to
            // ADJUST_NOTHING.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), paramFormAdd.getmTypeModule());
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, paramFormAdd.getmTypeModule());
            relatedPresenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, paramFormAdd.getmTypeModule());
            formLayoutObject = EModule.valueOf(paramFormAdd.getmTypeModule()).getFormLayoutCache();
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.getNameModule())) {
                JsonObject jsonObj = GsonHelper.getInstance().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
                if (jsonObj != null) {
                    if (paramFormAdd.isAddSaleOrderChild()) {
                        // A missing NumberOfDaysOwed key, or a value that fails to parse, gives 0.
                        mAddRecordPresenter.setNumberOfDaysOwed(jsonObj.get("NumberOfDaysOwed") == null ? 0 : ContextCommon.parseInt(jsonObj.get("NumberOfDaysOwed").toString(), 0));
                        mAddRecordPresenter.setAccountIDSelected(true);
                    }
                    // The account check runs only for mStatus 2. JsonNull.toString() yields
                    // "null", so an account counts as selected only when both AccountID and
                    // AccountIDText hold values.
                    if (paramFormAdd.getmStatus() == 2) {
                        if (!jsonObj.get(EModule.Account.name() + "ID").toString().equals("null") &&
                                !jsonObj.get(EModule.Account.name() + "IDText").toString().equals("null")) {

                            mAddRecordPresenter.setAccountIDSelected(true);
                            mAddRecordPresenter.setNumberOfDaysOwed(jsonObj.get("NumberOfDaysOwed") == null ? 0 : ContextCommon.parseInt(jsonObj.get("NumberOfDaysOwed").toString(), 0));
                        } else {
                            mAddRecordPresenter.setAccountIDSelected(false);
                            mAddRecordPresenter.setNumberOfDaysOwed(0);
                        }
                        if (!MISACommon.isNullKeyJson(jsonObj, "AccountID")) {
                            mAddRecordPresenter.callServiceGetDebtAndDebtLimitAccount(jsonObj.get("AccountID").getAsInt());
                        }
                    }
                }
                // Runs for every sale order, even when the detail JSON parsed to null.
                mAddRecordPresenter.checkOrderInQuantityFromService();
            }

            createAdapterView();
            receiverFormLayout(paramFormAdd.getIdFormLayout(), paramFormAdd.getConfigItemList(), paramFormAdd.getColumnItemList(), paramFormAdd.getLocationCopyHapMap(), false);
            scrollRecyclerEvent();
            // The key is read as written, trailing space included. 0 is used when nothing is
            // stored.
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            rlFoot.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
            saveFieldDependancyCache();
            focusToFirstCell();
            // The save row appears only for the Mission module. The save-and-sync label appears
            // only when mStatus is 1 and the cached value is exactly "true".
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Mission.getNameModule())) {
                lnSave.setVisibility(View.VISIBLE);
                if (paramFormAdd.getmStatus() == 1) {
                    String cache_connect_tms = MISACache.getInstance().getString("CACHE_CONNECT_TMS", "");
                    if (cache_connect_tms.equals("true")) {//đã kết nối gửi
                        tvSaveAndSynchronized.setVisibility(View.VISIBLE);
                    } else {
                        tvSaveAndSynchronized.setVisibility(View.GONE);
                    }
                } else {
                    tvSaveAndSynchronized.setVisibility(View.GONE);
                }
            } else {
                lnSave.setVisibility(View.GONE);
            }
            // The size check guards get(0) on an empty form.
            if (columnItemList.size() > 0 && columnItemList.get(0).isTypeControlNeedShowKeyBroad()) {
                validateSave("");
            }
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Request 0 reuses the uriTakePhoto stored before the request. Request 1 takes the URI from
     * the returned intent, and a null intent throws there and is caught. Any other code, or a
     * result that is not OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Position", "result");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    try {
                        setStatusAvatar();
                        moduleDetailPresenter.uploadAvatarAPI(uriTakePhoto);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                    break;
                case 1:
                    try {
                        uriTakePhoto = data.getData();
                        setStatusAvatar();
                        moduleDetailPresenter.uploadAvatarAPI(uriTakePhoto);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view, int position) {
        try {
            MISACommon.disableView(view);
            // Hides the keyboard and clears list focus before any picker opens.
            KeyboardUtils.hideKeyBoard(getActivity());
            positionSelectedColumn = position;
            rvColumn.clearFocus();
            // Fetched before the switch, so a position outside the list throws and the catch ends
            // the click.
            ColumnItem columnItem = columnItemList.get(position);
            switch (view.getId()) {
                // Passes the current TaxCode value to the search. If the form has no TaxCode item,
                // this throws and is caught.
                case R.id.iv_search_taxCode:
                    SearchTaxCodeFragment fragmentSearchTaxcode = SearchTaxCodeFragment.newInstance(hashMapColumnItem.get(EFieldName.TaxCode.name()).getValueShow(), infoCompanyListener);
                    fragmentNavigation.addFragment(fragmentSearchTaxcode, TypeAnimFragment.TYPE_1,
                            SearchTaxCodeFragment.class.getSimpleName(), true);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.FindTaxCode.name(), null, false);
                    break;
                // These views only toast for read-only items; nothing else happens here.
                case R.id.rl_click:
                case R.id.ln_item:
                case R.id.til_input:
                    if (columnItem.isReadOnly()) {
                        ToastUtils.showToastTop(getString(R.string.not_edit_text_mes));
                    }
                    break;
                case R.id.rl_avatar:
                    openBottomSheetImage(columnItem);

                    break;
                case R.id.rl_type2:
                    if (!columnItem.isReadOnly()) {
                        switch (columnItem.getTypeControl()) {
                            case TypeControl.List:
                                clickSelectTypeEvent(columnItem, position);
                                break;
                            case TypeControl.MultiSelect:
                                try {
                                    clickSelectMultiTypeEvent(columnItem);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    ContextCommon.sendMailLogData(getActivity(), e);
                                }
                                break;
                            case TypeControl.Date:
                                showDialogDatePickerType7(columnItem, position);
                                break;
                            case TypeControl.DateTime:
                                showDialogDatePicker(columnItem, position);
                                break;
                            case TypeControl.Searchs:
                            case TypeControl.Search:
                                // Branch order decides which rule wins. Product fields come first,
                                // then SaleProjectID, then the Account/Contact lock while
                                // generating an opportunity, then the promotion warning. An
                                // AccountID field is locked by isGenerateOpportunity before the
                                // promotion dialog can appear.
                                if (columnItem.isFieldName(EFieldName.ProductCategoryID.name())
                                        || columnItem.isFieldName(EFieldName.ProductID.name())) {
                                    selectCommodityFragment();
                                } else if (columnItem.isFieldName(EFieldName.SaleProjectID.name())) {

                                    ChooseSaleProjectFragment fragmentSaleProject = ChooseSaleProjectFragment.newInstance(columnItem,
                                            saleProjectResponse -> onSaleProjectSelected(columnItem, saleProjectResponse));
                                    fragmentNavigation.addFragment(fragmentSaleProject, TypeAnimFragment.TYPE_1,
                                            ChooseSaleProjectFragment.class.getSimpleName(), true);
                                } else if ((isGenerateOpportunity() && (columnItem.isFieldName(EFieldName.AccountID.name()) || columnItem.isFieldName(EFieldName.ContactID.name())))) {
                                    ToastUtils.showToastTop(getString(R.string.not_edit_text_mes));
                                } else if (columnItem.getFieldName().contains(EFieldName.AccountID.name()) && isOrderHasPromotion) {
                                    BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.waring_when_edit_account_promotion), getString(R.string.waring_when_edit_account_promotion_title));
                                    baseDialogView.setUsingTextStyleHtml(false);
                                    baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    baseDialogView.setiClickAskRemoveCommon(isPickSelected -> onDialogConfirmSelect(columnItem, baseDialogView, isPickSelected));
                                    baseDialogView.show();
                                } else {
                                    selectDataFragment(columnItem);
                                }
                                break;
                            case TypeControl.User:
                                chooseOwner(columnItem, position);
                                break;
                            case TypeControl.DynamicLookup:
                                selectDataFragment(columnItem);
                                break;
                            case TypeControl.Tree:
                                openOrganizationFragment(columnItem);
                                break;
                            case TypeControl.Time:
                                showDialogWheelTime(columnItem, position);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.showToastTop(getString(R.string.not_edit_text_mes));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * When checked, copies the stored items under keyCheckBox into their mapped destination
     * fields. It then collects the filled location values of sectionChange and updates coordinates
     * from them. When unchecked, it clears value and id for the items stored under sectionChange
     * instead.
     */
    @Override
    public void onCheckBox(boolean isCheck, String keyCheckBox, String sectionChange
    ) {
        try {

            String address;

            // nếu case check
            if (isCheck) {
                // đặt hash map chứa sourceField và desField
                if (locationCopyHapMap.containsKey(keyCheckBox)) {
                    // set location map
                    HashMap<String, String> locationCopyHapMap = CommonBusiness.createHashMapLocationCopy(paramFormAdd.getmTypeModule());
                    // lấy location
                    List<ColumnItem> listColumnItemCopy = this.locationCopyHapMap.get(keyCheckBox);
                    // loop location
                    for (ColumnItem item : listColumnItemCopy
                    ) {

                        if (locationCopyHapMap.containsKey(item.getFieldName())) {
                            // Each mapped destination must exist in hashMapColumnItem. Otherwise
                            // the exception stops the copy partway and skips the adapter refresh.
                            hashMapColumnItem.get(locationCopyHapMap.get(item.getFieldName())).setValueShow(item.getValueShow());
                            hashMapColumnItem.get(locationCopyHapMap.get(item.getFieldName())).setIdShow(item.getIdShow());
                        }
                    }
                    // lưu vào biến trống
                    addressByFieldLocation = new ArrayList<>();
                    // lấy field group section dia điểm
                    fieldNameLocationList = EFieldName.getListFieldNameLocation(sectionChange);
                    // loop lấy giá trị trong các field và gán vào arr lat lng
                    for (String fieldName : fieldNameLocationList
                    ) {
                        // Skips values that are empty or equal to the not-selected placeholder
                        // text, so only chosen parts of the address are kept.
                        if (hashMapColumnItem.containsKey(fieldName) && StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldName).getValueShow()) && !hashMapColumnItem.get(fieldName).getValueShow().equals(getString(R.string.not_select))) {
                            addressByFieldLocation.add(hashMapColumnItem.get(fieldName).getValueShow());
                        }
                    }

                    // lấy tên field quốc gia
                    String countryNameFiled = EFieldName.getAddressByCountry(sectionChange);

                    // When the form has no country field for the section, the address is null.
                    address = hashMapColumnItem.containsKey(countryNameFiled) ? hashMapColumnItem.get(countryNameFiled).getValueShow() : null;
                    updateLatLogOfFieldLocation(address);

                }
            }
            // nếu uncheck
            else {
                // nếu hashmap chứa location key
                if (locationCopyHapMap.containsKey(sectionChange)) {
                    // loop
                    for (ColumnItem item : locationCopyHapMap.get(sectionChange)
                    ) {
                        // nếu hashmap chứa fidlded wrap
                        if (hashMapColumnItem.containsKey(item.getFieldName())) {
                            hashMapColumnItem.get(item.getFieldName()).setValueShow(null);
                            hashMapColumnItem.get(item.getFieldName()).setIdShow(null);
                        }
                    }
                }
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onClickAddNoteRecord(View view, int position, EditText editText) {
        try {
            MISACommon.disableView(view);
            ColumnItem columnItem = columnItemList.get(position);
            clickListenerTextInput(editText, columnItem, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onCheckSwitch(View view, boolean isCheck, int position) {
        // A negative position is ignored.
        if (position >= 0) {
            try {
                ColumnItem columnItem = columnItemList.get(position);
                // Stores the switch state as "true" or "false".
                columnItem.setValueShow(String.valueOf(isCheck));
                if (hashMapColumnItem.containsKey(EFieldName.CallDuration.name()) && columnItem.isFieldName(EFieldName.CallDone.name()) && isCheck) {
                    ColumnItem columnItemDru = hashMapColumnItem.get(EFieldName.CallDuration.name());
                    // When CallDone is switched on, an empty or "0" CallDuration becomes "30",
                    // unless isCallingViaStringee() is set. Turning CallDone off leaves the
                    // duration unchanged.
                    if (!paramFormAdd.isCallingViaStringee() && (!StringUtils.checkNullOrEmptyString(columnItemDru.getValueShow()) || columnItemDru.getValueShow().equalsIgnoreCase("0"))) {
                        columnItemDru.setValueShow("30");
                        columnItemDru.setError(false);
                    }
                }
                // A date-only event hides the time part of EventStart and EventEnd. Unchecking
                // shows it again.
                if (columnItem.isFieldName(EFieldName.IsDate.name())) {
                    if (hashMapColumnItem.containsKey(EFieldName.EventStart.name())) {
                        hashMapColumnItem.get(EFieldName.EventStart.name()).setShowTime(!isCheck);
                    }

                    if (hashMapColumnItem.containsKey(EFieldName.EventEnd.name())) {
                        hashMapColumnItem.get(EFieldName.EventEnd.name()).setShowTime(!isCheck);
                    }
                }

                addRecordAdapter.notifyDataSetChanged();
                // Runs after the refresh so formulas see the new switch value.
                processBeforeCheckFormula(columnItem);


            } catch (Exception e) {
                MISACommon.handleException(e);
                ContextCommon.sendMailLogData(getActivity(), e);
            }
        }
    }

    @Subscribe
    public void onChooseOrganizationDone(OnReportOrganizationDone onReportOrganizationDone) {
        try {
            if (onReportOrganizationDone.getOrganizationEntity() != null) {
                // Searches columnItemListRoot rather than columnItemList. Only the first
                // OrganizationUnitID item is updated before returning. A null organization changes
                // nothing.
                for (ColumnItem columnItem : columnItemListRoot
                ) {
                    if (columnItem.isFieldName(EFieldName.OrganizationUnitID.name())) {
                        columnItem.setIdShow(String.valueOf(onReportOrganizationDone.getOrganizationEntity().getID()));
                        columnItem.setValueShow(onReportOrganizationDone.getOrganizationEntity().getOrganizationUnitName());
                        addRecordAdapter.notifyDataSetChanged();
                        processBeforeCheckFormula(columnItem);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Unlike the other handlers, this one logs without sending mail.
            MISACommon.handleException(e);
        }
    }

    /**
     * select commodity
     *
     * @param commoditySelectEvent
     */

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommodityEvent(CommoditySelectEvent commoditySelectEvent) {
        try {
            if (hashMapColumnItem.containsKey(EFieldName.ProductCategoryID.name())) {
                ColumnItem columnItemAdd = hashMapColumnItem.get(EFieldName.ProductCategoryID.name());
                // A commodity ID of 0 clears both id and value. Otherwise the ID is stored as
                // text.
                columnItemAdd.setIdShow(commoditySelectEvent.getCommodity().getID() == 0 ? null : String.valueOf(commoditySelectEvent.getCommodity().getID()));
                columnItemAdd.setValueShow(commoditySelectEvent.getCommodity().getID() == 0 ? null : commoditySelectEvent.getCommodity().getProductCategoryName());
                addRecordAdapter.notifyDataSetChanged();
            }

            // Both product fields, when present, receive the same commodity.
            if (hashMapColumnItem.containsKey(EFieldName.ProductID.name())) {
                ColumnItem columnItemAdd = hashMapColumnItem.get(EFieldName.ProductID.name());
                columnItemAdd.setIdShow(commoditySelectEvent.getCommodity().getID() == 0 ? null : String.valueOf(commoditySelectEvent.getCommodity().getID()));
                columnItemAdd.setValueShow(commoditySelectEvent.getCommodity().getID() == 0 ? null : commoditySelectEvent.getCommodity().getProductCategoryName());
                addRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the soft input mode changed in initView, since the activity window outlives
        // this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyBoard(getActivity());
    }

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
                         item.setMaxLength(item.getMaxLength() + (MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) : item.getDecimalLength() + 3));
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
                            new Handler().postDelayed(() -> onSuccessAddRecordDialog(object), 300L);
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
                getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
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
                getActivity().setResult(CallUtils.CALL_RESULT_ADD_CALL);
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

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject data, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        try {
            if (responeFormLayoutContactAndAccount.getFormLayoutContacts().size() == 1) {
                formlayoutIdContact = responeFormLayoutContactAndAccount.getFormLayoutContacts().get(0).getiD();
            }
            if (responeFormLayoutContactAndAccount.getFormLayoutAccounts().size() == 1) {
                formlayoutIdAccount = responeFormLayoutContactAndAccount.getFormLayoutAccounts().get(0).getiD();
            }
            // A direct conversion happens only when both lists hold exactly one layout. Any other
            // mix falls to the generate-account branch or to the picker.
            if (responeFormLayoutContactAndAccount.getFormLayoutContacts().size() == 1 && responeFormLayoutContactAndAccount.getFormLayoutAccounts().size() == 1) {
                processConvertSingle(data, formlayoutIdAccount, formlayoutIdContact);
            } else if (isGenerateAccount()) {
                // Takes the first layout of each list without a size check. Both lists must be
                // non-empty, or the get throws and the catch below handles it.
                formlayoutIdAccount = responeFormLayoutContactAndAccount.getFormLayoutAccounts().get(0).getiD();
                formlayoutIdContact = responeFormLayoutContactAndAccount.getFormLayoutContacts().get(0).getiD();
                processConvertSingle(data, formlayoutIdAccount, formlayoutIdContact);
            } else {
                // The progress is dismissed before the picker opens so the user can choose
                // layouts. The conversion continues in the callback with the picked list.
                if (progress != null) {
                    progress.dismiss();
                }
                BottomSheetFormLayoutAccountContact bottomSheetConvertDialog = new BottomSheetFormLayoutAccountContact();
                bottomSheetConvertDialog.setData(responeFormLayoutContactAndAccount);
                bottomSheetConvertDialog.show(getFragmentManager(), bottomSheetConvertDialog.getTag());
                bottomSheetConvertDialog.setCallBackData(list -> onFormLayoutLoaded(data, list));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Dismissed here so a failed conversion does not leave the progress on screen.
            if (progress != null) {
                progress.dismiss();
            }
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject accountData, String fieldName, int accountID, List<ListContactAccount> listContactAccounts) {
        try {
            // A new main-contact result clears the flag. For an invoice request this lets the
            // invoice contacts be fetched again for the new account.
            if (fieldName.equalsIgnoreCase(EFieldName.IsMainContact.name()) && callInvoiceContact) {
                callInvoiceContact = false;
            }
            // Example: IsMainContact arrives, so the flag goes false, the request is sent and the
            // flag goes true. When IsInvoiceContact arrives, the flag stays true, so no second
            // request is made.
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name()) && !callInvoiceContact) {
                removeDataContactOfAccountInVoice();
                mAddRecordPresenter.getContactOfAccount(accountData, EFieldName.IsInvoiceContact.name(), accountID);
                callInvoiceContact = true;
            }

            if (fieldName.equalsIgnoreCase(EFieldName.IsMainContact.name())) {
                ListContactAccount objMainContact = null;
                ListContactAccount objShippingContact = null;
                // Exact, case-sensitive match on the group name. Without a break, the last
                // matching group wins. A MainContact group must be present, or objMainContact is
                // null and the code below throws into the catch.
                for (ListContactAccount contactAccount : listContactAccounts) {
                    if (contactAccount.getFieldName().equals("MainContact")) {
                        objMainContact = contactAccount;
                    }
                    if (contactAccount.getFieldName().equals("ShippingContact")) {
                        objShippingContact = contactAccount;
                    }
                }

                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                // The typed list is round-tripped through Gson into JsonObjects so StringUtils can
                // read fields by name.
                List<JsonObject> main_ContactOfAccount = new Gson().fromJson(new Gson().toJson(objMainContact.getContactOfAccounts()), type);
                JsonObject obj_ContactOfAccount = new JsonObject();
                // With no main contact, this stays an empty object, and every read from it below
                // sees no fields.
                if (main_ContactOfAccount.size() > 0) {
                    obj_ContactOfAccount = main_ContactOfAccount.get(0);
                }
                // When a shipping contact exists, it fills the shipping field and the phone
                // instead of the main contact.
                if (objShippingContact != null && objShippingContact.getContactOfAccounts().size() > 0) {
                    type = new TypeToken<List<JsonObject>>() {
                    }.getType();
                    List<JsonObject> shipping_ContaOfAccount = new Gson().fromJson(new Gson().toJson(objShippingContact.getContactOfAccounts()), type);
                    if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                        hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(shipping_ContaOfAccount.get(0), EFieldName.ContactName.name()));
                        hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(shipping_ContaOfAccount.get(0), EFieldName.ID.name())));
                    }
                    ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                    if (columnItem != null) {
                        // Fields are tried in fieldNameCallInMap order. The first one for which
                        // checkNullOrEmptyString holds is used, then the loop stops.
                        for (String item : EFieldName.fieldNameCallInMap()) {
                            String value = StringUtils.getStringValue(shipping_ContaOfAccount.get(0), item);
                            if (StringUtils.checkNullOrEmptyString(value)) {
                                columnItem.setValueShow(value);
                                break;
                            }
                        }
                    }

                } else {
                    if (objMainContact.getContactOfAccounts().size() == 0) {
                        // With no main contact, a personal account stands in for its own shipping
                        // contact, using the account name and ID.
                        if (StringUtils.getBooleanValue(accountData, EFieldName.IsPersonal.name())) {
                            if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(accountData, EFieldName.AccountName.name()));
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(accountData, EFieldName.ID.name())));
                            }
                            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                            if (columnItem != null) {
                                for (String item : EFieldName.fieldNameCallInMap()) {
                                    String value = StringUtils.getStringValue(accountData, item);
                                    if (StringUtils.checkNullOrEmptyString(value)) {
                                        columnItem.setValueShow(value);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // For a non-personal account with no contacts, the shipping field and
                            // the phone are cleared so nothing from a previously chosen account
                            // remains.
                            if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(null);
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(null);
                            }
                            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                            if (columnItem != null) {
                                columnItem.setValueShow(null);
                                columnItem.setIdShow(null);
                            }
                        }

                    } else {
                        if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(obj_ContactOfAccount, EFieldName.ID.name())));
                        }
                        ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                        if (columnItem != null) {
                            for (String item : EFieldName.fieldNameCallInMap()) {
                                String value = StringUtils.getStringValue(obj_ContactOfAccount, item);
                                if (StringUtils.checkNullOrEmptyString(value)) {
                                    columnItem.setValueShow(value);
                                    break;
                                }
                            }
                        }
                    }
                }

                //thêm object contactid
                ColumnItem columnItem = hashMapColumnItem.get(EFieldName.ContactID.name());
                {
                    if (columnItem != null) {
                        // This checks the whole result list, not the main-contact entries. If the
                        // list is non-empty but the main contact has no entries, the values come
                        // from the empty object.
                        if (listContactAccounts.size() > 0) {
                            columnItem.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItem.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItem.setIdShow(null);
                            columnItem.setValueShow(null);
                        }
                    }
                }
                //-Thêm object BillingContactID
                ColumnItem columnItemBillingContactID = hashMapColumnItem.get(EFieldName.BillingContactID.name());
                {
                    if (columnItemBillingContactID != null) {
                        if (listContactAccounts.size() > 0) {
                            columnItemBillingContactID.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItemBillingContactID.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItemBillingContactID.setIdShow(null);
                            columnItemBillingContactID.setValueShow(null);
                        }
                    }
                }

                //-Thêm object BuyerID
                ColumnItem columnItemBuyerID = hashMapColumnItem.get(EFieldName.BuyerID.name());
                {
                    if (columnItemBuyerID != null) {
                        if (listContactAccounts.size() > 0) {
                            columnItemBuyerID.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItemBuyerID.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItemBuyerID.setIdShow(null);
                            columnItemBuyerID.setValueShow(null);
                        }
                    }
                }
                //cập nhật số điện thoại từ liên hệ chính: Mobile, OtherPhone rồi OfficeTel
                if (hashMapColumnItem.containsKey(EFieldName.Phone.name())) {
                    ColumnItem phoneCol = hashMapColumnItem.get(EFieldName.Phone.name());
                    if (phoneCol != null) {
                        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()));
                        } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()));
                        } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()));
                        }
                    }
                }

            } else if (listContactAccounts.size() > 0 && fieldName.equalsIgnoreCase(EFieldName.IsInvoiceContact.name())) {
                ListContactAccount objInvoiceContact = null;
                for (ListContactAccount contactAccount : listContactAccounts) {
                    if (contactAccount.getFieldName().equals("InvoiceContact")) {
                        objInvoiceContact = contactAccount;
                        break;
                    }
                }
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                // Same Gson round trip as above, turning the typed contacts into JsonObjects for
                // the invoice mapping.
                List<JsonObject> data = new Gson().fromJson(new Gson().toJson(objInvoiceContact.getContactOfAccounts()), type);
                mapDataContactofAccounInVoice(data);

            }
            // A single full refresh after all column items are updated. It also runs when neither
            // branch matched.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Lay thong tin account tra ve
     *
     * @param moduleName
     * @param data
     */
    @Override
    public void onSuccessLoadDetailItem(String moduleName, JsonObject data) {
        // Any exception is logged and mailed, but fields updated before the failure stay changed
        // and the adapter refresh is skipped.
        try {
            if (moduleName.equalsIgnoreCase(EModule.Contact.name())) {
                if (hashMapColumnItem.get(EFieldName.Phone.name()) != null) {
                    // lay so dien thoai dau tien khong rong
                    for (String fieldNameMap : EFieldName.fieldNameCallInMap()) {
                        // Candidate phone fields are tried in the order fieldNameCallInMap returns
                        // them, and only the first non-empty one is shown.
                        if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(data, fieldNameMap))) {
                            hashMapColumnItem.get(EFieldName.Phone.name()).setValueShow(StringUtils.getStringValue(data, fieldNameMap));
                            break;
                        }
                    }
                }
            } else if (moduleName.equalsIgnoreCase(EModule.Account.name())) {
                mapDataAfterSelectInInvoiceRequest(data);
                mapDataAfterSelectInQuote(data);
                // lay ve dia ban
                if (hashMapColumnItem.containsKey(EFieldName.BillingCountryID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingCountryID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingCountryIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingCountryID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingCountryID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingProvinceID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingProvinceID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingProvinceIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingProvinceID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingProvinceID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingDistrictID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingDistrictID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingDistrictIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingDistrictID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingDistrictID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingWardID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingWardID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingWardIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingWardID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingWardID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingCode.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingCode.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingCode.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingStreet.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingStreet.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingStreet.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingAddress.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingAddress.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingAddress.name()));
                }
                //shipping
                if (hashMapColumnItem.containsKey(EFieldName.ShippingCountryID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingCountryID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingCountryIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingCountryID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingCountryID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingProvinceID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingProvinceID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingProvinceIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingProvinceID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingProvinceID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingDistrictID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingDistrictID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingDistrictIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingDistrictID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingDistrictID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingWardID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingWardID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingWardIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingWardID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingWardID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingCode.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingCode.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingCode.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingStreet.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingStreet.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingStreet.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAddress.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingAddress.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingAddress.name()));
                }
                // lay ve danh sach contact of acc
                mAddRecordPresenter.getContactOfAccount(data, EFieldName.IsMainContact.name(), StringUtils.getIntValue(data, EFieldName.ID.name()));
            }
            // This runs after either module branch, including Contact. valueOf throws for a type
            // name that is not an EModule constant, and that exception is caught below.
            if (EModule.valueOf(paramFormAdd.getmTypeModule()) == EModule.SaleOrder) {
                // Days owed are only replaced when the response carries the key. Otherwise the
                // presenter keeps its earlier value, and the due date below is computed from that.
                if (!MISACommon.isNullKeyJson(data, EFieldName.NumberOfDaysOwed.name()))
                    mAddRecordPresenter.setNumberOfDaysOwed(ContextCommon.parseInt(data.get(EFieldName.NumberOfDaysOwed.name()).toString(), 0));
                if (this.hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    // This assumes a SaleOrderDate column exists whenever DueDate does. If it is
                    // missing, get returns null and the exception lands in the catch below.
                    Calendar c = DateTimeUtils.tryParseStringToCalendar(this.hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                    // Calendar is lenient by default, so adding days past the month end rolls into
                    // the next month. For example, a sale order dated 2024-01-30 with 5 days owed
                    // gives 2024-02-04. DATE and DAY_OF_MONTH are the same field.
                    c.set(Calendar.DATE, c.get(Calendar.DAY_OF_MONTH) + mAddRecordPresenter.getNumberOfDaysOwed());
                    // The time of day parsed from the sale order date is kept, e.g.
                    // "2024-02-04T09:30:00".
                    String result = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(result);
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(result);
                }

                if (this.hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                    this.hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
                }
            }
            // The whole list is refreshed once, after all mapped fields are set.
            addRecordAdapter.notifyDataSetChanged();
            // The root list is scanned, so an AccountID column is reported to the listener even if
            // it is not in the displayed list. It is reported only when it has an ID.
            for (ColumnItem it : columnItemListRoot) {
                if (it.isFieldName(EFieldName.AccountID.name())) {
                    if (it.getIdShow() != null)
                        if (callBackListener != null)
                            callBackListener.onChooseCustomer(ContextCommon.parseInt(it.getIdShow()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), e);
        }


    }

    /**
     * Danh sach probility
     *
     * @param stageProbabilityList
     */

    @Override
    public void onSuccessStageProbability(List<StageProbability> stageProbabilityList) {
        // The list is refilled in place, so it must already be created. Anything holding this same
        // list sees the new stages.
        stageList.clear();
        stageList.addAll(stageProbabilityList);
        // An empty response is replaced by the default probabilities. The reason row waits for
        // the stages (addListToHashMp), and opportunity defaults are applied to a new record only,
        // so an edit form keeps the record's values.
        if (stageList.size() == 0) {
            ProbabilityBottomSheet.setProbabilityListDefault(stageList, true, paramFormAdd.getIdFormLayout());
        }
        addListToHashMp();
        if (paramFormAdd.getmStatus() == 1)
            setDataDefaultInOpportunity();
        addRecordAdapter.notifyDataSetChanged();

    }

    /**
     * Cap nhap du lieu tra ve khi upload lenh leen sucess
     *
     * @param pathImageServer
     */
    @Override
    public void onSuccessUploadAvatar(String pathImageServer) {
        try {
            // The root and displayed lists are checked separately at index 0, and only when that
            // column is control type 96. An empty list throws and is caught below.
            if (columnItemListRoot.get(0).isTypeConTrol(TypeControl.Avatar)) {
                columnItemListRoot.get(0).setValueShow(pathImageServer);
                columnItemListRoot.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
            }
            if (columnItemList.get(0).isTypeConTrol(TypeControl.Avatar)) {
                columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                // The server path is stored on the root item. The displayed item gets the local
                // photo URI, so its preview shows the taken photo.
                columnItemListRoot.get(0).setValueShow(pathImageServer);
                columnItemList.get(0).setAvatarUri(uriTakePhoto);
            }
            // Only the first row is redrawn, since the avatar is expected there.
            addRecordAdapter.notifyItemChanged(0);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), e);
        }
    }

    @Override
    public void onUpdateDataDueDate(Pair<String, Integer> data) {
        if (this.hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(data.first);
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(data.first);
            addRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hàm xử lý Bottom Sheet dia ban
     *
     * @param listCountryData List cac country
     */
    public void openBottomSheetLocation(List<Country> listCountryData) {
        try {
            // Only a list with two or more countries opens the sheet. An empty or single-entry
            // list shows the not-found toast.
            if (listCountryData.size() > 1) {
                // The selected column is kept in a field so the sheet and its click callback act
                // on the column that opened it. The position indexes the displayed list, not the
                // root list.
                columnItem = columnItemList.get(positionSelectedColumn);
                BottomSheetCountry bottomSheetCountry = new BottomSheetCountry();
                bottomSheetCountry.setList(listCountryData);
                bottomSheetCountry.setColumnItem(columnItem);
                bottomSheetCountry.show(getFragmentManager(), bottomSheetCountry.getTag());
                // The click handler is attached after show and is tied to this sheet instance.
                bottomSheetCountry.setItemClickBottomSheet((country, position) -> onLocationSelected(bottomSheetCountry, country, position));
            } else {
                ToastUtils.showToastTop(getString(R.string.not_found_data));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), ex);
        }
    }

    public void openLocationBottomSheet(String nameFieldName) {
        try {
            // valueOf throws for any name that is not an EFieldName constant; the catch below logs
            // and mails it, so such fields open nothing. The default branch is reached only by
            // enum constants not listed in the cases.
            EFieldName eFieldName = EFieldName.valueOf(nameFieldName);
            Type listLocation;
            switch (eFieldName) {
                case CountryID:
                case OtherCountryID:
                case BillingCountryID:
                case ShippingCountryID:
                case MailingCountryID:
                    String data = PreSettingManager.getInstance().getString(EKeyCache.country.name(), "");
                    // The branches treat a true result from this check as "the text has content".
                    // The cached JSON is used directly, and only an empty cache triggers a
                    // request.
                    if (StringUtils.checkNullOrEmptyString(data)) {
                        listLocation = new TypeToken<List<Country>>() {
                        }.getType();
                        openBottomSheetLocation(new Gson().fromJson(data, listLocation));
                    } else {
                        lnLoading.setVisibility(View.VISIBLE);
                        mAddRecordPresenter.getCountryAPI(0);
                    }
                    List<String> listFieldFull = EFieldName.getListFieldNameLocation(eFieldName.name());
                    // An empty result leaves the previous fieldNameLocationList in place rather
                    // than clearing it.
                    if (listFieldFull.size() > 0) {
                        fieldNameLocationList = listFieldFull;
                    }
                    break;
                case CityID:
                case OtherCityID:
                case BillingCityID:
                case ShippingCityID:
                case MailingCityID:
                case ProvinceID:
                case OtherProvinceID:
                case BillingProvinceID:
                case ShippingProvinceID:
                case MailingProvinceID:
                    FieldDependancy fieldDependancy = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancy != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancy.getSourceField())) {
                            // The parent field is not on this form, so the switch ends with no
                            // toast, no request and no change to fieldNameLocationList.
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancy.getSourceField())
                                .getIdShow())){
                            // The cache key is the dependency ID followed by the parent's selected
                            // id, e.g. ID 12 and parent id "5" give "125", so each parent value
                            // caches its own child list.
                            String keyCache = fieldDependancy.getiD() + hashMapColumnItem.get(fieldDependancy.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                // The first argument is the level: 1 for city and province, 2 for
                                // district, 3 for ward. The parent id is passed twice, and 0 is
                                // used when it does not parse.
                                mAddRecordPresenter.getCountryChildAPI(1, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancy.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancy.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancy.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancy.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancy.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            // No parent value is selected yet. The parent's display text is put
                            // into the message so the user knows which field to fill first.
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancy.getSourceField()).getDisplayText()));
                        }

                        // The location group is taken from the parent field, so selecting a child
                        // still records the whole address group it belongs to.
                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancy.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                case DistrictID:
                case OtherDistrictID:
                case BillingDistrictID:
                case ShippingDistrictID:
                case MailingDistrictID:
                    FieldDependancy fieldDependancyDist = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyDist != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyDist.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyDist.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyDist.getiD() + hashMapColumnItem.get(fieldDependancyDist.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                mAddRecordPresenter.getCountryChildAPI(2, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyDist.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyDist.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancyDist.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancyDist.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyDist.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyDist.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyDist.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                case WardID:
                case OtherWardID:
                case BillingWardID:
                case ShippingWardID:
                case MailingWardID:
                    FieldDependancy fieldDependancyWard = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyWard != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyWard.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyWard.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyWard.getiD() + hashMapColumnItem.get(fieldDependancyWard.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                mAddRecordPresenter.getCountryChildAPI(3, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyWard.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyWard.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancyWard.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancyWard.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyWard.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyWard.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyWard.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                default:
                    FieldDependancy fieldDependancyAll = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyAll != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyAll.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyAll.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyAll.getiD() + hashMapColumnItem.get(fieldDependancyAll.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                // Dependencies that are not location fields use the generic
                                // dependency request with the parent id, or 0 when it does not
                                // parse.
                                mAddRecordPresenter.getDetailDependancy(fieldDependancyAll.getiD(), ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyAll.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyAll.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyAll.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyAll.getSourceField());
                        if (listFull.size() > 0){
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    public void receiverFormLayout(int idLayoutSelected, List<ConfigItem> configItemList, List<ColumnItem> columnItemList
            , HashMap<String, List<ColumnItem>> columnItemHashMap, boolean isCopyPrice) {
        this.mIdLayoutSelected = idLayoutSelected;
        getStageProbability(idLayoutSelected);
        hashMapItemMiddle = new HashMap<>();
        // The map is reset to empty here, so addListToHashMp must run before anything below reads
        // hashMapColumnItem (setDataDefaultCopy, the NumberOfDaysOwed lookup, setDataDefault).
        hashMapColumnItem = new HashMap<>();
        if (this.columnItemList != null) {
            // This reads the field list from the previous call, not the parameter of the same
            // name. For each field name the first item with a value is kept, before the new layout
            // replaces the list.
            for (ColumnItem item : this.columnItemList) {
                if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    if (!hashMapItemMiddle.containsKey(item.getFieldName())) {
                        hashMapItemMiddle.put(item.getFieldName(), item);
                    }
                }
            }
        }
        getSmartViewCache();
        // The edit path runs when a field list is supplied and this is not a child sale order.
        // Otherwise the form is built fresh from configItemList.
        if (columnItemList != null && !paramFormAdd.isAddSaleOrderChild()) {
            // This replaces the map the field was initialised with, so it holds whatever the
            // caller passed, including null.
            locationCopyHapMap = columnItemHashMap;
            // Only the single last item is dropped, and only when it has type 95. A type-95 item
            // elsewhere in the list stays.
            if (columnItemList.size() > 0 && columnItemList.get(columnItemList.size() - 1).isTypeConTrol(TypeControl.Footer)) {
                columnItemList.remove(columnItemList.size() - 1);
            }

            setEditPermissionByModule(columnItemList);
            setDataFormEdit(columnItemList);

            addListToHashMp();
            // Copy defaults are applied here only for SaleOrder with status 1. The child sale
            // order path below always applies them.
            if(paramFormAdd.getmStatus() == 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())){
                setDataDefaultCopy(configItemList);
            }

            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                // This overwrites any loaded value with the presenter's figure, and only when the
                // field is on the form.
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
            }
        } else {
            loadFormLayoutSelected(configItemList);
            processShowSmartEnter();
            if (!paramFormAdd.isAddSaleOrderChild()) {
                addListToHashMp();
                setDataDefault();
            } else {
                if (columnItemList.size() > 0 && columnItemList.get(columnItemList.size() - 1).isTypeConTrol(TypeControl.Footer)) {
                    columnItemList.remove(columnItemList.size() - 1);
                }
                // Each root item is replaced by the first incoming item whose field name matches,
                // ignoring case. Root items with no match keep their own state.
                for (int i = 0; i < columnItemListRoot.size(); i++) {
                    ColumnItem columnItem1 = columnItemListRoot.get(i);
                    for (ColumnItem columnItem2 : columnItemList) {
                        if (columnItem1.getFieldName().equalsIgnoreCase(columnItem2.getFieldName())) {
                            columnItemListRoot.set(i, columnItem2);
                            break;
                        }
                    }
                }
                setEditPermissionByModule(columnItemListRoot);
                setDataFormAddSaleOrderChild();
                addListToHashMp();
                setDataDefaultCopy(configItemList);
            }
            mapDataRelated();
        }

        // When copying a price, change tracking is not started for this load.
        if (!isCopyPrice) {
            addDataChange();
        }
    }

    /**
     * Type-0 items are handled as headers. An earlier header is kept only when needAddHeader
     * accepts what follows it. The last item is kept only if it is not a header and isShow is
     * true, while other non-header items are kept whatever isShow says. An empty list returns an
     * empty list. Any exception returns whatever had been collected.
     */
    public List<ColumnItem> removeHeaderIfItemNull(List<ColumnItem> list) {
        List<ColumnItem> columnItemList = new ArrayList<>();
        try {
            int itemLastListIndex = list.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                if (i < itemLastListIndex) {
                    if (list.get(i).isTypeConTrol(TypeControl.Header)) {
                        if (needAddHeader(list, itemLastListIndex, i + 1)) {
                            columnItemList.add(list.get(i));
                        }
                    } else columnItemList.add(list.get(i));
                } else if (i == itemLastListIndex) {
                    if (!list.get(itemLastListIndex).isTypeConTrol(TypeControl.Header)) {
                        if (list.get(i).isShow()) columnItemList.add(list.get(itemLastListIndex));
                    }
                }
            }
            int countTypeHeader = 0;
            for (ColumnItem item : columnItemList) {
                if (item.isTypeConTrol(TypeControl.Header)) countTypeHeader++;
            }
            // With exactly one header left, it is dropped as well. For example, [H1, a, H2, b]
            // where H2 has nothing after it to show becomes [H1, a, b], and then [a, b]. Two or
            // more headers are all kept.
            if (countTypeHeader == 1) {
                for (int j = 0; j < columnItemList.size(); j++) {
                    if (columnItemList.get(j).isTypeConTrol(TypeControl.Header)) columnItemList.remove(j);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return columnItemList;
    }

    public void saveAction(int isBookmark, int isFollow, List<CustomTable> customTables, boolean isSaveInset) {
        try {
            JsonObject jsonObject = createParamAddRecord(isBookmark, isFollow, customTables, isSaveInset, mAddRecordPresenter.isCorrectRoute());
            // Account and opportunity generation first fetch both form layouts, then send the
            // payload. Contact generation converts directly with the stored layout ids and opens
            // no progress dialog here.
            if (isGenerateAccount() || isGenerateOpportunity()) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                mAddRecordPresenter.getFormLayoutContactAndAccount(jsonObject, isFollow, generateData.getModuleDes()
                        , generateData.getModuleSource());
            } else {
                if (isGenerateContact()) {
                    processConvertSingle(jsonObject, formlayoutIdAccount, formlayoutIdContact);
                } else {
                    progress = ContextCommon.createProgressDialog(getContext());
                    progress.show();
                    if (paramFormAdd.isCallingViaStringee()) {
                        // CallEnd and CallStart must both be in the payload. If either is missing,
                        // the getAsString call throws, the catch below runs and addRecord is not
                        // called.
                        jsonObject.addProperty(EFieldName.EndTime.name(), jsonObject.get(EFieldName.CallEnd.name()).getAsString());
                        jsonObject.addProperty(EFieldName.StartTime.name(), jsonObject.get(EFieldName.CallStart.name()).getAsString());
                        jsonObject.addProperty(EFieldParam.StatusID.name(), 1);
                        jsonObject.addProperty(EFieldParam.StatusIDText.name(), getString(R.string.calling_success_status_label));
                    }
                    mAddRecordPresenter.addRecord(jsonObject, paramFormAdd.getmTypeModule());

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    public void selectDataFragment(ColumnItem columnItem) {
        try {

            String layoutValue;
            // As above, a true check means the related module is set. Then layoutValue is used,
            // otherwise moduleRelated is passed through.
            if (!StringUtils.checkNullOrEmptyString(columnItem.getModuleRelated())) {
                layoutValue = columnItem.getLayoutValue();
            } else {
                layoutValue = columnItem.getModuleRelated();
            }

            List<Integer> childs;
            boolean isMutileSelect;

            // Type 20 is multi-select: the stored ids are comma separated and trimmed, so "3, 7"
            // gives [3, 7]. Other types pass at most one id, and an id that does not parse gives
            // an empty list.
            if (columnItem.isTypeConTrol(TypeControl.Searchs)) {
                childs = new ArrayList<>();
                isMutileSelect = true;
                if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    String[] itemIds = columnItem.getIdShow().split(",");
                    for (String item : itemIds) {
                        childs.add(ContextCommon.parseInt(item.trim()));
                    }
                }
            } else {
                childs = new ArrayList<>();
                isMutileSelect = false;
                Integer id = ContextCommon.parseInt(columnItem.getIdShow());
                if (id != null) {
                    childs.add(id);
                }
            }
            ParamSelectData paramSelectData = new ParamSelectData(columnItem.getTypeControl(), EModule.covnertModuleName(
                    columnItem.getModule() != null ? columnItem.getModule() : paramFormAdd.getmTypeModule()),
                    layoutValue, childs, layoutValue, false, 0, columnItem);

            //xử lý trường hợp Tài khoản khách hàng bên phần đơn bán hàng cho call api data lấy tài khoản theo cơ hội
            if (columnItem.isFieldName(EFieldName.AccountID.name())) {
                // A sale order or opportunity account field asks the picker to load only accounts
                // tied to the opportunity.
                if (columnItem.getModule().equalsIgnoreCase(EModule.Opportunity.name())
                        || columnItem.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    paramSelectData.setCallAPIListAccountInOpportunity(true);
                }
            }

            paramSelectData.setMutileSelect(isMutileSelect);
            paramSelectData.setTitle(columnItem.getDisplayText());
            SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);
            selectDataFragment.setAddOnlineCustomer(true);
            if (columnItem.getModuleRelated() != null) {
                if (columnItem.getModuleRelated().equals(EModule.Contact.name())) {
                    // For Contact pickers, type 25 filters by this fragment's moduleRelate, and
                    // other types filter by the item's own module. The related id is looked up in
                    // hashMapColumnItem.
                    if (columnItem.isTypeConTrol(TypeControl.DynamicLookup)) {
                        paramSelectData.setModuleRelate(moduleRelate);
                        paramSelectData.setIdModuleRelate(hashMapColumnItem, moduleRelate);
                    } else {
                        paramSelectData.setModuleRelate(columnItem.getModule());
                        paramSelectData.setIdModuleRelate(hashMapColumnItem, columnItem.getModule());
                    }
                }
            }
            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            // The result callback is attached after the picker is pushed, still within this call.
            callBackData(selectDataFragment, columnItem);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    //cập nhật dữ liệu từ bản ghi được chọn
    public void setHashMapAdd(final String typeModule, final JsonObject jsonObject) {
        // A null record changes nothing and does not refresh the list.
        if (jsonObject != null) {
            // Reads the column the user last opened a picker from. positionSelectedColumn must
            // still index columnItemList, otherwise get throws.
            final ColumnItem selectedColumnItem = columnItemList.get(positionSelectedColumn);
            // When checkNullOrEmptyString accepts the column's related display field, that key is
            // read from the picked record. Otherwise the key is the module name plus "Name", so
            // "Account" reads "AccountName".
            if (StringUtils.checkNullOrEmptyString(selectedColumnItem.getDisplayRelatedField())) {
                selectedColumnItem.setValueShow(StringUtils.getStringValue(jsonObject, selectedColumnItem.getDisplayRelatedField()));
            } else {
                selectedColumnItem.setValueShow(StringUtils.getStringValue(jsonObject, typeModule + "Name"));
            }
            // The picked record's "ID" becomes the column's id. The Account branch below parses it
            // as an int.
            selectedColumnItem.setIdShow(StringUtils.getStringValue(jsonObject, EFieldName.ID.name()));
            // A ClosingDate column keeps its date equal to the shown text, so both stay in step.
            if (selectedColumnItem.isFieldName(EFieldName.ClosingDate.name())) {
                selectedColumnItem.setDate(selectedColumnItem.getValueShow());
            }
            ColumnItem tmp;
            // EModule.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant. Nothing here catches it, so the list is not refreshed in that case.
            switch (EModule.valueOf(typeModule)) {
                case Account:
                    tmp = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                    if (tmp != null) {
                        // Picking an account fills the opportunity name from the account's
                        // AccountName and clears that column's error. This happens only if the
                        // form has an OpportunityName column.
                        tmp.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(jsonObject, EFieldName.AccountName.name())));
                        tmp.setError(false);
                    }
                    // Integer.parseInt needs a numeric id. A missing or non-numeric ID throws
                    // before notifyDataSetChanged runs.
                    mAddRecordPresenter.getContactOfAccount(jsonObject, EFieldName.IsMainContact.name(), Integer.parseInt(selectedColumnItem.getIdShow()));
                    break;
                case Contact:
                    tmp = hashMapColumnItem.get(EFieldName.AccountID.name());
                    // A contact renames the opportunity only when the form's AccountID column
                    // already shows a value. With no account chosen, the opportunity name is left
                    // untouched.
                    if (tmp != null && !StringUtils.checkNullOrEmptyString(tmp.getValueShow())) {
                        tmp = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                        if (tmp != null) {
                            tmp.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(jsonObject, EFieldName.ContactName.name())));
                            tmp.setError(false);
                        }
                    }
                    break;
                default:
                    break;
            }
            // One full refresh after all columns are updated, so every change above shows
            // together.
            addRecordAdapter.notifyDataSetChanged();
        }
    }

    //show picker date time
    public void showDialogDatePicker(ColumnItem columnItem, int position) {
        try {
            Date date = null;
            // The picker opens on the stored value only when checkNullOrEmptyString accepts it.
            // Otherwise the date passed is null. The server format here must match the one
            // BookDate is written in, or the sheet cannot reopen that value.
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                DateFormat dateFormatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date = dateFormatServer.parse(columnItem.getValueShow());
            }
            final BottomSheetDateAndTime bottomSheetDateAndTime = new BottomSheetDateAndTime();
            bottomSheetDateAndTime.setColumnItem(columnItem);
            bottomSheetDateAndTime.setDateSelected(date);
            bottomSheetDateAndTime.show(getFragmentManager(), bottomSheetDateAndTime.getTag());
            bottomSheetDateAndTime.setCallbackTimeInterface(timeSelected -> {
                onDatePickerDateSelected(columnItem, position, timeSelected);
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    public void showDialogDatePickerType7(ColumnItem columnItem, int position) {
        try {
            // Starts from today in the device time zone when the stored value cannot be used.
            Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
            int mYear = mCalendar.get(Calendar.YEAR);
            int mMonth = mCalendar.get(Calendar.MONTH);
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

            // The stored value is used only if it passes the dd/MM/yyyy check. It is then
            // converted and split on "/" into day, month and year.
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow()) && DateTimeUtils.checkFormatDateIsTrue(columnItem.getValueShow(), "dd/MM/yyyy")) {
                String dateFormat = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                String[] dateSelect = dateFormat.split("/");
                mDay = Integer.parseInt(dateSelect[0]);
                // DatePickerDialog takes a zero-based month. A month part "08" becomes 7, and a
                // day part "15" stays 15.
                mMonth = Integer.parseInt(dateSelect[1]) - 1;
                mYear = Integer.parseInt(dateSelect[2]);
            }
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> onDatePickerType7DateSet(columnItem, position, view, year, monthOfYear, dayOfMonth), mYear, mMonth, mDay);
            mDatePickerDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    //validate dữ liệu
    public boolean validateEvent() {
        // Clearing focus first lets any focus-change handling for the field being edited run
        // before validation() reads the columns.
        rvColumn.clearFocus();
        return validation();
    }

    //check xem có thông tin hợp lệ k để bật tắt màu nút lưu
    public void validateSave(String arrEmailSave) {
        // Both save buttons are always switched together. A non-empty string enables them at full
        // opacity; null or empty disables them at 0.6 opacity.
        if (!MISACommon.isNullOrEmpty(arrEmailSave)) {
            tvSave.setAlpha(1f);
            tvSave.setEnabled(true);
            tvSaveAndSynchronized.setAlpha(1f);
            tvSaveAndSynchronized.setEnabled(true);
        } else {
            tvSave.setAlpha(0.6f);
            tvSave.setEnabled(false);
            tvSaveAndSynchronized.setAlpha(0.6f);
            tvSaveAndSynchronized.setEnabled(false);
        }
    }

    //fun callback bottomsheet
    @Override
    public void clickBottomSheet(PickListItem item, int type) {
        // Only picker type 5 is handled here; other types are ignored.
        if (type == 5) {
            ColumnItem columnItem = columnItemList.get(positionSelectedColumn);

            // Picking the value the column already holds clears it, so a second tap deselects. The
            // id is compared as text, ignoring case.
            if (columnItem.getIdShow() != null && columnItem.getIdShow().equalsIgnoreCase(String.valueOf(item.getValue()))) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            } else  {
                columnItem.setValueShow(item.getText());
                columnItem.setIdShow(String.valueOf(item.getValue()));
            }

            // A value of -1 always leaves the column empty, even after the branch above set it.
            if (item.getValue() == -1) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            }

            // For a required column the error follows only the picked value: -1 flags it with the
            // required-field message, and any other value clears the flag.
            if (columnItem.isRequired()) {
                if (item.getValue() != -1) {
                    columnItem.setError(false);
                } else {
                    columnItem.setError(true);
                    columnItem.setValueError(getString(R.string.required_field, columnItem.getDisplayText()));
                }
            }

            //trang thai so ke = 2 va bookdate trong thi mac dinh bookdate la thoi diem hien tai
            if (columnItem.isFieldName(EFieldName.RevenueStatusID.name()) && (item.getValue() == 2)
                    && hashMapColumnItem.containsKey("BookDate")
                    && MISACommon.isNullOrEmpty(hashMapColumnItem.get("BookDate").getValueShow())) {
                // BookDate gets the current device time in the same server format the date sheet
                // parses. The shown value and the date field hold the same string.
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                hashMapColumnItem.get("BookDate").setError(false);
                hashMapColumnItem.get("BookDate").setValueShow(dateFormatServer.format(calendar.getTime()));
                hashMapColumnItem.get("BookDate").setDate(dateFormatServer.format(calendar.getTime()));
            }
            // The list is refreshed and the footer shown before formula processing runs on the
            // changed column.
            addRecordAdapter.notifyDataSetChanged();
            rlFoot.setVisibility(View.VISIBLE);
            processBeforeCheckFormula(columnItem);
        }
    }

    private void checkValidateSave() {
    }

    private void onSuccessAddRecordDialog(JsonObject jsonObject) {
        openDialogAskCreateEvent(getActivity(), jsonObject);
    }

    private void requestContactPermission() {
        // Asks for write and read calendar access under request code 3. The permission result
        // handler must match on 3.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 3);
    }

    private void setTitle() {
        // paramFormAdd must be set before this runs. An unknown module name makes EModule.valueOf
        // throw.
        titleModule = EModule.valueOf(paramFormAdd.getmTypeModule()).getNameDisplayModule();
    }

    private void updateLatLogOfFieldLocation(String addressInfo) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_lead;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAsynchorizonedSuccess() {
        ToastUtils.showToastTop(getString(R.string.post_data_tms_success));
    }

    /**
     * Returns the live list, not a copy; callers share it with this fragment.
     */
    public List<ColumnItem> getColumnItemListRoot() {
        return columnItemListRoot;
    }

    public double getDebt() {
        return debt;
    }

    public double getDebtLimit() {
        return debtLimit;
    }

    public DataTmsSelect getDepartmentSelect() {
        return departmentSelect;
    }

    public DataTmsSelect getGroupSelect() {
        return groupSelect;
    }

    @Override
    public void onBeginCallApi(String keyApi) {
        // valueOf still throws for a key that is not an EKeyAPI constant, even though every case
        // does nothing.
        switch (EKeyAPI.valueOf(keyApi)) {
            default:
                break;
        }
    }

    @Override
    public void onBeginCallService() {
        // Loading for service calls goes through showLoading and hideLoading. onSuccessCallApi
        // instead hides lnLoading directly.
        showLoading();
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event. It refreshes the
     * adapter, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onCallBackDataAddEvent(CallBackDataAddEvent event) {
        setHashMapAdd(event.getTypeModule(), event.getJsonObject());
    }

    /**
     * Runs on the main thread and only records whether the order has a promotion applied. Nothing
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderPromotionListener(OrderApplyPromotionEvent event) {
        isOrderHasPromotion = event.isApplyPromotion;
    }

    /**
     * From here on most view callbacks hand this fragment to static helpers, which read and change
     * its public fields and getters.
     */
    @Override
    public void onProductQuantityInStock(String[] arrId, boolean isGift) {
        AddRecordViewBridge.onProductQuantityInStock(this, arrId, isGift);
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public void setCallBackDataUpdate(AddBaseFragment.CallBackDataUpdate callBackDataUpdate) {
        this.callBackDataUpdate = callBackDataUpdate;
    }

    public void setCallBackListener(Listener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public void setDebtLimit(double debtLimit) {
        this.debtLimit = debtLimit;
    }

    public void setDepartmentSelect(DataTmsSelect departmentSelect) {
        this.departmentSelect = departmentSelect;
    }

    public void setGroupSelect(DataTmsSelect groupSelect) {
        this.groupSelect = groupSelect;
    }

    public void setJsonObjectDetail(JsonObject jsonObjectDetail) {
        this.jsonObjectDetail = jsonObjectDetail;
    }

    @Override
    public void clickBottomSheetContactEmail(ItemBottomSheet itemBottomSheetDetail, ChipsInput
            chipsInputEmail) {
        BottomSheetCallbacks.clickBottomSheetContactEmail(this, itemBottomSheetDetail, chipsInputEmail);
    }

    @Override
    public void clickBottomSheetWithPositionSelected(PickListItem item, int position) {
        ItemClickBottomSheetDefaults.clickBottomSheetWithPositionSelected(this, item, position);
    }

    @Override
    public void clickStatusSalerOrder(ItemBottomSheet itemBottomSheet, int position) {
        BottomSheetCallbacks.clickStatusSalerOrder(this, itemBottomSheet, position);
    }

    public void setIsRelated(boolean mIsRelated) {
        this.mIsRelated = mIsRelated;
    }

    @Override
    public void onSuccesDeleteExecuteMappingDetail(String message) {
        RelatedSuccessCallbacks.onSuccesDeleteExecuteMappingDetail(this, message);
    }

    @Override
    public void onSuccessAccountInCampaign(List data) {
        RelatedSuccessCallbacks.onSuccessAccountInCampaign(this, data);
    }

    @Override
    public void onSuccessActive(List data, String statusCode, int position) {
        RelatedSuccessCallbacks.onSuccessActive(this, data, statusCode, position);
    }

    @Override
    public void onSuccessChildrenCampaignInCampaign(List data) {
        RelatedSuccessCallbacks.onSuccessChildrenCampaignInCampaign(this, data);
    }

    @Override
    public void onSuccessDataCommonInRelate(String module, List data, boolean isReload, boolean isAddData, int totalPage) {
        RelatedSuccessCallbacks.onSuccessDataCommonInRelate(this, module, data, isReload, isAddData, totalPage);
    }

    public void setModule(String module) {
        this.mModule = module;
    }

    @Override
    public void onSuccessExecuteMappingDetail() {
        RelatedSuccessCallbacks.onSuccessExecuteMappingDetail(this);
    }

    @Override
    public void onSuccessRemoveAttachment(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveAttachment(this, position, count);
    }

    @Override
    public void onSuccessRemoveNote(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveNote(this, position, count);
    }

    @Override
    public void onSuccessRemoveNoteAttachment(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveNoteAttachment(this, position, count);
    }

    @Override
    public void onSuccessLoadDataRecycleView(List list) {
        RelatedSuccessCallbacks.onSuccessLoadDataRecycleView(this, list);
    }

    @Override
    public void onSuccessCustomerInCampaign(List listAccountInCampaign, String statusCode, String description, boolean isReadRelated, int totalPage) {
        RelatedSuccessCallbacks.onSuccessCustomerInCampaign(this, listAccountInCampaign, statusCode, description, isReadRelated, totalPage);
    }

    @Override
    public void onShowWarningSaveAction(boolean isLock, int typeApproval) {
        AddRecordViewBridge.onShowWarningSaveAction(this, isLock, typeApproval);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit typeLimit, String total) {
        AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, typeLimit, total);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String statusMessage) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, statusMessage);
    }

    @Override
    public void onCallServiceDone() {
        hideLoading();
    }

    @Override
    public void onSuccessCheckApproval(boolean isSaveAndSubmit, CheckApprovalEntity checkApprovalEntity) {
        ApiCallbackDispatcher.onSuccessCheckApproval(this, isSaveAndSubmit, checkApprovalEntity);
    }

    @Override
    public void onSuccessCallApi() {
        lnLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        AddRecordViewBridge.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onSuccessSummaryOfAccount(JsonObject jsonObject) {
        RelatedSuccessCallbacks.onSuccessSummaryOfAccount(this, jsonObject);
    }

    //các hàm nhận dữ liệu trả về
    @Override
    public void onSuccessFormLayout(List listDataFormLayout) {
        ApiCallbackDispatcher.onSuccessFormLayout(this, listDataFormLayout);
    }

    @Override
    public void onSuccessSearchListOffer(String statusCode, List data, boolean isSendEmail) {
        ApiCallbackDispatcher.onSuccessSearchListOffer(this, statusCode, data, isSendEmail);
    }

    @Override
    public void onSuccessUpdateOffer(List data) {
        ApiCallbackDispatcher.onSuccessUpdateOffer(this, data);
    }

    @Override
    public void onSuccessStatusListOffer(List data) {
        ApiCallbackDispatcher.onSuccessStatusListOffer(this, data);
    }

    @Override
    public void onLoadDataRecyclerView(List addRecordEntityList) {
        RelatedSuccessCallbacks.onLoadDataRecyclerView(this, addRecordEntityList);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }

    @Override
    public void onLongClick(View v, int position) {
        ItemClickDefaults.onLongClick(this, v, position);
    }

    @Override
    public void onSuccessProductCategory(List productCategoryEntityList) {
        AddRecordViewBridge.onSuccessProductCategory(this, productCategoryEntityList);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessSearchSector(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessSearchSector(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessSearchProductCategory(List productCategoryEntityList) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, productCategoryEntityList);
    }

    @Override
    public void onSuccessListByModuleSever(List data, boolean isReload, boolean isAddData, String contactList) {
        RelatedSuccessCallbacks.onSuccessListByModuleSever(this, data, isReload, isAddData, contactList);
    }

    /**
     * Picks passed here are ignored.
     */
    @Override
    public void passPick(List<PickListItem> listPick) {

    }

    @Override
    public void onSuccessDeleteRecord(List successIds) {
        ApiCallbackDispatcher.onSuccessDeleteRecord(this, successIds);
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject successIds) {
        ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, successIds);
    }

    @Override
    public void onSuccessCheckboxMission(int position, boolean isReload, JsonObject jsonObject, SpinKitView spinKitView, ItemCommonObject rowSelected, CheckBox checkBox) {
        ApiCallbackDispatcher.onSuccessCheckboxMission(this, position, isReload, jsonObject, spinKitView, rowSelected, checkBox);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jo) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, jo);
    }

    @Override
    public void onSuccessOwnerList(List data) {
        AddRecordViewBridge.onSuccessOwnerList(this, data);
    }

    @Override
    public void onSuccessUpdateContactType() {
        RelatedSuccessCallbacks.onSuccessUpdateContactType(this);
    }

    @Override
    public void onSuccessDetailOffer(int activityId, List columnActivities, boolean isOfferTransactionHistory) {
        ApiCallbackDispatcher.onSuccessDetailOffer(this, activityId, columnActivities, isOfferTransactionHistory);
    }

    @Override
    public void onSuccessDebtFromACT(List data) {
        ApiCallbackDispatcher.onSuccessDebtFromACT(this, data);
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean isChangeLayout) {
        ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, isChangeLayout);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void selectedMutileData(int position, List itemCommonObjectList) {
        BottomSheetCallbacks.selectedMutileData(this, position, itemCommonObjectList);
    }

    @Override
    public void onSuccessProcessTicket() {
        ApiCallbackDispatcher.onSuccessProcessTicket(this);
    }

    @Override
    public void onSuccessUpdateAvatar(String url) {
        ApiCallbackDispatcher.onSuccessUpdateAvatar(this, url);
    }

    @Override
    public void onSuccessQuickUploadAvatar(String url) {
        ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, url);
    }

    @Override
    public void onSuccessApproval(boolean isSucess) {
        ApiCallbackDispatcher.onSuccessApproval(this, isSucess);
    }

    @Override
    public void onSuccessDetailDependancyReason(List checkApprovalEntityList) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, checkApprovalEntityList);
    }

    @Override
    public void onSuccessGetAllNote(List noteEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllNote(this, noteEntityList);
    }

    @Override
    public void onSuccessGetAllAttachment(List attachmentEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllAttachment(this, attachmentEntityList);
    }

    @Override
    public void onSuccessGetAllRoutingHistory(List routingHistoryEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllRoutingHistory(this, routingHistoryEntityList);
    }

    @Override
    public void onLoadListRevenueRecognition(List revenueRecognitionEntityList) {
        RelatedSuccessCallbacks.onLoadListRevenueRecognition(this, revenueRecognitionEntityList);
    }

    @Override
    public void onRemoveRoutingSuccess() {
        RelatedSuccessCallbacks.onRemoveRoutingSuccess(this);
    }

    @Override
    public void onSuccessGetListBoughtProduct(ArrayList listItemCommonObectBoughtProduct, int totalCount) {
        RelatedSuccessCallbacks.onSuccessGetListBoughtProduct(this, listItemCommonObectBoughtProduct, totalCount);
    }

    @Override
    public void onSuccessGetProductPurchased(List data, int type, String summary) {
        RelatedSuccessCallbacks.onSuccessGetProductPurchased(this, data, type, summary);
    }

    @Override
    public void onSuccessFormLayoutList(List data) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, data);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List listInfoCompanyData, String url) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, listInfoCompanyData, url);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, data);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List data) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, data);
    }
}
