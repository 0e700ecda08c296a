/*
 * Declares the main backend's Retrofit endpoints for the tablet. They cover device linking and
 * registration, staff, orders, warehouses and stock, nomenclature, loyalty, production plans,
 * promo codes, stop lists and event reporting. Most methods return an RxJava Observable that sends
 * its request when subscribed, and again for each new subscription. transfers and the two
 * sendOrderEvent overloads instead return a Call that the caller must execute or enqueue. Relative
 * paths are appended under the base URL's path, paths starting with a slash resolve from the host
 * root, and @Url methods replace the base address entirely.
 */
package ru.evvitra.pos.data.remote;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.evvitra.pos.data.remote.model.BakeDashboardRes;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.data.remote.model.CategoriesRes;
import ru.evvitra.pos.data.remote.model.CheckUserRes;
import ru.evvitra.pos.data.remote.model.CreateProviderRes;
import ru.evvitra.pos.data.remote.model.DefRes;
import ru.evvitra.pos.data.remote.model.DeliveryTypeRes;
import ru.evvitra.pos.data.remote.model.DeviceTasksResultReq;
import ru.evvitra.pos.data.remote.model.DiscountRes;
import ru.evvitra.pos.data.remote.model.ExpiresTypeRes;
import ru.evvitra.pos.data.remote.model.FeedbackReq;
import ru.evvitra.pos.data.remote.model.GetCameraScreenshotsRes;
import ru.evvitra.pos.data.remote.model.GetCountryRes;
import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.data.remote.model.GetOrderRes;
import ru.evvitra.pos.data.remote.model.GetRequestsRes;
import ru.evvitra.pos.data.remote.model.LastPricesRes;
import ru.evvitra.pos.data.remote.model.LinkReq;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.data.remote.model.MenuBoardRes;
import ru.evvitra.pos.data.remote.model.NeUpdateReq;
import ru.evvitra.pos.data.remote.model.NeUpdateRes;
import ru.evvitra.pos.data.remote.model.NomenclaturesRes;
import ru.evvitra.pos.data.remote.model.OrdersRes;
import ru.evvitra.pos.data.remote.model.OrganizationRes;
import ru.evvitra.pos.data.remote.model.PromocodesRes;
import ru.evvitra.pos.data.remote.model.ProviderDto;
import ru.evvitra.pos.data.remote.model.ProvidersRes;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.data.remote.model.QualityRemarkRes;
import ru.evvitra.pos.data.remote.model.RawForListReq;
import ru.evvitra.pos.data.remote.model.RawForListRes;
import ru.evvitra.pos.data.remote.model.RegReq;
import ru.evvitra.pos.data.remote.model.RegRes;
import ru.evvitra.pos.data.remote.model.ReloadRemaindersRes;
import ru.evvitra.pos.data.remote.model.RemaindersForListReq;
import ru.evvitra.pos.data.remote.model.RemaindersForListRes;
import ru.evvitra.pos.data.remote.model.RequestsReportRes;
import ru.evvitra.pos.data.remote.model.SendOrderEventsReq;
import ru.evvitra.pos.data.remote.model.SendReceiptsRes;
import ru.evvitra.pos.data.remote.model.SetFcmTokenReq;
import ru.evvitra.pos.data.remote.model.SetFcmTokenRes;
import ru.evvitra.pos.data.remote.model.StoresRes;
import ru.evvitra.pos.data.remote.model.SummaryDayRes;
import ru.evvitra.pos.data.remote.model.TagsRes;
import ru.evvitra.pos.data.remote.model.TimeSheetRes;
import ru.evvitra.pos.data.remote.model.TransfersRes;
import ru.evvitra.pos.data.remote.model.UomsRes;
import ru.evvitra.pos.data.remote.model.UsersRes;
import ru.evvitra.pos.data.remote.model.loyalty.ClientCreateReq;
import ru.evvitra.pos.data.remote.model.loyalty.ClientSearchRes;
import ru.evvitra.pos.data.remote.model.production.CurrentProdPlanRes;
import ru.evvitra.pos.data.remote.model.production.ManualAddToStepReq;
import ru.evvitra.pos.data.remote.model.production.PlanDto;
import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;
import ru.evvitra.pos.data.remote.model.production.ToStopListFromPlanReq;
import ru.evvitra.pos.data.remote.model.promo.PromoRes;
import ru.evvitra.pos.data.remote.model.rating.RatingRes;
import ru.evvitra.pos.data.remote.model.smotrenovna.SendEventsReq;
import ru.evvitra.pos.data.remote.model.stoplist.StopListReq;
import ru.evvitra.pos.data.remote.model.stoplist.StopListRes;

