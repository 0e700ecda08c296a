package ru.evvitra.devices.print.atol.api;

/**
 * Subject of a position; DocElementPosition defaults to commodity and it must not be null.
 */
public enum PaymentObject {
    commodity, //Товар
    excise, //Подакцизный товар
    job, //Работа
    service, //Услуга
    gamblingBet, //Ставка в азартной игре
    gamblingPrize, //Выигрыш в азартной игре
    lottery, //Лотерейный билет
    lotteryPrize, //Выигрыш в лотерею
    intellectualActivity, //Предоставление прав на использование результатов интеллектуальной деятельности или средств индивидуализации.
    payment, //Платеж
    agentCommission, //Агентское вознаграждение
    composite, //Несколько вариантов
    another, //Другое
    proprietaryLaw, //Имущественное право
    nonOperatingIncome, //Внереализационный доход
    insuranceContributions, //Страховые взносы
    merchantTax, //Торговый сбор
    resortFee, //Курортный сбор
    deposit, //Залог
    consumption, //Расход
    soleProprietorCPIContributions, //ИП - взносы ПФР
    cpiContributions, //взносы ПФР
    soleProprietorCMIContributions, //ИП - взносы ФФОМС
    cmiContributions, //взносы ФФОМС
    csiContributions, //взносы ФСС
    casinoPayment, //Платеж казино
    fundsIssuance, //Выдача ДС

    // Специальные значения для маркированных товаров
    exciseWithoutMarking,
    /**
     * The last four are for marked goods, split by excise and by whether a mark is present.
     */
    exciseWithMarking,
    commodityWithoutMarking,
    commodityWithMarking
}
