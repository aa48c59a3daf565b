/*
 * Bottom sheet listing the records that share one map marker, titled with the marker's address,
 * with a button that opens directions to it. The caller sets the records, the selected marker
 * item, the module type and the setting object through setters before the sheet is shown, because
 * onCreateView reads them once to build the RecordMapAdapter and the title. A tap on a row arrives
 * through the ItemCLickLeadMap callback, which dismisses the sheet and opens DetailActivity for
 * that record's id.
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
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;

public class BottomSheetSameMarker extends BottomSheetDialogFragment implements ItemCLickLeadMap {
    @BindView(R.id.bbt_title_sector)
    BaseBodyTextView bbtTitle;
    @BindView(R.id.btn_direction)

    ImageView btnDirection;
    @BindView(R.id.rcv_same_maker)
    RecyclerView rcvSameMaker;
    private View view;
    private RecordMapAdapter recordSameMarkerAdapter;
    /**
     * The same list goes to the adapter and is indexed by onClickRecordMap, so positions reported
     * by the adapter are used as indices into it.
     */
    private List<ItemCommonObject> recordSameMaker;
    BaseFragment.FragmentNavigation fragmentNavigation;
    private ParamSettingObject mParamSettingObject;
    private ItemCommonObject itemMarkerSelected;
    private String mTypeModule;

    /**
     * Any exception while building the adapter is printed and swallowed, which leaves the
     * RecyclerView without an adapter while the sheet still shows.
     */
    private void createAdapterLeadsSameMarker() {
        try {
            recordSameMarkerAdapter = new RecordMapAdapter(mParamSettingObject, recordSameMaker, getActivity(), true, mTypeModule);
            recordSameMarkerAdapter.setItemClickListener(this);
            final LinearLayoutManager vehicleManager = new LinearLayoutManager(getActivity());
            vehicleManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvSameMaker.setLayoutManager(vehicleManager);
            // setHasFixedSize(true) lets RecyclerView skip relaying out itself when the adapter's
            // contents change.
            rcvSameMaker.setHasFixedSize(true);
            rcvSameMaker.setAdapter(recordSameMarkerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens directions through LocationUtils using the selected marker's lat and lon. If no marker
     * was set, only MISACommon.disableView runs.
     */
    @OnClick(R.id.btn_direction)
    public void eventClick(View view) {
        MISACommon.disableView(view);
        if (itemMarkerSelected != null) {
            LocationUtils.getLocationByGeo(getActivity(),
                    itemMarkerSelected.getLat(), itemMarkerSelected.getLon());
        }
    }

    /**
     * isParent is ignored. position must be a valid index into recordSameMaker, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onClickRecordMap(View view, int position, boolean isParent) {
        // Dismissal comes first, so the sheet is gone even if reading the record or opening the
        // detail screen then throws.
        this.dismiss();
        MISACommon.disableView(view);
        ItemCommonObject itemCommonObject = recordSameMaker.get(position);
        ParamDetail paramDetail = new ParamDetail(mTypeModule, itemCommonObject.getiD(), 0);
        DetailActivity.newInstance(getActivity(), paramDetail);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per instance. The title is set only when a marker item exists,
        // and it is read from the item's data object under the field that
        // CommonBusiness.getAddressByModule picks for mTypeModule.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_same_marker_fragment, container, false);
            ButterKnife.bind(this, view);
            createAdapterLeadsSameMarker();
            if (itemMarkerSelected != null)
                bbtTitle.setText(StringUtils.getStringValue(itemMarkerSelected.getDataObject(), CommonBusiness.getAddressByModule(mTypeModule)));
        }
        return view;
    }

    public void setFragmentNavigation(BaseFragment.FragmentNavigation fragmentNavigation) {
        this.fragmentNavigation = fragmentNavigation;
    }

    public void setItemMarkerSelected(ItemCommonObject itemMarkerSelected) {
        this.itemMarkerSelected = itemMarkerSelected;
    }

    public void setRecordSameMaker(List<ItemCommonObject> recordSameMaker) {
        this.recordSameMaker = recordSameMaker;
    }

    public void setmParamSettingObject(ParamSettingObject mParamSettingObject) {
        this.mParamSettingObject = mParamSettingObject;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
