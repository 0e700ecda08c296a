/*
 * Filters promotions and validates promocodes and discounts for checkout. getActualPromos runs
 * each promo through a fixed chain of checks: period, weekday, time of day, user role, client and
 * minimum receipt sum. It keeps only the promos that pass all of them. Most checks treat a missing
 * or empty condition, or a noLimit flag, as a pass. checkPromocode applies activation,
 * usage-limit, card and date-window rules to a promocode, and checkCategory and checkProducts
 * match a discount against a receipt position.
 */
package ru.evvitra.pos.service.kassa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.Discount;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.data.remote.model.PromocodesRes;
import ru.evvitra.pos.utils.TimeUtils;

public class DiscountUtils {

    /**
     * Returns a new list in input order, empty when the input is null or empty. A promo is dropped
     * at its first failing check, so later checks are not evaluated for it. timeZone is an hour
     * offset used only by the period check.
     */
    public static List<Promo> getActualPromos(List<Promo> patchPromoList, User currentUser, BigDecimal totalWithDiscounts, DateTime now, int timeZone, LoyaltyCard loyaltyCard) {
        List<Promo> result = new ArrayList<>();

        if (patchPromoList != null && !patchPromoList.isEmpty()) {

            for (Promo p : patchPromoList) {
                if (!checkPeriod(p, now, timeZone)) {
                    continue;
                }

                if (!checkDow(p, now)) {
                    continue;
                }

                if (!checkTime(p, now)) {
                    continue;
                }

                if (!checkRole(p, currentUser)) {
                    continue;
                }

                if (!checkClient(p, loyaltyCard, now)) {
                    continue;
                }

                if (!checkTotalPrice(p, totalWithDiscounts)) {
                    continue;
                }

                result.add(p);
            }
        }

        return result;
    }

