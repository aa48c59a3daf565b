/*
 * Bottom sheet listing the routing entries that share one map marker, titled with the selected
 * entry's address, with a button that opens directions to its coordinates. Callers set the entries
 * and the selected entry before the sheet is shown, since onCreateView reads them once to fill a
 * RoutingListAdapter and the title. Row taps go to itemListener, which opens DetailActivity for
 * the tapped RoutingEntity under the Routing module and leaves the sheet open.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingListAdapter;

public class BottomSheetSameMarkerRouting extends BottomSheetDialogFragment {
    @BindView(R.id.bbt_title_sector)
    BaseBodyTextView bbtTitle;
    @BindView(R.id.btn_direction)

    ImageView btnDirection;
    @BindView(R.id.rcv_same_maker)
    RecyclerView rcvSameMaker;
    private View view;
    private RoutingListAdapter recordSameMarkerAdapter;
    private List<RoutingEntity> recordSameMaker;
    BaseFragment.FragmentNavigation fragmentNavigation;
    private ParamSettingObject mParamSettingObject;
    private RoutingEntity itemMarkerSelected;
    private String mTypeModule;

    /**
     * Errors from opening the detail screen go to MISACommon.handleException, so a failed tap
     * keeps the sheet open and does not crash.
     */
    private RoutingListAdapter.Listener itemListener = new RoutingListAdapter.Listener() {
        @Override
        public void onClick(RoutingEntity itemRouting) {
            try {
                ParamDetail paramDetail = new ParamDetail(EModule.Routing.name(), itemRouting);
                DetailActivity.newInstance(getActivity(), paramDetail);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * The entries reach the adapter through setData, not the constructor. An exception here is
     * printed and swallowed, leaving the list without an adapter.
     */
    private void createAdapterLeadsSameMarker() {
        try {
            recordSameMarkerAdapter = new RoutingListAdapter(getActivity(), itemListener);
            recordSameMarkerAdapter.setData(recordSameMaker);
            final LinearLayoutManager vehicleManager = new LinearLayoutManager(getActivity());
            vehicleManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvSameMaker.setLayoutManager(vehicleManager);
            rcvSameMaker.setHasFixedSize(true);
            rcvSameMaker.setAdapter(recordSameMarkerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the RoutingEntity's latitude and longitude. If no selected entry was set, nothing is
     * opened.
     */
    @OnClick(R.id.btn_direction)
    public void eventClick(View view) {
        MISACommon.disableView(view);
        if (itemMarkerSelected != null) {
            LocationUtils.getLocationByGeo(getActivity(),
                    itemMarkerSelected.getLatitude(), itemMarkerSelected.getLongitude());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call. Later calls return the cached
        // view, so entries set after that first call never reach the adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_same_marker_fragment, container, false);
            ButterKnife.bind(this, view);
            createAdapterLeadsSameMarker();
            if (itemMarkerSelected != null)
                bbtTitle.setText(itemMarkerSelected.getAddress());
        }
        return view;
    }

    public void setFragmentNavigation(BaseFragment.FragmentNavigation fragmentNavigation) {
        this.fragmentNavigation = fragmentNavigation;
    }

    public void setItemMarkerSelected(RoutingEntity itemMarkerSelected) {
        this.itemMarkerSelected = itemMarkerSelected;
    }

    public void setRecordSameMaker(List<RoutingEntity> recordSameMaker) {
        this.recordSameMaker = recordSameMaker;
    }


    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
