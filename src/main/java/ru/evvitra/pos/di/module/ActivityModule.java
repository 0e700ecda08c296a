/*
 * Supplies a Dagger graph with bindings tied to one AppCompatActivity: the activity itself, both
 * as an AppCompatActivity and as a Context under @ActivityContext, a fresh RxJava
 * CompositeDisposable, and one binding per screen that maps a concrete presenter to its
 * MvpPresenter interface. The activity comes in through the constructor and is kept for the
 * module's life, so one module instance serves one activity. The presenter methods do no work of
 * their own. Each receives the concrete presenter that the graph builds and returns it unchanged,
 * so a screen that injects the interface gets that class.
 */
package ru.evvitra.pos.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import ru.evvitra.pos.di.ActivityContext;
import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivityPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivityPresenter;
import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpView;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpView;
import ru.evvitra.pos.ui.reg.RegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpView;
import ru.evvitra.pos.ui.splash.SplashPresenter;

@dagger.Module
public class ActivityModule {

    /**
     * The only state in the module. The Context binding and the AppCompatActivity binding both
     * return this same reference, so it must be the activity whose component installs this module.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        return mActivity;
    }

    /**
     * Returns the same object as provideContext, but typed as AppCompatActivity and without the
     * annotation, for code that needs activity APIs rather than a plain Context.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Carries no scope annotation and builds a new container on every call, so each request that
     * reaches this method gets its own CompositeDisposable. Disposing one does not clear another.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @PerActivity
    ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView> provideArcusSettingsActivityPresenter(
            ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Lets the block screen depend on BlockActivityMvpPresenter<BlockActivityMvpView> while the
     * graph supplies BlockActivityPresenter. Changing the view type argument on one side only
     * breaks the match between parameter and return type.
     */
    @Provides
    @PerActivity
    BlockActivityMvpPresenter<BlockActivityMvpView> provideBlockActivityPresenter(
            BlockActivityPresenter<BlockActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Cas scales settings binding. Like the others, it returns exactly the presenter it is given,
     * so whatever the graph passes in is what the screen receives.
     */
    @Provides
    @PerActivity
    CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView> provideCasScalesSettingsActivityPresenter(
            CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * ESC/POS print settings binding. The interface type here is what the screen's injection point
     * must declare, including the view type argument, for Dagger to resolve it.
     */
    @Provides
    @PerActivity
    EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView> provideEscPosPrintSettingsActivityPresenter(
            EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Focus NFe settings binding. Its concrete presenter must be obtainable by the graph, since
     * this method only forwards it.
     */
    @Provides
    @PerActivity
    FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView> provideFocusNfeSettingsActivityPresenter(
            FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Galtatra settings binding, written the same way as the other settings screens.
     */
    @Provides
    @PerActivity
    GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> provideGaltatraSettingsActivityPresenter(
            GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Login screen binding. It exposes LoginActivityPresenter through
     * LoginActivityMvpPresenter<LoginActivityMvpView>.
     */
    @Provides
    @PerActivity
    LoginActivityMvpPresenter<LoginActivityMvpView> provideLoginActivityPresenter(
            LoginActivityPresenter<LoginActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the presenter of the mspos.reg package. This is separate from the Mspos settings
     * binding below; the two return different interfaces, so they do not collide.
     */
    @Provides
    @PerActivity
    MsposRegActivityMvpPresenter<MsposRegActivityMvpView> provideMsposRegActivityPresenter(
            MsposRegActivityPresenter<MsposRegActivityMvpView> presenter) {
        return presenter;
    }


    /**
     * Mspos settings binding, distinct by type from the registration one above.
     */
    @Provides
    @PerActivity
    MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView> provideMsposSettingsActivityPresenter(
            MsposSettingsActivityPresenter<MsposSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Onboarding screen binding. It follows the same upcast pattern, with the view type fixed to
     * OnBoardingActivityMvpView.
     */
    @Provides
    @PerActivity
    OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView> provideOnBoardingActivityPresenter(
            OnBoardingActivityPresenter<OnBoardingActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * The only binding in this module for MainMvpPresenter<MainMvpView>, whatever its method name
     * says. Every injection of that interface through this module receives MainPresenter.
     */
    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView> providePortraitMainPresenter(
            MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * Prosegur settings binding.
     */
    @Provides
    @PerActivity
    ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView> provideProsegurSettingsActivityPresenter(
            ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Quality remark list binding. It and the rating binding below come from the quality packages,
     * but they bind unrelated interfaces.
     */
    @Provides
    @PerActivity
    QualityRemarkListMvpPresenter<QualityRemarkListMvpView> provideQualityRemarkListPresenter(
            QualityRemarkListPresenter<QualityRemarkListMvpView> presenter) {
        return presenter;
    }

    /**
     * Rating screen binding from the quality.rating package.
     */
    @Provides
    @PerActivity
    RatingMvpPresenter<RatingMvpView> provideRatingPresenter(
            RatingPresenter<RatingMvpView> presenter) {
        return presenter;
    }

    /**
     * Registration screen binding. Its type differs from MsposRegActivityMvpPresenter, so both can
     * coexist in one graph.
     */
    @Provides
    @PerActivity
    RegActivityMvpPresenter<RegActivityMvpView> provideRegActivityPresenter(
            RegActivityPresenter<RegActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Sber settings binding.
     */
    @Provides
    @PerActivity
    SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView> provideSberSettingsActivityPresenter(
            SberSettingsActivityPresenter<SberSettingsActivityMvpView> presenter) {
        return presenter;
    }


    /**
     * Obnolor printer settings binding. The scales binding that follows uses a different interface
     * from the obnolor.scales package, so the two are resolved separately.
     */
    @Provides
    @PerActivity
    ObnolorPrintSettingsActivityMvpPresenter<ObnolorPrintSettingsActivityMvpView>
        provideObnolorPrintSettingsActivityPresenter(
            ObnolorPrintSettingsActivityPresenter<ObnolorPrintSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Obnolor scales settings binding.
     */
    @Provides
    @PerActivity
    ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>
        provideObnolorScalesSettingsActivityPresenter(
            ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Smart Sky settings binding.
     */
    @Provides
    @PerActivity
    SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>
    provideSmartSkySettingsActivityPresenter(
            SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Splash screen binding. It returns SplashPresenter as SplashMvpPresenter<SplashMvpView>.
     */
    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(
            SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    /**
     * Sumup settings binding.
     */
    @Provides
    @PerActivity
    SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>
        provideSumupSettingsActivityPresenter(
            SumupSettingsActivityPresenter<SumupSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Titan settings binding.
     */
    @Provides
    @PerActivity
    TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>
    provideTitanSettingsActivityPresenter(
        TitanSettingsActivityPresenter<TitanSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * UCS settings binding.
     */
    @Provides
    @PerActivity
    UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>
        provideUcsSettingsActivityPresenter(
            UcsSettingsActivityPresenter<UcsSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * Uralprombank SBP settings binding, following the same forward-the-argument pattern.
     */
    @Provides
    @PerActivity
    UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>
    provideUralprombankSbpSettingsActivityPresenter(
        UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView> presenter) {
        return presenter;
    }

    /**
     * The last binding, for WebKassa settings. As with every other presenter method here,
     * returning a different object than the parameter would change what that screen receives.
     */
    @Provides
    @PerActivity
    WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>
    provideWebKassaSettingsActivityPresenter(
        WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView> presenter) {
        return presenter;
    }
}
