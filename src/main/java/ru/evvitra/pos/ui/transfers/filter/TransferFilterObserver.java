/*
 * Fragments implementing this receive the chosen filter, or null on reset.
 */
package ru.evvitra.pos.ui.transfers.filter;

public interface TransferFilterObserver {

    void onFilterResult(TransfersFilter transfersFilter);
}
