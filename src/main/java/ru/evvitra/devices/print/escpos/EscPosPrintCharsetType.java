/*
 * Lists the character sets offered for ESC/POS printing. Each entry pairs a display label returned
 * by toString, a Java charset name used to encode text, and the printer code page selected with it
 * by default.
 */
package ru.evvitra.devices.print.escpos;

import androidx.annotation.NonNull;

public enum EscPosPrintCharsetType {
    CP1252("CP1252 (West Europe)", "windows-1252", 6), // Latin
    CP866("CP866 (Cyrillic)", "IBM866", 7), // Cyrillic
    CP1253("CP1253 (Greek)", "windows-1253", 17), // Greek
    CP852("CP852 (Latin2)", "IBM852", 18), // Latin2
    CP858("CP858 (Latin)", "IBM00858", 19), // Latin
    CP1257("CP1257 (Estonian)", "windows-1257", 25); // Baltic

    public final String name;
    /**
     * Passed with the settings' codePage to EscPosCharsetEncoding when the connection factory
     * builds the printer.
     */
    public final String charsetName;
    public final int defaultCodePage;
    EscPosPrintCharsetType(@NonNull String name, @NonNull String charsetName, int defaultCodePage) {
        this.name = name;
        this.charsetName = charsetName;
        this.defaultCodePage = defaultCodePage;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
