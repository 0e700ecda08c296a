package ru.evvitra.pos.ui.settings.devices.select;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Presenter for the driver picker. showListWithType must run before onDriverClick, so that the
 * click reports the type the list was built for.
 */
@PerFragment
public interface DeviceSelectMvpPresenter<V extends DeviceSelectMvpView> extends MvpPresenter<V> {
    /**
     * Показать список драйверов по типу устройства
     * @param type тип устройства для которого ищем драйверы
     */

    void showListWithType(DeviceType type);

    /**
     * Обработать нажатие на драйве из списка
     * @param deviceDriverInfo выбранный драйвер
     */
    void onDriverClick(DeviceDriverInfo deviceDriverInfo);
}
