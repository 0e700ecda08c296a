/*
 * Carries a scale reading, expressed in grams as a double.
 */
package ru.evvitra.pos.service.events;

public class OnScalesValue {

    public final double valueGram;

    public OnScalesValue(double valueGram) {
        this.valueGram = valueGram;
    }

}
