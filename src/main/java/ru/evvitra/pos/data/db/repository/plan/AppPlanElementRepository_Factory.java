/*
 * Supplies AppPlanElementRepository to the Dagger graph. It holds providers for the DAO and the
 * mapper and passes their current values to the repository constructor.
 */
package ru.evvitra.pos.data.db.repository.plan;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

@SuppressWarnings("unchecked")
public final class AppPlanElementRepository_Factory implements Factory<AppPlanElementRepository> {

    private final Provider<PlanElementDao> planElementDaoProvider;

    private final Provider<ModelMapper> modelMapperProvider;

    public AppPlanElementRepository_Factory(Provider<PlanElementDao> planElementDaoProvider,
                                            Provider<ModelMapper> modelMapperProvider) {
        this.planElementDaoProvider = planElementDaoProvider;
        this.modelMapperProvider = modelMapperProvider;
    }

    @Override
    public AppPlanElementRepository get() {
        // Each call builds a fresh repository; whether the DAO and mapper instances are shared
        // depends on how their providers are scoped.
        return new AppPlanElementRepository(planElementDaoProvider.get(),
                modelMapperProvider.get());
    }

    public static AppPlanElementRepository_Factory create(
            Provider<PlanElementDao> planElementDaoProvider,
            Provider<ModelMapper> modelMapperProvider) {
        return new AppPlanElementRepository_Factory(planElementDaoProvider, modelMapperProvider);
    }

    /**
     * Builds a repository from ready objects, bypassing the providers.
     */
    public static AppPlanElementRepository newInstance(PlanElementDao planElementDao, ModelMapper modelMapper) {
        return new AppPlanElementRepository(planElementDao, modelMapper);
    }
}
