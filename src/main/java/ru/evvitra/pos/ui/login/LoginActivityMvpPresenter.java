/*
 * Login presenter contract; it adds nothing beyond the base MvpPresenter.
 */
package ru.evvitra.pos.ui.login;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface LoginActivityMvpPresenter<V extends LoginActivityMvpView> extends MvpPresenter<V> {
}
