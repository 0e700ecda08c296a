/*
 * View contract: show counter items and close the enclosing screen.
 */
package ru.evvitra.pos.ui.promo.counter;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface SalesCounterMvpView extends MvpView {
    void showSalesCounterList(List<SalesCounterItem> list);

    void exitParent();
}
