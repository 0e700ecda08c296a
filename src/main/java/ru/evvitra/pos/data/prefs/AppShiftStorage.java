/*
 * Keeps the running state of a cash-register shift in a private SharedPreferences file: sequential
 * check ids, a three-digit order number, the shift number with its open/closed flag, and money
 * totals per payment type and per stock operation. Doubles pass through getDouble/putDouble as
 * long bit patterns. openWorkShift is the reset point: it acts only while the shift is marked
 * closed, bumps the shift number, zeroes the totals and order counter, stamps the start time, then
 * marks the shift open. closeWorkShift only flips the flag, so totals stay readable until the next
 * open. Writes use apply(), except clear(), which commits.
 */
package ru.evvitra.pos.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.ShiftStoragePrefInfo;
import ru.evvitra.pos.utils.TimeUtils;

@Singleton
public class AppShiftStorage implements ShiftStorage {

    /**
     * These prefixes are joined with PaymentType.name(), so a constant named X is stored under
     * REVENUE_X and REFUND_X. Renaming an enum constant therefore leaves its earlier totals under
     * a key that is never read again.
     */
    private static final String REVENUE_PREFIX = "REVENUE_";
    private static final String REFUND_PREFIX = "REFUND_";

    private static final String CURRENT_CHECK_NUM = "CURRENT_CHECK_NUM";
    private static final String CURRENT_DOC_NUM = "CURRENT_DOC_NUM";
    private static final String ORDER_DOC_NUM = "ORDER_DOC_NUM";

    /**
     * These four totals are separate from the REVENUE_/REFUND_ per-type keys, and nothing in this
     * class copies values between the two sets.
     */
    private static final String REVENUE = "REVENUE"; //key for revenue cash payments
    private static final String CASH_REFUND = "CASH_REFUND"; //key for revenue cash refund
    private static final String CARD_PAYMENTS = "CARD_PAYMENTS"; //key for revenue cashless payments
    private static final String CARD_REFUND = "CARD_REFUND"; //key for revenue cashless refund

    private static final String WORK_SHIFT = "WORK_SHIFT";
    private static final String CHECK_COUNT = "CHECK_COUNT";
    private static final String BAD_CHECKS_COUNT = "BAD_CHECKS_COUNT";
    private static final String BAD_CHECKS_TOTALS = "BAD_CHECKS_TOTALS";
    private static final String WORK_SHIFT_START_TIME_MILLIS = "WORK_SHIFT_START_TIME_MILLIS";
    private static final String MONEY_ADD_CASHBOX = "MONEY_ADD_CASHBOX";
    private static final String MONEY_OUT_CASHBOX = "MONEY_OUT_CASHBOX";
    private static final String MONEY_IN_CASHBOX = "MONEY_IN_CASHBOX";
    private static final String IS_WORK_SHIFT_CLOSED = "IS_WORK_SHIFT_CLOSED";

    private static final String GOODS_INVENTORY = "GOODS_INVENTORY"; //key for money for goods inventory
    private static final String EXPIRES = "EXPIRES"; //key for money for products expires
    private static final String REJECTS = "REJECTS"; //key for money for products rejected
    private static final String GRADINGS = "GRADINGS"; //key for money for products gradings
    private static final String PRODUCTION = "PRODUCTION"; //key for money for production inventory
    private static final String MOVE = "MOVE"; //key for money for moving products
    private static final String SHIPMENT = "SHIPMENT"; //key for money for shipment

    private final SharedPreferences mPrefs;

    private Context context;

