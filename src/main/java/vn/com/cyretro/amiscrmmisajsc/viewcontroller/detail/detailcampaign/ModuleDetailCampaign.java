/*
 * Campaign variant of the shared detail screen. Its arguments, reload event and load-success flow
 * match the account screen, but it has no click handling. The header shows the title under the
 * field named by the module type, a line built from campaign type and status, and a date range in
 * dd/MM/yyyy. Each of lines two to four ends up visible only when its final text is not an empty
 * string.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcampaign;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;

public class ModuleDetailCampaign  extends ModuleDetailFragment {
    /**
     * Last detail object received in onSuccessLoadDetailItem.
     */
    private JsonObject hashMapDetail;
    @Override
    public void overWriteHeader() {
    }

    /**
     * Reads the same key that newInstance writes. When there are no arguments, mParamDetail is
     * left as it is.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    public static ModuleDetailCampaign newInstance(ParamDetail mParamDetail) {
        Bundle args = new Bundle();
        args.putSerializable("datakey", mParamDetail);
        ModuleDetailCampaign fragment = new ModuleDetailCampaign();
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

    // map data header
    private void mapDataHeader(JsonObject hashMapHeader) {
        try {
            // valueOf throws for a type that matches no EModule constant. The catch below then
            // leaves the header unchanged.
            EModule eModule = EModule.valueOf(mParamDetail.getTypeModule());
            String nameModule = eModule.getModuleName();
            // The title key is the module's name, not a fixed field.
            tvHeaderDetailOne.setText(StringUtils.getStringValue(hashMapHeader, nameModule));
            String name = StringUtils.getStringValue(hashMapHeader,EFieldName.CampaignTypeIDText.name());
            String namestatus = StringUtils.getStringValue(hashMapHeader,EFieldName.StatusIDText.name());
            // There are four cases, depending on whether the check returns true for each value. If
            // both pass, the formatted pair is used; if only one passes, that value is used alone;
            // if neither passes, the text is empty. For example, a type of "Webinar" with no
            // status yields just "Webinar".
            if(StringUtils.checkNullOrEmptyString(name) && StringUtils.checkNullOrEmptyString(namestatus)){
                name = getString(R.string.create_by_user_attachment,name , namestatus);
            }else if( StringUtils.checkNullOrEmptyString(name) && !StringUtils.checkNullOrEmptyString(namestatus)){
                name = name;
            }else if(!StringUtils.checkNullOrEmptyString(name) && StringUtils.checkNullOrEmptyString(namestatus)){
                name = namestatus;
            }else{
                name = "";
            }

            tvHeaderDetailTwo.setText(name);
            // Both dates go through the same conversion, and the text is chosen in the same four
            // ways. A start date with no end date, for example, uses the from-date string with
            // startDate only.
            String startDate = DateTimeUtils.convertServerDateTimeToOtherFormat(StringUtils.getStringValue(hashMapHeader, EFieldName.StartDate.name()), "dd/MM/yyyy");
            String enDate = DateTimeUtils.convertServerDateTimeToOtherFormat(StringUtils.getStringValue(hashMapHeader, EFieldName.EndDate.name()), "dd/MM/yyyy");
            if (StringUtils.checkNullOrEmptyString(startDate) && StringUtils.checkNullOrEmptyString(enDate)) {
                tvHeaderDetailThree.setText(getString(R.string.tv_from_to_date_detail_event, startDate, enDate));
            } else if(StringUtils.checkNullOrEmptyString(startDate) && !StringUtils.checkNullOrEmptyString(enDate)){
                tvHeaderDetailThree.setText(getString(R.string.tv_from_date_detail_event, startDate));
            }else if(!StringUtils.checkNullOrEmptyString(startDate) && StringUtils.checkNullOrEmptyString(enDate)){
                tvHeaderDetailThree.setText(getString(R.string.tv_to_date_detail_event, enDate));
            }else {
                tvHeaderDetailThree.setText("");
            }
            // The fourth line's text is never set in this method. The check below shows it again
            // if it still holds text.
            tvHeaderDetailFour.setVisibility(View.GONE);

                // ẩn nếu không có data
                if(tvHeaderDetailTwo.getText().toString().equals("")){
                    tvHeaderDetailTwo.setVisibility(View.GONE);
                }else{
                    tvHeaderDetailTwo.setVisibility(View.VISIBLE);
                }


                if(tvHeaderDetailFour.getText().toString().equals("")){
                    tvHeaderDetailFour.setVisibility(View.GONE);
                }else{
                    tvHeaderDetailFour.setVisibility(View.VISIBLE);
                }


                if(tvHeaderDetailThree.getText().toString().equals("")){
                    tvHeaderDetailThree.setVisibility(View.GONE);
                }else{
                    tvHeaderDetailThree.setVisibility(View.VISIBLE);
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
                mapDataHeader(hashMapHeader);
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
        mapDataHeader(hashMapDetail);
    }
}
