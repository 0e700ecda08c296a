/*
 * Declares the CRPT marking endpoints as a Retrofit interface. Every method takes the full request
 * address through @Url instead of a fixed path, so the same client reaches whichever host the
 * caller supplies.
 */
package ru.evvitra.pos.data.remote;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import ru.evvitra.pos.data.remote.model.crpt.marking.CdnInfoRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckReq;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.HealthCheckRes;

public interface CrptApi {

    /**
     * Unlike the two Call methods, this returns an Observable, which sends its GET only when
     * subscribed.
     */
    @GET
    Observable<CdnInfoRes> cdnInfo(@Url String cdnInfo);

    @GET
    Call<HealthCheckRes> healthCheck(@Url String healthCheck);

    @POST
    Call<CodesCheckRes> codesCheck(@Url String codesCheck, @Body CodesCheckReq req);
}
