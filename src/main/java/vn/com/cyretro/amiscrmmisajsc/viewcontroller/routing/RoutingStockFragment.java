/*
 * Shows the products and stock amounts attached to one routing entity, keyed by its activity ID,
 * and lets the user add, edit or remove them. initView registers with EventBus, creates the
 * presenter, builds the two-section list and asks the presenter for the products, and
 * successGetProduct fills the list. Adding (from the select screen or a barcode scan event),
 * editing (from the product info screen) and removing all build RoutingStockEntity rows with an
 * entity state, convert them to JsonObject and pass them to presenter.addEditStock.
 * successAddProduct then reloads the products, and that reload is what dismisses the progress
 * dialog. newInstance must set entity before initView runs, because the load and every add read
 * entity.getActivityID().
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SuccessCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BarCodeScanData;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.routing.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockListEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.BarCodeActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingStockAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

public class RoutingStockFragment extends BaseFragment implements IRoutingContract.View {
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    /**
     * Shared by every save path: each add, edit or remove replaces it with a new dialog before
     * calling addEditStock. It is dismissed in successGetProduct, and also in
     * openSelectDataFragment's catch block.
     */
    private CustomProgress progress;
    private RoutingStockAdapter adapter;
    /**
     * Always has two sections once initRecyclerView has run: index 0 is built with true and index
     * 1 with false. successGetProduct refills both.
     */
    private ArrayList<RoutingStockListEntity> listData;
    /**
     * Set only by newInstance. If the fragment is created any other way, it stays null and
     * initView's load ends in handleException.
     */
    private RoutingEntity entity;
    private RoutingPresenter presenter;


    /**
     * Routes the adapter's row and button clicks. Every handler except clickBarcode wraps its work
     * in try/catch; clickBarcode relies on processOpenBarCodeActivity's own catch.
     */
    private RoutingStockAdapter.Listener itemListener = new RoutingStockAdapter.Listener() {
        @Override
        public void clickAddProduct() {
            try {
                openSelectDataFragment();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void clickProduct(RoutingStockEntity item) {
            try {
                // The info screen gets a clone of the row, not the row object held by the adapter.
                // Changes only come back through editProductDoneListener.
                RoutingProductInfoFragment fragment = RoutingProductInfoFragment.newInstance((RoutingStockEntity) item.clone(), editProductDoneListener);
                fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void clickRemoveProduct(RoutingStockEntity item) {
            try {
                processRemoveProduct(item);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void clickBarcode() {
            processOpenBarCodeActivity();
        }
    };

    /**
     * Receives the edited row from RoutingProductInfoFragment and saves it as a one-element update
     * batch. The list is not changed here; it refreshes through successAddProduct and the reload
     * that follows.
     */
    private RoutingProductInfoFragment.Listener editProductDoneListener = new RoutingProductInfoFragment.Listener() {
        @Override
        public void onDone(RoutingStockEntity itemSelected) {
            try {
                progress = ContextCommon.createProgressDialog(getActivity());
                ArrayList<JsonObject> listEditStock = new ArrayList<>();
                // entity state 2: edit
                itemSelected.setMISAEntityState(Constant.MISASTATE_UPDATE);
                // Round-trips the entity through a JSON string so the presenter gets a JsonObject
                // carrying the entity's serialized field names. The add and remove paths use the
                // same conversion.
                listEditStock.add(MISACommon.convertJsonToObject((MISACommon.convertObjectToJsonString(itemSelected)), JsonObject.class));
                presenter.addEditStock(listEditStock);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new RoutingStockAdapter(getActivity(), itemListener);
            listData = new ArrayList<>();
            // Both sections start empty, so successGetProduct can always call get(0) and get(1)
            // without going out of bounds.
            listData.add(new RoutingStockListEntity(true, new ArrayList<>()));
            listData.add(new RoutingStockListEntity(false, new ArrayList<>()));
            adapter.setData(listData);
            rcvData.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static RoutingStockFragment newInstance(RoutingEntity entity) {

        // Sets entity on the instance directly instead of through arguments, so it is only present
        // on this exact object.
        RoutingStockFragment fragment = new RoutingStockFragment();
        fragment.entity = entity;
        return fragment;
    }

    /**
     * mở fragment chọn dữ liệu
     */
    private void openSelectDataFragment() {
        SelectDataFragment selectDataFragment;
        try {
            // Configures a multi-select search over Product records opened from the Routing
            // module, with no preselected items.
            ParamSelectData param = new ParamSelectData(TypeControl.Searchs, EModule.Routing.name(), EModule.Product.name(), new ArrayList<>(), EModule.Routing.name(), false, 0, null);
            param.setUpdateProductInDetail(true);
            param.setMutileSelect(true);
            selectDataFragment = SelectDataFragment.newInstance(param);
            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            // Runs later, after the user confirms a selection, and outside this method's try
            // block. The map key becomes ProductID. ProductCode, ProductName and Amount must be
            // present in each data object, because Gson's get returns null for a missing member.
            // All selected items are sent as one add batch.
            selectDataFragment.setCallBackListItemInterface((mapItemSelected, classNameReturn) -> {
                ContextCommon.hideKeyBoard(getActivity());
                progress = ContextCommon.createProgressDialog(getActivity());
                ArrayList<JsonObject> listAddStock = new ArrayList<>();
                for (Map.Entry<Integer, ItemCommonObject> item : mapItemSelected.entrySet()) {

                    JsonObject itemSelected = item.getValue().getDataObject();
                    RoutingStockEntity routingStock = new RoutingStockEntity();
                    routingStock.setCustomID(entity.getActivityID());
                    routingStock.setProductCode(itemSelected.get(EFieldName.ProductCode.name()).getAsString());
                    routingStock.setProductID(item.getKey());
                    routingStock.setProductIDText(itemSelected.get(EFieldName.ProductName.name()).getAsString());
                    routingStock.setStockAmount(itemSelected.get(EFieldName.Amount.name()).getAsInt());
                    // UsageUnitID and UsageUnitIDText may be JSON null. In that case the unit
                    // fields on the row are left unset rather than read.
                    if (!itemSelected.get(EFieldName.UsageUnitID.name()).isJsonNull()) {
                        routingStock.setUnitID(itemSelected.get(EFieldName.UsageUnitID.name()).getAsInt());
                    }
                    if (!itemSelected.get(EFieldName.UsageUnitIDText.name()).isJsonNull()) {
                        routingStock.setUnitIDText(itemSelected.get(EFieldName.UsageUnitIDText.name()).getAsString());
                    }
                    // entity state 1: add
                    routingStock.setMISAEntityState(Constant.MISASTATE_ADD);
                    listAddStock.add(MISACommon.convertJsonToObject((MISACommon.convertObjectToJsonString(routingStock)), JsonObject.class));

                }
                presenter.addEditStock(listAddStock);

            });

        } catch (Exception ex) {
            // Only covers building and opening the select screen.
            MISACommon.handleException(ex);
            if (progress != null) {
                progress.dismiss();
            }
        }
    }


    /**
     * Builds the single request parameter that tells the product query which sub-form columns to
     * return from table route_product. ParentIDKey is CustomID, which matches the
     * setCustomID(entity.getActivityID()) done on every added row. On an exception it returns the
     * list as built so far, which may be empty.
     */
    private List<JsonObject> paramProduct() {
        List<JsonObject> listParam = new ArrayList<>();
        try {
            JsonObject param = new JsonObject();
            param.addProperty(EFieldParam.ColumnFieldSubForm.name(), "ProductCode,ProductID,ProductIDText,UnitID,UnitIDText,StockAmount,ID,AsyncID");
            param.addProperty(EFieldParam.ColumnAggregateSubForm.name(), "");
            param.addProperty(EFieldParam.TableName.name(), "route_product");
            param.addProperty("ParentIDKey", "CustomID");
            param.addProperty(EFieldParam.IsSystem.name(), false);
            listParam.add(param);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listParam;
    }

    /**
     * Mở màn hình quét barcode
     */
    private void processOpenBarCodeActivity() {
        try {
            // Below Android M there are no runtime permissions, so the scanner opens directly with
            // request code 1111.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(getActivity(), BarCodeActivity.class), 1111);
                } else {
                    // This runs only after the camera check above has failed, so the camera name
                    // is appended to the permission text.
                    boolean isHavePermissionCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA)) {
                        StringBuilder permission = new StringBuilder();
                        if (!isHavePermissionCamera) {
                            permission.append(getString(R.string.permission_camera)).append(", ");
                        }
                        // The substring drops the trailing separator. For example, "Camera, " with
                        // length 8 becomes substring(0, 6), which is "Camera".
                        DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), permission.toString().substring(0, permission.length() - 2));
                        dialogPermission.show(getActivity().getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions();
                    }
                }
            } else {
                startActivityForResult(new Intent(getActivity(), BarCodeActivity.class), 1111);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Marks the adapter's own row object for deletion, not a copy, and sends it as a one-element
     * batch. The row disappears only after the reload that follows successAddProduct.
     */
    private void processRemoveProduct(RoutingStockEntity item) {
        try {
            progress = ContextCommon.createProgressDialog(getActivity());
            ArrayList<JsonObject> listEditStock = new ArrayList<>();
            // entity state 3: delete
            item.setMISAEntityState(Constant.MISASTATE_DELETE);
            listEditStock.add(MISACommon.convertJsonToObject((MISACommon.convertObjectToJsonString(item)), JsonObject.class));
            presenter.addEditStock(listEditStock);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_stock;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        try {
            // Registration here is paired with the unregister in onDestroy, so BarCodeScanData
            // events reach onEvent only while the fragment exists.
            EventBus.getDefault().register(this);
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            initRecyclerView();
            // Initial load. lnLoading stays visible until successGetProduct hides it.
            presenter.getProduct(EModule.Routing.name(), entity.getActivityID(), paramProduct());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BarCodeScanData model) {
        try {
            progress = ContextCommon.createProgressDialog(getActivity());
            ArrayList<JsonObject> listAddStock = new ArrayList<>();
            for (Map.Entry<Integer, ItemCommonObject> item : model.getDataItemSelected().entrySet()) {
                JsonObject itemSelected = item.getValue().getDataObject();
                RoutingStockEntity routingStock = new RoutingStockEntity();
                routingStock.setCustomID(entity.getActivityID());
                routingStock.setProductCode(itemSelected.get(EFieldName.ProductCode.name()).getAsString());
                routingStock.setProductID(item.getKey());
                routingStock.setProductIDText(itemSelected.get(EFieldName.ProductName.name()).getAsString());
                routingStock.setStockAmount(itemSelected.get(EFieldName.Amount.name()).getAsInt());
                if (!itemSelected.get(EFieldName.UsageUnitID.name()).isJsonNull()) {
                    routingStock.setUnitID(itemSelected.get(EFieldName.UsageUnitID.name()).getAsInt());
                }
                if (!itemSelected.get(EFieldName.UsageUnitIDText.name()).isJsonNull()) {
                    routingStock.setUnitIDText(itemSelected.get(EFieldName.UsageUnitIDText.name()).getAsString());
                }
                routingStock.setMISAEntityState(Constant.MISASTATE_ADD);
                listAddStock.add(MISACommon.convertJsonToObject((MISACommon.convertObjectToJsonString(routingStock)), JsonObject.class));

            }
            presenter.addEditStock(listAddStock);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void successAddProduct() {
        try {
            presenter.getProduct(EModule.Routing.name(), entity.getActivityID(), paramProduct());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void successGetProduct(List<DataItemProduct> listProduct) {
        try {
            if (progress != null) {
                progress.dismiss();
            }
            lnLoading.setVisibility(View.GONE);
            listData.get(0).setListData(new ArrayList<>());
            for (DataItemProduct item : listProduct) {
                if (item.getDataFieldSubForm() != null) {
                    for (RoutingStockEntity itemField : item.getDataFieldSubForm()) {
                        listData.get(0).getListData().add(itemField);
                    }
                }
            }
            // Section 1 receives the same ArrayList object as section 0, not a copy, so both
            // sections always hold identical rows.
            listData.get(1).setListData(listData.get(0).getListData());
            adapter.setData(listData);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void requestMultiplePermissions() {
        // Requests only the camera permission, with request code 3. It is reached when no custom
        // explanation dialog is needed.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
    }

    @Override
    public void checkInOrCheckOutDone(boolean isCheckIn, int type, boolean isSuccess) {
        // This callback and the ones below are required by IRoutingContract.View. Each passes its
        // arguments unchanged to SuccessCallbackHelper together with this fragment.
        SuccessCallbackHelper.checkInOrCheckOutDone(this, isCheckIn, type, isSuccess);
    }

    @Override
    public void onSuccessGetListImage(List list) {
        SuccessCallbackHelper.onSuccessGetListImage(this, list);
    }

    @Override
    public void onSuccessGetListImageType(ArrayList list) {
        SuccessCallbackHelper.onSuccessGetListImageType(this, list);
    }

    @Override
    public void onSuccessGetNearestRoutingUnCheckout(R27Distance distance) {
        SuccessCallbackHelper.onSuccessGetNearestRoutingUnCheckout(this, distance);
    }

    @Override
    public void onSuccessGetUsageUnit(ArrayList list) {
        SuccessCallbackHelper.onSuccessGetUsageUnit(this, list);
    }

    @Override
    public void successCheckRequireCheckout(boolean isRequire) {
        SuccessCallbackHelper.successCheckRequireCheckout(this, isRequire);
    }

    @Override
    public void successGetCheckInType(boolean isRequired, double distance) {
        SuccessCallbackHelper.successGetCheckInType(this, isRequired, distance);
    }

    @Override
    public void successGetCheckOutType(boolean isRequired, double distance) {
        SuccessCallbackHelper.successGetCheckOutType(this, isRequired, distance);
    }

    @Override
    public void successGetFormLayout() {
        SuccessCallbackHelper.successGetFormLayout(this);
    }

    @Override
    public void successGetListRouting(List list, boolean isLoadMore, int total) {
        SuccessCallbackHelper.successGetListRouting(this, list, isLoadMore, total);
    }

    @Override
    public void successGetNearestRoutingUnCheckout(boolean hasRouting) {
        SuccessCallbackHelper.successGetNearestRoutingUnCheckout(this, hasRouting);
    }

    @Override
    public void successGetRoutingDetail(JsonObject object) {
        SuccessCallbackHelper.successGetRoutingDetail(this, object);
    }

    @Override
    public void successGetRoutingHistory(ArrayList list) {
        SuccessCallbackHelper.successGetRoutingHistory(this, list);
    }

    @Override
    public void successUpdateOpenStatus() {
        SuccessCallbackHelper.successUpdateOpenStatus(this);
    }
}
