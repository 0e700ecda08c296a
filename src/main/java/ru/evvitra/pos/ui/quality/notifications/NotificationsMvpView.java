/*
 * Callbacks the presenter uses to open the date picker, show the selected date and render the
 * remark list.
 */
package ru.evvitra.pos.ui.quality.notifications;

import java.util.Calendar;
import java.util.List;

import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.ui.base.MvpView;

public interface NotificationsMvpView extends MvpView {


    void showDatePicker(Calendar calendar);

    void showDate(Calendar calendar);

    void showList(List<QualityRemarkDto> data);


}
