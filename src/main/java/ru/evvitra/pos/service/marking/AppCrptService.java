/*
 * Verifies a product marking code online by posting it to one of a list of CDN hosts, and keeps
 * that host list current. updateCDNServers fetches the host list, health-checks each host, keeps
 * the ones that answered, sorted by latency, and stores them in preferences with the request time.
 * checkCode reads that list through getAllowedCdnHosts and tries the hosts in order. It writes
 * per-host skip times and a global crash skip time back to preferences. Each per-host request may
 * be retried once on the same host, and checkCrptResponse turns the flags of a found code into a
 * sale-allowed or sale-forbidden result.
 */
package ru.evvitra.pos.service.marking;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Response;

import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.CrptApiHelper;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckReq;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesErrorCheckRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.HealthCheckRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.egais.Pkcs11CallerException;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;
import ru.evvitra.pos.service.marking.checkmark.CrptCDNHost;
import ru.evvitra.pos.service.tobacco.MarkCode;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

/**
 * Singleton scope means the in-progress flag and the last update error are shared by every caller
 * of this service.
 */
@Singleton
public class AppCrptService implements CrptService {

    //Интервал между запросами списка CDN серверов
    public static final int CDN_HOSTS_REQUEST_DELAY_DEV = 1000 * 60;  //1 минута
    /**
     * Six hours is 21,600,000 ms, which fits in an int. getHostsRequestDelay picks this value or
     * the one-minute value depending on the test-server flag.
     */
    public static final int CDN_HOSTS_REQUEST_DELAY_PROD = 1000 * 60 * 60 * 6;  //6 часов

    /**
     * Both paths are appended to a base URL: the info path to getCdnInfoServerUrl, the health path
     * to each listed host.
     */
    public static final String CDN_INFO_PATH = "/api/v4/true-api/cdn/info";
    public static final String CDN_HEALTH_CHECK_PATH = "/api/v4/true-api/cdn/health/check";

    //Если CDN вернул ошибку, то пропустим его 15 минут
    public static final int CDN_SERVER_TIME_TO_SKIP = 1000 * 60 * 15;  //15 минут

    //Если возникла авария на серверах честного знака, то можем пропустить проверку марки
    public static final int CDN_SERVER_TIME_TO_SKIP_CRASH_DEV = 1000 * 60;  //1 минута
    /**
     * Three days is 259,200,000 ms, still below the int maximum of 2,147,483,647. checkCode adds
     * it to the current time when a host answers with the crash status.
     */
    public static final int CDN_SERVER_TIME_TO_SKIP_CRASH_PROD = 1000 * 60 * 60 * 24 * 3;  //3 дня

    private PreferencesHelper preferencesHelper;

    /**
     * Set on entry to updateCDNServers and cleared in the skip branch or inside either subscriber
     * callback. While a request is in flight, further calls return immediately.
     */
    private boolean isUpdateCDNServersProcess = false;

    private Gson gson;

    private Context context;

    /**
     * Holds the failure from the most recent host-list update and is cleared on success. checkCode
     * reads it on the test server to explain an empty host list.
     */
    private Throwable lastUpdateCDNServersError;

    /**
     * Field injection, so this helper is set only after the constructor has run and must not be
     * used inside it.
     */
    @Inject
    CrptApiHelper crptApiHelper;

