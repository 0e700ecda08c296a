package ru.evvitra.pos.ui.waybill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillFragment_MembersInjector implements MembersInjector<WaybillFragment> {
  private final Provider<WaybillMvpPresenter<WaybillMvpView>> mPresenterProvider;

  public WaybillFragment_MembersInjector(Provider<WaybillMvpPresenter<WaybillMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaybillFragment> create(Provider<WaybillMvpPresenter<WaybillMvpView>> mPresenterProvider) {
    return new WaybillFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaybillFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WaybillFragment instance, WaybillMvpPresenter<WaybillMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
