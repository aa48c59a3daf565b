package vn.com.cyretro.amiscrmmisajsc.enums;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.ModuleDisplayEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.CacheDefaultRelated;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.ReadJson;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Fragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.RoutingManagerFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.AppSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.SettingFragment;

/**
 * Màn hình MODULES
 */
public enum EModule {
    /**
     * NAME MODULE COMMON
     */
    Customers("Customers"),
    AccountNew("AccountNew"),
    AccountPurchase("AccountPurchase"),
    Lead("Lead"),
    Contact("Contact"),
    Setting("Setting"),
    Opportunity("Opportunity"),
    Account("Account"),
    Product("Product"),
    Mission("Mission"),
    Event("Event"),
    Call("Call"),
    Other("Other"),
    Worktable("Worktable"),
    SaleOrder("SaleOrder"),
    SaleOrderPay("SaleOrderPay"),
    SaleOrderDelivery("SaleOrderDelivery"),
    InvoiceRequest("InvoiceRequest"),
    Campaign("Campaign"),
    Quote("Quote"),
    Activity("Activity"),
    Task("Task"),
    OpportunityPool("OpportunityPool"),
    Offer("Offer"),
    Report("Report"),
    Notification("Notification"),
    Ticket("Ticket"),
    Stock("Stock"),
    Routing("Routing"),
    Route("Route"),
    ;

    /**
     * Tên của module
     */
    private String nameModule;

    /**
     * Every constant passes a string equal to its own constant name, so getNameModule() and name()
     * agree unless setNameModule later changes the field.
     */
    EModule(String nameModule) {
        this.nameModule = nameModule;
    }

    /**
     * check xem có chứa module hay không
     *
     * @param module : tên module
     */
    public static boolean checkContainModule(String module) {
        // Matching uses toString(), which this enum does not override, so it compares constant
        // names and ignores any value set through setNameModule. It is case-insensitive: "lead"
        // and "LEAD" both return true. The argument must be non-null, because equalsIgnoreCase is
        // called on it.
        for (EModule moduleEnum : EModule.values()) {
            if (module.equalsIgnoreCase(moduleEnum.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * đổi từ "tên bảng" về tên Module
     *
     * @param tableName : tên bảng
     */
    public static String covnertModuleName(String tableName) {
        try {
            // Splitting on "_" turns a table name into segments that are each capitalised and
            // joined. For example, "sale_order" gives ["sale","order"] and then "SaleOrder".
            String arrModule[] = tableName.split("_");
            // With one segment only the first letter is upper-cased, so "lead" gives "Lead". An
            // empty input still splits to one empty segment, and substring(0, 1) then throws,
            // which lands in the catch and returns null.
            if (arrModule.length == 1) {
                return arrModule[0].substring(0, 1).toUpperCase() + arrModule[0].substring(1);
            } else if (arrModule.length > 1) {
                // Segments are joined with no separator. An empty segment, as in "a__b", makes
                // substring(0, 1) throw, so the whole call ends in the catch and returns null.
                StringBuilder moduleName = new StringBuilder();
                for (String module : arrModule) {
                    moduleName.append(module.substring(0, 1).toUpperCase()).append(module.substring(1));
                }
                return moduleName.toString();
            } else {
                // This branch is reached only when split returns no segments, which happens when
                // the input consists only of underscores. For example, "__" is returned as "__".
                return tableName.substring(0, 1).toUpperCase() + tableName.substring(1);
            }
        } catch (Exception e) {
            // Any exception is passed to MISACommon.handleException and not rethrown, so callers
            // must handle a null result.
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * lấy ra danh sách các bảng mặc định
     */
    public static List<String> getDefaultListFragment() {
        // Builds the default 20-entry tab order. Worktable comes first and Setting last, and the
        // entries are module names rather than constants.
        List<String> listFragment = new ArrayList<>();
        listFragment.add(Worktable.getNameModule());
        listFragment.add(SaleOrder.getNameModule());
        listFragment.add(Account.getNameModule());
        listFragment.add(Opportunity.getNameModule());
        listFragment.add(Product.getNameModule());
        listFragment.add(Lead.getNameModule());
        listFragment.add(Offer.getNameModule());
        listFragment.add(Contact.getNameModule());
        listFragment.add(Quote.getNameModule());
        listFragment.add(OpportunityPool.getNameModule());
        listFragment.add(InvoiceRequest.getNameModule());
        listFragment.add(Mission.getNameModule());
        listFragment.add(Event.getNameModule());
        listFragment.add(Call.getNameModule());
        listFragment.add(Report.getNameModule());
        listFragment.add(Campaign.getNameModule());
        listFragment.add(Ticket.getNameModule());
        listFragment.add(Routing.getNameModule());
        listFragment.add(Notification.getNameModule());
        listFragment.add(Setting.getNameModule());
        // The owner-permission JSON cached at login is read with "" as the default. Filtering runs
        // only when StringUtils.checkNullOrEmptyString returns true for that string.
        String ownerPermissionString = CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "");
        if (StringUtils.checkNullOrEmptyString(ownerPermissionString)) {
            Type listOwnerPermission = new TypeToken<List<OwnerPermissionObject>>() {
            }.getType();
            List<OwnerPermissionObject> listOwnerPermissionObject = new Gson().fromJson(ownerPermissionString, listOwnerPermission);
            List<String> listLayoutCodeHidder = new ArrayList<>();
            if (listOwnerPermissionObject != null) {
                for (OwnerPermissionObject ownerPermission : listOwnerPermissionObject) {
                    // A permission value of 0 marks a layout code to hide. Codes are lower-cased
                    // and trimmed so that they compare case-insensitively with the tab names
                    // below.
                    if (ownerPermission.getPermission() == 0) {
                        listLayoutCodeHidder.add(ownerPermission.getLayoutCode().toLowerCase().trim());
                    }
                }
            }
            // The loop walks backwards so that remove(i) never shifts an index still to be
            // visited. For example, if one OwnerPermissionObject has layout code "Lead" and
            // permission 0, "lead" is hidden, Lead is removed, and 19 names remain.
            for (int i = listFragment.size() - 1; i >= 0; i--) {
                if (listLayoutCodeHidder.contains(listFragment.get(i).toLowerCase().trim())) {
                    listFragment.remove(i);
                }
            }
        }
        return listFragment;
    }

    /**
     * check load module từ cache hay từ mặc định
     */
    public static List<String> getListFragment() {
        // An empty cached string means the user has never saved a tab order, so the
        // permission-filtered defaults are built. The defaults are not written back here; only
        // saveCacheListFragment stores a list.
        if (PreSettingManager.getInstance().getListCacheFragment().equalsIgnoreCase("")) {
            return getDefaultListFragment();
        } else {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // The cached value is the JSON array written by saveCacheListFragment, parsed back
            // into a List<String> of module names.
            return new Gson().fromJson(PreSettingManager.getInstance().getListCacheFragment(), listType);
        }
    }

    /**
     * Lấy ra danh sách tên các Module được dùng trong ứng dụng
     */
    public static List<EModule> getListModule() {
        // Returns a new mutable list of 17 constants on each call. Worktable, Notification,
        // Setting and Other are not in it, while getDefaultListFragment does include three of
        // them.
        List<EModule> module = new ArrayList<>();
        module.addAll(Arrays.asList(EModule.Lead, EModule.Contact, EModule.Account,
                EModule.Opportunity, EModule.Mission, EModule.Event, EModule.Call,
                EModule.Quote, EModule.SaleOrder,
                EModule.Product, EModule.InvoiceRequest, EModule.Campaign, EModule.Offer, EModule.Report,
                EModule.OpportunityPool, EModule.Ticket, EModule.Routing));
        return module;
    }

    public void showActivityDetail(Activity activity, int resultCode, int tabPosition) {
    }

    private String getModuleDisplayName(String defaultName, String layoutCode, ArrayList<ModuleDisplayEntity> moduleDisplayEntities) {
        try {
            // Worktable is looked up under the layout code "Dashboard", so a configured display
            // name stored for Dashboard is what labels the Worktable tab.
            if (layoutCode.equalsIgnoreCase("Worktable")) layoutCode = "Dashboard";
            // Matching is case-insensitive and the first matching entity wins. When nothing
            // matches, the localized default passed in by the caller is returned.
            for (ModuleDisplayEntity item : moduleDisplayEntities) {
                if (layoutCode.equalsIgnoreCase(item.getLayoutCode())) {
                    return item.getDisplayName();
                }
            }
            return defaultName;
        } catch (Exception ex) {
            // Any failure during the lookup is logged and the localized default is returned, so a
            // display name is still shown.
            MISACommon.handleException(ex);
            return defaultName;
        }
    }

    /**
     * lưu danh sách cache fragment
     */
    public static void saveCacheListFragment(List<String> list) {
        // Serialises the tab order as a JSON array of names. getListFragment parses it back, and
        // once a non-empty string is stored, the permission filter in getDefaultListFragment no
        // longer runs.
        String listFragmentStr = new Gson().toJson(list);
        PreSettingManager.getInstance().setCacheListFragment(listFragmentStr);
    }

    /**
     * danh sách alphabet cho từng module
     */
    public List<String> getAlphabetByModule() {
        List<String> listAlphabet = new ArrayList<>();
        // Returns the EAlphabet names used for alphabetical grouping. Lead and Contact get three
        // names, Account and Offer get one, and every other module gets an empty list.
        switch (this) {
            case Lead:
                listAlphabet.addAll(Arrays.asList(EAlphabet.FirstName.name(), EAlphabet.LastName.name(),
                        EAlphabet.LeadName.name()));
                break;
            case Contact:
                listAlphabet.addAll(Arrays.asList(EAlphabet.FirstName.name(), EAlphabet.LastName.name(),
                        EAlphabet.ContactName.name()));
                break;
            case Account:
                listAlphabet.addAll(Collections.singletonList(EAlphabet.AccountName.name()));
                break;
            case Offer:
                listAlphabet.addAll(Collections.singletonList(EAlphabet.CampaignName.name()));
                break;
            default:
                break;
        }

        return listAlphabet;
    }

    /**
     * lấy danh sách mặc định khi chọn cộng tác
     */
    public CacheDefaultRelated getCacheDefaultRelate() {
        // The literal string "null" is treated like a missing value because Gson.toJson(null)
        // writes "null". A null object saved through saveCacheRelate therefore still triggers a
        // reload from the bundled file.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheDefaultModuleRelated + getNameModule(), "").equalsIgnoreCase("")
                || PreSettingManager.getInstance().getString(EKeyCache.cacheDefaultModuleRelated + getNameModule(), "").equalsIgnoreCase("null")
        ) {
            // The asset path uses the lower-cased module name; for Lead it is
            // "cache/lead/defaultmodulerelated.json".
            String source = new ReadJson().getJson(MSApplication.ApplicationHolder.application,
                    "cache/" + getNameModule().toLowerCase() + "/defaultmodulerelated.json");
            CacheDefaultRelated cacheDefaultRelated = new Gson().fromJson(source, CacheDefaultRelated.class);
            // The parsed object is written back through saveCacheRelate, so the next call takes
            // the cached branch instead of reading the file again.
            saveCacheRelate(cacheDefaultRelated);
            return cacheDefaultRelated;
        } else {
            // The cache holds Gson JSON of CacheDefaultRelated, so it parses straight back into
            // the same type.
            String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheDefaultModuleRelated + getNameModule(), "");
            return new Gson().fromJson(acache, CacheDefaultRelated.class);
        }
    }

    /**
     * lấy danh sách các trường của tab cộng tác
     */
    public List<String> getCacheRelatedField() {
        // The cache holds a list of field objects, but only their field names are returned to the
        // caller.
        Type listType = new TypeToken<List<ItemFieldObject>>() {
        }.getType();
        List<ItemFieldObject> listRelatedField;
        // When nothing is cached, the bundled relatedfield.json is read, and its raw text is
        // stored unchanged so that later parses see identical input.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheRelateRelatedField + getNameModule(), "").equalsIgnoreCase("")) {
            String source = new ReadJson().getJson(MSApplication.ApplicationHolder.application,
                    "cache/" + getNameModule().toLowerCase() + "/relatedfield.json");
            listRelatedField = new Gson().fromJson(source, listType);
            PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheRelateRelatedField + getNameModule(), source);
        } else {
            String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheRelateRelatedField + getNameModule(), "");
            listRelatedField = new Gson().fromJson(acache, listType);
        }
        List<String> listFieldName = new ArrayList<>();
        // Field names are returned in the order they appear in the JSON array. A null list from
        // Gson would make this loop throw, because no null check is done first.
        for (ItemFieldObject itemFieldObject : listRelatedField) {
            listFieldName.add(itemFieldObject.getFieldName());
        }
        return listFieldName;
    }

