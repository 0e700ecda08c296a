/*
 * Gson-mapped base of the response types: a check id read from key chkId and an err list whose
 * entries carry line, e, f and p values, the last as an untyped array.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseRes {
    @SerializedName("chkId")
    public int chkId;

    @SerializedName("err")
    public List<Error> errors;

    public static class Error {
        @SerializedName("line")
        public String line;

        @SerializedName("e")
        public String error;

        @SerializedName("f")
        public String field;

        @SerializedName("p")
        public Object[] params;
    }
}
