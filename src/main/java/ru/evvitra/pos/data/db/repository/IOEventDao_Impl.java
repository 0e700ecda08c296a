package ru.evvitra.pos.data.db.repository;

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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.IOEventModel;

/**
 * Room DAO for generic events in IO_EVENT_MODEL, oldest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IOEventDao_Impl implements IOEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IOEventModel> __insertionAdapterOfIOEventModel;

  private final EntityDeletionOrUpdateAdapter<IOEventModel> __deletionAdapterOfIOEventModel;

  private final EntityDeletionOrUpdateAdapter<IOEventModel> __updateAdapterOfIOEventModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IOEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIOEventModel = new EntityInsertionAdapter<IOEventModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IO_EVENT_MODEL` (`id`,`date`,`rawData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOEventModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDate());
        if (value.getRawData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRawData());
        }
      }
    };
    this.__deletionAdapterOfIOEventModel = new EntityDeletionOrUpdateAdapter<IOEventModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IO_EVENT_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOEventModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIOEventModel = new EntityDeletionOrUpdateAdapter<IOEventModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `IO_EVENT_MODEL` SET `id` = ?,`date` = ?,`rawData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOEventModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDate());
        if (value.getRawData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRawData());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IO_EVENT_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Single<List<IOEventModel>> getAllWithLimit(final int limit) {
    final String _sql = "SELECT * FROM IO_EVENT_MODEL order by date limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<IOEventModel>>() {
      @Override
      public List<IOEventModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
          final List<IOEventModel> _result = new ArrayList<IOEventModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOEventModel _item;
            _item = new IOEventModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpRawData;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
            }
            _item.setRawData(_tmpRawData);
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
  public Completable insert(final IOEventModel event) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIOEventModel.insert(event);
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
  public Completable insert(final List<IOEventModel> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIOEventModel.insert(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final IOEventModel event) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfIOEventModel.handle(event);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final IOEventModel event) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfIOEventModel.handle(event);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<IOEventModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfIOEventModel.handleMultiple(models);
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
