package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddRecordViewBridge;
import unnamed.ItemClickBottomSheetDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner.BottomSheetOwner;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateInfoFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;

/**
 * One instance serves as listener for the header's progress and item clicks, for the stage picker,
 * for the sector sheet and as the add-record view, so each callback below is reached through a
 * different registration.
 */
public class ModuleDetailOpportunityFragment extends ModuleDetailFragment implements HeaderOpportunityDetail.OnClickProgress,
        HeaderOpportunityDetail.OnClickItem,
        ProbabilityBottomSheet.ItemClickBottomSheet, IAddRecord.View, BottomSheetSector.ItemClickBottomSheet {
    /**
     * Latest opportunity JSON. Each detail load replaces it, and so does each successful
     * add-record response; it stays null until the first load arrives. The click handlers read
     * StageID, Amount, ContactID, AccountID and the reason fields from it.
     */
    private JsonObject hashMapDetail;
    /**
     * Stage picker opened by onClickProgress. clickBottomSheet dismisses it through this field, so
     * it must hold the sheet that delivered the click.
     */
    private ProbabilityBottomSheet bottomSheet;
    /**
     * initView registers listeners on this header, so overWriteHeader has to have created it
     * first.
     */
    private HeaderOpportunityDetail headerOpportunityDetail;
    /**
     * Progress dialog for a stage save. A new one is created for every save, onErrorCallApi
     * dismisses it and onSuccessAddRecord switches it to its done state.
     */
    private CustomProgress customProgress;
    //presenter
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * Used only to fetch stage probabilities when neither mParamDetail nor the per-layout cache
     * holds them; the reply arrives in onSuccessStageProbability.
     */
    ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Theme color index read in initView, defaulting to 0, and used to color the owner name in
     * setTextTvNameOwner.
     */
    int colorCache;


    /**
     * get data truyền qua arguments
     */
    private void getBundle() {
        // Reads back the ParamDetail that newInstance stored under "datakey"; with no arguments
        // mParamDetail keeps its current value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }


    /**
     * hàm khởi tạo khi muốn đưa paramDetail qua fragment
     */
    public static ModuleDetailOpportunityFragment newInstance(ParamDetail paramDetail) {
        // The ParamDetail is stored as a Serializable in the arguments bundle, and getBundle reads
        // it back under the same key.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("datakey", paramDetail);
        ModuleDetailOpportunityFragment fragment = new ModuleDetailOpportunityFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }


    /**
     * Khởi tạo data ban đầu
     */
    @Override
    public void initData() {
        super.initData();
        // On a reload the parent may already have the header JSON, so the header is redrawn from
        // it at once instead of waiting for the next detail response.
        if (isReload && hashMapHeader != null) {
            updateData(hashMapHeader);

        }
    }

    /**
     * Khởi tạo view ban đầu
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        headerOpportunityDetail.setOnClickProgress(this);
        headerOpportunityDetail.setOnClickItem(this);
        // Both presenters share the parent's mCompositeDisposable and take the module type from
        // mParamDetail, so mParamDetail must already have been read in onAttach.
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
        // The preference key is used exactly as written, trailing space included.
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        rlNoAvatar.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // The owner sheet opens only once a detail load that contains OwnerID has arrived;
            // taps before that do nothing.
            if (hashMapDetail != null && hashMapDetail.get(EFieldName.OwnerID.name()) != null) {
                BottomSheetOwner bottomSheetOwner =
                        new BottomSheetOwner(StringUtils.getIntValue(hashMapDetail, EFieldName.OwnerID.name()), true, mCompositeDisposable);
                bottomSheetOwner.show(getFragmentManager(), bottomSheetOwner.getTag());
            }
        });
    }


    /**
     * Khởi tạo view headerView ở detailActivity
     */
    @Override
    public void overWriteHeader() {
        // Replaces the parent's header area with the opportunity header by adding it to
        // frameHeader.
        headerOpportunityDetail = new HeaderOpportunityDetail(getContext());
        frameHeader.addView(headerOpportunityDetail);
        headerOpportunityDetail.setOnClickProgress(this);

    }

    /**
     * Nhận sự kiện khi thêm dữ liệu, tải lại chi tiết
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        // Runs on the main thread as the subscription requests. It refreshes the info list with
        // the current columns, marks a reload, requests the detail again and, if the product tab
        // exists, reloads its products.
        try {
            if (infoDetailFragment != null) {
                infoDetailFragment.updateAdapter(columnItems);
            }
            // The flag is set before the detail request so it is already on when the response is
            // handled.
            isReload = true;
            getDataDetail();
            if (productDetailFragment != null) {
                productDetailFragment.callApiProductOpportunity();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xử lý khi phản hồi api  thành công khi gọi getdetail
     *
     * @param objectHashMap respone api ở getDetail
     */
    @Override
    public void onSuccessLoadDetailItem(JsonObject objectHashMap) {
        // The parent handles the shared detail first; this override then keeps the JSON and makes
        // sure the stage map is filled before the header is drawn.
        super.onSuccessLoadDetailItem(objectHashMap);
        try {
            hashMapDetail = objectHashMap;
            // An empty map means no stage probabilities yet. They are copied from the per-layout
            // cache, keyed by StageProbability.getValue(), and if the cache returns null for this
            // layout they are requested instead.
            if (mParamDetail.getProbabilityHashMap().size() == 0) {
                if (ProbabilityBusinuss.getProbabilityCache(idFormLayout) != null) {
                    mParamDetail.getProbabilityHashMap().clear();
                    for (StageProbability stageProbability : ProbabilityBusinuss.getProbabilityCache(idFormLayout)) {
                        mParamDetail.getProbabilityHashMap().put(stageProbability.getValue(), stageProbability);
                    }
                    updateData(hashMapDetail);
                } else {
                    // Drawing is left to onSuccessStageProbability here, so until that reply the
                    // header keeps its previous content.
                    moduleDetailPresenter.getStageProbabilityAPI(idFormLayout);
                }
            } else {
                updateData(hashMapDetail);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Xử lý khi chọn view cần di chuyển
     */
    @OnClick(R.id.fl_body_detail_opportunity)
    public void moveDetailOpportunity(View view) {
        MISACommon.disableView(view);
        // The info screen gets the record id, the value item as text (or null when there is none),
        // the current columns, the module type and the share permission.
        ParamInfoDetail paramInfoDetail = new ParamInfoDetail(mParamDetail.getIdRecord(), valueItem != null ? valueItem.toString() : null, columnItems, mParamDetail.getTypeModule(), permissionShare);
        InfoInfoDetailFragment fragment = InfoInfoDetailFragment.newInstance(paramInfoDetail, true);
        fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, InfoInfoDetailFragment.class.getSimpleName(), true);
    }




    /**
     * Hàm hứng sự kiện khi mới tạo Fragment. Hàm được gọi trước tiên khi khởi tạo Fragment.
     */

    @Override
    public void onAttach(Context context) {
        // getBundle runs here because onAttach comes before the view is created, and initView
        // needs mParamDetail.
        super.onAttach(context);
        //get data từ bundle truyền vào
        getBundle();
    }

    /**
     * Xử lý khi call api lỗi
     */
    @Override
    public void onErrorCallApi(String key, Throwable e) {
        // The dialog closes after every failed call, but only an ADD_RECORD failure shows the
        // error message as a toast.
        if (customProgress != null) {
            customProgress.dismiss();
        }
        // The key must be the name of an EKeyAPI constant, because valueOf throws for any other
        // string.
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(key);
        switch (eKeyAPI) {
            case ADD_RECORD:
                ToastUtils.showToastTop(e.getMessage());
                break;
            default:
                break;
        }

    }

    /**
     * Cập nhật dữ liệu mạng lên UI
     *
     * @param hashMap dữ liệu từ mạng
     */
    private void updateData(JsonObject hashMap) {
        try {
            ivArrow.setVisibility(View.VISIBLE);
            // Reuses the parent's generic header views. Line one gets the opportunity name, the
            // avatar is hidden, lines two and three are hidden below, and line four holds the
            // closing date.
            tvHeaderDetailOne.setText(StringUtils.getStringValue(hashMap, EFieldName.OpportunityName.name()));
            rlAvatar.setVisibility(View.GONE);
            headerOpportunityDetail.setTextNameCompany(StringUtils.getStringValue(hashMap, EFieldName.AccountIDText.name()));
            // The closing date comes as server date-time text and is shown in dd/MM/yyyy form. The
            // view shows it only on the branch where checkNullOrEmptyString returns true.
            String dueDate = StringUtils.getStringValue(hashMap, EFieldName.ClosingDate.name());
            if (StringUtils.checkNullOrEmptyString(dueDate)) {
                tvHeaderDetailFour.setVisibility(View.VISIBLE);
                String textdueDate = DateTimeUtils.convertServerDateTimeToOtherFormat(dueDate, "dd/MM/yyyy");
                // A subtractDate result from 1 to 15 adds a countdown: a result of 10 formats
                // date_opportunity with the date and "10". A result of 0, a negative one, or one
                // above 15 shows the plain date.
                if (DateTimeUtils.subtractDate(dueDate) > 0 && DateTimeUtils.subtractDate(dueDate) <= 15) {
                    setTextTvDate(getString(R.string.date_opportunity, textdueDate, String.valueOf(DateTimeUtils.subtractDate(dueDate))));
                } else {
                    setTextTvDate(textdueDate);
                }
            } else {
                tvHeaderDetailFour.setVisibility(View.GONE);
            }
            tvHeaderDetailTwo.setVisibility(View.GONE);
            tvHeaderDetailThree.setVisibility(View.GONE);
            // A missing Amount key is treated as "0", so parseDouble and the money format always
            // get a number. The value is formatted by formatMoneyNumber and then inserted into
            // format_money_vnd.
            String cost = StringUtils.getStringValue(hashMap, EFieldName.Amount.name());
            if (hashMap.get(EFieldName.Amount.name()) == null) {
                cost = "0";
            }

            headerOpportunityDetail.setTextCost(getActivity().getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(cost))));
            headerOpportunityDetail.setTextResult(StringUtils.getStringValue(hashMap, EFieldName.StageIDText.name()));

            // The stage map decides the indicator. Forecast type 2 calls isLike and 3 calls
            // isUnLike. Any other type shows the probability as an int when checkDoubleIsInt
            // accepts it (40.0 gives 40) and as a double otherwise (37.5).
            int stageID = StringUtils.getIntValue(hashMap, EFieldName.StageID.name());
            if (mParamDetail.getProbabilityHashMap().containsKey(stageID)) {
                switch (mParamDetail.getProbabilityHashMap().get(stageID).getForecastType()) {
                    case 2: // kết thúc thành công
                        headerOpportunityDetail.isLike();
                        break;
                    case 3: // kết thúc thất bại
                        headerOpportunityDetail.isUnLike();
                        break;
                    default:
                        if (ContextCommon.checkDoubleIsInt(mParamDetail.getProbabilityHashMap().get(stageID).getProbability()))
                            headerOpportunityDetail.isProgressInt(mParamDetail.getProbabilityHashMap().get(stageID).getProbability().intValue());
                        else headerOpportunityDetail.isProgressDouble(mParamDetail.getProbabilityHashMap().get(stageID).getProbability());
                        break;
                }

            } else {
                // For a stage missing from the map, the Probability comes from the detail string
                // carried in mParamDetail rather than from the fresh JSON.
                JsonObject jsonObject = new Gson().fromJson(mParamDetail.getDataDetail(), JsonObject.class);
                Double probabilityIntouched = StringUtils.getDoubleValue(jsonObject, EFieldName.Probability.name());
                if (ContextCommon.checkDoubleIsInt(probabilityIntouched))
                    headerOpportunityDetail.isProgressInt(probabilityIntouched.intValue());
                else headerOpportunityDetail.isProgressDouble(probabilityIntouched);
            }

        } catch (Exception ex) {
            // Errors go to handleException, so a failure partway through leaves the views set
            // before it already updated.
            MISACommon.handleException(ex);
        }
    }


    /**
     * xử lsy khi item detail bị click
     */
    @Override
    public void onClickItem(String itemClick) {
        // valueOf sits outside the try, so itemClick has to be an EModule constant name.
        EModule eModule = EModule.valueOf(itemClick);
        try {
            switch (eModule) {
                case Contact:
                    // Navigation happens only when checkNullOrEmptyString returns true for the
                    // linked ID text. The new detail screen gets the module name, the parsed ID
                    // and 0.
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(hashMapDetail, EFieldName.ContactID.name()))) {
                        int id = StringUtils.getIntValue(hashMapDetail, EFieldName.ContactID.name());
                        ParamDetail paramDetail = new ParamDetail(EModule.Contact.name(), id, 0);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    }
                    break;
                case Account:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(hashMapDetail, EFieldName.AccountID.name()))) {
                        int id = StringUtils.getIntValue(hashMapDetail, EFieldName.AccountID.name());
                        ParamDetail paramDetail = new ParamDetail(EModule.Account.name(), id, 0);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    }
                    break;
                default:
                    // Any other module opens an Opportunity detail. The check uses
                    // OpportunityName, while the id comes from OpportunityNameID.
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(hashMapDetail, EFieldName.OpportunityName.name()))) {
                        int id = StringUtils.getIntValue(hashMapDetail, EFieldName.OpportunityNameID.name());
                        ParamDetail paramDetail = new ParamDetail(EModule.Opportunity.name(), id, 0);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * xử lý khi click vào progress ở header
     */
    @Override
    public void onClickProgress() {
        try {
            // Changing the stage needs edit permission for this module, with the share permission
            // taken into account; without it the tap does nothing.
            boolean isPermission = Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare);
            if (isPermission) {
                // The sheet gets the form layout, the module type and the current StageID, and its
                // choice comes back through clickBottomSheet.
                int idStage = StringUtils.getIntValue(hashMapDetail, EFieldName.StageID.name());
                bottomSheet = new ProbabilityBottomSheet(null, idFormLayout, mParamDetail.getTypeModule(), idStage, false);
                bottomSheet.setItemClickBottomSheet(this);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param formLayoutId        id form layout
     * @param cost                số tiền
     * @param entityState         trạng thái của bản ghi
     * @param Id                  id cơ hội
     * @param stageProbability    giai đoạn và xát xuất của cơ hội
     * @param listDataReasonCheck danh sách lý do thắng/thua đã chọn
     */
    public static JsonObject requestProbabilityObject(int formLayoutId, double cost, int entityState, int Id, StageProbability stageProbability, List<ItemBottomSheet> listDataReasonCheck) {
        // Builds the save payload for a stage change. Fields is a list of descriptors, each with
        // FieldName, TypeControl and Value. The top level holds ID, MISAEntityState and
        // IsGetDetail=true, plus a copy of each field value that passes the check below, and
        // FieldsCustom and CustomTables are empty arrays.
        try {
            List<JsonObject> fields = new ArrayList<>();
            List<JsonObject> fieldsCustom = new ArrayList<>();
            List<JsonObject> customTables = new ArrayList<>();
            JsonObject objFormLayout = new JsonObject();
            // FormLayoutID comes first in Fields, typed as an integer.
            objFormLayout.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
            objFormLayout.addProperty(EFieldParam.TypeControl.name(), TypeControl.Interger);
            objFormLayout.addProperty(EFieldParam.Value.name(), formLayoutId);
            fields.add(objFormLayout);

            JsonObject objStageId = new JsonObject();
            objStageId.addProperty(EFieldParam.IsRequired.name(), true);
            objStageId.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
            objStageId.addProperty(EFieldParam.FieldName.name(), EFieldName.StageID.name());
            // StageID is marked required and carries the stage value, while StageIDText carries
            // its display text.
            objStageId.addProperty(EFieldParam.Value.name(), stageProbability.getValue());
            fields.add(objStageId);

            JsonObject objStageName = new JsonObject();
            objStageName.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            objStageName.addProperty(EFieldParam.FieldName.name(), EFieldName.StageID.name() + "Text");
            objStageName.addProperty(EFieldParam.Value.name(), stageProbability.getText());
            fields.add(objStageName);

            JsonObject objProbability = new JsonObject();
            objProbability.addProperty(EFieldParam.TypeControl.name(), TypeControl.Percent);
            objProbability.addProperty(EFieldParam.FieldName.name(), EFieldName.Probability.name());
            objProbability.addProperty(EFieldParam.Value.name(), stageProbability.getProbability());
            fields.add(objProbability);

            // Expected revenue is the probability as a percent of cost: 40 × 2,000,000 / 100 =
            // 800,000. A null probability throws on unboxing, and the catch then returns an empty
            // object.
            double expectedRevenue = stageProbability.getProbability() * cost / 100;
            JsonObject objExpectedRevenue = new JsonObject();
            objExpectedRevenue.addProperty(EFieldParam.TypeControl.name(), TypeControl.Money);
            objExpectedRevenue.addProperty(EFieldParam.FieldName.name(), EFieldName.ExpectedRevenue.name());
            objExpectedRevenue.addProperty(EFieldParam.Value.name(), expectedRevenue);
            fields.add(objExpectedRevenue);

            //nếu stage là thắng hoặc thua thì cập nhật closingDate
            if (stageProbability.isWinOrFailStage()) {
                JsonObject objClosingDate = new JsonObject();
                // Uses the device's current time in the yyyy-MM-dd'T'HH:mm:ss pattern, with no
                // zone suffix.
                String timeNow = DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss");
                objClosingDate.addProperty(EFieldParam.TypeControl.name(), TypeControl.Date);
                objClosingDate.addProperty(EFieldParam.FieldName.name(), EFieldName.ClosingDate.name());
                objClosingDate.addProperty(EFieldParam.Value.name(), timeNow);
                fields.add(objClosingDate);
            }

            // Reasons are joined in list order, so ids 3 and 7 with texts A and B give "3,7" and
            // "A,B". A null or empty list leaves both as empty strings, and both fields are still
            // added to Fields.
            String Idcheck = "";
            String nameidCheck = "";
            if (listDataReasonCheck != null && listDataReasonCheck.size() > 0) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (ItemBottomSheet itemCheck : listDataReasonCheck) {
                    ids.add(String.valueOf(itemCheck.getiD()));
                    names.add(itemCheck.getText());
                }
                Idcheck = TextUtils.join(",", ids);
                nameidCheck = TextUtils.join(",", names);
            }
            JsonObject objReasonWinLostId = new JsonObject();
            objReasonWinLostId.addProperty(EFieldParam.TypeControl.name(), TypeControl.MultiSelect);
            objReasonWinLostId.addProperty(EFieldParam.FieldName.name(), EFieldName.ReasonWinLostID.name());
            objReasonWinLostId.addProperty(EFieldParam.Value.name(), Idcheck);
            fields.add(objReasonWinLostId);
            JsonObject objReasonWinLostIdName = new JsonObject();
            objReasonWinLostIdName.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            objReasonWinLostIdName.addProperty(EFieldParam.FieldName.name(), EFieldName.ReasonWinLostID.name() + "Text");
            objReasonWinLostIdName.addProperty(EFieldParam.Value.name(), nameidCheck);
            fields.add(objReasonWinLostIdName);


            JsonObject data = new JsonObject();
            data.addProperty(EFieldParam.ID.name(), Id);
            data.addProperty(EFieldParam.MISAEntityState.name(), entityState);
            data.addProperty(EFieldParam.IsGetDetail.name(), true);
            // Only values that pass checkNullOrEmptyString are copied to the top level, and they
            // go in as strings: a FormLayoutID of 12 is added as "12".
            for (JsonObject object : fields) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))) {
                    data.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()),
                            StringUtils.getStringValue(object, EFieldParam.Value.name()));
                }
            }
            // Each list is serialized by Gson and parsed back, so it is embedded as a JSON array
            // rather than as a string.
            data.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fields)));
            data.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(fieldsCustom)));
            data.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
            return data;
        } catch (Exception ex) {
            // On any exception the caller gets an empty JsonObject, and both callers in this class
            // pass the result to addRecord without checking it.
            MISACommon.handleException(ex);
            return new JsonObject();
        }
    }

    /**
     * Xử lý khi chọn giai đoạn trong bottomsheet xác suất
     */
    @Override
    public void clickBottomSheet(ItemCommonObject item, StageProbability forecast, int position) {
        // A won stage (2) or a lost stage (3) opens the reason sheet before anything is saved. Any
        // other stage is saved right away.
        switch (forecast.getForecastType()) {
            case 2: // kết thúc thành công
                showBottomSheet(forecast, true);
                bottomSheet.dismiss();
                break;
            case 3: // kết thúc thất bại
                showBottomSheet(forecast, false);
                bottomSheet.dismiss();
                break;

            default:
                // Picking the current stage again only closes the sheet. A different stage updates
                // the header before the server replies and then sends the change with entity state
                // 2 and no reasons.
                if (StringUtils.getIntValue(hashMapDetail, EFieldName.StageID.name()) != forecast.getValue()) {
                    if (ContextCommon.checkDoubleIsInt(forecast.getProbability()))
                        headerOpportunityDetail.isProgressInt(forecast.getProbability().intValue());
                    else headerOpportunityDetail.isProgressDouble(forecast.getProbability());
                    headerOpportunityDetail.setTextResult(forecast.getText());

                    // Amount comes from the latest detail so the payload can recompute expected
                    // revenue for the new probability.
                    double cost = StringUtils.getDoubleValue(hashMapDetail, EFieldName.Amount.name());
                    mAddRecordPresenter.addRecord(requestProbabilityObject(idFormLayout, cost, 2, mParamDetail.getIdRecord(), forecast, null), mParamDetail.getTypeModule());
                    // This dialog is the one onSuccessAddRecord later switches to done, or
                    // onErrorCallApi dismisses.
                    customProgress = ContextCommon.createProgressDialog(getContext());
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeStageOpportunity.name(), null, false);
                    customProgress.show();
                }

                bottomSheet.dismiss();
                break;
        }
    }

    /*
     * hiện bottomsheet lý do khi opp thành công và thất bại
     * */
    private void showBottomSheet(StageProbability forecast, boolean isWon) {
        try {
            // Sets up the sheet in "reason" mode for the chosen stage and preselects the reason
            // ids stored in ReasonWinLostID.
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("reason");
            baseBottomSheet.setReasonWin(isWon);
            baseBottomSheet.setmIdStage(forecast.getValue());
            baseBottomSheet.setmTypeModule(mParamDetail.getTypeModule());
            // The sheet takes mParamDetail.getIdLayout(), while the save below uses idFormLayout.
            baseBottomSheet.setmIdFormLayout(mParamDetail.getIdLayout());
            baseBottomSheet.setReasonSelected(StringUtils.getStringValue(hashMapDetail, EFieldName.ReasonWinLostID.name()));
            baseBottomSheet.setEnum(null);
            // Item clicks go to onReasonSheetResult, which only updates the header; the save
            // happens in the reason callback set after show().
            baseBottomSheet.setItemClickBottomSheet((item, idReasonWin) -> onReasonSheetResult(isWon, baseBottomSheet, item, idReasonWin));

            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());

            // Compares the stored ReasonWinLostIDText with the chosen list. A save happens only
            // when checkBeforeUpdateProbability reports a difference; otherwise the sheet just
            // closes.
            baseBottomSheet.setCallBackReason((isOnIt, listData) -> {
                boolean isDifferent = CommonListFragment.checkBeforeUpdateProbability(hashMapDetail.get(EFieldName.ReasonWinLostIDText.name()).toString(), listData);
                if (isDifferent) {
                    customProgress = ContextCommon.createProgressDialog(getContext());
                    customProgress.show();
                    double amount = StringUtils.getDoubleValue(hashMapDetail, EFieldName.Amount.name());
                    // The save carries the chosen reasons, so their ids and texts fill
                    // ReasonWinLostID and ReasonWinLostIDText in the payload.
                    mAddRecordPresenter.addRecord(requestProbabilityObject(idFormLayout, amount, 2, mParamDetail.getIdRecord(), forecast, listData), mParamDetail.getTypeModule());
                    //send log to firebase
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeStageOpportunity.name(), null, false);


                } else baseBottomSheet.dismiss();
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param objectHashMap respone api add record
     */
    @Override
    public void onSuccessAddRecord(JsonObject objectHashMap) {
        try {
            // The response replaces hashMapDetail, so later clicks read the saved StageID, Amount
            // and reasons.
            hashMapDetail = objectHashMap;
            if (customProgress != null) {
                customProgress.showDoneStatus();
            }
            // Other screens learn the new stage and reason texts from UpdateInfoFragmentEvent. The
            // header is not redrawn here, and isReload makes the next initData redraw from
            // hashMapHeader.
            EventBus.getDefault().post(new UpdateInfoFragmentEvent(StringUtils.getStringValue(objectHashMap, EFieldName.StageIDText.name()), StringUtils.getStringValue(objectHashMap, EFieldName.ReasonWinLostIDText.name())));
            isReload = true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * @param stageProbabilities danh sách xác suất theo giai đoạn
     */
    @Override
    public void onSuccessStageProbability(List<StageProbability> stageProbabilities) {
        try {
            // Replaces the whole map, keyed by stage value, then draws with the detail kept by
            // onSuccessLoadDetailItem.
            mParamDetail.getProbabilityHashMap().clear();
            for (StageProbability stageProbability : stageProbabilities) {
                mParamDetail.getProbabilityHashMap().put(stageProbability.getValue(), stageProbability);
            }
            updateData(hashMapDetail);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * set time cho tvdate
     *
     * @param value data của textview date
     */
    private void setTextTvDate(String value) {
        try {
            tvHeaderDetailFour.setText(value);
            // Invisible rather than gone, so the date line keeps its space when
            // checkNullOrEmptyString returns false for the value.
            tvHeaderDetailFour.setVisibility(StringUtils.checkNullOrEmptyString(value) ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return;
        }
    }


    /**
     * set name cho người sở hữu
     *
     * @param ownerName data của owner
     */
    private void setTextTvNameOwner(String ownerName) {
        try {
            // A null owner is shown as the no_mes string. The name is wrapped in a font tag
            // colored from colorCache and rendered through Html.fromHtml into line two.
            String owner = ownerName;
            if (ownerName == null) {
                owner = getContext().getString(R.string.no_mes);
            }
            final String html = "" + getContext().getString(R.string.owner) + ": <font color='" + ThemeColorEvent.changeThemeResource(getContext(), colorCache) + "'>" + owner + "</font>";
            tvHeaderDetailTwo.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return;
        }
    }

    /**
     * Forwards to AddRecordViewBridge with this fragment; the other bridged callbacks follow the
     * same pattern.
     */
    @Override
    public void onSuccessConvert(JsonObject resultConvert) {
        AddRecordViewBridge.onSuccessConvert(this, resultConvert);
    }

    @Override
    public void onSuccessFormLayoutList(List data) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, data);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject dataContactAndCompany, ResponeFormLayoutContactAndAccount dataFormLayoutTableFour) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, dataContactAndCompany, dataFormLayoutTableFour);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List mappingEntities) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, mappingEntities);
    }

    @Override
    public void onSuccessFieldDependancy(List mappingEntities) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, mappingEntities);
    }

    /**
     * Left empty, so save warnings have no effect on this screen; the debt-limit, stock and
     * always-allow callbacks below are empty as well.
     */
    @Override
    public void onShowWarningSaveAction(boolean isShow, int totalProduct) {
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt model) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, model);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String s) {
    }

    @Override
    public void onProductQuantityInStock(String[] strings, boolean b) {

    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onSuccessDetailDependancyReason(List commonEntities) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, commonEntities);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String idLocation, List commonEntities) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, idLocation, commonEntities);
    }

    @Override
    public void onSuccessOwnerList(List owners) {
        AddRecordViewBridge.onSuccessOwnerList(this, owners);
    }

    @Override
    public void onSuccessAllCountry(List countryEntities) {
        AddRecordViewBridge.onSuccessAllCountry(this, countryEntities);
    }

    /**
     * Start-of-call events are ignored; the progress dialog is shown by the code that starts the
     * save.
     */
    @Override
    public void onBeginCallApi(String key) {


    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List data, String companyTaxCode) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, data, companyTaxCode);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, infoCompanyObject);
    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject dependancyItem, String fieldName, int index, List commonEntities) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, dependancyItem, fieldName, index, commonEntities);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List response) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, response);
    }

    @Override
    public void onSuccessSearchSector(List commonEntities) {
        AddRecordViewBridge.onSuccessSearchSector(this, commonEntities);
    }

    @Override
    public void onSuccessSearchProductCategory(List commonEntities) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, commonEntities);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List response) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, response);
    }

    @Override
    public void onUpdateDataDueDate(Pair dateRagne) {
        AddRecordViewBridge.onUpdateDataDueDate(this, dateRagne);
    }

    @Override
    public void onSuccessProductCategory(List entities) {
        AddRecordViewBridge.onSuccessProductCategory(this, entities);
    }

    /**
     * Position clicks from the sector sheet go to ItemClickBottomSheetDefaults, while plain clicks
     * and done are ignored.
     */
    @Override
    public void clickBottomSheetWithPositionSelected(PickListItem item, int index) {
        ItemClickBottomSheetDefaults.clickBottomSheetWithPositionSelected(this, item, index);
    }

    @Override
    public void clickBottomSheet(PickListItem item, int index) {

    }

    @Override
    public void clickDone(List<PickListItem> items) {

    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, title);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity resultCalculateCustomFormula, String fieldNameTo) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, resultCalculateCustomFormula, fieldNameTo);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List entities) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, entities);
    }



    /**
     * xử lý khi chọn lý do thắng/thua trong bottomsheet
     */
    private void onReasonSheetResult(boolean isWon, BaseBottomSheet baseBottomSheet, ItemBottomSheet item, int idReasonWin) {
        // Only the won flag is used. The sheet closes and the header switches to isLike or
        // isUnLike with the matching ending text, and nothing is saved from here.
        if (isWon) {
            baseBottomSheet.dismiss();
            headerOpportunityDetail.isLike();
            headerOpportunityDetail.setTextResult(getString(R.string.successful_ending));
        } else {
            baseBottomSheet.dismiss();
            headerOpportunityDetail.isUnLike();
            headerOpportunityDetail.setTextResult(getString(R.string.end_of_failure));
        }

    }


}
