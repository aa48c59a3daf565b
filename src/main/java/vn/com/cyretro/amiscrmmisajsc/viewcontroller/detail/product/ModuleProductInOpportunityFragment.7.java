package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassMoneyEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;

public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    private Listener listenerInParent;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();

    private JsonObject mValueItem;
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    private Thread calculateThread;
    private ArrayList<String> listProductCalculateError = new ArrayList<>();
    private double totalSaleAmount = 0;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private ProductItem saleOrderDiscount;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    private boolean isAllowEditOrder;
    AddRecordPresenter mAddRecordPresenter;
    private CustomProgress progress;
    public ParamProductInOpp paramProductInOpp;

    List<ProductDetail> list;
    private BaseDialogView baseDialogView;
    int productPosition;
    private HeaderProductDetailAdapter adapter;

    /**
     * Sets the product's default tax from the TaxID pick list in the module's cached form layout.
     * Without a cache or a TaxID entry, the product is left unchanged. Any failure, including a
     * module name that is not an EModule constant, falls back to 0 and the "none" text.
     */
    private void setTaxDefault(ProductItem productItem) {
        try {
            EModule module = EModule.valueOf(paramProductInOpp.getModule());
            FormLayoutObject cacheFormLayout = module.getFormLayoutCache();
            if (cacheFormLayout != null && cacheFormLayout.getData().getPickListProduct() != null) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                HashMap<String, List<PickListItem>> hashMapPickLidt = new Gson().fromJson(cacheFormLayout.getData().getPickListProduct().toString(), type);
                String fieldName = EFieldName.TaxID.name();
                if (hashMapPickLidt.containsKey(fieldName)) {
                    List<PickListItem> pickListItems = hashMapPickLidt.get(fieldName);
                    // A "none" entry with value 0 is put at index 0, so the default taken below is
                    // always that entry.
                    PickListItem pickListItem = new PickListItem(0, getString(R.string.none));
                    pickListItems.add(0, pickListItem);
                    productItem.setTaxPercentID(pickListItems.get(0).getValue());
                    productItem.setTaxPercentIDText(pickListItems.get(0).getText());
                    pickListItems.addAll(hashMapPickLidt.get(fieldName));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            productItem.setTaxPercentID(0);
            productItem.setTaxPercentIDText(getString(R.string.none));
        }
    }

    /**
     * Lists the product codes in a message and asks the user to confirm. Type 2 shows the accept
     * text and type 3 shows one button only.
     */
    private void showDialogConfirm(ProductCheckEntity productCheckEntity) {
        try {
            StringBuilder contentProduct = new StringBuilder();
            for (ProductItem item : productCheckEntity.getProducts()) {
                // Duplicates are dropped by a substring check on the text built so far. Codes P1,
                // P2, P1 give "P1; P2".
                if (!contentProduct.toString().contains(item.getProductCode())) {
                    contentProduct.append(item.getProductCode());
                    contentProduct.append("; ");
                }
            }
            // The substring drops the trailing "; ". With no products the length is negative, so
            // the exception is caught and no dialog is shown.
            BaseDialogView baseDialogView = new BaseDialogView(getContext(),
                    productCheckEntity.getType() == 2 ?
                            String.format(getString(R.string.price_is_lower_base_price_confirm), contentProduct.substring(0, contentProduct.length() - 2)) :
                            String.format(getString(R.string.price_is_lower_base_price), contentProduct.substring(0, contentProduct.length() - 2)),
                    getString(R.string.app_name),
                    productCheckEntity.getType() == 2 ? getString(R.string.accept) : getString(R.string.check_license_close),
                    getString(R.string.cancel));
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            baseDialogView.setCancelable(false);
            baseDialogView.setOneButtonControl(productCheckEntity.getType() == 3);
            baseDialogView.show();
            baseDialogView.setiClickAskRemoveCommon(isAccept -> _lambda$showDialogConfirm$15(baseDialogView, isAccept));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void showDialogNotHavePromotion() {
        try {
            BaseDialogView baseDialogView = new BaseDialogView(getActivity(), String.format(getString(R.string.not_have_promotion),
                    EModule.valueOf(paramProductInOpp.getModule()).getNameDisplayModule()), getString(R.string.app_name), getString(R.string.check_license_close), true);
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            baseDialogView.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Copies the values produced by the column calculation back onto the product before any
     * further checks run.
     */
    private void updateDataAfterCalculate(ProductItem productItem) {
        try {
            productItem.setToCurrency(getValueFromColumnList(EFieldName.ToCurrency.name()));
            productItem.setCurrencyAfterDiscount(getValueFromColumnList(EFieldName.CurrencyAfterDiscount.name()));
            productItem.setPriceAfterDiscount(getValueFromColumnList(EFieldName.PriceAfterDiscount.name()));
            productItem.setToCurrencyAfterDiscount(getValueFromColumnList(EFieldName.ToCurrencyAfterDiscount.name()));
            productItem.setDiscount(getValueFromColumnList(EFieldName.Discount.name()));
            productItem.setDiscountPercent(getValueFromColumnList(EFieldName.DiscountPercent.name()));
            productItem.setTax(getValueFromColumnList(EFieldName.Tax.name()));
            productItem.setTotal(getValueFromColumnList(EFieldName.Total.name()));
            productItem.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
            productItem.setPriceAfterTaxValue(getValueFromColumnList(EFieldName.PriceAfterTax.name()));
            productItem.setPrice(getValueFromColumnList(EFieldName.Price.name()));

            productItem.setDescription(getValueStringFromColumnList(EFieldName.Description.name()));
            productItem.setProductIdText(getValueStringFromColumnList(EFieldName.ProductCode.name()));
            productItem.setUnitID(getValueIntFromColumnList(EFieldName.UnitID.name()));
            productItem.setUnitIDText(getValueStringFromColumnList(EFieldName.UnitID.name()));
            productItem.setRatio(getValueFromColumnList(EFieldName.Ratio.name()));
            productItem.setOperatorID(getValueIntFromColumnList(EFieldName.OperatorID.name()));

            productItem.setUsageUnitAmount(getValueFromColumnList(EFieldName.UsageUnitAmount.name()));
            productItem.setUsageUnitPrice(getValueFromColumnList(EFieldName.UsageUnitPrice.name()));
            productItem.setBatchNumber(getValueStringFromColumnList(EFieldName.BatchNumber.name()));
            productItem.setExpireDate(getValueStringFromColumnList(EFieldName.ExpireDate.name()));
            productItem.setExistAmount(getValueFromColumnList(EFieldName.ExistAmount.name()));
            productItem.setHeight(getValueFromColumnList(EFieldName.Height.name()));
            productItem.setWidth(getValueFromColumnList(EFieldName.Width.name()));
            productItem.setLength(getValueFromColumnList(EFieldName.Length.name()));
            productItem.setRadius(getValueFromColumnList(EFieldName.Radius.name()));
            productItem.setMass(getValueFromColumnList(EFieldName.Mass.name()));

            // Direct discount is the opposite of percent mode, so exactly one of the two is set.
            productItem.setDiscountDirectly(!productItem.isPercentSelected());
            // In view status the product list is rechecked against base price. Other statuses go
            // to processAfterEditProduct.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                productInOpportunityPresenter.checkProductByBasePrice();
            } else if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                checkProductByBaseUnit(null, productItem);
            } else {
                processAfterEditProduct(productItem);
            }
            hideProgressView();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Recalculates totals without clearing data and refreshes the list. It saves to the server
     * only in view status.
     */
    private void updateInfoProduct() {
        calculateMoney(false);
        adapter.notifyDataSetChanged();
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            updateProductInOpportunity();
        }
    }

    /**
     * Adds the promotion amount to the product's discount and switches the product to fixed-amount
     * discount mode.
     */
    private void updateProductDiscount(PromotionEntity promotionEntity, ProductItem productItem, double totalPromotion) {
        productItem.setDiscount(productItem.getDiscount() + totalPromotion);
        productItem.setDiscountOC(productItem.getDiscount() + totalPromotion);
        productItem.setPercentSelected(false);
        productItem.setPromotionDiscount(true);
        if (MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
            productItem.setPromotionID(String.valueOf(promotionEntity.getID()));
            productItem.setPromotionIDText(promotionEntity.getPromotionCode());
        } else {
            // Promotion IDs and codes are kept as comma-separated sets. Adding 7 to "5,7" keeps
            // two IDs, but their order may change after the join.
            Set<String> valuesID = new HashSet<>(Arrays.asList(productItem.getPromotionID().split(",")));
            valuesID.add(String.valueOf(promotionEntity.getID()));
            Set<String> valuesIDText = new HashSet<>(Arrays.asList(productItem.getPromotionIDText().split(",")));
            valuesIDText.add(String.valueOf(promotionEntity.getPromotionCode()));
            productItem.setPromotionID(TextUtils.join(",", valuesID));
            productItem.setPromotionIDText(TextUtils.join(",", valuesIDText));
        }
        // The column template is cloned once from columnDetailProduct and reused. A column whose
        // clone fails is left out.
        if (mColumnItemsTemp == null || mColumnItemsTemp.isEmpty()) {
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

        }
        convertData(productItem, mColumnItemsTemp);
        calculatePriceWithPromotion(productItem);
    }

    /**
     * All work runs on the UI thread because it touches the progress dialog and the adapter.
     */
    private void updateProductInOpportunity() {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                            // Saving needs both the module's edit permission and the record's own
                            // edit flag. Otherwise nothing is sent.
                            if (Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), Permission.EModulePermission.edit, paramProductInOpp.getSharePermission())
                                    && paramProductInOpp.isPermissionEdit()) {
                                // An already showing progress dialog is reused rather than
                                // stacked.
                                if (progress == null || !progress.isShowing()) {
                                    progress = ContextCommon.createProgressDialog(getActivity());
                                    progress.show();
                                }
                                String name = StringUtils.getStringValue(mValueItem, EFieldName.QuoteCode.name());
                                JsonObject object = ProbabilityBusinuss.paramUpdateProductInOppturnity(paramProductInOpp.getModule(), 2, paramProductInOpp.getIdRecord(), name, ModuleProductInOpportunityFragment.this);
                                // The update is posted 350 ms later.
                                new Handler().postDelayed(() -> mAddRecordPresenter.updateCustomTable(object, paramProductInOpp.getModule()), 350);
                            }
                        } else if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) {
                            // In add status nothing is sent to the server. Rows marked as removed
                            // are dropped from the list instead.
                            if (null != list.get(0).getDataItemProducts()) {
                                for (int i = 0; i < list.get(0).getDataItemProducts().size(); i++) {
                                    if (list.get(0).getDataItemProducts().get(i).getmISAEntityState() == 3) {
                                        list.get(0).getDataItemProducts().remove(i);
                                        // The index steps back after each removal so the row that
                                        // shifted into place is not skipped.
                                        i--;
                                    }
                                }
                            }
                        }
                        if (null != calculateThread) {
                            calculateThread = null;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }


    }

    @Override
    public void askRemoveCommon(boolean isRemove) {
        try {
            if (isRemove) {
                baseDialogView.dismiss();
            } else {
                baseDialogView.dismiss();
                ProductItem tmpProductItem = list.get(0).getDataItemProducts().get(productPosition);
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {//chuc nang update
                    EModule module = EModule.valueOf(paramProductInOpp.getModule());
                    // Modules that require products keep at least one. The row is removed only
                    // while hasProductInModule counts more than one, otherwise a toast is shown.
                    if (module.isRequiredProductInModule()) {
                        if (ModuleProductInOpportunityFragment.this.hasProductInModule(paramProductInOpp.getStatus(), list.get(0).getDataItemProducts()) > 1) {
                            tmpProductItem.setmISAEntityState(3);
                            calculateMoney(false);
                            updateProductInOpportunity();
                        } else {
                            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
                        }
                    } else {
                        list.get(0).getDataItemProducts().get(productPosition).setmISAEntityState(3);
                        calculateMoney(false);
                        updateProductInOpportunity();
                    }
                } else {
                    list.get(0).getDataItemProducts().get(productPosition).setmISAEntityState(3);
                    calculateMoney(false);
                    updateProductInOpportunity();
                }
                listenerInParent.onCheckListProduct(list.get(0).getDataItemProducts());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Totals every aggregate column of list.get(1) from the product rows in list.get(0). Rows in
     * entity state 3 are treated as removed and skipped. The totals are pushed to listeners
     * through PassMoneyEvent.
     */
    public void calculateMoney(boolean isCleanData) {
        try {
            Double baseAmount = 0d;
            Double discount = 0.0;
            Double toCurreny = 0.0;
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                double total = 0d;
                for (ProductItem productItem : list.get(0).getDataItemProducts()) {
                    if (productItem.getmISAEntityState() != 3) {
                        HashMap<String, Object> productItemHashMap = convertObjectToHashMap(productItem);
                        // The product field is looked up by the lower-cased map field name. A
                        // field that no live row carries leaves the column's valueShow and the
                        // matching summary variable untouched.
                        if (productItemHashMap.containsKey(columnItem.getMapFieldName().toLowerCase())) {
                            try {
                                // A value that does not parse as a double is skipped. The rest of
                                // the rows still count toward the total.
                                total += Double.parseDouble(productItemHashMap.get(columnItem.getMapFieldName().toLowerCase()).toString());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                            int typeFormat = columnItem.getTypeControl();

                            try {
                                if (MISACommon.isNullOrEmpty(columnItem.getResultType())) {//khong co result type
                                } else {//co result type:
                                    // Only type controls 22 and 19 are remapped, and only when the
                                    // result type is decimal or currency. An unknown result type
                                    // falls back to string, which leaves typeFormat as it was.
                                    if (typeFormat == 22 || typeFormat == 19) {//neu field do la so => set lai
                                        EFieldName.EResultType type;
                                        try {
                                            type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                                        } catch (Exception e) {
                                            MISACommon.handleException(e);
                                            type = EFieldName.EResultType.string;
                                        }
                                        switch (type) {
                                            case decimal:
                                            case currency:
                                                typeFormat = 12;
                                                break;
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                            // A config of -1 means the type control has no number format, so the
                            // column's own decimal length is used instead.
                            int typeF = MISACommon.getFormatNumberConfigByTypeControl(typeFormat) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeFormat) : columnItem.getDecimalLength();
                            columnItem.setValueShow(StringUtils.convertDoubleToString(typeF, total));
                            // These three totals stay 0 unless some live row carries the field.
                            if (columnItem.isFieldName(EFieldName.TotalSummary.name())) {
                                baseAmount = total;
                            }
                            if (columnItem.isFieldName(EFieldName.ToCurrencySummary.name())) {
                                toCurreny = total;
                            }
                            if (columnItem.isFieldName(EFieldName.DiscountSummary.name())) {
                                discount = total;
                            }
                        }
                    }
                }
                // Every aggregate column is registered by field name, even one that got no total,
                // so the TotalSummary lookup below can find it.
                hashMapItemMiddle.put(columnItem.getFieldName(), columnItem);
            }
            //tinh tien khuyen mai
            if (saleOrderDiscount != null) {
                // Computed before discount is overwritten at the end of this block, so it still
                // holds the sum of the row discounts.
                double totalDiscount = KidCal.add(saleOrderDiscount.getDiscount(), discount).get();
                calculateTotalWithSaleOrderDiscount(toCurreny - discount);

                try {
                    if (hashMapItemMiddle.get(EFieldName.TotalSummary.name()) != null)
                        baseAmount = Double.parseDouble(hashMapItemMiddle.get(EFieldName.TotalSummary.name()).getValueShow());

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                discount = totalDiscount;
            }

            //tinh sau khuyen mai
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                if (columnItem.isFieldName(EFieldName.ToCurrencyAfterDiscountSummary.name())) {
                    int typeFormat = columnItem.getTypeControl();
                    if (typeFormat == 22) {//neu field do la so => set lai
                        EFieldName.EResultType type;
                        try {
                            type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            type = EFieldName.EResultType.string;
                        }
                        switch (type) {
                            case decimal:
                                typeFormat = 12;
                                break;
                            case currency:
                                typeFormat = 11;
                                break;
                        }
                    }
                    int typeF = MISACommon.getFormatNumberConfigByTypeControl(typeFormat) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeFormat) : columnItem.getDecimalLength();
                    columnItem.setValueShow(StringUtils.convertDoubleToString(typeF, KidCal.subtract(toCurreny, discount).get()));
                    break;
                }
            }
            // The error count is read and the list cleared on the UI thread, so one dialog reports
            // all rows that failed since the last report.
            if (!listProductCalculateError.isEmpty()) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int numberError = listProductCalculateError.size();
                            listProductCalculateError.clear();
                            Dialog dialog = new BaseDialogView(getActivity(), String.format(getString(R.string.error_calculate), String.valueOf(numberError)), getString(R.string.app_name),
                                    getString(R.string.check_license_close), true);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.show();

                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });

            }
            totalSaleAmount = baseAmount;
            // In edit status the totals are posted only when editing the order is allowed. Every
            // other status always posts them.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                if (isAllowEditOrder) {
                    EventBus.getDefault().post(new PassMoneyEvent(baseAmount, (ArrayList<ColumnItem>) list.get(1).getAggregateItems(), isCleanData));
                }
            } else {
                EventBus.getDefault().post(new PassMoneyEvent(baseAmount, (ArrayList<ColumnItem>) list.get(1).getAggregateItems(), isCleanData));
            }
            // The promotion check runs on the io scheduler and its result is handled on the main
            // thread. It is added to mCompositeDisposable.
            mCompositeDisposable.add(observableHasApplyPromotion(list.get(0).getDataItemProducts(), list.get(1).getSaleOrderDiscount())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hasApply -> _lambda$calculateMoney$16(hasApply)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


}
