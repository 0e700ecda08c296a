/*
 * Response whose Data is the RefUnitItem list itself, not a wrapper object.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefUnitsRes extends BaseRes {

  @SerializedName("Data")
  public List<RefUnitItem> data;

}
