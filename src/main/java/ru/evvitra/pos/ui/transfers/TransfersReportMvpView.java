/*
 * Lets the presenter hand the view a paged list of transfer items and a LiveData through which
 * load failures are reported.
 */
package ru.evvitra.pos.ui.transfers;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import ru.evvitra.pos.data.remote.model.TransfersItem;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * Переводы.
 */
public interface TransfersReportMvpView extends MvpView {
    void setList(PagedList<TransfersItem> pagedList);
    void setRequestFailureLiveData(MutableLiveData<Throwable> requestFailureLiveData);
}
