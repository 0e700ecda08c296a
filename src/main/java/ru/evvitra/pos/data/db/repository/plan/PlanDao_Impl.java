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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.core.data.bo.plan.stumps.PlanSettings;
import ru.evvitra.pos.data.db.model.TimeTypeConverters;
import ru.evvitra.pos.data.db.model.production.PlanModel;

/**
 * Room implementation of PlanDao over PLAN_MODEL; the settings are kept in the settings_ columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlanModel> __insertionAdapterOfPlanModel;

  private final EntityDeletionOrUpdateAdapter<PlanModel> __deletionAdapterOfPlanModel;

  private final EntityDeletionOrUpdateAdapter<PlanModel> __updateAdapterOfPlanModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanModel = new EntityInsertionAdapter<PlanModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PLAN_MODEL` (`planId`,`name`,`startTime`,`lastUpdated`,`isListPlanning`,`settings_amountCalcSteps`,`settings_startTimeEarly`,`settings_startTimeLater`,`settings_endTimeLater`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanModel value) {
        if (value.planId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.planId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final Long _tmp;
        _tmp = TimeTypeConverters.fromDate(value.startTime);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = TimeTypeConverters.fromDate(value.lastUpdated);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isListPlanning ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final PlanSettings _tmpSettings = value.settings;
        if (_tmpSettings != null) {
          stmt.bindLong(6, _tmpSettings.amountCalcSteps);
          stmt.bindLong(7, _tmpSettings.startTimeEarly);
          stmt.bindLong(8, _tmpSettings.startTimeLater);
          stmt.bindLong(9, _tmpSettings.endTimeLater);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfPlanModel = new EntityDeletionOrUpdateAdapter<PlanModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PLAN_MODEL` WHERE `planId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanModel value) {
        if (value.planId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.planId);
        }
      }
    };
    this.__updateAdapterOfPlanModel = new EntityDeletionOrUpdateAdapter<PlanModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PLAN_MODEL` SET `planId` = ?,`name` = ?,`startTime` = ?,`lastUpdated` = ?,`isListPlanning` = ?,`settings_amountCalcSteps` = ?,`settings_startTimeEarly` = ?,`settings_startTimeLater` = ?,`settings_endTimeLater` = ? WHERE `planId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanModel value) {
        if (value.planId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.planId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final Long _tmp;
        _tmp = TimeTypeConverters.fromDate(value.startTime);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = TimeTypeConverters.fromDate(value.lastUpdated);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isListPlanning ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final PlanSettings _tmpSettings = value.settings;
        if (_tmpSettings != null) {
          stmt.bindLong(6, _tmpSettings.amountCalcSteps);
          stmt.bindLong(7, _tmpSettings.startTimeEarly);
          stmt.bindLong(8, _tmpSettings.startTimeLater);
          stmt.bindLong(9, _tmpSettings.endTimeLater);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        if (value.planId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.planId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PLAN_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Single<List<PlanModel>> getAll() {
    final String _sql = "SELECT * FROM PLAN_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlanModel>>() {
      @Override
      public List<PlanModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfIsListPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "isListPlanning");
          final int _cursorIndexOfSettingsAmountCalcSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_amountCalcSteps");
          final int _cursorIndexOfSettingsStartTimeEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_startTimeEarly");
          final int _cursorIndexOfSettingsStartTimeLater = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_startTimeLater");
          final int _cursorIndexOfSettingsEndTimeLater = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_endTimeLater");
          final List<PlanModel> _result = new ArrayList<PlanModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlanModel _item;
            _item = new PlanModel();
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.planId = _tmpPlanId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final Date _tmpStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = TimeTypeConverters.toDate(_tmp);
            _item.startTime = _tmpStartTime;
            final Date _tmpLastUpdated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            _tmpLastUpdated = TimeTypeConverters.toDate(_tmp_1);
            _item.lastUpdated = _tmpLastUpdated;
            final boolean _tmpIsListPlanning;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsListPlanning);
            _tmpIsListPlanning = _tmp_2 != 0;
            _item.isListPlanning = _tmpIsListPlanning;
            final PlanSettings _tmpSettings;
            if (! (_cursor.isNull(_cursorIndexOfSettingsAmountCalcSteps) && _cursor.isNull(_cursorIndexOfSettingsStartTimeEarly) && _cursor.isNull(_cursorIndexOfSettingsStartTimeLater) && _cursor.isNull(_cursorIndexOfSettingsEndTimeLater))) {
              _tmpSettings = new PlanSettings();
              final int _tmpSettingsAmountCalcSteps;
              _tmpSettingsAmountCalcSteps = _cursor.getInt(_cursorIndexOfSettingsAmountCalcSteps);
              _tmpSettings.amountCalcSteps = _tmpSettingsAmountCalcSteps;
              final int _tmpSettingsStartTimeEarly;
              _tmpSettingsStartTimeEarly = _cursor.getInt(_cursorIndexOfSettingsStartTimeEarly);
              _tmpSettings.startTimeEarly = _tmpSettingsStartTimeEarly;
              final int _tmpSettingsStartTimeLater;
              _tmpSettingsStartTimeLater = _cursor.getInt(_cursorIndexOfSettingsStartTimeLater);
              _tmpSettings.startTimeLater = _tmpSettingsStartTimeLater;
              final int _tmpSettingsEndTimeLater;
              _tmpSettingsEndTimeLater = _cursor.getInt(_cursorIndexOfSettingsEndTimeLater);
              _tmpSettings.endTimeLater = _tmpSettingsEndTimeLater;
            }  else  {
              _tmpSettings = null;
            }
            _item.settings = _tmpSettings;
            _result.add(_item);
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
  public Maybe<PlanModel> getById(final String firstId) {
    final String _sql = "SELECT * FROM PLAN_MODEL WHERE planId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (firstId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstId);
    }
    return Maybe.fromCallable(new Callable<PlanModel>() {
      @Override
      public PlanModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfIsListPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "isListPlanning");
          final int _cursorIndexOfSettingsAmountCalcSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_amountCalcSteps");
          final int _cursorIndexOfSettingsStartTimeEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_startTimeEarly");
          final int _cursorIndexOfSettingsStartTimeLater = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_startTimeLater");
          final int _cursorIndexOfSettingsEndTimeLater = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_endTimeLater");
          final PlanModel _result;
          if (_cursor.moveToFirst()) {
            _result = new PlanModel();
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            _result.planId = _tmpPlanId;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.name = _tmpName;
            final Date _tmpStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = TimeTypeConverters.toDate(_tmp);
            _result.startTime = _tmpStartTime;
            final Date _tmpLastUpdated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            _tmpLastUpdated = TimeTypeConverters.toDate(_tmp_1);
            _result.lastUpdated = _tmpLastUpdated;
            final boolean _tmpIsListPlanning;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsListPlanning);
            _tmpIsListPlanning = _tmp_2 != 0;
            _result.isListPlanning = _tmpIsListPlanning;
            final PlanSettings _tmpSettings;
            if (! (_cursor.isNull(_cursorIndexOfSettingsAmountCalcSteps) && _cursor.isNull(_cursorIndexOfSettingsStartTimeEarly) && _cursor.isNull(_cursorIndexOfSettingsStartTimeLater) && _cursor.isNull(_cursorIndexOfSettingsEndTimeLater))) {
              _tmpSettings = new PlanSettings();
              final int _tmpSettingsAmountCalcSteps;
              _tmpSettingsAmountCalcSteps = _cursor.getInt(_cursorIndexOfSettingsAmountCalcSteps);
              _tmpSettings.amountCalcSteps = _tmpSettingsAmountCalcSteps;
              final int _tmpSettingsStartTimeEarly;
              _tmpSettingsStartTimeEarly = _cursor.getInt(_cursorIndexOfSettingsStartTimeEarly);
              _tmpSettings.startTimeEarly = _tmpSettingsStartTimeEarly;
              final int _tmpSettingsStartTimeLater;
              _tmpSettingsStartTimeLater = _cursor.getInt(_cursorIndexOfSettingsStartTimeLater);
              _tmpSettings.startTimeLater = _tmpSettingsStartTimeLater;
              final int _tmpSettingsEndTimeLater;
              _tmpSettingsEndTimeLater = _cursor.getInt(_cursorIndexOfSettingsEndTimeLater);
              _tmpSettings.endTimeLater = _tmpSettingsEndTimeLater;
            }  else  {
              _tmpSettings = null;
            }
            _result.settings = _tmpSettings;
          } else {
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
  public Completable insert(final PlanModel item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlanModel.insert(item);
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
  public Completable insert(final List<PlanModel> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlanModel.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final PlanModel item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlanModel.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final PlanModel item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPlanModel.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
