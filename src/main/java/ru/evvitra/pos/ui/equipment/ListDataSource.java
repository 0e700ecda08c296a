/*
 * Serves a fixed in-memory list to the paging library. On every create call the factory wraps the
 * same list in a new positional data source, and each source answers page requests by slicing that
 * list.
 */
package ru.evvitra.pos.ui.equipment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

public class ListDataSource<T> extends DataSource.Factory<Integer, T> {

    private List<T> items;
    @SuppressWarnings("unchecked") private MutableLiveData sourceLiveData = new MutableLiveData<FakeDataSource<T>>();

    public ListDataSource(List<T> items) {
        this.items = items;
    }

    @Override
    public DataSource<Integer, T> create() {
        FakeDataSource<T> dataSource = new ListDataSource.FakeDataSource<>(items);
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public static class FakeDataSource<T> extends PositionalDataSource<T> {

        private List<T> items;

        public FakeDataSource(List<T> items) {
            this.items = items;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
            int total = items.size();
            // The library helpers pick a start position and a size that fit within the total. With
            // 50 items and an initial request for 20 rows from position 0, this yields subList(0,
            // 20) and a reported total of 50.
            int position = PositionalDataSource.computeInitialLoadPosition(params, total);
            int loadSize = PositionalDataSource.computeInitialLoadSize(params, position, total);
            callback.onResult(items.subList(position, position + loadSize), position, total);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
            // Slices the list directly, so the requested range must lie inside it or subList
            // throws IndexOutOfBoundsException.
            callback.onResult(items.subList(params.startPosition, params.startPosition + params.loadSize));
        }
    }
}
