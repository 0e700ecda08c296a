/*
 * Plan repository backed by PlanDao, which translates Plan objects to and from PlanModel rows
 * through ModelMapper. Read results are converted inside the Rx chain on emission. Write arguments
 * are converted at call time, and the DAO's Completable is returned as is.
 */
package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.plan.Plan;
import ru.evvitra.pos.data.db.model.production.PlanModel;

public class AppPlanRepository implements PlanRepository {

    Type listTypeBo = new TypeToken<List<Plan>>(){}.getType();
    Type listTypeModel = new TypeToken<List<PlanModel>>(){}.getType();

    private PlanDao planDao;
    private ModelMapper modelMapper;

    @Inject
    public AppPlanRepository(PlanDao planDao, ModelMapper modelMapper) {
        this.planDao = planDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Plan>> getAll() {
        // An empty PLAN_MODEL table gives an empty list rather than an error.
        return planDao.getAll()
            .map(plans -> modelMapper.map(plans, listTypeBo));
    }

    @Override
    public Maybe<Plan> getById(String id) {
        return planDao.getById(id)
            .map(plan -> modelMapper.map(plan, Plan.class));
    }

    @Override
    public Completable insert(Plan item) {
        // Under the DAO's REPLACE strategy, a plan whose key already exists overwrites the stored
        // row.
        return planDao.insert(modelMapper.map(item, PlanModel.class));
    }

    @Override
    public Completable deleteAll() {
        return planDao.deleteAll();
    }

    @Override
    public Completable insert(List<Plan> items) {
        // Without the cast, the mapper's generic return could match both DAO insert overloads; the
        // cast selects the list one.
        return planDao.insert((List<PlanModel>) modelMapper.map(items, listTypeModel));
    }

    @Override
    public Completable update(Plan item) {
        // The DAO aborts on conflict, so a failing update surfaces as an error on the returned
        // Completable.
        return planDao.update(modelMapper.map(item, PlanModel.class));
    }

    @Override
    public Completable delete(Plan item) {
        return planDao.delete(modelMapper.map(item, PlanModel.class));
    }
}
