/*
 * Holds a view reference from construction until detachView sets it to null; onLoading reaches the
 * view only while that reference is set.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

public class BasePresenter<V extends IBaseView>
        implements IBasePresenter {

    private V     mView;

    public BasePresenter(V view) {
        this.mView    = view;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void onLoading(boolean isShow) {
        try {
            if (isViewAttached()) {
                // Exceptions thrown by the view are silently swallowed.
                this.getView().onLoading(isShow);

            }
        }
        catch (Exception e) {}
    }

    @Override
    public void detachView() {
        // After this call isViewAttached returns false and getView returns null.
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
