/*
 * Manages beer taps and the documents stored when a tap is connected. Taps live in TapRepository:
 * they are numbered on creation, bound to a product and mark on connect, charged with sold volume
 * from receipts and cleared on disconnect. Connecting also calls EgaisService and stores a
 * CrptDocument in the CREATED state. From construction on, a single background thread runs
 * SendCrptDocumentTask on a fixed delay. Most write methods subscribe on their own and return
 * nothing, while connectTap returns a Completable that does nothing until subscribed.
 */
package ru.evvitra.pos.service.marking.tap;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.core.data.bo.marking.CrptDocumentType;
import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.BearDocument;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.CodeData;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.utils.TimeUtils;

@Singleton
public class AppTapService implements TapService {

    public static final long SEND_ROUND_INTERVAL_SEC = 30;
    public static final int SENT_LIMIT = 15;

    private final SendCrptDocumentTask sendCrptDocumentTask;
    private final CrptDocumentRepository crptDocumentRepository;
    private Context context;
    private Gson gson;

    /**
     * Holds a single thread, so rounds of the sending task never overlap.
     */
    private final ScheduledExecutorService executorService;

    /**
     * These four fields are set by AppTapService_MembersInjector after the constructor returns, so
     * they are null while it runs; the methods below rely on them.
     */
    @Inject
    TapRepository tapRepository;
    @Inject
    EgaisService egaisService;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ShiftStorage shiftStorage;

    @Inject
    public AppTapService(@ApplicationContext Context context, PreferencesHelper preferencesHelper, Gson gson,
                         TrueApiHelper trueApiHelper, EgaisService egaisService,
                         CrptDocumentRepository crptDocumentRepository) {
        this.context = context;
        this.gson = gson;
        this.crptDocumentRepository = crptDocumentRepository;

        executorService = Executors.newSingleThreadScheduledExecutor();
        // The task takes its dependencies from the constructor arguments because the injected
        // fields are not set yet. Its first run comes 10 s after construction, and each later run
        // starts 30 s after the previous one ends.
        sendCrptDocumentTask = new SendCrptDocumentTask(crptDocumentRepository, trueApiHelper, egaisService,
                gson, preferencesHelper);
        // отправка документов
        executorService.scheduleWithFixedDelay(sendCrptDocumentTask, 10000, 30000, TimeUnit.MILLISECONDS);

    }

    @Override
    public void createRandomDoc() {
        // Stores a CONNECT_TAP document with fixed product, participant and FIAS values and one
        // code valid from today for seven days; the insert runs without waiting for its result.
        CrptDocument doc = new CrptDocument();
        doc.id = UUID.randomUUID().toString();
        doc.shiftId = "" + shiftStorage.getWorkShift();
        doc.type = CrptDocumentType.CONNECT_TAP;
        doc.crptGroupId = CrptGroupIds.BEER;
        doc.productId = "PROD-001";
        doc.productName = "Example Product";
        doc.createDate = new Date();
        doc.state = CrptDocumentState.CREATED;
        BearDocument document = new BearDocument();
        document.participantInn = "000000000000";
        document.fiasId = "00000000-0000-4000-8000-000000000000";
        document.codes = Collections.singletonList(new CodeData("010463333333333321kKkKkKk", LocalDate.now(), LocalDate.now().plusDays(7)));
        doc.body = gson.toJson(document);
        crptDocumentRepository.insert(doc).subscribe();
    }

    @Override
    public void repeatSendDoc(CrptDocument doc) {
        // Reloads the stored copy by id so the reset applies to current data, then returns it to
        // CREATED with the external id, error text and accept date cleared.
        crptDocumentRepository.getById(doc.id)
                .flatMapCompletable(document -> {
                    document.state = CrptDocumentState.CREATED;
                    document.externalId = null;
                    document.errorBody = "";
                    document.acceptDate = null;
                    return crptDocumentRepository.update(document);

                }).subscribe();
    }

    @Override
    public void forceStopSending(CrptDocument doc) {
        // Moves the stored document to ERROR and appends a note to its existing error text instead
        // of replacing it.
        crptDocumentRepository.getById(doc.id)
                .flatMapCompletable(document -> {
                    document.state = CrptDocumentState.ERROR;
                    document.externalId = null;
                    document.errorBody = document.errorBody + "\nДокумент отменен вручную";
                    return crptDocumentRepository.update(document);

                }).subscribe();
    }

    @Override
    public void createTaps(int count) {
        // поиск последнего крана
        tapRepository.getLastTap()
                .map(tap -> tap == null ? 0 : tap.number)
                .defaultIfEmpty(0L)
                .map(lastTapNumber -> {
                    // New numbers follow the last tap, or start after 0 when there are none. With
                    // last tap 5 and count 3, the new taps get 6, 7 and 8. A count of 0 or less
                    // inserts an empty list.
                    List<Tap> taps = new ArrayList<>();
                    for (int i = 1; i <= count; i++) {
                        taps.add(createEmptyTap(lastTapNumber + i));
                    }
                    return taps;
                })
                .flatMapCompletable(tapRepository::insert)
                .subscribe();
    }

    @Override
    public void disconnectTap(Tap tap) {
        tapRepository.getById(tap.id)
                .map(t -> {
                    // Only the product binding, dates, volumes and mark are cleared; id and number
                    // stay. The null productId is what getEmptyTaps treats as free.
                    t.productId = null;
                    t.productName = null;
                    t.connectDate = null;
                    t.expirationDate = null;
                    t.volume = 0.0;
                    t.volumeSpent = 0.0;
                    t.mark = null;
                    return t;
                })
                .flatMapCompletable(tapRepository::update)
                .subscribe();
    }

