package ru.evvitra.pos.data.db.repository.crpt;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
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

import ru.evvitra.pos.data.db.model.crpt.CrptDocumentModel;

/**
 * Room implementation of CrptDocumentDao over CRPT_DOCUMENT_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrptDocumentDao_Impl implements CrptDocumentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CrptDocumentModel> __insertionAdapterOfCrptDocumentModel;

  private final EntityDeletionOrUpdateAdapter<CrptDocumentModel> __deletionAdapterOfCrptDocumentModel;

  private final EntityDeletionOrUpdateAdapter<CrptDocumentModel> __updateAdapterOfCrptDocumentModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThen;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CrptDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrptDocumentModel = new EntityInsertionAdapter<CrptDocumentModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CRPT_DOCUMENT_MODEL` (`id`,`externalId`,`shiftId`,`type`,`crptGroupId`,`productId`,`productName`,`createDate`,`acceptDate`,`state`,`errorBody`,`body`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrptDocumentModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShiftId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getCrptGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrptGroupId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductName());
        }
        stmt.bindLong(8, value.getCreateDate());
        stmt.bindLong(9, value.getAcceptDate());
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        if (value.getErrorBody() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorBody());
        }
        if (value.getBody() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBody());
        }
      }
    };
    this.__deletionAdapterOfCrptDocumentModel = new EntityDeletionOrUpdateAdapter<CrptDocumentModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CRPT_DOCUMENT_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrptDocumentModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCrptDocumentModel = new EntityDeletionOrUpdateAdapter<CrptDocumentModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CRPT_DOCUMENT_MODEL` SET `id` = ?,`externalId` = ?,`shiftId` = ?,`type` = ?,`crptGroupId` = ?,`productId` = ?,`productName` = ?,`createDate` = ?,`acceptDate` = ?,`state` = ?,`errorBody` = ?,`body` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrptDocumentModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShiftId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getCrptGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrptGroupId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductName());
        }
        stmt.bindLong(8, value.getCreateDate());
        stmt.bindLong(9, value.getAcceptDate());
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        if (value.getErrorBody() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorBody());
        }
        if (value.getBody() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBody());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CRPT_DOCUMENT_MODEL where createDate<?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CRPT_DOCUMENT_MODEL";
        return _query;
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, CrptDocumentModel> getAllAsDataSource() {
    final String _sql = "select * from CRPT_DOCUMENT_MODEL order by createDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CrptDocumentModel>() {
      @Override
      public LimitOffsetDataSource<CrptDocumentModel> create() {
        return new LimitOffsetDataSource<CrptDocumentModel>(__db, _statement, false, true, "CRPT_DOCUMENT_MODEL") {
          @Override
          protected List<CrptDocumentModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(cursor, "shiftId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCrptGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "crptGroupId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
            final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(cursor, "acceptDate");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfErrorBody = CursorUtil.getColumnIndexOrThrow(cursor, "errorBody");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final List<CrptDocumentModel> _res = new ArrayList<CrptDocumentModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CrptDocumentModel _item;
              _item = new CrptDocumentModel();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpExternalId;
              if (cursor.isNull(_cursorIndexOfExternalId)) {
                _tmpExternalId = null;
              } else {
                _tmpExternalId = cursor.getString(_cursorIndexOfExternalId);
              }
              _item.setExternalId(_tmpExternalId);
              final String _tmpShiftId;
              if (cursor.isNull(_cursorIndexOfShiftId)) {
                _tmpShiftId = null;
              } else {
                _tmpShiftId = cursor.getString(_cursorIndexOfShiftId);
              }
              _item.setShiftId(_tmpShiftId);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpCrptGroupId;
              if (cursor.isNull(_cursorIndexOfCrptGroupId)) {
                _tmpCrptGroupId = null;
              } else {
                _tmpCrptGroupId = cursor.getString(_cursorIndexOfCrptGroupId);
              }
              _item.setCrptGroupId(_tmpCrptGroupId);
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
              final long _tmpCreateDate;
              _tmpCreateDate = cursor.getLong(_cursorIndexOfCreateDate);
              _item.setCreateDate(_tmpCreateDate);
              final long _tmpAcceptDate;
              _tmpAcceptDate = cursor.getLong(_cursorIndexOfAcceptDate);
              _item.setAcceptDate(_tmpAcceptDate);
              final String _tmpState;
              if (cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = cursor.getString(_cursorIndexOfState);
              }
              _item.setState(_tmpState);
              final String _tmpErrorBody;
              if (cursor.isNull(_cursorIndexOfErrorBody)) {
                _tmpErrorBody = null;
              } else {
                _tmpErrorBody = cursor.getString(_cursorIndexOfErrorBody);
              }
              _item.setErrorBody(_tmpErrorBody);
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              _item.setBody(_tmpBody);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Completable deleteOlderThen(final long deleteDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThen.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deleteDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOlderThen.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CrptDocumentModel>> getAll() {
    final String _sql = "SELECT * FROM CRPT_DOCUMENT_MODEL order by createDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CrptDocumentModel>>() {
      @Override
      public List<CrptDocumentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCrptGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "crptGroupId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfErrorBody = CursorUtil.getColumnIndexOrThrow(_cursor, "errorBody");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<CrptDocumentModel> _result = new ArrayList<CrptDocumentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CrptDocumentModel _item;
            _item = new CrptDocumentModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            _item.setExternalId(_tmpExternalId);
            final String _tmpShiftId;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShiftId = null;
            } else {
              _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
            }
            _item.setShiftId(_tmpShiftId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpCrptGroupId;
            if (_cursor.isNull(_cursorIndexOfCrptGroupId)) {
              _tmpCrptGroupId = null;
            } else {
              _tmpCrptGroupId = _cursor.getString(_cursorIndexOfCrptGroupId);
            }
            _item.setCrptGroupId(_tmpCrptGroupId);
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
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpAcceptDate;
            _tmpAcceptDate = _cursor.getLong(_cursorIndexOfAcceptDate);
            _item.setAcceptDate(_tmpAcceptDate);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpErrorBody;
            if (_cursor.isNull(_cursorIndexOfErrorBody)) {
              _tmpErrorBody = null;
            } else {
              _tmpErrorBody = _cursor.getString(_cursorIndexOfErrorBody);
            }
            _item.setErrorBody(_tmpErrorBody);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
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
  public Maybe<CrptDocumentModel> getById(final String uuid) {
    final String _sql = "SELECT * FROM CRPT_DOCUMENT_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return Maybe.fromCallable(new Callable<CrptDocumentModel>() {
      @Override
      public CrptDocumentModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCrptGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "crptGroupId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfErrorBody = CursorUtil.getColumnIndexOrThrow(_cursor, "errorBody");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final CrptDocumentModel _result;
          if (_cursor.moveToFirst()) {
            _result = new CrptDocumentModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            _result.setExternalId(_tmpExternalId);
            final String _tmpShiftId;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShiftId = null;
            } else {
              _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
            }
            _result.setShiftId(_tmpShiftId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmpCrptGroupId;
            if (_cursor.isNull(_cursorIndexOfCrptGroupId)) {
              _tmpCrptGroupId = null;
            } else {
              _tmpCrptGroupId = _cursor.getString(_cursorIndexOfCrptGroupId);
            }
            _result.setCrptGroupId(_tmpCrptGroupId);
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
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _result.setCreateDate(_tmpCreateDate);
            final long _tmpAcceptDate;
            _tmpAcceptDate = _cursor.getLong(_cursorIndexOfAcceptDate);
            _result.setAcceptDate(_tmpAcceptDate);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final String _tmpErrorBody;
            if (_cursor.isNull(_cursorIndexOfErrorBody)) {
              _tmpErrorBody = null;
            } else {
              _tmpErrorBody = _cursor.getString(_cursorIndexOfErrorBody);
            }
            _result.setErrorBody(_tmpErrorBody);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _result.setBody(_tmpBody);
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
  public Single<List<CrptDocumentModel>> getByStateWithLimit(final int limit) {
    final String _sql = "SELECT * FROM CRPT_DOCUMENT_MODEL WHERE state IN ('CREATED', 'CHECKING') limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<CrptDocumentModel>>() {
      @Override
      public List<CrptDocumentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCrptGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "crptGroupId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfErrorBody = CursorUtil.getColumnIndexOrThrow(_cursor, "errorBody");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<CrptDocumentModel> _result = new ArrayList<CrptDocumentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CrptDocumentModel _item;
            _item = new CrptDocumentModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            _item.setExternalId(_tmpExternalId);
            final String _tmpShiftId;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShiftId = null;
            } else {
              _tmpShiftId = _cursor.getString(_cursorIndexOfShiftId);
            }
            _item.setShiftId(_tmpShiftId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpCrptGroupId;
            if (_cursor.isNull(_cursorIndexOfCrptGroupId)) {
              _tmpCrptGroupId = null;
            } else {
              _tmpCrptGroupId = _cursor.getString(_cursorIndexOfCrptGroupId);
            }
            _item.setCrptGroupId(_tmpCrptGroupId);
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
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpAcceptDate;
            _tmpAcceptDate = _cursor.getLong(_cursorIndexOfAcceptDate);
            _item.setAcceptDate(_tmpAcceptDate);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpErrorBody;
            if (_cursor.isNull(_cursorIndexOfErrorBody)) {
              _tmpErrorBody = null;
            } else {
              _tmpErrorBody = _cursor.getString(_cursorIndexOfErrorBody);
            }
            _item.setErrorBody(_tmpErrorBody);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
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
  public Single<Long> getCountByShiftIdNotSuccess(final String shiftId) {
    final String _sql = "SELECT count(*) FROM CRPT_DOCUMENT_MODEL WHERE state <> 'ACCEPTED' AND shiftId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shiftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftId);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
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
  public Completable insert(final CrptDocumentModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCrptDocumentModel.insert(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<CrptDocumentModel> productList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCrptDocumentModel.insert(productList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final CrptDocumentModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCrptDocumentModel.handle(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final CrptDocumentModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCrptDocumentModel.handle(product);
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
