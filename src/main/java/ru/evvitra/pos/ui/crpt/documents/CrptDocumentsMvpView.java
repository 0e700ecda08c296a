package ru.evvitra.pos.ui.crpt.documents;

import androidx.paging.DataSource;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.ui.base.MvpView;

public interface CrptDocumentsMvpView extends MvpView {
    void showList(DataSource.Factory<Integer, CrptDocument> factory, int defaultPageSize);

    /**
     * When hasError is false, the banner is hidden and message is unused.
     */
    void showError(boolean hasError, String message);
}
