/*
 * Serializable tax type whose identity is its id alone: the hand-written equals and hashCode
 * replace the ones Lombok generates, and a static factory builds a default entry named "Нет".
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Тип налога
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Data
@ToString
public class TaxNumberType implements Serializable {
    private String id;
    private String name;
    private Double taxValue;
    private boolean isTaxIncluded;

    public static TaxNumberType createDefaultNone() {
        TaxNumberType taxNumberType = new TaxNumberType();
        // The default has id "-1" and a null taxValue, so it equals any other instance whose id is
        // "-1".
        taxNumberType.id = "-1";
        taxNumberType.name = "Нет";
        taxNumberType.taxValue = null;
        taxNumberType.isTaxIncluded = false;
        return taxNumberType;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaxNumberType that = (TaxNumberType) o;

        // Two null ids count as equal; name, taxValue and isTaxIncluded are ignored.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
