/*
 * Holds the connection settings for a QR payment service: server address, token and merchant
 * identifier. The class is Serializable, so the settings can be stored or passed as one object.
 * createDefault gives a starting object, and createDesc checks the token and merchant id before
 * building a short text description.
 */
package ru.evvitra.devices.pay.uralprombank_sbp;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class UralprombankSbpSettings implements Serializable {
    public static final String PROD_SERVER_URL = "https://sbp.uralprombank.ru:9443";
    public static final String TEST_SERVER_URL = "https://sbptest.uralprombank.ru:9443";

    public String apiUrl;
    public String token;
    public String merchantId;

    public static UralprombankSbpSettings createDefault() {
        UralprombankSbpSettings settings = new UralprombankSbpSettings();
        // Only apiUrl is preset, to the production address; token and merchantId stay null until
        // they are configured.
        settings.apiUrl = PROD_SERVER_URL;

        return settings;
    }

    public static String createDesc(Context context, UralprombankSbpSettings settings) throws DeviceNotConfiguredException {
        if (settings == null) {
            throw new DeviceNotConfiguredException();
        }

        if (TextUtils.isEmpty(settings.token)) {
            throw new DeviceNotConfiguredException();
        }
        if (TextUtils.isEmpty(settings.merchantId)) {
            throw new DeviceNotConfiguredException();
        }

        return String.format("Идентификатор СБП: %s", settings.merchantId);
    }
}
