/*
 * Reads the device's network state: whether a connection is up, a non-loopback IPv4 address, the
 * Wi-Fi SSID, signal level and DHCP gateway, plus a one-line device description.
 * resetWifiObservable wraps a blocking Wi-Fi off-and-on cycle in an RxJava Observable that does
 * nothing until it is subscribed. Most lookups answer with null, an empty string or "-" instead of
 * throwing when the data is not available.
 */
package ru.evvitra.pos.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import io.reactivex.Observable;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

import timber.log.Timber;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so this can be true before any
        // traffic can flow.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static String getIpAddress(Context ctx) {

        try {
            // Walks the interfaces and their addresses in the order the system lists them and
            // returns the first non-loopback IPv4 address; finding none, or hitting any exception,
            // gives null.
            Iterator<NetworkInterface> ifaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            while (ifaces.hasNext()) {
                NetworkInterface iface = ifaces.next();
                Iterator<InetAddress> addrs =
                        Collections.list(iface.getInetAddresses()).iterator();

                while (addrs.hasNext()) {
                    InetAddress addr = addrs.next();
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4)
                            return sAddr;
                    }
                }

            }
        } catch (Exception ex) {
        }
        return null;
    }

    public static Observable<Boolean> resetWifiObservable(final Context context) {
        // Defer runs the reset again on every subscription, and the subscribing thread blocks for
        // about six seconds of sleep.
        return Observable.defer(() -> {
            try {
                return Observable.just(resetWifi(context));
            } catch (Exception ex) {
                return Observable.error(ex);
            }
        });
    }

    private static boolean resetWifi(Context context) {
        Context ctx = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return false;

        // Off, wait 1 s, on, wait 5 s. An interrupted sleep is logged and the sequence carries on;
        // setWifiEnabled's result is ignored, so true only means a WifiManager was found.
        wifiManager.setWifiEnabled(false);
        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            Timber.e(e);
        }

        wifiManager.setWifiEnabled(true);
        try {
            TimeUnit.SECONDS.sleep(5);
        } catch (InterruptedException e) {
            Timber.e(e);
        }

        return true;
    }

    public static String getWifiName(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (manager != null && manager.isWifiEnabled()) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                // OBTAINING_IPADDR also counts, so the SSID appears while DHCP is still running;
                // otherwise the result is an empty string.
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    return wifiInfo.getSSID();
                }
            }
        }
        return "";
    }

    public static String getWifiLevel(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (manager != null && manager.isWifiEnabled()) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    // The RSSI as text, for example "-57"; "-" when Wi-Fi is off or not connected.
                    return wifiInfo.getRssi() + "";
                }
            }
        }
        return "-";
    }

    public static String getGatewayAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return null;
            DhcpInfo dhcp = wifiManager.getDhcpInfo();
            // DhcpInfo holds the gateway as an int, which CommonUtils.ipIntToStr turns into text;
            // a missing manager, missing DHCP info or any exception gives null.
            return dhcp != null ? CommonUtils.ipIntToStr(dhcp.gateway) : null;
        } catch (Exception ignore) {
        }
        return null;
    }

    public static String createInfoString(PreferencesHelper prefs) {
        // Example: deviceId:<code> android:<release> versionName:0.9.0.8. The version name is
        // BuildConfig's and is not read from the package.
        return String.format("deviceId:%s android:%s versionName:%s",
                prefs.getDeviceCode(),
                Build.VERSION.RELEASE,
                BuildConfig.VERSION_NAME);
    }

}
