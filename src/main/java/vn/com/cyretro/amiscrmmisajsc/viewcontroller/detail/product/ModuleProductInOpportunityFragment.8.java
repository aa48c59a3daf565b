package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ETableName;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AccountDebtEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallApiGetProductSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ResetPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;

/**
 * Màn thêm sp cho bảng ghi bên module khác
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {


    AddRecordPresenter mAddRecordPresenter;
    private CustomProgress progress;
    public ParamDetail mParamDetail = new ParamDetail();

    /**
     * Starts true, so the first totals calculation skips recomputing the order discount.
     */
    private boolean isEditSaleOrderDiscount = true;

    private ArrayList<ColumnItem> mColumnItemsTemp =  new ArrayList<>();

    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;
    @BindView(R.id.ln_detail_related)
    RelativeLayout lnDetailRelated;
    @BindView(R.id.rv_related)
    RecycleViewCustom rvRelated;
    private HashMap<String, ColumnItem> hashMapItemMiddle;

    List<ProductDetail> list;
    private HeaderProductDetailAdapter adapter;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private boolean showProductStyle;
    private Listener listenerInParent;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private boolean disableEdit;
    private boolean isAllowEditOrder;
    public ParamProductInOpp paramProductInOpp;
    private JsonObject mValueItem;
    /**
     * -1 means no order status was given. Only 2 and 3 change how editing is locked.
     */
    private int orderStatus = -1;
    /**
     * Null means no approval rule. Only an explicit false restricts editing.
     */
    private Boolean canApproval;
    private int accountID = -1;
    private BaseDialogView baseDialogView;
    int productPosition;
    private double totalSaleAmount = 0;
    PassProductData passProductData;
    private List<PromotionEntity> mListProductPromotion = new ArrayList<>();
    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    private ProductItem saleOrderDiscount;


    public interface Listener {
        void onCheckListProduct(List<ProductItem> listProductAdded);

        ArrayList<ColumnItem> getListColumnParent();
    }

    /**
     * Recomputes the order-level discount, tax and total from the pre-discount sum, then adds them
     * onto the totals row. The first call after the flag is set only clears the flag and leaves
     * the discount values as loaded.
     */
    public void calculateTotalWithSaleOrderDiscount(double totalWhenNotDiscount) {
        try {
            if (isEditSaleOrderDiscount) {
                isEditSaleOrderDiscount = false;
            } else {
                double discountSOPercent, discountSoAmount;
                if (saleOrderDiscount.isDiscountDirectly()) {
                    discountSoAmount = saleOrderDiscount.getDiscount();
                    // With a fixed amount, the percent is derived. For example, 50 off a 1000
                    // subtotal gives 5%.
                    discountSOPercent = (discountSoAmount / totalWhenNotDiscount) * 100;
                } else {
                    discountSOPercent = saleOrderDiscount.getDiscountPercent();
                    // With a percent, the amount is derived. For example, 5% of 1000 gives 50.
                    discountSoAmount = totalWhenNotDiscount * (discountSOPercent / 100);
                }

                saleOrderDiscount.setDiscount(discountSoAmount);
                saleOrderDiscount.setDiscountOC(discountSoAmount);
                saleOrderDiscount.setDiscountPercent(discountSOPercent);
                double taxSOAmount = 0;
                double taxPercent = 0;
                try {
                    // The tax text is read as a number after dropping "%", so "10%" becomes 10.
                    // Anything unparsable leaves the tax rate at 0.
                    taxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                } catch (Exception ex) {
                }
                // Tax applies to the amount after the order discount. For example, 1000 minus 50
                // at 10% gives a tax of 95 and a total of 1045.
                taxSOAmount = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * taxPercent / 100;
                saleOrderDiscount.setTax(taxSOAmount);
                saleOrderDiscount.setTaxOC(taxSOAmount);
                double totalOrderAmount = saleOrderDiscount.getToCurrency() - discountSoAmount + taxSOAmount;
                saleOrderDiscount.setTotal(totalOrderAmount);
                saleOrderDiscount.setTotalOC(totalOrderAmount);
            }

            //Lấy data cho view
            ProductDetail productDetailTotal = list.get(1);
            List<ColumnItem> aggregateItemList = productDetailTotal.getAggregateItems();
            for (ColumnItem item : aggregateItemList) {
                int typeControl = item.getTypeControl();
                // A type 22 column is formatted by its result type: currency as 11, decimal as 12,
                // and anything else keeps 22. An unknown result type falls back to string.
                if (typeControl == 22) {
                    try {
                        EFieldName.EResultType eResultType;
                        try {
                            eResultType = EFieldName.EResultType.valueOf(item.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            eResultType = EFieldName.EResultType.string;
                        }
                        switch (eResultType) {
                            case currency:
                                typeControl = 11;
                                break;
                            case decimal:
                                typeControl = 12;
                                break;
                            case string:
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.DiscountSummary.name())
                        || item.getFieldName().equalsIgnoreCase(EFieldName.DiscountSummaryOC.name())) {
                    // Gán ô tổng chiết khấu
                    double totalDiscount = Double.parseDouble(item.getValueShow());
                    totalDiscount += saleOrderDiscount.getDiscount();

                    // The configured number format wins. The column's own decimal length is used
                    // only when the config returns -1.
                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalDiscount);
                    item.setValueShow(text);
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.TaxSummary.name()) || item.getFieldName().equalsIgnoreCase(EFieldName.TaxSummaryOC.name())) {
                    // Gán ô thuế
                    double totalTax = Double.parseDouble(item.getValueShow());
                    totalTax += saleOrderDiscount.getTax();

                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalTax);
                    item.setValueShow(text);
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.TotalSummary.name()) || item.getFieldName().equalsIgnoreCase(EFieldName.TotalSummaryOC.name())) {
                    // Gán tạm tính
                    double totalPrice = Double.parseDouble(item.getValueShow());
                    totalPrice += saleOrderDiscount.getTotal();

                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalPrice);
                    item.setValueShow(text);
                }
                // Every aggregate item is stored by field name, whether or not it was changed
                // above.
                hashMapItemMiddle.put(item.getFieldName(), item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * clear all promotion of each product when copy
     *
     * @param list
     */
    public void clearAllPromotionWhenCopy(List<ProductDetail> list, ProductItem productItem) {
        try {
            // clear promotion of each product
            for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                ProductItem productItemDefault = list.get(0).getDataItemProducts().get(i);
                if (productItemDefault.isPromotion() != null && productItemDefault.isPromotion()) {
                    productItemDefault.setmISAEntityState(3);
                } else {
                    productItemDefault.setDiscountPercent(0);
                    productItemDefault.setDiscount(0);
                    productItemDefault.setDiscountOC(0);
                    productItemDefault.setPromotionDiscount(false);
                    productItemDefault.setPromotionID(null);
                    productItemDefault.setPromotionIDText(null);
                    productItemDefault.setPromotionRowID(null);
                    productItemDefault.setPromotionMasterRowID(null);
                    // The detail columns are cloned once and reused for every row. A column whose
                    // clone fails is left out of the copy.
                    if(mColumnItemsTemp == null || mColumnItemsTemp.isEmpty())
                        if (columnDetailProduct != null) {
                        mColumnItemsTemp = new ArrayList<>();
                        for (ColumnItem columnItem : columnDetailProduct) {
                            try {
                                mColumnItemsTemp.add((ColumnItem) columnItem.clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    convertData(productItemDefault, mColumnItemsTemp);
                    calculatePriceWithPromotion(productItemDefault);
                }
            }
            // The order-level discount is dropped as well, so a copied record starts with none.
            list.get(1).setSaleOrderDiscount(null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void disableFieldNameCurrency() {
        if (list.get(1).getAggregateItems() != null) {
            for (ColumnItem item : list.get(1).getAggregateItems()) {
                // When the record does not use currency, these fields are hidden and set to "0".
                // That keeps them parseable by the totals calculation.
                if (!paramProductInOpp.isCurrency() &&
                        EFieldName.getFieldNameInProductDisable().contains(item.getFieldName())) {
                    item.setShow(false);
                    item.setValueShow("0");
                }

            }
        }
    }

    public ProductItem getSaleOrderDiscount() {
        return this.saleOrderDiscount;
    }

    @Override
    public void initData() {
        // Passed-in products are bound only when adding a record. Other form modes keep what the
        // adapter already holds.
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() && passProductData != null) {
            if (passProductData.getProductDetails() != null) {
                try {
                    for (ProductItem productItem : passProductData.getProductDetails().get(0).getDataItemProducts()) {
                        // A missing tax percent ID becomes 0 before any money is calculated.
                        if (productItem.getTaxPercentID() == null) {
                            productItem.setTaxPercentID(0);
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                // bind data for product tab
                ProductDetail productDetail = passProductData.getProductDetails().get(0);
                if (productDetail != null) {
                    list.get(0).setDataItemProducts(productDetail.getDataItemProducts());
                }


                // bind data for SO discount tab
                ProductDetail detailTotal = passProductData.getProductDetails().get(1);
                if (detailTotal != null) {
                    saleOrderDiscount = detailTotal.getSaleOrderDiscount();
                }
                if (list.get(1) != null) {
                    list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                }


                // Totals are computed before the adapter refreshes, so the first draw shows the
                // bound data.
                calculateMoney(true);
                adapter.notifyDataSetChanged();

            }

        }
    }

    @Override
    public void initView(View view) {
        try {
            lnAnimation.setVisibility(View.GONE);
            initAdapter();
            // A presenter set up earlier is reused. The add-record presenter is always rebuilt for
            // the current module.
            if (productInOpportunityPresenter == null) {
                productInOpportunityPresenter = new ProductInOpportunityPresenter(getActivity(), this, mCompositeDisposable, EModule.Opportunity.getNameModule());
            }
            mAddRecordPresenter = new AddRecordPresenter(this,mCompositeDisposable,getActivity(), paramProductInOpp.getModule());
            lnDetailRelated.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            rvRelated.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRelated.setHasFixedSize(true);
            // The API calls start last, once both presenters exist.
            setCallApi();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAccountDebtEvent(AccountDebtEvent accountDebtEvent) {
        // Debt and debt limit are fetched only for sale orders. They are read back when opening a
        // product's detail screen.
        if (EModule.valueOf(paramProductInOpp.getModule()) == EModule.SaleOrder)
            mAddRecordPresenter.callServiceGetDebtAndDebtLimitAccount(accountDebtEvent.getAccountID());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The bundle is read before registering, so event handlers already have paramProductInOpp.
        getBundle();
        // Registered here and unregistered in onDetach. The two must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBeginCallService() {
        try {
            showLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallApiGetProductSaleOrderEvent(CallApiGetProductSaleOrderEvent callApiGetProductSaleOrderEvent) {
        try {
            // An empty selection leaves the product list unchanged.
            if (callApiGetProductSaleOrderEvent.getIdSaleOrderList().size() > 0) {
                // Bỏ các sp hợp đồng cũ trong màn thêm sp
                for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                    if (!list.get(0).getDataItemProducts().get(i).isChoose()) {
                        list.get(0).getDataItemProducts().remove(i);
                    }
                }
                // In view mode the old rows are still removed, but no new products are requested.
                // Otherwise one request is sent per selected sale order.
                if (paramProductInOpp.getStatus() != Permission.EnumFormView.view.getValue()) {
                    // sau khi chọn hợp đồng, khai báo lấy list sản phẩm
                    for (Integer idSaleOrder : callApiGetProductSaleOrderEvent.getIdSaleOrderList()) {
                        productInOpportunityPresenter.getProductInTabRelated(callApiGetProductSaleOrderEvent.getModule(), idSaleOrder,
                                paramProduct(true, ETableName.sale_order_product.name()), true);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCallServiceDone() {
        try {
            hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClearAllPromotionApplied(ResetPromotionEvent resetPromotionEvent) {
        // Listeners are told promotions are off. The apply step then runs with both promotion
        // lists empty.
        EventBus.getDefault().post(new OrderApplyPromotionEvent(false));
        mListProductPromotion.clear();
        mListOrderPromotion.clear();
        processingApplyPromotionOrderAndProduct();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view, int position) {
        try {
            String messageNotAllowEdit = getString(R.string.not_allow_edit_product_mes, EModule.valueOf(paramProductInOpp.getModule()).getNameDisplayModule());
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rl_select: {
                    // The detail screen edits a clone, so the list row changes only through the
                    // done callback.
                    ProductItem productItemClone = (ProductItem) list.get(0).getDataItemProducts().get(position).clone();
                    if (productItemClone.getProductName() != null)
                        productItemClone.setProductDetailText(productItemClone.getProductName());
                    // A numeric price after tax is moved to its value field, and the original
                    // field is cleared.
                    if (productItemClone.getPriceAfterTax() instanceof Double) {
                        productItemClone.setPriceAfterTaxValue((Double) productItemClone.getPriceAfterTax());
                        productItemClone.setPriceAfterTax(null);
                    }
                    if (EModule.valueOf(paramProductInOpp.getModule()) == EModule.SaleOrder) {
                        paramProductInOpp.setAccountDebtJson(GsonHelper.getInstance().toJson(new AccountDebt(mAddRecordPresenter.getDebt(),
                                mAddRecordPresenter.getDebtLimit(), totalSaleAmount)));
                    }
                    ModuleInfoProductFragment moduleInfoProductFragment = ModuleInfoProductFragment.newInstance(mValueItem, columnDetailProduct, productItemClone, showProductStyle, paramProductInOpp);
                    // For order status 2 or 3, a missing approval right sets disableEdit on this
                    // fragment itself. It stays set, which also blocks later promotion clicks. For
                    // other statuses only the child screen is disabled. A null canApproval never
                    // disables anything.
                    if (orderStatus != 2 && orderStatus != 3) {
                        if (canApproval != null && !canApproval) {
                            moduleInfoProductFragment.setDisableEdit(true);
                        }
                    } else {
                        if (canApproval != null && !canApproval) {
                            disableEdit = true;
                        }
                        moduleInfoProductFragment.setDisableEdit(disableEdit);
                    }
                    moduleInfoProductFragment.setAccountID(accountID);
                    moduleInfoProductFragment.setChooseTax(!MISACommon.isNullOrEmpty(productItemClone.getTaxID()));
                    moduleInfoProductFragment.setIdRecord(paramProductInOpp.getIdRecord());
                    if (listenerInParent != null)
                        moduleInfoProductFragment.setListItemInParent(listenerInParent.getListColumnParent());
                    fragmentNavigation.addFragment(moduleInfoProductFragment, TypeAnimFragment.TYPE_1, ModuleInfoProductFragment.class.getSimpleName(), true);
                    moduleInfoProductFragment.setDoneEventInterface(this::_lambda$onClick$2);
                    break;
                }
                case R.id.iv_status: {
                    if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                        // Add mode checks the add permission, other modes the edit permission. The
                        // record's own edit flag must also be true.
                        if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                            ToastUtils.showToastTop(getString(R.string.MP_Edit));
                        } else {
                            // Kept for the delete-confirmation callback, which receives no
                            // position of its own.
                            productPosition = position;
                            baseDialogView = new BaseDialogView(requireContext(),
                                    getString(R.string.are_you_sure_want_delete_product), getString(R.string.app_name));
                            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            baseDialogView.setiClickAskRemoveCommon(ModuleProductInOpportunityFragment.this);
                            baseDialogView.show();
                        }
                    }
                    break;
                }
                case R.id.rlSaleOrderDiscount: {
                    try {
                        if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                            if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                                ToastUtils.showToastTop(getString(R.string.MP_Edit));
                            } else {
                                // An order discount that is already loaded opens directly.
                                // Otherwise it is fetched first with true.
                                if (saleOrderDiscount != null) {
                                    openSaleOrderDiscountFragment();
                                } else {
                                    getSaleOrderDiscount(true);
                                }
                                this.isAllowEditOrder = true;
                            }
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                    break;
                }
                case R.id.lnPromotion: {
                    if (!disableEdit) {
                        if (canApproval != null && !canApproval) {
                            String content = getString(R.string.can_not_approval, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                            ContextCommon.createDialog(getActivity(), content);
                            return;
                        }

                        if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                            if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                                ToastUtils.showToastTop(getString(R.string.MP_Edit));
                            } else {
                                callServiceGetListPromotion();
                                // The order discount is fetched with false here, so it is loaded
                                // alongside the promotions if still missing.
                                if (saleOrderDiscount == null) {
                                    getSaleOrderDiscount(false);
                                }
                            }
                        }
                    } else ToastUtils.showToastTop(getString(R.string.MP_Edit));
                    break;
                }
                case R.id.ivBarCode:
                    processOpenBarCodeActivity();
                    break;
                case R.id.rl_add_product: {
                    if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                        openSelectDataFragment(view);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending calls but keeps the container usable, so a recreated view can add
        // new ones.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCallApi(String keyCallApi, Throwable error) {
        if (progress != null) {
            progress.show();
        }
        // valueOf throws for a key that is not in EKeyAPI. Only ADD_RECORD failures show their
        // message.
        switch (EKeyAPI.valueOf(keyCallApi)) {
            case ADD_RECORD:
                ToastUtils.showToastTop(error.getMessage());
                break;
            default:
                break;
        }
    }

}
