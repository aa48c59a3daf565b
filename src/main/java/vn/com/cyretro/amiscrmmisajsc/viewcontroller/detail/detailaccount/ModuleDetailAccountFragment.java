/*
 * Account variant of the shared detail screen. It is created with a ParamDetail stored in its
 * arguments and reads it back when attached. It fills the inherited header text views from the
 * account JSON passed to onSuccessLoadDetailItem or, on a reload, from the inherited hashMapHeader
 * in initData. A CallBackDataAddEvent on the main thread marks the screen for reload and requests
 * the detail again. Tapping the phone line opens the call bottom sheet, which posts a
 * SaveCallAutoEvent when the call ends.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount;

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

public class ModuleDetailAccountFragment extends ModuleDetailFragment {
    /**
     * Last detail object received in onSuccessLoadDetailItem.
     */
    private JsonObject hashMapDetail;

    @Override
    public void overWriteHeader() {
    }


    /**
     * Restores mParamDetail from the key newInstance writes. When there are no arguments, the
     * current value is kept.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    /**
     * The key must match getBundle. getBundle runs in onAttach, which comes before the fragment's
     * later lifecycle callbacks.
     */
    public static ModuleDetailAccountFragment newInstance(ParamDetail mParamDetail) {
        Bundle args = new Bundle();
        args.putSerializable("datakey", mParamDetail);
        ModuleDetailAccountFragment fragment = new ModuleDetailAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        try {
            isReload = true;
            getDataDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    @OnClick({R.id.tv_header_detail_four})
    public void clickTextView(View view) {
        try {
            MISACommon.disableView(view);
            if (view.getId() == R.id.tv_header_detail_four) {
                // The opt-out flag and the item built below are both handed to the bottom sheet
                // along with the displayed number.
                boolean isPhoneOptOut = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
                // gọi điện
                ItemCommonObject itemCommonObject = new ItemCommonObject();
                itemCommonObject.setDataObject(valueItem);
                itemCommonObject.setDataCommon();
                // Permission is copied only when the key exists and is not JSON null, because
                // getAsInt fails on a JsonNull.
                if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                    itemCommonObject.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                }
                // The number comes from the header text, already formatted by mapDataInHeader, not
                // from valueItem.
                ContextCommon.openBottomSheetMobile(getActivity(), tvHeaderDetailFour.getText().toString(), isPhoneOptOut, new ContextCommon.MyPhoneCallListener.CallListioner() {
                    @Override
                    public void endCall(int isConnect) {
                        // Forwards isConnect from the call listener. The module type fills two
                        // positions of the event constructor.
                        EventBus.getDefault().post(new SaveCallAutoEvent(isConnect, mParamDetail.getTypeModule(), itemCommonObject, getActivity(), mParamDetail.getTypeModule()));
                    }

                    @Override
                    public void startCall() {
                        // Passes the anonymous listener itself, not the fragment.
                        CallHelper.startCall(this);
                    }
                },mParamDetail.getTypeModule() , itemCommonObject);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // map data header
    private void mapDataInHeader(JsonObject hashMapDetail) {
        try {
            if (hashMapDetail != null) {
                // The account name always goes on the first line, and the third line is always
                // hidden for accounts.
                tvHeaderDetailOne.setText(StringUtils.getStringValue(hashMapDetail,EFieldName.AccountName.name()));
                tvHeaderDetailThree.setVisibility(View.GONE);
                tvHeaderDetailFour.setTextColor(ThemeColorEvent.changeThemeResource(getContext() , colorCache));
                // The phone shown comes from the parent's showPhoneInHeader and is then
                // reformatted before display.
                String mobile = showPhoneInHeader();
                mobile = ContextCommon.formatPhoneNumber(mobile);

                tvHeaderDetailFour.setText(mobile);
                // The line is visible only when the check returns true for the formatted number.
                // The tax code line below follows the same rule.
                if (StringUtils.checkNullOrEmptyString(mobile)) {
                    tvHeaderDetailFour.setVisibility(View.VISIBLE);
                } else {
                    tvHeaderDetailFour.setVisibility(View.GONE);
                }
                String taxCode = StringUtils.getStringValue(hashMapDetail,EFieldName.TaxCode.name());
                tvHeaderDetailTwo.setText(taxCode);
                if(StringUtils.checkNullOrEmptyString(taxCode)){
                    tvHeaderDetailTwo.setVisibility(View.VISIBLE);
                }else {
                    tvHeaderDetailTwo.setVisibility(View.GONE);
                }

            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    @Override
    public void initData() {
        super.initData();
        if (isReload) {
            if (hashMapHeader != null) {
                mapDataInHeader(hashMapHeader);
            }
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
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject hashMapDetail) {
        // The parent's handling runs first; then the same JSON is kept and mapped into the header.
        super.onSuccessLoadDetailItem(hashMapDetail);
        this.hashMapDetail = hashMapDetail;
        mapDataInHeader(hashMapDetail);
    }

}
