/*
 * Gson-mapped request body carrying login credentials, sent under the capitalized JSON keys Login
 * and Password.
 */
package ru.evvitra.devices.print.webkassa.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizeReq {

  @SerializedName("Login")
  public String login;
  @SerializedName("Password")
  public String password;

  public AuthorizeReq(String login, String password) {
    this.login = login;
    this.password = password;
  }

}