/* Main API interface */
public interface RemoteApi {

    @POST("api/tablets-api/v1/link-device")
    Observable<BaseAuthRes> link(@Body LinkReq req);

    @POST("api/tablets-api/v1/register")
    Observable<RegRes> registration(@Body RegReq req);

    /**
     * The reply is not parsed into a model: the subscriber receives the raw ResponseBody and must
     * read or close it.
     */
    @POST("api/tablets-api/v1/help-me")
    Observable<ResponseBody> feedback(@Body FeedbackReq req);

    @POST("api/tablets-api/v1/receipt")
    Observable<DefRes> sendReceipts(@Body SendReceiptsRes receiptsReq);

    @POST("api/tablets-api/v1/ne-update")
    Observable<NeUpdateRes> neUpdate(@Body NeUpdateReq req);

    /**
     * userId fills the {userId} segment and is URL-encoded by Retrofit. A null value makes
     * Retrofit throw instead of sending the request.
     */
    @GET("api/tablets-api/v1/summary-day/{userId}")
    Observable<SummaryDayRes> summaryDay(@Path("userId") String userId);

    @GET("api/tablets-api/v1/staff")
    Observable<UsersRes> findUsers(@Query("search") String search);

    @GET("api/tablets-api/v1/all-staffs")
    Observable<UsersRes> getAllUsers();

    @GET("api/tablets-api/v1/orders")
    Observable<OrdersRes> orders();

    @GET("api/tablets-api/v1/organization")
    Observable<OrganizationRes> organization();

    @GET("api/tablets-api/v1/check-staff")
    Observable<CheckUserRes> checkStaff(@Query("staff_id") String id);

    @GET("api/tablets-api/v1/warehouses")
    Observable<StoresRes> stores();

    @GET("api/tablets-api/v1/uoms")
    Observable<UomsRes> uoms();

    @GET("api/tablets-api/v1/reload-remainders")
    Observable<ReloadRemaindersRes> reloadRemainders();

    @GET("api/tablets-api/v1/providers")
    Observable<ProvidersRes> providers();

    /**
     * Either filter may be null and is then dropped from the URL. The date is sent exactly as the
     * caller formats it.
     */
    @GET("api/tablets-api/v1/quality-remark")
    Observable<QualityRemarkRes> qualityRemark(@Query("user_id") String id, @Query("date") String date);

    /**
     * The id selects the remark in the path, while the full QualityRemarkDto travels in the PUT
     * body.
     */
    @PUT("api/tablets-api/v1/quality-remark/{id}")
    Observable<DefRes> qualityRemarkUpdate(@Path("id") String id, @Body QualityRemarkDto req);

    @GET("api/tablets-api/v1/discount")
    Observable<DiscountRes> discounts();

    /**
     * The provider id is a path segment, so a provider id of 42 requests
     * api/tablets-api/v1/providers/42/last-prices.
     */
    @GET("api/tablets-api/v1/providers/{id}/last-prices")
    Observable<LastPricesRes> lastPrices(@Path("id") String id);

    @POST("api/tablets-api/v1/remainders-for-list")
    Observable<RemaindersForListRes> getRemaindersForList(@Body RemaindersForListReq req);

    @POST("api/tablets-api/v1/get-raw-for-list")
    Observable<RawForListRes> getRawForList(@Body RawForListReq req);

