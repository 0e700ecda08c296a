/*
 * Receipt registration response that adds only the CheckNumber string to the inherited errors.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class CheckRes extends BaseRes {

  @SerializedName("CheckNumber")
  public String checkNumber;

}
