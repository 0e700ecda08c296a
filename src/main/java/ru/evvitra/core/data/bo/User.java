/*
 * Holds a user's identity, role, contact details and per-user settings for inventory, time shifts
 * and shift closing; defaultUser builds a placeholder with the board identifiers.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import ru.evvitra.core.data.bo.enums.CloseShiftWithoutTimeSheetType;
import ru.evvitra.core.data.bo.enums.InventoryCheckType;
import ru.evvitra.core.data.bo.enums.InventorySemisToRawType;
import ru.evvitra.core.data.bo.enums.TimeShiftRoundType;
import ru.evvitra.core.data.bo.enums.TimeShiftShowClocksType;
import ru.evvitra.core.data.bo.enums.TimeShiftWorkTimeType;

/**
 * Lombok generates accessors, equals, hashCode and toString; for boolean fields named with "is",
 * the accessors drop that prefix, e.g. setShowCameras.
 */
@Data
public class User implements Serializable {

    private String id;
    private String accountId;
    private String roleId;
    private String roleName;
    private String name;
    private String kktStaffName;
    private String inn;
    private String email;
    private String phone;
    private String kassaPin;
    private String avatarUrl;
    private Date lastLoginDate;
    private List<String> roleSlugs;
    private List<String> accessedAddressesIds;
    private boolean askNoInventoryCloseShift;
    /**
     * These enum settings start with defaults, while those from timeshiftShowClocks onward stay
     * null until set.
     */
    private InventorySemisToRawType inventorySemisToRaw = InventorySemisToRawType.NEWER;
    private InventoryCheckType inventoryCheck = InventoryCheckType.NO;

    private TimeShiftRoundType timeshiftRoundType = TimeShiftRoundType.m15;

    /**
     * Boolean settings default to false.
     */
    private boolean isCashInOnShiftOpen;
    private boolean setTimeShiftByPlan;
    private TimeShiftShowClocksType timeshiftShowClocks;
    private TimeShiftWorkTimeType timeshiftWorkTime;

    private CloseShiftWithoutTimeSheetType closeShiftWithoutTimeSheetType;
    private boolean isShowCameras;

    /**
     * Both board identifiers share the value "-1".
     */
    public static final String BOARD_ROLE_ID = "-1";
    public static final String BOARD_USER_ID = "-1";

    /**
     * Unset fields keep their declared defaults; name and role name become empty strings, not
     * null.
     */
    public static User defaultUser () {

        User user = new User();
        user.setId(BOARD_USER_ID);
        user.setName("");
        user.setRoleId(BOARD_ROLE_ID);
        user.setRoleName("");
        return user;
    }
}
