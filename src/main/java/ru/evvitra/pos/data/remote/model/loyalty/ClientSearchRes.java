/*
 * Gson model of a loyalty client lookup: the DefRes fields, a can_create_new flag and the item key
 * bound to LoyaltyData. LoyaltyData gathers program info, discounts, favourite product ids, bonus
 * and card details in Info, promotion and promocode counters, and move possibilities. The nested
 * static classes mirror the JSON objects, and @SerializedName maps snake_case keys to camelCase
 * fields.
 */
package ru.evvitra.pos.data.remote.model.loyalty;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.loyalty.LoyaltyType;
import ru.evvitra.pos.data.remote.model.DefRes;
import ru.evvitra.pos.data.remote.model.DiscountDto;
import ru.evvitra.pos.data.remote.model.promo.PromoDto;

public class ClientSearchRes extends DefRes {

    @SerializedName("can_create_new")
    public boolean canCreateNew;
    /**
     * Filled from the JSON key item. It is null when that key is absent or null.
     */
    @SerializedName("item")
    public LoyaltyData loyaltyData;

    public static class LoyaltyData {

        @SerializedName("loyalty_info")
        public LoyaltyInfo loyaltyInfo;
        @SerializedName("new_discount")
        public PromoDto newDiscount;
        public DiscountDto discount;
        /**
         * Holds product id strings only. The field name ends in Ids, although the JSON key is
         * favorite_products.
         */
        @SerializedName("favorite_products")
        public List<String> favoriteProductsIds;
        public Info info;
        @SerializedName("promo_counters")
        public List<PromoCounterDto> promoCounters;
        @SerializedName("promocode_counters")
        public List<PromocodeCounterDto> promocodeCounters;
        @SerializedName("move_possibilities")
        public List<MovePossibilitiesDto> movePossibilities;
    }

    public static class Info {

        /**
         * Primitive doubles here stay 0.0 when their key is absent, so a zero balance or price
         * looks the same as a missing one.
         */
        @SerializedName("bonus_balance")
        public double bonusBalance;

        @SerializedName("card_info")
        public CardInfo cardInfo;

        @SerializedName("client_info")
        public ClientInfo clientInfo;
        public double price;

        @SerializedName("category_to_spend_bonuses")
        public List<String> categoryToSpendBonuses;

        @SerializedName("category_to_earn_bonuses")
        public List<String> categoryToEarnBonuses;
    }

    public static class ClientInfo {
        public String name;
        @SerializedName("program_name")
        public String programName;
        public String phone;
        @SerializedName("program_id")
        public String programId;
        /**
         * Parsed by Gson's Date handling, and a value its date format cannot read throws during
         * deserialization.
         */
        @SerializedName("birthday")
        public Date birthday;
    }

    public static class CardInfo {
        public String number;
        @SerializedName("min_bonus_percents")
        public double minBonusPercents;
        @SerializedName("max_bonus_percents")
        public double maxBonusPercents;
        @SerializedName("is_active")
        public boolean isActive;
    }

    /**
     * counter is a double, so fractional values pass through. promotion_id and loyalty_user_id are
     * renamed, while id and counter bind directly.
     */
    public static class PromoCounterDto {
        @SerializedName("promotion_id")
        public String promotionId;
        public String id;
        public double counter;
        @SerializedName("loyalty_user_id")
        public String loyaltyUserId;
    }

    /**
     * Identified only by promocode_id, with no id or user field, unlike PromoCounterDto.
     */
    public static class PromocodeCounterDto {
        @SerializedName("promocode_id")
        public String promocodeId;
        public double counter;
    }

    public static class LoyaltyInfo {
        public String type; //"discount_card
        @SerializedName("add_bonus_percents")
        public double addBonusPercents; //0.04
        @SerializedName("id_type")
        public LoyaltyType idType; //1
    }

}
