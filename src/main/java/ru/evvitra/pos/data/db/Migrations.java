/*
 * Upgrades the app's Room-managed SQLite database one version at a time, from version 27 up to
 * 106. Each constant is a Migration whose start and end versions differ by exactly one. Its
 * migrate method sends raw SQL through SupportSQLiteDatabase.execSQL. Room chains the steps from
 * the installed version to the target in ascending order, so a later step can rely on tables and
 * columns created by earlier ones. Every change to PRODUCT_GROUP_MODEL here is repeated on
 * PRODUCT_GROUP_MODEL_TEMP, which keeps the two tables column-for-column alike.
 */
package ru.evvitra.pos.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Only static constants live here. The steps cover every hop from 27 to 106 with no gap, and Room
 * needs a contiguous path from the installed version to the target. Removing any one step leaves
 * databases older than it without an upgrade path.
 */
public class Migrations {
    /**
     * The new column is nullable TEXT with no default, so every existing product row reads NULL
     * for barCodes after the upgrade.
     */
    public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN barCodes TEXT");
            // Same column on the _TEMP table. Adding it to only one table would break the matching
            // layout that later steps, such as the INSERT ... SELECT in 76_77, depend on.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN barCodes TEXT");
        }
    };

    /**
     * Adds a NOT NULL column to an existing table.
     */
    public static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so
            // DEFAULT 0 is required; every receipt already stored gets sendTimeout 0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN sendTimeout INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Only adds indexes, so no stored data changes.
     */
    public static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The index name follows Room's index_<table>_<column> pattern, which Room checks when
            // it validates the schema after migrating. IF NOT EXISTS makes a repeated run
            // harmless.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isGroup` ON `PRODUCT_GROUP_MODEL_TEMP` (`isGroup`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isGroup` ON `PRODUCT_GROUP_MODEL` (`isGroup`)");
        }
    };

    /**
     * Creates a new unit-of-measure table; later steps 38_39 and 43_44 extend it.
     */
    public static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves an existing UOM_MODEL untouched even if its columns differ, so
            // such a mismatch would only show up in Room's schema validation.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UOM_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // REAL with DEFAULT 0 means receipts stored before this step read totalTax 0.0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN totalTax REAL NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only id is NOT NULL, as the primary key; every other provider column accepts NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PROVIDER_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `orgName` TEXT, `inn` TEXT, `ogrn` TEXT, `address` TEXT, `legalAddress` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        }
    };


    public static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT, so users stored before this step have NULL roleSlugs.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN roleSlugs TEXT");
        }
    };

    public static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The backticks quote the column name; SQLite accepts quoted and bare names alike.
            // Existing receipts get isForceNotFiscal 0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN `isForceNotFiscal` INTEGER NOT NULL DEFAULT 0");

        }
    };

    /**
     * Adds columns and then indexes in one step; the order matters.
     */
    public static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The columns must exist before the indexes below reference them. Creating a
            // topPriority index first would fail with an unknown-column error.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN topPriority INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN topPriority INTEGER NOT NULL DEFAULT 0");


            // The priority indexes assume a priority column already present in both tables,
            // because no step in this chain adds it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_priority` ON `PRODUCT_GROUP_MODEL` (`priority`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_topPriority` ON `PRODUCT_GROUP_MODEL` (`topPriority`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_priority` ON `PRODUCT_GROUP_MODEL_TEMP` (`priority`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_topPriority` ON `PRODUCT_GROUP_MODEL_TEMP` (`topPriority`)");

        }
    };

    public static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default is 1, not 0, so every device row that existed before the upgrade ends up
            // with isFiscal = 1.
            database.execSQL("ALTER TABLE DEVICE_MODEL ADD COLUMN `isFiscal` INTEGER NOT NULL DEFAULT 1");
        }
    };

    public static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Receipts stored before this step read totalRound 0.0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN totalRound REAL NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Depends on UOM_MODEL from 30_31 having run earlier in the chain; adds a nullable
            // parentId.
            database.execSQL("ALTER TABLE UOM_MODEL ADD COLUMN parentId TEXT");
        }
    };

    public static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Indexes extId in both product tables; 76_77 later reads extId from these same tables
            // to seed price links.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_extId` ON `PRODUCT_GROUP_MODEL` (`extId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_extId` ON `PRODUCT_GROUP_MODEL_TEMP` (`extId`)");
        }
    };

    public static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT; users stored before this step read NULL.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN accessedAddressesIds TEXT");
        }
    };

    public static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the tag table that 92_93 and 105_106 extend later.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TAG_MODEL` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column on both product tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN modifierGroups TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN modifierGroups TEXT");
        }
    };

    public static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing units of measure read count 0.0 after this step.
            database.execSQL("ALTER TABLE UOM_MODEL ADD COLUMN count REAL NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Receipts stored before this step have a NULL correlationId.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN correlationId TEXT");
        }
    };

    public static final Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable TEXT column; existing products read NULL.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN markingType TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN markingType TEXT");
        }
    };

    public static final Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The flag defaults to 0 for every product already stored.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN tobaccoChangePrice INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN tobaccoChangePrice INTEGER NOT NULL DEFAULT 0");

            // This column defaults to 100 rather than 0, so each existing product reads 100.0 for
            // the percent while its flag above reads 0.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN tobaccoChangePricePercent REAL NOT NULL DEFAULT 100");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN tobaccoChangePricePercent REAL NOT NULL DEFAULT 100");
        }
    };

    public static final Migration MIGRATION_47_48 = new Migration(47, 48) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE adds only one column per statement, so the five receipt columns
            // need five separate calls. All are nullable and read NULL on old rows.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN egaisInn TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN egaisKpp TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN egaisOrgName TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN egaisCheckUrl TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN egaisSign TEXT");
        }
    };

    public static final Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column; old product rows read NULL.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN alcCodeList TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN alcCodeList TEXT");
        }
    };

    public static final Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing products in both tables read remainders 0.0.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN remainders REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN remainders REAL NOT NULL DEFAULT 0");
        }
    };

    /**
     * Changes no schema but still has to exist. Without it Room would find no migration covering
     * the 50 to 51 hop, and upgrades from 50 or earlier would have no path.
     */
    public static final Migration MIGRATION_50_51 = new Migration(50, 51) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No schema changes
        }
    };

    public static final Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable parentId to receipts; old receipts read NULL.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN parentId TEXT");
        }
    };

    public static final Migration MIGRATION_52_53 = new Migration(52, 53) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The two TEXT settings are nullable, while the flag below needs its DEFAULT 0 because
            // of NOT NULL.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN inventorySemisToRaw TEXT");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN inventoryCheck TEXT");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN askNoInventoryCloseShift INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Three nullable TEXT settings come first, then two NOT NULL flags that default to 0
            // for existing users.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN timeshiftRoundType TEXT");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN timeshiftShowClocks TEXT");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN timeshiftWorkTime TEXT");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN askNoTimeShiftCloseShift INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN setTimeShiftByPlan INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_54_55 = new Migration(54, 55) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column on both product tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN combinationMatrix TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN combinationMatrix TEXT");
        }
    };

    public static final Migration MIGRATION_55_56 = new Migration(55, 56) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DISCOUNT_MODEL is not created anywhere in this chain, so it must already exist at
            // version 55.
            database.execSQL("ALTER TABLE DISCOUNT_MODEL ADD COLUMN nomenclatures TEXT");
        }
    };

    public static final Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Receipts stored before this step read totalBonuses 0.0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN totalBonuses REAL NOT NULL DEFAULT 0");
        }
    };


    public static final Migration MIGRATION_57_58 = new Migration(57, 58) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column is added to both tables before its indexes below, which need it to exist.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN isStopCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN isStopCount INTEGER NOT NULL DEFAULT 0");

            // Indexes follow Room's index_<table>_<column> naming so schema validation matches
            // them.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isStopCount` ON `PRODUCT_GROUP_MODEL` (`isStopCount`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isStopCount` ON `PRODUCT_GROUP_MODEL_TEMP` (`isStopCount`)");

        }
    };

    public static final Migration MIGRATION_58_59 = new Migration(58, 59) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only creates indexes. isShowInGrid is never added in this chain, so both product
            // tables must already have it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isShowInGrid` ON `PRODUCT_GROUP_MODEL` (`isShowInGrid`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isShowInGrid` ON `PRODUCT_GROUP_MODEL_TEMP` (`isShowInGrid`)");

        }
    };

    public static final Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing users read isCashInOnShiftOpen 0.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN isCashInOnShiftOpen INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT; users stored before this step read NULL.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN closeShiftWithoutTimeSheetType TEXT");
        }
    };

    public static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing products in both tables get autoProducedByExpires 0.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN autoProducedByExpires INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN autoProducedByExpires INTEGER NOT NULL DEFAULT 0");

        }
    };

    public static final Migration MIGRATION_62_63 = new Migration(62, 63) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Indexes the column added in 61_62, so this step needs that earlier one to have run.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_autoProducedByExpires` ON `PRODUCT_GROUP_MODEL` (`autoProducedByExpires`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_autoProducedByExpires` ON `PRODUCT_GROUP_MODEL_TEMP` (`autoProducedByExpires`)");
        }
    };

    public static final Migration MIGRATION_63_64 = new Migration(63, 64) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only id is NOT NULL; name and description accept NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `EXPIRES_TYPE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Depends on EXPIRES_TYPE_MODEL created in the previous step. Existing rows get
            // priority 0.
            database.execSQL("ALTER TABLE EXPIRES_TYPE_MODEL ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_65_66 = new Migration(65, 66) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike ADD COLUMN, CREATE TABLE can declare NOT NULL with no default, because every
            // later insert must supply date itself.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ORDER_EVENT_MODEL` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `rawData` TEXT, PRIMARY KEY(`id`))");
            // The date index's name follows Room's naming pattern so schema validation recognises
            // it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ORDER_EVENT_MODEL_date` ON `ORDER_EVENT_MODEL` (`date`)");
        }
    };

    public static final Migration MIGRATION_66_67 = new Migration(66, 67) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable orderId to the event table created in 65_66.
            database.execSQL("ALTER TABLE ORDER_EVENT_MODEL ADD COLUMN orderId TEXT");
        }
    };

    public static final Migration MIGRATION_67_68 = new Migration(67, 68) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT; old receipts read NULL.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN orderNum TEXT");
        }
    };

    public static final Migration MIGRATION_68_69 = new Migration(68, 69) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Two nullable currency columns; old receipts read NULL for both.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN currencySymbolFormat TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN currencyCode TEXT");
        }
    };

    public static final Migration MIGRATION_69_70 = new Migration(69, 70) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The NOT NULL REAL and INTEGER columns need no default because this creates a fresh
            // table with no rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `DELIVERY_TYPE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `prepaymentMinPercent` REAL NOT NULL, `prepaymentDefaultPercent` REAL NOT NULL, `isNeedFiscal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_70_71 = new Migration(70, 71) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable; delivery types stored before this step read NULL.
            database.execSQL("ALTER TABLE DELIVERY_TYPE_MODEL ADD COLUMN description TEXT");
        }
    };

    public static final Migration MIGRATION_71_72 = new Migration(71, 72) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing delivery types read deliveryTime 0.
            database.execSQL("ALTER TABLE DELIVERY_TYPE_MODEL ADD COLUMN deliveryTime INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_72_73 = new Migration(72, 73) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing delivery types read canLeaveClient 0.
            database.execSQL("ALTER TABLE DELIVERY_TYPE_MODEL ADD COLUMN canLeaveClient INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_73_74 = new Migration(73, 74) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable prices column to both product tables, then creates the two
            // price-link tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN prices TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN prices TEXT");
            // The composite primary key lets each productId appear at most once per priceListId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, PRIMARY KEY(`productId`, `priceListId`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_productId` ON `NOMENCLATIVE_PRICE_MODEL` (`productId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");

            // The TEMP link table repeats the same layout and indexes as the main one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, PRIMARY KEY(`productId`, `priceListId`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_productId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");
        }
    };

    public static final Migration MIGRATION_74_75 = new Migration(74, 75) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable; existing delivery types read NULL priceListId.
            database.execSQL("ALTER TABLE DELIVERY_TYPE_MODEL ADD COLUMN priceListId TEXT");
        }
    };

    /**
     * Changes no schema; it only gives Room a migration for the 75 to 76 hop so the chain stays
     * unbroken.
     */
    public static final Migration MIGRATION_75_76 = new Migration(75, 76) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No schema changes
        }
    };
    /**
     * Replaces both price-link tables with a new key and seeds them from the product tables.
     */
    public static final Migration MIGRATION_76_77 = new Migration(76, 77) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping a table discards all its rows and its indexes, which is why both indexes
            // are created again below.
            database.execSQL("DROP TABLE IF EXISTS `NOMENCLATIVE_PRICE_MODEL`");
            database.execSQL("DROP TABLE IF EXISTS `TEMP_NOMENCLATIVE_PRICE_MODEL`");
            // isGroupElement joins the primary key, so the same productId and priceListId pair may
            // now appear once for each distinct isGroupElement value.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, `isGroupElement` INTEGER NOT NULL, PRIMARY KEY(`productId`, `priceListId`, `isGroupElement`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_productId` ON `NOMENCLATIVE_PRICE_MODEL` (`productId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, `isGroupElement` INTEGER NOT NULL, PRIMARY KEY(`productId`, `priceListId`, `isGroupElement`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_productId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");

            // Seeds the TEMP link table with one row per product row, each linked to priceListId
            // '-1' and keeping its isGroup flag. For example, extId 'A' with isGroup 1 becomes
            // ('A', '-1', 1). A NULL extId, or two rows sharing extId and isGroup, would violate
            // NOT NULL or the primary key and abort the step.
            database.execSQL("INSERT INTO `TEMP_NOMENCLATIVE_PRICE_MODEL`  (`productId`,  `priceListId`, `isGroupElement`) SELECT  extId,  '-1' as `priceListId`, isGroup as `isGroupElement`  FROM `PRODUCT_GROUP_MODEL_TEMP`");

            // Seeds the main table the same way. Both tables must already be created above before
            // these INSERTs run.
            database.execSQL("INSERT INTO `NOMENCLATIVE_PRICE_MODEL`  (`productId`,  `priceListId`, `isGroupElement`) SELECT  extId,  '-1' as `priceListId`, isGroup as `isGroupElement`  FROM `PRODUCT_GROUP_MODEL`");
        }
    };

    public static final Migration MIGRATION_77_78 = new Migration(77, 78) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing products in both tables read requests 0.0.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN requests REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN requests REAL NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_78_79 = new Migration(78, 79) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing users read isShowCameras 0.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN isShowCameras INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_79_80 = new Migration(79, 80) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT; old receipts read NULL.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN headerOverride TEXT");
        }
    };

    public static final Migration MIGRATION_80_81 = new Migration(80, 81) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing receipts read isElectronically 0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN isElectronically INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_81_82 = new Migration(81, 82) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The extra space before TEXT is only whitespace to SQLite; both tables get the same
            // nullable column.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN taxType  TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN taxType TEXT");
        }
    };

    public static final Migration MIGRATION_82_83 = new Migration(82, 83) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The INTEGER columns without NOT NULL accept NULL, so in Room they map to nullable
            // fields rather than primitives.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PROMO_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `promType` TEXT, `promCallType` TEXT, `property` TEXT, `dates_from` TEXT, `dates_to` TEXT, `dates_noLimit` INTEGER, `dates_promType` TEXT, `dow_selected` TEXT, `dow_noLimit` INTEGER, `dow_promType` TEXT, `time_from` TEXT, `time_to` TEXT, `time_noLimit` INTEGER, `time_promType` TEXT, `addresses_selected` TEXT, `addresses_noLimit` INTEGER, `addresses_promType` TEXT, `roles_selected` TEXT, `roles_noLimit` INTEGER, `roles_promType` TEXT, `clients_type` TEXT, `clients_selected` TEXT, `clients_forBirthday` INTEGER, `clients_birthdayDaysBefore` INTEGER, `clients_birthdayDaysAfter` INTEGER, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_83_84 = new Migration(83, 84) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable description to the promo table created in 82_83.
            database.execSQL("ALTER TABLE PROMO_MODEL ADD COLUMN `description` TEXT");
        }
    };

    public static final Migration MIGRATION_84_85 = new Migration(84, 85) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Promos stored before this step read minReceiptSum 0.0.
            database.execSQL("ALTER TABLE PROMO_MODEL ADD COLUMN `minReceiptSum` REAL NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_85_86 = new Migration(85, 86) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // `limit` must stay backtick-quoted because LIMIT is an SQL keyword, and unquoted it
            // would be a syntax error.
            database.execSQL("CREATE TABLE IF NOT EXISTS `REQUEST_REPORT_MODEL` (`nomenclatureId` TEXT NOT NULL, `remainders` REAL NOT NULL, `limit` REAL NOT NULL, `minRequest` REAL NOT NULL, `recommendRequest` REAL NOT NULL, `currentRequest` REAL NOT NULL, `quantum` REAL NOT NULL, `dayReserve` REAL NOT NULL, PRIMARY KEY(`nomenclatureId`))");
        }
    };

    public static final Migration MIGRATION_86_87 = new Migration(86, 87) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A new table may declare NOT NULL columns without defaults. `end` in the step table
            // below is quoted because END is also a keyword.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_ELEMENT_MODEL` (`id` TEXT NOT NULL, `planStepId` TEXT NOT NULL, `name` TEXT, `productExtId` INTEGER NOT NULL, `categoryExtId` INTEGER NOT NULL, `currentCount` REAL NOT NULL, `count` REAL NOT NULL, `price` REAL NOT NULL, `positionPrice` REAL NOT NULL, `type` TEXT, `uuid` TEXT, `availableDiffDown` REAL NOT NULL, `availableDiffUp` REAL NOT NULL, `hasTechnology` INTEGER NOT NULL, `isAutoreduce` INTEGER NOT NULL, `isStopcount` INTEGER NOT NULL, `phase` TEXT, `amountForTtk` REAL NOT NULL, `receiptId` TEXT, `amountsToAddress` TEXT, `ingredients` TEXT, `uom_id` TEXT, `uom_shortName` TEXT, `uom_weightGram` REAL, PRIMARY KEY(`id`))");
            // Indexes planStepId, the column that links elements to steps.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PLAN_ELEMENT_MODEL_planStepId` ON `PLAN_ELEMENT_MODEL` (`planStepId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_MODEL` (`planId` TEXT NOT NULL, `name` TEXT, `startTime` INTEGER, `lastUpdated` INTEGER, `settings_endTimeLater` INTEGER, `settings_startTimeEarly` INTEGER, `settings_startTimeLater` INTEGER, PRIMARY KEY(`planId`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_STEP_MODEL` (`id` TEXT NOT NULL, `planId` TEXT NOT NULL, `name` TEXT, `comment` TEXT, `start` TEXT, `isAutoreduce` INTEGER NOT NULL, `noDocument` INTEGER NOT NULL, `end` TEXT, `phase` TEXT, `isStartPressed` INTEGER NOT NULL, `deviceLogId` TEXT, `calculateTime` INTEGER, PRIMARY KEY(`id`))");
            // Indexes planId, the column that links steps to plans.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PLAN_STEP_MODEL_planId` ON `PLAN_STEP_MODEL` (`planId`)");
        }
    };

    public static final Migration MIGRATION_87_88 = new Migration(87, 88) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable INTEGER on two tables from 86_87; existing rows read NULL.
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN `lastUpdateTime` INTEGER");
            database.execSQL("ALTER TABLE PLAN_ELEMENT_MODEL ADD COLUMN `lastUpdateTime` INTEGER");
        }
    };

    public static final Migration MIGRATION_88_89 = new Migration(88, 89) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column on both product tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN countryAdditional  TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN countryAdditional TEXT");
        }
    };

    public static final Migration MIGRATION_89_90 = new Migration(89, 90) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable; plan elements stored before this step read NULL categoryName.
            database.execSQL("ALTER TABLE PLAN_ELEMENT_MODEL ADD COLUMN categoryName TEXT");
        }
    };

    public static final Migration MIGRATION_90_91 = new Migration(90, 91) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing receipts read timeFromStartMs 0.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN timeFromStartMs INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_91_92 = new Migration(91, 92) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Changes two different tables in one step; both new columns are nullable TEXT.
            database.execSQL("ALTER TABLE USER_MODEL ADD COLUMN kktStaffName TEXT");
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN workmanKktFIO TEXT");
        }
    };

    public static final Migration MIGRATION_92_93 = new Migration(92, 93) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Extends TAG_MODEL from 41_42 with two nullable columns and adds tags to plan
            // elements.
            database.execSQL("ALTER TABLE TAG_MODEL ADD COLUMN color TEXT");
            database.execSQL("ALTER TABLE TAG_MODEL ADD COLUMN shortName TEXT");
            database.execSQL("ALTER TABLE PLAN_ELEMENT_MODEL ADD COLUMN tags TEXT");
        }
    };

    public static final Migration MIGRATION_93_94 = new Migration(93, 94) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // All three new plan columns are nullable INTEGER; old rows read NULL.
            database.execSQL("ALTER TABLE PLAN_MODEL ADD COLUMN settings_amountCalcSteps INTEGER");
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN deficitSku INTEGER");
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN waitDeficitMin INTEGER");
        }
    };

    public static final Migration MIGRATION_94_95 = new Migration(94, 95) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable TEXT; old receipts read NULL orderUuid.
            database.execSQL("ALTER TABLE RECEIPT_MODEL ADD COLUMN orderUuid TEXT");
        }
    };
    public static final Migration MIGRATION_95_96 = new Migration(95, 96) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable; existing delivery types read NULL payType.
            database.execSQL("ALTER TABLE DELIVERY_TYPE_MODEL ADD COLUMN payType TEXT");
        }
    };

    public static final Migration MIGRATION_96_97 = new Migration(96, 97) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column on both product tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN taxMode  TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN taxMode TEXT");
        }
    };

    public static final Migration MIGRATION_97_98 = new Migration(97, 98) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {  // categoryId oaTagId isListPlanning tagsIds

            // Touches four tables in one step. Only isListPlanning, volume, listSize and minTrays
            // are NOT NULL, and each defaults to 0.
            database.execSQL("ALTER TABLE PLAN_MODEL ADD COLUMN isListPlanning INTEGER NOT NULL DEFAULT 0");


            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN categoryId TEXT");

            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN oaTagId TEXT");

            // tagsIds is added to both product tables as usual.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN tagsIds  TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN tagsIds TEXT");
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN volume REAL NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE PLAN_ELEMENT_MODEL ADD COLUMN listSize REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PLAN_ELEMENT_MODEL ADD COLUMN minTrays REAL NOT NULL DEFAULT 0");

        }
    };

    public static final Migration MIGRATION_98_99 = new Migration(98, 99) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both sound flags default to 0, so existing plan steps read needSound 0 and
            // soundPlayed 0.
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN needSound INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PLAN_STEP_MODEL ADD COLUMN soundPlayed INTEGER NOT NULL DEFAULT 0");
        }

    };

    public static final Migration MIGRATION_99_100 = new Migration(99, 100) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // createDate and acceptDate are NOT NULL without defaults, which a new table allows;
            // the three indexes cover state, createDate and shiftId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CRPT_DOCUMENT_MODEL` (`id` TEXT NOT NULL, `externalId` TEXT, `shiftId` TEXT, `type` TEXT, `crptGroupId` TEXT, `productId` TEXT, `productName` TEXT, `createDate` INTEGER NOT NULL, `acceptDate` INTEGER NOT NULL, `state` TEXT, `errorBody` TEXT, `body` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_state` ON `CRPT_DOCUMENT_MODEL` (`state`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_createDate` ON `CRPT_DOCUMENT_MODEL` (`createDate`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_shiftId` ON `CRPT_DOCUMENT_MODEL` (`shiftId`)");
        }

    };

    public static final Migration MIGRATION_100_101 = new Migration(100, 101) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // connectDate, expirationDate, volume and volumeSpent are NOT NULL in a fresh table,
            // so every insert has to supply them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TAP_MODEL` (`id` TEXT NOT NULL, `number` INTEGER, `productId` TEXT, `productName` TEXT, `connectDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `volume` REAL NOT NULL, `volumeSpent` REAL NOT NULL, `mark` TEXT, PRIMARY KEY(`id`))");
        }
    };
    public static final Migration MIGRATION_101_102 = new Migration(101, 102) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable column on both product tables.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN packingType  TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN packingType TEXT");
        }
    };
    public static final Migration MIGRATION_102_103 = new Migration(102, 103) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing products in both tables read inStopList 0.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN inStopList INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN inStopList INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_103_104 = new Migration(103, 104) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Paired nullable tags column; note that 97_98 already added a separate tagsIds
            // column.
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL ADD COLUMN tags TEXT");
            database.execSQL("ALTER TABLE PRODUCT_GROUP_MODEL_TEMP ADD COLUMN tags TEXT");
        }
    };
    public static final Migration MIGRATION_104_105 = new Migration(104, 105) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Depends on REQUEST_REPORT_MODEL from 85_86. Both new columns default to 0.0 for
            // existing rows.
            database.execSQL("ALTER TABLE REQUEST_REPORT_MODEL ADD COLUMN lossAverage REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE REQUEST_REPORT_MODEL ADD COLUMN dayReserveLimit REAL NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_105_106 = new Migration(105, 106) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Tags stored before version 106 read isShowMe 0.
            database.execSQL("ALTER TABLE TAG_MODEL ADD COLUMN isShowMe INTEGER NOT NULL DEFAULT 0");
        }
    };
}
