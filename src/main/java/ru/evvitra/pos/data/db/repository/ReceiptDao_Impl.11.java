package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Room implementation of ReceiptDao over the RECEIPT_MODEL table. Each query returns a deferred Rx
 * source, so nothing touches the database until subscription. The work runs on whatever thread
 * subscribes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
  private final RoomDatabase __db;

  // Fetches the full row with the given state and the highest priority. Among rows that share the
  // top priority, SQLite returns one in no defined order, so callers must not rely on which one
  // comes back.
  @Override
  public Maybe<ReceiptModel> getOneByStateOrderByPriority(final String state) {
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE state = ? ORDER by priority desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state binds SQL NULL, and "state = NULL" is never true. So a null argument always
    // yields an empty Maybe; it never matches rows whose state is NULL.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    // The statement is bound once, when this method is called, but it is read on every
    // subscription. Subscribing again repeats the same query with the same argument. It goes back
    // to Room's pool only in finalize below, never after the first run.
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the name is missing from the result.
          // Renaming a ReceiptModel column without updating these strings makes every call fail,
          // even when no row matches.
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
          final int _cursorIndexOfDocTypeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "docTypeTitle");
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
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfSendTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimeout");
          final int _cursorIndexOfIsForceNotFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceNotFiscal");
          final int _cursorIndexOfEgaisInn = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisInn");
          final int _cursorIndexOfEgaisKpp = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisKpp");
          final int _cursorIndexOfEgaisOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisOrgName");
          final int _cursorIndexOfEgaisCheckUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisCheckUrl");
          final int _cursorIndexOfEgaisSign = CursorUtil.getColumnIndexOrThrow(_cursor, "egaisSign");
          final int _cursorIndexOfCurrencySymbolFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbolFormat");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final ReceiptModel _result;
          // Only the first row is read; the LIMIT 1 in the query means there is never a second.
          if(_cursor.moveToFirst()) {
            _result = new ReceiptModel();
            final String _tmpId;
            // Text columns are checked for NULL first, so a NULL stays null in the model.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final String _tmpCorrelationId;
            if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
              _tmpCorrelationId = null;
            } else {
              _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
            }
            _result.setCorrelationId(_tmpCorrelationId);
            // Primitive columns skip the isNull check. A NULL stored here reads as 0 instead of
            // failing, and the same goes for the doubles (0.0) and the flags (false) below.
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _result.setTimeFromStartMs(_tmpTimeFromStartMs);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _result.setOrderNum(_tmpOrderNum);
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            _result.setOrderUuid(_tmpOrderUuid);
            final String _tmpHeaderOverride;
            if (_cursor.isNull(_cursorIndexOfHeaderOverride)) {
              _tmpHeaderOverride = null;
            } else {
              _tmpHeaderOverride = _cursor.getString(_cursorIndexOfHeaderOverride);
            }
            _result.setHeaderOverride(_tmpHeaderOverride);
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _result.setTaxMode(_tmpTaxMode);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _result.setErrorReason(_tmpErrorReason);
            final boolean _tmpReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReturned);
            // Flags are stored as integers and any non-zero value counts as true. For example, 2
            // reads as true and 0 as false.
            _tmpReturned = _tmp != 0;
            _result.setReturned(_tmpReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _result.setDocTypeTitle(_tmpDocTypeTitle);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _result.setNumber(_tmpNumber);
            final String _tmpRelationReceiptId;
            if (_cursor.isNull(_cursorIndexOfRelationReceiptId)) {
              _tmpRelationReceiptId = null;
            } else {
              _tmpRelationReceiptId = _cursor.getString(_cursorIndexOfRelationReceiptId);
            }
            _result.setRelationReceiptId(_tmpRelationReceiptId);
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _result.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _result.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _result.setTimezone(_tmpTimezone);
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            _result.setClientEmail(_tmpClientEmail);
            final String _tmpClientPhone;
            if (_cursor.isNull(_cursorIndexOfClientPhone)) {
              _tmpClientPhone = null;
            } else {
              _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
            }
            _result.setClientPhone(_tmpClientPhone);
            final boolean _tmpIsElectronically;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsElectronically);
            _tmpIsElectronically = _tmp_1 != 0;
            _result.setElectronically(_tmpIsElectronically);
            final String _tmpPositions;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmpPositions = null;
            } else {
              _tmpPositions = _cursor.getString(_cursorIndexOfPositions);
            }
            // The converter receives the raw column text, which is null when the column is NULL,
            // so it has to accept null input.
            _result.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositions));
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
            _result.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmpPayments));
            final String _tmpShiftNum;
            if (_cursor.isNull(_cursorIndexOfShiftNum)) {
              _tmpShiftNum = null;
            } else {
              _tmpShiftNum = _cursor.getString(_cursorIndexOfShiftNum);
            }
            _result.setShiftNum(_tmpShiftNum);
            final String _tmpOrganisationId;
            if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
              _tmpOrganisationId = null;
            } else {
              _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            }
            _result.setOrganisationId(_tmpOrganisationId);
            final String _tmpOrganisationName;
            if (_cursor.isNull(_cursorIndexOfOrganisationName)) {
              _tmpOrganisationName = null;
            } else {
              _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
            }
            _result.setOrganisationName(_tmpOrganisationName);
            final String _tmpOrganisationAddress;
            if (_cursor.isNull(_cursorIndexOfOrganisationAddress)) {
              _tmpOrganisationAddress = null;
            } else {
              _tmpOrganisationAddress = _cursor.getString(_cursorIndexOfOrganisationAddress);
            }
            _result.setOrganisationAddress(_tmpOrganisationAddress);
            final String _tmpOrganisationInn;
            if (_cursor.isNull(_cursorIndexOfOrganisationInn)) {
              _tmpOrganisationInn = null;
            } else {
              _tmpOrganisationInn = _cursor.getString(_cursorIndexOfOrganisationInn);
            }
            _result.setOrganisationInn(_tmpOrganisationInn);
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            _result.setStoreAddress(_tmpStoreAddress);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _result.setStoreName(_tmpStoreName);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpWorkmanFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanFIO)) {
              _tmpWorkmanFIO = null;
            } else {
              _tmpWorkmanFIO = _cursor.getString(_cursorIndexOfWorkmanFIO);
            }
            _result.setWorkmanFIO(_tmpWorkmanFIO);
            final String _tmpWorkmanKktFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanKktFIO)) {
              _tmpWorkmanKktFIO = null;
            } else {
              _tmpWorkmanKktFIO = _cursor.getString(_cursorIndexOfWorkmanKktFIO);
            }
            _result.setWorkmanKktFIO(_tmpWorkmanKktFIO);
            final String _tmpWorkmanPosition;
            if (_cursor.isNull(_cursorIndexOfWorkmanPosition)) {
              _tmpWorkmanPosition = null;
            } else {
              _tmpWorkmanPosition = _cursor.getString(_cursorIndexOfWorkmanPosition);
            }
            _result.setWorkmanPosition(_tmpWorkmanPosition);
            final String _tmpWorkmanInn;
            if (_cursor.isNull(_cursorIndexOfWorkmanInn)) {
              _tmpWorkmanInn = null;
            } else {
              _tmpWorkmanInn = _cursor.getString(_cursorIndexOfWorkmanInn);
            }
            _result.setWorkmanInn(_tmpWorkmanInn);
            final String _tmpFiscalDocumentId;
            if (_cursor.isNull(_cursorIndexOfFiscalDocumentId)) {
              _tmpFiscalDocumentId = null;
            } else {
              _tmpFiscalDocumentId = _cursor.getString(_cursorIndexOfFiscalDocumentId);
            }
            _result.setFiscalDocumentId(_tmpFiscalDocumentId);
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _result.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _result.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _result.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _result.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _result.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _result.setTotalRound(_tmpTotalRound);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result.setComment(_tmpComment);
            final String _tmpTerminalSleep;
            if (_cursor.isNull(_cursorIndexOfTerminalSleep)) {
              _tmpTerminalSleep = null;
            } else {
              _tmpTerminalSleep = _cursor.getString(_cursorIndexOfTerminalSleep);
            }
            _result.setTerminalSleep(_tmpTerminalSleep);
            final boolean _tmpIsRepeat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_2 != 0;
            _result.setRepeat(_tmpIsRepeat);
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            _result.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfo));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _result.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_3 != 0;
            _result.setForceNotFiscal(_tmpIsForceNotFiscal);
            final String _tmpEgaisInn;
            if (_cursor.isNull(_cursorIndexOfEgaisInn)) {
              _tmpEgaisInn = null;
            } else {
              _tmpEgaisInn = _cursor.getString(_cursorIndexOfEgaisInn);
            }
            _result.setEgaisInn(_tmpEgaisInn);
            final String _tmpEgaisKpp;
            if (_cursor.isNull(_cursorIndexOfEgaisKpp)) {
              _tmpEgaisKpp = null;
            } else {
              _tmpEgaisKpp = _cursor.getString(_cursorIndexOfEgaisKpp);
            }
            _result.setEgaisKpp(_tmpEgaisKpp);
            final String _tmpEgaisOrgName;
            if (_cursor.isNull(_cursorIndexOfEgaisOrgName)) {
              _tmpEgaisOrgName = null;
            } else {
              _tmpEgaisOrgName = _cursor.getString(_cursorIndexOfEgaisOrgName);
            }
            _result.setEgaisOrgName(_tmpEgaisOrgName);
            final String _tmpEgaisCheckUrl;
            if (_cursor.isNull(_cursorIndexOfEgaisCheckUrl)) {
              _tmpEgaisCheckUrl = null;
            } else {
              _tmpEgaisCheckUrl = _cursor.getString(_cursorIndexOfEgaisCheckUrl);
            }
            _result.setEgaisCheckUrl(_tmpEgaisCheckUrl);
            final String _tmpEgaisSign;
            if (_cursor.isNull(_cursorIndexOfEgaisSign)) {
              _tmpEgaisSign = null;
            } else {
              _tmpEgaisSign = _cursor.getString(_cursorIndexOfEgaisSign);
            }
            _result.setEgaisSign(_tmpEgaisSign);
            final String _tmpCurrencySymbolFormat;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbolFormat)) {
              _tmpCurrencySymbolFormat = null;
            } else {
              _tmpCurrencySymbolFormat = _cursor.getString(_cursorIndexOfCurrencySymbolFormat);
            }
            _result.setCurrencySymbolFormat(_tmpCurrencySymbolFormat);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _result.setCurrencyCode(_tmpCurrencyCode);
          } else {
            // No matching row gives null, which Maybe.fromCallable turns into an empty completion
            // rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      // Releases the pooled statement when this Callable is garbage collected. Releasing it inside
      // call() would break a second subscription, which reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same selection as getOneByStateOrderByPriority, but reads only the id. A null state likewise
  // never matches.
  @Override
  public Maybe<String> getIdOneByStateOrderByPriority(final String state) {
    final String _sql = "SELECT id FROM RECEIPT_MODEL WHERE state = ? ORDER by priority desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is id, the only selected column. A row whose id is NULL and no row at all
            // both end as an empty Maybe, so callers cannot tell them apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Moves receipts whose intNum is in docNumbers from SUCCESS to SENDING. Rows in any other state
  // are left as they are, so repeating the call with the same list changes nothing further.
  @Override
  public Completable updateSetSendingWhereSent(final List<Integer> docNumbers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is rebuilt on every subscription because the number of placeholders follows the
        // list size at that moment. The list is read at subscription, not when this method is
        // called. For example, three numbers give "intNum IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE RECEIPT_MODEL SET state = 'SENDING' WHERE state = 'SUCCESS'");
        _stringBuilder.append(" AND intNum IN (");
        final int _inputSize = docNumbers.size();
        // An empty list yields "IN ()", which SQLite accepts and which matches no row. A list
        // longer than SQLite's limit on bound parameters fails when the statement is compiled.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on each subscription, so every run binds its own statement sized to the
        // current list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : docNumbers) {
          // A null element binds NULL, which never equals intNum, so it matches nothing. Other
          // elements are widened from Integer to long.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs inside a transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // The count of updated rows is discarded. The Completable completes the same way whether
          // zero or many rows changed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empty because the converters used above are called directly as static methods on
  // ReceiptTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
