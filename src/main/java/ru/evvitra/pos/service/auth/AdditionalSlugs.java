/*
 * Holds role slug strings that are not built from a navigation item name.
 * AppAuthService.checkPermission(String) matches them against the current user's role slugs, as it
 * does with TIME_SHIFT_SHOW for the time sheet item.
 */
package ru.evvitra.pos.service.auth;

public interface AdditionalSlugs {

    String RATINGS_SLUG = "tablet_ratings";
    String REVENUE_SLUG = "tablet_revenue";
    String REVENUE_PAY_TYPE_SLUG = "tablet_revenue_pay_type";
    String SERVICE_OPERATIONS_SLUG = "tablet_service_operations";
    String GRADING = "tablet_grading";
    String REJECT = "tablet_reject";
    String TIME_SHIFT_SHOW = "timeshift_show";
    String EXPIRES = "tablet_expires";
    String CORRECTION_INVENTORY = "tablet_correction_inventory";
    String FULL_INVENTORY = "tablet_full_inventory";
    String PARTIAL_GOODS_INVENTORY = "tablet_partial_goods_inventory";
    String PARTIAL_CATEGORY_INVENTORY = "tablet_partial_category_inventory";
    String STOP_LISTS = "tablet_stop_lists";
    /**
     * Same value as CORRECTION_INVENTORY, so a check through either constant tests the same slug.
     */
    String TABLET_CORRECTION_INVENTORY = "tablet_correction_inventory";
    String TABLET_CAMERAS = "tablet_cameras";
}
