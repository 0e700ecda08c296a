/*
 * Presenter contract for the link screen, scoped per fragment: go back, or try linking with an
 * entered token.
 */
package ru.evvitra.pos.ui.reg.link;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface LinkMvpPresenter<V extends LinkMvpView> extends MvpPresenter<V> {
    void onBackButtonClick();

    void tryLink(String token);
}
