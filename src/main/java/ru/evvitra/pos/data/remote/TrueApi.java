/*
 * Declares the True API document calls, each taking its full address through @Url. One is a POST
 * that sends CreateDocumentReq and keeps the raw reply; the other is a GET whose reply is parsed
 * as a list of document statuses.
 */
package ru.evvitra.pos.data.remote;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import ru.evvitra.pos.data.remote.model.crpt.trueapi.CreateDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentRes;

public interface TrueApi {

    @POST
    Call<ResponseBody> createDocument(@Url String url, @Body CreateDocumentReq createDocument);

    @GET
    Call<List<StatusDocumentRes>> status(@Url String status);

}
