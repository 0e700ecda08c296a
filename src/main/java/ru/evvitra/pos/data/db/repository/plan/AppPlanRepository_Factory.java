/*
 * Dagger factory for AppPlanRepository that keeps providers for PlanDao and the mapper and
 * combines them into a new repository on each get().
 */
package ru.evvitra.pos.data.db.repository.plan;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

@SuppressWarnings("unchecked")
public final class AppPlanRepository_Factory implements Factory<AppPlanRepository> {

    private final Provider<PlanDao> planDaoProvider;

    private final Provider<ModelMapper> modelMapperProvider;

    public AppPlanRepository_Factory(Provider<PlanDao> planDaoProvider,
                                     Provider<ModelMapper> modelMapperProvider) {
        this.planDaoProvider = planDaoProvider;
        this.modelMapperProvider = modelMapperProvider;
    }

    @Override
    public AppPlanRepository get() {
        return new AppPlanRepository(planDaoProvider.get(),
                modelMapperProvider.get());
    }

    /**
     * Static entry point that wires the factory with the two providers.
     */
    public static AppPlanRepository_Factory create(
            Provider<PlanDao> planDaoProvider,
            Provider<ModelMapper> modelMapperProvider) {
        return new AppPlanRepository_Factory(planDaoProvider, modelMapperProvider);
    }

    /**
     * Direct construction from concrete instances, skipping the providers entirely.
     */
    public static AppPlanRepository newInstance(PlanDao planDao, ModelMapper modelMapper) {
        return new AppPlanRepository(planDao, modelMapper);
    }
}
