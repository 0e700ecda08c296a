/*
 * Sets the document fragment's two injected fields, the presenter and the preferences helper, from
 * Dagger providers. The fields are package-private, so the injector sits in the same package and
 * assigns them directly. Each injectMembers call asks both providers again; whether that yields
 * new objects depends on how the providers are scoped.
 */
package ru.evvitra.pos.ui.equipment.document;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class EquipmentDocumentFragment_MembersInjector implements MembersInjector<EquipmentDocumentFragment> {
  private final Provider<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EquipmentDocumentFragment_MembersInjector(
      Provider<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<EquipmentDocumentFragment> create(
      Provider<EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EquipmentDocumentFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(EquipmentDocumentFragment instance) {
    // Both fields must be set before onCreateView calls mPresenter.onAttach and before setUp reads
    // preferencesHelper.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(EquipmentDocumentFragment instance,
      EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(EquipmentDocumentFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
