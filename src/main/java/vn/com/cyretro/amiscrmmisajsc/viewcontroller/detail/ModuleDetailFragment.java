package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.location.Location;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.ContactObject;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.CustomBottomTabAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.ModuleDiscussFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;
import android.Manifest;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.CallHelper;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import android.annotation.SuppressLint;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.stfalcon.frescoimageviewer.ImageViewer;
import java.util.Arrays;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.enums.EContactOverrideExist;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ShareUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.CalendarContract;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import io.reactivex.rxjava3.core.SingleEmitter;
import java.lang.reflect.Type;
import vn.com.cyretro.amiscrmmisajsc.enums.EDisplayFormat;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.model.detail.relatedresult.RelatedResultObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import android.widget.Toast;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.ModuleSettingDetailFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import vn.com.cyretro.amiscrmmisajsc.common.MSLogFirebaseUtils;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EMail;
import vn.com.cyretro.amiscrmmisajsc.model.location.LocationObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.BottomSheetMapView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail.SendEmailFragment;
import android.util.Log;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ChangeOwnerParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AssignUserFragment;
import android.content.Context;
import androidx.core.app.ActivityCompat;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnEventRequest;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackConvertLeadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DuplicateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnNoteAttachmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadRoutingList;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SenMailNoteEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateInfoFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import butterknife.OnClick;
import com.google.firebase.analytics.FirebaseAnalytics;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackWhenConvertEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallUpdateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ICallBackMapInDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.RemoveAttachEvent;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import android.widget.CheckBox;
import vn.com.cyretro.amiscrmmisajsc.enums.EActive;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAttachment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AccountDebtEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.detail.DebtACTObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import androidx.annotation.Nullable;
import io.reactivex.rxjava3.core.Single;
import java.io.File;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackEventListEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.MoveAttachFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OpenSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateCustomTableSuccess;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.SaveContactUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GpsUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingDetailFragment;

