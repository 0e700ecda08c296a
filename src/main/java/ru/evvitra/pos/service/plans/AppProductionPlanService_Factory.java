/*
 * Builds an AppProductionPlanService for Dagger in two steps: it calls the one-argument
 * constructor with the Context, then sets the nine remaining dependencies through the static
 * setters of AppProductionPlanService_MembersInjector. Each get() asks every provider for a value
 * once, so whether two services share a repository or helper depends only on how those providers
 * are scoped. The static create method and the public constructor do the same thing. newInstance
 * covers construction alone.
 */
package ru.evvitra.pos.service.plans;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;

public final class AppProductionPlanService_Factory implements Factory<AppProductionPlanService> {
  /**
   * Context is the only dependency handed to the constructor. The nine providers below are used
   * for field injection after the object exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlanRepository> planRepositoryProvider;

  private final Provider<PlanElementRepository> planElementRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PlanStepRepository> planStepRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<CentrifugaService> centrifugaServiceProvider;

  /**
   * Only stores the providers and does not call any of them, so no dependency is resolved until
   * get() runs.
   */
  public AppProductionPlanService_Factory(Provider<Context> contextProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<PlanElementRepository> planElementRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PlanStepRepository> planStepRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CentrifugaService> centrifugaServiceProvider) {
    this.contextProvider = contextProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.planElementRepositoryProvider = planElementRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.planStepRepositoryProvider = planStepRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.centrifugaServiceProvider = centrifugaServiceProvider;
  }

  /**
   * The service is constructed first and injected second, in the same field order injectMembers
   * uses. If any provider throws, the exception leaves get() and the partly filled instance is
   * never returned.
   */
  @Override
  public AppProductionPlanService get() {
    AppProductionPlanService instance = newInstance(contextProvider.get());
    // These setters assign the service's fields directly, so those fields in
    // AppProductionPlanService must stay visible to this package for the code to compile.
    AppProductionPlanService_MembersInjector.injectPlanRepository(instance, planRepositoryProvider.get());
    AppProductionPlanService_MembersInjector.injectPlanElementRepository(instance, planElementRepositoryProvider.get());
    AppProductionPlanService_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    AppProductionPlanService_MembersInjector.injectPlanStepRepository(instance, planStepRepositoryProvider.get());
    AppProductionPlanService_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    AppProductionPlanService_MembersInjector.injectGson(instance, gsonProvider.get());
    AppProductionPlanService_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    AppProductionPlanService_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    AppProductionPlanService_MembersInjector.injectCentrifugaService(instance, centrifugaServiceProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and does not
   * cache it.
   */
  public static AppProductionPlanService_Factory create(Provider<Context> contextProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<PlanElementRepository> planElementRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PlanStepRepository> planStepRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CentrifugaService> centrifugaServiceProvider) {
    return new AppProductionPlanService_Factory(contextProvider, planRepositoryProvider, planElementRepositoryProvider, authServiceProvider, planStepRepositoryProvider, preferencesHelperProvider, gsonProvider, apiHelperProvider, nomenclatureRepositoryProvider, centrifugaServiceProvider);
  }

  /**
   * Runs only the constructor. When the constructor body executes, none of the nine injected
   * fields has been set yet, so constructor code cannot rely on them.
   */
  public static AppProductionPlanService newInstance(Context context) {
    return new AppProductionPlanService(context);
  }
}
