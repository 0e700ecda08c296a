/*
 * Layout response whose Data object holds the PrintLine entries to be printed.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintFormatRes extends BaseRes {

  public static class Data {
    @SerializedName("Lines")
    public List<PrintLine> lines;
  }

  @SerializedName("Data")
  public Data data;

}
