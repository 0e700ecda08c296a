/*
 * Retrofit interface for the Focus NFe v2 endpoints. Paths are relative and resolve against the
 * base URL, which FocusNfeConnectionFactory ends with a slash. Each method returns a Call that the
 * caller must execute.
 */
package ru.evvitra.devices.print.focusnfe.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeEnvioRequisicaoNotaFiscal;
import ru.evvitra.devices.print.focusnfe.api.model.request.nfe.body.NFeCancelarBodyRequest;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeAutorizarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeCancelarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeConsultarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body.NFeAutorizarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body.NFeConsultarBodyResponse;

public interface FocusNfeApi {

    /**
     * ref is sent as a query parameter. FocusNfeSale passes completa = 1.
     */
    @POST("v2/nfce")
    Call<NFCeAutorizarBodyResponse> nfceAutorizar(@Query("ref") String id,
                                                  @Query("completa") int complete,
                                                  @Body NFeEnvioRequisicaoNotaFiscal body);

    @POST("v2/nfe")
    Call<NFeAutorizarBodyResponse> nfeAutorizar(@Query("ref") String id,
                                                @Query("completa") int complete,
                                                @Body NFeEnvioRequisicaoNotaFiscal body);

    /**
     * completa=1 is fixed in the path, and ref goes into the path segment instead of a query.
     */
    @GET("v2/nfe/{ref}?completa=1")
    Call<NFeConsultarBodyResponse> getNfe(@Path("ref") String ref);

    @GET("v2/nfce/{ref}?completa=1")
    Call<NFCeConsultarBodyResponse> getNfce(@Path("ref") String ref);

    @HTTP(method = "DELETE", path = "v2/nfce/{ref}", hasBody = true)
    Call<NFCeCancelarBodyResponse> cancelNfce(@Path("ref") String ref, @Body NFeCancelarBodyRequest request);

    /**
     * encoded = true keeps slashes in path unescaped, so a multi-segment path is passed through as
     * given. The raw ResponseBody is returned without Gson conversion.
     */
    @POST("{path}")
    Call<ResponseBody> getCaminhoXml(@Path(value = "path", encoded = true) String path);
}
