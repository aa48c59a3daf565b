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
        // a win or fail stage; otherwise its error, requirement, id and value are cleared.
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Opportunity.name())) {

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
                _lambda$callBackData$6(columnItem, itemCommonObject, moduleRelate, typeGroup);
            });

            selectDataFragment.setCallBackListItemInterface((itemCommonObjectLinkedHashMap, moduleRelate) -> {
                _lambda$callBackData$7(columnItem, itemCommonObjectLinkedHashMap, moduleRelate);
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

    private LocationUtils.GetListLocationCallback getListLocationCallback = addressList -> _lambda$new$11(addressList);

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
            if (!item.isTypeConTrol(0)) {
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
}