    @Override
    public void deleteTap(Tap tap) {
        tapRepository.delete(tap).subscribe();
    }

    @Override
    public void processReceipt(Receipt receipt) {
        List<ReceiptPosition> positions = receipt.getPositions();
        // Each position bound to a tap adds its quantity to that tap's spent volume; positions
        // without a tap are skipped. Updates run asynchronously, one per tap.
        Map<String, Double> spentByTap = new LinkedHashMap<>();
        // Two positions on tap A with quantities 0.5 and 1.0 give one entry A=1.5. Tap A is then
        // read and written once, rather than by two concurrent chains that could each read the old
        // volume.
        for (ReceiptPosition position : positions) {
            if (position.getTapId()!= null) {
                spentByTap.merge(position.getTapId(), position.getQuantity().doubleValue(), Double::sum);
            }
        }
        for (Map.Entry<String, Double> entry : spentByTap.entrySet()) {
            tapRepository.getById(entry.getKey())
                    .map(tap -> {
                        tap.volumeSpent+=entry.getValue();
                        return tap;
                    })
                    .flatMapCompletable(tap -> tapRepository.update(tap))
                    .subscribe();
        }
    }

    @Override
    public Single<List<Tap>> getEmptyTaps() {
        // A tap counts as empty when its productId is null or empty.
        return tapRepository.getAll().map(taps -> taps.stream()
                .filter(t -> TextUtils.isEmpty(t.productId))
                .collect(Collectors.toList()));
    }

    @Override
    public Single<Boolean> checkShift(String workShift) {
        // True when the shift has at least one document that is not in a successful state.
        return crptDocumentRepository.getCountByShiftIdNotSuccess(workShift)
                .map(count -> count>0);
    }

    @Override
    public Completable connectTap(String tapId, NomenclativeItem product, double volume, Date expirationDate, MarkingInfo markingInfo, boolean isNotSendDoc) {
        // This time is taken once, so the EgaisService call, the code's start date and the tap's
        // connectDate all share it; doc.createDate is read again when the callable runs.
        Date connectDate = TimeUtils.getNow().toDate();
        if(isNotSendDoc) {
            // Skips EgaisService and the document and only binds the tap.
            return updateTapAsConnected(connectDate, tapId, product, volume, expirationDate, markingInfo);
        } else {
            // If sendConnectTap throws, the chain fails before any document is stored or the tap
            // is changed. The tap is updated only after the insert completes.
            return Completable.fromAction(() -> egaisService.sendConnectTap("" + shiftStorage.getWorkShift(),
                            connectDate, product, volume))
                    .andThen(Observable.<CrptDocument>fromCallable(() -> {
                        DeviceContext deviceContext = this.preferencesHelper.getCurrentDeviceContext();
                        CrptDocument doc = new CrptDocument();
                        doc.id = UUID.randomUUID().toString();
                        doc.shiftId = "" + shiftStorage.getWorkShift();
                        doc.type = CrptDocumentType.CONNECT_TAP;
                        doc.crptGroupId = CrptGroupIds.BEER;
                        doc.productId = product.extId;
                        doc.productName = product.name;
                        doc.createDate = TimeUtils.getNow().toDate();
                        doc.state = CrptDocumentState.CREATED;
                        BearDocument document = new BearDocument();
                        // The participant and store identifiers come from the device context that
                        // is current when the chain is subscribed.
                        document.participantInn = deviceContext.organizationInn;
                        document.participantKpp = deviceContext.organizationKpp;
                        document.fiasId = deviceContext.storeFiasId;
                        // The single code is the mark's raw text, valid from the connect date to
                        // the expiration date.
                        document.codes = Collections.singletonList(new CodeData(markingInfo.getRaw(),
                                new LocalDate(connectDate.getTime()), new LocalDate(expirationDate.getTime())));
                        doc.body = gson.toJson(document);
                        return doc;
                    }))
                    .flatMapCompletable(doc -> crptDocumentRepository.insert(doc))
                    .andThen(updateTapAsConnected(connectDate, tapId, product, volume, expirationDate, markingInfo));
        }

    }

    private Completable updateTapAsConnected(Date connectDate, String tapId, NomenclativeItem product, double volume,
                                             Date expirationDate, MarkingInfo markingInfo) {
       return tapRepository.getById(tapId)
                .map(t -> {
                    t.productId = product.extId;
                    t.productName = product.name;
                    t.connectDate = connectDate;
                    t.expirationDate = expirationDate;
                    t.volume = volume;
                    // volumeSpent starts at 0 again, so sales from an earlier connection do not
                    // count against the new volume.
                    t.volumeSpent = 0.0;
                    t.mark = markingInfo.getRaw();
                    return t;
                })
                .flatMapCompletable(tap -> tapRepository.update(tap));
    }


    @Override
    public Single<List<Tap>> getTapsForPosition(ReceiptPosition receiptPosition) {
        // Keeps connected taps whose productId equals the position's product id; taps without a
        // product never match.
        return tapRepository.getAll().map(taps -> taps.stream()
                .filter(t -> !TextUtils.isEmpty(t.productId) && t.productId.equals(receiptPosition.getProductId()))
                .collect(Collectors.toList()));
    }

    private Tap createEmptyTap(Long tapNumber) {
        // Only id and number are set, so with no productId the new tap counts as empty.
        Tap tap = new Tap();
        tap.id = UUID.randomUUID().toString();
        tap.number = tapNumber;
        return tap;
    }
}
