package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CommoditySelectEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject.ChooseSaleProjectFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;

/**
 * Form for adding or editing a record of the module named in paramFormAdd. Rows come from
 * columnItemList through addRecordAdapter, and hashMapColumnItem finds items by field name. Every
 * change made through either one is followed by an adapter notify so the rows redraw.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet
        , BottomSheetSector.ItemClickBottomSheet
        , IAddRecord.View
        , IModuleDetailContact.View
        , ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon
        , IClickAddNoteRecord, IRelatedContact.View {

    ModuleDetailPresenter moduleDetailPresenter;
    private RelatedPresenter relatedPresenter;

    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;

    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;

    @BindView(R.id.lnSave)
    public LinearLayout lnSave;
    @BindView(R.id.tvSaveAndSynchronized)
    public AppCompatTextView tvSaveAndSynchronized;
    private AddRecordAdapter addRecordAdapter;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private int colorCache;
    private List<Uri> uriList;
    private Uri uriTakePhoto;

    /**
     * Static, so the last initView to run sets it for every instance. It holds the key listener of
     * a plain EditText.
     */
    private static KeyListener var;

    private HashMap<String, ColumnItem> hashMapColumnItem;

    AddRecordPresenter mAddRecordPresenter;
    ParamFormAdd paramFormAdd;
    /**
     * Keyed by checkbox key or section name. Each value holds the source location items that
     * onCheckBox copies or clears.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    private boolean isOrderHasPromotion;

    List<String> addressByFieldLocation;
    List<String> fieldNameLocationList;

    private List<FieldDependancy> dependancyList;
    /**
     * Set on every click before dispatch, as an index into columnItemList.
     */
    private int positionSelectedColumn;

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

    FormLayoutObject formLayoutObject;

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
                            case 5:
                                clickSelectTypeEvent(columnItem, position);
                                break;
                            case 6:
                                try {
                                    clickSelectMultiTypeEvent(columnItem);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    ContextCommon.sendMailLogData(getActivity(), e);
                                }
                                break;
                            case 7:
                                showDialogDatePickerType7(columnItem, position);
                                break;
                            case 8:
                                showDialogDatePicker(columnItem, position);
                                break;
                            case 20:
                            case 21:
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
                                            saleProjectResponse -> _lambda$onClick$1(columnItem, saleProjectResponse));
                                    fragmentNavigation.addFragment(fragmentSaleProject, TypeAnimFragment.TYPE_1,
                                            ChooseSaleProjectFragment.class.getSimpleName(), true);
                                } else if ((isGenerateOpportunity() && (columnItem.isFieldName(EFieldName.AccountID.name()) || columnItem.isFieldName(EFieldName.ContactID.name())))) {
                                    ToastUtils.showToastTop(getString(R.string.not_edit_text_mes));
                                } else if (columnItem.getFieldName().contains(EFieldName.AccountID.name()) && isOrderHasPromotion) {
                                    BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.waring_when_edit_account_promotion), getString(R.string.waring_when_edit_account_promotion_title));
                                    baseDialogView.setUsingTextStyleHtml(false);
                                    baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    baseDialogView.setiClickAskRemoveCommon(isPickSelected -> _lambda$onClick$2(columnItem, baseDialogView, isPickSelected));
                                    baseDialogView.show();
                                } else {
                                    selectDataFragment(columnItem);
                                }
                                break;
                            case 23:
                                chooseOwner(columnItem, position);
                                break;
                            case 25:
                                selectDataFragment(columnItem);
                                break;
                            case 27:
                                openOrganizationFragment(columnItem);
                                break;
                            case 28:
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

}
