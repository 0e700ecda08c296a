package ru.evvitra.pos.data.remote.model.promo.condition;

import com.google.gson.annotations.SerializedName;

/**
 * Shared base of condition parts; noLimit reads false when no_limit is absent.
 */
public abstract class BaseConditionPartDto {
    //Признак, отвечающий за то, нет ли ограничений для этого условия акции (true или false)
    @SerializedName("no_limit")
    public boolean noLimit;
}
