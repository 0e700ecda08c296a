/*
 * Callbacks the presenter uses to close the scan screen or list found addresses.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface DeviceLocalScanMvpView extends MvpView {
    void exit();
    void showList(List<DeviceAddressInfo> list);
}
