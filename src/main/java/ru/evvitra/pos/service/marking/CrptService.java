package ru.evvitra.pos.service.marking;

import io.reactivex.Observable;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;

/**
 * Сервис работы с системой Честный Знак.
 */
public interface CrptService {

    String TEST_URL = "https://markirovka.sandbox.crptech.ru";
    String PROD_URL = "https://markirovka.crpt.ru";
    /**
     * Unlike the two hosts above, this one ends with a slash.
     */
    String PROD_CDN_URL = "https://cdn.crpt.ru/";

    Observable<CheckMarkCodeResult> checkCodeObservable(double priceRec, String code);
    void updateCDNServers();

    /**
     * Возвращает адрес сервера авторизации.
     * @param preferencesHelper Настройки пользователя.
     * @return Строка, содержащая адрес сервера авторизации ЧЗ в зависимости от применимого контура.
     */
    static String getAuthServerUrl(PreferencesHelper preferencesHelper) {
        // The test-server flag selects the sandbox host; otherwise production is used. Callers
        // append paths starting with "/" to this base.
        return preferencesHelper.isCrptTestServer() ? TEST_URL : PROD_URL;
    }
}
