/*
 * Adapts the plan-element DAO to the business-level repository by converting between PlanElement
 * objects and PlanElementModel rows with a shared ModelMapper. Reads convert each DAO emission
 * inside the Rx chain, so mapping runs only after subscription, when a value arrives. Writes
 * convert the argument at call time and return the DAO's Completable unchanged.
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

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.data.db.model.production.PlanElementModel;

public class AppPlanElementRepository implements PlanElementRepository {

    /**
     * Anonymous TypeToken subclass keeps the generic element type, so the mapper builds a List of
     * PlanElement rather than losing the element type to erasure.
     */
    Type listTypeBo = new TypeToken<List<PlanElement>>(){}.getType();
    Type listTypeModel = new TypeToken<List<PlanElementModel>>(){}.getType();

    private PlanElementDao planElementDao;
    private ModelMapper modelMapper;

    @Inject
    public AppPlanElementRepository(PlanElementDao planElementDao, ModelMapper modelMapper) {
        this.planElementDao = planElementDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<PlanElement>> getAll() {
        return planElementDao.getAll()
            .map(planElements -> modelMapper.map(planElements, listTypeBo));
    }

    @Override
    public Maybe<PlanElement> getById(String id) {
        // When no row matches, the Maybe completes empty and the mapper is never called.
        return planElementDao.getById(id)
            .map(planElement -> modelMapper.map(planElement, PlanElement.class));
    }

    @Override
    public Completable insert(PlanElement item) {
        // Mapping runs when insert is called, not on subscription, so a mapping error is thrown to
        // the caller rather than delivered through the Completable.
        return planElementDao.insert(modelMapper.map(item, PlanElementModel.class));
    }

    @Override
    public Completable deleteAll() {
        return planElementDao.deleteAll();
    }

    @Override
    public Completable deleteByStepId(String planId) {
        return planElementDao.deleteByStepId(planId);
    }

    @Override
    public Completable insert(List<PlanElement> items) {
        // The cast fixes the mapper's generic result to a model list, so the list form of the DAO
        // call is chosen.
        return planElementDao.insert((List<PlanElementModel>) modelMapper.map(items, listTypeModel));
    }

    @Override
    public Completable update(PlanElement item) {
        return planElementDao.update(modelMapper.map(item, PlanElementModel.class));
    }

    @Override
    public Completable update(List<PlanElement> items) {
        return planElementDao.update((List<PlanElementModel>) modelMapper.map(items, listTypeModel));
    }

    @Override
    public Completable delete(PlanElement item) {
        return planElementDao.delete(modelMapper.map(item, PlanElementModel.class));
    }
}
