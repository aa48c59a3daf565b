/*
 * Shows the records linked to one notification as a list and lets the user act on each of them.
 * newInstance stores a ParamNotificationSameType in the fragment arguments. initView creates the
 * presenters, then processDataBundle reads that object back, sets the title, resolves the module
 * and its cached settings, marks the notification read, requests the records and builds the
 * adapter. onSuccessNotiSameType refills commonList, which the adapter shares. Clicks and
 * swipe-menu actions open detail, edit, add-note or add-activity screens, or delete a record,
 * whose removal arrives through onSuccessDeleteRecord. Most other presenter callbacks are passed
 * to shared helper classes along with this fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallbackDispatcher;
import unnamed.ClickCallbackDefaults;
import unnamed.NotificationCallbackHelper;
import unnamed.ApiSuccessNotifier;
import unnamed.CallHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateReadStatusNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamNotificationSameType;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;

public class NotificationSameTypeFragment extends BaseFragment implements IModuleDetailContact.View, INotification.View, ItemBaseClickListener, IClickItemCommon, ContextCommon.MyPhoneCallListener.CallListioner {
    /**
     * Bundle key under which newInstance stores the ParamNotificationSameType and
     * processDataBundle reads it back.
     */
    private static final String DATA_KEY = "DATA_KEY";

    @BindView(R.id.ic_back)
    ImageButton icBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.rv_notification_list)
    RecyclerView rvNotificationList;

    /**
     * Cached list settings of the resolved module. They supply the group-by and sort fields for
     * the request and are handed to the adapter. The field stays null when processDataBundle skips
     * the module branch.
     */
    private ParamSettingObject mParamSettingObject;
    ParamNotificationSameType notificationSameType;

    /**
     * Module name as converted by EModule.covnertModuleName. It is used with EModule.valueOf, for
     * permission checks and as the module of opened screens.
     */
    String mTypeModule;
    private NotificationPresenter notificationPresenter;

    /**
     * The same list instance is held by commonAdapter. Callbacks change it in place (clear,
     * addAll, remove) so that the adapter sees the changes.
     */
    List<ItemCommonObject> commonList;
    CommonAdapter commonAdapter;
    ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Progress dialog shown while a delete request runs. It is dismissed by onSuccessDeleteRecord
     * or onErrorCallApi, and replaced by a new one on each confirmed delete.
     */
    private CustomProgress progress;

    public NotificationSameTypeFragment() {
    }

    /**
     * Tạo đối tượng fragment
     *
     * @param note
     */
    public static NotificationSameTypeFragment newInstance(ParamNotificationSameType note) {
        // The argument must be Serializable. processDataBundle casts it back from the bundle under
        // the same key.
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, note);
        NotificationSameTypeFragment fragment = new NotificationSameTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_same_type;
    }

    @Override
    public void initView(View view) {
        // The notification presenter must exist before processDataBundle runs, because that method
        // calls updateNotificationAsRead and getNotiSameType through it.
        if (notificationPresenter == null) {
            notificationPresenter = new NotificationPresenter(getContext(), mCompositeDisposable, this);
        }
        // Built before processDataBundle, so it receives whatever mTypeModule holds at this
        // moment.
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
        processDataBundle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ic_back, R.id.rl_back})
    public void clickEvent(View view) {
        MISACommon.disableView(view);
        // Both the back icon and its surrounding layout close the hosting activity.
        switch (view.getId()) {
            case R.id.ic_back:
            case R.id.rl_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Xử lys bundle
     */
    private void processDataBundle() {
        try {
            Bundle bundle = getArguments();
            // Without the key, nothing is loaded: the title stays unset and the list gets no
            // adapter.
            if (bundle.containsKey(DATA_KEY)) {
                notificationSameType = (ParamNotificationSameType) bundle.getSerializable(DATA_KEY);
                // The title is inserted into an HTML-formatted string resource and rendered with
                // Html.fromHtml.
                tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_with_html), notificationSameType.getTitle())));
                // Only when this check on the module passes does the module get resolved, the
                // notification marked read and the list requested. EModule.valueOf throws for an
                // unknown name, and the catch below then handles it.
                if (StringUtils.checkNullOrEmptyString(notificationSameType.getModule())) {
                    mTypeModule = EModule.covnertModuleName(notificationSameType.getModule());
                    EModule module = EModule.valueOf(mTypeModule);
                    mParamSettingObject = module.getSettingParamCache();
                    // Marks the notification read by its md5 id. The presenter then reports back
                    // through onSuccessNotificationAsRead.
                    notificationPresenter.updateNotificationAsRead(notificationSameType.getMd5ID());
                    callNotifiSameTypeApi();
                    createAdapterDataCommon();
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call opi get thong tin
     */
    private void callNotifiSameTypeApi() {
        try {
            JsonObject param = new JsonObject();
            // A single sort entry built from the group-by setting: its direction is taken from
            // isSortByAsc, and its field from getFieldNameByTypeControl.
            SortsItem sortFielName = new SortsItem((mParamSettingObject.getGroupBy().isSortByAsc() ? ESort.SortByAsc : ESort.SortByDesc).getSort(),
                    mParamSettingObject.getGroupBy()
                            .getFieldNameByTypeControl());
            List<SortsItem> sortsItemList = new ArrayList<>();
            sortsItemList.add(sortFielName);

            // Columns the server must return: module-specific fields, layout, ID and owner fields,
            // location fields, and the group-by, primary and secondary sort fields.
            List<String> columnsShow = new ArrayList<>();
            columnsShow.addAll(EModule.valueOf(mTypeModule).getSpecialFieldByModule());
            columnsShow.add(EFieldName.FormLayoutID.name());
            columnsShow.add(EFieldName.FormLayoutIDText.name());
            columnsShow.add(EFieldName.ID.name());
            columnsShow.add(EFieldName.OwnerID.name());
            columnsShow.add(EFieldName.OwnerIDText.name());
            columnsShow.addAll(CommonBusiness.getLocationByModule(mTypeModule));
            columnsShow.add(mParamSettingObject.getGroupBy().getFieldName());
            columnsShow.add(mParamSettingObject.getPrimarySort().getFieldName());
            columnsShow.add(mParamSettingObject.getSecondarySort().getFieldName());
            // The HashSet drops names that appear more than once, for example a sort field that
            // equals the group-by field. The join order below therefore follows the set, not the
            // order of insertion.
            HashSet<String> setColumns = new HashSet<>(columnsShow);

            param.addProperty(EFieldParam.LayoutCode.name(), notificationSameType.getModule());
            param.add(EFieldParam.Sorts.name(), GsonHelper.getInstance().toJsonTree(sortsItemList));
            // The column names are joined with commas and then Base64-encoded. Base64.DEFAULT
            // wraps its output with line breaks, so they are removed to send a single-line value,
            // and trim drops any trailing whitespace.
            String columnsTemp = Base64.encodeToString(TextUtils.join(",", setColumns).getBytes(), Base64.DEFAULT).replace("\n", "");
            param.addProperty(EFieldParam.Columns.name(), columnsTemp.trim());
            // The record ids carried by the notification limit the request to those records. The
            // result arrives in onSuccessNotiSameType.
            param.add(EFieldParam.ListID.name(), GsonHelper.getInstance().toJsonTree(notificationSameType.getId()));
            notificationPresenter.getNotiSameType(param);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call load list
     */
    private void createAdapterDataCommon() {
        try {
            commonList = new ArrayList<>();
            // The adapter receives commonList by reference, together with the module settings and
            // this activity. mTypeModule is passed for both module arguments.
            commonAdapter = new CommonAdapter(commonList, mParamSettingObject, getActivity(), mTypeModule, mTypeModule, true, false);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            rvNotificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvNotificationList.setHasFixedSize(true);
            rvNotificationList.setAdapter(commonAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessCallApi() {
        // Handled by the shared ApiSuccessNotifier helper.
        ApiSuccessNotifier.onSuccessCallApi(this);

    }

    @Override
    public void onErrorCallApi(String typeApi, Throwable throwable) {
        // Any API failure closes a running delete progress dialog before the error toast is shown.
        if (progress != null) progress.dismiss();
        ToastUtils.showToastTop(getString(R.string.error_call_api));
    }

    @Override
    public void startCall() {
        CallHelper.startCall(this);

    }

    @Override
    public void endCall(int duration) {

    }

    @Override
    public void onSuccessGetNotification(List listNotification, boolean isLoading) {
        NotificationCallbackHelper.onSuccessGetNotification(this, listNotification, isLoading);

    }

    @Override
    public void onSuccessNewNotificationCount(int newCount, boolean isLoading) {
        // The new unread count is forwarded over EventBus to whichever subscriber shows it.
        EventBus.getDefault().post(new CallBackCountNotiEvent(newCount));
    }

    @Override
    public void onSuccessNotiSameType(List<ItemCommonObject> commonObjectList) {
        // The content is replaced in place rather than by assigning a new list, because the
        // adapter holds this same instance. notifyDataSetChanged then redraws every row.
        commonList.clear();
        commonList.addAll(commonObjectList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessNotificationAsAllRead() {
        NotificationCallbackHelper.onSuccessNotificationAsAllRead(this);
    }

    @Override
    public void onSuccessNotificationAsRead(String md5Id) {
        // Other screens learn of the read state through EventBus, and then a new unread count is
        // requested with false as its argument.
        EventBus.getDefault().post(new UpdateReadStatusNotiEvent(md5Id));
        notificationPresenter.newNotificationCount(false);
    }

    @Override
    public void onClickItemCommon(View view, ContentCommon contentCommon, String typeModule, int position, ItemCommonObject itemCommonObject) {
        try {
            MISACommon.disableView(view);
            // Phone fields open a bottom sheet with this fragment as call listener. Email fields
            // show the address and open an email app. Any other field opens the record detail.
            switch (contentCommon.getTypeControl()) {
                case TypeControl.Mobile: //Click dien thoai
                    ContextCommon.openBottomSheetMobile(getActivity(), contentCommon.getName(), false, this, typeModule, itemCommonObject);
                    break;
                case TypeControl.Email: // Email
                    ToastUtils.showToastTop(contentCommon.getName());
                    ContextCommon.openEmail(getActivity(), contentCommon.getName());
                    break;
                default://  Mo detail activity
                    // The record is taken from commonList at the clicked position, not from the
                    // itemCommonObject argument.
                    ItemCommonObject itemCommonClick = commonList.get(position);
                    directDetailActivity(itemCommonClick, position, typeModule);

                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open the detail of the clicked record
     *
     * @param v
     * @param positon
     * @param itemCommon
     */
    @Override
    public void onClickItemRecord(View v, int positon, ItemCommonObject itemCommon, String typeModule) {
        try {
            MISACommon.disableView(v);
            // Only a click on the rl_item row view opens the detail. Other view ids are ignored.
            switch (v.getId()) {
                case R.id.rl_item:
                    directDetailActivity(itemCommon, positon, typeModule);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickMenuSwipe(SwipeLayout swipeLayout, View view, int position, ItemCommonObject item) {
        try {
            MISACommon.disableView(view);
            // Each swipe-menu button maps to one action: add note, delete, edit, or add a mission,
            // event or call linked to the record. For opportunity-pool records, tvRight3 instead
            // opens the detail with its discussion.
            switch (view.getId()) {
                case R.id.tvLeft0:
                    openAddNote(item, position);
                    break;
                case R.id.tvLeft1:
                    deleteRecord(item);
                    break;
                case R.id.tvLeft2:
                    openEditRecord(item);
                    break;
                case R.id.tvRight3:
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        directDetailDiscuss(commonList.get(position), position, mTypeModule);
                    } else {
                        openFormAddByModule(getActivity(), item, EModule.Mission.name(), null, false, mTypeModule);
                    }
                    break;
                case R.id.tvRight2:
                    openFormAddByModule(getActivity(), item, EModule.Event.name(), null, false, mTypeModule);
                    break;
                case R.id.tvRight1:
                    openFormAddByModule(getActivity(), item, EModule.Call.name(), null, false, mTypeModule);
                    break;
            }

            // The swipe row is closed 300 ms later on the current thread's looper, whatever action
            // ran.
            new Handler().postDelayed(() -> swipeLayout.close(), 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open popup add noite
     *
     * @param itemCommon
     * @param position
     */
    private void openAddNote(ItemCommonObject itemCommon, int position) {
        // The note is attached to the record's id in the current module. The numeric arguments are
        // passed as they are to AddNoteFragment.
        AddNoteFragment addNoteFragment = AddNoteFragment.newInstance(0, 1, mTypeModule, null, position, itemCommon.getiD(), 0);
        // When the note screen reports back, only showDoneStatus is called on its third callback
        // argument. The list itself is not changed.
        addNoteFragment.setAddNoteInterface((listObject, index, isAdded) -> isAdded.showDoneStatus());

        // The note screen is pushed through the base fragment's navigation with animation type
        // TYPE_2.
        fragmentNavigation.addFragment(addNoteFragment, TypeAnimFragment.TYPE_2, AddNoteFragment.class.getSimpleName(), true);

    }

    private void directDetailActivity(ItemCommonObject dataItem, int position, String typeModule) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());

            JsonObject jsonObject = new JsonObject();
            // Each data field is copied as a string into a local JsonObject, which is not used
            // afterwards.
            for (Map.Entry<String, JsonElement> entry : dataItem.getDataObject().entrySet()) {
                jsonObject.addProperty(entry.getKey(), StringUtils.getStringValue(dataItem.getDataObject(), entry.getKey()));
            }

            // Only items for which isTypeItem(1) holds open a detail screen. Other items are
            // ignored.
            if (dataItem.isTypeItem(1)) {
                openDetailActivity(dataItem, position, typeModule);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * delete record
     *
     * @param itemCommon
     */
    private void deleteRecord(ItemCommonObject itemCommon) {
        // Nothing happens when the user lacks delete permission on this module for the record's
        // share permission.
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.delete, itemCommon.getSharePermission())) {
            EModule module = EModule.valueOf(mTypeModule);
            String titleString = getString(R.string.are_you_sure_want_to_delete_lead, module.getNameDisplayModule());

            BaseDialogView baseDialogView = new BaseDialogView(getContext(), titleString, getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            // The transparent window background lets the dialog's own layout draw the visible
            // frame.
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            baseDialogView.show();
            baseDialogView.setiClickAskRemoveCommon(isCancel -> {
                if (isCancel) {
                    baseDialogView.dismiss();
                } else {
                    // On confirmation the delete request is sent first, then the progress dialog
                    // is shown, then the confirmation is closed. The result comes back in
                    // onSuccessDeleteRecord or onErrorCallApi.
                    int id = itemCommon.getiD();
                    moduleDetailPresenter.deleteRecord(ModuleDetailFragment.paramDeleteRecord(id), mTypeModule);
                    progress = ContextCommon.createProgressDialog(getContext());
                    progress.show();
                    baseDialogView.dismiss();
                }
            });
        }
    }

    /**
     * open detail activity
     *
     * @param itemCommon
     * @param position
     * @param typeModule
     */
    private void openDetailActivity(ItemCommonObject itemCommon, int position, String typeModule) {
        try {
            // The first ParamDetail carries the module, record id and position, the form layout
            // and the raw data string.
            ParamDetail paramDetail = new ParamDetail(typeModule, itemCommon.getiD(), position);
            paramDetail.setIdLayout(itemCommon.getFormLayoutID());
            paramDetail.setProbabilityHashMap(null);

            paramDetail.setDataDetail(itemCommon.getDataObject().toString());
            int audiId = StringUtils.getIntValue(itemCommon.getDataObject(), EFieldName.AccountId.name());
            int contactId = StringUtils.getIntValue(itemCommon.getDataObject(), EFieldName.ContactId.name());
            // A linked account takes precedence over a linked contact. With AccountId 15 and
            // ContactId 7, the detail opens Account record 15. The replacement ParamDetail is new,
            // so the layout and data set above are not carried over.
            if (audiId != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), audiId, position);
            } else if (contactId != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactId, position);

            }

            DetailActivity.newInstance(getActivity(), paramDetail);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessDeleteRecord(List<JsonObject> recordId) {
        // The loop runs from the end, so removing index i never shifts the indices still to be
        // visited. With ids [5, 8, 9] and a deleted ID 8: index 2 stays, index 1 is removed and
        // notified, index 0 stays.
        for (int i = commonList.size() - 1; i >= 0; i--) {
            for (JsonObject object : recordId) {
                if (commonList.get(i).getiD() == StringUtils.getIntValue(object, EFieldName.ID.name())) {
                    commonList.remove(i);
                    commonAdapter.notifyItemRemoved(i);
                    // Once index i is removed, the other returned ids must not be compared against
                    // it, so the inner loop stops.
                    break;
                }
            }
        }
        // The progress dialog is closed after the list update, whether or not any row matched.
        if (progress != null) progress.dismiss();
    }

    @Override
    public void onSuccessSearchListOffer(String s, List objectList, boolean isLoadMore) {
        // This and the following one-line overrides pass each presenter callback, with this
        // fragment, to ApiCallbackDispatcher or ClickCallbackDefaults.
        ApiCallbackDispatcher.onSuccessSearchListOffer(this, s, objectList, isLoadMore);
    }

    @Override
    public void onSuccessStatusListOffer(List objectList) {
        ApiCallbackDispatcher.onSuccessStatusListOffer(this, objectList);
    }

    @Override
    public void onClickCheckBox(View view, boolean isCheck, int position, SpinKitView spin_kit, CheckBox checkBox) {
        ClickCallbackDefaults.onClickCheckBox(this, view, isCheck, position, spin_kit, checkBox);

    }

    @Override
    public void onClickHeader(int position, ItemCommonObject headerTime) {
        ClickCallbackDefaults.onClickHeader(this, position, headerTime);
    }

    @Override
    public void onSuccessCheckboxMission(int position, boolean isCheck, JsonObject resultParam, SpinKitView spin_kit, ItemCommonObject itemCommonObject, CheckBox checkBox) {
        ApiCallbackDispatcher.onSuccessCheckboxMission(this, position, isCheck, resultParam, spin_kit, itemCommonObject, checkBox);
    }

    @Override
    public void onSuccessDetailOffer(int i, List objectList, boolean isLoadMore) {
        ApiCallbackDispatcher.onSuccessDetailOffer(this, i, objectList, isLoadMore);
    }

    @Override
    public void onSuccessUpdateOffer(List objectList) {
        ApiCallbackDispatcher.onSuccessUpdateOffer(this, objectList);
    }

    @Override
    public void onSuccessFormLayout(List listHeaderTime) {
        ApiCallbackDispatcher.onSuccessFormLayout(this, listHeaderTime);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject item) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, item);
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject item) {
        ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, item);
    }

    public void openFormAddByModule(Activity activity, ItemCommonObject itemObject, String typeAdd, Integer time, boolean addAfterCall, String typeModule) {
        try {
            // The add permission is checked for the module being created (typeAdd), not for the
            // list's module, using the source record's share permission.
            if (Permission.EModulePermission.getPermissionByModule(activity, typeAdd, Permission.EModulePermission.add, itemObject.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(typeAdd, 1, null, 0, 0, "");
                paramFormAdd.setmIsAddActiveFromCommonList(true);
                // The new activity record is linked to the source record through its id, module
                // and serialized data. time may be null, and addAfterCall is passed through
                // unchanged.
                ActivityObject activityObject = new ActivityObject(itemObject.getiD(), typeModule, itemObject.getDataObject().toString());
                activityObject.setTime(time);
                activityObject.setAddAfterCall(addAfterCall);
                paramFormAdd.setActivityObject(activityObject);
                AddActivity.newInstance(activity, paramFormAdd);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessProcessTicket() {
        ApiCallbackDispatcher.onSuccessProcessTicket(this);
    }

    @Override
    public void onSuccessUploadAvatar(String avatar) {
        ApiCallbackDispatcher.onSuccessUploadAvatar(this, avatar);
    }

    @Override
    public void onSuccessStageProbability(List objectList) {
        ApiCallbackDispatcher.onSuccessStageProbability(this, objectList);
    }

    @Override
    public void onSuccessLoadDetailItem(String typeModule, JsonObject item) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, typeModule, item);
    }

    @Override
    public void onSuccessQuickUploadAvatar(String avatar) {
        ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, avatar);
    }

    /**
     * No loading state is shown at the start of a request.
     */
    @Override
    public void onBeginCallApi(String typeApi) {

    }

    @Override
    public void onSuccessUpdateAvatar(String avatar) {
        ApiCallbackDispatcher.onSuccessUpdateAvatar(this, avatar);
    }

    @Override
    public void onSuccessApproval(boolean isSuccess) {
        ApiCallbackDispatcher.onSuccessApproval(this, isSuccess);
    }

    @Override
    public void onSuccessDebtFromACT(List object) {
        ApiCallbackDispatcher.onSuccessDebtFromACT(this, object);
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean isSuccess) {
        ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, isSuccess);
    }

    @Override
    public void onSuccessCheckApproval(boolean isSuccess, CheckApprovalEntity checkApprovalEntity) {
        ApiCallbackDispatcher.onSuccessCheckApproval(this, isSuccess, checkApprovalEntity);
    }

    /**
     * open the detail screen with the discussion opened
     */
    private void directDetailDiscuss(ItemCommonObject dataItem, int position, String typeModule) {
        try {
            // This works like openDetailActivity, but the adapter's stage probability map is
            // passed and the detail opens on the discussion.
            ParamDetail paramDetail = new ParamDetail(mTypeModule, dataItem.getiD(), position);
            paramDetail.setIdLayout(dataItem.getFormLayoutID());
            paramDetail.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramDetail.setDataDetail(dataItem.getDataObject().toString());
            int audiId = StringUtils.getIntValue(dataItem.getDataObject(), EFieldName.AccountId.name());
            int contactId = StringUtils.getIntValue(dataItem.getDataObject(), EFieldName.ContactId.name());
            // The same account-over-contact replacement as in openDetailActivity applies, and it
            // drops the layout, probability map and data set above.
            if (audiId != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), audiId, position);
            } else if (contactId != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactId, position);
            }
            // The record is stamped with the current time and saved to the module cache before the
            // detail screen opens.
            dataItem.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(dataItem, typeModule);
            // setOpenDiscuss is set after any replacement, so it holds for the account or contact
            // detail as well.
            paramDetail.setOpenDiscuss(true);

            DetailActivity.newInstance(getActivity(), paramDetail);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * open edit form
     *
     * @param itemCommon
     */
    private void openEditRecord(ItemCommonObject itemCommon) {
        try {
            // Nothing happens without edit permission. The form opens for this record's id and
            // form layout, in the module of the list.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.edit, itemCommon.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(mTypeModule, 2, null, itemCommon.getiD(), itemCommon.getFormLayoutID(), "");
                AddActivity.newInstance(getActivity(), paramFormAdd);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
