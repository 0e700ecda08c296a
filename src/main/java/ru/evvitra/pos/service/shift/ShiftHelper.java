/*
 * Declares the shift opening date and an observable text report.
 */
package ru.evvitra.pos.service.shift;

import io.reactivex.Observable;

public interface ShiftHelper {

    long getShiftOpenDate();

    Observable<String> createReport(int width, boolean screenPrint);

}
