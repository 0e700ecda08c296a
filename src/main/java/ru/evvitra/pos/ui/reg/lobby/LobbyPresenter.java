/*
 * Handles the lobby screen's actions. On attach it shows the support phone stored in preferences.
 * The messenger buttons and the phone field pass that same stored number to the matching view
 * method. Link and sign-up open new screens through the Cicerone router. Sign-up first asks the
 * API for a country code while a loading indicator shows, then passes the result to SignUpFragment
 * under "COUNTRY_CODE".
 */
package ru.evvitra.pos.ui.reg.lobby;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.navigation.AppScreenHelper;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import timber.log.Timber;

public class LobbyPresenter<V extends LobbyMvpView> extends BasePresenter<V>
        implements LobbyMvpPresenter<V> {

    /**
     * These fields are set after construction, by LobbyPresenter_Factory or
     * LobbyPresenter_MembersInjector.
     */
    @Inject ApiHelper apiHelper;
    @Inject Cicerone<Router> cicerone;
    @Inject PreferencesHelper preferencesHelper;

    @Inject
    public LobbyPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        getMvpView().showSupportPhone(preferencesHelper.getSupportPhone());
    }

    @Override
    public void onButtonLinkClick() {
        cicerone.getRouter().navigateTo(AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> LinkFragment.newInstance(null)));
    }

    @Override
    public void onButtonSignUpClick() {
        // The request runs on the io scheduler and delivers results on the main thread, so the
        // view calls happen on the UI thread. It is added to the composite disposable so it is
        // disposed together with the presenter's other subscriptions.
        getCompositeDisposable().add(apiHelper.getCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(res -> navigateToSignUp(res.countryCode),
                        e -> {
                            // On failure sign-up still opens, with an empty country code.
                            Timber.e(e);
                            getMvpView().hideLoading();
                            navigateToSignUp("");
                        }));
    }

    @Override
    public void onSocialButtonClick(int buttonViewId) {
        // Any id other than the three messenger buttons is ignored.
        switch (buttonViewId) {
            case R.id.whatsapp_button :
                getMvpView().startWhatsApp(preferencesHelper.getSupportPhone());
                break;
            case R.id.viber_button :
                getMvpView().startViberApp(preferencesHelper.getSupportPhone());
                break;
            case R.id.telegram_button :
                getMvpView().startTelegramApp(preferencesHelper.getSupportPhone());
                break;
        }
    }

    @Override
    public void onSupportPhoneClick() {
        getMvpView().navigateToDial(preferencesHelper.getSupportPhone());
    }

    private void navigateToSignUp(final String countryCode) {
        // The lambda captures countryCode and builds the fragment only when the screen is created.
        // A code of "DE" therefore ends up in the fragment arguments as COUNTRY_CODE = "DE".
        cicerone.getRouter().navigateTo(AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> {
            Bundle bundle = new Bundle();
            bundle.putString("COUNTRY_CODE", countryCode);
            return SignUpFragment.newInstance(bundle);
        }));
    }


}
