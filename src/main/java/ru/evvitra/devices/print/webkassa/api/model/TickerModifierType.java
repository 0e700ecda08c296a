/*
 * Integer codes for TicketModifierItem.type; they start at 1, so an unset 0 matches neither.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface TickerModifierType {
  int discount = 1;
  int markup = 2;
}
