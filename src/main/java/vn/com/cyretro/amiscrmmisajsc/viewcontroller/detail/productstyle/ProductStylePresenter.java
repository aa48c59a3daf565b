/*
 * Backs the serial and lot screens: loads the product's serials in stock, filters them for search,
 * and validates the tabs before saving. Results go back through the view interface, via
 * onUpdateListProductLedgerSerial for lists and onCheckProductStyleDuplicate for validation. The
 * serial list loaded by callServiceGetProductLedgerSerial is the source every later search
 * filters, so searching before it loads gives an empty list. setProductID must be called before
 * loading.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog.SearchProductStyle;

/**
 * Presenter of the serial / lot screens. It loads the product's serials in stock and filters them
 * by the typed text, and checks the tabs typed for an order line before they are saved: every tab
 * must have a value, and a serial column that allows no duplicate must not repeat across tabs.
 */
public class ProductStylePresenter implements ProductStyleContracts.Presenter {
    private Context context;
    private ProductStyleContracts.View mView;
    /**
     * Holds the serial request. clear in onDetachView disposes it but leaves the composite usable
     * for a later load.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Defaults to 0 until setProductID is called.
     */
    private int productID;
    /**
     * The full unfiltered list from the last successful load. Searches read it but never change
     * it.
     */
    private List<SearchProductStyle> serialList = new ArrayList<>();

    /**
     * Result of the duplicate check. messageDuplicate names the column and value that repeat; it
     * stays empty when a tab has no value at all.
     */
    public static class ProductStyleCheckValidate {
        /**
         * True only when no tab is empty and no checked column repeats a value.
         */
        public boolean isAllowDuplicate;
        public String messageDuplicate;

        public ProductStyleCheckValidate(boolean isAllowDuplicate, String messageDuplicate) {
            this.isAllowDuplicate = isAllowDuplicate;
            this.messageDuplicate = messageDuplicate;
        }
    }

    public ProductStylePresenter(Context context, ProductStyleContracts.View view) {
        this.context = context;
        this.mView = view;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public CompositeDisposable getmDisposable() {
        return mDisposable;
    }

    @Override
    public void onDetachView() {
        mDisposable.clear();
    }

    @Override
    public void callServiceGetProductLedgerSerial() {
        try {
            // The request goes through the Product module router, whatever screen opened this
            // presenter.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).callServiceGetProductLedgerSerial(productID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                }

                @Override
                public void onResult(String data) {
                    try {
                        // Progress ends before parsing, so it stops even if parsing throws.
                        mView.onCallServiceDone();
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        // Replaced with a new list, not cleared. A failed response leaves an empty
                        // list that is still sent to the view.
                        serialList = new ArrayList<>();
                        if (responseAPI.isSuccessApi() && !MISACommon.isNullOrEmpty(responseAPI.getData())) {
                            serialList.addAll(GsonHelper.convertJsonToListObject(responseAPI.getData(), SearchProductStyle.class));
                        }
                        mView.onUpdateListProductLedgerSerial(serialList);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // On error the previous list stays and the view gets no list update.
                    mView.onCallServiceDone();
                }
            });
            if (disposable != null) {
                mDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Keeps the serials whose stock or serial numbers contain the text (already lower case); an
     * empty text gives the whole list.
     */
    @Override
    public void processSearchProductStyle(String value) {
        try {
            List<SearchProductStyle> result = new ArrayList<>();
            for (SearchProductStyle item : serialList) {
                // Joins the stock and all five serial numbers with spaces. A missing field is
                // joined as the word "null". Example: stock "K1" and serial1 "AB12" give "K1 AB12
                // null null null null", and the query "ab1" matches after lower-casing.
                String text = item.getStockIDText() + " " + item.getSerialNumber1() + " " + item.getSerialNumber2() + " "
                        + item.getSerialNumber3() + " " + item.getSerialNumber4() + " " + item.getSerialNumber5();
                if (MISACommon.isNullOrEmpty(value) || text.toLowerCase(Locale.ROOT).contains(value)) {
                    result.add(item);
                }
            }
            mView.onUpdateListProductLedgerSerial(result);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processCheckProductStyleDuplicate(List<ProductStyleObject> productStyleObjectList) {
        try {
            // Any tab without content ends the check at once with an empty message, before any
            // duplicates are looked for. An empty tab list passes.
            for (ProductStyleObject tab : productStyleObjectList) {
                if (!tab.isHasContent()) {
                    mView.onCheckProductStyleDuplicate(new ProductStyleCheckValidate(false, ""));
                    return;
                }
            }
            // Each of the five columns is checked on its own, so the same value in two different
            // columns is not a duplicate.
            for (int column = 1; column <= 5; column++) {
                Set<String> values = new HashSet<>();
                for (ProductStyleObject tab : productStyleObjectList) {
                    // A tab whose column is flagged by its duplicate-row getter is left out of
                    // that column's check.
                    if (isDuplicateRow(tab, column)) {
                        continue;
                    }
                    String value = getSerialNumber(tab, column);
                    // Values are compared trimmed and lower-cased, so "AB1 " and "ab1" collide.
                    // Set.add returns false on the second one, which reports that tab's column
                    // label and its untrimmed value.
                    if (StringUtils.checkNullOrEmptyString(value) && !values.add(value.trim().toLowerCase(Locale.ROOT))) {
                        mView.onCheckProductStyleDuplicate(new ProductStyleCheckValidate(false, getDisplayRow(tab, column) + " " + value));
                        return;
                    }
                }
            }
            mView.onCheckProductStyleDuplicate(new ProductStyleCheckValidate(true, ""));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Columns 1 to 4 map directly; any other number falls to column 5. The caller only passes 1 to
     * 5.
     */
    private String getSerialNumber(ProductStyleObject tab, int column) {
        switch (column) {
            case 1:
                return tab.getSerialNumber1();
            case 2:
                return tab.getSerialNumber2();
            case 3:
                return tab.getSerialNumber3();
            case 4:
                return tab.getSerialNumber4();
            default:
                return tab.getSerialNumber5();
        }
    }

    private boolean isDuplicateRow(ProductStyleObject tab, int column) {
        switch (column) {
            case 1:
                return tab.isDuplicateRow1();
            case 2:
                return tab.isDuplicateRow2();
            case 3:
                return tab.isDuplicateRow3();
            case 4:
                return tab.isDuplicateRow4();
            default:
                return tab.isDuplicateRow5();
        }
    }

    private String getDisplayRow(ProductStyleObject tab, int column) {
        switch (column) {
            case 1:
                return tab.getDislayRow1();
            case 2:
                return tab.getDislayRow2();
            case 3:
                return tab.getDislayRow3();
            case 4:
                return tab.getDislayRow4();
            default:
                return tab.getDislayRow5();
        }
    }
}
