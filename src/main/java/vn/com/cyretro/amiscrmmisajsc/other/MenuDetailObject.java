/*
 * Describes one menu entry: a label, an icon given as a resource id or a drawable name, and flags
 * for selection, enablement, visibility and title display. The class also keeps a set of shared
 * entries built when it loads. Those entries read their labels from the application's resources
 * through MSApplication.ApplicationHolder.application, so that holder must be set before anything
 * touches this class. Callers use the shared entries directly or make a separate copy through the
 * copy constructor, which carries over only some fields.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

import android.annotation.SuppressLint;
import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.EAdjustMoreType;

/**
 * The lint suppression covers holding an application Context in a static field, which is read once
 * when the class initializes.
 */
@SuppressLint("StaticFieldLeak")
public class MenuDetailObject {
    /**
     * If this holder is null at class initialization, the first getResources call below throws and
     * the class fails to initialize, so every later use of it fails too.
     */
    private static final Context context = MSApplication.ApplicationHolder.application;
    /**
     * Each shared label is resolved once, at class load, in the locale active at that moment; a
     * later language change does not update it. All of these use the constructor whose boolean
     * sets isEnable, so each one starts enabled.
     */
    public static MenuDetailObject genOpportunity = new MenuDetailObject(context.getResources().getString(R.string.Menu_ConvertLead),"ic_convert",true);
    public static MenuDetailObject genAccount = new MenuDetailObject(context.getResources().getString(R.string.Menu_ConvertAccount),"ic_createaccount",true);
    public static MenuDetailObject exportContact = new MenuDetailObject(context.getResources().getString(R.string.Menu_Export),"ic_exportcontact",true);
    public static MenuDetailObject genContact = new MenuDetailObject(context.getResources().getString(R.string.Menu_ConvertContact),"ic_createcontact",true);
    /**
     * getString receives an empty string as its format argument, so any placeholder in that
     * resource is filled with nothing; the annotation silences the lint check on this format call.
     */
    @SuppressLint("StringFormatInvalid")
    public static MenuDetailObject uploadPhoto = new MenuDetailObject(context.getResources().getString(R.string.Menu_UploadPhoto,""),"ic_photo",true);
    /**
     * These static fields are public and not final, and they point at mutable objects. A setter
     * such as setShow or setCountNoti called on one changes it for every user of that entry, and
     * assigning a new object replaces it for all of them.
     */
    public static MenuDetailObject processTicket = new MenuDetailObject(context.getResources().getString(R.string.Menu_Process),"ic_icchangeownerin",true);
    /**
     * assignOWner and changeOwner share one icon name and differ only in their label.
     */
    public static MenuDetailObject assignOWner = new MenuDetailObject(context.getResources().getString(R.string.Menu_AssignOwner),"ic_icchangeownerout",true);
    public static MenuDetailObject changeOwner = new MenuDetailObject(context.getResources().getString(R.string.Menu_ChangeOwner),"ic_icchangeownerout",true);
    public static MenuDetailObject approval = new MenuDetailObject(context.getResources().getString(R.string.Menu_Approval),"ic_approval",true);
    public static MenuDetailObject pdfExport = new MenuDetailObject(context.getResources().getString(R.string.Menu_PDF_Export),"ic_pdf_export",true);
    public static MenuDetailObject addSaleOrderChild = new MenuDetailObject(context.getResources().getString(R.string.Menu_Add_Sale_Order_Child),"ic_add_sale_order_child",true);
    public static MenuDetailObject saleOrder = new MenuDetailObject(context.getResources().getString(R.string.Menu_SaleOrder),"ic_iccreatesaleorder",true);
    public static MenuDetailObject invoiceRequest = new MenuDetailObject(context.getResources().getString(R.string.Menu_InvoiceRequest),"ic_iccreateinvoice",true);
    public static MenuDetailObject convertOpportunity = new MenuDetailObject(context.getResources().getString(R.string.Menu_ConvertOpportunity),"ic_createopportunity",true);
    public static MenuDetailObject clone = new MenuDetailObject(context.getResources().getString(R.string.Menu_Clone),"ic_clone",true);
    public static MenuDetailObject sendTextMessage = new MenuDetailObject(context.getResources().getString(R.string.Menu_SendSMS),"ic_message",true);
    public static MenuDetailObject delete = new MenuDetailObject(context.getResources().getString(R.string.Menu_Delete),"ic_icdelete",true);
    public static MenuDetailObject takePhoto = new MenuDetailObject(context.getResources().getString(R.string.Menu_TakePhotoVideo),"ic_camera",true);
    public static MenuDetailObject choosePhoto = new MenuDetailObject(context.getResources().getString(R.string.Menu_ChooseFromGallery),"ic_camera_new",true);
    public static MenuDetailObject email = new MenuDetailObject(context.getResources().getString(R.string.Menu_Send_Mail),"ic_email",true);
    public static MenuDetailObject share = new MenuDetailObject(context.getResources().getString(R.string.Menu_Share),"ic_share",true);
    public static MenuDetailObject checkin = new MenuDetailObject(context.getResources().getString(R.string.Menu_Checkin),"ic_checkedin",true);
    public static MenuDetailObject checkout = new MenuDetailObject(context.getResources().getString(R.string.Menu_Checkout),"ic_checkout",true);
    public static MenuDetailObject cancelSaleOrder = new MenuDetailObject(context.getResources().getString(R.string.Menu_Cancel_Sale_Order),"ic_cancel_sale_order",true);
    public static MenuDetailObject map = new MenuDetailObject(context.getResources().getString(R.string.Menu_Map),"ic_map",true);
    public static MenuDetailObject calls = new MenuDetailObject(context.getResources().getString(R.string.Menu_Call),"ic_call",true);
    public static MenuDetailObject checkDebt = new MenuDetailObject(context.getResources().getString(R.string.Menu_Check_Debt),"ic_checkdebit",true);
    public static MenuDetailObject moreMenu = new MenuDetailObject(context.getResources().getString(R.string.Menu_More),"ic_moremenu",true);
    public static MenuDetailObject updateAddress = new MenuDetailObject(context.getResources().getString(R.string.Menu_Update_Address),"ic_update_location",true);
    public static MenuDetailObject skype = new MenuDetailObject(context.getResources().getString(R.string.Menu_Skype),"ic_skype",true);
    private String nameField;
    private int imageView;
    private String displayName;
    /**
     * isSelect and isEnable are separate flags, and each constructor sets at most one of them.
     */
    private boolean isSelect;
    private boolean isEnable;
    /**
     * Starts visible; isShowTitle starts false and type starts at the value of
     * EAdjustMoreType.ITEM.
     */
    private boolean isShow = true;
    private String nameDrawable;
    private MenuDetailObject object;
    private int countNoti;
    private int type = EAdjustMoreType.ITEM.getValue();
    /**
     * Starts at 4 for every new instance, copies included.
     */
    private int moduleAdjustCount = 4;

