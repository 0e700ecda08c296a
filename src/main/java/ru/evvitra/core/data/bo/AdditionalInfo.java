/*
 * Holds extra, mostly optional attributes of a document as a mutable, Serializable bean; Lombok's
 * @Data generates its getters, setters, equals, hashCode and toString from every field. Fields
 * marked @Nullable may be absent, and the one JSON key renamed for Gson is set explicitly below.
 */
package ru.evvitra.core.data.bo;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;

/** The type Additional info. */
@Data
public class AdditionalInfo implements Serializable {
  public Store warehouseTo;

  @Nullable public Store warehouseFrom;

  @Nullable public String reason;

  @Nullable public String workmanComment;

  /** ID документа в ЭДО. */
  @Nullable public String edoDocumentId;

  @Nullable public CheckBalance checkBalance;

  @Nullable public Provider provider;

  public ExpiresType expiresType;

  /**
   * Lombok drops the "is" prefix for boolean fields like this, so the accessors are isHasDiff()
   * and setHasDiff().
   */
  public boolean isHasDiff;

  public Date date;

  public boolean isUseFfd12;

  public String number;

  @Nullable public CorrectionSelfType correctionSelfType;

  @Nullable public String planId;

  @Nullable public String planStepId;

  @Nullable public String planStepName;

  @Nullable public String planElementId;

  @Nullable public String planElementJson;

  /** Общая выручка */
  @Nullable public BigDecimal totalRevenue;

  @Nullable public String fnWarningsText;

  @Nullable public LoyaltyCard loyaltyCard;

  @Nullable public DeliveryInfo deliveryInfo;

  @Nullable public DeliveryType deliveryType;

  /** Id Поручения */
  @Nullable public String errandId;

  @Nullable public String organizationCountryAdditional;

  /** Clocks data */
  @Nullable public List<TimeSheetPosition> timeSheet;

  @Nullable public String deviceLogId;

  /** Поле, по которому мы определяем что документ создан автоматически */
  public boolean isAutoCreated;

  /**
   * Being a primitive int, this is 0 when never set.
   */
  public int offsetMillis;

  @Nullable public String mpVersion;

  /**
   * Gson reads and writes this field under the snake_case key given here rather than the field
   * name.
   */
  @Nullable
  @SerializedName("dds_cat_for_enter_id")
  public String ddsCatForEnterId;
}
