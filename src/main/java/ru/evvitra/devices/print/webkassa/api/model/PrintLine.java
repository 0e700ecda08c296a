/*
 * One line of a print layout: type and style codes, a string value, and an order number.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class PrintLine {

  @SerializedName("Type")
  public int type; // from PrintLineType
  @SerializedName("Style")
  public int style; // from PrintLineStyle
  @SerializedName("Value")
  public String value;
  @SerializedName("Order")
  public int order;

}
