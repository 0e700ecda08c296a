/*
 * A serializable modifier built through a Lombok builder or constructors. Its identity is its id
 * alone, and quantity defaults to one.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class Modifier implements Serializable {

    private String id;
    private String groupId;
    private String name;
    public boolean isOn;
    public boolean isMultiple;
    private double price;
    private boolean isCombination;
    /**
     * Builder.Default keeps 1.0 when a builder call leaves quantity unset.
     */
    @Builder.Default
    private double quantity = 1.;

    // zero quantity is treated as one
    public double getQuantity() {
        return quantity == 0 ? 1: quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Modifier modifier = (Modifier) o;

        // Two modifiers with the same id are equal even when their names or prices differ. Two
        // modifiers whose ids are both null are also equal.
        return id != null ? id.equals(modifier.id) : modifier.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
