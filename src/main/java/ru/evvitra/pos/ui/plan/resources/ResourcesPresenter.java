/*
 * Presenter for the resources sheet. It holds the position given by setData; once the view is
 * initialized, it flattens that position depth-first into the positions that have sub-positions
 * and sends the list to the view. The close button id closes the view, and other ids are ignored.
 * onStart and onStop register and unregister it with the default EventBus, and these calls must
 * stay paired because registering twice throws.
 */
package ru.evvitra.pos.ui.plan.resources;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.plan.events.OnPlanRecommendationsChanged;

public class ResourcesPresenter<V extends ResourcesMvpView> extends BasePresenter<V> implements
        ResourcesMvpPresenter<V> {

    /**
     * Set by setData before onAttach; a null value leads to an empty list.
     */
    private TtkPosition ttkPosition;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public ResourcesPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }


    @Override
    public void onMenuItemClick(int id) {
        switch (id) {
            case R.id.close_button:
                getMvpView().exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void setData(TtkPosition ttkPosition) {
        this.ttkPosition = ttkPosition;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Example: a root with child A, which has sub-positions, and child B, which has none,
        // gives [root, A]; B is left out.
        List<TtkPosition> resources = new ArrayList<>();
        fillPositionsList(resources, this.ttkPosition);
        getMvpView().showList(resources);
    }

    // Depth-first collects every position that has sub-positions, starting with the given one.
    private void fillPositionsList(List<TtkPosition> result, TtkPosition ttkPosition) {
        if (ttkPosition != null && ttkPosition.positions != null && !ttkPosition.positions.isEmpty()) {
            result.add(ttkPosition);
            for (TtkPosition position : ttkPosition.positions.values()) {
                fillPositionsList(result, position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsChanged(OnPlanRecommendationsChanged event) {
    }
}
