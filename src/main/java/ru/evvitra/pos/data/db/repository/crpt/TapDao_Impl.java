package ru.evvitra.pos.data.db.repository.crpt;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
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

import ru.evvitra.pos.data.db.model.crpt.TapModel;

/**
 * Room implementation of TapDao over TAP_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TapDao_Impl implements TapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TapModel> __insertionAdapterOfTapModel;

  private final EntityDeletionOrUpdateAdapter<TapModel> __deletionAdapterOfTapModel;

  private final EntityDeletionOrUpdateAdapter<TapModel> __updateAdapterOfTapModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTapModel = new EntityInsertionAdapter<TapModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TAP_MODEL` (`id`,`number`,`productId`,`productName`,`connectDate`,`expirationDate`,`volume`,`volumeSpent`,`mark`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TapModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNumber());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        stmt.bindLong(5, value.getConnectDate());
        stmt.bindLong(6, value.getExpirationDate());
        stmt.bindDouble(7, value.getVolume());
        stmt.bindDouble(8, value.getVolumeSpent());
        if (value.getMark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMark());
        }
      }
    };
    this.__deletionAdapterOfTapModel = new EntityDeletionOrUpdateAdapter<TapModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TAP_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TapModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTapModel = new EntityDeletionOrUpdateAdapter<TapModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `TAP_MODEL` SET `id` = ?,`number` = ?,`productId` = ?,`productName` = ?,`connectDate` = ?,`expirationDate` = ?,`volume` = ?,`volumeSpent` = ?,`mark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TapModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNumber());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        stmt.bindLong(5, value.getConnectDate());
        stmt.bindLong(6, value.getExpirationDate());
        stmt.bindDouble(7, value.getVolume());
        stmt.bindDouble(8, value.getVolumeSpent());
        if (value.getMark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMark());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAP_MODEL";
        return _query;
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TapModel> getAllAsDataSource() {
    final String _sql = "select * from TAP_MODEL order by connectDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, TapModel>() {
      @Override
      public LimitOffsetDataSource<TapModel> create() {
        return new LimitOffsetDataSource<TapModel>(__db, _statement, false, true, "TAP_MODEL") {
          @Override
          protected List<TapModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            final int _cursorIndexOfConnectDate = CursorUtil.getColumnIndexOrThrow(cursor, "connectDate");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "expirationDate");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            final int _cursorIndexOfVolumeSpent = CursorUtil.getColumnIndexOrThrow(cursor, "volumeSpent");
            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
            final List<TapModel> _res = new ArrayList<TapModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TapModel _item;
              _item = new TapModel();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Long _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getLong(_cursorIndexOfNumber);
              }
              _item.setNumber(_tmpNumber);
              final String _tmpProductId;
              if (cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId = null;
              } else {
                _tmpProductId = cursor.getString(_cursorIndexOfProductId);
              }
              _item.setProductId(_tmpProductId);
              final String _tmpProductName;
              if (cursor.isNull(_cursorIndexOfProductName)) {
                _tmpProductName = null;
              } else {
                _tmpProductName = cursor.getString(_cursorIndexOfProductName);
              }
              _item.setProductName(_tmpProductName);
              final long _tmpConnectDate;
              _tmpConnectDate = cursor.getLong(_cursorIndexOfConnectDate);
              _item.setConnectDate(_tmpConnectDate);
              final long _tmpExpirationDate;
              _tmpExpirationDate = cursor.getLong(_cursorIndexOfExpirationDate);
              _item.setExpirationDate(_tmpExpirationDate);
              final double _tmpVolume;
              _tmpVolume = cursor.getDouble(_cursorIndexOfVolume);
              _item.setVolume(_tmpVolume);
              final double _tmpVolumeSpent;
              _tmpVolumeSpent = cursor.getDouble(_cursorIndexOfVolumeSpent);
              _item.setVolumeSpent(_tmpVolumeSpent);
              final String _tmpMark;
              if (cursor.isNull(_cursorIndexOfMark)) {
                _tmpMark = null;
              } else {
                _tmpMark = cursor.getString(_cursorIndexOfMark);
              }
              _item.setMark(_tmpMark);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Single<List<TapModel>> getAll() {
    final String _sql = "SELECT * FROM TAP_MODEL order by connectDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TapModel>>() {
      @Override
      public List<TapModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfConnectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSpent");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final List<TapModel> _result = new ArrayList<TapModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TapModel _item;
            _item = new TapModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final long _tmpConnectDate;
            _tmpConnectDate = _cursor.getLong(_cursorIndexOfConnectDate);
            _item.setConnectDate(_tmpConnectDate);
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            _item.setExpirationDate(_tmpExpirationDate);
            final double _tmpVolume;
            _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            _item.setVolume(_tmpVolume);
            final double _tmpVolumeSpent;
            _tmpVolumeSpent = _cursor.getDouble(_cursorIndexOfVolumeSpent);
            _item.setVolumeSpent(_tmpVolumeSpent);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _item.setMark(_tmpMark);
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
  public Maybe<TapModel> getById(final String uuid) {
    final String _sql = "SELECT * FROM TAP_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return Maybe.fromCallable(new Callable<TapModel>() {
      @Override
      public TapModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfConnectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSpent");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final TapModel _result;
          if (_cursor.moveToFirst()) {
            _result = new TapModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
            }
            _result.setNumber(_tmpNumber);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _result.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _result.setProductName(_tmpProductName);
            final long _tmpConnectDate;
            _tmpConnectDate = _cursor.getLong(_cursorIndexOfConnectDate);
            _result.setConnectDate(_tmpConnectDate);
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            _result.setExpirationDate(_tmpExpirationDate);
            final double _tmpVolume;
            _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            _result.setVolume(_tmpVolume);
            final double _tmpVolumeSpent;
            _tmpVolumeSpent = _cursor.getDouble(_cursorIndexOfVolumeSpent);
            _result.setVolumeSpent(_tmpVolumeSpent);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _result.setMark(_tmpMark);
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
  public Maybe<TapModel> getLastTap() {
    final String _sql = "SELECT * FROM TAP_MODEL order by number desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<TapModel>() {
      @Override
      public TapModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfConnectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSpent");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final TapModel _result;
          if (_cursor.moveToFirst()) {
            _result = new TapModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
            }
            _result.setNumber(_tmpNumber);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _result.setProductId(_tmpProductId);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _result.setProductName(_tmpProductName);
            final long _tmpConnectDate;
            _tmpConnectDate = _cursor.getLong(_cursorIndexOfConnectDate);
            _result.setConnectDate(_tmpConnectDate);
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            _result.setExpirationDate(_tmpExpirationDate);
            final double _tmpVolume;
            _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            _result.setVolume(_tmpVolume);
            final double _tmpVolumeSpent;
            _tmpVolumeSpent = _cursor.getDouble(_cursorIndexOfVolumeSpent);
            _result.setVolumeSpent(_tmpVolumeSpent);
            final String _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getString(_cursorIndexOfMark);
            }
            _result.setMark(_tmpMark);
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
  public Completable insert(final TapModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTapModel.insert(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<TapModel> productList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTapModel.insert(productList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final TapModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTapModel.handle(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final TapModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTapModel.handle(product);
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
