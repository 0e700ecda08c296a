/*
 * Sign-in response with a string code, a description, a token, and error_message bound to
 * errorMessage. It does not extend BaseRes.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi.auth;

import com.google.gson.annotations.SerializedName;

public class SimpleSignInRes {

    public String code;
    public String description;
    public String token;
    @SerializedName("error_message")
    public String errorMessage;
}
