package ru.evvitra.pos.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  public MainActivity_MembersInjector(Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider, Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<MyNavigator> appNavigatorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider, Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<MyNavigator> appNavigatorProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, ciceroneProvider, authServiceProvider, preferencesHelperProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static void injectMPresenter(MainActivity instance, MainMvpPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectCicerone(MainActivity instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static void injectAuthService(MainActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectPreferencesHelper(MainActivity instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAppNavigator(MainActivity instance, MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
