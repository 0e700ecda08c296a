/*
 * Presenter contract that adds onStart, onResume and onStop hooks to MvpPresenter.
 */
package ru.evvitra.pos.ui.shift.report;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ShiftReportMvpPresenter<V extends ShiftReportMvpView> extends MvpPresenter<V> {

    void onResume();
    void onStop();
    void onStart();
}
