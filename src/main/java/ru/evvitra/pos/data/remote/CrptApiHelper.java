/*
 * Abstracts the three CRPT marking calls that AppCrptApiHelper forwards to CrptApi. The String
 * parameter of each method is the full endpoint URL, and the returned Observable or Call has not
 * yet been run.
 */
package ru.evvitra.pos.data.remote;

import io.reactivex.Observable;

import javax.inject.Singleton;

import retrofit2.Call;

import ru.evvitra.pos.data.remote.model.crpt.marking.CdnInfoRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckReq;
import ru.evvitra.pos.data.remote.model.crpt.marking.CodesCheckRes;
import ru.evvitra.pos.data.remote.model.crpt.marking.HealthCheckRes;

@Singleton
public interface CrptApiHelper {

    Observable<CdnInfoRes> cdnInfo(String cdnInfo);

    Call<HealthCheckRes> healthCheck(String healthCheck);

    Call<CodesCheckRes> codesCheck(String codesCheck, CodesCheckReq req);
}
