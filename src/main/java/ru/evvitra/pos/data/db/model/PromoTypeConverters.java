/*
 * Converts a promotion Property to and from JSON through the application's Gson instance.
 */
package ru.evvitra.pos.data.db.model;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;
import ru.evvitra.pos.App;

@SuppressWarnings({"WeakerAccess", "unused", "UtilityClassWithPublicConstructor"})
public class PromoTypeConverters {

    //<editor-fold desc="Nested Data helpers">

    @TypeConverter
    public static Property stringToProperty(String json) {
        // A new TypeToken is built on each call and fixes the Property's type parameter to
        // BasePromotionPropertyDto, so nested property data is read as that class.
        return App.INSTANCE.getComponent().gson().fromJson(json, new TypeToken<Property<BasePromotionPropertyDto>>() {
        }.getType());
    }

    @TypeConverter
    public static String propertyToString(Property nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData);
    }
    //</editor-fold>

}
