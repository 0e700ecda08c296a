package ru.evvitra.devices.print.atol.api;

/**
 * Covers receipts, reports, shift and FN queries and the marking code steps; the last four match
 * CorrectionType name for name.
 */
public enum DocTypes {
    sell,                //Продажа
    buy,                 //Покупка
    sellReturn,          //Возврат продажи
    buyReturn,           //Возврат покупки
    cashIn,              //Внесение средств
    cashOut,             //Инкассация
    closeShift,          //Отчет с гашением
    openShift,           //Открытие смены
    reportX,             //Отчет без гашения
    nonFiscal,           //нефискальный документ
    getFnStatus,         //получение состояния ФН
    getFnDocument,       //получение фискального документа из архия ФН
    beginMarkingCodeValidation, //начало выполнения проверки кода маркировки
    getMarkingCodeValidationStatus, //получение результатов проверки кода маркировки
    acceptMarkingCode, //подтверждение реализации товара с указанным кодом маркировки
    declineMarkingCode, //отклонение изменения статуса товара
    cancelMarkingCodeValidation, //отмена проверки кода маркировки
    clearMarkingCodeValidationResult, //сброс кодов маркировки
    sellCorrection, buyCorrection,sellReturnCorrection, buyReturnCorrection
}
