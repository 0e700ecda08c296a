/*
 * Declares the per-shift counters and money totals of the point of sale: check and order
 * numbering, the shift number and its open/closed state, revenue and refunds per payment type,
 * cashbox movements and stock-related totals. AppShiftStorage implements it over
 * SharedPreferences. There, openWorkShift zeroes these totals and advances the shift number.
 */
package ru.evvitra.pos.data.prefs;

import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;

public interface ShiftStorage {

    long getCheckId();
    /**
     * Returns the incremented value, so the first check after a reset gets id 1.
     */
    long incAndGetCheckId();

    /**
     * In AppShiftStorage this cycles through "001" to "999" and then wraps back to "001".
     */
    String incAndGetOrderNum();

    /**
     * resetDocNum clears only the order counter, while resetDocNums also restarts the check id and
     * the document counter.
     */
    void resetDocNum();
    void resetDocNums();

    double getMoneyInCashbox();
    void setMoneyInCashbox(double moneyInCashbox);

    int getWorkShift();
    void setWorkShift(int workShift);

    void addRevenuePayments(List<Payment> payments);
    double getRevenueBy(PaymentType type);

    void addRefundPayments(List<Payment> payments);
    double getRefundBy(PaymentType type);

    long getWorkShiftStartTime();
    void setWorkShiftStartTime(long millis);

    int getBadChecksCount();
    void setBadChecksCount(int count);

    double getBadChecksTotals();
    void setBadChecksTotals(double money);

    void clear();

    int getCheckCount();
    void setCheckCount(int checkCount);

    boolean isWorkShiftClosed();
    void closeWorkShift();
    /**
     * In AppShiftStorage this does nothing while a shift is already open.
     */
    void openWorkShift();

    double getGoodsInventory();
    void setGoodsInventory(double money);

    double getExpires();
    void setExpires(double expires);
    double getRejects();
    void setRejects(double rejects);
    double getGradings();
    void setGradings(double gradings);
    double getProduction();
    void setProduction(double production);
    double getMove();
    void setMove(double move);
    double getShipment();
    void setShipment(double shipment);

    double getMoneyAdd();
    void setMoneyAdd(double money);
    double getMoneyOut();
    void setMoneyOut(double money);

    /**
     * These legacy totals are kept apart from getRevenueBy and getRefundBy, and the add*Payments
     * methods do not update them.
     */
    @Deprecated
    double getCashPayments();
    @Deprecated
    void setCashPayments(double revenue);
    @Deprecated
    double getCardPayments();
    @Deprecated
    void setCardPayments(double payment);
    @Deprecated
    double getCardRefund();
    @Deprecated
    void setCardRefund(double money);
    @Deprecated
    double getCashRefund();
    @Deprecated
    void setCashRefund(double money);
}
