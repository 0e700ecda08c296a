/*
 * Body that asks for a Z report; it carries only the cashbox number, which the constructor sets.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class ZReportReq extends BaseReq {

  @SerializedName("CashboxUniqueNumber")
  public String cashboxUniqueNumber;

  public ZReportReq(String cashboxUniqueNumber) {
    this.cashboxUniqueNumber = cashboxUniqueNumber;
  }

}
