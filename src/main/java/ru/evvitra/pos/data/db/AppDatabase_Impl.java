package ru.evvitra.pos.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.evvitra.pos.data.db.repository.DeliveryTypeDao;
import ru.evvitra.pos.data.db.repository.DeliveryTypeDao_Impl;
import ru.evvitra.pos.data.db.repository.DeviceDao;
import ru.evvitra.pos.data.db.repository.DeviceDao_Impl;
import ru.evvitra.pos.data.db.repository.DiscountDao;
import ru.evvitra.pos.data.db.repository.DiscountDao_Impl;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao_Impl;
import ru.evvitra.pos.data.db.repository.IOEventDao;
import ru.evvitra.pos.data.db.repository.IOEventDao_Impl;
import ru.evvitra.pos.data.db.repository.NomenclatureDao;
import ru.evvitra.pos.data.db.repository.NomenclatureDao_Impl;
import ru.evvitra.pos.data.db.repository.OrderEventDao;
import ru.evvitra.pos.data.db.repository.OrderEventDao_Impl;
import ru.evvitra.pos.data.db.repository.PromoDao;
import ru.evvitra.pos.data.db.repository.PromoDao_Impl;
import ru.evvitra.pos.data.db.repository.ProviderDao;
import ru.evvitra.pos.data.db.repository.ProviderDao_Impl;
import ru.evvitra.pos.data.db.repository.ReceiptDao;
import ru.evvitra.pos.data.db.repository.ReceiptDao_Impl;
import ru.evvitra.pos.data.db.repository.RequestReportDao;
import ru.evvitra.pos.data.db.repository.RequestReportDao_Impl;
import ru.evvitra.pos.data.db.repository.StoreDao;
import ru.evvitra.pos.data.db.repository.StoreDao_Impl;
import ru.evvitra.pos.data.db.repository.TagDao;
import ru.evvitra.pos.data.db.repository.TagDao_Impl;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao_Impl;
import ru.evvitra.pos.data.db.repository.UomDao;
import ru.evvitra.pos.data.db.repository.UomDao_Impl;
import ru.evvitra.pos.data.db.repository.UserDao;
import ru.evvitra.pos.data.db.repository.UserDao_Impl;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao_Impl;
import ru.evvitra.pos.data.db.repository.crpt.TapDao;
import ru.evvitra.pos.data.db.repository.crpt.TapDao_Impl;
import ru.evvitra.pos.data.db.repository.plan.PlanDao;
import ru.evvitra.pos.data.db.repository.plan.PlanDao_Impl;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao_Impl;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao_Impl;

