/*
 * Room entity persisted in table USER_MODEL holding one user's profile, role and shift-related
 * settings; Lombok's @Data generates accessors, equals, hashCode and toString over every field,
 * and @NoArgsConstructor gives the empty constructor used to build instances.
 */
package ru.evvitra.pos.data.db.model;

import java.util.List;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * User is a person which is the KKM driver.
 */
@Data
@NoArgsConstructor
@Entity(tableName = UserModel.TABLE_NAME)
public class UserModel {

  /**
   * The constant TABLE_NAME.
   */
  public static final String TABLE_NAME = "USER_MODEL";

  /**
   * Primary key; Lombok's NonNull makes the generated setter throw NullPointerException when given
   * null.
   */
  @NonNull
  @PrimaryKey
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
  private long lastLoginDate;

  private List<String> roleSlugs;
  private List<String> accessedAddressesIds;

  private boolean askNoInventoryCloseShift;

  private String inventorySemisToRaw;
  private String inventoryCheck;
  private String timeshiftRoundType;

  private boolean askNoTimeShiftCloseShift;
  private boolean setTimeShiftByPlan;
  /**
   * Lombok drops the "is" prefix for boolean fields, so the accessors here are
   * isCashInOnShiftOpen() and setCashInOnShiftOpen(), and likewise for isShowCameras.
   */
  private boolean isCashInOnShiftOpen;

  private String timeshiftShowClocks;
  private String timeshiftWorkTime;
  private String closeShiftWithoutTimeSheetType;

  private boolean isShowCameras;

}
