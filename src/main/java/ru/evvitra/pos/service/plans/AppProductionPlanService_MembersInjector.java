/*
 * Fills the nine field dependencies of an AppProductionPlanService that already exists.
 * injectMembers reads each stored provider once and passes the value to a matching static setter,
 * and that setter assigns the service's field directly. The factory in this package calls the same
 * static setters after constructing a service, so both paths set the fields identically. Context
 * does not appear here because it reaches the service through its constructor, not a field.
 */
package ru.evvitra.pos.service.plans;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;

public final class AppProductionPlanService_MembersInjector implements MembersInjector<AppProductionPlanService> {
  /**
   * There is one provider per injected field. The set matches the factory's providers minus the
   * Context provider.
   */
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
   * Stores the providers without resolving them. Each value is fetched from its provider only
   * inside injectMembers.
   */
  public AppProductionPlanService_MembersInjector(
      Provider<PlanRepository> planRepositoryProvider,
      Provider<PlanElementRepository> planElementRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PlanStepRepository> planStepRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CentrifugaService> centrifugaServiceProvider) {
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
   * The declared return type is the MembersInjector interface, so callers see only injectMembers
   * and not the static setters.
   */
  public static MembersInjector<AppProductionPlanService> create(
      Provider<PlanRepository> planRepositoryProvider,
      Provider<PlanElementRepository> planElementRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PlanStepRepository> planStepRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<CentrifugaService> centrifugaServiceProvider) {
    return new AppProductionPlanService_MembersInjector(planRepositoryProvider, planElementRepositoryProvider, authServiceProvider, planStepRepositoryProvider, preferencesHelperProvider, gsonProvider, apiHelperProvider, nomenclatureRepositoryProvider, centrifugaServiceProvider);
  }

  /**
   * Fields are set one at a time in a fixed order. If a provider throws partway through, the
   * fields before it are already assigned and the later ones keep their previous values. Calling
   * this again on the same instance overwrites every field with fresh provider values.
   */
  @Override
  public void injectMembers(AppProductionPlanService instance) {
    injectPlanRepository(instance, planRepositoryProvider.get());
    injectPlanElementRepository(instance, planElementRepositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPlanStepRepository(instance, planStepRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectCentrifugaService(instance, centrifugaServiceProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check, so a null argument is stored as is. It
   * can be called on any instance, including one that was already injected.
   */
  public static void injectPlanRepository(AppProductionPlanService instance,
      PlanRepository planRepository) {
    instance.planRepository = planRepository;
  }

  public static void injectPlanElementRepository(AppProductionPlanService instance,
      PlanElementRepository planElementRepository) {
    instance.planElementRepository = planElementRepository;
  }

  /**
   * Same pattern as the other setters: the argument replaces whatever the field held before.
   */
  public static void injectAuthService(AppProductionPlanService instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectPlanStepRepository(AppProductionPlanService instance,
      PlanStepRepository planStepRepository) {
    instance.planStepRepository = planStepRepository;
  }

  public static void injectPreferencesHelper(AppProductionPlanService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * The Gson instance comes from its own provider, so the service serializes with whatever
   * configuration that provider supplies.
   */
  public static void injectGson(AppProductionPlanService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApiHelper(AppProductionPlanService instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectNomenclatureRepository(AppProductionPlanService instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  /**
   * Last in the injection order in both injectMembers and the factory's get(), so it runs only
   * after the other eight fields are set.
   */
  public static void injectCentrifugaService(AppProductionPlanService instance,
      CentrifugaService centrifugaService) {
    instance.centrifugaService = centrifugaService;
  }
}