    /**
     * A non-positive minReceiptSum means no threshold. Otherwise the total must be at least the
     * minimum: with minReceiptSum 500, a total of 499.99 fails and 500 passes. totalWithDiscount
     * must be non-null whenever a threshold is set, or compareTo throws.
     */
    public static boolean checkTotalPrice(Promo p, BigDecimal totalWithDiscount) {
        if (p.minReceiptSum <= 0) {
            return true;
        }

        if (totalWithDiscount.compareTo(BigDecimal.valueOf(p.minReceiptSum)) < 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns false at the first failing rule, and a null promocode fails. A limit of zero means
     * unlimited, for both the global and the per-card limit.
     */
    public static boolean checkPromocode(PromocodesRes.PromocodeDto bo, DateTime now, int timeZoneOffset, LoyaltyCard loyaltyCard) {
        if (bo == null) {
            return false;
        }

        //проверяем что активирован
        if (!bo.active) {
            return false;
        }
        //проверяем глобальные ограничения
        if (bo.globalUseLimit != 0) {
            // The promocode is used up once the global count reaches the limit; limit 100 with 100
            // uses already fails.
            if (bo.globalUsedAlready >= bo.globalUseLimit) {
                return false;
            }
        }

        //проверяем ограничение на пользователей
        if (bo.userRequired && loyaltyCard == null) {
            return false;
        }

        //проверяем индивидуальные ограничения
        if (bo.usersUseLimit != 0) {
            // A per-card limit needs a card to count against, so without one the promocode fails
            // even when userRequired is false.
            if (loyaltyCard == null) {
                return false;
            }

            // Use counts are kept on the loyalty card, keyed by promocode id, and a missing entry
            // counts as zero. With limit 2 and a counter of 2.0 the promocode fails.
            Double counter = loyaltyCard.getPromocodeCounters().get(bo.id);
            double r = counter != null ? counter : 0;
            if (r >= bo.usersUseLimit) {
                return false;
            }
        }

        DateTimeZone dateTimeZone = DateTimeZone.forOffsetHours(timeZoneOffset);

        // Both bounds are inclusive: only a now strictly before activeFrom or strictly after
        // activeTo fails.
        if (bo.activeFrom != null) {
            DateTime f = new DateTime(bo.activeFrom).withZone(dateTimeZone);
            if (now.isBefore(f)) {
                return false;
            }
        }

        if (bo.activeTo != null) {
            DateTime t = new DateTime(bo.activeTo).withZone(dateTimeZone);
            if (now.isAfter(t)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passes when no weekday restriction is set. Otherwise the selection must contain Joda's ISO
     * day number of now, 1 for Monday through 7 for Sunday.
     */
    public static boolean checkDow(Promo p, DateTime now) {
        if (p.dow == null) {
            return true;
        }

        if (p.dow.noLimit) {
            return true;
        }

        if (p.dow.selected == null) {
            return true;
        }

        if (p.dow.selected.isEmpty()) {
            return true;
        }

        int dow = now.getDayOfWeek();
        return p.dow.selected.contains(dow);
    }

    /**
     * Both ends are exclusive: with from 09:00 and to 18:00, exactly 09:00 and exactly 18:00 fail,
     * while 09:00:01 passes.
     */
    public static boolean checkTime(Promo p, DateTime now) {
        if (p.time == null || p.time.noLimit) {
            return true;
        }

        if (p.time.from == null || p.time.to == null) {
            return true;
        }

        // Only the clock time of now, in its own zone, is compared, and the date is ignored. The
        // bounds go through LocalTime.parse, which throws on a malformed string instead of
        // skipping the check.
        LocalTime localNow = now.toLocalTime();
        LocalTime from = LocalTime.parse(p.time.from);
        LocalTime to = LocalTime.parse(p.time.to);

        return localNow.isAfter(from) && localNow.isBefore(to);
    }

    /**
     * The stored dates are widened to whole days in the given hour offset, from the start of the
     * from day to 23:59:59.999 of the to day. now must fall strictly inside, so the first
     * millisecond of the from day fails.
     */
    public static boolean checkPeriod(Promo p, DateTime now, int timeZoneOffset) {
        if (p.dates == null || p.dates.noLimit) {
            return true;
        }

        if (p.dates.from == null || p.dates.to == null) {
            return true;
        }

        DateTimeZone dateTimeZone = DateTimeZone.forOffsetHours(timeZoneOffset);

        DateTime from = TimeUtils.parseServerDateTime(p.dates.from).withZone(dateTimeZone).withTimeAtStartOfDay();
        DateTime to = TimeUtils.parseServerDateTime(p.dates.to).withZone(dateTimeZone).withTime(23, 59, 59, 999);

        return now.isAfter(from) && now.isBefore(to);
    }

    /**
     * A missing user or a missing or empty role restriction passes. Otherwise the user's role id
     * must be among the selected roles.
     */
    public static boolean checkRole(Promo p, User currentUser) {

        if (currentUser == null) {
            return true;
        }

        if (p.roles == null) {
            return true;
        }

        if (p.roles.noLimit) {
            return true;
        }

        if (p.roles.selected == null) {
            return true;
        }

        if (p.roles.selected.isEmpty()) {
            return true;
        }

        return p.roles.selected.contains(currentUser.getRoleId());
    }

    /**
     * Every client type except no_limit needs a card, and without one the promo fails. When a
     * birthday window is set, it is checked first and can reject on its own. After it, anyone
     * passes, any_category needs the card's program id in a non-empty selection, and any other
     * type passes.
     */
    public static boolean checkClient(Promo p, LoyaltyCard loyaltyCard, DateTime now) {
        if (p.clients == null) {
            return true;
        }

        if (p.clients.type == ClientsConditionPartType.no_limit) {
            return true;
        }

        if (loyaltyCard == null) {
            return false;
        }

        if (p.clients.forBirthday) {
            // A birthday of zero epoch milliseconds is treated the same as no birthday.
            if (loyaltyCard.birthday == null || loyaltyCard.birthday.getTime() == 0) {
                return false;
            }

            // Moves the birthday into the year nearest to now and takes the absolute day difference. It
            // is compared with birthdayDaysBefore before the date and with birthdayDaysAfter after
            // it. For example, birthday on the 10th and now the 7th gives 3 days, which passes
            // when birthdayDaysBefore is at least 3. At the birthday instant itself, neither
            // branch rejects.
            DateTime b = new DateTime(loyaltyCard.birthday);
            b = b.withYear(now.getYear());
            for (DateTime c : new DateTime[]{b.minusYears(1), b.plusYears(1)}) {
                if (Math.abs(Days.daysBetween(now, c).getDays()) < Math.abs(Days.daysBetween(now, b).getDays())) {
                    b = c;
                }
            }

            int dc = Math.abs(Days.daysBetween(now, b).getDays());

            if (now.isBefore(b)) { // до ДР
                if (dc > p.clients.birthdayDaysBefore) {
                    return false;
                }
            } else if (now.isAfter(b)) {
                if (dc > p.clients.birthdayDaysAfter) {
                    return false;
                }
            }
        }

        // Reached only when no birthday window is required or the birthday check has passed.
        if (p.clients.type == ClientsConditionPartType.anyone) {
            return true;
        }

        if (p.clients.type == ClientsConditionPartType.any_category) {
            if (p.clients.selected == null) {
                return true;
            }

            if (p.clients.selected.isEmpty()) {
                return true;
            }

            return p.clients.selected.contains(loyaltyCard.getProgramId());
        }

        return true;
    }


    /**
     * Positions without a category always match. When the discount lists categories or products,
     * the position's category must be among the listed categories, so a discount that lists only
     * products rejects every position that has a category.
     */
    public static boolean checkCategory(Discount discount, ReceiptPosition position) {
        if (position.getProductCategoryUuid() == null) {
            return true;
        }

        if ((discount.getCategories() != null && !discount.getCategories().isEmpty()) || (discount.nomenclatures != null && !discount.nomenclatures.isEmpty())) {
            return discount.getCategories() != null && discount.getCategories().contains(position.getProductCategoryUuid());
        }

        return true;
    }

    /**
     * Unlike the other checks, a missing product list or a missing product id on the position
     * yields false. A position therefore matches here only through an explicitly listed product
     * id.
     */
    public static boolean checkProducts(Discount discount, ReceiptPosition position) {
        if (position.getProductId() == null || discount.nomenclatures == null || discount.nomenclatures.isEmpty()) {
            return false;
        }

        return discount.nomenclatures.contains(position.getProductId());
    }
}
