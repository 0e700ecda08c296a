/*
 * Operations the scan screen calls on its presenter: the two setup flags and the device to scan
 * for, plus the cancel and chosen-address actions. The presenter is scoped to one fragment.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface DeviceLocalScanMvpPresenter<V extends DeviceLocalScanMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();
    void setDevice(Device device);
    void onItemClick(DeviceAddressInfo deviceAddressInfo);
    void setIsAddDevice(boolean addDevice);
    void setRestartDrivers(boolean restartDrivers);
}
