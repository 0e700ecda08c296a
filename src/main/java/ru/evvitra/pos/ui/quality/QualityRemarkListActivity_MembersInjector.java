package ru.evvitra.pos.ui.quality;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class QualityRemarkListActivity_MembersInjector implements MembersInjector<QualityRemarkListActivity> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>> mPresenterProvider;

  public QualityRemarkListActivity_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<MyNavigator> appNavigatorProvider, Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>> mPresenterProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QualityRemarkListActivity> create(Provider<Cicerone<Router>> ciceroneProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<MyNavigator> appNavigatorProvider, Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>> mPresenterProvider) {
    return new QualityRemarkListActivity_MembersInjector(ciceroneProvider, preferencesHelperProvider, appNavigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QualityRemarkListActivity instance) {
    injectCicerone(instance, ciceroneProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectCicerone(QualityRemarkListActivity instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static void injectPreferencesHelper(QualityRemarkListActivity instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAppNavigator(QualityRemarkListActivity instance, MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectMPresenter(QualityRemarkListActivity instance, QualityRemarkListMvpPresenter<QualityRemarkListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
