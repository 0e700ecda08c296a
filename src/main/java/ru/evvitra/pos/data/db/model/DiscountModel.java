/*
 * Lombok data holder for a discount; setId rejects null, and a new instance starts with a null id
 * and null collections, so readers must check for null before use.
 */
package ru.evvitra.pos.data.db.model;

import java.util.List;
import java.util.Set;

import org.joda.time.LocalTime;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class DiscountModel {
    public static final String TABLE_NAME = "DISCOUNT_MODEL";
    private @NonNull String id;
    private String name;
    private double amount;
    private boolean allAddresses;
    private boolean allRoles;
    private boolean allTimes;
    private List<Integer> dayOfWeek;
    /**
     * Joda LocalTime keeps only a time of day, with no date or time zone.
     */
    private LocalTime timeFrom;
    private LocalTime timeTo;
    private boolean isAuto;
    private double minReceiptSum;
    private List<String> roles;
    private Set<String> categories;
    private Set<String> nomenclatures;
}
