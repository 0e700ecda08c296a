/*
 * Operations the notifications view calls on its presenter: lifecycle start and stop, opening and
 * applying the date picker, refreshing, and three actions on a quality remark row.
 */
package ru.evvitra.pos.ui.quality.notifications;

import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface NotificationsMvpPresenter<V extends NotificationsMvpView> extends MvpPresenter<V> {


    void onStart();

    void onStop();

    void onDateClick();

    void onDateUpdate(int year, int month, int day);

    void onRefreshButtonClick();

    void onAcceptButtonClick(QualityRemarkDto item);

    void onDeclineButtonClick(QualityRemarkDto item);

    void onItemClick(QualityRemarkDto item);



}
