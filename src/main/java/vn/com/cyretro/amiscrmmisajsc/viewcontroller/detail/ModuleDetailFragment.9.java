package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackConvertLeadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DuplicateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnNoteAttachmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadRoutingList;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SenMailNoteEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateInfoFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.ContactObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * Shared detail screen for a record. The module comes from mParamDetail.getTypeModule(), which
 * must name an EModule constant.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon, BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener, EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {
    private BaseBottomSheet baseBottomSheet;
    public List<ColumnItem> columnItems;
    public BaseDialogView baseDialogView;
    private int notePosition;//vị trí editnote
    private List<ContactObject> listContact;
    private AttachmentsItem attachmentsItem;
    public Uri uriTakePhoto;
    public CommonPresenter mCommonPresenter;

    public HashMap<String, List<PickListItem>> pickList;
    private ServiceBusiness serviceBusiness;
    public FormLayoutObject formLayoutObject;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;

    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;

    @BindView(R.id.iv_check)
    public ImageView ivCheck;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_image_none)
    ImageView ivImageNone;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.rl_avatar)
    public RelativeLayout rlAvatar;
    @BindView(R.id.rl_no_avatar)
    public RelativeLayout rlNoAvatar;
    @BindView(R.id.tv_edit)
    TextView tvEditImage;

    private boolean checkPhoneOrSMS;
    public InfoInfoDetailFragment infoDetailFragment;
    private boolean mIsDeleteAvatar;
    public ModuleDetailPresenter moduleDetailPresenter;
    private NoteItem noteItem;
    private int noteItemID;
    private CustomProgress progressHUD;
    private RelatedFragment relatedFragment;
    private String typeRelated;
    public JsonObject valueItem;
    public ParamDetail mParamDetail = new ParamDetail();

    /**
     * Pops this detail screen only after a successful lead conversion. Other results leave it
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnBackLeadEvent(BackConvertLeadEvent backConvertLeadEvent) {
        try {
            if (backConvertLeadEvent.isSuccessConvert()) {
                fragmentNavigation.popFragment();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnDuplicateRecordEvent(DuplicateRecordEvent duplicateRecordEvent) {
        // Pops this detail screen only when the event reports a duplicate.
        try {
            if (duplicateRecordEvent.isDuplicate()) {
                fragmentNavigation.popFragment();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            routingPresenter = new RoutingPresenter(mCompositeDisposable,this,getActivity());
            serviceBusiness = new ServiceBusiness();
            // The location client and token source must exist before onActivityResult handles
            // request code 1000.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            cancellationTokenSource = new CancellationTokenSource();
            // Callbacks are attached before checkAndSaveCache below, so any begin, success or
            // error callback it raises reaches this fragment.
            serviceBusiness.setsOnBeginCallApi(this);
            serviceBusiness.setOnSuccess(this);
            serviceBusiness.setsOnErrorCallApi(this);
            overWriteHeader();
            createView();
            visibleAndGoneAvatarByModule();
            setUpViewPager(mParamDetail.getTypeModule());
            createAdapterTab();
            setTitle();
            serviceBusiness.checkAndSaveCache(mParamDetail.getTypeModule(), mCompositeDisposable);
            getDataDetail();
            lnErrorView.btnAgain.setOnClickListener(this::onAgainClick);
            edtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The send icon shows only when the text has a non-whitespace character. "   "
                    // keeps it hidden.
                    if (editable.length() > 0 && !editable.toString().trim().equals("")) {
                        ivSendComment.setVisibility(View.VISIBLE);
                    } else ivSendComment.setVisibility(View.GONE);
                }
            });
            // EModule.valueOf needs an exact constant name, while getDataDetail compares ignoring
            // case. A name that differs in case throws here and skips the rest of initView.
            formLayoutObject = EModule.valueOf(mParamDetail.getTypeModule()).getFormLayoutCache();
            if (formLayoutObject != null) {
                Type stringListMap = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                // Pick lists come from the cached form layout JSON as a map from field name to
                // items. Without a cache, pickList stays unset here and the presenter loads the
                // layout instead.
                pickList = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), stringListMap);
            } else {
                mCommonPresenter.loadFormLayout(mParamDetail.getTypeModule());
            }
            routingPresenter.loadFormLayout();
            // Only SaleOrder runs checkOrderInQuantityFromService.
            if (EModule.valueOf(mParamDetail.getTypeModule()) == EModule.SaleOrder) {
                moduleDetailPresenter.checkOrderInQuantityFromService();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private RoutingEntity routingEntity;
    private FusedLocationProviderClient fusedLocationClient;
    private CancellationTokenSource cancellationTokenSource;
    private RoutingPresenter routingPresenter;

    BottomSheetDialog bottomSheetDialog;

    @Override
    public void checkInOrCheckOutDone(boolean success, int activityID, boolean isCheckIn) {
        try {
            if (success) {
                ToastUtils.showToastTop(getString(R.string.routing_check_in_success));
                routingEntity.setActivityID(activityID);
                processUpdateLocation();
                // A non-zero activityID means the check-in created an activity, so the detail is
                // reloaded as the Activity module by that id. With 0 it falls back to the entity's
                // own layout code and entity id.
                routingPresenter.getRoutingDetail(routingEntity.getActivityID() != 0 ? EModule.Activity.name() : routingEntity.getLayoutCode(),
                        String.valueOf(routingEntity.getActivityID() != 0 ? routingEntity.getActivityID() : routingEntity.getEntityID()));
                EventBus.getDefault().post(new ReloadRoutingList());
            } else {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                ToastUtils.showToastTop(getString(R.string.routing_check_in_fail));
            }
            // Runs on both success and failure. An exception from any step here is caught below,
            // which also closes the progress HUD.
            bottomSheetDialog.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);

            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
    }

    public void getDataDetail() {
        try {
            // SaleOrder and Quote go through checkApproval instead of loading the detail directly.
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
            } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name())) {
                // A Product opened with a non-zero idProduct is loaded by that id. Otherwise
                // idRecord is used, as for every other module.
                if (mParamDetail.getIdProduct() != 0) {
                    moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdProduct());
                } else {
                    moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                }

            } else {
                moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnNoteAttachmentEvent(OnNoteAttachmentEvent event) {
        // The event data is stored before the share sheet opens, because clickBottomSheet reads
        // these fields later when an item is picked.
        notePosition = event.getPosition();
        noteItemID = event.getNoteItemID();
        attachmentsItem = event.getAttachmentsItem();
        typeRelated = EnumRelated.NoteAttachment.name();
        openBottomSheetShare();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnSenMailEvent(SenMailNoteEvent event) {
        notePosition = event.position;
        noteItem = event.noteItem;
        typeRelated = event.module;
        openBottomSheetShare();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnUpdateInforFragmentEvent(UpdateInfoFragmentEvent event) {
        // Runs without a try block, so columnItems and infoDetailFragment must already be set when
        // this event is posted.
        int sizeEvent = columnItems.size();
        for (int i = 0; i < sizeEvent; i++) {
            if (columnItems.get(i).isFieldName(EFieldName.StageID.name())) {
                columnItems.get(i).setValueShow(event.getStageIDText());
            }
            if (columnItems.get(i).isFieldName(EFieldParam.ReasonWinLostID.name())) {
                // A space is added after each comma in the reason text, e.g. "A,B" becomes "A, B".
                columnItems.get(i).setValueShow(event.getReasonWinLostIDText().replace(",", ", "));
            }
        }
        infoDetailFragment.updateAdapter(columnItems);
    }
    @Override
    public void addAttach(List<AttachmentItem> listAttach, int position, int total, CustomProgress progress) {
        relatedFragment.getAllAttachment();
        progress.showDoneStatus();
    }
    @Override
    public void askRemoveCommon(boolean isRemove) {
        try {
            if (isRemove) {
                baseDialogView.dismiss();
            } else {
                uriTakePhoto = null;
                ivImageNone.setVisibility(View.VISIBLE);
                ivAvatar.setImageResource(android.R.color.transparent);
                tvEditImage.setText(getString(R.string.add));
                tvEditImage.setVisibility(View.VISIBLE);
                baseDialogView.dismiss();
                moduleDetailPresenter.updateAvatarAPI(mParamDetail.getIdRecord(), "", "");
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Turns the marker layout into a bitmap for the map. Measuring with UNSPECIFIED lets the view
     * take its natural size, and layout at 0,0 must happen before drawing. If the measured size is
     * 0, createBitmap throws and null is returned.
     */
    public Bitmap bitmapDescriptorFromVector(Context context) {
        /*
        Chuyển view thành bitMap để đẩy vào google map
        */
        Bitmap bite = null;
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.view_custom_marker2, null);
            LinearLayoutCompat ln = view.findViewById(R.id.lnMarker);
            ln.setBackground(context.getDrawable(R.drawable.ic_location_gray2));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bite = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bite);
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            }
            view.draw(canvas);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return bite;
        }
        return bite;
    }
    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
        try {
            convertLinkToUri(noteItem);
            // Items are dispatched on their type string. A type not listed here does nothing.
            switch (itemBottomSheet.getType()) {
                case "image":
                    clickTypeImageEvent(itemBottomSheet);
                    break;
                case "addAttach":
                    clickTypeAddAttechEvent(itemBottomSheet, position);
                    break;
                case "share":
                    clickTypeShareEvent(itemBottomSheet, position);
                    break;
                case "more":
                    clickTypeMoreEvent(itemBottomSheet);
                    break;
                case "call":
                    baseBottomSheet.dismiss();
                    ItemCommonObject itemCommonObject = new ItemCommonObject();
                    itemCommonObject.setDataObject(valueItem);
                    itemCommonObject.setDataCommon();
                    // Permission is copied only when the key exists and is not JSON null.
                    if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull())
                        itemCommonObject.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                    // With checkPhoneOrSMS set, the number is dialled directly when Stringee
                    // calling is denied. Otherwise the user picks the call type. Without it,
                    // dialContactPhone is called with false.
                    if (checkPhoneOrSMS) {
                        if (CallUtils.checkDeniedCallingViaStringee()) {
                            ContextCommon.dialContactPhone(getContext(), itemBottomSheet.getText(), true);
                        } else {
                            CallUtils.openBottomSheetChooseTypeCalling(getActivity(), itemBottomSheet.getText(), mParamDetail.getTypeModule(), itemCommonObject);
                        }
                    } else {
                        ContextCommon.dialContactPhone(getContext(), itemBottomSheet.getText(), false);
                    }
                    break;
                case "sms":
                    baseBottomSheet.dismiss();
                    // Dashes are removed from the number, e.g. "090-123-4567" becomes
                    // "0901234567".
                    ContextCommon.openSmsMessage(getActivity(), "", itemBottomSheet.getText().replaceAll("-", ""));
                    break;
                case "email":
                    openMailCRM(itemBottomSheet.getText());
                    baseBottomSheet.dismiss();
                    break;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Rebuilds listContact from scratch from every phone row in the device contacts. The query
     * needs contacts permission, and failures are caught below.
     */
    public void getContacts() {
        try {
            listContact = new ArrayList<>();
            ContentResolver cr = requireActivity().getContentResolver();
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows with an empty number are skipped. Names are trimmed and dashes are removed
                // from numbers.
                if (!number.equals(""))
                    listContact.add(new ContactObject(name.trim(), number.replaceAll("-", "")));
            }
            cursor.close();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the requested layout id if it exists in the cached form layouts. Otherwise it
     * returns the id of the last layout flagged default that the loop passed, or 0 when there is
     * no cache, no match and no default. For example, with layouts [3 (default), 7], id 7 gives 7,
     * id 9 gives 3, and no cache gives 0.
     */
    public int getFromLayoutDefault(int id, String module) {
        try {
            FormLayoutObject formLayoutObject = (FormLayoutObject) EModule.valueOf(module).getFormLayoutCache();
            boolean isSetDefault = false;
            boolean isSetActiveToad = false;
            int idDefault = 0;
            int idRuterbackDefault = 0;
            if (formLayoutObject != null) {
                for (DataItem formLayout : formLayoutObject.getData().getFormLayouts()) {
                    if (formLayout.isDefault()) {
                        idDefault = formLayout.getiD();
                        isSetDefault = true;
                    }
                    if (id == formLayout.getiD()) {
                        idRuterbackDefault = id;
                        isSetActiveToad = true;
                        // Stopping here is safe: a matching id is returned before the default is
                        // looked at, so later defaults never matter.
                        break;
                    }
                }
                if (isSetActiveToad)
                    return idRuterbackDefault;
                if (isSetDefault)
                    return idDefault;
                return 0;
            } else
                return 0;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1:
                    // image picked from the gallery
                    if (resultCode == Activity.RESULT_OK) {
                        // The gallery result carries the picked uri in the intent, unlike the
                        // camera case.
                        uriTakePhoto = data.getData();
                        ivImageNone.setVisibility(View.GONE);
                        moduleDetailPresenter.quickUpdateAvatarAPI(mParamDetail.getIdRecord(), uriTakePhoto);
                        progressBar.setVisibility(View.VISIBLE);
                        mIsDeleteAvatar = false;
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeAvatar.name(), null, false);
                    }
                    break;
                case 0:
                    // photo taken with the camera into uriTakePhoto
                    if (resultCode == Activity.RESULT_OK) {
                        ImageUtils.onLoadImage(uriTakePhoto, ivAvatar);
                        ivImageNone.setVisibility(View.GONE);
                        moduleDetailPresenter.quickUpdateAvatarAPI(mParamDetail.getIdRecord(), (Uri) uriTakePhoto);
                        progressBar.setVisibility(View.VISIBLE);
                        mIsDeleteAvatar = false;
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeAvatar.name(), null, false);
                    }
                    break;
                case 1000:
                    // location settings enabled
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // Either fine or coarse permission is enough. Without either, nothing
                            // is requested. The request can be cancelled through
                            // cancellationTokenSource, and its result goes to
                            // onCurrentLocationResult.
                            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.getToken())
                                        .addOnCompleteListener(this::onCurrentLocationResult);
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void visibleAndGoneAvatarByModule() {
        try {
            ivCheck.setVisibility(View.GONE);
            rlNoAvatar.setVisibility(View.GONE);
            rlAvatar.setVisibility(View.GONE);
            // All three views are hidden first, so each module only turns on what it shows. Lead,
            // Contact and Product show the avatar, and Mission shows the check and the no-avatar
            // block. An unknown module name throws and leaves all three hidden.
            switch (EModule.valueOf(mParamDetail.getTypeModule())) {
                case Lead:
                case Contact:
                case Product:
                    rlAvatar.setVisibility(View.VISIBLE);
                    break;
                case Opportunity:
                    rlNoAvatar.setVisibility(View.GONE);
                    break;
                case Mission:
                    ivCheck.setVisibility(View.VISIBLE);
                    rlNoAvatar.setVisibility(View.VISIBLE);
                    break;
                case Event:
                    break;
                default:
                    rlAvatar.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
