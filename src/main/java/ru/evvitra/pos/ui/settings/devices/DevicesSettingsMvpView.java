/*
 * Calls the presenter makes on the screen: fill the list for one device type, open the rename,
 * driver-select, scan or settings screens, and show or hide the ECP section.
 */
package ru.evvitra.pos.ui.settings.devices;

import android.content.Intent;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.ui.base.MvpView;

public interface DevicesSettingsMvpView extends MvpView {
    void showList(List<Device> devices, DeviceType deviceType);
    void showRenameDeviceDialog(Device device);
    void onDeviceDriverSelected(DeviceDriverInfo deviceDriverInfo, DeviceType deviceType);
    void showDriverSelectDialog(DeviceType deviceType);
    void showSettingsActivity(Device device, Intent settingsScreenIntent);
    void showStartScanDialog(Device device);

    void setEcpListVisible(boolean isVisible);
}
