/*
 * Fragment where the user looks up companies by tax code and picks one to open in a detail screen.
 * initView creates the AddRecordPresenter and reads the optional tax code argument, which prefills
 * the box and runs a search at once. It then builds the list adapter, focuses the search box with
 * the keyboard, and hides the keyboard when the list is touched. The presenter reports back
 * through the IAddRecord.View callbacks: onBeginCallApi turns on the search spinner,
 * onSuccessGetInfoCompanyFromTaxCode fills the list, and onErrorCallApi shows the error view,
 * whose retry button searches again. Tapping a row asks the presenter for the company detail and
 * pushes InfoCompanyDetailFragment with the callback given to newInstance. Callbacks this screen
 * does not handle are forwarded to AddRecordViewBridge or ItemClickDefaults.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddRecordViewBridge;
import unnamed.ItemClickDefaults;
import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackInfoCompany;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.SearchTaxCodeAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SearchTaxCodeFragment extends BaseFragment implements IAddRecord.View, ItemClickInterface {
    /**
     * Bundle key shared by newInstance, which writes the tax code, and getBundle, which reads it.
     */
    private static final String TAXCODE_KEY = "taxcode";
    AddRecordPresenter mAddRecordPresenter;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.bsv_Search)
    BaseSearchView bsvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.ln_search_taxcode)
    LinearLayout lnSearchTaxcode;
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    SearchTaxCodeAdapter searchTaxCodeAdapter;
    private String mTaxCode;
    /**
     * Set only by newInstance and handed on unchanged to InfoCompanyDetailFragment when a row is
     * tapped.
     */
    private ICallBackInfoCompany iCallBackInfoCompany;

    /**
     * Create Adapter For Recyclerview
     */
    private void createAdapter() {
        // The adapter starts with an empty list so getData() is never null before the first search
        // result arrives.
        this.rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchTaxCodeAdapter = new SearchTaxCodeAdapter(getActivity());
        searchTaxCodeAdapter.setItemClickInterface(this);
        searchTaxCodeAdapter.setData(new ArrayList<>());
        rcvData.setAdapter(searchTaxCodeAdapter);
    }


    /**
     * Reads the tax code passed to newInstance and, if StringUtils.checkNullOrEmptyString accepts
     * it, shows it in the search box and starts a search. It needs mAddRecordPresenter to be
     * created first, which initView does.
     */
    private void getBundle() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey(TAXCODE_KEY)) {
                    mTaxCode = bundle.getString(TAXCODE_KEY);
                    if (StringUtils.checkNullOrEmptyString(mTaxCode)) {
                        bsvSearch.setSearchContent(mTaxCode);
                        mAddRecordPresenter.searchInfoCompanyFromTaxCode(mTaxCode);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The tax code goes into the arguments bundle, but the callback is set directly on the field.
     */
    public static SearchTaxCodeFragment newInstance(String taxCode, ICallBackInfoCompany iCallBackInfoCompany) {
        Bundle bundle = new Bundle();
        bundle.putString(TAXCODE_KEY, taxCode);
        SearchTaxCodeFragment searchTaxCodeFragment = new SearchTaxCodeFragment();
        searchTaxCodeFragment.iCallBackInfoCompany = iCallBackInfoCompany;
        searchTaxCodeFragment.setArguments(bundle);
        return searchTaxCodeFragment;
    }

    private void scrollRecyclerEvent() {
        try {
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls while
            // the keyboard is dismissed.
            rcvData.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rcvData.clearFocus();
                return false;
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tax_code;
    }

    @Override
    public void initData() {

    }

    private void searchData() {
        try {
            // The 100 ms delay runs the focus request and keyboard call after the current layout
            // pass. The no-arg Handler posts to the looper of the thread calling initView.
            new Handler().postDelayed(() -> {
                bsvSearch.getEtSearch().requestFocus();
                KeyboardUtils.showKeyBoard(getContext(), bsvSearch.getEtSearch());
            }, 100);
            bsvSearch.getEtSearch().setHint(R.string.tv_enter_tax_code);
            // A search runs only when the search view reports its done action, not on every
            // keystroke.
            bsvSearch.setOnSearchDoneClick(() -> {
                searchInfoCompany(bsvSearch.getText());
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View v) {
        try {
            // This must come first, because getBundle and the retry listener both call into the
            // presenter.
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), "");
            getBundle();
            createAdapter();
            searchData();
            scrollRecyclerEvent();
            // Retry searches again for the text currently typed in the search box.
            // When that check fails, it asks the user to enter search content instead.
            lnErrorView.btnAgain.setOnClickListener(view -> {
                // Disabling the button first stops a burst of taps from starting several searches.
                MISACommon.disableView(view);
                String currentText = bsvSearch.getText();
                if (StringUtils.checkNullOrEmptyString(currentText)) {
                    mAddRecordPresenter.searchInfoCompanyFromTaxCode(currentText);
                } else {
                    ToastUtils.showToastTop( getString(R.string.tv_enter_content_search));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBeginCallApi(String keyApi) {
        try {
            // valueOf throws IllegalArgumentException for a key with no EKeyAPI constant, and the
            // catch below passes it to handleException. Keys other than SEARCH_INFO_COMPANY match
            // no case and are ignored.
            EKeyAPI enumKey = EKeyAPI.valueOf(keyApi);
            switch (enumKey) {
                case SEARCH_INFO_COMPANY:
                    // The spinner change is posted to the UI thread. If the fragment is detached,
                    // getActivity() is null and the resulting exception goes to the catch.
                    getActivity().runOnUiThread(() -> {
                        bsvSearch.loadingSearch(true);
                    });
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view, int position) {
        try {
            MISACommon.disableView(view);
            // The keyboard is hidden after a 100 ms delay, while the detail request and navigation
            // continue straight away.
            new Handler().postDelayed(() -> KeyboardUtils.hideKeyBoard(getContext(), bsvSearch.getEtSearch()), 100);
            InfoCompanyObject infoCompanyObject = this.searchTaxCodeAdapter.getData().get(position);
            // The detail request goes through this fragment's presenter, and the new fragment gets
            // only the tax code and the callback.
            mAddRecordPresenter.getInfoCompanyDetail(infoCompanyObject.getTaxCode());
            InfoCompanyDetailFragment infoCompanyDetailFragment = InfoCompanyDetailFragment.newInstance(infoCompanyObject.getTaxCode(), this.iCallBackInfoCompany);
            fragmentNavigation.addFragment(infoCompanyDetailFragment, TypeAnimFragment.TYPE_1, InfoCompanyDetailFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void changeText(String text) {
        ItemClickDefaults.changeText(this, text);
    }

    @Override
    public void onLongClick(View view, int position) {
        ItemClickDefaults.onLongClick(this, view, position);
    }

    @Override
    public void onCheckBox(boolean isChecked, String id, String fieldName) {
        ItemClickDefaults.onCheckBox(this, isChecked, id, fieldName);
    }

    @Override
    public void onCheckSwitch(View view, boolean isChecked, int position) {
        ItemClickDefaults.onCheckSwitch(this, view, isChecked, position);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }


    /**
     * Both views route here, but only btn_back has a branch; a click on ln_search_taxcode only
     * disables that view.
     */
    @OnClick({R.id.btn_back, R.id.ln_search_taxcode})
    public void onClickEvent(View view) {
        try {
            MISACommon.disableView(view);
            int i = view.getId();
            if (i == R.id.btn_back) {
                fragmentNavigation.popFragment();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onBeginCallService() {
        AddRecordViewBridge.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        AddRecordViewBridge.onCallServiceDone(this);
    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        try {
            // Same key handling as onBeginCallApi: for a failed company search it stops the
            // spinner and shows the error view, whose retry button is set up in initView.
            EKeyAPI enumKey = EKeyAPI.valueOf(key);
            switch (enumKey) {
                case SEARCH_INFO_COMPANY:
                    getActivity().runOnUiThread(() -> {
                        bsvSearch.loadingSearch(false);
                    });
                    lnErrorView.setVisibility(View.VISIBLE);
                    // Selects the error view's failure state, which differs from the empty-result
                    // state used in onSuccessGetInfoCompanyFromTaxCode.
                    lnErrorView.setData(2);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onProductQuantityInStock(String[] lstProductId, boolean isBonusProduct) {
        AddRecordViewBridge.onProductQuantityInStock(this, lstProductId, isBonusProduct);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        AddRecordViewBridge.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onShowWarningSaveAction(boolean isMobileDevice, int type) {
        AddRecordViewBridge.onShowWarningSaveAction(this, isMobileDevice, type);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String orderId) {
        AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, orderId);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
    }

    @Override
    public void onSuccessFormLayoutList(List lstForm) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, lstForm);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String entityName, List lstLocation) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, entityName, lstLocation);
    }

    @Override
    public void onSuccessDetailDependancyReason(List lstReason) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, lstReason);
    }

    @Override
    public void onSuccessFieldDependancy(List lstFieldDependancy) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, lstFieldDependancy);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject dataParam, String keyApi, int type, List lstContact) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, dataParam, keyApi, type, lstContact);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject dataParam, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, dataParam, responeFormLayoutContactAndAccount);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List lstData) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, lstData);
    }

    @Override
    public void onSuccessOwnerList(List listOwner) {
        AddRecordViewBridge.onSuccessOwnerList(this, listOwner);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSuccessAddRecord(JsonObject response) {
        AddRecordViewBridge.onSuccessAddRecord(this, response);
    }

    @Override
    public void onSuccessConvert(JsonObject response) {
        AddRecordViewBridge.onSuccessConvert(this, response);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List lstData) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, lstData);
    }

    @Override
    public void onSuccessProductCategory(List lstData) {
        AddRecordViewBridge.onSuccessProductCategory(this, lstData);
    }

    @Override
    public void onSuccessSearchProductCategory(List data) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, data);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessAllCountry(List lstAllCountry) {
        AddRecordViewBridge.onSuccessAllCountry(this, lstAllCountry);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, title);
    }

    @Override
    public void onUpdateDataDueDate(Pair pair) {
        AddRecordViewBridge.onUpdateDataDueDate(this, pair);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, String fieldNameCalculate) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, formlayoutCustomFormulaEntity, fieldNameCalculate);
    }

    @Override
    public void onSuccessSearchSector(List data) {
        AddRecordViewBridge.onSuccessSearchSector(this, data);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List lstData) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, lstData);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List lstData) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, lstData);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {

    }

    /**
     * hàm xử lý khi get thông tin công ty từ mã số thuế thành công
     */
    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List<InfoCompanyObject> data, String curentWord) {
        try {
            // The spinner turned on in onBeginCallApi is switched off here, before the list is
            // filled.
            bsvSearch.loadingSearch(false);
            searchTaxCodeAdapter.setData(data);
            // The full result list is set first, then narrowed to the search word the presenter
            // passes back.
            searchTaxCodeAdapter.filterOnText(curentWord);
            // The empty-state check uses the raw result size, not the size after filtering. A
            // response with zero companies shows error view mode 3, and any other result hides the
            // view.
            if (data.size() == 0) {
                lnErrorView.setVisibility(View.VISIBLE);
                lnErrorView.setData(3);
            } else {
                lnErrorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Called from the search view's done action with the box's current text. Unlike the retry
     * button, it passes the text on without checking it.
     */
    private void searchInfoCompany(String taxCode) {
        mAddRecordPresenter.searchInfoCompanyFromTaxCode(taxCode);
    }
}
