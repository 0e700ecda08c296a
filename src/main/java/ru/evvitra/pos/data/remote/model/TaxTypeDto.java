package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxTypeDto implements Serializable {
    @SerializedName("id")
    public String  id;

    @SerializedName("name")
    public String  name;

    /**
     * Boxed Double, so a missing tax_value stays null. Unboxing it would throw.
     */
    @SerializedName("tax_value")
    public Double  taxValue;

    //true - когда налог включен в цену, false - когда налог не включен в цену, а только добавляется.
    @SerializedName("tax_included")
    public boolean isTaxIncluded;
}
