package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.RecentPrice;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleFragment;

/**
 * Product detail screen of an opportunity or order, acting as the view for
 * ProductInOpportunityPresenter. The presenter's results arrive through the callbacks below, which
 * fill mColumnItems and the price bottom sheet.
 */
public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {

    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;


    private ParamProductInOpp paramProductInOpp;

    private List<ColumnItem> mColumnItems;
    private ProductInOpportunityPresenter productInOpportunityPresenter;

    private ProductItem mDataItemProduct;
    private UsageUnitEntity currentUsageUnit;

    private InfoProductAdapter infoProductAdapter;

    private boolean displayAfterTax;
    /**
     * Set from the product's PriceAfterTax when that value is a Boolean. displayAfterTax instead
     * holds the checkbox state passed to onSuccessCheckDisplayAfterTax.
     */
    private boolean isUsePriceAfterTax;

    private List<ProductStyleObject> productStyleDetailObjects = new ArrayList<>();
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    private BaseBottomSheet baseBottomSheet;
    /**
     * -1 means no account is known. In that case the price policy call is skipped and the adapter
     * is built directly.
     */
    private int accountID = -1;
    /**
     * Recent sale prices for the current unit. This list is cleared and rebuilt on every
     * onSuccessFieldOfProduct pass, so entries never pile up.
     */
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();

    //bộ tham số tính công thức
    private HashMap<String, String> mapKey = new HashMap<>();

    //vi tri hien tai tính
    private int positionCal = -1;
    /**
     * When null or without an ID, stock checks send MasterID 0.
     */
    private JsonObject mValueDetail;

    @Override
    public void onLoadCurrentUsageUnitDefault(UsageUnitEntity usageUnitEntity) {
        try {
            this.currentUsageUnit = usageUnitEntity;

            for (ColumnItem columnItem : mColumnItems) {
                if (columnItem.isFieldName(EFieldName.Ratio.name())) {
                    // Falls back to a ratio of "1.0" and operator id "1" when the unit carries
                    // none, so formulas still get a value for these fields.
                    columnItem.setValueShow(this.currentUsageUnit.getConversionRate() != null
                            ? this.currentUsageUnit.getConversionRate().toString() : "1.0");

                }

                if (columnItem.isFieldName(EFieldName.OperatorID.name())) {
                    columnItem.setValueShow(this.currentUsageUnit.getConversionOperatorIDText());
                    columnItem.setIdShow(this.currentUsageUnit.getConversionOperatorID() != null
                            ? this.currentUsageUnit.getConversionOperatorID().toString() : "1");
                }

                if (columnItem.isFieldName(EFieldName.UsageUnitAmount.name())) {
                    columnItem.setValueShow(mDataItemProduct.getUsageUnitAmount() != null ?
                            String.valueOf(mDataItemProduct.getUsageUnitAmount()) : "1.0");
                }

                if (columnItem.isFieldName(EFieldName.UsageUnitPrice.name())) {
                    // The product's own unit price wins. The unit's conversion price is used only
                    // when the product has none.
                    columnItem.setValueShow((mDataItemProduct.getUsageUnitPrice() == null
                            ? this.currentUsageUnit.getConversionUnitPrice()
                            : mDataItemProduct.getUsageUnitPrice()).toString());
                }
            }

            if (infoProductAdapter != null) {
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadListRecentPrice(List<RecentPrice> lstResutl) {
        try {
            for (RecentPrice recentPrice : lstResutl) {
                ItemBottomSheet item = new ItemBottomSheet(112, getString(R.string.format_price, "field.getAlias()", ContextCommon.formatMoneyNumber(recentPrice.getPrice()) + "\u0111"), false, recentPrice.getPrice(), "muti_price");
                item.setSubText("Tieu de");
                item.setFieldName("TITLE");
                if (fieldOfProductObjects.size() > 0) {
                    // Inserts before the current last element, so whatever was last stays last.
                    // Example: [A, B, C] plus X gives [A, B, X, C].
                    fieldOfProductObjects.add(fieldOfProductObjects.size() - 1, item);
                } else {
                    fieldOfProductObjects.add(item);
                }
            }
            if (baseBottomSheet != null) {
                baseBottomSheet.onNotifyDataSetChanged();
            }

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onLoadTextProductStyle(StringBuilder multiProduct) {
        try {
            for (ColumnItem the : mColumnItems) {
                if (the.isFieldName(EFieldName.Amount.name())) {
                    if (multiProduct.length() > 0) {
                        // Drops the first two characters of the text. This also changes the
                        // caller's builder, and the result is stored as both the style text and
                        // the serial number.
                        the.setProductStyleText(multiProduct.delete(0, 2).toString());
                        mDataItemProduct.setTextProductStyle(the.getProductStyleText());
                        mDataItemProduct.setSerialNumber(the.getProductStyleText());
                    } else {
                        the.setProductStyleText(getString(R.string.tv_product_style_title));
                    }
                    break;
                }
            }
            infoProductAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onProductQuantityInStock(String[] productCodes, boolean isDenied) {
        try {
            // productCodes must hold at least two entries, because indexes 0 and 1 fill the
            // message format.
            BaseDialogView dialog = new BaseDialogView(requireContext(), isDenied ? String.format(getString(R.string.title_denied_check_quantity_stock), productCodes[0], productCodes[1]) : String.format(getString(R.string.title_warning_check_quantity_stock), productCodes[0], productCodes[1]), getString(R.string.app_name),
                    isDenied ? getString(R.string.accept) : getString(R.string.continued), getString(R.string.check_license_close));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            //Bật chế độ 1 nút bấm xử lý
            dialog.setOneButtonControl(isDenied);
            dialog.show();
            dialog.setiClickAskRemoveCommon(isYes -> _lambda$onProductQuantityInStock$18(dialog, isYes));
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String message) {
        try {
            // AutoSave needs no confirmation, so the screen closes at once without a dialog.
            if (eDebtLimit == EDebtLimit.AutoSave) {
                popFragment();
            } else {
                BaseDialogView dialog = new BaseDialogView(requireContext(), message,
                        getString(R.string.app_name),
                        eDebtLimit == EDebtLimit.Denied ? getString(R.string.accept) :
                                getString(R.string.continued),
                        getString(R.string.check_license_close));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                // Same rule as the stock dialog: Denied leaves only the accept button.
                dialog.setOneButtonControl(eDebtLimit == EDebtLimit.Denied);
                dialog.show();
                dialog.setiClickAskRemoveCommon(isYes -> _lambda$onSaveDebtLimitWhenCreateOrder$17(dialog, isYes));
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }


    @Override
    public void onShowWarningSaveAction(boolean needRecheckProductQuantity, int checkBy) {
        try {
            JsonObject param = new JsonObject();

            //param Data Sản phầm
            List<ProductQuantityInStock> productQuantityInStocks = new ArrayList<>();

            // Only the product on this screen is sent, as a one-element DataProducts list.
            ProductQuantityInStock q = new ProductQuantityInStock();
            q.setProductId(mDataItemProduct.getProductId());
            q.setProductCode(mDataItemProduct.getProductCode());
            q.setQuantityOrder(mDataItemProduct.getAmount());

            //set thong tin don vi tinh

            q.setUnitID(mDataItemProduct.getUnitIDText());
            q.setOperatorID(mDataItemProduct.getOperatorID());
            q.setRatio(mDataItemProduct.getRatio());

            // Stock code and id are set only when present, so absent values stay at the object's
            // defaults.
            if (mDataItemProduct.getStockIDText() != null) {
                q.setStockCode(mDataItemProduct.getStockIDText());
            }
            if (mDataItemProduct.getStockID() != null) {
                q.setStockId(mDataItemProduct.getStockID().intValue());
            }
            productQuantityInStocks.add(q);

            param.add("DataProducts", GsonHelper.getInstance().toJsonTree(productQuantityInStocks));

            param.addProperty("CheckBy", checkBy);

            if (mValueDetail != null && !MISACommon.isNullKeyJson(mValueDetail, "ID")) {
                // MasterID is the ID of the record being edited, or 0 when there is none.
                param.addProperty("MasterID", mValueDetail.get("ID").getAsInt());
            } else {
                param.addProperty("MasterID", 0);
            }

            productInOpportunityPresenter.getProductQuantityInStock(param, needRecheckProductQuantity, checkBy);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStartCallServiceCheckProductByBasePrice(boolean isCheck) {
        if (isCheck) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onSuccessCalculateCustomFormula(int position, ColumnItem columnItemAmount, double mOutputCal, boolean isDone) {
        try {
            positionCal = position;

            // BigDecimal avoids scientific notation. Example: 1.0E7 is shown as "10000000" instead
            // of "1.0E7".
            columnItemAmount.setValueShow(BigDecimal.valueOf(mOutputCal).toPlainString());

            if (columnItemAmount.isFieldName(EFieldName.Discount.name())) {
                // When discount is an amount rather than a percent, the stored discount replaces
                // the formula result. That amount is then used both for display and for the
                // formula map.
                if (!mDataItemProduct.isPercentSelected()) {
                    columnItemAmount.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                    mOutputCal = mDataItemProduct.getDiscount();
                }
            }

            // Each result is stored under both "${FieldName}" and "${DisplayText}". Later formulas
            // can then refer to the column either way. Example: Amount = 3 adds "${Amount}" ->
            // "3.0".
            mapKey.put("${" + columnItemAmount.getFieldName() + "}", String.valueOf(mOutputCal));
            mapKey.put("${" + columnItemAmount.getDisplayText() + "}", String.valueOf(mOutputCal));


            // Columns are calculated one at a time: each callback moves to the next index and
            // calls calculatePrice again. With 5 columns, the result for position 4 ends the
            // chain, resets positionCal to -1 and applies the results.
            if (positionCal >= mColumnItems.size() - 1) {
                positionCal = -1;

                updateDataAfterCalculate();

            } else {
                positionCal = positionCal + 1;
                calculatePrice();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // A failure stops the chain here, so the progress view is hidden and no further column
            // is calculated.
            hideProgressView();
        }
    }

    @Override
    public void onSuccessCheckDisplayAfterTax(boolean isChecked) {
        try {
            //chưa có giá sau thuế , call service láy lại toàn bộ dữ liệu sản phẩm
            if (this.mDataItemProduct.getPriceAfterTax() == null) {

                showProgressView();
                //call load san pham
                productInOpportunityPresenter.loadDetailForCheckUsePriceAfterTax(
                        this.mDataItemProduct, isChecked);

            } else {

                // PriceAfterTax holds either a Boolean flag or a Double price. Any other type
                // changes neither.
                if (this.mDataItemProduct.getPriceAfterTax() instanceof Boolean) {
                    isUsePriceAfterTax = (boolean) this.mDataItemProduct.getPriceAfterTax();
                } else if (this.mDataItemProduct.getPriceAfterTax() instanceof Double) {
                    this.mDataItemProduct.setPriceAfterTaxValue(
                            (double) this.mDataItemProduct.getPriceAfterTax());
                }

                displayAfterTax = isChecked;

                //call service get chinh sach gia
                if (accountID != -1) {
                    showProgressView();
                    callServiceGetPricePolicy();

                } else {
                    initAdapter();
                    //scroll màn hình
                    KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
                }

            }
            hideProgressView();

        } catch (Exception exception) {
            MISACommon.handleException(exception);
            // Even after a failure the list is built, so the screen does not stay empty.
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
        }
    }

    @Override
    public void onSuccessCheckOpenProductStyle(boolean isOpenProductStyle) {
        try {
            if (isOpenProductStyle) {
                ProductStyleFragment productStyleFragment = ProductStyleFragment.newInstance(mDataItemProduct, paramProductInOpp, productStyleDetailObjects);
                productStyleFragment.setCallBackProductStyle((objList, totalAmount, isBrack) ->
                        _lambda$onSuccessCheckOpenProductStyle$14(objList, totalAmount, isBrack));

                fragmentNavigation.addFragment(productStyleFragment, TypeAnimFragment.TYPE_2, ProductStyleFragment.class.getSimpleName(), true);
            } else {
                ContextCommon.createDialog(requireContext(), getString(R.string.product_no_has_style_mes));
            }
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        try {
            if (productCheckEntity != null) {
                if (!MISACommon.isNullOrEmpty(productCheckEntity.getProducts())) {
                    // Only types 2 and 3 with a non-empty product list need confirmation. Every
                    // other outcome, including null or an exception, goes straight to the stock
                    // quantity check.
                    if (productCheckEntity.getType() == 2 || productCheckEntity.getType() == 3) {
                        showDialogConfirm(productCheckEntity);
                    } else {
                        productInOpportunityPresenter.checkProductQuantityInStock();
                    }
                } else {
                    productInOpportunityPresenter.checkProductQuantityInStock();
                }
            } else {
                productInOpportunityPresenter.checkProductQuantityInStock();
            }
        } catch (Exception e) {
            productInOpportunityPresenter.checkProductQuantityInStock();
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật đơn giá
     *
     * @param fieldOfProductObjects
     * @param imageView
     * @param lstResult
     */
    @Override
    public void onSuccessFieldOfProduct(List<FieldOfProductObject> fieldOfProductObjects, ImageView imageView, List<RecentPrice> lstResult) {
        try {

            // When the usage unit is not the default one, the listed prices are replaced by that
            // unit's conversion prices, with a missing price becoming 0.0. Otherwise the product
            // detail is fetched and this flow continues from there.
            if (!currentUsageUnit.isInitDefault()) {
                for (FieldOfProductObject field : fieldOfProductObjects) {
                    if (field.getFieldName() != null) {
                        if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice() != null ?
                                    currentUsageUnit.getConversionUnitPrice() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice1.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice1() != null ?
                                    currentUsageUnit.getConversionUnitPrice1() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice2.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice2() != null ?
                                    currentUsageUnit.getConversionUnitPrice2() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPriceFixed.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPriceFixed() != null ?
                                    currentUsageUnit.getConversionUnitPriceFixed() : 0.0);
                        }
                    }
                }
                // Cleared before rebuilding, so opening the popup again does not duplicate
                // entries.
                this.fieldOfProductObjects.clear();
                for (FieldOfProductObject field : fieldOfProductObjects) {
                    // Zero prices, including those defaulted above, are left out of the popup.
                    if (field.getValue() != 0) {
                        ItemBottomSheet item = new ItemBottomSheet(field.getiD(), getString(R.string.format_price, field.getAlias(), ContextCommon.formatMoneyNumber(field.getValue()) + "\u0111"), false, field.getValue(), "muti_price");
                        item.setSubText(field.getAlias());
                        item.setFieldName(field.getFieldName());
                        this.fieldOfProductObjects.add(item);
                    }
                }
                lstCurrentPrice.clear();
                if (!MISACommon.isNullOrEmpty(lstResult)) {
                    for (RecentPrice recentPrice : lstResult) {
                        // The ID is random in 0..9999 rather than taken from the sale order. Dates
                        // are shown as dd/MM/yyyy.
                        ItemBottomSheet item = new ItemBottomSheet(new Random().nextInt(10000), getString(R.string.format_price_current, recentPrice.getSaleOrderNo(), DateTimeUtils.convertDateToString(recentPrice.getSaleOrderDate(), "dd/MM/yyyy"), ContextCommon.formatMoneyNumber(recentPrice.getPrice()) + "\u0111"), false, recentPrice.getPrice(), "muti_price");
                        item.setSubText(getString(R.string.current_money_label));
                        // Recent prices are tagged as UnitPrice, so picking one fills the unit
                        // price field.
                        item.setFieldName(EFieldName.UnitPrice.name());
                        lstCurrentPrice.add(item);
                    }
                }

                showPopupFormLayout(this.fieldOfProductObjects);

            } else {
                productInOpportunityPresenter.getProductDetailById(mDataItemProduct.getProductId(), fieldOfProductObjects, imageView, lstResult);
            }

            hideProgressView();

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }





}
