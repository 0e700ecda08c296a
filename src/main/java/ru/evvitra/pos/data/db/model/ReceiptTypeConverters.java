/*
 * Stores receipt positions and payments as JSON lists, and additional info as a JSON object, in
 * Room columns. The list converters share one TypeToken per element type between reading and
 * writing, while AdditionalInfo uses its plain class. All methods fetch Gson from the application
 * component when called.
 */
package ru.evvitra.pos.data.db.model;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.App;

@SuppressWarnings({"WeakerAccess", "unused", "UtilityClassWithPublicConstructor"})
public class ReceiptTypeConverters {

    //<editor-fold desc="Nested Data helpers">
    private static Type typeReceiptPositionsList = new TypeToken<List<ReceiptPosition>>() {
    }.getType();
    // Like the token above, this one keeps the List element type that erasure would drop, so Gson
    // builds Payment objects rather than generic maps.
    private static Type typePaymentsList = new TypeToken<List<Payment>>() {
    }.getType();

    @TypeConverter
    public static List<ReceiptPosition> stringToReceiptPositionList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typeReceiptPositionsList);
    }

    @TypeConverter
    public static String receiptPositionsToString(List<ReceiptPosition> nestedData) {
        // Writing with the same token as the reader keeps the stored list in the shape that
        // stringToReceiptPositionList expects.
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typeReceiptPositionsList);
    }

    @TypeConverter
    public static List<Payment> stringToPaymentList(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, typePaymentsList);
    }

    @TypeConverter
    public static String paymentsToString(List<Payment> nestedData) {
        return App.INSTANCE.getComponent().gson().toJson(nestedData, typePaymentsList);
    }
    //</editor-fold>

    //<editor-fold desc="AdditionalInfo">
    @TypeConverter
    public static AdditionalInfo stringToAdditionalInfo(String json) {
        return App.INSTANCE.getComponent().gson().fromJson(json, AdditionalInfo.class);
    }

    @TypeConverter
    public static String additionalInfoToString(AdditionalInfo additionalInfo) {
        return App.INSTANCE.getComponent().gson().toJson(additionalInfo);
    }
    //</editor-fold>
}
