/*
 * One payment inside CheckReq.payments: a payment-type code and the amount paid.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class PaymentItem {

  @SerializedName("PaymentType")
  public int paymentType;
  @SerializedName("Sum")
  public double sum;

}
