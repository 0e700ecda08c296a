/*
 * Forwards CRPT marking calls to the injected CrptApi Retrofit client, so callers depend on the
 * CrptApiHelper interface and not on Retrofit directly. Each method passes its URL and body
 * through unchanged. It returns the same Observable or Call, so no request starts until the caller
 * subscribes to it or executes it.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Call;

import ru.evvitra.pos.data.remote.model.crpt.marking.CdnInfoRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckReq;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.HealthCheckRes;
import ru.evvitra.pos.di.ApplicationContext;

/**
 * Entry point for all CRPT API calls
 */
public class AppCrptApiHelper implements CrptApiHelper {

    private final Context context;
    private CrptApi crptApi;

    @Inject
    public AppCrptApiHelper(@ApplicationContext Context context, CrptApi crptApi) {
        this.context = context;
        this.crptApi = crptApi;
    }

    @Override
    public Observable<CdnInfoRes> cdnInfo(String url) {
        // The url is the complete endpoint address, because CrptApi takes it through @Url and
        // ignores the base URL.
        return crptApi.cdnInfo(url);
    }

    @Override
    public Call<HealthCheckRes> healthCheck(String url) {
        return crptApi.healthCheck(url);
    }

    @Override
    public Call<CodesCheckRes> codesCheck(String url, CodesCheckReq req) {
        return crptApi.codesCheck(url, req);
    }
}
