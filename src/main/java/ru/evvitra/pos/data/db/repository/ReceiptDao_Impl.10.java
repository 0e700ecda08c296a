package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Reads ReceiptModel rows from the RECEIPT_MODEL table and maps each column onto the setter of the
 * same name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
  // The database is used at subscription time, not when getByNum is called. It must still be open
  // whenever the returned Maybe is subscribed.
  private final RoomDatabase __db;

  // Looks up at most one receipt by its number. Emits it, or completes empty when no row matches.
  @Override
  public Maybe<ReceiptModel> getByNum(final String number) {
    // With SELECT *, columns are found by name below, so the table's column order does not matter.
    // Only the names must match.
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE number = ?";
    // The argument count (1) must match the single "?" in the query, or the bind calls below go
    // out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as SQL NULL. "number = NULL" never matches in SQLite, so
    // getByNum(null) always completes empty.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // Nothing runs at this point. The query runs on the subscribing thread at each subscription,
    // and no scheduler is set here. A null returned from the callable makes the Maybe complete
    // empty instead of emitting a value.
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        // The cursor belongs to this call alone and is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up before any row is read. A column missing from the
          // table throws here, at subscription, rather than leaving a field at its default.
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
          final int _cursorIndexOfIsReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturned");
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
          // Only the first row is read. There is no ORDER BY, so if several receipts share a
          // number, which one comes back is up to SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpCorrelationId;
            if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
              _tmpCorrelationId = null;
            } else {
              _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
            }
            final long _tmpTimeFromStartMs;
            // Primitive columns skip the null check. A NULL stored here reads back as 0 instead of
            // failing, so 0 and "absent" look the same to callers.
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpHeaderOverride;
            if (_cursor.isNull(_cursorIndexOfHeaderOverride)) {
              _tmpHeaderOverride = null;
            } else {
              _tmpHeaderOverride = _cursor.getString(_cursorIndexOfHeaderOverride);
            }
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            final boolean _tmpIsReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReturned);
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 2 reads as true and only 0 reads as false.
            _tmpIsReturned = _tmp != 0;
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRelationReceiptId;
            if (_cursor.isNull(_cursorIndexOfRelationReceiptId)) {
              _tmpRelationReceiptId = null;
            } else {
              _tmpRelationReceiptId = _cursor.getString(_cursorIndexOfRelationReceiptId);
            }
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            // The timezone is read as a long, like the date, and is not combined with it here.
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientPhone;
            if (_cursor.isNull(_cursorIndexOfClientPhone)) {
              _tmpClientPhone = null;
            } else {
              _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
            }
            final boolean _tmpIsElectronically;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsElectronically);
            _tmpIsElectronically = _tmp_1 != 0;
            // Positions, payments and additionalInfo are kept as single text columns. They stay
            // raw text until ReceiptTypeConverters turns them into objects during assembly.
            final String _tmp_2;
            // A NULL column is passed to the converter as null. What the model then holds depends
            // on that converter.
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPositions);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayments);
            }
            final String _tmpShiftNum;
            if (_cursor.isNull(_cursorIndexOfShiftNum)) {
              _tmpShiftNum = null;
            } else {
              _tmpShiftNum = _cursor.getString(_cursorIndexOfShiftNum);
            }
            final String _tmpOrganisationId;
            if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
              _tmpOrganisationId = null;
            } else {
              _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            }
            final String _tmpOrganisationName;
            if (_cursor.isNull(_cursorIndexOfOrganisationName)) {
              _tmpOrganisationName = null;
            } else {
              _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
            }
            final String _tmpOrganisationAddress;
            if (_cursor.isNull(_cursorIndexOfOrganisationAddress)) {
              _tmpOrganisationAddress = null;
            } else {
              _tmpOrganisationAddress = _cursor.getString(_cursorIndexOfOrganisationAddress);
            }
            final String _tmpOrganisationInn;
            if (_cursor.isNull(_cursorIndexOfOrganisationInn)) {
              _tmpOrganisationInn = null;
            } else {
              _tmpOrganisationInn = _cursor.getString(_cursorIndexOfOrganisationInn);
            }
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpWorkmanFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanFIO)) {
              _tmpWorkmanFIO = null;
            } else {
              _tmpWorkmanFIO = _cursor.getString(_cursorIndexOfWorkmanFIO);
            }
            final String _tmpWorkmanKktFIO;
            if (_cursor.isNull(_cursorIndexOfWorkmanKktFIO)) {
              _tmpWorkmanKktFIO = null;
            } else {
              _tmpWorkmanKktFIO = _cursor.getString(_cursorIndexOfWorkmanKktFIO);
            }
            final String _tmpWorkmanPosition;
            if (_cursor.isNull(_cursorIndexOfWorkmanPosition)) {
              _tmpWorkmanPosition = null;
            } else {
              _tmpWorkmanPosition = _cursor.getString(_cursorIndexOfWorkmanPosition);
            }
            final String _tmpWorkmanInn;
            if (_cursor.isNull(_cursorIndexOfWorkmanInn)) {
              _tmpWorkmanInn = null;
            } else {
              _tmpWorkmanInn = _cursor.getString(_cursorIndexOfWorkmanInn);
            }
            final String _tmpFiscalDocumentId;
            if (_cursor.isNull(_cursorIndexOfFiscalDocumentId)) {
              _tmpFiscalDocumentId = null;
            } else {
              _tmpFiscalDocumentId = _cursor.getString(_cursorIndexOfFiscalDocumentId);
            }
            // Money totals are read as doubles, so any rounding already in the stored values
            // carries into the model unchanged.
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpTerminalSleep;
            if (_cursor.isNull(_cursorIndexOfTerminalSleep)) {
              _tmpTerminalSleep = null;
            } else {
              _tmpTerminalSleep = _cursor.getString(_cursorIndexOfTerminalSleep);
            }
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // sendTimeout is read as an int, so a stored value beyond the int range does not come
            // back intact.
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_6 != 0;
            final String _tmpEgaisInn;
            if (_cursor.isNull(_cursorIndexOfEgaisInn)) {
              _tmpEgaisInn = null;
            } else {
              _tmpEgaisInn = _cursor.getString(_cursorIndexOfEgaisInn);
            }
            final String _tmpEgaisKpp;
            if (_cursor.isNull(_cursorIndexOfEgaisKpp)) {
              _tmpEgaisKpp = null;
            } else {
              _tmpEgaisKpp = _cursor.getString(_cursorIndexOfEgaisKpp);
            }
            final String _tmpEgaisOrgName;
            if (_cursor.isNull(_cursorIndexOfEgaisOrgName)) {
              _tmpEgaisOrgName = null;
            } else {
              _tmpEgaisOrgName = _cursor.getString(_cursorIndexOfEgaisOrgName);
            }
            final String _tmpEgaisCheckUrl;
            if (_cursor.isNull(_cursorIndexOfEgaisCheckUrl)) {
              _tmpEgaisCheckUrl = null;
            } else {
              _tmpEgaisCheckUrl = _cursor.getString(_cursorIndexOfEgaisCheckUrl);
            }
            final String _tmpEgaisSign;
            if (_cursor.isNull(_cursorIndexOfEgaisSign)) {
              _tmpEgaisSign = null;
            } else {
              _tmpEgaisSign = _cursor.getString(_cursorIndexOfEgaisSign);
            }
            final String _tmpCurrencySymbolFormat;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbolFormat)) {
              _tmpCurrencySymbolFormat = null;
            } else {
              _tmpCurrencySymbolFormat = _cursor.getString(_cursorIndexOfCurrencySymbolFormat);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            // The model is built with its no-arg constructor and filled only through setters,
            // after every column has been read. A failure while reading leaves no half-filled
            // object behind.
            _result = new ReceiptModel();
            _result.setId(_tmpId);
            _result.setParentId(_tmpParentId);
            _result.setCorrelationId(_tmpCorrelationId);
            _result.setTimeFromStartMs(_tmpTimeFromStartMs);
            _result.setOrderNum(_tmpOrderNum);
            _result.setOrderUuid(_tmpOrderUuid);
            _result.setHeaderOverride(_tmpHeaderOverride);
            _result.setTaxMode(_tmpTaxMode);
            _result.setState(_tmpState);
            _result.setPriority(_tmpPriority);
            _result.setErrorReason(_tmpErrorReason);
            _result.setReturned(_tmpIsReturned);
            _result.setDocTypeTitle(_tmpDocTypeTitle);
            _result.setNumber(_tmpNumber);
            _result.setRelationReceiptId(_tmpRelationReceiptId);
            _result.setIntNum(_tmpIntNum);
            _result.setDocumentType(_tmpDocumentType);
            _result.setDate(_tmpDate);
            _result.setTimezone(_tmpTimezone);
            _result.setClientEmail(_tmpClientEmail);
            _result.setClientPhone(_tmpClientPhone);
            _result.setElectronically(_tmpIsElectronically);
            // The converters run while the cursor is still open. If one throws, the error reaches
            // the subscriber through onError and the finally block still closes the cursor.
            _result.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
            _result.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmp_3));
            _result.setShiftNum(_tmpShiftNum);
            _result.setOrganisationId(_tmpOrganisationId);
            _result.setOrganisationName(_tmpOrganisationName);
            _result.setOrganisationAddress(_tmpOrganisationAddress);
            _result.setOrganisationInn(_tmpOrganisationInn);
            _result.setStoreAddress(_tmpStoreAddress);
            _result.setStoreName(_tmpStoreName);
            _result.setStoreId(_tmpStoreId);
            _result.setUserId(_tmpUserId);
            _result.setWorkmanFIO(_tmpWorkmanFIO);
            _result.setWorkmanKktFIO(_tmpWorkmanKktFIO);
            _result.setWorkmanPosition(_tmpWorkmanPosition);
            _result.setWorkmanInn(_tmpWorkmanInn);
            _result.setFiscalDocumentId(_tmpFiscalDocumentId);
            _result.setTotalPrice(_tmpTotalPrice);
            _result.setTotalBonuses(_tmpTotalBonuses);
            _result.setTotalDiscount(_tmpTotalDiscount);
            _result.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            _result.setTotalTax(_tmpTotalTax);
            _result.setTotalRound(_tmpTotalRound);
            _result.setComment(_tmpComment);
            _result.setTerminalSleep(_tmpTerminalSleep);
            _result.setRepeat(_tmpIsRepeat);
            // additionalInfo is converted from its own text column, separate from positions and
            // payments.
            _result.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
            _result.setSendTimeout(_tmpSendTimeout);
            _result.setForceNotFiscal(_tmpIsForceNotFiscal);
            _result.setEgaisInn(_tmpEgaisInn);
            _result.setEgaisKpp(_tmpEgaisKpp);
            _result.setEgaisOrgName(_tmpEgaisOrgName);
            _result.setEgaisCheckUrl(_tmpEgaisCheckUrl);
            _result.setEgaisSign(_tmpEgaisSign);
            _result.setCurrencySymbolFormat(_tmpCurrencySymbolFormat);
            _result.setCurrencyCode(_tmpCurrencyCode);
          } else {
            // No matching row gives null, and the Maybe completes without calling onSuccess.
            _result = null;
          }
          return _result;
        } finally {
          // This runs even when a column lookup or a type converter throws, so a failed read never
          // leaks the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement here, not after the query, keeps its bound argument alive for as
        // long as this Maybe can be subscribed. Each subscription re-runs the same statement, so
        // releasing it after the first run would leave later runs using one Room may already have
        // handed to another query.
        _statement.release();
      }
    });
  }
}
