/*
 * Base class for responses that may carry error text. It binds error_description and error_message
 * to camelCase fields, and subclasses inherit both.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import com.google.gson.annotations.SerializedName;

public class BaseRes {

    @SerializedName("error_description")
    public String errorDescription;
    @SerializedName("error_message")
    public String errorMessage;
}
