/*
 * Shows a searchable list of a product's stock rows in a dialog and returns the row the user taps.
 * newInstance packs the product id and the serial-label JSON into arguments; onBindView finds the
 * views, creates the presenter and adapter, then unpacks those arguments into them. setViewEvent
 * starts the first load and wires the search box, and it needs the presenter, so it depends on
 * onBindView running first. The presenter reports back through the ProductStyleContracts.View
 * methods, which swap the shimmer placeholder and content and hand rows to the adapter. A tap goes
 * from the adapter to the caller's ProductStyleListener, after which the dialog closes.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseDialog;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleContracts;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStylePresenter;

public class SearchProductStyleDialog extends BaseDialog implements ProductStyleContracts.View {


    private static final String TAG = "SearchProduct";
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_LIST_FORM_PRODUCT_STYLE = "KEY_LIST_FORM_PRODUCT_STYLE";
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView rcvListData;
    private LinearLayoutCompat viewContent;
    private View viewShimmer;
    private AppCompatImageView ivClose;
    private SearchProductStyleAdapter mAdapter;
    private BaseSearchView edtSearch;
    private ProductStyleListener mCallBack;
    private ProductStylePresenter mPresenter;

    /**
     * Must run after the presenter and adapter are created, since it writes into both. A missing
     * id becomes -1, and a missing label JSON becomes an empty string handed to GsonHelper.
     */
    private void getDataBundle() {
        try {
            int id = getArguments().getInt(KEY_PRODUCT_ID, -1);
            mPresenter.setProductID(id);
            mAdapter.setFormProductStyles(GsonHelper.convertJsonToListObject(getArguments().getString(KEY_LIST_FORM_PRODUCT_STYLE, ""), FormProductStyle.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The callback is kept in a field, not in the arguments bundle, so only the instance built
     * here receives it.
     */
    public static SearchProductStyleDialog newInstance(ProductStyleListener callBack, int productId, String formProductStyleJson) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PRODUCT_ID, productId);
        bundle.putString(KEY_LIST_FORM_PRODUCT_STYLE, formProductStyleJson);
        SearchProductStyleDialog searchDialog = new SearchProductStyleDialog();
        searchDialog.setArguments(bundle);
        searchDialog.mCallBack = callBack;
        return searchDialog;
    }

    /**
     * Starts the placeholder animation and hides the content until onCallServiceDone reverses
     * both.
     */
    @Override
    public void onBeginCallService() {
        shimmerFrameLayout.startShimmerAnimation();
        viewShimmer.setVisibility(View.VISIBLE);
        viewContent.setVisibility(View.GONE);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        try {
            shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
            rcvListData = findViewById(R.id.rcvListData);
            viewContent = findViewById(R.id.viewContent);
            viewShimmer = findViewById(R.id.viewShimmer);
            ivClose = findViewById(R.id.ivClose);
            edtSearch = findViewById(R.id.edtSearch);
            mPresenter = new ProductStylePresenter(requireContext(), this);
            // The selection is forwarded first, then the dialog is dismissed. A dialog the system
            // recreated has no callback, so it only closes.
            mAdapter = new SearchProductStyleAdapter(requireContext(), (data, position) -> {
                if (mCallBack != null) {
                    mCallBack.onItemClick(data, position);
                }
                dismiss();
            });
            rcvListData.setAdapter(mAdapter);
            rcvListData.setHasFixedSize(true);
            rcvListData.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            getDataBundle();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCallServiceDone() {
        shimmerFrameLayout.stopShimmerAnimation();
        viewShimmer.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getDisplayMetrics();
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide display gives (int)(1080 *
        // 0.8) = 864 px, while the height wraps the content.
        int width = (int) (metrics.widthPixels * 0.8);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onStop() {
        // Stops the placeholder animation when the dialog leaves the screen, even if a load is
        // still in progress.
        super.onStop();
        shimmerFrameLayout.stopShimmerAnimation();
    }

    @Override
    public void onUpdateListProductLedgerSerial(List<SearchProductStyle> listData) {
        try {
            // Rows from the presenter are passed to addList; the adapter's labels must already
            // have been set by getDataBundle for them to bind.
            mAdapter.addList(listData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewDestroy() {
        try {
            mPresenter.onDetachView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void setViewEvent() {
        // The first load starts here, before any search text is entered.
        mPresenter.callServiceGetProductLedgerSerial();
        ivClose.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });

        // Each edit in the search box becomes a stream item holding the whole text. debounce
        // passes a value only after 2 seconds with no further edits, so typing "Red" quickly sends
        // one search, not three. The key is then lower-cased with the root locale and trimmed,
        // e.g. " Red Shirt " becomes "red shirt", before processSearchProductStyle gets it. The
        // subscription goes into the presenter's disposable container.
        mPresenter.getmDisposable().add(
                Observable.create(emitter -> {
                            edtSearch.onSearchTextWatCher(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Emits the full current text, skipping it once the
                                    // subscription is disposed.
                                    if (!emitter.isDisposed()) {
                                        emitter.onNext(s.toString());
                                    }
                                }
                            });
                        }
                ).debounce(2, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(keySearch ->
                                mPresenter.processSearchProductStyle(((String) keySearch).toLowerCase(Locale.ROOT).trim())
                        )
        );
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.dialog_search_product_style;
    }


    @Override
    public boolean onCancelTouchOutSide() {
        return true;
    }

    /**
     * Same signature as the adapter's listener; the adapter's callback forwards into this one.
     */
    public interface ProductStyleListener {
        void onItemClick(SearchProductStyle data, int position);
    }
}