public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail,
        BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface,
        IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated,
        AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi,
        ServiceBusiness.OnSuccess,
        ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {
    public static final String DATA_KEY = "datakey";
    /**
     * Same values as the literal case labels in onRequestPermissionsResult: 3 reloads the device
     * contacts on grant, and 2 writes the record into the address book on grant.
     */
    private static final int REQUEST_WRITE_CONTACTS = 2;
    private static final int REQUEST_READ_CONTACTS = 3;

    /**
     * Contact fields copied from the record JSON by addDetailContact each time the detail is
     * processed, and handed one by one to SaveContactUtils.addContact when the record is saved as
     * a device contact; MobileNumber is also compared with device numbers in the duplicate check.
     */
    public String Notes;
    public String Title;
    public String Address;
    public String LastName;
    public String DateOfBirth;
    public String Fax;
    public String MobileNumber;
    public String Email;
    public String OfficeMobile;
    public String OfficeEmail;
    public String OtherMobile;
    public String OtherEmail;
    /**
     * Theme colour setting read in createView; onSuccessDebtFromACT turns it into the message
     * colour for a non-negative debt.
     */
    public int colorCache;
    /**
     * Used in the overwrite prompt and when deleting the old device contact before re-adding; this
     * class reads it but does not assign it.
     */
    public String fullName;
    @BindView(R.id.ln_short_info)
    public LinearLayout lnShortInfo;

    public String displayName;
    public String company;
    public String avatarModule;
    /**
     * Rows of the info tab: for each displayed group box, a Header row, then the group's fields
     * carrying record values, then a single Footer row. setUpViewPager creates the list and hands
     * the same reference to ParamInfoDetail; onSuccessFormLayout clears and refills it in place,
     * so the info tab sees the new rows. Copy, edit, child order and email flows clone from it or
     * pass it on.
     */
    public List<ColumnItem> columnItems;
    @BindView(R.id.view_pager_detail)
    ViewPagerNotSwipe viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    /**
     * Email and phone columns of the current record. They fill while the form layout is built or,
     * for Opportunity and activity modules, from the RelatedResult object. Their sizes decide
     * whether the email, call and SMS actions are enabled and whether a chooser sheet or a direct
     * action is used.
     */
    public List<ColumnItem> columnItemsEmail;
    public List<ColumnItem> columnItemsPhone;
    /**
     * Mirrors the mission checkbox state after onSuccessCheckboxMission: true when the returned
     * StatusID is 4.
     */
    public boolean isCheckBox;
    @BindView(R.id.ln_bottom_tab)
    public LinearLayout lnBottomTab;
    @BindView(R.id.layout_info)
    public RelativeLayout layoutInfo;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    /**
     * Full ordered action list for the module. setLisBottomTab splits it into
     * customBottomTabDisplay (the first five, plus a More entry when there is overflow) and
     * customBottomTabMore (the overflow shown in the More sheet). customBottomTabDisplayAdapter
     * renders the display list.
     */
    public List<MenuDetailObject> customBottomTabList;
    public List<MenuDetailObject> customBottomTabDisplay;
    public List<MenuDetailObject> customBottomTabMore;
    public CustomBottomTabAdapter customBottomTabDisplayAdapter;
    @BindView(R.id.rcv_custom_bottom_tab)
    public RecyclerView rcvCustomBottomTab;
    /**
     * Views inside the check-in bottom sheet. openBottomSheetLocation looks them up again every
     * time it inflates a new sheet, so they are null until the first check-in attempt and
     * afterwards refer to the most recent sheet.
     */
    RecyclerView rcvEvent;
    LinearLayout layoutEvent;
    LinearLayout layoutNoEvent;
    ImageView ivAnimation;
    ImageView ivAnimationNoAdapter;
    public String mAvatar;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_check)
    public SpinKitView progressCheck;
    public String avatarText;
    @BindView(R.id.tv_edit)
    TextView tvEditImage;
    @BindView(R.id.tv_header_detail_one)
    public TextView tvHeaderDetailOne;
    @BindView(R.id.tv_header_detail_two)
    public TextView tvHeaderDetailTwo;
    @BindView(R.id.tv_header_detail_three)
    public TextView tvHeaderDetailThree;
    @BindView(R.id.tv_header_detail_four)
    public TextView tvHeaderDetailFour;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    @BindView(R.id.frame_header)
    protected
    FrameLayout frameHeader;
    @BindView(R.id.coordinatorLayout)
    protected
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;
    @BindView(R.id.frameLoading)
    public FrameLayout frameLoading;
    @BindView(R.id.iv_image_none)
    ImageView ivImageNone;

    @BindView(R.id.tv_add_lead)
    TextView tvAddLead;
    TextView tvDistance;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    TextView tvLocation;
    TextView tvNewEvent;
    TextView tvNewEventNoAdapter;
    TextView tvLocationAddress;
    RelativeLayout btnAddNewEventNoAdapter;
    SpinKitView spinKitCheckIn;
    /**
     * Set once the record has changed here (avatar, check-in, conversion). When the screen closes
     * without the fragment back stack, processBackFragment posts AddRecordSuccessEvent if it is
     * set.
     */
    public boolean isReload;
    public FormLayoutObject formLayoutObject;
    /**
     * Related events of the record. null means not loaded yet, which makes createAdapterEvent
     * create the list and request the related lists; onSuccessActive and onEventList later replace
     * its content.
     */
    private List<ItemCommonObject> events;
    private EventRelatedAdapter eventRelatedAdapter;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_avatar)
    public RelativeLayout rlAvatar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_no_avatar)
    public RelativeLayout rlNoAvatar;
    @BindView(R.id.tv_no_avatar)
    public TextView tvNoAvatar;
    /**
     * Distance in kilometres from the device fix to the record's check-in address. It is reset to
     * 0 by processCheckIn and recomputed by the location and check-in paths. It is sent with each
     * check-in and compared with the check-in radius.
     */
    private double distance;
    /**
     * Approval state from the last check; its status and allow-edit flag let a record pass the
     * approval guards when canApproval is false.
     */
    protected CheckApprovalEntity approvalEntity;
    /**
     * Share permission taken from the record's Permission field, or null when the key is absent or
     * JSON null; passed to every module permission check.
     */
    public Integer permissionShare;
    public CommonPresenter mCommonPresenter;
    public BaseDialogView baseDialogView;
    public JsonObject hashMapHeader = null;
    /**
     * Reverse-geocoded text of the device position, written by the location callbacks and sent as
     * the check-in address.
     */
    public String textLocationAddress;
    private String billingAddress;
    /**
     * Identify the note or note attachment chosen from the related list, set by the EventBus
     * handlers before the share/delete sheet opens, and read when the user picks Share or Delete.
     */
    private int noteItemID;
    private NoteItem noteItem;
    private RelatedFragment relatedFragment;
    private BaseBottomTab baseBottomTabMore;
    private BaseBottomSheet baseBottomSheet;
    private List<ItemBottomSheet> itemBottomSheets;
    private int notePosition;
    private List<MenuDetailObject> objectList;
    private String otherAddress;
    private String userName;
    private String moduleTitle;
    /**
     * Address chosen as the check-in target, with its position. processCheckIn,
     * checkHaveLatLongOfAddress and successGetCheckInType each reselect it; null means no target
     * was found yet.
     */
    private AddressMapDataEntity mapDataEntity;
    private ModuleDiscussFragment moduleDiscussFragment;
    private RelatedPresenter relatedPresenter;
    /**
     * Kind of related item (Note, Attachment or NoteAttachment) that the share/delete sheet acts
     * on; each EventBus handler sets it before opening that sheet.
     */
    private String typeRelated;
    private ServiceBusiness serviceBusiness;
    private AttachmentsItem attachmentsItem;
    private List<BaseFragment> listFragment;
    private ViewPagerBaseAdapter viewPagerAdapter;
    private ToggleAdapter toggleAdapter;
    /**
     * Raw record JSON from the last detail load. isParentSaleOrder, the routing entity built for
     * check-in, and the device calendar cleanup after deleting an Event all read it.
     */
    private JsonObject cloneDataObject;
    /**
     * Shared progress dialog. Many flows replace it with a new instance, and whichever callback
     * ends the flow dismisses the current one, so a flow that starts while another is running
     * loses its handle to the older dialog.
     */
    private CustomProgress progressHUD;
    public HashMap<String, List<PickListItem>> pickList;
    public JsonObject valueItem;
    public ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Form layout id of the record, resolved against the cached layouts by getFromLayoutDefault;
     * used for the layout request, copy and edit.
     */
    public int idFormLayout;
    private AddRecordPresenter addRecordPresenter;
    private List<ConfigItem> configItems;
    BottomSheetDialog bottomSheetDialog;
    private List<ContactObject> listContact;
    /**
     * Uris collected for a share, cleared at the start of each share click.
     */
    private ArrayList<Uri> imageUri;
    /**
     * Makes the avatar success callbacks show the delete toast; set when the avatar is deleted and
     * cleared when a new image is picked.
     */
    private boolean mIsDeleteAvatar;
    /**
     * Avatar id of the record. openBottomSheetImage builds different option lists from it, and
     * deleteImageAvatar sets it to the empty string.
     */
    public String mIdAvatar = null;
    /**
     * Set when the user agrees to open the unfinished routing. successGetRoutingDetail reads it
     * and clears it, opening that routing instead of updating routingEntity from the response.
     */
    private boolean isGoToNearestRoutingUnCheckout;
    private RoutingEntity routingEntity;
    private RoutingPresenter routingPresenter;
    /**
     * Result of the approval check for SaleOrder and Quote. It stays null for other modules, and
     * the action guards in actionCheckClick treat null as allowed.
     */
    private Boolean canApproval;
    /**
     * View-mode product parameters built in setUpViewPager; setVisibleEditButton stores the edit
     * flag here, and processEditRecord passes it to the edit form.
     */
    ParamProductInOpp paramProductInOpp;

    private FusedLocationProviderClient fusedLocationClient;
    private Location myLocation;
    public ParamDetail mParamDetail = new ParamDetail();
    /**
     * Country-field group boxes keyed by field name, and their group titles. onSuccessFormLayout
     * records them and processEditRecord passes the first map to the edit form.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    HashMap<String, String> configNameHapMap = new HashMap<>();
    /**
     * 1 after the email action, 2 after the call or More action. onLongClick reads it to decide
     * whether a long-pressed value is emailed or dialled.
     */
    private int check_tab = 1;
    /**
     * Collects the group-box fields of every form-layout load.
     */
    private List<ColumnItem> convertLeadColumnItem = new ArrayList<>();
    /**
     * checkName records whether the device already holds a contact with this name and mobile
     * number (see checkDuplicateContact). The other flags are enable states for bar actions
     * computed by checkAddressModule and validateBottomTab.
     */
    private boolean checkName = true;
    private boolean checkPhone = false;
    private boolean checkMail = false;
    private boolean checkMap = false;
    private boolean checkSype = false;
    private CancellationTokenSource cancellationTokenSource;
    /**
     * Addresses with a stored or geocoded position, built on a worker thread by
     * buildAddressMapList. It drives the map and update-address actions and the choice of check-in
     * target.
     */
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();
    private GoogleMap mGoogleMap;
    /**
     * Set true when the call action offers several numbers. A number then chosen from the sheet or
     * long-pressed goes through the CallUtils calling choice instead of a plain dial.
     */
    private boolean checkPhoneOrSMS;
    /**
     * When true, back pops this fragment from the navigation stack instead of closing the
     * activity.
     */
    public boolean isUsingBackStackFragment = false;
    /**
     * Id of the first cached Routing form layout, set by successGetFormLayout; 0 until it arrives,
     * and sent with each check-in.
     */
    int routingFormLayoutID = 0;
    /**
     * Uri of the photo for the avatar: the camera file uri, or the gallery result. null after a
     * delete, which makes the avatar callbacks show the Add label.
     */
    public Uri uriTakePhoto;
    private AttachmentItem attachItem;
    private int attachPosition;
    /**
     * Gives the product tab the info tab's root column list, or an empty list when there is no
     * info tab, as for Opportunity, whose tabs have none.
     */
    private ModuleProductInOpportunityFragment.Listener listenerInProduct = new ModuleProductInOpportunityFragment.Listener() {
        @Override
        public ArrayList<ColumnItem> getListColumnParent() {
            if (infoDetailFragment != null) {
                return (ArrayList<ColumnItem>) infoDetailFragment.getmColumnItemsRoot();
            }
            return new ArrayList<>();
        }
    };

    /**
     * Child tabs created in setUpViewPager; each stays null for modules whose tab set lacks it, so
     * every use checks for null first.
     */
    public InfoInfoDetailFragment infoDetailFragment;
    public ModuleProductInOpportunityFragment productDetailFragment;

    /**
     * Runs the bar or More action whose field name is key; positionClick is not read. Each branch
     * applies its own permission or state guard, and any exception is logged rather than thrown.
     * For cancel, delete, approval and change owner, canApproval null (modules without an approval
     * check) counts as allowed; otherwise the check must have passed or the record must have
     * status 4 with editing allowed.
     */
    private void actionCheckClick(final String key, int positionClick) {
        try {
            //khối cài đặt cấu hình cho các action khi click vào các button
            //check email
            if (key.equals(MenuDetailObject.email.getNameField())) {
                openEmailFragment(key);
            } else if (key.equals(MenuDetailObject.checkin.getNameField())) {
                // Check-in starts with a progress dialog and two routing queries. Their replies
                // arrive in onSuccessGetNearestRoutingUnCheckout and successCheckRequireCheckout,
                // which either dismiss the dialog and go on to openCheckIn, or offer the
                // unfinished routing.
                progressHUD = ContextCommon.createProgressDialog(getContext());
                progressHUD.show();
                routingPresenter.getNearestRoutingUnCheckout(true);
                routingPresenter.checkRequireCheckout();
            } else if (key.equals(MenuDetailObject.cancelSaleOrder.getNameField())) {
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processCancelSaleOrder();
                }
            } else if (key.equals(MenuDetailObject.calls.getNameField())) {
                check_tab = 2;
                // With more than one number a chooser sheet opens, and only while calling is
                // enabled (checkPhone). With exactly one number the loop below opens the mobile
                // sheet for it; with none the loop body never runs and nothing happens.
                if (columnItemsPhone.size() > 1) {
                    checkPhoneOrSMS = true;
                    if (checkPhone)
                        openBottomSheetCall("call");

                } else {
                    for (ColumnItem columnItem : columnItemsPhone) {
                        //Check out có phương thức gọi điện cho khách hàng hay ko
                        boolean phoneOptOut = true;
                        // A missing or unreadable PhoneOptOut leaves the default true, which is
                        // passed to the mobile sheet as the opt-out flag.
                        try {
                            phoneOptOut = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
                        } catch (Exception e) {
                        }
                        // Wraps the record so that the call sheet and the post-call event know its
                        // data, module and share permission.
                        ItemCommonObject itemCommonObject = new ItemCommonObject();
                        itemCommonObject.setDataObject(valueItem);
                        itemCommonObject.setDataCommon();
                        if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                            itemCommonObject.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                        }

                        ContextCommon.openBottomSheetMobile(getActivity(), columnItem.getValueShow(), phoneOptOut, new ContextCommon.MyPhoneCallListener.CallListioner() {
                            @Override
                            public void startCall() {
                                CallHelper.startCall(this);
                            }

                            @Override
                            public void endCall(int type) {
                                // On call end, SaveCallAutoEvent carries the end type, module and
                                // wrapped record to its subscriber.
                                EventBus.getDefault().post(new SaveCallAutoEvent(type, mParamDetail.getTypeModule(), itemCommonObject, getActivity(), mParamDetail.getTypeModule()));
                            }

                        }, mParamDetail.getTypeModule(), itemCommonObject);
                    }
                }

            } else if (key.equals(MenuDetailObject.map.getNameField())) {
                //Check map thì có nhiều hơn 1 địa chỉ chỉ ra maps
                if (getActivity() instanceof DetailActivity && !listDataMap.isEmpty()) {
                    // Only inside DetailActivity and with at least one address: several addresses
                    // open the list sheet, and a single address with a position opens an external
                    // map at its coordinates.
                    if (listDataMap.size() > 1) {
                        BottomSheetListMap bottomSheetListMap = new BottomSheetListMap(listDataMap);
                        bottomSheetListMap.show(getActivity().getSupportFragmentManager(), BottomSheetListMap.class.getSimpleName());
                    } else if (listDataMap.get(0).getPosition() != null) {
                        LocationUtils.getLocationByGeo(getActivity(), listDataMap.get(0).getPosition().latitude, listDataMap.get(0).getPosition().longitude);
                    }
                }
            } else if (key.equals(MenuDetailObject.moreMenu.getNameField())) {
                check_tab = 2;
                openBottomSheetMore();
            } else if (key.equals(MenuDetailObject.updateAddress.getNameField())) {
                // Updating the address needs edit permission. With no address the map editor opens
                // empty; with several the user first picks one from the list sheet; with one that
                // has a position the editor opens on it.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, mParamDetail.getPermissionShare())) {
                    if (getActivity() instanceof DetailActivity) {
                        if (listDataMap.isEmpty()) {
                            ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(new ArrayList<AddressMapDataEntity>(), mParamDetail);
                            ((DetailActivity) getActivity()).addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                        } else if (listDataMap.size() > 1) {
                            BottomSheetListMap bottomSheetListMap = new BottomSheetListMap(listDataMap);
                            bottomSheetListMap.setListener(new BottomSheetListMap.Listener() {
                                @Override
                                public void onClick(AddressMapDataEntity obj) {
                                    try {
                                        ArrayList<AddressMapDataEntity> list = new ArrayList<>();
                                        // ArrayList.add always returns true, so the editor opens
                                        // with just the picked address.
                                        if (list.add(obj)) {
                                            ModuleDetailMapFragment moduleDetailMapFragment = ModuleDetailMapFragment.newInstance(list, mParamDetail, true);
                                            ((DetailActivity) getActivity()).addFragment(moduleDetailMapFragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                                        }
                                    } catch (Exception ex) {
                                        MISACommon.handleException(ex);
                                    }
                                }
                            });
                            bottomSheetListMap.show(getActivity().getSupportFragmentManager(), BottomSheetListMap.class.getSimpleName());
                        } else if (listDataMap.get(0).getPosition() != null) {
                            ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(listDataMap, mParamDetail, false);
                            ((DetailActivity) getActivity()).addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class.getSimpleName(), true);
                        }
                    }
                }
            } else if (key.equals(MenuDetailObject.genOpportunity.getNameField())) {
                processGenOpportunity();
            } else if (key.equals(MenuDetailObject.genAccount.getNameField())) {
                processGenAccount();
            } else if (key.equals(MenuDetailObject.genContact.getNameField())) {
                processGenContact();
            } else if (key.equals(MenuDetailObject.exportContact.getNameField())) {
                // From Android M on, WRITE_CONTACTS is checked at runtime. With it granted and
                // export allowed, device contacts are read, then the Rx chain runs
                // subscribeLoadGetContact on the io scheduler and passes its result to the
                // duplicate check on the main thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.export, permissionShare)) {
                            getContacts();
                            mCompositeDisposable.add(observableLoadGetContact(requireActivity())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> onContactExportResult(aBoolean))
                            );
                            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ExportContact.name(), null, false);
                        }
                    } else {
                        // This branch is reached when WRITE_CONTACTS is not granted, so
                        // showStorage is false here and the contact permission name is appended
                        // with a trailing ", ".
                        boolean showStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
                        if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                            StringBuilder permission = new StringBuilder();
                            if (!showStorage) {
                                permission.append(getString(R.string.permission_contact)).append(", ");
                            }
                            // Cuts the last two characters, so "X, " becomes "X" for the
                            // permission dialog.
                            String per = permission.toString().substring(0, permission.length() - 2);
                            DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), per);
                            dialogPermission.show(getActivity().getSupportFragmentManager());
                        } else {
                            requestContactPermission();
                        }
                    }
                } else if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.export, permissionShare)) {
                    getContacts();
                    mCompositeDisposable.add(observableLoadGetContact(requireActivity())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> onContactExportResultLegacy(aBoolean))
                    );
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ExportContact.name(), null, false);
                }
            } else if (key.equals(MenuDetailObject.uploadPhoto.getNameField())) {
                openBottomSheetImage();
            } else if (key.equals(MenuDetailObject.clone.getNameField())) {
                // Copying is gated by checkRecordUseCurrency, with msg as its warning. A record
                // with any promotion asks first, because copying drops promotions from the copied
                // products.
                String msg = getContext().getString(R.string.not_allow_clone_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg)) {
                    if (this.recordHavePromotion()) {
                        this.showDialogConfirmCopyWithoutPromotion();
                    } else {
                        this.copyRecord();
                    }
                }
            } else if (key.equals(MenuDetailObject.sendTextMessage.getNameField())) {
                openSmsFragment();
            } else if (key.equals(MenuDetailObject.delete.getNameField())) {
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    deleteRecord();
                }
            } else if (key.equals(MenuDetailObject.saleOrder.getNameField())) {
                openGenerateForm(EModule.SaleOrder.name());
            } else if (key.equals(MenuDetailObject.invoiceRequest.getNameField())) {
                // Same currency gate as copy, with a message naming both this module and the
                // invoice request.
                String msg = getContext().getString(R.string.not_allow_gren_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule(), EModule.InvoiceRequest.getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg)) {
                    openGenerateForm(EModule.InvoiceRequest.name());
                }
            } else if (key.equals(MenuDetailObject.assignOWner.getNameField())) {
                processAssignOpportunityPool(valueItem, mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.approval.getNameField())) {
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processApproval(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                }
            } else if (key.equals(MenuDetailObject.pdfExport.getNameField())) {
                // xuất pdf
                processPdfExport(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.addSaleOrderChild.getNameField())) {
                String msg = getContext().getString(R.string.not_allow_clone_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                if (ContextCommon.checkRecordUseCurrency(getContext(),valueItem,mParamDetail.getTypeModule(),msg) ) {
                    // isParentSaleOrder shows its own error dialog when the record is not a parent
                    // order.
                    if(isParentSaleOrder()){
                        addChild();
                    }
                }
            } else if(key.equals(MenuDetailObject.changeOwner.getNameField())){
                if (canApproval == null || canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                    processChangeOwner(valueItem, mParamDetail.getIdRecord());
                }
            } else if (key.equals(MenuDetailObject.processTicket.getNameField())) {
                // Processing a ticket reuses the change-owner permission and the list screen's
                // static processTicket, with this presenter; onSuccessProcessTicket shows the
                // result.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare()))
                    CommonListFragment.processTicket(moduleDetailPresenter, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            } else if (key.equals(MenuDetailObject.checkDebt.getNameField())) {
                // Check công nợ
                moduleDetailPresenter.checkDebtFromACTApi(mParamDetail.getIdRecord());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the add form for a child sale order prefilled from this record. Every column is
     * cloned; unique fields and type-10 controls lose their values so they are not copied. The
     * current product list is passed on, tagged with this module and record id.
     */
    private void addChild() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.add, permissionShare)) {
                List<ColumnItem> columnItemList = new ArrayList<>();
                for (ColumnItem columnItem : columnItems) {
                    ColumnItem cloneItem = (ColumnItem) columnItem.clone();
                    // bỏ giá trị của trường duy nhất và control kiểu 10 khi sao chép
                    if (cloneItem.isUnique() || cloneItem.isTypeConTrol(10)) {
                        cloneItem.setIdShow(null);
                        cloneItem.setValueShow(null);
                    }
                    columnItemList.add(cloneItem);
                }
                // Add form in mode 1 with id 0 and layout 0, carrying the record JSON; copyRecord
                // instead passes the record id and idFormLayout.
                ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 1, columnItemList, 0, 0, "", mParamDetail.getDataDetail());
                if (productDetailFragment != null) {
                    PassProductData passProductData = new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi());
                    passProductData.setModuleRelate(mParamDetail.getTypeModule());
                    passProductData.setIdRelate(mParamDetail.getIdRecord());
                    paramFormAdd.setPassProductData(passProductData);
                }
                paramFormAdd.setAddSaleOrderChild(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets checkMap, which validateBottomTab uses to enable the map action, from
     * StringUtils.checkNullOrEmptyString of the module's address fields. Lead and default modules
     * take its result for Address directly. Account and SaleOrder get true when it holds for
     * billing or shipping. Contact gets true when it holds for mailing or shipping. An unknown
     * module name throws in valueOf and is logged, leaving checkMap unchanged.
     */
    private void checkAddressModule() {
        try{
            EModule eModule = EModule.valueOf(mParamDetail.getTypeModule());
            switch (eModule) {
                case Lead:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Address.name()))) {
                        checkMap = true;
                    } else {
                        checkMap = false;
                    }
                    break;
                case Account:
                case SaleOrder:
                    if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()))
                            && !StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                        checkMap = false;
                    } else {
                        checkMap = true;
                    }
                    break;
                case Contact:
                    if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.MailingAddress.name()))
                            && !StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                        checkMap = false;
                    } else {
                        checkMap = true;
                    }
                    break;
                default:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Address.name()))) {
                        checkMap = true;
                    }else {
                        checkMap = false;
                    }
            }
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fills the column's value from valueItem, files it under phone or email when it is one, and
     * appends it to columnItems. A column that throws while filling is logged and not appended.
     */
    private void addDataDetailToFormLayout(ColumnItem columnItem) {
        try {
            columnItem.addValueToCellDetail(valueItem);
            if (columnItem.isPhone()) {
                columnItemsPhone.add(columnItem);
            } else if (columnItem.isMail()) {
                columnItemsEmail.add(columnItem);
            }
            columnItems.add(columnItem);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Copies the contact-export fields from the record JSON. Only Mobile goes through
     * formatPhoneNumber; checkDuplicateContact later strips '-' from it before comparing.
     */
    private void addDetailContact(JsonObject item) {
        try {
            this.MobileNumber = ContextCommon.formatPhoneNumber(StringUtils.getStringValue(item, EFieldName.Mobile.name()));
            this.OtherMobile = StringUtils.getStringValue(item, EFieldName.OtherMobile.name());
            this.OfficeMobile = StringUtils.getStringValue(item, EFieldName.OfficeTel.name());
            this.OfficeEmail = StringUtils.getStringValue(item, EFieldName.OfficeEmail.name());
            this.company = StringUtils.getStringValue(item, EFieldName.CompanyName.name());
            this.Notes = StringUtils.getStringValue(item, EFieldName.Description.name());
            this.Title = StringUtils.getStringValue(item, EFieldName.TitleIDText.name());
            this.Email = StringUtils.getStringValue(item, EFieldName.Email.name());
            this.OtherEmail = StringUtils.getStringValue(item, EFieldName.OtherEmail.name());
            this.Fax = StringUtils.getStringValue(item, EFieldName.Fax.name());
            this.DateOfBirth = StringUtils.getStringValue(item, EFieldName.DateOfBirth.name());
            this.Address = StringUtils.getStringValue(item, EFieldName.Address.name());
            this.otherAddress = StringUtils.getStringValue(item, EFieldName.OtherAddress.name());
            this.billingAddress = StringUtils.getStringValue(item, EFieldName.BillingAddress.name());
            this.LastName = StringUtils.getStringValue(item, EFieldName.LastName.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the GPS-disabled message with app_name as title; handleGpsDialogClick opens the system
     * location settings on a false result and closes the dialog either way.
     */
    private void buildAlertMessageNoGps() {
        try {
            new AlertDialog.Builder(requireActivity());
            BaseDialogView baseDialogView = new BaseDialogView(requireContext(), getString(R.string.show_gps_disable),
                    getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(result -> handleGpsDialogClick(baseDialogView, result));
            baseDialogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Check trùng danh bạ
     */
    private void checkDuplicateContact() {
        // Sets checkName to true when some device contact has the same trimmed save name and the
        // mobile number without '-', stopping at the first match. The contact-override setting
        // (default question) then decides: question asks, skip only toasts on a duplicate, any
        // other value adds directly. With an empty listContact the loop never runs and checkName
        // keeps its previous value.
        try {
            String valueOverrideExist = CacheSetting.getInstance().getString(SettingEnum.contactOverride.getKeyCache(), EContactOverrideExist.question.name());
            for (ContactObject contactObject : listContact) {
                if (contactObject.getName().trim().equals(getNameContactSave().trim()) && contactObject.getPhone().equals(MobileNumber.trim().replaceAll("-", ""))) {
                    checkName = true;
                    break;
                } else
                    checkName = false;
            }
            if (valueOverrideExist.equals(EContactOverrideExist.question.name())) {
                saveContactWithQuestion();
            } else if (valueOverrideExist.equals(EContactOverrideExist.skip.name())) {
                saveContactWithSkip();
            } else {
                addContact();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra xem được sửa yêu cầu xuất hóa đơn hay không
     */
    private boolean checkEditInvoiceRequestPermission() {
        // Editing is refused when StatusID is 2 or 4; for example StatusID 3 returns true. An
        // exception returns false.
        try {
            int statusID = StringUtils.getIntValue(valueItem, EFieldName.StatusID.name());
            List<Integer> listStatus = Arrays.asList(2, 4);
            return !listStatus.contains(statusID);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * Kiểm tra quyền edit pool
     */
    private boolean checkEditOpportunityPoolPermission() {
        // OpportunityPoolStatusID 5 or 7 shows a toast and returns false; any other value returns
        // true.
        int poolStatusID = StringUtils.getIntValue(valueItem, EFieldName.OpportunityPoolStatusID.name());
        List<Integer> listStatus = Arrays.asList(5, 7);
        if (listStatus.contains(poolStatusID)) {
            ToastUtils.showToastTop(getString(R.string.no_edit_opportunitypool_mes));
            return false;
        } else return true;
    }

    /**
     * Kiểm tra xem được edit đơn hàng hay không
     */
    public static boolean checkEditSaleOrderPermission(JsonObject itemOrder) {
        // Static so that it can be called with any order JSON. RevenueStatusID 2 or 3 returns
        // false; deleteRecord uses it to block deleting such orders, and an exception also returns
        // false.
        try {
            int revenueStatus = StringUtils.getIntValue(itemOrder, EFieldName.RevenueStatusID.name());
            List<Integer> listStatus = Arrays.asList(2, 3);
            return !listStatus.contains(revenueStatus);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * Picks the check-in target from listDataMap: Address for Lead; otherwise billing or shipping,
     * depending on the cached CacheRoutingAddress type (default 1). The location sheet opens on
     * every path, including the exception path. When the target is missing or either coordinate is
     * 0, Account, Contact and Lead are also asked to update the address.
     */
    private void checkHaveLatLongOfAddress() {
        try {
            mapDataEntity = null;
            for (AddressMapDataEntity addressMapDataEntity : listDataMap) {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name())) {
                    if (addressMapDataEntity.getFieldName().equalsIgnoreCase(EFieldName.Address.name())) {
                        mapDataEntity = addressMapDataEntity;
                        break;
                    }
                } else {
                    if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType()) {
                        if (addressMapDataEntity.getFieldName().equalsIgnoreCase(EFieldName.BillingAddress.name())) {
                            mapDataEntity = addressMapDataEntity;
                            break;
                        }
                    } else {
                        if (addressMapDataEntity.getFieldName().equalsIgnoreCase(EFieldName.ShippingAddress.name())) {
                            mapDataEntity = addressMapDataEntity;
                            break;
                        }
                    }
                }
            }

            if (mapDataEntity == null || mapDataEntity.getPosition() == null || (mapDataEntity.getPosition().latitude == 0 || mapDataEntity.getPosition().longitude == 0)) {
                openBottomSheetLocation();
                if (EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Account ||
                        EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Contact ||
                        EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Lead) {
                    showDialogEditAddress();
                }
            } else {
                openBottomSheetLocation();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            openBottomSheetLocation();
        }
    }

    /**
     * Bật/tắt item trong custom bottom tab
     */
    private void checkItemBottomTab(boolean isEnabled, String field) {
        // Finds the first action whose field name equals field, searching the visible bar first
        // and then the More list. It sets that action's enabled flag and refreshes the adapter
        // showing it. Only the first match changes, and a field present in neither list is
        // ignored.
        if (isEnabled) {
            for (int i = 0; i < customBottomTabDisplay.size(); i++) {
                if (customBottomTabDisplay.get(i).getNameField().equals(field)) {
                    customBottomTabDisplay.get(i).setEnable(true);
                    customBottomTabDisplayAdapter.notifyItemChanged(i);
                    return;
                }
            }
            for (int i = 0; i < customBottomTabMore.size(); i++) {
                if (customBottomTabMore.get(i).getNameField().equals(field)) {
                    customBottomTabMore.get(i).setEnable(true);
                    if (baseBottomTabMore != null) {
                        baseBottomTabMore.getBottomTabAdapter().notifyDataSetChanged();
                    }
                    return;
                }
            }
        } else {
            for (int i = 0; i < customBottomTabDisplay.size(); i++) {
                if (customBottomTabDisplay.get(i).getNameField().equals(field)) {
                    customBottomTabDisplay.get(i).setEnable(false);
                    if (baseBottomTabMore != null) {
                        baseBottomTabMore.getBottomTabAdapter().notifyDataSetChanged();
                    }
                    customBottomTabDisplayAdapter.notifyItemChanged(i);
                    return;
                }
            }
            for (int i = 0; i < customBottomTabMore.size(); i++) {
                if (customBottomTabMore.get(i).getNameField().equals(field)) {
                    customBottomTabMore.get(i).setEnable(false);
                    if (baseBottomTabMore != null) {
                        baseBottomTabMore.getBottomTabAdapter().notifyDataSetChanged();
                    }
                    customBottomTabDisplayAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Mở màn thêm đính kèm theo loại đã chọn
     */
    private void clickTypeAddAttechEvent(ItemBottomSheet itemBottomSheet, int positionSection) {
        // Maps the tapped label, compared with localized strings, to an attachment type. It opens
        // AddAttachmentFragment for this record with this fragment as callback; addAttach then
        // refreshes the related attachments.
        AddAttachmentFragment addAttachmentFragment = null;
        baseBottomSheet.dismiss();
        if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.camera))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(TypeAttachment.CAMERA, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.gallery))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(TypeAttachment.GALLERY, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());

        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.link))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(TypeAttachment.LINK, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.scan))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(TypeAttachment.SCANNER, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        }
        addAttachmentFragment.setAddAttachInterface(this);
        fragmentNavigation.addFragment(addAttachmentFragment, TypeAnimFragment.TYPE_2, AddAttachmentFragment.class.getSimpleName(), true);
    }

    /**
     * Camera passes the captured uri to handleCameraPhotoTaken, and the upload starts in
     * onActivityResult. Gallery starts the picker. View opens the avatar in an image viewer, with
     * image type 2 for Product and 1 otherwise. Delete asks before clearing.
     */
    private void clickTypeImageEvent(ItemBottomSheet itemBottomSheet) {
        baseBottomSheet.dismiss();
        if (itemBottomSheet.getText().equals(getString(R.string.camera))) {
            CameraUtils.openCamera(getActivity(), this, this::handleCameraPhotoTaken);
        } else if (itemBottomSheet.getText().equals(getString(R.string.gallery))) {
            GalleryUtils.openGallery(getActivity(), this);
        } else if (itemBottomSheet.getText().equals(getString(R.string.view))) {
            List<String> linkImages = new ArrayList<>();
            avatarModule = StringUtils.getStringValue(valueItem, EFieldName.Avatar.name());
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name())) {
                linkImages.add(ImageUtils.getLinkImage(avatarModule, 2));
            } else {
                linkImages.add(ImageUtils.getLinkImage(avatarModule, 1));
            }
            new ImageViewer.Builder<>(getContext(), linkImages)
                    .show();
        } else if (itemBottomSheet.getText().equals(getString(R.string.delete))) {
            deleteImageAvatar();
        }
    }

    /**
     * Handles the "more" sheet by comparing the tapped label with localized strings. Save contact
     * reads the device contacts and runs the same duplicate check as the export action. Skype
     * opens the record's Skype value through ContextCommon.
     */
    @SuppressLint("StringFormatInvalid")
    private void clickTypeMoreEvent(ItemBottomSheet itemBottomSheet) {
        baseBottomSheet.dismiss();
        if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenOpportunity();
        } else if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenAccount();
        } else if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenContact();
        } else if (itemBottomSheet.getText().equals(getString(R.string.save_contact))) {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.export, permissionShare)) {
                getContacts();
                mCompositeDisposable.add(observableLoadGetContact(requireActivity()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleContactSaveResult));
            }
        } else if (itemBottomSheet.getText().equals(getString(R.string.Menu_UploadPhoto, moduleTitle.toLowerCase()))) {
            openBottomSheetImage();
        } else if (itemBottomSheet.getText().equals(getString(R.string.Menu_Clone))) {
            String warningCloneMessage = getContext().getString(R.string.not_allow_clone_mes, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
            if (ContextCommon.checkRecordUseCurrency(getContext(), valueItem, mParamDetail.getTypeModule(), warningCloneMessage)) {
                copyRecord();
            }
        } else if (itemBottomSheet.getText().equals(getString(R.string.send_sms))) {
            openBottomSheetCall("sms");
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.delete))) {
            deleteRecord();
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.Menu_Skype))) {
            String skype = StringUtils.getStringValue(valueItem, EFieldName.Skype.name());
            ContextCommon.openSkype(getActivity(), skype);
        }
    }

    /**
     * Click chia sẻ
     *
     * @param itemBottomSheet : item nhấn
     * @param positionSection : vị trí trong related
     */
    private void clickTypeShareEvent(ItemBottomSheet itemBottomSheet, int positionSection) {
        // Share builds text for the selected related item. A note gives its title when the content
        // is empty, otherwise the content plus one link per attachment. An attachment gives its
        // image link. A note attachment gives its link, or a download link when the file name
        // contains ".m4a". Delete forwards to RelatedFragment with the section index of Note or
        // Attachment, and -1 for note attachments.
        try {
            imageUri.clear();
            baseBottomSheet.dismiss();
            convertLinkToUri(noteItem);
            String content = "";
            if (itemBottomSheet.getText().equals(getString(R.string.share))) {
                if (typeRelated.equals(EnumRelated.Note.name())) {
                    if (MISACommon.isNullOrEmpty(noteItem.getContent())) {
                        content = noteItem.getTitle();
                    } else {
                        content = noteItem.getContent();
                        if (noteItem.getAttachments() != null && !noteItem.getAttachments().isEmpty()) {
                            content += getLinkShare(noteItem.getAttachments());
                        }
                    }
                } else if (typeRelated.equals(EnumRelated.Attachment.name())) {
                    content = ImageUtils.getLinkImage(attachItem.getiD(), ImageUtils.ATTACHMENT);
                } else if (typeRelated.equals(EnumRelated.NoteAttachment.name())) {
                    content = ImageUtils.getLinkImage(attachmentsItem.getiD(), ImageUtils.NOTE_ATTACHMENT);
                    if (attachmentsItem.getFileName().toLowerCase().contains(".m4a")) {
                        content = ImageUtils.getLinkDownloadFile(attachmentsItem.getiD() + attachmentsItem.getExtension(), String.valueOf(4));
                    }
                }
                ShareUtils.shareImageIntentUri(imageUri, content, getActivity());
            } else if (itemBottomSheet.getText().equals(getString(R.string.delete))) {
                if (typeRelated.equals(EnumRelated.Note.name())) {
                    int position = getPositionSectionInRelate(EnumRelated.Note.name());
                    relatedFragment.removeNote(notePosition, typeRelated, noteItem.getiD(), position);
                } else if (typeRelated.equals(EnumRelated.Attachment.name())) {
                    int position = getPositionSectionInRelate(EnumRelated.Attachment.name());
                    relatedFragment.removeAttachment(attachPosition, typeRelated, attachItem.getAutoID(), position);
                } else if (typeRelated.equals(EnumRelated.NoteAttachment.name())) {
                    relatedFragment.removeNoteAttachment(noteItemID, typeRelated, attachmentsItem.getAutoID(), -1);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Copy
     */
    private void copyRecord() {
        // With add permission, opens the add form in copy mode. It carries clones of columnItems
        // with unique and type-10 fields blanked, the source id and layout, and clones of the
        // product groups. For modules that require products, promotions are cleared from those
        // clones before they are passed on.
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.add, permissionShare)) {
                List<ColumnItem> mList = new ArrayList<>();
                for (ColumnItem item : columnItems) {
                    ColumnItem itemTemp = (ColumnItem) item.clone();
                    if (itemTemp.isUnique() || itemTemp.isTypeConTrol(10)) {
                        itemTemp.setIdShow(null);
                        itemTemp.setValueShow(null);
                    }
                    mList.add(itemTemp);
                }
                ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 1, mList,
                        mParamDetail.getIdRecord(), idFormLayout, "", mParamDetail.getDataDetail());
                if (productDetailFragment != null) {
                    List<ProductDetail> productDetails = new ArrayList<>();
                    for (ProductDetail itemProduct : productDetailFragment.getList()) {
                        productDetails.add((ProductDetail) itemProduct.clone());
                    }
                    if (EModule.valueOf(mParamDetail.getTypeModule()).isRequiredProductInModule()) {
                        productDetailFragment.clearAllPromotionWhenCopy(productDetails, null);
                    }
                    PassProductData passProductData = new PassProductData(productDetails, productDetailFragment.isCallApi());
                    passProductData.setModuleRelate(mParamDetail.getTypeModule());
                    passProductData.setIdRelate(mParamDetail.getIdRecord());
                    paramFormAdd.setPassProductData(passProductData);
                }
                paramFormAdd.setOrderClone(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Clone.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * On first use events is null: the list is created and the related lists are requested, so the
     * adapter starts empty and onSuccessActive fills it. Later calls show only events that have
     * neither Lat nor Long.
     */
    private void createAdapterEvent() {
        try {
            List<ItemCommonObject> noteCheckInList = new ArrayList<>();
            if (events == null) {
                events = new ArrayList<>();
                relatedPresenter.onLoadRelatedList(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            } else {
                noteCheckInList.clear();
                noteCheckInList.addAll(getEventNoCheckIn());
            }
            rcvEvent.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvEvent.setHasFixedSize(true);
            eventRelatedAdapter = new EventRelatedAdapter(getContext(), noteCheckInList);
            rcvEvent.setAdapter(eventRelatedAdapter);
            eventRelatedAdapter.setOnClickItemViewRelated(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Horizontal toggle strip built from the module's toggle list. After a 100 ms main-thread
     * delay, an OpportunityPool opened for discussion logs the event, jumps to the discussion tab
     * and focuses the comment box.
     */
    private void createAdapterTab() {
        try {
            toggleAdapter = new ToggleAdapter(getContext(), EModule.valueOf(mParamDetail.getTypeModule()).getListToggleByModule());
            rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rcvTab.setHasFixedSize(true);
            toggleAdapter.setOnClickToggle(this);
            rcvTab.setAdapter(toggleAdapter);
            new Handler().postDelayed(() -> {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.OpportunityPool.name()) && mParamDetail.isOpenDiscuss()) {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.OpportunityPool.name(), AnalyticsScreen.DetailConversation.name(), AnalyticsEvent.ShowCommentOpportunityPool.name(), null, false);
                    toggleAdapter.goToDiscuss();
                    showKeyboardComment();
                }
            }, 100);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Must run before anything that reads the phone and email lists or the presenters; initView
     * calls it after overWriteHeader and before the pager is built. All three presenters share
     * mCompositeDisposable, so clearing it in onDestroyView drops their pending requests.
     */
    private void createView() {
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        userName = ContextCommon.getUserName();
        imageUri = new ArrayList<>();
        columnItemsPhone = new ArrayList<>();
        columnItemsEmail = new ArrayList<>();
        ivImageNone.setColorFilter(getResources().getColor(R.color.hint));
        swipeRefreshLayout.setOnRefreshListener(this);
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
        relatedPresenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
        mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
    }

    /**
     * Asks before deleting; as in the other dialogs here, a false result is the path that
     * proceeds. The image is cleared locally at once, updateAvatarAPI is called with empty ids,
     * and the record is marked for reload.
     */
    private void deleteImageAvatar() {
        try {
            BaseDialogView diaLogView = new BaseDialogView(getContext(),
                    getString(R.string.delete_avatar),
                    getString(R.string.app_name));
            diaLogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            diaLogView.setiClickAskRemoveCommon(x -> {
                if (!x) {
                    uriTakePhoto = null;
                    ivImageNone.setVisibility(View.VISIBLE);
                    ivAvatar.setImageResource(android.R.color.transparent);
                    tvEditImage.setText(getString(R.string.add));
                    tvEditImage.setVisibility(View.VISIBLE);
                    mIsDeleteAvatar = true;
                    moduleDetailPresenter.updateAvatarAPI(mParamDetail.getIdRecord(), "", "");
                    mIdAvatar = "";
                    isReload = true;
                    diaLogView.dismiss();
                } else {
                    diaLogView.dismiss();
                }
            });
            diaLogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Guards run in order. A SaleOrder with RevenueStatusID 2 or 3 is refused with a toast. An
     * InvoiceRequest with StatusID 2, 3, 4 or 6 is refused with an info dialog. Then delete
     * permission is checked, then the user confirms. The request is the one-item list from
     * paramDeleteRecord, and onSuccessDeleteRecord finishes the screen.
     */
    private void deleteRecord() {
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                if (!checkEditSaleOrderPermission(valueItem)) {
                    ToastUtils.showToastTop(getContext().getString(R.string.not_delete_salerOrder_mes));
                    return;
                }
            }

            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())
                    && Arrays.asList(new Integer[]{2, 3, 4, 6}).
                    contains(StringUtils.getIntValue(valueItem, EFieldName.StatusID.name()))) {
                Dialog dialog = new BaseDialogView(getContext(), getString(R.string.can_not_delete_invoice_request), getContext().getResources().getString(R.string.app_name), getContext().getResources().getString(R.string.accept), true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            }

            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.delete, permissionShare)) {
                EModule mModule = EModule.valueOf(mParamDetail.getTypeModule());
                BaseDialogView diaLogView = new BaseDialogView(getContext(),
                        getString(R.string.are_you_sure_want_to_delete_lead, mModule.getNameDisplayModule()),
                        getString(R.string.app_name),
                        getString(R.string.yes),
                        getString(R.string.no_title));
                diaLogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                diaLogView.show();
                diaLogView.setiClickAskRemoveCommon(x -> {
                    if (x) {
                        diaLogView.dismiss();
                    } else {
                        moduleDetailPresenter.deleteRecord(paramDeleteRecord(mParamDetail.getIdRecord()), mParamDetail.getTypeModule());
                        progressHUD = ContextCommon.createProgressDialog(getContext());
                        progressHUD.show();
                        diaLogView.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Checks that device settings meet a high-accuracy request (10 s interval, 2 s fastest).
     */
    private void enableLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(10000) // 10 seconds
                .setFastestInterval(2000) // 2 seconds
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create a builder to check location settings
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Check if location settings are satisfied
        SettingsClient client = LocationServices.getSettingsClient(requireActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // The sheet opens right away while the fix is still pending; onLocationTaskComplete later
        // writes the address and distance into the sheet's views.
        task.addOnSuccessListener(requireActivity(), locationSettingsResponse -> {
            // Location settings are satisfied, handle location updates
            requestLocationPermissionIfNeeded();
            checkHaveLatLongOfAddress();

        }).addOnFailureListener(requireActivity(), e -> {
            // Location settings are not satisfied, ask the user to enable them
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(requireActivity(), GpsUtils.GPS_REQUEST_NEW);
                } catch (IntentSender.SendIntentException sendEx) {

                }
            }
        });
    }

    /**
     * For Opportunity and activity modules, the phone and email lists come from the record's
     * RelatedResult object (its Phone and Email arrays) instead of form fields. Both lists are
     * cleared first, and cleared again on each call. onSuccessFormLayout calls this after every
     * field, so these lists end up holding only RelatedResult entries, or nothing when
     * RelatedResult is absent.
     */
    private void getDataRelatedResultInOpportunity(JsonObject value) {
        try {
            if (mParamDetail.getTypeModule().equals(EModule.Opportunity.name()) ||
                    EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule()) {
                columnItemsPhone.clear();
                columnItemsEmail.clear();
                if (value.get(EFieldName.RelatedResult.name()) != null) {

                    // Re-parsing through toString gives standalone JSON. A RelatedResult without
                    // Phone or Email throws and is logged, leaving the lists cleared or partly
                    // rebuilt.
                    JsonObject relatedResult = new JsonParser().parse(value.get(EFieldName.RelatedResult.name()).toString()).getAsJsonObject();
                    JsonElement phones = new JsonParser().parse(relatedResult.get(EFieldName.Phone.name()).toString()).getAsJsonArray();
                    JsonElement emails = new JsonParser().parse(relatedResult.get(EFieldName.Email.name()).toString()).getAsJsonArray();
                    Type collectionType1 = new TypeToken<List<RelatedResultObject>>() {
                    }.getType();
                    List<RelatedResultObject> listRelatedResultPhone = new Gson().fromJson(phones.toString(), collectionType1);

                    for (RelatedResultObject item : listRelatedResultPhone) {
                        ColumnItem columnItem = new ColumnItem();
                        columnItem.setDisplayText(item.getText());
                        columnItem.setFieldName(item.getFieldName());
                        columnItem.setValueShow(item.getValue());
                        columnItem.setTypeControl(TypeControl.Mobile);
                        columnItemsPhone.add(columnItem);
                    }

                    Type collectionType2 = new TypeToken<List<RelatedResultObject>>() {
                    }.getType();
                    List<RelatedResultObject> listRelatedResultEmail = new Gson().fromJson(emails.toString(), collectionType2);
                    for (RelatedResultObject item : listRelatedResultEmail) {
                        ColumnItem columnItem = new ColumnItem();
                        columnItem.setFieldName(item.getFieldName());
                        columnItem.setTypeControl(TypeControl.Email);
                        columnItem.setDisplayText(item.getText());
                        columnItem.setValueShow(item.getValue());
                        columnItemsEmail.add(columnItem);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * An event counts as pickable for check-in only when both Lat and Long read as null; one with
     * either value set is left out.
     */
    private List<ItemCommonObject> getEventNoCheckIn() {
        List<ItemCommonObject> eventsPickable = new ArrayList<>();
        try {
            for (ItemCommonObject itemCommonObject : events) {
                if (StringUtils.getLongValue(itemCommonObject.getDataObject(), EFieldParam.Lat.name()) == null
                        && StringUtils.getLongValue(itemCommonObject.getDataObject(), EFieldParam.Long.name()) == null) {
                    eventsPickable.add(itemCommonObject);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return eventsPickable;
    }

    /**
     * Each attachment adds a newline and then its link. Audio (".m4a" in the name) gets a download
     * link built from id plus extension with file kind 4; all others get a note-attachment image
     * link. Two images thus give two lines, each starting with a newline.
     */
    private String getLinkShare(List<AttachmentsItem> listAttachmentItem) {
        String url = "";
        try {
            StringBuilder listLink = new StringBuilder();
            for (AttachmentsItem item : listAttachmentItem) {
                if (item.getFileName().toLowerCase().contains(".m4a")) {
                    listLink.append("\n");
                    listLink.append(ImageUtils.getLinkDownloadFile(item.getiD() + item.getExtension(), String.valueOf(4)));
                    continue;
                }
                listLink.append("\n").append(ImageUtils.getLinkImage(item.getiD(), ImageUtils.NOTE_ATTACHMENT));
            }
            url = listLink.toString();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return url;
    }

    /**
     * Name order follows contactDisplayFormat: nameFirst (the default) gives FirstName, a space,
     * then LastName; any other value puts LastName first. Both parts are trimmed, so an empty
     * first name leaves a leading space that callers trim.
     */
    private String getNameContactSave() {
        if (CacheSetting.getInstance().getString(SettingEnum.contactDisplayFormat.getKeyCache(), EDisplayFormat.nameFirst.name())
                .equals(EDisplayFormat.nameFirst.name())) {
            return StringUtils.getStringValue(valueItem, EFieldName.FirstName.name()).trim() + " " +
                    StringUtils.getStringValue(valueItem, EFieldName.LastName.name()).trim();
        } else
            return StringUtils.getStringValue(valueItem, EFieldName.LastName.name()).trim() + " " +
                    StringUtils.getStringValue(valueItem, EFieldName.FirstName.name()).trim();
    }

    /**
     * Index of the first related section whose module is nameModule; 0 when none matches, the list
     * is null or an error is logged.
     */
    private int getPositionSectionInRelate(String nameModule) {
        try {
            List<RelatedListItem> listRelateAll = relatedFragment.getRelateList();
            if (listRelateAll != null) {
                for (int i = 0; i < listRelateAll.size(); i++) {
                    if (listRelateAll.get(i).isModule(nameModule)) {
                        return i;
                    }
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 0;
    }

    /**
     * Reads the device calendar row for eventId, through the content resolver from Android O on
     * and managedQuery before that. It returns false when the row is flagged deleted, true when
     * its ORIGINAL_SYNC_ID equals originId, and false when no row matches.
     */
    private boolean isEventExistInDevice(long eventId, int originId) {
        try {
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            Cursor cur = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cur = getActivity().getContentResolver().query(eventUri, null, null, null);
            } else {
                cur = getActivity().managedQuery(eventUri, null, null, null, null);
            }

            if (cur.moveToFirst()) {
                do {
                    int isDeleted = cur.getInt(cur.getColumnIndex(CalendarContract.Events.DELETED));
                    if (isDeleted == 1) {
                        cur.close();
                        return false;
                    }

                    int originalSyncId = cur.getInt(cur.getColumnIndex(CalendarContract.Events.ORIGINAL_SYNC_ID));
                    if (originalSyncId == originId) {
                        cur.close();
                        return true;
                    }
                } while (cur.moveToNext());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * Shows an error dialog and returns false when IsParentSaleOrder is JSON null or false;
     * otherwise returns true, including when reading it throws and is logged.
     */
    private boolean isParentSaleOrder() {
        try {
            if (cloneDataObject.get("IsParentSaleOrder").isJsonNull() ||
                    !cloneDataObject.get("IsParentSaleOrder").getAsBoolean()) {
                ContextCommon.createDialog(getActivity(), getString(R.string.error_add_sale_order_child));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    private void handleGpsDialogClick(BaseDialogView diaLogView, boolean isOpenLocationSetting) {
        if (!isOpenLocationSetting)
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        diaLogView.dismiss();
    }

    /**
     * Retry after a load error repeats the first load: SaleOrder and Quote rerun the approval
     * check, whose callback then loads the detail.
     */
    private void onAgainClick(View view) {
        if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
            moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
        } else {
            moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        }
    }

    /**
     * Runs on the io scheduler. If READ_CONTACTS is missing it requests it, but it emits true
     * either way, so the duplicate check goes on with whatever getContacts has already read.
     */
    private void subscribeLoadGetContact(Activity activity, SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            boolean isPermissionContact = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionContact) {
                requestLocationPermissionRead();
            }
            emitter.onSuccess(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
            emitter.onError(e);
        }
    }

    /**
     * On a fix, it stores the position, reverse-geocodes on io and writes the text into both sheet
     * labels. When mapDataEntity has a non-zero coordinate it also shows the distance: over 1 km
     * as whole km, otherwise as whole metres, so 0.45 shows 450 m and 3.7 shows 3 km. The marker
     * then becomes a check icon and the add button appears, unless the text is the not-found
     * message. Without a fix the marker shakes.
     */
    private void onLocationTaskComplete(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            myLocation = task.getResult();
            mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(), task.getResult().getLatitude(), task.getResult().getLongitude())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(textLocation -> {
                        textLocationAddress = textLocation;
                        tvLocationAddress.setText(textLocation);
                        tvLocation.setText(textLocation);

                        if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null &&
                                (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                            LatLng mDesLatLng = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                            LatLng startLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                            distance = SphericalUtil.computeDistanceBetween(startLatLng, mDesLatLng) / 1000;
                            distance = ContextCommon.roundMoney(distance, 2);
                            tvDistance.setVisibility(View.VISIBLE);
                            if (distance > 1) {
                                tvDistance.setText(getContext().getString(R.string.distance_to_company, String.valueOf((int) distance)) + " km");
                            } else {
                                tvDistance.setText(getContext().getString(R.string.distance_to_company, String.valueOf((int) (distance * 1000))) + " m");
                            }
                        } else {
                            tvDistance.setVisibility(View.GONE);
                        }

                        ivAnimationNoAdapter.clearAnimation();
                        ivAnimationNoAdapter.setImageResource(R.drawable.ic_check_black_24dp);
                        ivAnimationNoAdapter.setColorFilter(getResources().getColor(R.color.hint));
                        btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
                        if(textLocation.equals(getString(R.string.not_fond_location_mes))){
                            btnAddNewEventNoAdapter.setVisibility(View.GONE);
                        }
                    }));

        } else {
            myLocation = null;
            ivAnimationNoAdapter.startAnimation(shakeError());
            ivAnimationNoAdapter.setImageResource(R.drawable.circle_location);
        }
    }

    /**
     * Needs Event add permission. While the address label still shows the loading or not-found
     * text it only toasts. Otherwise it shows the spinner, hides the button and starts the
     * check-in.
     */
    private void onBottomSheetLocationClick(View view) {
        MISACommon.disableView(view);
        if (Permission.EModulePermission.getPermissionByModule(getContext(), EModule.Event.name(),
                Permission.EModulePermission.add, permissionShare)) {
            if (tvLocationAddress.getText().toString().equals(getString(R.string.loading_location_mes)) ||
                    tvLocationAddress.getText().toString()
                            .equals(getString(R.string.not_fond_location_mes))) {
                Toast.makeText(getContext(), getString(R.string.not_fond_location_mes),
                        Toast.LENGTH_SHORT).show();
            } else {
                spinKitCheckIn.setVisibility(View.VISIBLE);
                btnAddNewEventNoAdapter.setVisibility(View.GONE);
                onClickNewEvent();
                ivAnimationNoAdapter.clearAnimation();
            }
        }
    }

    /**
     * Applies an action order returned by the settings screen: it re-splits the list, refreshes
     * the bar and More adapters and saves the order to the module's toolbar cache. The More sheet
     * exists at this point because the settings screen is opened from it.
     */
    private void updateBottomTabList(List list) {
        customBottomTabList.clear();
        customBottomTabList.addAll(list);
        setLisBottomTab(customBottomTabList);
        customBottomTabDisplayAdapter.notifyDataSetChanged();
        baseBottomTabMore.getBottomTabAdapter().notifyDataSetChanged();
        EModule.valueOf(mParamDetail.getTypeModule()).saveCacheToolBarButton(customBottomTabList);
    }

    /**
     * Handles the three clickable parts of the More sheet; each first dismisses the sheet. Change
     * display opens the order editor, whose callback applies the new list. An item runs its
     * action. The guide button opens the guide sheet.
     */
    private void onBottomSheetMoreItemClick(View view, MenuDetailObject object) {
        if (view.getId() == R.id.tv_change_display) {
            baseBottomTabMore.dismiss();
            ModuleSettingDetailFragment fragment = ModuleSettingDetailFragment.newInstance(mParamDetail.getTypeModule());
            fragment.setmList(customBottomTabList);
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_2, ModuleSettingDetailFragment.class.getSimpleName(), true);
            ModuleDetailFragment thisFragment = this;
            fragment.setiCallBackListMenuDetailObject(listNew -> thisFragment.updateBottomTabList(listNew));
        } else if (view.getId() == R.id.rl_item) {
            baseBottomTabMore.dismiss();
            actionCheckClick(object.getNameField(), 0);
        } else if (view.getId() == R.id.btn_guide) {
            baseBottomTabMore.dismiss();
            openGuideAction();
        }
    }

    /**
     * After the mock-location warning, a false result goes on to the location settings check; the
     * dialog closes in both cases.
     */
    private void onCheckInDialogResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel)
            enableLocationSettings();
        view.dismiss();
    }

    /**
     * Guide result: saves the order, then rebuilds the bar from scratch with setupBottomTab and
     * re-applies the enable states, unlike updateBottomTabList, which reuses the existing
     * adapters.
     */
    private void updateGuideBottomTabList(List list) {
        try {
            customBottomTabList.clear();
            customBottomTabList.addAll(list);
            EModule.valueOf(mParamDetail.getTypeModule()).saveCacheToolBarButton(customBottomTabList);
            setupBottomTab();
            validateBottomTab();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs on the worker thread started by processDataAddress and appends to listDataMap, which
     * processDataAddress has just cleared. Address, mailing, shipping and billing are each added
     * when their stored latitude is non-zero; the stored longitude is used as is, even 0. Shipping
     * and billing without a latitude but with text are geocoded here instead, and that position
     * may be null.
     */
    private void buildAddressMapList() {
        try {
            if (StringUtils.getDoubleValue(valueItem, EFieldName.Lat.name()) != 0) {
                double lat = StringUtils.getDoubleValue(valueItem, EFieldName.Lat.name());
                double lng = StringUtils.getDoubleValue(valueItem, EFieldName.Long.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.Address.name(), "",
                        StringUtils.getStringValue(valueItem, EFieldName.Address.name()),
                        new LatLng(lat,
                                lng)));
            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.MailingLat.name()) != 0) {
                double mailingLat = StringUtils.getDoubleValue(valueItem, EFieldName.MailingLat.name());
                double mailingLng = StringUtils.getDoubleValue(valueItem, EFieldName.MailingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.MailingAddress.name(), "",
                        StringUtils.getStringValue(valueItem, EFieldName.MailingAddress.name()),
                        new LatLng(mailingLat,
                                mailingLng)));
            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name()) != 0) {
                double shippingLat = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name());
                double shippingLng = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.ShippingAddress.name(),
                        "Giao hàng",
                        StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()),
                        new LatLng(shippingLat,
                                shippingLng)));
            } else {
                // No stored coordinates: geocode the address text
                if (!MISACommon.isNullOrEmpty(StringUtils.getStringValue(valueItem, EFieldName.ShippingAddress.name()))) {
                    LatLng position = LocationUtils.newInstance()
                            .getLocationFromAddress(getContext(),
                                    StringUtils.getStringValue(valueItem,
                                            EFieldName.ShippingAddress.name()));
                    listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                            "Giao hàng",
                            StringUtils.getStringValue(valueItem,
                                    EFieldName.ShippingAddress.name()), position));
                }

            }
            if (StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name()) != 0) {
                double billingLat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                double billingLng = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                        "Hóa đơn",
                        StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()),
                        new LatLng(billingLat,
                                billingLng)));
            } else {
                if (!MISACommon.isNullOrEmpty(StringUtils.getStringValue(valueItem, EFieldName.BillingAddress.name()))) {
                    LatLng position = LocationUtils.newInstance()
                            .getLocationFromAddress(getContext(),
                                    StringUtils.getStringValue(valueItem,
                                            EFieldName.BillingAddress.name()));
                    listDataMap.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                            "Hóa đơn",
                            StringUtils.getStringValue(valueItem,
                                    EFieldName.BillingAddress.name()), position));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reached from onActivityResult after location was turned on. It fills the labels, and with no
     * target centres the map on the device at zoom 14. With a target, a 0,0 position is first
     * geocoded from the address text; then the distance in km is computed and shown in km above 1,
     * otherwise times 1000 in m, and the camera fits both points with 200 px padding. The marker
     * and add button are updated as in onLocationTaskComplete.
     */
    private void onLocationTextReceived(String s) throws Throwable {
        textLocationAddress = s;
        tvLocationAddress.setText(s);
        tvLocation.setText(s);
        if (myLocation == null || mapDataEntity == null || mapDataEntity.getPosition() == null) {
            tvDistance.setVisibility(View.GONE);
            if (mGoogleMap != null)
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 14f));
        } else {
            if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                LatLng position = LocationUtils.newInstance()
                        .getLocationFromAddress(getContext(), mapDataEntity.getValue());
                if (position != null) {
                    mapDataEntity.setPosition(position);
                }
            }
            if (mapDataEntity.getPosition() != null && (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                LatLng from = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                LatLng to = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                distance = SphericalUtil.computeDistanceBetween(to, from) / 1000;

                distance = ContextCommon.roundMoney(distance, 2);

                tvDistance.setVisibility(View.VISIBLE);
                if (distance > 1) {
                    tvDistance.setText(getContext().getString(R.string.distance_to_company, ContextCommon
                            .roundMoney(distance, 2) + " km"));
                } else {
                    tvDistance.setText(getContext().getString(R.string.distance_to_company, ContextCommon
                            .roundMoney(distance * 1000, 2) + " m"));
                }
                if (mGoogleMap != null) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(to);
                    builder.include(from);
                    LatLngBounds bounds = builder.build();
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            }
        }
        ivAnimationNoAdapter.clearAnimation();
        ivAnimationNoAdapter.setImageResource(R.drawable.ic_check_black_24dp);
        ivAnimationNoAdapter.setColorFilter(getResources().getColor(R.color.hint));
        btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
        if (s.equals(getString(R.string.not_fond_location_mes))) {
            btnAddNewEventNoAdapter.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the fix and hands the reverse-geocoded text to onLocationTextReceived on the main
     * thread; without a fix it resets the marker icon.
     */
    private void onCurrentLocationResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            myLocation = (Location) task.getResult();
            ModuleDetailFragment thisFragment = this;
            mCompositeDisposable.add(LocationUtils.getTextLocationFromAddressRx(requireContext(),
                            ((Location) task.getResult()).getLatitude(),
                            ((Location) task.getResult()).getLongitude()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> thisFragment.onLocationTextReceived(s)));
        } else {
            myLocation = null;
            ivAnimationNoAdapter.startAnimation(shakeError());
            ivAnimationNoAdapter.setImageResource(R.drawable.circle_location);
            ivAnimationNoAdapter.clearAnimation();
        }
    }

    /**
     * Overwrite path: deletes the device contact matched by MobileNumber and fullName, adds the
     * record, and confirms with a toast. Without WRITE_CONTACTS it requests the permission with
     * code 2, whose grant adds the contact, and the dialog stays open.
     */
    private void onSaveContactWithQuestionDeleteResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                ContextCommon.deleteContact(getContext(), MobileNumber, fullName);
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    /**
     * Add path of the question mode. Without WRITE_CONTACTS it requests the permission with code 2
     * and leaves the dialog open.
     */
    private void onSaveContactWithQuestionResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    /**
     * Add path of the skip mode, reached only when no duplicate was found; it behaves like the
     * question-mode add.
     */
    private void onSaveContactWithSkipResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                addContact();
                view.dismiss();
                Toast.makeText(getContext(), getString(R.string.save_contact_complete), Toast.LENGTH_SHORT).show();
            } else {
                requestLocationPermission();
            }
        } else {
            view.dismiss();
        }
    }

    /**
     * The user accepted checking in outside the radius. A new progress dialog is created, but not
     * shown, and check-in runs with the stored distance and device position. Cancel restores the
     * add button.
     */
    private void onConfirmCheckInResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            progressHUD = ContextCommon.createProgressDialog(getContext());
            routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(),
                    myLocation.getLongitude(), textLocationAddress);
        } else {
            spinKitCheckIn.setVisibility(View.GONE);
            btnAddNewEventNoAdapter.setVisibility(View.VISIBLE);
        }
        view.dismiss();
    }

    private void onCopyWithoutPromotionResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel)
            copyRecord();
        view.dismiss();
    }

    /**
     * When the user agrees and has edit permission, opens the map editor for the check-in address.
     * It uses mapDataEntity when there is one, otherwise an empty entry: Address for Lead, billing
     * or shipping per the routing-address setting for Contact and Account, billing for the rest.
     * The check-in sheet closes, and leaving the editor re-requests location and reopens the
     * sheet.
     */
    private void onEditAddressDialogResult(BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(),
                    Permission.EModulePermission.edit, mParamDetail.getPermissionShare())) {
                ArrayList<AddressMapDataEntity> listData = new ArrayList<>();
                if (mapDataEntity != null) {
                    listData.add(mapDataEntity);
                } else {
                    if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name()))
                        listData.add(new AddressMapDataEntity(EFieldName.Address.name(), "", "", null));
                    else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Contact.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                        if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType())
                            listData.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(), "Hóa đơn", "", null));
                        else
                            listData.add(new AddressMapDataEntity(EFieldName.ShippingAddress.name(), "Giao hàng", "", null));
                    } else
                        listData.add(new AddressMapDataEntity(EFieldName.BillingAddress.name(), "", "", null));
                }

                ModuleDetailMapFragment fragment = ModuleDetailMapFragment.newInstance(listData, mParamDetail);
                fragment.setFromActionCheckIn(true);
                fragment.setListener(new ModuleDetailMapFragment.Listener() {
                    @Override
                    public void onExitUpdateAddress() {
                        try {
                            requestLocationPermissionIfNeeded();
                            openBottomSheetLocation();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onAddAddress(String address) {
                    }
                });
                bottomSheetDialog.dismiss();
                ((DetailActivity) getActivity())
                        .addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleDetailMapFragment.class
                                .getSimpleName(), true);
            }
        }
        ivAnimationNoAdapter.clearAnimation();
        view.dismiss();
    }

    /**
     * Accepting loads the unfinished routing as an Activity, and successGetRoutingDetail opens it;
     * cancelling just dismisses the progress dialog.
     */
    private void onNearestRoutingDialogResult(String idActivity, BaseDialogView view, boolean isCancel) {
        if (!isCancel) {
            isGoToNearestRoutingUnCheckout = true;
            routingPresenter.getRoutingDetail(EModule.Activity.name(), String.valueOf(idActivity));
        } else {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
        view.dismiss();
    }

    /**
     * Copies check-in or check-out results into routingEntity. A response with CheckOutTime is
     * treated as a check-out and only time and duration are copied; otherwise each present
     * check-in key is copied. Keys that are absent leave the fields unchanged.
     */
    private void mapDataFromObjectAfterCheckInOrCheckOut(JsonObject object) {
        try {
            if (object.has("CheckOutTime")) {
                if (object.has("CheckOutTime"))
                    routingEntity.setCheckOutTime(object.get("CheckOutTime").getAsString());
                if (object.has("WorkDuration"))
                    routingEntity.setWorkDuration(object.get("WorkDuration").getAsInt());
            } else {
                if (object.has(EFieldName.ID.name()))
                    routingEntity.setActivityID(object.get(EFieldName.ID.name()).getAsInt());
                if (object.has("Latitude"))
                    routingEntity.setLatitude(object.get("Latitude").getAsDouble());
                if (object.has("Longitude"))
                    routingEntity.setLongitude(object.get("Longitude").getAsDouble());
                if (object.has("CheckInTime"))
                    routingEntity.setCheckInTime(object.get("CheckInTime").getAsString());
                if (object.has("WorkDuration"))
                    routingEntity.setWorkDuration(object.get("WorkDuration").getAsInt());
                if (object.has("IsOpen"))
                    routingEntity.setOpen(object.get("IsOpen").getAsBoolean());
                if (object.has("Distance"))
                    routingEntity.setDistance(object.get("Distance").getAsDouble());
                if (object.has("BatteryStatus"))
                    routingEntity.setBatteryStatus(object.get("BatteryStatus").getAsString());
                if (object.has("RouteAddress"))
                    routingEntity.setRouteAddress(object.get("RouteAddress").getAsString());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Account, Contact and Lead go through the routing check-in. Other modules create an Event
     * check-in through ServiceBusiness, with type 2 for activity modules and 1 otherwise. Needs
     * myLocation; without a fix the exception is logged.
     */
    private void onClickNewEvent() {
        try {
            LocationObject locationObject = new LocationObject();
            locationObject.setmLat(myLocation.getLatitude());
            locationObject.setmLong(myLocation.getLongitude());
            locationObject.setCheckInAdress(tvLocationAddress.getText().toString());
            locationObject.setModule(mParamDetail.getTypeModule());
            int typeCheckIn = 1;
            if (EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule()) {
                typeCheckIn = 2;
            }
            if (EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Account
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Contact
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Lead)
                processCheckIn();
            else serviceBusiness.checkIn(typeCheckIn, EModule.Event.name(), valueItem, locationObject, mCompositeDisposable, true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * pAttachInRelate rides on the sheet, comes back as position in clickBottomSheet, and reaches
     * AddAttachmentFragment as the related section index.
     */
    private void openBottomSheetAddAttach(int pAttachInRelate) {
        try {
            itemBottomSheets = new ArrayList<>();
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_scanner, getContext().getResources().getString(R.string.scan), "addAttach"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iclink, getContext().getResources().getString(R.string.link), "addAttach"));
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setmType("addAttach");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setpAttachInRelate(pAttachInRelate);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * One item per phone column; type-4 controls drop '-' from the number. typeAction ("call" or
     * "sms") becomes each item's type, which clickBottomSheet switches on.
     */
    private void openBottomSheetCall(String typeAction) {
        try {
            itemBottomSheets = new ArrayList<>();
            for (ColumnItem data : columnItemsPhone) {
                String value = data.getValueShow();
                if (data.isTypeConTrol(4)) value = data.getValueShow().replaceAll("-", "");
                itemBottomSheets.add(new ItemBottomSheet(value, data.getDisplayText(), typeAction));
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType(typeAction);
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetEmail() {
        try {
            List<ItemBottomSheet> itemBottomSheets = new ArrayList<>();
            for (ColumnItem data : columnItemsEmail) {
                itemBottomSheets.add(new ItemBottomSheet(data.getValueShow(), data.getDisplayText(), "email"));
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("email");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds a new check-in sheet each time, expanded to window height, that does not close on
     * outside touch. The check-in view fields are rebound to its views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void openBottomSheetLocation() {
        try {
            View view = getLayoutInflater().inflate(R.layout.layout_checkin_location, null);
            bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getBehavior().setPeekHeight(ContextCommon.getWindowHeight(requireActivity()));
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            //visible component by module
            LinearLayoutCompat lnContainerMap = bottomSheetDialog.findViewById(R.id.lnCheckIn);
            // The map lives inside a dialog, so its lifecycle is driven here: initialize, onCreate
            // with the dialog's saved state, then onResume.
            BottomSheetMapView mapView = bottomSheetDialog.findViewById(R.id.map);
            //map
            MapsInitializer.initialize(requireContext());
            mapView.onCreate(bottomSheetDialog.onSaveInstanceState());
            mapView.onResume();
            // When the map is ready, a 0,0 target is geocoded from its text. A valid target gets
            // the custom marker, and with a device fix the camera fits both points with 200 px
            // padding; with no target the camera centres on the device. A 15x zoom then animates
            // over 2 s.
            mapView.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                googleMap.setMyLocationEnabled(true);
                if (mapDataEntity != null && mapDataEntity.getPosition() != null) {
                    if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                        LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                        if (latLng != null) {
                            mapDataEntity.setPosition(latLng);
                        }
                    }
                    if (mapDataEntity.getPosition() != null
                            && (mapDataEntity.getPosition().longitude != 0 || mapDataEntity.getPosition().latitude != 0)) {
                        LatLng location = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                        MarkerOptions mMarkerOptions = new MarkerOptions();
                        mMarkerOptions.position(location);
                        if (bitmapDescriptorFromVector(getContext()) != null)
                            mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapDescriptorFromVector(getContext())));

                        googleMap.addMarker(mMarkerOptions);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                        if (myLocation != null) {
                            LatLng currentLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(currentLatLng);
                            builder.include(location);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                        }
                    }
                } else if (myLocation != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
                }
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
            });

            ImageView ivLocationNoAdapter = bottomSheetDialog.findViewById(R.id.iv_location_no_adapter);
            tvDistance = bottomSheetDialog.findViewById(R.id.tvDistance);
            LinearLayoutCompat lnTitle = bottomSheetDialog.findViewById(R.id.lnTitle);

            AppCompatImageView iv_close = bottomSheetDialog.findViewById(R.id.ivClose);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            tvLocation = bottomSheetDialog.findViewById(R.id.tv_location);
            tvLocationAddress = bottomSheetDialog.findViewById(R.id.tv_locaiton_address);
            layoutEvent = bottomSheetDialog.findViewById(R.id.layout_event);
            layoutNoEvent = bottomSheetDialog.findViewById(R.id.layout_no_event);
            spinKitCheckIn = bottomSheetDialog.findViewById(R.id.progress_bar_checkin);
            rcvEvent = bottomSheetDialog.findViewById(R.id.rcv_event);
            tvNewEvent = bottomSheetDialog.findViewById(R.id.tv_new_event);
            tvNewEventNoAdapter = bottomSheetDialog.findViewById(R.id.tv_new_event_no_adapter);
            btnAddNewEventNoAdapter = bottomSheetDialog.findViewById(R.id.layout_select_and_new_no_adapter);
            //set by module
            if (EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Account
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Contact
                    || EModule.valueOf(mCommonPresenter.getTypeModule()) == EModule.Lead) {
                lnContainerMap.setVisibility(View.VISIBLE);
                tvNewEvent.setVisibility(View.GONE);
                mapView.setVisibility(View.VISIBLE);
                tvDistance.setVisibility(View.VISIBLE);
                // mGoogleMap comes from an earlier sheet when this is a reopen; on the first open
                // it is null and only the visibility is set here.
                if (mGoogleMap != null) {
                    if (mapDataEntity == null || mapDataEntity.getPosition() == null
                            || (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0)) {
                        tvDistance.setVisibility(View.VISIBLE);
                    } else {
                        tvDistance.setVisibility(View.VISIBLE);
                        if (distance > 1) {
                            tvDistance.setText(getContext().getString(
                                    R.string.distance_to_company, ContextCommon.roundMoney(distance, 2) + " km"));
                        } else {
                            tvDistance.setText(getContext().getString(R.string.distance_to_company,
                                    ContextCommon.roundMoney(distance * 1000, 2) + " m"));
                        }
                    }
                } else {
                    tvDistance.setVisibility(View.VISIBLE);
                }
                lnTitle.setVisibility(View.VISIBLE);
                ivLocationNoAdapter.setVisibility(View.GONE);
                btnAddNewEventNoAdapter.setBackground(getContext().getDrawable(R.drawable.bg_border_10_radius_blue));
            } else {
                lnContainerMap.setVisibility(View.GONE);
                tvNewEvent.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                tvDistance.setVisibility(View.GONE);
                lnTitle.setVisibility(View.GONE);
                ivLocationNoAdapter.setVisibility(View.VISIBLE);
                btnAddNewEventNoAdapter.setBackground(getContext().getDrawable(R.drawable.border_gray_button));
            }

            ivAnimation = bottomSheetDialog.findViewById(R.id.iv_animation);
            ivAnimationNoAdapter = bottomSheetDialog.findViewById(R.id.iv_animation_no_adapter);

            if (EModule.valueOf(mParamDetail.getTypeModule()).isActivityModule())
                tvNewEventNoAdapter.setText(getString(R.string.checkin_title));
            // Without a cached Event form layout it requests one and dims the label;
            // onSuccessFormLayout() enables the button when the layout arrives.
            if (EModule.valueOf(EModule.Event.name()).getFormLayoutCache() == null) {
                mCommonPresenter.loadFormLayout(EModule.Event.name());
                tvNewEventNoAdapter.setAlpha(0.4f);
            } else {
                tvNewEventNoAdapter.setAlpha(1);
                btnAddNewEventNoAdapter.setEnabled(true);
            }

            bottomSheetDialog.show();

            btnAddNewEventNoAdapter.setOnClickListener(v -> onBottomSheetLocationClick(v));
            // With no fix yet, both labels show the loading text and the marker shakes until a
            // location callback replaces them.
            if (myLocation == null) {
                tvLocation.setText(R.string.loading_location_mes);
                tvLocationAddress.setText(R.string.loading_location_mes);
                ivAnimationNoAdapter.startAnimation(shakeError());
            } else {
                ivAnimationNoAdapter.clearAnimation();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The More sheet shows customBottomTabMore; its clicks go to onBottomSheetMoreItemClick.
     */
    private void openBottomSheetMore() {
        try {
            baseBottomTabMore = new BaseBottomTab();
            baseBottomTabMore.setList(customBottomTabMore);
            baseBottomTabMore.setTypeModule(mParamDetail.getTypeModule());
            baseBottomTabMore.setItemClickBottomTab((view, baseModelMore) -> onBottomSheetMoreItemClick(view, baseModelMore));
            baseBottomTabMore.show(getActivity().getSupportFragmentManager(), baseBottomTabMore.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Two fixed options, Share and Delete; clickTypeShareEvent acts on them using typeRelated and
     * the item stored by the EventBus handler.
     */
    private void openBottomSheetShare() {
        try {
            convertLinkToUri(noteItem);
            itemBottomSheets = new ArrayList<>();
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_share, getContext().getResources().getString(R.string.share), "share"));
            itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "share"));
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("share");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * When apps holding mock-location permission are present, it logs this and shows a warning
     * whose false result still goes on to the location settings check; otherwise it goes there
     * directly.
     */
    private void openCheckIn() {
        try {
            if (LocationUtils.areThereMockPermissionApps(requireContext())) {
                MSLogFirebaseUtils.onLogCheckFakeGPS(requireContext(), EModule.Routing.name(), ModuleDetailFragment.class.getName());
                BaseDialogView dialog = new BaseDialogView(requireContext(), String.format(getString(R.string.check_device_fake_gps), "Check in"), getString(R.string.app_name));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setiClickAskRemoveCommon(typeCommon -> onCheckInDialogResult(dialog, typeCommon));
                dialog.show();
            } else {
                enableLocationSettings();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs send-email permission. One email opens directly; several open a chooser only when
     * email is enabled (checkMail); none does nothing. Sets check_tab to 1 for onLongClick.
     */
    private void openEmailFragment(String type) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.sendEmail, permissionShare)) {
                check_tab = 1;
                if (columnItemsEmail.size() == 1) {
                    openMailCRM(columnItemsEmail.get(0).getValueShow());
                } else if (columnItemsEmail.size() > 1 && checkMail)
                    openBottomSheetEmail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openGuideAction() {
        try {
            BottomSheetGuideDetail bottomSheetGuideDetail = new BottomSheetGuideDetail();
            bottomSheetGuideDetail.setModule(mParamDetail.getTypeModule());
            bottomSheetGuideDetail.setCustomBottomTabList(customBottomTabList);
            bottomSheetGuideDetail.setDialogListener(list -> updateGuideBottomTabList(list));
            bottomSheetGuideDetail.show(getFragmentManager(), bottomSheetGuideDetail.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openGuideMap() {
        BottomSheetGuiMap bottomSheetGuiMap = new BottomSheetGuiMap();
        bottomSheetGuiMap.show(getFragmentManager(), bottomSheetGuiMap.getTag());
    }

    /**
     * With the mail setting at crm (the default), the in-app composer opens only when
     * cacheConfigEmailCRM is true; otherwise a dialog reports that email is not configured. Any
     * other setting hands the address to an external mail app.
     */
    private void openMailCRM(String email) {
        if (CacheSetting.getInstance().getString(SettingEnum.generalSettingMail.getKeyCache(), EMail.crm.name())
                .equals(EMail.crm.name())) {
            if (CacheLogin.getInstance().getBoolean(EKeyCache.cacheConfigEmailCRM.name(), false)) {
                fragmentNavigation.addFragment(SendEmailFragment.newInstance(mParamDetail.getTypeModule(), email,
                        mParamDetail.getIdRecord(), valueItem, columnItems), TypeAnimFragment.TYPE_2, SendEmailFragment.class
                        .getSimpleName(), true);
            } else {
                ContextCommon.createDialog(getContext(), getString(R.string.send_email_no_config));
            }
        } else {
            ContextCommon.sendContentMail(getContext(), email, "", "");
        }
    }

    /**
     * Gọi sms
     */
    private void openSmsFragment() {
        // When a specific messaging package is installed, the number chooser opens. Otherwise one
        // number goes straight to the SMS app with '-' removed, and several open the chooser. With
        // no numbers, get(0) throws and is logged.
        try {
            boolean isInstalled = MISACommon.isPackageInstalled("com.zing.zalo", requireContext().getPackageManager());
            if (isInstalled) {
                openBottomSheetCall("sms");
            } else {
                if (columnItemsPhone.size() > 1) {
                    openBottomSheetCall("sms");
                } else {
                    ContextCommon.openSmsMessage(getActivity(), "",
                            columnItemsPhone.get(0).getValueShow().replaceAll("-", ""));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Builds the delete payload: a one-item list holding the id and the delete entity state.
     */
    public static List<JsonObject> paramDeleteRecord(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(EFieldParam.ID.name(), id);
        jsonObject.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_DELETE);
        List<JsonObject> paramDelete = new ArrayList<>();
        paramDelete.add(jsonObject);
        return paramDelete;
    }

    /**
     * Sau khi xóa thành công
     */
    private void processAfterDeleteRecord() {
        // Posts AddRecordSuccessEvent with action code 2, the list position and the current
        // progress dialog, then finishes the activity.
        try {
            EventBus.getDefault().post(new AddRecordSuccessEvent(mParamDetail.getTypeModule(), progressHUD, mParamDetail.getPosition(), 2));
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs the approval request behind a progress dialog when the check passed, or when status is
     * 4 with editing allowed. Otherwise it shows a dialog naming the module. onSuccessApproval
     * reports the result.
     */
    private void processApproval(String type, int idModule) {
        try {
            //Kiểm tra theo status
            if (canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())) {
                progressHUD = ContextCommon.createProgressDialog(getContext());
                progressHUD.show();
                moduleDetailPresenter.approval(type, String.valueOf(idModule));
            } else {
                EModule module = EModule.valueOf(mParamDetail.getTypeModule());
                String message = getString(R.string.can_not_approval, module.getNameDisplayModule());
                ContextCommon.createDialog(getActivity(), message);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý gán lại cơ hội, ở trạng thái 5 hoặc 7 thì không gán được
     */
    private void processAssignOpportunityPool(JsonObject columnItems, int recordId) {
        // columnItems here is the record JSON. Needs change-owner permission. Pool status 5 or 7
        // is refused with a toast. Otherwise the assign screen opens, and the detail reloads 300
        // ms after a successful assignment.
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare())) {
            int statusValue = StringUtils.getIntValue(columnItems, EFieldName.OpportunityPoolStatusID.name());
            if (statusValue == 5 || statusValue == 7) {
                ToastUtils.showToastTop(getString(R.string.assign_opportunity_error));
            } else {
                AssignUserFragment userFragment = AssignUserFragment.newInstance(mParamDetail.getTypeModule(), recordId);
                userFragment.setAssignSuccessInterface(() -> ModuleDetailFragment.this.postReloadDetailAfterAssign());
                fragmentNavigation.addFragment(userFragment, TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
            }

        }
    }

    /**
     * Back either pops the navigation stack, or notifies the list when isReload is set and leaves
     * the activity with a transition chosen by the host activity type.
     */
    private void processBackFragment() {
        try {
            if (isUsingBackStackFragment) {
                try {
                    fragmentNavigation.popFragment();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            } else {
                if (isReload) {
                    EventBus.getDefault().post(new AddRecordSuccessEvent(mParamDetail.getTypeModule(), null,
                            mParamDetail.getPosition(), 1));
                }
                if (getActivity() instanceof AddActivity) {
                    TypeAnimFragment.backUpDownActivity(getActivity());
                } else {
                    TypeAnimFragment.backLeftRightActivity(getActivity());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs edit permission; only RevenueStatusID 2 can be cancelled, behind a progress dialog,
     * and onSuccessCancelSaleOrder handles the reply.
     */
    private void processCancelSaleOrder() {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                int value = StringUtils.getIntValue(valueItem, EFieldName.RevenueStatusID.name());
                if (value == 2) {
                    progressHUD = ContextCommon.createProgressDialog(getContext());
                    progressHUD.show();
                    moduleDetailPresenter.cancelSaleOrder(valueItem.get(EFieldName.ID.name()).getAsString());
                } else {
                    ToastUtils.showToastTop(getString(R.string.error_cancel_sale_order));

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Passes a change-owner payload for this record's ID alone, and reloads the detail 300 ms
     * after success.
     */
    private void processChangeOwner(JsonObject columnItems, int recordId) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.changeOwner, mParamDetail.getPermissionShare())) {
            AssignUserFragment userFragment = AssignUserFragment.newInstance(mParamDetail.getTypeModule(), recordId);
            ChangeOwnerParamEntity paramEntity = new ChangeOwnerParamEntity();
            paramEntity.setTableName(mParamDetail.getTypeModule());
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(columnItems.get(EFieldName.ID.name()).getAsInt());
            paramEntity.setIds(ids);
            userFragment.setChangeOwnerParamEntity(paramEntity);
            userFragment.setAssignSuccessInterface(() -> ModuleDetailFragment.this.postReloadDetailAfterChangeOwner());
            fragmentNavigation.addFragment(userFragment, TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
        }
    }

    /**
     * Routing check-in for Account, Contact and Lead. It picks the target: Address for Lead;
     * billing or shipping (Account) or billing or mailing (Contact) per the routing-address
     * setting. Without a match it falls back to an entry with the record's billing coordinates and
     * empty text. It then computes the distance and asks for the check-in type, which
     * successGetCheckInType handles.
     */
    private void processCheckIn() {
        try {
            distance = 0;
            mapDataEntity = null;
            for (
                    AddressMapDataEntity addressMapEntity :
                    this.listDataMap) {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name())) {
                    if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.Address.name())) {
                        mapDataEntity = addressMapEntity;
                        break;
                    }
                } else {
                    if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                        int routingAddressType = MISACache.getInstance().getInt("CacheRoutingAddress", 1);
                        if (routingAddressType == EnumTypeAddress.AddressOrder.getType()) {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.BillingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        } else {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.ShippingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        }
                    } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Contact.name())) {
                        int routingAddressType = MISACache.getInstance().getInt("CacheRoutingAddress", 1);
                        if (routingAddressType == EnumTypeAddress.AddressOrder.getType()) {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.BillingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        } else {
                            if (addressMapEntity.getFieldName().equalsIgnoreCase(EFieldName.MailingAddress.name())) {
                                mapDataEntity = addressMapEntity;
                                break;
                            }
                        }
                    }
                }
            }
            if (mapDataEntity == null) {
                double BillingLat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                double BillingLong = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                mapDataEntity = new AddressMapDataEntity(EFieldName.BillingAddress.name(),
                        "Hóa đơn", "", new LatLng(BillingLat, BillingLong));
            }
            // A null position, or either coordinate 0, triggers geocoding of the entry's text;
            // after the fallback entry that text is empty, so the position may become null.
            if (mapDataEntity.getPosition() == null || mapDataEntity.getPosition().latitude == 0 || mapDataEntity.getPosition().longitude == 0) {
                LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                mapDataEntity.setPosition(latLng);
            }
            if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null) {
                LatLng position = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                double distanceBetweenMeters = SphericalUtil.computeDistanceBetween(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), position);
                // Metres to kilometres, then ContextCommon.roundMoney with 2; 1234 m gives 1.234
                // before rounding.
                distance = ContextCommon.roundMoney(distanceBetweenMeters / 1000, 2);
            }
            progressHUD = ContextCommon.createProgressDialog(getContext());
            routingPresenter.getCheckInType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The clear happens at once on the calling thread, and the list refills later on a new thread.
     * Code reading listDataMap right after this call can therefore see it empty or partly filled.
     */
    private void processDataAddress() {
        try {
            listDataMap.clear();
            new Thread(() -> ModuleDetailFragment.this.buildAddressMapList()).start();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs both calendar permissions. EventCalendarID becomes the device event id when it parses
     * as an int, else -1. The row is deleted only when it still exists and its ORIGINAL_SYNC_ID
     * equals the record ID.
     */
    private void processDeleteEventInDeviceCalendar(JsonObject item) {
        try {
            if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) && ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                // calendar permissions are granted
                long idEventInDevice = !item.get(EFieldName.EventCalendarID.name()).isJsonNull() && ContextCommon.canParseInt(item.get(EFieldName.EventCalendarID.name()).getAsString()) ? item.get(EFieldName.EventCalendarID.name()).getAsLong() : -1;
                if (idEventInDevice != -1 && isEventExistInDevice(idEventInDevice, item.get(EFieldName.ID.name()).getAsInt())) {
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, idEventInDevice);
                    int rows = getActivity().getContentResolver().delete(deleteUri, null, null);
                    Log.e("Calendar", "Rows deleted: " + rows);
                }
            }
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /////////////////////////////////////////////////
    //// edit record
    /////////////////////////////////////////////////
    private void processEditRecord() {
        // Opens the add form in edit mode (2). It carries cloned columns, the record id and
        // layout, the record JSON, the country-field groups for address editing, the edit flag set
        // by setVisibleEditButton and the current product list.
        try {
            List<ColumnItem> copyColumn = new ArrayList<>();
            for (ColumnItem item :
                    columnItems) {
                copyColumn.add((ColumnItem) item.clone());
            }
            ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 2, copyColumn, mParamDetail.getIdRecord(), idFormLayout, "", valueItem.toString());
            paramFormAdd.setLocationCopyHapMap(locationCopyHapMap);
            paramFormAdd.setEditPermssion(paramProductInOpp.isPermissionEdit());
            if (productDetailFragment != null) {
                paramFormAdd.setPassProductData(new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi()));
            }
            AddActivity.newInstance(getActivity(), paramFormAdd);
            FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Edit.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo Account
     */
    private void processGenAccount() {
        // Needs convert permission. Opens a new Account form in convert mode, seeded through
        // GenerateData with this record's JSON, module, layout and id.
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Account.name(), 1, null, 0, 0, "");
                paramFormAdd.setGenerateData(new GenerateData(GenerateData.GENERATE_ACCOUNT, valueItem.toString(),
                        mParamDetail.getTypeModule(), EModule.Account.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                paramFormAdd.setConvert(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateAccount.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo liên hệ
     */
    private void processGenContact() {
        // Same as the account conversion, targeting Contact.
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Contact.name(), 1, null, 0, 0, "");
                paramFormAdd.setGenerateData(new GenerateData(GenerateData.GENERATE_CONNTACT, valueItem.toString(),
                        mParamDetail.getTypeModule(), EModule.Contact.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                paramFormAdd.setConvert(true);

                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateContact.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo cơ hội
     */
    private void processGenOpportunity() {
        // OpportunityPool needs the process permission; the pool check then decides between the
        // form and a dialog quoting the pool status text. Other modules need convert permission.
        // Both paths open a new Opportunity form in convert mode, seeded with this record.
        try {
            if (mParamDetail.getTypeModule().equals(EModule.OpportunityPool.name())) {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.getProcess, permissionShare)) {
                    if (checkProcessOpportunityPoolPermission()) {
                        ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Opportunity.name(), 1, null, 0, 0, "");
                        paramFormAdd.setConvert(true);
                        paramFormAdd.setGenerateData(new GenerateData(GenerateData.GENERATE_OPPORTUNITY, valueItem.toString(),
                                mParamDetail.getTypeModule(), EModule.Opportunity.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                        AddActivity.newInstance(getActivity(), paramFormAdd);
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ProcessOpportunityPool.name(), null, false);
                    } else {
                        String messageNoPermission = getString(R.string.error_no_process_convert_opportunity_pool_mes, StringUtils.getStringValue(valueItem, EFieldName.OpportunityPoolStatusIDText.name()));
                        Dialog dialog = new BaseDialogView(getContext(), messageNoPermission, getContext().getResources().getString(R.string.app_name),
                                getContext().getResources().getString(R.string.accept), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            } else {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.convert, permissionShare)) {
                    ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Opportunity.name(), 1, null, 0, 0, "");
                    paramFormAdd.setConvert(true);
                    paramFormAdd.setGenerateData(new GenerateData(GenerateData.GENERATE_OPPORTUNITY, valueItem.toString(),
                            mParamDetail.getTypeModule(), EModule.Opportunity.name(), mParamDetail.getIdLayout(), mParamDetail.getIdRecord()));
                    AddActivity.newInstance(getActivity(), paramFormAdd);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.CreateOpportunity.name(), null, false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs print permission; the PDF screen is added only when the host is DetailActivity.
     */
    private void processPdfExport(String type, int idModule) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.print, permissionShare)) {
                PDFExportFragment pdfFragment = PDFExportFragment.newInstance(type, String.valueOf(idModule));
                if (getActivity() instanceof DetailActivity) {
                    ((DetailActivity) getActivity()).addFragment(pdfFragment, TypeAnimFragment.TYPE_NONE, PDFExportFragment.class.getSimpleName(), true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    ////////////////////////////////////
    // update location to server
    ////////////////////////////////////
    private void processUpdateLocation() {
        // After a successful check-in, sends the employee id from the cached owner info, the
        // device position and the battery level as an int. It does nothing without a fix, and a
        // missing owner cache throws and is logged.
        try {
            if (myLocation != null) {
                JsonObject jsonObject = new JsonObject();
                String strOwner = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
                OwnerData owner = new Gson().fromJson(strOwner, OwnerData.class);
                jsonObject.addProperty("EmployeeID", owner.getID());
                jsonObject.addProperty("Latitude", myLocation.getLatitude());
                jsonObject.addProperty("Longitude", myLocation.getLongitude());
                jsonObject.addProperty("Battery", (int) routingPresenter.getBatteryLevel());
                routingPresenter.updateLocation(jsonObject);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }

    /**
     * Only modules that require products can have promotions here. It returns true when the
     * order-level discount or any product line has a promotion id.
     */
    private boolean recordHavePromotion() {
        try {
            EModule module = EModule.valueOf(mParamDetail.getTypeModule());
            if (!module.isRequiredProductInModule()) return false;
            if (productDetailFragment != null && productDetailFragment.getSaleOrderDiscount() != null && !MISACommon.isNullOrEmpty(productDetailFragment.getSaleOrderDiscount().getPromotionID()))
                return true;
            for (ProductItem item : productDetailFragment.getListProduct()) {
                if (!MISACommon.isNullOrEmpty(item.getPromotionID()))
                    return true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * When neither location permission is granted, it requests both with
     * GpsUtils.LOCATION_REQUEST. Otherwise it asks for one high-accuracy fix, which
     * cancellationTokenSource can cancel in onDestroyView.
     */
    @SuppressLint("SetTextI18n")
    private void requestLocationPermissionIfNeeded() {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, GpsUtils.LOCATION_REQUEST);
            } else {
                fusedLocationClient.getCurrentLocation(
                                LocationRequest.PRIORITY_HIGH_ACCURACY,
                                cancellationTokenSource.getToken())
                        .addOnCompleteListener(this::onLocationTaskComplete);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * With a duplicate it asks to overwrite, naming fullName; without one it asks to add.
     */
    private void saveContactWithQuestion() {
        try {
            if (checkName) {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.overwrite_contact_mes, fullName), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this.onSaveContactWithQuestionDeleteResult(dialogView, result));
                dialogView.show();
            } else {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.do_you_want_add_contact), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this.onSaveContactWithQuestionResult(dialogView, result));
                dialogView.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A duplicate only produces a toast naming the module; otherwise it asks to add.
     */
    private void saveContactWithSkip() {
        try {
            if (checkName) {
                ToastUtils.showToastTop(getString(R.string.already_module_in_contact, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule()));
            } else {
                BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.do_you_want_add_contact), getString(R.string.save_contact_title));
                dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogView.setiClickAskRemoveCommon(result -> this.onSaveContactWithSkipResult(dialogView, result));
                dialogView.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Title text uses the module's display name in lower case.
     */
    private void setTitle() {
        moduleTitle = EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule();
        this.tvAddLead.setText(getString(R.string.title_detail, moduleTitle.toLowerCase()));
    }

    /**
     * Builds the child tabs once; later calls return early because viewPagerAdapter is set.
     * onClickToggle switches pages by toggle position, so the order here has to match the module's
     * toggle list. Opportunity has related, products and discussion. SaleOrder has info, related
     * and products. OpportunityPool has info and discussion. InvoiceRequest and Quote have
     * products, related and info. Product has info and related. Event, Mission and Call have
     * related, info and discussion. All others have related and info.
     */
    private void setUpViewPager(String type) {
        try {
            if (viewPagerAdapter == null) {
                listFragment = new ArrayList<>();
                relatedFragment = RelatedFragment.newInstance(mParamDetail, this);
                columnItems = new ArrayList<>();
                ParamInfoDetail paramInfoDetail = new ParamInfoDetail(mParamDetail.getIdRecord(), valueItem != null ? valueItem.toString() : null, columnItems, mParamDetail.getTypeModule(), permissionShare);
                AnalyticsScreen screen = AnalyticsScreen.DetailDetail;
                paramProductInOpp = new ParamProductInOpp(Permission.EnumFormView.view.getValue(), mParamDetail.getIdRecord(), mParamDetail.getTypeModule(), permissionShare);
                if (type.equals(EModule.Opportunity.name())) {
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);

                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                    listFragment.add(relatedFragment);
                    listFragment.add(productDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                    screen = AnalyticsScreen.DetailRelated;

                } else if (type.equals(EModule.SaleOrder.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(relatedFragment);
                    listFragment.add(productDetailFragment);
                } else if (type.equals(EModule.OpportunityPool.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
                    listFragment.add(infoDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                } else if (type.equals(EModule.InvoiceRequest.name()) ||
                        type.equals(EModule.Quote.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    productDetailFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);
                    productDetailFragment.setListenerInParent(listenerInProduct);
                    productDetailFragment.setmParamDetail(mParamDetail);
                    listFragment.add(productDetailFragment);
                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                } else if (type.equals(EModule.Product.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(relatedFragment);
                } else if (type.equals(EModule.Event.name()) ||
                        type.equals(EModule.Mission.name()) ||
                        type.equals(EModule.Call.name())) {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    moduleDiscussFragment = ModuleDiscussFragment.newInstance(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());

                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                    listFragment.add(moduleDiscussFragment);
                } else {
                    infoDetailFragment = InfoInfoDetailFragment.newInstance(paramInfoDetail);
                    listFragment.add(relatedFragment);
                    listFragment.add(infoDetailFragment);
                    screen = AnalyticsScreen.DetailRelated;
                }
                FirebaseAnalyticsCommon.logUserProperties(getActivity(), mParamDetail.getTypeModule(), screen.name());

                viewPagerAdapter = new ViewPagerBaseAdapter(getChildFragmentManager(), listFragment);
                viewPager.setAdapter(viewPagerAdapter);
                // Keeps every page alive, since the offscreen limit equals the page count, and
                // disables swiping so only the toggle strip changes pages.
                viewPager.setOffscreenPageLimit(listFragment.size());
                viewPager.setPagingEnable(false);
                // The product tab starts loading 500 ms after setup.
                if (productDetailFragment != null)
                    new Handler().postDelayed(() -> {
                        this.callProductDetailApi();
                    }, 500);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Check-in outside the radius when the radius is required: a non-cancelable confirmation
     * handled by onConfirmCheckInResult.
     */
    private void showConfirmCheckIn() {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.routing_check_in_distance_confirm)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.canceled));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this.onConfirmCheckInResult(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Non-cancelable prompt; accepting copies the record, whose product copy then drops
     * promotions.
     */
    private void showDialogConfirmCopyWithoutPromotion() {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.confirm_copy_record_without_promotion)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this.onCopyWithoutPromotionResult(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Non-cancelable prompt to update the address before check-in, handled by
     * onEditAddressDialogResult.
     */
    private void showDialogEditAddress() {
        try {
            BaseDialogView dialogView = new BaseDialogView(requireContext(), getString(R.string.ask_update_address_when_check_in)
                    , getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this.onEditAddressDialogResult(dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Offers to open the unfinished routing with id nearestRoutingID; onNearestRoutingDialogResult
     * handles the answer.
     */
    private void showDialogHaveNearestRoutingUnCheckout(String nearestRoutingID) {
        try {
            BaseDialogView dialogView = new BaseDialogView(getContext(), getString(R.string.have_nearest_routing_un_checkout)
                    , getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(result -> this.onNearestRoutingDialogResult(nearestRoutingID, dialogView, result));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Records a check-in on an existing Event. The ownerID argument is used as the share
     * permission for the edit check. Each column with a value is set as a top-level property, then
     * the full Fields list is added, together with update state, module type 2, IsCheckIn true,
     * IsGetDetail false and the layout codes. The check-in time is the current local time in
     * ISO-like seconds format.
     */
    public static void updateEvent(ServiceBusiness mServiceBusiness, Context context, int statusCheckIn,
                                   Integer ownerID, double latitude, double longitude, String checkInAddress,
                                   String checkInComment, CompositeDisposable mCompositeDisposable) {
        try {
            boolean checkPermissionEdit = Permission.EModulePermission.getPermissionByModule(context, EModule.Event.name(), Permission.EModulePermission.edit, ownerID);
            if (!checkPermissionEdit) return;
            JsonObject object = new JsonObject();
            List<ColumnEventRequest> listColumn = new ArrayList<>();
            ColumnEventRequest location = new ColumnEventRequest(TypeControl.Decimals, EFieldParam.Lat.name(), String.valueOf(latitude)),
                    longAddress = new ColumnEventRequest(TypeControl.Decimals, EFieldParam.Long.name(), String.valueOf(longitude)),
                    address = new ColumnEventRequest(TypeControl.OneLine, EFieldParam.CheckInAddress.name(), checkInAddress),
                    checkInCommentField = new ColumnEventRequest(TypeControl.OneLine, EFieldParam.EventCheckinComment.name(), checkInComment),
                    time = new ColumnEventRequest(TypeControl.DateTime, EFieldParam.EventCheckinTime.name(), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"));
            listColumn.add(location);
            listColumn.add(longAddress);
            listColumn.add(address);
            listColumn.add(checkInCommentField);
            listColumn.add(time);
            for (ColumnEventRequest columnEventRequest : listColumn) {
                if (columnEventRequest.getValue() != null) {
                    object.addProperty(columnEventRequest.getFieldName(), columnEventRequest.getValue().toString());
                }
            }
            object.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(listColumn)));
            object.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            //thêm module type là sự kiện
            object.addProperty(EFieldParam.ModuleType.name(), 2);
            //add gia tri ischeckin :
            object.addProperty(EFieldParam.IsCheckIn.name(), Boolean.TRUE);
            object.addProperty(EFieldParam.IsGetDetail.name(), Boolean.FALSE);
            object.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
            object.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
            object.addProperty(EFieldParam.ChildrenLayoutCode.name(), EModule.Event.name());
            mServiceBusiness.editLocationData(2, EModule.Event.name(), object, mCompositeDisposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Outside Opportunity, calls and SMS are enabled only when PhoneOptOut is absent or false and
     * at least one phone exists; email works the same with EmailOptOut. Opportunity ignores
     * opt-outs. For SaleOrder and Quote the four approval-guarded actions follow the approval
     * check; canApproval is unboxed here, so that check must have finished first, as getDataDetail
     * arranges for these modules.
     */
    private void validateBottomTab() {
        try {
            checkAddressModule();
            if (!mParamDetail.getTypeModule().equals(EModule.Opportunity.name())) {
                if (valueItem.get(EFieldName.PhoneOptOut.name()) != null) {
                    if (!StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name())) {
                        if (columnItemsPhone.size() > 0) {
                            checkPhone = true;
                        } else checkPhone = false;
                    } else checkPhone = false;
                } else checkPhone = columnItemsPhone.size() > 0;

                if (valueItem.get(EFieldName.EmailOptOut.name()) != null) {
                    if (!StringUtils.getBooleanValue(valueItem, EFieldName.EmailOptOut.name())) {
                        if (columnItemsEmail.size() > 0) {
                            checkMail = true;
                        } else checkMail = false;
                    } else checkMail = false;
                } else checkMail = columnItemsEmail.size() > 0;

            } else {
                checkPhone = columnItemsPhone.size() > 0;
                checkMail = columnItemsEmail.size() > 0;
            }
            if (valueItem.get(EFieldName.Skype.name()) != null) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(valueItem, EFieldName.Skype.name()))) {
                    checkSype = true;
                }
            }
            if (customBottomTabDisplay != null) {
                checkItemBottomTab(checkMap, MenuDetailObject.map.getNameField());
                checkItemBottomTab(checkPhone, MenuDetailObject.calls.getNameField());
                checkItemBottomTab(checkMail, MenuDetailObject.email.getNameField());
                checkItemBottomTab(checkPhone, MenuDetailObject.sendTextMessage.getNameField());
                //region SaleOrder
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) ||
                        mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.delete.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.changeOwner.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.approval.getNameField());
                    checkItemBottomTab((canApproval || (approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord())), MenuDetailObject.cancelSaleOrder.getNameField());
                }
                //endregion
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A successful conversion pops this fragment.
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

    /**
     * A duplicate-record notice pops this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnDuplicateRecordEvent(DuplicateRecordEvent duplicateRecordEvent) {
        try {
            if (duplicateRecordEvent.isDuplicate()) {
                fragmentNavigation.popFragment();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Order of setup: routing presenter, ServiceBusiness listeners and the location client; the
     * subclass header; presenters and lists (createView); avatar visibility, pager and toggle
     * strip; title; module cache; then getDataDetail starts the load. Pick lists come from the
     * cached form layout, or it is requested. SaleOrder also checks the order-quantity setting.
     */
    @Override
    public void initView(View view) {
        try {
            routingPresenter = new RoutingPresenter(mCompositeDisposable,this,getActivity());
            serviceBusiness = new ServiceBusiness();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            cancellationTokenSource = new CancellationTokenSource();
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

                // The send icon shows only for text that is not blank after trimming.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0 && !editable.toString().trim().equals("")) {
                        ivSendComment.setVisibility(View.VISIBLE);
                    } else ivSendComment.setVisibility(View.GONE);
                }
            });
            formLayoutObject = EModule.valueOf(mParamDetail.getTypeModule()).getFormLayoutCache();
            if (formLayoutObject != null) {
                Type stringListMap = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                pickList = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), stringListMap);
            } else {
                mCommonPresenter.loadFormLayout(mParamDetail.getTypeModule());
            }
            routingPresenter.loadFormLayout();
            if (EModule.valueOf(mParamDetail.getTypeModule()) == EModule.SaleOrder) {
                moduleDetailPresenter.checkOrderInQuantityFromService();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Success stores the new activity id, pushes the device location and loads the routing detail.
     * It loads as Activity when an activity id exists, otherwise as the record's own layout, and
     * successGetRoutingDetail opens it. It also posts ReloadRoutingList. Failure dismisses the
     * progress dialog and shows a toast. The sheet closes on both paths.
     */
    @Override
    public void checkInOrCheckOutDone(boolean success, int activityID, boolean isCheckIn) {
        try {
            if (success) {
                ToastUtils.showToastTop(getString(R.string.routing_check_in_success));
                routingEntity.setActivityID(activityID);
                processUpdateLocation();
                routingPresenter.getRoutingDetail(routingEntity.getActivityID() != 0 ? EModule.Activity.name() : routingEntity.getLayoutCode(),
                        String.valueOf(routingEntity.getActivityID() != 0 ? routingEntity.getActivityID() : routingEntity.getEntityID()));
                EventBus.getDefault().post(new ReloadRoutingList());
            } else {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                ToastUtils.showToastTop(getString(R.string.routing_check_in_fail));
            }
            bottomSheetDialog.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);

            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
    }

    /**
     * SaleOrder and Quote check approval first, and onSuccessCheckApproval loads the detail.
     * Product prefers getIdProduct when it is non-zero. Everything else loads by record id.
     */
    public void getDataDetail() {
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
            } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name())) {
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

    /**
     * A note attachment was long-pressed in the related tab: remembers it and its note, then
     * offers share or delete.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnNoteAttachmentEvent(OnNoteAttachmentEvent event) {
        notePosition = event.getPosition();
        noteItemID = event.getNoteItemID();
        attachmentsItem = event.getAttachmentsItem();
        typeRelated = EnumRelated.NoteAttachment.name();
        openBottomSheetShare();
    }

    /**
     * A note or attachment from the related tab: stores the item and its kind, then offers share
     * or delete.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnSenMailEvent(SenMailNoteEvent event) {
        notePosition = event.position;
        noteItem = event.noteItem;
        typeRelated = event.module;
        openBottomSheetShare();
    }

    /**
     * Patches the StageID and ReasonWinLostID display values in place and refreshes the info tab.
     * Reasons get a space after each comma, so "A,B" becomes "A, B".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnUpdateInforFragmentEvent(UpdateInfoFragmentEvent event) {
        int sizeEvent = columnItems.size();
        for (int i = 0; i < sizeEvent; i++) {
            if (columnItems.get(i).isFieldName(EFieldName.StageID.name())) {
                columnItems.get(i).setValueShow(event.getStageIDText());
            }
            if (columnItems.get(i).isFieldName(EFieldParam.ReasonWinLostID.name())) {
                columnItems.get(i).setValueShow(event.getReasonWinLostIDText().replace(",", ", "));
            }
        }
        infoDetailFragment.updateAdapter(columnItems);
    }

    /**
     * After attachments are added, reloads the related attachments and switches the progress to
     * its done state.
     */
    @Override
    public void addAttach(List<AttachmentItem> listAttach, int position, int total, CustomProgress progress) {
        relatedFragment.getAllAttachment();
        progress.showDoneStatus();
    }

    /**
     * Callback of baseDialogView: true only closes it. Otherwise it clears the avatar locally,
     * closes the dialog and clears it on the server with empty ids.
     */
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
     * Inflates the marker layout, sets its background, measures it at natural size and draws it
     * into an ARGB bitmap of that size. Returns null when any step throws.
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

    /**
     * Dispatches on the item's type, which each open...Sheet method sets. For "call", when
     * checkPhoneOrSMS is set, the number goes through the CallUtils calling choice, or a direct
     * dial flagged true when that route is denied; otherwise it is dialled with the flag false.
     * SMS removes '-' from the number, and email goes through openMailCRM.
     */
    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
        try {
            convertLinkToUri(noteItem);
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
                    if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull())
                        itemCommonObject.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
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
     * Reads every phone row of the device contacts into a new listContact, as trimmed name plus
     * number with '-' removed; rows with an empty number are skipped. A missing permission or null
     * value throws, is logged, and leaves listContact partly filled.
     */
    public void getContacts() {
        try {
            listContact = new ArrayList<>();
            ContentResolver cr = requireActivity().getContentResolver();
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!number.equals(""))
                    listContact.add(new ContactObject(name.trim(), number.replaceAll("-", "")));
            }
            cursor.close();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns id when it matches a cached layout of module. Otherwise it returns the last default
     * layout seen before any match, or 0 when the cache is empty or has no default. With layouts
     * {3 default, 7}, id 7 gives 7, id 9 gives 3, and a cache without a default gives 0.
     */
    public int getFromLayoutDefault(int id, String module) {
        try {
            FormLayoutObject formLayoutObject = EModule.valueOf(module).getFormLayoutCache();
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

    /**
     * Codes 1 and 0 both upload the avatar with quickUpdateAvatarAPI and show progress. The
     * gallery path takes the uri from the result intent; the camera path uses the uriTakePhoto set
     * earlier by handleCameraPhotoTaken. Code 1000 follows a location resolution: with either
     * location permission it requests one fix for onCurrentLocationResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1:
                    // image picked from the gallery
                    if (resultCode == Activity.RESULT_OK) {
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
                        moduleDetailPresenter.quickUpdateAvatarAPI(mParamDetail.getIdRecord(), uriTakePhoto);
                        progressBar.setVisibility(View.VISIBLE);
                        mIsDeleteAvatar = false;
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeAvatar.name(), null, false);
                    }
                    break;
                case 1000:
                    // location settings enabled
                    if (resultCode == Activity.RESULT_OK) {
                        try {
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

    /**
     * Everything is hidden first. Lead, Contact and Product then show the avatar; Mission shows
     * the checkbox and the placeholder; every other case keeps all three hidden.
     */
    private void visibleAndGoneAvatarByModule() {
        try {
            ivCheck.setVisibility(View.GONE);
            rlNoAvatar.setVisibility(View.GONE);
            rlAvatar.setVisibility(View.GONE);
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

    /**
     * Only the debt check shows a progress dialog when it starts; valueOf throws for an unknown
     * api name.
     */
    @Override
    public void onBeginCallApi(String api) {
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
        EventBus.getDefault().register(this);
    }

    /**
     * Depends on moduleDiscussFragment, which exists only for modules with a discussion tab; the
     * chat bar is visible only on that tab.
     */
    @OnClick(R.id.btn_send_chat)
    public void onClickSendComment() {
        try {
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

    /**
     * Avatar and its Edit label both open the image options.
     */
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

    /**
     * Edit button: the SaleOrder/Quote approval gate, edit permission, the pool status check for
     * OpportunityPool and the currency check must all pass before processEditRecord.
     */
    @OnClick({R.id.rl_update, R.id.rl_sale})
    public void onClickTabButton(View view) {
        try {
            MISACommon.disableView(view);
            int id = view.getId();
            if (id == R.id.rl_update) {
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

    /**
     * Checks in against an existing event, allowed only once the address label holds a real
     * address. updateEvent gets that event's id, the share permission and the device position.
     */
    @Override
    public void onClickItemViewRelated(View view, int position, String module, List<ItemCommonObject> data) {
        try {
            ItemCommonObject itemCommonObject = data.get(position);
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

    /**
     * The map editor sent updated record data; it replaces valueItem and is processed like a fresh
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallBackDetailMap(ICallBackMapInDetail iCallBackMapInDetail) {
        try {
            if (iCallBackMapInDetail.getDataDetail() != null) {
                this.valueItem = iCallBackMapInDetail.getDataDetail();
                processLoadDataDetail(valueItem);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Marks only the tapped toggle as selected and runs the tab-specific action. Discussion loads
     * comments and collapses the app bar. Detail and related reload only when they are not the
     * first tab. The screen is then logged, the pager switches to the same index, and the chat bar
     * shows only on discussion.
     */
    @Override
    public void onClickToggle(View view, int position, List<ToggleObject> data) {
        try {
            ToggleObject toggleObject = data.get(position);
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setSelect(true);
                } else {
                    data.get(i).setSelect(false);
                }
            }
            String logScreenName = AnalyticsScreen.DetailDetail.name();
            if (toggleObject.getName().equalsIgnoreCase(getString(R.string.discuss))) {
                moduleDiscussFragment.callAPI();
                appBarLayout.setExpanded(false);
                logScreenName = AnalyticsScreen.DetailConversation.name();
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.OpportunityPool.name())) {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.OpportunityPool.name(), AnalyticsScreen.DetailConversation.name(), AnalyticsEvent.ShowCommentOpportunityPool.name(), null, false);
                }

            } else if (toggleObject.getName().equalsIgnoreCase(getString(R.string.detail))) {
                if (position != 0) {
                    processLoadDataDetail(valueItem);
                }
            } else if (toggleObject.getName().equalsIgnoreCase(getString(R.string.relate))) {
                if (position != 0) {
                    relatedFragment.setCallApi();
                }
                logScreenName = AnalyticsScreen.DetailRelated.name();

            } else {
                logScreenName = AnalyticsScreen.DetailProduct.name();
            }
            FirebaseAnalyticsCommon.logUserProperties(getActivity(), mParamDetail.getTypeModule(), logScreenName);
            viewPager.setCurrentItem(position);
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

    /**
     * Sets two preference flags to true when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceHelper.getInstance().putBoolean("save key compact", true);
        PreferenceHelper.getInstance().putBoolean("save key Attachment", true);
    }

    /**
     * Clearing disposes every pending Rx request of this fragment and its presenters, and the
     * pending location request is cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCompositeDisposable.clear();
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }

    /**
     * Ends EventBus delivery started in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Always hides the loading overlay. A failed detail load shows the error view with retry.
     * Permission and delete failures also show a blocking dialog, screen width minus 40 dp, whose
     * button finishes the activity.
     */
    @Override
    public void onErrorCallApi(String api, Throwable throwable) {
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
                lnErrorView.setData(2);
                break;
            case PERMISSION_DETAIL_RECORD:
                lnErrorView.setVisibility(View.VISIBLE);
                lnErrorView.setData(2);
                String app_name = getString(R.string.app_name);
                Dialog dialogNotify = new android.app.AlertDialog.Builder(getContext(), android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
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
                Dialog dialogNotify2 = new android.app.AlertDialog.Builder(getContext(), android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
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

    /**
     * Any business call error toasts; a failed ADD_RECORD also hides the check-in spinner and
     * brings the button back.
     */
    @Override
    public void onErrorCallApiBusiness(String api, Throwable throwable) {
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

    /**
     * After the email action (check_tab 1): this path reads the crm mail choice from
     * PreSettingManager against its display text, whereas openMailCRM reads CacheSetting. The
     * composer gets the first record email rather than the pressed content. After call or More
     * (check_tab 2), content is dialled through the same route as the call sheet.
     */
    @Override
    public void onLongClick(View view, int type, String content) {
        try {
            if (check_tab == 1) {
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
                if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                    item.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                }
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

    /**
     * After a convert, marks reload and leaves the screen through processBackFragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBackWhenConvert(BackWhenConvertEvent backEvent) {
        isReload = true;
        processBackFragment();
    }

    /**
     * Paired with onResume, so the pull-to-refresh enablement follows the app bar only while
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Posts ReloadEvent for the child tabs and reloads the detail the same way as the first load.
     * The spinner is stopped at once, not when the load ends.
     */
    @Override
    public void onRefresh() {
        try {
            EventBus.getDefault().post(new ReloadEvent());
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) ||
                    mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name())) {
                moduleDetailPresenter.checkApproval(String.valueOf(mParamDetail.getIdRecord()));
            } else {
                moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            }
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * An attachment from the related tab: stores it and its position, then offers share or delete.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRemoveAttachEvent(RemoveAttachEvent event) {
        attachPosition = event.position;
        attachItem = event.attachmentItem;
        typeRelated = event.module;
        openBottomSheetShare();
    }

    /**
     * An edit request posted from elsewhere opens the edit form when edit is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallUpdateRecord(CallUpdateRecordEvent event) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(),
                mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
            processEditRecord();
        }
    }

    /**
     * A result with no grants (a cancelled request) does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3 loads the contacts, request code 2 adds the contact
        switch (requestCode) {
            case 3: {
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

    /**
     * The screen-view event is logged once per fragment instance, using the inherited
     * logFirebaseScreenDone flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        try {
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

    /**
     * Only Event results are used: events is refilled and the adapter gets the events without
     * check-in coordinates. Needs the list and adapter made by createAdapterEvent.
     */
    @Override
    public void onSuccessActive(List<ItemCommonObject> data, String type, int id) {
        try {
            EModule eModule = EModule.valueOf(type);
            switch (eModule) {
                case Event:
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

    /**
     * Business call succeeded: the record is marked for reload, key 2 reloads the detail, the
     * related tab gets optionalData, and an open check-in sheet closes.
     */
    @Override
    public void onSuccessBusiness(int key, String intentDataJson, String optionalData) {
        try {
            isReload = true;
            if (key == 2) {
                getDataDetail();
            }
            relatedFragment.onSuccessCheckIn(optionalData);
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                ivAnimationNoAdapter.clearAnimation();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * After a successful cancel, toasts and reloads the detail 300 ms later.
     */
    @Override
    public void onSuccessCancelSaleOrder(boolean status) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (status) {
                ToastUtils.showToastTop(getString(R.string.cancel_sale_order_success));
                new Handler().postDelayed(this::finishCancelSaleOrder, 300);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * After a successful approval, toasts and reruns the full load 300 ms later, so the approval
     * check runs again.
     */
    @Override
    public void onSuccessApproval(boolean status) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (status) {
                ToastUtils.showToastTop(getString(R.string.approval_success));
                new Handler().postDelayed(this::getDataDetail, 300);
            } else {
                ToastUtils.showToastTop(getString(R.string.approval_error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs for SaleOrder and Quote, whose tab sets include products. The result is stored before
     * the detail load so that validateBottomTab and the guards see it.
     */
    @Override
    public void onSuccessCheckApproval(boolean isSuccess, CheckApprovalEntity approvalEntity) {
        try {
            canApproval = isSuccess;
            this.approvalEntity = approvalEntity;
            productDetailFragment.setCanApproval(isSuccess);
            moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets the header checkbox from the returned StatusID, and sets the second header line to the
     * record's priority text, a bullet, then the returned status text.
     */
    @Override
    public void onSuccessCheckboxMission(int position, boolean status, JsonObject dataObject, SpinKitView progressView, ItemCommonObject commonObject, CheckBox checkBox) {
        try {
            JsonObject dataJsonObject = new JsonParser().parse(dataObject.get(EFieldParam.Data.name()).toString()).getAsJsonObject();
            int statusTaskID = StringUtils.getIntValue(dataJsonObject, EFieldName.StatusID.name());
            // status 4 means the task is done
            if (statusTaskID == 4) {
                isCheckBox = true;
                this.ivCheck.setImageResource(R.drawable.ic_iccheckbox);

            } else {
                isCheckBox = false;
                this.ivCheck.setImageResource(R.drawable.ic_uncheck_box);
            }

            String resultLast = (new StringBuilder(StringUtils.getStringValue(valueItem, EFieldName.PriorityIDText.name())))
                    .append(" \u2022 ").append(StringUtils.getStringValue(dataJsonObject, EFieldName.StatusIDText.name())).toString();
            tvHeaderDetailTwo.setText(resultLast);
            progressCheck.setVisibility(View.GONE);
            this.ivCheck.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Shows the first entry's DebitAmount formatted as money, in red when negative and otherwise
     * in the theme colour; an empty list only toasts.
     */
    @Override
    public void onSuccessDebtFromACT(List<DebtACTObject> response) {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        if (response.size() == 0) {
            ToastUtils.showToastTop(getString(R.string.not_debt_act_info_mes));
        } else {
            int typeMesColor = ThemeColorEvent.changeThemeResource(getContext(), colorCache);
            if (response.get(0).getDebitAmount() < 0) {
                typeMesColor = Color.RED;
            }
            String mes = getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(response.get(0).getDebitAmount()));
            ContextCommon.displayAlertDialog(getActivity(), mes, "Thông tin công nợ", typeMesColor);
        }
    }

    /**
     * For Event, when calendar sync is autosave or showdialogsave, the device calendar copy found
     * through cloneDataObject is removed first. Every path, including an exception, ends in
     * processAfterDeleteRecord.
     */
    @Override
    public void onSuccessDeleteRecord(List<JsonObject> response) {
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                String syncCalendarSetting = SettingEnum.valueOf(SettingEnum.generalSettingSyncCalendar.name()).getChooseField();

                switch (SaveCallAuto.valueOf(syncCalendarSetting)) {
                    case autosave:
                    case showdialogsave: {
                        processDeleteEventInDeviceCalendar(cloneDataObject);
                        processAfterDeleteRecord();
                        break;
                    }
                    default: {
                        processAfterDeleteRecord();
                        break;
                    }

                }
            } else {
                processAfterDeleteRecord();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            processAfterDeleteRecord();
        }


    }

    /**
     * Rebuilds columnItems. For each group that is not layout type 3 and not a product layout, it
     * adds a Header row, then its fields in view mode with record values, and country fields
     * register their group for editing. A Footer row closes the list. The info tab refreshes, and
     * the product tab gets the record and the whole config. The config is kept so a later detail
     * load can rebuild at once.
     */
    @Override
    public void onSuccessFormLayout(List<ConfigItem> configItems) {

        try {
            columnItemsEmail.clear();
            columnItemsPhone.clear();
            columnItems.clear();
            this.configItems = configItems;
            int size = configItems.size();
            for (int i = 0; i < size; i++) {

                ConfigItem configItem = configItems.get(i);
                convertLeadColumnItem.addAll(configItem.getGroupBoxFields());
                if (configItem.getLayoutType() != 3 && !configItem.isLayoutProduct()) {
                    // group box header row
                    ColumnItem item = new ColumnItem();
                    item.setTypeControl(TypeControl.Header);
                    item.setDisplayText(configItems.get(i).getGroupBoxText());
                    item.setFieldName(EFieldName.Header.name());
                    columnItems.add(item);
                    for (ColumnItem columnItem : configItem.getGroupBoxFields()) {
                        if (columnItem.getFieldName().contains(EFieldName.CountryID.name())) {
                            locationCopyHapMap.put(columnItem.getFieldName(), configItem.getGroupBoxFields());
                            configNameHapMap.put(columnItem.getFieldName(), configItem.getGroupBoxText());
                        }
                        columnItem.setEditPermission(Permission.EnumFormView.view);
                        addDataDetailToFormLayout(columnItem);
                        getDataRelatedResultInOpportunity(valueItem);

                    }
                }

            }


            // "show all" footer row
            ColumnItem itemFooter = new ColumnItem();
            itemFooter.setTypeControl(TypeControl.Footer);
            itemFooter.setDisplayText(getString(R.string.show_all_layout));
            itemFooter.setFieldName(EFieldName.Footer.name());
            columnItems.add(itemFooter);
            if (infoDetailFragment != null) infoDetailFragment.updateAdapter(columnItems);
            if (productDetailFragment != null) {
                productDetailFragment.receiverDataDetail(valueItem);
                productDetailFragment.receiverFormLayout(this.configItems, mParamDetail.getTypeModule(), Permission.EnumFormView.view.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An id of -1 goes straight on to check-in after dismissing the progress dialog; any other id
     * offers to open that routing.
     */
    @Override
    public void onSuccessGetNearestRoutingUnCheckout(R27Distance distance) {
        try {
            if (distance.getId() == -1) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                openCheckIn();
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Checkin.name(), null, false);
            } else {
                showDialogHaveNearestRoutingUnCheckout(String.valueOf(distance.getId()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }

    }

    /**
     * Requests the active list of the first Event section; onSuccessActive receives it.
     */
    @Override
    public void onSuccessLoadDataRecycleView(List<RelatedListItem> data) {
        for (RelatedListItem item : data) {
            if (item.isModule(EModule.Event.name())) {
                relatedPresenter.onGetListActive(RelatedFragment.paramActive(0, item, EActive.valueOf(item.getModule()).getType(), mParamDetail.getIdRecord()), item.getModule());
                break;
            }
        }
    }

    /**
     * Main entry after a detail load. It posts AccountDebtEvent when AccountID is set, stores the
     * JSON and share permission, updates the child tabs and layout id, then refreshes the data,
     * edit button, avatar and bottom bar. A cached form config is replayed, product settings
     * follow, and Account, Contact and Lead check whether the route is correct.
     */
    @Override
    public void onSuccessLoadDetailItem(JsonObject valueItem) {
        try {
            if(!MISACommon.isNullKeyJson(valueItem,EFieldName.AccountID.name())){
                EventBus.getDefault().post(new AccountDebtEvent(valueItem.get(EFieldName.AccountID.name()).getAsInt()));
            }

            cloneDataObject = valueItem;
            if (valueItem.has(EFieldName.Permission.name())) {
                permissionShare = valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull() ? valueItem.get(EFieldName.Permission.name()).getAsInt() : null;
            } else {
                permissionShare = null;
            }
            mParamDetail.setPermissionShare(permissionShare);
            mParamDetail.setDataDetail(valueItem.toString());
            if (infoDetailFragment != null)
                infoDetailFragment.getParamInfoDetail().setSharePermission(permissionShare);
            if (relatedFragment != null) relatedFragment.setParamDetail(mParamDetail);

            this.idFormLayout = StringUtils.getIntValue(valueItem, EFieldName.FormLayoutID.name());
            if (!mParamDetail.getTypeModule().equals(EModule.Contact.name())) {
                if (valueItem.get(EFieldName.OwnerID.name()) != null) {
                    relatedFragment.setmIdOwner(StringUtils.getIntValue(valueItem, EFieldName.OwnerID.name()));
                }
            }
            processLoadDataDetail(valueItem);
            setVisibleEditButton();
            lnErrorView.setVisibility(View.GONE);
            mIdAvatar = StringUtils.getStringValue(valueItem, EFieldName.Avatar.name());
            frameLoading.setVisibility(View.GONE);
            setStatusAvatar(valueItem);
            setupBottomTab();
            validateBottomTab();
            // Replays the config from the previous load so the rows take the new values
            // immediately; processLoadDataDetail has also asked for the layout again.
            if(configItems!=null) {
                onSuccessFormLayout(configItems);
            }
            if (productDetailFragment != null) {
                productDetailFragment.paramProductInOpp.setCurrency(!ContextCommon.checkRecordUseCurrency(valueItem, mParamDetail.getTypeModule()));
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    productDetailFragment.setOrderStatus(StringUtils.getIntValue(valueItem, EFieldName.RevenueStatusID.name()), true);
                }
                productDetailFragment.disableFieldNameCurrency();
                if(valueItem.has(EFieldName.AccountID.name())&& !valueItem.get(EFieldName.AccountID.name()).isJsonNull() && !MISACommon.isNullOrEmpty(valueItem.get(EFieldName.AccountID.name()).getAsString()))
                {
                    productDetailFragment.setAccountID(ContextCommon.parseInt(valueItem.get(EFieldName.AccountID.name()).getAsString()));
                }
            }
            if(EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Account || EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Contact ||
                    EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Lead){
                routingPresenter.processCheckCorrectRoute(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quick avatar upload finished: marks reload, stores the new id in the record JSON and shows
     * the local image; the label reads Add when there is no local uri.
     */
    @Override
    public void onSuccessQuickUploadAvatar(String idAvatar) {
        this.isReload = true;
        if (mIsDeleteAvatar) {
            ToastUtils.showToastTop(getString(R.string.success_delete_avatar));
        }
        tvEditImage.setText(uriTakePhoto == null ? getString(R.string.add) : "");
        tvEditImage.setVisibility(View.VISIBLE);
        mIdAvatar = idAvatar;
        valueItem.addProperty(EFieldName.Avatar.name(), mIdAvatar);
        progressBar.setVisibility(View.GONE);
        ImageUtils.onLoadImage(uriTakePhoto, ivAvatar);
    }

    /**
     * Avatar update finished: same view updates as the quick upload, without marking reload.
     */
    @Override
    public void onSuccessUpdateAvatar(String idAvatar) {
        if (mIsDeleteAvatar) {
            ToastUtils.showToastTop(getString(R.string.success_delete_avatar));
        }
        tvEditImage.setText(uriTakePhoto == null ? getString(R.string.add) : "");
        tvEditImage.setVisibility(View.VISIBLE);
        mIdAvatar = idAvatar;
        valueItem.addProperty(EFieldName.Avatar.name(), mIdAvatar);
        progressBar.setVisibility(View.GONE);
        ImageUtils.onLoadImage(uriTakePhoto, ivAvatar);
    }

    /**
     * After an upload, swaps the record's avatar to urlImage with updateAvatarAPI, passing the old
     * id; onSuccessUpdateAvatar follows.
     */
    @Override
    public void onSuccessUploadAvatar(String urlImage) {
        String oldAvatar = StringUtils.getStringValue(valueItem, EFieldName.Avatar.name());
        moduleDetailPresenter.updateAvatarAPI(mParamDetail.getIdRecord(), urlImage, oldAvatar);
        mIdAvatar = urlImage;
        this.isReload = true;
    }

    /**
     * Needs edit or view permission, checked without notifications. When
     * StringUtils.checkNullOrEmptyString(mIdAvatar) is false, only camera and gallery are offered.
     * Otherwise edit permission gives camera, gallery, view and delete, and view-only gives view.
     */
    public void openBottomSheetImage() {
        try {
            if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare) ||
                    Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.view, permissionShare)) {
                itemBottomSheets = new ArrayList<>();
                if (!StringUtils.checkNullOrEmptyString(mIdAvatar)) {
                    itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                    itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                } else {
                    if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "image"));
                    } else if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.view, permissionShare)) {
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                    }

                }


                baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("image");
                baseBottomSheet.setItemClickBottomSheet(this);
                baseBottomSheet.setList(itemBottomSheets);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Creates a related record of module from this one, with add permission on that module.
     * Product lines of the first product group get this record's id and SaleOrderNo; errors there
     * are logged and the form still opens. The module's cache is refreshed, and an InvoiceRequest
     * also gets the SaleOrderNo.
     */
    public void openGenerateForm(String module){
        //kiem tra quyen them moi
        if(!Permission.EModulePermission.getPermissionByModule(getContext(), module, Permission.EModulePermission.add, mParamDetail.getPermissionShare()))
            return;
        ParamFormAdd paramFormAdd = new ParamFormAdd(module, 1, null, 0, 0, "");
        paramFormAdd.setmIsRelated(true);
        if (productDetailFragment != null){
            PassProductData eventProductData = new PassProductData(productDetailFragment.getList(), productDetailFragment.isCallApi());
            eventProductData.setModuleRelate(mParamDetail.getTypeModule());
            eventProductData.setIdRelate(mParamDetail.getIdRecord());

            try {
                for (ProductItem productItem : eventProductData.getProductDetails().get(0).getDataItemProducts()){
                    productItem.setSaleOrderID(mParamDetail.getIdRecord());
                    JsonObject dataDetail = new Gson().fromJson(mParamDetail.getDataDetail(), JsonObject.class);
                    if (dataDetail.has(EFieldName.SaleOrderNo.name())){
                        productItem.setSaleOrderIDText(dataDetail.get(EFieldName.SaleOrderNo.name()).getAsString());
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

            paramFormAdd.setPassProductData(eventProductData);

        }
        ServiceBusiness.newInstance().checkAndSaveCache(module, mCompositeDisposable);
        paramFormAdd.setmModuleRelate(mParamDetail.getTypeModule());
        paramFormAdd.setGena(true);
        paramFormAdd.setIdRecordGena(mParamDetail.getIdRecord());
        if (module.equalsIgnoreCase(EModule.InvoiceRequest.name())){
            try {
                JsonObject dataDetail = new Gson().fromJson(mParamDetail.getDataDetail(), JsonObject.class);
                paramFormAdd.setSaleOrderNoGen(dataDetail.get(EFieldName.SaleOrderNo.name()).getAsString());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        AddActivity.newInstance(getActivity(), paramFormAdd);
        FirebaseAnalyticsCommon.logEvent(getActivity(), module, AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
    }

    /**
     * Central refresh after new data. It stores the JSON, resets the phone and email lists,
     * resolves and requests the form layout, copies the contact fields and derives the avatar
     * initials from the owner name. It then rebuilds the address list in the background and
     * rebuilds the bar. A null JSON skips the data steps, but the bar is still rebuilt.
     */
    public void processLoadDataDetail(JsonObject jsonObject) {
        try {
            this.valueItem = jsonObject;
            if (infoDetailFragment != null)
                infoDetailFragment.getParamInfoDetail().setsDataObject(valueItem.toString());
            if (valueItem != null) {
                columnItemsEmail.clear();
                columnItemsPhone.clear();
                idFormLayout = StringUtils.getIntValue(valueItem, EFieldName.FormLayoutID.name());
                // Falls back to a default cached layout when the record's layout is not cached;
                // for example, id 9 with only default layout 3 cached becomes 3.
                idFormLayout = getFromLayoutDefault(idFormLayout, mParamDetail.getTypeModule());
                moduleDetailPresenter.loadFormLayoutAPI(idFormLayout);
                addDetailContact(valueItem);
                String userName = StringUtils.getStringValue(valueItem, EFieldName.OwnerIDText.name());
                avatarText = ContextCommon.getNoAvatar(userName);
            }
            if (this.valueItem != null) {
                processDataAddress();
            }
            setupBottomTab();
            validateBottomTab();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requests WRITE_CONTACTS with code 2 unless the platform says a rationale is due, in which
     * case nothing is requested.
     */
    public void requestLocationPermission() {
        boolean camera = ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.WRITE_CONTACTS);
        if (!camera) {
            ActivityCompat.requestPermissions(this.requireActivity(), new String[]{Manifest.permission.WRITE_CONTACTS}, 2);
        }
    }

    /**
     * Requests READ_CONTACTS with code 2, the code whose grant branch calls addContact; nothing is
     * requested when a rationale is due.
     */
    public void requestLocationPermissionRead() {
        boolean camera = ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.READ_CONTACTS);
        if (!camera) {
            ActivityCompat.requestPermissions(this.requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 2);
        }
    }

    /**
     * The first five actions go to the bar and the rest to the More list. When there is overflow,
     * a More entry is appended to the bar. With 8 actions the bar shows 5 plus More and the sheet
     * 3; with 5 actions the bar shows 5 and no More.
     */
    public void setLisBottomTab(List<MenuDetailObject> list) {
        customBottomTabDisplay.clear();
        customBottomTabMore.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i < 5) {
                customBottomTabDisplay.add(list.get(i));
            } else {
                customBottomTabMore.add(list.get(i));
            }
        }
        if (customBottomTabDisplay.size() >= 5 && customBottomTabMore.size() > 0) {
            customBottomTabDisplay.add(MenuDetailObject.moreMenu);
        }
    }

    /**
     * When StringUtils.checkNullOrEmptyString on Avatar is false it shows the Add label and
     * placeholder; otherwise it hides the label and loads the avatar link, type 2 for Product and
     * 1 otherwise.
     */
    public void setStatusAvatar(JsonObject object) {
        if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldName.Avatar.name()))) {
            tvEditImage.setText(getString(R.string.add));
            tvEditImage.setVisibility(View.VISIBLE);
            ivImageNone.setVisibility(View.VISIBLE);
            ImageUtils.onLoadImage("", ivAvatar);
        } else {
            tvEditImage.setVisibility(View.GONE);
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name())) {
                ImageUtils.onLoadImage(ImageUtils.getLinkImage(StringUtils.getStringValue(object, EFieldName.Avatar.name()), 2), ivAvatar);
            } else {
                ImageUtils.onLoadImage(ImageUtils.getLinkImage(StringUtils.getStringValue(object, EFieldName.Avatar.name()), 1), ivAvatar);
            }
        }
    }

    /**
     * Product and Campaign are never editable; InvoiceRequest depends on its StatusID. When
     * editable, the loading placeholder fades out and the edit button fades in over 200 ms. The
     * flag is also stored on paramProductInOpp for processEditRecord.
     */
    public void setVisibleEditButton() {
        boolean isEdit = true;
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Product.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Campaign.name())) {
                isEdit = false;
            } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                isEdit = checkEditInvoiceRequestPermission();
            }

            if (isEdit) {
                lnAnimation.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lnAnimation.setVisibility(View.GONE);
                        rlUpdate.setVisibility(View.VISIBLE);
                    }
                });
                rlUpdate.animate().alpha(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rlUpdate.setVisibility(View.VISIBLE);
                    }
                });
                rlUpdate.setVisibility(View.VISIBLE);
            } else {
                rlUpdate.setVisibility(View.GONE);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
        if(paramProductInOpp!=null){
            paramProductInOpp.setPermissionEdit(isEdit);
        }
    }

    /**
     * Creates new lists and a new adapter on every call, filled from the module's toolbar config
     * with the CompanyName value. The bar is hidden when the config gives no actions. Must run
     * before validateBottomTab, which toggles items in these lists.
     */
    public void setupBottomTab() {
        try {
            customBottomTabDisplay = new ArrayList<>();
            customBottomTabMore = new ArrayList<>();
            customBottomTabList = new ArrayList<>();
            rcvCustomBottomTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            customBottomTabList.addAll(EModule.valueOf(mParamDetail.getTypeModule()).getToolBarButton(StringUtils.getStringValue(valueItem, EFieldName.CompanyName.name())));
            int numberOfCustom = 0;
            numberOfCustom += customBottomTabList.size();
            setLisBottomTab(customBottomTabList);
            customBottomTabDisplayAdapter = new CustomBottomTabAdapter(getContext(), customBottomTabDisplay);
            customBottomTabDisplayAdapter.setiClickCustomBottomTab((view, position, value) -> onBottomTabActionCheck(view, position, value));
            rcvCustomBottomTab.setAdapter(customBottomTabDisplayAdapter);
            objectList = new ArrayList<>();
            objectList.addAll(customBottomTabMore);
            if (numberOfCustom == 0) {
                rcvCustomBottomTab.setVisibility(View.GONE);
            } else {
                rcvCustomBottomTab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * 10 px vertical shake, two cycles per second, repeating until clearAnimation is called.
     */
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 0, 0, 10);
        shake.setDuration(1000);
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setRepeatCount(Animation.INFINITE);
        return shake;
    }

    /**
     * Every branch of the loop breaks on the first element, so the result is the trimmed value of
     * the first email column, or "" when there is none.
     */
    public String showEmailInHeader() {
        String email = "";
        if (columnItemsEmail.size() > 0) {
            for (ColumnItem item : columnItemsEmail) {
                if (item.isFieldName(EFieldName.OfficeEmail.name())) {
                    email = item.getValueShow().trim();
                    break;
                } else if (item.isFieldName(EFieldName.Email.name())) {
                    email = item.getValueShow().trim();
                    break;
                } else {
                    email = columnItemsEmail.get(0).getValueShow().trim();
                    break;
                }

            }
        }
        return email;
    }

    /**
     * Shows the keyboard on the comment box after a 100 ms delay.
     */
    public void showKeyboardComment() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MISACommon.showKeyboardWithEditText(edtContent, 0);
                }
            }, 100);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * As with emails, the loop stops at the first phone column, so the result is that number
     * through formatPhoneNumber, or "" when there is none.
     */
    public String showPhoneInHeader() {
        String phone = "";
        if (columnItemsPhone.size() > 0) {
            for (ColumnItem item : columnItemsPhone) {
                if (item.isFieldName(EFieldName.Mobile.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.OtherMobile.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.HomePhone.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else if (item.isFieldName(EFieldName.OfficeTel.name())) {
                    phone = ContextCommon.formatPhoneNumber(item.getValueShow().trim());
                    break;
                } else {
                    phone = ContextCommon.formatPhoneNumber(columnItemsPhone.get(0).getValueShow().trim());
                    break;
                }
            }

        }
        return phone;
    }

    /**
     * When a checkout is required, it asks for the nearest unfinished routing without a progress
     * flag; otherwise it dismisses progress and goes on to openCheckIn.
     */
    @Override
    public void successCheckRequireCheckout(boolean isRequireCheckOut) {
        try {
            if (isRequireCheckOut) {
                routingPresenter.getNearestRoutingUnCheckout(false);
            } else {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                openCheckIn();
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Checkin.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }
    }

    /**
     * Builds the routing entity from the record and recomputes the distance for Account, from the
     * billing or shipping coordinates. Required radius: a distance below it, or radius -1, checks
     * in; otherwise the user is asked to confirm. Optional radius: at most the radius, or -1,
     * checks in; otherwise an error dialog shows and the sheet closes. With radius 0.5 and
     * distance 0.5 the first asks and the second checks in.
     */
    @Override
    public void successGetCheckInType(boolean isRequire, double radiusCheckIn) {
        try {
            routingEntity = new RoutingEntity();
            // The name key is the module name plus "Name", for example AccountName for Account.
            routingEntity.setName(cloneDataObject.get(mParamDetail.getTypeModule() + "Name").getAsString());
            routingEntity.setLayoutCode(mParamDetail.getTypeModule());
            routingEntity.setEntityID(mParamDetail.getIdRecord());
            try {
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Lead.name())) {
                    routingEntity.setAddress(cloneDataObject.get(EFieldName.Address.name()).getAsString());
                } else if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Account.name())) {
                    if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType()) {
                        routingEntity.setAddress(cloneDataObject.get(EFieldName.BillingAddress.name()).getAsString());
                        double lat = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLat.name());
                        double lng = StringUtils.getDoubleValue(valueItem, EFieldName.BillingLong.name());
                        LatLng latLng = new LatLng(lat, lng);
                        mapDataEntity = new AddressMapDataEntity(EFieldName.BillingAddress.name(), "H\u00f3a \u0111\u01a1n", routingEntity.getAddress(), latLng);
                    } else {
                        routingEntity.setAddress(cloneDataObject.get(EFieldName.ShippingAddress.name()).getAsString());
                        double lat = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLat.name());
                        double lng = StringUtils.getDoubleValue(valueItem, EFieldName.ShippingLong.name());
                        LatLng latLng = new LatLng(lat, lng);
                        mapDataEntity = new AddressMapDataEntity(EFieldName.ShippingAddress.name(), "Giao h\u00e0ng", routingEntity.getAddress(), latLng);
                    }
                } else {
                    routingEntity.setAddress(cloneDataObject.get(EFieldName.MailingAddress.name()).getAsString());
                }

                if (myLocation != null && mapDataEntity != null && mapDataEntity.getPosition() != null) {
                    // No stored coordinates: try to geocode the address text
                    if (mapDataEntity.getPosition().longitude == 0 && mapDataEntity.getPosition().latitude == 0) {
                        LatLng latLng = LocationUtils.newInstance().getLocationFromAddress(getContext(), mapDataEntity.getValue());
                        if (latLng != null) {
                            mapDataEntity.setPosition(latLng);
                        }
                    }
                    LatLng to = new LatLng(mapDataEntity.getPosition().latitude, mapDataEntity.getPosition().longitude);
                    distance = SphericalUtil.computeDistanceBetween(
                            new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), to) / 1000;
                    distance = ContextCommon.roundMoney(distance, 2);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            if (isRequire) {
                if (radiusCheckIn == -1 || (distance < radiusCheckIn)) {
                    routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(), myLocation.getLongitude(), textLocationAddress);
                } else {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    showConfirmCheckIn();
                }
            } else {
                if (radiusCheckIn == -1 || (distance <= radiusCheckIn)) {
                    routingPresenter.checkIn(routingEntity, distance, routingFormLayoutID, myLocation.getLatitude(), myLocation.getLongitude(), textLocationAddress);
                } else {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    Dialog dialogError = new BaseDialogView(getContext(), getString(R.string.routing_check_in_distance_error),
                            getActivity().getResources().getString(R.string.app_name),
                            getActivity().getResources().getString(R.string.accept), true);
                    dialogError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialogError.show();
                    bottomSheetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            MISACommon.handleException(e);
        }
    }

    /**
     * initView reads the module type and ids from this object, so it has to be set before the view
     * is created.
     */
    public void setmParamDetail(ParamDetail mParamDetail) {
        this.mParamDetail = mParamDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called first in initView, before presenters and lists exist.
     */
    public abstract void overWriteHeader();

    /**
     * Quyền liên hệ
     */
    private void requestContactPermission() {
        // Requests WRITE_CONTACTS with request code 123.
        ActivityCompat.requestPermissions(requireActivity(),
                new String[]{Manifest.permission.WRITE_CONTACTS},
                123);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Always true, so the pool branch of processGenOpportunity always opens the form.
     */
    private boolean checkProcessOpportunityPoolPermission() {
        return true;
    }

    /**
     * Only SaleOrder and Quote are checked: it passes when approval succeeded or status is 4 with
     * editing allowed; otherwise a dialog is shown and false returned. Other modules, and
     * exceptions, return true.
     */
    public boolean validateApproval() {
        try {
            //kiểm tra bản ghi khi là đơn hàng và báo giá
            if ((mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name()) || mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Quote.name()))) {
                if ((canApproval != null && canApproval) || approvalEntity.getStatus() == 4 && approvalEntity.isAllowEditRecord()) {
                    return true;
                } else {
                    String message = getString(R.string.can_not_approval, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                    ContextCommon.createDialog(getActivity(), message);
                    return false;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    @Override
    public void onBeginCallApiBusiness(String value) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onClick(View clickType, int countClick, int position, String typeModuleRelate) {

    }

    @Override
    public void onSuccessProcessTicket() {
        ToastUtils.showToastTop(getString(R.string.processs_ticket_success));
    }

    /**
     * Always dismisses progress. After accepting the unfinished routing it opens that routing,
     * using ID as the activity id when none is set and the presenter's route flag when the
     * entity's flag is false. Otherwise a response with check-in or check-out times opens the
     * routing the same way, and a response with only Address updates routingEntity's address and
     * coordinates.
     */
    @Override
    public void successGetRoutingDetail(JsonObject dataResponse) {
        try {
            // Remove loading
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (isGoToNearestRoutingUnCheckout) {
                isGoToNearestRoutingUnCheckout = false;
                RoutingEntity routingEntityNew = MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(dataResponse), RoutingEntity.class);
                if (routingEntityNew.getActivityID() == 0) {
                    routingEntityNew.setActivityID(routingEntityNew.getID());
                }
                if (!routingEntityNew.isCorrectRoute()) {
                    routingEntityNew.setCorrectRoute(routingPresenter.isCorrectRoute());
                }
                RoutingDetailFragment routingFragment = RoutingDetailFragment.newInstance(routingEntityNew, true);
                fragmentNavigation.addFragment(routingFragment, TypeAnimFragment.TYPE_1, ModuleDetailFragment.class.getName(),
                        true);
            } else {
                if (!dataResponse.isJsonNull()) {
                    if (dataResponse.has("CheckInTime") || dataResponse.has("CheckOutTime")) {
                        RoutingEntity routingEntityNew = GsonHelper.getInstance().fromJson(dataResponse, RoutingEntity.class);
                        if (routingEntityNew.getActivityID() == 0) {
                            routingEntityNew.setActivityID(routingEntityNew.getID());
                        }
                        if (!routingEntityNew.isCorrectRoute()) {
                            routingEntityNew.setCorrectRoute(routingPresenter.isCorrectRoute());
                        }
                        RoutingDetailFragment routingFragment = RoutingDetailFragment.newInstance(routingEntityNew, true);
                        fragmentNavigation.addFragment(routingFragment, TypeAnimFragment.TYPE_1,
                                ModuleDetailFragment.class.getName(), true);
                    } else {
                        if (dataResponse.has("Address")) {
                            if (dataResponse.has("Address")) {
                                routingEntity.setAddress(dataResponse.get("Address").getAsString());
                            }
                            if (dataResponse.has("Latitude")) {
                                routingEntity.setLatitude(dataResponse.get("Latitude").getAsDouble());
                            }
                            if (dataResponse.has("Longitude")) {
                                routingEntity.setLongitude(dataResponse.get("Longitude").getAsDouble());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes the first cached Routing form layout id; it stays 0 when the cache is empty.
     */
    @Override
    public void successGetFormLayout() {
        try {
            FormLayoutObject formLayoutCache = EModule.Routing.getFormLayoutCache();
            if (formLayoutCache != null && formLayoutCache.getData() != null
                    && formLayoutCache.getData().getFormLayouts() != null) {
                routingFormLayoutID = formLayoutCache.getData().getFormLayouts().get(0).getiD();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event form layout loaded: enables the check-in button when the sheet exists; when the screen
     * came from a notification it also requests the record layout again.
     */
    @Override
    public void onSuccessFormLayout() {
        try {
            if (btnAddNewEventNoAdapter != null) {
                btnAddNewEventNoAdapter.setEnabled(true);
            }
            if (mParamDetail.getIdNotification() != null) {
                moduleDetailPresenter.loadFormLayoutAPI(idFormLayout);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes the record to the device address book; the name is trimmed and the remaining fields
     * are passed as copied by addDetailContact.
     */
    private void addContact() {
        SaveContactUtils.addContact(
                getNameContactSave().trim(),
                MobileNumber,
                OtherMobile,
                OfficeMobile,
                Email,
                OtherEmail,
                OfficeEmail,
                company,
                Title,
                Notes,
                Address,
                Fax,
                DateOfBirth);
    }

    private void convertLinkToUri(NoteItem noteItem) {
    }

    private void removeAllPromotion(List<ProductDetail> listProduct) {
    }

    private void onContactExportResult(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    private void onContactExportResultLegacy(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    /**
     * Camera callback: the upload waits for onActivityResult code 0, which reads this uri.
     */
    private void handleCameraPhotoTaken(File file, Uri uri) {
        uriTakePhoto = uri;
    }

    private void handleContactSaveResult(Boolean aBoolean) throws Throwable {
        checkDuplicateContact();
    }

    private void reloadDetailAfterUpdate() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void finishCancelSaleOrder() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    private void reloadDetailAfterAssign() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    /**
     * Reloads 300 ms after a successful assignment.
     */
    private void postReloadDetailAfterAssign() {
        new Handler().postDelayed(() -> reloadDetailAfterAssign(), 300L);
    }

    private void reloadDetailAfterChangeOwner() {
        moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
    }

    /**
     * Reloads 300 ms after a successful owner change.
     */
    private void postReloadDetailAfterChangeOwner() {
        new Handler().postDelayed(() -> reloadDetailAfterChangeOwner(), 300L);
    }

    private void callProductDetailApi() {
        productDetailFragment.setCallApi();
    }

    /**
     * Bar taps go through the same dispatcher as More items.
     */
    private void onBottomTabActionCheck(View view, int viewClick, String moduleName) {
        actionCheckClick(moduleName, viewClick);
    }

    /**
     * The Single does nothing until subscribed; subscribeLoadGetContact then runs on the
     * subscriber's scheduler.
     */
    private Single<Boolean> observableLoadGetContact(Activity context) {
        return Single.create(emitter -> subscribeLoadGetContact(context, emitter));
    }

    /**
     * A custom table was saved elsewhere: reloads the detail after 300 ms.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateCustomTableSuccess updateCustomTableSuccess) {
        new Handler().postDelayed(() -> reloadDetailAfterUpdate(), 300L);
    }

    /**
     * Replaces the event list with the one posted by the related tab.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventList(CallBackEventListEvent event) {
        events = event.getEvents();
    }

    /**
     * Opens the attachment type sheet for the section index sent with the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMoveAttachFragment(MoveAttachFragment moveAttachFragment) {
        openBottomSheetAddAttach(moveAttachFragment.positioAttachMent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // only allow pull-to-refresh when the app bar is fully expanded
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * Opens a new SaleOrder form linked to this record.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSaleOrderEvent(OpenSaleOrderEvent event) {
        openGenerateForm(EModule.SaleOrder.name());
    }
}
