package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpPresenter;
import ru.evvitra.pos.ui.quality.notifications.NotificationsMvpView;
import ru.evvitra.pos.ui.quality.notifications.NotificationsPresenter;

public final class FragmentModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsMvpPresenter<NotificationsMvpView>> {
  private final FragmentModule module;

  private final Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider;

  public FragmentModule_ProvideNotificationsPresenterFactory(FragmentModule module, Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsMvpPresenter<NotificationsMvpView> get() {
    return provideNotificationsPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideNotificationsPresenterFactory create(FragmentModule module, Provider<NotificationsPresenter<NotificationsMvpView>> presenterProvider) {
    return new FragmentModule_ProvideNotificationsPresenterFactory(module, presenterProvider);
  }

  public static NotificationsMvpPresenter<NotificationsMvpView> provideNotificationsPresenter(FragmentModule instance, NotificationsPresenter<NotificationsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideNotificationsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
