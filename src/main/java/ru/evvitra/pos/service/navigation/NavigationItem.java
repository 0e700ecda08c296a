/*
 * Lists the app's menu destinations as enum constants. Each constant carries a numeric id, string,
 * icon and description resource ids, and two flags. A static map filled once at class load lets
 * fromId turn a stored id back into a constant. Three static methods build fresh lists that group
 * items into settings, main and accounting menus. EXIT, SHIFT, HELP, CASH_IN, CASH_OUT and
 * CORRECTION appear in none of them.
 */
package ru.evvitra.pos.service.navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.evvitra.pos.R;

public enum NavigationItem {


    /**
     * Ids are not contiguous (7, 17 and 18 are skipped), so an item's id and ordinal differ; from
     * PRODUCED onward, for example, id 8 sits at ordinal 7. Use fromId rather than values()[id].
     */
    EXIT(0, R.string.item_title_exit, R.drawable.ic_exit_to_app_black_24dp, R.string.item_title_empty_desc),
    SALES(1, R.string.item_title_sale, R.drawable.ic_shopping_cart_black_24dp, R.string.item_title_empty_desc),
    SETTINGS(2, R.string.item_title_settings, R.drawable.ic_settings_black_24dp, R.string.item_title_empty_desc),
    SHIFT(3, R.string.item_title_shift, R.drawable.ic_assessment_black_24dp, R.string.item_title_shift_desc),
    DEVICE_SETTINGS(4, R.string.item_title_devices_settings, R.drawable.ic_print_black_24dp, R.string.item_title_empty_desc),
    /**
     * Six-argument entries pass isLandscapeOnly and then withoutPermissionsCheck; EXPIRES skips
     * the permission check but is not landscape-only, while WAYBILL is the reverse.
     */
    EXPIRES(5, R.string.item_title_expires, R.drawable.ic_delete_forever_black_24dp, R.string.item_title_empty_desc, false, true),
    INVENTORY(6, R.string.item_title_inventory, R.drawable.ic_exposure_black_24dp, R.string.item_title_empty_desc, false, true),
    PRODUCED(8, R.string.item_title_production, R.drawable.ic_package, R.string.item_title_empty_desc),
    MOVE(9, R.string.item_title_move, R.drawable.ic_compare_arrows_black_24dp, R.string.item_title_empty_desc),
    JOURNAL(10, R.string.item_title_journal, R.drawable.ic_event_note_black_24dp, R.string.item_title_empty_desc),
    PRODUCTION_PLAN(11, R.string.item_title_production_plan, R.drawable.ic_package, R.string.item_title_empty_desc, false, false),
    HELP(12, R.string.item_title_help, R.drawable.ic_help_outline_black_24dp, R.string.item_title_empty_desc),
    WAYBILL(13, R.string.item_title_waybill, R.drawable.ic_local_shipping_black_revert_24dp, R.string.item_title_empty_desc, true, false),
    CASH_IN(14, R.string.cash_in_label, R.drawable.ic_add_box_black_24dp, R.string.item_title_empty_desc),
    CASH_OUT(15, R.string.cash_out_label, R.drawable.ic_baseline_indeterminate_check_box, R.string.item_title_empty_desc),
    CORRECTION(16, R.string.item_title_correction, R.drawable.ic_edit_black_24dp, R.string.item_title_empty_desc),
    RETURN(19, R.string.item_title_return, R.drawable.ic_assignment_return_black_24dp, R.string.item_title_empty_desc),
    TRANSFERS_REPORT(20, R.string.item_title_transfers_report, R.drawable.ic_autorenew_black_24dp, R.string.item_title_empty_desc),
    TIME_SHEET(21, R.string.item_title_time_sheet, R.drawable.ic_baseline_supervised_user_circle_24, R.string.item_title_empty_desc),
    SHIPMENT(22, R.string.item_title_shipment, R.drawable.ic_local_shipping_black_24dp, R.string.item_title_empty_desc),
    ORDER_SCREEN(23, R.string.item_title_order_screen, R.drawable.ic_baseline_ballot_24, R.string.item_title_empty_desc),
    REQUESTS(24, R.string.item_title_requests, R.drawable.ic_baseline_pan_tool_24, R.string.item_title_empty_desc),
    NOTIFICATIONS(25, R.string.item_title_notifications, R.drawable.ic_new_releases_black_24dp, R.string.item_title_empty_desc, false, true),
    EQUIPMENT(26, R.string.equipment_title, R.drawable.ic_baseline_checklist_24, R.string.item_title_empty_desc, false, false),
    TAPS_LIST(27, R.string.taps_title, R.drawable.ic_faucet, R.string.item_title_empty_desc, false, false),
    CRPT_DOCUMENTS(28, R.string.crpt_documents_title, R.drawable.true_api_logo, R.string.item_title_empty_desc, false, false),
    KIOSK(29, R.string.kiosk_title, R.drawable.ic_baseline_point_of_sale_24, R.string.item_title_empty_desc),
    ;

