/*
 * Implements RequestReportDao over a RoomDatabase by mapping RequestReportModel objects to rows of
 * the REQUEST_REPORT_MODEL table and back. The constructor prepares one insert, delete, update and
 * delete-all statement, and every later call reuses them; the queries and the id-list delete build
 * their SQL per call. Each write is returned as a lazy Completable whose callable opens a
 * transaction, runs the statement, marks success and ends the transaction. So nothing touches the
 * database until subscription, and a thrown error rolls back and surfaces as onError. Reads return
 * a Single that maps each cursor row, field by field, into a new model.
 */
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.RequestReportModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestReportDao_Impl implements RequestReportDao {
    // Database shared by all adapters and statements; every read, write and transaction in this
    // class goes through it.
    private final RoomDatabase __db;

    // Binds all ten columns of a model into an INSERT OR REPLACE, so a row that conflicts on a
    // unique or primary key overwrites the stored row instead of failing.
    private final EntityInsertionAdapter<RequestReportModel> __insertionAdapterOfRequestReportModel;

    // Deletes by nomenclatureId alone; the other fields of the passed model play no part.
    private final EntityDeletionOrUpdateAdapter<RequestReportModel> __deletionAdapterOfRequestReportModel;

    // Rewrites all columns of the row whose nomenclatureId equals the model's.
    private final EntityDeletionOrUpdateAdapter<RequestReportModel> __updateAdapterOfRequestReportModel;

    // Delete-all statement shared between calls; each acquire must be paired with a release so it
    // can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RequestReportDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRequestReportModel = new EntityInsertionAdapter<RequestReportModel>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind positions 1 to 10 used in bind; `limit` must
                // stay back-quoted because LIMIT is an SQL keyword.
                return "INSERT OR REPLACE INTO `REQUEST_REPORT_MODEL` (`nomenclatureId`,`remainders`,`limit`,`minRequest`,`recommendRequest`,`currentRequest`,`quantum`,`dayReserve`,`lossAverage`,`dayReserveLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestReportModel value) {
                // A null Java id is bound as SQL NULL rather than passed to bindString.
                if (value.getNomenclatureId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNomenclatureId());
                }
                stmt.bindDouble(2, value.getRemainders());
                stmt.bindDouble(3, value.getLimit());
                stmt.bindDouble(4, value.getMinRequest());
                stmt.bindDouble(5, value.getRecommendRequest());
                stmt.bindDouble(6, value.getCurrentRequest());
                stmt.bindDouble(7, value.getQuantum());
                stmt.bindDouble(8, value.getDayReserve());
                stmt.bindDouble(9, value.getLossAverage());
                stmt.bindDouble(10, value.getDayReserveLimit());
            }
        };
        this.__deletionAdapterOfRequestReportModel = new EntityDeletionOrUpdateAdapter<RequestReportModel>(__db) {
            @Override
            public String createQuery() {
                // With a null id the WHERE clause becomes nomenclatureId = NULL, which is never
                // true in SQL, so such a model deletes nothing.
                return "DELETE FROM `REQUEST_REPORT_MODEL` WHERE `nomenclatureId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestReportModel value) {
                if (value.getNomenclatureId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNomenclatureId());
                }
            }
        };
        this.__updateAdapterOfRequestReportModel = new EntityDeletionOrUpdateAdapter<RequestReportModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and the Completable; a
                // model whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `REQUEST_REPORT_MODEL` SET `nomenclatureId` = ?,`remainders` = ?,`limit` = ?,`minRequest` = ?,`recommendRequest` = ?,`currentRequest` = ?,`quantum` = ?,`dayReserve` = ?,`lossAverage` = ?,`dayReserveLimit` = ? WHERE `nomenclatureId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestReportModel value) {
                if (value.getNomenclatureId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNomenclatureId());
                }
                stmt.bindDouble(2, value.getRemainders());
                stmt.bindDouble(3, value.getLimit());
                stmt.bindDouble(4, value.getMinRequest());
                stmt.bindDouble(5, value.getRecommendRequest());
                stmt.bindDouble(6, value.getCurrentRequest());
                stmt.bindDouble(7, value.getQuantum());
                stmt.bindDouble(8, value.getDayReserve());
                stmt.bindDouble(9, value.getLossAverage());
                stmt.bindDouble(10, value.getDayReserveLimit());
                // The id is bound a second time at position 11 for the WHERE clause; because SET
                // writes the same value back, update can never change a row's nomenclatureId.
                if (value.getNomenclatureId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNomenclatureId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unconditional delete of every row; the table itself remains.
                return "DELETE FROM REQUEST_REPORT_MODEL";
            }
        };
    }

    @Override
    public Completable insert(final RequestReportModel e) {
        // fromCallable defers the work to subscription, and each new subscription runs the insert
        // again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Inside the transaction, an exception thrown by the adapter skips
                // setTransactionSuccessful, so endTransaction in finally rolls back and the error
                // reaches the Completable's subscriber.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRequestReportModel.insert(e);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insert(final List<RequestReportModel> e) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All list elements are written in one transaction, so one failing element
                    // rolls back the whole list; an empty list writes nothing.
                    __insertionAdapterOfRequestReportModel.insert(e);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final RequestReportModel requestReportModel) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the delete once; its count of removed rows is not reported, so
                    // deleting an absent model still completes normally.
                    __deletionAdapterOfRequestReportModel.handle(requestReportModel);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final RequestReportModel record) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same transaction pattern as the inserts; the updated-row count is dropped
                    // here too.
                    __updateAdapterOfRequestReportModel.handle(record);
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
                // it ends, in finally, so it is returned for reuse whether the delete succeeds or
                // throws.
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
    public Single<List<RequestReportModel>> getAll() {
        final String _sql = "SELECT * FROM REQUEST_REPORT_MODEL";
        // The query holder is taken from Room's pool when getAll is called, not when the Single is
        // subscribed, and it has zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<RequestReportModel>>() {
            @Override
            public List<RequestReportModel> call() throws Exception {
                // Each subscription runs the query afresh, so the list reflects the table at
                // subscription time.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once before the loop; a missing column throws
                    // here and fails the Single instead of producing half-filled models.
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureId");
                    final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
                    final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
                    final int _cursorIndexOfMinRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "minRequest");
                    final int _cursorIndexOfRecommendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRequest");
                    final int _cursorIndexOfCurrentRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRequest");
                    final int _cursorIndexOfQuantum = CursorUtil.getColumnIndexOrThrow(_cursor, "quantum");
                    final int _cursorIndexOfDayReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "dayReserve");
                    final int _cursorIndexOfLossAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "lossAverage");
                    final int _cursorIndexOfDayReserveLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dayReserveLimit");
                    // getCount only sizes the list; an empty table yields an empty list, never
                    // null, so the Single emits a value rather than an error.
                    final List<RequestReportModel> _result = new ArrayList<RequestReportModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RequestReportModel _item;
                        _item = new RequestReportModel();
                        final String _tmpNomenclatureId;
                        // Only the id is read with a null check; the nine numeric columns go
                        // straight through getDouble.
                        if (_cursor.isNull(_cursorIndexOfNomenclatureId)) {
                            _tmpNomenclatureId = null;
                        } else {
                            _tmpNomenclatureId = _cursor.getString(_cursorIndexOfNomenclatureId);
                        }
                        _item.setNomenclatureId(_tmpNomenclatureId);
                        _item.setRemainders(_cursor.getDouble(_cursorIndexOfRemainders));
                        _item.setLimit(_cursor.getDouble(_cursorIndexOfLimit));
                        _item.setMinRequest(_cursor.getDouble(_cursorIndexOfMinRequest));
                        _item.setRecommendRequest(_cursor.getDouble(_cursorIndexOfRecommendRequest));
                        _item.setCurrentRequest(_cursor.getDouble(_cursorIndexOfCurrentRequest));
                        _item.setQuantum(_cursor.getDouble(_cursorIndexOfQuantum));
                        _item.setDayReserve(_cursor.getDouble(_cursorIndexOfDayReserve));
                        _item.setLossAverage(_cursor.getDouble(_cursorIndexOfLossAverage));
                        _item.setDayReserveLimit(_cursor.getDouble(_cursorIndexOfDayReserveLimit));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released when this callable is garbage-collected, which lets
                // the same Single be subscribed again until then.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<RequestReportModel>> getByProductId(final String productId) {
        final String _sql = "SELECT * FROM REQUEST_REPORT_MODEL WHERE nomenclatureId = ?";
        // Unlike deleteByProductIds, the id is bound once here at call time, so every subscription
        // to the returned Single uses the same productId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null productId binds NULL, and nomenclatureId = NULL matches no row, so the Single
        // emits an empty list.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        return RxRoom.createSingle(new Callable<List<RequestReportModel>>() {
            @Override
            public List<RequestReportModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureId");
                    final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
                    final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
                    final int _cursorIndexOfMinRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "minRequest");
                    final int _cursorIndexOfRecommendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRequest");
                    final int _cursorIndexOfCurrentRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRequest");
                    final int _cursorIndexOfQuantum = CursorUtil.getColumnIndexOrThrow(_cursor, "quantum");
                    final int _cursorIndexOfDayReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "dayReserve");
                    final int _cursorIndexOfLossAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "lossAverage");
                    final int _cursorIndexOfDayReserveLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dayReserveLimit");
                    // Same row mapping as getAll; when no row has the id, an empty list is
                    // emitted.
                    final List<RequestReportModel> _result = new ArrayList<RequestReportModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RequestReportModel _item;
                        _item = new RequestReportModel();
                        final String _tmpNomenclatureId;
                        if (_cursor.isNull(_cursorIndexOfNomenclatureId)) {
                            _tmpNomenclatureId = null;
                        } else {
                            _tmpNomenclatureId = _cursor.getString(_cursorIndexOfNomenclatureId);
                        }
                        _item.setNomenclatureId(_tmpNomenclatureId);
                        _item.setRemainders(_cursor.getDouble(_cursorIndexOfRemainders));
                        _item.setLimit(_cursor.getDouble(_cursorIndexOfLimit));
                        _item.setMinRequest(_cursor.getDouble(_cursorIndexOfMinRequest));
                        _item.setRecommendRequest(_cursor.getDouble(_cursorIndexOfRecommendRequest));
                        _item.setCurrentRequest(_cursor.getDouble(_cursorIndexOfCurrentRequest));
                        _item.setQuantum(_cursor.getDouble(_cursorIndexOfQuantum));
                        _item.setDayReserve(_cursor.getDouble(_cursorIndexOfDayReserve));
                        _item.setLossAverage(_cursor.getDouble(_cursorIndexOfLossAverage));
                        _item.setDayReserveLimit(_cursor.getDouble(_cursorIndexOfDayReserveLimit));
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
    public Completable deleteByProductIds(final List<String> idList) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The SQL is built inside call, so the contents of idList are read at subscription
                // time; changing the list between the call and subscription changes what is
                // deleted.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM REQUEST_REPORT_MODEL  WHERE nomenclatureId IN (");
                final int _inputSize = idList.size();
                // Appends one placeholder per id, separated by commas; three ids give IN (?,?,?)
                // with bind positions 1 to 3.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // A fresh statement is compiled on every subscription because its text depends on
                // the list size.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Ids are bound in list order from position 1; a null id binds NULL, which the IN
                // test matches against no row, and a duplicate only repeats a value.
                for (String _item : idList) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Only the execution is wrapped in the transaction; compiling and binding happen
                // before it begins.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps to a String or a double.
        return Collections.emptyList();
    }
}
