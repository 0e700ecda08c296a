/*
 * Declares the application's persistent settings: device identity and access tokens, server and
 * token values, grid layout, printing and receipt options, marking-check options, inventory and
 * plan preferences, and cached server data such as barcode settings, media lists and host lists.
 * Most values come as getter/setter pairs. Several are read-only in this interface, and
 * getSharedPreferences exposes the backing store itself. AppPreferencesHelper_Factory builds the
 * implementation from a Context, a file name and a Gson instance.
 */
package ru.evvitra.pos.data.prefs;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.core.data.bo.enums.SlipsCountType;
import ru.evvitra.core.data.bo.orders.OrdersSettings;
import ru.evvitra.pos.data.remote.model.BarCodeSettingsDto;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.service.marking.checkmark.CrptCDNHost;
import ru.evvitra.pos.service.plans.PlanFilter;
import ru.evvitra.pos.ui.client.CardType;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryType;

@Singleton
public interface PreferencesHelper {

    void setDeviceCode(String deviceCode);

    String getDeviceCode();

    boolean isDevMode();

    void setDevMode(boolean devModeOn);

    /**
     * The matching setters for the server and token are declared further down, as setApiServer and
     * setApiToken.
     */
    String getApiServer();

    String getApiToken();

    /**
     * This is one of several values declared with a getter only, alongside the grid compactness,
     * carts backup delay, slip count, empty lines count, and a few flags near the end. Through
     * this interface they can change only via getSharedPreferences().
     */
    boolean isPhotoScan();

    String getDeviceName();

    void setDeviceName(String deviceName);

    DeviceContext getCurrentDeviceContext();

    boolean isShowOnBoarding();

    void setShowOnBoarding(boolean isShow);

    String getAccessToken();

    void setAccessToken(String accessToken);

    /**
     * Declared without parameters, so callers cannot choose which settings survive the reset.
     */
    void clear();

    String getCurrentEventId();

    void setCurrentEventId(String eventId);

    void setCurrentDeviceContext(DeviceContext context);

    void setAccessError(ForbiddenErrorRes error);

    ForbiddenErrorRes getAccessError();

    /**
     * Settings here are whole objects or lists rather than only primitives, so each setter
     * replaces the previous value as a unit.
     */
    List<BarCodeSettingsDto> getBarcodeSettings();

    void setBarcodeSettings(List<BarCodeSettingsDto> barcodes);

    OrdersSettings getOrderSettings();

    void setOrderSettings(OrdersSettings orderSettings);

    void setApiServer(String server);

    void setApiToken(String apiToken);

    String getPrevEventId();

    void setPrevEventId(String eventId);

    boolean isLandscapeMode();

    void setIsLandscapeMode(boolean isLandscape);

    String getSupportPhone();

    void setSupportPhone(String supportPhone);

    int getGridSize();

    void setGridSize(int size);

    int getGridHeight();

    void setGridHeight(int height);

    int getGridTextLines();

    void setGridTextLines(int lines);

    boolean isGridTextCompactly();

    int getCartsBackupDelay();

    boolean isDenySaleWithMinus();

    void setDenySaleWithMinus(boolean isDenySaleWithMinus);

    String getCurrencyCode();

    void setCurrencyCode(String code);

    String getCurrencySymbolFormat();

    void setCurrencySymbolFormat(String expression);

    CardType getLastClientCardType();

    void setLastClientCardType(CardType type);

    MediaListRes getMediaList();

    void saveMediaList(MediaListRes mediaList);

    boolean isKeepUserHeaderAndFooter();

    void setKeepUserHeaderAndFooter(boolean isKeep);

    long getLastSuccessSyncTime();

    void setLastSuccessSyncTime(long time);

    boolean isQualityAvailable();

    void setQualityAvailable(boolean qualityAvailable);

    boolean isLoyaltyAvailable();

    void setLoyaltyAvailable(boolean loyaltyAvailable);

    String getCentrifugeToken();

    void setCentrifugeToken(String centrifugeToken);