    @Inject
    public AppShiftStorage(@ApplicationContext Context context,
                           @ShiftStoragePrefInfo String prefFileName) {

        this.context = context;
        // The prefFileName qualifier selects the file, so two different names give two independent
        // shift states.
        mPrefs =  context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public long getCheckId() {
        return mPrefs.getLong(CURRENT_CHECK_NUM, 0);
    }

    @Override
    public long incAndGetCheckId() {

        // This is read, pre-increment, write: with nothing stored, the first call stores and
        // returns 1. apply() updates the in-memory map at once, so a following getCheckId()
        // already sees the new value.
        long id = getCheckId();

        mPrefs.edit().putLong(CURRENT_CHECK_NUM, ++id).apply();

        return id;
    }

    @Override
    public String incAndGetOrderNum() {
        long id = getOrderNum();

        // Trace: a stored 998 becomes 999, formatted as "999". The next call sees 999, drops it to
        // 0, then stores and returns 1 as "001".
        if (id >= 999) { //reset to 1 if reached 999
            id = 0;
        }

        mPrefs.edit().putLong(ORDER_DOC_NUM, ++id).apply();

        // "#000" pads the number to at least three digits, so 7 is returned as "007".
        DecimalFormat df = new DecimalFormat("#000");

        return df.format(id);
    }

    private long getOrderNum() {
        return mPrefs.getLong(ORDER_DOC_NUM, 0);
    }

    @Override
    public void resetDocNum() {
        // After this reset, the next incAndGetOrderNum yields "001".
        mPrefs.edit().putLong(ORDER_DOC_NUM, 0).apply();

    }

    @Override
    public void resetDocNums() {
        resetDocNum();

        // This also restarts check ids, which openWorkShift leaves running. Each put is a separate
        // edit, so the three writes are not applied as one batch.
        mPrefs.edit().putLong(CURRENT_DOC_NUM, 0).apply();
        mPrefs.edit().putLong(CURRENT_CHECK_NUM, 0).apply();
    }

    @Override
    public double getMoneyInCashbox() {
        return getDouble(MONEY_IN_CASHBOX, 0d);
    }

    @Override
    public void setMoneyInCashbox(double moneyInCashbox) {
        putDouble(MONEY_IN_CASHBOX, moneyInCashbox);
    }

    @Override
    public int getWorkShift() {
        // Defaults to 1 when no shift has been stored, so the first openWorkShift stores 2.
        return mPrefs.getInt(WORK_SHIFT, 1);
    }

    @Override
    public void setWorkShift(int workShift) {
        mPrefs.edit().putInt(WORK_SHIFT, workShift).apply();
    }

    @Override
    public void addRevenuePayments(List<Payment> payments) {
        if (payments == null || payments.isEmpty()) return;

        for (Payment p: payments) {
            // Each payment re-reads the stored total, so several payments of one type add up. For
            // example, a stored 0 plus payments of 100 and 50 of that type leaves 150. Values are
            // converted to double, so totals carry floating-point rounding.
            setRevenue(p.getPaymentType(), getRevenueBy(p.getPaymentType()) + p.getValue().doubleValue());
        }
    }

    private void setRevenue(PaymentType type, double money) {
        putDouble(REVENUE_PREFIX + type.name(), money);
    }

    @Override
    public double getRevenueBy(PaymentType type) {
        return getDouble(REVENUE_PREFIX + type.name(), 0d);
    }

    @Override
    public void addRefundPayments(List<Payment> payments) {
        if (payments == null || payments.isEmpty()) return;

        for (Payment p: payments) {
            setRefund(p.getPaymentType(), getRefundBy(p.getPaymentType()) + p.getValue().doubleValue());
        }
    }

    private void setRefund(PaymentType type, double money) {
        putDouble(REFUND_PREFIX + type.name(), money);
    }

    @Override
    public double getRefundBy(PaymentType type) {
        return getDouble(REFUND_PREFIX + type.name(), 0d);
    }

    @Override
    public long getWorkShiftStartTime() {
        return mPrefs.getLong(WORK_SHIFT_START_TIME_MILLIS, 0);
    }

    @Override
    public void setWorkShiftStartTime(long millis) {
        mPrefs.edit().putLong(WORK_SHIFT_START_TIME_MILLIS, millis).apply();
    }

    @Override
    public int getBadChecksCount() {
        return mPrefs.getInt(BAD_CHECKS_COUNT, 0);
    }

    @Override
    public void setBadChecksCount(int count) {
        mPrefs.edit().putInt(BAD_CHECKS_COUNT, count).apply();
    }

    @Override
    public double getBadChecksTotals() {
        return getDouble(BAD_CHECKS_TOTALS, 0d);
    }

    @Override
    public void setBadChecksTotals(double money) {
        putDouble(BAD_CHECKS_TOTALS, money);
    }

    @Override
    public void clear() {
        // commit() writes synchronously, unlike the apply() calls elsewhere. Afterwards every
        // getter returns its default, including shift number 1, check id 0 and closed = true.
        mPrefs.edit().clear().commit();
    }

    @Override
    public int getCheckCount() {
        return mPrefs.getInt(CHECK_COUNT, 0);
    }

    @Override
    public void setCheckCount(int checkCount) {
        mPrefs.edit().putInt(CHECK_COUNT, checkCount).apply();
    }

    @Override
    public boolean isWorkShiftClosed() {
        // Defaults to true, so a store without this key, such as on first run or after clear(),
        // lets openWorkShift proceed.
        return mPrefs.getBoolean(IS_WORK_SHIFT_CLOSED, true);
    }

    @Override
    public void closeWorkShift() {
        mPrefs.edit().putBoolean(IS_WORK_SHIFT_CLOSED, true).apply();
    }

    @Override
    public void openWorkShift() {
        // Opening an already open shift returns here, so repeated calls cannot bump the shift
        // number twice.
        if (!isWorkShiftClosed()) return;

        setWorkShift(getWorkShift() + 1);

        // The loop covers every PaymentType constant, so a newly added payment type is zeroed
        // without changes here.
        for (PaymentType pt: PaymentType.values()) {
            setRevenue(pt, 0);
            setRefund(pt, 0);
        }
        setMoneyAdd(0d);
        setMoneyOut(0d);
        setGoodsInventory(0d);
        setExpires(0d);
        setRejects(0d);
        setGradings(0d);
        setCheckCount(0);
        setBadChecksCount(0);
        setBadChecksTotals(0d);
        setMove(0d);
        setShipment(0d);
        setMoneyInCashbox(0d);
        setProduction(0d);

        // The flag is still true here and stays true until the last line. If the sequence is cut
        // short, the next call still sees a closed shift and reruns the whole reset, including
        // another shift number increment.
        closeWorkShift();

        setWorkShiftStartTime(TimeUtils.getNow().getMillis());

        setCardRefund(0d);
        setCashRefund(0d);
        setCashPayments(0d);
        setCardPayments(0d);

        // Only the order counter restarts per shift; the check id keeps counting across shifts.
        resetDocNum();

        // Marking the shift open has to come last, because this flag is what makes later
        // openWorkShift calls return early.
        mPrefs.edit().putBoolean(IS_WORK_SHIFT_CLOSED, false).apply();
    }

    @Override
    public double getGoodsInventory() {
        return getDouble(GOODS_INVENTORY, 0d);
    }

    @Override
    public void setGoodsInventory(double money) {
        putDouble(GOODS_INVENTORY, money);
    }

    @Override
    public double getExpires() {
        return getDouble(EXPIRES, 0d);
    }

    @Override
    public void setExpires(double expires) {
        putDouble(EXPIRES, expires);
    }

    @Override
    public double getRejects() {
        return getDouble(REJECTS, 0d);
    }

    @Override
    public void setRejects(double rejects) {
        putDouble(REJECTS, rejects);
    }

    @Override
    public double getGradings() {
        return getDouble(GRADINGS, 0d);
    }

    @Override
    public void setGradings(double gradings) {
        putDouble(GRADINGS, gradings);
    }

    @Override
    public double getProduction() {
        return getDouble(PRODUCTION, 0d);
    }

    @Override
    public void setProduction(double production) {
        putDouble(PRODUCTION, production);
    }

    @Override
    public double getMove() {
        return getDouble(MOVE, 0d);
    }

    @Override
    public void setMove(double move) {
        putDouble(MOVE, move);
    }

    @Override
    public double getShipment() {
        return getDouble(SHIPMENT, 0d);
    }

    @Override
    public void setShipment(double shipment) {
        putDouble(SHIPMENT, shipment);
    }

    @Override
    public double getMoneyAdd() {
        return getDouble(MONEY_ADD_CASHBOX, 0d);
    }

    @Override
    public void setMoneyAdd(double money) {
        putDouble(MONEY_ADD_CASHBOX, money);
    }

    @Override
    public double getMoneyOut() {
        return getDouble(MONEY_OUT_CASHBOX, 0d);
    }

    @Override
    public void setMoneyOut(double money) {
        putDouble(MONEY_OUT_CASHBOX, money);
    }

    private double getDouble(String key, double defValue) {
        // SharedPreferences has no double type, so the amount is kept as its 64-bit pattern in a
        // long. The default is encoded the same way, so a missing key decodes back to defValue
        // exactly (0.0 is the pattern 0L). Keys written here must be read here, because getLong on
        // them returns raw bits rather than the amount.
        return Double.longBitsToDouble(mPrefs.getLong(key, Double.doubleToLongBits(defValue)));
    }

    private void putDouble(String key, double value) {
        // For every non-NaN value, doubleToRawLongBits matches doubleToLongBits, so getDouble
        // returns exactly the value stored.
        mPrefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /**
     * These legacy totals are zeroed by openWorkShift but never touched by addRevenuePayments or
     * addRefundPayments.
     */
    @Deprecated
    @Override
    public double getCashPayments() {
        return getDouble(REVENUE, 0d);
    }

    @Deprecated
    @Override
    public void setCashPayments(double revenue) {
        putDouble(REVENUE, revenue);
    }

    @Deprecated
    @Override
    public double getCardPayments() {
        return getDouble(CARD_PAYMENTS, 0d);
    }

    @Deprecated
    @Override
    public void setCardPayments(double payment) {
        putDouble(CARD_PAYMENTS, payment);
    }

    @Deprecated
    @Override
    public double getCardRefund() {
        return getDouble(CARD_REFUND, 0d);
    }

    @Deprecated
    @Override
    public void setCardRefund(double money) {
        putDouble(CARD_REFUND, money);
    }

    @Deprecated
    @Override
    public double getCashRefund() {
        return getDouble(CASH_REFUND, 0d);
    }

    @Deprecated
    @Override
    public void setCashRefund(double money) {
        putDouble(CASH_REFUND, money);
    }
}
