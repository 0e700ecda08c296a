/*
 * Per-role settings for shift closing, time sheets and inventory, mapped from snake_case JSON keys
 * through Gson annotations.
 */
package ru.evvitra.pos.data.remote.model.role;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.core.data.bo.enums.CloseShiftWithoutTimeSheetType;
import ru.evvitra.core.data.bo.enums.InventoryCheckType;
import ru.evvitra.core.data.bo.enums.InventorySemisToRawType;
import ru.evvitra.core.data.bo.enums.TimeShiftShowClocksType;
import ru.evvitra.core.data.bo.enums.TimeShiftWorkTimeType;

public class RoleSettingsDto {
    @SerializedName("close_shift_without_time_sheet")
    public CloseShiftWithoutTimeSheetType closeShiftWithoutTimeSheetType;

    @Deprecated
    @SerializedName("ask_no_timeshift_closeshift") public boolean askNoTimeShiftCloseShift;

    @SerializedName("ask_no_inventory_closeshift") public boolean askNoInventoryCloseShift;

    @SerializedName("timeshift_show_clocks") public TimeShiftShowClocksType timeshiftShowClocks;

    @SerializedName("timeshift_work_time") public TimeShiftWorkTimeType timeshiftWorkTime;

    /**
     * Rounding is kept as the raw string from the server, and nothing here parses it.
     */
    @SerializedName("timeshift_round") public String timeShiftRound;

    @SerializedName("set_timeshift_by_plan") public boolean setTimeShiftByPlan;

    /**
     * Field initializers act as defaults: when the key is absent from the JSON, Gson keeps NEWER
     * here and NO for inventoryCheck below, but an explicit null in the JSON overwrites them.
     */
    @SerializedName("inventory_semis_to_raw")
    public InventorySemisToRawType inventorySemisToRaw = InventorySemisToRawType.NEWER;

    @SerializedName("inventory_check")
    public InventoryCheckType inventoryCheck = InventoryCheckType.NO;

    @SerializedName("is_cashin_on_shift_open") public boolean isCashInOnShiftOpen;
}
