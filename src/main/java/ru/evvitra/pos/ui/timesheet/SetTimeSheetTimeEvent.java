/*
 * Carries a user id with a start and an end LocalTime, all fixed once the event is constructed.
 */
package ru.evvitra.pos.ui.timesheet;

import org.joda.time.LocalTime;

public class SetTimeSheetTimeEvent {

    final String userId;
    final LocalTime timeStart;
    final LocalTime timeEnd;

    public SetTimeSheetTimeEvent(String userId, LocalTime timeStart, LocalTime timeEnd) {
        this.userId = userId;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

}
