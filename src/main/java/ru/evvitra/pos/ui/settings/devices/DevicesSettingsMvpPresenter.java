/*
 * Contract the fragment drives. It has one callback per user action and lifecycle event, plus
 * onDeviceDriverSelected and onSettingsResult, which carry back the results from the driver picker
 * and the settings screen.
 */
package ru.evvitra.pos.ui.settings.devices;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface DevicesSettingsMvpPresenter<V extends DevicesSettingsMvpView> extends MvpPresenter<V> {
    void onAddScaleButtonClick();
    void onAddPrinterButtonClick();
    void onAddTerminalButtonClick();
    void onDeviceClick(Device device);
    void onDeviceDriverSelected(DeviceDriverInfo deviceDriverInfo, DeviceType deviceType);
    void onStart();
    void onStop();
    void onDeleteClick(Device device);
    void onMakeEnabledClick(Device device, boolean isEnabled);
    /**
     * isAddDevice is false when the scan button in a row is pressed.
     */
    void onScanButtonClick(Device device, boolean isAddDevice);
    void onFiscalModeChange(Device device, boolean isFiscal);
    void onRenameButtonClick(Device device);
    void onRenameDevice(Device device, String name);
    /**
     * OK is the dialog's auto scan choice and Cancel is its manual choice.
     */
    void onScanDialogOkClick(Device device);
    void onScanDialogCancelClick(Device device);
    /**
     * Receives the DEVICE_SETTINGS extra as it is, which may be null.
     */
    void onSettingsResult(String deviceSettings);
}
