/*
 * Serializable connection settings for WebKassa: API URL, login, password and kassa id, plus two
 * URL constants. createDefault fills only the default URL, and createDesc checks that all four
 * fields are non-empty before building a short label from the kassa id and login.
 */
package ru.evvitra.devices.print.webkassa;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class WebKassaSettings implements Serializable {

    public final static String DEV_API_URL = "https://devkkm.webkassa.kz/api";
    public final static String DEFAULT_API_URL = "https://kkm.webkassa.kz/api";

    public String apiUrl;
    public String login;
    public String password;
    public String kassaId;

    /**
     * Login, password and kassaId stay null, so createDesc throws on the result until they are
     * filled.
     */
    public static WebKassaSettings createDefault(Context context) {
        WebKassaSettings webKassaSettings = new WebKassaSettings();
        webKassaSettings.apiUrl = DEFAULT_API_URL;
        return webKassaSettings;
    }

    /**
     * Null settings or any empty field throws DeviceNotConfiguredException; otherwise kassa id K1
     * and login cashier1 give "Касса: K1, Кассир: cashier1".
     */
    public static String createDesc(WebKassaSettings webKassaSettings) throws DeviceNotConfiguredException {
        if (webKassaSettings == null
                || TextUtils.isEmpty(webKassaSettings.apiUrl)
                || TextUtils.isEmpty(webKassaSettings.login)
                || TextUtils.isEmpty(webKassaSettings.password)
                || TextUtils.isEmpty(webKassaSettings.kassaId)) {
            throw new DeviceNotConfiguredException();
        }
        return String.format("Касса: %s, Кассир: %s", webKassaSettings.kassaId, webKassaSettings.login);
    }
}
