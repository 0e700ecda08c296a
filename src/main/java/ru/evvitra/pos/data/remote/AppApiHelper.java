/*
 * Adapts the RemoteApi and DaDataApi clients to the ApiHelper interface, and most methods pass
 * their arguments straight to RemoteApi and return its Observable or Call unchanged. A few methods
 * reshape data on the way. User and provider DTOs become core User and Provider objects, DaData
 * party suggestions become Provider lists, and order receipts get their order UUID copied in.
 * DateTime and boolean arguments become "yyyy-MM-dd" strings and 1/0 ints. Two results are cached
 * in memory on the instance: day summaries per address for 30 minutes, and one bake dashboard for
 * 60 seconds. Both caches are written inside the Observable chain, so they change only once the
 * returned Observable is subscribed.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.CloseShiftWithoutTimeSheetType;
import ru.evvitra.core.data.bo.enums.TimeShiftRoundType;
import ru.evvitra.pos.data.remote.model.AddressDto;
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
import ru.evvitra.pos.data.remote.model.ModulePageDto;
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
import ru.evvitra.pos.data.remote.model.dadata.SuggestPartyReq;
import ru.evvitra.pos.data.remote.model.dadata.SuggestPartyRes;
import ru.evvitra.pos.data.remote.model.loyalty.ClientCreateReq;
import ru.evvitra.pos.data.remote.model.loyalty.ClientSearchRes;
import ru.evvitra.pos.data.remote.model.production.CurrentProdPlanRes;
import ru.evvitra.pos.data.remote.model.production.ManualAddToStepReq;
import ru.evvitra.pos.data.remote.model.production.PlanDto;
import ru.evvitra.pos.data.remote.model.production.PlanStepRecommendationsRes;
import ru.evvitra.pos.data.remote.model.production.ToStopListFromPlanReq;
import ru.evvitra.pos.data.remote.model.promo.PromoRes;
import ru.evvitra.pos.data.remote.model.rating.RatingRes;
import ru.evvitra.pos.data.remote.model.role.RoleSettingsDto;
import ru.evvitra.pos.data.remote.model.smotrenovna.SendEventsReq;
import ru.evvitra.pos.data.remote.model.stoplist.StopListReq;
import ru.evvitra.pos.data.remote.model.stoplist.StopListRes;
import ru.evvitra.pos.di.ApplicationContext;

import timber.log.Timber;

@Singleton
public class AppApiHelper implements ApiHelper {
    private final Context context;
    private RemoteApi remoteApi;
    private DaDataApi daDataApi;

    /**
     * Prints only year, month and day, so the time of day of any DateTime passed to transfers,
     * getTimeSheet or qualityRemark is dropped before it is sent.
     */
    private DateTimeFormatter dateTimeFormatter;
    /**
     * Holds the last dashboard, either a real response or a failure placeholder with success
     * false; its staffId field records the addressId it was fetched for and is compared against
     * later requests.
     */
    private BakeDashboardRes bakeDashboardCache;
    /**
     * Keyed by addressId. Entries are only replaced on refetch and never removed, so the map grows
     * by one entry per distinct address queried.
     */
    private Map<String, SummaryDayRes> summaryDayResMap = new HashMap<>();

    @Inject
    public AppApiHelper(@ApplicationContext Context context, RemoteApi remoteApi, DaDataApi daDataApi) {
        this.context = context;
        this.remoteApi = remoteApi;
        this.daDataApi = daDataApi;

        dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    }

    @Override
    public Observable<RegRes> registration(RegReq regReq) {
        return remoteApi.registration(regReq);
    }

    @Override
    public Observable<DeliveryTypeRes> getDeliveryTypes() {
        return remoteApi.getDeliveryTypes();
    }

    @Override
    public Observable<GetCountryRes> getCountry() {
        return remoteApi.getCountry();
    }

    @Override
    public Observable<BaseAuthRes> link(LinkReq linkReq) {
        return remoteApi.link(linkReq);
    }

    @Override
    public Observable<SetFcmTokenRes> setFcmToken(SetFcmTokenReq setFcmTokenReq) {
        return remoteApi.setFcmToken(setFcmTokenReq);
    }

    @Override
    public Observable<DefRes> sendReceipts(SendReceiptsRes sendReceiptsRes) {
        return remoteApi.sendReceipts(sendReceiptsRes);
    }

    /**
     * With a non-null ifModifiedSince, the overload that takes that value is used; null selects
     * the overload with no argument.
     */
    @Override
    public Observable<CategoriesRes> categories(String ifModifiedSince) {
        if (ifModifiedSince != null) {
            return remoteApi.categories(ifModifiedSince);
        }

        return remoteApi.categories();
    }

    @Override
    public Observable<List<User>> findUsers(String search) {
        // A null response, or missing items or data, yields an immutable empty list instead of an
        // error. Otherwise each UserDto is converted through userDtoToUser in server order.
        return remoteApi.findUsers(search).map(res -> {
            if (res == null || res.items == null || res.items.data == null) {
                return Collections.emptyList();
            }

            List<User> users = new ArrayList<>();
            for(UserDto userDto: res.items.data) {
                users.add(userDtoToUser(userDto));
            }
            return users;
        });
    }

    @Override
    public Observable<List<User>> getAllUsers() {
        // Same null handling and conversion as findUsers, applied to the full user list.
        return remoteApi.getAllUsers().map(res -> {
            if (res == null || res.items == null || res.items.data == null) {
                return Collections.emptyList();
            }

            List<User> users = new ArrayList<>();
            for(UserDto userDto: res.items.data) {
                users.add(userDtoToUser(userDto));
            }
            return users;
        });
    }

    @Override
    public Observable<List<Provider>> findDaDataProviderByInn(String inn) {
        // Wraps the INN in a SuggestPartyReq and turns each DaData suggestion into an unsaved
        // Provider with no id.
        return daDataApi.suggestions(new SuggestPartyReq(inn)).map(res -> {
            List<Provider> providers = new ArrayList<>();

            // No suggestions gives an empty list rather than an error.
            if (res.suggestions == null) {
                return new ArrayList<Provider>();
            }

            for(SuggestPartyRes.Suggestion suggestion: res.suggestions) {
                Provider provider = new Provider();
                // The suggestion's display value fills both name and orgName, because the response
                // carries a single name.
                provider.setName(suggestion.value);
                provider.setOrgName(suggestion.value);

                provider.setInn(suggestion.data.inn);
                provider.setOgrn(suggestion.data.ogrn);
                // The one address value is used for both the actual and the legal address.
                provider.setAddress(suggestion.data.address.value);
                provider.setLegalAddress(suggestion.data.address.value);
                provider.setKpp(suggestion.data.kpp);

                providers.add(provider);
            }

            return providers;
        });
    }

    @Override
    public Observable<OrganizationRes> organization() {
        return remoteApi.organization();
    }

    @Override
    public Observable<DiscountRes> discounts() {
        return remoteApi.discounts();
    }

    @Override
    public Observable<StoresRes> stores() {
        return remoteApi.stores();
    }

    /**
     * Refetches when forced, when nothing is cached for this address, or when the cached entry is
     * older than 1,800,000 ms (30*60*1000). For example, an entry stamped at T is returned as is
     * at T+29 min and refetched at T+31 min.
     */
    @Override
    public Observable<SummaryDayRes> summaryDay(String addressId, boolean force) {
        SummaryDayRes summaryDayRes = summaryDayResMap.get(addressId);
        long now = System.currentTimeMillis();
        if (force || summaryDayRes == null || now - summaryDayRes.time > 30*60*1000) {
            return remoteApi.summaryDay(addressId).map(res -> {
                // The timestamp is taken when the response arrives, not when the request starts,
                // so the 30 minutes count from receipt.
                res.time = System.currentTimeMillis();
                summaryDayResMap.put(addressId, res);
                return res;
            });
        }

        // Observable.just emits the cached object itself, so every caller receives the same
        // instance and sees changes that any other caller makes to it.
        return Observable.just(summaryDayRes);
    }

    @Override
    public Observable<BakeDashboardRes> getBakeDashboard(String addressId, boolean force) {
        // Refetches when forced, when the cache is empty, when it belongs to another address
        // (staffId holds the addressId), or when it is older than 60,000 ms. For example, a
        // dashboard cached at T for address A is reused for A at T+30 s, while a request for B at
        // that moment goes to the network.
        if (force || bakeDashboardCache == null || !bakeDashboardCache.staffId.equals(addressId) || System.currentTimeMillis() - bakeDashboardCache.time > 60*1000) {
            return remoteApi.getBakeDashboard(addressId).map(res -> {
                res.time = System.currentTimeMillis();
                // Stamping staffId and success here is what lets the check above recognise the
                // cache and lets callers tell a real response from a failure placeholder.
                res.staffId = addressId;
                res.success = true;
                bakeDashboardCache = res;
                return res;
            }).onErrorReturn(e -> {
                Timber.e(e);
                if (bakeDashboardCache == null) {
                    bakeDashboardCache = new BakeDashboardRes();
                }
                bakeDashboardCache.success = false;
                bakeDashboardCache.time = System.currentTimeMillis();
                bakeDashboardCache.staffId = addressId;
                return bakeDashboardCache;
            });
        }

        return Observable.just(bakeDashboardCache);
    }

    @Override
    public Observable<UomsRes> uoms() {
        return remoteApi.uoms();
    }

    @Override
    public Observable<RatingRes> staffRating(String staffId) {
        return remoteApi.staffRating(staffId);
    }

    @Override
    public Observable<ProvidersRes> providers() {
        return remoteApi.providers();
    }

    @Override
    public Observable<CreateProviderRes> createProvider(ProviderDto body) {
        return remoteApi.createProvider(body);
    }

    @Override
    public Observable<CheckUserRes> checkStaff(String code) {
        return remoteApi.checkStaff(code);
    }

    @Override
    public Observable<ClientSearchRes> clientSearch(String phone, boolean giftCardOnly, boolean isApp) {
        // The app flag is sent as 1 or 0 because the remote parameter is an integer.
        return remoteApi.clientSearch(phone, giftCardOnly, isApp ? 1 : 0);
    }

    @Override
    public Observable<ClientSearchRes> clientCreate(ClientCreateReq body) {
        return remoteApi.clientCreate(body);
    }

    /**
     * Same conditional choice as categories: a non-null ifModifiedSince selects the overload that
     * takes it.
     */
    @Override
    public Observable<NomenclaturesRes> nomenclatures(String ifModifiedSince) {
        if (ifModifiedSince != null) {
            return remoteApi.nomenclatures(ifModifiedSince);
        }

        return remoteApi.nomenclatures();
    }

    @Override
    public Observable<PlanDto> getPlan(String planId) {
        return remoteApi.getPlan(planId);
    }

    @Override
    public Observable<NeUpdateRes> neUpdate(NeUpdateReq neUpdateReq) {
        return remoteApi.neUpdate(neUpdateReq);
    }

    /**
     * userDto must be non-null, since its fields are read directly. When role is null, every
     * role-derived field on the User keeps its default.
     */
    @Override
    public User userDtoToUser(UserDto userDto) {
        User user = new User();

        user.setId(userDto.id);
        user.setAccountId(userDto.accountId);
        user.setKassaPin(userDto.kassaPin);
        user.setAvatarUrl(userDto.avatarUrl);
        user.setEmail(userDto.email);
        user.setPhone(userDto.phone);
        user.setInn(userDto.inn);
        user.setName(userDto.name);
        user.setKktStaffName(userDto.kktStaffName);

        if (userDto.role != null) {
            user.setRoleId(userDto.role.id);
            user.setRoleName(userDto.role.name);

            RoleSettingsDto roleSettings;
            // Missing settings are replaced by a fresh RoleSettingsDto, so the reads below take
            // that class's default values instead of failing.
            if (userDto.role.settings != null) {
                roleSettings = userDto.role.settings;
            } else {
                roleSettings = new RoleSettingsDto();
            }

            user.setAskNoInventoryCloseShift(roleSettings.askNoInventoryCloseShift);
            user.setInventorySemisToRaw(roleSettings.inventorySemisToRaw);
            user.setInventoryCheck(roleSettings.inventoryCheck);
            // An explicit closeShiftWithoutTimeSheetType wins. Otherwise the boolean
            // askNoTimeShiftCloseShift chooses: true gives ASK, false gives ALLOWED.
            if (roleSettings.closeShiftWithoutTimeSheetType != null) {
                user.setCloseShiftWithoutTimeSheetType(roleSettings.closeShiftWithoutTimeSheetType);
            } else {
                user.setCloseShiftWithoutTimeSheetType(roleSettings.askNoTimeShiftCloseShift ? CloseShiftWithoutTimeSheetType.ASK : CloseShiftWithoutTimeSheetType.ALLOWED);
            }

            user.setCashInOnShiftOpen(roleSettings.isCashInOnShiftOpen);
            user.setSetTimeShiftByPlan(roleSettings.setTimeShiftByPlan);
            user.setTimeshiftShowClocks(roleSettings.timeshiftShowClocks);
            user.setTimeshiftWorkTime(roleSettings.timeshiftWorkTime);

            // A null or unrecognised rounding string falls back to m15. For example, "2h" and null
            // both give 15-minute rounding.
            if (roleSettings.timeShiftRound == null) {
                user.setTimeshiftRoundType(TimeShiftRoundType.m15);
            } else {
                switch (roleSettings.timeShiftRound) {
                    case "1h":
                        user.setTimeshiftRoundType(TimeShiftRoundType.h1);
                        break;
                    case "15m":
                        user.setTimeshiftRoundType(TimeShiftRoundType.m15);
                        break;
                    case "30m":
                        user.setTimeshiftRoundType(TimeShiftRoundType.m30);
                        break;
                    case "5m":
                        user.setTimeshiftRoundType(TimeShiftRoundType.m5);
                        break;
                    case "1m":
                        user.setTimeshiftRoundType(TimeShiftRoundType.m1);
                        break;
                    default:
                        user.setTimeshiftRoundType(TimeShiftRoundType.m15);
                        break;
                }
            }

            // The HashSet drops duplicate slugs, and null slugs are skipped, so the resulting list
            // has unique values in no guaranteed order.
            Set<String> roleSlugs = new HashSet<>();
            if (userDto.role.modulePages != null) {
                for(ModulePageDto modulePageDto: userDto.role.modulePages) {
                    if (modulePageDto.slug == null) {
                        continue;
                    }
                    roleSlugs.add(modulePageDto.slug);
                }
            }
            user.setRoleSlugs(new ArrayList<>(roleSlugs));
            // Cameras are shown when the role has at least one camera and either has no module
            // page slugs at all or includes "tablet_cameras". For example, slugs {"orders"} with
            // two cameras gives false, and no slugs with two cameras gives true.
            user.setShowCameras((roleSlugs.isEmpty() || roleSlugs.contains("tablet_cameras"))
                    && userDto.role.cameras != null
                    && !userDto.role.cameras.isEmpty());
        }

        ArrayList<String> accessedAddressesIds = new ArrayList<>();
        user.setAccessedAddressesIds(accessedAddressesIds);

        // Null accessedAddresses leaves the id list empty. Ids are taken in DTO order, and
        // duplicates are kept.
        if (userDto.accessedAddresses != null) {
            for (AddressDto address : userDto.accessedAddresses) {
                accessedAddressesIds.add(address.id);
            }
        }

        return user;
    }

    /**
     * Null in gives null out. Otherwise fields are copied one to one.
     */
    @Override
    public Provider providerDtoToProvider(ProviderDto providerDto) {
        if (providerDto == null) {
            return null;
        }

        Provider provider = new Provider();
        provider.setId(providerDto.id);
        provider.setName(providerDto.name);
        provider.setOrgName(providerDto.orgName);
        provider.setInn(providerDto.inn);
        provider.setKpp(providerDto.kpp);
        provider.setOgrn(providerDto.ogrn);
        provider.setAddress(providerDto.address);
        provider.setLegalAddress(providerDto.legalAddress);
        provider.setDescription(providerDto.description);

        return provider;
    }

    /**
     * Reverse of providerDtoToProvider. It reads the Provider fields directly and returns null for
     * a null provider.
     */
    @Override
    public ProviderDto providerToProviderDto(Provider provider) {
        if (provider == null) {
            return null;
        }

        ProviderDto providerDto = new ProviderDto();

        providerDto.id = provider.id;
        providerDto.name = provider.name;
        providerDto.orgName = provider.orgName;
        providerDto.inn = provider.inn;
        providerDto.ogrn = provider.ogrn;
        providerDto.kpp = provider.kpp;
        providerDto.address = provider.address;
        providerDto.legalAddress = provider.legalAddress;
        providerDto.description = provider.description;

        return providerDto;
    }

    @Override
    public Observable<LastPricesRes> lastPrices(String storeId) {
        return remoteApi.lastPrices(storeId);
    }

    /**
     * Returns a Retrofit Call, so nothing is sent until the caller executes or enqueues it. The
     * date is sent as "yyyy-MM-dd", and a missing sort or type is sent as null. orderType is
     * dereferenced without a check, so it must be set. soldOutOnly becomes 1 or 0.
     */
    @Override
    public Call<TransfersRes> transfers(TransfersReq transfersReq) {
        return remoteApi.transfers(
                dateTimeFormatter.print(transfersReq.date),
                transfersReq.addressId,
                transfersReq.page,
                transfersReq.limit,
                transfersReq.sort != null ? transfersReq.sort.value : null,
                transfersReq.type != null ? transfersReq.type.name() : null,
                transfersReq.catId,
                transfersReq.tagId,
                transfersReq.search,
                transfersReq.orderType.name(),
                transfersReq.soldOutOnly ? 1 : 0
        );
    }

    @Override
    public Observable<RequestsReportRes> requestsReport(RequestsReportReq requestsReportReq) {
        // Only page and limit from the request are forwarded.
        return remoteApi.requestsReport(requestsReportReq.page, requestsReportReq.limit);
    }

    @Override
    public Observable<TagsRes> tags() {
        return remoteApi.tags();
    }

    @Override
    public Observable<ExpiresTypeRes> expiresTypes() {
        return remoteApi.expiresTypes();
    }

    @Override
    public Observable<ReloadRemaindersRes> reloadRemainders() {
        return remoteApi.reloadRemainders();
    }

    @Override
    public Observable<RawForListRes> getRawForList(RawForListReq rawForListReq) {
        return remoteApi.getRawForList(rawForListReq);
    }

    @Override
    public Observable<RemaindersForListRes> getRemaindersForList(RemaindersForListReq remaindersForListReq) {
        return remoteApi.getRemaindersForList(remaindersForListReq);
    }

    @Override
    public Observable<PlanStepRecommendationsRes> getPlanStepAutoCalculate(String id) {
        return remoteApi.getPlanStepAutoCalculate(id);
    }

    @Override
    public Observable<TimeSheetRes> getTimeSheet(DateTime date) {
        // The date is sent as "yyyy-MM-dd", so only the day matters.
        return remoteApi.getTimeSheet(dateTimeFormatter.print(date));
    }

    @Override
    public Observable<GetEdoDocsRes> getEdoDocs(String staffId) {
        return remoteApi.getEdoDocs(staffId);
    }

    @Override
    public Observable<ResponseBody> deviceTasksResult(DeviceTasksResultReq deviceTasksResultReq) {
        return remoteApi.deviceTasksResult(deviceTasksResultReq);
    }

    /**
     * Returns a Call, so the caller decides whether to run it synchronously or enqueue it.
     */
    @Override
    public Call<ResponseBody> sendOrderEvent(SendOrderEventsReq eventsReq) {
        return remoteApi.sendOrderEvent(eventsReq);
    }

    @Override
    public Observable<OrdersRes> orders() {
        // Copies each order's UUID into its raw receipt so the receipt can be tied back to its
        // order. A null response passes through unchanged, but when a response is present its
        // items list is iterated without a null check.
        return remoteApi.orders().map(res -> {
            if (res != null) {
                for(OrdersRes.Data data: res.items) {
                    if (data.order != null && data.order.rawReceipt != null) {
                        data.order.rawReceipt.setOrderUuid(data.order.getUuid());
                    }
                }
            }
            return res;
        });
    }

    @Override
    public Observable<GetOrderRes> getOrder(String orderUuid) {
        // Does the same UUID copy for a single order, skipping it when any level of the nesting is
        // null.
        return remoteApi.getOrder(orderUuid).map(res -> {
            if (res.order != null && res.order.order != null && res.order.order.rawReceipt != null) {
                res.order.order.rawReceipt.setOrderUuid(res.order.order.getUuid());
            }
            return res;
        });
    }

    @Override
    public Observable<GetCameraScreenshotsRes> getCameraScreenshots(String sessionId) {
        return remoteApi.getCameraScreenshots(sessionId);
    }

    @Override
    public Observable<MenuBoardRes> getMenuBoard() {
        return remoteApi.getMenuBoard();
    }

    @Override
    public Observable<MediaListRes> getMediaListsForAllDevices() {
        return remoteApi.getMediaListsForAllDevices();
    }

    @Override
    public Observable<ResponseBody> feedback(FeedbackReq feedbackReq) {
        return remoteApi.feedback(feedbackReq);
    }

    @Override
    public Observable<ResponseBody> getnomenclatureTtkWebPage(String uuid) {
        return remoteApi.getnomenclatureTtkWebPage(uuid);
    }

    @Override
    public Observable<ResponseBody> getWebView(String url) {
        return remoteApi.getWebView(url);
    }

    @Override
    public Observable<CurrentProdPlanRes> getCurrentProdplan(String addressId) {
        return remoteApi.getCurrentProdplan(addressId);
    }

    @Override
    public Observable<List<Object>> planReset() {
        return remoteApi.planReset();
    }

    @Override
    public Observable<PromoRes> getPromo() {
        return remoteApi.getPromo();
    }

    @Override
    public Observable<PromocodesRes> searchPromocodes(String search) {
        return remoteApi.searchPromocodes(search);
    }

    @Override
    public Observable<StopListRes> getStopList() {
        return remoteApi.getStopList();
    }

    @Override
    public Observable<ResponseBody> saveStopList(StopListReq stopListReq) {
        return remoteApi.saveStopList(stopListReq);
    }

    @Override
    public Observable<PlanStepRecommendationsRes> toStopListFromPlan(ToStopListFromPlanReq toStopListFromPlanReq) {
        return remoteApi.toStopListFromPlan(toStopListFromPlanReq);
    }

    @Override
    public Observable<PlanStepRecommendationsRes> manualAddToStep(String id, ManualAddToStepReq manualAddToStepReq) {
        return remoteApi.manualAddToStep(id, manualAddToStepReq);
    }

    @Override
    public Observable<ResponseBody> closeAllOrders() {
        return remoteApi.closeAllOrders();
    }

    @Override
    public Observable<GetRequestsRes> getRequests() {
        return remoteApi.getRequests();
    }

    @Override
    public Observable<QualityRemarkRes> qualityRemark(String staffId, DateTime date) {
        // Only the day of the date is sent, formatted as "yyyy-MM-dd".
        return remoteApi.qualityRemark(staffId, dateTimeFormatter.print(date));
    }

    @Override
    public Observable<DefRes> qualityRemarkUpdate(String staffId, QualityRemarkDto qualityRemarkDto) {
        return remoteApi.qualityRemarkUpdate(staffId, qualityRemarkDto);
    }

    /**
     * Returns a Call built by sendOrderEvent with the SendEventsReq, so the request runs only when
     * the caller executes or enqueues it.
     */
    @Override
    public Call<ResponseBody> sendIOEvent(SendEventsReq sendEventsReq) {
        return remoteApi.sendOrderEvent(sendEventsReq);
    }
}
