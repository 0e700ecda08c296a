/*
 * Stores and reads unit-of-measure rows in the UOM_MODEL table through a Room database. A list of
 * rows can be written with insert-or-replace, the table can be emptied, and every row can be read
 * back as UomModel objects. Each operation is wrapped in a lazy RxJava Completable or Single, so
 * no SQL runs until something subscribes. The database and the two reusable statements are built
 * once in the constructor and shared by every later call.
 */
package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;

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

import ru.evvitra.pos.data.db.model.UomModel;

@SuppressWarnings("unchecked")
public final class UomDao_Impl implements UomDao {
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a row that clashes on a unique or primary key replaces
   * the stored row instead of failing.
   */
  private final EntityInsertionAdapter<UomModel> __insertionAdapterOfUomModel;

  /**
   * Holds one compiled DELETE statement that calls borrow with acquire and must hand back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUomModel = new EntityInsertionAdapter<UomModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UOM_MODEL` (`id`,`name`,`shortName`,`parentId`,`count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UomModel value) {
        // Each nullable string field is bound as SQL NULL when absent, so a null never reaches
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        // count is a primitive double, so it has no null branch and always fills the fifth
        // placeholder.
        stmt.bindDouble(5, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UOM_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<UomModel> model) {
    // fromCallable defers the work until subscription and runs it on the subscriber's thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the list land all or nothing: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUomModel.insert(model);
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
        // The statement is acquired before the transaction and released in the finally block, so
        // it goes back for reuse even when the delete fails.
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
  public Single<List<UomModel>> getAll() {
    final String _sql = "SELECT * FROM UOM_MODEL";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UomModel>>() {
      @Override
      public List<UomModel> call() throws Exception {
        // The cursor is read with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and the lookup throws if
          // a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The list is sized to the row count up front, and an empty table yields an empty list
          // rather than an error.
          final List<UomModel> _result = new ArrayList<UomModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UomModel _item;
            _item = new UomModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final double _tmpCount;
            // Unlike the string columns, count is read without a null check because the field is a
            // primitive.
            _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, so one object serves
        // every subscription to the returned Single.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps to a string or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
