/*
 * Plan-step repository over PlanStepDao, which converts PlanStep objects to and from PlanStepModel
 * rows with ModelMapper. Besides the usual reads and writes, it loads every step of a plan
 * together with its elements. It pairs each converted step with its converted element list as a
 * PlanStepInfo. Read results are converted inside the Rx chain when data arrives, and write
 * arguments are converted at call time.
 */
package ru.evvitra.pos.data.db.repository.plan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.pos.data.db.model.production.PlanStepModel;
import ru.evvitra.pos.data.db.model.production.StepWithElementsModel;

public class AppPlanStepRepository implements PlanStepRepository {

    Type listTypeBo = new TypeToken<List<PlanStep>>(){}.getType();
    Type listTypeModel = new TypeToken<List<PlanStepModel>>(){}.getType();
    Type mapTypeModel = new TypeToken<Map<PlanStep, List<PlanElement>>>(){}.getType();
    /**
     * Type token for a List of PlanElement, used to convert each step's element models.
     */
    Type listPlanElementTypeModel =new TypeToken<List<PlanElement>>(){}.getType();

    private PlanStepDao planStepDao;
    private ModelMapper modelMapper;

    @Inject
    public AppPlanStepRepository(PlanStepDao planStepDao, ModelMapper modelMapper) {
        this.planStepDao = planStepDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<PlanStep>> getAll() {
        return planStepDao.getAll()
            .map(planSteps -> modelMapper.map(planSteps, listTypeBo));
    }

    @Override
    public Single<List<PlanStepInfo>> loadAllStepsWithElementsByPlanId(String planId) {
        // Produces one PlanStepInfo per StepWithElementsModel, in the order the DAO returns them;
        // no rows yields an empty list.
        return planStepDao.loadAllStepsWithElementsByPlanId(planId)
            .map(stepsWithElements -> {
                List<PlanStepInfo> planStepInfos = new ArrayList<>();
                for (StepWithElementsModel stepWithElements : stepsWithElements) {
                    // The step and its element list are separate fields of the row object, so each
                    // is converted on its own; a step with three elements becomes one PlanStepInfo
                    // holding one PlanStep and a three-item list.
                    PlanStep step = modelMapper.map(stepWithElements.stepModel, PlanStep.class);
                    List<PlanElement> elements = modelMapper.map(stepWithElements.planElementModelList, listPlanElementTypeModel);
                    planStepInfos.add(new PlanStepInfo(step, elements));
                }
                return planStepInfos;
            });
    }

    @Override
    public Maybe<PlanStep> getById(String id) {
        // Completes empty without mapping when no step has the given id.
        return planStepDao.getById(id)
            .map(planStep -> modelMapper.map(planStep, PlanStep.class));
    }

    @Override
    public Completable insert(PlanStep item) {
        return planStepDao.insert(modelMapper.map(item, PlanStepModel.class));
    }

    @Override
    public Completable deleteAll() {
        return planStepDao.deleteAll();
    }

    @Override
    public Completable insert(List<PlanStep> items) {
        // The cast pins the mapper's generic result to a model list before it reaches the DAO.
        return planStepDao.insert((List<PlanStepModel>) modelMapper.map(items, listTypeModel));
    }

    @Override
    public Completable update(PlanStep item) {
        return planStepDao.update(modelMapper.map(item, PlanStepModel.class));
    }

    @Override
    public Completable delete(PlanStep item) {
        return planStepDao.delete(modelMapper.map(item, PlanStepModel.class));
    }
}
