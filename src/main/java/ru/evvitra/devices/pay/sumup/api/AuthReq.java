/*
 * Gson request body for a token request. grant_type and client_id get snake_case JSON names
 * through @SerializedName, while client_secret, username and password serialize under their field
 * names.
 */
package ru.evvitra.devices.pay.sumup.api;

import com.google.gson.annotations.SerializedName;

public class AuthReq {
  public AuthReq(String grantType, String clientId, String client_secret, String username, String password) {
    this.grantType = grantType;
    this.clientId = clientId;
    this.client_secret = client_secret;
    this.username = username;
    this.password = password;
  }
  @SerializedName("grant_type")
  public String grantType;
  @SerializedName("client_id")
  public String clientId;
  public String client_secret;
  public String username;
  public String password;

}
