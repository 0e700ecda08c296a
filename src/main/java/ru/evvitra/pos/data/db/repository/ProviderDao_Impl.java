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
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ProviderModel;

/**
 * Room implementation of ProviderDao over PROVIDER_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProviderDao_Impl implements ProviderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProviderModel> __insertionAdapterOfProviderModel;

  private final EntityDeletionOrUpdateAdapter<ProviderModel> __deletionAdapterOfProviderModel;

  private final EntityDeletionOrUpdateAdapter<ProviderModel> __updateAdapterOfProviderModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProviderModel = new EntityInsertionAdapter<ProviderModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PROVIDER_MODEL` (`id`,`name`,`orgName`,`inn`,`ogrn`,`address`,`legalAddress`,`description`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderModel value) {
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
        if (value.getOrgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgName());
        }
        if (value.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInn());
        }
        if (value.getOgrn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOgrn());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegalAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfProviderModel = new EntityDeletionOrUpdateAdapter<ProviderModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PROVIDER_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProviderModel = new EntityDeletionOrUpdateAdapter<ProviderModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `PROVIDER_MODEL` SET `id` = ?,`name` = ?,`orgName` = ?,`inn` = ?,`ogrn` = ?,`address` = ?,`legalAddress` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderModel value) {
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
        if (value.getOrgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgName());
        }
        if (value.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInn());
        }
        if (value.getOgrn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOgrn());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegalAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PROVIDER_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ProviderModel provider) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProviderModel.insert(provider);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<ProviderModel> providers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProviderModel.insert(providers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ProviderModel provider) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProviderModel.handle(provider);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ProviderModel provider) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProviderModel.handle(provider);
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
  public Single<List<ProviderModel>> search(final String name) {
    final String _sql = "SELECT * FROM PROVIDER_MODEL WHERE name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<ProviderModel>>() {
      @Override
      public List<ProviderModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ProviderModel> _result = new ArrayList<ProviderModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProviderModel _item;
            _item = new ProviderModel();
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
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            _item.setOgrn(_tmpOgrn);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            _item.setLegalAddress(_tmpLegalAddress);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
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
  public Single<List<ProviderModel>> getAll() {
    final String _sql = "SELECT * FROM PROVIDER_MODEL ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProviderModel>>() {
      @Override
      public List<ProviderModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ProviderModel> _result = new ArrayList<ProviderModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProviderModel _item;
            _item = new ProviderModel();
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
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            _item.setOgrn(_tmpOgrn);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            _item.setLegalAddress(_tmpLegalAddress);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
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
  public Maybe<ProviderModel> getById(final String providerId) {
    final String _sql = "SELECT * FROM PROVIDER_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    return Maybe.fromCallable(new Callable<ProviderModel>() {
      @Override
      public ProviderModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final ProviderModel _result;
          if (_cursor.moveToFirst()) {
            _result = new ProviderModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _result.setOrgName(_tmpOrgName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _result.setInn(_tmpInn);
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            _result.setOgrn(_tmpOgrn);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            _result.setLegalAddress(_tmpLegalAddress);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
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
  public Single<List<ProviderModel>> getByInn(final String inn) {
    final String _sql = "SELECT * FROM PROVIDER_MODEL WHERE inn LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inn);
    }
    return RxRoom.createSingle(new Callable<List<ProviderModel>>() {
      @Override
      public List<ProviderModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ProviderModel> _result = new ArrayList<ProviderModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProviderModel _item;
            _item = new ProviderModel();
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
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            _item.setOgrn(_tmpOgrn);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            _item.setLegalAddress(_tmpLegalAddress);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
