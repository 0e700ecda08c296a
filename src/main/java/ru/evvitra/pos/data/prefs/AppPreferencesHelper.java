/*
 * Stores and reads the app's settings in one private SharedPreferences file, turning each typed
 * value into a boolean, int, long, string or JSON string under a fixed key. Keys come from two
 * sources: string constants declared here, and string resources resolved through the application
 * Context. Both kinds share one file and one namespace. Objects, lists and sets go through Gson,
 * using shared TypeToken instances for generic types. Enums are stored by name and read back with
 * valueOf plus a fallback. The constructor seeds a printer line length once, while Gson arrives by
 * field injection after construction, so JSON methods only work after injection completes.
 */
package ru.evvitra.pos.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.core.data.bo.enums.SlipsCountType;
import ru.evvitra.core.data.bo.orders.OrdersSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.BarCodeSettingsDto;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.PreferenceInfo;
import ru.evvitra.pos.service.marking.checkmark.CrptCDNHost;
import ru.evvitra.pos.service.plans.PlanFilter;
import ru.evvitra.pos.ui.client.CardType;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryType;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * The text of each key constant is the identifier saved on disk, so changing a constant's
     * value leaves data stored under the old text unreachable and the getter falls back to its
     * default.
     */
    private static final String IS_DENY_SALE_WITH_MINUS = "IS_DENY_SALE_WITH_MINUS";

    private static final String API_URL = "API_URL";
    private static final String API_TOKEN = "API_TOKEN";
    private static final String DEVICE_CODE = "DEVICE_CODE";
    private static final String DEVICE_NAME = "DEVICE_NAME";
    private static final String IS_SHOW_ON_BOARDING = "IS_SHOW_ON_BOARDING";
    private static final String IS_PROMOCODES_EXIST = "IS_PROMOCODES_EXIST";
    private static final String IS_DEV_MODE = "IS_DEV_MODE";
    private static final String CURRENT_DEVICE_STATUS = "CURRENT_DEVICE_STATUS";
    private static final String PREV_EVENT_ID = "PREV_EVENT_ID";
    private static final String CURRENT_EVENT_ID = "CURRENT_EVENT_ID";
    private static final String LAST_SUCCESS_SYNC_TIME = "LAST_SUCCESS_SYNC_TIME";
    private static final String IS_SHOW_REMAINDERS = "IS_SHOW_REMAINDERS";
    private static final String IS_PRINT_RECEIPT_ON_PAPER = "IS_PRINT_RECEIPT_ON_PAPER";
    private static final String HAS_DELIVERY = "HAS_DELIVERY";
    private static final String LAST_PRODUCTION_DOW = "LAST_PRODUCTION_DOW";

    private static final String LAST_INVENTORY_TYPE = "LAST_INVENTORY_TYPE";
    private static final String LAST_CLIENT_CARD_TYPE = "LAST_CLIENT_CARD_TYPE";
    private static final String DEVICE_TYPE = "DEVICE_TYPE";

    private static final String LAST_INVENTORY_CATEGORIES = "LAST_INVENTORY_CATEGORIES";

    private static final String DB_SEED = "DB_SEED";

    private static final String MEDIA_LIST = "MEDIA_LIST";
    private static final String LAST_APK_DOWNLOAD_ID = "LAST_APK_DOWNLOAD_ID";
    private static final String LAST_RECEIPT_WIFI_SSID = "LAST_RECEIPT_WIFI_SSID";
    private static final String DEFAULT_CAMERA_ID = "DEFAULT_CAMERA_ID";

    /**
     * Public, unlike most keys here, so other classes can refer to the same key text directly.
     */
    public static final String TIME_SHEET = "TIME_SHEET";

    public static final String BARCODE_SETTINGS = "BARCODE_SETTINGS";

    private static final String SUPPORT_PHONE = "SUPPORT_PHONE";
    private static final String CHECK_MARKING_PRODUCTS = "CHECK_MARKING_PRODUCTS";
    private static final String BEER_ON_TAP = "BEER_ON_TAP";
    private static final String PLAN_PRODUCTS_EXT_IDS_NO_RAW_TODAY = "PLAN_PRODUCTS_EXT_IDS_NO_RAW_TODAY";
    private static final String EXIST_REMARKS_IDS = "EXIST_REMARKS_IDS";
    private static final String IS_ENABLE_HIDE_DONE_ITEMS = "IS_ENABLE_HIDE_DONE_ITEMS";
    private static final String IS_ENABLE_PLAN_SYNC = "IS_ENABLE_PLAN_SYNC";

    public static final String CRPT_CDN_HOSTS = "CRPT_CDN_HOSTS";

    public static final String CURRENCY_CODE = "CURRENCY_CODE";

    public static final String SYMBOL_FORMAT = "SYMBOL_FORMAT";

    public static final String LAST_FN_WARNINGS_TEXT = "LAST_FN_WARNINGS_TEXT";

    private static final String LAST_ALERT_HELP_ME_SHOW_TIME = "LAST_ALERT_HELP_ME_SHOW_TIME";

    public static final String CENTRIFUGE_TOKEN = "CENTRIFUGE_TOKEN";

    public static final String GIS_MT_OVER_ECP_TOKEN = "GIS_MT_OVER_ECP_TOKEN";

    public static final String TRUE_API_SIMPLE_AUTH_TOKEN = "TRUE_API_SIMPLE_AUTH_TOKEN";

    private static final String CRPT_CDN_HOSTS_REQUEST_TIME = "CRPT_CDN_HOSTS_REQUEST_TIME";
    private static final String CRPT_SERVER_CRASH_TIME_TO_SKIP = "CRPT_SERVER_CRASH_TIME_TO_SKIP";

    private static final String API_SERVER = "API_SERVER";

    private static final String ORDER_SETTINGS = "ORDER_SETTINGS";
    private static final String PLAN_FILTER = "PLAN_FILTER";

    /**
     * Gson needs a TypeToken to know the element type of a generic collection, since erasure
     * leaves no List<String>.class. Each token is built once and reused for both toJson and
     * fromJson of its key, so the written and parsed shapes always match.
     */
    private static final Type stringSetType = new TypeToken<Set<String>>() {
    }.getType();
    private static final Type barcodeSettingsListType = new TypeToken<List<BarCodeSettingsDto>>() {
    }.getType();
    private static final Type cdnHostListType = new TypeToken<List<CrptCDNHost>>() {
    }.getType();
    private static final Type timeSheetPositionListType = new TypeToken<List<TimeSheetPosition>>() {
    }.getType();
    private static final Type stringListType = new TypeToken<List<String>>() {
    }.getType();

    private static final String IS_LOYALTY_AVAILABLE = "IS_LOYALTY_AVAILABLE";
    private static final String IS_QUALITY_AVAILABLE = "IS_QUALITY_AVAILABLE";
    private static final String ALLOW_SALES_WITH_FAIL_MARKING_PRODUCTS = "ALLOW_SALES_WITH_FAIL_MARKING_PRODUCTS";
    /**
     * The backing store for every accessor, assigned once in the constructor.
     */
    private final SharedPreferences mPrefs;
    /**
     * Field-injected, so it is still null while the constructor runs and is set only afterwards.
     * No JSON-based method may be called from the constructor.
     */
    @Inject
    Gson gson;
    /**
     * Used to resolve resource-based keys and defaults, and passed to CommonUtils.isRussian by
     * getApiServer and getSupportPhone.
     */
    private Context context;

    /**
     * context must be assigned before setPrinterLineLengthDefault runs, because that call resolves
     * its key through getString(resId), which reads this.context.
     */
    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        this.context = context;
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);

        // Seeds the printer line length only when the key is absent, so a value the user changed
        // on an earlier run is kept.
        setPrinterLineLengthDefault();
    }

    @Override
    public int getLastProductionDow() {
        // Returns -1 when nothing has been saved, so callers can tell an unset value from any
        // stored one.
        return mPrefs.getInt(LAST_PRODUCTION_DOW, -1);
    }

    @Override
    public void setLastProductionDow(int dow) {
        // apply updates the in-memory map at once and writes to disk in the background. A read
        // that follows in this process therefore already sees the new value.
        mPrefs.edit().putInt(LAST_PRODUCTION_DOW, dow).apply();
    }

    @Override
    public void setOrderSettings(OrdersSettings orderSettings) {
        // A null settings object is saved as "{}". getOrderSettings then returns an object whose
        // fields keep their Java defaults, rather than null.
        mPrefs.edit().putString(ORDER_SETTINGS, orderSettings == null ? "{}"
                : gson.toJson(orderSettings)).apply();
    }

    @Override
    public OrdersSettings getOrderSettings() {
        // When nothing is stored, the "{}" default parses to an instance with no fields set from
        // JSON, so this getter returns an object whether or not the setter was ever called.
        return gson.fromJson(mPrefs.getString(ORDER_SETTINGS, "{}"), OrdersSettings.class);
    }

    @Override
    public void setPlanFilter(PlanFilter planFilter) {
        // As with order settings, null is saved as "{}", so getPlanFilter parses an empty object
        // instead of returning null.
        mPrefs.edit().putString(PLAN_FILTER, planFilter == null ? "{}"
                : gson.toJson(planFilter)).apply();
    }

    @Override
    public PlanFilter getPlanFilter() {
        return gson.fromJson(mPrefs.getString(PLAN_FILTER, "{}"), PlanFilter.class);
    }

    /**
     * Key for the JSON form of the last ForbiddenErrorRes. An absent key means no error is stored.
     */
    private static final String FORBIDDEN_ERROR_RES = "FORBIDDEN_ERROR_RES";

    @Override
    public ForbiddenErrorRes getAccessError() {
        // The null default marks "nothing stored", and the method then returns null without
        // calling Gson.
        String json = mPrefs.getString(FORBIDDEN_ERROR_RES, null);
        return json == null ? null : gson.fromJson(json, ForbiddenErrorRes.class);
    }

    @Override
    public void setAccessError(ForbiddenErrorRes data) {
        // In SharedPreferences, putting a null string is the same as removing the key.
        // setAccessError(null) therefore makes getAccessError return null again.
        mPrefs.edit().putString(FORBIDDEN_ERROR_RES, data == null ? null
                : gson.toJson(data)).apply();
    }

    @Override
    public String getAccessToken() {
        // The key text comes from a string resource resolved on each call, and the value lives in
        // the same file as the constant-keyed entries.
        return mPrefs.getString(getString(R.string.pref_key_access_token), null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPrefs.edit().putString(getString(R.string.pref_key_access_token), accessToken).apply();
    }

    /**
     * Turns a resource id into key or default text. Every resource-keyed accessor goes through it,
     * so it depends on context being set.
     */
    private String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public boolean isKeepUserHeaderAndFooter() {
        return mPrefs.getBoolean(getString(R.string.pref_key_keep_user_header_and_footer), false);
    }

    @Override
    public void setKeepUserHeaderAndFooter(boolean value) {
        mPrefs.edit().putBoolean(getString(R.string.pref_key_keep_user_header_and_footer), value).apply();
    }

    @Override
    public boolean isLandscapeMode() {
        // With no saved choice, the default comes from the R.bool.isLarge resource, so it can
        // differ between device configurations.
        return mPrefs.getBoolean(getString(R.string.pref_key_is_landscape_mode),
                context.getResources().getBoolean(R.bool.isLarge));
    }

    @Override
    public void setIsLandscapeMode(boolean isLandscapeMode) {
        mPrefs.edit().putBoolean(getString(R.string.pref_key_is_landscape_mode), isLandscapeMode).apply();
    }

    @Override
    public boolean isPromocodesExist() {
        return mPrefs.getBoolean(IS_PROMOCODES_EXIST, false);
    }

    @Override
    public void setPromocodesExist(boolean isPromocodesExist) {
        mPrefs.edit().putBoolean(IS_PROMOCODES_EXIST, isPromocodesExist).apply();
    }

    @Override
    public boolean isPromoDetailedMode() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_promo_detailed_mode), false);
    }

    @Override
    public void setPromoDetailedMode(boolean value) {
        mPrefs.edit().putBoolean(getString(R.string.pref_key_is_promo_detailed_mode), value).apply();
    }

    @Override
    public boolean isDevMode() {
        return mPrefs.getBoolean(IS_DEV_MODE, false);
    }

    @Override
    public void setDevMode(boolean devModeOn) {
        // Uses commit instead of apply, so the flag is written to disk before the method returns.
        // getApiServer reads it on every call.
        mPrefs.edit().putBoolean(IS_DEV_MODE, devModeOn).commit();
    }

    @Override
    public boolean isGridTextCompactly() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_grid_text_compactly), false);
    }

    @Override
    public boolean isAutoAddPositionsWithMark() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_auto_add_positions_with_mark), false);
    }

    @Override
    public boolean isCrptTestServer() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_crpt_test_server), false);
    }

    @Override
    public boolean isCheckRound() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_check_round), false);
    }

    @Override
    public void setCheckRound(boolean isRound) {
        mPrefs.edit().putBoolean(getString(R.string.pref_key_is_check_round), isRound).apply();
    }

    @Override
    public boolean isLoyaltyAvailable() {
        return mPrefs.getBoolean(IS_LOYALTY_AVAILABLE, false);
    }

    @Override
    public void setLoyaltyAvailable(boolean isAvailable) {
        mPrefs.edit().putBoolean(IS_LOYALTY_AVAILABLE, isAvailable).apply();
    }

    @Override
    public boolean isQualityAvailable() {
        return mPrefs.getBoolean(IS_QUALITY_AVAILABLE, false);
    }

    @Override
    public void setQualityAvailable(boolean isAvailable) {
        mPrefs.edit().putBoolean(IS_QUALITY_AVAILABLE, isAvailable).apply();
    }

    @Override
    public String getDeviceName() {
        return mPrefs.getString(DEVICE_NAME, null);
    }

    @Override
    public void setDeviceName(String name) {
        mPrefs.edit().putString(DEVICE_NAME, name).apply();
    }

    @Override
    public String getLastReceiptWifiSSID() {
        return mPrefs.getString(LAST_RECEIPT_WIFI_SSID, null);
    }

    @Override
    public void setLastReceiptWifiSSID(String ssid) {
        mPrefs.edit().putString(LAST_RECEIPT_WIFI_SSID, ssid).apply();
    }

    @Override
    public String getCentrifugeToken() {
        return mPrefs.getString(CENTRIFUGE_TOKEN, null);
    }

    @Override
    public void setCentrifugeToken(String token) {
        mPrefs.edit().putString(CENTRIFUGE_TOKEN, token).apply();
    }

    @Override
    public String getGisMtOverEcpToken() {
        return mPrefs.getString(GIS_MT_OVER_ECP_TOKEN, null);
    }

    @Override
    public void setGisMtOverEcpToken(String token) {
        mPrefs.edit().putString(GIS_MT_OVER_ECP_TOKEN, token).apply();
    }

    @Override
    public String getTrueApiSimpleAuthToken() {
        return mPrefs.getString(TRUE_API_SIMPLE_AUTH_TOKEN, null);
    }

    @Override
    public void setTrueApiSimpleAuthToken(String token) {
        mPrefs.edit().putString(TRUE_API_SIMPLE_AUTH_TOKEN, token).apply();
    }

    @Override
    public String getCurrencySymbolFormat() {
        return mPrefs.getString(SYMBOL_FORMAT, "${#}");
    }

    @Override
    public void setCurrencySymbolFormat(String currencySymbolFormat) {
        mPrefs.edit().putString(SYMBOL_FORMAT, currencySymbolFormat).apply();
    }

    @Override
    public String getCurrencyCode() {
        return mPrefs.getString(CURRENCY_CODE, "USD");
    }

    @Override
    public void setCurrencyCode(String code) {
        mPrefs.edit().putString(CURRENCY_CODE, code).apply();
    }

    @Override
    public String getLastFnWarningsText() {
        return mPrefs.getString(LAST_FN_WARNINGS_TEXT, null);
    }

    @Override
    public void setLastFnWarningsText(String text) {
        mPrefs.edit().putString(LAST_FN_WARNINGS_TEXT, text).apply();
    }

    @Override
    public long getLastAlertHelpMeShowTime() {
        // Returns 0 when the alert time was never saved.
        return mPrefs.getLong(LAST_ALERT_HELP_ME_SHOW_TIME, 0);
    }

    @Override
    public void setLastAlertHelpMeShowTime(long time) {
        mPrefs.edit().putLong(LAST_ALERT_HELP_ME_SHOW_TIME, time).apply();
    }

    @Override
    public long getCrptCDNHostsRequestTime() {
        // Returns 0 when no request time was saved. This time and the host list under
        // CRPT_CDN_HOSTS are separate keys, so writing one leaves the other unchanged.
        return mPrefs.getLong(CRPT_CDN_HOSTS_REQUEST_TIME, 0);
    }

    @Override
    public void setCrptCDNHostsRequestTime(long time) {
        mPrefs.edit().putLong(CRPT_CDN_HOSTS_REQUEST_TIME, time).apply();
    }

    @Override
    public long getCrptServerCrashTimeToSkip() {
        // Returns 0 when unset.
        return mPrefs.getLong(CRPT_SERVER_CRASH_TIME_TO_SKIP, 0);
    }

    @Override
    public void setCrptServerCrashTimeToSkip(long time) {
        mPrefs.edit().putLong(CRPT_SERVER_CRASH_TIME_TO_SKIP, time).apply();
    }

    @Override
    public boolean isEnableHideDoneItems() {
        // Defaults to true, unlike most flags here, so the option reads as on until it is
        // explicitly set to false.
        return mPrefs.getBoolean(IS_ENABLE_HIDE_DONE_ITEMS, true);
    }

    @Override
    public void setEnableHideDoneItems(boolean isEnabled) {
        mPrefs.edit().putBoolean(IS_ENABLE_HIDE_DONE_ITEMS, isEnabled).apply();
    }

    @Override
    public boolean isEnablePlanSync() {
        return mPrefs.getBoolean(IS_ENABLE_PLAN_SYNC, false);
    }

    @Override
    public void setEnablePlanSync(boolean isEnabled) {
        mPrefs.edit().putBoolean(IS_ENABLE_PLAN_SYNC, isEnabled).apply();
    }

    @Override
    public int getPrinterLineLength() {
        // Stored as a string, so it is parsed on each read. The "36" fallback applies only when
        // the key is missing, such as after clear(), because the constructor otherwise seeds it.
        return Integer.valueOf(mPrefs.getString(getString(R.string.pref_key_printer_line_length), "36"));
    }

    @Override
    public void setPrinterLineLength(int printerLineLength) {
        // "" + printerLineLength turns the int into text, for example 34 becomes "34", matching
        // the string form that getPrinterLineLength parses.
        mPrefs.edit().putString(getString(R.string.pref_key_printer_line_length), "" + printerLineLength).apply();
    }

    private void setPrinterLineLengthDefault() {
        // Checks with a null default so that only a truly missing key triggers seeding. Any
        // existing value, even one equal to the default, is left alone.
        if (mPrefs.getString(getString(R.string.pref_key_printer_line_length), null) == null) {
            // Writes 34 when CommonUtils.isMSPOS() returns true and 36 otherwise. It goes through
            // the public setter so the stored text has the same format as user-set values.
            setPrinterLineLength(CommonUtils.isMSPOS() ? 34 : 36);
        }
    }

    @Override
    public int getEmptyLinesCount() {
        // Both the stored value and the fallback are text, and the fallback comes from a string
        // resource, so both pass through Integer.valueOf the same way.
        return Integer.valueOf(mPrefs.getString(getString(R.string.pref_key_print_empty_lines_count),
                getString(R.string.empty_lines_count)));
    }

    @Override
    public int getGridSize() {
        // Same pattern as the other grid getters: the resource string is the default text, and the
        // chosen text is parsed to an int.
        return Integer.valueOf(mPrefs.getString(getString(R.string.pref_key_grid_size),
                context.getResources().getString(R.string.grid_size)));
    }

    @Override
    public void setGridSize(int size) {
        mPrefs.edit().putString(getString(R.string.pref_key_grid_size), "" + size).apply();
    }

    @Override
    public int getGridTextLines() {
        return Integer.valueOf(mPrefs.getString(getString(R.string.pref_key_grid_text_lines_count),
                context.getResources().getString(R.string.grid_text_lines_count)));
    }

    @Override
    public void setGridTextLines(int size) {
        mPrefs.edit().putString(getString(R.string.pref_key_grid_text_lines_count), "" + size).apply();
    }

    @Override
    public int getDefaultCameraId() {
        return mPrefs.getInt(DEFAULT_CAMERA_ID, -1);
    }

    @Override
    public void setDefaultCameraId(int cameraId) {
        mPrefs.edit().putInt(DEFAULT_CAMERA_ID, cameraId).apply();
    }

    @Override
    public boolean isPhotoScan() {
        // Ignores stored preferences and always reports true.
        return true;
    }

    @Override
    public int getGridHeight() {
        return Integer.valueOf(mPrefs.getString(getString(R.string.pref_key_grid_height),
                context.getResources().getString(R.string.grid_item_height_default)));
    }

    @Override
    public SlipsCountType getSlipsCount() {
        try {
            // Reads an enum name from the resource-keyed entry, falling back to the name held in a
            // string resource. valueOf raises IllegalArgumentException for a name that
            // SlipsCountType does not define.
            return SlipsCountType.valueOf(mPrefs.getString(getString(R.string.pref_key_slips_count),
                    context.getResources().getString(R.string.slips_count_as_bank_value)));
        } catch (IllegalArgumentException e) {
            // An unrecognised name is logged and replaced by as_bank, so the caller gets a value
            // instead of an exception.
            Timber.e(e);
            return SlipsCountType.as_bank;
        }
    }

    @Override
    public int getOrderReceiptsCount() {
        // Parses with NumbersUtils.safeStringToInt, passing 1 as its second argument, rather than
        // calling Integer.valueOf directly as the grid getters do.
        return NumbersUtils.safeStringToInt(mPrefs.getString(getString(R.string.pref_key_order_receipts_count),
                context.getResources().getString(R.string.order_receipts_count_default_value)), 1);
    }

    @Override
    public int getScalesDotOffset() {
        // Uses "0" as the stored-text default and passes 0 as the second argument to
        // NumbersUtils.safeStringToInt.
        return NumbersUtils.safeStringToInt(mPrefs.getString(getString(R.string.pref_key_scales_dot_offset),
                "0"), 0);
    }

    @Override
    public void setGridHeight(int heightDp) {
        mPrefs.edit().putString(getString(R.string.pref_key_grid_height), "" + heightDp).apply();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // Exposes the underlying store itself. Anything written through it, under either kind of
        // key, is what the accessors here read next.
        return mPrefs;
    }

    @Override
    public String getApiServer() {
        // Dev mode takes priority over any saved API_URL, so setApiServer has no visible effect
        // while isDevMode() is true.
        if (isDevMode()) {
            return "https://dev.pos.example";
        }
        // With no saved URL, the default is chosen by CommonUtils.isRussian(context) on every
        // call. Once setApiServer stores a value, that value wins regardless of the check.
        return mPrefs.getString(API_URL, CommonUtils.isRussian(context) ?
                "https://ru.pos.example" : "https://pos.example");
    }

    @Override
    public void setApiServer(String url) {
        mPrefs.edit().putString(API_URL, url).apply();
    }

    @Override
    public String getApiToken() {
        return mPrefs.getString(API_TOKEN, null);
    }

    @Override
    public void setApiToken(String token) {
        mPrefs.edit().putString(API_TOKEN, token).apply();
    }

    @Override
    public String getDeviceCode() {
        return mPrefs.getString(DEVICE_CODE, "");
    }

    @Override
    public void setDeviceCode(String code) {
        mPrefs.edit().putString(DEVICE_CODE, code).apply();
    }

    @Override
    public boolean isShowOnBoarding() {
        return mPrefs.getBoolean(IS_SHOW_ON_BOARDING, true);
    }

    @Override
    public void setShowOnBoarding(boolean isShow) {
        mPrefs.edit().putBoolean(IS_SHOW_ON_BOARDING, isShow).apply();
    }

    @Override
    public DeviceContext getCurrentDeviceContext() {
        // The "{}" default yields a DeviceContext with no fields set from JSON when nothing has
        // been stored.
        return gson.fromJson(mPrefs.getString(CURRENT_DEVICE_STATUS, "{}"), DeviceContext.class);
    }

    @Override
    public void setCurrentDeviceContext(DeviceContext deviceContext) {
        // Gson serialises a null argument as the text "null". getCurrentDeviceContext then parses
        // that text back to null instead of an empty object.
        mPrefs.edit().putString(CURRENT_DEVICE_STATUS, gson.toJson(deviceContext)).apply();
    }

    @Override
    public MediaListRes getMediaList() {
        return gson.fromJson(mPrefs.getString(MEDIA_LIST, "{}"), MediaListRes.class);
    }

    @Override
    public int getCartsBackupDelay() {
        // Parses the stored text, or the resource default when the key is absent, with
        // Integer.parseInt.
        return Integer.parseInt(mPrefs.getString(getString(R.string.pref_key_carts_backup_delay),
                context.getResources().getString(R.string.carts_backup_delay_default)));
    }

    @Override
    public void saveMediaList(MediaListRes item) {
        // Uses commit, so the serialised media list is on disk when the method returns.
        mPrefs.edit().putString(MEDIA_LIST, gson.toJson(item)).commit();
    }

    @Override
    public boolean getDbNomenclatureSeed() {
        // Defaults to true, so a fresh or cleared store reports the seed flag as set until
        // setDbNomenclatureSeed(false) is called.
        return mPrefs.getBoolean(DB_SEED, true);
    }

    @Override
    public void setDbNomenclatureSeed(boolean seed) {
        mPrefs.edit().putBoolean(DB_SEED, seed).apply();
    }

    @Override
    public void clear() {
        // Removes every key in the file, including resource-keyed ones, and commits synchronously.
        // The printer line length seed is not redone until a new instance is constructed, so
        // getPrinterLineLength then falls back to 36.
        mPrefs.edit().clear().commit();
    }

    @Override
    public String getPrevEventId() {
        return mPrefs.getString(PREV_EVENT_ID, null);
    }

    @Override
    public void setPrevEventId(String id) {
        mPrefs.edit().putString(PREV_EVENT_ID, id).apply();
    }

    @Override
    public String getCurrentEventId() {
        return mPrefs.getString(CURRENT_EVENT_ID, null);
    }

    @Override
    public void setCurrentEventId(String id) {
        mPrefs.edit().putString(CURRENT_EVENT_ID, id).apply();
    }

    @Override
    public long getLastSuccessSyncTime() {
        return mPrefs.getLong(LAST_SUCCESS_SYNC_TIME, 0);
    }

    @Override
    public void setLastSuccessSyncTime(long time) {
        mPrefs.edit().putLong(LAST_SUCCESS_SYNC_TIME, time).apply();
    }

    @Override
    public long getLastApkDownloadId() {
        // Returns 0 when no download id has been stored.
        return mPrefs.getLong(LAST_APK_DOWNLOAD_ID, 0);
    }

    @Override
    public void setLastApkDownloadId(long id) {
        mPrefs.edit().putLong(LAST_APK_DOWNLOAD_ID, id).apply();
    }

    @Override
    public boolean isShowRemainders() {
        return mPrefs.getBoolean(IS_SHOW_REMAINDERS, false);
    }

    @Override
    public void setShowRemainders(boolean isShowRemainders) {
        mPrefs.edit().putBoolean(IS_SHOW_REMAINDERS, isShowRemainders).apply();
    }

    @Override
    public boolean isPrintReceiptOnPaper() {
        // Defaults to true, so receipts are reported as printed on paper until this is set to
        // false.
        return mPrefs.getBoolean(IS_PRINT_RECEIPT_ON_PAPER, true);
    }

    @Override
    public void setPrintReceiptOnPaper(boolean isPrintReceiptOnPaper) {
        mPrefs.edit().putBoolean(IS_PRINT_RECEIPT_ON_PAPER, isPrintReceiptOnPaper).apply();
    }

    @Override
    public boolean isDenySaleWithMinus() {
        return mPrefs.getBoolean(IS_DENY_SALE_WITH_MINUS, false);
    }

    @Override
    public void setDenySaleWithMinus(boolean isDenySaleWithMinus) {
        mPrefs.edit().putBoolean(IS_DENY_SALE_WITH_MINUS, isDenySaleWithMinus).apply();
    }

    @Override
    public boolean hasDelivery() {
        return mPrefs.getBoolean(HAS_DELIVERY, false);
    }

    @Override
    public void setHasDelivery(boolean hasDelivery) {
        mPrefs.edit().putBoolean(HAS_DELIVERY, hasDelivery).apply();
    }

    @Override
    public InventoryType getLastInventoryType() {
        // TextUtils.isEmpty treats both a missing key and "" as unset, and in that case the method
        // returns null.
        String inventoryType = mPrefs.getString(LAST_INVENTORY_TYPE, null);
        if (!TextUtils.isEmpty(inventoryType)) {
            try {
                return InventoryType.valueOf(inventoryType);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    @Override
    public void setLastInventoryType(InventoryType inventoryType) {
        // Stores name(), the same text that valueOf reads back. Renaming an enum constant makes
        // older stored values fail to parse and hit the fallback.
        mPrefs.edit().putString(LAST_INVENTORY_TYPE, inventoryType.name()).apply();
    }

    @Override
    public CardType getLastClientCardType() {
        String cardType = mPrefs.getString(LAST_CLIENT_CARD_TYPE, null);
        // Unlike getLastInventoryType, a missing, empty or unreadable value here all yield CARD,
        // so callers never receive null.
        if (!TextUtils.isEmpty(cardType)) {
            try {
                return CardType.valueOf(cardType);
            } catch (Exception e) {
                Timber.e(e);
                return CardType.CARD;
            }
        } else {
            return CardType.CARD;
        }
    }

    @Override
    public void setLastClientCardType(CardType cardType) {
        mPrefs.edit().putString(LAST_CLIENT_CARD_TYPE, cardType.name()).apply();
    }

    @Override
    public MkDeviceType getMkDeviceType() {
        String deviceType = mPrefs.getString(DEVICE_TYPE, null);
        // Follows the same rule as the card type: missing, empty or unparseable values all become
        // DEVICE.
        if (!TextUtils.isEmpty(deviceType)) {
            try {
                return MkDeviceType.valueOf(deviceType);
            } catch (Exception e) {
                Timber.e(e);
                return MkDeviceType.DEVICE;
            }
        } else {
            return MkDeviceType.DEVICE;
        }
    }

    @Override
    public void setMkDeviceType(MkDeviceType deviceType) {
        mPrefs.edit().putString(DEVICE_TYPE, deviceType.name()).apply();
    }

    @Override
    public List<String> getLastInventoryCategories() {
        String data = mPrefs.getString(LAST_INVENTORY_CATEGORIES, null);
        // Missing or empty text gives Collections.emptyList(), which is immutable, so a caller
        // that adds to the result must copy it first. Otherwise Gson builds a new list from the
        // stored JSON array.
        return TextUtils.isEmpty(data) ? Collections.emptyList() : gson.fromJson(data, stringListType);
    }

    @Override
    public void setLastInventoryCategories(List<String> data) {
        // A null list removes the key, so the next read returns the empty list. An empty list is
        // stored as "[]" and parsed back into an empty list from Gson.
        mPrefs.edit().putString(LAST_INVENTORY_CATEGORIES, data == null ? null
                : gson.toJson(data, stringListType)).apply();
    }

    @Override
    public Set<String> getPlanProductsExtIdsNoRawToday() {
        final String data = mPrefs.getString(PLAN_PRODUCTS_EXT_IDS_NO_RAW_TODAY, null);
        // Same pattern for sets. Gson builds a Set for stringSetType, so duplicate strings in the
        // stored JSON collapse into one element on read.
        return TextUtils.isEmpty(data) ? Collections.emptySet() : gson.fromJson(data, stringSetType);
    }

    @Override
    public void setPlanProductsExtIdsNoRawToday(Set<String> ids) {
        mPrefs.edit().putString(PLAN_PRODUCTS_EXT_IDS_NO_RAW_TODAY,
                ids == null ? null : gson.toJson(ids, stringSetType)).apply();
    }

    @Override
    public Set<String> getExistRemarksIds() {
        final String data = mPrefs.getString(EXIST_REMARKS_IDS, null);
        return TextUtils.isEmpty(data) ? Collections.emptySet() : gson.fromJson(data, stringSetType);
    }

    @Override
    public void setExistRemarksIds(Set<String> data) {
        mPrefs.edit().putString(EXIST_REMARKS_IDS,
                data == null ? null : gson.toJson(data, stringSetType)).apply();
    }

    @Override
    public List<TimeSheetPosition> getTimeSheet() {
        final String data = mPrefs.getString(TIME_SHEET, null);
        // Example: setTimeSheet(null) removes TIME_SHEET, and getTimeSheet() then returns an empty
        // immutable list rather than null.
        return TextUtils.isEmpty(data) ? Collections.emptyList() : gson.fromJson(data, timeSheetPositionListType);
    }

    @Override
    public void setTimeSheet(List<TimeSheetPosition> data) {
        mPrefs.edit().putString(TIME_SHEET, data == null ? null
                : gson.toJson(data, timeSheetPositionListType)).apply();
    }

    @Override
    public List<BarCodeSettingsDto> getBarcodeSettings() {
        final String data = mPrefs.getString(BARCODE_SETTINGS, null);
        // Any non-empty stored text is parsed with barcodeSettingsListType, the same token the
        // setter uses to write it.
        return TextUtils.isEmpty(data) ? Collections.emptyList() : gson.fromJson(data, barcodeSettingsListType);
    }

    @Override
    public void setBarcodeSettings(List<BarCodeSettingsDto> data) {
        mPrefs.edit().putString(BARCODE_SETTINGS, data == null ? null
                : gson.toJson(data, barcodeSettingsListType)).apply();
    }

    @Override
    public List<CrptCDNHost> getCrptCDNHosts() {
        String data = mPrefs.getString(CRPT_CDN_HOSTS, null);
        return TextUtils.isEmpty(data) ? Collections.emptyList() : gson.fromJson(data, cdnHostListType);
    }

    @Override
    public void setCrptCDNHosts(List<CrptCDNHost> data) {
        mPrefs.edit().putString(CRPT_CDN_HOSTS, data == null ? null
                : gson.toJson(data, cdnHostListType)).apply();
    }

    @Override
    public boolean isDocTypeNotPrintable(DocType docType) {
        // getStringSet returns the stored set itself, which Android documents must not be
        // modified. It is only read here. The absent-key default is an empty set.
        Set<String> stringSet = mPrefs.getStringSet(getString(R.string.pref_key_not_printable_doc_types),
                Collections.emptySet());
        // Matching uses docType.name(), so the set must hold exact enum constant names. An absent
        // key yields false, meaning every type counts as printable.
        return stringSet != null && stringSet.contains(docType.name());
    }

    @Override
    public String getSupportPhone() {
        // The stored value is consulted only when CommonUtils.isRussian(context) is true.
        // Otherwise a fixed number is returned, and setSupportPhone does not change what this
        // getter returns.
        if (CommonUtils.isRussian(context)) {
            return mPrefs.getString(SUPPORT_PHONE, "8 800 000 0000");
        } else {
            return "+70000000000";
        }
    }

    @Override
    public void setSupportPhone(String supportPhone) {
        mPrefs.edit().putString(SUPPORT_PHONE, supportPhone).apply();
    }

    @Override
    public void setCheckMarkingProducts(boolean checkMarkingProducts) {
        mPrefs.edit().putBoolean(CHECK_MARKING_PRODUCTS, checkMarkingProducts).apply();
    }

    @Override
    public boolean isCheckMarkingProducts() {
        return mPrefs.getBoolean(CHECK_MARKING_PRODUCTS, false);
    }

    @Override
    public void setBeerOnTap(boolean isBeerOnTap) {
        mPrefs.edit().putBoolean(BEER_ON_TAP, isBeerOnTap).apply();
    }

    @Override
    public boolean isBeerOnTap() {
        return mPrefs.getBoolean(BEER_ON_TAP, false);
    }

    @Override
    public boolean isPlansNotShowCloseShiftDialog() {
        return mPrefs.getBoolean(getString(R.string.pref_key_is_plans_not_show_close_shift_dialog), false);
    }

    @Override
    public void setAllowSalesWithFailMarkingProducts(boolean allowSalesWithFailMarkingProducts) {
        mPrefs.edit().putBoolean(ALLOW_SALES_WITH_FAIL_MARKING_PRODUCTS, allowSalesWithFailMarkingProducts).apply();
    }

    @Override
    public boolean isAllowSalesWithFailMarkingProducts() {
        return mPrefs.getBoolean(ALLOW_SALES_WITH_FAIL_MARKING_PRODUCTS, false);
    }

}
