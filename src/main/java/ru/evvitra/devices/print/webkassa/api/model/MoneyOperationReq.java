/*
 * Gson-mapped body for a cash operation at one cashbox: an amount, a CashInOutType code and an
 * external check number. The constructor sets only the cashbox.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class MoneyOperationReq extends BaseReq {

  @SerializedName("CashboxUniqueNumber")
  public String cashboxUniqueNumber;

  public MoneyOperationReq(String cashboxUniqueNumber) {
    this.cashboxUniqueNumber = cashboxUniqueNumber;
  }

  /**
   * A primitive double, so it reads 0.0 when left unset.
   */
  @SerializedName("Sum")
  public double sum;
  @SerializedName("OperationType")
  public int operationType; // from CashInOutType
  @SerializedName("ExternalCheckNumber")
  public String externalCheckNumber;

}