    @Inject
    public AppCrptService(@ApplicationContext Context context, PreferencesHelper preferencesHelper, Gson gson) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.gson = gson;
    }

    /**
     * The test-server preference selects between the test base URL and the production CDN base URL
     * for the host-list request.
     */
    private String getCdnInfoServerUrl() {
        return preferencesHelper.isCrptTestServer() ? TEST_URL : PROD_CDN_URL;
    }

    /**
     * Static so that code without an instance can build the auth URL from preferences. On the test
     * server it shares the same base URL as the CDN info request.
     */
    public static String getAuthServerUrl(PreferencesHelper preferencesHelper) {
        return preferencesHelper.isCrptTestServer() ? TEST_URL : PROD_URL;
    }

    private long getHostsRequestDelay() {
        return preferencesHelper.isCrptTestServer() ? CDN_HOSTS_REQUEST_DELAY_DEV : CDN_HOSTS_REQUEST_DELAY_PROD;
    }

    private long getServerTimeToSkipCrash() {
        return preferencesHelper.isCrptTestServer() ? CDN_SERVER_TIME_TO_SKIP_CRASH_DEV : CDN_SERVER_TIME_TO_SKIP_CRASH_PROD;
    }

    @Override
    public void updateCDNServers() {
        if (isUpdateCDNServersProcess) {
            Timber.d("CRPT CDN Servers update already in process");
            return;
        }
        isUpdateCDNServersProcess = true;
        //Получаем, когда последний раз отправляли запрос
        long lastHostsRequestTime = preferencesHelper.getCrptCDNHostsRequestTime();
        List<CrptCDNHost> hosts = preferencesHelper.getCrptCDNHosts();

        long nowTime = System.currentTimeMillis();
        // Skips only when a list is stored, a request time is recorded, and that time is within
        // the delay. For example, with a stored list and a last request 2 hours ago in production
        // (limit 6 hours), the update is skipped. An empty list or a stored time of 0 always
        // forces a new request.
        if (!hosts.isEmpty() && lastHostsRequestTime != 0 && nowTime - lastHostsRequestTime <= getHostsRequestDelay()) {
            isUpdateCDNServersProcess = false;
            Timber.d("Skipping CRPT CDN Servers update");
        } else {
            Timber.d("Try to update CRPT CDN Servers");
            // Each listed host is health-checked through flatMap, hosts left at latency -1 are
            // dropped, and the rest are sorted fastest first. toList emits one list, so the order
            // in which the health checks finish does not matter.
            crptApiHelper.cdnInfo(getCdnInfoServerUrl() + CDN_INFO_PATH)
                    .flatMapIterable(c -> c.hosts)
                    .flatMap(host -> healthCheckTime(host.host))
                    .filter(h -> h.latency > 0)
                    .sorted(Comparator.comparingLong(a -> a.latency))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(c -> {
                        // The saved request time is nowTime, captured before the request started,
                        // not the completion time.
                        lastUpdateCDNServersError = null;
                        preferencesHelper.setCrptCDNHosts(c);
                        preferencesHelper.setCrptCDNHostsRequestTime(nowTime);
                        Timber.d("" + c);
                        isUpdateCDNServersProcess = false;
                    }, e -> {
                        lastUpdateCDNServersError = e;
                        Timber.e(e);
                        // Zeroing the time makes the next updateCDNServers call skip the delay
                        // check and try again.
                        preferencesHelper.setCrptCDNHostsRequestTime(0);
                        isUpdateCDNServersProcess = false;
                    });
        }
    }


    /**
     * Returns stored hosts with a measured latency, fastest first, preferring those not currently
     * being skipped. As a side effect, it persists expired skip times as 0.
     */
    private List<CrptCDNHost> getAllowedCdnHosts() {
        List<CrptCDNHost> hosts = preferencesHelper.getCrptCDNHosts().stream()
                .filter(h -> h.latency != -1)
                .sorted(Comparator.comparingLong(a -> a.latency))
                .collect(Collectors.toList());


        //Сбрасываем тайм аут, если пришла пора
        boolean isSave = false;
        long now = System.currentTimeMillis();
        for (CrptCDNHost host : hosts) {
            // Hosts whose skip time has passed are reset to 0. A host already at 0 also satisfies
            // this test, because 0 minus now is negative, so the list is saved whenever any host
            // has a skip time of 0 or an expired one.
            if (host.timeToSkip - now <= 0) {
                host.timeToSkip = 0;
                isSave = true;
            }
        }

        //Если при проверке кого-то сбросили время пропуска, то это нужно сохранить
        if (isSave) {
            preferencesHelper.setCrptCDNHosts(hosts);
        }

        //Возвращаем не пропускаемые
        List<CrptCDNHost> allowedHosts = hosts.stream().filter(h -> h.timeToSkip == 0)
                .collect(Collectors.toList());

        // If every host is being skipped, the whole sorted list is returned anyway, so a check is
        // still attempted instead of reporting that no servers are available.
        if (allowedHosts.size() > 0) {
            return allowedHosts;
        }
        return hosts;
    }

    /**
     * fromCallable defers the blocking network calls in checkCode until subscription, so the
     * subscriber's scheduler decides which thread runs them.
     */
    @Override
    public Observable<CheckMarkCodeResult> checkCodeObservable(double priceRec, String data) {
        return Observable.fromCallable(() -> checkCode(priceRec, data));
    }

    /**
     * Applies the global crash window first, then walks the allowed hosts until a result says not
     * to try the next one. Skip times are merged back into preferences, and the result is marked
     * online.
     */
    private CheckMarkCodeResult checkCode(double priceRec, String data) {
        List<CrptCDNHost> hosts = getAllowedCdnHosts();

        long timeToSkipCrash = preferencesHelper.getCrptServerCrashTimeToSkip();
        long nowTime = System.currentTimeMillis();
        // Example: a stored crash time that is 90,500 ms ahead gives a timeLeft of 90,500 ms, so
        // the message shows 90 sec and no host is contacted. Once the time has passed, the stored
        // value is cleared to 0.
        if (timeToSkipCrash != 0) {
            long timeLeft = timeToSkipCrash - nowTime;
            if (timeLeft > 0) {
                String message = String.format("Аварийная ситуация на серверах ЧЗ. Можно пропустить проверку марки. (%s сек)", (int) (timeLeft / 1000));
                Timber.d(message);
                return CheckMarkCodeResult.error(message, true);
            } else {
                preferencesHelper.setCrptServerCrashTimeToSkip(0);
            }
        }

        CheckMarkCodeResult res = null;
        boolean needSave = false;
        if (!hosts.isEmpty()) {
            for (CrptCDNHost host : hosts) {
                res = checkCode(priceRec, data, host, 0);

                // A crash status starts the global skip window and stops the loop, so the
                // remaining hosts are not asked.
                if (res.crptCrash) {
                    preferencesHelper.setCrptServerCrashTimeToSkip(System.currentTimeMillis() + getServerTimeToSkipCrash());
                    break;
                }
                // The host is skipped for 15 minutes from now, which getAllowedCdnHosts honours on
                // later calls.
                if (res.markServerAsUnavailable) {
                    host.timeToSkip = System.currentTimeMillis() + CDN_SERVER_TIME_TO_SKIP;
                    needSave = true;
                }
                if (res.tryNextServer) {
                    continue;
                } else {
                    break;
                }
            }
            // Skip times are copied by URL onto a freshly read stored list, because hosts is a
            // filtered and sorted copy. Stored entries absent from hosts keep their values.
            if (needSave) {
                List<CrptCDNHost> stored = preferencesHelper.getCrptCDNHosts();
                for (CrptCDNHost s : stored) {
                    for (CrptCDNHost h : hosts) {
                        if (TextUtils.equals(s.url, h.url)) {
                            s.timeToSkip = h.timeToSkip;
                        }
                    }
                }
                preferencesHelper.setCrptCDNHosts(stored);
            }
        } else {
            // With no hosts, the test server returns an error, adding the PKCS#11 message when
            // that caused the last update failure. Production falls back to the main production
            // URL.
            if (preferencesHelper.isCrptTestServer()) {
                Throwable e = lastUpdateCDNServersError;
                return CheckMarkCodeResult.error("Нет доступных серверов ЧЗ для запроса. " + ((e != null && e.getCause() instanceof Pkcs11CallerException) ? ((Pkcs11CallerException) lastUpdateCDNServersError.getCause()).getMessage() : ""));
            }
            Timber.d("Не найдены CDN сервера. Запрос отправляем на основной.");
            res = checkCode(priceRec, data, CrptCDNHost.fromUrl(PROD_URL), 0);
        }
        // res is non-null here: the loop runs at least once on a non-empty list, and the else
        // branch assigns it directly.
        res.isOnline = true;
        return res;
    }

    /**
     * Performs one synchronous check of a single code on one host. attempt is 0 on the first call
     * and 1 on the single allowed retry, so recursion goes at most one level deep.
     */
    private CheckMarkCodeResult checkCode(Double priceRec, String data, CrptCDNHost host, int attempt) {
        CodesCheckReq codesCheckReq = new CodesCheckReq();
        codesCheckReq.codes = Collections.singletonList(data.replace((char) 0x1D, '\u001D'));

        Timber.d("Checking code " + data + " on host " + host.url + " attempt " + attempt);
        try {
            Response<CodesCheckRes> response = crptApiHelper.codesCheck(host.url + "/api/v4/true-api/codes/check", codesCheckReq).execute();
            int code = response.code();

            // 203 is checked before isSuccessful because it is a 2xx status and would otherwise be
            // parsed as a normal answer.
            if (code == 203) {
                Timber.d("Аварийная ситуация на серверах ЧЗ. Можно пропустить проверку марки");
                //Аварийная ситуация: вызывающий код запишет в настройки время, на которое можно пропускать проверки
                return CheckMarkCodeResult.crptCrash();
            }
            if (response.isSuccessful()) {
                CodesCheckRes body = response.body();
                // The request carries exactly one code, so only the first entry of the response is
                // read.
                CodesCheckRes.CrptCode codeRes = body.codes.get(0);
                CheckMarkCodeResult res = checkCrptResponse(priceRec, data, codeRes);

                //Добавляем категорию
                if (codeRes.groupIds != null && !codeRes.groupIds.isEmpty()) {
                    // Only the first group id decides the product category attached to the result.
                    res.type = CrptGroupIds.findByCode(codeRes.groupIds.stream().findFirst().get());
                }
                res.reqId = body.reqId;
                res.reqTimestamp = body.reqTimestamp;
                res.isOnline = true;
                return res;
            } else {
                ResponseBody errorBody = response.errorBody();
                String errMsg = "Произошла ошибка при проверке марки. Код ответа: " + code;
                CodesErrorCheckRes err;
                //Код ошибки из тела ответа, если его удалось разобрать
                int errCode = code;
                if (errorBody != null) {
                    try {
                        err = gson.fromJson(errorBody.string(), CodesErrorCheckRes.class);
                        if (err != null) {
                            errCode = err.code;
                        }
                    } catch (JsonParseException ignored) {
                    }
                }
                // For 4xx statuses: 401 returns a token error, and 429 is retried once on the same
                // host. After that retry it returns the try-next-server variant so the caller's
                // loop moves on. Any other 4xx returns a plain error.
                if (code >= 400 && code <= 499) {
                    if (code == 401) {
                        return CheckMarkCodeResult.error("Указан некорректный аутентификационный токен ГИС МТ");
                    } else if (code == 429) {
                        if (attempt == 0) {
                            return checkCode(priceRec, data, host, 1);
                        } else {
                            return CheckMarkCodeResult.errorTryNextServer("Нет доступных серверов ГИС МТ. Повторите запрос позже.", true);
                        }
                    }
                    return CheckMarkCodeResult.error(errMsg);
                } else if (code >= 500 && code <= 599) {
                    if (errCode == 5000) {
                        if (attempt == 0) {
                            return checkCode(priceRec, data, host, 1);
                        } else {
                            return CheckMarkCodeResult.error("Сервис трансграничной проверки кодов недоступен", true);
                        }
                    } else if (attempt == 0) {
                        return checkCode(priceRec, data, host, 1);
                    }
                    return CheckMarkCodeResult.errorTryNextServer(errMsg, true);
                }
            }
        } catch (SocketTimeoutException ex) {
            Timber.e(ex);
            return CheckMarkCodeResult.error("Сервер ГИС МТ не ответил в течении 1.5 секунды ", true);
        } catch (IOException e) {
            Timber.e(e);
            // An IOException caused by the PKCS#11 layer returns that layer's message as a plain
            // error. Other I/O failures allow the next host to be tried.
            if (e.getCause() instanceof Pkcs11CallerException) {
                return CheckMarkCodeResult.error(((Pkcs11CallerException) e.getCause()).getMessage());
            } else {
                return CheckMarkCodeResult.errorTryNextServer("Нет сети Интернет или сервера ГИС МТ недоступны. Повторите запрос позже.", false);
            }
        }
        // Reached for statuses outside 2xx, 4xx and 5xx, for example a 3xx redirect that was not
        // followed.
        return CheckMarkCodeResult.error("Произошла ошибка при проверке марки. Повторите запрос позже.");
    }

    /**
     * Checks run in a fixed order and the first failing flag decides the message. grayZone relaxes
     * the realizable check and skips the tobacco price check.
     */
    private CheckMarkCodeResult checkCrptResponse(Double priceRec, String data, CodesCheckRes.CrptCode code) {
        if (!code.found) {
            return CheckMarkCodeResult.error("Товар отсутствует в ЧЗ. Продажа запрещена.");
        }
        if (!code.utilised) {
            return CheckMarkCodeResult.error("Код маркировки эмитирован, но нет информации о его нанесении. Продажа запрещена.");
        }
        if (!code.verified) {
            return CheckMarkCodeResult.error("Не пройдена криптографическая проверка кода маркировки. Продажа запрещена.");
        }
        if (code.sold) {
            return CheckMarkCodeResult.error("Код идентификации выведен из оборота. Продажа запрещена.");
        }
        if (!code.grayZone && !code.realizable) {
            return CheckMarkCodeResult.error("Нет информации о вводе в оборот кода идентификации (*). Продажа запрещена.");
        }
        if (code.isBlocked) {
            return CheckMarkCodeResult.error("Код идентификации заблокирован по решению ОГВ. Продажа запрещена.");
        }
        DateTime nowDate = TimeUtils.getNow();
        // Category checks apply only when group ids are present. Milk, beer and water are checked
        // for expiry, and tobacco for the maximum retail price.
        if (code.groupIds != null) {
            //Молоко, пиво, вода
            if (code.groupIds.contains(CrptGroupIds.MILK.getCode())
                    || code.groupIds.contains(CrptGroupIds.BEER.getCode())
                    || code.groupIds.contains(CrptGroupIds.WATER.getCode())
            ) {
                // An empty expiry date skips the check. A date that cannot be parsed blocks the
                // sale instead of passing it.
                if (!TextUtils.isEmpty(code.expireDate)) {
                    try {
                        if (DateTime.parse(code.expireDate).isBefore(nowDate)) {
                            return CheckMarkCodeResult.error("Товар с истекшим сроком годности. Продажа запрещена.");
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        return CheckMarkCodeResult.error("Не удалось распознать дату срока годности кода маркировки");
                    }
                }
                //Табак
            } else if (code.groupIds.contains(CrptGroupIds.TOBACCO.getCode()) && !code.grayZone) {
                // The maximum retail price is read from the code string itself. Example: a
                // priceRec of 150 against a decoded price of 140 is rejected, while an equal price
                // passes because the comparison is strict.
                try {
                    MarkCode markCode = MarkCode.calc(data);
                    if (markCode != null) {
                        if (priceRec > markCode.getMrc()) {
                            return CheckMarkCodeResult.error("Цена продажи выше МРЦ. Продажа запрещена.");
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    return CheckMarkCodeResult.error("Не удалось распознать МРЦ в марке");
                }
            }
        }
        return CheckMarkCodeResult.ok();
    }


    /**
     * Measures the round trip of one health request, leaving latency at -1 on any failure. An
     * exception from execute is not caught here and ends the whole stream in updateCDNServers
     * through its error callback.
     */
    private Observable<CrptCDNHost> healthCheckTime(String host) {
        return Observable.fromCallable(() -> {
            CrptCDNHost res = new CrptCDNHost();
            res.url = host;
            res.latency = -1;
            res.timeToSkip = 0;
            String url = host + CDN_HEALTH_CHECK_PATH;
            long now = System.currentTimeMillis();
            Response<HealthCheckRes> response = crptApiHelper.healthCheck(url).execute();
            if (!response.isSuccessful()) {
                Timber.e("Failed to check server availability code: " + response.code());
                return res;
            } else {
                HealthCheckRes body = response.body();
                // Only a body with code 0 counts as healthy. Latency is wall-clock milliseconds
                // from just before the request to after the response.
                if (body != null && body.code == 0) {
                    res.latency = System.currentTimeMillis() - now;
                    return res;
                } else {
                    Timber.e("Failed to check server availability. Desc: " + (body != null ? body.description : "null"));
                }
            }
            return res;
        });
    }

}
