/*
 * Handles a TIME_SYNC command by replying with the device's current date and time as text. The
 * command carries no payload handling of its own.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TimeSync extends Arcus2ProtocolCommand {

    public TimeSync() {
        super(CommandType.TIME_SYNC);
    }

    @Override
    public byte[] getResponse() {
        return getCurrentTime().getBytes();
    }

    private String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // Built as the date in dd:MM:yyyy form, then the literal "27", then the time in HH:mm
        // form. It uses the default time zone and locale, and is encoded with the default charset.
        return dateFormat.format(date) + "27" + timeFormat.format(date);
    }
}
