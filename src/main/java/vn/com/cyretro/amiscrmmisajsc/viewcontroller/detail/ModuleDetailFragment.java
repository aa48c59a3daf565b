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

/**
 * Abstract base for a module's detail screen. Because it implements these listener and view
 * contracts, the fragment itself can be registered as the callback for presenters, adapters,
 * bottom sheets, dialogs and API calls, so each of those methods must stay usable on this one
 * instance.
 */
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
    /**
     * This is public so that the senders and readers of the value share one key. Changing the
     * string breaks lookups of anything stored under the old key.
     */
    public static final String DATA_KEY = "datakey";
    /**
     * Permission request codes must differ from each other and from any other request code this
     * fragment uses. Otherwise the permission result cannot be matched to its request.
     */
    private static final int REQUEST_WRITE_CONTACTS = 2;
    private static final int REQUEST_READ_CONTACTS = 3;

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
    public int colorCache;
    public String fullName;
    /**
     * ButterKnife cannot inject private or static fields, so bound views keep package, protected
     * or public access. They stay null until binding runs on the inflated view.
     */
    @BindView(R.id.ln_short_info)
    public LinearLayout lnShortInfo;

    public String displayName;
    public String company;
    public String avatarModule;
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
    public List<ColumnItem> columnItemsEmail;
    public List<ColumnItem> columnItemsPhone;
    public boolean isCheckBox;
    @BindView(R.id.ln_bottom_tab)
    public LinearLayout lnBottomTab;
    @BindView(R.id.layout_info)
    public RelativeLayout layoutInfo;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    public List<MenuDetailObject> customBottomTabList;
    public List<MenuDetailObject> customBottomTabDisplay;
    public List<MenuDetailObject> customBottomTabMore;
    public CustomBottomTabAdapter customBottomTabDisplayAdapter;
    @BindView(R.id.rcv_custom_bottom_tab)
    public RecyclerView rcvCustomBottomTab;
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
    /**
     * This is protected so subclasses can reach it. Like every bound field it must not be private.
     */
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
    public boolean isReload;
    public FormLayoutObject formLayoutObject;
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
    private double distance;
    protected CheckApprovalEntity approvalEntity;
    /**
     * Boxed Integer, so null is a possible value separate from 0. Unboxing it while null throws
     * NullPointerException.
     */
    public Integer permissionShare;
    public CommonPresenter mCommonPresenter;
    public BaseDialogView baseDialogView;
    /**
     * This is null until a header object is assigned, so readers must handle null.
     */
    public JsonObject hashMapHeader = null;
    public String textLocationAddress;
    private String billingAddress;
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
    private AddressMapDataEntity mapDataEntity;
    private ModuleDiscussFragment moduleDiscussFragment;
    private RelatedPresenter relatedPresenter;
    private String typeRelated;
    private ServiceBusiness serviceBusiness;
    private AttachmentsItem attachmentsItem;
    private List<BaseFragment> listFragment;
    private ViewPagerBaseAdapter viewPagerAdapter;
    private ToggleAdapter toggleAdapter;
    private JsonObject cloneDataObject;
    private CustomProgress progressHUD;
    public HashMap<String, List<PickListItem>> pickList;
    public JsonObject valueItem;
    public ModuleDetailPresenter moduleDetailPresenter;
    public int idFormLayout;
    private AddRecordPresenter addRecordPresenter;
    private List<ConfigItem> configItems;
    BottomSheetDialog bottomSheetDialog;
    private List<ContactObject> listContact;
    private ArrayList<Uri> imageUri;
    private boolean mIsDeleteAvatar;
    /**
     * This is null until an avatar id is set, so null means no avatar id is known.
     */
    public String mIdAvatar = null;
    private boolean isGoToNearestRoutingUnCheckout;
    private RoutingEntity routingEntity;
    private RoutingPresenter routingPresenter;
    /**
     * Boxed Boolean with three states: null, true and false. Using it in a plain boolean test
     * while it is null throws NullPointerException.
     */
    private Boolean canApproval;
    ParamProductInOpp paramProductInOpp;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * This is null until a location has been obtained. Distance or address work must check it
     * first.
     */
    private Location myLocation;
    /**
     * Created with the fragment, so it is never null at construction. It can be filled in without
     * a null check.
     */
    public ParamDetail mParamDetail = new ParamDetail();
    /**
     * Both maps start empty rather than null. Lookups before any entry is added just return null
     * values.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    HashMap<String, String> configNameHapMap = new HashMap<>();
    private int check_tab = 1;
    private List<ColumnItem> convertLeadColumnItem = new ArrayList<>();
    private boolean checkName = true;
    private boolean checkPhone = false;
    private boolean checkMail = false;
    private boolean checkMap = false;
    private boolean checkSype = false;
    private CancellationTokenSource cancellationTokenSource;
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();
    private GoogleMap mGoogleMap;
    private boolean checkPhoneOrSMS;
    public boolean isUsingBackStackFragment = false;
    int routingFormLayoutID = 0;
    public Uri uriTakePhoto;
    private AttachmentItem attachItem;
    private int attachPosition;
    /**
     * infoDetailFragment is read each time the method is called, not when this listener is
     * created. At construction time infoDetailFragment is still null, so the check must stay
     * inside the method.
     */
    private ModuleProductInOpportunityFragment.Listener listenerInProduct = new ModuleProductInOpportunityFragment.Listener() {
        @Override
        public ArrayList<ColumnItem> getListColumnParent() {
            // When the info fragment is absent, a new empty list is returned. Callers never
            // receive null from this method.
            if (infoDetailFragment != null) {
                // The cast requires the returned list to really be an ArrayList. Any other List
                // implementation throws ClassCastException here.
                return (ArrayList<ColumnItem>) infoDetailFragment.getmColumnItemsRoot();
            }
            return new ArrayList<>();
        }
    };

    /**
     * This may be null. The product listener above checks for that before reading from it.
     */
    public InfoInfoDetailFragment infoDetailFragment;
    public ModuleProductInOpportunityFragment productDetailFragment;
}