    /**
     * lấy danh sách cấu hình chi tiết theo module
     */
    public List<String> getConfigDetail() {
        List<String> arrCacheConfigDetail;
        Type listType = new TypeToken<List<String>>() {
        }.getType();

        // This follows the same read-through pattern as getCacheRelatedField, but the cached JSON
        // is already a plain array of strings and is returned as parsed.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheConfigDetail + getNameModule(), "").equalsIgnoreCase("")) {
            String source = new ReadJson().getJson(MSApplication.ApplicationHolder.application,
                    "cache/" + getNameModule().toLowerCase() + "/configdetail.json");
            arrCacheConfigDetail = new Gson().fromJson(source, listType);
            // The raw file text is cached, not a re-serialised list, so the stored string matches
            // the bundled file exactly.
            PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheConfigDetail + getNameModule(), source);

        } else {
            String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheConfigDetail + getNameModule(), "");
            arrCacheConfigDetail = new Gson().fromJson(acache, listType);
        }
        return arrCacheConfigDetail;
    }

    /**
     * Lấy ra danh sách menu bên trên theo các Module
     */
    public List<MenuDetailObject> getDefaultToolbarButtons(String phoneNumber) {
        List<MenuDetailObject> menus = new ArrayList<>();
        // Chooses the default toolbar actions for each module. The order of each list is the order
        // the buttons are saved and later shown.
        switch (this) {
            case Lead:
                // The Lead list depends on StringUtils.checkNullOrEmptyString(phoneNumber). When
                // it returns true, the list offers genAccount with map second; otherwise it offers
                // genContact with map placed later.
                if (StringUtils.checkNullOrEmptyString(phoneNumber))
                    menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.convertOpportunity,
                            MenuDetailObject.map, MenuDetailObject.genAccount, MenuDetailObject.changeOwner,
                            MenuDetailObject.email, MenuDetailObject.sendTextMessage, MenuDetailObject.updateAddress,
                            MenuDetailObject.exportContact, MenuDetailObject.uploadPhoto, MenuDetailObject.clone,
                            MenuDetailObject.checkin, MenuDetailObject.delete));
                else
                    menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.convertOpportunity, MenuDetailObject.genContact,
                            MenuDetailObject.changeOwner, MenuDetailObject.email, MenuDetailObject.sendTextMessage,
                            MenuDetailObject.map, MenuDetailObject.updateAddress, MenuDetailObject.exportContact, MenuDetailObject.uploadPhoto,
                            MenuDetailObject.clone, MenuDetailObject.checkin, MenuDetailObject.delete));
                break;
            case Contact:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.map, MenuDetailObject.changeOwner,
                        MenuDetailObject.checkin, MenuDetailObject.clone, MenuDetailObject.email, MenuDetailObject.updateAddress,
                        MenuDetailObject.sendTextMessage, MenuDetailObject.exportContact, MenuDetailObject.uploadPhoto, MenuDetailObject.delete));
                break;
            case Account:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.map, MenuDetailObject.checkin,
                        MenuDetailObject.changeOwner, MenuDetailObject.clone, MenuDetailObject.email,
                        MenuDetailObject.updateAddress, MenuDetailObject.sendTextMessage, MenuDetailObject.checkDebt, MenuDetailObject.delete
                ));
                break;
            case Opportunity:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.changeOwner,
                        MenuDetailObject.checkin, MenuDetailObject.clone, MenuDetailObject.saleOrder, MenuDetailObject.email,
                        MenuDetailObject.map, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case Mission:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.clone, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case Call:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case Event:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.checkin, MenuDetailObject.map,
                        MenuDetailObject.calls, MenuDetailObject.exportContact, MenuDetailObject.clone,
                        MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case Quote:
                menus.addAll(Arrays.asList(MenuDetailObject.saleOrder, MenuDetailObject.email, MenuDetailObject.checkin,
                        MenuDetailObject.map, MenuDetailObject.calls, MenuDetailObject.pdfExport,
                        MenuDetailObject.changeOwner,MenuDetailObject.approval, MenuDetailObject.clone, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            // Campaign gets an empty list. Saving it stores "", which getToolBarButton treats as
            // no cache, so Campaign's defaults are rebuilt on every call.
            case Campaign:
                break;
            case SaleOrder:
                menus.addAll(Arrays.asList(MenuDetailObject.clone, MenuDetailObject.map, MenuDetailObject.changeOwner,
                        MenuDetailObject.calls, MenuDetailObject.approval, MenuDetailObject.email, MenuDetailObject.invoiceRequest,
                        MenuDetailObject.sendTextMessage, MenuDetailObject.checkin, MenuDetailObject.cancelSaleOrder,
                        MenuDetailObject.pdfExport, MenuDetailObject.addSaleOrderChild, MenuDetailObject.delete));
                break;
            case InvoiceRequest:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.email, MenuDetailObject.sendTextMessage,
                        MenuDetailObject.map, MenuDetailObject.checkin, MenuDetailObject.pdfExport, MenuDetailObject.changeOwner,
                        MenuDetailObject.clone, MenuDetailObject.delete));
                break;
            case Product:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.sendTextMessage));
                break;
            case Task:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.clone, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case OpportunityPool:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.map, MenuDetailObject.convertOpportunity,
                        MenuDetailObject.assignOWner));
                break;
            case Offer:
                menus.addAll(Arrays.asList(MenuDetailObject.calls, MenuDetailObject.email,
                        MenuDetailObject.map, MenuDetailObject.convertOpportunity));
                break;
            case Report:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.clone, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
            case Ticket:
                menus.addAll(Arrays.asList(MenuDetailObject.processTicket, MenuDetailObject.calls, MenuDetailObject.email, MenuDetailObject.map,
                        MenuDetailObject.checkin, MenuDetailObject.sendTextMessage, MenuDetailObject.clone,
                        MenuDetailObject.delete));
                break;
            // Modules without their own case share the same six actions as Mission, Task and
            // Report.
            default:
                menus.addAll(Arrays.asList(MenuDetailObject.email, MenuDetailObject.map, MenuDetailObject.calls,
                        MenuDetailObject.clone, MenuDetailObject.sendTextMessage, MenuDetailObject.delete));
                break;
        }
        // Building the defaults also overwrites the module's cached button string. That is how
        // getToolBarButton(String) gets a cache to read on later calls.
        saveCacheToolBarButton(menus);
        return menus;
    }

    /**
     * lấy ra kiểu tìm kiếm để hiển thị
     */
    public String getDisplayNameTypeSearch() {
        // Gives the search field name: "SaleOrderNo" for SaleOrder and name() plus "Name"
        // otherwise, so Lead gives "LeadName".
        switch (this) {
            case SaleOrder:
                return this.name() + "No";
            default:
                return this.name() + "Name";
        }
    }

    public ItemFilterCRMObject getFilterCache() {
        // Returns null when no filter was ever saved through saveFilterObject, so callers must
        // supply their own default filter.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheFilterSelectedModule + getNameModule(), "").equalsIgnoreCase(""))
            return null;
        String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheFilterSelectedModule + getNameModule(), "");
        return new Gson().fromJson(acache, ItemFilterCRMObject.class);
    }

    public FormLayoutObject getFormLayoutCache() {
        // Returns null until saveFormLayoutCache has stored a layout JSON string for this module.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheFormLayoutModule + getNameModule(), "").equalsIgnoreCase(""))
            return null;
        String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheFormLayoutModule + getNameModule(), "");
        return new Gson().fromJson(acache, FormLayoutObject.class);
    }

    /**
     * lấy jsonobject theo màn hình
     */
    public JsonObject getJsonObject(CacheDefaultRelated cacheDefaultRelated) {
        // Selects this module's section of the default-related cache object returned by
        // getCacheDefaultRelate.
        switch (this) {
            case Lead:
                return cacheDefaultRelated.getLead();
            case Contact:
                return cacheDefaultRelated.getContact();
            case Account:
                return cacheDefaultRelated.getAccount();
            case Opportunity:
                return cacheDefaultRelated.getOpportunity();
            case Quote:
                return cacheDefaultRelated.getQuote();
            case Campaign:
                return cacheDefaultRelated.getCampaign();
            case SaleOrder:
                return cacheDefaultRelated.getSaleOrder();
            case InvoiceRequest:
                return cacheDefaultRelated.getInvoiceRequest();
            // Modules without their own getter, such as Mission or Product, receive the
            // Opportunity section.
            default:
                return cacheDefaultRelated.getOpportunity();
        }
    }

    public List<ToggleObject> getListRoutingToggle(boolean isVisited) {
        List<ToggleObject> listToggle = new ArrayList<>();
        // For a visited routing entry three toggles are built: visited, related and stock. The
        // first is the only one created with true.
        if (isVisited) {
            listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.routing_visited), true));
            listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), false));
            listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.routing_stock), false));
        } else {
            // For an unvisited entry there is a single history toggle, created with true.
            listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.routing_history), true));
        }
        return listToggle;
    }

    /**
     * danh sách toggle theo module
     */
    public List<ToggleObject> getListToggleByModule() {
        List<ToggleObject> listToggle = new ArrayList<>();
        // In each case only the first toggle is created with true, so the first tab listed per
        // module is the marked one.
        switch (this) {
            case Opportunity:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.product), false));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.discuss), false));
                break;
            case OpportunityPool:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.discuss), false));
                break;
            case Quote:
            case InvoiceRequest:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.product), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), false));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), false));
                break;
            case Product:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), false));
                break;
            case Mission:
            case Call:
            case Event:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), false));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.discuss), false));
                break;
            case SaleOrder:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), false));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.product), false));
                break;
            default:
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.relate), true));
                listToggle.add(new ToggleObject(MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail), false));
                break;
        }
        return listToggle;
    }

    public BaseFragment getModuleFragment() {
        // List modules get a CommonListFragment keyed by their module name. Report, Notification,
        // Setting, Worktable, Other and Routing get dedicated screens instead.
        switch (this) {
            case Lead:
                return CommonListFragment.newInstance(Lead.getNameModule());
            case Contact:
                return CommonListFragment.newInstance(Contact.getNameModule());
            case Account:
                return CommonListFragment.newInstance(Account.getNameModule());
            case Opportunity:
                return CommonListFragment.newInstance(Opportunity.getNameModule());
            case Mission:
                return CommonListFragment.newInstance(Mission.getNameModule());
            case Call:
                return CommonListFragment.newInstance(Call.getNameModule());
            case Event:
                return CommonListFragment.newInstance(Event.getNameModule());
            case Quote:
                return CommonListFragment.newInstance(Quote.getNameModule());
            case Campaign:
                return CommonListFragment.newInstance(Campaign.getNameModule());
            case Product:
                return CommonListFragment.newInstance(Product.getNameModule());
            case SaleOrder:
                return CommonListFragment.newInstance(SaleOrder.getNameModule());
            case InvoiceRequest:
                return CommonListFragment.newInstance(InvoiceRequest.getNameModule());
            case OpportunityPool:
                return CommonListFragment.newInstance(OpportunityPool.getNameModule());
            case Offer:
                return CommonListFragment.newInstance(Offer.getNameModule());
            case Report:
                return new ReportFragment();
            case Notification:
                return NotificationFragment.newInstance(false);
            case Ticket:
                return CommonListFragment.newInstance(Ticket.getNameModule());
            case Routing:
                // When the cached view-all-routing permission is true, the manager screen is shown
                // unless HomeV2Utils reports the organisation scope as switched to the current
                // user. Without that permission the plain routing list is shown.
                if (PreSettingManager.getInstance().getBoolean(EKeyCache.cachePermissionViewRoutingAll.name(), false)) {
                    if (HomeV2Utils.getCacheIsChangeTyOrganizationToMe()) {
                        return new RoutingListFragment();
                    } else {
                        return new RoutingManagerFragment();
                    }
                } else {
                    return new RoutingListFragment();
                }
            case Setting:
                return SettingFragment.newInstance(AppSettingManager.getSettingLevelOne(), 1, null);
            case Worktable:
                return HomeV2Fragment.newInstance();
            case Other:
                return OtherFragmentV2.newInstance();
        }
        // This switch has no default branch, so constants without a case, such as Task, AccountNew
        // or Stock, fall through to the Lead list.
        return CommonListFragment.newInstance(Lead.getNameModule());
    }

    /**
     * lấy ra tên module dạng link
     **/
    public String getModuleLink() {
        // Mission, Call and Event share the "Activity" link. The other listed modules link to
        // their own constant name.
        switch (this) {
            case Lead:
                return Lead.name();
            case Contact:
                return Contact.name();
            case Account:
                return Account.name();
            case Opportunity:
                return Opportunity.name();
            case Mission:
            case Call:
            case Event:
                return Activity.name();
            case Quote:
                return Quote.name();
            case Campaign:
                return Campaign.name();
            case Product:
                return Product.name();
            case SaleOrder:
                return SaleOrder.name();
            case InvoiceRequest:
                return InvoiceRequest.name();
            case Task:
                return Task.name();
            case OpportunityPool:
                return OpportunityPool.name();
            case Offer:
                return Offer.name();
            case Report:
                return Report.name();
            case Notification:
                return Notification.name();
            case Ticket:
                return Ticket.name();
            case Routing:
                return Routing.name();
        }
        // Any constant without a case, including Activity, Setting and Worktable, gets the "Lead"
        // link.
        return Lead.name();
    }

    /**
     * lấy ra tên theo màn hình
     */
    public String getModuleName() {
        // Quote uses its code field ("QuoteCode"), and Offer reuses the Campaign name field
        // ("CampaignName"). Other modules use name() plus "Name".
        switch (this) {
            case Quote:
                return Quote.name() + "Code";
            case Offer:
                return Campaign.name() + "Name";
            default:
                return this.name() + "Name";
        }
    }

    /**
     * Lấy ra tên hiển thị của một module khi đã làm việc với cấu hình
     */
    public String getNameDisplayModule() {
        // Starts with an empty list, so a missing cache entry or a parse failure leads every case
        // below to the plain localized label.
        ArrayList<ModuleDisplayEntity> moduleDisplayEntities = new ArrayList<>();
        try {
            String moduleDisplayStr = PreSettingManager.getInstance().getString(EKeyCache.cacheModuleDisplay.name(),
                    "");
            // Parsing runs only when MISACommon.isNullOrEmpty reports the cached string as not
            // empty. A JSON error is logged and leaves the list empty.
            if (!MISACommon.isNullOrEmpty(moduleDisplayStr)) {
                Type listModuleDisplay = new TypeToken<List<ModuleDisplayEntity>>() {
                }.getType();
                moduleDisplayEntities = new Gson().fromJson(moduleDisplayStr, listModuleDisplay);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Each case looks up a configured display name by name(), not by the mutable nameModule,
        // and uses its localized string resource as the fallback. With no configured names, the
        // resource string alone is returned.
        switch (this) {
            case Lead:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.potential), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.potential);
            case Contact:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.contact), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.contact);
            case Account:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.account), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.account);
            case Opportunity:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.opportunity), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.opportunity);
            case Mission:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.task), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.task);
            case Call:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.call), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.call);
            case Event:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.event), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.event);
            case Quote:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.quote), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.quote);
            case Campaign:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.campaign), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.campaign);
            case Product:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.product), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.product);
            case SaleOrder:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.saleOrder), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.saleOrder);
            case InvoiceRequest:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.invoiceRequest), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.invoiceRequest);
            case OpportunityPool:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.opportunityPool), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.opportunityPool);
            case Offer:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.offer), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.offer);
            case Report:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.report), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.report);
            case Notification:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.notification), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.notification);
            case Ticket:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.ticket), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.ticket);
            case Routing:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.routing), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.routing);
            case Setting:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting);
            case Worktable:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.work_table), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.work_table);
            case Other:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.other_label), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.other_label);
            case Activity:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.activity), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.activity);
            case AccountNew:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.account_new), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.account_new);
            case AccountPurchase:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.account_order), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.account_order);
            case SaleOrderPay:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.home_order_payed_label), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.home_order_payed_label);
            case SaleOrderDelivery:
                return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.home_order_delivered_label), this.name(),
                        moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.home_order_delivered_label);
        }
        // Constants without a case, such as Customers, Task, Stock or Route, are labelled with the
        // same potential-customer resource as Lead.
        return !moduleDisplayEntities.isEmpty() ? getModuleDisplayName(MSApplication.ApplicationHolder.application.getResources().getString(R.string.potential), this.name(),
                moduleDisplayEntities) : MSApplication.ApplicationHolder.application.getResources().getString(R.string.potential);
    }

    /**
     * lấy ra param theo module
     */
    public ParamSettingObject getSettingParamCache() {
        ParamSettingObject paramSettingObject;
        try {
            // This cache lives in CacheSetting, not in PreSettingManager, so clearing one store
            // does not reset the other.
            if (CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + getNameModule(), "").equalsIgnoreCase("")) {
                String source = new ReadJson().getJson(MSApplication.ApplicationHolder.application,
                        "cache/" + getNameModule().toLowerCase() + "/setting.json");
                paramSettingObject = new Gson().fromJson(source, ParamSettingObject.class);
                saveSettingObject(paramSettingObject);
                // The default display-field signature is the field names joined with no separator.
                // For example, fields "LeadName" and "Mobile" give "LeadNameMobile".
                String displayFieldDefault = "";
                for (ItemFieldObject itemFieldObject : paramSettingObject.getDisplayField()) {
                    displayFieldDefault = displayFieldDefault + itemFieldObject.getFieldName();
                }
                // This signature is stored so that a later comparison can detect whether the user
                // has changed the displayed fields.
                CacheSetting.getInstance().putString(EKeyCache.cacheDisplayFieldDefault + getNameModule(), displayFieldDefault);
                // The changed flag is reset to false each time the bundled settings are loaded, so
                // a fresh load counts as unchanged.
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + getNameModule(), false);
            } else {
                String acache = CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + getNameModule(), "");
                paramSettingObject = new Gson().fromJson(acache, ParamSettingObject.class);
            }
            return paramSettingObject;
        } catch (Exception e) {
            // Any failure while loading, parsing or saving is logged and null is returned, so
            // callers must handle a missing setting object.
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Lấy ra danh sách các trường đặc biệt theo từng Module
     */
    public List<String> getSpecialFieldByModule() {
        List<String> listField = new ArrayList<>();
        // This depends on getSettingParamCache, so on the first call for a module it may read and
        // cache the bundled setting.json.
        ParamSettingObject paramSettingObject = getSettingParamCache();
        // Only display fields of type 0 for which StringUtils.checkNullOrEmptyString returns true
        // are added, and they are added under their type-control field name.
        for (ItemFieldObject itemFieldObject : paramSettingObject.getDisplayField()) {
            if (StringUtils.checkNullOrEmptyString(itemFieldObject.getFieldName()) && itemFieldObject.getType() == 0)
                listField.add(itemFieldObject.getFieldNameByTypeControl());
        }
        // Fixed fields are appended after the display fields without removing duplicates. A name
        // in both sets, or listed twice below (as EventName is for Event), appears more than once.
        switch (this) {
            case Lead:
                listField.addAll(Arrays.asList(EFieldName.LastName.name(), EFieldName.IsConverted.name(),
                        EFieldName.Avatar.name(), EFieldName.Address.name(), EFieldName.Lat.name(), EFieldName.Long.name()));
                break;
            case Contact:
                listField.addAll(Arrays.asList(EFieldName.Avatar.name(), EFieldName.Mobile.name(),
                        EFieldName.OtherPhone.name(), EFieldName.OfficeTel.name(),
                        EFieldName.AccountNameID.name(), EFieldName.AccountNameIDText.name(),
                        EFieldName.ShippingAddress.name(), EFieldName.ShippingLat.name(), EFieldName.ShippingLong.name(),
                        EFieldName.MailingAddress.name(), EFieldName.MailingLat.name(), EFieldName.MailingLong.name(),
                        EFieldName.LastName.name()));
                break;
            case Account:
                listField.addAll(Arrays.asList(EFieldName.OwnerID.name(), EFieldName.OwnerIDText.name(),
                        EFieldName.ShippingAddress.name(), EFieldName.ShippingLat.name(), EFieldName.ShippingLong.name(),
                        EFieldName.BillingLong.name(), EFieldName.BillingLat.name(), EFieldName.SectorID.name(),
                        EFieldName.BillingAddress.name(), EFieldName.TaxCode.name(), EFieldName.BudgetCode.name()));
                break;
            case Opportunity:
                listField.addAll(Arrays.asList(EFieldName.ContactID.name(), EFieldName.ContactIDText.name(),
                        EFieldName.AccountID.name(), EFieldName.AccountIDText.name(), EFieldName.StageIDText.name(),
                        EFieldName.ReasonWinLostIDText.name(), EFieldName.ReasonWinLostID.name(), EFieldName.StageID.name(),
                        EFieldName.Amount.name(), EFieldName.Probability.name()));
                break;
            case Mission:
                listField.addAll(Arrays.asList(EFieldName.RelatedToIDLayout.name(), EFieldName.StatusIDText.name(), EFieldName.CreatedDate.name(),
                        EFieldName.ContactIDText.name(), EFieldName.ModifiedDate.name(), EFieldName.DueDate.name(),
                        EFieldName.MissionName.name(), EFieldName.ContactID.name(), EFieldName.ContactIDLayout.name(),
                        EFieldName.RelatedToID.name(), EFieldName.RelatedToIDText.name(), EFieldName.RelatedToIDLayout.name(),
                        EFieldName.PriorityID.name(), EFieldName.Description.name(), EFieldName.StatusID.name(),
                        EFieldName.PriorityIDText.name()));
                break;
            case Event:
                // Event takes its names from EFieldParam, while every other case takes them from
                // EFieldName.
                listField.addAll(Arrays.asList(EFieldParam.OwnerID.name(), EFieldParam.OwnerIDText.name(),
                        EFieldParam.ID.name(), EFieldParam.FormLayoutID.name(), EFieldParam.FormLayoutIDText.name(),
                        EFieldParam.EventName.name(), EFieldParam.EventStart.name(), EFieldParam.EventEnd.name(),
                        EFieldParam.IsDate.name(), EFieldParam.Place.name(), EFieldParam.Lat.name(), EFieldParam.Long.name(),
                        EFieldParam.EventCheckinTime.name(), EFieldParam.CheckInAddress.name(), EFieldParam.EventCheckinComment.name(),
                        EFieldParam.ContactID.name(), EFieldParam.ContactIDText.name(), EFieldParam.ContactIDLayout.name(),
                        EFieldParam.RelatedToID.name(), EFieldParam.RelatedToIDText.name(), EFieldParam.RelatedToIDLayout.name(),
                        EFieldParam.EventName.name()));
                break;
            case Call:
                listField.addAll(Arrays.asList(EFieldName.CallTypeID.name(), EFieldName.CallDuration.name(), EFieldName.CallStart.name(),
                        EFieldName.CallDone.name(), EFieldName.ContactID.name(), EFieldName.RelatedToIDText.name(),
                        EFieldName.RelatedToIDLayout.name(), EFieldName.RelatedToID.name(), EFieldName.ContactIDLayout.name()));
                break;
            case Quote:
                listField.addAll(Arrays.asList(EFieldName.OwnerID.name(), EFieldName.StageID.name(), EFieldName.AccountIDText.name(),
                        EFieldName.AccountID.name(), EFieldName.ContactID.name(), EFieldName.ContactIDText.name(),
                        EFieldName.StageIDText.name()));
                break;
            case Product:
                listField.addAll(Arrays.asList(EFieldName.Avatar.name(), EFieldName.UsageUnitID.name(), EFieldName.TaxID.name(),
                        EFieldName.ProductCategoryID.name(), EFieldName.ProductCode.name(), EFieldName.UsageUnitIDText.name(),
                        EFieldName.TaxIDText.name(), EFieldName.UnitPrice.name(), EFieldName.AsyncID.name(),
                        EFieldName.ProductCategoryIDText.name(), EFieldName.ProductName.name(), EFieldName.IsFollowSerialNumber.name()));
                break;
            case SaleOrder:
                listField.addAll(Arrays.asList(EFieldName.SaleOrderName.name(), EFieldName.ContactID.name(), EFieldName.ContactIDText.name(),
                        EFieldName.AccountID.name(), EFieldName.AccountIDText.name(), EFieldName.SaleOrderAmount.name(),
                        EFieldName.BalanceReceiptAmount.name(), EFieldName.RevenueStatusID.name()));
                break;
            case InvoiceRequest:
                listField.addAll(Arrays.asList(EFieldName.BuyerID.name(), EFieldName.BuyerIDText.name(),
                        EFieldName.AccountID.name(), EFieldName.AccountIDText.name(), EFieldName.RequestDate.name(),
                        EFieldName.StatusID.name()));
                break;
            case OpportunityPool:
                listField.addAll(Arrays.asList(EFieldName.IsConverted.name(), EFieldName.OpportunityPoolStatusIDText.name(), EFieldName.OpportunityPoolStatusID.name()));
                break;
            case Offer:
                listField.addAll(Arrays.asList(EFieldName.OfferObjectID.name(), EFieldName.OfferObjectIDText.name(),
                        EFieldName.StatusIDText.name(), EFieldName.StatusID.name(), EFieldName.CampaignTypeIDText.name(), EFieldName.CampaignTypeID.name()));
                break;

            default:
                break;
        }
        // Modules without a case return only the display-field names gathered above.
        return listField;
    }

    /**
     * lấy ra danh sách button trên toolbar theo module
     */
    public List<MenuDetailObject> getToolBarButton(String phoneNumber) {
        List<MenuDetailObject> listButton = new ArrayList<>();
        // A non-empty cached string takes priority over the built-in defaults, so a saved or
        // reordered button list persists between calls.
        if (!PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule(), "").equals("")) {
            listButton.clear();
            String source = PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule(), "");
            // The stored format is "name$drawable;" repeated, with a trailing ';'. For example,
            // "A$a;B$b;" splits into "A$a" and "B$b", and split drops the trailing empty part.
            String[] arrayName = source.split(";");
            for (int i = 0; i < arrayName.length; i++) {
                // "$" is a regex metacharacter, so it is escaped for split. Names and drawable
                // keys must not contain '$' or ';', or parsing breaks them apart.
                String[] nameButton = arrayName[i].split("\\$");
                // Parts without both a name and a drawable are skipped rather than shown as broken
                // buttons.
                if (nameButton.length > 1) {
                    MenuDetailObject menu = new MenuDetailObject(nameButton[0], nameButton[1], true);
                    // The convert-account button is swapped for convert-contact, with icon
                    // ic_createcontact, when StringUtils.checkNullOrEmptyString(phoneNumber)
                    // returns false.
                    if (nameButton[0].equalsIgnoreCase(MSApplication.ApplicationHolder.application.getString(R.string.Menu_ConvertAccount))
                            && !StringUtils.checkNullOrEmptyString(phoneNumber)) {
                        menu.setNameField(MSApplication.ApplicationHolder.application.getString(R.string.Menu_ConvertContact));
                        menu.setNameDrawable("ic_createcontact");
                    }
                    // This reverse swap checks the original stored name in nameButton[0], not the
                    // relabelled field. Its phone condition is the opposite of the one above, so
                    // at most one swap happens per button.
                    if (nameButton[0].equalsIgnoreCase(MSApplication.ApplicationHolder.application.getString(R.string.Menu_ConvertContact))
                            && StringUtils.checkNullOrEmptyString(phoneNumber)) {
                        menu.setNameField(MSApplication.ApplicationHolder.application.getString(R.string.Menu_ConvertAccount));
                        menu.setNameDrawable("ic_createaccount");
                    }
                    listButton.add(menu);
                }
            }
        } else {
            // With no cache, the defaults are built. Building them also writes the cache, so the
            // next call parses the stored string instead.
            listButton.clear();
            listButton.addAll(getDefaultToolbarButtons(phoneNumber));
        }
        return listButton;
    }

    /**
     * lấy ra danh sách smart view theo module
     */
    public List<String> getlSmartViewList() {
        List<String> arrCacheSmartView;
        Type listType = new TypeToken<List<String>>() {
        }.getType();

        // Uses the same read-through pattern as getConfigDetail, with the bundled smartview.json
        // file and the cacheSmartViewModule key.
        if (PreSettingManager.getInstance().getString(EKeyCache.cacheSmartViewModule + getNameModule(), "").equalsIgnoreCase("")) {
            String source = new ReadJson().getJson(MSApplication.ApplicationHolder.application,
                    "cache/" + getNameModule().toLowerCase() + "/smartview.json");
            arrCacheSmartView = new Gson().fromJson(source, listType);
            PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).
                    setString(EKeyCache.cacheSmartViewModule + getNameModule(), source);
        } else {
            String acache = PreSettingManager.getInstance().getString(EKeyCache.cacheSmartViewModule + getNameModule(), "");
            arrCacheSmartView = new Gson().fromJson(acache, listType);
        }
        return arrCacheSmartView;
    }

    public String layoutCode() {
        // The three activity modules share the "Activity" layout code, which matches the set
        // tested by isActivityModule.
        if ((this.equals(EModule.Event) || this.equals(EModule.Mission) || this.equals(EModule.Call))) {
            return Activity.name();
        } else {
            return this.name();
        }
    }

    /**
     * lưu lại danh sách liên quan
     */
    public void saveCacheRelate(CacheDefaultRelated cacheDefaultRelated) {
        // Gson writes a null argument as "null", which getCacheDefaultRelate treats as missing and
        // reloads from the bundled file.
        String cacheRelateStr = new Gson().toJson(cacheDefaultRelated);
        PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheDefaultModuleRelated + getNameModule(), cacheRelateStr);
    }

    /**
     * lưu lại các menu
     */
    public void saveCacheToolBarButton(List<MenuDetailObject> listCacheAction) {
        // Builds the "name$drawable;" string that getToolBarButton(String) parses. An empty list
        // produces "", which reads back as no cache.
        StringBuilder nameButton = new StringBuilder("");
        for (MenuDetailObject menuDetailObject : listCacheAction) {
            nameButton.append(menuDetailObject.getNameField()).append("$").append(menuDetailObject.getNameDrawable()).append(";");
        }
        // The key is actionButtonList_ plus the module name with no suffix. This keeps it separate
        // from the routing keys, which add "notVisited", "visited" or "visited_lead".
        PreSettingManager.getInstance().setString(EKeyCache.actionButtonList_ + this.getNameModule(), nameButton.toString());
    }

    /**
     * lưu lại cache bộ lọc
     */
    public void saveFilterObject(ItemFilterCRMObject itemFilterObject) {
        String acache = new Gson().toJson(itemFilterObject);
        PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFilterSelectedModule + getNameModule(), acache);
    }

    /**
     * lưu lại param cache settings
     */
    public void saveSettingObject(ParamSettingObject paramSettingObject) {
        String ParamCacheStr = new Gson().toJson(paramSettingObject);
        CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + getNameModule(), ParamCacheStr);
    }

    /**
     * Module sử dụng hướng dẫn tạo
     */
    public boolean showGuideByModule() {
        // Ten modules get the creation guide. Activity modules, Product, Campaign, Report and the
        // navigation-only constants are excluded.
        return this.equals(EModule.Lead)
                || this.equals(EModule.Opportunity)
                || this.equals(EModule.Quote)
                || this.equals(EModule.SaleOrder)
                || this.equals(InvoiceRequest)
                || this.equals(Contact)
                || this.equals(Account)
                || this.equals(OpportunityPool)
                || this.equals(Ticket)
                || this.equals(Offer);
    }

    /**
     * Lấy ra dạng giá trị enum theo các Module đặc biệt
     */
    public Integer valueOfActivityModule() {
        // Returns a boxed code: Event 2, Call 1, Mission 0, and null for every other module.
        // Callers that unbox the result must check for null first.
        if (isActivityModule()) {
            if (this.equals(Event)) {
                return 2;
            } else if (this.equals(Call)) {
                return 1;
            } else if (this.equals(Mission)) {
                return 0;
            }
        }
        return null;
    }

    /**
     * Lấy ra danh sách button theo trạng thái viếng thăm
     */
    public List<MenuDetailObject> getToolBarButton(RoutingEntity routingEntity) {
        List<MenuDetailObject> listButton = new ArrayList<>();
        // Whether the entry is visited is decided by MISACommon.isNullOrEmpty on the check-in
        // time. Unvisited entries read the key suffixed "notVisited".
        if (MISACommon.isNullOrEmpty(routingEntity.getCheckInTime())) {
            // The parsing matches getToolBarButton(String) but skips the convert-account/contact
            // swap.
            if (!PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule() + "notVisited", "").equals("")) {
                listButton.clear();
                String source = PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule() + "notVisited", "");
                String[] arrayName = source.split(";");
                for (int i = 0; i < arrayName.length; i++) {
                    String[] nameButton = arrayName[i].split("\\$");
                    if (nameButton.length > 1) {
                        MenuDetailObject menu = new MenuDetailObject(nameButton[0], nameButton[1], true);
                        listButton.add(menu);
                    }
                }
            } else {
                listButton.clear();
                // The defaults are built and written under the same suffixed key, so the next call
                // takes the cached branch.
                listButton.addAll(getDefaultToolbarButtons(routingEntity));
            }
        } else {
            // Visited entries read the suffix "visited_lead" when the layout code equals "Lead"
            // case-insensitively, and "visited" otherwise. Lead and non-Lead stops therefore keep
            // separate button lists.
            if (!PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule() + (
                    routingEntity.getLayoutCode().equalsIgnoreCase(Lead.name()) ? "visited_lead" : "visited"), "").equals("")) {
                listButton.clear();
                String source = PreSettingManager.getInstance().getString(EKeyCache.actionButtonList_ + this.getNameModule() + (
                        routingEntity.getLayoutCode().equalsIgnoreCase(Lead.name()) ? "visited_lead" : "visited"), "");
                String[] arrayName = source.split(";");
                for (int i = 0; i < arrayName.length; i++) {
                    String[] nameButton = arrayName[i].split("\\$");
                    if (nameButton.length > 1) {
                        MenuDetailObject menu = new MenuDetailObject(nameButton[0], nameButton[1], true);
                        listButton.add(menu);
                    }
                }
            } else {
                listButton.clear();
                listButton.addAll(getDefaultToolbarButtons(routingEntity));
            }
        }
        return listButton;
    }

    /**
     * Lấy ra danh sách button mặc định theo trạng thái viếng thăm
     */
    public List<MenuDetailObject> getDefaultToolbarButtons(RoutingEntity routingEntity) {
        List<MenuDetailObject> menus = new ArrayList<>();
        // Before check-in the actions are check-in, map, address update, call and text message.
        if (MISACommon.isNullOrEmpty(routingEntity.getCheckInTime())) {
            menus.addAll(Arrays.asList(MenuDetailObject.checkin, MenuDetailObject.map, MenuDetailObject.updateAddress, MenuDetailObject.calls
                    , MenuDetailObject.sendTextMessage));
        } else {
            // After check-in a Lead stop offers convertOpportunity in the last slot, and any other
            // stop offers saleOrder there. For example, a check-in time set on layout code "lead"
            // gives checkout, choosePhoto, calls, sendTextMessage and convertOpportunity.
            if (routingEntity.getLayoutCode().equalsIgnoreCase(Lead.name())) {
                menus.addAll(Arrays.asList(MenuDetailObject.checkout, MenuDetailObject.choosePhoto, MenuDetailObject.calls
                        , MenuDetailObject.sendTextMessage, MenuDetailObject.convertOpportunity));
            } else {
                menus.addAll(Arrays.asList(MenuDetailObject.checkout, MenuDetailObject.choosePhoto, MenuDetailObject.calls
                        , MenuDetailObject.sendTextMessage, MenuDetailObject.saleOrder));
            }
        }
        StringBuilder listButton = new StringBuilder("");
        for (MenuDetailObject menuDetailObject : menus) {
            listButton.append(menuDetailObject.getNameField()).append("$").append(menuDetailObject.getNameDrawable()).append(";");
        }
        // The suffix here must match the one getToolBarButton(RoutingEntity) reads. If the two
        // drift apart, the cache would be written but never found.
        PreSettingManager.getInstance().setString(EKeyCache.actionButtonList_
                + this.getNameModule() + (MISACommon.isNullOrEmpty(routingEntity.getCheckInTime()) ? "notVisited" :
                (routingEntity.getLayoutCode().equalsIgnoreCase(Lead.name()) ? "visited_lead" : "visited")), listButton.toString());
        return menus;
    }

    public String getImageKeyByModule() {
        // The returned strings match the drawable names used in getImageModule, so both switches
        // must be kept in step when a module's icon changes.
        switch (this) {
            case Contact:
                return "ic_contact_v2";
            case Account:
                return "ic_account_v2";
            case Opportunity:
                return "ic_opportunity_v2";
            case Mission:
                return "ic_task_v2";
            case Call:
                return "ic_phone_v2";
            case Event:
                return "ic_calendar_event_v2";
            case Quote:
                return "ic_quote_v2";
            case Campaign:
                return "ic_campain_v2";
            case Product:
                return "ic_product_v2";
            case SaleOrder:
                return "ic_sale_oder_v2";
            case InvoiceRequest:
                return "ic_invoicerequest_v2";
            case OpportunityPool:
                return "ic_opportunitypool_v2";
            case Offer:
                return "ic_offer_v2";
            case Report:
                return "ic_report_v2";
            case Notification:
                return "ic_noti_v2";
            case Ticket:
                return "ic_ticket_v2";
            case Routing:
                return "ic_route_v2";
            case Setting:
                return "ic_setting_v2";
            case Worktable:
                return "ic_home_v2";
            case Other:
                return "ic_other_v2";
            // Lead and any constant without a case share the lead icon.
            default:
                return "ic_lead_v2";
        }
    }

    public int getImageModule() {
        // This is the unselected icon; getImageModuleSelected returns the filled icon for the same
        // module.
        switch (this) {
            case Contact:
                return R.drawable.ic_contact_v2;
            case Account:
                return R.drawable.ic_account_v2;
            case Opportunity:
                return R.drawable.ic_opportunity_v2;
            case Mission:
                return R.drawable.ic_task_v2;
            case Call:
                return R.drawable.ic_phone_v2;
            case Event:
                return R.drawable.ic_calendar_event_v2;
            case Quote:
                return R.drawable.ic_quote_v2;
            case Campaign:
                return R.drawable.ic_campain_v2;
            case Product:
                return R.drawable.ic_product_v2;
            case SaleOrder:
                return R.drawable.ic_sale_oder_v2;
            case InvoiceRequest:
                return R.drawable.ic_invoicerequest_v2;
            case OpportunityPool:
                return R.drawable.ic_opportunitypool_v2;
            case Offer:
                return R.drawable.ic_offer_v2;
            case Report:
                return R.drawable.ic_report_v2;
            case Notification:
                return R.drawable.ic_noti_v2;
            case Ticket:
                return R.drawable.ic_ticket_v2;
            case Routing:
                return R.drawable.ic_route_v2;
            case Setting:
                return R.drawable.ic_setting_v2;
            case Worktable:
                return R.drawable.ic_home_v2;
            case Other:
                return R.drawable.ic_other_v2;
            default:
                return R.drawable.ic_lead_v2;
        }
    }

    public int getImageModuleSelected() {
        // Most of these drawables differ from getImageModule's, for example ic_mission_fill_v2
        // here against ic_task_v2 there.
        switch (this) {
            case Lead:
                return R.drawable.ic_lead_fill_v2;
            case Contact:
                return R.drawable.ic_contact_fill_v2;
            case Account:
                return R.drawable.ic_account_fill_v2;
            case Opportunity:
                return R.drawable.ic_opportunity_fill_v2;
            case Mission:
                return R.drawable.ic_mission_fill_v2;
            case Call:
                return R.drawable.ic_call_fill_v2;
            case Event:
                return R.drawable.ic_event_fill_v2;
            case Quote:
                return R.drawable.ic_quote_fill_v2;
            case Campaign:
                return R.drawable.ic_campaign_fill_v2;
            case Product:
                return R.drawable.ic_product_fill_v2;
            case SaleOrder:
                return R.drawable.ic_sale_order_fill_v2;
            case InvoiceRequest:
                return R.drawable.ic_invoicerequest_fill_v2;
            case OpportunityPool:
                return R.drawable.ic_opportunitypool_fill_v2;
            case Offer:
                return R.drawable.ic_offer_fill_v2;
            case Report:
                return R.drawable.ic_report_fill_v2;
            case Notification:
                return R.drawable.ic_notification_fill_v2;
            case Ticket:
                return R.drawable.ic_ticket_fill_v2;
            case Routing:
                return R.drawable.ic_routing_fill_v2;
            case Setting:
                return R.drawable.ic_setting_fill_v2;
            case Worktable:
                return R.drawable.ic_home_fill_v2;
            // Other reuses its unselected icon, so it shows no visual change when selected.
            case Other:
                return R.drawable.ic_other_v2;
            default:
                return R.drawable.ic_lead_fill_v2;
        }
    }

    /**
     * This value suffixes every per-module cache key in this enum, so changing it moves the module
     * onto a different set of keys.
     */
    public String getNameModule() {
        return nameModule;
    }

    public String getTimeUpdateFormLayout() {
        // Returns "" until saveTimeServeFormLayout has stored a server time for this module.
        return PreSettingManager.getInstance().getString(EKeyCache.cacheTimeServer + getNameModule(), "");
    }

    /**
     * Module thuộc nhóm hoạt động (nhiệm vụ, gọi điện, sự kiện)
     */
    public boolean isActivityModule() {
        // This is the same trio that layoutCode maps to "Activity" and that valueOfActivityModule
        // encodes as 0 to 2.
        return this.equals(EModule.Event) || this.equals(EModule.Mission) || this.equals(EModule.Call);
    }

    public boolean isLeadOrContact() {
        // Includes OpportunityPool but not Account, while isLeadOrContactorAccount includes
        // Account instead.
        return this.equals(Lead) || this.equals(Contact) || this.equals(EModule.OpportunityPool);
    }

    /**
     * Covers the three modules whose records represent people or organisations.
     */
    public boolean isLeadOrContactorAccount() {
        return this.equals(Lead) || this.equals(Contact) || this.equals(EModule.Account);
    }

    public boolean isModuleHasAvatar() {
        return this.equals(Lead) || this.equals(Contact);
    }

    public boolean isRequiredProductInModule() {
        // A narrower set than moduleContainProduct, which also includes Opportunity.
        return this.equals(EModule.SaleOrder)
                || this.equals(EModule.InvoiceRequest)
                || this.equals(EModule.Quote);
    }

    /**
     * Module sử dụng submenu
     */
    public boolean isShowActionInCommonList() {
        // Ten modules show row actions in the common list; activity modules, Product, Campaign and
        // Report do not.
        return this.equals(EModule.Lead)
                || this.equals(EModule.Contact)
                || this.equals(EModule.Account)
                || this.equals(EModule.Opportunity)
                || this.equals(EModule.SaleOrder)
                || this.equals(EModule.InvoiceRequest)
                || this.equals(EModule.Quote)
                || this.equals(EModule.Offer)
                || this.equals(EModule.OpportunityPool)
                || this.equals(EModule.Ticket);
    }

    /**
     * get giá trị biến sử dụng nhóm theo module dữ liệu
     */
    public boolean isUseGroupData() {
        // Defaults to true, so grouping is on for any module whose flag has never been stored in
        // CacheSetting.
        return CacheSetting.getInstance().getBoolean(EKeyCache.cacheUseGroupModule + getNameModule(), true);
    }

    /**
     * Module sử dụng trường ELTS
     */
    public boolean isUsedELTS() {
        // Five modules use the ELTS fields; all others return false.
        return this.equals(EModule.Lead)
                || this.equals(EModule.Contact)
                || this.equals(EModule.Account)
                || this.equals(EModule.Opportunity)
                || this.equals(EModule.SaleOrder);
    }

    /**
     * Module sử dụng sản phẩm
     */
    public boolean moduleContainProduct() {
        // Opportunity carries products here but is not in isRequiredProductInModule, so for
        // Opportunity products are present without being required.
        return this.equals(EModule.Opportunity)
                || this.equals(EModule.SaleOrder)
                || this.equals(EModule.InvoiceRequest)
                || this.equals(EModule.Quote);
    }

    /**
     * lưu lại cache form layout động
     */
    public void saveFormLayoutCache(String cacheFormLayoutStr) {
        // The raw layout string is stored as given. getFormLayoutCache later parses it as
        // FormLayoutObject JSON.
        PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFormLayoutModule + getNameModule(), cacheFormLayoutStr);
    }

    /**
     * lưu lại thời gian cập nhật form layout
     */
    public void saveTimeServeFormLayout(String timeServer) {
        // Pairs with getTimeUpdateFormLayout, which reads the same key back.
        PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheTimeServer + getNameModule(), timeServer);
    }

    /**
     * set tên module
     */
    public void setNameModule(String nameModule) {
        // Enum constants are single shared instances, so this change applies process-wide and
        // moves every cache key built from getNameModule. name() and checkContainModule are not
        // affected.
        this.nameModule = nameModule;
    }
}
