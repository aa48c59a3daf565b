/*
 * Shows a company's details looked up by tax code and hands them back to the screen that opened
 * it. newInstance puts the tax code in the arguments and the callback in a field. initView builds
 * the presenter, then getBundle sets the title and requests the details, then createAdapter sets
 * up the list. onSuccessGetInfoCompanyDetail turns the result into a map, fills a template of
 * column items, and shows them. Tapping the footer pops the fragment and passes those items to the
 * callback. Every other View callback forwards to AddRecordViewBridge.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddRecordViewBridge;
import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackInfoCompany;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ListContactAccount;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldNameMapping;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItemConnectAccount;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter.InfoDetailAdapter;

public class InfoCompanyDetailFragment extends BaseFragment implements IAddRecord.View {
    /**
     * newInstance writes the tax code under this key and getBundle reads it back, so both must use
     * the same key.
     */
    private static final String TAXCODE_KEY = "taxcode";
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.btn_done_bottom)
    BaseBodyTextView btnDoneBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    /**
     * Read from the arguments in getBundle; it is also shown as the toolbar title.
     */
    private String mTaxCode;
    private InfoDetailAdapter adapter;
    /**
     * Set only by newInstance, not stored in the Bundle, so a fragment the system rebuilds from
     * its arguments has it null; onClickEvent checks for that.
     */
    private ICallBackInfoCompany iCallBackInfoCompany;
    /**
     * The same list instance is shared with the adapter and returned through the callback;
     * onSuccessGetInfoCompanyDetail refills it in place.
     */
    private List<ColumnItem> columnItems;
    AddRecordPresenter mAddRecordPresenter;

    public InfoCompanyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * convert object to Hashmap
     */
    public static HashMap<String, String> convertObjectToHashMap(InfoCompanyObject object) {
        // Reads each field declared on InfoCompanyObject, casts its value to String, and keeps it
        // only if MISACommon.isNullOrEmpty rejects it as empty. The key is the Java field name.
        // Example: taxCode "0101" and an empty address give {"taxCode": "0101"}.
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // setAccessible is never called, so only fields this class may read by reflection
            // produce values. The others raise IllegalAccessException, which the inner catch logs
            // before moving on to the next field.
            for (Field field : InfoCompanyObject.class.getDeclaredFields()) {
                try {
                    if (!MISACommon.isNullOrEmpty((String) field.get(object))) {
                        map.put(field.getName(), field.get(object).toString());
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return map;
    }

    /**
     * Creates the shared list once and gives the same instance to the adapter, so later changes to
     * columnItems reach the adapter through setList.
     */
    private void createAdapter() {
        columnItems = new ArrayList<>();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that content changes will not resize the list view, so layout can
        // skip measuring it again.
        rcvData.setHasFixedSize(true);
        adapter = new InfoDetailAdapter(columnItems, getContext());
        rcvData.setAdapter(adapter);
    }


    /**
     * get the key
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(TAXCODE_KEY)) {
            mTaxCode = bundle.getString(TAXCODE_KEY);
            if (StringUtils.checkNullOrEmptyString(mTaxCode)) {
                tvTitle.setText(mTaxCode);
                mAddRecordPresenter.getInfoCompanyDetail(mTaxCode);
            }

        }

    }

    /**
     * create Instance Fragment
     */
    public static InfoCompanyDetailFragment newInstance(String taxCode, ICallBackInfoCompany callBack) {
        Bundle bundle = new Bundle();
        bundle.putString(TAXCODE_KEY, taxCode);
        InfoCompanyDetailFragment infoCompanyDetailFragment = new InfoCompanyDetailFragment();
        infoCompanyDetailFragment.iCallBackInfoCompany = callBack;
        infoCompanyDetailFragment.setArguments(bundle);
        return infoCompanyDetailFragment;
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before getBundle runs, because getBundle calls
        // getInfoCompanyDetail on it.
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), "");
        // getBundle runs before createAdapter, so columnItems and adapter are still unset at the
        // moment the request is issued; the success handler depends on both.
        getBundle();
        createAdapter();
    }

    @Override
    public void initData() {

    }

    /**
     * The fragment is popped first and the callback then receives columnItems. Before any success
     * this is the empty list from createAdapter; afterwards it is the filled template.
     */
    @OnClick({R.id.rl_footer})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_footer:
                fragmentNavigation.popFragment();
                if (iCallBackInfoCompany != null) {
                    iCallBackInfoCompany.onCallBack(columnItems);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_company_detail;
    }


    /**
     * Hides the footer along with the loading view, so after an error the user cannot send results
     * back through onClickEvent.
     */
    @Override
    public void onErrorCallApi(String apiName, Throwable exc) {
        lnLoading.setVisibility(View.GONE);
        lnErrorView.setVisibility(View.VISIBLE);
        lnErrorView.setData(2);
        rlFooter.setVisibility(View.GONE);
    }

    /**
     * This override and the ones after it up to onSuccessGetValueStatusInOppPool repeat the
     * interface defaults. Each passes this fragment and its arguments unchanged to
     * AddRecordViewBridge.
     */
    @Override
    public void onBeginCallService() {
        AddRecordViewBridge.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        AddRecordViewBridge.onCallServiceDone(this);
    }

    @Override
    public void onSuccessFormLayoutList(List<DataItem> dataItem) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, dataItem);
    }

    @Override
    public void onSuccessFieldDependancy(List<FieldDependancy> dataItem) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, dataItem);
    }

    @Override
    public void onSuccessDetailDependancyReason(List<PickListItem> dataItem) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, dataItem);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String response, List<Country> allCountry) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, response, allCountry);
    }

    @Override
    public void onSuccessAllCountry(List<Country> countryList) {
        AddRecordViewBridge.onSuccessAllCountry(this, countryList);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List<PickListItem> dataItem) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, dataItem);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity dataEntity, String newValue) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, dataEntity, newValue);
    }

    @Override
    public void onSuccessAddRecord(JsonObject dataEntity) {
        AddRecordViewBridge.onSuccessAddRecord(this, dataEntity);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List<PickListItemConnectAccount> dataItem) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, dataItem);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
    }

    @Override
    public void onProductQuantityInStock(String[] listProductName, boolean isProductNotEnough) {
        AddRecordViewBridge.onProductQuantityInStock(this, listProductName, isProductNotEnough);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List<FieldNameMapping> listMapping) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, listMapping);
    }

    @Override
    public void onSuccessConvert(JsonObject jsonObject) {
        AddRecordViewBridge.onSuccessConvert(this, jsonObject);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject jsonObject, String accountId, int countryCode, List<ListContactAccount> dataResponse) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, jsonObject, accountId, countryCode, dataResponse);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, title);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount data) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, jsonObject, data);
    }

    @Override
    public void onShowWarningSaveAction(boolean isShowWarning, int typeId) {
        AddRecordViewBridge.onShowWarningSaveAction(this, isShowWarning, typeId);
    }

    @Override
    public void onSuccessOwnerList(List<OwnerItem> dataItems) {
        AddRecordViewBridge.onSuccessOwnerList(this, dataItems);
    }

    @Override
    public void onSuccessProductCategory(List<Commodity> listCommodity) {
        AddRecordViewBridge.onSuccessProductCategory(this, listCommodity);
    }

    @Override
    public void onSuccessSearchProductCategory(List<Commodity> listSearchProductCategory) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, listSearchProductCategory);
    }

    @Override
    public void onUpdateDataDueDate(Pair<String, Integer> dueDate) {
        AddRecordViewBridge.onUpdateDataDueDate(this, dueDate);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity entity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, entity);
    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        AddRecordViewBridge.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String number) {
        AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, number);
    }

    @Override
    public void onSuccessSearchSector(List<PickListItem> data) {
        AddRecordViewBridge.onSuccessSearchSector(this, data);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List<InfoCompanyObject> listCompanies, String taxCode) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, listCompanies, taxCode);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List<ItemBottomSheet> listBottomSheet) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, listBottomSheet);
    }

    /**
     * Success reporting goes to ApiSuccessNotifier, not to AddRecordViewBridge; the visible work
     * for this screen happens in onSuccessGetInfoCompanyDetail.
     */
    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The loading view shown here is hidden again only by onErrorCallApi or
     * onSuccessGetInfoCompanyDetail.
     */
    @Override
    public void onBeginCallApi(String apiName) {
        lnLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the list from the ContextCommon.columnItemInfoCompany template. For each map entry
     * it checks every item, and each item whose isFieldName matches the key gets the value and the
     * OneLine control type. Example: {"address": "X"} sets "X" on the address item, and items
     * without a matching entry keep their template state.
     */
    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject dataInfo) {
        HashMap<String, String> mHashmap = convertObjectToHashMap(dataInfo);
        columnItems.clear();
        columnItems.addAll(ContextCommon.columnItemInfoCompany());
        for (Map.Entry<String, String> item : mHashmap.entrySet()) {
            for (ColumnItem i : columnItems) {
                if (i.isFieldName(item.getKey())) {
                    // The tax-code item still gets its value but is hidden, because the tax code
                    // already appears as the toolbar title set in getBundle.
                    if (i.isFieldName(EFieldName.taxCode.name())) {
                        i.setShow(false);
                    }
                    i.setValueShow(item.getValue());
                    i.setTypeControl(TypeControl.OneLine);
                }
            }
        }
        // setList receives the same instance the adapter already holds, so this call is what makes
        // the refilled items appear.
        adapter.setList(columnItems);
        lnLoading.setVisibility(View.GONE);
        lnErrorView.setVisibility(View.GONE);
        // The footer becomes visible only after a successful load, so the callback in onClickEvent
        // can only be triggered once data has arrived.
        rlFooter.setVisibility(View.VISIBLE);
    }
}
