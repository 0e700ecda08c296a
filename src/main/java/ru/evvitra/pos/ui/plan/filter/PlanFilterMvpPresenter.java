/*
 * Presenter contract for the plan filter sheet: OK hands over the chosen category ids, and Cancel
 * carries no ids.
 */
package ru.evvitra.pos.ui.plan.filter;

import java.util.Set;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PlanFilterMvpPresenter<V extends PlanFilterMvpView> extends MvpPresenter<V> {
    void onButtonOkClick(Set<String> selectedIds);
    void onButtonCancelClick();
}
