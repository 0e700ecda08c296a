/*
 * Lists unit kinds, each carrying the integer code passed to its constructor, and maps free-text
 * unit labels to these kinds.
 */
package ru.evvitra.devices.print;

import android.text.TextUtils;

import timber.log.Timber;

public enum MeasurementUnit {
    piece(0),
    gram(10),
    kilogram(11),
    ton(12),
    centimeter(20),
    decimeter(21),
    meter(22),
    squareCentimeter(30),
    squareDecimeter(31),
    squareMeter(32),
    milliliter(40),
    liter(41),
    cubicMeter(42),
    kilowattHour(50),
    gkal(51),
    day(70),
    hour(71),
    minute(72),
    second(73),
    kilobyte(80),
    megabyte(81),
    gigabyte(82),
    terabyte(83),
    otherUnits(255);

    public final int value;
    MeasurementUnit(int val) {
        this.value = val;
    }

    /**
     * Returns piece for null, empty or unrecognised input, so this method never returns null.
     */
    public static MeasurementUnit convertMeasurementUnit(String mu) {
        if (TextUtils.isEmpty(mu)){
            return MeasurementUnit.piece;
        }
        try {
            // Drops every non-letter character and lowercases the rest, so "Кг." and " кг 1" both
            // become "кг" and match kilogram.
            String convertedMu = mu.replaceAll("[^\\p{L}]","").toLowerCase();
            switch (convertedMu) {
                case "гр":
                    return MeasurementUnit.gram;
                case "кг":
                    return MeasurementUnit.kilogram;
                case "л":
                    return MeasurementUnit.liter;
                case "мл":
                    return MeasurementUnit.milliliter;
                case "м":
                    return MeasurementUnit.meter;
            }
        } catch (Exception e) {
           // Any exception is only logged, and the method then falls through to piece.
           Timber.e(e);
        }
        return MeasurementUnit.piece;
    }
}
