/*
 * Loads staff rating data once the view reports it is ready, and hands the resulting pages to the
 * view's showList.
 */
package ru.evvitra.pos.ui.quality.rating;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class RatingPresenter<V extends RatingMvpView> extends BasePresenter<V>
    implements RatingMvpPresenter<V> {

  @Inject
  ApiHelper apiHelper;

  @Inject
  AuthService authService;

  private final Context context;


  @Inject
  public RatingPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
    super(compositeDisposable);
    this.context = context;
  }

  @Override
  public void onViewInitialized() {
    super.onViewInitialized();
    // The loading indicator goes up before the request is made, and doOnTerminate takes it down.
    getMvpView().showLoading();

    // The request runs on an IO thread and delivers on the main thread. The subscription is kept
    // in the composite disposable given to the constructor. hideLoading runs after either success
    // or error and is bound to the view held when the chain is built. Errors go to catchException.
    getCompositeDisposable().add(apiHelper.staffRating(null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(getMvpView()::hideLoading)
        .subscribe(res -> {
          getMvpView().showList(res.data);
        }, this::catchException));
  }
}
