/*
 * Gson-mapped pair of an integer Param and a string Name, both set through the constructor.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

public class PayTableEntry {
    public PayTableEntry(Integer param, String name) {
        this.param = param;
        this.name = name;
    }

    @SerializedName("Param")
    public Integer param;

    @SerializedName("Name")
    public String name;
}