    SlipsCountType getSlipsCount();

    int getEmptyLinesCount();

    void setMkDeviceType(MkDeviceType mkDeviceType);

    MkDeviceType getMkDeviceType();

    List<TimeSheetPosition> getTimeSheet();

    void setTimeSheet(List<TimeSheetPosition> timeSheet);

    PlanFilter getPlanFilter();

    void setPlanFilter(PlanFilter filter);

    boolean isEnablePlanSync();

    void setEnablePlanSync(boolean enable);

    boolean isEnableHideDoneItems();

    void setEnableHideDoneItems(boolean hide);

    boolean isShowRemainders();

    void setShowRemainders(boolean isShow);

    boolean isPromoDetailedMode();

    void setPromoDetailedMode(boolean enabled);

    int getDefaultCameraId();

    void setDefaultCameraId(int cameraId);

    /**
     * This uses a set of strings, so duplicate ids collapse and order is not part of the contract.
     */
    Set<String> getPlanProductsExtIdsNoRawToday();

    void setPlanProductsExtIdsNoRawToday(Set<String> extIds);

    boolean isCheckMarkingProducts();

    void setCheckMarkingProducts(boolean check);

    String getTrueApiSimpleAuthToken();

    void setTrueApiSimpleAuthToken(String token);

    String getGisMtOverEcpToken();

    void setGisMtOverEcpToken(String token);

    boolean isPrintReceiptOnPaper();

    void setPrintReceiptOnPaper(boolean printOnPaper);

    boolean isPlansNotShowCloseShiftDialog();

    boolean isAllowSalesWithFailMarkingProducts();

    void setAllowSalesWithFailMarkingProducts(boolean allow);

    int getPrinterLineLength();

    void setPrinterLineLength(int length);

    long getLastAlertHelpMeShowTime();

    void setLastAlertHelpMeShowTime(long time);

    long getLastApkDownloadId();

    void setLastApkDownloadId(long downloadId);

    Set<String> getExistRemarksIds();

    void setExistRemarksIds(Set<String> remarksIds);

    List<CrptCDNHost> getCrptCDNHosts();

    void setCrptCDNHosts(List<CrptCDNHost> hosts);

    /**
     * This timestamp and the one below are plain long values; the interface does not fix their
     * unit.
     */
    long getCrptCDNHostsRequestTime();

    void setCrptCDNHostsRequestTime(long time);

    long getCrptServerCrashTimeToSkip();

    void setCrptServerCrashTimeToSkip(long time);

    InventoryType getLastInventoryType();

    void setLastInventoryType(InventoryType inventoryType);

    List<String> getLastInventoryCategories();

    void setLastInventoryCategories(List<String> inventoryCategories);

    int getOrderReceiptsCount();

    boolean isPromocodesExist();

    void setPromocodesExist(boolean promoCodesExist);

    boolean isCheckRound();

    void setCheckRound(boolean isCheckRound);

    /**
     * This is a boolean despite the get prefix, and it pairs with setDbNomenclatureSeed below.
     */
    boolean getDbNomenclatureSeed();

    void setDbNomenclatureSeed(boolean inited);

    boolean hasDelivery();

    void setHasDelivery(boolean hasDelivery);

    String getLastReceiptWifiSSID();

    void setLastReceiptWifiSSID(String ssid);

    String getLastFnWarningsText();

    void setLastFnWarningsText(String warnings);

    boolean isBeerOnTap();

    void setBeerOnTap(boolean beerOnTap);

    boolean isAutoAddPositionsWithMark();

    boolean isCrptTestServer();

    int getScalesDotOffset();

    /**
     * This is the only query here that takes an argument, answering separately for each DocType
     * rather than returning one flag.
     */
    boolean isDocTypeNotPrintable(DocType docType);

    /**
     * Returns the backing store itself, so keys can be read, written or listened to outside the
     * typed methods. Writes made that way skip any conversion those methods apply.
     */
    SharedPreferences getSharedPreferences();

    int getLastProductionDow();

    void setLastProductionDow(int dow);
}
