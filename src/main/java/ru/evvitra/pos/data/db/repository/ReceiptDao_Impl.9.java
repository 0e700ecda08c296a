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
 * Reads one receipt row from RECEIPT_MODEL and copies every column into a ReceiptModel through its
 * setters. The column names used below must match the table schema exactly, or every read fails.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * The database every query in this class runs against. It is passed to DBUtil.query on each
   * subscription.
   */
  private final RoomDatabase __db;

  /**
   * Looks up one receipt by id. The Maybe succeeds with the model when a row matches and completes
   * empty when none does. The query runs again on every subscription, not once when this method is
   * called.
   */
  @Override
  public Maybe<ReceiptModel> getById(final String uuid) {
    // Selects all columns, so a column added to the table is returned here too. It is ignored
    // until it gets its own index lookup and setter below.
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE id = ?";
    // Takes a pooled statement with room for exactly one bound argument. The argument count must
    // change whenever a placeholder is added to the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL. Because "id = NULL" is never true in SQL, a null uuid
    // always yields an empty Maybe rather than an error.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The statement is bound once, outside the callable. Every subscriber to this Maybe therefore
    // queries the same id.
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        // Passing false leaves the result as a live cursor rather than copying it into memory. The
        // null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All index lookups run before the row check. A renamed or missing column throws
          // IllegalArgumentException even when no row matches, so schema drift shows up on any
          // lookup, not only on hits.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
          final int _cursorIndexOfLocalMs = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFromStartMs");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUuid");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "headerOverride");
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
          final int _cursorIndexOfElectronically = CursorUtil.getColumnIndexOrThrow(_cursor, "isElectronically");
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
          // Only the first row is read. Any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            _result = new ReceiptModel();
            final String _tmpId;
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
            final long _tmpLocalMs;
            // Primitive columns are read without an isNull check. A SQL NULL here comes back as 0
            // from the cursor, so a stored null cannot be told apart from a stored zero.
            _tmpLocalMs = _cursor.getLong(_cursorIndexOfLocalMs);
            _result.setTimeFromStartMs(_tmpLocalMs);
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
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            _result.setHeaderOverride(_tmpHeader);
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
            // Read as int, so a value outside the int range would not survive this read.
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _result.setErrorReason(_tmpErrorReason);
            final boolean _tmpIsReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReturned);
            // Booleans are stored as integers. Any nonzero value reads as true, so 1 and, for
            // example, 2 both give true, and NULL reads as false.
            _tmpIsReturned = _tmp != 0;
            _result.setReturned(_tmpIsReturned);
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
            // Read as long, the same width as the setter's argument, so large numbers are not
            // truncated here.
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
            // Date and timezone are read as raw longs. Their units are whatever the writer stored;
            // no conversion happens on this side.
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
            final boolean _tmpElectronically;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfElectronically);
            _tmpElectronically = _tmp_1 != 0;
            _result.setElectronically(_tmpElectronically);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPositions);
            }
            // Positions are kept as a single string column and turned into a list by the
            // converter. When the column is NULL, the converter receives null.
            _result.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayments);
            }
            // Payments use the same string-to-list scheme as positions. Writer and reader must use
            // matching converters, or the list cannot be read back.
            _result.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmp_3));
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
            // Monetary totals are stored and read as double, so the values carry binary
            // floating-point rounding. For example, 0.1 + 0.2 is stored as 0.30000000000000004.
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _result.setRepeat(_tmpIsRepeat);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // Additional info is decoded from a string by the converter. Its null handling follows
            // that converter.
            _result.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
            final int _tmpSendTimeout;
            // A NULL timeout reads as 0, the same as an explicit zero.
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _result.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_6 != 0;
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
            // A null result makes Maybe.fromCallable complete without a value. Callers see an
            // empty Maybe rather than an error or a null item.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a converter throws. The exception
          // still propagates to the subscriber as an error.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected. It stays
      // reserved for as long as the Maybe, and with it the callable, is still referenced.
      @Override
      protected void finalize() {
        // Once released, the statement may be rebound by another query. The callable must not run
        // after this point.
        _statement.release();
      }
    });
  }
}
