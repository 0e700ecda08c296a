/*
 * Calls the presenter makes on the receipts list screen: supply a paged data source and page size,
 * open a receipt in the landscape parent, and show or hide the error banner.
 */
package ru.evvitra.pos.ui.journal.list;

import android.os.Bundle;

import androidx.paging.DataSource;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.ui.base.MvpView;

public interface ReceiptsListMvpView extends MvpView {
    void showList(DataSource.Factory<Integer, Receipt> dataSource, int pageSize);

    void showLandscapeCheck(Bundle params);

    void showErrorNotification(boolean isShow, boolean isConnectionError, String title, String message, String buttonText);
}
