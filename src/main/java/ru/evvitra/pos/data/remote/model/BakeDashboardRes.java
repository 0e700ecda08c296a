/*
 * Models a dashboard response as a list of typed widgets, each filling only the fields its type
 * uses, and gathers sold-out ids across all widgets.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BakeDashboardRes extends DefRes {

    public static class Item {
        @SerializedName("type")
        public WidgetType type;

        @SerializedName("title")
        public String title;

        //Plan complete
        @SerializedName("cat_id")
        public String catId;

        @SerializedName("tag_id")
        public String tagId;

        @SerializedName("progress")
        public int progress;

        //Assortment Control
        @SerializedName("values")
        public List<Record> values;

        //Sold out
        @SerializedName("sold_out")
        public double soldOut;

        @SerializedName("sold_out_list")
        public List<String> soldOutIds;

        //UI
        @SerializedName("bgcolor")
        public String bgcolor;

        @SerializedName("linecolor")
        public String linecolor;
    }

    public static class Record {
        @SerializedName("title")
        public String title;

        @SerializedName("value")
        public String value;
    }

    public enum WidgetType {
        WidgetSoldOut, WidgetPlanComplete, WidgetAssortmentControl
    }

    public List<Item> item = new ArrayList<>();

    /**
     * Gson skips transient fields, so time and staffId are never read from or written to JSON.
     */
    public transient long time;
    public transient String staffId;

    /**
     * Merges the sold_out_list of every WidgetSoldOut widget into one set, so duplicates collapse:
     * lists [a, b] and [b, c] give {a, b, c}. Returns an empty set when item is null, and a widget
     * with a null list adds nothing.
     */
    public Set<String> getSoldOutIds() {
        Set<String> res = new HashSet<>();
        if (item == null) return res;
            // The loop variable shadows the item field, so item below refers to each element, not
            // the list.
            for (Item item: item) {
                if (item.type == WidgetType.WidgetSoldOut) {
                        if(item.soldOutIds!=null)
                            res.addAll(item.soldOutIds);
                }
            }
        return res;
    }
}
