package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.annotation.SuppressLint;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EContactOverrideExist;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.other.ContactObject;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ShareUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.CustomBottomTabAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;

/**
 * Abstract base for a record detail screen. It holds the loaded record (valueItem), its form
 * columns, the bottom-tab menus and the selected related note or attachment. It handles the
 * bottom-sheet actions for attachments, the avatar, sharing and record commands.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View, IModuleDetailContact.View,
        IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet,
        AddAttachmentFragment.AddAttachInterface, IRelatedContact.View,
        SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener,
        ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi,
        ToggleAdapter.OnClickToggle, IRoutingContract.View {

    public JsonObject valueItem;
    public CommonPresenter mCommonPresenter;
    public ParamDetail mParamDetail = new ParamDetail();
    public List<ColumnItem> columnItems;

    RecyclerView rcvEvent;
    public List<MenuDetailObject> customBottomTabDisplay;
    public CustomBottomTabAdapter customBottomTabDisplayAdapter;
    public List<MenuDetailObject> customBottomTabMore;

    public String MobileNumber;
    private boolean checkName = true;

    private NoteItem noteItem;
    private AttachmentsItem attachmentsItem;
    private AttachmentItem attachItem;
    public String avatarModule;
    private int noteItemID, notePosition, attachPosition;
    private ArrayList<Uri> imageUri;
    private RelatedFragment relatedFragment;
    private String typeRelated;
    private RelatedPresenter relatedPresenter;
    private EventRelatedAdapter eventRelatedAdapter;
    private List<ItemCommonObject> events;
    private BaseBottomSheet baseBottomSheet;
    private BaseBottomTab baseBottomTabMore;
    private AddressMapDataEntity mapDataEntity;
    private ArrayList<AddressMapDataEntity> listDataMap = new ArrayList<>();
    public ModuleProductInOpportunityFragment productDetailFragment;

    private String moduleTitle;

    public Integer permissionShare;

    public int idFormLayout;
    private List<ContactObject> listContact;

    /**
     * Check trùng danh bạ
     */
    private void checkDuplicateContact() {
        try {
            // When nothing is cached, the override setting falls back to question mode.
            String valueOverrideExist = CacheSetting.getInstance().getString(SettingEnum.contactOverride.getKeyCache(), EContactOverrideExist.question.name());
            // Sets checkName to true only when some saved contact has the same trimmed name and
            // its phone equals the mobile number trimmed with dashes removed, e.g. "090-123-4567"
            // becomes "0901234567". An empty contact list leaves checkName at its previous value.
            for (ContactObject contactObject : listContact) {
                if (contactObject.getName().trim().equals(getNameContactSave().trim()) && contactObject.getPhone().equals(MobileNumber.trim().replaceAll("-", ""))) {
                    checkName = true;
                    break;
                } else
                    checkName = false;
            }
            // Any stored value other than question or skip adds the contact directly.
            if (valueOverrideExist.equals(EContactOverrideExist.question.name())) {
                saveContactWithQuestion();
            } else if (valueOverrideExist.equals(EContactOverrideExist.skip.name())) {
                saveContactWithSkip();
            } else {
                addContact();
            }
        } catch (Exception e) {
            // An exception, such as a null list, name or number, is reported, and no save path
            // runs.
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra xem được sửa yêu cầu xuất hóa đơn hay không
     */
    private boolean checkEditInvoiceRequestPermission() {
        try {
            // Editing is refused when StatusID is 2 or 4. A read error also refuses it by
            // returning false.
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
        // Unlike the other checks, this one shows the refusal toast itself. It has no try block,
        // so read errors reach the caller.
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
     * Picks the address used for routing, and the first match wins. Lead uses Address. Other
     * modules use BillingAddress when the cached routing setting (1 when unset) equals
     * AddressOrder, and ShippingAddress otherwise.
     */
    private void checkHaveLatLongOfAddress() {
        try {
            // Reset so that an entry from an earlier call is not reused when no field matches this
            // time.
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

            // A latitude or longitude of exactly 0 counts as missing coordinates. The location
            // sheet opens on every path, including failure. Account, Contact and Lead also get the
            // edit-address dialog when coordinates are missing.
            if (mapDataEntity == null || mapDataEntity.getPosition() == null || (mapDataEntity.getPosition().latitude == 0 || mapDataEntity.getPosition().longitude == 0)) {
                openBottomSheetLocation();
                // EModule.valueOf throws for an unknown module name. The catch below still opens
                // the location sheet.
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
        // Searches the visible tab list first and stops at the first field match. The More list is
        // searched only when the field is not visible. The More sheet adapter is refreshed only
        // when that sheet has been created.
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
        // The choice is identified by its localized label, so changing those string resources
        // changes which branch runs. The first newInstance argument is 0 for camera, 1 for
        // gallery, 2 for link and 3 for scan.
        AddAttachmentFragment addAttachmentFragment = null;
        // The sheet is dismissed before the attachment screen is added on top.
        baseBottomSheet.dismiss();
        if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.camera))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(0, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.gallery))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(1, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());

        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.link))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(2, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } else if (itemBottomSheet.getText().equals(getContext().getResources().getString(R.string.scan))) {
            addAttachmentFragment = AddAttachmentFragment.newInstance(3, 1, positionSection, mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        }
        addAttachmentFragment.setAddAttachInterface(this);
        fragmentNavigation.addFragment(addAttachmentFragment, TypeAnimFragment.TYPE_2, AddAttachmentFragment.class.getSimpleName(), true);
    }

    private void clickTypeImageEvent(ItemBottomSheet itemBottomSheet) {
        baseBottomSheet.dismiss();
        if (itemBottomSheet.getText().equals(getString(R.string.camera))) {
            CameraUtils.openCamera(getActivity(), this, this::handleCameraPhotoTaken);
        } else if (itemBottomSheet.getText().equals(getString(R.string.gallery))) {
            GalleryUtils.openGallery(getActivity(), this);
        } else if (itemBottomSheet.getText().equals(getString(R.string.view))) {
            List<String> linkImages = new ArrayList<>();
            // The avatar is reread from valueItem on each view so the viewer shows the current
            // value. Product records use link variant 2, and all others use variant 1.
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
     * Suppresses the lint format-string check for the getString calls below that pass moduleTitle
     * as a format argument.
     */
    @SuppressLint("StringFormatInvalid")
    private void clickTypeMoreEvent(ItemBottomSheet itemBottomSheet) {
        baseBottomSheet.dismiss();
        // Menu items are told apart by comparing their displayed text with formatted strings built
        // from moduleTitle, so moduleTitle must be non-null before this runs. There is no try
        // block here, so an exception reaches the caller.
        if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenOpportunity();
        } else if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenAccount();
        } else if (itemBottomSheet.getText().equals(getString(R.string.lead_conversion, moduleTitle.toLowerCase()))) {
            processGenContact();
        } else if (itemBottomSheet.getText().equals(getString(R.string.save_contact))) {
            // Saving to contacts requires export permission. Contacts load on the io scheduler,
            // and the result is handled on the main thread. The subscription is tracked in
            // mCompositeDisposable.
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
            // The clone opens only when checkRecordUseCurrency returns true. That method receives
            // the warning text naming the module.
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
        try {
            // imageUri is cleared first so URIs from an earlier share are not sent again.
            // convertLinkToUri then fills it from noteItem, and this runs for the delete path too.
            imageUri.clear();
            baseBottomSheet.dismiss();
            convertLinkToUri(noteItem);
            String content = "";
            if (itemBottomSheet.getText().equals(getString(R.string.share))) {
                if (typeRelated.equals(EnumRelated.Note.name())) {
                    // A note without content shares only its title. Attachment links are appended
                    // only after non-empty content.
                    if (MISACommon.isNullOrEmpty(noteItem.getContent())) {
                        content = noteItem.getTitle();
                    } else {
                        content = noteItem.getContent();
                        if (noteItem.getAttachments() != null && !noteItem.getAttachments().isEmpty()) {
                            content += getLinkShare(noteItem.getAttachments());
                        }
                    }
                } else if (typeRelated.equals(EnumRelated.Attachment.name())) {
                    content = ImageUtils.getLinkImage(attachItem.getiD(), 3);
                } else if (typeRelated.equals(EnumRelated.NoteAttachment.name())) {
                    content = ImageUtils.getLinkImage(attachmentsItem.getiD(), 4);
                    // The file-name check ignores case. .m4a files share a download link built
                    // from id plus extension instead of the image link.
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
                    // A note attachment is removed by noteItemID with section position -1, not by
                    // a related-section position.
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
        try {
            // Cloning requires add permission on the module. Without it nothing happens.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.add, permissionShare)) {
                List<ColumnItem> mList = new ArrayList<>();
                for (ColumnItem item : columnItems) {
                    // Each column is cloned so that clearing values does not change the columns
                    // shown on this screen. Unique columns and control type 10 are emptied so the
                    // copy does not carry their values.
                    ColumnItem itemTemp = (ColumnItem) item.clone();
                    if (itemTemp.isUnique() || itemTemp.isTypeConTrol(10)) {
                        itemTemp.setIdShow(null);
                        itemTemp.setValueShow(null);
                    }
                    mList.add(itemTemp);
                }
                ParamFormAdd paramFormAdd = new ParamFormAdd(mParamDetail.getTypeModule(), 1, mList,
                        mParamDetail.getIdRecord(), idFormLayout, "", mParamDetail.getDataDetail());
                // Products are cloned one by one for the same reason. Promotions are cleared only
                // for modules where a product is required.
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
                // Marks the form as a clone before AddActivity opens. The Clone analytics event is
                // logged only after the launch call.
                paramFormAdd.setOrderClone(true);
                AddActivity.newInstance(getActivity(), paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Clone.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createAdapterEvent() {
        try {
            List<ItemCommonObject> noteCheckInList = new ArrayList<>();
            // On the first call the list is created and loading starts, while the adapter begins
            // empty. Later calls rebuild it from getEventNoCheckIn. A new adapter and layout
            // manager are set on every call.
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
}
