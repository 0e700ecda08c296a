/*
 * Stores a Configuration in a private SharedPreferences file and rebuilds one from it. One
 * instance per process is created lazily under a class lock. saveConfiguration writes only fields
 * that hold a usable value, so unset fields keep what was stored before. getCurrentConfiguration
 * reads every key back, using defaults for keys never written, and passes the values through
 * Configuration.Builder, whose validation still applies. Each setter commits its own edit with
 * apply, so writes are asynchronous and a single save can issue up to seven separate edits.
 */
package com.ru.ingenico.android.arcus2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ru.ingenico.android.arcus2.Arcus2Software.Arcus2SoftwareFamily;

import java.util.concurrent.TimeUnit;

final class Arcus2ServicePreferences
{
    private static final String SHARED_PREFERENCES_NAME = "arcus2_extended_preferences";

    private static final String PREF_TERMINAL_HW_ADDRESS = "terminal_hw_address";
    private static final String PREF_REQUEST_USB_PERMISSION = "request_usb_permission";

    private static final String PREF_ARCUS2_PORT = "arcus2_port";
    private static final String PREF_ARCUS2_CONNECTION_TIMEOUT = "arcus2_connection_timeout";
    private static final String PREF_ARCUS2_DIALOG_TIMEOUT = "arcus2_dialog_timeout";
    private static final String PREF_ARCUS2_SOFTWARE = "arcus2_software";
    private static final String PREF_ARCUS2_PROTOCOL_TYPE = "arcus2_host_protocol";
    private static final int ARCUS2_DEFAULT_PORT = 9301;

    private static final String TAG = Arcus2ServicePreferences.class.getSimpleName();
    /**
     * Created on the first getInstance call; the Context given then decides which preferences file
     * backs every later call.
     */
    private static Arcus2ServicePreferences pclPreferences;
    private final SharedPreferences preferences;

