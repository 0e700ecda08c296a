/*
 * Supplier record holding name, organisation name, INN, OGRN, addresses and description, with a
 * getter and a setter for every field.
 */
package ru.evvitra.pos.data.db.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Поставщик
 */
@EqualsAndHashCode
@ToString
@Getter
public class ProviderModel {
    public static final String TABLE_NAME = "PROVIDER_MODEL";

    /**
     * The Lombok setter for id throws NullPointerException when given null.
     */
    @NonNull
    @Setter
    private String id;
    @Setter
    private String name;
    @Setter
    private String orgName;
    @Setter
    private String inn;
    @Setter
    private String ogrn;
    @Setter
    private String address;
    @Setter
    private String legalAddress;
    @Setter
    private String description;
}
