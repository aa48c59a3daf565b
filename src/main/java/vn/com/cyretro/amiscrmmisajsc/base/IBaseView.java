package vn.com.cyretro.amiscrmmisajsc.base;

/**
 * View side of the MVP screens; BasePresenter forwards its loading state here.
 */
public interface IBaseView {

    void onLoading(boolean isShow);
}
