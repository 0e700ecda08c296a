/*
 * One receipt line inside CheckReq.positions. It holds identifiers, a unit code, the quantity, a
 * name and a price, followed by storno, discount, markup and tax details. Every numeric field
 * except taxPercent is primitive, so those fields are always sent with a value, defaulting to zero
 * or false.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class PositiontItem {

  @SerializedName("GTIN")
  public String gtin;
  @SerializedName("ProductId")
  public String productId;
  @SerializedName("PositionCode")
  public String positionCode;
  @SerializedName("UnitCode")
  public int unitCode;
  /**
   * Quantity is a double, so fractional amounts such as 0.5 can be sent.
   */
  @SerializedName("Count")
  public double count;
  @SerializedName("PositionName")
  public String positionName;
  @SerializedName("Price")
  public double price;


  @SerializedName("IsStorno")
  public boolean isStorno;
  @SerializedName("Discount")
  public double discount;
  @SerializedName("DiscountDeleted")
  public boolean discountDeleted;
  @SerializedName("Markup")
  public double markup;
  @SerializedName("MarkupDeleted")
  public boolean markupDeleted;
  @SerializedName("Tax")
  public double tax;
  @SerializedName("TaxType")
  public int taxType;
  /**
   * A boxed Integer, unlike the other numbers here, so it can stay null when no percentage is set.
   */
  @SerializedName("TaxPercent")
  public Integer taxPercent;

}
