/*
 * Base for screens backed by a presenter but without the list scaffolding. onCreateView inflates
 * the layout and creates the presenter, replacing BaseFragment's cached view, theme and binding
 * path. onViewCreated calls initView and then initData, and onDestroy detaches the presenter if
 * one exists.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

abstract public class BaseMVPFragment<P extends IBasePresenter>
        extends BaseFragment {

    public P mPresenter;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * khoi tao Presenter
     *
     * @return
     */
    public abstract P createPresenter();


    @Override
    public abstract void initView(View view);

    @Override
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a new view on every call; no view is cached here.
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            // If createPresenter throws, the error is logged and mPresenter stays null.
            mPresenter = createPresenter();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The null check covers a failed createPresenter, and any exception from detachView is
            // ignored without logging.
            if (mPresenter != null)
                mPresenter.detachView();
        }
        catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Exceptions from initView or initData are logged.
            initView(view);
            initData();
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
