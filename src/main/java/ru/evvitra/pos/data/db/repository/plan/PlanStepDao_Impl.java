/*
 * Stores and reads plan step rows of the PLAN_STEP_MODEL table through Room, and returns each
 * operation as an RxJava Completable, Single or Maybe that touches the database only when
 * subscribed. Writes go through three entity adapters and one shared DELETE statement, all built
 * once in the constructor, and each write runs in its own transaction. Reads match every cursor
 * column to a PlanStepModel field by name, turning 0/1 integers into booleans, stored longs into
 * dates and phase text into PlanPhaseType. The by-plan read also queries PLAN_ELEMENT_MODEL, in
 * chunks when there are many steps, and attaches each step's elements by step id inside one
 * transaction.
 */
package ru.evvitra.pos.data.db.repository.plan;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import ru.evvitra.core.data.bo.plan.enums.PlanElementType;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.core.data.bo.plan.stumps.PlanElementUomShort;
import ru.evvitra.pos.data.db.model.TimeTypeConverters;
import ru.evvitra.pos.data.db.model.production.PlanElementModel;
import ru.evvitra.pos.data.db.model.production.PlanStepModel;
import ru.evvitra.pos.data.db.model.production.PlanTypeConverters;
import ru.evvitra.pos.data.db.model.production.StepWithElementsModel;

