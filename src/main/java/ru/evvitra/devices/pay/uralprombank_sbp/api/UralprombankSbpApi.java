/*
 * Retrofit interface for the HTTP calls: register, look up, fetch the image of and delete a QR
 * code, then create and query refunds.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UralprombankSbpApi {
    /**
     * The leading slash makes Retrofit resolve each path against the host root, so any path in the
     * base URL is dropped.
     */
    @POST("/api/Qr")
    Call<RegQrRes> regQr(@Body RegQrReq params);

    @GET("/api/Qr/{qrId}")
    Call<QrInfoRes> qrInfo(@Path("qrId") String qrId);

    @GET("/api/Qr/{qrId}/image")
    Call<ResponseBody> getQrImage(@Path("qrId") String qrId);

    @DELETE("/api/Qr/{qrId}")
    Call<ResponseBody> cancelQr(@Path("qrId") String qrId);

    @POST("/api/Refund")
    Call<RefundRes> refund(@Body RefundReq params);

    @GET("/api/Refund/{refundId}")
    Call<RefundRes> refundInfo(@Path("refundId") String refundId);
}
