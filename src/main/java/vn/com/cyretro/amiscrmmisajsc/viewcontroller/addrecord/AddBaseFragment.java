/*
 * Builds and runs the add, edit, clone and convert form for one record of a module, with a second
 * product tab for modules whose EModule reports moduleContainProduct. initView reads the
 * ParamFormAdd argument and takes form layouts from the module cache or asks the presenter for
 * them. onSuccessFormLayoutList selects a default layout, and directProcess then builds the pager
 * at once, or first loads a record detail for an edit or a generate. Saving runs a fixed chain:
 * form validation, a duplicate serial check, a base-price check, a stock check and a debt-limit
 * check, then saveAction. The async callbacks share paramFormAdd, formLayoutList, idLayoutSelected
 * and the saved mode and record id.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.BaseViewPagerV2Adapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.add.CustomTable;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.CacheDefaultRelated;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductRequest;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.FormLayoutAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms.SynchronizedTmsFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.UpdateInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * Implements four view contracts so the add-record, common-list and module-detail presenters can
 * all call back into this one screen, and also receives row clicks from the form layout chooser
 * list.
 */
public class AddBaseFragment extends BaseFragment implements IAddRecord.View, IModuleDetailContact.View,
        ItemClickInterface, ICommonListContact.View {

    @BindView(R.id.view_pager_add)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    /**
     * Config of the layout picked as default or returned by the convert lookup; the generate path
     * builds the pager with it after the related record's detail arrives.
     */
    List<ConfigItem> configItemListDefault;
    @BindView(R.id.bbv_title)
    BaseToolBarTextView bbvTitle;
    @BindView(R.id.bct_layout)
    BaseCaption1TextView bctLayout;
    @BindView(R.id.iv_icon_layout)
    ImageView ivIconLayout;
    @BindView(R.id.rl_type_formlayout)
    RelativeLayout rlTypeFormLayout;
    @BindView(R.id.rl_overLay_formlayout)
    RelativeLayout rlOverLayFormLayout;
    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;
    @BindView(R.id.frameLoading)
    FrameLayout frameLoading;

    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;

    /**
     * Bundle key under which newInstance stores the ParamFormAdd and receiverBundle reads it back.
     */
    private static final String DATA_KEY = "datakey";
    /**
     * Handed to the form fragment each time a save is requested, from both the Save button and the
     * form fragment's own save listener.
     */
    private CallBackDataUpdate callBackDataUpdate;
    private CallBackListColumnItem callBackListColumnItem;

    /**
     * Request for this screen: module name, status (1 means add, any other value edit), record id,
     * layout and columns. setUpViewPager writes the chosen layout, config and columns back into it
     * before the form fragment is created from it.
     */
    ParamFormAdd paramFormAdd;
    /**
     * Stays null until setUpViewPager builds it, and only for modules with products; the save
     * methods take null to mean there is no product tab and save straight away.
     */
    ModuleProductInOpportunityFragment productFragment;
    private AddRecordFragment addRecordFragment;
    boolean isCallSelectDataFragment;
    @BindView(R.id.tvSelect)
    AppCompatTextView tvSelect;
    @BindView(R.id.rl_cancel)
    BaseSubHeaderTextView rlCancel;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    public interface CallBackListColumnItem {
        void onCallBackListColumnItem(List<ColumnItem> columnItemList, List<ProductItem> ListProductItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_base;
    }

    @Override
    public void initData() {
    }

    private BaseViewPagerV2Adapter viewPagerAdapter;
    private List<BaseFragment> listFragment;
    /**
     * ID of the layout in use. It is set by default selection, by the convert lookup and by
     * chooser clicks, and it is the fallback when a loaded record's layout is not in the list.
     */
    int idLayoutSelected;
    private FormLayoutAdapter formLayoutAdapter;
    /**
     * The same list object backs formLayoutAdapter, so it is always cleared and refilled in place
     * and never reassigned, or the adapter would keep showing the old rows.
     */
    public List<DataItem> formLayoutList;
    /**
     * Passed to the form fragment only when the pager is built for a module with products, so it
     * must be set before the layouts arrive.
     */
    private int activityID;
    private AddRecordPresenter mAddRecordPresenter;
    private CommonPresenter mCommonPresenter;
    /**
     * Stored by saveEvent, together with idRecord, so the later async callbacks (debt limit, stock
     * and price dialogs) can call saveAction with the same mode and record id.
     */
    private int mISAEntityState;
    private int idRecord;
    /**
     * Set by save-and-synchronize: saveAction opens the synchronize screen (in a module with
     * products once the product checks have passed), and the record is saved from it.
     */
    private boolean isAsynchorized;
    /**
     * Recreated each time the chooser opens; clickEvent and onClick dismiss whichever instance is
     * current.
     */
    private RelativePopupWindow mFormLayoutPopup;
    private ModuleDetailPresenter moduleDetailPresenter;

    /**
     * Init view
     */

    @Override
    public void initView(View view) {
        // Must run first: every step below reads paramFormAdd.
        receiverBundle();
        // All three presenters share mCompositeDisposable, which onDestroyView clears.
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(),
                paramFormAdd.getmTypeModule());
        mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), paramFormAdd.getmTypeModule());
        moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, paramFormAdd.getmTypeModule());
        bbvTitle.setTextStyleBold();
        // The adapter must exist before the layouts arrive, because onSuccessFormLayoutList may
        // run synchronously on the next lines when the cache is filled and it writes into the
        // adapter's list.
        createAdapterFormLayout();
        setTitle();
        // Cached layouts skip the network. Otherwise loadFormLayout is called, and
        // onSuccessFormLayout later reads this same module cache, so that load is expected to fill
        // it.
        FormLayoutObject formLayoutObject = EModule.valueOf(paramFormAdd.getmTypeModule()).getFormLayoutCache();
        if (formLayoutObject != null) {
            onSuccessFormLayoutList(formLayoutObject.getData().getFormLayouts());
        } else
            mCommonPresenter.loadFormLayout(paramFormAdd.getmTypeModule());
        // The Mission module shows no Save button on this toolbar.
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Mission.getNameModule())) {
            tvSave.setVisibility(View.GONE);

        } else {
            tvSave.setVisibility(View.VISIBLE);

        }
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.getNameModule())) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }

        // The product tab exists here only when the form layout was cached and no record has to
        // be loaded first; otherwise it is built later, and its lines show the button.
        if (productFragment != null && productFragment.getListProduct().size() > 0) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }
        // Cancel asks before discarding a changed form, as the bound click handler does.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processCancelEvent();
            }
        });
        // Opens the bulk product update screen with the current product lines and the product
        // tab's account, value, columns, style flag and listener. Nothing happens while the tab
        // has no lines.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productFragment.getListProduct().size() > 0) {
                    UpdateInfoProductFragment searchTMSFragment = UpdateInfoProductFragment.newInstance(paramFormAdd.getIdFormLayout(),
                            productFragment.getListProduct(),
                            productFragment.getAccountID(), productFragment.getmValueItem(),
                            productFragment.getColumnDetailProduct(), productFragment.isShowProductStyle(),
                            productFragment.getParamProductInOpp(),
                            productFragment.getListenerInParent(), paramFormAdd.getmTypeModule()
                    );
                    fragmentNavigation.addFragment(searchTMSFragment, TypeAnimFragment.TYPE_1,
                            UpdateInfoProductFragment.class.getSimpleName(), true);
                }
            }
        });
    }

    private CustomProgress progress;

    /**
     * Stores the request as a serializable argument; receiverBundle reads it back in initView.
     */
    public static AddBaseFragment newInstance(ParamFormAdd e) {
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, e);
        AddBaseFragment fragment = new AddBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * receiver argument from bundle
     */

    private void receiverBundle() {
        // If there are no arguments, the thrown exception goes to the common handler and
        // paramFormAdd keeps its previous value.
        try {
            Bundle bundle = getArguments();
            if (bundle.get(DATA_KEY) != null) {
                paramFormAdd = (ParamFormAdd) bundle.getSerializable(DATA_KEY);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set title cho từng màn
     */
    private String titleModule;

    /**
     * Status 1 gives the add title, and generate data switches it to the opportunity,
     * convert-account or convert-contact title. A supplied column list (not a sale-order child)
     * sets the clone title last, so it wins over those. Any other status gives the update title.
     * The layout caption is kept to one line with an ellipsis.
     */
    private void setTitle() {
        titleModule = EModule.valueOf(paramFormAdd.getmTypeModule()).getNameDisplayModule();
        if (paramFormAdd.getmStatus() == 1) {
            bbvTitle.setText(getString(R.string.add_module, titleModule.toLowerCase()));
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Opportunity.name()) && paramFormAdd.getGenerateData() != null) {
                bbvTitle.setText(getString(R.string.gen_opportunity));
            } else if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Account.name()) && paramFormAdd.getGenerateData() != null) {
                bbvTitle.setText(getString(R.string.Menu_ConvertAccount));
            } else if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Contact.name()) && paramFormAdd.getGenerateData() != null) {
                bbvTitle.setText(getString(R.string.Menu_ConvertContact));
            }
            if (paramFormAdd.getColumnItemList() != null && !paramFormAdd.isAddSaleOrderChild()) {
                bbvTitle.setText(getString(R.string.clone_title, titleModule.toLowerCase()));
            }
        } else {
            bbvTitle.setText(getString(R.string.update_module, titleModule.toLowerCase()));
        }
        bctLayout.getTextView().setSingleLine();
        bctLayout.getTextView().setEllipsize(TextUtils.TruncateAt.END);
    }


    public interface CallBackDataUpdate {
        void getDataUpdate(JsonObject jsonObject);
    }

    public void setCallBackDataUpdate(CallBackDataUpdate callBackDataUpdate) {
        this.callBackDataUpdate = callBackDataUpdate;
    }

    /**
     * Groups product lines by product ID, leaving out lines that allow duplicates. For each
     * product with two or more lines, it compares every style's serial in each of five rows with
     * the last serial seen in that row, trimmed and ignoring case. Only neighbours are compared:
     * serials "A", "B", "A" in order raise nothing, while "a1" then "A1 " raise one message. The
     * last-seen values start empty, so a blank first serial also matches.
     */
    private boolean productStyleValid() {
        HashMap<Integer, List<ProductRequest>> dataMap = new HashMap<>();
        for (ProductRequest dataCopy : productFragment.sentProductRequest()) {
            // A product's first line opens its group and later lines join it. Lines flagged
            // allow-duplicate never enter a group, so a product needs two non-flagged lines to be
            // checked.
            if (dataMap.containsKey(dataCopy.getProductID())) {
                if (!dataCopy.isAllowDuplicate()) {
                    dataMap.get(dataCopy.getProductID()).add(dataCopy);
                }
            } else {
                if (!dataCopy.isAllowDuplicate()) {
                    List<ProductRequest> productRequest = new ArrayList<>();
                    productRequest.add(dataCopy);
                    dataMap.put(dataCopy.getProductID(), productRequest);
                }
            }
        }
        List<String> errorWarning = new ArrayList<>();
        for (Map.Entry<Integer, List<ProductRequest>> entry : dataMap.entrySet()) {
            if (entry.getValue().size() > 1) {
                // Last serial seen per row, carried across every line and style of one product and
                // reset for the next product.
                String serialNumberRow1Code = "";
                String serialNumberRow2Code = "";
                String serialNumberRow3Code = "";
                String serialNumberRow4Code = "";
                String serialNumberRow5Code = "";
                List<ProductRequest> productRequest = entry.getValue();
                for (ProductRequest productRequest1 : productRequest) {
                    if (productRequest1.getProductStyleObjects() != null) {
                        for (ProductStyleObject productStyleDupplicate : productRequest1.getProductStyleObjects()) {
                            // A style whose row is flagged duplicate is skipped for that row and
                            // does not update the last-seen serial.
                            if (!productStyleDupplicate.isDuplicateRow1()) {
                                if (productStyleDupplicate.getSerialNumber1().trim()
                                        .equalsIgnoreCase(serialNumberRow1Code.trim())) {
                                    errorWarning.add(getString(R.string.duplicate_product_style_error_mes,
                                            productRequest1.getProductIDText(), productStyleDupplicate.getDislayRow1(), productStyleDupplicate.getSerialNumber1()));
                                }
                                serialNumberRow1Code = productStyleDupplicate.getSerialNumber1();
                            }
                            if (!productStyleDupplicate.isDuplicateRow2()) {
                                if (productStyleDupplicate.getSerialNumber2().trim()
                                        .equalsIgnoreCase(serialNumberRow2Code.trim())) {
                                    errorWarning.add(getString(R.string.duplicate_product_style_error_mes,
                                            productRequest1.getProductIDText(), productStyleDupplicate.getDislayRow2(), productStyleDupplicate.getSerialNumber2()));
                                }
                                serialNumberRow2Code = productStyleDupplicate.getSerialNumber2();
                            }
                            if (!productStyleDupplicate.isDuplicateRow3()) {
                                if (productStyleDupplicate.getSerialNumber3().trim()
                                        .equalsIgnoreCase(serialNumberRow3Code.trim())) {
                                    errorWarning.add(getString(R.string.duplicate_product_style_error_mes,
                                            productRequest1.getProductIDText(), productStyleDupplicate.getDislayRow3(), productStyleDupplicate.getSerialNumber3()));
                                }
                                serialNumberRow3Code = productStyleDupplicate.getSerialNumber3();
                            }
                            if (!productStyleDupplicate.isDuplicateRow4()) {
                                if (productStyleDupplicate.getSerialNumber4().trim()
                                        .equalsIgnoreCase(serialNumberRow4Code.trim())) {
                                    errorWarning.add(getString(R.string.duplicate_product_style_error_mes,
                                            productRequest1.getProductIDText(), productStyleDupplicate.getDislayRow4(), productStyleDupplicate.getSerialNumber4()));
                                }
                                serialNumberRow4Code = productStyleDupplicate.getSerialNumber4();
                            }
                            if (!productStyleDupplicate.isDuplicateRow5()) {
                                if (productStyleDupplicate.getSerialNumber5().trim()
                                        .equalsIgnoreCase(serialNumberRow5Code.trim())) {
                                    errorWarning.add(getString(R.string.duplicate_product_style_error_mes,
                                            productRequest1.getProductIDText(), productStyleDupplicate.getDislayRow5(), productStyleDupplicate.getSerialNumber5()));
                                }
                                serialNumberRow5Code = productStyleDupplicate.getSerialNumber5();
                            }
                        }

                    }
                }
            }
        }

        // Any message stops the save: the product tab (index 1) is selected and all messages are
        // shown in one dialog, one per line.
        if (errorWarning.size() > 0) {
            viewPager.setCurrentItem(1);
            tabLayout.getTabAt(1).select();
            String errorMes = "";
            for (String error : errorWarning) {
                errorMes += error + "\n";
            }
            ContextCommon.createDialog(getContext(), errorMes);
            return false;
        }
        return true;

    }

    /**
     * Lets the product tab read the form tab's root columns and drive the Select button. It
     * returns an empty list while the form fragment is not built yet. Visibility changes go
     * through runOnUiThread so they run on the UI thread whatever thread calls the listener.
     */
    private ModuleProductInOpportunityFragment.Listener listenerInProduct = new ModuleProductInOpportunityFragment.Listener() {
        @Override
        public ArrayList<ColumnItem> getListColumnParent() {
            if (addRecordFragment != null) {
                return (ArrayList<ColumnItem>) addRecordFragment.getColumnItemListRoot();
            } else {
                return new ArrayList<ColumnItem>();
            }
        }

        @Override
        public void onCheckListProduct(final List<ProductItem> productItems) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (productItems.size() > 0) {
                        tvSelect.setVisibility(View.VISIBLE);
                    } else {
                        tvSelect.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * send data when selected config field
     *
     * @param idLayout
     * @param configItems
     * @param columnItems
     * @param isClick
     */
    private void directData(int idLayout, List<ConfigItem> configItems, List<ColumnItem> columnItems, boolean isClick) {
        try {
            switch (EModule.valueOf(paramFormAdd.getmTypeModule())) {
                case Opportunity:
                    addRecordFragment.receiverFormLayout(idLayout, configItems, columnItems, null, isClick);
                    productFragment.receiverFormLayout(configItems, paramFormAdd.getmTypeModule(), paramFormAdd.getmStatus());

                    break;
                case SaleOrder:
                case Quote:
                case InvoiceRequest:
                    addRecordFragment.receiverFormLayout(idLayout, configItems, columnItems, null, isClick);
                    productFragment.receiverFormLayout(configItems, paramFormAdd.getmTypeModule(), paramFormAdd.getmStatus());

                    break;
                default:
                    addRecordFragment.receiverFormLayout(idLayout, configItems, columnItems, null, isClick);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private int orderStatus;

    /**
     * @param idFormLayoutOption idlayout get from option layout
     * @param configItemList     list colum config
     */
    private void directProcess(int idFormLayoutOption, List<ConfigItem> configItemList) {
        try {
            // Supplied columns come with the record, so the layout chooser is hidden and each
            // column's permission follows the status (add or edit).
            if (paramFormAdd.getColumnItemList() != null) {
                rlTypeFormLayout.setVisibility(View.GONE);
                List<ColumnItem> columnItemList = paramFormAdd.getColumnItemList();
                for (int i = 0; i < columnItemList.size(); i++) {
                    columnItemList.get(i).isShowPermission(
                            Permission.EnumFormView.getEnumFormView(paramFormAdd.getmStatus()));
                }

                // For an edited sale order the revenue status is read from the detail JSON before
                // setUpViewPager, because the pager passes orderStatus to the product tab while
                // building it.
                if (paramFormAdd.getmStatus() != 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                        && !MISACommon.isNullOrEmpty(paramFormAdd.getDetailHashMap())) {
                    try {
                        JsonObject jsonObject = new JsonParser().parse(paramFormAdd.getDetailHashMap()).getAsJsonObject();
                        this.orderStatus = StringUtils.getIntValue(jsonObject, EFieldName.RevenueStatusID.name());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                // The columns are those of the record's layout, so its config goes with them.
                for (int i = 0; i < formLayoutList.size(); i++) {
                    if (formLayoutList.get(i).getiD() == paramFormAdd.getIdFormLayout())
                        configItemList = formLayoutList.get(i).getConfig();
                }
                setUpViewPager(paramFormAdd.getIdFormLayout(), configItemList, columnItemList);
            } else {
                //call api get detail
                if (paramFormAdd.getIdRecord() != 0) {
                    moduleDetailPresenter.loadDetailAPI(paramFormAdd.getmTypeModule(), paramFormAdd.getIdRecord());
                } else if (paramFormAdd.isGena()) {
                    rlTypeFormLayout.setVisibility(View.GONE);
                    moduleDetailPresenter.loadDetailAPI(paramFormAdd.getmModuleRelate(), paramFormAdd.getIdRecordGena());
                } else {
                    setUpViewPager(idFormLayoutOption, configItemList, null);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set up view pager
     */
    private void setUpViewPager(int idFormLayout, List<ConfigItem> configItemList, List<ColumnItem> columnItemList) {
        listFragment = new ArrayList<>();
        paramFormAdd.setIdFormLayout(idFormLayout);
        paramFormAdd.setConfigItemList(configItemList);
        paramFormAdd.setColumnItemList(columnItemList);
        if (EModule.valueOf(paramFormAdd.getmTypeModule()).moduleContainProduct()) {
            tabLayout.setVisibility(View.VISIBLE);
            addRecordFragment = AddRecordFragment.newInstances(paramFormAdd);
            addRecordFragment.setIsRelated(paramFormAdd.ismIsRelated());
            addRecordFragment.setModule(paramFormAdd.getmModuleRelate());
            addRecordFragment.setCallBackListener(addRecordCallbackListener);
            addRecordFragment.setActivityID(activityID);
            listFragment.add(addRecordFragment);
            ParamProductInOpp paramProductInOpp = new ParamProductInOpp(paramFormAdd.getmStatus(),
                    paramFormAdd.getIdRecord(), paramFormAdd.getmTypeModule(), null);
            paramProductInOpp.setPermissionEdit(paramFormAdd.isEditPermssion());
            paramProductInOpp.setOrderClone(paramFormAdd.isOrderClone());
            productFragment = ModuleProductInOpportunityFragment.newInstance(paramProductInOpp);

            // orderStatus was filled by directProcess or onSuccessLoadDetailItem before this call.
            if (paramFormAdd.getmStatus() != 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                try {
                    productFragment.setOrderStatus(this.orderStatus, false);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
            productFragment.receiverFormLayout(configItemList, paramFormAdd.getmTypeModule(), paramFormAdd.getmStatus());
            //reset shipping amount of passed products for a new sale order
            if (paramFormAdd.getmStatus() == 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                    && paramFormAdd.getPassProductData() != null) {
                try {
                    // Only the items of the first product detail group are reset. A missing group
                    // goes to the common handler without stopping the build.
                    for (ProductItem item : paramFormAdd.getPassProductData().getProductDetails().get(0).getDataItemProducts()) {
                        item.setShippingAmount(0);
                    }

                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
            productFragment.setPassProductData(paramFormAdd.getPassProductData());
            productFragment.setListenerInParent(listenerInProduct);
            productFragment.setAllowEditOrder(paramFormAdd.isEditPermssion());
            listFragment.add(productFragment);
        } else {
            tabLayout.setVisibility(View.GONE);
            addRecordFragment = AddRecordFragment.newInstances(paramFormAdd);
            addRecordFragment.setIsRelated(paramFormAdd.ismIsRelated());
            addRecordFragment.setModule(paramFormAdd.getmModuleRelate());
            addRecordFragment.setCallBackListener(addRecordCallbackListener);
            // The detail is stored as JSON text and is parsed into an object for the form
            // fragment.
            if (paramFormAdd.getDetailHashMap() != null) {
                JsonObject jsonObject = new JsonParser().parse(paramFormAdd.getDetailHashMap()).getAsJsonObject();
                addRecordFragment.setJsonObjectDetail(jsonObject);
            }
            listFragment.add(addRecordFragment);
        }
        viewPagerAdapter = new BaseViewPagerV2Adapter(getChildFragmentManager(), 1, listFragment, getContext());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(changeListener);
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 always hides Select. The product tab shows it only while there is at least one
        // product line. Each switch also hides the keyboard.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    tvSelect.setVisibility(View.GONE);
                } else {
                    if (productFragment != null) {
                        if (productFragment.getListProduct().size() > 0) {
                            tvSelect.setVisibility(View.VISIBLE);
                        } else {
                            tvSelect.setVisibility(View.GONE);
                        }
                    } else {
                        tvSelect.setVisibility(View.GONE);

                    }
                }
                KeyboardUtils.hideKeyBoard(getContext());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPagerAdapter.notifyDataSetChanged();
    }


    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Handles a chooser row click. It marks only the clicked layout selected and refreshes every
     * row, then sends that layout's config with no columns and isClick true. It closes the
     * overlay, resets the arrow, updates the caption and logs an analytics event.
     */
    @Override
    public void onClick(View view, int position) {
        int id = view.getId();
        MISACommon.disableView(view);
        if (id == R.id.ln_filter_item) {
            mFormLayoutPopup.dismiss();
            for (int i = 0; i < formLayoutList.size(); i++) {
                if (i == position) {
                    formLayoutList.get(i).setSelected(true);
                    idLayoutSelected = formLayoutList.get(i).getiD();
                } else
                    formLayoutList.get(i).setSelected(false);
                formLayoutAdapter.notifyItemChanged(i);
            }
            directData(idLayoutSelected, formLayoutList.get(position).getConfig(), null, true);
            rlOverLayFormLayout.setVisibility(View.GONE);
            ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
            bctLayout.setText(formLayoutList.get(position).getLayoutName());
            FirebaseAnalyticsCommon.logEvent(getActivity(),
                    "", "", AnalyticsEvent.ChangeFormlayout.name(),
                    null, false);
        }
    }

    /**
     * clear disposables when the view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    /**
     * Keyed by the name of any field containing CountryID: the first map holds that field's whole
     * group of fields, the second that group's caption. mapValueColumnToFormLayout fills them and
     * they keep entries across calls.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
    HashMap<String, String> configNameHapMap = new HashMap<>();

    /**
     * detail record
     *
     * @param jsonObject
     */
    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        try {
            if (!paramFormAdd.isGena()) {
                Integer layoutIDSelected = null;
                for (int i = 0; i < formLayoutList.size(); i++) {
                    if (formLayoutList.get(i).getiD() == paramFormAdd.getIdFormLayout()) {
                        layoutIDSelected = formLayoutList.get(i).getiD();
                        break;
                    }
                }
                // For example, with layouts 5 and 9 and a requested layout 12, no match is found
                // and idLayoutSelected is used.
                if (layoutIDSelected == null) layoutIDSelected = idLayoutSelected;
                for (int i = 0; i < formLayoutList.size(); i++) {
                    DataItem dataItem = formLayoutList.get(i);
                    if (dataItem.getiD() == layoutIDSelected) {
                        List<ColumnItem> list = mapValueColumnToFormLayout(dataItem.getConfig(), jsonObject);
                        List<ColumnItem> listCopy = new ArrayList<>();
                        for (ColumnItem item : list) {
                            ColumnItem columnItemCopy = (ColumnItem) item.clone();
                            listCopy.add(columnItemCopy);
                        }
                        paramFormAdd.setPassProductData(new PassProductData(null, true));
                        // The loaded record is the detail of the edit, as the detail screen passes it.
                        paramFormAdd.setDetailHashMap(jsonObject.toString());
                        if (paramFormAdd.getmStatus() != 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                            try {
                                this.orderStatus = StringUtils.getIntValue(jsonObject, EFieldName.RevenueStatusID.name());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                        setUpViewPager(paramFormAdd.getIdFormLayout(), dataItem.getConfig(), listCopy);
                        return;
                    }
                }
            } else {
                // The related module's cached default mapping decides which fields of the loaded
                // record prefill the new one. The result is stored as JSON text in paramFormAdd.
                CacheDefaultRelated related = EModule.valueOf(paramFormAdd.getmModuleRelate()).getCacheDefaultRelate();
                paramFormAdd.setHashMapRelated(mapObjectDataRelated(jsonObject, paramFormAdd.getmTypeModule(), related));
                setUpViewPager(idLayoutSelected, configItemListDefault, null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * map detail data into a column item and add it to the list
     *
     * @param columnItems
     * @param jsonObject
     */
    private void addDataDetailToFormLayout(ColumnItem columnItems, JsonObject jsonObject,
                                           List<ColumnItem> list) {
        try {
            columnItems.isShowPermission(Permission.EnumFormView.view);
            columnItems.addValueToCellDetail(jsonObject);
            list.add(columnItems);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Skips groups with layout type 3 and product groups. Every other group adds a header
     * pseudo-column with its caption, followed by its fields with the detail values filled in. Any
     * exception prints the trace and returns an empty list.
     */
    private List<ColumnItem> mapValueColumnToFormLayout(List<ConfigItem> configItems, JsonObject jsonObject) {
        try {
            List<ColumnItem> columnItemList = new ArrayList<>();
            for (int i = 0; i < configItems.size(); i++) {
                ConfigItem configItem = configItems.get(i);
                if (configItems.get(i).getLayoutType() != 3 && !configItems.get(i).isLayoutProduct()) {
                    ColumnItem columnItemHeader = new ColumnItem();
                    columnItemHeader.setTypeControl(TypeControl.Header);
                    columnItemHeader.setDisplayText(configItems.get(i).getGroupBoxText());
                    columnItemHeader.setFieldName(EFieldName.Header.name());
                    columnItemList.add(columnItemHeader);
                    for (ColumnItem col : configItem.getGroupBoxFields()) {
                        if (col.getFieldName().contains(EFieldName.CountryID.name())) {
                            locationCopyHapMap.put(col.getFieldName(), configItem.getGroupBoxFields());
                            configNameHapMap.put(col.getFieldName(), configItem.getGroupBoxText());
                        }
                        col.setEditPermission(Permission.EnumFormView.view);
                        addDataDetailToFormLayout(col, jsonObject, columnItemList);
                    }
                }
            }
            paramFormAdd.setLocationCopyHapMap(locationCopyHapMap);
            return columnItemList;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Each key of the module's relation object is a target field, and its value is the source
     * field name read from the loaded record. For example, a mapping of "A" to "B", with B equal
     * to "x" in the record, gives {"A":"x"}. Any failure, such as a non-string mapping value, is
     * handled and yields "".
     */
    public String mapObjectDataRelated(JsonObject JsonObject, String typeModule, CacheDefaultRelated cacheDefaultRelate) {
        try {
            JsonObject objectMap = new JsonObject();
            JsonObject dynamicObject = EModule.valueOf(typeModule).getJsonObject(cacheDefaultRelate);
            for (Map.Entry<String, JsonElement> entry : dynamicObject.entrySet()) {
                objectMap.addProperty(entry.getKey(), StringUtils.getStringValue(JsonObject, entry.getValue().getAsString()));
            }
            return objectMap.toString();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    @Override
    public void onBeginCallApi(String keyApi) {
        switch (EKeyAPI.valueOf(keyApi)) {
            case DATA_FORM_LAYOUT_DEFAULT_CONVERT:
                frameLoading.setVisibility(View.VISIBLE);
                break;
            case DATA_FORM_LAYOUT:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }
    }

    @Override
    public void onErrorCallApi(String keyAp, Throwable throwable) {
        frameLoading.setVisibility(View.GONE);
        if (progress != null) {
            progress.dismiss();
        }
    }

    @OnClick({
            R.id.tvSave,
            R.id.rl_cancel,
            R.id.rl_type_formlayout,
            R.id.rl_overLay_formlayout,
            2131362754
    })
    public void clickEvent(View view) {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                // The overlay's visibility is the open flag for the chooser. showPopupFormLayout
                // opens nothing when there is only one layout.
                case R.id.rl_type_formlayout:
                    if (rlOverLayFormLayout.getVisibility() == View.GONE) {
                        showPopupFormLayout();
                        ivIconLayout.setImageResource(R.drawable.ic_icarrowupline);
                    } else {
                        ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
                        mFormLayoutPopup.dismiss();
                    }
                    break;
                case R.id.rl_overLay_formlayout:
                    ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
                    rlOverLayFormLayout.setVisibility(View.GONE);
                    break;
                case R.id.rl_cancel:
                    processCancelEvent();
                    break;
                case R.id.tvSave:
                    //save
                    // lay du lieu trong cac dang
                    saveEvent(paramFormAdd.getmStatus(), paramFormAdd.getIdRecord());
                    addRecordFragment.setCallBackDataUpdate(callBackDataUpdate);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private BaseDialogView baseDialogView;

    /**
     * Asks only when the form tab reports changed data. A dialog result of true just closes the
     * dialog and keeps the screen; false closes the screen. A screen opened from a call returns
     * the add-call result code.
     */
    private void processCancelEvent() {
        try {
            boolean isChangeData = false;
            if (addRecordFragment != null) {
                isChangeData = addRecordFragment.checkChangeData();
            }
            if (isChangeData) {
                baseDialogView = ContextCommon.createDialog(getContext(), baseDialogView, isRemove -> {
                    if (isRemove) {
                        baseDialogView.dismiss();
                    } else {
                        baseDialogView.dismiss();
                        if (paramFormAdd.isCommingCall()) {
                            TypeAnimFragment.backUpDownActivity(getActivity(), CallUtils.CALL_RESULT_ADD_CALL);
                        } else {
                            TypeAnimFragment.backUpDownActivity(getActivity());
                        }
                    }
                });
            } else {
                if (paramFormAdd.isCommingCall()) {
                    TypeAnimFragment.backUpDownActivity(getActivity(), CallUtils.CALL_RESULT_ADD_CALL);
                } else {
                    TypeAnimFragment.backUpDownActivity(getActivity());
                }
            }
            KeyboardUtils.hideKeyBoard(getActivity());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The form tab's own save actions route through here so they share the same validation chain
     * as the toolbar Save. A chosen customer with a positive account ID is passed to the product
     * tab; zero or negative IDs are ignored.
     */
    private AddRecordFragment.Listener addRecordCallbackListener = new AddRecordFragment.Listener() {
        @Override
        public void save() {
            saveEvent(paramFormAdd.getmStatus(), paramFormAdd.getIdRecord());
            addRecordFragment.setCallBackDataUpdate(callBackDataUpdate);
        }

        @Override
        public void saveAndAsynchorized() {
            saveEventAndAsynchorized(paramFormAdd.getmStatus(), paramFormAdd.getIdRecord());
            addRecordFragment.setCallBackDataUpdate(callBackDataUpdate);
        }

        @Override
        public void onChooseCustomer(int accountId) {
            if (accountId > 0) {
                try {
                    if (productFragment != null) {
                        productFragment.setAccountID(accountId);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    };


    /**
     * Hàm thực hiện lưu bản ghi
     */

    public void saveEvent(int isaEntityMode, int entityID) {
        mISAEntityState = isaEntityMode;
        this.idRecord = entityID;
        isAsynchorized = false;
        if (!addRecordFragment.validateEvent()) {
            viewPager.setCurrentItem(0);
            tabLayout.getTabAt(0).select();
        } else {
            if (productFragment != null) {
                if (productStyleValid()) {
                    // With no products, a module that requires them stops on the product tab with
                    // a toast. Otherwise the price check still runs on the empty list.
                    if (productFragment.getCountProductSelected() == 0) {
                        if (EModule.valueOf(paramFormAdd.getmTypeModule()).isRequiredProductInModule()) {
                            viewPager.setCurrentItem(1);
                            tabLayout.getTabAt(1).select();
                            ToastUtils.showToastTop( getString(R.string.erro_number_produce_mes));
                        } else {
                            checkProductByBaseUnit();
                        }
                    } else {
                        checkProductByBaseUnit();

                    }
                }
            } else {
                saveAction(mISAEntityState, idRecord);
            }
        }
    }


    /**
     * save record, then synchronize it
     */
    public void saveEventAndAsynchorized(int isaEntityMode, int entityID) {
        mISAEntityState = isaEntityMode;
        this.idRecord = entityID;
        isAsynchorized = true;
        if (!addRecordFragment.validateEvent()) {
            viewPager.setCurrentItem(0);
            tabLayout.getTabAt(0).select();
        } else {
            if (productFragment != null) {
                if (productStyleValid()) {
                    if (productFragment.getCountProductSelected() == 0) {
                        if (EModule.valueOf(paramFormAdd.getmTypeModule()).isRequiredProductInModule()) {
                            viewPager.setCurrentItem(1);
                            tabLayout.getTabAt(1).select();
                            ToastUtils.showToastTop( getString(R.string.erro_number_produce_mes));
                        } else {
                            checkProductByBaseUnit();
                        }
                    } else {
                        checkProductByBaseUnit();

                    }
                }
            } else {
                saveAction(mISAEntityState, idRecord);
            }
        }
    }

    /**
     * Sends one {ID, UnitPrice} object per product line to the presenter's base-price check; two
     * lines give a two-element array. Failures go to the common handler and stop the chain.
     */
    private void checkProductByBaseUnit() {
        try {
            ArrayList<JsonObject> dataProducts = new ArrayList<>();
            for (ProductItem item : productFragment.getListProduct()) {
                JsonObject objectProduct = new JsonObject();
                objectProduct.addProperty("ID", item.getProductId());
                objectProduct.addProperty("UnitPrice", item.getPrice());
                dataProducts.add(objectProduct);
            }
            mAddRecordPresenter.checkProductByBasePrice(dataProducts);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call action save api
     * @param isaEntityMode
     * @param entityID
     */
    private void saveAction(int isaEntityMode, int entityID) {
        try {
            if (isAsynchorized) {
                isAsynchorized = false;
                fragmentNavigation.addFragment(SynchronizedTmsFragment.newInstance(paramFormAdd.getmTypeModule(), (departmentSelect, groupSelect) -> {
                    addRecordFragment.setDepartmentSelect(departmentSelect);
                    addRecordFragment.setGroupSelect(groupSelect);
                    saveAction(isaEntityMode, entityID);
                }), TypeAnimFragment.TYPE_1, SynchronizedTmsFragment.class.getSimpleName(), true);
                return;
            }
            // The product tab becomes one system custom table carrying the lines, their fields,
            // the summary and the table name, always at index 0 when present.
            ArrayList<CustomTable> customTables = new ArrayList<>();
            if (productFragment != null) {
                //Add table child
                CustomTable customTableProduct = new CustomTable();
                customTableProduct.setSystem(true);
                customTableProduct.setData(productFragment.sentProductRequest());
                customTableProduct.setDataFields(productFragment.sentDataFieldsRequest());
                customTableProduct.setSummary(productFragment.sentSummaryObject());
                customTableProduct.setSummaryFields(productFragment.sentSummaryFieldObject());
                customTableProduct.setTableName(productFragment.getmTableName());
                customTables.add(customTableProduct);
            }
            addRecordFragment.saveAction(isaEntityMode, entityID, customTables, paramFormAdd.isAddFromSeleacDataFragment);


            /**
             * update lại số tiền nợ cho màn hình gần đây
             */
            String originData = "";
            // The recent-items cache for this module is stored as a JSON list under the cache key
            // plus the module name.
            originData = PreSettingManager.getInstance().getString(EKeyCache.cacheCommonListNear + paramFormAdd.getmTypeModule(), "");
            if (StringUtils.checkNullOrEmptyString(originData)) {
                Type type = new TypeToken<List<ItemCommonObject>>() {
                }.getType();
                List<ItemCommonObject> itemCommonObjects = new Gson().fromJson(originData, type);
                if (customTables.get(0) != null) {
                    // Only the cached item whose ID equals entityID is changed. Both amount fields
                    // take the product summary's TotalSummary, so a total of 1500 sets each to
                    // 1500. The whole list is then written back.
                    for (ItemCommonObject item : itemCommonObjects) {
                        if (item.getiD() != entityID)
                            continue;
                        JSONObject jsonObject = new JSONObject(item.getDataObject().toString());
                        jsonObject.put(EFieldName.SaleOrderAmount.name(), customTables.get(0).getSummary().get(EFieldName.TotalSummary.name()));
                        jsonObject.put(EFieldName.BalanceReceiptAmount.name(), customTables.get(0).getSummary().get(EFieldName.TotalSummary.name()));
                        item.setDataObject((JsonObject) new JsonParser().parse(jsonObject.toString()));
                        break;
                    }
                    PreSettingManager.getInstance().setString(EKeyCache.cacheCommonListNear + paramFormAdd.getmTypeModule(), new Gson().toJson(itemCommonObjects));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String message) {
        try {
            if (eDebtLimit == EDebtLimit.AutoSave) {
                saveAction(mISAEntityState, idRecord);
            } else {
                BaseDialogView baseDialogView = new BaseDialogView(requireContext(), message, getString(R.string.app_name),
                        eDebtLimit == EDebtLimit.Denied ? getString(R.string.accept)
                                : getString(R.string.continued), getString(R.string.check_license_close));
                baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                baseDialogView.setCancelable(false);
                baseDialogView.setOneButtonControl(eDebtLimit == EDebtLimit.Denied);
                baseDialogView.show();
                baseDialogView.setiClickAskRemoveCommon(isConfirm -> {
                    if (!isConfirm) {
                        saveAction(mISAEntityState, idRecord);
                    }
                    baseDialogView.dismiss();
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onProductQuantityInStock(String[] productInfo, boolean isDenied) {
        try {
            BaseDialogView stockDialogView = new BaseDialogView(requireContext(),
                    isDenied ? String.format(getString(R.string.title_denied_check_quantity_stock), productInfo[0], productInfo[1])
                            : String.format(getString(R.string.title_warning_check_quantity_stock), productInfo[0], productInfo[1]),
                    getString(R.string.app_name),
                    isDenied ? getString(R.string.accept) : getString(R.string.continued),
                    getString(R.string.check_license_close));
            stockDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            stockDialogView.setCancelable(false);
            stockDialogView.setOneButtonControl(isDenied);
            stockDialogView.show();
            stockDialogView.setiClickAskRemoveCommon(isConfirm -> {
                if (!isConfirm) {
                    mAddRecordPresenter.checkDebtLimitWhenCreateOrder(addRecordFragment.getDebt(), addRecordFragment.getDebtLimit(),
                            EModule.valueOf(paramFormAdd.getmTypeModule()) == EModule.SaleOrder
                                    ? addRecordFragment.getTotalSaleAmount() : productFragment.getTotalSaleAmount());
                }
                stockDialogView.dismiss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        try {
            hideLoading();
            if (productCheckEntity != null && productCheckEntity.getProducts() != null
                    && !productCheckEntity.getProducts().isEmpty() && productCheckEntity.getType() != 1) {
                if (productCheckEntity.getType() != 2 && productCheckEntity.getType() != 3) {
                    mAddRecordPresenter.checkProductQuantityInStock();
                } else {
                    showDialogConfirm(productCheckEntity);
                }
            } else {
                mAddRecordPresenter.checkProductQuantityInStock();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            mAddRecordPresenter.checkProductQuantityInStock();
        }
    }

    /**
     * confirm products whose price is lower than the base price
     */
    private void showDialogConfirm(ProductCheckEntity productCheckEntity) {
        try {
            StringBuilder productCodes = new StringBuilder();
            for (ProductItem item : productCheckEntity.getProducts()) {
                productCodes.append(item.getProductCode());
                productCodes.append("; ");
            }
            String codes = productCodes.substring(0, productCodes.length() - 2);
            BaseDialogView confirmDialogView = new BaseDialogView(requireContext(),
                    productCheckEntity.getType() == 2
                            ? String.format(getString(R.string.price_is_lower_base_price_confirm), codes)
                            : String.format(getString(R.string.price_is_lower_base_price), codes),
                    getString(R.string.app_name),
                    productCheckEntity.getType() == 2 ? getString(R.string.accept) : getString(R.string.check_license_close),
                    getString(R.string.cancel));
            confirmDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialogView.setCancelable(false);
            confirmDialogView.setOneButtonControl(productCheckEntity.getType() == 3);
            confirmDialogView.show();
            confirmDialogView.setiClickAskRemoveCommon(isConfirm -> {
                if (!isConfirm) {
                    mAddRecordPresenter.checkProductQuantityInStock();
                }
                confirmDialogView.dismiss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        mAddRecordPresenter.checkDebtLimitWhenCreateOrder(addRecordFragment.getDebt(), addRecordFragment.getDebtLimit(),
                addRecordFragment.getTotalSaleAmount());
    }

    @Override
    public void onShowWarningSaveAction(boolean isForceAction, int changeBy) {
        try {
            JsonObject jsonObject = new JsonObject();
            List<ProductQuantityInStock> dataProducts = new ArrayList<>();
            for (ProductItem productItem : productFragment.getListProduct()) {
                ProductQuantityInStock objectProduct = new ProductQuantityInStock();
                objectProduct.setProductId(productItem.getProductId());
                objectProduct.setProductCode(productItem.getProductCode());
                objectProduct.setQuantityOrder(productItem.getAmount());
                objectProduct.setUnitID(productItem.getUnitIDText());
                objectProduct.setOperatorID(productItem.getOperatorID());
                objectProduct.setRatio(productItem.getRatio());
                if (productItem.getStockIDText() != null) {
                    objectProduct.setStockCode(productItem.getStockIDText());
                }
                if (productItem.getStockID() != null) {
                    objectProduct.setStockId(productItem.getStockID());
                }
                dataProducts.add(objectProduct);
            }
            jsonObject.add("DataProducts", GsonHelper.getInstance().toJsonTree(dataProducts));
            jsonObject.addProperty("CheckBy", changeBy);
            if (paramFormAdd != null && paramFormAdd.getIdRecord() != 0) {
                jsonObject.addProperty("MasterID", paramFormAdd.getIdRecord());
            } else {
                jsonObject.addProperty("MasterID", 0);
            }
            mAddRecordPresenter.getProductQuantityInStock(jsonObject, isForceAction, changeBy);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onBeginCallService() {
        showLoading();
    }

    @Override
    public void onCallServiceDone() {
        hideLoading();
    }

    @Override
    public void onSuccessFormLayout() {
        onSuccessFormLayoutList(EModule.valueOf(paramFormAdd.getmTypeModule()).getFormLayoutCache().getData()
                .getFormLayouts());
    }

    /**
     * get formlayout default
     *
     * @param formLayoutList
     * @return
     */
    public int getFormLayoutDefault(List<DataItem> formLayoutList) {
        int position = 0;
        if (formLayoutList.size() == 1) {
            rlTypeFormLayout.setVisibility(View.GONE);
            idLayoutSelected = formLayoutList.get(0).getiD();
        } else {
            for (int i = 0; i < formLayoutList.size(); i++) {
                if (formLayoutList.get(i).isDefault()) {
                    position = i;
                    rlTypeFormLayout.setVisibility(View.VISIBLE);
                    idLayoutSelected = formLayoutList.get(i).getiD();
                    break;
                }
            }
        }
        return position;
    }


    /**
     * create the adapter for the form layout list
     */
    private void createAdapterFormLayout() {
        try {
            formLayoutList = new ArrayList<>();
            formLayoutAdapter = new FormLayoutAdapter(formLayoutList);
            formLayoutAdapter.setItemClickInterface(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load data formlayout
     *
     * @param dataItems
     */
    @Override
    public void onSuccessFormLayoutList(List<DataItem> dataItems) {
        try {
            if (progress != null)
                progress.dismiss();
            formLayoutList.clear();
            formLayoutList.addAll(dataItems);
            formLayoutAdapter.notifyDataSetChanged();
            if (paramFormAdd.getGenerateData() != null) {
                mCommonPresenter.formlayoutDefaultConvert();
            } else {
                int position = getFormLayoutDefault(formLayoutList);
                formLayoutList.get(position).setSelected(true);
                formLayoutAdapter.notifyItemChanged(position);
                bctLayout.setText(formLayoutList.get(position).getLayoutName());
                // This is kept because the generate path later builds the pager with this config.
                configItemListDefault = formLayoutList.get(position).getConfig();
                directProcess(idLayoutSelected, formLayoutList.get(position).getConfig());
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
        for (int i = 0; i < formLayoutList.size(); i++) {
            DataItem item = formLayoutList.get(i);
            if (!item.getLayoutName().equalsIgnoreCase(dataItem.getLayoutName()))
                continue;
            item.setSelected(true);
            idLayoutSelected = item.getiD();
            formLayoutAdapter.notifyItemChanged(i);
            bctLayout.setText(item.getLayoutName());
            configItemListDefault = item.getConfig();
            directProcess(idLayoutSelected, item.getConfig());
            break;
        }
        frameLoading.setVisibility(View.GONE);

    }

    /**
     * Hiển thị layout
     */
    private void showPopupFormLayout() {
        try {
            if (formLayoutList.size() > 1) {
                rlOverLayFormLayout.setVisibility(View.VISIBLE);
                View viewPopUp = this.getLayoutInflater().inflate(R.layout.popup_formlayout, null);
                mFormLayoutPopup = new RelativePopupWindow(viewPopUp,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mFormLayoutPopup.setAnimationStyle(R.style.pop_up_window_animation);
                mFormLayoutPopup.setOutsideTouchable(true);
                mFormLayoutPopup.setFocusable(true);
                mFormLayoutPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RecyclerView recyclerView = viewPopUp.findViewById(R.id.rv_formlayout);
                CenterLinearLayoutManager mLayoutManager = new CenterLinearLayoutManager(getContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(formLayoutAdapter);
                mFormLayoutPopup.showOnAnchor(rlTitle, 2, 0);
                mFormLayoutPopup.setOnDismissListener(() -> {
                    ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
                    rlOverLayFormLayout.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int getActivityID() {
        return activityID;
    }

    /**
     * Read only when the pager is built, so a later call does not reach a form fragment that
     * already exists.
     */
    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public void setCallSelectDataFragment(boolean callSelectDataFragment) {
        isCallSelectDataFragment = callSelectDataFragment;
    }

    public void setCallBackListColumnItem(CallBackListColumnItem callBackListColumnItem) {
        this.callBackListColumnItem = callBackListColumnItem;
    }
}
