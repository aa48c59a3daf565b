package vn.com.cyretro.amiscrmmisajsc.base;

/**
 * Presenter side of the MVP screens built on BaseMVPFragment and BaseListDataMVPFragment.
 */
public interface IBasePresenter {

    /**
     * Shows or hides the view's loading state.
     */
    void onLoading(boolean isShow);

    /**
     * Drops the view; the fragments call it when they are destroyed.
     */
    void detachView();
}
