/*
 * A discount or markup on the whole ticket inside CheckReq.ticketModifiers, with its sum, text,
 * tax amount and tax-type code.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class TicketModifierItem  {

  @SerializedName("Type")
  public int type; // from TickerModifierType
  @SerializedName("Sum")
  public double sum;
  @SerializedName("Text")
  public String text;
  @SerializedName("Tax")
  public double tax;
  @SerializedName("TaxType")
  public int taxType;

}