/**
 * Every operation shares the single RoomDatabase passed to the constructor. The adapters compile
 * their statements against it only when first used, so constructing this object runs no SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanStepDao_Impl implements PlanStepDao {
  // The database that every adapter, statement and query below is bound to; it also opens and
  // closes the transaction around each write.
  private final RoomDatabase __db;

  // Writes a whole PlanStepModel with INSERT OR REPLACE, so a row that conflicts on a key is
  // replaced instead of failing the insert.
  private final EntityInsertionAdapter<PlanStepModel> __insertionAdapterOfPlanStepModel;

  // Deletes by id only; every other field of the passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<PlanStepModel> __deletionAdapterOfPlanStepModel;

  // Rewrites all twenty columns of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter<PlanStepModel> __updateAdapterOfPlanStepModel;

  // Reusable statement that empties the whole step table in one execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapter and statement objects only; nothing is prepared or executed until a DAO
  // method's stream is subscribed.
  public PlanStepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanStepModel = new EntityInsertionAdapter<PlanStepModel>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the bind indexes used in bind below: id is 1, planId
        // 2, and so on up to soundPlayed at 20. Adding or moving a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `PLAN_STEP_MODEL` (`id`,`planId`,`name`,`comment`,`start`,`isAutoreduce`,`noDocument`,`end`,`phase`,`isStartPressed`,`deviceLogId`,`calculateTime`,`lastUpdateTime`,`deficitSku`,`waitDeficitMin`,`categoryId`,`oaTagId`,`volume`,`needSound`,`soundPlayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanStepModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.planId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.start);
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below treat any
        // non-zero value as true.
        final int _tmp;
        _tmp = value.isAutoreduce ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.noDocument ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.end == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.end);
        }
        // The phase enum is stored as the text of its constant name, so SUCCESS becomes "SUCCESS".
        // A null phase comes back as null and is stored as NULL.
        final String _tmp_2;
        _tmp_2 = planPhaseTypeToString(value.phase);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isStartPressed ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.deviceLogId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.deviceLogId);
        }
        // TimeTypeConverters turns the date into a Long. When that result is null, as for a
        // missing date, the column is left NULL instead of holding a number.
        final Long _tmp_4;
        _tmp_4 = TimeTypeConverters.fromDate(value.calculateTime);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = TimeTypeConverters.fromDate(value.lastUpdateTime);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        // deficitSku and waitDeficitMin are boxed integers, so null stays separate from zero: 0
        // binds the integer 0, while null binds NULL.
        if (value.deficitSku == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.deficitSku);
        }
        if (value.waitDeficitMin == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.waitDeficitMin);
        }
        if (value.categoryId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.categoryId);
        }
        if (value.oaTagId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.oaTagId);
        }
        // volume is a primitive double, so there is no null case; a field never assigned writes
        // 0.0.
        stmt.bindDouble(18, value.volume);
        final int _tmp_6;
        _tmp_6 = value.needSound ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.soundPlayed ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
      }
    };
    // Removes a row chosen only by the model's id.
    this.__deletionAdapterOfPlanStepModel = new EntityDeletionOrUpdateAdapter<PlanStepModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose id is null binds NULL here, and because id = NULL is never true in SQL,
        // such a delete removes no row.
        return "DELETE FROM `PLAN_STEP_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanStepModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Full-row update keyed on the model's current id.
    this.__updateAdapterOfPlanStepModel = new EntityDeletionOrUpdateAdapter<PlanStepModel>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in the WHERE clause, and both take the model's id, so an
        // update cannot move a row to a new id and only rewrites the row that already has it. OR
        // ABORT makes a constraint violation fail the statement with an exception instead of
        // skipping the row.
        return "UPDATE OR ABORT `PLAN_STEP_MODEL` SET `id` = ?,`planId` = ?,`name` = ?,`comment` = ?,`start` = ?,`isAutoreduce` = ?,`noDocument` = ?,`end` = ?,`phase` = ?,`isStartPressed` = ?,`deviceLogId` = ?,`calculateTime` = ?,`lastUpdateTime` = ?,`deficitSku` = ?,`waitDeficitMin` = ?,`categoryId` = ?,`oaTagId` = ?,`volume` = ?,`needSound` = ?,`soundPlayed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanStepModel value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.planId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.start);
        }
        final int _tmp;
        _tmp = value.isAutoreduce ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.noDocument ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.end == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.end);
        }
        final String _tmp_2;
        _tmp_2 = planPhaseTypeToString(value.phase);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isStartPressed ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.deviceLogId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.deviceLogId);
        }
        final Long _tmp_4;
        _tmp_4 = TimeTypeConverters.fromDate(value.calculateTime);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = TimeTypeConverters.fromDate(value.lastUpdateTime);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.deficitSku == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.deficitSku);
        }
        if (value.waitDeficitMin == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.waitDeficitMin);
        }
        if (value.categoryId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.categoryId);
        }
        if (value.oaTagId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.oaTagId);
        }
        stmt.bindDouble(18, value.volume);
        final int _tmp_6;
        _tmp_6 = value.needSound ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.soundPlayed ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        // Index 21 fills the WHERE placeholder, which decides which row is rewritten.
        if (value.id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.id);
        }
      }
    };
    // One compiled statement reused across deleteAll calls. Callers must acquire it and release it
    // in pairs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the single statement removes every row of the table.
        final String _query = "DELETE FROM PLAN_STEP_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final PlanStepModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The explicit transaction makes the write atomic. endTransaction in finally rolls the
        // change back if the adapter threw before setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlanStepModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<PlanStepModel> model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement, rebinding it for each element of the list.
          __insertionAdapterOfPlanStepModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final PlanStepModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlanStepModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final PlanStepModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlanStepModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released only after
        // endTransaction, so it is not handed to another caller while this delete still uses it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The returned count of removed rows is not used; an empty table completes the same way.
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
  public Single<List<PlanStepModel>> getAll() {
    final String _sql = "SELECT * FROM PLAN_STEP_MODEL";
    // The query object comes from Room's pool once per getAll call and goes back only in finalize
    // below, so each subscription to the returned Single reruns this same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlanStepModel>>() {
      @Override
      public List<PlanStepModel> call() throws Exception {
        // false: the cursor is read once from start to end, so no in-memory copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of giving wrong values on each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfIsAutoreduce = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoreduce");
          final int _cursorIndexOfNoDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "noDocument");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfIsStartPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartPressed");
          final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
          final int _cursorIndexOfCalculateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateTime");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfDeficitSku = CursorUtil.getColumnIndexOrThrow(_cursor, "deficitSku");
          final int _cursorIndexOfWaitDeficitMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDeficitMin");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfOaTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "oaTagId");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfNeedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "needSound");
          final int _cursorIndexOfSoundPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "soundPlayed");
          // getCount sizes the list up front, so it does not grow while rows are added.
          final List<PlanStepModel> _result = new ArrayList<PlanStepModel>(_cursor.getCount());
          // Each row becomes a fresh PlanStepModel; an empty result skips the loop and returns the
          // empty list.
          while(_cursor.moveToNext()) {
            final PlanStepModel _item;
            _item = new PlanStepModel();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _item.planId = null;
            } else {
              _item.planId = _cursor.getString(_cursorIndexOfPlanId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _item.start = null;
            } else {
              _item.start = _cursor.getString(_cursorIndexOfStart);
            }
            // Integer 0 reads as false and any other value as true, the reverse of the 1/0 written
            // by the adapters.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoreduce);
            _item.isAutoreduce = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNoDocument);
            _item.noDocument = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _item.end = null;
            } else {
              _item.end = _cursor.getString(_cursorIndexOfEnd);
            }
            // Phase text is converted by exact name. Text that matches no PlanPhaseType constant
            // throws, which fails the Single.
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhase);
            _item.phase = planPhaseTypeFromString(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStartPressed);
            _item.isStartPressed = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeviceLogId)) {
              _item.deviceLogId = null;
            } else {
              _item.deviceLogId = _cursor.getString(_cursorIndexOfDeviceLogId);
            }
            // Time columns are read as a Long only when they are not NULL, so toDate receives null
            // for a missing time rather than a zero.
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCalculateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCalculateTime);
            }
            _item.calculateTime = TimeTypeConverters.toDate(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            }
            _item.lastUpdateTime = TimeTypeConverters.toDate(_tmp_5);
            // Checking isNull first keeps a NULL column as a null Integer rather than whatever
            // getInt returns for NULL.
            if (_cursor.isNull(_cursorIndexOfDeficitSku)) {
              _item.deficitSku = null;
            } else {
              _item.deficitSku = _cursor.getInt(_cursorIndexOfDeficitSku);
            }
            if (_cursor.isNull(_cursorIndexOfWaitDeficitMin)) {
              _item.waitDeficitMin = null;
            } else {
              _item.waitDeficitMin = _cursor.getInt(_cursorIndexOfWaitDeficitMin);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _item.categoryId = null;
            } else {
              _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfOaTagId)) {
              _item.oaTagId = null;
            } else {
              _item.oaTagId = _cursor.getString(_cursorIndexOfOaTagId);
            }
            // volume has no null check because the field is a primitive double.
            _item.volume = _cursor.getDouble(_cursorIndexOfVolume);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSound);
            _item.needSound = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSoundPlayed);
            _item.soundPlayed = _tmp_7 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a conversion above threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<PlanStepModel> getById(final String id) {
    final String _sql = "SELECT * FROM PLAN_STEP_MODEL WHERE id = ?";
    // One bind slot for the single ? in the WHERE clause. The argument is bound now, when getById
    // is called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable turns a null return into an empty completion, which is how the no-row
    // case reaches the caller.
    return Maybe.fromCallable(new Callable<PlanStepModel>() {
      @Override
      public PlanStepModel call() throws Exception {
        // Each subscription runs the query again with the id bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfIsAutoreduce = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoreduce");
          final int _cursorIndexOfNoDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "noDocument");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfIsStartPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartPressed");
          final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
          final int _cursorIndexOfCalculateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateTime");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfDeficitSku = CursorUtil.getColumnIndexOrThrow(_cursor, "deficitSku");
          final int _cursorIndexOfWaitDeficitMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDeficitMin");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfOaTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "oaTagId");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfNeedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "needSound");
          final int _cursorIndexOfSoundPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "soundPlayed");
          final PlanStepModel _result;
          // Only the first row is mapped; any further rows with the same id would not be read.
          if(_cursor.moveToFirst()) {
            _result = new PlanStepModel();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _result.planId = null;
            } else {
              _result.planId = _cursor.getString(_cursorIndexOfPlanId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _result.comment = null;
            } else {
              _result.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _result.start = null;
            } else {
              _result.start = _cursor.getString(_cursorIndexOfStart);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoreduce);
            _result.isAutoreduce = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNoDocument);
            _result.noDocument = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _result.end = null;
            } else {
              _result.end = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhase);
            _result.phase = planPhaseTypeFromString(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStartPressed);
            _result.isStartPressed = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfDeviceLogId)) {
              _result.deviceLogId = null;
            } else {
              _result.deviceLogId = _cursor.getString(_cursorIndexOfDeviceLogId);
            }
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCalculateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCalculateTime);
            }
            _result.calculateTime = TimeTypeConverters.toDate(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            }
            _result.lastUpdateTime = TimeTypeConverters.toDate(_tmp_5);
            if (_cursor.isNull(_cursorIndexOfDeficitSku)) {
              _result.deficitSku = null;
            } else {
              _result.deficitSku = _cursor.getInt(_cursorIndexOfDeficitSku);
            }
            if (_cursor.isNull(_cursorIndexOfWaitDeficitMin)) {
              _result.waitDeficitMin = null;
            } else {
              _result.waitDeficitMin = _cursor.getInt(_cursorIndexOfWaitDeficitMin);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _result.categoryId = null;
            } else {
              _result.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            if (_cursor.isNull(_cursorIndexOfOaTagId)) {
              _result.oaTagId = null;
            } else {
              _result.oaTagId = _cursor.getString(_cursorIndexOfOaTagId);
            }
            _result.volume = _cursor.getDouble(_cursorIndexOfVolume);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSound);
            _result.needSound = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSoundPlayed);
            _result.soundPlayed = _tmp_7 != 0;
          } else {
            // No row: null leads to an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<StepWithElementsModel>> loadAllStepsWithElementsByPlanId(final String planId) {
    final String _sql = "SELECT * FROM PLAN_STEP_MODEL  WHERE planId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    return RxRoom.createSingle(new Callable<List<StepWithElementsModel>>() {
      @Override
      public List<StepWithElementsModel> call() throws Exception {
        // The step query and the element query run in one transaction, so the attached elements
        // come from the same database state as the steps.
        __db.beginTransaction();
        try {
          // true asks the helper for a cursor that may be copied into memory, because this cursor
          // is walked twice with the element query run between the two passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfIsAutoreduce = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoreduce");
            final int _cursorIndexOfNoDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "noDocument");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
            final int _cursorIndexOfIsStartPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartPressed");
            final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
            final int _cursorIndexOfCalculateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calculateTime");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfDeficitSku = CursorUtil.getColumnIndexOrThrow(_cursor, "deficitSku");
            final int _cursorIndexOfWaitDeficitMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waitDeficitMin");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfOaTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "oaTagId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfNeedSound = CursorUtil.getColumnIndexOrThrow(_cursor, "needSound");
            final int _cursorIndexOfSoundPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "soundPlayed");
            // Maps each distinct step id to the list its elements will be collected into. The same
            // list objects are later placed into the results, so filling them fills the output.
            final ArrayMap<String, ArrayList<PlanElementModel>> _collectionPlanElementModelList = new ArrayMap<String, ArrayList<PlanElementModel>>();
            while (_cursor.moveToNext()) {
              // First pass: collect keys only. A NULL id gets no entry, and a repeated id reuses
              // its existing list.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlanElementModel> _tmpPlanElementModelListCollection = _collectionPlanElementModelList.get(_tmpKey);
                if (_tmpPlanElementModelListCollection == null) {
                  _tmpPlanElementModelListCollection = new ArrayList<PlanElementModel>();
                  _collectionPlanElementModelList.put(_tmpKey, _tmpPlanElementModelListCollection);
                }
              }
            }
            // Rewinds before the second pass; moveToNext from position -1 lands on the first row
            // again.
            _cursor.moveToPosition(-1);
            // Fills every list in the map in place. It must run after the key pass and before the
            // lists are attached below.
            fetchPlanElementModels(_collectionPlanElementModelList);
            // One StepWithElementsModel is produced per step row, so the size is known up front.
            final List<StepWithElementsModel> _result = new ArrayList<StepWithElementsModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PlanStepModel _item;
              // A row in which every column is NULL gives a null stepModel rather than a model of
              // default values, and its wrapper is still added to the result.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlanId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfIsAutoreduce) && _cursor.isNull(_cursorIndexOfNoDocument) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfPhase) && _cursor.isNull(_cursorIndexOfIsStartPressed) && _cursor.isNull(_cursorIndexOfDeviceLogId) && _cursor.isNull(_cursorIndexOfCalculateTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfDeficitSku) && _cursor.isNull(_cursorIndexOfWaitDeficitMin) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfOaTagId) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfNeedSound) && _cursor.isNull(_cursorIndexOfSoundPlayed)) {
                _item = null;
              } else {
                _item = new PlanStepModel();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _item.id = null;
                } else {
                  _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                  _item.planId = null;
                } else {
                  _item.planId = _cursor.getString(_cursorIndexOfPlanId);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _item.name = null;
                } else {
                  _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfComment)) {
                  _item.comment = null;
                } else {
                  _item.comment = _cursor.getString(_cursorIndexOfComment);
                }
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _item.start = null;
                } else {
                  _item.start = _cursor.getString(_cursorIndexOfStart);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAutoreduce);
                _item.isAutoreduce = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoDocument);
                _item.noDocument = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _item.end = null;
                } else {
                  _item.end = _cursor.getString(_cursorIndexOfEnd);
                }
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfPhase);
                _item.phase = planPhaseTypeFromString(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsStartPressed);
                _item.isStartPressed = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeviceLogId)) {
                  _item.deviceLogId = null;
                } else {
                  _item.deviceLogId = _cursor.getString(_cursorIndexOfDeviceLogId);
                }
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCalculateTime)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfCalculateTime);
                }
                _item.calculateTime = TimeTypeConverters.toDate(_tmp_4);
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                }
                _item.lastUpdateTime = TimeTypeConverters.toDate(_tmp_5);
                if (_cursor.isNull(_cursorIndexOfDeficitSku)) {
                  _item.deficitSku = null;
                } else {
                  _item.deficitSku = _cursor.getInt(_cursorIndexOfDeficitSku);
                }
                if (_cursor.isNull(_cursorIndexOfWaitDeficitMin)) {
                  _item.waitDeficitMin = null;
                } else {
                  _item.waitDeficitMin = _cursor.getInt(_cursorIndexOfWaitDeficitMin);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                  _item.categoryId = null;
                } else {
                  _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfOaTagId)) {
                  _item.oaTagId = null;
                } else {
                  _item.oaTagId = _cursor.getString(_cursorIndexOfOaTagId);
                }
                _item.volume = _cursor.getDouble(_cursorIndexOfVolume);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSound);
                _item.needSound = _tmp_6 != 0;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSoundPlayed);
                _item.soundPlayed = _tmp_7 != 0;
              }
              // A step with a NULL id has no map entry and gets a fresh empty list below, so
              // planElementModelList is never null.
              final ArrayList<PlanElementModel> _tmpPlanElementModelListCollection_1;
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpPlanElementModelListCollection_1 = _collectionPlanElementModelList.get(_tmpKey_1);
              } else {
                _tmpPlanElementModelListCollection_1 = null;
              }
              final StepWithElementsModel _item_1;
              // Each wrapper holds the step and the list shared through the map; two steps with
              // the same id would share one list object.
              _item_1 = new StepWithElementsModel();
              _item_1.stepModel = _item;
              if (_tmpPlanElementModelListCollection_1 == null) {
                _item_1.planElementModelList = new ArrayList<PlanElementModel>();
              } else {
                _item_1.planElementModelList = _tmpPlanElementModelListCollection_1;
              }
              _result.add(_item_1);
            }
            // Marked successful only after both queries and all the mapping finish. An exception
            // anywhere above ends the transaction without committing, through the outer finally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back only once the Single's callable is unreachable.
        _statement.release();
      }
    });
  }

  // The converters used here are all called as static methods, and the list of required converter
  // classes is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four PlanPhaseType constants to its own name, for example REJECT to "REJECT".
  // A null value passes through as null, so the column is bound NULL. Any constant not listed
  // reaches default and throws, which fails the insert or update that called it.
  private String planPhaseTypeToString(final PlanPhaseType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_STARTED:
          return "NOT_STARTED";

        case NOT_PLAN:
          return "NOT_PLAN";

        case REJECT:
          return "REJECT";

        case SUCCESS:
          return "SUCCESS";

        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The reverse of planPhaseTypeToString, used for both the step and the element phase columns.
  // Matching is exact and case-sensitive: "SUCCESS" gives SUCCESS, while "success" throws
  // IllegalArgumentException and fails the read stream.
  private PlanPhaseType planPhaseTypeFromString(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "SUCCESS":
          return PlanPhaseType.SUCCESS;

        case "REJECT":
          return PlanPhaseType.REJECT;

        case "NOT_PLAN":
          return PlanPhaseType.NOT_PLAN;

        case "NOT_STARTED":
          return PlanPhaseType.NOT_STARTED;

        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Converts the element type column: only PRODUCE and RESOURCE are accepted, null stays null, and
  // any other text throws.
  private PlanElementType planElementTypeFromString(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PRODUCE":
          return PlanElementType.PRODUCE;

        case "RESOURCE":
          return PlanElementType.RESOURCE;

        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Runs SELECT on PLAN_ELEMENT_MODEL WHERE planStepId IN (the map's keys) and appends each row to
  // the list stored under its planStepId. It returns without querying when the map is empty, and
  // splits the keys into chunks when there are more than one statement can bind.
  private void fetchPlanElementModels(
      final ArrayMap<String, ArrayList<PlanElementModel>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind arguments: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps hold the caller's own list objects, so rows fetched for each chunk land in
      // the original lists and nothing has to be merged back. With a limit of 999, 2500 keys are
      // fetched as 999, 999 and then 502.
      ArrayMap<String, ArrayList<PlanElementModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<PlanElementModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a new map is started; resetting the counter keeps
        // each chunk at exactly the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchPlanElementModels(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PlanElementModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the remainder. This is skipped when the key count is an exact multiple of the
      // limit, for example 1998 keys, because the last full chunk was already fetched.
      if (_tmpIndex > 0) {
        fetchPlanElementModels(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`planStepId`,`name`,`productExtId`,`categoryExtId`,`categoryName`,`currentCount`,`count`,`price`,`positionPrice`,`type`,`uuid`,`lastUpdateTime`,`availableDiffDown`,`availableDiffUp`,`hasTechnology`,`isAutoreduce`,`isStopcount`,`phase`,`amountForTtk`,`receiptId`,`amountsToAddress`,`ingredients`,`tags`,`listSize`,`minTrays`,`uom_id`,`uom_shortName`,`uom_weightGram` FROM `PLAN_ELEMENT_MODEL` WHERE `planStepId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? per key, separated by commas, so the IN list always matches the number of arguments
    // bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only arguments; no other placeholder comes before the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1, one for each placeholder.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: this cursor is read once, so no in-memory copy is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns and every list stays
      // as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "planStepId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions work because the SELECT above names its columns explicitly in this order;
      // changing that list means renumbering these indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPlanStepId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfProductExtId = 3;
      final int _cursorIndexOfCategoryExtId = 4;
      final int _cursorIndexOfCategoryName = 5;
      final int _cursorIndexOfCurrentCount = 6;
      final int _cursorIndexOfCount = 7;
      final int _cursorIndexOfPrice = 8;
      final int _cursorIndexOfPositionPrice = 9;
      final int _cursorIndexOfType = 10;
      final int _cursorIndexOfUuid = 11;
      final int _cursorIndexOfLastUpdateTime = 12;
      final int _cursorIndexOfAvailableDiffDown = 13;
      final int _cursorIndexOfAvailableDiffUp = 14;
      final int _cursorIndexOfHasTechnology = 15;
      final int _cursorIndexOfIsAutoreduce = 16;
      final int _cursorIndexOfIsStopcount = 17;
      final int _cursorIndexOfPhase = 18;
      final int _cursorIndexOfAmountForTtk = 19;
      final int _cursorIndexOfReceiptId = 20;
      final int _cursorIndexOfAmountsToAddress = 21;
      final int _cursorIndexOfIngredients = 22;
      final int _cursorIndexOfTags = 23;
      final int _cursorIndexOfListSize = 24;
      final int _cursorIndexOfMinTrays = 25;
      final int _cursorIndexOfUomId = 26;
      final int _cursorIndexOfUomShortName = 27;
      final int _cursorIndexOfUomWeightGram = 28;
      // One pass over the element rows; a step with many elements gets them appended one by one.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose step id is not in this map are skipped. A matching row is appended to the
          // shared list, so the order within a list follows the cursor.
          final ArrayList<PlanElementModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PlanElementUomShort _tmpUom;
            // The three uom_ columns make up one embedded PlanElementUomShort. It is null only
            // when all three are NULL; otherwise it is built, with any NULL string left null.
            if (_cursor.isNull(_cursorIndexOfUomId) && _cursor.isNull(_cursorIndexOfUomShortName) && _cursor.isNull(_cursorIndexOfUomWeightGram)) {
              _tmpUom = null;
            } else {
              _tmpUom = new PlanElementUomShort();
              if (_cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUom.id = null;
              } else {
                _tmpUom.id = _cursor.getString(_cursorIndexOfUomId);
              }
              if (_cursor.isNull(_cursorIndexOfUomShortName)) {
                _tmpUom.shortName = null;
              } else {
                _tmpUom.shortName = _cursor.getString(_cursorIndexOfUomShortName);
              }
              _tmpUom.weightGram = _cursor.getDouble(_cursorIndexOfUomWeightGram);
            }
            final PlanElementModel _item_1;
            _item_1 = new PlanElementModel();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanStepId)) {
              _item_1.planStepId = null;
            } else {
              _item_1.planStepId = _cursor.getString(_cursorIndexOfPlanStepId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            // Primitive fields such as productExtId and the amounts are read directly, without a
            // null check.
            _item_1.productExtId = _cursor.getInt(_cursorIndexOfProductExtId);
            _item_1.categoryExtId = _cursor.getInt(_cursorIndexOfCategoryExtId);
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _item_1.categoryName = null;
            } else {
              _item_1.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item_1.currentCount = _cursor.getDouble(_cursorIndexOfCurrentCount);
            _item_1.count = _cursor.getDouble(_cursorIndexOfCount);
            _item_1.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.positionPrice = _cursor.getDouble(_cursorIndexOfPositionPrice);
            // The element type goes through planElementTypeFromString, so unknown text throws and
            // aborts the whole load.
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _item_1.type = planElementTypeFromString(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _item_1.uuid = null;
            } else {
              _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            }
            _item_1.lastUpdateTime = TimeTypeConverters.toDate(_tmp_2);
            _item_1.availableDiffDown = _cursor.getDouble(_cursorIndexOfAvailableDiffDown);
            _item_1.availableDiffUp = _cursor.getDouble(_cursorIndexOfAvailableDiffUp);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasTechnology);
            _item_1.hasTechnology = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAutoreduce);
            _item_1.isAutoreduce = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsStopcount);
            _item_1.isStopcount = _tmp_5 != 0;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPhase);
            // The element phase uses the same converter as the steps, so the same four names are
            // the only values accepted.
            _item_1.phase = planPhaseTypeFromString(_tmp_6);
            _item_1.amountForTtk = _cursor.getDouble(_cursorIndexOfAmountForTtk);
            if (_cursor.isNull(_cursorIndexOfReceiptId)) {
              _item_1.receiptId = null;
            } else {
              _item_1.receiptId = _cursor.getString(_cursorIndexOfReceiptId);
            }
            // The three list columns are stored as text and parsed by PlanTypeConverters; a NULL
            // column is passed to the converter as null.
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAmountsToAddress)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAmountsToAddress);
            }
            _item_1.amountsToAddress = PlanTypeConverters.stringToAmountToAddressList(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIngredients)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIngredients);
            }
            _item_1.ingredients = PlanTypeConverters.stringToPlanIngredientList(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTags);
            }
            _item_1.tags = PlanTypeConverters.stringToPlanTagList(_tmp_9);
            _item_1.listSize = _cursor.getDouble(_cursorIndexOfListSize);
            _item_1.minTrays = _cursor.getDouble(_cursorIndexOfMinTrays);
            // The embedded unit, which may be null, is attached after all the plain columns are
            // mapped.
            _item_1.uom = _tmpUom;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, so a converter exception still frees the cursor before it reaches the
      // caller's transaction.
      _cursor.close();
    }
  }
}