    /**
     * Keyed by id; written only in the static block, then only read.
     */
    private static final Map<Long, NavigationItem> typesByValue;

    /**
     * Public and not final, so a write to it changes the flag for every holder of that constant.
     * It is false unless the six-argument constructor sets it.
     */
    public boolean withoutPermissionsCheck;

    private final int nameResId;
    private final long id;
    private final int iconResId;
    private final int descriptionResId;
    /**
     * Stays false for constants built with the four-argument constructor.
     */
    private boolean isLandscapeOnly;

    NavigationItem(long id, int nameResId, int iconResId, int descriptionResId) {
        this.nameResId = nameResId;
        this.id = id;
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
    }

    NavigationItem(long id, int nameResId, int iconResId, int descriptionResId, boolean isLandscapeOnly, boolean withoutPermissionsCheck) {
        // Delegates first so the shared fields are set before the two flags.
        this(id, nameResId, iconResId, descriptionResId);
        this.isLandscapeOnly = isLandscapeOnly;
        this.withoutPermissionsCheck = withoutPermissionsCheck;
    }

    static {
        // Enum constants are created before this block runs, so values() is complete here. If two
        // constants shared an id, the later one in declaration order would replace the earlier one
        // in the map.
        typesByValue = new HashMap<>();

        for (NavigationItem type : NavigationItem.values()) {
            typesByValue.put(type.id, type);
        }
    }

    // This is how we lookup the enum value in our code:
    public static NavigationItem fromId(long value) {
        // The long is boxed to Long for the lookup. An id with no constant, such as 7 or 17,
        // returns null, so callers must handle that.
        return typesByValue.get(value);
    }

    // lists used in settings
    public static List<NavigationItem> getSettingsNavigationItems() {

        // A new list on each call, so a caller may change it without affecting other callers.
        List<NavigationItem> items = new ArrayList<>();
        items.add(SETTINGS);
        items.add(DEVICE_SETTINGS);

        return items;
    }

    public static List<NavigationItem> getMainNavigationItems() {

        List<NavigationItem> items = new ArrayList<>();

        // The list keeps add order, from KIOSK first to REQUESTS last, eleven items in all.
        items.add(KIOSK);
        items.add(JOURNAL);
        items.add(NOTIFICATIONS);
        items.add(TIME_SHEET);
        items.add(SALES);
        items.add(PRODUCED);
        items.add(PRODUCTION_PLAN);
        items.add(ORDER_SCREEN);
        items.add(TAPS_LIST);
        items.add(CRPT_DOCUMENTS);
        items.add(REQUESTS);

        return items;
    }

    // lists used in accounting
    public static List<NavigationItem> geAccountingNavigationItems() {

        // Eight items, returned as a new list on each call in add order, from RETURN to EQUIPMENT.
        List<NavigationItem> items = new ArrayList<>();
        items.add(RETURN);
        items.add(WAYBILL);
        items.add(SHIPMENT);
        items.add(EXPIRES);
        items.add(MOVE);
        items.add(INVENTORY);
        items.add(TRANSFERS_REPORT);
        items.add(EQUIPMENT);

        return items;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public long getId() {
        return id;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * True only for WAYBILL among the current constants.
     */
    public boolean isLandscapeOnly() {
        return isLandscapeOnly;
    }

    public boolean isBeta() {
      // Returns false for every constant, since no constant overrides it.
      return false;
    }

}
