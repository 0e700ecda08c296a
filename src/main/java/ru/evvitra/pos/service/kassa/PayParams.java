package ru.evvitra.pos.service.kassa;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.PaymentType;

/**
 * В данном классе хранятся данные для совершения платежа.
 * value и money являются деньгами. Как следует из названий
 * value - сумма которая конвертируется в скидку на чек (скидка по карте, скидка по промо, оплата картой и тп)
 * money - деньги которые пользователь внесли в кассу фактически (бумажные деньги, сдача, терминал оплаты и тп)
 */
public class PayParams implements Serializable {
    /**
     * Serializing a PayParams also serializes paymentType and device, so their types must be
     * Serializable for serialization to succeed.
     */
    @Getter
    private final PaymentType paymentType;

    /**
     * device is the only field with a setter, so it can be attached after construction. The
     * three-argument constructor leaves it null.
     */
    @Getter
    @Setter
    private Device device;

    // сумма которая конвертируется в скидку на чек (скидка по карте, скидка по промо, оплата картой и тп)
    @Getter
    private final BigDecimal value;

    // монеты, купюры, сдача
    @Getter
    private final BigDecimal money;

    /**
     * Neither constructor sets these fields, so they start as false, false and null.
     */
    public boolean isQr;
    public boolean isRepeatOperation;
    public String relationRrn;

    public PayParams(PaymentType paymentType, BigDecimal value, BigDecimal money) {
        this(paymentType, value, money, null);
    }

    public PayParams(PaymentType paymentType, BigDecimal value, BigDecimal money, Device device) {
        this.paymentType = paymentType;
        this.value = value;
        this.money = money;
        this.device = device;
    }
}
