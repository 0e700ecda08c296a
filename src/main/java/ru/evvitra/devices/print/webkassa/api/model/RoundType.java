/*
 * Integer rounding codes for CheckReq.roundType: none, by total, or by position.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface RoundType {
  int none = 0;
  int byTotal = 1;
  int byPosition = 2;
}
