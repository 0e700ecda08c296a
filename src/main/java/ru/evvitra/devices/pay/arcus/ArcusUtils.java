/*
 * Turns an Arcus terminal ResponseCode into a short Russian message for display. It is a single
 * static lookup with no state. A null code yields a generic unknown-error text, and each listed
 * code maps to its own phrase. Several codes share one phrase where they have a common cause, such
 * as lost and deactivated cards, which both give a card-error text.
 */
package ru.evvitra.devices.pay.arcus;

import com.ru.ingenico.android.arcus2.ResponseCode;

public class ArcusUtils {

    /**
     * Never returns null. Grouped case labels fall through to one shared return, so adding a label
     * to a group changes no other mapping. Any constant missing from the switch, including
     * constants a newer library adds, skips every case and gets the cancelled-operation text at
     * the end.
     */
    public static String getResMessageByCode(ResponseCode responseCode) {
        // This check must run before the switch, because switching on a null enum throws
        // NullPointerException.
        if (responseCode == null) {
            return "Неизвестная ошибка";
        }
        switch (responseCode) {
            case PIN_ENTRY_REQUIRED:
                return "Требуется ввод PIN-КОДА";
            case CARD_EXPIRED:
                return "Срок действия карты истек";
            case CARD_NOT_SUPPORTED:
                return "Карта не поддерживается";
            case CARD_LOST:
            // Lost and deactivated cards share one generic card-error text, so the message does
            // not show which of the two the host reported.
            case CARD_DEACTIVATED:
                return "Ошибка карты";
            case CARD_RESTRICTED:
                return "Карта ограничена";
            case PIN_LIMIT_EXCEEDED:
                return "Превышена лимит ввода PIN-КОДА";
            case TRANSACTIONS_LIMIT_EXCEEDED:
            case AMOUNT_LIMIT_EXCEEDED:
                return "Превышена сумма лимита";
            case INVALID_AMOUNT:
                return "Неверная сумма";
            case INVALID_PIN:
                return "Неверный PIN-КОД";
            case INVALID_OPERATION:
            case INVALID_MESSAGE_FORMAT:
                return "Недопустимая операция";
            case INVALID_DATE:
                return "Недопустимая дата";
            case INVALID_TERMINAL_ID:
                return "Недопустимая операция";
            case TRANSACTION_NOT_FOUND:
                return "Транзакция не найдена";
            case DUPLICATE_TRANSACTION:
                return "Дубликат транзакции";
            case TRANSACTION_FORBIDDEN:
                return "Запрещенная транзакция";
            // HOST_NOT_AVAILABLE returns the same connection-error text as CONNECTION_ERROR and
            // CONNECTION_TIMEOUT further down, so callers cannot tell these three apart by
            // message.
            case HOST_NOT_AVAILABLE:
                return "Ошибка соединения";
            case CONTACT_BANK:
                return "Свяжитесь с банком";
            case CARD_READ_ERROR:
                return "Ошибка чтения карты";
            case INVALID_CARD:
                return "Отказ в обслуживании карты";
            case INSUFFICIENT_FUNDS:
                return "Недостаточно средств для оплаты";
            case ERROR:
                return "Произошла ошибка";
            case TAKE_THE_CARD:
                return "Заберите карту";
            case CALL_SECURITY:
                return "Позвоните в поддержку";
            case FRAUD:
                return "Мошенничество";
            // Cancelled, failed and erroneous PIN entry all map to one PIN-entry error text, which
            // is distinct from the INVALID_PIN message above.
            case PIN_ENTRY_CANCELLED:
            case PIN_ENTRY_ERROR:
            case PIN_ERROR:
                return "Ошибка ввода PIN-КОДА";
            case CANCELLED:
                return "Операция отменена кассиром";
            case INVALID_DATA:
                return "Неверные данные";
            case CLOSE_SHIFT:
                return "Требуется закрыть смену на терминале";
            case OPERATION_NOT_SUPPORTED_BY_BANK:
                return "Операция не поддерживается банком";
            case PARTIAL_APPROVE:
                return "Операция частично принята";
            case CONNECTION_ERROR:
            case CONNECTION_TIMEOUT:
                return "Ошибка соединения";
            case CARD_WAIT_TIMEOUT:
                return "Превышено время ожидания карты";
            case TIMEOUT:
                return "Превышено время ожидания ответа от банка";
            case CARDHOLDER_VERIFICATION_REQUIRED:
                return "Требуется проверка владельца карты";
            case DECLINE:
                return "Не успешная операция";
            case CONNECTION_INTERRUPTED:
                return "Соединение прервано";
            case INVALID_CURRENCY:
                return "Неверная сумма";
        }
        // Only codes with no case in the switch reach this line, because every handled case
        // returns directly.
        return "Операция отменена";
    }

}
