/*
 * Forwards True API document calls to the injected TrueApi Retrofit client behind the
 * TrueApiHelper interface. Both methods return the Retrofit Call unexecuted, so the caller decides
 * whether to run it synchronously with execute or asynchronously with enqueue.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

import ru.evvitra.pos.data.remote.model.crpt.trueapi.CreateDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentRes;
import ru.evvitra.pos.di.ApplicationContext;

/**
 * Entry point for all TrueApi calls
 */
public class AppTrueApiHelper implements TrueApiHelper {

    private final Context context;
    private TrueApi trueApi;

    @Inject
    public AppTrueApiHelper(@ApplicationContext Context context, TrueApi trueApi) {
        this.context = context;
        this.trueApi = trueApi;
    }


    /**
     * The reply comes back as a raw OkHttp ResponseBody, not a parsed model, so whoever executes
     * the call must read it and close it.
     */
    @Override
    public Call<ResponseBody> createDocument(String url, CreateDocumentReq req) {
        return trueApi.createDocument(url, req);
    }

    @Override
    public Call<List<StatusDocumentRes>> status(String url, StatusDocumentReq req) {
        return trueApi.status(url);
    }
}
