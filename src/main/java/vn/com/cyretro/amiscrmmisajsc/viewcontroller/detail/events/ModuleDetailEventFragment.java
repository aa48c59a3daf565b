/*
 * Shows one event record on the detail screen by adding a HeaderEventDetail to the inherited
 * header frame and filling it when the detail JSON arrives. overWriteHeader creates the header and
 * reads the ParamDetail from the arguments. onSuccessLoadDetailItem then sets the name, a time
 * text chosen by all-day and same-day rules, the place, the map row, and links to a contact and a
 * related record. It finishes by installing click handlers built from the ids and coordinates it
 * just read. An EventBus message re-requests the detail, so most rows have their visibility set
 * explicitly on each pass rather than once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;

public class ModuleDetailEventFragment extends ModuleDetailFragment {
    private HeaderEventDetail headerEventDetail;
    /**
     * Coordinates read by the map row click. They stay 0 until a record with both Lat and Long is
     * bound, and they keep the old values when a later record has neither.
     */
    private double latCheckIn =0d,lngChekIn=0d;
    /**
     * Runs on the main thread through EventBus. isReload is set before getDataDetail, so the
     * inherited load already sees it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event)
    {
        try{
            isReload = true;
            getDataDetail();
        }catch (Exception ex){
        MISACommon.handleException(ex);
        }
    }
    /**
     * setOnClickListener replaces any earlier listener, so calling this on every load keeps the
     * handlers on the latest ids and layout names. Each link opens DetailActivity with a
     * ParamDetail made of the layout name, the id and 0.
     */
    private void clickEventHeader(int contactId,String contactLayout,int relatedId,String relatedLayout){
        try {
            headerEventDetail.rlRelated.setOnClickListener(v -> {
                MISACommon.disableView(v);
                ParamDetail paramDetail = new ParamDetail(relatedLayout, relatedId, 0);
                DetailActivity.newInstance(getActivity(), paramDetail);
            });
            headerEventDetail.rlLayoutContact.setOnClickListener(v -> {
                MISACommon.disableView(v);
                ParamDetail paramDetail = new ParamDetail(contactLayout, contactId, 0);
                DetailActivity.newInstance(getActivity(), paramDetail);
            });
            headerEventDetail.rlMap.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The fields are read at click time, so this uses whatever coordinates the most
                // recent load stored.
                LocationUtils.getLocationByGeo(getActivity(), latCheckIn, lngChekIn);
            });
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        lnShortInfo.setVisibility(View.GONE);
    }

    public static ModuleDetailEventFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        ModuleDetailEventFragment fragment = new ModuleDetailEventFragment();
        fragment.setArguments(args);
        // The key must match the one read in getBundle. It is put after setArguments, yet it still
        // arrives, because the fragment holds this same Bundle object.
        args.putSerializable("datakey", paramDetail);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mParamDetail keeps whatever value it had.
            this.mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        super.onSuccessLoadDetailItem(jsonObject);
        try {
            //bind event
            String name = StringUtils.getStringValue(jsonObject, EFieldName.EventName.name());
            headerEventDetail.tvName.setText(name);
            boolean isDate = (StringUtils.getBooleanValue(jsonObject, EFieldName.IsDate.name()));
            String eventStart = StringUtils.getStringValue(jsonObject, EFieldName.EventStart.name());
            String eventEnd = StringUtils.getStringValue(jsonObject, EFieldName.EventEnd.name());
            // This block runs only when both strings pass checkNullOrEmptyString. Otherwise
            // tvTimeStart and tvTimeEnd keep their text from any earlier load.
            if (StringUtils.checkNullOrEmptyString(eventStart) && StringUtils.checkNullOrEmptyString(eventEnd)) {
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Both dates are cut to dd/MM/yyyy before parsing, so the time of day is dropped and
            // equals compares calendar days only. A ParseException here skips the rest of the
            // method, including the place, map, links and click handlers.
            Date dateStart = sdf.parse(DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "dd/MM/yyyy"));
            Date dateEnd = sdf.parse(DateTimeUtils.convertServerDateTimeToOtherFormat(eventEnd, "dd/MM/yyyy"));

            if (isDate) {//Cả ngày
                if (dateStart.equals(dateEnd)) {//cùng ngày
                    String tv_all_day = DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "EEEE, dd/MM/yyyy");
                    headerEventDetail.tvTimeStart.setText(getString(R.string.tv_allday_detail_event, tv_all_day));
                } else {//khác ngày
                    String tv_from_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "EEEE, dd/MM/yyyy");
                    String tv_to_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventEnd, "EEEE, dd/MM/yyyy");
                    headerEventDetail.tvTimeStart.setText(getString(R.string.tv_allday_different_date_detail, tv_from_date, tv_to_date));
                }
                // All-day events show everything in tvTimeStart. The other branch sets tvTimeEnd
                // back to VISIBLE on later reloads.
                headerEventDetail.tvTimeEnd.setVisibility(View.GONE);
            } else {//không phải cả ngày
                headerEventDetail.tvTimeEnd.setVisibility(View.VISIBLE);
                // Example: 08:00 to 17:30 on one day gives equal dates, so tvTimeStart shows the
                // two times and tvTimeEnd shows the weekday and date. If the end falls on the next
                // day, each line shows a full time and date instead.
                if (dateStart.equals(dateEnd)) {//cùng ngày
                    String tv_from_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "HH:mm");
                    String tv_to_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventEnd, "HH:mm");
                    headerEventDetail.tvTimeStart.setText(getString(R.string.tv_from_to_date_detail_event, tv_from_date, tv_to_date));

                    String tv_eventEnd = DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "EEEE, dd/MM/yyyy");
                    headerEventDetail.tvTimeEnd.setText(tv_eventEnd);
                } else {//khác ngày
                    String tv_from_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventStart, "HH:mm dd/MM/yyyy");
                    String tv_to_date = DateTimeUtils.convertServerDateTimeToOtherFormat(eventEnd, "HH:mm dd/MM/yyyy");
                    headerEventDetail.tvTimeStart.setText(getString(R.string.tv_from_date_detail_event, tv_from_date));
                    headerEventDetail.tvTimeEnd.setText(getString(R.string.tv_to_date_detail_event, tv_to_date));
                }
            }
            }

            String place = StringUtils.getStringValue(jsonObject, EFieldName.Place.name());
            headerEventDetail.tvAddress.setText(place);
            //bind map
            Double Lat = StringUtils.getDoubleValue(jsonObject, EFieldName.Lat.name());
            Double Long  = StringUtils.getDoubleValue(jsonObject, EFieldName.Long.name());
            // The map row needs both coordinates; if either one is missing, the row is hidden.
            if (Lat != null && Long != null) {//show map
                latCheckIn = Lat;
                lngChekIn = Long;
                headerEventDetail.rlMap.setVisibility(View.VISIBLE);
                String eventCheckIn = StringUtils.getStringValue(jsonObject, EFieldName.EventCheckinTime.name());
                headerEventDetail.tvTimeCheckIn.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(eventCheckIn, "HH:mm"));
            } else {//hide map
                headerEventDetail.rlMap.setVisibility(View.GONE);
            }
            //check null
            headerEventDetail.tvAddress.setVisibility(StringUtils.checkNullOrEmptyString(place) ? View.VISIBLE : View.GONE);
            headerEventDetail.tvTimeStart.setVisibility(StringUtils.checkNullOrEmptyString(eventStart) ? View.VISIBLE : View.GONE);
            if (!StringUtils.checkNullOrEmptyString(eventEnd)) {
                headerEventDetail.tvTimeEnd.setVisibility(View.GONE);
            }
            headerEventDetail.tvName.setVisibility(StringUtils.checkNullOrEmptyString(name) ? View.VISIBLE : View.GONE);
            //setText
            String typeContact = StringUtils.getStringValue(jsonObject, EFieldName.ContactIDLayout.name());
            String codeContact = StringUtils.getStringValue(jsonObject, EFieldName.ContactIDText.name());
            int idContact = StringUtils.getIntValue(jsonObject, EFieldName.ContactID.name());

            // The link is shown only with a nonzero id and a layout name that passes the check.
            // EModule.valueOf throws IllegalArgumentException for a name with no matching
            // constant, and the ParseException catch below does not handle it.
            if (idContact != 0 && StringUtils.checkNullOrEmptyString(typeContact)) {
                headerEventDetail.tvContactTitle.setText(EModule.valueOf(typeContact).getNameDisplayModule());
                headerEventDetail.tvContactName.setText(codeContact);
                headerEventDetail.rlLayoutContact.setVisibility(View.VISIBLE);
            } else {
                headerEventDetail.rlLayoutContact.setVisibility(View.GONE);
            }

            String typeRelated = StringUtils.getStringValue(jsonObject, EFieldName.RelatedToIDLayout.name());
            String codeRelated = StringUtils.getStringValue(jsonObject, EFieldName.RelatedToIDText.name());
            int idRelated = StringUtils.getIntValue(jsonObject, EFieldName.RelatedToID.name());
            if (idRelated != 0 && StringUtils.checkNullOrEmptyString(typeRelated)) {
                headerEventDetail.tvRelatedTitle.setText(EModule.valueOf(typeRelated).getNameDisplayModule());
                headerEventDetail.tvRelatedName.setText(codeRelated);
                headerEventDetail.rlRelated.setVisibility(View.VISIBLE);
            } else {
                headerEventDetail.rlRelated.setVisibility(View.GONE);
            }
            //click header
            clickEventHeader(idContact,typeContact,idRelated,typeRelated);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void overWriteHeader() {
        // The header goes into the inherited frameHeader, and mParamDetail is read from the
        // arguments in the same call.
        headerEventDetail = new HeaderEventDetail(getContext());
        frameHeader.addView(headerEventDetail);
        getBundle();
    }
}
