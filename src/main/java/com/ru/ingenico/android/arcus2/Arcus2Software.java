package com.ru.ingenico.android.arcus2;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants for Arcus2 software families and editions. The annotation types below have source
 * retention, so they restrict parameters at lint time only and are not checked at run time.
 */
public final class Arcus2Software
{

    public static final String FAMILY_NEWWAY = "NEWWAY"; // Arcus2 Software family NewWay (OpenWay)
    public static final String FAMILY_UNIPAY = "UNIPAY"; // Arcus2 Software family UniPay

    public static final int FAMILY_NEWWAY_INT = 0;   // Arcus2 Software family NewWay
    public static final int FAMILY_UNIPAY_INT = 1;   // Arcus2 Software family UniPay
    /**
     * Configuration accepts this as a family, but Arcus2ServicePreferences never persists it.
     */
    public static final int FAMILY_UNKNOWN_INT = -1; // Arcus2 Software family of unknown type

    /**
     * Editions are recognized by substring match in Configuration.getMatchedArcus2SwEdition. A new
     * edition must be added to that list as well, in a position that keeps the matching order
     * correct.
     */
    public static final String EDITION_SMARTVISTA = "SV";           // Arcus2 Software edition SmartVista
    public static final String EDITION_SPDH = "SPDH";               // Arcus2 Software edition SPDH
    public static final String EDITION_GOLDENCROWN = "I-CFT";       // Arcus2 Software edition Golden Crown (CFT)
    public static final String EDITION_CTL = "I-CTL";               // Arcus2 Software edition CTL
    public static final String EDITION_TPTP = "TPTP";               // Arcus2 Software edition TPTP
    public static final String EDITION_TIETO = "TE";                // Arcus2 Software edition Tieto
    public static final String EDITION_TITP = "TITP";               // Arcus2 Software edition TITP
    public static final String EDITION_CORTEX = "CORTEX";           // Arcus2 Software edition Cortex
    public static final String EDITION_MULTIPROCESSING = "MP";      // Arcus2 Software edition Multiprocessing
    /**
     * Matching is case-sensitive, so this "NewWay" differs from FAMILY_NEWWAY "NEWWAY".
     */
    public static final String EDITION_OPENWAY = "NewWay";          // Arcus2 Software edition OpenWay

    public static final String EXTRA_SOFTWARE_FAMILY = "ARCUS2_SW_FAMILY";
    public static final String EXTRA_SOFTWARE_EDITION = "ARCUS2_SW_EDITION";

    @StringDef(value = {Arcus2Software.EDITION_SMARTVISTA,
        Arcus2Software.EDITION_SPDH,
        Arcus2Software.EDITION_GOLDENCROWN,
        Arcus2Software.EDITION_CTL,
        Arcus2Software.EDITION_TPTP,
        Arcus2Software.EDITION_TIETO,
        Arcus2Software.EDITION_TITP,
        Arcus2Software.EDITION_CORTEX,
        Arcus2Software.EDITION_MULTIPROCESSING,
        Arcus2Software.EDITION_OPENWAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Arcus2SoftwareEdition {}

    @IntDef(value = {Arcus2Software.FAMILY_NEWWAY_INT,
            Arcus2Software.FAMILY_UNIPAY_INT,
            Arcus2Software.FAMILY_UNKNOWN_INT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Arcus2SoftwareFamily {}

    private Arcus2Software()
    {
        // non-instantiable class
    }
}