    /**
     * Unlike providers(), this path starts with a slash, so it resolves from the host root rather
     * than under any path in the base URL.
     */
    @POST("/api/tablets-api/v1/providers")
    Observable<CreateProviderRes> createProvider(@Body ProviderDto provider);

    @GET("api/tablets-api/v1/expires-types")
    Observable<ExpiresTypeRes> expiresTypes();

    @GET("api/tablets-api/v1/nomenclatures-with-all-prices")
    Observable<NomenclaturesRes> nomenclatures();

    /**
     * This overload returns the same NomenclaturesRes but from an address the caller supplies. An
     * absolute string is used as-is, while a relative one is resolved against the base URL.
     */
    @GET
    Observable<NomenclaturesRes> nomenclatures(@Url String url);

    @GET("api/tablets-api/v1/tags")
    Observable<TagsRes> tags();

    @GET("api/tablets-api/v1/nomenclature-categories-with-prices")
    Observable<CategoriesRes> categories();

    @GET
    Observable<CategoriesRes> categories(@Url String url);

    /**
     * This path sits outside tablets-api and, with its leading slash, is taken from the host root.
     */
    @GET("/api/get-country")
    Observable<GetCountryRes> getCountry();

    @POST("api/tablets-api/v1/set-fcm-token")
    Observable<SetFcmTokenRes> setFcmToken(@Body SetFcmTokenReq req);

    @GET("/api/tablets-api/v1/delivery")
    Observable<DeliveryTypeRes> getDeliveryTypes();

    @GET("api/tablets-api/v1/orders/{uuid}")
    Observable<GetOrderRes> getOrder(@Path("uuid") String uuid);

    /**
     * Fetches any address and returns the raw body, leaving decoding to the caller.
     */
    @GET
    Observable<ResponseBody> getWebView(@Url String serverUrl);

    @GET("api/tablets-api/v1/staff-rating") Observable<RatingRes> staffRating(@Query("date") String date);

    /**
     * page and limit are primitive ints, so both are always sent; for example page 0 with limit 20
     * yields page=0&limit=20 rather than omitting them.
     */
    @GET("/api/tablets-api/v1/current-requests") Observable<RequestsReportRes> requestsReport(@Query("page") int page, @Query("limit") int limit);

    /**
     * Eleven query parameters. The String ones are dropped when null, while page, limit and
     * soldOutOnly are primitives and always appear, so a zero is sent as zero. As a Call, nothing
     * goes out until execute or enqueue.
     */
    @GET("api/tablets-api/v1/transfers") Call<TransfersRes> transfers(@Query("date") String date,
                                                                      @Query("address_id") String addressId,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit,
                                                                      @Query("sort") String sort,
                                                                      @Query("type") String type,
                                                                      @Query("cat_id") String catId,
                                                                      @Query("tag_id") String tagId,
                                                                      @Query("search") String search,
                                                                      @Query("order") String order,
                                                                      @Query("sold_out_only") int soldOutOnly);

    @GET("/api/tablets-api/v1/media-lists-for-all-devices")
    Observable<MediaListRes> getMediaListsForAllDevices();

    @GET("/api/tablets-api/v1/menu-board")
    Observable<MenuBoardRes> getMenuBoard();

    @GET("/api/tablets-api/v1/get-requests")
    Observable<GetRequestsRes> getRequests();

    @GET("api/tablets-api/v1/dashboard/produce")
    Observable<BakeDashboardRes> getBakeDashboard(@Query("staff_id") String staffId);

    @GET("api/tablets-api/v1/get-timeshift")
    Observable<TimeSheetRes> getTimeSheet(@Query("date") String date);

    /** Loyalty */
    @GET("api/tablets-api/v1/client-search/{number}")
    Observable<ClientSearchRes> clientSearch(@Path("number")String number, @Query("is_gift_card_only") boolean isGiftCardOnly, @Query("is_app") int isApp);

