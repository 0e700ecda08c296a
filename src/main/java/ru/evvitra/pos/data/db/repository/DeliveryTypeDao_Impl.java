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

import ru.evvitra.pos.data.db.model.DeliveryTypeModel;

/**
 * Room implementation of DeliveryTypeDao over DELIVERY_TYPE_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryTypeDao_Impl implements DeliveryTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeliveryTypeModel> __insertionAdapterOfDeliveryTypeModel;

  private final EntityDeletionOrUpdateAdapter<DeliveryTypeModel> __deletionAdapterOfDeliveryTypeModel;

  private final EntityDeletionOrUpdateAdapter<DeliveryTypeModel> __updateAdapterOfDeliveryTypeModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeliveryTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryTypeModel = new EntityInsertionAdapter<DeliveryTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DELIVERY_TYPE_MODEL` (`id`,`name`,`description`,`prepaymentMinPercent`,`prepaymentDefaultPercent`,`isNeedFiscal`,`deliveryTime`,`canLeaveClient`,`priceListId`,`payType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryTypeModel value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindDouble(4, value.getPrepaymentMinPercent());
        stmt.bindDouble(5, value.getPrepaymentDefaultPercent());
        final int _tmp;
        _tmp = value.isNeedFiscal() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getDeliveryTime());
        final int _tmp_1;
        _tmp_1 = value.isCanLeaveClient() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getPriceListId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriceListId());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPayType());
        }
      }
    };
    this.__deletionAdapterOfDeliveryTypeModel = new EntityDeletionOrUpdateAdapter<DeliveryTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DELIVERY_TYPE_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryTypeModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDeliveryTypeModel = new EntityDeletionOrUpdateAdapter<DeliveryTypeModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DELIVERY_TYPE_MODEL` SET `id` = ?,`name` = ?,`description` = ?,`prepaymentMinPercent` = ?,`prepaymentDefaultPercent` = ?,`isNeedFiscal` = ?,`deliveryTime` = ?,`canLeaveClient` = ?,`priceListId` = ?,`payType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryTypeModel value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindDouble(4, value.getPrepaymentMinPercent());
        stmt.bindDouble(5, value.getPrepaymentDefaultPercent());
        final int _tmp;
        _tmp = value.isNeedFiscal() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getDeliveryTime());
        final int _tmp_1;
        _tmp_1 = value.isCanLeaveClient() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getPriceListId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriceListId());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPayType());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DELIVERY_TYPE_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Single<List<DeliveryTypeModel>> getAll() {
    final String _sql = "SELECT * FROM DELIVERY_TYPE_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DeliveryTypeModel>>() {
      @Override
      public List<DeliveryTypeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrepaymentMinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaymentMinPercent");
          final int _cursorIndexOfPrepaymentDefaultPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaymentDefaultPercent");
          final int _cursorIndexOfIsNeedFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedFiscal");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfCanLeaveClient = CursorUtil.getColumnIndexOrThrow(_cursor, "canLeaveClient");
          final int _cursorIndexOfPriceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceListId");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final List<DeliveryTypeModel> _result = new ArrayList<DeliveryTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeliveryTypeModel _item;
            _item = new DeliveryTypeModel();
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final double _tmpPrepaymentMinPercent;
            _tmpPrepaymentMinPercent = _cursor.getDouble(_cursorIndexOfPrepaymentMinPercent);
            _item.setPrepaymentMinPercent(_tmpPrepaymentMinPercent);
            final double _tmpPrepaymentDefaultPercent;
            _tmpPrepaymentDefaultPercent = _cursor.getDouble(_cursorIndexOfPrepaymentDefaultPercent);
            _item.setPrepaymentDefaultPercent(_tmpPrepaymentDefaultPercent);
            final boolean _tmpIsNeedFiscal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNeedFiscal);
            _tmpIsNeedFiscal = _tmp != 0;
            _item.setNeedFiscal(_tmpIsNeedFiscal);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _item.setDeliveryTime(_tmpDeliveryTime);
            final boolean _tmpCanLeaveClient;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLeaveClient);
            _tmpCanLeaveClient = _tmp_1 != 0;
            _item.setCanLeaveClient(_tmpCanLeaveClient);
            final String _tmpPriceListId;
            if (_cursor.isNull(_cursorIndexOfPriceListId)) {
              _tmpPriceListId = null;
            } else {
              _tmpPriceListId = _cursor.getString(_cursorIndexOfPriceListId);
            }
            _item.setPriceListId(_tmpPriceListId);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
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
  public Maybe<DeliveryTypeModel> getById(final String uuid) {
    final String _sql = "SELECT * FROM DELIVERY_TYPE_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return Maybe.fromCallable(new Callable<DeliveryTypeModel>() {
      @Override
      public DeliveryTypeModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrepaymentMinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaymentMinPercent");
          final int _cursorIndexOfPrepaymentDefaultPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaymentDefaultPercent");
          final int _cursorIndexOfIsNeedFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedFiscal");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfCanLeaveClient = CursorUtil.getColumnIndexOrThrow(_cursor, "canLeaveClient");
          final int _cursorIndexOfPriceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceListId");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final DeliveryTypeModel _result;
          if (_cursor.moveToFirst()) {
            _result = new DeliveryTypeModel();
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final double _tmpPrepaymentMinPercent;
            _tmpPrepaymentMinPercent = _cursor.getDouble(_cursorIndexOfPrepaymentMinPercent);
            _result.setPrepaymentMinPercent(_tmpPrepaymentMinPercent);
            final double _tmpPrepaymentDefaultPercent;
            _tmpPrepaymentDefaultPercent = _cursor.getDouble(_cursorIndexOfPrepaymentDefaultPercent);
            _result.setPrepaymentDefaultPercent(_tmpPrepaymentDefaultPercent);
            final boolean _tmpIsNeedFiscal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNeedFiscal);
            _tmpIsNeedFiscal = _tmp != 0;
            _result.setNeedFiscal(_tmpIsNeedFiscal);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _result.setDeliveryTime(_tmpDeliveryTime);
            final boolean _tmpCanLeaveClient;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLeaveClient);
            _tmpCanLeaveClient = _tmp_1 != 0;
            _result.setCanLeaveClient(_tmpCanLeaveClient);
            final String _tmpPriceListId;
            if (_cursor.isNull(_cursorIndexOfPriceListId)) {
              _tmpPriceListId = null;
            } else {
              _tmpPriceListId = _cursor.getString(_cursorIndexOfPriceListId);
            }
            _result.setPriceListId(_tmpPriceListId);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _result.setPayType(_tmpPayType);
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
  public Completable insert(final DeliveryTypeModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryTypeModel.insert(product);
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
  public Completable insert(final List<DeliveryTypeModel> products) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryTypeModel.insert(products);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final DeliveryTypeModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeliveryTypeModel.handle(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final DeliveryTypeModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeliveryTypeModel.handle(product);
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
