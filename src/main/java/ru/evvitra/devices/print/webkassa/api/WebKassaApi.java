/*
 * Declares the WebKassa HTTP API as a Retrofit interface: each method posts a JSON request model
 * to a path resolved against the base URL set in WebKassaConnectionFactory and returns a Call
 * typed with the matching response model. Calls come from the factory's Retrofit instance, so
 * every request passes through WebKassaAuthInterceptor, which writes the Token field into the JSON
 * body before it is sent.
 */
package ru.evvitra.devices.print.webkassa.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.evvitra.devices.print.webkassa.api.model.CheckReq;
import ru.evvitra.devices.print.webkassa.api.model.CheckRes;
import ru.evvitra.devices.print.webkassa.api.model.MoneyOperationReq;
import ru.evvitra.devices.print.webkassa.api.model.MoneyOperationRes;
import ru.evvitra.devices.print.webkassa.api.model.PrintFormatReq;
import ru.evvitra.devices.print.webkassa.api.model.PrintFormatRes;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitsReq;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitsRes;
import ru.evvitra.devices.print.webkassa.api.model.XReportReq;
import ru.evvitra.devices.print.webkassa.api.model.XReportRes;
import ru.evvitra.devices.print.webkassa.api.model.ZReportReq;
import ru.evvitra.devices.print.webkassa.api.model.ZReportRes;

/**
 * Paths have no leading slash, so they are appended to the base URL, which the factory ends with
 * '/'; a leading slash would resolve against the host root and drop any path in apiUrl.
 */
public interface WebKassaApi {

    // ================ Справочники =================================
    // Функция получения списка единиц измерения
    @POST("references/RefUnits")
    Call<RefUnitsRes> refUnits(
            @Body RefUnitsReq reqBody);

    // ================ Работа с билетами =================================
    @POST("Ticket/PrintFormat")
    Call<PrintFormatRes> printFormat(
            @Body PrintFormatReq reqBody);

    // ================ Работа с чеками =================================
    // создание чека
    @POST("Check")
    Call<CheckRes> check(
            @Body CheckReq reqBody);

    // ================ Отчеты =================================
    // X-отчет
    @POST("XReport")
    Call<XReportRes> xReport(@Body XReportReq reqBody);

    // Z-отчет (закрытие смены)
    @POST("ZReport")
    Call<ZReportRes> zReport(@Body ZReportReq reqBody);

    // ================ Внесение/изъятие =================================
    @POST("MoneyOperation")
    Call<MoneyOperationRes> moneyOperation(@Body MoneyOperationReq reqBody);
}
