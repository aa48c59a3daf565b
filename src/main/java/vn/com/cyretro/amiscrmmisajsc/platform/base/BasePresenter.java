package vn.com.cyretro.amiscrmmisajsc.platform.base;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * Presenter of the platform login screens: holds the view, the model the subclass supplies and the
 * screen's disposables. context is the view itself when it is a Context (an activity), else the
 * application.
 */
public abstract class BasePresenter<V, M> {

    protected V view;
    protected M model;
    protected Context context;
    protected CompositeDisposable compositeDisposable;

    public BasePresenter(V view, CompositeDisposable compositeDisposable) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.context = view instanceof Context ? (Context) view : MSApplication.ApplicationHolder.application;
        this.model = getModel();
    }

    public abstract M getModel();
}
