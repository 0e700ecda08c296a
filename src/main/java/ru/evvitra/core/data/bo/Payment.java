/*
 * Serializable payment record with a Lombok-generated builder, accessors, equals and constructors,
 * plus one helper that merges the bank slip text into a single string.
 */
package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class Payment implements Serializable {
    private String uuid;
    private BigDecimal value;
    private BigDecimal money;
    private BigDecimal change;
    private PaymentType paymentType;
    private String paymentTypeName;
    private String accountId;
    private String accountUserDescription;
    private String identifier;
    private PaymentState state;
    private PaymentSystemType paymentSystemType;
    @Deprecated
    private String bankSleep;
    private List<String> bankSleeps;
    private long ern;
    private long relationErn;
    private boolean isQr;

    /**
     * A non-empty legacy bankSleep wins outright. Otherwise a null or empty list gives null, and
     * the list parts are joined with a newline after each one, trailing newline included:
     * ["a","b"] gives "a\nb\n".
     */
    public String getBankSleepOnePiece() {
        if (!TextUtils.isEmpty(bankSleep)) {
            return bankSleep;
        } else if (bankSleeps == null || bankSleeps.isEmpty()) {
            return null;
        }

        StringBuilder onePieceBankSleep = new StringBuilder();
        for (String part : bankSleeps) {
            onePieceBankSleep.append(part).append("\n");
        }
        return onePieceBankSleep.toString();
    }
}
