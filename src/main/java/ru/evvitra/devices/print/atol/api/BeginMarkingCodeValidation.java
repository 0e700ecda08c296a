/*
 * Request to start checking a marking code, with a fixed type and caller-supplied parameters.
 */
package ru.evvitra.devices.print.atol.api;

public class BeginMarkingCodeValidation {
    public final DocTypes type = DocTypes.beginMarkingCodeValidation;
    public final ImcParams params;

    public BeginMarkingCodeValidation(ImcParams params) {
        this.params = params;
    }
}
