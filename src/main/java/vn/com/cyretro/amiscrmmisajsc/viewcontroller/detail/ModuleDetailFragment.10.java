package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EMail;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackWhenConvertEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallUpdateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ICallBackMapInDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.RemoveAttachEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.ModuleDiscussFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail.SendEmailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * Abstract base for record detail screens. It hosts tabs through a toggle adapter and a
 * non-swiping view pager, and receives EventBus events while attached.
 */
public abstract class ModuleDetailFragment extends BaseFragment
        implements ICommonListContact.View,
        IModuleDetailContact.View,
        IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface,
        IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi,
        ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi,
        ToggleAdapter.OnClickToggle,
        IRoutingContract.View {

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.view_pager_detail)
    ViewPagerNotSwipe viewPager;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.frameLoading)
    public FrameLayout frameLoading;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    public List<ColumnItem> columnItems;
    public ModuleDetailPresenter moduleDetailPresenter;
    public JsonObject valueItem;
    public boolean isReload;
    public Integer permissionShare;
    private RelatedFragment relatedFragment;
    private ModuleDiscussFragment moduleDiscussFragment;
    private ToggleAdapter toggleAdapter;
    private int check_tab = 1;
    private boolean checkPhoneOrSMS;
    public ParamDetail mParamDetail = new ParamDetail();
    private int attachPosition;
    private AttachmentItem attachItem;
    private String typeRelated;
    private EventRelatedAdapter eventRelatedAdapter;
    private List<ItemCommonObject> events;
    RelativeLayout btnAddNewEventNoAdapter;
    SpinKitView spinKitCheckIn;
    ImageView ivAnimationNoAdapter;
    BottomSheetDialog bottomSheetDialog;
    private ServiceBusiness serviceBusiness;
    private CustomProgress progressHUD;
    private CancellationTokenSource cancellationTokenSource;
    private Location myLocation;

    TextView tvLocationAddress;

    @Override
    public void onBeginCallApi(String api) {
        // valueOf throws IllegalArgumentException for any name that is not an EKeyAPI constant,
        // and nothing here catches it. Only CHECK_DEBT_FROM_ACT opens a progress dialog, which is
        // dismissed in onErrorCallApi, onSuccessCancelSaleOrder and onSuccessApproval.
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(api);
        switch (eKeyAPI) {
            case CHECK_DEBT_FROM_ACT:
                progressHUD = ContextCommon.createProgressDialog(getContext());
                progressHUD.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregister in onDetach. Subscriber methods therefore
        // receive events for the whole attached period.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_send_chat)
    public void onClickSendComment() {
        try {
            // The text is cleared only if adding the chat did not throw, so a failed send keeps
            // what was typed.
            FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), AnalyticsScreen.DetailConversation.name(), AnalyticsEvent.Comment.name(), null, false);
            moduleDiscussFragment.processAddContentChat(edtContent.getText().toString());
            edtContent.setText("");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.layout_back)
    public void onClickCancel(View view) {
        try {
            MISACommon.disableView(view);
            int id = view.getId();
            if (id == R.id.layout_back) {
                processBackFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_edit, R.id.iv_avatar})
    public void onClickAvatar(View view) {
        int id = view.getId();
        if (id == R.id.iv_avatar || id == R.id.tv_edit) {
            try {
                openBottomSheetImage();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @OnClick({R.id.rl_update, R.id.rl_sale})
    public void onClickTabButton(View view) {
        try {
            MISACommon.disableView(view);
            int id = view.getId();
            if (id == R.id.rl_update) {
                // The edit path runs in this order: approval check, module edit permission with
                // the share permission, the extra check for OpportunityPool, then the currency
                // check that receives messEdit. Every one must pass before processEditRecord.
                if (validateApproval()) {
                    if (Permission.EModulePermission.getPermissionByModule(getContext(),
                            mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                        String messEdit = getString(R.string.not_allow_edit_mes,
                                EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                        if (mParamDetail.getTypeModule().equals(EModule.OpportunityPool.name())) {
                            if (checkEditOpportunityPoolPermission()
                                    && ContextCommon.checkRecordUseCurrency(getContext(), valueItem,
                                    mParamDetail.getTypeModule(), messEdit)) {
                                processEditRecord();
                            }
                        } else {
                            if (ContextCommon.checkRecordUseCurrency(getContext(), valueItem,
                                    mParamDetail.getTypeModule(), messEdit)) {
                                processEditRecord();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClickItemViewRelated(View view, int position, String module, List<ItemCommonObject> data) {
        try {
            ItemCommonObject itemCommonObject = data.get(position);
            // Check-in runs only when the address text is neither the loading nor the not-found
            // message. The test compares localized strings, so those texts must match exactly.
            // onErrorCallApiBusiness restores the spinner and add button for ADD_RECORD.
            if (!tvLocationAddress.getText().toString().equals(getString(R.string.loading_location_mes))
                    && !tvLocationAddress.getText().toString().equals(getString(R.string.not_fond_location_mes))) {
                spinKitCheckIn.setVisibility(View.VISIBLE);
                btnAddNewEventNoAdapter.setVisibility(View.GONE);
                updateEvent(serviceBusiness, getContext(), itemCommonObject.getiD(), permissionShare, myLocation.getLatitude(),
                        myLocation.getLongitude(), tvLocationAddress.getText().toString(), "", mCompositeDisposable);
            } else {
                Toast.makeText(getContext(), getString(R.string.not_fond_location_mes), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallBackDetailMap(ICallBackMapInDetail iCallBackMapInDetail) {
        try {
            // A null detail payload is ignored. Otherwise valueItem is replaced before
            // re-rendering.
            if (iCallBackMapInDetail.getDataDetail() != null) {
                this.valueItem = iCallBackMapInDetail.getDataDetail();
                processLoadDataDetail(valueItem);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onClickToggle(View view, int position, List<ToggleObject> data) {
        try {
            ToggleObject toggleObject = data.get(position);
            // Exactly one toggle ends up selected: the tapped one.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setSelect(true);
                } else {
                    data.get(i).setSelect(false);
                }
            }
            String logScreenName = AnalyticsScreen.DetailDetail.name();
            // Tabs are told apart by comparing their names with localized strings, ignoring case.
            // Any name that is not discuss, detail or relate is logged as the product screen.
            if (toggleObject.getName().equalsIgnoreCase(getString(R.string.discuss))) {
                moduleDiscussFragment.callAPI();
                appBarLayout.setExpanded(false);
                logScreenName = AnalyticsScreen.DetailConversation.name();
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.OpportunityPool.name())) {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.OpportunityPool.name(), AnalyticsScreen.DetailConversation.name(), AnalyticsEvent.ShowCommentOpportunityPool.name(), null, false);
                }

            } else if (toggleObject.getName().equalsIgnoreCase(getString(R.string.detail))) {
                // When the detail tab sits at position 0, selecting it does not reload it. It is
                // rebuilt from valueItem only when it sits elsewhere.
                if (position != 0) {
                    processLoadDataDetail(valueItem);
                }
            } else if (toggleObject.getName().equalsIgnoreCase(getString(R.string.relate))) {
                // When the related tab sits at position 0, selecting it skips the API call. Its
                // screen name is logged either way.
                if (position != 0) {
                    relatedFragment.setCallApi();
                }
                logScreenName = AnalyticsScreen.DetailRelated.name();

            } else {
                logScreenName = AnalyticsScreen.DetailProduct.name();
            }
            // The user property is logged once per tab choice, using the screen name chosen above.
            FirebaseAnalyticsCommon.logUserProperties(getActivity(), mParamDetail.getTypeModule(), logScreenName);
            viewPager.setCurrentItem(position);
            // The chat bar shows only on the discussion tab. Leaving it also hides the keyboard.
            if (toggleObject.getName().equalsIgnoreCase(getString(R.string.discuss))) {
                rlChat.setVisibility(View.VISIBLE);
            } else {
                rlChat.setVisibility(View.GONE);
                KeyboardUtils.hideKeyBoard(getActivity(), edtContent);
            }
            toggleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both flags are set to true on every destroy. The literal keys, spaces included, must
        // match wherever they are read.
        PreferenceHelper.getInstance().putBoolean("save key compact", true);
        PreferenceHelper.getInstance().putBoolean("save key Attachment", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes pending requests but leaves the container usable if the view is
        // recreated. Cancelling the token stops an outstanding location request.
        mCompositeDisposable.clear();
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onErrorCallApi(String api, Throwable throwable) {
        // The loading frame is hidden for every failed API before the switch. valueOf throws for
        // an unknown name.
        frameLoading.setVisibility(View.GONE);
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(api);
        switch (eKeyAPI) {
            case CHECK_DEBT_FROM_ACT:
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                break;
            case DETAIL_RECORD:
                lnErrorView.setVisibility(View.VISIBLE);
                // DETAIL_RECORD, PERMISSION_DETAIL_RECORD and DELETE_RECORD all show the same
                // error view state.
                lnErrorView.setData(2);
                break;
            case PERMISSION_DETAIL_RECORD:
                lnErrorView.setVisibility(View.VISIBLE);
                lnErrorView.setData(2);
                String app_name = getString(R.string.app_name);
                // Theme 5 is passed as given. The dialog cannot be cancelled by back or outside
                // touch, and its only button finishes the host activity, so the user can only
                // leave the record. The width is the screen minus 40 dp: on a 1080 px screen at
                // density 3, that is 1080 - 120 = 960 px.
                Dialog dialogNotify = new android.app.AlertDialog.Builder(getContext(), 5)
                        .setTitle(app_name).setMessage(getString(R.string.not_permission_accept_module))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                requireActivity().finish();
                            }
                        }).create();
                dialogNotify.setCanceledOnTouchOutside(false);
                Window win = dialogNotify.getWindow();
                win.setLayout(ContextCommon.getScreenWidth(getContext()) - ContextCommon.convertDpToPx(40f, getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                win.setGravity(Gravity.CENTER);
                dialogNotify.show();
                break;
            case DELETE_RECORD:
                lnErrorView.setVisibility(View.VISIBLE);
                lnErrorView.setData(2);
                String mes = getString(R.string.app_name);
                Dialog dialogNotify2 = new android.app.AlertDialog.Builder(getContext(), 5)
                        .setTitle(mes).setMessage(getString(R.string.MP_View))
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                requireActivity().finish();
                            }
                        }).create();
                dialogNotify2.setCanceledOnTouchOutside(false);
                Window win2 = dialogNotify2.getWindow();
                win2.setLayout(ContextCommon.getScreenWidth(getContext()) - ContextCommon.convertDpToPx(40f, getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                win2.setGravity(Gravity.CENTER);
                dialogNotify2.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorCallApiBusiness(String api, Throwable throwable) {
        // A toast appears for every business error. Only ADD_RECORD also swaps the check-in
        // spinner back to the add button.
        ToastUtils.showToastTop(getString(R.string.error_mes));
        switch (EKeyAPI.valueOf(api)) {
            case ADD_RECORD:
                spinKitCheckIn.setVisibility(View.GONE);
                btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongClick(View view, int type, String content) {
        try {
            // Only check_tab 1 (email) and 2 (phone) act. Any other value ignores the long click.
            if (check_tab == 1) {
                // The default equals the CRM display text, so an unset preference takes the in-app
                // CRM composer. That composer also needs the CRM email config to be cached,
                // otherwise a dialog is shown.
                String eMail = PreSettingManager.getInstance().getString(EMail.crm.name(), EMail.crm.getDisplayText());
                if (eMail.equals(EMail.crm.getDisplayText())) {
                    if (CacheLogin.getInstance().getBoolean(EKeyCache.cacheConfigEmailCRM.name(), false)) {
                        fragmentNavigation.addFragment(SendEmailFragment.newInstance(mParamDetail.getTypeModule(), showEmailInHeader(),
                                mParamDetail.getIdRecord(), valueItem, columnItems), TypeAnimFragment.TYPE_2,
                                SendEmailFragment.class.getSimpleName(), true);
                    } else {
                        ContextCommon.createDialog(getContext(), getString(R.string.send_email_no_config));
                    }
                } else {
                    ContextCommon.sendContentMail(getContext(), content, "", "");
                }
            } else if (check_tab == 2) {
                ItemCommonObject item = new ItemCommonObject();
                item.setDataObject(valueItem);
                item.setDataCommon();
                // Permission is copied only when present and not JSON null. getAsInt throws if the
                // value is not numeric.
                if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                    item.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                }
                // When checkPhoneOrSMS is true and Stringee calling is not denied, the user picks
                // a calling type. Otherwise the content goes straight to dialContactPhone.
                if (checkPhoneOrSMS) {
                    if (CallUtils.checkDeniedCallingViaStringee()) {
                        ContextCommon.dialContactPhone(getContext(), content, true);
                    } else {
                        ModuleDetailFragment moduleDetailFragment = this;
                        CallUtils.openBottomSheetChooseTypeCalling(moduleDetailFragment.getActivity(), content, mParamDetail.getTypeModule(), item);
                    }
                } else {
                    ContextCommon.dialContactPhone(getContext(), content, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBackWhenConvert(BackWhenConvertEvent backEvent) {
        // isReload is set before navigating back, so it is already true while the back step runs.
        isReload = true;
        processBackFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal mirrors the add in onResume.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onRefresh() {
        try {
            // Every ReloadEvent subscriber reloads. SaleOrder and Quote refresh through the
            // approval check instead of a direct detail load.
            EventBus.getDefault().post(new ReloadEvent());
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) ||
                    mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
            } else {
                moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            }
            // The spinner is stopped right after the request starts, not when the response
            // arrives.
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRemoveAttachEvent(RemoveAttachEvent event) {
        // These three fields must be set before the share sheet opens, because they carry the
        // selected attachment into it.
        attachPosition = event.position;
        attachItem = event.attachmentItem;
        typeRelated = event.module;
        openBottomSheetShare();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallUpdateRecord(CallUpdateRecordEvent event) {
        // The event path checks only edit permission. It skips the approval, OpportunityPool and
        // currency checks of the tap path.
        if (Permission.EModulePermission.getPermissionByModule(getContext(),
                mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
            processEditRecord();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3 loads the contacts, request code 2 adds the contact
        switch (requestCode) {
            case 3: {
                // grantResults can be empty when the request is interrupted, so it is
                // length-checked before reading index 0.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getContacts();
                    }
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        addContact();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is registered at most once per
        // resume.
        appBarLayout.addOnOffsetChangedListener(this);
        try {
            // The screen view is logged only while logFirebaseScreenDone is false, so repeated
            // resumes log it once. The name is the subclass's simple name plus "_Detail".
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle bundleScreen = new Bundle();
                bundleScreen.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName() + "_Detail");
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleScreen);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessActive(List<ItemCommonObject> data, String type, int id) {
        try {
            EModule eModule = EModule.valueOf(type);
            switch (eModule) {
                case Event:
                    // The list is refilled in place, so other holders of the same list see the new
                    // data. The adapter receives getEventNoCheckIn, not the raw list. Types other
                    // than Event are ignored.
                    events.clear();
                    events.addAll(data);
                    eventRelatedAdapter.setEventsItems(getEventNoCheckIn());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessBusiness(int key, String intentDataJson, String optionalData) {
        try {
            isReload = true;
            // isReload is set for every key, but only key 2 refetches the detail. The check-in
            // result is always forwarded to the related tab.
            if (key == 2) {
                getDataDetail();
            }
            relatedFragment.onSuccessCheckIn(optionalData);
            // The bottom sheet and its animation are touched only if the sheet was created.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                ivAnimationNoAdapter.clearAnimation();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean status) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (status) {
                ToastUtils.showToastTop(getString(R.string.cancel_sale_order_success));
                // The finish runs 300 ms later on the looper of the calling thread, after the
                // toast has been posted.
                new Handler().postDelayed(this::finishCancelSaleOrder, 300);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessApproval(boolean status) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (status) {
                ToastUtils.showToastTop(getString(R.string.approval_success));
                // On success the detail is refetched after 300 ms. On failure only a toast is
                // shown. The progress dialog is dismissed in both cases.
                new Handler().postDelayed(this::getDataDetail, 300);
            } else {
                ToastUtils.showToastTop(getString(R.string.approval_error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
