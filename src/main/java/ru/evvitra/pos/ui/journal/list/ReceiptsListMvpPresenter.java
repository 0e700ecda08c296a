/*
 * Contract for the presenter behind the receipts list; the fragment calls it for lifecycle events,
 * banner-button taps and receipt taps.
 */
package ru.evvitra.pos.ui.journal.list;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ReceiptsListMvpPresenter<V extends ReceiptsListMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();

    void onSolveTheProblemButtonClick();

    void onRepeatPrintButtonClick();

    void onReceiptClick(Receipt receipt);
}
