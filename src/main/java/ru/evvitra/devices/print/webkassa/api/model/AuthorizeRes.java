/*
 * Authorization response from Gson: the token sits inside a nested Data object, and errors come
 * from BaseRes.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizeRes extends BaseRes {

  public static class Data {
    @SerializedName("Token")
    public String token;
  }

  @SerializedName("Data")
  public Data data;

}
