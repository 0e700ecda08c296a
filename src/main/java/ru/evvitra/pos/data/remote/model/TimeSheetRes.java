/*
 * Timesheet response. Each item ties a staff id, an address id and an account id to a plan. The
 * plan is a list of details, each holding an integer time and start and end values that stay
 * unparsed strings.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSheetRes extends DefRes {

    public List<Item> items;

    public static class Plan{
        public List<PlanDetail> details;
    }

    public static class PlanDetail{
        public int time;
        public String start;
        public String end;
    }

    public static class Item{
        public String id;

        @SerializedName("staff_id")
        public String staffId;

        @SerializedName("address_id")
        public String addressId;

        @SerializedName("account_id")
        public String accountId;

        public Plan plan;
    }
}
