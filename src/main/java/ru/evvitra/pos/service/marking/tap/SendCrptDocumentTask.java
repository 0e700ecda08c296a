/*
 * Runs an endless loop that loads up to 15 queued marking documents, sends the ones in CREATED
 * state and polls the status of the ones in CHECKING state, saving each document after every step.
 * Sending signs the JSON body, Base64-encodes body and signature, and posts them; the returned
 * text becomes the external id used by later status checks. A network, 401, 404 or signing failure
 * stops the current batch until the next round, while a server rejection marks the document ERROR.
 * Between rounds the thread waits up to 30 seconds on the shared static monitor, and onNewDocument
 * wakes it early. Outcomes are also published as sticky status events.
 */
package ru.evvitra.pos.service.marking.tap;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.BaseRes;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.CreateDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.StatusDocumentRes;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.egais.Pkcs11CallerException;
import ru.evvitra.pos.service.marking.CrptSendStatusEvent;
import ru.evvitra.pos.service.marking.CrptService;

import timber.log.Timber;

/**
 * Задача для отправки документов в ЧЗ.
 * Проверяет очередь неотправленных документов и обрабатывает их по порядку,
 * при ошибке связи или подписи ожидает следующего раунда.
 */
public class SendCrptDocumentTask implements Runnable{

    private CrptDocumentRepository crptDocumentRepository;
    private final TrueApiHelper trueApiHelper;
    private final EgaisService egaisService;
    private final Gson gson;
    private final PreferencesHelper preferencesHelper;

    /**
     * Static, so every instance shares one lock: a notify from any instance's onNewDocument wakes
     * every task waiting in waitNextRound.
     */
    public static final Object monitor = new Object();

