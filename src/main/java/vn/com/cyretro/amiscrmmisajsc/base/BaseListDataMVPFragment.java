/*
 * Base for list screens backed by a presenter. Its onCreateView overrides BaseFragment's version
 * without calling it, so no view caching, theme setup, ButterKnife binding or CompositeDisposable
 * creation happens on this path. Instead it inflates the layout, looks up the list, refresh and
 * empty-state views by fixed ids, and creates a new presenter. onViewCreated then sets up the
 * RecyclerView and adapter around the shared items list and runs the subclass hooks, ending with
 * getData. The onCheckNoData variants show or hide the empty state based on the size of items.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

abstract public class BaseListDataMVPFragment<P extends IBasePresenter>
        extends BaseFragment {

    /**
     * These views are looked up by fixed ids in onCreateView and are null when the layout lacks
     * them; the swipe and empty-state code checks for that.
     */
    public RecyclerView      mRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout       lnNoData;
    public ImageView          ivNoData;
    public TextView           tvNoData;

    public MultiTypeAdapter mAdapter;
    /**
     * The list handed to the adapter in onViewCreated; the onCheckNoData methods decide between
     * content and the empty state from its size.
     */
    public List<Object> items = new ArrayList<>();
    public P                mPresenter;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Ham khoi tao Adapter
     *
     * @return
     */
    public abstract MultiTypeAdapter createAdapter();

    /**
     * ham hiển thị kiểu layout
     *
     * @return
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Ham cau hinh adapter cho recycleview
     *
     * @param adapter
     */
    public abstract void registerAdapter(MultiTypeAdapter adapter);

    /**
     * khoi tao Presenter
     *
     * @return
     */
    public abstract P createPresenter();

    /**
     * Called at the end of onViewCreated and again on swipe-to-refresh, but only when a network is
     * available.
     */
    public abstract void getData();

    public abstract void initShimmer();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            mRecyclerView = view.findViewById(R.id.rvData);
            swipeRefresh  = view.findViewById(R.id.swipeRefresh);
            lnNoData      = view.findViewById(R.id.lnNoData);
            ivNoData      = view.findViewById(R.id.ivNoData);
            tvNoData      = view.findViewById(R.id.tvNoData);
            if (getContext() != null && swipeRefresh != null) {
                // The spinner colour is set only when the fragment has a context and the layout
                // contains a SwipeRefreshLayout.
                swipeRefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
            }
            // A new presenter is created with each view. The previous one is detached first.
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            // Any exception here is logged and the view is still returned, so mPresenter may
            // remain null.
            mPresenter = createPresenter();

        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    /**
     * With items empty, the container and image are shown with the given image resource and the
     * text is hidden. With items present, only the container is hidden, and the image and text
     * keep their last visibility.
     */
    public void onCheckNoData(int mIdImageView) {
        try {
            if (items.size() > 0) {
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.GONE);
                }
            } else {
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.VISIBLE);
                }
                if (ivNoData != null) {
                    ivNoData.setVisibility(View.VISIBLE);
                    ivNoData.setImageResource(mIdImageView);
                }
                if (tvNoData != null) {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void initListener() {
        try {
            if (swipeRefresh != null) {
                swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        try {
                            // Without a network, the refresh spinner is stopped at once and no
                            // data is requested. Otherwise the spinner keeps running until
                            // something calls setRefreshing(false).
                            if (!MISACommon.checkNetwork(getContext())) {
                                swipeRefresh.setRefreshing(false);
                            } else {
                                getData();
                            }
                        }
                        catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * When empty, shows the container, the given image and the given text together.
     */
    public void onCheckNoData(int mIdImageView, String mStringTv) {
        try {
            if (items.size() > 0) {
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.GONE);
                }
            } else {
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.VISIBLE);
                }
                if (ivNoData != null) {
                    ivNoData.setVisibility(View.VISIBLE);
                    ivNoData.setImageResource(mIdImageView);
                }
                if (tvNoData != null) {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(mStringTv);
                }
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * When empty, shows the container and the text but hides the image.
     */
    public void onCheckNoData(String mStringTv) {
        try {
            if (items.size() > 0) {
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.GONE);
                }
            } else {
                if (ivNoData != null) {
                    ivNoData.setVisibility(View.GONE);
                }
                if (lnNoData != null) {
                    lnNoData.setVisibility(View.VISIBLE);
                }
                if (tvNoData != null) {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(mStringTv);
                }
            }
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If createPresenter failed, mPresenter is null; the resulting exception is caught and
            // logged.
            mPresenter.detachView();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // initView is called here because BaseFragment.onCreateView, which would otherwise
            // call it, is bypassed.
            initView(view);
            // Order matters: the layout manager is set first, then the adapter is created, its
            // types are registered, and it is given items before being attached to the
            // RecyclerView.
            mRecyclerView.setLayoutManager(getLayoutManager());
            mAdapter = createAdapter();
            registerAdapter(mAdapter);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
            initListener();
            initShimmer();
            // initData runs before getData, so setup done in initData is in place when the first
            // load starts.
            initData();
            getData();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
