/*
 * Decides which device drivers are offered for a device type and returns the user's choice to the
 * view. showListWithType remembers the type, builds a fixed list whose contents depend on the type
 * and on whether CommonUtils.isRussian holds for the injected context, and pushes it to the view
 * at once. onDriverClick later pairs the picked driver with that remembered type in
 * setResultAndExit.
 */
package ru.evvitra.pos.ui.settings.devices.select;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;

public class DeviceSelectPresenter<V extends DeviceSelectMvpView> extends BasePresenter<V> implements
        DeviceSelectMvpPresenter<V> {

    @ApplicationContext
    @Inject
    Context context;

    /**
     * Set only by showListWithType; a driver click arriving before that call passes null as the
     * type.
     */
    private DeviceType deviceType;

    @Inject
    public DeviceSelectPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onDriverClick(DeviceDriverInfo deviceDriverInfo) {
        getMvpView().setResultAndExit(deviceDriverInfo, this.deviceType);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void showListWithType(DeviceType deviceType) {
        this.deviceType = deviceType;
        List<DeviceDriverInfo> driverInfoList = new ArrayList<>();

        // Switching on a null type throws NullPointerException before any list reaches the view,
        // and a type with no case here yields an empty list.
        switch (deviceType) {
            case TERMINAL:
                // Example: a Russian TERMINAL list has 7 entries, SBER, UCS, INGENICO, GALTATRA,
                // EXTERNAL_QR, URALPROMBANK_SBP, SMART_SKY. Otherwise it has 6: INGENICO, GALTATRA,
                // EXTERNAL_QR, PROSEGUR_CASH, SUMUP, SMART_SKY.
                if(CommonUtils.isRussian(context)) {
                    driverInfoList.add(DeviceDriverInfo.TERMINAL_SBER);
                    driverInfoList.add(DeviceDriverInfo.TERMINAL_UCS);
                }
                driverInfoList.add(DeviceDriverInfo.TERMINAL_INGENICO);
                driverInfoList.add(DeviceDriverInfo.TERMINAL_GALTATRA);
                driverInfoList.add(DeviceDriverInfo.EXTERNAL_QR);
                if(CommonUtils.isRussian(context)) {
                    driverInfoList.add(DeviceDriverInfo.URALPROMBANK_SBP);
                } else {
                    driverInfoList.add(DeviceDriverInfo.PROSEGUR_CASH);
                    driverInfoList.add(DeviceDriverInfo.TERMINAL_SUMUP);
                }
                driverInfoList.add(DeviceDriverInfo.TERMINAL_SMART_SKY);
                break;
            // Example: when isRussian is true the printer list has 6 entries, ATOL, OBNOLOR,
            // WEB_KASSA, TITAN, ESC_POS and FOCUS_NFE; otherwise it has only ESC_POS and
            // FOCUS_NFE.
            case PRINTER:
                if(CommonUtils.isRussian(context)) {
                    driverInfoList.add(DeviceDriverInfo.PRINTER_ATOL);
                    driverInfoList.add(DeviceDriverInfo.PRINTER_OBNOLOR);
                    driverInfoList.add(DeviceDriverInfo.PRINTER_WEB_KASSA);
                    driverInfoList.add(DeviceDriverInfo.PRINTER_TITAN);
                }
                driverInfoList.add(DeviceDriverInfo.PRINTER_ESC_POS);
                driverInfoList.add(DeviceDriverInfo.PRINTER_FOCUS_NFE);
                break;
            // Scales do not depend on isRussian, so this list is SCALES_POS2 followed by
            // SCALES_CAS in every case.
            case SCALE:
                driverInfoList.add(DeviceDriverInfo.SCALES_POS2);
                driverInfoList.add(DeviceDriverInfo.SCALES_CAS);
                break;
        }
        // The list is built anew on each call, so the view receives a new list object each time.
        getMvpView().showList(driverInfoList);

    }
}
