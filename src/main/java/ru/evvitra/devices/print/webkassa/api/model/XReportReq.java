/*
 * Body that asks for an X report; it carries only the cashbox number, which the constructor sets.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class XReportReq extends BaseReq {

  @SerializedName("CashboxUniqueNumber")
  public String cashboxUniqueNumber;

  public XReportReq(String cashboxUniqueNumber) {
    this.cashboxUniqueNumber = cashboxUniqueNumber;
  }

}
