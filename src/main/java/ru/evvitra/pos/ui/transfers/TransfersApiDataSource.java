/*
 * Loads the transfers report page by page from the remote API for the Paging library. The initial
 * load always asks for page 1. Each later load asks for the key returned by the load before it,
 * which grows by one while the server's pager reports more pages. Both loads reuse one request
 * object, setting its page and limit before each asynchronous call. Failures never reach the
 * paging callbacks; they are posted to a LiveData that the screen observes.
 */
package ru.evvitra.pos.ui.transfers;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.TransfersItem;
import ru.evvitra.pos.data.remote.model.TransfersReq;
import ru.evvitra.pos.data.remote.model.TransfersRes;

import timber.log.Timber;

public class TransfersApiDataSource extends PageKeyedDataSource<Integer, TransfersItem> {

    private final ApiHelper apiHelper;
    private final TransfersReq transfersReq;
    /**
     * Passed in by the caller, so errors reach an observer that can outlive a single data source.
     */
    private final MutableLiveData<Throwable> requestFailureLiveData;

    public TransfersApiDataSource(final ApiHelper apiHelper, MutableLiveData<Throwable> requestFailureLiveData, final TransfersReq transfersReq) {
        this.apiHelper = apiHelper;
        this.requestFailureLiveData = requestFailureLiveData;
        this.transfersReq = transfersReq;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, TransfersItem> callback) {
        Timber.d("loadAfter key=" + " requestedLoadSize=" + params.requestedLoadSize);

        // Page numbers start at 1 when sent to the server.
        transfersReq.page = 1;
        transfersReq.limit = params.requestedLoadSize;

        apiHelper.transfers(transfersReq).enqueue(new Callback<TransfersRes>() {
            @Override
            public void onResponse(@NonNull Call<TransfersRes> call, @NonNull Response<TransfersRes> response) {
                TransfersRes res = response.body();
                if (res == null) {
                    // Retrofit gives a null body for unsuccessful HTTP codes, so these responses
                    // are reported as an HttpException that carries the response.
                    onFailure(call, new HttpException(response));
                } else if (!res.status) {
                    onFailure(call, new Exception("Произошла ошибка"));
                } else {
                    // Position 0 and the pager's total count let the PagedList reserve
                    // placeholders for rows not yet loaded. The null previous key means loadBefore
                    // is never asked for data. The next key is 2 only when another page exists.
                    callback.onResult(res.items, 0, res.pager.count, null, res.pager.hasNext ? 2 : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TransfersRes> call, @NonNull Throwable t) {
                handleError(t);
            }
        });
    }

    /**
     * Left empty because loading only moves forward from page 1.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, TransfersItem> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, TransfersItem> callback) {
        Timber.d("loadAfter key=" + params.key + " requestedLoadSize=" + params.requestedLoadSize);

        // The Paging library calls loadAfter only with a non-null next key, so this unboxing is
        // safe.
        final int page = params.key;
        transfersReq.page = page;
        transfersReq.limit = params.requestedLoadSize;

        apiHelper.transfers(transfersReq).enqueue(new Callback<TransfersRes>() {
            @Override
            public void onResponse(@NonNull Call<TransfersRes> call, @NonNull Response<TransfersRes> response) {
                TransfersRes res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                } else if (!res.status) {
                    onFailure(call, new Exception("Произошла ошибка"));
                } else {
                    // For example, after page 3 with hasNext true the next key is 4; a null key
                    // marks the end of the list.
                    callback.onResult(res.items, res.pager.hasNext ? page + 1 : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TransfersRes> call, @NonNull Throwable t) {
                handleError(t);
            }
        });
    }

    public LiveData<Throwable> getRequestFailureLiveData() {
        return requestFailureLiveData;
    }

    private void handleError(Throwable t) {
        // postValue can be called from any thread and delivers the error to observers on the main
        // thread.
        requestFailureLiveData.postValue(t);
    }
}
