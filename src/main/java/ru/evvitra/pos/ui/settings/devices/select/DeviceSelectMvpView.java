package ru.evvitra.pos.ui.settings.devices.select;

import java.util.List;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * View side of the driver picker. setResultAndExit passes the chosen driver together with the
 * device type it was listed under, then closes the sheet.
 */
public interface DeviceSelectMvpView extends MvpView {
    void exit();

    /**
     * Заполнить список драйверами
     * @param deviceDriverInfoList список драйверов
     */
    void showList(List<DeviceDriverInfo> deviceDriverInfoList);

    /**
     * Передать данные о выбранном драйвере
     * @param deviceDriverInfo выбранный драйвер
     */
    void setResultAndExit(DeviceDriverInfo deviceDriverInfo, DeviceType deviceType);
}
