package ru.evvitra.pos.ui.quality;

import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerActivity
public interface QualityRemarkListMvpPresenter<V extends QualityRemarkListMvpView> extends MvpPresenter<V> {

    void onStart();

    void onStop();

    void onAcceptButtonClick(QualityRemarkDto item);

    void onDeclineButtonClick(QualityRemarkDto item);
}