    private boolean isShowTitle = false;
    /**
     * The boolean here sets isSelect, while the (String, String, boolean) constructor sets
     * isEnable. Passing an int or a String for the icon therefore decides which flag is set.
     */
    public MenuDetailObject(String nameField, int imageView, boolean isSelect){
        this.nameField = nameField;
        this.imageView = imageView;
        this.isSelect = isSelect;
    }

    public MenuDetailObject(String nameField, String displayName, int imageView){
        this.nameField = nameField;
        this.displayName = displayName;
        this.imageView = imageView;
    }


    /**
     * The image is given only as a resource id, so nameDrawable stays null.
     */
    public MenuDetailObject(String nameField, int image) {
        this.nameField = nameField;
        this.imageView = image;
    }
    /**
     * The icon is given only by drawable name, so imageView stays 0.
     */
    public MenuDetailObject(String nameField, String drawable) {
        this.nameField = nameField;
        this.nameDrawable = drawable;
    }
    /**
     * Copies only the name, image id, enabled flag, drawable name and notification count.
     * displayName, isSelect, isShow, isShowTitle, type and moduleAdjustCount take the field
     * defaults, not the source's values. Use this to get an entry whose changes do not reach a
     * shared static one.
     */
    public MenuDetailObject(MenuDetailObject menuDetailObject) {
        this.nameField = menuDetailObject.nameField;
        this.imageView = menuDetailObject.imageView;
        this.isEnable = menuDetailObject.isEnable;
        this.nameDrawable = menuDetailObject.nameDrawable;
        this.countNoti = menuDetailObject.countNoti;
    }
    public MenuDetailObject(String nameField, String nameDrawable, boolean isEnable) {
        this.nameField = nameField;
        this.nameDrawable = nameDrawable;
        this.isEnable = isEnable;
    }
    /**
     * Leaves nameField null, so isFieldName throws until setNameField is called.
     */
    public MenuDetailObject() {
    }

    /**
     * Starts at 0; nothing here bounds it.
     */
    public int getCountNoti() {
        return countNoti;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getImageView() {
        return imageView;
    }

    public int getModuleAdjustCount() {
        return moduleAdjustCount;
    }

    public String getNameDrawable() {
        return nameDrawable;
    }

    public String getNameField() {
        return nameField;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Exact, case-sensitive comparison that calls equals on nameField. A null nameField throws
     * NullPointerException, while a null argument just returns false.
     */
    public boolean isFieldName(String fieldName) {
        if (nameField.equals(fieldName)) return true;
        return false;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setCountNoti(int countNoti) {
        this.countNoti = countNoti;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public void setModuleAdjustCount(int moduleAdjustCount) {
        this.moduleAdjustCount = moduleAdjustCount;
    }

    public void setNameDrawable(String nameDrawable) {
        this.nameDrawable = nameDrawable;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
