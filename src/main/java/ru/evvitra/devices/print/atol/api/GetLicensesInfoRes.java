/*
 * Licence list, each entry with an id, a name and a validity period.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.Date;
import java.util.List;

public class GetLicensesInfoRes {
    /**
     * Stays null until assigned.
     */
    public List<License> licenses;

    public static class License {
        public long id;
        public String name;
        public Date dateFrom;
        public Date dateUntil;
    }
}
