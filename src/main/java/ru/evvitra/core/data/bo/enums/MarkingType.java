/*
 * Marking categories for goods; isBaseMarking is true for every constant except NONE, ALCOHOL,
 * ALCOHOL_NOT_MARKED and GIFT_CERT.
 */
package ru.evvitra.core.data.bo.enums;

public enum  MarkingType {
    NONE,
    TOBACCO,
    ALCOHOL,
    ALCOHOL_NOT_MARKED,
    BEER,
    SHOES,
    GIFT_CERT,
    MILK,
    WATER,
    DRUG,
    LIGHT_INDUSTRY,
    FUR,
    PERFUME,
    TIRES,
    CAMERAS;

    public boolean isBaseMarking(){
        return this != NONE && this != ALCOHOL && this!= ALCOHOL_NOT_MARKED && this!= GIFT_CERT;
    }
}
