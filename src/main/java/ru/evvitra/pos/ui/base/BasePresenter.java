package ru.evvitra.pos.ui.base;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * onAttach() and onDetach(). It also handles keeping a reference to the mvpView that can be
 * accessed from the children classes by calling getMvpView().
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    public BasePresenter(CompositeDisposable compositeDisposable) {
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onViewInitialized() {
    }

    /**
     * Subscriptions of this presenter end with it; a detached presenter is not attached again.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Error callback of the presenters' subscriptions. The base only logs; subclasses that show
     * the error override it.
     */
    protected void catchException(Throwable ex) {
        Timber.e(ex);
    }
}
