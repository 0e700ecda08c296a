/*
 * Static helpers for the production plan screen: they turn a week-keyed amount map into a list of
 * dates sorted newest first, read a title or value from that list by a signed position, and total
 * the trays a plan step's elements need. The week title and value helpers expect the list built by
 * getSortedSourceByWeek, and for the same i they read the same entry.
 */
package ru.evvitra.pos.ui.plan;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.pos.utils.TimeUtils;

public class PlanUtils {


    public static List<Map.Entry<Date, Double>> getSortedSourceByWeek(AmountToAddress amountToAddress) {
        List<Map.Entry<Date, Double>> entries = new ArrayList<>();
        // A null source yields an empty list rather than null, so callers can iterate the result
        // without a null check.
        if (amountToAddress.source == null) return entries;

        for (Map.Entry<String,Double> entry : amountToAddress.source.entrySet()) {
            entries.add(new AbstractMap.SimpleEntry<>(TimeUtils.parseServerDate(entry.getKey()), entry.getValue()));
        }

        // Sorts by date in descending order, so index 0 holds the latest week.
        Collections.sort(entries, (e1, e2) -> e2.getKey().compareTo(e1.getKey()));

        return entries;
    }

    public static double calcTotalTrays(PlanStepInfo planStepInfo) {
        if (planStepInfo == null || planStepInfo.elements == null) return 0.0;
        double cnt = 0.0;
        for (PlanElement el : planStepInfo.elements) {
            // Elements with listSize 0 are skipped, so they add nothing and no division by zero
            // happens.
            if (el.listSize == 0) continue;
            double trays = el.getTotalCurrentAmount()/el.listSize;
            if (el.minTrays > 0) {
                // Rounds up to a whole multiple of minTrays: 7 trays with minTrays 3 gives
                // ceil(7/3)*3 = 9.
                trays = Math.ceil(trays / el.minTrays) * el.minTrays;
            }
            cnt += trays;
        }
        return cnt;
    }

    public static String getAmountToAddressWeekTitle(List<Map.Entry<Date, Double>> sortedEntries, int i) {
        // Position 0, and any list with fewer than four entries, gives an empty title; otherwise
        // |i| is a 1-based index, so i = -2 and i = 2 both read entry 1.
        if (i == 0) return "";
        if (sortedEntries.size() < 4) return "";
        Date entryDate = sortedEntries.get(Math.abs(i)-1).getKey();
        DateTime dt = new DateTime(entryDate);
        return TimeUtils.weekFormatter.print(dt);
    }

    public static Double getAmountToAddressWeekValue(List<Map.Entry<Date, Double>> sortedEntries, int i) {
        Double value = 0.0;
        // Returns 0.0 in the same cases where the title helper returns an empty string; otherwise
        // it returns the value at index |i|-1.
        if (i == 0) return value;
        if (sortedEntries.size() < 4) return value;
        return sortedEntries.get(Math.abs(i)-1).getValue();
    }
}
