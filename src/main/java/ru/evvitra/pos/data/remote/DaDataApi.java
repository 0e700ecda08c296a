/*
 * Declares one DaData call that POSTs a party lookup request and emits the parsed suggestions.
 */
package ru.evvitra.pos.data.remote;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.evvitra.pos.data.remote.model.dadata.SuggestPartyReq;
import ru.evvitra.pos.data.remote.model.dadata.SuggestPartyRes;

/* DaData API interface */
public interface DaDataApi {

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL.
     */
    @POST("/suggestions/api/4_1/rs/findById/party")
    Observable<SuggestPartyRes> suggestions( @Body SuggestPartyReq req);
}