    public SendCrptDocumentTask(CrptDocumentRepository crptDocumentRepository,
                                TrueApiHelper trueApiHelper,
                                EgaisService egaisService,
                                Gson gson,
                                PreferencesHelper preferencesHelper){

        this.crptDocumentRepository = crptDocumentRepository;
        this.trueApiHelper = trueApiHelper;
        this.egaisService = egaisService;
        this.gson = gson;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Wakes the loop out of its wait so a newly queued document is handled at once; a call made
     * while the loop is busy processing rather than waiting has no effect, and the next pass then
     * starts only after the full 30-second wait.
     */
    public void onNewDocument(){
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }


    @Override
    public void run() {
        try {
            while (true) {
                // blockingGet blocks this thread until the repository answers; the limit of 15
                // bounds one round, so a longer queue is worked off over several rounds.
                List<CrptDocument> documentList = crptDocumentRepository.getForSendingWithLimit(15).blockingGet();
                if (documentList != null && !documentList.isEmpty()) {
                    Timber.d("CRPT documents queue loaded. Size=" + documentList.size());

                    for (CrptDocument crptDocument : documentList) {
                        boolean isWaitNextRound;

                        // Documents in any other state are skipped without being saved; true from
                        // either process method means a connection-type failure, so the rest of
                        // the batch is left for the next round.
                        if (crptDocument.state == CrptDocumentState.CREATED) isWaitNextRound = processSend(crptDocument);
                        else if (crptDocument.state == CrptDocumentState.CHECKING) isWaitNextRound = processCheck(crptDocument);
                        else isWaitNextRound = false;

                        if (isWaitNextRound) break;
                    }
                    // The loop waits even after a batch with no failures, so a document moved to
                    // CHECKING in this pass is first polled only in a later round, up to 30
                    // seconds on.
                    waitNextRound();
                } else {
                    Log.d("SendCrptDocumentTask", "CRPT documents queue empty. Wait next round...");

                    // An empty queue is reported as an ok status, replacing any sticky error event
                    // posted earlier.
                    EventBus.getDefault().postSticky(CrptSendStatusEvent.ok());

                    waitNextRound();
                }
            }
        } catch (Throwable e){
            Timber.e(e);
        }
    }


    /**
     * Returns true only for a network or signing failure, leaving the document CREATED with the
     * error text stored so it is sent again next round; a KassaException marks it ERROR and
     * returns false so the batch continues.
     */
    private boolean processSend(CrptDocument crptDocument) throws Throwable {
        Timber.d("Send CRPT document. id: %s", crptDocument.id);
        boolean result = false;
        try{
            // With an empty body sendDocument returns an empty id, yet the document still moves to
            // CHECKING; the later check then throws on the empty id and the document ends as
            // ERROR.
            crptDocument.externalId = sendDocument(crptDocument);
            crptDocument.errorBody = "";
            crptDocument.acceptDate = new Date();
            crptDocument.state = CrptDocumentState.CHECKING;

            EventBus.getDefault().postSticky(CrptSendStatusEvent.ok());

            Timber.d("Send CRPT document success. id: %s, externalId: %s", crptDocument.id, crptDocument.externalId);
        } catch (IOException | Pkcs11CallerException e){
            Timber.e(e.getMessage());
            Timber.e("IOException or Pkcs11CallerException send error. Wait next round.");

            crptDocument.errorBody = e instanceof Pkcs11CallerException? e.getMessage() : "Нет связи с ЧЗ. " + e.getMessage();
            EventBus.getDefault().postSticky(CrptSendStatusEvent.error(e.getMessage()));
            result = true;

        } catch (KassaException e){
            Timber.e(e);

            crptDocument.state = CrptDocumentState.ERROR;
            crptDocument.errorBody = e.getMessage();
        } finally {
            // Runs on success and on both caught failures; if the save itself fails, its throwable
            // propagates to run and stops the loop.
            saveDocument(crptDocument);
        }
        return result;
    }



    /**
     * Returns true only on IOException (no connection, 401 or 404), leaving the document CHECKING
     * for another poll; every other outcome returns false.
     */
    private boolean processCheck(CrptDocument crptDocument) throws Throwable {
        Timber.d("Check CRPT document. id: %s, externalId: %s", crptDocument.id, crptDocument.externalId);
        boolean result = false;
        try{
            List<StatusDocumentRes> checkResultList = check(crptDocument);

            EventBus.getDefault().postSticky(CrptSendStatusEvent.ok());

            // The return inside try still runs the finally block, so the ERROR state set here is
            // saved.
            if (checkResultList == null || checkResultList.isEmpty()) {
                crptDocument.state = CrptDocumentState.ERROR;
                crptDocument.errorBody = "Произошла ошибка при проверке документа";
                return false;
            }
            // Only the first entry of the status list is examined.
            StatusDocumentRes checkResult = checkResultList.get(0);
            Timber.d(String.format("Check CRPT document success. externalId: %s. Status: %s", crptDocument.externalId, checkResult.status));

            switch (checkResult.status) {
                // The server is still processing: the state stays CHECKING so the document is
                // polled again next round, but false is returned, so the rest of the batch still
                // runs.
                case IN_PROGRESS:
                case WAIT_FOR_CONTINUATION:
                    Timber.e("Check document %s in progress. Wait next round.", crptDocument.externalId);
                    break;
                case CHECKED_OK:
                    crptDocument.state = CrptDocumentState.ACCEPTED;
                    crptDocument.errorBody = "";
                    break;
                case CHECKED_NOT_OK:
                case PROCESSING_ERROR:
                case PARSE_ERROR:
                    crptDocument.state = CrptDocumentState.ERROR;
                    crptDocument.errorBody = createErrorTextFromCheckResult(checkResult);
                    break;
                case WAIT_PARTICIPANT_REGISTRATION:
                // These statuses are treated as failures for this check, so the document is closed
                // as ERROR.
                case ACCEPTED:
                case CANCELLED:
                case WAIT_ACCEPTANCE:
                    crptDocument.state = CrptDocumentState.ERROR;
                    crptDocument.errorBody = "Неверный статус проверки документа";
                    break;
                // Any status not listed leaves the document in CHECKING, to be polled again.
                default:
                    break;
            }

        } catch (IOException e){
            Timber.e(e.getMessage());
            Timber.e("IOException state error. Wait next round.");

            crptDocument.errorBody = "Нет связи с ЧЗ. " + e.getMessage();
            EventBus.getDefault().postSticky(CrptSendStatusEvent.error(e.getMessage()));
            result = true;

        } catch (KassaException e){
            Timber.e(e);
            crptDocument.state = CrptDocumentState.ERROR;
            crptDocument.errorBody = e.getMessage();
        } finally {
            saveDocument(crptDocument);
        }
        return result;
    }

    /**
     * Joins the server's error lines with newlines, so errors "a" and "b" give "a\nb"; a null
     * result or an empty error list gives "-".
     */
    private String createErrorTextFromCheckResult(StatusDocumentRes checkResult) {
        if (checkResult == null || checkResult.errors.isEmpty()) return "-";

        return String.join("\n", checkResult.errors);
    }


    /**
     * Returns after 30000 ms or earlier when notified through onNewDocument; an
     * InterruptedException propagates and ends the run loop.
     */
    private void waitNextRound() throws InterruptedException {
        Timber.d("waitNextRound()");
        synchronized (monitor) {
            monitor.wait(30 * 1000);
        }
    }

    /**
     * update emits the failure as a value, null on success, instead of raising it, so it is
     * rethrown here to stop the loop.
     */
    private void saveDocument(CrptDocument newDocument) throws Throwable {
        Throwable error = crptDocumentRepository.update(newDocument).blockingGet();
        if (error != null) throw error;
    }


    /**
     * Отправляет документ в ЧЗ
     * @return externalId - идентификатор документа в ЧЗ
     * @throws Pkcs11CallerException Ошибка подписи
     * @throws IOException Ошибка отправки в ЧЗ
     * @throws KassaException Ошибка ответа ЧЗ или его парсинга
     */
    private String sendDocument(CrptDocument crptDocument) throws Pkcs11CallerException, IOException, KassaException {
        // An empty body skips signing and sending entirely.
        if (TextUtils.isEmpty(crptDocument.body)) {
            return "";
        }

        String json = crptDocument.body;

        // The signature covers the same bytes that are Base64-encoded next; both getBytes calls
        // use the platform default charset.
        byte[] signatureData = egaisService.sign(json.getBytes(), false);
        String docBase64 = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        String docSignature = Base64.encodeToString(signatureData, Base64.DEFAULT);

        CreateDocumentReq createDocumentReq = new CreateDocumentReq(crptDocument.type.name(), docBase64, docSignature);
        // execute runs the call synchronously on this thread, and network failures surface as
        // IOException.
        Response<ResponseBody> response = trueApiHelper.createDocument(makeCreateDocUrl(crptDocument.crptGroupId), createDocumentReq).execute();

        checkResponse(response);

        // The raw response body text is taken as the document's external id.
        return response.body().string();
    }

    /**
     * Проверяет статусы документов
     * @return List<StatusDocumentRes> - информация по документу
     * @throws IOException Ошибка отправки в ЧЗ
     * @throws KassaException Ошибка ответа ЧЗ или его парсинга
     */
    private List<StatusDocumentRes> check(CrptDocument crptDocument) throws IOException, KassaException {
        // The status URL embeds externalId as a path segment, so an empty id is rejected before
        // any request is made.
        if (TextUtils.isEmpty(crptDocument.externalId)) {
            throw new KassaException("externalId is empty");
        }

        StatusDocumentReq req = new StatusDocumentReq(crptDocument.externalId);
        Response<List<StatusDocumentRes>> response = trueApiHelper.status(makeStatusDocUrl(crptDocument), req).execute();
        checkResponse(response);


        return response.body();
    }




    /**
     * 401 and 404 are raised as IOException so callers treat them as temporary and retry next
     * round; other unsuccessful codes become KassaException built from the error JSON, e.g.
     * errorMessage "X" with errorDescription "Y" gives "X. Y".
     */
    private <T> void checkResponse(Response<T> response) throws IOException, KassaException {
        if (response.code() == 401) {
            throw new IOException("Невалидный токен");
        } else if (response.code() == 404) {
            throw new IOException("Документ не найден или еще не обработан");
        }

        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            try {
                // A missing error body is parsed as "{}", and malformed JSON is wrapped as
                // KassaException.
                String errorBodyStr = errorBody != null ? errorBody.string() : "{}";
                BaseRes baseRes = gson.fromJson(errorBodyStr, BaseRes.class);
                throw new KassaException(baseRes.errorMessage + (baseRes.errorDescription != null ? ". " + baseRes.errorDescription : ""));
            } catch (JsonSyntaxException e) {
                throw new KassaException(e);
            }
        }
    }

    private String makeCreateDocUrl(CrptGroupIds crptGroupIds) {
        // Combines the server base URL from CrptService with the product group name, passed as the
        // pg query parameter.
        return String.format("%s/api/v3/true-api/lk/documents/create?pg=%s", CrptService.getAuthServerUrl(preferencesHelper), crptGroupIds.getName());
    }

    private String makeStatusDocUrl(CrptDocument crptDocument) {
        // The status endpoint puts the external id in the path and the product group in pg, so
        // both must be set before a check.
        return String.format("%s/api/v4/true-api/doc/%s/info?pg=%s", CrptService.getAuthServerUrl(preferencesHelper),
                crptDocument.externalId,
                crptDocument.crptGroupId.getName());
    }
}
