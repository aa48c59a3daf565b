/*
 * A bottom sheet that lists a product's stock batches, with a search box. onCreateView sets
 * everything up once and starts initData. initData shows the loading frame and, after one second,
 * asks the presenter for the batch lookup settings. onSuccessLookupInventoryInBatches applies the
 * price flag and requests the list. onSuccessGetListBatch then shows either the rows or an
 * empty-state message. productCode and keySearch come from the arguments. The presenter shares
 * mCompositeDisposable, which is cleared when the sheet is dismissed.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductBatchAdapter;

public class BatchBottomSheet extends BottomSheetDialogFragment implements IModuleInfoProductContact.View {

    @BindView(R.id.bsvSearch)
    BaseSearchView bsvSearch;

    private BottomSheetDialog bottomSheetDialog;

    @BindView(R.id.lnData)
    LinearLayout lnData;

    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;

    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    private ProductBatchAdapter adapter;

    private ProductBatchAdapter.ItemListener mListener;

    private View view;

    private ModuleInfoProductPresenter presenter;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Passed as the first argument of both getListBatch calls; the typed search text goes
     * separately as the second.
     */
    private String keySearch = "";

    /**
     * Shows only the loading frame and hides the data and error views; the retry button reuses
     * this path. The lookup is posted with a 1000 ms delay on a Handler bound to the calling
     * thread's Looper.
     */
    private void initData() {
        try {
            frmLoading.setVisibility(View.VISIBLE);
            lnData.setVisibility(View.GONE);
            lnErrorView.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                try {
                    presenter.getLookupInventoryInBatches();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }, 1000);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Needs the bound views. The adapter starts with an empty list and receives mListener as it is
     * at this moment. setmListener must therefore be called before the view is created, or the
     * adapter never sees the listener.
     */
    private void initView() {
        try {
            bsvSearch.etSearch.setHint(getString(R.string.search_by_batch_number));
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ProductBatchAdapter(getActivity(), mListener);
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            // The tapped button is passed to MISACommon.disableView, then the whole load runs
            // again, starting from the lookup.
            lnErrorView.btnAgain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                initData();
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * productCode, and keySearch once set, are kept in the fields and in fragment arguments.
     */
    public static BatchBottomSheet newInstance(String productCode) {
        BatchBottomSheet f = new BatchBottomSheet();
        f.productCode = productCode;
        Bundle args = new Bundle();
        args.putString("productCode", productCode);
        f.setArguments(args);
        return f;
    }

    /**
     * Wires up the search box. The done action requests the list with the typed text. Removing the
     * text only hides the keyboard. Gaining focus calls ContextCommon.setupFullHeight with
     * bottomSheetDialog.
     */
    private void searchEvent() {
        try {
            bsvSearch.setOnSearchDoneClick(() -> {
                try {
                    // A search reuses keySearch and productCode and does not show the loading
                    // frame.
                    presenter.getListBatch(keySearch, bsvSearch.getText(), productCode);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            bsvSearch.setContext(getActivity());

            // Only the keyboard is hidden here; the list is not requested again.
            bsvSearch.setOnRemoveTextClick(() -> {
                try {
                    KeyboardUtils.hideKeyBoard(getActivity(), bsvSearch.getEtSearch());
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            bsvSearch.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        try {
                            ContextCommon.setupFullHeight(bottomSheetDialog, getContext());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private String productCode;

    /**
     * The empty public constructor lets the framework recreate the fragment. That is why onCreate
     * reads productCode and keySearch back from the arguments.
     */
    public BatchBottomSheet() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productCode = getArguments().getString("productCode");
            // keySearch falls back to empty text when setKeySearch was never called.
            keySearch = getArguments().getString("keySearch", "");
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    public interface Listener {

        void onLoadDataSuccess(int totalItem, double totalQuantity, double totalValue);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field. If the view is created again, the same view is
        // returned, and binding, presenter creation and the first load are not repeated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_batch, container, false);
            ButterKnife.bind(this, view);
            // The presenter is built before searchEvent and initData, which both call into it.
            presenter = new ModuleInfoProductPresenter(getActivity(), this, mCompositeDisposable, EModule.Product.name());
            initView();
            searchEvent();
            initData();
        }
        return view;
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onBeginCallApi(String api) {

    }

    @Override
    public void onErrorCallApi(String api, Throwable e) {

    }

    @Override
    public void onSuccessLoadItem(List<HashMap<String, String>> data) {

    }

    @Override
    public void onSuccessLookupInventoryInBatches(boolean showPriceProperty) {
        try {
            adapter.setShowPrice(showPriceProperty);
            presenter.getListBatch(keySearch, "", productCode);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessGetListBatch(ArrayList<ProductBatchEntity> data) {
        try {
            // Null and empty lists both show the empty-box message with the retry button hidden. A
            // search with no matches replaces the list this way until a later search returns rows.
            if (data == null || data.isEmpty()) {
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.VISIBLE);
                lnData.setVisibility(View.GONE);
                lnErrorView.btnAgain.setVisibility(View.GONE);
                lnErrorView.ivError.setImageResource(R.drawable.ic_icemptybox);
                lnErrorView.setMessage(getString(R.string.product_search_quantity_empty));
            } else {
                // setData replaces the whole list, so a full notifyDataSetChanged follows.
                adapter.setData(data);
                adapter.notifyDataSetChanged();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                lnData.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void calculateTotal(ArrayList<ProductInStockEntity> data) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // clear disposes whatever was added to the container but leaves it usable. A sheet shown
        // again can therefore still track new requests.
        mCompositeDisposable.clear();
        super.onDismiss(dialog);
    }

    /**
     * Affects every later getListBatch call. The value is also copied into the arguments so a
     * recreated sheet reads it back in onCreate. With no arguments, only the field changes.
     */
    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
        if (getArguments() != null) {
            getArguments().putString("keySearch", keySearch);
        }
    }

    /**
     * Read only once, when initView builds the adapter.
     */
    public void setmListener(ProductBatchAdapter.ItemListener listener) {
        this.mListener = listener;
    }
}
