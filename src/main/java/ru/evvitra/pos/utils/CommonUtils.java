package ru.evvitra.pos.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

import ru.evvitra.CoreUtils;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.pos.App;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.model.DefRes;
import ru.evvitra.pos.utils.etc.Zipper;

import timber.log.Timber;

public final class CommonUtils {

    /**
     * Activity alias of the splash screen with the HOME category; enabled only while the app has to
     * act as the launcher.
     */
    public static final String LAUNCHER_ALIAS = "ru.evvitra.pos.LauncherAlias";

    private static final String DATABASE_NAME = "pos.db";

    /** Shared preferences of the card terminal service, see Arcus2ServicePreferences. */
    private static final String ARCUS_PREFERENCES = "arcus2_extended_preferences";
    private static final String ARCUS_PORT_KEY = "arcus2_port";

    private static final int[] INN_10_WEIGHTS = {2, 4, 10, 3, 5, 9, 4, 6, 8};
    private static final int[] INN_11_WEIGHTS = {7, 2, 4, 10, 3, 5, 9, 4, 6, 8};
    private static final int[] INN_12_WEIGHTS = {3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8};

    private CommonUtils() {
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * Either callback may be null; the dialog closes after any button.
     */
    public static AlertDialog showOkCancelDialog(Context context, String title, String message,
                                                 String okText, String cancelText,
                                                 Runnable onOk, Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(okText, (dialog, which) -> run(onOk))
                .setNegativeButton(cancelText, (dialog, which) -> run(onCancel));
        return show(builder, title, message);
    }

    public static AlertDialog showOkDialog(Context context, String title, String message, Runnable onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk));
        return show(builder, title, message);
    }

    private static AlertDialog show(AlertDialog.Builder builder, String title, String message) {
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        return builder.show();
    }

    private static void run(Runnable action) {
        if (action != null) action.run();
    }

    // ---------------------------------------------------------------- device and locale

    public static boolean isRussian(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return "ru".equals(configuration.getLocales().get(0).getLanguage());
    }

    public static boolean isHasACamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Smart terminals with the built-in MSPOS fiscal core, told by maker or brand.
     */
    public static boolean isMSPOS() {
        return Device.MSPOS_MANUFACTURERS.contains(Build.MANUFACTURER.toUpperCase(Locale.ROOT))
                || Device.MSPOS_BRANDS.contains(Build.BRAND.toUpperCase(Locale.ROOT));
    }

    private static boolean isSigma() {
        return Build.MANUFACTURER.equalsIgnoreCase("Atol") && Build.MODEL.equalsIgnoreCase("sigma7");
    }

    public static boolean checkPlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    /**
     * Registers the printer and terminal built into the device (MSPOS terminals, ATOL Sigma 7)
     * when the device list has none of that driver yet. Other devices are left alone; the work runs
     * on the io scheduler.
     */
    public static void checkBuiltInDevices(Context context, DeviceRepository deviceRepository,
                                           PreferencesHelper preferencesHelper) {
        List<Device> builtIn = new ArrayList<>();
        if (isMSPOS()) {
            builtIn.add(Device.createMsposPrinterDefault());
            builtIn.add(Device.createMsposTerminalDefault());
        } else if (isSigma()) {
            builtIn.add(Device.createSigmaPrinterDefault(context, AtolPrinter.getSigmaDefaultSettings()));
        }
        if (builtIn.isEmpty()) return;

        Completable.fromAction(() -> {
            for (Device device : builtIn) {
                boolean present = false;
                for (Device stored : deviceRepository.getAllByType(device.getType()).blockingGet()) {
                    if (stored.getDeviceDriverInfo() == device.getDeviceDriverInfo()) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    Timber.d("Built-in device registered: %s", device.getName());
                    deviceRepository.insert(device).blockingAwait();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    /**
     * One-screen devices (order and menu boards, customer displays) run as the home screen, so
     * they come back by themselves after a reboot or a press on Home; other devices do not.
     */
    public static void setLauncherModeIfNeed(App app) {
        boolean launcher = MkDeviceType.isOneScreenType(app.getComponent().preferencesHelper().getMkDeviceType());
        int wanted = launcher ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName alias = new ComponentName(app.getPackageName(), LAUNCHER_ALIAS);
        PackageManager packageManager = app.getPackageManager();
        if (packageManager.getComponentEnabledSetting(alias) != wanted) {
            packageManager.setComponentEnabledSetting(alias, wanted, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * The card terminal service refuses to start on a stored port outside 1024..65535 (its
     * configuration builder throws). Such a port is dropped so that the default port applies.
     */
    public static void applyArcusHack(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(ARCUS_PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.contains(ARCUS_PORT_KEY)) {
            int port = preferences.getInt(ARCUS_PORT_KEY, 0);
            if (port < 1024 || port > 65535) {
                preferences.edit().remove(ARCUS_PORT_KEY).apply();
            }
        }
    }

    // ---------------------------------------------------------------- activity and process

    public static void setActivityFullscreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void exitActivityFullscreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void closeApp(Activity activity) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /**
     * The launcher activity is scheduled a moment ahead, then the process ends, so the app starts
     * again from scratch.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        Process.killProcess(Process.myPid());
    }

    /**
     * Wipes the settings, the shift storage, the database and the cache.
     */
    public static void clearData(Context context, PreferencesHelper preferencesHelper, ShiftStorage shiftStorage) {
        preferencesHelper.clear();
        shiftStorage.clear();
        context.deleteDatabase(DATABASE_NAME);
        deleteCache(context);
    }

    /**
     * Turns an implicit service intent into an explicit one; null unless exactly one service
     * answers it.
     */
    public static Intent createExplicitIntent(Context context, Intent implicitIntent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        ComponentName component = new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    // ---------------------------------------------------------------- files

    public static boolean createFolders(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static void deleteCache(Context context) {
        deleteFile(context.getCacheDir());
    }

    /**
     * The card terminal library writes its logs as dc.*.log (and dc.log.zip) into the cache
     * directory.
     */
    public static void clearGaltatraLogs(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("dc.") && (name.endsWith(".log") || name.equals("dc.log.zip"))) {
                file.delete();
            }
        }
    }

    /**
     * Packs the files of logsDir (relative to the external files directory) into data.N.zip
     * archives in zipDir and returns their paths, or an empty list when there is nothing to pack.
     */
    public static List<String> createBackupZip(Context context, String zipDir, String logsDir) {
        String root = CoreUtils.getExtFilesDir(context).getPath();
        File[] logs = new File(root + logsDir).listFiles(File::isFile);
        if (logs == null || logs.length == 0) {
            return new ArrayList<>();
        }
        String[] paths = new String[logs.length];
        for (int i = 0; i < logs.length; i++) {
            paths[i] = logs[i].getPath();
        }
        File target = new File(root + zipDir);
        target.mkdirs();
        List<String> archives = new ArrayList<>(Zipper.zip(paths, target));
        archives.sort(null);
        return archives;
    }

    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) return null;
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getAvailableInternalMemorySize() {
        return formatSize(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    public static String getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "-";
        }
        return formatSize(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes());
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    // ---------------------------------------------------------------- text and data

    /**
     * All server error messages, one per line, in the order the fields came.
     */
    public static String serverErrorsToString(DefRes res) {
        StringBuilder sb = new StringBuilder();
        if (res.errors != null) {
            for (List<String> messages : res.errors.values()) {
                if (messages == null) continue;
                for (String message : messages) {
                    if (sb.length() > 0) sb.append('\n');
                    sb.append(message);
                }
            }
        }
        return sb.toString();
    }

    /**
     * A new map with the entries of both; a key present in both gets merger(first, second).
     */
    public static <K, V> Map<K, V> mergeMaps(Map<K, V> first, Map<K, V> second, BiFunction<V, V, V> merger) {
        Map<K, V> result = new HashMap<>(first);
        for (Map.Entry<K, V> entry : second.entrySet()) {
            result.merge(entry.getKey(), entry.getValue(), merger);
        }
        return result;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Russian taxpayer number: 10 digits (organisation) or 12 digits (person) with valid check
     * digits.
     */
    public static boolean isValidINN(String inn) {
        if (inn == null || !inn.matches("\\d{10}|\\d{12}")) {
            return false;
        }
        int[] digits = new int[inn.length()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = inn.charAt(i) - '0';
        }
        if (digits.length == 10) {
            return innCheckDigit(digits, INN_10_WEIGHTS) == digits[9];
        }
        return innCheckDigit(digits, INN_11_WEIGHTS) == digits[10]
                && innCheckDigit(digits, INN_12_WEIGHTS) == digits[11];
    }

    private static int innCheckDigit(int[] digits, int[] weights) {
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += digits[i] * weights[i];
        }
        return sum % 11 % 10;
    }

    /**
     * Android keeps IPv4 addresses as little-endian ints: 0x0101A8C0 is 192.168.1.1.
     */
    public static String ipIntToStr(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getStringRepresentation(List<Character> list) {
        StringBuilder builder = new StringBuilder(list.size());
        for (Character ch : list) {
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * A black-on-white QR code of size x size pixels; null for empty text or text that does not
     * fit.
     */
    public static Bitmap createQrCode(String text, int size) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
    }
}
