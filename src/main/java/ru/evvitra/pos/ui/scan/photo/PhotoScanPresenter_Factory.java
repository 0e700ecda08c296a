/*
 * Creates a PhotoScanPresenter from a CompositeDisposable provider. get() makes a new presenter on
 * each call and reads the provider each time. create only stores the provider, and newInstance
 * calls the constructor directly with a given disposable.
 */
package ru.evvitra.pos.ui.scan.photo;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PhotoScanPresenter_Factory<V extends PhotoScanMvpView>
    implements Factory<PhotoScanPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PhotoScanPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PhotoScanPresenter<V> get() {
    // A new presenter per call; any sharing across fragments must come from a scope outside this
    // factory.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends PhotoScanMvpView> PhotoScanPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PhotoScanPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends PhotoScanMvpView> PhotoScanPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new PhotoScanPresenter<V>(compositeDisposable);
  }
}
