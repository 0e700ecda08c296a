/*
 * Sets the two field-injected members of AlertHelpMePresenter, context and then preferencesHelper,
 * each taken from its provider when injectMembers runs. The static inject methods assign the
 * package-private fields directly. AlertHelpMePresenter_Factory also calls them right after
 * construction, so both paths end with the same fields set.
 */
package ru.evvitra.pos.ui.alerts.help;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AlertHelpMePresenter_MembersInjector<V extends AlertHelpMeMvpView>
    implements MembersInjector<AlertHelpMePresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AlertHelpMePresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends AlertHelpMeMvpView> MembersInjector<AlertHelpMePresenter<V>> create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AlertHelpMePresenter_MembersInjector<V>(
        contextProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AlertHelpMePresenter<V> instance) {
    // Each call takes values from the providers anew, and a later call replaces the earlier
    // references.
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends AlertHelpMeMvpView> void injectContext(
      AlertHelpMePresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends AlertHelpMeMvpView> void injectPreferencesHelper(
      AlertHelpMePresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
