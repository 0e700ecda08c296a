package ru.evvitra.pos.ui.quality;

import java.util.List;

import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.ui.base.MvpView;

public interface QualityRemarkListMvpView extends MvpView {

    /**
     * An empty list shows the empty stub.
     */
    void showList(List<QualityRemarkDto> data);

    void close();
}
