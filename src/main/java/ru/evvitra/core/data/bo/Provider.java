/*
 * Serializable supplier record with public fields, Lombok accessors, equals and constructors.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Provider implements Serializable {
    public String id;
    public String name;
    public String orgName;
    public String inn;
    public String ogrn;
    public String address;
    public String legalAddress;
    public String description;
    public String kpp;

    /**
     * Shows only the inn, which prints as "null" when unset.
     */
    @Override
    public String toString() {
        return inn;
    }
}
