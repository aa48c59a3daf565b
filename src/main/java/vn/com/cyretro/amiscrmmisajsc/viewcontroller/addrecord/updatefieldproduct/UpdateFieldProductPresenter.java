/*
 * Serves the product field update screen. It makes three kinds of server requests through
 * MainRouter and passes each reply to its view: a custom formula calculation, the options of a
 * select-type field, and the usage units of product catalogs. Each router call that returns a
 * non-null Disposable has it collected in mCompositeDisposable. FormulaCalculateCallback disposes
 * and replaces that set whenever a formula reply or error arrives. Each request looks up the
 * router under a different module name: Product, SaleOrder or Report.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BasePresenter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldSelect;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class UpdateFieldProductPresenter extends BasePresenter<IUpdateFieldProductContact.IView> implements IUpdateFieldProductContact.IPresenter {

    private Context context;
    private List<ItemFieldObject> itemFieldObjectList = new ArrayList<>();
    /**
     * This field is package-private so FormulaCalculateCallback can dispose and replace it.
     * Because that swap happens on each formula reply, a subscription added before it is cancelled
     * along with the old set.
     */
    CompositeDisposable mCompositeDisposable;

    public UpdateFieldProductPresenter(IUpdateFieldProductContact.IView iView, Context context) {
        super(iView);
        this.context = context;
        this.mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    public void calculateCustomFormula(JSONObject productJson, ProductItem product, int index, ColumnItem columnItem, JsonObject jsonObject) {
        try {
            // The callback carries productJson, product, index and columnItem so the reply can be
            // matched to the row and column that asked. jsonObject is handed to the router as-is.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).calculateCustomFormula(jsonObject, new FormulaCalculateCallback(this, productJson, product, index, columnItem));
            if (disposable != null) {
                this.mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            // An exception while starting the request is only passed to handleException, and the
            // view gets no callback in that case.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getDataByTypeControlSelect(final int position, ColumnItem columnItem, String moduleCode, int controlType) {
        // valueOf throws IllegalArgumentException when moduleCode names no EModule constant. This
        // method has no try block, so that exception reaches the caller.
        EModule module = EModule.valueOf(moduleCode);
        // Every activity-type module is requested under the Activity module name, and any other
        // code is sent unchanged.
        String text = module.isActivityModule() ? EModule.Activity.name() : moduleCode;
        Disposable subscribe = MainRouter.getInstance(context, EModule.SaleOrder.name()).getDataTypeSelect(columnItem.getFieldName(), text, controlType, new ResponeAmisCRM() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                // On a failed response or an error the view gets an empty list.
                if (responseAPI.isSuccessApi()) {
                    List<FieldSelect> fieldSelects = GsonHelper.convertJsonToListObject(responseAPI.getData(), FieldSelect.class);
                    // position and columnItem are echoed back so the view can attach the options
                    // to the field that asked for them.
                    getView().onSuccessDataByTypeControlSelect(position, columnItem, fieldSelects);
                } else {
                    getView().onSuccessDataByTypeControlSelect(position, columnItem, new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().onSuccessDataByTypeControlSelect(position, columnItem, new ArrayList<>());
            }
        });
        if (subscribe != null) {
            mCompositeDisposable.add(subscribe);
        }
    }


    /**
     * Fetches usage units for the given product catalog ids. isTopUsableUsageUnit picks which of
     * two lists the view receives.
     */
    public void getUsageUnitList(ArrayList<Integer> arrProductCatalogIds, boolean isTopUsableUsageUnit) {
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name())
                    .getUsageUnitList(arrProductCatalogIds, new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onResult(String data) {
                            try {
                                ResponseAPI responseAPI = new ResponseAPI(data);
                                if (responseAPI.isSuccessApi()) {
                                    // Null or empty data is reported as an empty list instead of
                                    // being parsed.
                                    if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                        getView().onSuccessGetUsageUnit(new ArrayList<>());
                                    } else {
                                        List<UsageUnitEntity> listUsageUnitEntity = GsonHelper.convertJsonToListObject(
                                                responseAPI.getData(),
                                                UsageUnitEntity.class);
                                        ArrayList<UsageUnitEntity> listUsageUnitEntityReturn = new ArrayList<>();
                                        // Only entities with both a non-null usage unit id and a
                                        // non-null conversion unit id are kept. For example, of
                                        // three parsed entities where one lacks a conversion unit
                                        // id, the filtered list holds two.
                                        for (UsageUnitEntity item : listUsageUnitEntity) {
                                            if (item.getUsageUnitID() != null && item.getConversionUnitID() != null) {
                                                listUsageUnitEntityReturn.add(item);
                                            }
                                        }
                                        // When the flag is true, the view gets the filtered list.
                                        // Otherwise it gets the full parsed list, including
                                        // entries with null ids.
                                        if (isTopUsableUsageUnit) {
                                            getView().onSuccessGetUsageUnit(listUsageUnitEntityReturn);
                                        } else {
                                            getView().onSuccessGetUsageUnit(listUsageUnitEntity);
                                        }
                                    }
                                } else {
                                    getView().onSuccessGetUsageUnit(new ArrayList<>());
                                }
                            } catch (Exception ex) {
                                // A parse or view exception is only logged, so the view is not
                                // called in that case.
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request still answers the view, with an empty list.
                            getView().onSuccessGetUsageUnit(new ArrayList<>());
                        }
                    });
            if (disposable != null)
                this.mCompositeDisposable.add(disposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
