/*
 * Request for a receipt's printable layout, identified by cashbox and external check number, with
 * a paper-kind code and a duplicate flag.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class PrintFormatReq extends BaseReq {

  @SerializedName("CashboxUniqueNumber")
  public String cashboxUniqueNumber;

  public PrintFormatReq(String cashboxUniqueNumber) {
    this.cashboxUniqueNumber = cashboxUniqueNumber;
  }

  /**
   * Unlike the other keys, this JSON name starts with a lowercase letter, so it goes out as
   * paperKind.
   */
  @SerializedName("paperKind")
  public int paperKind;
  @SerializedName("IsDuplicate")
  public boolean isDuplicate;
  @SerializedName("ExternalCheckNumber")
  public String externalCheckNumber;

}
