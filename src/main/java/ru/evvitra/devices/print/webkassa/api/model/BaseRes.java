/*
 * Common parent for every response type, mapping the JSON Errors array to a list of numeric codes
 * with their text.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseRes {

  public static class Error {
    @SerializedName("Code")
    public int code;
    @SerializedName("Text")
    public String text;
  }

  /**
   * This is a list, so one response can report several errors at once.
   */
  @SerializedName("Errors")
  public List<Error> errors;

}
