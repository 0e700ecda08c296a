package ru.evvitra.pos.service.marking.tap;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.Tap;

/**
 * Single and Completable results are lazy. Nothing runs until a caller subscribes.
 */
public interface TapService {

    /**
     * Получаем все пустые Taps
     * @return List<Tap> - пустые тапы
     */
    Single<List<Tap>> getEmptyTaps();

    /**
     * Получаем все tap, связанные с позицией чека
     * @param receiptPosition - позиция чека
     * @return List<Tap> - список тапов
     */
    Single<List<Tap>> getTapsForPosition(ReceiptPosition receiptPosition);

    /**
     * Проверяем смену
     * @param shiftId - идентификатор смены
     * @return Boolean - смена закрыта или нет
     */
    Single<Boolean> checkShift(String shiftId);

    /**
     * Подключаем tap к позиции
     * @param tapId - идентификатор тапа
     * @param nomenclativeItem - номенклатура
     * @param quantity - кол-во
     * @param expDate - просрочка
     * @param markingInfo - MarkingInfo
     * @param isNotSendDoc - без отправки документа
     */
    Completable connectTap(String tapId, NomenclativeItem nomenclativeItem, double quantity,
                           Date expDate, MarkingInfo markingInfo, boolean isNotSendDoc);

    /**
     * Обработка отпечатанного чека
     * @param receipt - Receipt
     */
    void processReceipt(Receipt receipt);

    /**
     * Переотправка документа
     */
    void repeatSendDoc(CrptDocument doc);

    /**
     * Остановка отправки документа
     * @param doc - CrptDocument
     */
    void forceStopSending(CrptDocument doc);



    // Сервисные методы
    void createTaps(int count);
    /**
     * These service methods return void, so callers get no result or completion signal.
     */
    void deleteTap(Tap tap);
    void disconnectTap(Tap tap);
    /**
     * No parameters are taken, so the created document's content is decided entirely by the
     * implementation.
     */
    void createRandomDoc();
}
