/*
 * One unit-of-measure reference entry: a numeric code with its Russian, Kazakh and English names.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class RefUnitItem {

  @SerializedName("Code")
  public int code;
  @SerializedName("NameRu")
  public String nameRu;
  @SerializedName("NameKz")
  public String nameKz;
  @SerializedName("NameEn")
  public String nameEn;

}
