/*
 * Activity-scoped Dagger component that fills the @Inject members of each listed activity, drawing
 * on ActivityModule and on the provision methods of ApplicationComponent. Because
 * ApplicationComponent is a component dependency, only the types it exposes through its methods
 * are visible here, so a new app-wide service must be exposed there before activities can receive
 * it. Bindings annotated @PerActivity live once per instance of this component. Fragment
 * components are created from it.
 */
package ru.evvitra.pos.di.component;

import dagger.Component;

import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity;
import ru.evvitra.pos.ui.quality.rating.RatingActivity;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.ui.usb.UsbReceiverActivity;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Members injection goes by the declared parameter type, so each activity class needs its own
     * method; passing a subclass to a parent's method would leave the subclass's own fields unset.
     */
    void inject(BlockActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(OnBoardingActivity activity);

    void inject(QualityRemarkListActivity activity);

    void inject(RatingActivity activity);

    void inject(RegActivity activity);

    //devices
    void inject(ArcusSettingsActivity activity);

    void inject(CasScalesSettingsActivity activity);

    void inject(EscPosPrintSettingsActivity activity);

    void inject(FocusNfeSettingsActivity activity);

    void inject(GaltatraSettingsActivity activity);

    void inject(MsposSettingsActivity activity);

    void inject(MsposRegActivity activity);

    void inject(ProsegurSettingsActivity activity);

    void inject(SberSettingsActivity activity);

    void inject(ObnolorPrintSettingsActivity activity);

    void inject(ObnolorScalesSettingsActivity activity);

    void inject(SmartSkySettingsActivity activity);

    void inject(SumupSettingsActivity activity);

    void inject(TitanSettingsActivity activity);

    void inject(UcsSettingsActivity activity);

    void inject(UralprombankSbpSettingsActivity activity);

    void inject(WebKassaSettingsActivity activity);

    void inject(SplashActivity activity);

    void inject(UsbReceiverActivity activity);

    /**
     * Builds the fragment-level subcomponent with the given FragmentModule; it inherits every
     * binding of this component and, through it, those exposed by ApplicationComponent.
     */
    FragmentComponent plusFragmentComponent(FragmentModule fragmentModule);
}
