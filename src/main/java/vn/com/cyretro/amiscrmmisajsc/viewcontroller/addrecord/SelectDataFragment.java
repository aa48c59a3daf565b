/*
 * Lets the user pick CRM records of one module from a searchable, paged list and returns the
 * choice through callbacks the caller sets. ParamSelectData from the arguments drives setup:
 * getBundle and initView build the presenters and the adapter, then a delayed first request loads
 * data. Presenter callbacks such as onSuccessListByModuleSever fill the shown list and a root copy
 * of the server rows. Row taps update dataItemSelected, a map keyed by record ID, and product
 * amounts, units and stock are kept in each row's JSON. Done delivers that map; for sale orders it
 * first runs stock and debt-limit checks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import unnamed.ClickCallbackDefaults;
import unnamed.ItemClickDefaults;
import unnamed.CommonViewCallbacks;
import unnamed.RelatedSuccessCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CommoditySelectEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IsAddFromListEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ProductSelectEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.model.add.ContactInEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.ContactInEventAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.SelectDataAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.DetailProductInStockBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.AddRoutingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingProductInfoFragment;

public class SelectDataFragment extends BaseFragment implements ItemClickInterface, IRelatedContact.View, ICommonListContact.View, ItemBaseClickListener {

    /**
     * Bundle key under which newInstance stores the ParamSelectData and from which getBundle reads
     * it back, so both sides must use this same constant.
     */
    private static final String PARAM_SELECT_DATA_KEY = "paramselectdata";
    /**
     * Set through setStatus. When the selected module is SaleOrder and this is anything but 1,
     * Done starts the stock-quantity check instead of delivering the selection straight away.
     */
    private int status;
    /**
     * Becomes true once a first, non-search load comes back with no rows. From then on the
     * search-done action only filters the adapter locally and no longer asks the server.
     */
    private boolean isSearchOff;
    @BindView(R.id.bct_module_select)
    BaseCaption1TextView bctmoduleSelect;
    @BindView(R.id.bsv_search_company)
    BaseSearchView bsvSearchCompany;
    @BindView(R.id.rv_company_list)
    RecyclerView rvCompanyList;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.btnFilter)
    ImageView btnFilter;
    /**
     * Source modules offered in the switcher popup. setItemSelectedInContactID keeps exactly the
     * entry matching the current module marked as selected.
     */
    public List<ContactInEvent> contactInEventList;
    @BindView(R.id.rl_module_select)
    RelativeLayout rlModuleSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.frameLoading)
    FrameLayout frameLoading;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.btn_done_bottom)
    BaseBodyTextView btn_done_bottom;
    @BindView(R.id.rl_overLay_formlayout)
    RelativeLayout rlOverLayFormLayout;
    @BindView(R.id.tvProductCategory)
    TextView tvProductCategory;

    private SelectDataAdapter selectDataAdapter;
    private ContactInEventAdapter contactInEventAdapter;
    private ParamSelectData paramSelectData;
    private CommonPresenter commonPresenter;
    private RelatedPresenter relatedPresenter;
    private boolean isAddOnlineCustomer;

    /**
     * Blocks overlapping paging requests. It is set when a page request or server search starts,
     * when a page comes back empty, and while header children are collapsed or expanded. It is
     * cleared when a page with rows arrives or the search text is cleared.
     */
    private boolean isLoading;
    /**
     * How many rows before the end of the list trigger the next page. With 50 rows loaded and row
     * 30 the last visible one, 50 <= 30 + 20 holds and a request starts.
     */
    private int visibleThreshold = 20;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * True only when the last page returned at least 50 rows, the page size paramGetDataByModule
     * asks for. A shorter page means the server has nothing more.
     */
    private boolean canLoadMore;
    /**
     * Rows the adapter shows, including related-contact rows and section headers. During a server
     * search it is replaced by the search results.
     */
    private List<ItemCommonObject> commonCRMObjectList;
    /**
     * Only the server rows from non-search loads. It restores the list when the search text is
     * cleared, supplies the paging offset when related contacts are shown, and is a source of
     * header children.
     */
    private List<ItemCommonObject> commonCRMObjectListRoot;
    /**
     * Settings of the module the fragment opened with. paramGetDataByModule takes its search
     * fields from here, and loadDataContactInfo does not replace it when the module is switched.
     */
    ParamSettingObject mParamSettingObject;
    /**
     * Receives the multi-selection on Done when the list is not opened from a related tab.
     */
    private CallBackListItemInterface callBackListItemInterface;
    /**
     * Selected rows keyed by record ID. Because it is a LinkedHashMap, putting an edited row again
     * replaces its value but keeps its first insertion position. It is created in createAdapter,
     * so nothing may use it before that runs.
     */
    private LinkedHashMap<Integer, ItemCommonObject> dataItemSelected;
    private RelativePopupWindow mFormLayoutPopup;
    private CustomProgress progress;
    /**
     * Passed unchanged to ModuleInfoProductFragment when a product row is edited, together with
     * columnDetailProduct.
     */
    private boolean showProductStyle;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    /**
     * Used for related-tab selections, for routing completion and for a record added from the
     * list. Any of these paths does nothing when it is unset.
     */
    private CallBackData callBackData;
    /**
     * Stays -1 until setAccountID is called. It is forwarded to the product info screen.
     */
    private int accountID = -1;
    /**
     * Settings of the current module. loadDataContactInfo refreshes it on a module switch and
     * passes it to the adapter.
     */
    private ParamSettingObject settingCache;
    /**
     * Receives a single picked row when the control is not a multi-select search, and a newly
     * added record in the add-online-customer flow.
     */
    private CallBackItemInterface callBackItemInterface;
    /**
     * Related contacts with their own header row at index 0. When set, they are shown above an
     * all-contacts header, and server rows with the same IDs are dropped from the first page.
     */
    private List<ItemCommonObject> contactRelate;
    private ArrayList<ColumnItem> listItemInParent;
    /**
     * Order being edited. Its ID becomes MasterID in the stock-quantity request; when it is null
     * or has no ID, MasterID is sent as 0.
     */
    private JsonObject mOrderDetail = null;
    private boolean isTypeContactEmail;
    /**
     * True while a server search is active. It decides whether paging sends the search text and
     * which offset it uses.
     */
    private boolean isSearch = false;
    private ContactInEvent contactInEventSelected;
    /**
     * Last product category chosen in CommodityActivity. Null or ID 0 means no category, and the
     * label is then hidden.
     */
    private Commodity productCategory;

    /**
     * Last tapped row and its adapter position. In routing mode they let onClick keep only one row
     * selected at a time.
     */
    private ItemCommonObject oldItemSelected = null;
    private int oldPositionSelected = -1;


    /**
     * Filled by the caller. callBackData receives the selected map with the column item it fills,
     * and updateRoutingDone runs after AddRoutingFragment finishes, just before this fragment is
     * popped.
     */
    public interface CallBackData {
        void callBackData(LinkedHashMap<Integer, ItemCommonObject> itemCommonObjectsList, ColumnItem columnItem);

        void updateRoutingDone();
    }

    /**
     * Single-pick result: the row, the module code of the list and the type module, which is
     * passed as contactType.
     */
    public interface CallBackItemInterface {
        void setCompany(ItemCommonObject itemCommonObject, String mLayoutDes, String contactType);
    }

    /**
     * Multi-pick result: the whole selection map and the module code of the list.
     */
    public interface CallBackListItemInterface {
        void setCompany(Map<Integer, ItemCommonObject> itemCommonObjectsList, String mLayoutDes);
    }

    /**
     * The arguments carry only the ParamSelectData. Callbacks and other inputs must be given
     * through the setters before the fragment is shown.
     */
    public static SelectDataFragment newInstance(ParamSelectData paramSelectData) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_SELECT_DATA_KEY, paramSelectData);
        SelectDataFragment selectDataFragment = new SelectDataFragment();
        selectDataFragment.setArguments(args);
        return selectDataFragment;
    }

    /**
     * Each clicked view first goes through MISACommon.disableView. Any exception, such as an
     * unknown module code in EModule.valueOf, is caught and handled instead of crashing the click.
     */
    @OnClick({R.id.btn_back, R.id.btn_add, R.id.btn_done, R.id.rl_footer, R.id.btnFilter})
    public void clickEvent(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btn_back:
                    fragmentNavigation.popFragment();
                    break;
                case R.id.btn_add:
                    ParamFormAdd paramFormAdd = new ParamFormAdd(paramSelectData.getmDataByModule(), 1, null, 0, 0, "");
                    paramFormAdd.setAddFromSeleacDataFragment(true);
                    AddActivity.newInstance(getActivity(), paramFormAdd);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), paramSelectData.getmDataByModule(),
                            AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                    break;
                case R.id.btn_done:
                case R.id.rl_footer:
                    rvCompanyList.clearFocus();
                    // In routing mode Done does not return the selection. It opens
                    // AddRoutingFragment for the single selected routing, and that fragment's
                    // callback reports completion and pops this screen.
                    if (relatedPresenter.isRoutingModuleSelected()) {
                        ItemCommonObject routingSelected = relatedPresenter.getItemSelected();
                        // A JSON null prints as "null", so a null date becomes an empty string.
                        // Calling getAsString on a JSON null would throw instead.
                        String dateStart = routingSelected.getDataObject().get("StartDate").toString().equals("null") ? "" : routingSelected.getDataObject().get("StartDate").getAsString();
                        String endDate = routingSelected.getDataObject().get("EndDate").toString().equals("null") ? "" : routingSelected.getDataObject().get("EndDate").getAsString();

                        AddRoutingFragment fragment = AddRoutingFragment.getInstance(relatedPresenter.getLayoutDes(), relatedPresenter.getLeadID(), routingSelected.getiD() + "", paramSelectData.getmTypeModule(), dateStart, endDate);
                        // Order matters: the caller is told routing is done before this fragment
                        // is popped off the stack.
                        fragment.setCallBack(() -> {
                            callBackData.updateRoutingDone();
                            fragmentNavigation.popFragment();
                        });
                        fragmentNavigation.replaceFragment(fragment, TypeAnimFragment.TYPE_1, AddRoutingFragment.class.getName(), true);
                    } else {
                        // From a related tab the selection goes to callBackData together with the
                        // column item. Nothing happens when no callBackData was set.
                        if (paramSelectData.issIsTabRelate()) {
                            if (callBackData != null) {
                                callBackData.callBackData(dataItemSelected, paramSelectData.getColumnItem());
                                fragmentNavigation.popFragment();
                            }
                        } else if (callBackListItemInterface != null) {
                            // A sale-order selection with status other than 1 is not delivered
                            // here. The stock check answers through onShowWarningSaveAction,
                            // onProductQuantityInStock or onAlwaysAllowSaveAction, and those
                            // deliver later.
                            if (EModule.valueOf(paramSelectData.getModuleSelected()) == EModule.SaleOrder && status != 1) {
                                commonPresenter.checkProductQuantityInStock();
                            } else {
                                // The map is handed over, the screen popped and only then the map
                                // cleared. The same deliver, pop and clear sequence is repeated in
                                // the stock and debt-limit callbacks.
                                callBackListItemInterface.setCompany(dataItemSelected, paramSelectData.getmDataByModule());
                                fragmentNavigation.popFragment();
                                dataItemSelected.clear();
                            }
                        }
                    }
                    break;
                case R.id.btnFilter:
                    selectProductCategoryFragment();
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Chooses the first request by module. Contact starts with its related list, Product uses the
     * product listing, and every other module asks for page 1 of the generic server list. The
     * loading frame is shown until a result or an error hides it.
     */
    private void callApiLoadData() {
        try {
            if (paramSelectData.getmDataByModule() != null) {
                frameLoading.setVisibility(View.VISIBLE);
                if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Contact.name())) {
                    if (paramSelectData.getmDataByModule().equals(EModule.Contact.name())) {
                        relatedPresenter.onLoadRelatedList(paramSelectData.getmTypeModule(), 1);
                    }
                } else if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())) {
                    relatedPresenter.getListProduct("", 0, false, false);
                } else
                    relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, null), false, false, null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks only the entry whose module matches as selected, clears the rest, and refreshes each
     * row of the switcher adapter.
     */
    private void setItemSelectedInContactID(String moduleSelected) {
        try {
            for (int i = 0; i < contactInEventList.size(); i++) {
                if (contactInEventList.get(i).getModule().equals(moduleSelected)) {
                    contactInEventList.get(i).setSelected(true);
                } else {
                    contactInEventList.get(i).setSelected(false);
                }
                contactInEventAdapter.notifyItemChanged(i);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Retry on the error view repeats the same module-dependent first load as callApiLoadData.
     */
    private void reloadAgain() {
        try {
            lnErrorView.btnAgain.setOnClickListener(view -> {
                callApiLoadData();
                MISACommon.disableView(view);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Recreates the shown list, the root list and the selection map, so calling it again would
     * drop every loaded row and selection. The recycler gets the center layout manager that
     * loadMore later casts to LinearLayoutManager.
     */
    private void createAdapter() {
        try {
            commonCRMObjectList = new ArrayList<>();
            commonCRMObjectListRoot = new ArrayList<>();
            dataItemSelected = new LinkedHashMap<>();
            selectDataAdapter = new SelectDataAdapter(commonCRMObjectList, getContext(), paramSelectData.getmDataByModule(),
                    settingCache, mCompositeDisposable);
            selectDataAdapter.setTypeCOntactEmail(isTypeContactEmail);
            selectDataAdapter.setItemClickInterface(this);
            selectDataAdapter.setItemBaseClickListener(this);
            selectDataAdapter.setsIsTabRelate(paramSelectData.issIsTabRelate());
            rvCompanyList.setLayoutManager(new CenterLinearLayoutManager(getContext()));
            rvCompanyList.setHasFixedSize(true);
            rvCompanyList.setAdapter(selectDataAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the fixed module choices for a RelatedToID column. A Campaign list offers only
     * Campaign, an Account list offers six modules, and any other list offers five.
     */
    private void addListModuleSelected() {
        try {
            contactInEventList.clear();
            if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Campaign.name())) {
                contactInEventList.add(new ContactInEvent(EModule.Campaign.name(), EModule.Campaign.getNameDisplayModule()));
            }
            else if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Account.name())) {
                contactInEventList.add(new ContactInEvent(EModule.Account.name(), EModule.Account.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.Opportunity.name(), EModule.Opportunity.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.Quote.name(), EModule.Quote.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.SaleOrder.name(), EModule.SaleOrder.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.InvoiceRequest.name(), EModule.InvoiceRequest.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.Campaign.name(), EModule.Campaign.getNameDisplayModule()));
            }
            else {
                contactInEventList.add(new ContactInEvent(EModule.Opportunity.name(), EModule.Opportunity.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.Quote.name(), EModule.Quote.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.SaleOrder.name(), EModule.SaleOrder.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.InvoiceRequest.name(), EModule.InvoiceRequest.getNameDisplayModule()));
                contactInEventList.add(new ContactInEvent(EModule.Campaign.name(), EModule.Campaign.getNameDisplayModule()));

            }
            // Selects the entry equal to the column's layout value and also switches mDataByModule
            // to it. If no entry matches, nothing is marked and the module stays as it was.
            String layoutValue = paramSelectData.getColumnItem().getLayoutValue();
            for (ContactInEvent contactInEvent : contactInEventList) {
                if (contactInEvent.getModule().equals(layoutValue)) {
                    contactInEvent.setSelected(true);
                    contactInEventSelected = contactInEvent;
                    paramSelectData.setmDataByModule(layoutValue);
                    bctmoduleSelect.setText(EModule.valueOf(layoutValue).getNameDisplayModule());
                    break;
                }
            }
            contactInEventAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * method chọn nguồn add from
     */
    private void createContactInEventAdapter() {
        try {
            // Only a non-null column item fills the switcher. Without one the list stays empty and
            // showPopupFormLayout shows nothing.
            contactInEventList = new ArrayList<>();
            contactInEventAdapter = new ContactInEventAdapter(contactInEventList);
            if (paramSelectData.getColumnItem() != null) {
                String moduleRelated = paramSelectData.getColumnItem().getModuleRelated();

                if (!paramSelectData.getColumnItem().isFieldName(EFieldName.RelatedToID.name())) {
                    String moduleSelected = paramSelectData.getColumnItem().getLayoutValue();
                    String dynamicLayoutCode = paramSelectData.getColumnItem().getDynamicLayoutCode();
                    // The column's DynamicLayoutCode is a comma-separated list of module codes.
                    // For example "Account, Contact" gives two entries after trimming, and a code
                    // that is not an EModule name throws inside valueOf and aborts the setup.
                    String[] ids = dynamicLayoutCode.split(",");
                    if (ids.length > 0) {
                        for (String moduleEnum : ids) {
                            contactInEventList.add(new ContactInEvent(moduleEnum.trim(), EModule.valueOf(moduleEnum.trim()).getNameDisplayModule()));
                        }
                    }
                    // The module already requested by the caller takes precedence over the
                    // column's layout value when choosing the selected entry.
                    if (paramSelectData.getmDataByModule() != null) {
                        moduleSelected = paramSelectData.getmDataByModule();
                    }
                    for (ContactInEvent contactInEvent : contactInEventList) {
                        if (contactInEvent.getModule().equals(moduleSelected)) {
                            contactInEvent.setSelected(true);
                            contactInEventSelected = contactInEvent;
                            paramSelectData.setmDataByModule(moduleSelected);
                            bctmoduleSelect.setText(EModule.valueOf(moduleSelected).getNameDisplayModule());
                            break;
                        }
                    }
                    contactInEventAdapter.notifyDataSetChanged();
                } else {
                    // For RelatedToID the choices are fixed. A Campaign relation only records the
                    // current module as the dynamic code; otherwise the related contacts are
                    // loaded first.
                    addListModuleSelected();
                    if (moduleRelated != null) {
                        if (moduleRelated.equals(EModule.Campaign.name())) {
                            paramSelectData.getColumnItem().setDynamicLayoutCode(paramSelectData.getmDataByModule());
                            bctmoduleSelect.setText(EModule.valueOf(EModule.Campaign.name()).getNameDisplayModule());
                        } else
                            relatedPresenter.onLoadRelatedList(EModule.Contact.name(), 0);
                    } else
                        relatedPresenter.onLoadRelatedList(EModule.Contact.name(), 0);
                }
                // Picking another module when the column already shows a value asks first, because
                // switching discards that value. Otherwise the switch happens at once.
                contactInEventAdapter.setItemClickInterface((view, pos) -> {
                    if (view.getId() == R.id.ln_filter_item) {
                        if (paramSelectData.getColumnItem().getIdShow() != null && !paramSelectData.getmDataByModule().equals(contactInEventList.get(pos).getModule())) {
                            processSelectModule(pos);
                        } else
                            loadDataContactInfo(pos);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Switching modules clears the shown rows, updates the label, settings and adapter module,
     * reloads from page 1, and closes the popup and its overlay. mFormLayoutPopup must already
     * exist, which holds when the tap came from the popup.
     */
    private void loadDataContactInfo(int pos) {
        try {
            if (commonCRMObjectList != null) {
                commonCRMObjectList.clear();
            }
            lnErrorView.setVisibility(View.GONE);
            bctmoduleSelect.setText(contactInEventList.get(pos).getModuleText());
            paramSelectData.setmDataByModule(contactInEventList.get(pos).getModule());
            settingCache = EModule.valueOf(paramSelectData.getmDataByModule()).getSettingParamCache();
            selectDataAdapter.setmDataByModule(contactInEventList.get(pos).getModule());
            selectDataAdapter.setSettingObject(settingCache);
            callApiLoadData();
            mFormLayoutPopup.dismiss();
            setItemSelectedInContactID(paramSelectData.getmDataByModule());
            rlOverLayFormLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The dialog warns that data will be removed. An apply answer of true only closes it and keeps
     * the current module, while false switches through loadDataContactInfo.
     */
    private void processSelectModule(int pos) {
        try {
            BaseDialogView dialogSave = new BaseDialogView(getContext(), getString(R.string.remove_data_when_choose_other_module), getString(R.string.app_name));
            dialogSave.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogSave.show();
            dialogSave.setiClickAskRemoveCommon(isApplyAction -> {
                if (isApplyAction) {
                    dialogSave.dismiss();
                } else {
                    loadDataContactInfo(pos);
                    dialogSave.dismiss();
                }
            });
            KeyboardUtils.hideKeyBoard(getActivity());
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Order matters. getBundle must run first because it creates relatedPresenter and reads
     * paramSelectData, which every later line uses. createAdapter must run before loadMore,
     * because loadMore casts the layout manager that createAdapter installs.
     */
    @Override
    public void initView(View view) {
        try {
            EventBus.getDefault().register(this);
            getBundle();
            // mParamSettingObject is read without a null check on the module, so a null module
            // code ends setup in the catch below.
            commonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), paramSelectData.getmDataByModule());
            if (paramSelectData.getmDataByModule() != null)
                settingCache = EModule.valueOf(paramSelectData.getmDataByModule()).getSettingParamCache();
            mParamSettingObject = EModule.valueOf(paramSelectData.getmDataByModule()).getSettingParamCache();
            commonPresenter.loadDataFilter(paramSelectData.getmDataByModule());
            // Routing mode is recognised by comparing the module with
            // EModule.Routing.getNameModule(). It switches the list to single selection and the
            // Done button to opening AddRoutingFragment.
            relatedPresenter.setRoutingModuleSelected(paramSelectData.getmDataByModule().equals(EModule.Routing.getNameModule()));
            createAdapter();
            searchEvent();
            setTypeTabBar();
            setEnableButtonDone();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rvCompanyList);
            loadMore();
            reloadAgain();
            // In routing mode the footer starts hidden. onClick shows it once a row is selected
            // and hides it when the same row is tapped again.
            if (relatedPresenter.isRoutingModuleSelected()) {
                btn_done_bottom.setText(getString(R.string.continues_title_button));
                rlFooter.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load dữ liệu
     */

    private void loadMore() {
        try {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rvCompanyList.getLayoutManager());
            // The listener reads the count and last visible position on every scroll. A request
            // starts only when no load is running, the threshold is reached and the last page was
            // full.
            rvCompanyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && canLoadMore) {
                        isLoading = true;
                        if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())) {
                            // Products page by the number of rows already held and always send the
                            // current search text.
                            relatedPresenter.getListProduct(bsvSearchCompany.getText(), totalItemCount, true, isSearch);
                        } else {
                            // Related contacts and section headers are not server records, so the
                            // offset counts only the loaded server rows.
                            int start = (contactRelate != null && !isSearch) ? commonCRMObjectListRoot.size() : totalItemCount;
                            relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(start, isSearch ? bsvSearchCompany.getText() : null), true, isSearch, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * fill param để load dữ liệu vể module tương ứng
     */
    private JsonObject paramGetDataByModule(int totalItemCount, String searchData) {
        // Page numbers start at 1 for 50-row pages. A start of 0 gives page 1, 100 gives page 3,
        // and 120 gives page 3 as well because the integer division drops the remainder.
        int indexPage = totalItemCount / 50;
        DataPaging pagingData = new DataPaging();
        List<Filters> filterList = new ArrayList<>();

        // These fixed filters take the first slots of the list, so the search filters added later
        // are numbered after them.
        if (paramSelectData.getColumnItem() != null && paramSelectData.getColumnItem().isFieldName(EFieldName.ParentID.name())) {
            filterList.add(new Filters(11, "", 1, 17, true, "IsParentSaleOrder", true));
        }

        // Products always get the InActive filter. That is why indexBuilder starts at 1 for them,
        // and the product formula below refers to it as (1).
        if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())) {
            filterList.add(new Filters(0, "", 2, 17, false, EFieldName.InActive.name(), true));
        }

        pagingData.setFilters(filterList);
        pagingData.setFormula("");
        pagingData.setPage(indexPage + 1);
        pagingData.setPageSize(50);
        pagingData.setStart(totalItemCount);
        pagingData.setLayoutCode(paramSelectData.getmDataByModule());
        pagingData.setIsUsedELTS(true);
        pagingData.setCustomPagingData(null);
        String formula = "";
        int indexBuilder = 0;
        if(paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())){
            indexBuilder = 1;
        }

        // Only the branch accepted by the text check adds search filters. Without search text, the
        // request carries only the fixed filters and an empty formula.
        if (StringUtils.checkNullOrEmptyString(searchData)) {
            for (ItemFieldObject filterField : mParamSettingObject.getSearchField()) {
                // Fields are skipped unless the helper accepts their field name. Each accepted
                // field takes the next formula index.
                if (StringUtils.checkNullOrEmptyString(filterField.getFieldName())) {
                    indexBuilder++;
                    formula += " OR " + "(" + indexBuilder + ")";
                    // Select-type fields are searched by the field name their type control gives,
                    // and both they and date fields are searched as one-line text. These changes
                    // are written into the cached setting objects themselves.
                    if (filterField.isSelectType()) {
                        filterField.setFieldName(filterField.getFieldNameByTypeControl());
                        filterField.setInputType(TypeControl.OneLine);
                    }
                    if (filterField.getInputType() == TypeControl.Date || filterField.getInputType() == TypeControl.DateTime) {
                        filterField.setInputType(TypeControl.OneLine);
                    }
                    Filters filters = new Filters(filterField.getInputType(), searchData, filterField.getFieldName());
                    filters.setFromFormula(true);
                    filterList.add(filters);
                }
            }
            pagingData.setFilters(filterList);
            pagingData.setStart(totalItemCount);
            pagingData.setPage(indexPage + 1);
            // A formula is set only when at least two indexes were used. Two fields give " OR (1)
            // OR (2)"; dropping the first OR and wrapping the result gives "(  (1) OR (2))". With
            // a single field the formula stays empty.
            if (indexBuilder > 1) {
                if (StringUtils.checkNullOrEmptyString(formula)) {
                    formula = formula.replaceFirst("OR", "");
                }
                if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())) {
                    // For products the formula is fixed: any of filters 2 to 4 must match, and
                    // filter 1, the InActive filter, must always hold.
                    pagingData.setFormula("((2) OR (3) OR (4)) AND (1)");
                } else {
                    pagingData.setFormula("(" + formula + ")");
                }
            }
            // These three flags are set only when searching, so a plain listing keeps the defaults
            // of DataPaging.
            pagingData.setDefaultTotal(true);
            pagingData.setIsApproved(false); //set IsApproved is false khi search
            pagingData.setIsMappingData(false);
        }

        // Serialised with a plain Gson, so the JSON keys follow DataPaging's field names or its
        // Gson annotations.
        return (JsonObject) new Gson().toJsonTree(pagingData);
    }

    /**
     * A dynamic lookup gets the generic select-data title and keeps the Done button. A fixed
     * module uses the caller's title or the module's display name and hides that button.
     */
    private void setTypeTabBar() {
        if (paramSelectData.getmTypeControl() == TypeControl.DynamicLookup) {
            tvTitle.setText(getString(R.string.tv_select_data_title));
        } else if (paramSelectData.getmDataByModule() != null) {
            if (StringUtils.checkNullOrEmptyString(paramSelectData.getTitle())) {
                tvTitle.setText(paramSelectData.getTitle());
            } else tvTitle.setText(EModule.valueOf(paramSelectData.getmDataByModule()).getNameDisplayModule());
            btnDone.setVisibility(View.GONE);
        }
    }


    /**
     * lấy Bundle hiển thị tab và dữ liệu
     */
    private void getBundle() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Everything below depends on this value. Without arguments the method does
                // nothing, and later calls on paramSelectData in initView fail into their catch
                // blocks.
                paramSelectData = (ParamSelectData) bundle.getSerializable(PARAM_SELECT_DATA_KEY);
                setEnableView();
                // The related presenter is created only once and only here, so initView depends on
                // getBundle having run.
                if (relatedPresenter == null) {
                    relatedPresenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, paramSelectData.getmDataByModule());
                }
                if (paramSelectData.getmTypeControl() == TypeControl.DynamicLookup) {
                    rlModuleSelect.setVisibility(View.VISIBLE);
                    createContactInEventAdapter();
                } else
                    rlModuleSelect.setVisibility(View.GONE);
                // The first load runs 350 ms later on this thread's looper. By then initView has
                // created the adapter, the lists and dataItemSelected, which the result callbacks
                // fill.
                new Handler().postDelayed(this::callApiLoadData, 350);
                relatedPresenter.setLeadID(paramSelectData.getsIdRecord());
                relatedPresenter.setLayoutDes(paramSelectData.getmTypeModule());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * The add button is hidden when the lookup does not allow adding or when the list is Product.
     * The category filter button appears only for products.
     */
    private void setEnableView() {
        try {
            if (!paramSelectData.isLookupAdd() || paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name()))
                btnAdd.setVisibility(View.GONE);
            btnFilter.setVisibility(
                    paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name()) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Outside a related tab the footer and Done appear only for a multi-select with at least one
     * row chosen. In a related tab the footer shows when there are preselected IDs or current
     * selections.
     */
    private void setEnableButtonDone() {
        try {
            if (!paramSelectData.issIsTabRelate()) {
                if (dataItemSelected.size() > 0 && paramSelectData.isMutileSelect()) {
                    rlFooter.setVisibility(View.VISIBLE);
                    btnDone.setEnabled(true);
                    btnDone.setTextColor(getContext().getResources().getColor(R.color.color_white));
                } else {
                    rlFooter.setVisibility(View.GONE);
                    btnDone.setEnabled(false);
                    btnDone.setTextColor(getContext().getResources().getColor(R.color.over_white));
                }
            } else if (paramSelectData.getmIdSelected().size() > 0 || (dataItemSelected.size() > 0)) {
                rlFooter.setVisibility(View.VISIBLE);
            } else rlFooter.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void searchEvent() {
        try {
            // Three outcomes: when text is present and search is on, a server search starts; when
            // the text is empty, the root rows are restored; and when isSearchOff is set, only the
            // adapter filters what it already has.
            bsvSearchCompany.setOnSearchDoneClick(() -> {
                if (!isSearchOff) {
                    if (StringUtils.checkNullOrEmptyString(bsvSearchCompany.getText())) {
                        // isLoading is set first so that scrolling cannot start a page request
                        // while the search runs. onSuccessListByModuleSever clears it again.
                        isLoading = true;
                        isSearch = true;
                        if (paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Product.name())) {
                            relatedPresenter.getListProduct(bsvSearchCompany.getText(), 0, false, true);
                        } else
                            relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, bsvSearchCompany.getText()), false, true, bsvSearchCompany.getText());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(
                                    () -> bsvSearchCompany.loadingSearch(true)
                            );
                    } else {
                        // Clearing the search copies the root rows back and removes the adapter's
                        // text filter. Paging is allowed again from the root list.
                        isSearch = false;
                        isLoading = false;
                        if (selectDataAdapter != null && getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                lnErrorView.setVisibility(View.GONE);
                                commonCRMObjectList.clear();
                                commonCRMObjectList.addAll(commonCRMObjectListRoot);
                                selectDataAdapter.filterOnText("");
                                selectDataAdapter.setCompanyItemList(commonCRMObjectList);
                            });
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            lnErrorView.setVisibility(View.GONE);
                            selectDataAdapter.filterOnText(bsvSearchCompany.getText());
                        });
                    }
                }
            });
            //lắng nghe sự kiện x text
            bsvSearchCompany.setOnRemoveTextClick(() -> {
                try {
                    bsvSearchCompany.etSearch.requestFocus();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Handles both first pages and later pages, for plain listing and for search. Plain listing
     * keeps the root list in step and marks preselected IDs. Search only replaces or extends the
     * shown rows.
     */
    @Override
    public void onSuccessListByModuleSever(List<ItemCommonObject> list, boolean isLoadMore, boolean isSearch, String dateSearch) {
        try {
            lnErrorView.setVisibility(View.GONE);
            frameLoading.setVisibility(View.GONE);
            if (list.size() > 0) {
                if (!isSearch) {
                    // A first page without related contacts starts both lists from empty. With
                    // related contacts the shown list is not cleared here, and the related rows
                    // and an all-contacts header are added first.
                    if (!isLoadMore && contactRelate == null) {
                        if (commonCRMObjectList != null && commonCRMObjectListRoot != null) {
                            commonCRMObjectList.clear();
                            commonCRMObjectListRoot.clear();
                        } else {
                            commonCRMObjectList = new ArrayList<>();
                            commonCRMObjectListRoot = new ArrayList<>();
                        }
                    }
                    if (contactRelate != null && !isLoadMore) {
                        commonCRMObjectList.addAll(contactRelate);
                        ItemCommonObject contactAll = new ItemCommonObject();
                        contactAll.setTypeItem(0);
                        contactAll.setHeader(getString(R.string.tv_all_contact));
                        contactAll.setCountRecord(0);
                        commonCRMObjectList.add(contactAll);
                        // Walks backwards so that removing a server row whose ID is already among
                        // the related contacts does not shift the rows still to be checked.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            for (ItemCommonObject itemCommonObject : contactRelate) {
                                if (itemCommonObject.getiD() == list.get(i).getiD()) {
                                    list.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                    // In routing mode, records whose IDs the caller passed as already selected are
                    // removed from the first page, so they cannot be chosen again.
                    if (relatedPresenter.isRoutingModuleSelected() && !isLoadMore) {
                        for (ListIterator<ItemCommonObject> iter = list.listIterator(); iter.hasNext(); ) {
                            ItemCommonObject element = iter.next();
                            for (Integer id : paramSelectData.getmIdSelected()) {
                                if (id != null) {
                                    if (element.getiD() == id) {
                                        iter.remove();
                                        continue;
                                    }
                                }
                            }
                        }
                    }

                    // Both lists receive the same new rows, while related rows and headers were
                    // added only to the shown list. That is why paging uses the root size as its
                    // offset in that case.
                    commonCRMObjectList.addAll(list);
                    isLoading = false;
                    commonCRMObjectListRoot.addAll(list);
                    // Outside routing, rows whose ID the caller preselected are marked and put
                    // into dataItemSelected. A row loaded twice just replaces its own entry,
                    // because the map is keyed by ID.
                    if (!relatedPresenter.isRoutingModuleSelected()) {
                        for (int i = 0; i < list.size(); i++) {
                            for (Integer id : paramSelectData.getmIdSelected()) {
                                if (id != null) {
                                    if (list.get(i).getiD() == id) {
                                        list.get(i).setSelect(true);
                                        dataItemSelected.put(list.get(i).getiD(), list.get(i));
                                    }
                                }
                            }
                        }
                        setEnableButtonDone();
                    }
                    // A full page of 50 or more means more may exist. For example, 50 rows enable
                    // another request, while 37 rows stop paging.
                    canLoadMore = list.size() >= 50;
                    selectDataAdapter.notifyDataSetChanged();
                    bsvSearchCompany.setVisibility(commonCRMObjectList.size() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    isLoading = false;
                    if (!isLoadMore) {
                        commonCRMObjectList.clear();
                    }
                    canLoadMore = list.size() >= 50;
                    commonCRMObjectList.addAll(list);
                    selectDataAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty page leaves isLoading set, so scrolling never asks again. On a
                // non-search load it also switches search to local filtering, and a first page
                // shows the no-data view without a retry button.
                isLoading = true;
                if (!isSearch) {
                    isSearchOff = true;
                    if (!isLoadMore) {
                        lnErrorView.setVisibility(View.VISIBLE);
                        lnErrorView.setData(4, EModule.valueOf(paramSelectData.getmDataByModule()).getNameDisplayModule().toLowerCase());
                        lnErrorView.btnAgain.setVisibility(View.GONE);
                        lnErrorView.setMessage(getString(R.string.no_data, EModule.valueOf(paramSelectData.getmDataByModule()).getNameDisplayModule()));
                    }
                }
                canLoadMore = false;
            }
            // After a search with no results the error view is shown. After a plain load it is
            // shown only if nothing at all, not even related rows, is in the list.
            if (isSearch) {
                if (list.size() == 0) {
                    lnErrorView.setVisibility(View.VISIBLE);
                    lnErrorView.setData(3);
                }
            } else {
                if (commonCRMObjectList.size() == 0) {
                    lnErrorView.setVisibility(View.VISIBLE);
                    lnErrorView.setData(4, EModule.valueOf(paramSelectData.getmDataByModule()).getNameDisplayModule().toLowerCase());
                    lnErrorView.btnAgain.setVisibility(View.GONE);
                    lnErrorView.setMessage(getString(R.string.no_data, EModule.valueOf(paramSelectData.getmDataByModule()).getNameDisplayModule()));
                }
            }
            bsvSearchCompany.loadingSearch(false);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onClick(View view, int pos) {
        try {
            // The tapped row is always stored in the related presenter as the selected item. In
            // routing mode that is the row AddRoutingFragment is opened for on Done.
            MISACommon.disableView(view);

            ItemCommonObject itemCommonObject = selectDataAdapter.getList().get(pos);
            relatedPresenter.setItemSelected(itemCommonObject);

            // Routing allows one selection. Tapping the same row toggles it and its footer and
            // stops here. Tapping another row unselects the old one and empties the map before the
            // new row is handled.
            if (oldItemSelected != null && relatedPresenter.isRoutingModuleSelected()) {
                if (pos == oldPositionSelected) {
                    itemCommonObject.setSelect(!itemCommonObject.isSelect());

                    if (itemCommonObject.isSelect()) {
                        rlFooter.setVisibility(View.VISIBLE);
                    } else {
                        rlFooter.setVisibility(View.GONE);
                    }
                    selectDataAdapter.notifyItemChanged(pos);
                    return;
                } else {
                    oldItemSelected.setSelect(false);
                    dataItemSelected.clear();
                    selectDataAdapter.notifyItemChanged(oldPositionSelected);
                }
            }

            // Remembered for every module, but only the routing check above reads these values.
            oldItemSelected = itemCommonObject;
            oldPositionSelected = pos;

            switch (view.getId()) {
                // Minus button: one unit is taken off. At 0 or below the row is unselected and
                // leaves the map; otherwise the amount in usage units is recalculated and the row
                // is stored again.
                case R.id.btn_down:
                    ProductItem productItemDown = new Gson().fromJson(itemCommonObject.getDataObject(), ProductItem.class);
                    double amountDown = productItemDown.getAmount() - 1;
                    itemCommonObject.getDataObject().addProperty(EFieldName.Amount.name(), amountDown);
                    itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), amountDown);
                    if (amountDown <= 0) {
                        itemCommonObject.setSelect(false);
                        dataItemSelected.remove(itemCommonObject.getiD());
                    } else {
                        // Operator 2 divides by the ratio and any other operator multiplies. With
                        // amount 2 and ratio 4, operator 2 gives 0.5 and another operator gives 8.
                        // Without both values, UsageUnitAmount keeps the raw amount set above.
                        if (productItemDown.getRatio() != null && productItemDown.getOperatorID() != null) {
                            if (productItemDown.getOperatorID() == 2) {
                                itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                        amountDown / productItemDown.getRatio());
                            } else {
                                itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                        amountDown * productItemDown.getRatio());
                            }
                        }
                        itemCommonObject.getDataObject().addProperty("isAmountChange", true);
                        dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                    }
                    selectDataAdapter.notifyItemChanged(pos);
                    setEnableButtonDone();
                    break;
                // Plus button: an unselected row starts at amount 1; for products the ratio,
                // operator and description fields are also reset. An already selected row adds 1
                // to its current amount and recalculates its usage-unit amount.
                case R.id.btn_up:
                    if (!itemCommonObject.isSelect()) {
                        if (EModule.valueOf(paramSelectData.getmDataByModule()).name().equals(EModule.Product.name())) {
                            itemCommonObject.getDataObject().addProperty(EFieldName.Amount.name(), 1);
                            itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), 1);
                            itemCommonObject.getDataObject().addProperty(EFieldName.Ratio.name(), "1.0");
                            itemCommonObject.getDataObject().addProperty(EFieldName.OperatorID.name(), 1);
                            itemCommonObject.getDataObject().addProperty("PricePolicyChecked", false);
                            // The original Description is copied into DescriptionProduct before
                            // Description is overwritten below, so the product's own description
                            // is kept.
                            if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), EFieldName.Description.name())) {
                                itemCommonObject.getDataObject().addProperty(EFieldName.DescriptionProduct.name(), itemCommonObject.getDataObject().get(EFieldName.Description.name()).getAsString());
                            }
                            // A cached setting chooses the text shown as the line description: the
                            // sale description when it is on, the product name when it is off. A
                            // field that is missing leaves Description unchanged.
                            if (MISACache.getInstance().getBoolean("KEY_CACHE_Is_Show_Sale_Description")){
                                if(!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), EFieldName.SaleDescription.name())){
                                    itemCommonObject.getDataObject().addProperty(EFieldName.Description.name(), itemCommonObject.getDataObject().get(EFieldName.SaleDescription.name()).getAsString());
                                }
                            } else {
                                if(!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), EFieldName.ProductName.name())){
                                    itemCommonObject.getDataObject().addProperty(EFieldName.Description.name(), itemCommonObject.getDataObject().get(EFieldName.ProductName.name()).getAsString());
                                }
                            }
                        }
                        itemCommonObject.setSelect(true);
                    } else {
                        ProductItem productItemUp = new Gson().fromJson(itemCommonObject.getDataObject(), ProductItem.class);
                        Double amount = KidCal.add(productItemUp.getAmount(), 1.0).get();
                        itemCommonObject.getDataObject().addProperty(EFieldName.Amount.name(), amount);
                        if (productItemUp.getRatio() != null && productItemUp.getOperatorID() != null) {
                            if (productItemUp.getOperatorID() == 2) {
                                itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                        amount / productItemUp.getRatio());
                            } else {
                                itemCommonObject.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                        amount * productItemUp.getRatio());
                            }
                        }
                    }
                    // Fills a default stock when none is set. The lookup is asynchronous and
                    // changes this same row object later, so the map entry put next also sees the
                    // stock once it arrives.
                    setDataStockDefault(itemCommonObject);
                    itemCommonObject.getDataObject().addProperty("isAmountChange", true);
                    dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                    selectDataAdapter.notifyItemChanged(pos);
                    setEnableButtonDone();
                    break;

                // The edit button opens a detail screen for the product. Routing lists use
                // RoutingProductInfoFragment; other modules use ModuleInfoProductFragment, after
                // default prices and taxes have been filled in.
                case R.id.rlEditProduct:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    ProductItem productItem = new Gson().fromJson(itemCommonObject.getDataObject(), ProductItem.class);
                    if (productItem != null) {
                        productItem.setiD(itemCommonObject.getiD());
                        productItem.setFormLayoutID(itemCommonObject.getFormLayoutID());
                    }
  
                    // For routing, the product becomes a stock line with its code, name,
                    // whole-number amount and usage unit. The amount is cast to int, so 2.7 is
                    // passed as 2.
                    if (paramSelectData.getmTypeModule().equalsIgnoreCase(EModule.Routing.name())) {
                        // pass data from list product -> detail product
                        RoutingStockEntity routingStockEntity = new RoutingStockEntity();
                        routingStockEntity.setProductCode(productItem.getProductCode());
                        routingStockEntity.setProductID(productItem.getiD());
                        routingStockEntity.setProductIDText(productItem.getProductName());
                        routingStockEntity.setStockAmount((int) productItem.getAmount());
                        routingStockEntity.setUnitID(productItem.getUsageUnitID());
                        routingStockEntity.setUnitIDText(productItem.getUsageUnitIDText());
                        routingStockEntity.setMISAEntityState(Constant.MISASTATE_ADD);
                        // When the routing detail is done, the amount and unit are copied back
                        // into the row's JSON and the row redrawn. The row is not added to
                        // dataItemSelected here.
                        RoutingProductInfoFragment productInfoFragment = RoutingProductInfoFragment.newInstance(routingStockEntity, new RoutingProductInfoFragment.Listener() {
                            @Override
                            public void onDone(RoutingStockEntity stockEntity) {
                                // return data from detail product -> list product
                                productItem.setAmount(routingStockEntity.getStockAmount());
                                productItem.setUsageUnitID(routingStockEntity.getUnitID());
                                productItem.setUsageUnitIDText(routingStockEntity.getUnitIDText());
                                itemCommonObject.setDataObject(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(productItem), JsonObject.class));
                                selectDataAdapter.notifyItemChanged(pos);
                            }
                        });
                        fragmentNavigation.addFragment(productInfoFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
                    } else {
                        // Default prices are computed only when the product has no TaxPercentID
                        // yet. A product that already has one goes to the detail screen unchanged.
                        if (productItem.getTaxPercentID() == null) {
                            double priceBefore = productItem.getUnitPrice() * productItem.getAmount();
        
                            double tax = 0.0;
                            try {
                                List<TaxRateConfig> listRate = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                                if (!MISACommon.isNullOrEmpty(listRate)) {
                                    for (TaxRateConfig rate : listRate) {
                                        // The tax rate is found by comparing the product's TaxID,
                                        // read as an int with -1 as fallback, with each cached
                                        // rate enum. No match, an empty cache or any error leaves
                                        // the rate at 0.
                                        if (ContextCommon.parseInt(productItem.getTaxID(), -1) == rate.getTaxRateEnum()) {
                                            tax = rate.getTaxRateValue();
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                tax = 0.0;
                            }
                            // Unit price 100, amount 2 and a 10 percent rate give 200 before tax,
                            // 20 tax, and 220 as the total and discounted values.
                            double taxValue = priceBefore * tax / 100;
                            double priceAfter = priceBefore + taxValue;
                            productItem.setProductCode(productItem.getProductCode());
                            productItem.setProductDetailText(productItem.getProductName());
                            productItem.setmISAEntityState(Constant.MISASTATE_ADD);
                            productItem.setToCurrency(priceBefore);
                            productItem.setTax(taxValue);
                            productItem.setCurrencyAfterDiscount(priceAfter);
                            productItem.setPrice(productItem.getUnitPrice());
                            productItem.setPriceAfterDiscount(productItem.getPrice());
                            productItem.setTotal(priceAfter);
                            productItem.setToCurrencyAfterDiscount(priceAfter);
                            productItem.setProductId(productItem.getiD());
                            productItem.setChoose(true);
                            // The line number is a random value from 0 to 999.
                            productItem.setNo(new Random().nextInt(1000));
                            // A numeric PriceAfterTax is moved into PriceAfterTaxValue and the
                            // original field cleared. Any other type is left as it is.
                            if (productItem.getPriceAfterTax() instanceof Double) {
                                productItem.setPriceAfterTaxValue((Double) productItem.getPriceAfterTax());
                                productItem.setPriceAfterTax(null);
                            }
                            // Missing unit data falls back to the usage unit and its text.
                            if (productItem.getUnitID() == null) {
                                productItem.setUnitID(productItem.getUsageUnitID());
                                productItem.setUnitIDText(productItem.getUsageUnitIDText());
                            }
        
                            // This branch runs when the text check rejects TaxID and sets the
                            // "none" default. Otherwise TaxID is parsed as an int and matched
                            // against the cached rates, and the TaxID text becomes the tax percent
                            // text.
                            if (!StringUtils.checkNullOrEmptyString(productItem.getTaxID())) {
                                setTaxDefault(productItem);
                            } else {
                                List<TaxRateConfig> listRate = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                                if (!MISACommon.isNullOrEmpty(listRate)) {
                                    for (TaxRateConfig rate : listRate) {
                                        if (Integer.parseInt(productItem.getTaxID()) == rate.getTaxRateEnum()) {
                                            rate.getTaxRateValue();
                                            productItem.setTaxPercentID(rate.getTaxRateEnum());
                                            break;
                                        }
                                    }
                                }
                                productItem.setTaxPercentIDText(productItem.getTaxIDText());
                            }
                            if (productItem.getProductName() != null) {
                                productItem.setProductDetailText(productItem.getProductName());
                            }
                            // All dimension fields are reset to 1.0 for the new line.
                            productItem.setHeight(1.0);
                            productItem.setWidth(1.0);
                            productItem.setMass(1.0);
                            productItem.setRadius(1.0);
                            productItem.setLength(1.0);
                        }
        
                        // The detail screen gets the status and type module, the account debt
                        // JSON, the account ID, the parent column items, and whether a TaxID is
                        // already chosen.
                        ParamProductInOpp param = new ParamProductInOpp(status, paramSelectData.getmTypeModule());
                        param.setAccountDebtJson(paramSelectData.getAccountDebtJson());
                        ModuleInfoProductFragment productInfoFragment = ModuleInfoProductFragment.newInstance(null, columnDetailProduct, productItem, showProductStyle, param);
                        productInfoFragment.setAccountID(accountID);
                        productInfoFragment.setIdRecord(param.getIdRecord());
                        productInfoFragment.setListItemInParent(listItemInParent);
                        productInfoFragment.setChooseTax(!MISACommon.isNullOrEmpty(productItem.getTaxID()));
                        fragmentNavigation.addFragment(productInfoFragment, TypeAnimFragment.TYPE_1, ModuleInfoProductFragment.class.getSimpleName(), true);
                        // The edited product replaces the row's JSON and is stored in the map
                        // again. isAmountChange is set to false, unlike the plus and minus
                        // buttons, which set it to true.
                        productInfoFragment.setDoneEventInterface(productItem1 -> {
                            try {
                                itemCommonObject.setDataObject(new Gson().fromJson(MISACommon.convertObjectToJsonString(productItem1), JsonObject.class));
                                itemCommonObject.getDataObject().addProperty("isAmountChange", false);
                                dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                                selectDataAdapter.notifyItemChanged(pos);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        });
                    }
                    break;
                // Opens the stock bottom sheet for the row's ID, product name and, when present,
                // AsyncID. ID and ProductName are read without null checks. The amounts the sheet
                // returns are stored in the row, which is added to the selection.
                case R.id.tvProductInStock:
                    ProductSearchEntity productSearchEntity = new ProductSearchEntity();
                    productSearchEntity.setID(itemCommonObject.getDataObject().get(EFieldName.ID.name()).getAsInt());
                    productSearchEntity.setProductName(itemCommonObject.getDataObject().get(EFieldName.ProductName.name()).getAsString());
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(),"AsyncID"))
                        productSearchEntity.setProductAsyncId(itemCommonObject.getDataObject().get("AsyncID").getAsString());
                    DetailProductInStockBottomSheet sheet = DetailProductInStockBottomSheet.newInstance(productSearchEntity, itemCommonObject.getDataObject());
                    sheet.setmListener((isContinueScan, availableAmount, stockAmount) -> {
                        itemCommonObject.getDataObject().addProperty("availableAmount", availableAmount);
                        itemCommonObject.getDataObject().addProperty("stockAmount", stockAmount);
                        dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                        selectDataAdapter.notifyItemChanged(pos);
                    });
                    sheet.show(getActivity().getSupportFragmentManager(), sheet.getTag());
                    break;
                case R.id.lnItemRoot:
                case R.id.ln_item:
                    // Outside a multi-select search a row tap is a single pick: it is sent to
                    // callBackItemInterface, when one is set, and the screen is popped.
                    if (paramSelectData.getmTypeControl() != TypeControl.Searchs) {
                        if (callBackItemInterface != null) {
                            callBackItemInterface.setCompany(itemCommonObject, paramSelectData.getmDataByModule(), paramSelectData.getmTypeModule());
                        }
                        fragmentNavigation.popFragment();
                        break;
                    }
                    ItemCommonObject itemCommonObjectLongClick = selectDataAdapter.getList().get(pos);
                    // Tapping a selected product outside a related tab adds 1 to its amount when
                    // the amount is positive. A related tab, or an amount of 0 or less, unselects
                    // it. A selected row of any other module is simply unselected.
                    if (itemCommonObjectLongClick.isSelect()) {
                        if (EModule.valueOf(paramSelectData.getmDataByModule()).name().equals(EModule.Product.name())) {
                            if (paramSelectData.issIsTabRelate()) {
                                itemCommonObjectLongClick.setSelect(false);
                                dataItemSelected.remove(itemCommonObjectLongClick.getiD());
                            } else if (StringUtils.getDoubleValue(itemCommonObjectLongClick.getDataObject(), EFieldName.Amount.name()) <= 0) {
                                itemCommonObjectLongClick.setSelect(false);
                                dataItemSelected.remove(itemCommonObjectLongClick.getiD());
                            } else {
                                // For example, amount 3 becomes 4. With ratio 2 and operator 2 the
                                // usage-unit amount is then 2; with another operator it is 8.
                                Double quantity = StringUtils.getDoubleValue(itemCommonObjectLongClick.getDataObject(), EFieldName.Amount.name()) + 1;
                                itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Amount.name(), quantity);
                                ProductItem productModuleItem = new Gson().fromJson(itemCommonObjectLongClick.getDataObject(), ProductItem.class);
                                if (productModuleItem.getRatio() != null && productModuleItem.getOperatorID() != null) {
                                    if (productModuleItem.getOperatorID() == 2) {
                                        itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                                                                                quantity / productModuleItem.getRatio());
                                    } else {
                                        itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(),
                                                                                                quantity * productModuleItem.getRatio());
                                    }
                                }
                                itemCommonObjectLongClick.getDataObject().addProperty("isAmountChange", true);
                                dataItemSelected.put(itemCommonObjectLongClick.getiD(), itemCommonObjectLongClick);
                            }
                        } else {
                            itemCommonObjectLongClick.setSelect(false);
                            dataItemSelected.remove(itemCommonObjectLongClick.getiD());
                        }
                    } else {
                        // An unselected row is selected. Products first get amount 1, ratio 1.0,
                        // operator 1 and the same description handling as the plus button, and
                        // every module gets the default stock step.
                        if (EModule.valueOf(paramSelectData.getmDataByModule()).name().equals(EModule.Product.name())) {
                            itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Amount.name(), 1);
                            itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), 1);
                            itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Ratio.name(), "1.0");
                            itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.OperatorID.name(), 1);
                            itemCommonObjectLongClick.getDataObject().addProperty("PricePolicyChecked", false);
                            if (!MISACommon.isNullKeyJson(itemCommonObjectLongClick.getDataObject(), EFieldName.Description.name())) {
                                itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.DescriptionProduct.name(), itemCommonObjectLongClick.getDataObject().get(EFieldName.Description.name()).getAsString());
                            }
                            if (MISACache.getInstance().getBoolean("KEY_CACHE_Is_Show_Sale_Description")){
                                if(!MISACommon.isNullKeyJson(itemCommonObjectLongClick.getDataObject(), EFieldName.SaleDescription.name())){
                                    itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Description.name(), itemCommonObjectLongClick.getDataObject().get(EFieldName.SaleDescription.name()).getAsString());
                                }
                            } else {
                                if(!MISACommon.isNullKeyJson(itemCommonObjectLongClick.getDataObject(), EFieldName.ProductName.name())){
                                    itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Description.name(), itemCommonObjectLongClick.getDataObject().get(EFieldName.ProductName.name()).getAsString());
                                }
                            }
                        }
                        setDataStockDefault(itemCommonObjectLongClick);
                        itemCommonObjectLongClick.setSelect(true);
                        dataItemSelected.put(itemCommonObjectLongClick.getiD(), itemCommonObjectLongClick);
                    }
                    selectDataAdapter.notifyItemChanged(pos);
                    setEnableButtonDone();
                    break;
                default:
                    break;
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set giá trị thuế mặc định
     */
    private void setTaxDefault(ProductItem productItem) {
        try {
            // The picklist comes from the form layout cached for the type module, not the list
            // module. Without that layout nothing is changed.
            FormLayoutObject formLayoutObject = EModule.valueOf(paramSelectData.getmTypeModule()).getFormLayoutCache();
            if (formLayoutObject != null) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                HashMap<String, List<PickListItem>> pickListItemHashMap = new Gson().fromJson(formLayoutObject.getData().getPickListProduct().toString(), type);
                if (pickListItemHashMap.containsKey(EFieldName.TaxID.name())) {
                    List<PickListItem> pickListItems = pickListItemHashMap.get(EFieldName.TaxID.name());
                    // The "none" entry is inserted at index 0 and then used as the product's tax,
                    // so this default always chooses no tax.
                    pickListItems.add(0, new PickListItem(0, getString(R.string.none)));
                    productItem.setTaxPercentID(pickListItems.get(0).getValue());
                    productItem.setTaxPercentIDText(pickListItems.get(0).getText());
                    pickListItems.addAll(pickListItemHashMap.get(EFieldName.TaxID.name()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // On any error the product also gets tax 0 with the "none" text.
            productItem.setTaxPercentID(0);
            productItem.setTaxPercentIDText(getString(R.string.none));
        }
    }

    /**
     * Runs only when StockID is missing and DefaultStockID is present. The stored stock list is
     * read off the main thread and filtered by that ID. Only when such a stock exists are StockID
     * and, if missing, StockIDText copied from the default fields.
     */
    private void setDataStockDefault(ItemCommonObject item) {
        try {
            if (MISACommon.isNullKeyJson(item.getDataObject(), EFieldName.StockID.name()) && !MISACommon.isNullKeyJson(item.getDataObject(), EFieldName.DefaultStockID.name())) {
                // Both subscriptions are added to mCompositeDisposable, and the results are
                // handled on the main thread, where the row JSON is changed.
                mCompositeDisposable.add(RealmController.getListStock().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(stocks -> {
                    mCompositeDisposable.add(Observable.fromIterable(stocks).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(stock -> stock.getID() == item.getDataObject().get(EFieldName.DefaultStockID.name()).getAsInt()).toList().subscribe(stocks1 -> {
                        if (!MISACommon.isNullOrEmpty(stocks1)) {
                            try {
                                item.getDataObject().addProperty(EFieldName.StockID.name(), ContextCommon.getIntValueFromJsonObject(EFieldName.DefaultStockID.name(), item.getDataObject(), -1));
                            } catch (Exception err) {
                                MISACommon.handleException(err);
                            }
                            if (MISACommon.isNullKeyJson(item.getDataObject(), EFieldName.StockIDText.name()) && !MISACommon.isNullKeyJson(item.getDataObject(), EFieldName.DefaultStockIDText.name())) {
                                try {
                                    item.getDataObject().addProperty(EFieldName.StockIDText.name(), ContextCommon.getStringValueFromJsonObject(EFieldName.DefaultStockIDText.name(), item.getDataObject(), ""));
                                } catch (Exception err) {
                                    MISACommon.handleException(err);
                                }
                            }
                        }
                    }));
                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A long press on a selected product row fully removes it: it is unselected, the amounts are
     * set to 0, the ratio is reset, and it leaves the map. Other modules ignore long presses.
     */
    @Override
    public void onLongClick(View view, int pos) {
        try {
            ItemCommonObject itemCommonObjectLongClick = selectDataAdapter.getList().get(pos);
            if (view.getId() == R.id.ln_item)
                if (itemCommonObjectLongClick.isSelect())
                    if (EModule.valueOf(paramSelectData.getmDataByModule()).name().equals(EModule.Product.name())) {
                        itemCommonObjectLongClick.setSelect(false);
                        itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Amount.name(), 0);
                        itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), 0);
                        itemCommonObjectLongClick.getDataObject().addProperty(EFieldName.Ratio.name(), "1.0");
                        dataItemSelected.remove(itemCommonObjectLongClick.getiD());
                        selectDataAdapter.notifyItemChanged(pos);
                        setEnableButtonDone();
                    }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Each related item that passes the type-control check and belongs to Contact triggers a load.
     * With a related module ID the related contacts are fetched; otherwise the plain list. If no
     * item qualifies, the plain server list is loaded once.
     */
    @Override
    public void onSuccessLoadDataRecycleView(List<RelatedListItem> listData) {
        try {
            boolean isAccount = false;
            for (RelatedListItem item : listData) {
                if (item.isTypeControl20vs21() && item.isModule(EModule.Contact.name())) {
                    if (paramSelectData.getIdModuleRelate() != null) {
                        relatedPresenter.onGetAllTypeControl20And21(RelatedFragment.requestParamsGetCommon(paramSelectData.getmIdSelected(), paramSelectData.getIdModuleRelate(), item.getiD(), item.getFieldName(), paramSelectData.getmDataByModule(), EModule.Account.name(), item.getTypeControl(), 0, false), item.getModule(), false, true);
                    } else {
                        relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, null), false, false, null);
                    }
                    isAccount = true;
                }
            }
            if (!isAccount)
                relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, null), false, false, null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces the shown rows with the results, marks preselected IDs and passes the module name
     * to the adapter's text filter. isLoading stays set, so scrolling does not page these results.
     */
    @Override
    public void onSuccessSearchList(String moduleName, List<ItemCommonObject> itemCommonObjectList, boolean isLoadMore) {
        try {
            commonCRMObjectList.clear();
            commonCRMObjectList.addAll(itemCommonObjectList);
            for (ItemCommonObject itemCommonObject : commonCRMObjectList) {
                for (Integer id : paramSelectData.getmIdSelected()) {
                    if (itemCommonObject.getiD() == id) {
                        itemCommonObject.setSelect(true);
                    }
                }
            }
            selectDataAdapter.filterOnText(moduleName);
            isLoading = true;
            selectDataAdapter.notifyDataSetChanged();
            bsvSearchCompany.loadingSearch(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBeginCallService() {
        try {
            showLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCallServiceDone() {
        try {
            hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Every error hides the progress, the loading frame and the search spinner. A service name
     * that is not an EKeyAPI constant throws in valueOf and ends in the catch.
     */
    @Override
    public void onErrorCallApi(String service, Throwable e) {
        try {
            if (progress != null)
                progress.dismiss();
            frameLoading.setVisibility(View.GONE);
            bsvSearchCompany.loadingSearch(false);
            switch (EKeyAPI.valueOf(service)) {
                case DATA_TYPE_CONTROL_2021:
                    // The related-contacts error is shown only when no other load is running.
                    // Contact lists then fall back to the plain server list.
                    if (!isLoading) {
                        lnErrorView.setVisibility(View.VISIBLE);
                        lnErrorView.setData(2);
                        if (paramSelectData.getmDataByModule() != null && paramSelectData.getmDataByModule().equalsIgnoreCase(EModule.Contact.name())) {
                            relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, null), false, false, null);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reached when the stock check lets saving go ahead. With account debt data a debt-limit check
     * follows; otherwise the selection is delivered at once.
     */
    @Override
    public void onAlwaysAllowSaveAction() {
        try {
            if (!MISACommon.isNullOrEmpty(paramSelectData.getAccountDebtJson())) {
                commonPresenter.checkDebtLimitWhenCreateOrder(dataItemSelected, GsonHelper.getInstance().fromJson(paramSelectData.getAccountDebtJson(), AccountDebt.class));
            } else {
                callBackListItemInterface.setCompany(dataItemSelected, paramSelectData.getmDataByModule());
                fragmentNavigation.popFragment();
                dataItemSelected.clear();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * msg supplies two values for the message, so it needs at least two entries. An error shows a
     * single button; a warning offers to continue.
     */
    @Override
    public void onProductQuantityInStock(String[] msg, boolean isError) {
        try {
            String textRight = isError ? getString(R.string.accept) : getString(R.string.continued);
            String messsage = isError ? String.format(getString(R.string.title_denied_check_quantity_stock), msg[0], msg[1]) : String.format(getString(R.string.title_warning_check_quantity_stock), msg[0], msg[1]);
            BaseDialogView dialogSave = new BaseDialogView(requireContext(), messsage, getString(R.string.app_name), textRight, getString(R.string.check_license_close));
            dialogSave.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogSave.setCancelable(false);
            dialogSave.setOneButtonControl(isError);
            dialogSave.show();
            dialogSave.setiClickAskRemoveCommon(isApplyAction -> {
                // Only the answer with isApplyAction false continues to the debt-limit check or
                // delivery. The other answer just closes the dialog and keeps the screen open.
                if (!isApplyAction) {
                    if (!MISACommon.isNullOrEmpty(paramSelectData.getAccountDebtJson())) {
                        commonPresenter.checkDebtLimitWhenCreateOrder(dataItemSelected, GsonHelper.getInstance().fromJson(paramSelectData.getAccountDebtJson(), AccountDebt.class));
                    } else {
                        callBackListItemInterface.setCompany(dataItemSelected, paramSelectData.getmDataByModule());
                        fragmentNavigation.popFragment();
                        dataItemSelected.clear();
                    }
                }
                dialogSave.dismiss();
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity organizationEntity) {
        // Like the other one-line overrides below, this forwards the callback to a shared default
        // handler, passing this fragment, and adds nothing of its own.
        CommonViewCallbacks.onSuccessGetOrganizationUnit(this, organizationEntity);
    }

    @Override
    public void onSuccessGetOrganizationChildren(String s) {
        CommonViewCallbacks.onSuccessGetOrganizationChildren(this, s);
    }

    @Override
    public void onSuccessSearchProductStock(String s, List<ProductSearchEntity> list, boolean b) {
        CommonViewCallbacks.onSuccessSearchProductStock(this, s, list, b);
    }

    @Override
    public void onSuccessGetStock(ArrayList arrayList) {
        CommonViewCallbacks.onSuccessGetStock(this, arrayList);
    }

    /**
     * AutoSave delivers the selection without asking. Denied shows a single-button dialog; other
     * types ask first, and the answer with isApplyAction false delivers.
     */
    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit type, String msg) {
        try {
            if (type == EDebtLimit.AutoSave) {
                callBackListItemInterface.setCompany(dataItemSelected, paramSelectData.getmDataByModule());
                fragmentNavigation.popFragment();
                dataItemSelected.clear();
            } else {
                String label2 = type == EDebtLimit.Denied ? getString(R.string.accept) : getString(R.string.continued);
                BaseDialogView dialogSave = new BaseDialogView(requireContext(), msg, getString(R.string.app_name), label2, getString(R.string.check_license_close));
                dialogSave.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSave.setCancelable(false);
                dialogSave.setOneButtonControl(type == EDebtLimit.Denied);
                dialogSave.show();
                dialogSave.setiClickAskRemoveCommon(isApplyAction -> {
                    if (!isApplyAction) {
                        callBackListItemInterface.setCompany(dataItemSelected, paramSelectData.getmDataByModule());
                        fragmentNavigation.popFragment();
                        dataItemSelected.clear();
                    }
                    dialogSave.dismiss();
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds the stock-check request from each selected row: the product ID from the map key, plus
     * ProductCode and Amount, read without null checks, and unit, ratio and stock only when
     * present. checkBy is passed through to the request and the answer.
     */
    @Override
    public void onShowWarningSaveAction(boolean isError, int checkBy) {
        try {
            JsonObject jsonObject = new JsonObject();
            List<ProductQuantityInStock> dataProducts = new ArrayList<>();
            for (Map.Entry<Integer, ItemCommonObject> map : dataItemSelected.entrySet()) {
                ProductQuantityInStock productQuantityInStock = new ProductQuantityInStock();
                productQuantityInStock.setProductId(map.getKey());
                productQuantityInStock.setProductCode(map.getValue().getDataObject().get(EFieldName.ProductCode.name()).getAsString());
                productQuantityInStock.setQuantityOrder(map.getValue().getDataObject().get(EFieldName.Amount.name()).getAsDouble());
                if (!MISACommon.isNullKeyJson(map.getValue().getDataObject(), EFieldName.UsageUnitIDText.name()))
                    productQuantityInStock.setUnitID(map.getValue().getDataObject().get(EFieldName.UsageUnitIDText.name()).getAsString());
                if (!MISACommon.isNullKeyJson(map.getValue().getDataObject(), EFieldName.OperatorID.name()))
                    productQuantityInStock.setOperatorID(map.getValue().getDataObject().get(EFieldName.OperatorID.name()).getAsInt());
                if (!MISACommon.isNullKeyJson(map.getValue().getDataObject(), EFieldName.Ratio.name()))
                    productQuantityInStock.setRatio(map.getValue().getDataObject().get(EFieldName.Ratio.name()).getAsDouble());
                if (!MISACommon.isNullKeyJson(map.getValue().getDataObject(), EFieldName.StockIDText.name())) {
                    productQuantityInStock.setStockCode(map.getValue().getDataObject().get(EFieldName.StockIDText.name()).getAsString());
                }
                if (!MISACommon.isNullKeyJson(map.getValue().getDataObject(), EFieldName.StockID.name())) {
                    productQuantityInStock.setStockId(map.getValue().getDataObject().get(EFieldName.StockID.name()).getAsLong());
                }
                dataProducts.add(productQuantityInStock);
            }
            jsonObject.add("DataProducts", GsonHelper.getInstance().toJsonTree(dataProducts));
            jsonObject.addProperty("CheckBy", checkBy);
            // A new order has no ID, so MasterID is sent as 0.
            if (mOrderDetail == null || MISACommon.isNullKeyJson(mOrderDetail, "ID")) {
                jsonObject.addProperty("MasterID", 0);
            } else
                jsonObject.addProperty("MasterID", mOrderDetail.get("ID").getAsInt());
            commonPresenter.getProductQuantityInStock(jsonObject, isError, checkBy);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Called on the posting thread. The new record replaces the whole selection and goes to
     * callBackData together with the column item. Nothing happens when callBackData is unset.
     */
    @Subscribe
    public void onEvent(IsAddFromListEvent isAddFromListEvent) {
        try {
            ItemCommonObject itemCommonObject = MISACommon.convertJsonToObject(isAddFromListEvent.getHashMap().toString(), ItemCommonObject.class);
            itemCommonObject.setDataObject(new Gson().fromJson(isAddFromListEvent.getHashMap().toString(), JsonObject.class));
            if (callBackData != null) {
                dataItemSelected.clear();
                dataItemSelected.put(itemCommonObject.getiD(), itemCommonObject);
                callBackData.callBackData(dataItemSelected, paramSelectData.getColumnItem());
                // The pop is delayed by 100 ms. In the add-online-customer flow the record is then
                // also sent as a single pick, and a second pop after another 100 ms closes one
                // more screen.
                new Handler().postDelayed(() -> {
                    fragmentNavigation.popFragment();
                    if (isAddOnlineCustomer) {
                        if (callBackItemInterface != null) {
                            callBackItemInterface.setCompany(itemCommonObject, paramSelectData.getmDataByModule(), paramSelectData.getmTypeModule());
                            new Handler().postDelayed(() -> fragmentNavigation.popFragment(), 100);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra hiển thị commodity name
     */
    private void checkDisplayProductCategory() {
        // A category with ID 0 counts as none, so the label is hidden for it just as for null.
        try {
            if (productCategory == null || productCategory.getID() == 0) {
                tvProductCategory.setVisibility(View.GONE);
            } else {
                // The category name is put into a formatted resource string, so the label can show
                // HTML styling from that string.
                tvProductCategory.setText(
                        Html.fromHtml(String.format(getString(R.string.product_category_value), productCategory.getProductCategoryName()))
                );
                tvProductCategory.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chọn nhóm sản phẩm
     */
    private void selectProductCategoryFragment() {
        // The category screen is opened with the Opportunity module, plus the current category ID
        // when one is set, so that it can mark the current choice.
        try {
            if (productCategory != null) {
                CommodityActivity.newInstance(getActivity(), EModule.Opportunity.name(), productCategory.getID());
            } else {
                CommodityActivity.newInstance(getActivity(), EModule.Opportunity.name());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs on the main thread. The product list is reloaded from the start with the current search
     * text, filtered by the chosen category and all of its descendants. ID 0 clears the filter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommodityEvent(CommoditySelectEvent event) {
        try {
            productCategory = event.getCommodity();
            checkDisplayProductCategory();
            if (productCategory.getID() == 0) {
                relatedPresenter.setProductCategoryID("");
            } else {
                // getListID starts with a comma, so the first character is removed before the IDs
                // are passed on.
                relatedPresenter.setProductCategoryID(getListID(event.getCommodity()).substring(1));
            }
            relatedPresenter.getListProduct(bsvSearchCompany.getText(), 0, false, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Collects the IDs depth-first, each with a leading comma. A category 5 with children 7 and 9,
     * where 9 has child 11, gives ",5,7,9,11".
     */
    private String getListID(Commodity commodity) {
        StringBuilder commodityID = new StringBuilder();
        try {
            commodityID.append(",").append(commodity.getID());
            if (commodity.getChildren() != null && !commodity.getChildren().isEmpty()) {
                for (Commodity com : commodity.getChildren()) {
                    commodityID.append(getListID(com));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return commodityID.toString();
    }

    /**
     * Runs on the posting thread. It drops the product with that ID from the selection and
     * refreshes the footer; the row's own selected flag is not changed here.
     */
    @Subscribe
    public void onProductSelected(ProductSelectEvent data) {
        dataItemSelected.remove(data.getId());
        setEnableButtonDone();
    }

    /**
     * A tap on the overlay closes the popup and hides the overlay. The switcher opens the popup when the overlay
     * is hidden and closes it otherwise, because the popup's dismiss listener hides the overlay.
     */
    @OnClick({R.id.rl_module_select, R.id.rl_overLay_formlayout})
    public void onClickLayout(View v) {
        try {
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.rl_overLay_formlayout:
                    if (mFormLayoutPopup != null) {
                        mFormLayoutPopup.dismiss();
                    }
                    rlOverLayFormLayout.setVisibility(View.GONE);
                    break;
                case R.id.rl_module_select:
                    if (rlOverLayFormLayout.getVisibility() == View.GONE) {
                        showPopupFormLayout();
                    } else
                        mFormLayoutPopup.dismiss();
                    break;
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    private void showPopupFormLayout() {
        try {
            // The popup opens only when there is more than one module to choose from. With exactly
            // one, only its name is set in the label, and with none nothing happens.
            if (contactInEventList.size() > 1) {
                setItemSelectedInContactID(paramSelectData.getmDataByModule());
                rlOverLayFormLayout.setVisibility(View.VISIBLE);
                View view = getLayoutInflater().inflate(R.layout.popup_formlayout, null);
                // A new popup is built on each opening. It reuses the same switcher adapter, is
                // not focusable and does not close on outside touches; taps on the overlay close
                // it instead.
                mFormLayoutPopup = new RelativePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mFormLayoutPopup.setAnimationStyle(R.style.pop_up_window_animation);
                mFormLayoutPopup.setOutsideTouchable(false);
                mFormLayoutPopup.setFocusable(false);
                mFormLayoutPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RecyclerView recyclerView = view.findViewById(R.id.rv_formlayout);
                recyclerView.setLayoutManager(new CenterLinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(contactInEventAdapter);
                // below the anchor, horizontal position 0
                mFormLayoutPopup.showOnAnchor(rlModuleSelect, 2, 0);
                // Every way the popup closes hides the overlay. onClickLayout relies on that to
                // tell whether the popup is open.
                mFormLayoutPopup.setOnDismissListener(() -> rlOverLayFormLayout.setVisibility(View.GONE));
            } else if (contactInEventList.size() == 1) {
                bctmoduleSelect.setText(contactInEventList.get(0).getModuleText());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is closed together with the view, so it does not stay on screen after the
        // fragment's views are gone.
        super.onDestroyView();
        if (mFormLayoutPopup != null) {
            mFormLayoutPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView, so the fragment stops receiving
        // selection, category and added-record events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }

    /**
     * Only taps on a section header are handled here, and they collapse or expand that header's
     * rows.
     */
    @Override
    public void onClickItemRecord(View view, int position, ItemCommonObject item, String rightCode) {
        try {
            MISACommon.disableView(view);
            if (view.getId() == R.id.rl_item_header) {
                processHideOrShowChild(item, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckSwitch(View view, boolean isCheck, int position) {
        ItemClickDefaults.onCheckSwitch(this, view, isCheck, position);
    }

    @Override
    public void onCheckBox(boolean isCheck, String nameFieldSender, String mValueSender) {
        ItemClickDefaults.onCheckBox(this, isCheck, nameFieldSender, mValueSender);
    }

    @Override
    public void changeText(String value) {
        ItemClickDefaults.changeText(this, value);
    }

    /**
     * A header that is shown open has its children removed from the shown list from its first
     * child position. A collapsed header gets them inserted right after itself. For example, a
     * header at position 0 with three children removes or inserts positions 1 to 3.
     */
    private void processHideOrShowChild(ItemCommonObject item, int pos) {
        try {
            ArrayList<ItemCommonObject> listChild = getListItemChild(item);
            if (!item.isHideChild()) {
                Integer firstPositionChild = firstChildPosition(item, selectDataAdapter.getList());
                // If none of the children are currently shown, nothing is removed and the header
                // stays open.
                if (firstPositionChild != null) {
                    commonCRMObjectList.removeAll(listChild);
                    item.setHideChild(true);
                    selectDataAdapter.notifyItemChanged(pos);
                    selectDataAdapter.notifyItemRangeRemoved(firstPositionChild, listChild.size());
                }
            } else {
                // Both branches put the children right after the header; appending at the end is
                // the same position when the header is the last row.
                if (pos == commonCRMObjectList.size() - 1) {
                    commonCRMObjectList.addAll(listChild);
                } else
                    commonCRMObjectList.addAll(pos + 1, listChild);
                item.setHideChild(false);
                selectDataAdapter.notifyItemChanged(pos);
                selectDataAdapter.notifyItemRangeInserted(pos + 1, listChild.size());
            }

            // getListItemChild blocked paging. It is allowed again 250 ms later, after the list
            // change has been applied.
            new Handler().postDelayed(() -> {
                try {
                    isLoading = false;
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 250);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Children are taken from the root list and the related contacts by matching header ID, ignoring case. As a side
     * effect, paging is blocked.
     */
    private ArrayList<ItemCommonObject> getListItemChild(ItemCommonObject parent) {
        ArrayList<ItemCommonObject> children = new ArrayList<>();
        isLoading = true;

        try {
            // The search runs on a copy, so adding the related contacts does not change the root
            // list.
            List<ItemCommonObject> source = new ArrayList<>(commonCRMObjectListRoot);
            if (contactRelate != null) {
                source.addAll(contactRelate);
            }
            for (ItemCommonObject item : source) {
                if (item.isTypeItem(1) && parent.getHeaderID().equalsIgnoreCase(item.getHeaderID())) {
                    children.add(item);
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        return children;
    }

    /**
     * Returns the index of the first child row of the header in the given list, or null when no
     * child is shown or an error occurs.
     */
    private Integer firstChildPosition(ItemCommonObject parent, List<ItemCommonObject> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTypeItem(1) && parent.getHeaderID().equalsIgnoreCase(list.get(i).getHeaderID())) {
                    return i;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public void onClickHeader(int position, ItemCommonObject item) {
        ClickCallbackDefaults.onClickHeader(this, position, item);
    }

    @Override
    public void onClickMenuSwipe(SwipeLayout swipeLayout, View view, int position, ItemCommonObject item) {
        ClickCallbackDefaults.onClickMenuSwipe(this, swipeLayout, view, position, item);
    }

    @Override
    public void onClickCheckBox(View lnCheckBox, boolean isCheck, int position, SpinKitView pbLoading, CheckBox checkBox) {
        ClickCallbackDefaults.onClickCheckBox(this, lnCheckBox, isCheck, position, pbLoading, checkBox);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onSuccesDeleteExecuteMappingDetail(String layoutCode) {
        RelatedSuccessCallbacks.onSuccesDeleteExecuteMappingDetail(this, layoutCode);
    }

    @Override
    public void onSuccessGetAllRoutingHistory(List routingHistoryEntities) {
        RelatedSuccessCallbacks.onSuccessGetAllRoutingHistory(this, routingHistoryEntities);
    }

    @Override
    public void onSuccessUpdateContactType() {
        RelatedSuccessCallbacks.onSuccessUpdateContactType(this);
    }

    @Override
    public void onSuccessSummaryOfAccount(JsonObject data) {
        RelatedSuccessCallbacks.onSuccessSummaryOfAccount(this, data);
    }

    @Override
    public void onSuccessAccountInCampaign(List relatedListItemList) {
        RelatedSuccessCallbacks.onSuccessAccountInCampaign(this, relatedListItemList);
    }

    @Override
    public void onSuccessCustomerInCampaign(List relatedListItemList, String firstID, String secondID, boolean nextIndexColumn, int typeControl) {
        RelatedSuccessCallbacks.onSuccessCustomerInCampaign(this, relatedListItemList, firstID, secondID, nextIndexColumn, typeControl);
    }

    @Override
    public void onSuccessChildrenCampaignInCampaign(List relatedListItemList) {
        RelatedSuccessCallbacks.onSuccessChildrenCampaignInCampaign(this, relatedListItemList);
    }

    @Override
    public void onSuccessLoadDataFilter(List<ItemFilterCRMObject> list) {
        CommonViewCallbacks.onSuccessLoadDataFilter(this, list);
    }

    @Override
    public void onLoadDataRecyclerView(List list) {
        RelatedSuccessCallbacks.onLoadDataRecyclerView(this, list);
    }

    @Override
    public void onBeginCallApi(String service) {

    }

    @Override
    public void onLoadListRevenueRecognition(List list) {
        RelatedSuccessCallbacks.onLoadListRevenueRecognition(this, list);
    }

    @Override
    public void onSuccessGetProductPurchased(List list, int totalRecord, String currencyUnitName) {
        RelatedSuccessCallbacks.onSuccessGetProductPurchased(this, list, totalRecord, currencyUnitName);
    }

    @Override
    public void onSuccessExecuteMappingDetail() {
        RelatedSuccessCallbacks.onSuccessExecuteMappingDetail(this);
    }

    @Override
    public void onSuccessGetListBoughtProduct(ArrayList list, int typeControl) {
        RelatedSuccessCallbacks.onSuccessGetListBoughtProduct(this, list, typeControl);
    }

    @Override
    public void onSuccessGetAllAttachment(List list) {
        RelatedSuccessCallbacks.onSuccessGetAllAttachment(this, list);
    }

    @Override
    public void onSuccessGetAllNote(List listData) {
        RelatedSuccessCallbacks.onSuccessGetAllNote(this, listData);
    }

    @Override
    public void onSuccessActive(List listActives, String tabCode, int listActiveDateCurrent) {
        RelatedSuccessCallbacks.onSuccessActive(this, listActives, tabCode, listActiveDateCurrent);

    }

    @Override
    public void onSuccessRemoveAttachment(int attachmentID, int positionDel) {
        RelatedSuccessCallbacks.onSuccessRemoveAttachment(this, attachmentID, positionDel);
    }

    @Override
    public void onSuccessRemoveNote(int idRemoveNote, int positionDel) {
        RelatedSuccessCallbacks.onSuccessRemoveNote(this, idRemoveNote, positionDel);
    }

    @Override
    public void onSuccessRemoveNoteAttachment(int attachmentID, int positionDel) {
        RelatedSuccessCallbacks.onSuccessRemoveNoteAttachment(this, attachmentID, positionDel);
    }

    @Override
    public void onRemoveRoutingSuccess() {
        RelatedSuccessCallbacks.onRemoveRoutingSuccess(this);
    }

    @Override
    public void onAddStringeeCallingRecordSuccess() {
        CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
    }

    @Override
    public void onSuccessGetUserList(List users, String tabFilter) {
        CommonViewCallbacks.onSuccessGetUserList(this, users, tabFilter);
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
    }

    @Override
    public void onSuccessInsertFeedBack() {
        CommonViewCallbacks.onSuccessInsertFeedBack(this);
    }


    /**
     * Must be set before Done is used in a related tab, before routing or when a record may be
     * added from the list, because those paths only call it when it is present.
     */
    public void setCallBackData(CallBackData callBackData) {
        this.callBackData = callBackData;
    }

    public void setCallBackItemInterface(CallBackItemInterface callBackItemInterface) {
        this.callBackItemInterface = callBackItemInterface;
    }

    /**
     * These rows are handed to ModuleInfoProductFragment when a product is edited.
     */
    public void setColumnDetailProduct(List<ColumnItem> data) {
        this.columnDetailProduct = data;
    }

    public void setShowProductStyle(boolean showProductStyle) {
        this.showProductStyle = showProductStyle;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public boolean isAddOnlineCustomer() {
        return isAddOnlineCustomer;
    }

    public void setAddOnlineCustomer(boolean addOnlineCustomer) {
        isAddOnlineCustomer = addOnlineCustomer;
    }

    @Override
    public void onSuccessConvertInfo(String layoutCode, List dataItemList, ItemCommonObject data, int configValueConvertInfo, String moduleContactInfo) {
        CommonViewCallbacks.onSuccessConvertInfo(this, layoutCode, dataItemList, data, configValueConvertInfo, moduleContactInfo);
    }

    /**
     * For Contact lists the plain server list is requested and, when related contacts came back,
     * they are kept in contactRelate. They get a new header whose random ID is given to each
     * related row, so getListItemChild can find them under that header.
     */
    @Override
    public void onSuccessDataCommonInRelate(String layoutCode, List<ItemCommonObject> list, boolean isLoadMore, boolean isAppending, int typeControl) {
        try {
            if (paramSelectData.getmDataByModule().equals(EModule.Contact.name())) {
                relatedPresenter.getListByModuleServer(paramSelectData.getmDataByModule(), paramGetDataByModule(0, null), false, false, null);
                if (list.size() > 0) {
                    contactRelate = list;
                    ItemCommonObject itemCommonObjectRelate = new ItemCommonObject();
                    itemCommonObjectRelate.setTypeItem(0);
                    itemCommonObjectRelate.setHeader(getString(R.string.tv_contact_relate));
                    String headerID = UUID.randomUUID().toString();
                    itemCommonObjectRelate.setHeaderID(headerID);
                    itemCommonObjectRelate.setCountRecord(0);
                    for (ItemCommonObject itemCommonObject : list) {
                        itemCommonObject.setHeaderID(headerID);
                    }
                    // The header is placed in front of the related rows, so
                    // onSuccessListByModuleSever shows it first.
                    contactRelate.add(0, itemCommonObjectRelate);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessFavoriteGridLayout() {
        CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
        CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, dataItem);
    }

    @Override
    public void onSuccessFormLayout() {
        CommonViewCallbacks.onSuccessFormLayout(this);
    }

    @Override
    public void onSuccessCommonListData(int infoFilterID, List listData, List content, HashMap additionInfo, boolean isLoadmore, ItemFilterCRMObject itemFilterCRMObject) {
        CommonViewCallbacks.onSuccessCommonListData(this, infoFilterID, listData, content, additionInfo, isLoadmore, itemFilterCRMObject);
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int sectionIndex) {
        CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, sectionIndex);
    }

    public boolean isTypeContactEmail() {
        return isTypeContactEmail;
    }

    public void setTypeContactEmail(boolean typeContactEmail) {
        isTypeContactEmail = typeContactEmail;
    }

    /**
     * Must be set for a multi-select outside related tabs. Otherwise Done does nothing, and the
     * stock and debt paths would call it without a check.
     */
    public void setCallBackListItemInterface(CallBackListItemInterface callBackListItemInterface) {
        this.callBackListItemInterface = callBackListItemInterface;
    }

    public void setListItemInParent(ArrayList<ColumnItem> listItemInParent) {
        this.listItemInParent = listItemInParent;
    }

    /**
     * Only the ID of this order is read, and it becomes MasterID in the stock-quantity request.
     */
    public void setOrderDetail(JsonObject orderDetail) {

        this.mOrderDetail = orderDetail;
    }

    /**
     * Decides, for sale orders, whether Done runs the stock check. The value is also passed to the
     * product detail screen.
     */
    public void setStatus(int status) {
        this.status = status;
    }

}
