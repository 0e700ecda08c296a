/*
 * Holds the outcome of checking one marking code: whether it is valid, whether the answer came
 * from an online check, a reason text, the parts read from the code, and flags that tell the
 * caller what to do next. Instances come from the static factories. baseCheckMarkCode fills one
 * from a local MarkCode parse, while the error, ok, crptCrash and errorTryNextServer factories set
 * only a reason and flags. toMarkingInfo then copies the identifying subset into a MarkingInfo.
 */
package ru.evvitra.pos.service.marking.checkmark;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.pos.service.tobacco.MarkCode;

public class CheckMarkCodeResult {
    public boolean valid;
    public boolean isOnline;
    public String reason;

    /**
     * These start as empty strings rather than null, so results from the error factories still
     * carry non-null code parts.
     */
    public String gtinCode = "";
    public String serialCode = "";
    public double mrc;
    public double currentPrice;

    public String raw;
    public CrptGroupIds type;
    public boolean canAddToCart;
    public boolean tryNextServer;
    public boolean markServerAsUnavailable;
    public boolean crptCrash;
    public String reqId;
    public long reqTimestamp;
    public BigDecimal weight;
    

    @Override
    public String toString() {
        return "CheckMarkCodeResult(valid=" + this.valid + ", isOnline=" + this.isOnline + ", reason=" + this.reason + ", gtinCode=" + this.gtinCode + ", serialCode=" + this.serialCode + ", mrc=" + this.mrc + ", currentPrice=" + this.currentPrice + ", raw=" + this.raw + ", type=" + this.type + ", canAddToCart=" + this.canAddToCart + ", tryNextServer=" + this.tryNextServer + ", markServerAsUnavailable=" + this.markServerAsUnavailable + ", crptCrash=" + this.crptCrash + ", reqId=" + this.reqId + ", reqTimestamp=" + this.reqTimestamp + ", weight=" + this.weight + ")";
    }


    public static CheckMarkCodeResult baseCheckMarkCode(String rawCode) {
        // A null parse means the code could not be read, and the result is then an error with
        // valid and canAddToCart both false.
        MarkCode mc = MarkCode.calc(rawCode);
        if (mc == null) {
            return error("Ошибка проверки кода маркировки");
        }
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.valid = true;
        // Only tobacco is recognised here, so any other code keeps a null type until a later step
        // fills it.
        result.type = mc.isTobacco() ? CrptGroupIds.TOBACCO : null;
        result.raw = mc.getRaw();
        result.gtinCode = mc.getGtinCode();
        result.serialCode = mc.getSerialCode();
        result.mrc = mc.getMrc();
        result.weight = mc.getWeight();
        // Marked offline because no server was asked; mrc comes from the code itself and
        // currentPrice stays 0.
        result.isOnline = false;
        return result;

    }

    /**
     * Carries over validity, the online flag, raw code, GTIN, serial, request id, timestamp and
     * weight; mrc, price, type, reason and the flags are dropped.
     */
    public MarkingInfo toMarkingInfo() {
        MarkingInfo info = new MarkingInfo();
        info.setValid(this.valid);
        info.setOnline(this.isOnline);
        info.setRaw(this.raw);
        info.setGtin(this.gtinCode);
        info.setSerial(this.serialCode);
        info.setReqId(this.reqId);
        info.setReqTimestamp(this.reqTimestamp);
        info.setWeight(this.weight);
        return info;
    }

    public boolean isTobacco() {
        return type != null && type == CrptGroupIds.TOBACCO;
    }

    /**
     * Keeps every default, so valid and all flags are false.
     */
    public static CheckMarkCodeResult error(String reason) {
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.reason = reason;
        return result;
    }

    public static CheckMarkCodeResult error(String reason, boolean canAddToCart) {
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.reason = reason;
        result.canAddToCart = canAddToCart;
        return result;
    }

    public static CheckMarkCodeResult ok() {
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.valid = true;
        result.reason = "OK";
        return result;
    }

    /**
     * Still invalid, but canAddToCart lets the sale go on, and crptCrash tells this case apart
     * from an ordinary error.
     */
    public static CheckMarkCodeResult crptCrash() {
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.reason = "Аварийная ситуация на серверах ЧЗ. Можно пропустить проверку марки.";
        result.canAddToCart = true;
        result.crptCrash = true;
        return result;
    }

    /**
     * tryNextServer asks the caller to repeat the check on another server, and
     * markServerAsUnavailable says whether this server should also be set aside.
     */
    public static CheckMarkCodeResult errorTryNextServer(String error, boolean markServerAsUnavailable) {
        CheckMarkCodeResult result = new CheckMarkCodeResult();
        result.reason = error;
        result.tryNextServer = true;
        result.markServerAsUnavailable = markServerAsUnavailable;
        return result;
    }
}
