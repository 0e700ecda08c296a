/*
 * Dagger factory that constructs AppPlanStepRepository from providers of PlanStepDao and
 * ModelMapper, pulling both values on every get().
 */
package ru.evvitra.pos.data.db.repository.plan;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

@SuppressWarnings("unchecked")
public final class AppPlanStepRepository_Factory implements Factory<AppPlanStepRepository> {

    private final Provider<PlanStepDao> planStepDaoProvider;

    private final Provider<ModelMapper> modelMapperProvider;

    public AppPlanStepRepository_Factory(Provider<PlanStepDao> planStepDaoProvider,
                                         Provider<ModelMapper> modelMapperProvider) {
        this.planStepDaoProvider = planStepDaoProvider;
        this.modelMapperProvider = modelMapperProvider;
    }

    @Override
    public AppPlanStepRepository get() {
        // Returns a new repository on every call, so any sharing has to come from how the factory
        // itself is used.
        return new AppPlanStepRepository(planStepDaoProvider.get(),
                modelMapperProvider.get());
    }

    public static AppPlanStepRepository_Factory create(
            Provider<PlanStepDao> planStepDaoProvider,
            Provider<ModelMapper> modelMapperProvider) {
        return new AppPlanStepRepository_Factory(planStepDaoProvider, modelMapperProvider);
    }

    /**
     * Builds a repository from already-resolved instances, without touching the providers.
     */
    public static AppPlanStepRepository newInstance(PlanStepDao planStepDao, ModelMapper modelMapper) {
        return new AppPlanStepRepository(planStepDao, modelMapper);
    }
}
