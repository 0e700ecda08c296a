/*
 * Sets the one field that DeviceSelectPresenter takes by injection, its application context, by
 * direct assignment. injectMembers reads the provider once per call, and the static injectContext
 * is shared with DeviceSelectPresenter_Factory.
 */
package ru.evvitra.pos.ui.settings.devices.select;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSelectPresenter_MembersInjector<V extends DeviceSelectMvpView> implements MembersInjector<DeviceSelectPresenter<V>> {
  private final Provider<Context> contextProvider;

  public DeviceSelectPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static <V extends DeviceSelectMvpView> MembersInjector<DeviceSelectPresenter<V>> create(
      Provider<Context> contextProvider) {
    return new DeviceSelectPresenter_MembersInjector<V>(contextProvider);
  }

  @Override
  public void injectMembers(DeviceSelectPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
  }

  public static <V extends DeviceSelectMvpView> void injectContext(
      DeviceSelectPresenter<V> instance, Context context) {
    // There is no null check here, so whatever the provider yields is stored.
    instance.context = context;
  }
}
