/*
 * Integer paper-kind codes that skip numbers (0, 3, 12, 13), so they are not indexes.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface PaperKindType {
  int paper80mm = 0;
  int paper58mm = 3;
  int a4portrait = 12;
  int a4landscape = 13;
}
