package ru.evvitra.devices.pay.arcus;

import com.ru.ingenico.android.arcus2.Arcus2Software;

/**
 * Семейство ПО терминала Arcus
 */
public enum ArcusFamilyType {
    /**
     * AUTO is never passed to the configuration, so the library picks the family itself.
     */
    AUTO("Auto", Arcus2Software.FAMILY_UNKNOWN_INT),
    NEWWAY("NEWWAY", Arcus2Software.FAMILY_NEWWAY_INT),
    UNIPAY("UNIPAY", Arcus2Software.FAMILY_UNIPAY_INT);

    /**
     * name is the label shown by toString; value is the library's family code.
     */
    public final String name;
    public final int value;

    ArcusFamilyType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
