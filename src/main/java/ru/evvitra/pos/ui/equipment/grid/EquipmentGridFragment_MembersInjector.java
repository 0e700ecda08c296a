/*
 * Assigns the three @Inject fields of EquipmentGridFragment from Dagger providers. injectMembers
 * asks each provider for a value in a fixed order (presenter, preferences helper, then
 * KassaService) and writes it straight into the field. This works because those fields are
 * package-private and this class is in the same package. The static inject methods let a component
 * set one field without holding an injector instance.
 */
package ru.evvitra.pos.ui.equipment.grid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class EquipmentGridFragment_MembersInjector implements MembersInjector<EquipmentGridFragment> {
  private final Provider<EquipmentGridMvpPresenter<EquipmentGridMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public EquipmentGridFragment_MembersInjector(
      Provider<EquipmentGridMvpPresenter<EquipmentGridMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static MembersInjector<EquipmentGridFragment> create(
      Provider<EquipmentGridMvpPresenter<EquipmentGridMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new EquipmentGridFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider, kassaServiceProvider);
  }

  /**
   * Each call takes values from the providers again; whether they hand back new or shared objects
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(EquipmentGridFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static void injectMPresenter(EquipmentGridFragment instance,
      EquipmentGridMvpPresenter<EquipmentGridMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(EquipmentGridFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectKassaService(EquipmentGridFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
