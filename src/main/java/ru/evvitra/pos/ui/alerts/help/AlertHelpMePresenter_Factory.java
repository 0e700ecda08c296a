/*
 * Builds AlertHelpMePresenter instances for the dependency graph. get() constructs one with a
 * CompositeDisposable from its provider, then sets context and preferencesHelper through
 * AlertHelpMePresenter_MembersInjector. Every get() call produces a new presenter and takes a
 * fresh value from each provider. newInstance only runs the constructor and leaves both injected
 * fields null, so its caller must inject them. V is only carried through as a type parameter, and
 * nothing here depends on it.
 */
package ru.evvitra.pos.ui.alerts.help;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AlertHelpMePresenter_Factory<V extends AlertHelpMeMvpView>
    implements Factory<AlertHelpMePresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AlertHelpMePresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AlertHelpMePresenter<V> get() {
    AlertHelpMePresenter<V> instance =
        new AlertHelpMePresenter<V>(compositeDisposableProvider.get());
    // Field injection has to follow construction because context and preferencesHelper are not
    // constructor parameters.
    AlertHelpMePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AlertHelpMePresenter_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends AlertHelpMeMvpView> AlertHelpMePresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AlertHelpMePresenter_Factory<V>(
        compositeDisposableProvider, contextProvider, preferencesHelperProvider);
  }

  public static <V extends AlertHelpMeMvpView> AlertHelpMePresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new AlertHelpMePresenter<V>(compositeDisposable);
  }
}
