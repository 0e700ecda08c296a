/*
 * Carries a user id together with a Duration of hours assigned to that user.
 */
package ru.evvitra.pos.ui.timesheet;

import org.joda.time.Duration;

public class SetHoursEvent {

    final String userId;
    final Duration hours;

    public SetHoursEvent(String userId, Duration hours) {
        this.userId = userId;
        this.hours = hours;
    }

}
