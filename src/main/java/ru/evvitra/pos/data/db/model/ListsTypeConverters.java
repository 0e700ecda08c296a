/*
 * Converts string lists, string sets, integer lists and string-to-BigDecimal maps to and from JSON
 * text, so Room can store each in a single column. Every method asks the application component for
 * its shared Gson instance at call time, so App.INSTANCE must be initialised before any entity
 * using these types is read or written. Each type has a reading method and a writing method, and
 * Room picks between them by matching parameter and return types.
 */
package ru.evvitra.pos.data.db.model;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.evvitra.pos.App;

@SuppressWarnings({"WeakerAccess", "unused", "UtilityClassWithPublicConstructor"})
public class ListsTypeConverters {

    // The anonymous TypeToken subclasses keep the generic element types that erasure would drop.
    // Because the tokens name ArrayList and HashSet, reading yields those concrete classes.
    public static final Type listTypeStrings = new TypeToken<ArrayList<String>>() {}.getType();
    public static final Type setTypeStrings = new TypeToken<HashSet<String>>() {}.getType();
    public static final Type bigDecimapMapSetToStringType = new TypeToken<Map<String, BigDecimal>>() {}.getType();
    public static final Type listTypeIntegers = new TypeToken<ArrayList<Integer>>() {}.getType();

    @TypeConverter
    public static List<String> fromStringToStringList(String value) {
        return App.INSTANCE.getComponent().gson().fromJson(value, listTypeStrings);
    }

    @TypeConverter
    public static String fromStringListToString(List<String> list) {
        return App.INSTANCE.getComponent().gson().toJson(list);
    }

    @TypeConverter
    public static Set<String> fromStringToStringSet(String value) {
        // The result is a HashSet, so the element order of the stored JSON is not kept after
        // reading.
        return App.INSTANCE.getComponent().gson().fromJson(value, setTypeStrings);
    }

    @TypeConverter
    public static String fromStringSetToString(Set<String> list) {
        return App.INSTANCE.getComponent().gson().toJson(list);
    }

    @TypeConverter
    public static List<Integer> fromStringToIntegerList(String value) {
        return App.INSTANCE.getComponent().gson().fromJson(value, listTypeIntegers);
    }

    @TypeConverter
    public static String fromIntegerListToString(List<Integer> list) {
        return App.INSTANCE.getComponent().gson().toJson(list);
    }

    @TypeConverter
    public static Map<String, BigDecimal> fromStringToStringBigDecimapMap(String value) {
        return App.INSTANCE.getComponent().gson().fromJson(value, bigDecimapMapSetToStringType);
    }

    @TypeConverter
    public static String fromStringBigDecimapMapSetToString(Map<String, BigDecimal> map) {
        return App.INSTANCE.getComponent().gson().toJson(map);
    }
}
