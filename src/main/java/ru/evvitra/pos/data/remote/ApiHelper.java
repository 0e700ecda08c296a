/*
 * Declares the remote operations the rest of the program calls to read data from and send data to
 * a server, together with three conversions between transport DTOs and core business objects. Most
 * operations return an RxJava Observable of a typed response model. A few return a raw OkHttp
 * ResponseBody or a Retrofit Call instead. The interface holds no state, and it requires no order
 * of calls; any such rule comes from the implementation.
 */
package ru.evvitra.pos.data.remote;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.User;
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
import ru.evvitra.pos.data.remote.model.RequestsReportReq;
import ru.evvitra.pos.data.remote.model.RequestsReportRes;
import ru.evvitra.pos.data.remote.model.SendOrderEventsReq;
import ru.evvitra.pos.data.remote.model.SendReceiptsRes;
import ru.evvitra.pos.data.remote.model.SetFcmTokenReq;
import ru.evvitra.pos.data.remote.model.SetFcmTokenRes;
import ru.evvitra.pos.data.remote.model.StoresRes;
import ru.evvitra.pos.data.remote.model.SummaryDayRes;
import ru.evvitra.pos.data.remote.model.TagsRes;
import ru.evvitra.pos.data.remote.model.TimeSheetRes;
import ru.evvitra.pos.data.remote.model.TransfersReq;
import ru.evvitra.pos.data.remote.model.TransfersRes;
import ru.evvitra.pos.data.remote.model.UomsRes;
import ru.evvitra.pos.data.remote.model.UserDto;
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

/**
 * Callers choose threading and error handling when they subscribe to the returned Observable.
 * Call-returning methods and the plain mapping methods behave differently, as noted on each.
 */
public interface ApiHelper {
    Observable<BaseAuthRes> link(LinkReq request);

    Observable<StoresRes> stores();

    Observable<RegRes> registration(RegReq request);

    Observable<UomsRes> uoms();

    /**
     * The rid argument is passed through unchanged; nomenclatures and categories share this
     * parameter shape, so both lookups can be keyed by the same value.
     */
    Observable<NomenclaturesRes> nomenclatures(String rid);

    Observable<TagsRes> tags();

    Observable<CategoriesRes> categories(String rid);

    Observable<OrdersRes> orders();

    Observable<OrganizationRes> organization();

    Observable<DeliveryTypeRes> getDeliveryTypes();

    Observable<DiscountRes> discounts();

    Observable<ExpiresTypeRes> expiresTypes();

    /**
     * Unlike most methods here, this yields core User objects directly rather than a response
     * wrapper, so no DTO conversion is left to the caller.
     */
    Observable<List<User>> findUsers(String input);

    Observable<ProvidersRes> providers();

    Observable<List<User>> getAllUsers();

    Observable<PromoRes> getPromo();

    Observable<MenuBoardRes> getMenuBoard();

    Observable<PlanStepRecommendationsRes> getPlanStepAutoCalculate(String id);

    Observable<PlanDto> getPlan(String id);

    Observable<DefRes> sendReceipts(SendReceiptsRes res);

    /**
     * The date arrives as a String, while getTimeSheet and qualityRemark take Joda DateTime, so
     * the caller must produce the string in whatever form the implementation sends on.
     */
    Observable<CurrentProdPlanRes> getCurrentProdplan(String dateTime);

    Observable<ClientSearchRes> clientCreate(ClientCreateReq clientCreateReq);

    Observable<ClientSearchRes> clientSearch(String search, boolean searchByCard, boolean searchByBonuses);

    /**
     * A raw ResponseBody is returned when there is no typed model; under OkHttp's rules the
     * subscriber must read or close it to release the connection.
     */
    Observable<ResponseBody> closeAllOrders();

    /**
     * Fetches an arbitrary URL as an unparsed body; any parsing or rendering of the content is
     * left to the caller.
     */
    Observable<ResponseBody> getWebView(String url);

    Observable<TimeSheetRes> getTimeSheet(DateTime dateTime);

    Observable<NeUpdateRes> neUpdate(NeUpdateReq req);

