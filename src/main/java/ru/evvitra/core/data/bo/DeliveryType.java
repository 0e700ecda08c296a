/*
 * Serializable description of a delivery option: prepayment percentages, fiscal need, delivery
 * time, price list and pay type. Lombok supplies accessors and constructors, but equals and
 * hashCode are written here so identity rests on the id alone.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import ru.evvitra.core.data.bo.enums.DeliveryPayType;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Data
public class DeliveryType implements Serializable {

    public String id;
    public String name;
    public String description;
    public double prepaymentMinPercent;
    public double prepaymentDefaultPercent;
    public boolean isNeedFiscal;
    public int deliveryTime;
    public boolean canLeaveClient;
    public String priceListId;
    public DeliveryPayType payType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryType that = (DeliveryType) o;

        // Two null ids count as equal, and every other field is ignored, so a set keyed by
        // DeliveryType keeps one entry per id.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }
}
