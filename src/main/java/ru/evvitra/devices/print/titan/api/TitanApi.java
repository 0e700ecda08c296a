/*
 * Retrofit description of the device's HTTP endpoints: state query, report printing, last receipt
 * lookup, receipt submission and pay-table updates.
 */
package ru.evvitra.devices.print.titan.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryName;

import ru.evvitra.devices.print.titan.api.model.BaseRes;
import ru.evvitra.devices.print.titan.api.model.CheckReq;
import ru.evvitra.devices.print.titan.api.model.CheckRes;
import ru.evvitra.devices.print.titan.api.model.LastReceiptRes;
import ru.evvitra.devices.print.titan.api.model.PayTableEntry;
import ru.evvitra.devices.print.titan.api.model.StateRes;

public interface TitanApi {
    /**
     * The leading slash makes each path resolve from the host root, so any path segment in the
     * configured API URL is dropped.
     */
    @GET("/cgi/state")
    Call<StateRes> state();

    @GET("/cgi/proc/printreport")
    Call<BaseRes> printReport(@QueryName int repotType);

    @GET("/cgi/proc/lastreceipt")
    Call<LastReceiptRes> lastReceipt();

    @POST("/cgi/chk")
    Call<CheckRes> chk(@Body CheckReq checkReq);

    @PATCH("/cgi/tbl/Pay/{id}")
    Call<BaseRes> changePayTypesTable(@Path("id") int id, @Body PayTableEntry entry);
}
