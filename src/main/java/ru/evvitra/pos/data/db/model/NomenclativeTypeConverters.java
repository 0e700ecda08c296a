/*
 * Stores tags, modifier groups and combination matrices as JSON lists, and a tax number type as a
 * JSON value, in Room columns. Each list type has one private TypeToken that both directions
 * share, so text written by one method is read back with the same element type by its partner.
 * Gson comes from the application component on every call, so the component must exist before Room
 * touches these columns.
 */
package ru.evvitra.pos.data.db.model;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.evvitra.core.data.bo.CombinationMatrix;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.pos.App;

@SuppressWarnings({"WeakerAccess", "unused", "UtilityClassWithPublicConstructor"})
public class NomenclativeTypeConverters {

    //<editor-fold desc="Nested Data helpers">
    private static final Type typeModifierGroupList = new TypeToken<List<ModifierGroup>>() {
    }.getType();
    // These tokens are built once when the class loads, and the anonymous subclass is what keeps
    // the List element type available to Gson.
    private static final Type typeCombinationMatrixList = new TypeToken<List<CombinationMatrix>>() {
    }.getType();
    private static final Type typeTagsList = new TypeToken<List<Tag>>() {
    }.getType();

    @TypeConverter
    public static List<Tag> stringToTagsList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typeTagsList);
    }

    @TypeConverter
    public static String tagsListToString(List<Tag> nestedData) {
        // Passing the same token as the reader makes serialisation follow the declared List of Tag
        // type, not only the runtime class.
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typeTagsList);
    }

    @TypeConverter
    public static List<ModifierGroup> stringToModifierGroupList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typeModifierGroupList);
    }

    @TypeConverter
    public static String modifierGroupListToString(List<ModifierGroup> nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typeModifierGroupList);
    }

    @TypeConverter
    public static List<CombinationMatrix> stringToCombinationMatrixList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typeCombinationMatrixList);
    }

    @TypeConverter
    public static String combinationMatrixListToString(List<CombinationMatrix> nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typeCombinationMatrixList);
    }
    //</editor-fold>

    //<editor-fold desc="TaxNumberType">
    @TypeConverter
    public static TaxNumberType stringToTaxNumberType(String json) {
        // Reads with the plain class, since TaxNumberType takes no generic parameter, while the
        // writer below relies on the runtime class.
        return App.INSTANCE.getComponent().gson().fromJson(json, TaxNumberType.class);
    }

    @TypeConverter
    public static String taxNumberTypeToString(TaxNumberType taxNumberType) {
        return App.INSTANCE.getComponent().gson().toJson(taxNumberType);
    }
    //</editor-fold>
}
