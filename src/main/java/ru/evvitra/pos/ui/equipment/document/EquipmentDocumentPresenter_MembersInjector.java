/*
 * Writes a context and a preferences helper into the fields of an existing document presenter. The
 * factory calls the two static helpers right after construction, while injectMembers does the same
 * for an instance created elsewhere. The fields are assigned directly, so they cannot be private
 * in the presenter.
 */
package ru.evvitra.pos.ui.equipment.document;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class EquipmentDocumentPresenter_MembersInjector<V extends EquipmentDocumentMvpView> implements MembersInjector<EquipmentDocumentPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EquipmentDocumentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends EquipmentDocumentMvpView> MembersInjector<EquipmentDocumentPresenter<V>> create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EquipmentDocumentPresenter_MembersInjector<V>(contextProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(EquipmentDocumentPresenter<V> instance) {
    // Each call draws a fresh value from both providers; neither assignment depends on the other.
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends EquipmentDocumentMvpView> void injectContext(
      EquipmentDocumentPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends EquipmentDocumentMvpView> void injectPreferencesHelper(
      EquipmentDocumentPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
