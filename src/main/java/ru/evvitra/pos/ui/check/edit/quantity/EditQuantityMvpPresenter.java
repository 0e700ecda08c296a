/*
 * Presenter contract for the quantity editor, adding position id, calculator results and
 * start/stop events to the base presenter calls.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EditQuantityMvpPresenter<V extends EditQuantityMvpView> extends MvpPresenter<V> {
    void onCalculatorResult(double resValue);

    void onStart();

    void onStop();

    void setPositionId(String value);
}