    private Arcus2ServicePreferences(Context context)
    {
        preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context argument is used only when the instance does not exist yet; later calls return
     * the existing instance and ignore their argument.
     */
    public static Arcus2ServicePreferences getInstance(Context context)
    {
        if (pclPreferences == null)
        {
            synchronized(Arcus2ServicePreferences.class)
            {
                if (pclPreferences == null)
                {
                    pclPreferences = new Arcus2ServicePreferences(context);
                }
            }
        }

        return pclPreferences;
    }

    public void saveConfiguration(Configuration pclConf)
    {
        Log.i(TAG, String.format("Saving configuration [%s]", pclConf.toString()));

        // A null or empty address is skipped, so the previously stored address survives.
        if (!TextUtils.isEmpty(pclConf.getDeviceHwAddress()))
            setTerminalHwAddress(pclConf.getDeviceHwAddress());

        // Configuration uses -1 for an unset port or timeout, so values of zero or below are not
        // written; a Configuration built without arcus2Port leaves the stored port unchanged.
        if (pclConf.getArcus2Port() > 0)
            setArcus2Port(pclConf.getArcus2Port());

        if (pclConf.getArcus2Timeout() > 0)
            setArcus2ConnectionTimeout(pclConf.getArcus2Timeout());

        if (pclConf.getArcus2DialogTimeout() > 0)
            setArcus2DialogTimeout(pclConf.getArcus2DialogTimeout());

        // FAMILY_UNKNOWN_INT, the Configuration default, is not stored, so an unknown family never
        // overwrites a known one.
        if (pclConf.getArcus2SoftwareFamily() == Arcus2Software.FAMILY_NEWWAY_INT
            || pclConf.getArcus2SoftwareFamily() == Arcus2Software.FAMILY_UNIPAY_INT)
            setArcus2Software(pclConf.getArcus2SoftwareFamily());

        if (pclConf.getArcus2SoftwareEdition() != null)
            setArcus2ProtocolType(pclConf.getArcus2SoftwareEdition());

        // The Boolean is boxed so null can mean "not chosen"; only an explicit true or false is
        // written.
        if (pclConf.isRequestUsbPermissionOnAttach() != null)
            setRequestUsbPermissionOnAttach(pclConf.isRequestUsbPermissionOnAttach());
    }

    public Configuration getCurrentConfiguration()
    {
        // Keys never written fall back to the getters' defaults: port 9301, family NEWWAY, edition
        // EDITION_OPENWAY, USB permission false, and timeouts -1. The rebuilt configuration
        // therefore has false, not null, for the USB flag. The dialog timeout goes in with
        // MILLISECONDS, so it passes through unchanged.
        Configuration pclConfiguration = new Configuration.Builder()
            .deviceAddress(getTerminalHwAddress())
            .requestUsbPermissionOnAttach(getRequestUsbPermissionOnAttach())
            .arcus2DialogTimeout(getArcus2DialogTimeout(), TimeUnit.MILLISECONDS)
            .arcus2Port(getArcus2Port())
            .arcus2Timeout(getArcus2ConnectionTimeout())
            .arcus2SoftwareFamily(getArcus2Software())
            .arcus2SoftwareEdition(getArcus2ProtocolType())
            .build();

        Log.i(TAG, String.format("Current configuration [%s]", pclConfiguration.toString()));

        return pclConfiguration;
    }

    private void setTerminalHwAddress(String address)
    {
        preferences.edit()
            .putString(PREF_TERMINAL_HW_ADDRESS, address)
            .apply();
    }

    private String getTerminalHwAddress()
    {
        return preferences.getString(PREF_TERMINAL_HW_ADDRESS, null);
    }

    private void setRequestUsbPermissionOnAttach(boolean enable)
    {
        preferences.edit()
            .putBoolean(PREF_REQUEST_USB_PERMISSION, enable)
            .apply();
    }

    private boolean getRequestUsbPermissionOnAttach()
    {
        return preferences.getBoolean(PREF_REQUEST_USB_PERMISSION, false);
    }

    private void setArcus2Port(int port)
    {
        preferences.edit()
            .putInt(PREF_ARCUS2_PORT, port)
            .apply();
    }

    private int getArcus2Port()
    {
        return preferences.getInt(PREF_ARCUS2_PORT, ARCUS2_DEFAULT_PORT);
    }

    private void setArcus2ConnectionTimeout(long timeout)
    {
        preferences.edit()
            .putLong(PREF_ARCUS2_CONNECTION_TIMEOUT, timeout)
            .apply();
    }

    private long getArcus2ConnectionTimeout()
    {
        // The -1 default matches Configuration's unset value, and saveConfiguration never stores
        // values of zero or below, so -1 here means nothing was saved.
        return preferences.getLong(PREF_ARCUS2_CONNECTION_TIMEOUT, -1);
    }

    private void setArcus2DialogTimeout(long timeout)
    {
        preferences.edit()
            .putLong(PREF_ARCUS2_DIALOG_TIMEOUT, timeout)
            .apply();
    }

    private long getArcus2DialogTimeout()
    {
        return preferences.getLong(PREF_ARCUS2_DIALOG_TIMEOUT, -1);
    }

    private void setArcus2Software(@SuppressWarnings("SameParameterValue") @Arcus2SoftwareFamily int software)
    {
        preferences.edit()
            .putInt(PREF_ARCUS2_SOFTWARE, software)
            .apply();
    }

    @Arcus2SoftwareFamily
    private int getArcus2Software()
    {
        return preferences.getInt(PREF_ARCUS2_SOFTWARE, Arcus2Software.FAMILY_NEWWAY_INT);
    }

    private void setArcus2ProtocolType(String type)
    {
        preferences.edit()
            .putString(PREF_ARCUS2_PROTOCOL_TYPE, type)
            .apply();
    }

    private String getArcus2ProtocolType()
    {
        return preferences.getString(PREF_ARCUS2_PROTOCOL_TYPE, Arcus2Software.EDITION_OPENWAY);
    }
}
