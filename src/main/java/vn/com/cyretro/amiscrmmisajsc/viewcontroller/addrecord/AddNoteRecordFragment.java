/*
 * Shows one text value for reading or editing and hands the edited text back to the caller through
 * SetNoteCallBack. newInstance records the note and a status, and initView restores them. Status 1
 * edits the value of columnItem; any other status shows the note read-only. For fields whose name
 * contains the Address name, a map button geocodes the typed text off the main thread and opens
 * ModuleDetailMapFragment, whose chosen address refills the text and sets useMap. setCallBack,
 * setColumnItem and setModule have to be called before the view is created, because initView and
 * the click handlers read them directly.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import unnamed.ModuleDetailMapHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailMapFragment;

public class AddNoteRecordFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.rlDone)
    RelativeLayout rlDoneBottom;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;

    /**
     * sStatus and sText are static. newInstance also stores them in the arguments bundle, and
     * initView restores them from there, so each instance shows its own values.
     */
    private static int sStatus;
    /**
     * Becomes true only when an address is picked on the map; the bottom done bar passes it
     * through callBackAddress.
     */
    private boolean useMap;
    /**
     * Filled by the latest geocoding result and used only to centre the map that opens next.
     */
    private double lng, lat;
    private ColumnItem columnItem;
    private static String sText = "";

    private SetNoteCallBack callBack;
    private String module;

    /**
     * Listener for the bottom done bar. It sends the trimmed text and then pops this fragment, and
     * it still pops when no callback is set.
     */
    private View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (callBack != null) {
                    // An address field is recognised by its field name containing the Address
                    // name, the same test initView uses to show the map button.
                    if (columnItem != null && columnItem.getFieldName().contains(EFieldName.Address.name())) {
                        callBack.callBackAddress(edtNote.getText().toString().trim(), useMap);
                    } else {
                        callBack.callBackNote(edtNote.getText().toString().trim());
                    }
                }
                fragmentNavigation.popFragment();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    public interface SetNoteCallBack {
        void callBackNote(String note);

        /**
         * Called instead of callBackNote for address fields. By default the address is taken as a
         * plain note.
         */
        default void callBackAddress(String note, boolean isMap) {
            callBackNote(note);
        }
    }

    /**
     * set callback
     **/
    public void setCallBack(SetNoteCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * set columnItem
     **/
    public void setColumnItem(ColumnItem columnItem) {
        this.columnItem = columnItem;
    }

    /**
     * set module
     **/
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Listener for the map button. The keyboard is hidden before geocoding starts, so it is not
     * left over the map fragment that opens afterwards.
     */
    private View.OnClickListener mapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                ContextCommon.hideKeyBoard(getActivity());
                getLocationOffAddress();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Geocodes the current text and opens a map for confirming or picking the address.
     */
    private void getLocationOffAddress() {
        try {
            // Reset first so a failed lookup leaves 0,0 instead of the previous result.
            lat = 0;
            lng = 0;
            // The geocoding lookup runs on the io scheduler and the result is handled on the main
            // thread, where the views and the fragment transaction can be touched. The
            // subscription is kept in mCompositeDisposable, so onDestroyView can drop it.
            mCompositeDisposable.add(observableGetLocationByAddress(requireContext(), edtNote.getText().toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(latLng -> {
                        // When the geocoder finds nothing, the Single emits LatLng(0, 0), so the
                        // map still opens, centred at 0,0.
                        lat = latLng.latitude;
                        lng = latLng.longitude;
                        ArrayList<AddressMapDataEntity> listAddress = new ArrayList<>();
                        listAddress.add(new AddressMapDataEntity(EFieldName.Address.name(), "", edtNote.getText().toString().trim(), new LatLng(lat, lng)));
                        ParamDetail paramDetail = new ParamDetail();
                        // With no module set (null or ""), the map screen is opened as a Lead
                        // module.
                        paramDetail.setTypeModule(MISACommon.isNullOrEmpty(module) ? EModule.Lead.name() : module);
                        ModuleDetailMapFragment moduleDetailMapFragment = ModuleDetailMapFragment.newInstance(listAddress, paramDetail);
                        moduleDetailMapFragment.setFromAddAddress(true);
                        moduleDetailMapFragment.setListener(new ModuleDetailMapFragment.Listener() {
                            @Override
                            public void onAddAddress(String address) {
                               // Writing the picked address into the text box and setting useMap
                               // is what makes the next bottom done tap report a map-chosen
                               // address.
                               edtNote.setText(address);
                               useMap = true;
                            }

                            @Override
                            public void onExitUpdateAddress() {
                                ModuleDetailMapHelper.onExitUpdateAddress(this);
                            }
                        });
                        ((AddActivity) getActivity()).addFragment(moduleDetailMapFragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                    }, throwable -> {
                        // The geocoding error is already reported in observableGetLocationByAddress.
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Only the map button and the bottom done bar are wired here; the other clicks come through
     * onViewClicked.
     */
    private void initListener() {
        try {
            rlDoneBottom.setOnClickListener(doneListener);
            rlMap.setOnClickListener(mapListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_note_record;
    }

    /**
     * note and status go into static fields and into the arguments bundle.
     */
    public static AddNoteRecordFragment newInstance(String note, int status) {
        // These argument keys are the ones initView checks, and "status" has to be present for the
        // restore to happen.
        Bundle bundle = new Bundle();
        bundle.putString("note", note);
        bundle.putInt("status", status);
        AddNoteRecordFragment addNoteRecordFragment = new AddNoteRecordFragment();
        addNoteRecordFragment.setArguments(bundle);
        // The static copies are overwritten by every newInstance call, so they hold the latest
        // call's values until an instance restores its own from its arguments.
        sText = note;
        sStatus = status;
        return addNoteRecordFragment;
    }

    @Override
    public void initView(View v) {
        try {
            Bundle args = getArguments();
            // Arguments without "status" leave the static values as they are, so the view then
            // shows whatever the last newInstance stored.
            if (args != null && args.containsKey("status")) {
                sStatus = args.getInt("status");
                sText = args.getString("note");
            }
            // Status 1 is the editing mode and requires columnItem, since this branch reads its
            // display text and value. Any other status, for example 0, shows sText read-only under
            // the description title.
            if (sStatus == 1) {
                edtNote.setEnabled(true);
                tvTitle.setText(columnItem.getDisplayText());
                // The value is shown through toString and trimmed; a null value gives an empty
                // box.
                edtNote.setText((columnItem.getValueShow() != null) ? columnItem.getValueShow().toString().trim() : "");
                // The hint puts the field's display text, in lower case, into the enter_data
                // string resource.
                edtNote.setHint(getString(R.string.enter_data, columnItem.getDisplayText().toLowerCase()));
                edtNote.requestFocus();
                // The cursor is placed at the end of the existing text.
                edtNote.setSelection(edtNote.getText().length());
                // The keyboard is requested 150 ms later on this thread's looper, after the focus
                // and the cursor have been set.
                new Handler().postDelayed(() -> {
                    KeyboardUtils.showKeyBoard(getContext(), edtNote);
                }, 150);
                rlDone.setVisibility(View.VISIBLE);
            } else {
                edtNote.setText(sText);
                edtNote.setEnabled(false);
                rlDone.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.tv_description));
            }
            // This block runs after the status branch; for address fields its rlDone visibility
            // overrides the one set above. Address fields use the bottom done bar and the map
            // button instead of the toolbar done button.
            if (columnItem != null && columnItem.getFieldName().contains(EFieldName.Address.name())) {
                rlMap.setVisibility(View.VISIBLE);
                rlDoneBottom.setVisibility(View.VISIBLE);
                rlDone.setVisibility(View.GONE);
            } else {
                rlMap.setVisibility(View.GONE);
                rlDoneBottom.setVisibility(View.GONE);
                // Outside the address case, the toolbar done button again follows the status,
                // visible only for status 1.
                rlDone.setVisibility(sStatus == 1 ? View.VISIBLE : View.GONE);
            }
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        // Clearing, rather than disposing, cancels a pending geocode whose callback would touch
        // views that are gone and keeps the composite usable if the view is created again.
        super.onDestroyView();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The toolbar done button always sends callBackNote, never callBackAddress; initView hides it
     * for address fields. A click on ln_background matches no case and does nothing beyond
     * disableView.
     */
    @OnClick({R.id.layout_back, R.id.rl_done,R.id.ln_background})
    public void onViewClicked(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.layout_back:
                // Back pops without calling the callback, so the edit is discarded.
                fragmentNavigation.popFragment();
                break;
            case R.id.rl_done:
                if (callBack != null) {
                    callBack.callBackNote(edtNote.getText().toString().trim());
                }
                fragmentNavigation.popFragment();
                break;
        }
    }

    /**
     * Geocoding runs only when the Single is subscribed, on the subscriber's scheduler. A null
     * lookup becomes LatLng(0, 0), and an exception is sent as an error first and then reported.
     */
    private Single<LatLng> observableGetLocationByAddress(Context mContext, String address) {
        return Single.create(emitter -> {
            try {
                LatLng result = LocationUtils.newInstance().getLocationFromAddress(mContext, address);
                emitter.onSuccess(result == null ? new LatLng(0, 0) : result);
            } catch (Exception ex) {
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }
}
