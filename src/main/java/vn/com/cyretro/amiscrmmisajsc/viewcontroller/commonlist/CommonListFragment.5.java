package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.clustering.ClusterManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar.IndicatorSeekBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.IShowBottomBar;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.MarkerObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.RecordMapAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * List screen for the module named by mTypeModule that toggles between the record list and a map
 * of nearby records. It also receives the click and callback events for both views.
 */
@SuppressLint("ValidFragment")
public class CommonListFragment extends BaseFragment implements IModuleDetailContact.View, ICommonListContact.View,
        ItemBaseClickListener, ItemClickInterface, ItemCLickLeadMap, IClickItemCommon,
        BottomSheetFilter.ItemClickBottomSheet, OnMapReadyCallback,
        ClusterManager.OnClusterItemClickListener<MarkerObject>, ClusterManager.OnClusterClickListener<MarkerObject>,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener,
        GpsUtils.GetLocation, ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View,
        ContextCommon.MyPhoneCallListener.CallListioner {

    @BindView(R.id.bv_search_record_map)
    BaseSearchViewType1 bvSearchRecordMap;
    @BindView(R.id.bsv_search_module)
    public BaseSearchViewType1 bsvSearchModule;
    @BindView(R.id.bsv_search_map)
    BaseSearchViewType1 bsvSearchLocationMap;
    @BindView(R.id.rlAdd)
    RelativeLayout btnAdd;
    @BindView(R.id.ivMap)
    public ImageView ivMap;
    @BindView(R.id.tv_around_location)
    BaseSubHeaderTextView tvAroundLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.btn_search_record_map)
    RelativeLayout btnSearchRecordMap;
    @BindView(R.id.rv_record_map)
    RecyclerView rvRecordMap;
    @BindView(R.id.rl_search_record_map)
    RelativeLayout rlSearchRecordMap;
    @BindView(R.id.tv_number_record)
    BaseBodyTextView tvNumberRecord;
    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;
    @BindView(R.id.rl_data_common_list)
    RelativeLayout rlDataCommonList;
    @BindView(R.id.rl_info_record_map)
    RelativeLayout rlInfoRecordMap;
    @BindView(R.id.tv_address_record_map)
    TextView tvAddressRecordMap;
    @BindView(R.id.tv_subtitle_record_map)
    TextView tvSubtitleRecordMap;
    @BindView(R.id.tv_title_record_map)
    TextView tvTitleRecordMap;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.icdown)
    ImageView icdown;
    private boolean showMap;
    private boolean showMapFirst = true;

    private RecordMapAdapter recordMapAdapter;
    private List<ItemCommonObject> recordListMap;
    private ParamSettingObject mParamSettingObject;

    private double mylat,lngSelected,latSelected;
    IndicatorSeekBar sbDistance;
    private String moduleTitle;
    private RelativePopupWindow mPopupDistance;

    IShowBottomBar iShowBottomBar;

    private String mTypeModule;


    private CircleOptions circleRadius;

    private GoogleMap mGoogleMap;


    private int colorCache;

    /**
     * Keyed by latitude alone, so records with the same latitude but different longitudes fall
     * under one entry.
     */
    HashMap<Double, ItemCommonObject> hashMapCommon;


    /**
     * su kien click search
     *
     */
    private void searchMapEvent() {
        try {
            bsvSearchLocationMap.getEtSearch().setOnFocusChangeListener((view, b) -> _lambda$searchMapEvent$14(view, b));

            bsvSearchLocationMap.setOnSearchPhy(() -> _lambda$searchMapEvent$15());

            //cancel search in record search
            bvSearchRecordMap.setOnSearchCancelClick(() -> _lambda$searchMapEvent$16());

            //search phy in record search
            bvSearchRecordMap.setOnSearchPhy(() -> _lambda$searchMapEvent$17());

            bvSearchRecordMap.setOnAffterTextChangeQuery((s) -> _lambda$searchMapEvent$18(s));


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void searchModuleEvent() {
        try {
            bsvSearchModule.setOnSearchPhy(() -> _lambda$searchModuleEvent$26());

            bsvSearchModule.setOnSearchCancelClick(() -> _lambda$searchModuleEvent$27());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The radius is in the same unit that CircleOptions.radius takes, so the drawn circle and the
     * computed bounds agree.
     */
    private void setCameraMap(final double lat, final double lng, final double radius, boolean isGetListLeadNew) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            if (mGoogleMap != null) {
                // Clearing removes the previous circle and markers so each call draws exactly one
                // radius circle.
                mGoogleMap.clear();
                //set bán kinh cua google map
                circleRadius = new CircleOptions();
                circleRadius.center(new LatLng(lat, lng));
                circleRadius.radius(radius);
                circleRadius.fillColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                circleRadius.strokeColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                // Width 0 shows only the fill. The stroke colour matches it anyway.
                circleRadius.strokeWidth(0);
                mGoogleMap.addCircle(circleRadius);

                // The bounds span the radius around the centre, so the camera frames the whole
                // circle.
                LatLng southwest = LocationUtils.locationMinMax(false, new LatLng(lat, lng), radius);
                LatLng northeast = LocationUtils.locationMinMax(true, new LatLng(lat, lng), radius);
                LatLngBounds bounds = new LatLngBounds(southwest, northeast);
                showCameraToPosition(bounds, 10);

                if (isGetListLeadNew){
                    // The old results are dropped before filtering so the list holds only records
                    // for the new centre and radius.
                    recordListMap.clear();
                    // The search marker is added only when the selected latitude differs from the
                    // user's own, compared exactly as doubles. Longitude is not compared.
                    if (mylat != latSelected) {
                        // The title is the search text when checkNullOrEmptyString accepts it,
                        // else an empty string.
                        MarkerOptions markerMap = new MarkerOptions().flat(false).title(StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())?bsvSearchLocationMap.getText(): "").position(new LatLng(latSelected, lngSelected));
                        mGoogleMap.addMarker(markerMap);
                    }
                    filterRecordInMap();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setDataRecordInMap() {
        try {
            // Sorting happens before notify, so the adapter always draws the sorted order.
            Collections.sort(recordListMap, (leadObject1, leadObject2) -> _lambda$setDataRecordInMap$35(leadObject1, leadObject2));
            recordMapAdapter.notifyDataSetChanged();
            if (recordListMap.size() == 0) {
                tvNumberRecord.setText(getString(R.string.not_found_lead_mes, moduleTitle.toLowerCase()));
                btnSearchRecordMap.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params = rvRecordMap.getLayoutParams();
                // Above 8 records the layout params are left as they are and the search button
                // appears. At 8 or fewer the list wraps its content and the button hides.
                if (recordListMap.size() > 8) {
                    btnSearchRecordMap.setVisibility(View.VISIBLE);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rvRecordMap.setLayoutParams(params);
                    btnSearchRecordMap.setVisibility(View.GONE);
                }
                if (StringUtils.checkNullOrEmptyString(bsvSearchLocationMap.getText())) {
                    tvAroundLocation.setTextLocal(bsvSearchLocationMap.getText(), tvDistance.getText().toString());
                } else {
                    tvAroundLocation.setText(getString(R.string.round_location, tvDistance.getText().toString()));
                }

                tvNumberRecord.setText(getString(R.string.found_lead_num, recordListMap.size(), moduleTitle));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set layout theo module
     *
     */
    private void setLayoutByModule() {
        // valueOf throws if mTypeModule is null or matches no EModule constant. Nothing here
        // catches it.
        switch (EModule.valueOf(mTypeModule)) {
            // These modules also hide the add button. The other branches leave it as it was.
            case Product:
            case Offer:
            case Campaign:
                btnAdd.setVisibility(View.GONE);
                ivMap.setVisibility(View.GONE);
                break;

            case Lead:
            case Contact:
            case Account:
                ivMap.setVisibility(View.VISIBLE);
                break;

            default:
                ivMap.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * set trang thai
     *
     */
    private void setStageStatus(ImageView imvStageStatus, CircleProgressView cpbValueRecordDetail, int statusOpportunityDetail, int processValueOpportunity) {

        // 1 shows the progress ring. 2 shows a green like icon and 3 a red unlike icon. Any other
        // value leaves both views as they were.
        if (statusOpportunityDetail == 1) {
            imvStageStatus.setVisibility(View.GONE);
            cpbValueRecordDetail.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(getActivity(),  colorCache));
            cpbValueRecordDetail.setOuterColor(ThemeColorEvent.changeThemeResource(getActivity(),  colorCache));

            cpbValueRecordDetail.setOuterSize(1);
            cpbValueRecordDetail.setInnerPadding(0);
            cpbValueRecordDetail.setProgress(processValueOpportunity);
        } else if (statusOpportunityDetail == 2) {
            imvStageStatus.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setVisibility(View.GONE);
            imvStageStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
            imvStageStatus.setColorFilter(getResources().getColor(R.color.color_green));
        } else if (statusOpportunityDetail == 3) {
            imvStageStatus.setVisibility(View.VISIBLE);
            cpbValueRecordDetail.setVisibility(View.GONE);
            imvStageStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_icunlike));
            imvStageStatus.setColorFilter(getResources().getColor(R.color.colorThemeRed));
        }
    }

    /**
     * phần setup panel duoi
     *
     */
    private void setUpSlidder() {
        try {
            slidingUpPanelLayout.setAnchorPoint(0.9f);
            slidingUpPanelLayout.setFadeOnClickListener(view -> _lambda$setUpSlidder$6(view));
            slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    // Only COLLAPSED shows the up arrow, calls showBottomBar(false) and hides the
                    // record search. EXPANDED and every other state show the down arrow.
                    if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                        icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
                    } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                        icdown.setImageResource(R.drawable.ic_icarrowupline_red);
                        // This callback runs outside the surrounding try, so iShowBottomBar must
                        // be set before the panel can first collapse.
                        iShowBottomBar.showBottomBar(false);
                        rlSearchRecordMap.setVisibility(View.GONE);
                    } else {
                        icdown.setImageResource(R.drawable.ic_icarrowdownline_red);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /***
     * cai dat o tim kiem dia diem tren map
     *
     */
    private void settingSearchLocationInMap() {
        try {
            bsvSearchLocationMap.setTextHint(getString(R.string.find_roand_location));
            bsvSearchLocationMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bsvSearchLocationMap.setVisibilityText(View.GONE);

            bsvSearchLocationMap.setColorImageSearch(R.color.secondary);
            bsvSearchLocationMap.setColorHint(R.color.hint);
            bsvSearchLocationMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /***
     * cai dat o tim kiem ban ghi tren map
     *
     */
    private void settingSearchRecordInMap() {
        try {
            bvSearchRecordMap.setCLickShowDeleteButton();
            bvSearchRecordMap.setTextHint(getString(R.string.find_common_mes, EModule.valueOf(mTypeModule).getNameDisplayModule()));
            bvSearchRecordMap.setBackgroundSearch(R.drawable.background_border_search_white);
            bvSearchRecordMap.setVisibilityText(View.VISIBLE);

            bvSearchRecordMap.setColorImageSearch(R.color.secondary);
            bvSearchRecordMap.setTextColorCancel(R.color.secondary);
            bvSearchRecordMap.setColorHint(R.color.hint);
            bvSearchRecordMap.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khi click vao o click record
     * trong tim kiem
     *
     */
    private void showInfoRecordMap(ItemCommonObject itemCommonObject) {
        rlInfoRecordMap.setVisibility(View.VISIBLE);
        String title = StringUtils.getStringValue(itemCommonObject.getDataObject(), CommonBusiness.getNameByModule(mTypeModule));
        tvTitleRecordMap.setText(title);
        tvTitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(title) ? View.VISIBLE : View.GONE);

        // Indices 1 and 2 require at least three display fields. This method has no try block, so
        // a shorter list throws to the caller.
        String fisrstName = StringUtils.getStringValue(itemCommonObject.getDataObject(), mParamSettingObject.getDisplayField().get(1).getFieldName());
        String lastName = StringUtils.getStringValue(itemCommonObject.getDataObject(), mParamSettingObject.getDisplayField().get(2).getFieldName());
        String subTitle;
        // The formatted string is used only when both name parts pass the check. Otherwise the two
        // are joined with a space and trimmed below, so one missing part leaves no stray space.
        if(StringUtils.checkNullOrEmptyString(fisrstName) && StringUtils.checkNullOrEmptyString(lastName)) {
            subTitle = getString(R.string.create_by_user_attachment, fisrstName, lastName);
        }else {
            subTitle = fisrstName + " " + lastName;
        }
        tvSubtitleRecordMap.setText(subTitle.trim());
        tvSubtitleRecordMap.setVisibility(StringUtils.checkNullOrEmptyString(subTitle) ? View.VISIBLE : View.GONE);

        String addressRecord = StringUtils.getStringValue(itemCommonObject.getDataObject(), CommonBusiness.getAddressByModule(mTypeModule));
        // The address row is hidden when the address fails the string check.
        tvAddressRecordMap.setVisibility(!StringUtils.checkNullOrEmptyString(addressRecord) ? View.GONE : View.VISIBLE);
        tvAddressRecordMap.setText(addressRecord);
    }

    /**
     * ban tin cho list ban ghi
     * cung o tren map
     *
     */
    private void showListSameLocation(ItemCommonObject itemCommonObject) {
        try {
            BottomSheetSameMarker bottomSheetSameMarker = new BottomSheetSameMarker();
            // The group is looked up by the clicked item's latitude only. If no entry exists, get
            // returns null and the call throws, which the catch below absorbs, so no sheet is
            // shown.
            bottomSheetSameMarker.setRecordSameMaker(hashMapCommon.get(itemCommonObject.getLat()).getListCommons());
            bottomSheetSameMarker.setItemMarkerSelected(itemCommonObject);
            bottomSheetSameMarker.setmParamSettingObject(mParamSettingObject);
            bottomSheetSameMarker.setFragmentNavigation(fragmentNavigation);
            bottomSheetSameMarker.setmTypeModule(mTypeModule);
            bottomSheetSameMarker.show(getFragmentManager(), bottomSheetSameMarker.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * su kien click
     *
     */
    private void showMapOrListData() {
        try {
            // initMap runs while showMapFirst is true. This method never clears that flag.
            if (showMapFirst) {
                initMap();
            }
            // showMap records which view is visible, and each call flips it. The permission check
            // repeats every time the map is shown.
            if (!showMap) {
                requestLocationPermissionIfNeeded();
                ivMap.setImageResource(R.drawable.ic_list_map);
                rlMap.setVisibility(View.VISIBLE);
                lnHeader.setVisibility(View.GONE);
                rlDataCommonList.setVisibility(View.GONE);
                showMap = true;
                if (recordListMap.size() == 0) {
                    tvNumberRecord.setText(getString(R.string.not_found_lead_mes, moduleTitle.toLowerCase()));
                } else {
                    tvNumberRecord.setText(getString(R.string.found_lead_num, recordListMap.size(), moduleTitle.toLowerCase()));
                }
                // Two analytics events are sent: the module map event and a SCREEN_VIEW. The
                // screen name is the runtime class's simple name plus "_Map", e.g.
                // "CommonListFragment_Map".
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Map.name(), null, false);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName()+"_Map");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            } else {
                ivMap.setImageResource(R.drawable.ic_map_v3);
                rlMap.setVisibility(View.GONE);
                // The group header returns only for modules that use group data.
                if (EModule.valueOf(mTypeModule).isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);
                } else {
                    lnHeader.setVisibility(View.GONE);
                }

                rlDataCommonList.setVisibility(View.VISIBLE);
                showMap = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * popup chon khoang cach
     *
     */
    private void showPopupSeekbar() {
        try {
            View view = getLayoutInflater().inflate(R.layout.layout_control_distance, null);
            // The last argument makes the popup focusable.
            mPopupDistance = new RelativePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupDistance.setAnimationStyle(R.style.pop_up_window_animation);
            mPopupDistance.setOutsideTouchable(true);
            mPopupDistance.setFocusable(true);
            // A non-null background is needed for outside touches to dismiss a PopupWindow on
            // older platform versions. Colour 0 keeps it transparent.
            mPopupDistance.setBackgroundDrawable(new ColorDrawable(0));
            // sbDistance stays null until this popup has been built.
            sbDistance = view.findViewById(R.id.sb_distance);
            mPopupDistance.setOnDismissListener(() -> _lambda$showPopupSeekbar$8());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
    * hien thi bottom sheet lien quan den probability
    *
    */
    private void showProbabilityBottomSheet(final ItemCommonObject filterObject, int indexField,
                                            StageProbability idStage, boolean isReason) {
        try {
            BaseBottomSheet bottomSheet = new BaseBottomSheet();
            bottomSheet.setmType("reason");
            bottomSheet.setReasonWin(isReason);
            bottomSheet.setEnum(null);
            String reasonID = "";
            // With a null filterObject the sheet is configured but never shown. Otherwise idStage
            // must be non-null.
            if (filterObject != null) {
                reasonID =  StringUtils.getStringValue(filterObject.getDataObject(),  EFieldName.ReasonWinLostID.name());
                bottomSheet.setReasonSelected(reasonID);
                bottomSheet.setmIdStage(idStage.getValue());
                bottomSheet.setmTypeModule(mTypeModule);
                bottomSheet.setmIdFormLayout(filterObject.getFormLayoutID());
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                // reasonID is reassigned above, so the lambda needs this effectively final copy.
                String finalReasonID = reasonID;
                // The callback is attached right after show. It must be in place before the user
                // picks a reason.
                bottomSheet.setCallBackReason((isReason1, listCommon) -> _lambda$showProbabilityBottomSheet$40(finalReasonID,
                        filterObject, indexField, idStage, bottomSheet, isReason1, listCommon));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
