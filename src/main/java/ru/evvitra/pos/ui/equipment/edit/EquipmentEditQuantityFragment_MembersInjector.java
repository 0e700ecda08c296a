/*
 * Fills the injected fields of an EquipmentEditQuantityFragment from two providers: the
 * preferences helper declared by the BaseBottomSheetFragment parent, and the fragment's own
 * presenter. injectMembers asks each provider once per call and sets the parent's field first,
 * then mPresenter. injectMPresenter can also be called on its own to assign a presenter directly.
 */
package ru.evvitra.pos.ui.equipment.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class EquipmentEditQuantityFragment_MembersInjector
    implements MembersInjector<EquipmentEditQuantityFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>>
      mPresenterProvider;

  public EquipmentEditQuantityFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EquipmentEditQuantityFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView>> mPresenterProvider) {
    return new EquipmentEditQuantityFragment_MembersInjector(
        preferencesHelperProvider, mPresenterProvider);
  }

  /**
   * This runs when the fragment component's inject is called, as in onCreateView. Whether get
   * returns a new or shared instance depends on each provider.
   */
  @Override
  public void injectMembers(EquipmentEditQuantityFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      EquipmentEditQuantityFragment instance,
      EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView> mPresenter) {
    // This is a plain field write from the same package, which is possible only because mPresenter
    // in the fragment is not private.
    instance.mPresenter = mPresenter;
  }
}
