/*
 * Forwards each notification to a wrapped RecyclerView.AdapterDataObserver, adding the header
 * count to every position. The count is read from HeaderCountGetter on each call. onChanged is
 * passed through as it is because it carries no positions.
 */
package ru.evvitra.pos.ui.custom;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterDataObserverProxy extends RecyclerView.AdapterDataObserver {

    RecyclerView.AdapterDataObserver adapterDataObserver;
    private HeaderCountGetter headerCountGetter;

    public AdapterDataObserverProxy(RecyclerView.AdapterDataObserver adapterDataObserver, HeaderCountGetter headerCountGetter) {
        this.adapterDataObserver = adapterDataObserver;
        this.headerCountGetter = headerCountGetter;
    }

    @Override
    public void onChanged() {
        adapterDataObserver.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapterDataObserver.onItemRangeChanged(positionStart + headerCountGetter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapterDataObserver.onItemRangeChanged(positionStart + headerCountGetter.getHeaderCount(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // With a header count of 2, an insert at position 0 of the wrapped data reaches the
        // wrapped observer as an insert at position 2. itemCount is never shifted.
        adapterDataObserver.onItemRangeInserted(positionStart + headerCountGetter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapterDataObserver.onItemRangeRemoved(positionStart + headerCountGetter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of the move are shifted by the same header count, so the distance between them
        // is kept.
        adapterDataObserver.onItemRangeMoved(fromPosition + headerCountGetter.getHeaderCount(), toPosition + headerCountGetter.getHeaderCount(), itemCount);
    }


    /**
     * The count is queried on every notification, so a change in the number of header rows takes
     * effect without creating a new proxy.
     */
    public interface HeaderCountGetter{
        int getHeaderCount();
    }
}