    /**
     * Shares ClientSearchRes with the client search endpoint, so a created client is read back in
     * the same shape as a found one.
     */
    @POST("api/tablets-api/v1/client")
    Observable<ClientSearchRes> clientCreate(@Body ClientCreateReq client);

    /** Production */
    @GET("api/tablets-api/v1/current-prodplan-full-auto-reset")
    Observable<List<Object>> planReset();

    @GET("api/tablets-api/v1/current-prodplan-full/{plan_id}")
    Observable<PlanDto> getPlan(@Path("plan_id") String planId);

    /**
     * getPlanStepAutoCalculate, manualAddToStep and toStopListFromPlan all reply with
     * PlanStepRecommendationsRes for a step.
     */
    @GET("api/tablets-api/v1/prodplan-step-info-new/{stepId}")
    Observable<PlanStepRecommendationsRes> getPlanStepAutoCalculate(@Path("stepId") String stepId);

    /**
     * Overloaded with the SendEventsReq version below. Java picks the overload from the argument's
     * static type, and that choice decides whether order-events or tablet-events receives the
     * POST.
     */
    @POST("/api/tablets-api/v1/order-events")
    Call<ResponseBody> sendOrderEvent(@Body SendOrderEventsReq events);

    /** SmotrenovnaRu */
    @POST("/api/tablets-api/v1/tablet-events")
    Call<ResponseBody> sendOrderEvent(@Body SendEventsReq events);

    /** Promocodes */
    @GET("/api/tablets-api/v1/promocodes")
    Observable<PromocodesRes> searchPromocodes(@Query("search") String search);

    /**
     * staffId goes in the staff_id query parameter and is omitted when null.
     */
    @GET("api/tablets-api/v1/get-camera-screenshots")
    Observable<GetCameraScreenshotsRes> getCameraScreenshots(@Query("staff_id") String staffId);

    /**
     * providerId is sent as provider_id and dropped from the URL when null.
     */
    @GET("api/tablets-api/v1/get-edo-docs")
    Observable<GetEdoDocsRes> getEdoDocs(@Query("provider_id") String providerId);

    @GET("/api/tablets-api/v1/promo")
    Observable<PromoRes> getPromo();

    /**
     * The path lies under tablet-view rather than the api prefix, and the page comes back as a raw
     * body, not a parsed model.
     */
    @GET("/tablet-view/nomenclature-ttk/{uuid}")
    Observable<ResponseBody> getnomenclatureTtkWebPage(@Path("uuid") String nomenclatureUuid);

    /**
     * deviceId fills the path segment and is URL-encoded by Retrofit.
     */
    @GET("api/tablets-api/v1/current-prodplan/{deviceId}")
    Observable<CurrentProdPlanRes> getCurrentProdplan(@Path("deviceId") String deviceId);

    @POST("/api/tablets-api/v1/manual-add-to-step/{stepId}")
    Observable<PlanStepRecommendationsRes> manualAddToStep(@Path("stepId") String stepId, @Body ManualAddToStepReq req);

    @POST("/api/tablets-api/v1/to-stop-list-from-plan")
    Observable<PlanStepRecommendationsRes> toStopListFromPlan(@Body ToStopListFromPlanReq req);

    /**
     * The result report is posted as a body, and the reply is returned unparsed.
     */
    @POST("api/tablets-api/v1/device_tasks_result")
    Observable<ResponseBody> deviceTasksResult(@Body DeviceTasksResultReq req);

    @GET("/api/tablets-api/v1/close-all-orders")
    Observable<ResponseBody> closeAllOrders();

    /**
     * The GET and the POST below share the stop-list path. Retrofit tells them apart only by HTTP
     * method, and the POST returns the raw reply body.
     */
    @GET("/api/tablets-api/v1/stop-list")
    Observable<StopListRes> getStopList();

    @POST("/api/tablets-api/v1/stop-list")
    Observable<ResponseBody> saveStopList(@Body StopListReq req);
}
