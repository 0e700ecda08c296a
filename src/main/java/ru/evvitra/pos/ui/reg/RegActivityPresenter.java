/*
 * Presenter that, once the view reports it is initialized, replaces the navigation stack with a
 * root screen built from a new LobbyFragment, and maps back presses to the router's exit. Its
 * commands go through the injected Cicerone and take effect through whatever navigator is set on
 * that Cicerone's holder.
 */
package ru.evvitra.pos.ui.reg;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.service.navigation.AppScreenHelper;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class RegActivityPresenter<V extends RegActivityMvpView> extends BasePresenter<V> implements
        RegActivityMvpPresenter<V> {

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    public RegActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // newRootScreen clears the back stack before showing the screen.
        cicerone.getRouter().newRootScreen(
                AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> {
                    return LobbyFragment.newInstance(null);
                }));
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    public void onBackPressed() {
        cicerone.getRouter().exit();
    }
}
