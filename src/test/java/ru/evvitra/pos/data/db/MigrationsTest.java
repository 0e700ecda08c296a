package ru.evvitra.pos.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A database left at an old schema version is upgraded step by step by Migrations and then passes
 * the schema check of AppDatabase_Impl, keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationsTest {

    /** All MIGRATION_x_y steps of Migrations, as RoomModule registers them. */
    static Migration[] allMigrations() throws IllegalAccessException {
        List<Migration> list = new ArrayList<>();
        for (Field f : Migrations.class.getFields()) {
            if (Migration.class.isAssignableFrom(f.getType())) list.add((Migration) f.get(null));
        }
        return list.toArray(new Migration[0]);
    }

    @Test
    public void version86DatabaseIsMigratedToCurrentSchemaKeepingRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("old.db");
        file.getParentFile().mkdirs();

        // Current schema, as AppDatabase_Impl creates it, brought back to version 86: the tables
        // and columns that the steps 86_87 ... 105_106 add are removed again.
        AppDatabase fresh = Room.databaseBuilder(context, AppDatabase.class, "old.db").build();
        fresh.getOpenHelper().getWritableDatabase();
        fresh.close();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String table : new String[]{"PLAN_MODEL", "PLAN_STEP_MODEL", "PLAN_ELEMENT_MODEL", "CRPT_DOCUMENT_MODEL", "TAP_MODEL", "room_master_table"}) {
            old.execSQL("DROP TABLE " + table);
        }
        String[][] added = {
                {"PRODUCT_GROUP_MODEL", "countryAdditional", "taxMode", "tagsIds", "packingType", "inStopList", "tags"},
                {"PRODUCT_GROUP_MODEL_TEMP", "countryAdditional", "taxMode", "tagsIds", "packingType", "inStopList", "tags"},
                {"RECEIPT_MODEL", "timeFromStartMs", "workmanKktFIO", "orderUuid"},
                {"USER_MODEL", "kktStaffName"},
                {"TAG_MODEL", "color", "shortName", "isShowMe"},
                {"DELIVERY_TYPE_MODEL", "payType"},
                {"REQUEST_REPORT_MODEL", "lossAverage", "dayReserveLimit"}};
        for (String[] t : added) {
            for (int i = 1; i < t.length; i++) old.execSQL("ALTER TABLE " + t[0] + " DROP COLUMN " + t[i]);
        }
        old.execSQL("INSERT INTO TAG_MODEL (id, name) VALUES ('t1', 'Горячее')");
        old.execSQL("INSERT INTO RECEIPT_MODEL (id, state, isReturned, intNum, date, timezone, isElectronically, totalPrice, totalBonuses,"
                + " totalDiscount, totalPriceWithoutDiscount, totalTax, totalRound, isRepeat, sendTimeout, isForceNotFiscal, priority)"
                + " VALUES ('r1', 'SUCCESS', 0, 7, 1000, 3, 0, 250, 0, 0, 250, 0, 0, 0, 0, 0, 0)");
        old.setVersion(86);
        old.close();

        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "old.db").addMigrations(allMigrations()).build();
        assertTrue(db instanceof AppDatabase_Impl);
        SupportSQLiteDatabase upgraded = db.getOpenHelper().getWritableDatabase();
        assertEquals(106, upgraded.getVersion());
        try (Cursor c = upgraded.query("SELECT isShowMe, color FROM TAG_MODEL WHERE id = 't1'")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
            assertTrue(c.isNull(1));
        }
        try (Cursor c = upgraded.query("SELECT count(*) FROM PLAN_STEP_MODEL")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        db.close();
    }
}
