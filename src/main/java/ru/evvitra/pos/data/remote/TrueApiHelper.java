/*
 * Abstracts True API document creation and status lookup, implemented by AppTrueApiHelper. The
 * first String parameter of each method is the endpoint URL, and each method returns an unexecuted
 * Retrofit Call.
 */
package ru.evvitra.pos.data.remote;

import java.util.List;

import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;

import ru.evvitra.pos.data.remote.model.crpt.trueapi.CreateDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentRes;

@Singleton
public interface TrueApiHelper {

    Call<ResponseBody> createDocument(String createDocument, CreateDocumentReq createDocument1);

    Call<List<StatusDocumentRes>> status(String status, StatusDocumentReq statusDocumentReq);

}
