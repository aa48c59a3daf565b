/*
 * Shows the routing history of one RoutingEntity as a list and opens a detail screen when a
 * history row is tapped. initView creates a RoutingPresenter, asks it for the history of the
 * entity passed to newInstance, and sets up the list. The presenter answers through
 * successGetRoutingHistory, which fills the adapter and shows an empty-state view when there are
 * no rows. The fragment implements the whole IRoutingContract.View, but every other callback only
 * forwards to SuccessCallbackHelper.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.SuccessCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImageType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingHistoryAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

public class RoutingHistoryFragment extends BaseFragment implements IRoutingContract.View {
    /**
     * These three views are filled through ButterKnife's BindView from the layout that getLayoutId
     * names.
     */
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.ln_error_view)
    ErrorView lnError;
    private RoutingHistoryAdapter adapter;
    private RoutingPresenter presenter;
    /**
     * The routing whose history is shown. It is set only in newInstance, so that is the way to
     * create this fragment.
     */
    private RoutingEntity entity;

    public static RoutingHistoryFragment newInstance(RoutingEntity entity) {
        RoutingHistoryFragment history = new RoutingHistoryFragment();
        history.entity = entity;
        return history;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_history;
    }

    @Override
    public void initView(android.view.View view) {
        try {
            // The presenter gets this fragment as its view and shares the fragment's disposable
            // container, so its replies arrive in the callbacks below.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            presenter.getRoutingHistory(entity);
            //set layout cho recycler view là 1 list item
            initRecyclerView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lambda's entity parameter is the tapped history row, not this fragment's field. It
        // is wrapped in a new RoutingEntity for RoutingDetailFragment, which is added through
        // fragmentNavigation with this class's name.
        adapter = new RoutingHistoryAdapter(getActivity(), entity -> {
            RoutingDetailFragment frm = RoutingDetailFragment.newInstance(new RoutingEntity(entity), true);
            fragmentNavigation.addFragment(frm, TypeAnimFragment.TYPE_1, getClass().getName(), true);
        });
        rcvData.setAdapter(adapter);
    }


    @Override
    public void initData() {

    }

    @Override
    public void successGetRoutingHistory(ArrayList<RoutingHistoryEntity> list) {
        // The loading view is hidden before the try block, so it goes away even if filling the
        // list throws.
        lnLoading.setVisibility(android.view.View.GONE);
        try {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            // A null or empty result shows the error view with the empty-history message in place
            // of a blank list. Any non-empty result hides that view.
            if (list == null || list.isEmpty()) {
                lnError.setVisibility(android.view.View.VISIBLE);
                lnError.setData(4, "");
                lnError.setMessage(getString(R.string.routing_history_empty));
            } else {
                lnError.setVisibility(android.view.View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This override and the ones after it repeat the interface's default bodies, passing this
     * fragment to SuccessCallbackHelper. None of them touches this screen's list directly.
     */
    @Override
    public void checkInOrCheckOutDone(boolean isCheckIn, int checkType, boolean isEdtLocation) {
        SuccessCallbackHelper.checkInOrCheckOutDone(this, isCheckIn, checkType, isEdtLocation);
    }

    @Override
    public void onSuccessGetListImage(List<RoutingImage> listImages) {
        SuccessCallbackHelper.onSuccessGetListImage(this, listImages);
    }

    @Override
    public void onSuccessGetListImageType(ArrayList<RoutingImageType> data) {
        SuccessCallbackHelper.onSuccessGetListImageType(this, data);
    }

    @Override
    public void onSuccessGetNearestRoutingUnCheckout(R27Distance r27Distance) {
        SuccessCallbackHelper.onSuccessGetNearestRoutingUnCheckout(this, r27Distance);
    }

    @Override
    public void onSuccessGetUsageUnit(ArrayList<UsageUnitEntity> data) {
        SuccessCallbackHelper.onSuccessGetUsageUnit(this, data);
    }

    @Override
    public void successAddProduct() {
        SuccessCallbackHelper.successAddProduct(this);
    }

    @Override
    public void successCheckRequireCheckout(boolean isChecked) {
        SuccessCallbackHelper.successCheckRequireCheckout(this, isChecked);
    }

    @Override
    public void successGetCheckInType(boolean isChecked, double distance) {
        SuccessCallbackHelper.successGetCheckInType(this, isChecked, distance);
    }

    @Override
    public void successGetCheckOutType(boolean isChecked, double distance) {
        SuccessCallbackHelper.successGetCheckOutType(this, isChecked, distance);
    }

    @Override
    public void successGetFormLayout() {
        SuccessCallbackHelper.successGetFormLayout(this);
    }

    @Override
    public void successGetListRouting(List<RoutingEntity> listEntity, boolean isRefresh, int maxPages) {
        SuccessCallbackHelper.successGetListRouting(this, listEntity, isRefresh, maxPages);
    }

    @Override
    public void successGetNearestRoutingUnCheckout(boolean isChecked) {
        SuccessCallbackHelper.successGetNearestRoutingUnCheckout(this, isChecked);
    }

    @Override
    public void successGetProduct(List<DataItemProduct> data) {
        SuccessCallbackHelper.successGetProduct(this, data);
    }

    @Override
    public void successGetRoutingDetail(JsonObject data) {
        SuccessCallbackHelper.successGetRoutingDetail(this, data);
    }

    @Override
    public void successUpdateOpenStatus() {
        SuccessCallbackHelper.successUpdateOpenStatus(this);
    }

}
