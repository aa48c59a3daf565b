/*
 * Shows a cancellable bottom sheet that lists address entries in a RecyclerView and acts on the
 * one the user taps. The entries come through the constructor; if none were given, the sheet
 * dismisses itself in onCreate. Edit and select pass the entry to the registered Listener and
 * close the sheet. With no listener set, they open the entry's latitude and longitude through
 * LocationUtils instead. The map action opens the location whether or not a listener is set, and
 * all three actions ignore entries without a position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.ModuleDetailMapAddressAdapter;

/**
 * @Description: Dialog Button xem tất cả địa chỉ
 */
public class BottomSheetListMap extends BottomSheetDialogFragment {

    @BindView(R.id.rcvAddress)
    RecyclerView rcvAddress;
    private View view;
    private Listener listener;
    private ModuleDetailMapAddressAdapter addressAdapter;
    /**
     * Handed to the adapter in onCreateView. It stays null for a sheet built with the no-argument
     * constructor.
     */
    private ArrayList<AddressMapDataEntity> listData;

    public BottomSheetListMap(ArrayList<AddressMapDataEntity> listData) {
        this.listData = listData;
    }

    /**
     * Leaves listData null, so onCreate dismisses the sheet.
     */
    public BottomSheetListMap() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        // With no data there is nothing to list, so the sheet closes at once.
        if (listData == null) {
            dismiss();
        }
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation is cached. Binding, the layout manager and a fresh adapter filled from
        // listData are set up on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_list_map, container, false);
        }
        try {
            ButterKnife.bind(this, view);
            rcvAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
            addressAdapter = new ModuleDetailMapAddressAdapter(getActivity(), itemListener);
            addressAdapter.setData(listData);
            rcvAddress.setAdapter(addressAdapter);
        } catch (Exception ex) {
            // Failures while binding or filling the list go to MISACommon.handleException, and the
            // view is still returned.
            MISACommon.handleException(ex);
        }
        return view;
    }

    /**
     * Callbacks for the adapter rows; each one acts only when the entry has a position.
     */
    private ModuleDetailMapAddressAdapter.ItemListener itemListener = new ModuleDetailMapAddressAdapter.ItemListener() {
        @Override
        public void onClickEdit(AddressMapDataEntity addressDataEntity) {
            try {
                if (addressDataEntity.getPosition() != null) {
                    if (listener != null) {
                        listener.onClick(addressDataEntity);
                        // The sheet closes only after the listener has received the entry.
                        dismiss();
                    } else {
                        // With no listener, the coordinates open through LocationUtils and the
                        // sheet stays open.
                        LocationUtils.getLocationByGeo(getActivity(), addressDataEntity.getPosition().latitude, addressDataEntity.getPosition().longitude);
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClickMap(AddressMapDataEntity addressDataEntity) {
            // Unlike the other two callbacks, this one has no try/catch and does not use the
            // listener.
            if (addressDataEntity.getPosition() != null) {
                LocationUtils.getLocationByGeo(getActivity(), addressDataEntity.getPosition().latitude, addressDataEntity.getPosition().longitude);
            }
        }

        @Override
        public void onSelected(AddressMapDataEntity addressDataEntity) {
            try {
                // Handled the same way as onClickEdit: the listener plus dismiss when one is set,
                // otherwise the location opens.
                if (addressDataEntity.getPosition() != null) {
                    if (listener != null) {
                        listener.onClick(addressDataEntity);
                        dismiss();
                    } else {
                        LocationUtils.getLocationByGeo(getActivity(), addressDataEntity.getPosition().latitude, addressDataEntity.getPosition().longitude);
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped entry from onClickEdit or onSelected.
     */
    public interface Listener {

        void onClick(AddressMapDataEntity addressDataEntity);
    }
}
