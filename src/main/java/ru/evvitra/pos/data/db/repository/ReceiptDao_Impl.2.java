package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Room-backed implementation of ReceiptDao over the RECEIPT_MODEL table. Every method returns a
 * cold Rx type, so no SQL runs until subscription, and each new subscription runs it again.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * Owns the transactions opened below; each one is ended in a finally block, so a failed write
   * never leaves a transaction open on this connection.
   */
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __deletionAdapterOfReceiptModel;

  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __updateAdapterOfReceiptModel;

  /**
   * Each shared statement is borrowed with acquire() and must be given back with release() on
   * every path. Otherwise later calls cannot reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThen;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAdditionalInfoFromReceiptById;

  /**
   * Runs the delete in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the delete back.
   */
  @Override
  public Completable delete(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // beginTransaction must come before the write and pair with exactly one endTransaction.
        // Nesting relies on that pairing.
        __db.beginTransaction();
        try {
          __deletionAdapterOfReceiptModel.handle(model);
          // Must be the last step inside the try. Anything that can throw after it would still be
          // committed.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates the row matching the given model. Failure rolls back through endTransaction, as in
   * delete.
   */
  @Override
  public Completable update(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReceiptModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All models are written in one transaction, so the batch is all-or-nothing. With three models
   * where the third fails, none of the three updates is kept. An empty list commits an empty
   * transaction.
   */
  @Override
  public Completable update(final List<ReceiptModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReceiptModel.handleMultiple(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Clears additional info for one receipt through a shared statement. Binding happens before the
   * transaction opens, so a bind failure never starts one.
   */
  @Override
  public Completable removeAdditionalInfoFromReceiptById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAdditionalInfoFromReceiptById.acquire();
        // SQLite parameter indices start at 1, not 0.
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than rejected here.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction comes before release, so the statement is returned to the pool only
          // after the transaction has finished, whether it committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfRemoveAdditionalInfoFromReceiptById.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes every receipt in one statement. It takes no arguments, so nothing is bound before
   * executing.
   */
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

  /**
   * Deletes receipts by comparing against the given time, bound as a 64-bit integer. The caller
   * must pass a value in the same units as the stored column.
   */
  @Override
  public Completable deleteOlderThen(final long time) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThen.acquire();
        int _argIndex = 1;
        // The only parameter sits at index 1. Adding a parameter to the query means shifting these
        // indices to match.
        _stmt.bindLong(_argIndex, time);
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

  /**
   * Reads every receipt into memory at once. An empty table yields an empty list, not an error, so
   * subscribers must handle zero items.
   */
  @Override
  public Single<List<ReceiptModel>> getAll() {
    final String _sql = "SELECT * FROM RECEIPT_MODEL";
    // The query object is acquired once, outside the callable, and shared by every subscription of
    // the returned Single. It is therefore not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // false means no cancellation signal is used, so the read runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once, before the loop, and reused for every row.
          // getColumnIndexOrThrow fails the whole read if any named column is missing from the
          // table. Renaming a field without a matching schema change breaks every call.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
          final int _cursorIndexOfTimeFromStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFromStartMs");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUuid");
          final int _cursorIndexOfHeaderOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "headerOverride");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReason");
          final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturned");
          final int _cursorIndexOfDocTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "docTypeTitle");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRelationReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationReceiptId");
          final int _cursorIndexOfIntNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intNum");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
          final int _cursorIndexOfIsElectronically = CursorUtil.getColumnIndexOrThrow(_cursor, "isElectronically");
          final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfShiftNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNum");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
          final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationName");
          final int _cursorIndexOfOrganisationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationAddress");
          final int _cursorIndexOfOrganisationInn = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationInn");
          final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWorkmanFIO = CursorUtil.getColumnIndexOrThrow(_cursor, "workmanFIO");
          final int _cursorIndexOfWorkmanKktFIO = CursorUtil.getColumnIndexOrThrow(_cursor, "workmanKktFIO");
          final int _cursorIndexOfWorkmanPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "workmanPosition");
          final int _cursorIndexOfWorkmanInn = CursorUtil.getColumnIndexOrThrow(_cursor, "workmanInn");
          final int _cursorIndexOfFiscalDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalDocumentId");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBonuses");
          final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
          final int _cursorIndexOfTotalPriceWithoutDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPriceWithoutDiscount");
          final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
          final int _cursorIndexOfTotalRound = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRound");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTerminalSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalSleep");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfSendTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimeout");
          final int _cursorIndexOfForceNotFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceNotFiscal");
          final int _cursorIndexOfEgaisInn = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisInn");
          final int _cursorIndexOfEgaisKpp = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisKpp");
          final int _cursorIndexOfEgaisOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisOrgName");
          final int _cursorIndexOfEgaisCheckUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisCheckUrl");
          final int _cursorIndexOfEgaisSign = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisSign");
          final int _cursorIndexOfCurrencySymbolFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbolFormat");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          // Pre-sized to the row count. For 250 rows the list never has to grow while filling.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
            // Text columns are checked with isNull first, so a NULL in the table reaches the model
            // as null and not as an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpCorrelationId;
            if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
              _tmpCorrelationId = null;
            } else {
              _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
            }
            _item.setCorrelationId(_tmpCorrelationId);
            // Numeric columns are read without a NULL check. On Android's SQLite cursor a NULL
            // here reads as 0, so a missing value cannot be told apart from a real 0.
            _item.setTimeFromStartMs(_cursor.getLong(_cursorIndexOfTimeFromStartMs));
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            _item.setOrderUuid(_tmpOrderUuid);
            final String _tmpHeaderOverride;
            if (_cursor.isNull(_cursorIndexOfHeaderOverride)) {
              _tmpHeaderOverride = null;
            } else {
              _tmpHeaderOverride = _cursor.getString(_cursorIndexOfHeaderOverride);
            }
            _item.setHeaderOverride(_tmpHeaderOverride);
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _item.setTaxMode(_tmpTaxMode);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            // Booleans are stored as integers. Any nonzero value reads as true: 1 and 5 both give
            // true, 0 gives false, and a NULL reads as 0 and so gives false.
            final boolean _tmpReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReturned);
            _tmpReturned = _tmp != 0;
            _item.setReturned(_tmpReturned);
            final String _tmpDocTitle;
            if (_cursor.isNull(_cursorIndexOfDocTitle)) {
              _tmpDocTitle = null;
            } else {
              _tmpDocTitle = _cursor.getString(_cursorIndexOfDocTitle);
            }
            _item.setDocTypeTitle(_tmpDocTitle);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpRelationReceiptId;
            if (_cursor.isNull(_cursorIndexOfRelationReceiptId)) {
              _tmpRelationReceiptId = null;
            } else {
              _tmpRelationReceiptId = _cursor.getString(_cursorIndexOfRelationReceiptId);
            }
            _item.setRelationReceiptId(_tmpRelationReceiptId);
            _item.setIntNum(_cursor.getLong(_cursorIndexOfIntNum));
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            _item.setDate(_cursor.getLong(_cursorIndexOfDate));
            _item.setTimezone(_cursor.getLong(_cursorIndexOfTimezone));
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            _item.setClientEmail(_tmpClientEmail);
            final String _tmpClientPhone;
            if (_cursor.isNull(_cursorIndexOfClientPhone)) {
              _tmpClientPhone = null;
            } else {
              _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
            }
            _item.setClientPhone(_tmpClientPhone);
            final boolean _tmpIsElectronically;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsElectronically);
            _tmpIsElectronically = _tmp_1 != 0;
            _item.setElectronically(_tmpIsElectronically);
            final String _tmpPositions;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmpPositions = null;
            } else {
              _tmpPositions = _cursor.getString(_cursorIndexOfPositions);
            }
            // Positions are kept as serialized text. The converter receives null when the column
            // is NULL, so it must accept null input.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositions));
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
            // Payments use the same text-to-list conversion as positions, with the same null input
            // on a NULL column.
            _item.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmpPayments));
            final String _tmpShiftNum;
            if (_cursor.isNull(_cursorIndexOfShiftNum)) {
              _tmpShiftNum = null;
            } else {
              _tmpShiftNum = _cursor.getString(_cursorIndexOfShiftNum);
            }
            _item.setShiftNum(_tmpShiftNum);
            final String _tmpOrganisationId;
            if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
              _tmpOrganisationId = null;
            } else {
              _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            }
            _item.setOrganisationId(_tmpOrganisationId);
            final String _tmpOrganisationName;
            if (_cursor.isNull(_cursorIndexOfOrganisationName)) {
              _tmpOrganisationName = null;
            } else {
              _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
            }
            _item.setOrganisationName(_tmpOrganisationName);
            final String _tmpOrganisationAddress;
            if (_cursor.isNull(_cursorIndexOfOrganisationAddress)) {
              _tmpOrganisationAddress = null;
            } else {
              _tmpOrganisationAddress = _cursor.getString(_cursorIndexOfOrganisationAddress);
            }
            _item.setOrganisationAddress(_tmpOrganisationAddress);
            final String _tmpOrganisationInn;
            if (_cursor.isNull(_cursorIndexOfOrganisationInn)) {
              _tmpOrganisationInn = null;
            } else {
              _tmpOrganisationInn = _cursor.getString(_cursorIndexOfOrganisationInn);
            }
            _item.setOrganisationInn(_tmpOrganisationInn);
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            _item.setStoreAddress(_tmpStoreAddress);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _item.setStoreName(_tmpStoreName);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpWorkmanFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanFIO)) {
              _tmpWorkmanFIO = null;
            } else {
              _tmpWorkmanFIO = _cursor.getString(_cursorIndexOfWorkmanFIO);
            }
            _item.setWorkmanFIO(_tmpWorkmanFIO);
            final String _tmpWorkmanKktFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanKktFIO)) {
              _tmpWorkmanKktFIO = null;
            } else {
              _tmpWorkmanKktFIO = _cursor.getString(_cursorIndexOfWorkmanKktFIO);
            }
            _item.setWorkmanKktFIO(_tmpWorkmanKktFIO);
            final String _tmpWorkmanPosition;
            if (_cursor.isNull(_cursorIndexOfWorkmanPosition)) {
              _tmpWorkmanPosition = null;
            } else {
              _tmpWorkmanPosition = _cursor.getString(_cursorIndexOfWorkmanPosition);
            }
            _item.setWorkmanPosition(_tmpWorkmanPosition);
            final String _tmpWorkmanInn;
            if (_cursor.isNull(_cursorIndexOfWorkmanInn)) {
              _tmpWorkmanInn = null;
            } else {
              _tmpWorkmanInn = _cursor.getString(_cursorIndexOfWorkmanInn);
            }
            _item.setWorkmanInn(_tmpWorkmanInn);
            final String _tmpFiscalDocumentId;
            if (_cursor.isNull(_cursorIndexOfFiscalDocumentId)) {
              _tmpFiscalDocumentId = null;
            } else {
              _tmpFiscalDocumentId = _cursor.getString(_cursorIndexOfFiscalDocumentId);
            }
            _item.setFiscalDocumentId(_tmpFiscalDocumentId);
            // Totals are floating point, so sums read back may carry rounding error. For example,
            // 0.1 + 0.2 does not equal 0.3 exactly.
            _item.setTotalPrice(_cursor.getDouble(_cursorIndexOfTotalPrice));
            _item.setTotalBonuses(_cursor.getDouble(_cursorIndexOfTotalBonuses));
            _item.setTotalDiscount(_cursor.getDouble(_cursorIndexOfTotalDiscount));
            _item.setTotalPriceWithoutDiscount(_cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount));
            _item.setTotalTax(_cursor.getDouble(_cursorIndexOfTotalTax));
            _item.setTotalRound(_cursor.getDouble(_cursorIndexOfTotalRound));
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final String _tmpTerminalSleep;
            if (_cursor.isNull(_cursorIndexOfTerminalSleep)) {
              _tmpTerminalSleep = null;
            } else {
              _tmpTerminalSleep = _cursor.getString(_cursorIndexOfTerminalSleep);
            }
            _item.setTerminalSleep(_tmpTerminalSleep);
            final boolean _tmpRepeat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRepeat);
            _tmpRepeat = _tmp_2 != 0;
            _item.setRepeat(_tmpRepeat);
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // The converter also runs when additional info has been cleared. It gets null for a
            // NULL column and must tolerate it.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfo));
            // A NULL timeout reads as 0 for the same reason as the other numeric columns.
            _item.setSendTimeout(_cursor.getInt(_cursorIndexOfSendTimeout));
            final boolean _tmpForceNotFiscal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfForceNotFiscal);
            _tmpForceNotFiscal = _tmp_3 != 0;
            _item.setForceNotFiscal(_tmpForceNotFiscal);
            final String _tmpEgaisInn;
            if (_cursor.isNull(_cursorIndexOfEgaisInn)) {
              _tmpEgaisInn = null;
            } else {
              _tmpEgaisInn = _cursor.getString(_cursorIndexOfEgaisInn);
            }
            _item.setEgaisInn(_tmpEgaisInn);
            final String _tmpEgaisKpp;
            if (_cursor.isNull(_cursorIndexOfEgaisKpp)) {
              _tmpEgaisKpp = null;
            } else {
              _tmpEgaisKpp = _cursor.getString(_cursorIndexOfEgaisKpp);
            }
            _item.setEgaisKpp(_tmpEgaisKpp);
            final String _tmpEgaisOrgName;
            if (_cursor.isNull(_cursorIndexOfEgaisOrgName)) {
              _tmpEgaisOrgName = null;
            } else {
              _tmpEgaisOrgName = _cursor.getString(_cursorIndexOfEgaisOrgName);
            }
            _item.setEgaisOrgName(_tmpEgaisOrgName);
            final String _tmpEgaisCheckUrl;
            if (_cursor.isNull(_cursorIndexOfEgaisCheckUrl)) {
              _tmpEgaisCheckUrl = null;
            } else {
              _tmpEgaisCheckUrl = _cursor.getString(_cursorIndexOfEgaisCheckUrl);
            }
            _item.setEgaisCheckUrl(_tmpEgaisCheckUrl);
            final String _tmpEgaisSign;
            if (_cursor.isNull(_cursorIndexOfEgaisSign)) {
              _tmpEgaisSign = null;
            } else {
              _tmpEgaisSign = _cursor.getString(_cursorIndexOfEgaisSign);
            }
            _item.setEgaisSign(_tmpEgaisSign);
            final String _tmpCurrencySymbolFormat;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbolFormat)) {
              _tmpCurrencySymbolFormat = null;
            } else {
              _tmpCurrencySymbolFormat = _cursor.getString(_cursorIndexOfCurrencySymbolFormat);
            }
            _item.setCurrencySymbolFormat(_tmpCurrencySymbolFormat);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _item.setCurrencyCode(_tmpCurrencyCode);
            // A row is added only after every column has been mapped. An exception in any
            // converter aborts the whole list, not just that row.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping any row still frees it.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is garbage-collected. Releasing it
      // inside call() would break a second subscription, which reuses the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