    Observable<DefRes> qualityRemarkUpdate(String orderId, QualityRemarkDto qualityRemarkDto);

    /**
     * Looks up providers by the query string and returns core Provider objects already mapped,
     * unlike createProvider, which takes and returns transport types.
     */
    Observable<List<Provider>> findDaDataProviderByInn(String query);

    Observable<CreateProviderRes> createProvider(ProviderDto provider);

    /**
     * Synchronous and unwrapped, so it can be used inside an Observable map step without adding
     * another network call.
     */
    Provider providerDtoToProvider(ProviderDto providerDto);

    /**
     * Reverse direction of providerDtoToProvider, used to build the ProviderDto that
     * createProvider sends.
     */
    ProviderDto providerToProviderDto(Provider provider);

    Observable<GetEdoDocsRes> getEdoDocs(String docId);

    Observable<ReloadRemaindersRes> reloadRemainders();

    /**
     * Shares the summaryDay string and summary flag shape with summaryDay, so both views can be
     * requested with the same pair of arguments.
     */
    Observable<BakeDashboardRes> getBakeDashboard(String summaryDay, boolean summary);

    Observable<StopListRes> getStopList();

    Observable<ResponseBody> saveStopList(StopListReq stopListReq);

    Observable<RequestsReportRes> requestsReport(RequestsReportReq req);

    Observable<GetCountryRes> getCountry();

    Observable<GetOrderRes> getOrder(String orderId);

    Observable<SummaryDayRes> summaryDay(String summaryDay, boolean summary);

    Observable<GetRequestsRes> getRequests();

    Observable<ResponseBody> feedback(FeedbackReq feedbackReq);

    /**
     * Plain conversion like the provider mappers; only the User direction is declared here.
     */
    User userDtoToUser(UserDto userDto);

    Observable<CheckUserRes> checkStaff(String id);

    Observable<RatingRes> staffRating(String id);

    /**
     * Element type is Object, so callers get no typed fields from the result and must not assume a
     * model class.
     */
    Observable<List<Object>> planReset();

    /**
     * Both this and toStopListFromPlan answer with fresh step recommendations, letting the caller
     * refresh a plan view from the reply instead of calling getPlanStepAutoCalculate again.
     */
    Observable<PlanStepRecommendationsRes> manualAddToStep(String planId, ManualAddToStepReq req);

    Observable<PlanStepRecommendationsRes> toStopListFromPlan(ToStopListFromPlanReq req);

    Observable<PromocodesRes> searchPromocodes(String phoneNumber);

    Observable<RawForListRes> getRawForList(RawForListReq req);

    Observable<SetFcmTokenRes> setFcmToken(SetFcmTokenReq req);

    Observable<RemaindersForListRes> getRemaindersForList(RemaindersForListReq req);

    /**
     * Returns a Retrofit Call, so nothing is sent until execute() or enqueue() is called; a Call
     * runs once, and a retry needs clone().
     */
    Call<ResponseBody> sendIOEvent(SendEventsReq req);

    Observable<ResponseBody> getnomenclatureTtkWebPage(String ref);

    Observable<GetCameraScreenshotsRes> getCameraScreenshots(String token);

    Observable<LastPricesRes> lastPrices(String nomenclatureId);

    Observable<MediaListRes> getMediaListsForAllDevices();

    Observable<ResponseBody> deviceTasksResult(DeviceTasksResultReq req);

    /**
     * Same Call contract as sendIOEvent: the caller decides whether to send synchronously or
     * asynchronously and must clone to resend.
     */
    Call<ResponseBody> sendOrderEvent(SendOrderEventsReq req);

    /**
     * The from timestamp is given as a DateTime here, unlike the string dates used for day
     * summaries.
     */
    Observable<QualityRemarkRes> qualityRemark(String orderId, DateTime from);

    /**
     * Also a single-use Call, but typed as TransfersRes, so Retrofit's Response wrapper gives the
     * parsed body rather than raw bytes.
     */
    Call<TransfersRes> transfers(TransfersReq req);
}
