/*
 * Room type converters that turn lists of AmountToAddress, PlanIngredient and Tag into JSON text
 * and back. Each pair uses the Gson instance from the application component and one shared generic
 * Type, so both directions agree on the element type.
 */
package ru.evvitra.pos.data.db.model.production;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanIngredient;
import ru.evvitra.pos.App;

public class PlanTypeConverters {

    /**
     * An anonymous TypeToken subclass keeps the full List element type; with a raw List, Gson
     * would parse the elements into maps.
     */
    private static Type typeAmountToAddressList =
            new TypeToken<List<AmountToAddress>>() {
            }.getType();
    private static Type typePlanIngredientList =
            new TypeToken<List<PlanIngredient>>() {
            }.getType();
    private static Type typePlanTagList =
            new TypeToken<List<Tag>>() {}.getType();


    @TypeConverter
    public static List<AmountToAddress> stringToAmountToAddressList(String json) {
        // App.INSTANCE must be set up before Room reads rows; a null column gives a null list.
        return App.INSTANCE.getComponent().gson().fromJson(json, typeAmountToAddressList);
    }

    @TypeConverter
    public static String amountToAddressListToString(List<AmountToAddress> nestedData) {
        // Gson writes a null list as the JSON text null.
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typeAmountToAddressList);
    }

    @TypeConverter
    public static List<PlanIngredient> stringToPlanIngredientList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typePlanIngredientList);
    }

    @TypeConverter
    public static String planIngredientListToString(List<PlanIngredient> nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typePlanIngredientList);
    }

    @TypeConverter
    public static List<Tag> stringToPlanTagList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typePlanTagList);
    }

    /**
     * Tag lists go through the same Gson instance and typePlanTagList in both directions as the
     * other two pairs.
     */
    @TypeConverter
    public static String planTagListToString(List<Tag> nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typePlanTagList);
    }
}
