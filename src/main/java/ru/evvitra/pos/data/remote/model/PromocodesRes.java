/*
 * Promo code list response. The list starts out empty, so a response without the "promocodes" key
 * yields an empty list instead of null.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PromocodesRes extends DefRes {
    public List<PromocodeDto> promocodes = new ArrayList<PromocodeDto>();


    public static class PromocodeDto {
        public String id;

        @SerializedName("promotion_id")
        public String promotionId;
        public String code;
        public boolean hidden;
        public boolean active;
        /**
         * The date format comes from the Gson instance doing the parsing, not from this class.
         */
        @SerializedName("active_from")
        public Date activeFrom;
        @SerializedName("active_to")
        public Date activeTo;
        @SerializedName("global_use_limit")
        public int globalUseLimit;
        @SerializedName("global_used_already")
        public int globalUsedAlready;
        @SerializedName("user_required")
        public boolean userRequired;
        @SerializedName("users_use_limit")
        public int usersUseLimit;
    }
}