/**
 * The Room database of the app, schema version 106 (see Migrations for the steps from 27 on).
 * Written in the form room-compiler gives: it creates the 23 tables, checks an opened or migrated
 * database against the same schema and hands out one instance of each DAO implementation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile NomenclatureDao _nomenclatureDao;

  private volatile TempNomenclatureDao _tempNomenclatureDao;

  private volatile ReceiptDao _receiptDao;

  private volatile PlanDao _planDao;

  private volatile PlanStepDao _planStepDao;

  private volatile PlanElementDao _planElementDao;

  private volatile CrptDocumentDao _crptDocumentDao;

  private volatile TagDao _tagDao;

  private volatile ProviderDao _providerDao;

  private volatile UomDao _uomDao;

  private volatile StoreDao _storeDao;

  private volatile RequestReportDao _requestReportDao;

  private volatile UserDao _userDao;

  private volatile OrderEventDao _orderEventDao;

  private volatile ExpiresTypeDao _expiresTypeDao;

  private volatile TapDao _tapDao;

  private volatile DeliveryTypeDao _deliveryTypeDao;

  private volatile DeviceDao _deviceDao;

  private volatile IOEventDao _iOEventDao;

  private volatile DiscountDao _discountDao;

  private volatile PromoDao _promoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(106) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRODUCT_GROUP_MODEL` (`id` TEXT NOT NULL, `parentId` TEXT, `extId` TEXT, `parentExtId` TEXT, `isGroup` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `color` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `topPriority` INTEGER NOT NULL, `isShowInGrid` INTEGER NOT NULL, `taxNumber` TEXT, `taxType` TEXT, `markingType` TEXT, `packingType` TEXT, `tobaccoChangePrice` INTEGER NOT NULL, `tobaccoChangePricePercent` REAL NOT NULL, `alcCodeList` TEXT, `type` TEXT, `price` REAL NOT NULL, `cost` REAL NOT NULL, `amount` REAL NOT NULL, `weightGram` REAL NOT NULL, `remainders` REAL NOT NULL, `description` TEXT, `alcoholByVolume` REAL NOT NULL, `alcoholProductKindCode` INTEGER, `tareVolume` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, `nomenclaturesCount` INTEGER NOT NULL, `childCategoriesCount` INTEGER NOT NULL, `imgUrl` TEXT, `uomId` TEXT, `uomName` TEXT, `barCodes` TEXT, `tagsIds` TEXT, `isStopCount` INTEGER NOT NULL, `autoProducedByExpires` INTEGER NOT NULL, `modifierGroups` TEXT, `combinationMatrix` TEXT, `tags` TEXT, `requests` REAL NOT NULL, `countryAdditional` TEXT, `prices` TEXT, `taxMode` TEXT, `inStopList` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isGroup` ON `PRODUCT_GROUP_MODEL` (`isGroup`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_priority` ON `PRODUCT_GROUP_MODEL` (`priority`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_topPriority` ON `PRODUCT_GROUP_MODEL` (`topPriority`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_extId` ON `PRODUCT_GROUP_MODEL` (`extId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isStopCount` ON `PRODUCT_GROUP_MODEL` (`isStopCount`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_isShowInGrid` ON `PRODUCT_GROUP_MODEL` (`isShowInGrid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_autoProducedByExpires` ON `PRODUCT_GROUP_MODEL` (`autoProducedByExpires`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, `isGroupElement` INTEGER NOT NULL, PRIMARY KEY(`productId`, `priceListId`, `isGroupElement`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_productId` ON `NOMENCLATIVE_PRICE_MODEL` (`productId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRODUCT_GROUP_MODEL_TEMP` (`id` TEXT NOT NULL, `parentId` TEXT, `extId` TEXT, `parentExtId` TEXT, `isGroup` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `color` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `topPriority` INTEGER NOT NULL, `isShowInGrid` INTEGER NOT NULL, `taxNumber` TEXT, `taxType` TEXT, `markingType` TEXT, `packingType` TEXT, `tobaccoChangePrice` INTEGER NOT NULL, `tobaccoChangePricePercent` REAL NOT NULL, `alcCodeList` TEXT, `type` TEXT, `price` REAL NOT NULL, `cost` REAL NOT NULL, `amount` REAL NOT NULL, `weightGram` REAL NOT NULL, `remainders` REAL NOT NULL, `description` TEXT, `alcoholByVolume` REAL NOT NULL, `alcoholProductKindCode` INTEGER, `tareVolume` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, `nomenclaturesCount` INTEGER NOT NULL, `childCategoriesCount` INTEGER NOT NULL, `imgUrl` TEXT, `uomId` TEXT, `uomName` TEXT, `barCodes` TEXT, `tagsIds` TEXT, `isStopCount` INTEGER NOT NULL, `autoProducedByExpires` INTEGER NOT NULL, `modifierGroups` TEXT, `combinationMatrix` TEXT, `tags` TEXT, `requests` REAL NOT NULL, `countryAdditional` TEXT, `prices` TEXT, `taxMode` TEXT, `inStopList` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isGroup` ON `PRODUCT_GROUP_MODEL_TEMP` (`isGroup`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_priority` ON `PRODUCT_GROUP_MODEL_TEMP` (`priority`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_topPriority` ON `PRODUCT_GROUP_MODEL_TEMP` (`topPriority`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_extId` ON `PRODUCT_GROUP_MODEL_TEMP` (`extId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isStopCount` ON `PRODUCT_GROUP_MODEL_TEMP` (`isStopCount`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_isShowInGrid` ON `PRODUCT_GROUP_MODEL_TEMP` (`isShowInGrid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PRODUCT_GROUP_MODEL_TEMP_autoProducedByExpires` ON `PRODUCT_GROUP_MODEL_TEMP` (`autoProducedByExpires`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId` TEXT NOT NULL, `priceListId` TEXT NOT NULL, `isGroupElement` INTEGER NOT NULL, PRIMARY KEY(`productId`, `priceListId`, `isGroupElement`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_productId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`productId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TEMP_NOMENCLATIVE_PRICE_MODEL_priceListId` ON `TEMP_NOMENCLATIVE_PRICE_MODEL` (`priceListId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECEIPT_MODEL` (`id` TEXT NOT NULL, `parentId` TEXT, `correlationId` TEXT, `timeFromStartMs` INTEGER NOT NULL, `orderNum` TEXT, `orderUuid` TEXT, `headerOverride` TEXT, `taxMode` TEXT, `state` TEXT, `priority` INTEGER NOT NULL, `errorReason` TEXT, `isReturned` INTEGER NOT NULL, `docTypeTitle` TEXT, `number` TEXT, `relationReceiptId` TEXT, `intNum` INTEGER NOT NULL, `documentType` TEXT, `date` INTEGER NOT NULL, `timezone` INTEGER NOT NULL, `clientEmail` TEXT, `clientPhone` TEXT, `isElectronically` INTEGER NOT NULL, `positions` TEXT, `payments` TEXT, `shiftNum` TEXT, `organisationId` TEXT, `organisationName` TEXT, `organisationAddress` TEXT, `organisationInn` TEXT, `storeAddress` TEXT, `storeName` TEXT, `storeId` TEXT, `userId` TEXT, `workmanFIO` TEXT, `workmanKktFIO` TEXT, `workmanPosition` TEXT, `workmanInn` TEXT, `fiscalDocumentId` TEXT, `totalPrice` REAL NOT NULL, `totalBonuses` REAL NOT NULL, `totalDiscount` REAL NOT NULL, `totalPriceWithoutDiscount` REAL NOT NULL, `totalTax` REAL NOT NULL, `totalRound` REAL NOT NULL, `comment` TEXT, `terminalSleep` TEXT, `isRepeat` INTEGER NOT NULL, `additionalInfo` TEXT, `sendTimeout` INTEGER NOT NULL, `isForceNotFiscal` INTEGER NOT NULL, `egaisInn` TEXT, `egaisKpp` TEXT, `egaisOrgName` TEXT, `egaisCheckUrl` TEXT, `egaisSign` TEXT, `currencySymbolFormat` TEXT, `currencyCode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_MODEL` (`planId` TEXT NOT NULL, `name` TEXT, `startTime` INTEGER, `lastUpdated` INTEGER, `isListPlanning` INTEGER NOT NULL, `settings_amountCalcSteps` INTEGER, `settings_startTimeEarly` INTEGER, `settings_startTimeLater` INTEGER, `settings_endTimeLater` INTEGER, PRIMARY KEY(`planId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_STEP_MODEL` (`id` TEXT NOT NULL, `planId` TEXT NOT NULL, `name` TEXT, `comment` TEXT, `start` TEXT, `isAutoreduce` INTEGER NOT NULL, `noDocument` INTEGER NOT NULL, `end` TEXT, `phase` TEXT, `isStartPressed` INTEGER NOT NULL, `deviceLogId` TEXT, `calculateTime` INTEGER, `lastUpdateTime` INTEGER, `deficitSku` INTEGER, `waitDeficitMin` INTEGER, `categoryId` TEXT, `oaTagId` TEXT, `volume` REAL NOT NULL, `needSound` INTEGER NOT NULL, `soundPlayed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PLAN_STEP_MODEL_planId` ON `PLAN_STEP_MODEL` (`planId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PLAN_ELEMENT_MODEL` (`id` TEXT NOT NULL, `planStepId` TEXT NOT NULL, `name` TEXT, `productExtId` INTEGER NOT NULL, `categoryExtId` INTEGER NOT NULL, `categoryName` TEXT, `currentCount` REAL NOT NULL, `count` REAL NOT NULL, `price` REAL NOT NULL, `positionPrice` REAL NOT NULL, `type` TEXT, `uuid` TEXT, `lastUpdateTime` INTEGER, `availableDiffDown` REAL NOT NULL, `availableDiffUp` REAL NOT NULL, `hasTechnology` INTEGER NOT NULL, `isAutoreduce` INTEGER NOT NULL, `isStopcount` INTEGER NOT NULL, `phase` TEXT, `amountForTtk` REAL NOT NULL, `receiptId` TEXT, `amountsToAddress` TEXT, `ingredients` TEXT, `tags` TEXT, `listSize` REAL NOT NULL, `minTrays` REAL NOT NULL, `uom_id` TEXT, `uom_shortName` TEXT, `uom_weightGram` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PLAN_ELEMENT_MODEL_planStepId` ON `PLAN_ELEMENT_MODEL` (`planStepId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CRPT_DOCUMENT_MODEL` (`id` TEXT NOT NULL, `externalId` TEXT, `shiftId` TEXT, `type` TEXT, `crptGroupId` TEXT, `productId` TEXT, `productName` TEXT, `createDate` INTEGER NOT NULL, `acceptDate` INTEGER NOT NULL, `state` TEXT, `errorBody` TEXT, `body` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_state` ON `CRPT_DOCUMENT_MODEL` (`state`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_createDate` ON `CRPT_DOCUMENT_MODEL` (`createDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CRPT_DOCUMENT_MODEL_shiftId` ON `CRPT_DOCUMENT_MODEL` (`shiftId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAG_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `color` TEXT, `shortName` TEXT, `isShowMe` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROVIDER_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `orgName` TEXT, `inn` TEXT, `ogrn` TEXT, `address` TEXT, `legalAddress` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UOM_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, `parentId` TEXT, `count` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STORE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REQUEST_REPORT_MODEL` (`nomenclatureId` TEXT NOT NULL, `remainders` REAL NOT NULL, `limit` REAL NOT NULL, `minRequest` REAL NOT NULL, `recommendRequest` REAL NOT NULL, `currentRequest` REAL NOT NULL, `quantum` REAL NOT NULL, `dayReserve` REAL NOT NULL, `lossAverage` REAL NOT NULL, `dayReserveLimit` REAL NOT NULL, PRIMARY KEY(`nomenclatureId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_MODEL` (`id` TEXT NOT NULL, `accountId` TEXT, `roleId` TEXT, `roleName` TEXT, `name` TEXT, `kktStaffName` TEXT, `inn` TEXT, `email` TEXT, `phone` TEXT, `kassaPin` TEXT, `avatarUrl` TEXT, `lastLoginDate` INTEGER NOT NULL, `roleSlugs` TEXT, `accessedAddressesIds` TEXT, `askNoInventoryCloseShift` INTEGER NOT NULL, `inventorySemisToRaw` TEXT, `inventoryCheck` TEXT, `timeshiftRoundType` TEXT, `askNoTimeShiftCloseShift` INTEGER NOT NULL, `setTimeShiftByPlan` INTEGER NOT NULL, `isCashInOnShiftOpen` INTEGER NOT NULL, `timeshiftShowClocks` TEXT, `timeshiftWorkTime` TEXT, `closeShiftWithoutTimeSheetType` TEXT, `isShowCameras` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ORDER_EVENT_MODEL` (`id` TEXT NOT NULL, `orderId` TEXT, `date` INTEGER NOT NULL, `rawData` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ORDER_EVENT_MODEL_date` ON `ORDER_EVENT_MODEL` (`date`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EXPIRES_TYPE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAP_MODEL` (`id` TEXT NOT NULL, `number` INTEGER, `productId` TEXT, `productName` TEXT, `connectDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `volume` REAL NOT NULL, `volumeSpent` REAL NOT NULL, `mark` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DELIVERY_TYPE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `prepaymentMinPercent` REAL NOT NULL, `prepaymentDefaultPercent` REAL NOT NULL, `isNeedFiscal` INTEGER NOT NULL, `deliveryTime` INTEGER NOT NULL, `canLeaveClient` INTEGER NOT NULL, `priceListId` TEXT, `payType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICE_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `isEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `settingsJson` TEXT, `isFiscal` INTEGER NOT NULL, `desc` TEXT, `deviceDriverInfo` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IO_EVENT_MODEL` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `rawData` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DISCOUNT_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `amount` REAL NOT NULL, `allAddresses` INTEGER NOT NULL, `allRoles` INTEGER NOT NULL, `allTimes` INTEGER NOT NULL, `dayOfWeek` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `isAuto` INTEGER NOT NULL, `minReceiptSum` REAL NOT NULL, `roles` TEXT, `categories` TEXT, `nomenclatures` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROMO_MODEL` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `promType` TEXT, `promCallType` TEXT, `property` TEXT, `minReceiptSum` REAL NOT NULL, `dates_from` TEXT, `dates_to` TEXT, `dates_noLimit` INTEGER, `dates_promType` TEXT, `dow_selected` TEXT, `dow_noLimit` INTEGER, `dow_promType` TEXT, `time_from` TEXT, `time_to` TEXT, `time_noLimit` INTEGER, `time_promType` TEXT, `addresses_selected` TEXT, `addresses_noLimit` INTEGER, `addresses_promType` TEXT, `roles_selected` TEXT, `roles_noLimit` INTEGER, `roles_promType` TEXT, `clients_type` TEXT, `clients_selected` TEXT, `clients_forBirthday` INTEGER, `clients_birthdayDaysBefore` INTEGER, `clients_birthdayDaysAfter` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91d037d307138908bfa72dae8f62941b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PRODUCT_GROUP_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `NOMENCLATIVE_PRICE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PRODUCT_GROUP_MODEL_TEMP`");
        _db.execSQL("DROP TABLE IF EXISTS `TEMP_NOMENCLATIVE_PRICE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `RECEIPT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAN_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAN_STEP_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PLAN_ELEMENT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `CRPT_DOCUMENT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `TAG_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PROVIDER_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `UOM_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `STORE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `REQUEST_REPORT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `ORDER_EVENT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `EXPIRES_TYPE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `TAP_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `DELIVERY_TYPE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `DEVICE_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `IO_EVENT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `DISCOUNT_MODEL`");
        _db.execSQL("DROP TABLE IF EXISTS `PROMO_MODEL`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProductGroupModel = new HashMap<String, TableInfo.Column>(46);
        _columnsProductGroupModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("parentExtId", new TableInfo.Column("parentExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("topPriority", new TableInfo.Column("topPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("isShowInGrid", new TableInfo.Column("isShowInGrid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("taxNumber", new TableInfo.Column("taxNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("taxType", new TableInfo.Column("taxType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("markingType", new TableInfo.Column("markingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("packingType", new TableInfo.Column("packingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("tobaccoChangePrice", new TableInfo.Column("tobaccoChangePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("tobaccoChangePricePercent", new TableInfo.Column("tobaccoChangePricePercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("alcCodeList", new TableInfo.Column("alcCodeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("weightGram", new TableInfo.Column("weightGram", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("remainders", new TableInfo.Column("remainders", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("alcoholByVolume", new TableInfo.Column("alcoholByVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("alcoholProductKindCode", new TableInfo.Column("alcoholProductKindCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("tareVolume", new TableInfo.Column("tareVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("nomenclaturesCount", new TableInfo.Column("nomenclaturesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("childCategoriesCount", new TableInfo.Column("childCategoriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("uomId", new TableInfo.Column("uomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("uomName", new TableInfo.Column("uomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("barCodes", new TableInfo.Column("barCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("tagsIds", new TableInfo.Column("tagsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("isStopCount", new TableInfo.Column("isStopCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("autoProducedByExpires", new TableInfo.Column("autoProducedByExpires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("modifierGroups", new TableInfo.Column("modifierGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("combinationMatrix", new TableInfo.Column("combinationMatrix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("requests", new TableInfo.Column("requests", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("countryAdditional", new TableInfo.Column("countryAdditional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("taxMode", new TableInfo.Column("taxMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModel.put("inStopList", new TableInfo.Column("inStopList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupModel = new HashSet<TableInfo.Index>(7);
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_isGroup", false, Arrays.asList("isGroup"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_priority", false, Arrays.asList("priority"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_topPriority", false, Arrays.asList("topPriority"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_extId", false, Arrays.asList("extId"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_isStopCount", false, Arrays.asList("isStopCount"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_isShowInGrid", false, Arrays.asList("isShowInGrid"), Arrays.asList("ASC")));
        _indicesProductGroupModel.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_autoProducedByExpires", false, Arrays.asList("autoProducedByExpires"), Arrays.asList("ASC")));
        final TableInfo _infoProductGroupModel = new TableInfo("PRODUCT_GROUP_MODEL", _columnsProductGroupModel, _foreignKeysProductGroupModel, _indicesProductGroupModel);
        final TableInfo _existingProductGroupModel = TableInfo.read(_db, "PRODUCT_GROUP_MODEL");
        if (! _infoProductGroupModel.equals(_existingProductGroupModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PRODUCT_GROUP_MODEL(ru.evvitra.pos.data.db.model.NomenclativeItemModel).\n"
                  + " Expected:\n" + _infoProductGroupModel + "\n"
                  + " Found:\n" + _existingProductGroupModel);
        }
        final HashMap<String, TableInfo.Column> _columnsNomenclativePriceModel = new HashMap<String, TableInfo.Column>(3);
        _columnsNomenclativePriceModel.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclativePriceModel.put("priceListId", new TableInfo.Column("priceListId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclativePriceModel.put("isGroupElement", new TableInfo.Column("isGroupElement", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclativePriceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNomenclativePriceModel = new HashSet<TableInfo.Index>(2);
        _indicesNomenclativePriceModel.add(new TableInfo.Index("index_NOMENCLATIVE_PRICE_MODEL_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        _indicesNomenclativePriceModel.add(new TableInfo.Index("index_NOMENCLATIVE_PRICE_MODEL_priceListId", false, Arrays.asList("priceListId"), Arrays.asList("ASC")));
        final TableInfo _infoNomenclativePriceModel = new TableInfo("NOMENCLATIVE_PRICE_MODEL", _columnsNomenclativePriceModel, _foreignKeysNomenclativePriceModel, _indicesNomenclativePriceModel);
        final TableInfo _existingNomenclativePriceModel = TableInfo.read(_db, "NOMENCLATIVE_PRICE_MODEL");
        if (! _infoNomenclativePriceModel.equals(_existingNomenclativePriceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NOMENCLATIVE_PRICE_MODEL(ru.evvitra.pos.data.db.model.NomenclativePriceModel).\n"
                  + " Expected:\n" + _infoNomenclativePriceModel + "\n"
                  + " Found:\n" + _existingNomenclativePriceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroupModelTemp = new HashMap<String, TableInfo.Column>(46);
        _columnsProductGroupModelTemp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("parentExtId", new TableInfo.Column("parentExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("topPriority", new TableInfo.Column("topPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("isShowInGrid", new TableInfo.Column("isShowInGrid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("taxNumber", new TableInfo.Column("taxNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("taxType", new TableInfo.Column("taxType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("markingType", new TableInfo.Column("markingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("packingType", new TableInfo.Column("packingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("tobaccoChangePrice", new TableInfo.Column("tobaccoChangePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("tobaccoChangePricePercent", new TableInfo.Column("tobaccoChangePricePercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("alcCodeList", new TableInfo.Column("alcCodeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("weightGram", new TableInfo.Column("weightGram", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("remainders", new TableInfo.Column("remainders", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("alcoholByVolume", new TableInfo.Column("alcoholByVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("alcoholProductKindCode", new TableInfo.Column("alcoholProductKindCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("tareVolume", new TableInfo.Column("tareVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("nomenclaturesCount", new TableInfo.Column("nomenclaturesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("childCategoriesCount", new TableInfo.Column("childCategoriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("uomId", new TableInfo.Column("uomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("uomName", new TableInfo.Column("uomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("barCodes", new TableInfo.Column("barCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("tagsIds", new TableInfo.Column("tagsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("isStopCount", new TableInfo.Column("isStopCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("autoProducedByExpires", new TableInfo.Column("autoProducedByExpires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("modifierGroups", new TableInfo.Column("modifierGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("combinationMatrix", new TableInfo.Column("combinationMatrix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("requests", new TableInfo.Column("requests", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("countryAdditional", new TableInfo.Column("countryAdditional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("taxMode", new TableInfo.Column("taxMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupModelTemp.put("inStopList", new TableInfo.Column("inStopList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupModelTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupModelTemp = new HashSet<TableInfo.Index>(7);
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_isGroup", false, Arrays.asList("isGroup"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_priority", false, Arrays.asList("priority"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_topPriority", false, Arrays.asList("topPriority"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_extId", false, Arrays.asList("extId"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_isStopCount", false, Arrays.asList("isStopCount"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_isShowInGrid", false, Arrays.asList("isShowInGrid"), Arrays.asList("ASC")));
        _indicesProductGroupModelTemp.add(new TableInfo.Index("index_PRODUCT_GROUP_MODEL_TEMP_autoProducedByExpires", false, Arrays.asList("autoProducedByExpires"), Arrays.asList("ASC")));
        final TableInfo _infoProductGroupModelTemp = new TableInfo("PRODUCT_GROUP_MODEL_TEMP", _columnsProductGroupModelTemp, _foreignKeysProductGroupModelTemp, _indicesProductGroupModelTemp);
        final TableInfo _existingProductGroupModelTemp = TableInfo.read(_db, "PRODUCT_GROUP_MODEL_TEMP");
        if (! _infoProductGroupModelTemp.equals(_existingProductGroupModelTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "PRODUCT_GROUP_MODEL_TEMP(ru.evvitra.pos.data.db.model.TempNomenclativeItemModel).\n"
                  + " Expected:\n" + _infoProductGroupModelTemp + "\n"
                  + " Found:\n" + _existingProductGroupModelTemp);
        }
        final HashMap<String, TableInfo.Column> _columnsTempNomenclativePriceModel = new HashMap<String, TableInfo.Column>(3);
        _columnsTempNomenclativePriceModel.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempNomenclativePriceModel.put("priceListId", new TableInfo.Column("priceListId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempNomenclativePriceModel.put("isGroupElement", new TableInfo.Column("isGroupElement", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempNomenclativePriceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempNomenclativePriceModel = new HashSet<TableInfo.Index>(2);
        _indicesTempNomenclativePriceModel.add(new TableInfo.Index("index_TEMP_NOMENCLATIVE_PRICE_MODEL_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        _indicesTempNomenclativePriceModel.add(new TableInfo.Index("index_TEMP_NOMENCLATIVE_PRICE_MODEL_priceListId", false, Arrays.asList("priceListId"), Arrays.asList("ASC")));
        final TableInfo _infoTempNomenclativePriceModel = new TableInfo("TEMP_NOMENCLATIVE_PRICE_MODEL", _columnsTempNomenclativePriceModel, _foreignKeysTempNomenclativePriceModel, _indicesTempNomenclativePriceModel);
        final TableInfo _existingTempNomenclativePriceModel = TableInfo.read(_db, "TEMP_NOMENCLATIVE_PRICE_MODEL");
        if (! _infoTempNomenclativePriceModel.equals(_existingTempNomenclativePriceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TEMP_NOMENCLATIVE_PRICE_MODEL(ru.evvitra.pos.data.db.model.TempNomenclativePriceModel).\n"
                  + " Expected:\n" + _infoTempNomenclativePriceModel + "\n"
                  + " Found:\n" + _existingTempNomenclativePriceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsReceiptModel = new HashMap<String, TableInfo.Column>(57);
        _columnsReceiptModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("correlationId", new TableInfo.Column("correlationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("timeFromStartMs", new TableInfo.Column("timeFromStartMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("orderNum", new TableInfo.Column("orderNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("orderUuid", new TableInfo.Column("orderUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("headerOverride", new TableInfo.Column("headerOverride", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("taxMode", new TableInfo.Column("taxMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("errorReason", new TableInfo.Column("errorReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("isReturned", new TableInfo.Column("isReturned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("docTypeTitle", new TableInfo.Column("docTypeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("relationReceiptId", new TableInfo.Column("relationReceiptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("intNum", new TableInfo.Column("intNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("timezone", new TableInfo.Column("timezone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("clientEmail", new TableInfo.Column("clientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("clientPhone", new TableInfo.Column("clientPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("isElectronically", new TableInfo.Column("isElectronically", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("payments", new TableInfo.Column("payments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("shiftNum", new TableInfo.Column("shiftNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("organisationId", new TableInfo.Column("organisationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("organisationName", new TableInfo.Column("organisationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("organisationAddress", new TableInfo.Column("organisationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("organisationInn", new TableInfo.Column("organisationInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("storeAddress", new TableInfo.Column("storeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("workmanFIO", new TableInfo.Column("workmanFIO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("workmanKktFIO", new TableInfo.Column("workmanKktFIO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("workmanPosition", new TableInfo.Column("workmanPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("workmanInn", new TableInfo.Column("workmanInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("fiscalDocumentId", new TableInfo.Column("fiscalDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalBonuses", new TableInfo.Column("totalBonuses", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalDiscount", new TableInfo.Column("totalDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalPriceWithoutDiscount", new TableInfo.Column("totalPriceWithoutDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalTax", new TableInfo.Column("totalTax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("totalRound", new TableInfo.Column("totalRound", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("terminalSleep", new TableInfo.Column("terminalSleep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("additionalInfo", new TableInfo.Column("additionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("sendTimeout", new TableInfo.Column("sendTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("isForceNotFiscal", new TableInfo.Column("isForceNotFiscal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("egaisInn", new TableInfo.Column("egaisInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("egaisKpp", new TableInfo.Column("egaisKpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("egaisOrgName", new TableInfo.Column("egaisOrgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("egaisCheckUrl", new TableInfo.Column("egaisCheckUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("egaisSign", new TableInfo.Column("egaisSign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("currencySymbolFormat", new TableInfo.Column("currencySymbolFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptModel.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptModel = new TableInfo("RECEIPT_MODEL", _columnsReceiptModel, _foreignKeysReceiptModel, _indicesReceiptModel);
        final TableInfo _existingReceiptModel = TableInfo.read(_db, "RECEIPT_MODEL");
        if (! _infoReceiptModel.equals(_existingReceiptModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RECEIPT_MODEL(ru.evvitra.pos.data.db.model.ReceiptModel).\n"
                  + " Expected:\n" + _infoReceiptModel + "\n"
                  + " Found:\n" + _existingReceiptModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanModel = new HashMap<String, TableInfo.Column>(9);
        _columnsPlanModel.put("planId", new TableInfo.Column("planId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("isListPlanning", new TableInfo.Column("isListPlanning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("settings_amountCalcSteps", new TableInfo.Column("settings_amountCalcSteps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("settings_startTimeEarly", new TableInfo.Column("settings_startTimeEarly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("settings_startTimeLater", new TableInfo.Column("settings_startTimeLater", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanModel.put("settings_endTimeLater", new TableInfo.Column("settings_endTimeLater", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanModel = new TableInfo("PLAN_MODEL", _columnsPlanModel, _foreignKeysPlanModel, _indicesPlanModel);
        final TableInfo _existingPlanModel = TableInfo.read(_db, "PLAN_MODEL");
        if (! _infoPlanModel.equals(_existingPlanModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAN_MODEL(ru.evvitra.pos.data.db.model.production.PlanModel).\n"
                  + " Expected:\n" + _infoPlanModel + "\n"
                  + " Found:\n" + _existingPlanModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanStepModel = new HashMap<String, TableInfo.Column>(20);
        _columnsPlanStepModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("isAutoreduce", new TableInfo.Column("isAutoreduce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("noDocument", new TableInfo.Column("noDocument", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("phase", new TableInfo.Column("phase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("isStartPressed", new TableInfo.Column("isStartPressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("deviceLogId", new TableInfo.Column("deviceLogId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("calculateTime", new TableInfo.Column("calculateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("deficitSku", new TableInfo.Column("deficitSku", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("waitDeficitMin", new TableInfo.Column("waitDeficitMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("oaTagId", new TableInfo.Column("oaTagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("needSound", new TableInfo.Column("needSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanStepModel.put("soundPlayed", new TableInfo.Column("soundPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanStepModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanStepModel = new HashSet<TableInfo.Index>(1);
        _indicesPlanStepModel.add(new TableInfo.Index("index_PLAN_STEP_MODEL_planId", false, Arrays.asList("planId"), Arrays.asList("ASC")));
        final TableInfo _infoPlanStepModel = new TableInfo("PLAN_STEP_MODEL", _columnsPlanStepModel, _foreignKeysPlanStepModel, _indicesPlanStepModel);
        final TableInfo _existingPlanStepModel = TableInfo.read(_db, "PLAN_STEP_MODEL");
        if (! _infoPlanStepModel.equals(_existingPlanStepModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAN_STEP_MODEL(ru.evvitra.pos.data.db.model.production.PlanStepModel).\n"
                  + " Expected:\n" + _infoPlanStepModel + "\n"
                  + " Found:\n" + _existingPlanStepModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanElementModel = new HashMap<String, TableInfo.Column>(29);
        _columnsPlanElementModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("planStepId", new TableInfo.Column("planStepId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("productExtId", new TableInfo.Column("productExtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("categoryExtId", new TableInfo.Column("categoryExtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("currentCount", new TableInfo.Column("currentCount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("count", new TableInfo.Column("count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("positionPrice", new TableInfo.Column("positionPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("availableDiffDown", new TableInfo.Column("availableDiffDown", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("availableDiffUp", new TableInfo.Column("availableDiffUp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("hasTechnology", new TableInfo.Column("hasTechnology", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("isAutoreduce", new TableInfo.Column("isAutoreduce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("isStopcount", new TableInfo.Column("isStopcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("phase", new TableInfo.Column("phase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("amountForTtk", new TableInfo.Column("amountForTtk", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("receiptId", new TableInfo.Column("receiptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("amountsToAddress", new TableInfo.Column("amountsToAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("listSize", new TableInfo.Column("listSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("minTrays", new TableInfo.Column("minTrays", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("uom_id", new TableInfo.Column("uom_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("uom_shortName", new TableInfo.Column("uom_shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanElementModel.put("uom_weightGram", new TableInfo.Column("uom_weightGram", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanElementModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanElementModel = new HashSet<TableInfo.Index>(1);
        _indicesPlanElementModel.add(new TableInfo.Index("index_PLAN_ELEMENT_MODEL_planStepId", false, Arrays.asList("planStepId"), Arrays.asList("ASC")));
        final TableInfo _infoPlanElementModel = new TableInfo("PLAN_ELEMENT_MODEL", _columnsPlanElementModel, _foreignKeysPlanElementModel, _indicesPlanElementModel);
        final TableInfo _existingPlanElementModel = TableInfo.read(_db, "PLAN_ELEMENT_MODEL");
        if (! _infoPlanElementModel.equals(_existingPlanElementModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PLAN_ELEMENT_MODEL(ru.evvitra.pos.data.db.model.production.PlanElementModel).\n"
                  + " Expected:\n" + _infoPlanElementModel + "\n"
                  + " Found:\n" + _existingPlanElementModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCrptDocumentModel = new HashMap<String, TableInfo.Column>(12);
        _columnsCrptDocumentModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("shiftId", new TableInfo.Column("shiftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("crptGroupId", new TableInfo.Column("crptGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("acceptDate", new TableInfo.Column("acceptDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("errorBody", new TableInfo.Column("errorBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptDocumentModel.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrptDocumentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrptDocumentModel = new HashSet<TableInfo.Index>(3);
        _indicesCrptDocumentModel.add(new TableInfo.Index("index_CRPT_DOCUMENT_MODEL_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
        _indicesCrptDocumentModel.add(new TableInfo.Index("index_CRPT_DOCUMENT_MODEL_createDate", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
        _indicesCrptDocumentModel.add(new TableInfo.Index("index_CRPT_DOCUMENT_MODEL_shiftId", false, Arrays.asList("shiftId"), Arrays.asList("ASC")));
        final TableInfo _infoCrptDocumentModel = new TableInfo("CRPT_DOCUMENT_MODEL", _columnsCrptDocumentModel, _foreignKeysCrptDocumentModel, _indicesCrptDocumentModel);
        final TableInfo _existingCrptDocumentModel = TableInfo.read(_db, "CRPT_DOCUMENT_MODEL");
        if (! _infoCrptDocumentModel.equals(_existingCrptDocumentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CRPT_DOCUMENT_MODEL(ru.evvitra.pos.data.db.model.crpt.CrptDocumentModel).\n"
                  + " Expected:\n" + _infoCrptDocumentModel + "\n"
                  + " Found:\n" + _existingCrptDocumentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsTagModel = new HashMap<String, TableInfo.Column>(5);
        _columnsTagModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagModel.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagModel.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagModel.put("isShowMe", new TableInfo.Column("isShowMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagModel = new TableInfo("TAG_MODEL", _columnsTagModel, _foreignKeysTagModel, _indicesTagModel);
        final TableInfo _existingTagModel = TableInfo.read(_db, "TAG_MODEL");
        if (! _infoTagModel.equals(_existingTagModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TAG_MODEL(ru.evvitra.pos.data.db.model.TagModel).\n"
                  + " Expected:\n" + _infoTagModel + "\n"
                  + " Found:\n" + _existingTagModel);
        }
        final HashMap<String, TableInfo.Column> _columnsProviderModel = new HashMap<String, TableInfo.Column>(8);
        _columnsProviderModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("ogrn", new TableInfo.Column("ogrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("legalAddress", new TableInfo.Column("legalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviderModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviderModel = new TableInfo("PROVIDER_MODEL", _columnsProviderModel, _foreignKeysProviderModel, _indicesProviderModel);
        final TableInfo _existingProviderModel = TableInfo.read(_db, "PROVIDER_MODEL");
        if (! _infoProviderModel.equals(_existingProviderModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PROVIDER_MODEL(ru.evvitra.pos.data.db.model.ProviderModel).\n"
                  + " Expected:\n" + _infoProviderModel + "\n"
                  + " Found:\n" + _existingProviderModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUomModel = new HashMap<String, TableInfo.Column>(5);
        _columnsUomModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomModel.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomModel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUomModel.put("count", new TableInfo.Column("count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUomModel = new TableInfo("UOM_MODEL", _columnsUomModel, _foreignKeysUomModel, _indicesUomModel);
        final TableInfo _existingUomModel = TableInfo.read(_db, "UOM_MODEL");
        if (! _infoUomModel.equals(_existingUomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UOM_MODEL(ru.evvitra.pos.data.db.model.UomModel).\n"
                  + " Expected:\n" + _infoUomModel + "\n"
                  + " Found:\n" + _existingUomModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStoreModel = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreModel = new TableInfo("STORE_MODEL", _columnsStoreModel, _foreignKeysStoreModel, _indicesStoreModel);
        final TableInfo _existingStoreModel = TableInfo.read(_db, "STORE_MODEL");
        if (! _infoStoreModel.equals(_existingStoreModel)) {
          return new RoomOpenHelper.ValidationResult(false, "STORE_MODEL(ru.evvitra.pos.data.db.model.StoreModel).\n"
                  + " Expected:\n" + _infoStoreModel + "\n"
                  + " Found:\n" + _existingStoreModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRequestReportModel = new HashMap<String, TableInfo.Column>(10);
        _columnsRequestReportModel.put("nomenclatureId", new TableInfo.Column("nomenclatureId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("remainders", new TableInfo.Column("remainders", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("limit", new TableInfo.Column("limit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("minRequest", new TableInfo.Column("minRequest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("recommendRequest", new TableInfo.Column("recommendRequest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("currentRequest", new TableInfo.Column("currentRequest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("quantum", new TableInfo.Column("quantum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("dayReserve", new TableInfo.Column("dayReserve", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("lossAverage", new TableInfo.Column("lossAverage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestReportModel.put("dayReserveLimit", new TableInfo.Column("dayReserveLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestReportModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestReportModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestReportModel = new TableInfo("REQUEST_REPORT_MODEL", _columnsRequestReportModel, _foreignKeysRequestReportModel, _indicesRequestReportModel);
        final TableInfo _existingRequestReportModel = TableInfo.read(_db, "REQUEST_REPORT_MODEL");
        if (! _infoRequestReportModel.equals(_existingRequestReportModel)) {
          return new RoomOpenHelper.ValidationResult(false, "REQUEST_REPORT_MODEL(ru.evvitra.pos.data.db.model.RequestReportModel).\n"
                  + " Expected:\n" + _infoRequestReportModel + "\n"
                  + " Found:\n" + _existingRequestReportModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(25);
        _columnsUserModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("kktStaffName", new TableInfo.Column("kktStaffName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("kassaPin", new TableInfo.Column("kassaPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("roleSlugs", new TableInfo.Column("roleSlugs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("accessedAddressesIds", new TableInfo.Column("accessedAddressesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("askNoInventoryCloseShift", new TableInfo.Column("askNoInventoryCloseShift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("inventorySemisToRaw", new TableInfo.Column("inventorySemisToRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("inventoryCheck", new TableInfo.Column("inventoryCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("timeshiftRoundType", new TableInfo.Column("timeshiftRoundType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("askNoTimeShiftCloseShift", new TableInfo.Column("askNoTimeShiftCloseShift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("setTimeShiftByPlan", new TableInfo.Column("setTimeShiftByPlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("isCashInOnShiftOpen", new TableInfo.Column("isCashInOnShiftOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("timeshiftShowClocks", new TableInfo.Column("timeshiftShowClocks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("timeshiftWorkTime", new TableInfo.Column("timeshiftWorkTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("closeShiftWithoutTimeSheetType", new TableInfo.Column("closeShiftWithoutTimeSheetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("isShowCameras", new TableInfo.Column("isShowCameras", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModel = new TableInfo("USER_MODEL", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        final TableInfo _existingUserModel = TableInfo.read(_db, "USER_MODEL");
        if (! _infoUserModel.equals(_existingUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_MODEL(ru.evvitra.pos.data.db.model.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderEventModel = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderEventModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEventModel.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEventModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEventModel.put("rawData", new TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderEventModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderEventModel = new HashSet<TableInfo.Index>(1);
        _indicesOrderEventModel.add(new TableInfo.Index("index_ORDER_EVENT_MODEL_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoOrderEventModel = new TableInfo("ORDER_EVENT_MODEL", _columnsOrderEventModel, _foreignKeysOrderEventModel, _indicesOrderEventModel);
        final TableInfo _existingOrderEventModel = TableInfo.read(_db, "ORDER_EVENT_MODEL");
        if (! _infoOrderEventModel.equals(_existingOrderEventModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ORDER_EVENT_MODEL(ru.evvitra.pos.data.db.model.OrderEventModel).\n"
                  + " Expected:\n" + _infoOrderEventModel + "\n"
                  + " Found:\n" + _existingOrderEventModel);
        }
        final HashMap<String, TableInfo.Column> _columnsExpiresTypeModel = new HashMap<String, TableInfo.Column>(4);
        _columnsExpiresTypeModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpiresTypeModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpiresTypeModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpiresTypeModel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpiresTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpiresTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpiresTypeModel = new TableInfo("EXPIRES_TYPE_MODEL", _columnsExpiresTypeModel, _foreignKeysExpiresTypeModel, _indicesExpiresTypeModel);
        final TableInfo _existingExpiresTypeModel = TableInfo.read(_db, "EXPIRES_TYPE_MODEL");
        if (! _infoExpiresTypeModel.equals(_existingExpiresTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EXPIRES_TYPE_MODEL(ru.evvitra.pos.data.db.model.ExpiresTypeModel).\n"
                  + " Expected:\n" + _infoExpiresTypeModel + "\n"
                  + " Found:\n" + _existingExpiresTypeModel);
        }
        final HashMap<String, TableInfo.Column> _columnsTapModel = new HashMap<String, TableInfo.Column>(9);
        _columnsTapModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("connectDate", new TableInfo.Column("connectDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("volumeSpent", new TableInfo.Column("volumeSpent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTapModel.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTapModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTapModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTapModel = new TableInfo("TAP_MODEL", _columnsTapModel, _foreignKeysTapModel, _indicesTapModel);
        final TableInfo _existingTapModel = TableInfo.read(_db, "TAP_MODEL");
        if (! _infoTapModel.equals(_existingTapModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TAP_MODEL(ru.evvitra.pos.data.db.model.crpt.TapModel).\n"
                  + " Expected:\n" + _infoTapModel + "\n"
                  + " Found:\n" + _existingTapModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDeliveryTypeModel = new HashMap<String, TableInfo.Column>(10);
        _columnsDeliveryTypeModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("prepaymentMinPercent", new TableInfo.Column("prepaymentMinPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("prepaymentDefaultPercent", new TableInfo.Column("prepaymentDefaultPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("isNeedFiscal", new TableInfo.Column("isNeedFiscal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("deliveryTime", new TableInfo.Column("deliveryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("canLeaveClient", new TableInfo.Column("canLeaveClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("priceListId", new TableInfo.Column("priceListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryTypeModel.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryTypeModel = new TableInfo("DELIVERY_TYPE_MODEL", _columnsDeliveryTypeModel, _foreignKeysDeliveryTypeModel, _indicesDeliveryTypeModel);
        final TableInfo _existingDeliveryTypeModel = TableInfo.read(_db, "DELIVERY_TYPE_MODEL");
        if (! _infoDeliveryTypeModel.equals(_existingDeliveryTypeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DELIVERY_TYPE_MODEL(ru.evvitra.pos.data.db.model.DeliveryTypeModel).\n"
                  + " Expected:\n" + _infoDeliveryTypeModel + "\n"
                  + " Found:\n" + _existingDeliveryTypeModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceModel = new HashMap<String, TableInfo.Column>(9);
        _columnsDeviceModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("settingsJson", new TableInfo.Column("settingsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("isFiscal", new TableInfo.Column("isFiscal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("deviceDriverInfo", new TableInfo.Column("deviceDriverInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceModel = new TableInfo("DEVICE_MODEL", _columnsDeviceModel, _foreignKeysDeviceModel, _indicesDeviceModel);
        final TableInfo _existingDeviceModel = TableInfo.read(_db, "DEVICE_MODEL");
        if (! _infoDeviceModel.equals(_existingDeviceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DEVICE_MODEL(ru.evvitra.pos.data.db.model.DeviceModel).\n"
                  + " Expected:\n" + _infoDeviceModel + "\n"
                  + " Found:\n" + _existingDeviceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsIoEventModel = new HashMap<String, TableInfo.Column>(3);
        _columnsIoEventModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIoEventModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIoEventModel.put("rawData", new TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIoEventModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIoEventModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIoEventModel = new TableInfo("IO_EVENT_MODEL", _columnsIoEventModel, _foreignKeysIoEventModel, _indicesIoEventModel);
        final TableInfo _existingIoEventModel = TableInfo.read(_db, "IO_EVENT_MODEL");
        if (! _infoIoEventModel.equals(_existingIoEventModel)) {
          return new RoomOpenHelper.ValidationResult(false, "IO_EVENT_MODEL(ru.evvitra.pos.data.db.model.IOEventModel).\n"
                  + " Expected:\n" + _infoIoEventModel + "\n"
                  + " Found:\n" + _existingIoEventModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountModel = new HashMap<String, TableInfo.Column>(14);
        _columnsDiscountModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("allAddresses", new TableInfo.Column("allAddresses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("allRoles", new TableInfo.Column("allRoles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("allTimes", new TableInfo.Column("allTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("timeFrom", new TableInfo.Column("timeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("timeTo", new TableInfo.Column("timeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("isAuto", new TableInfo.Column("isAuto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("minReceiptSum", new TableInfo.Column("minReceiptSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountModel.put("nomenclatures", new TableInfo.Column("nomenclatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountModel = new TableInfo("DISCOUNT_MODEL", _columnsDiscountModel, _foreignKeysDiscountModel, _indicesDiscountModel);
        final TableInfo _existingDiscountModel = TableInfo.read(_db, "DISCOUNT_MODEL");
        if (! _infoDiscountModel.equals(_existingDiscountModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DISCOUNT_MODEL(ru.evvitra.pos.data.db.model.DiscountModel).\n"
                  + " Expected:\n" + _infoDiscountModel + "\n"
                  + " Found:\n" + _existingDiscountModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoModel = new HashMap<String, TableInfo.Column>(29);
        _columnsPromoModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("promType", new TableInfo.Column("promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("promCallType", new TableInfo.Column("promCallType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("property", new TableInfo.Column("property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("minReceiptSum", new TableInfo.Column("minReceiptSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dates_from", new TableInfo.Column("dates_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dates_to", new TableInfo.Column("dates_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dates_noLimit", new TableInfo.Column("dates_noLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dates_promType", new TableInfo.Column("dates_promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dow_selected", new TableInfo.Column("dow_selected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dow_noLimit", new TableInfo.Column("dow_noLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("dow_promType", new TableInfo.Column("dow_promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("time_from", new TableInfo.Column("time_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("time_to", new TableInfo.Column("time_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("time_noLimit", new TableInfo.Column("time_noLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("time_promType", new TableInfo.Column("time_promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("addresses_selected", new TableInfo.Column("addresses_selected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("addresses_noLimit", new TableInfo.Column("addresses_noLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("addresses_promType", new TableInfo.Column("addresses_promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("roles_selected", new TableInfo.Column("roles_selected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("roles_noLimit", new TableInfo.Column("roles_noLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("roles_promType", new TableInfo.Column("roles_promType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("clients_type", new TableInfo.Column("clients_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("clients_selected", new TableInfo.Column("clients_selected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("clients_forBirthday", new TableInfo.Column("clients_forBirthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("clients_birthdayDaysBefore", new TableInfo.Column("clients_birthdayDaysBefore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoModel.put("clients_birthdayDaysAfter", new TableInfo.Column("clients_birthdayDaysAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoModel = new TableInfo("PROMO_MODEL", _columnsPromoModel, _foreignKeysPromoModel, _indicesPromoModel);
        final TableInfo _existingPromoModel = TableInfo.read(_db, "PROMO_MODEL");
        if (! _infoPromoModel.equals(_existingPromoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PROMO_MODEL(ru.evvitra.pos.data.db.model.PromoModel).\n"
                  + " Expected:\n" + _infoPromoModel + "\n"
                  + " Found:\n" + _existingPromoModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91d037d307138908bfa72dae8f62941b", "91d037d307138908bfa72dae8f62941b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL","PRODUCT_GROUP_MODEL_TEMP","TEMP_NOMENCLATIVE_PRICE_MODEL","RECEIPT_MODEL","PLAN_MODEL","PLAN_STEP_MODEL","PLAN_ELEMENT_MODEL","CRPT_DOCUMENT_MODEL","TAG_MODEL","PROVIDER_MODEL","UOM_MODEL","STORE_MODEL","REQUEST_REPORT_MODEL","USER_MODEL","ORDER_EVENT_MODEL","EXPIRES_TYPE_MODEL","TAP_MODEL","DELIVERY_TYPE_MODEL","DEVICE_MODEL","IO_EVENT_MODEL","DISCOUNT_MODEL","PROMO_MODEL");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PRODUCT_GROUP_MODEL`");
      _db.execSQL("DELETE FROM `NOMENCLATIVE_PRICE_MODEL`");
      _db.execSQL("DELETE FROM `PRODUCT_GROUP_MODEL_TEMP`");
      _db.execSQL("DELETE FROM `TEMP_NOMENCLATIVE_PRICE_MODEL`");
      _db.execSQL("DELETE FROM `RECEIPT_MODEL`");
      _db.execSQL("DELETE FROM `PLAN_MODEL`");
      _db.execSQL("DELETE FROM `PLAN_STEP_MODEL`");
      _db.execSQL("DELETE FROM `PLAN_ELEMENT_MODEL`");
      _db.execSQL("DELETE FROM `CRPT_DOCUMENT_MODEL`");
      _db.execSQL("DELETE FROM `TAG_MODEL`");
      _db.execSQL("DELETE FROM `PROVIDER_MODEL`");
      _db.execSQL("DELETE FROM `UOM_MODEL`");
      _db.execSQL("DELETE FROM `STORE_MODEL`");
      _db.execSQL("DELETE FROM `REQUEST_REPORT_MODEL`");
      _db.execSQL("DELETE FROM `USER_MODEL`");
      _db.execSQL("DELETE FROM `ORDER_EVENT_MODEL`");
      _db.execSQL("DELETE FROM `EXPIRES_TYPE_MODEL`");
      _db.execSQL("DELETE FROM `TAP_MODEL`");
      _db.execSQL("DELETE FROM `DELIVERY_TYPE_MODEL`");
      _db.execSQL("DELETE FROM `DEVICE_MODEL`");
      _db.execSQL("DELETE FROM `IO_EVENT_MODEL`");
      _db.execSQL("DELETE FROM `DISCOUNT_MODEL`");
      _db.execSQL("DELETE FROM `PROMO_MODEL`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NomenclatureDao.class, NomenclatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempNomenclatureDao.class, TempNomenclatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptDao.class, ReceiptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanDao.class, PlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanStepDao.class, PlanStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanElementDao.class, PlanElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CrptDocumentDao.class, CrptDocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProviderDao.class, ProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UomDao.class, UomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestReportDao.class, RequestReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderEventDao.class, OrderEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpiresTypeDao.class, ExpiresTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TapDao.class, TapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryTypeDao.class, DeliveryTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IOEventDao.class, IOEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountDao.class, DiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoDao.class, PromoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NomenclatureDao getProductDao() {
    if (_nomenclatureDao != null) {
      return _nomenclatureDao;
    } else {
      synchronized(this) {
        if(_nomenclatureDao == null) {
          _nomenclatureDao = new NomenclatureDao_Impl(this);
        }
        return _nomenclatureDao;
      }
    }
  }

  @Override
  public TempNomenclatureDao getTempProductDao() {
    if (_tempNomenclatureDao != null) {
      return _tempNomenclatureDao;
    } else {
      synchronized(this) {
        if(_tempNomenclatureDao == null) {
          _tempNomenclatureDao = new TempNomenclatureDao_Impl(this);
        }
        return _tempNomenclatureDao;
      }
    }
  }

  @Override
  public ReceiptDao getReceiptDao() {
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDao_Impl(this);
        }
        return _receiptDao;
      }
    }
  }

  @Override
  public PlanDao getPlanDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDao_Impl(this);
        }
        return _planDao;
      }
    }
  }

  @Override
  public PlanStepDao getPlanStepDao() {
    if (_planStepDao != null) {
      return _planStepDao;
    } else {
      synchronized(this) {
        if(_planStepDao == null) {
          _planStepDao = new PlanStepDao_Impl(this);
        }
        return _planStepDao;
      }
    }
  }

  @Override
  public PlanElementDao getPlanElementDao() {
    if (_planElementDao != null) {
      return _planElementDao;
    } else {
      synchronized(this) {
        if(_planElementDao == null) {
          _planElementDao = new PlanElementDao_Impl(this);
        }
        return _planElementDao;
      }
    }
  }

  @Override
  public CrptDocumentDao getCrptDocumentDao() {
    if (_crptDocumentDao != null) {
      return _crptDocumentDao;
    } else {
      synchronized(this) {
        if(_crptDocumentDao == null) {
          _crptDocumentDao = new CrptDocumentDao_Impl(this);
        }
        return _crptDocumentDao;
      }
    }
  }

  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public ProviderDao getProviderDao() {
    if (_providerDao != null) {
      return _providerDao;
    } else {
      synchronized(this) {
        if(_providerDao == null) {
          _providerDao = new ProviderDao_Impl(this);
        }
        return _providerDao;
      }
    }
  }

  @Override
  public UomDao getUomDao() {
    if (_uomDao != null) {
      return _uomDao;
    } else {
      synchronized(this) {
        if(_uomDao == null) {
          _uomDao = new UomDao_Impl(this);
        }
        return _uomDao;
      }
    }
  }

  @Override
  public StoreDao getStoreDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  @Override
  public RequestReportDao getRequestReportDao() {
    if (_requestReportDao != null) {
      return _requestReportDao;
    } else {
      synchronized(this) {
        if(_requestReportDao == null) {
          _requestReportDao = new RequestReportDao_Impl(this);
        }
        return _requestReportDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public OrderEventDao getOrderEventDao() {
    if (_orderEventDao != null) {
      return _orderEventDao;
    } else {
      synchronized(this) {
        if(_orderEventDao == null) {
          _orderEventDao = new OrderEventDao_Impl(this);
        }
        return _orderEventDao;
      }
    }
  }

  @Override
  public ExpiresTypeDao getExpiresTypeDao() {
    if (_expiresTypeDao != null) {
      return _expiresTypeDao;
    } else {
      synchronized(this) {
        if(_expiresTypeDao == null) {
          _expiresTypeDao = new ExpiresTypeDao_Impl(this);
        }
        return _expiresTypeDao;
      }
    }
  }

  @Override
  public TapDao getTapDao() {
    if (_tapDao != null) {
      return _tapDao;
    } else {
      synchronized(this) {
        if(_tapDao == null) {
          _tapDao = new TapDao_Impl(this);
        }
        return _tapDao;
      }
    }
  }

  @Override
  public DeliveryTypeDao getDeliveryTypeDao() {
    if (_deliveryTypeDao != null) {
      return _deliveryTypeDao;
    } else {
      synchronized(this) {
        if(_deliveryTypeDao == null) {
          _deliveryTypeDao = new DeliveryTypeDao_Impl(this);
        }
        return _deliveryTypeDao;
      }
    }
  }

  @Override
  public DeviceDao getDeviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public IOEventDao getIOEventDao() {
    if (_iOEventDao != null) {
      return _iOEventDao;
    } else {
      synchronized(this) {
        if(_iOEventDao == null) {
          _iOEventDao = new IOEventDao_Impl(this);
        }
        return _iOEventDao;
      }
    }
  }

  @Override
  public DiscountDao getDiscountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public PromoDao getPromoDao() {
    if (_promoDao != null) {
      return _promoDao;
    } else {
      synchronized(this) {
        if(_promoDao == null) {
          _promoDao = new PromoDao_Impl(this);
        }
        return _promoDao;
      }
    }
  }
}
