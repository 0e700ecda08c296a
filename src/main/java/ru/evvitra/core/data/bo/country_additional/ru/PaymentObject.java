/*
 * Lists payment object kinds, each paired with a fixed integer code kept in the code field rather
 * than derived from ordinal.
 */
package ru.evvitra.core.data.bo.country_additional.ru;

public enum PaymentObject {
    commodity(1),
    excise(2),
    job(3),
    service(4),
    gamblingBet(5),
    gamblingPrize(6),
    lottery(7),
    lotteryPrize(8),
    intellectualActivity(9),
    payment(10),
    agentCommission(11),
    composite(12),
    another(13),
    proprietaryLaw(14),
    nonOperatingIncome(15),
    insuranceContributions(16),
    merchantTax(17),
    resortFee(18),
    deposit(19),
    consumption(20),
    soleProprietorCPIContributions(21),
    cpiContributions(22),
    soleProprietorCMIContributions(23),
    cmiContributions(24),
    csiContributions(25),
    casinoPayment(26),
    fundsIssuance(27),

    /**
     * Codes jump from 27 to 30 here, so from this constant on ordinal()+1 no longer equals code
     * (exciseWithoutMarking has ordinal 27, code 30); map by the code field.
     */
    exciseWithoutMarking(30),
    exciseWithMarking(31),
    commodityWithoutMarking(32),
    commodityWithMarking(33);

    public final int code;

    PaymentObject(int code) {
        this.code = code;
    }
}
