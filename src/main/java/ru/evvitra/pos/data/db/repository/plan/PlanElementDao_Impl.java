/*
 * Stores PlanElementModel objects in the PLAN_ELEMENT_MODEL table and reads them back, returning
 * each operation as an RxJava Completable, Single or Maybe that touches the database only when
 * subscribed. Writes go through helpers built once in the constructor. Each helper binds a model's
 * fields in the exact column order of its SQL, turning enums into their names, booleans into 1 or
 * 0, the date and the three lists into values from the shared converter classes, and the nested
 * unit of measure into three uom_ columns. Reads reverse that mapping from cursor columns found by
 * name. Each write runs in its own transaction, so a failure leaves the table unchanged.
 */
package ru.evvitra.pos.data.db.repository.plan;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.data.bo.plan.stumps.PlanElementUomShort;
import ru.evvitra.pos.data.db.model.TimeTypeConverters;
import ru.evvitra.pos.data.db.model.production.PlanElementModel;
import ru.evvitra.pos.data.db.model.production.PlanTypeConverters;

/**
 * Implements PlanElementDao on top of one RoomDatabase. An instance holds no row data of its own,
 * only the database and the statement helpers that every call shares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanElementDao_Impl implements PlanElementDao {
  // Every helper, shared statement and query here runs against this database, and the write
  // methods open and close their transactions on it directly.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, and both insert overloads use it.
  private final EntityInsertionAdapter<PlanElementModel> __insertionAdapterOfPlanElementModel;

  // Deletes rows by matching the id column only, and delete uses it.
  private final EntityDeletionOrUpdateAdapter<PlanElementModel> __deletionAdapterOfPlanElementModel;

  // Rewrites all 29 columns of the row whose id matches, and both update overloads use it.
  private final EntityDeletionOrUpdateAdapter<PlanElementModel> __updateAdapterOfPlanElementModel;

  // A reusable statement with no parameters. It must be acquired before use and released
  // afterwards, and deleteAll does both.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A reusable statement with one parameter. It is acquired, bound and released per call by
  // deleteByStepId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStepId;

  // Builds the three entity helpers and the two shared statements against the given database. The
  // write methods below only choose which helper to call inside a transaction.
  public PlanElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanElementModel = new EntityInsertionAdapter<PlanElementModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique key replace it
        // instead of failing. Re-inserting a stored model therefore overwrites it without an
        // error. The 29 placeholders are filled by position in bind, so this column list and bind
        // must always change together.
        return "INSERT OR REPLACE INTO `PLAN_ELEMENT_MODEL` (`id`,`planStepId`,`name`,`productExtId`,`categoryExtId`,`categoryName`,`currentCount`,`count`,`price`,`positionPrice`,`type`,`uuid`,`lastUpdateTime`,`availableDiffDown`,`availableDiffUp`,`hasTechnology`,`isAutoreduce`,`isStopcount`,`phase`,`amountForTtk`,`receiptId`,`amountsToAddress`,`ingredients`,`tags`,`listSize`,`minTrays`,`uom_id`,`uom_shortName`,`uom_weightGram`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 29 in the same order as the column list. Every reference field
      // that is checked for null gets an explicit bindNull. Fields bound without a check, such as
      // counts, prices, flags and the two ext ids, always store a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanElementModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.planStepId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planStepId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.productExtId);
        stmt.bindLong(5, value.categoryExtId);
        if (value.categoryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.categoryName);
        }
        stmt.bindDouble(7, value.currentCount);
        stmt.bindDouble(8, value.count);
        stmt.bindDouble(9, value.price);
        stmt.bindDouble(10, value.positionPrice);
        if (value.type == null) {
          stmt.bindNull(11);
        } else {
          // Stores the enum by its constant name, so PRODUCE becomes the text "PRODUCE". The read
          // path turns it back with __PlanElementType_stringToEnum.
          stmt.bindString(11, __PlanElementType_enumToString(value.type));
        }
        if (value.uuid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uuid);
        }
        // TimeTypeConverters turns the date into a Long, and a null result is stored as SQL NULL.
        // On reading, a NULL column passes null back into toDate.
        final Long _tmp;
        _tmp = TimeTypeConverters.fromDate(value.lastUpdateTime);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindDouble(14, value.availableDiffDown);
        stmt.bindDouble(15, value.availableDiffUp);
        // Booleans are stored as integers, with true as 1 and false as 0. Reading treats any
        // non-zero value as true, so a stored 2 would also come back as true.
        final int _tmp_1;
        _tmp_1 = value.hasTechnology ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAutoreduce ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isStopcount ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.phase == null) {
          stmt.bindNull(19);
        } else {
          // Phase is stored by constant name in the same way as type, for example SUCCESS becomes
          // "SUCCESS".
          stmt.bindString(19, __PlanPhaseType_enumToString(value.phase));
        }
        stmt.bindDouble(20, value.amountForTtk);
        if (value.receiptId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.receiptId);
        }
        // Each of the three lists is stored as one text column produced by PlanTypeConverters. If
        // a converter returns null, the column gets NULL, and reading hands that null straight to
        // the matching string-to-list converter.
        final String _tmp_4;
        _tmp_4 = PlanTypeConverters.amountToAddressListToString(value.amountsToAddress);
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = PlanTypeConverters.planIngredientListToString(value.ingredients);
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = PlanTypeConverters.planTagListToString(value.tags);
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        stmt.bindDouble(25, value.listSize);
        stmt.bindDouble(26, value.minTrays);
        // The nested unit of measure is split into uom_id, uom_shortName and uom_weightGram. A
        // null uom binds all three as NULL. A present uom always binds a number for weightGram, so
        // a uom with null id and name and weight 0.0 is written as NULL, NULL, 0.0 and reads back
        // as an object, not as null.
        final PlanElementUomShort _tmpUom = value.uom;
        if (_tmpUom != null) {
          if (_tmpUom.id == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpUom.id);
          }
          if (_tmpUom.shortName == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpUom.shortName);
          }
          stmt.bindDouble(29, _tmpUom.weightGram);
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    this.__deletionAdapterOfPlanElementModel = new EntityDeletionOrUpdateAdapter<PlanElementModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in matching, so every other field of the model passed to delete
        // is ignored.
        return "DELETE FROM `PLAN_ELEMENT_MODEL` WHERE `id` = ?";
      }

      // A null id binds NULL, and "id = NULL" is never true in SQL, so such a model deletes
      // nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanElementModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfPlanElementModel = new EntityDeletionOrUpdateAdapter<PlanElementModel>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 29 set every column, id included, and parameter 30 is the WHERE key.
        // Both take value.id, so this statement never changes a row's key. OR ABORT makes a
        // constraint violation stop the statement with an error, and the calling Completable
        // reports that error.
        return "UPDATE OR ABORT `PLAN_ELEMENT_MODEL` SET `id` = ?,`planStepId` = ?,`name` = ?,`productExtId` = ?,`categoryExtId` = ?,`categoryName` = ?,`currentCount` = ?,`count` = ?,`price` = ?,`positionPrice` = ?,`type` = ?,`uuid` = ?,`lastUpdateTime` = ?,`availableDiffDown` = ?,`availableDiffUp` = ?,`hasTechnology` = ?,`isAutoreduce` = ?,`isStopcount` = ?,`phase` = ?,`amountForTtk` = ?,`receiptId` = ?,`amountsToAddress` = ?,`ingredients` = ?,`tags` = ?,`listSize` = ?,`minTrays` = ?,`uom_id` = ?,`uom_shortName` = ?,`uom_weightGram` = ? WHERE `id` = ?";
      }

      // Repeats the insert binding for positions 1 to 29, so a column added to one bind must be
      // added to both. The only extra step is the WHERE key at the end.
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanElementModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.planStepId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planStepId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.productExtId);
        stmt.bindLong(5, value.categoryExtId);
        if (value.categoryName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.categoryName);
        }
        stmt.bindDouble(7, value.currentCount);
        stmt.bindDouble(8, value.count);
        stmt.bindDouble(9, value.price);
        stmt.bindDouble(10, value.positionPrice);
        if (value.type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __PlanElementType_enumToString(value.type));
        }
        if (value.uuid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uuid);
        }
        final Long _tmp;
        _tmp = TimeTypeConverters.fromDate(value.lastUpdateTime);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindDouble(14, value.availableDiffDown);
        stmt.bindDouble(15, value.availableDiffUp);
        final int _tmp_1;
        _tmp_1 = value.hasTechnology ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAutoreduce ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isStopcount ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.phase == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __PlanPhaseType_enumToString(value.phase));
        }
        stmt.bindDouble(20, value.amountForTtk);
        if (value.receiptId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.receiptId);
        }
        final String _tmp_4;
        _tmp_4 = PlanTypeConverters.amountToAddressListToString(value.amountsToAddress);
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = PlanTypeConverters.planIngredientListToString(value.ingredients);
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = PlanTypeConverters.planTagListToString(value.tags);
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        stmt.bindDouble(25, value.listSize);
        stmt.bindDouble(26, value.minTrays);
        final PlanElementUomShort _tmpUom = value.uom;
        if (_tmpUom != null) {
          if (_tmpUom.id == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpUom.id);
          }
          if (_tmpUom.shortName == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpUom.shortName);
          }
          stmt.bindDouble(29, _tmpUom.weightGram);
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Position 30 repeats value.id for the WHERE clause. A model whose id matches no row, or
        // whose id is null, changes nothing, and the update still completes normally.
        if (value.id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM PLAN_ELEMENT_MODEL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStepId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the step id that deleteByStepId binds on each call.
        final String _query = "DELETE FROM PLAN_ELEMENT_MODEL  WHERE planStepId = ?";
        return _query;
      }
    };
  }

  // Returns a lazy Completable, so nothing is written until it is subscribed, and each
  // subscription runs the insert again. setTransactionSuccessful is reached only if the helper did
  // not throw. Otherwise endTransaction in finally rolls the insert back and the Completable emits
  // the error.
  @Override
  public Completable insert(final PlanElementModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlanElementModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts all models in one transaction, so either every row is written or, if any bind or
  // insert throws, none are. An empty list commits an empty transaction and completes.
  @Override
  public Completable insert(final List<PlanElementModel> model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlanElementModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes by the model's id in its own transaction. The count of affected rows that handle
  // returns is discarded, so deleting a model that is not stored still completes normally.
  @Override
  public Completable delete(final PlanElementModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlanElementModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates one row by id inside a transaction. As with delete, the affected-row count is dropped,
  // so a missing row is not reported as an error.
  @Override
  public Completable update(final PlanElementModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlanElementModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple runs the update once per model inside one transaction. If one model fails, the
  // updates already applied to earlier models in the list are rolled back too.
  @Override
  public Completable update(final List<PlanElementModel> model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlanElementModel.handleMultiple(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Acquires the shared statement before the transaction and releases it in finally after the
  // transaction ends, whether or not the delete throws. This returns the statement for the next
  // call.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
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

  // Compares the argument with the planStepId column and binds it before the transaction opens. A
  // null argument binds NULL, and planStepId = NULL matches no row in SQL, so nothing is deleted.
  @Override
  public Completable deleteByStepId(final String planId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStepId.acquire();
        int _argIndex = 1;
        if (planId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, planId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByStepId.release(_stmt);
        }
      }
    });
  }

  // Acquires and binds the query object once, when getAll is called, not once per subscription.
  // Every subscription reruns the query and builds a new list. An empty table gives an empty list,
  // never null.
  @Override
  public Single<List<PlanElementModel>> getAll() {
    final String _sql = "SELECT * FROM PLAN_ELEMENT_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlanElementModel>>() {
      @Override
      public List<PlanElementModel> call() throws Exception {
        // Runs the prepared query directly against the database, passing false for copying and a
        // null cancellation signal. The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Finds each column index by name rather than by position in SELECT *. If a named column
          // is absent from the result, the lookup throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "planStepId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "productExtId");
          final int _cursorIndexOfCategoryExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryExtId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCurrentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCount");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPositionPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPrice");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfAvailableDiffDown = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDiffDown");
          final int _cursorIndexOfAvailableDiffUp = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDiffUp");
          final int _cursorIndexOfHasTechnology = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTechnology");
          final int _cursorIndexOfIsAutoreduce = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoreduce");
          final int _cursorIndexOfIsStopcount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopcount");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfAmountForTtk = CursorUtil.getColumnIndexOrThrow(_cursor, "amountForTtk");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
          final int _cursorIndexOfAmountsToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "amountsToAddress");
          final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "listSize");
          final int _cursorIndexOfMinTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "minTrays");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_shortName");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_weightGram");
          // Sizes the list to the cursor's row count so it does not grow while the rows are added.
          final List<PlanElementModel> _result = new ArrayList<PlanElementModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlanElementModel _item;
            final PlanElementUomShort _tmpUom;
            // Creates the uom object when at least one of its three columns is non-NULL, and
            // leaves it null only when all three are NULL. This matches how bind writes a null
            // uom.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfWeightGram))) {
              _tmpUom = new PlanElementUomShort();
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpUom.id = null;
              } else {
                _tmpUom.id = _cursor.getString(_cursorIndexOfId_1);
              }
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpUom.shortName = null;
              } else {
                _tmpUom.shortName = _cursor.getString(_cursorIndexOfShortName);
              }
              _tmpUom.weightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            } else {
              _tmpUom = null;
            }
            _item = new PlanElementModel();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanStepId)) {
              _item.planStepId = null;
            } else {
              _item.planStepId = _cursor.getString(_cursorIndexOfPlanStepId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.productExtId = _cursor.getInt(_cursorIndexOfProductExtId);
            _item.categoryExtId = _cursor.getInt(_cursorIndexOfCategoryExtId);
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _item.categoryName = null;
            } else {
              _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.currentCount = _cursor.getDouble(_cursorIndexOfCurrentCount);
            _item.count = _cursor.getDouble(_cursorIndexOfCount);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.positionPrice = _cursor.getDouble(_cursorIndexOfPositionPrice);
            // type and phase are read without an isNull check. If getString returns null for a
            // NULL column, the converter maps it to a null enum. Any text other than the known
            // constant names throws IllegalArgumentException, and that fails the whole query.
            _item.type = __PlanElementType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _item.uuid = null;
            } else {
              _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            }
            // toDate receives null when the column is NULL, mirroring fromDate on the write path.
            _item.lastUpdateTime = TimeTypeConverters.toDate(_tmp);
            _item.availableDiffDown = _cursor.getDouble(_cursorIndexOfAvailableDiffDown);
            _item.availableDiffUp = _cursor.getDouble(_cursorIndexOfAvailableDiffUp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasTechnology);
            _item.hasTechnology = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoreduce);
            _item.isAutoreduce = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStopcount);
            _item.isStopcount = _tmp_3 != 0;
            _item.phase = __PlanPhaseType_stringToEnum(_cursor.getString(_cursorIndexOfPhase));
            _item.amountForTtk = _cursor.getDouble(_cursorIndexOfAmountForTtk);
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _item.receiptId = null;
            } else {
              _item.receiptId = _cursor.getString(_cursorIndexOfReceiptId);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAmountsToAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAmountsToAddress);
            }
            // Each list column is read as nullable text and passed to its converter, which gives
            // the reverse of the converter used in bind.
            _item.amountsToAddress = PlanTypeConverters.stringToAmountToAddressList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIngredients)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfIngredients);
            }
            _item.ingredients = PlanTypeConverters.stringToPlanIngredientList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.tags = PlanTypeConverters.stringToPlanTagList(_tmp_6);
            _item.listSize = _cursor.getDouble(_cursorIndexOfListSize);
            _item.minTrays = _cursor.getDouble(_cursorIndexOfMinTrays);
            // Attaches the uom last, using the object built before the model was created, so the
            // model is complete only when it is added to the result.
            _item.uom = _tmpUom;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool only when the callable is finalized. Until then,
      // every subscription reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds the id at once, when getById is called. Maybe.fromCallable turns a null result into an
  // empty completion and a model into a success, so an unknown id gives an empty Maybe, not an
  // error. A null id binds NULL, which never matches "id = ?", and also gives an empty Maybe.
  @Override
  public Maybe<PlanElementModel> getById(final String id) {
    final String _sql = "SELECT * FROM PLAN_ELEMENT_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<PlanElementModel>() {
      @Override
      public PlanElementModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "planStepId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProductExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "productExtId");
          final int _cursorIndexOfCategoryExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryExtId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCurrentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCount");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPositionPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPrice");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfAvailableDiffDown = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDiffDown");
          final int _cursorIndexOfAvailableDiffUp = CursorUtil.getColumnIndexOrThrow(_cursor, "availableDiffUp");
          final int _cursorIndexOfHasTechnology = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTechnology");
          final int _cursorIndexOfIsAutoreduce = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoreduce");
          final int _cursorIndexOfIsStopcount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopcount");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfAmountForTtk = CursorUtil.getColumnIndexOrThrow(_cursor, "amountForTtk");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
          final int _cursorIndexOfAmountsToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "amountsToAddress");
          final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "listSize");
          final int _cursorIndexOfMinTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "minTrays");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_shortName");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_weightGram");
          final PlanElementModel _result;
          // Only the first row is mapped, so if several rows shared the id, the rest are ignored.
          // With no rows the result stays null and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            final PlanElementUomShort _tmpUom;
            // Uses the same all-three-NULL rule as getAll to decide whether the unit of measure
            // exists.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfWeightGram))) {
              _tmpUom = new PlanElementUomShort();
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpUom.id = null;
              } else {
                _tmpUom.id = _cursor.getString(_cursorIndexOfId_1);
              }
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpUom.shortName = null;
              } else {
                _tmpUom.shortName = _cursor.getString(_cursorIndexOfShortName);
              }
              _tmpUom.weightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            } else {
              _tmpUom = null;
            }
            _result = new PlanElementModel();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanStepId)) {
              _result.planStepId = null;
            } else {
              _result.planStepId = _cursor.getString(_cursorIndexOfPlanStepId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.productExtId = _cursor.getInt(_cursorIndexOfProductExtId);
            _result.categoryExtId = _cursor.getInt(_cursorIndexOfCategoryExtId);
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _result.categoryName = null;
            } else {
              _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _result.currentCount = _cursor.getDouble(_cursorIndexOfCurrentCount);
            _result.count = _cursor.getDouble(_cursorIndexOfCount);
            _result.price = _cursor.getDouble(_cursorIndexOfPrice);
            _result.positionPrice = _cursor.getDouble(_cursorIndexOfPositionPrice);
            // A type or phase text with no matching constant throws here, and the Maybe then
            // signals an error instead of a value.
            _result.type = __PlanElementType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _result.uuid = null;
            } else {
              _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            }
            _result.lastUpdateTime = TimeTypeConverters.toDate(_tmp);
            _result.availableDiffDown = _cursor.getDouble(_cursorIndexOfAvailableDiffDown);
            _result.availableDiffUp = _cursor.getDouble(_cursorIndexOfAvailableDiffUp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasTechnology);
            _result.hasTechnology = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoreduce);
            _result.isAutoreduce = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStopcount);
            _result.isStopcount = _tmp_3 != 0;
            _result.phase = __PlanPhaseType_stringToEnum(_cursor.getString(_cursorIndexOfPhase));
            _result.amountForTtk = _cursor.getDouble(_cursorIndexOfAmountForTtk);
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _result.receiptId = null;
            } else {
              _result.receiptId = _cursor.getString(_cursorIndexOfReceiptId);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAmountsToAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAmountsToAddress);
            }
            _result.amountsToAddress = PlanTypeConverters.stringToAmountToAddressList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIngredients)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfIngredients);
            }
            _result.ingredients = PlanTypeConverters.stringToPlanIngredientList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTags);
            }
            _result.tags = PlanTypeConverters.stringToPlanTagList(_tmp_6);
            _result.listSize = _cursor.getDouble(_cursorIndexOfListSize);
            _result.minTrays = _cursor.getDouble(_cursorIndexOfMinTrays);
            _result.uom = _tmpUom;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object back to Room's pool once the callable is finalized, as in
      // getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so the database builder needs no converter instances for this DAO.
  // TimeTypeConverters and PlanTypeConverters are only called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each PlanElementType constant to its name for the type column, and null to null. A
  // constant without a case here makes the write throw IllegalArgumentException inside the
  // transaction, which rolls the write back.
  private String __PlanElementType_enumToString(final PlanElementType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case RESOURCE: return "RESOURCE";
      case PRODUCE: return "PRODUCE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the four PlanPhaseType constants to their names for the phase column, and null to null.
  // Any other constant throws IllegalArgumentException, which fails the write that bound it.
  private String __PlanPhaseType_enumToString(final PlanPhaseType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case NOT_STARTED: return "NOT_STARTED";
      case NOT_PLAN: return "NOT_PLAN";
      case REJECT: return "REJECT";
      case SUCCESS: return "SUCCESS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __PlanElementType_enumToString with an exact, case-sensitive match. For example,
  // "PRODUCE" gives PRODUCE while "produce" throws, and in getAll one bad row fails the whole
  // list.
  private PlanElementType __PlanElementType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "RESOURCE": return PlanElementType.RESOURCE;
      case "PRODUCE": return PlanElementType.PRODUCE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __PlanPhaseType_enumToString with an exact match on the four stored names. Null gives
  // null, and any other text throws IllegalArgumentException during the read.
  private PlanPhaseType __PlanPhaseType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "NOT_STARTED": return PlanPhaseType.NOT_STARTED;
      case "NOT_PLAN": return PlanPhaseType.NOT_PLAN;
      case "REJECT": return PlanPhaseType.REJECT;
      case "SUCCESS": return PlanPhaseType.SUCCESS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
