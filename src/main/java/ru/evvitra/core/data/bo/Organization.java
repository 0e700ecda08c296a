/*
 * Lombok generates accessors, equals and toString for these seven string fields.
 */
package ru.evvitra.core.data.bo;

import lombok.Data;

/**
 * Юридическое лицо - Организация ИП или ООО
 */
@Data
public class Organization {
    private String uuid;
    private String name;
    private String legalAddress;
    private String actualAddress;
    private String inn;
    private String kpp;
    private String ogrn;
}
