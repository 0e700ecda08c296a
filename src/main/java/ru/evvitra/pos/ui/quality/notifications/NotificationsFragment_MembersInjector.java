/*
 * Sets the fragment's two injected fields, the presenter and the preferences helper, by drawing
 * one value from each provider on every injectMembers call. The static inject methods write the
 * fields directly, which is why those fields in the fragment are not private. Other injection code
 * can also use these methods to set a single field.
 */
package ru.evvitra.pos.ui.quality.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsMvpPresenter<NotificationsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NotificationsFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The presenter is set before the preferences helper, but the fragment uses neither until
    // injection has returned in onCreateView.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(NotificationsFragment instance,
      NotificationsMvpPresenter<NotificationsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(NotificationsFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
