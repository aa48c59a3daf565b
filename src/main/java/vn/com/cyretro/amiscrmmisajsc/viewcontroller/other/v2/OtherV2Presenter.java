/*
 * Builds, reorders and resets the module list behind the "more" screen and its pinned-module
 * editor, and hands each result to the view. Every public action wraps a private Single that does
 * the list work on the io scheduler and delivers the result to a view callback on the Android main
 * thread. All of these subscriptions go into one CompositeDisposable, which onPresenterDetach
 * clears. The module list is stored in preferences as JSON under one fixed key; when nothing is
 * stored, a default list is built and then filtered by owner permissions read from the login
 * cache. Pinned layouts put a title row at index 0, and the next title row marks the end of the
 * pinned section.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EAdjustMoreType;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.CheckPinModule;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class OtherV2Presenter implements OtherV2Contracts.Presenter {

    private final Context mContext;
    /**
     * Receives every result; each callback is invoked on the main thread because every chain ends
     * with observeOn(AndroidSchedulers.mainThread()).
     */
    private final OtherV2Contracts.View mView;

    /**
     * Collects each subscription this presenter makes, so that onPresenterDetach can dispose all
     * of them in one call.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Baseline list supplied from outside through setListDetailObjectOrigin; it stays null until
     * that setter is called and is handed to observerResetListPin by processResetChangePin.
     */
    private List<MenuDetailObject> listDetailObjectOrigin;


    /**
     * Emits the modules that go below the first five (cached order or default order) to
     * onLoadListMore. The empty error consumer also keeps RxJava from sending the error on to its
     * global error hook.
     */
    @Override
    public void initListMore() {
        mDisposable.add(initListMoreModule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::onLoadListMore, throwable -> {
                    // Already passed to MISACommon.handleException inside the Single.
                }));
    }

    @Override
    public void initListMoreAdjust() {
        // The try only covers building and subscribing the chain; failures inside the Single
        // happen later on the io thread and are handled there.
        try {
            mDisposable.add(initListMoreModuleAdjust()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::loadAllListModuleAdjust, throwable -> {
                        // Already passed to MISACommon.handleException inside the Single.
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Persists the given order under the same key that getArrayList, initListMoreModule and
     * initListMoreAdjust read. observerReloadListMenuModule also calls this from the io thread.
     */
    @Override
    public void saveListMenuModuleToCache(List<MenuDetailObject> list) {
        try {
            saveArrayList(list, "Bottom menu main menu");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Serializes the whole list with a fresh Gson and overwrites any previous value stored under
     * the key.
     */
    private void saveArrayList(List<MenuDetailObject> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        PreferenceHelper.getInstance().putString(key, json);
    }

    /**
     * Reads the JSON stored under the key. The "" default covers a key that was never written, and
     * Gson returns null for an empty string, so callers must handle null. The anonymous TypeToken
     * keeps the MenuDetailObject element type, which a plain class literal would lose to erasure.
     */
    public List<MenuDetailObject> getArrayList(String key) {
        Gson gson = new Gson();
        String json = PreferenceHelper.getInstance().getString(key, "");
        return gson.fromJson(json, new TypeToken<ArrayList<MenuDetailObject>>() {
        }.getType());
    }

    /**
     * Finds where the pinned section ends in module's list and passes the updated module to
     * onActionPinUpdate. Unlike checkItemReorder, it sets no pin type.
     */
    @Override
    public void processingActionPin(CheckPinModule module) {
        try {
            mDisposable.add(observerProcessingActionPin(module)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::onActionPinUpdate));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds the default pinned layout, filtered by permission, and sends it to
     * onResetChangePin. The result does not depend on the user's cached order.
     */
    @Override
    public void processResetChangePin() {
        try {
            mDisposable.add(observerResetListPin(this.listDetailObjectOrigin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::onResetChangePin, throwable -> {
                        // Already passed to MISACommon.handleException inside the Single.
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets a pin type on module from its target position, then passes it to onCheckPin together
     * with the unchanged isReOrder flag.
     */
    @Override
    public void checkItemReorder(CheckPinModule module, boolean isReOrder) {
        try {
            mDisposable.add(observerCheckPinModule(module)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        mView.onCheckPin(data, isReOrder);
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stores the index of the Notification row of listMenu on the event, then delivers the event
     * to onUpdateNotificationBridge.
     */
    @Override
    public void processUpdateNotificationBridge(CallBackCountNotiEvent module, List<MenuDetailObject> listMenu) {
        try {
            mDisposable.add(observerUpdateNotificationBridge(module, listMenu)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::onUpdateNotificationBridge));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Counts the rows between the first two title rows and reports that count to
     * onUpdateCountModulePin.
     */
    @Override
    public void setNumCountPin(List<MenuDetailObject> list) {
        mDisposable.add(observerNumCountPin(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::onUpdateCountModulePin));
    }

    /**
     * Removes the leading title row, hides the first five modules, saves the result and sends it
     * to onReloadListMenuModule.
     */
    @Override
    public void reloadListMenuModule(List<MenuDetailObject> list) {
        try {
            mDisposable.add(observerReloadListMenuModule(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::onReloadListMenuModule, throwable -> {
                        // Already passed to MISACommon.handleException inside the Single.
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The emitted value is the index of the second title row minus one, which is the number of
     * rows between the two titles. For example, with [title, A, B, C, title, D] the loop stops at
     * i = 4 and emits 3.
     */
    private Single<Integer> observerNumCountPin(List<MenuDetailObject> list) {
        return Single.create(emitter -> {
            try {
                // Emits only when a title row is found after the first one
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).getImageView() == EAdjustMoreType.TITLE.getValue()) {
                        emitter.onSuccess(i - 1);
                        return;
                    }
                }
            } catch (Exception e) {
                // An exception, for example from a null list, is logged and reported as a count of
                // 0 rather than as an error.
                MISACommon.handleException(e);
                emitter.onSuccess(0);
            }
        });
    }

    /**
     * Scanning starts at index 1 and skips the leading title row. Names are compared
     * case-insensitively against the enum constant's name.
     */
    private Single<CallBackCountNotiEvent> observerUpdateNotificationBridge(CallBackCountNotiEvent module, List<MenuDetailObject> listMenu) {
        return Single.create(emitter -> {
            try {
                for (int i = 1; i < listMenu.size(); i++) {
                    if (listMenu.get(i).getNameField().equalsIgnoreCase(EModule.Notification.name())) {
                        // Only the first match is recorded. If no row matches, the event keeps
                        // whatever position it already had.
                        module.setPosition(i);
                        break;
                    }
                }
                emitter.onSuccess(module);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Works out where the pinned section ends and classifies the drop target. The classification
     * uses toPosition only to test whether it is 0 or below.
     */
    private Single<CheckPinModule> observerCheckPinModule(CheckPinModule module) {
        return Single.create(emitter -> {
            try {
                // Stays 1 when no second title row exists, which the checks below treat like an
                // empty pinned section.
                int lastPositionCanPin = 1;
                for (int i = 1; i < module.getMenuDetailObjectList().size(); i++) {
                    if (module.getMenuDetailObjectList().get(i).getImageView() == EAdjustMoreType.TITLE.getValue()) {
                        lastPositionCanPin = i;
                        break;
                    }
                }
                // A target at or above the leading title row is classed as Position0 whatever the
                // pinned count is.
                if (module.getToPosition() <= 0) {
                    module.setePinType(CheckPinModule.EPinType.Position0);
                } else if (lastPositionCanPin <= 5) {
                    module.setePinType(CheckPinModule.EPinType.CanPin);
                } else {
                    module.setePinType(CheckPinModule.EPinType.NotPin);
                }

                // The boundary is stored in every branch, so the view gets it together with the
                // pin type.
                module.setLastPositionCanPin(lastPositionCanPin);
                emitter.onSuccess(module);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }


    /**
     * Same boundary scan as observerCheckPinModule, but module's pin type is left untouched.
     */
    private Single<CheckPinModule> observerProcessingActionPin(CheckPinModule module) {
        return Single.create(emitter -> {
            try {
                int lastPositionCanPin = 1;
                for (int i = 1; i < module.getMenuDetailObjectList().size(); i++) {
                    if (module.getMenuDetailObjectList().get(i).getImageView() == EAdjustMoreType.TITLE.getValue()) {
                        lastPositionCanPin = i;
                        break;
                    }
                }
                module.setLastPositionCanPin(lastPositionCanPin);
                emitter.onSuccess(module);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Mutates the caller's list in place and emits that same list object, so the caller sees the
     * changes too.
     */
    private Single<List<MenuDetailObject>> observerReloadListMenuModule(List<MenuDetailObject> list) {
        return Single.create(emitter -> {
            try {
                // Drops the row at index 0, the title row in pinned layouts. The hide loop below
                // then starts at the first real module.
                list.remove(0);
                // Indices 0 to 4 after the removal must exist. With six rows or fewer to start
                // with, get throws and the Single errors.
                for (int i = 0; i <= 4; i++) {
                    list.get(i).setShow(false);
                }
                // Saved after hiding, so the stored copy has no title row and keeps the show flags
                // set here.
                saveListMenuModuleToCache(list);
                emitter.onSuccess(list);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Builds twenty default modules from scratch. valueOf(X.name()) simply returns X, so each
     * entry is the named module's display name paired with its icon.
     */
    private Single<List<MenuDetailObject>> observerResetListPin(List<MenuDetailObject> list) {
        return Single.create(emitter -> {
            try {
                List<MenuDetailObject> menuDetailObjectList = new ArrayList<>();
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Worktable.name()).getNameModule(), R.drawable.ic_home_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.SaleOrder.name()).getNameModule(), R.drawable.ic_sale_oder_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Account.name()).getNameModule(), R.drawable.ic_account_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Opportunity.name()).getNameModule(), R.drawable.ic_opportunity_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Product.name()).getNameModule(), R.drawable.ic_product_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Lead.name()).getNameModule(), R.drawable.ic_lead_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Offer.name()).getNameModule(), R.drawable.ic_offer_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Contact.name()).getNameModule(), R.drawable.ic_contact_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Quote.name()).getNameModule(), R.drawable.ic_quote_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.OpportunityPool.name()).getNameModule(), R.drawable.ic_opportunitypool_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.InvoiceRequest.name()).getNameModule(), R.drawable.ic_invoicerequest_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Mission.name()).getNameModule(), R.drawable.ic_task_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Event.name()).getNameModule(), R.drawable.ic_calendar_event_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Call.name()).getNameModule(), R.drawable.ic_phone_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Report.name()).getNameModule(), R.drawable.ic_report_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Campaign.name()).getNameModule(), R.drawable.ic_campain_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Ticket.name()).getNameModule(), R.drawable.ic_ticket_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Routing.name()).getNameModule(), R.drawable.ic_route_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Notification.name()).getNameModule(), R.drawable.ic_noti_v2));
                menuDetailObjectList.add(new MenuDetailObject(EModule.valueOf(EModule.Setting.name()).getNameModule(), R.drawable.ic_setting_fill_v2));
                // The owner permission list comes from the login cache as JSON. With no cached
                // JSON, no module is filtered out.
                String cachePermissionJson = CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "");
                if (!MISACommon.isNullOrEmpty(cachePermissionJson)) {
                    List<OwnerPermissionObject> ownerPermissionObjectList = GsonHelper.convertJsonToListObject(cachePermissionJson, OwnerPermissionObject.class);
                    List<String> deniedLayoutCodes = new ArrayList<>();
                    if (ownerPermissionObjectList != null)
                        for (OwnerPermissionObject item : ownerPermissionObjectList) {
                            // A permission of 0 marks a layout as denied. Codes are lowercased and
                            // trimmed so that they match the lowered and trimmed module names
                            // below.
                            if (item.getPermission() == 0)
                                deniedLayoutCodes.add(item.getLayoutCode().toLowerCase().trim());
                        }
                    // Walks backwards so that removing an item never shifts an index still to be
                    // visited.
                    for (int j = menuDetailObjectList.size() - 1; j >= 0; j--) {
                        if (deniedLayoutCodes.contains(menuDetailObjectList.get(j).getNameField().toLowerCase().trim())) {
                            menuDetailObjectList.remove(j);
                        }
                    }
                }
                // The leading title row pushes every module down by one.
                menuDetailObjectList.add(0, new MenuDetailObject("Đã ghim", EAdjustMoreType.TITLE.getValue()));
                // A second title row at index 5 leaves exactly four pinned modules at indices 1 to
                // 4. If permission filtering left fewer than four modules, this insert throws and
                // the Single errors.
                menuDetailObjectList.add(5, new MenuDetailObject("Khác", EAdjustMoreType.TITLE.getValue()));
                // Marks the four pinned modules as selected; the title rows stay unselected.
                for (int i = 1; i < 5; i++) {
                    menuDetailObjectList.get(i).setSelect(true);
                }
                emitter.onSuccess(menuDetailObjectList);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Result excludes the first five entries of whichever list is used. The default list has 21
     * modules with Other at index 4, so it emits 16 modules, starting with Product.
     */
    private Single<List<MenuDetailObject>> initListMoreModule() {
        return Single.create(emitter -> {
            try {
                // Null or empty when nothing has been saved yet; only then is the default list
                // built.
                List<MenuDetailObject> menuDetailObjects = getArrayList("Bottom menu main menu");
                if (MISACommon.isNullOrEmpty(menuDetailObjects)) {
                    menuDetailObjects = new ArrayList<>();
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Worktable.name()).getNameModule(), R.drawable.ic_home_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.SaleOrder.name()).getNameModule(), R.drawable.ic_sale_oder_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Account.name()).getNameModule(), R.drawable.ic_account_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Opportunity.name()).getNameModule(), R.drawable.ic_opportunity_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Other.name()).getNameModule(), R.drawable.ic_lead_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Product.name()).getNameModule(), R.drawable.ic_product_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Lead.name()).getNameModule(), R.drawable.ic_lead_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Offer.name()).getNameModule(), R.drawable.ic_offer_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Contact.name()).getNameModule(), R.drawable.ic_contact_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Quote.name()).getNameModule(), R.drawable.ic_quote_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.OpportunityPool.name()).getNameModule(), R.drawable.ic_opportunitypool_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.InvoiceRequest.name()).getNameModule(), R.drawable.ic_invoicerequest_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Mission.name()).getNameModule(), R.drawable.ic_task_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Event.name()).getNameModule(), R.drawable.ic_calendar_event_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Call.name()).getNameModule(), R.drawable.ic_phone_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Report.name()).getNameModule(), R.drawable.ic_report_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Campaign.name()).getNameModule(), R.drawable.ic_campain_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Ticket.name()).getNameModule(), R.drawable.ic_ticket_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Routing.name()).getNameModule(), R.drawable.ic_route_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Notification.name()).getNameModule(), R.drawable.ic_noti_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Setting.name()).getNameModule(), R.drawable.ic_setting_v2));

                    // Same permission filter as in observerResetListPin, applied only to the
                    // freshly built default list and never to a cached one.
                    String cachePermissionJson = CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "");
                    if (!MISACommon.isNullOrEmpty(cachePermissionJson)) {
                        List<OwnerPermissionObject> ownerPermissionObjectList = GsonHelper.convertJsonToListObject(cachePermissionJson, OwnerPermissionObject.class);
                        List<String> deniedLayoutCodes = new ArrayList<>();
                        if (ownerPermissionObjectList != null)
                            for (OwnerPermissionObject item : ownerPermissionObjectList) {
                                if (item.getPermission() == 0)
                                    deniedLayoutCodes.add(item.getLayoutCode().toLowerCase().trim());
                            }
                        for (int j = menuDetailObjects.size() - 1; j >= 0; j--) {
                            if (deniedLayoutCodes.contains(menuDetailObjects.get(j).getNameField().toLowerCase().trim())) {
                                menuDetailObjects.remove(j);
                            }
                        }
                    }
                }
                // The first five modules are shown in the bottom menu, the rest go to "more"
                List<MenuDetailObject> bottomMenuModules = menuDetailObjects.subList(0, 5);
                // Clearing a subList view removes those elements from menuDetailObjects itself.
                // The list must hold at least five items, or subList throws and the Single errors.
                bottomMenuModules.clear();
                emitter.onSuccess(menuDetailObjects);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Builds the list shown in the pinned-module editor. A cached list only gets a leading title
     * row, while a default list gets both title rows.
     */
    private Single<List<MenuDetailObject>> initListMoreModuleAdjust() {
        return Single.create(emitter -> {
            try {
                List<MenuDetailObject> menuDetailObjects = getArrayList("Bottom menu main menu");
                // True when a cached list was found. It is computed before the variable may be
                // replaced with the default list.
                boolean isDefault = !MISACommon.isNullOrEmpty(menuDetailObjects);
                if (MISACommon.isNullOrEmpty(menuDetailObjects)) {
                    menuDetailObjects = new ArrayList<>();
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Worktable.name()).getNameModule(), R.drawable.ic_home_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.SaleOrder.name()).getNameModule(), R.drawable.ic_sale_oder_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Account.name()).getNameModule(), R.drawable.ic_account_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Opportunity.name()).getNameModule(), R.drawable.ic_opportunity_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Product.name()).getNameModule(), R.drawable.ic_product_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Lead.name()).getNameModule(), R.drawable.ic_lead_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Offer.name()).getNameModule(), R.drawable.ic_offer_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Contact.name()).getNameModule(), R.drawable.ic_contact_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Quote.name()).getNameModule(), R.drawable.ic_quote_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.OpportunityPool.name()).getNameModule(), R.drawable.ic_opportunitypool_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.InvoiceRequest.name()).getNameModule(), R.drawable.ic_invoicerequest_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Mission.name()).getNameModule(), R.drawable.ic_task_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Event.name()).getNameModule(), R.drawable.ic_calendar_event_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Call.name()).getNameModule(), R.drawable.ic_phone_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Report.name()).getNameModule(), R.drawable.ic_report_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Campaign.name()).getNameModule(), R.drawable.ic_campain_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Ticket.name()).getNameModule(), R.drawable.ic_ticket_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Routing.name()).getNameModule(), R.drawable.ic_route_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Notification.name()).getNameModule(), R.drawable.ic_noti_v2));
                    menuDetailObjects.add(new MenuDetailObject(EModule.valueOf(EModule.Setting.name()).getNameModule(), R.drawable.ic_setting_v2));

                    String cachePermissionJson = CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "");
                    if (!MISACommon.isNullOrEmpty(cachePermissionJson)) {
                        List<OwnerPermissionObject> ownerPermissionObjectList = GsonHelper.convertJsonToListObject(cachePermissionJson, OwnerPermissionObject.class);
                        List<String> deniedLayoutCodes = new ArrayList<>();
                        if (ownerPermissionObjectList != null)
                            for (OwnerPermissionObject item : ownerPermissionObjectList) {
                                if (item.getPermission() == 0)
                                    deniedLayoutCodes.add(item.getLayoutCode().toLowerCase().trim());
                            }
                        for (int j = menuDetailObjects.size() - 1; j >= 0; j--) {
                            if (deniedLayoutCodes.contains(menuDetailObjects.get(j).getNameField().toLowerCase().trim())) {
                                menuDetailObjects.remove(j);
                            }
                        }
                    }
                }
                menuDetailObjects.add(0, new MenuDetailObject("Đã ghim", EAdjustMoreType.TITLE.getValue()));
                // A cached list is used without a second title row being added. A freshly built
                // default list gets one at index 5, so its first four modules form the pinned
                // section.
                if (!isDefault) {
                    menuDetailObjects.add(5, new MenuDetailObject("Khác", EAdjustMoreType.TITLE.getValue()));
                }
                // Indices 1 to 4 are marked selected in both cases. With a cached list, these are
                // the first four rows after the new leading title, whatever the saved order put
                // there.
                for (int i = 1; i < 5; i++) {
                    menuDetailObjects.get(i).setSelect(true);
                }
                emitter.onSuccess(menuDetailObjects);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }


    /**
     * Calls onLoadUserInformation once on the main thread, four seconds after the call. Clearing
     * the disposable before then cancels the call.
     */
    @Override
    public void loadUserInformation() {
        try {
            Observable<Long> observable = Observable
                    .timer(4, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            mDisposable.add(observable.subscribe((Long) -> {
                mView.onLoadUserInformation();
            }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The view is fixed here and is used by every callback; the context is only stored.
     */
    public OtherV2Presenter(Context mContext, OtherV2Contracts.View mMainView) {
        this.mView = mMainView;
        this.mContext = mContext;
    }


    /**
     * Disposes every pending chain so that no result reaches the view afterwards. clear, unlike
     * dispose, leaves the container usable for later subscriptions.
     */
    @Override
    public void onPresenterDetach() {
        mDisposable.clear();
    }

    /**
     * Exposes the shared container, so subscriptions added by a caller are also cleared on detach.
     */
    public CompositeDisposable getmDisposable() {
        return mDisposable;
    }

    /**
     * Starts at 5, the index where the default and reset layouts place their second title row. It
     * is changed only through its setter.
     */
    private int lastPositionCanPined = 5;

    public int getLastPositionCanPined() {
        return lastPositionCanPined;
    }

    public void setLastPositionCanPined(int lastPositionCanPined) {
        this.lastPositionCanPined = lastPositionCanPined;
    }

    /**
     * Starts at 0 and is read and written only through its accessors.
     */
    private int numPinChanged = 0;

    public List<MenuDetailObject> getListDetailObjectOrigin() {
        return listDetailObjectOrigin;
    }

    /**
     * Stores the reference as given. Later changes by the caller to that list are visible when
     * processResetChangePin reads the field.
     */
    public void setListDetailObjectOrigin(List<MenuDetailObject> listDetailObjectOrigin) {
        this.listDetailObjectOrigin = listDetailObjectOrigin;
    }

    public int getNumPinChanged() {
        return numPinChanged;
    }

    public void setNumPinChanged(int numPinChanged) {
        this.numPinChanged = numPinChanged;
    }
}
