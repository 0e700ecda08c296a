/*
 * Dagger member injector that fills the two @Inject fields of BaseCheckFragment. injectMembers
 * takes one value from each provider per call and assigns it through the static inject methods,
 * which can also be called alone to set a single field.
 */
package ru.evvitra.pos.ui.check.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCheckFragment_MembersInjector implements MembersInjector<BaseCheckFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public BaseCheckFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  // Same as the constructor: it only stores the providers, and nothing is fetched until
  // injectMembers runs.
  public static MembersInjector<BaseCheckFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new BaseCheckFragment_MembersInjector(preferencesHelperProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(BaseCheckFragment instance) {
    // Each call to injectMembers calls get() again, so whether instances are shared depends on the
    // providers' scope.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static void injectPreferencesHelper(BaseCheckFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectKassaService(BaseCheckFragment instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
