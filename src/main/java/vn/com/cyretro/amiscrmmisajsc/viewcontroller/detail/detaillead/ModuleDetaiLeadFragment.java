/*
 * Shows a lead's detail screen on top of the shared detail fragment. newInstance stores a
 * ParamDetail in the arguments, onAttach reads it back, and initView then builds the presenter
 * with its module type. Each loaded detail JSON fills four header rows (salutation with lead name,
 * company, title, phone), and any row whose text is empty is hidden. Tapping the phone row opens a
 * call bottom sheet, and the end of the call is posted on the EventBus as a SaveCallAutoEvent. A
 * CallBackDataAddEvent sets the reload flag and calls getDataDetail again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detaillead;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import unnamed.CallHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;

public class ModuleDetaiLeadFragment extends ModuleDetailFragment {


    /**
     * Holds the last JSON handed to onSuccessLoadDetailItem.
     */
    private JsonObject hashMapDetail;

    private ModuleDetailPresenter moduleDetailPresenter;

    /**
     * Leaves mParamDetail unchanged when there are no arguments; called from onAttach, so the
     * value is set before initView reads its module type.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    /**
     * Uses the same "datakey" key that getBundle reads, so the two must stay equal.
     */
    public static ModuleDetaiLeadFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        args.putSerializable("datakey", paramDetail);
        ModuleDetaiLeadFragment fragment = new ModuleDetaiLeadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread; isReload is set before getDataDetail is called, and any
     * exception goes to MISACommon.handleException instead of escaping the subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        try {
            isReload = true;
            getDataDetail();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void mapDataHeader(JsonObject hashMapHeader) {
        try {
            // displayName is kept in a field because fullName is derived from it at the end of
            // this method.
            displayName = StringUtils.getStringValue(hashMapHeader, EFieldName.LeadName.name());
            // Example: SalutationIDText "Mr." and LeadName "An" give "Mr. An"; with an empty
            // salutation the text " An" is trimmed to "An".
            StringBuilder builder = new StringBuilder(StringUtils.getStringValue(hashMapHeader, EFieldName.SalutationIDText.name()));
            builder.append(" ");
            builder.append(displayName);
            tvHeaderDetailOne.setText(builder.toString().trim());
            tvHeaderDetailTwo.setText(StringUtils.getStringValue(hashMapHeader, EFieldName.CompanyName.name()));
            tvHeaderDetailThree.setText(StringUtils.getStringValue(hashMapHeader, EFieldName.TitleIDText.name()));
            tvHeaderDetailFour.setText(showPhoneInHeader());
            tvHeaderDetailFour.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            // Visibility is set both ways, so a row hidden by an earlier load becomes visible
            // again once its value is filled.
            if (tvHeaderDetailTwo.getText().toString().equals("")) {
                tvHeaderDetailTwo.setVisibility(View.GONE);
            } else tvHeaderDetailTwo.setVisibility(View.VISIBLE);

            if (tvHeaderDetailFour.getText().toString().equals("")) {
                tvHeaderDetailFour.setVisibility(View.GONE);
            } else tvHeaderDetailFour.setVisibility(View.VISIBLE);

            if (tvHeaderDetailThree.getText().toString().equals("")) {
                tvHeaderDetailThree.setVisibility(View.GONE);
            } else tvHeaderDetailThree.setVisibility(View.VISIBLE);

            setStatusAvatar(hashMapHeader);
            // Runs after the header texts are set and uses the displayName read above.
            fullName = ContextCommon.getDisplayContact(displayName, getContext());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.tv_header_detail_four)
    public void clickTextView(View view) {
        MISACommon.disableView(view);
        // The binding class wires only this id to the method, so this check holds for every bound
        // tap.
        if (view.getId() == R.id.tv_header_detail_four) {
            // The PhoneOptOut flag is passed to the bottom sheet as isPermission.
            boolean isPermission = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
            ItemCommonObject item = new ItemCommonObject();
            item.setDataObject(valueItem);
            item.setDataCommon();
            // Permission is read only when present and not JSON null, because getAsInt on a
            // JsonNull throws.
            if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                item.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
            }
            ContextCommon.openBottomSheetMobile(getActivity(), tvHeaderDetailFour.getText().toString(),
                    isPermission, new ContextCommon.MyPhoneCallListener.CallListioner() {
                        @Override
                        public void startCall() {
                            CallHelper.startCall(this);
                        }

                        @Override
                        public void endCall(int resultCode) {
                            // Called when the call ends; the result code, module type and the item
                            // built above are bundled into the event.
                            EventBus.getDefault().post(new SaveCallAutoEvent(resultCode, mParamDetail.getTypeModule(), item, getActivity(), mParamDetail.getTypeModule()));
                        }
                    }, mParamDetail.getTypeModule(), item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getBundle();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
    }

    @Override
    public void initData() {
        super.initData();
        // On a reload the header is rebuilt from the base class's hashMapHeader, not from the
        // hashMapDetail field of this class.
        if (isReload) {
            if (hashMapHeader != null) {
                mapDataHeader(hashMapHeader);
            }
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject hashMapDetail) {
        // The base class handles the item first, then the JSON is cached and the header is mapped
        // from it.
        super.onSuccessLoadDetailItem(hashMapDetail);
        this.hashMapDetail = hashMapDetail;
        mapDataHeader(hashMapDetail);
    }

    /**
     * Left empty, so the header is set only by mapDataHeader.
     */
    @Override
    public void overWriteHeader() {

    }
}
