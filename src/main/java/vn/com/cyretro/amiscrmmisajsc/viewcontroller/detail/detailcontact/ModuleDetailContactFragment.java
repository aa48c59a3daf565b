/*
 * Contact detail screen built on ModuleDetailFragment. newInstance stores a ParamDetail under
 * "datakey", onAttach reads it back into mParamDetail, and overWriteHeader adds a
 * HeaderContactDetail under frameHeader. When onSuccessLoadDetailItem receives the record's JSON,
 * mapDataInHeader fills the name, title and phone lines and sets up an account row that opens the
 * linked account's detail. Tapping the phone line opens a bottom sheet whose listener posts a
 * SaveCallAutoEvent when a call ends. A CallBackDataAddEvent delivered on the main thread sets
 * isReload and loads the detail again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcontact;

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
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;

public class ModuleDetailContactFragment extends ModuleDetailFragment {

    /**
     * Null until overWriteHeader runs. mapDataInHeader dereferences it, and any resulting
     * exception is caught and passed to handleException.
     */
    private HeaderContactDetail headerContact;

    /**
     * lấy bundle
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        // With no arguments, mParamDetail keeps whatever value it already had. The key must match
        // the "datakey" used in newInstance.
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    /**
     * khởi tạo màn xem chi tiết
     *
     * @param contact detail
     */
    public static ModuleDetailContactFragment newInstance(ParamDetail contact) {
        Bundle args = new Bundle();
        // Keeping the parameter in the arguments Bundle lets it be read again after the fragment
        // is recreated.
        args.putSerializable("datakey", contact);
        ModuleDetailContactFragment fragment = new ModuleDetailContactFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so mParamDetail is set before the later lifecycle
        // callbacks use it.
        getBundle();
    }

    @Override
    public void overWriteHeader() {
        headerContact = new HeaderContactDetail(getContext());
        frameHeader.addView(headerContact);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }


    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        try {
            super.onSuccessLoadDetailItem(jsonObject);
            mapDataInHeader(jsonObject);
            setStatusAvatar(jsonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * đổ dữ liệu header
     *
     * @param jsonObject data
     */
    private void mapDataInHeader(JsonObject jsonObject) {
        try {
            displayName = StringUtils.getStringValue(jsonObject, EFieldName.ContactName.name());
            String salu = StringUtils.getStringValue(jsonObject, EFieldName.SalutationIDText.name());
            if (!salu.equals("")) {
                salu = StringUtils.getStringValue(jsonObject, EFieldName.SalutationIDText.name());
            }
            tvHeaderDetailFour.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            // Example: salutation "Mr." and ContactName "An" give "Mr. An". An empty or null
            // salutation gives just "An".
            if (MISACommon.isNullOrEmpty(salu)) {
                tvHeaderDetailOne.setText(new StringBuilder(displayName));
            } else {
                tvHeaderDetailOne.setText(new StringBuilder(salu).append(" ").append(displayName));
            }
            // The phone line's text comes from showPhoneInHeader. clickTextView later reads this
            // same displayed text as the number to call.
            tvHeaderDetailFour.setText(showPhoneInHeader());
            tvHeaderDetailThree.setText(StringUtils.getStringValue(jsonObject, EFieldName.TitleIDText.name()));
            // The second header line is always hidden on the contact screen.
            tvHeaderDetailTwo.setVisibility(View.GONE);
            // The title and phone lines are each shown only when
            // StringUtils.checkNullOrEmptyString returns true for their current text, and hidden
            // otherwise.
            if (StringUtils.checkNullOrEmptyString(tvHeaderDetailThree.getText().toString())) {
                tvHeaderDetailThree.setVisibility(View.VISIBLE);
            } else {
                tvHeaderDetailThree.setVisibility(View.GONE);

            }
            if (StringUtils.checkNullOrEmptyString(tvHeaderDetailFour.getText().toString())) {
                tvHeaderDetailFour.setVisibility(View.VISIBLE);
            } else {
                tvHeaderDetailFour.setVisibility(View.GONE);

            }
            setStatusAvatar(jsonObject);
            // fullName is derived from displayName through ContextCommon.getDisplayContact.
            fullName = ContextCommon.getDisplayContact(displayName, getContext());
            headerContact.setTvCompany(StringUtils.getStringValue(jsonObject, EFieldName.AccountNameIDText.name()));
            headerContact.setTvContact(getString(R.string.account));
            // The listener keeps a reference to jsonObject and reads AccountNameID only when
            // tapped. It then opens DetailActivity for the Account module with that id.
            headerContact.lnLayoutCustomer.setOnClickListener(view -> {
                MISACommon.disableView(view);
                int accountID = StringUtils.getIntValue(jsonObject, EFieldName.AccountNameID.name());
                ParamDetail paramDetail = new ParamDetail(EModule.Account.name(), accountID);
                DetailActivity.newInstance(getActivity(), paramDetail);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Wired by ModuleDetailContactFragment_ViewBinding, which calls this method from a debounced
     * click listener on tv_header_detail_four.
     */
    @OnClick(R.id.tv_header_detail_four)
    public void clickTextView(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.tv_header_detail_four:
                    // The PhoneOptOut flag from the loaded record is handed to the bottom sheet
                    // along with the number.
                    boolean isOptOut = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
                    ItemCommonObject item = new ItemCommonObject();
                    item.setDataObject(valueItem);
                    item.setDataCommon();
                    // The share permission is copied only when the Permission key exists and is
                    // not JSON null. getAsInt throws if the value is not numeric, and that
                    // exception reaches the outer catch.
                    if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                        item.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                    }
                    ContextCommon.openBottomSheetMobile(getActivity(), tvHeaderDetailFour.getText().toString(), isOptOut, new ContextCommon.MyPhoneCallListener.CallListioner() {
                        @Override
                        public void endCall(int log) {
                            // When a call ends, its log value, the module type (passed twice), the
                            // item built above and the activity are posted as a SaveCallAutoEvent.
                            EventBus.getDefault()
                                    .post(new SaveCallAutoEvent(log, mParamDetail.getTypeModule(), item,
                                            getActivity(), mParamDetail.getTypeModule()));
                        }

                        @Override
                        public void startCall() {
                            // Passes this anonymous listener itself to CallHelper.startCall.
                            CallHelper.startCall(this);
                        }
                    }, mParamDetail.getTypeModule(), item);
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MainThread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent callBackDataAddEvent) {
        try {
            // The flag is set before getDataDetail is called, so it is already true throughout
            // that reload.
            isReload = true;
            getDataDetail();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
