package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddRecordViewBridge;
import unnamed.ItemClickDefaults;
import unnamed.ProductViewBridge;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Most view callbacks below hand this fragment to shared static helpers, passing any arguments
 * unchanged. Callbacks with empty bodies do nothing on this screen.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View,
        IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {
    /**
     * Stays null until assigned. setListProduct depends on index 0 existing.
     */
    List<ProductDetail> list;
    /**
     * Boxed, so it stays null until setCanApproval is called. Unboxing it before then throws
     * NullPointerException.
     */
    private Boolean canApproval;
    private boolean showProductStyle;
    /**
     * Dịch vụ presenter
     */
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    /**
     * Dữ liệu view Danh sách sản phẩm cha
     */
    private JsonObject mValueItem;
    /**
     * cột view danh sách sản phẩm cha
     */
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    /**
     * kiểm tra đã chạy qua api lấy thông tin theo id và lấy kèm bảng giá
     */
    private boolean isCallApi = true;
    /**
     * ID của khách hàng
     */
    private int accountID = -1;
    private String mTableName;
    /**
     * Total Sale Amount (Opportunity)
     */
    private double totalSaleAmount = 0;
    private Listener listenerInParent;
    private boolean isAllowEditOrder;
    /**
     * Supplies the module and record id for onReloadData, which fails while this is null.
     */
    public ParamProductInOpp paramProductInOpp;
    /**
     * Model param API
     */
    public ParamDetail mParamDetail = new ParamDetail();
    PassProductData passProductData;

    /**
     * Starts as true, and no method shown here sets it.
     */
    public boolean isCallApi() {
        return isCallApi;
    }

    public boolean isShowProductStyle() {
        return showProductStyle;
    }

    /**
     * Nothing runs here. Each subscription to the returned Single calls emitHasApplyPromotion
     * again with the same item and list. The helper takes the item first and the list second, the
     * reverse of this method's parameters.
     */
    public Single<Boolean> observableHasApplyPromotion(List<ProductItem> list, ProductItem item) {
        return Single.create(emitter -> emitHasApplyPromotion(item, list, emitter));
    }

    /**
     * Delivered on the main thread, and only while this instance is registered with the default
     * EventBus. productInOpportunityPresenter and paramProductInOpp must both be set first, or the
     * reload throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReloadData(ReloadEvent event) {
        // Re-fetches the products using the module and record id held in paramProductInOpp, so
        // setParamProductInOpp must run before any ReloadEvent arrives.
        this.productInOpportunityPresenter.getProductInTabRelated(
                this.paramProductInOpp.getModule(),
                this.paramProductInOpp.getIdRecord(),
                paramProduct(false, mTableName),
                false);
    }

    @Override
    public void onBeginCallApi(String mTagCall) {

    }

    @Override
    public void onCheckBox(boolean mIsChecked, String mParentTag, String mTag) {
        ItemClickDefaults.onCheckBox(this, mIsChecked, mParentTag, mTag);
    }

    @Override
    public void onCheckSwitch(View view, boolean isCheck, int type) {
        ItemClickDefaults.onCheckSwitch(this, view, isCheck, type);
    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onSuccessValidDupplicateSerialType(List listSerialTypeEntity) {
        ProductViewBridge.onSuccessValidDupplicateSerialType(this, listSerialTypeEntity);
    }

    @Override
    public void onProductQuantityInStock(String[] resultCallApi, boolean isValidParam) {

    }

    @Override
    public void onUpdateDataDueDate(Pair result) {
        AddRecordViewBridge.onUpdateDataDueDate(this, result);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String stateAccount) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, stateAccount);
    }

    @Override
    public void onSuccessCheckDisplayAfterTax(boolean isShowTaxToSaleAmount) {
        ProductViewBridge.onSuccessCheckDisplayAfterTax(this, isShowTaxToSaleAmount);
    }

    @Override
    public void onStartCallServiceCheckProductByBasePrice(boolean isCreatingAddRecord) {
        ProductViewBridge.onStartCallServiceCheckProductByBasePrice(this, isCreatingAddRecord);
    }

    @Override
    public void onSuccessCheckOpenProductStyle(boolean isOpenProductStyle) {
        ProductViewBridge.onSuccessCheckOpenProductStyle(this, isOpenProductStyle);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);

    }

    @Override
    public void onLoadTextProductStyle(final StringBuilder innerHTMLTextProductStyle) {
        ProductViewBridge.onLoadTextProductStyle(this, innerHTMLTextProductStyle);
    }

    @Override
    public void onLongClick(View view, int pos) {
        ItemClickDefaults.onLongClick(this, view, pos);
    }

    @Override
    public void onProcessedListPromotion(final List processedListPromotion) {
        ProductViewBridge.onProcessedListPromotion(this, processedListPromotion);
    }

    @Override
    public void onLoadCurrentUsageUnitDefault(final UsageUnitEntity unit) {
        ProductViewBridge.onLoadCurrentUsageUnitDefault(this, unit);
    }

    @Override
    public void onLoadListRecentPrice(final List productDetailNewList) {
        ProductViewBridge.onLoadListRecentPrice(this, productDetailNewList);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(final EDebtLimit eDebtLimit, final String contactName) {

    }

    @Override
    public void onShowWarningSaveAction(final boolean result, final int actionType) {

    }

    @Override
    public void onSuccessFieldDependancy(List data) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, data);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, data);
    }

    @Override
    public void onSuccessConvert(JsonObject response) {
        AddRecordViewBridge.onSuccessConvert(this, response);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List fieldNameMappingConvertObjects) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, fieldNameMappingConvertObjects);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject detailAccount, String action, int typeConvert, List data) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, detailAccount, action, typeConvert, data);
    }

    @Override
    public void onSuccessAddRecord(JsonObject data) {
        // The new record goes out on the default EventBus under the Opportunity module name, not
        // through listenerInParent. Only subscribers to CallBackDataAddEvent receive it.
        EventBus.getDefault().post(new CallBackDataAddEvent(EModule.Opportunity.getNameModule(), data));
    }

    /**
     * Overrides the default of -1, which stands for no account set.
     */
    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public void setAllowEditOrder(boolean isAllowEditOrder) {
        this.isAllowEditOrder = isAllowEditOrder;
    }

    public void setCanApproval(Boolean canApproval) {
        this.canApproval = canApproval;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes show up here. Passing null
     * replaces the default empty list with null.
     */
    public void setColumnDetailProduct(List<ColumnItem> columnDetailProduct) {
        this.columnDetailProduct = columnDetailProduct;
    }

    public void setListProduct(List<ProductItem> listProducts) {
        // Writes into the first entry of list only. list must already hold at least one
        // ProductDetail, or this throws NullPointerException (list unset) or
        // IndexOutOfBoundsException (list empty).
        list.get(0).setDataItemProducts(listProducts);
    }

    public void setListenerInParent(Listener listenerInParent) {
        this.listenerInParent = listenerInParent;
    }

    public void setParamProductInOpp(ParamProductInOpp paramProductInOpp) {
        this.paramProductInOpp = paramProductInOpp;
    }

    public void setPassProductData(PassProductData passProductData) {
        this.passProductData = passProductData;
    }

    public void setShowProductStyle(boolean showProductStyle) {
        this.showProductStyle = showProductStyle;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    /**
     * Replaces the default ParamDetail instance. Passing null leaves no default behind.
     */
    public void setmParamDetail(ParamDetail mParamDetail) {
        this.mParamDetail = mParamDetail;
    }

    /**
     * Stores the given JsonObject reference without copying it.
     */
    public void setmValueItem(JsonObject mValueItem) {
        this.mValueItem = mValueItem;
    }

    @Override
    public void onSuccessOwnerList(List resultUser) {
        AddRecordViewBridge.onSuccessOwnerList(this, resultUser);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List data, String secondState) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, data, secondState);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String type, List data) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, type, data);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List data) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, data);
    }

    @Override
    public void onSuccessDetailDependancyReason(List data) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, data);
    }

    @Override
    public void onSuccessSearchSector(List data) {
        AddRecordViewBridge.onSuccessSearchSector(this, data);
    }

    @Override
    public void onSuccessAllCountry(List data) {
        AddRecordViewBridge.onSuccessAllCountry(this, data);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List data) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, data);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject response, ResponeFormLayoutContactAndAccount data) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, response, data);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity data, String tag) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, data, tag);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List data) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, data);
    }

    @Override
    public void onSuccessSearchProductCategory(List data) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, data);
    }

    @Override
    public void onSuccessProductStyleDetal(List data) {
        ProductViewBridge.onSuccessProductStyleDetal(this, data);
    }

    @Override
    public void onSuccessProductCategory(List data) {
        AddRecordViewBridge.onSuccessProductCategory(this, data);
    }

    @Override
    public void onSuccessFormLayoutList(List response) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, response);
    }

    @Override
    public void onSuccessFieldOfProduct(List data, ImageView ic_empty_list, List listColumnItem) {
        ProductViewBridge.onSuccessFieldOfProduct(this, data, ic_empty_list, listColumnItem);
    }

    @Override
    public void onSuccessFormProductStyle(List data) {
        ProductViewBridge.onSuccessFormProductStyle(this, data);
    }

    @Override
    public void onSuccessProductDetailById(List productDetailByIdList, ImageView imgProductIntroduction, List columnDetailProductStyle) {
        ProductViewBridge.onSuccessProductDetailById(this, productDetailByIdList, imgProductIntroduction, columnDetailProductStyle);
    }

    /**
     * Implemented by the parent screen. It supplies the parent's columns and receives the product
     * list for checking.
     */
    public interface Listener {
        ArrayList<ColumnItem> getListColumnParent();

        void onCheckListProduct(List<ProductItem> list);
    }
}
