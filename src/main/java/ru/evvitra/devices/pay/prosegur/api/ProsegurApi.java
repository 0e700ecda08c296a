/*
 * Retrofit endpoints of the device middleware. Sale and dispense post a SaleReq and share SaleRes,
 * cancel posts a CancelReq, and the status GET has no body and is polled while a sale is pending.
 * The paths start with a slash, so they resolve from the host root of the base URL.
 */
package ru.evvitra.devices.pay.prosegur.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.evvitra.devices.pay.prosegur.api.model.CancelReq;
import ru.evvitra.devices.pay.prosegur.api.model.CancelRes;
import ru.evvitra.devices.pay.prosegur.api.model.SaleReq;
import ru.evvitra.devices.pay.prosegur.api.model.SaleRes;
import ru.evvitra.devices.pay.prosegur.api.model.StatusSaleRes;

public interface ProsegurApi {

    @POST("/api/MiddlewareCommand/Sale")
    Call<SaleRes> sale(@Body SaleReq saleReq);

    @GET("/api/MiddlewareCommand/StatusSale")
    Call<StatusSaleRes> statusSale();

    @POST("/api/MiddlewareCommand/CancelSale")
    Call<CancelRes> cancelSale(@Body CancelReq cancelReq);

    @POST("/api/MiddlewareCommand/Dispense")
    Call<SaleRes> dispense(@Body SaleReq saleReq);


}
