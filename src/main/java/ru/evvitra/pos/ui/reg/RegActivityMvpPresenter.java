/*
 * Presenter contract adding back-press handling to the base MvpPresenter.
 */
package ru.evvitra.pos.ui.reg;

import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Presenter for RegActivity
 */

public interface RegActivityMvpPresenter<V extends RegActivityMvpView> extends MvpPresenter<V> {

    void onBackPressed();

}
