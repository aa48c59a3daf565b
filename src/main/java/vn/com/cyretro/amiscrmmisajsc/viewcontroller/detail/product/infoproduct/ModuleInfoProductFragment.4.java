package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BottomSheetItemClickListener;
import unnamed.ColumnInputCallback;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTax;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet
        , IModuleProductInOpportunityContact.View
        , ItemClickInterface, InfoProductAdapter.ItemFocusChange,
        BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {
    private boolean isUsePriceAfterTax;
    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;
    private List<ColumnItem> mColumnItems;
    private BatchBottomSheet bottomSheet;
    /**
     * This list is final and is handed to the price sheet by reference each time the sheet opens.
     */
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();

    private BaseBottomSheet baseBottomSheet;

    private InfoProductAdapter infoProductAdapter;
    private ProductItem mDataItemProduct;
    private JsonObject mValueDetail;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private ParamProductInOpp paramProductInOpp;
    private boolean calledProductStyleDetail;
    private boolean showProductStyle;

    private UsageUnitEntity currentUsageUnit;

    private boolean clickDone = false;

    private ProductPricePolicyEntity productPricePolicy;

    public static ModuleInfoProductFragment newInstance(JsonObject mValueDetail, List<ColumnItem> mColumnItems, ProductItem itemProduct
            , boolean isShowProductStyle, ParamProductInOpp paramProductInOpp) {
        Bundle bundle = new Bundle();
        ModuleInfoProductFragment fragment = new ModuleInfoProductFragment();
        ColumnItem avatarColumn = new ColumnItem();
        // Type control 96 is what the check below looks for to tell whether the avatar column is
        // already first.
        avatarColumn.setTypeControl(96);
        avatarColumn.setFieldName(EFieldName.Avatar.name());
        fragment.setArguments(bundle);
        fragment.showProductStyle = isShowProductStyle;
        fragment.paramProductInOpp = paramProductInOpp;
        fragment.mColumnItems = new ArrayList<>();
        fragment.mValueDetail = mValueDetail;
        // Columns are cloned one by one. A column whose clone throws is printed and left out of
        // the list, not kept as the original.
        for (ColumnItem columnItem : mColumnItems) {
            try {
                fragment.mColumnItems.add((ColumnItem) columnItem.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        fragment.mDataItemProduct = itemProduct;
        // Percent mode is on exactly when the discount is not entered directly.
        fragment.mDataItemProduct.setPercentSelected(!itemProduct.isDiscountDirectly());

        // put the avatar column first when it is not there yet
        if (fragment.mColumnItems != null
                && fragment.mColumnItems.size() > 0
                && !fragment.mColumnItems.get(0).isTypeConTrol(96)) {
            fragment.mColumnItems.add(0, avatarColumn);
        }
        return fragment;
    }


    /**
     * Show bottom sheet to select stock for product
     */
    private void openBottomSheetStockList(List<StockEntity> dataList) {
        try {
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("contact");
            baseBottomSheet.setItemClickBottomSheet(new BottomSheetItemClickListener(this, baseBottomSheet));
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setTitle(getString(R.string.stock));
            List<ItemBottomSheet> list = new ArrayList<>();
            // add data for list
            list.add(new ItemBottomSheet(0, getString(R.string.none), false));
            for (StockEntity item : dataList) {
                list.add(new ItemBottomSheet(item.getID(), item.getStockName()
                        , item.getStockCode(), false));
            }

            boolean isForCheckNone = true;
            // Only the first entry whose ID equals the product's stock ID is marked. A null stock
            // ID matches no stock, so "none" is selected.
            for (ItemBottomSheet item : list) {
                if (Objects.equals(item.getiD(), mDataItemProduct.getStockID())) {
                    item.setSelect(true);
                    isForCheckNone = false;
                    break;
                }
            }
            if (isForCheckNone) {
                list.get(0).setSelect(true);
            }
            baseBottomSheet.setList(list);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Show popup to select product batch
     */
    private void openDialogBatch() {
        try {
            // get productCode to load search
            String productCode = "";
            // There is no break, so if several ProductCode columns exist the last one wins. An
            // empty code means no batch sheet is shown.
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.ProductCode.name())) {
                    productCode = item.getValueShow();
                }
            }
            if (!MISACommon.isNullOrEmpty(productCode)) {
                this.bottomSheet = BatchBottomSheet.newInstance(productCode);
                this.bottomSheet.setKeySearch(productCode);
                this.bottomSheet.setmListener(itemListener);
                this.bottomSheet.show(getActivity().getSupportFragmentManager(), this.bottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @SuppressLint("CommitTransaction")
    private void openDialogByFieldName(ColumnItem columnItem) {
        try {
            // valueOf throws for a field name with no enum constant. That ends up in the exception
            // handler and no dialog opens.
            EFieldName fieldName = EFieldName.valueOf(columnItem.getFieldName());
            switch (fieldName) {

                case TaxPercentID:
                    // use the TaxID column when there is one
                    ColumnItem columnItemTax = columnItem;
                    // Prefer the TaxID column for the tax sheet. Without one, the clicked
                    // TaxPercentID column itself is used.
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.TaxID.name())) {
                            columnItemTax = item;
                            break;
                        }
                    }
                    BottomSheetTax bottomSheetTax = new BottomSheetTax();
                    bottomSheetTax.setData(columnItemTax, mDataItemProduct, paramProductInOpp.getModule());
                    bottomSheetTax.setItemClickBottomSheet((item, position) -> onTaxPercentSelected(item, position));
                    bottomSheetTax.show(getChildFragmentManager(), bottomSheetTax.getTag());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open fragment for input str
     */
    private void openFragmentInput(ColumnItem columnItem, int positonType) {
        try {
            AddNoteRecordFragment addNoteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(addNoteRecordFragment, TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
            addNoteRecordFragment.setColumnItem(columnItem);
            addNoteRecordFragment.setCallBack(new ColumnInputCallback(this, columnItem, positonType));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open fragment product style detail
     */

    private void openProductStyleFragment() {
        try {
            // Focus is cleared and the keyboard hidden first, so a pending edit in the list is not
            // left open.
            rcvInfoProduct.clearFocus();
            KeyboardUtils.hideKeyBoard(getContext());
            // Product style needs a positive amount. Even then the presenter is called only once
            // calledProductStyleDetail is set.
            if (mDataItemProduct.getAmount() > 0) {
                if (calledProductStyleDetail) {
                    productInOpportunityPresenter.checkOpenProductStyle(mDataItemProduct.getProductId());
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.amoun_bigger_0_mes));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * pop fragment and get data
     */
    private void popFragment() {
        // Reset the done flag, then pass the product to the listener before popping, while this
        // fragment is still attached.
        clickDone = false;
        if (doneEventInterface != null) {
            doneEventInterface.getDataProduct(mDataItemProduct);
        }
        fragmentNavigation.popFragment();
    }

    /**
     * Process after selected data from fragment select sale order .... data return
     */
    @SuppressLint("NotifyDataSetChanged")
    private void processAfterSelectedData(ColumnItem columnItem, ItemCommonObject commonEntity, String moduleText, String module) {
        if (commonEntity != null) {
            columnItem.setError(false);
            // get Id
            columnItem.setIdShow(String.valueOf(StringUtils.getIntValue(commonEntity.getDataObject(), EFieldName.ID.name())));
            // get name show
            if (columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                columnItem.setValueShow(StringUtils.getStringValue(commonEntity.getDataObject(), EFieldName.SaleOrderNo.name()));
                // add item to list update
                mDataItemProduct.setSaleOrderID(StringUtils.getIntValue(commonEntity.getDataObject(), EFieldName.ID.name()));
                mDataItemProduct.setSaleOrderIDText(columnItem.getValueShow());
            } else {
                // Other lookups show the field named by the module. An unknown module name makes
                // valueOf throw here.
                columnItem.setValueShow(StringUtils.getStringValue(commonEntity.getDataObject(), EModule.valueOf(module).getModuleName()));
            }
            // update UI items
            infoProductAdapter.notifyDataSetChanged();

        }
    }

    /**
     * set data custom for column
     */
    private void setDataCustomToProduct(ColumnItem columnItem, String text) {
        try {
            if (columnItem.isFieldName(EFieldName.CustomField1.name())) {
                mDataItemProduct.setCustomField1(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField2.name())) {
                mDataItemProduct.setCustomField2(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField3.name())) {
                mDataItemProduct.setCustomField3(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField4.name())) {
                mDataItemProduct.setCustomField4(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField5.name())) {
                mDataItemProduct.setCustomField5(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField6.name())) {
                mDataItemProduct.setCustomField6(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField7.name())) {
                mDataItemProduct.setCustomField7(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField8.name())) {
                mDataItemProduct.setCustomField8(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField9.name())) {
                mDataItemProduct.setCustomField9(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField10.name())) {
                mDataItemProduct.setCustomField10(text);
            } else if (columnItem.isFieldName(EFieldName.DescriptionProduct.name())) {
                mDataItemProduct.setDescriptionProduct(text);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set price cho sản phẩm khi chọn đơn vị tính
     */
    private void setPriceDataFromUsageUnit() {
        try {
            for (int i = 0; i < mColumnItems.size(); i++) {
                // setDataChange if  use priceAfterTax
                if (isUsePriceAfterTax) {
                    if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(currentUsageUnit.getConversionUnitPrice()));
                        int taxPercent = 0;
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                try {
                                    if (!MISACommon.isNullOrEmpty(item.getValueShow())) {
                                        // The tax column shows text like "10%", so the sign is
                                        // stripped before parsing. If the text is empty or doesn't
                                        // parse, taxPercent stays 0 and Price equals the unit
                                        // price.
                                        if (ContextCommon.parseInt((item.getValueShow().replaceAll("%", ""))) != null) {
                                            taxPercent = ContextCommon.parseInt((item.getValueShow().replaceAll("%", "")));
                                        }
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                // Only the first TaxPercentID column counts, whether or not its
                                // value parsed.
                                break;
                            }
                        }
                        // Back out the pre-tax price from the unit's after-tax price. For example,
                        // a unit price of 110 at 10% tax gives 110 / (0.10 + 1) = 100. Dividing by
                        // 100.0 keeps the ratio fractional; with integer division any rate under
                        // 100 would become 0.
                        double priceAfterTax = currentUsageUnit.getConversionUnitPrice()
                                / ((taxPercent / 100.0 + 1));
                        // set price unChange
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(String.valueOf(priceAfterTax));
                                checkUpdateColumnUsageUnit(item);
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    // if setting has price can select then update price
                    List<PricePolicyEntity> listData = new ArrayList<>();
                    if (productPricePolicy != null && !MISACommon.isNullOrEmpty(productPricePolicy.getPriceBookProducts())) {
                        for (PricePolicyEntity item : productPricePolicy.getPriceBookProducts()) {
                            // Only policies for the product's current unit apply, so changing unit
                            // changes which prices compete.
                            if (item.getProductUnitID() == mDataItemProduct.getUnitID()) {
                                listData.add(item);
                            }
                        }
                    }
                    if (!MISACommon.isNullOrEmpty(listData)) {
                        // find min price
                        PricePolicyEntity minPrice = null;
                        for (PricePolicyEntity item :
                                listData) {
                            if (minPrice == null) {
                                minPrice = item;
                                continue;
                            }
                            // Strictly greater, so when two policies have the same lowest price
                            // the earlier one wins.
                            if (minPrice.getPrice() > item.getPrice()) {
                                minPrice = item;
                            }
                        }
                        if (minPrice != null) {
                            updatePricePolicy(minPrice);
                        }
                    }  // if none Policy auto update and change discount Percent to 0 and discount = "0"
                    else if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(currentUsageUnit.getConversionUnitPrice()));
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                item.setValueShow("0");
                                break;
                            }
                        }
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Discount.name())) {
                                item.setValueShow("0");
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Show the layout while the text is not empty, if it may be visible.
     */
    private void setTextChange(CurrencyEditText currencyEditText, boolean isVisible, RelativeLayout relativeLayout, ColumnItem columnItem) {
        try {
            currencyEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // hide or show
                        if (isVisible) {
                            if (editable.length() > 0) {
                                relativeLayout.setVisibility(View.VISIBLE);
                            } else {
                                relativeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            relativeLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * setVisibleProductStyle
     */
    private void setVisibleProductStyleProgress(boolean isVisible) {
        try {
            for (int i = 0; i < mColumnItems.size(); i++) {
                if (mColumnItems.get(i).isFieldName(EFieldName.Amount.name())) {
                    // The spinner flag is set only when product style is shown and the form is in
                    // edit status. Only the first Amount column is changed.
                    if (showProductStyle && paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                        mColumnItems.get(i).setVisibleProductStyle(isVisible);
                        infoProductAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show dialog confirm
     */
    private void showDialogConfirm(ProductCheckEntity check) {
        try {
            // Type 2 asks for confirmation with an accept button. Any other type gets the plain
            // message and a close label.
            BaseDialogView baseDialogView = new BaseDialogView(requireContext(),
                    check.getType() == 2 ? String.format(getString(R.string.price_is_lower_base_price_confirm), mDataItemProduct.getProductCode())
                            : String.format(getString(R.string.price_is_lower_base_price), mDataItemProduct.getProductCode())
                    , getString(R.string.app_name), check.getType() == 2 ? getString(R.string.accept) : getString(R.string.check_license_close), getString(R.string.cancel));
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // cannot cancel
            baseDialogView.setCancelable(false);
            // Type 3 shows a single button.
            baseDialogView.setOneButtonControl(check.getType() == 3);
            baseDialogView.show();

            // The result listener is set after show(). It gets the dialog so the handler can
            // dismiss it.
            baseDialogView.setiClickAskRemoveCommon(isAccepted -> onConfirmDialogResult(baseDialogView, isAccepted));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void showPopupFormLayout(List<ItemBottomSheet> items) {
        try {
            // The toast shows only when all three sources are empty: current prices, passed items
            // and price policies. Any one of them is enough to open the sheet.
            if (MISACommon.isNullOrEmpty(lstCurrentPrice) &&
                    (items.size() <= 0 && (productPricePolicy == null || productPricePolicy.getPriceBookProducts() == null || productPricePolicy.getPriceBookProducts().isEmpty()))) {
                ToastUtils.showToastTop(getString(R.string.product_has_only_price_mes));
            } else {
                baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("muti_price");
                baseBottomSheet.setItemClickBottomSheet(this);
                baseBottomSheet.isMutiselect(false);
                baseBottomSheet.setSetMinHeight(true);
                baseBottomSheet.setTitle(getString(R.string.tv_select_price));
                baseBottomSheet.setList(items);
                if (productPricePolicy != null && productPricePolicy.getPriceBookProducts() != null && !productPricePolicy.getPriceBookProducts().isEmpty()) {
                    List<ItemBottomSheet> listPricePolicy = new ArrayList<>();
                    for (int i = 0; i < productPricePolicy.getPriceBookProducts().size(); i++) {
                        final PricePolicyEntity item = productPricePolicy.getPriceBookProducts().get(i);
                        if (mDataItemProduct.getUnitID() == item.getProductUnitID()) {
                            String priceBookText = getString(R.string.format_price, item.getPriceBookCode(), ContextCommon.formatMoneyNumber(item.getPrice()) + "đ");
                            // The item ID is the index in the full price book list, not in the
                            // filtered list, so it still points back to getPriceBookProducts().
                            ItemBottomSheet itemBottomSheet = new ItemBottomSheet(i
                                    , priceBookText
                                    , false, item.getPrice(), "muti_price");
                            itemBottomSheet.setSelect(item.isSelect());
                            itemBottomSheet.setPricePolicy(item);
                            listPricePolicy.add(itemBottomSheet);
                        }
                    }
                    // The policy list is attached only if at least one policy matches the
                    // product's current unit.
                    if (!listPricePolicy.isEmpty()) {
                        baseBottomSheet.setListPricePolicy(listPricePolicy);
                    }
                }
                baseBottomSheet.setListCurrentPrice(lstCurrentPrice);
                baseBottomSheet.show(getChildFragmentManager(), baseBottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Receives the edited product when this screen closes through popFragment. If it is null, the
     * product is not passed back.
     */
    private DoneEventInterface doneEventInterface;

    public interface DoneEventInterface {
        void getDataProduct(ProductItem product);
    }


}
