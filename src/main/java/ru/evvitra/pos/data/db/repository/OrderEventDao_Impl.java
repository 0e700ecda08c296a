/*
 * Implements OrderEventDao on Room's runtime helpers. The constructor builds one
 * prepared-statement helper per write kind (insert, delete, update, delete-all), all tied to the
 * same RoomDatabase. Each write method wraps its helper call in a transaction inside a
 * Completable. Reads acquire a pooled RoomSQLiteQuery when the method is called, run it each time
 * the returned Single is subscribed, map cursor columns to OrderEventModel by name, and return the
 * statement to the pool only when the callable is finalized.
 */
package ru.evvitra.pos.data.db.repository;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import ru.evvitra.pos.data.db.model.OrderEventModel;

/**
 * RestrictedApi is suppressed because the class calls Room internals such as DBUtil, CursorUtil
 * and RoomSQLiteQuery.
 */
@SuppressLint("RestrictedApi")
@SuppressWarnings("unchecked")
public final class OrderEventDao_Impl implements OrderEventDao {
  /**
   * Shared by every helper and query below; all transactions and cursors go through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds INSERT OR REPLACE, so an event whose id already exists overwrites the stored row.
   */
  private final EntityInsertionAdapter<OrderEventModel> __insertionAdapterOfOrderEventModel;

  /**
   * Deletes by id only; the other fields of the passed model are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OrderEventModel> __deletionAdapterOfOrderEventModel;

  private final EntityDeletionOrUpdateAdapter<OrderEventModel> __updateAdapterOfOrderEventModel;

  /**
   * A parameterless DELETE, reused across calls through acquire and release instead of being
   * compiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderEventModel = new EntityInsertionAdapter<OrderEventModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 4 in bind below, so changing one means
        // changing both.
        return "INSERT OR REPLACE INTO `ORDER_EVENT_MODEL` (`id`,`orderId`,`date`,`rawData`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEventModel value) {
        // Null String fields are bound as SQL NULL, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        // date is a primitive long, so it needs no null check and is always written.
        stmt.bindLong(3, value.getDate());
        if (value.getRawData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRawData());
        }
      }
    };
    this.__deletionAdapterOfOrderEventModel = new EntityDeletionOrUpdateAdapter<OrderEventModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ORDER_EVENT_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEventModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOrderEventModel = new EntityDeletionOrUpdateAdapter<OrderEventModel>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 4 set the columns and slot 5 picks the row by id, so the id is bound twice.
        // Because both slots get the same value, the key is left unchanged.
        return "UPDATE OR ABORT `ORDER_EVENT_MODEL` SET `id` = ?,`orderId` = ?,`date` = ?,`rawData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEventModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getDate());
        if (value.getRawData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRawData());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ORDER_EVENT_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final OrderEventModel order) {
    // fromCallable defers the work until subscription and turns a thrown exception into onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns. On an exception,
        // endTransaction rolls back instead of committing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderEventModel.insert(order);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<OrderEventModel> orders) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any row leaves none of the
          // batch stored.
          __insertionAdapterOfOrderEventModel.insert(orders);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final OrderEventModel order) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row with this model's id; an id with no row deletes nothing and is not an
          // error.
          __deletionAdapterOfOrderEventModel.handle(order);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<OrderEventModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each model in turn inside the single transaction, so the list is removed all
          // or nothing.
          __deletionAdapterOfOrderEventModel.handleMultiple(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final OrderEventModel order) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderEventModel.handle(order);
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
        // The shared statement is taken before the transaction and given back in finally, so it
        // returns for reuse whether the delete succeeds or throws.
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
  public Single<List<OrderEventModel>> getAllWithLimit(final int limit) {
    final String _sql = "SELECT * FROM ORDER_EVENT_MODEL order by date limit ?";
    // Acquired when the method is called, not on subscribe, with one slot for limit. The same
    // bound statement serves every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<OrderEventModel>>() {
      @Override
      public List<OrderEventModel> call() throws Exception {
        // false skips copying the cursor and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
          // Presized to the row count, which is at most limit.
          final List<OrderEventModel> _result = new ArrayList<OrderEventModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEventModel _item;
            _item = new OrderEventModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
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
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is garbage-collected, since
        // the Single may be subscribed again and needs the bound statement until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> getAllCount() {
    final String _sql = "SELECT COUNT(*) FROM ORDER_EVENT_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields exactly one non-null row, so the empty branch is not reached here. If
          // it were, the Single would fail with EmptyResultSetException, because RxJava does not
          // allow a null emission.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Empty, as every column maps directly to String or long and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
