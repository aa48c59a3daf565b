/*
 * Looks up products by scanned code for the barcode screen. getProduct builds a paging query with
 * paramSearchProductStock and sends it through MainRouter's searchProductStock for the Product
 * module. It hands the parsed rows back through IBarCodeContract.View.onSuccessGetProduct. The
 * view gets one of three shapes: a filled list, an empty list when nothing parsed, or null on a
 * request error. Each request's Disposable goes into the CompositeDisposable passed in, so
 * disposing that composite also disposes the request.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;

public class BarCodePresenter implements IBarCodeContract.Presenter {
    private IBarCodeContract.View mView;
    private Context context;
    private CompositeDisposable mCompositeDisposable;

    /**
     * context is only used to get the MainRouter instance. The composite belongs to the caller,
     * which disposes it.
     */
    public BarCodePresenter(Context context, IBarCodeContract.View mView, CompositeDisposable mCompositeDisposable) {
        this.context = context;
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    /**
     * Builds the paging request as JSON: a product-code filter, then an InActive=false filter,
     * joined by the formula "(1 AND 2)", sorted by product name ascending.
     */
    private JsonObject paramSearchProductStock(String productCode) {
        // If building fails, the catch logs it and an empty JsonObject is returned. getProduct
        // then sends that object as the query.
        try {
            DataPaging dataPaging = new DataPaging();
            dataPaging.setStart(0);
            // Khởi tạo bộ lọc
            List<Filters> filters = new ArrayList<>();

            // Khởi tạo bộ lọc theo điều kiện tìm kiếm
            Filters productCodeFilter = new Filters(1, productCode, EFieldName.ProductCode.name());
            productCodeFilter.setFromFormula(true);
            productCodeFilter.setAddition(1);
            productCodeFilter.setOperator(11);

            // Khởi tạo bộ lọc checkbox ẩn sp
            Filters productInActiveFilter = new Filters(17, false, "InActive");
            productInActiveFilter.setFromFormula(false);
            productInActiveFilter.setAddition(1);
            productInActiveFilter.setOperator(0);

            filters.add(productCodeFilter);
            filters.add(productInActiveFilter);
            dataPaging.setFilters(filters);

            //Layout và phân trang
            dataPaging.setLayoutCode(EModule.Stock.name());
            // Asks for one page of at most 50 rows starting at page 1. The fragment uses only the
            // first row.
            dataPaging.setPageSize(50);
            dataPaging.setPage(1);

            //Sắp xếp theo tên sản phẩm tăng dần
            SortsItem sortsItem = new SortsItem(ESort.SortByAsc.getSort(), EFieldName.ProductName.name());
            List<SortsItem> sorts = new ArrayList<>();
            sorts.add(sortsItem);
            dataPaging.setSorts(sorts);

            //set công thức
            dataPaging.setFormula("(1 AND 2)");
            // toJsonTree of a plain bean yields a JSON object, which is why the cast holds.
            return (JsonObject) new Gson().toJsonTree(dataPaging);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new JsonObject();
    }

    @Override
    public void getProduct(String productCode) {
        try {
            // paramSearchProductStock runs before the call is made, so the request always carries
            // the JSON built for this code.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).searchProductStock(paramSearchProductStock(productCode), new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        List<ItemCommonObject> data = new ArrayList<>();
                        // The anonymous TypeToken subclass keeps the generic List<JsonObject> type
                        // so Gson can read the array element by element.
                        Type type = new TypeToken<List<JsonObject>>() {
                        }.getType();
                        // Gson returns null for null input. In that case the loop below throws,
                        // and the catch reports an empty list.
                        List<JsonObject> dataTemp = new Gson().fromJson(response.getData(), type);
                        for (JsonObject item : dataTemp) {
                            ItemCommonObject itemCommon = new ItemCommonObject();
                            itemCommon.setDataObject(item);
                            // setDataCommon runs on each row only after that row's JSON has been
                            // attached.
                            itemCommon.setDataCommon();
                            data.add(itemCommon);
                        }
                        mView.onSuccessGetProduct(data);
                    } catch (Exception e) {
                        // A parse failure is reported as an empty list, which the fragment shows
                        // as an unknown product code before it reopens scanning.
                        mView.onSuccessGetProduct(new ArrayList<>());
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onBegin() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request is reported as null, which the fragment handles apart from
                    // "not found".
                    mView.onSuccessGetProduct(null);
                }
            });
            // Only a non-null Disposable is added to the shared composite.
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            // An exception thrown while starting the request is only logged. The view gets no
            // callback in that case.
            MISACommon.handleException(e);
        }
    }
}
