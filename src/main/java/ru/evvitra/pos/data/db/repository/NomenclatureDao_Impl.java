package ru.evvitra.pos.data.db.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativePriceModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NomenclativeItemModel> __insertionAdapterOfNomenclativeItemModel;

  private final EntityInsertionAdapter<NomenclativePriceModel> __insertionAdapterOfNomenclativePriceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrices;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemainder;

  // Adapters and shared statements are built once here and reused for every call on this DAO.
  public NomenclatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomenclativeItemModel = new EntityInsertionAdapter<NomenclativeItemModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose primary key already exists is deleted and written
        // again rather than raising a conflict. The 46 placeholders are filled by position, so the
        // column list and the bind indexes below must stay in the same order.
        return "INSERT OR REPLACE INTO `PRODUCT_GROUP_MODEL` (`id`,`parentId`,`extId`,`parentExtId`,`isGroup`,`code`,`name`,`color`,`priority`,`topPriority`,`isShowInGrid`,`taxNumber`,`taxType`,`markingType`,`packingType`,`tobaccoChangePrice`,`tobaccoChangePricePercent`,`alcCodeList`,`type`,`price`,`cost`,`amount`,`weightGram`,`remainders`,`description`,`alcoholByVolume`,`alcoholProductKindCode`,`tareVolume`,`isFavorite`,`nomenclaturesCount`,`childCategoriesCount`,`imgUrl`,`uomId`,`uomName`,`barCodes`,`tagsIds`,`isStopCount`,`autoProducedByExpires`,`modifierGroups`,`combinationMatrix`,`tags`,`requests`,`countryAdditional`,`prices`,`taxMode`,`inStopList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclativeItemModel value) {
        // Bind positions are 1-based and follow the column order in createQuery. Null strings are
        // stored as SQL NULL, not as empty text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtId());
        }
        if (value.getParentExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentExtId());
        }
        // Booleans are stored as integers, 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // Primitive getters cannot be null and are bound directly, so an unset value is stored as
        // 0.
        stmt.bindLong(8, value.getColor());
        stmt.bindLong(9, value.getPriority());
        stmt.bindLong(10, value.getTopPriority());
        final int _tmp_1;
        _tmp_1 = value.isShowInGrid() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getTaxNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaxNumber());
        }
        // Enum and list fields pass through converters first. A null result from a converter is
        // stored as NULL.
        final String _tmp_2 = NomenclativeTypeConverters.taxNumberTypeToString(value.getTaxType());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getMarkingType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMarkingType());
        }
        if (value.getPackingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackingType());
        }
        final int _tmp_3;
        _tmp_3 = value.isTobaccoChangePrice() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindDouble(17, value.getTobaccoChangePricePercent());
        final String _tmp_4 = ListsTypeConverters.fromStringListToString(value.getAlcCodeList());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        if (value.getType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getType());
        }
        stmt.bindDouble(20, value.getPrice());
        stmt.bindDouble(21, value.getCost());
        stmt.bindDouble(22, value.getAmount());
        stmt.bindDouble(23, value.getWeightGram());
        stmt.bindDouble(24, value.getRemainders());
        if (value.getDescription() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDescription());
        }
        stmt.bindDouble(26, value.getAlcoholByVolume());
        // This nullable number keeps null as NULL rather than 0, so "unknown" stays distinct from
        // a real zero code.
        if (value.getAlcoholProductKindCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAlcoholProductKindCode());
        }
        stmt.bindDouble(28, value.getTareVolume());
        final int _tmp_5;
        _tmp_5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(29, _tmp_5);
        stmt.bindLong(30, value.getNomenclaturesCount());
        stmt.bindLong(31, value.getChildCategoriesCount());
        if (value.getImgUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImgUrl());
        }
        if (value.getUomId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUomId());
        }
        if (value.getUomName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUomName());
        }
        if (value.getBarCodes() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBarCodes());
        }
        // This value is read from the field itself rather than through a getter.
        if (value.tagsIds == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.tagsIds);
        }
        final int _tmp_6;
        _tmp_6 = value.isStopCount() ? 1 : 0;
        stmt.bindLong(37, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAutoProducedByExpires() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        final String _tmp_8 = NomenclativeTypeConverters.receiptPositionsToString(value.getModifierGroups());
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_8);
        }
        final String _tmp_9 = NomenclativeTypeConverters.combinationMatrixListToString(value.getCombinationMatrix());
        if (_tmp_9 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_9);
        }
        final String _tmp_10 = NomenclativeTypeConverters.tagsListToString(value.getTags());
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_10);
        }
        stmt.bindDouble(42, value.getRequests());
        if (value.getCountryAdditional() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCountryAdditional());
        }
        // The price map is stored as one string column produced by the converter.
        final String _tmp_11 = ListsTypeConverters.fromStringBigDecimapMapSetToString(value.getPrices());
        if (_tmp_11 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_11);
        }
        if (value.getTaxMode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTaxMode());
        }
        final int _tmp_12;
        _tmp_12 = value.isInStopList() ? 1 : 0;
        stmt.bindLong(46, _tmp_12);
      }
    };
    this.__insertionAdapterOfNomenclativePriceModel = new EntityInsertionAdapter<NomenclativePriceModel>(__db) {
      @Override
      public String createQuery() {
        // Price links are replaced on a primary key conflict instead of failing, so re-sending the
        // same pair does not raise an error.
        return "INSERT OR REPLACE INTO `NOMENCLATIVE_PRICE_MODEL` (`productId`,`priceListId`,`isGroupElement`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclativePriceModel value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getPriceListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPriceListId());
        }
        final int _tmp;
        _tmp = value.isGroupElement() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every product and group row is removed.
        final String _query = "DELETE FROM PRODUCT_GROUP_MODEL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPrices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every price link row, independent of PRODUCT_GROUP_MODEL.
        final String _query = "DELETE FROM NOMENCLATIVE_PRICE_MODEL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemainder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  PRODUCT_GROUP_MODEL SET remainders = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<NomenclativeItemModel> models) {
    // fromCallable defers the work until subscription. Calling insert without subscribing writes
    // nothing, and each new subscription runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so a failing row rolls back every row of this
        // call rather than leaving a partial catalogue.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNomenclativeItemModel.insert(models);
          // Must run before endTransaction in finally. Without it the transaction is rolled back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertPrices(final List<NomenclativePriceModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNomenclativePriceModel.insert(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking call: it runs on the caller's thread, unlike the Completable methods.
  @Override
  public void updateRemainders(final Map<String, Double> remaindersMap) {
    // Everything the superclass does here shares one transaction and is committed together. An
    // exception skips setTransactionSuccessful, so endTransaction rolls it all back.
    __db.beginTransaction();
    try {
      super.updateRemainders(remaindersMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction. It therefore returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllPrices() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrices.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPrices.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateRemainder(final String id, final double value) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemainder.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, value);
    _argIndex = 2;
    // A null id binds NULL, and "id = NULL" matches no row in SQL, so the update silently changes
    // nothing. An unknown id likewise updates zero rows without error.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemainder.release(_stmt);
    }
  }

}
