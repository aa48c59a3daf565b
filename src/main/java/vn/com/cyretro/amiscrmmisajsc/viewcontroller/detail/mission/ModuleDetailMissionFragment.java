/*
 * Mission detail screen built on ModuleDetailFragment. overWriteHeader creates a
 * HeaderDetailMission, places it in frameHeader and reads the ParamDetail from the arguments;
 * initView then hides layoutInfo and creates the presenter for that record's module. When the
 * detail JSON arrives, onSuccessLoadDetailItem fills the header and wires its click listeners.
 * Tapping the status area asks the presenter to update the mission, and the API callbacks swap the
 * done checkbox for a spinner until the call ends. An add event from the event bus sets isReload
 * and loads the detail again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.mission;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;

/**
 * màn hình Detail nhiệm vụ
 */
public class ModuleDetailMissionFragment extends ModuleDetailFragment {
    /**
     * Null until overWriteHeader runs; every callback below dereferences it.
     */
    private HeaderDetailMission headerDetailMission;

    /**
     * Created in initView with the module type of mParamDetail, which in this class is set only by
     * getBundle from overWriteHeader.
     */
    public ModuleDetailPresenter moduleDetailPresenter; // presenter của module chi tiết (chi tiết trong activity details)
    /**
     * hàm xử lý sự kiện ấn vào header
     *
     * @param contactId
     * @param contactLayout
     * @param relatedToId
     * @param relatedToLayout
     */
    private void clickEventHeader(int contactId, String contactLayout, int relatedToId, String relatedToLayout) {
        // Called after each detail load, so each call replaces the three listeners, and the
        // lambdas capture that load's ids and layout names.
        try {
            headerDetailMission.rlRelated.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Opens a new detail screen for the related record, identified by its layout name
                // and id.
                ParamDetail paramDetail = new ParamDetail(relatedToLayout, relatedToId, 0);
                DetailActivity.newInstance(getActivity(), paramDetail);//mở màn hình detail mới

            });
            headerDetailMission.rlLayoutContact.setOnClickListener(v -> {
                MISACommon.disableView(v);
                ParamDetail paramDetail = new ParamDetail(contactLayout, contactId, 0);
                DetailActivity.newInstance(getActivity(), paramDetail);//mở màn hình detail mới

            });
            headerDetailMission.rlStatusMission.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The update only runs when the user has edit permission on this module, with
                // permissionShare taken into account; otherwise the tap does nothing.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                    // Sends the checkbox's current checked state along with the header's spinner
                    // and checkbox; no list item is involved here, hence null.
                    moduleDetailPresenter.updateCheckboxMissionAPI(mParamDetail.getIdRecord(), headerDetailMission.cbDone.isChecked(), headerDetailMission.progress, null, headerDetailMission.cbDone);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy dữ liệu từ bundles truyền qua
     */
    private void getBundle() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The key must match the one newInstance stores under; without arguments, mParamDetail
            // keeps its previous value.
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");

        }
    }

    /**
     * Builds the fragment with its ParamDetail stored under "datakey", the key getBundle reads
     * back.
     */
    public static ModuleDetailMissionFragment newInstance(ParamDetail mParamDetail) {
        Bundle args = new Bundle();
        ModuleDetailMissionFragment fragment = new ModuleDetailMissionFragment();
        fragment.setArguments(args);
        args.putSerializable("datakey", mParamDetail);
        return fragment;
    }


    /**
     * callback khi thêm dữ liệu thành công
     *
     * @param callBackDataAddEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent callBackDataAddEvent) {
        try {
            // Any added record triggers a full refresh of this mission's detail, with isReload
            // raised first.
            isReload = true;
            getDataDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        layoutInfo.setVisibility(View.GONE);
        // Needs mParamDetail already set, since its module type picks the presenter's module.
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());

    }

    /**
     * callback khi bắt đầu gọi api
     *
     * @param key
     */
    @Override
    public void onBeginCallApi(String key) {
        super.onBeginCallApi(key);
        // A key that is not the name of an EKeyAPI constant makes valueOf throw
        // IllegalArgumentException, which is not caught here.
        switch (EKeyAPI.valueOf(key)) {
            case KEY_UPDATE_MISSION:
                // INVISIBLE, unlike GONE, keeps the checkbox's space in the layout while the
                // spinner shows.
                headerDetailMission.cbDone.setVisibility(View.INVISIBLE);
                headerDetailMission.progress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * callback khi lỗi gọi api
     *
     * @param key
     * @param throwable
     */
    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        super.onErrorCallApi(key, throwable);
        switch (EKeyAPI.valueOf(key)) {
            case KEY_UPDATE_MISSION:
                // On failure the checkbox comes back unchanged and the spinner is removed.
                headerDetailMission.cbDone.setVisibility(View.VISIBLE);
                headerDetailMission.progress.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * callback khi Update tình trạng mission thành công
     *
     * @param id   id từ model nếu cần sử dụng
     * @param isCb trạng thái check của checkbox hoặc cờ nào đó
     */
    @Override
    public void onSuccessCheckboxMission(int id, boolean isCb, JsonObject data, SpinKitView progressBar, ItemCommonObject itemCommonObject, CheckBox cb) {
        try {
            headerDetailMission.cbDone.setVisibility(View.VISIBLE);
            // The checkbox takes the state reported back in isCb; the spinner passed in is the
            // header's own, from the status click.
            headerDetailMission.cbDone.setChecked(isCb);
            isReload = true;
            progressBar.setVisibility(View.GONE);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * callback get chi tiết
     *
     * @param object
     */
    @Override
    public void onSuccessLoadDetailItem(JsonObject object) {
        try {
            super.onSuccessLoadDetailItem(object);
            // Status 4 checks the box; any other value, including whatever getIntValue returns for
            // a missing field, unchecks it.
            int statusId = StringUtils.getIntValue(object, EFieldName.StatusID.name());
            if (statusId == 4) {
                headerDetailMission.cbDone.setChecked(true);
            } else {
                headerDetailMission.cbDone.setChecked(false);

            }
            String missionName = StringUtils.getStringValue(object, EFieldName.MissionName.name());
            headerDetailMission.tvName.setText(missionName);

            //time của mission
            String dueDate = StringUtils.getStringValue(object, EFieldName.DueDate.name());
            int priorityId = StringUtils.getIntValue(object, EFieldName.PriorityID.name());
            String priorityText = StringUtils.getStringValue(object, EFieldName.PriorityIDText.name());

            // The due date is reformatted to hour:minute followed by day/month/year before
            // display.
            dueDate = DateTimeUtils.convertServerDateTimeToOtherFormat(dueDate, "HH:mm dd/MM/yyyy");
            headerDetailMission.tvTime.setText(dueDate);
            // The dot is hidden when checkNullOrEmptyString returns false for the formatted date.
            if (!StringUtils.checkNullOrEmptyString(dueDate)) {
                headerDetailMission.tvDot.setVisibility(View.GONE);
            }
            headerDetailMission.tvStatus.setText(priorityText);

            // Priority 1 colors the dot orange, 2 uses the error color, 3 yellow, and 4 or any
            // other value green.
            switch (priorityId) {
                case 1:
                    headerDetailMission.tvDot.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    break;
                case 2:
                    headerDetailMission.tvDot.setTextColor(getContext().getResources().getColor(R.color.error));
                    break;
                case 3:
                    headerDetailMission.tvDot.setTextColor(getContext().getResources().getColor(R.color.yellow));
                    break;
                case 4:
                    headerDetailMission.tvDot.setTextColor(getContext().getResources().getColor(R.color.color_green));
                    break;
                default:
                    headerDetailMission.tvDot.setTextColor(getContext().getResources().getColor(R.color.color_green));

            }

            //contact của mission
            String contactIDLayout = StringUtils.getStringValue(object, EFieldName.ContactIDLayout.name());
            String ContactIDText = StringUtils.getStringValue(object, EFieldName.ContactIDText.name());
            int contactId = StringUtils.getIntValue(object, EFieldName.ContactID.name());
            // The contact row is hidden when contactId is 0 or when checkNullOrEmptyString returns
            // false for the layout name. Otherwise the title is the display name of the EModule
            // constant with that name. A name that matches no constant throws into the catch
            // below, which skips the rest of the header.
            if (contactId == 0 || !StringUtils.checkNullOrEmptyString(contactIDLayout)) {
                headerDetailMission.rlLayoutContact.setVisibility(View.GONE);
            } else {
                headerDetailMission.tvContactTitle.setText(EModule.valueOf(contactIDLayout).getNameDisplayModule());
                headerDetailMission.tvContactName.setText(ContactIDText);
                headerDetailMission.rlLayoutContact.setVisibility(View.VISIBLE);
            }

            //related mission
            String relateToLayout = StringUtils.getStringValue(object, EFieldName.RelatedToIDLayout.name());
            String RelateToText = StringUtils.getStringValue(object, EFieldName.RelatedToIDText.name());
            int relateToId = StringUtils.getIntValue(object, EFieldName.RelatedToID.name());
            // Same rule as the contact row, applied to the related record.
            if (relateToId == 0 || !StringUtils.checkNullOrEmptyString(relateToLayout)) {
                headerDetailMission.rlRelated.setVisibility(View.GONE);
            } else {
                headerDetailMission.tvRelatedTitle.setText(EModule.valueOf(relateToLayout).getNameDisplayModule());
                headerDetailMission.tvRelatedName.setText(RelateToText);
                headerDetailMission.rlRelated.setVisibility(View.VISIBLE);
            }

            // Listeners are wired last, so any exception above leaves the previous ones in place,
            // or none on a first load.
            clickEventHeader(contactId, contactIDLayout, relateToId, relateToLayout);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * overwrite lại trừu tượng của thằng cha
     */
    @Override
    public void overWriteHeader() {
        // The header is created and attached to frameHeader before getBundle fills mParamDetail.
        headerDetailMission = new HeaderDetailMission(getContext());
        frameHeader.addView(headerDetailMission);
        getBundle();
    }
}
