/*
 * Gson-mapped body that registers a receipt. It holds a cashbox number, operation and rounding
 * codes, an optional customer email, and lists of positions, whole-ticket modifiers and payments.
 * The constructor sets only the cashbox number, so callers must fill the other fields directly
 * before serializing.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckReq extends BaseReq {

  @SerializedName("CashboxUniqueNumber")
  public String cashboxUniqueNumber;

  /**
   * The constructor takes only the cashbox, so every other field keeps its Java default until the
   * caller assigns it.
   */
  public CheckReq(String cashboxUniqueNumber) {
    this.cashboxUniqueNumber = cashboxUniqueNumber;
  }

  @SerializedName("OperationType")
  public int operationType; // from OperationType
  @SerializedName("ExternalCheckNumber")
  public String externalCheckNumber;
  @SerializedName("RoundType")
  public int roundType; // from RoundType
  @SerializedName("CustomerEmail")
  public String customerEmail;

  @SerializedName("Positions")
  public List<PositiontItem> positions;
  @SerializedName("TicketModifiers")
  public List<TicketModifierItem> ticketModifiers;
  @SerializedName("Payments")
  public List<PaymentItem> payments;

  /**
   * A primitive double, so it can never be null; it stays 0.0 when not assigned.
   */
  @SerializedName("Change")
  public double change;
}
