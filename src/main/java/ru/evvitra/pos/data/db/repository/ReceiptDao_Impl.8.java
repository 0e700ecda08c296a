package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Room implementation of ReceiptDao backed by the RECEIPT_MODEL table. Each column name below must
 * match a column of that table exactly.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * Database used for the paged query and for the table invalidation that drives reloading.
   */
  private final RoomDatabase __db;

  /**
   * Paged source of all receipts, newest first; each cursor row is mapped onto a receipt model.
   */
  @Override
  public DataSource.Factory<Integer, ReceiptModel> getAllAsDataSource() {
    // Pages are cut from this query with LIMIT and OFFSET, so the ORDER BY decides what each page
    // holds. A newly inserted receipt with the latest date lands at offset 0 and shifts every
    // later row down by one. The invalidation set up below then reloads the list.
    final String _sql = "SELECT * FROM RECEIPT_MODEL order by date desc";
    // The query takes 0 bind arguments. This one statement object is shared by every data source
    // the factory creates, not rebuilt per create() call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The factory can be asked for a new data source many times over the life of one list. Each
    // call to create() gives an independent source built on the same statement.
    return new DataSource.Factory<Integer, ReceiptModel>() {
      @Override
      public LimitOffsetDataSource<ReceiptModel> create() {
        // Besides reading rows, the data source watches the RECEIPT_MODEL table: any insert,
        // update or delete there invalidates it, and the Paging library then calls create() again
        // for a fresh source. A query that reads more tables would need them listed here too, or
        // their changes would not refresh the list. The false flag means pages are not loaded
        // inside a transaction.
        return new LimitOffsetDataSource<ReceiptModel>(__db, _statement, false, true,
            new String[]{"RECEIPT_MODEL"}) {
          // Maps one page of rows. The cursor already covers only the requested LIMIT/OFFSET
          // window, not the whole table.
          @Override
          protected List<ReceiptModel> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page rather than once per row.
            // getColumnIndexOrThrow throws if the column is missing, so renaming a column in the
            // table without updating these names fails the whole page load instead of leaving one
            // field empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlationId");
            final int _cursorIndexOfTimeFromStartMs = CursorUtil.getColumnIndexOrThrow(cursor, "timeFromStartMs");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(cursor, "orderNum");
            final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(cursor, "orderUuid");
            final int _cursorIndexOfHeaderOverride = CursorUtil.getColumnIndexOrThrow(cursor, "headerOverride");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfErrorReason = CursorUtil.getColumnIndexOrThrow(cursor, "errorReason");
            final int _cursorIndexOfIsReturned = CursorUtil.getColumnIndexOrThrow(cursor, "isReturned");
            final int _cursorIndexOfDocTypeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "docTypeTitle");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            final int _cursorIndexOfRelationReceiptId = CursorUtil.getColumnIndexOrThrow(cursor, "relationReceiptId");
            final int _cursorIndexOfIntNum = CursorUtil.getColumnIndexOrThrow(cursor, "intNum");
            final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "documentType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(cursor, "clientEmail");
            final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(cursor, "clientPhone");
            final int _cursorIndexOfIsElectronically = CursorUtil.getColumnIndexOrThrow(cursor, "isElectronically");
            final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(cursor, "positions");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfShiftNum = CursorUtil.getColumnIndexOrThrow(cursor, "shiftNum");
            final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(cursor, "organisationId");
            final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(cursor, "organisationName");
            final int _cursorIndexOfOrganisationAddress = CursorUtil.getColumnIndexOrThrow(cursor, "organisationAddress");
            final int _cursorIndexOfOrganisationInn = CursorUtil.getColumnIndexOrThrow(cursor, "organisationInn");
            final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(cursor, "storeAddress");
            final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(cursor, "storeName");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfWorkmanFIO = CursorUtil.getColumnIndexOrThrow(cursor, "workmanFIO");
            final int _cursorIndexOfWorkmanKktFIO = CursorUtil.getColumnIndexOrThrow(cursor, "workmanKktFIO");
            final int _cursorIndexOfWorkmanPosition = CursorUtil.getColumnIndexOrThrow(cursor, "workmanPosition");
            final int _cursorIndexOfWorkmanInn = CursorUtil.getColumnIndexOrThrow(cursor, "workmanInn");
            final int _cursorIndexOfFiscalDocumentId = CursorUtil.getColumnIndexOrThrow(cursor, "fiscalDocumentId");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "totalPrice");
            final int _cursorIndexOfTotalBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "totalBonuses");
            final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDiscount");
            final int _cursorIndexOfTotalPriceWithoutDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "totalPriceWithoutDiscount");
            final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(cursor, "totalTax");
            final int _cursorIndexOfTotalRound = CursorUtil.getColumnIndexOrThrow(cursor, "totalRound");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            final int _cursorIndexOfTerminalSleep = CursorUtil.getColumnIndexOrThrow(cursor, "terminalSleep");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "isRepeat");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfo");
            final int _cursorIndexOfSendTimeout = CursorUtil.getColumnIndexOrThrow(cursor, "sendTimeout");
            final int _cursorIndexOfIsForceNotFiscal = CursorUtil.getColumnIndexOrThrow(cursor, "isForceNotFiscal");
            final int _cursorIndexOfEgaisInn = CursorUtil.getColumnIndexOrThrow(cursor, "egaisInn");
            final int _cursorIndexOfEgaisKpp = CursorUtil.getColumnIndexOrThrow(cursor, "egaisKpp");
            final int _cursorIndexOfEgaisOrgName = CursorUtil.getColumnIndexOrThrow(cursor, "egaisOrgName");
            final int _cursorIndexOfEgaisCheckUrl = CursorUtil.getColumnIndexOrThrow(cursor, "egaisCheckUrl");
            final int _cursorIndexOfEgaisSign = CursorUtil.getColumnIndexOrThrow(cursor, "egaisSign");
            final int _cursorIndexOfCurrencySymbolFormat = CursorUtil.getColumnIndexOrThrow(cursor, "currencySymbolFormat");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            // Sized to the number of rows in this page, so the list does not grow while rows are
            // added.
            final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext() both advances and tests.
            // An empty page skips the loop and returns an empty list.
            while(cursor.moveToNext()) {
              final ReceiptModel _item;
              // Each row gets its own model instance, and every field is set from its column.
              // Fields whose columns are added to the table but not read here keep the model's
              // defaults.
              _item = new ReceiptModel();
              final String _tmpId;
              // Text columns keep SQL NULL as Java null, so every String field on the model may be
              // null after loading.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpCorrelationId;
              if (cursor.isNull(_cursorIndexOfCorrelationId)) {
                _tmpCorrelationId = null;
              } else {
                _tmpCorrelationId = cursor.getString(_cursorIndexOfCorrelationId);
              }
              _item.setCorrelationId(_tmpCorrelationId);
              // Numeric and boolean columns are read without an isNull check. On an Android cursor
              // a SQL NULL reads as 0, so a NULL here yields 0 rather than an error.
              final long _tmpTimeFromStartMs;
              // A NULL start offset reads as 0 milliseconds.
              _tmpTimeFromStartMs = cursor.getLong(_cursorIndexOfTimeFromStartMs);
              _item.setTimeFromStartMs(_tmpTimeFromStartMs);
              final String _tmpOrderNum;
              if (cursor.isNull(_cursorIndexOfOrderNum)) {
                _tmpOrderNum = null;
              } else {
                _tmpOrderNum = cursor.getString(_cursorIndexOfOrderNum);
              }
              _item.setOrderNum(_tmpOrderNum);
              final String _tmpOrderUuid;
              if (cursor.isNull(_cursorIndexOfOrderUuid)) {
                _tmpOrderUuid = null;
              } else {
                _tmpOrderUuid = cursor.getString(_cursorIndexOfOrderUuid);
              }
              _item.setOrderUuid(_tmpOrderUuid);
              final String _tmpHeaderOverride;
              if (cursor.isNull(_cursorIndexOfHeaderOverride)) {
                _tmpHeaderOverride = null;
              } else {
                _tmpHeaderOverride = cursor.getString(_cursorIndexOfHeaderOverride);
              }
              _item.setHeaderOverride(_tmpHeaderOverride);
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final String _tmpState;
              if (cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = cursor.getString(_cursorIndexOfState);
              }
              _item.setState(_tmpState);
              // Priority is read as an int. The same NULL-to-0 rule applies as for the other
              // numeric columns.
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final String _tmpErrorReason;
              if (cursor.isNull(_cursorIndexOfErrorReason)) {
                _tmpErrorReason = null;
              } else {
                _tmpErrorReason = cursor.getString(_cursorIndexOfErrorReason);
              }
              _item.setErrorReason(_tmpErrorReason);
              // Booleans are stored as integers, and any non-zero value counts as true. For
              // example, 1 or 2 give true, while 0 gives false. A NULL reads as 0 and so also
              // gives false.
              final boolean _tmpIsReturned;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsReturned);
              _tmpIsReturned = _tmp != 0;
              _item.setReturned(_tmpIsReturned);
              final String _tmpDocTypeTitle;
              if (cursor.isNull(_cursorIndexOfDocTypeTitle)) {
                _tmpDocTypeTitle = null;
              } else {
                _tmpDocTypeTitle = cursor.getString(_cursorIndexOfDocTypeTitle);
              }
              _item.setDocTypeTitle(_tmpDocTypeTitle);
              final String _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
              }
              _item.setNumber(_tmpNumber);
              final String _tmpRelationReceiptId;
              if (cursor.isNull(_cursorIndexOfRelationReceiptId)) {
                _tmpRelationReceiptId = null;
              } else {
                _tmpRelationReceiptId = cursor.getString(_cursorIndexOfRelationReceiptId);
              }
              _item.setRelationReceiptId(_tmpRelationReceiptId);
              final long _tmpIntNum;
              // The integer receipt number is read as a long; a NULL gives 0.
              _tmpIntNum = cursor.getLong(_cursorIndexOfIntNum);
              _item.setIntNum(_tmpIntNum);
              final String _tmpDocumentType;
              if (cursor.isNull(_cursorIndexOfDocumentType)) {
                _tmpDocumentType = null;
              } else {
                _tmpDocumentType = cursor.getString(_cursorIndexOfDocumentType);
              }
              _item.setDocumentType(_tmpDocumentType);
              // The date read here is the same column the query orders by, so receipts come back
              // in descending order of this value.
              final long _tmpDate;
              _tmpDate = cursor.getLong(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // The timezone is read as a plain long, separately from the date. The two values are
              // not combined here.
              final long _tmpTimezone;
              _tmpTimezone = cursor.getLong(_cursorIndexOfTimezone);
              _item.setTimezone(_tmpTimezone);
              final String _tmpClientEmail;
              if (cursor.isNull(_cursorIndexOfClientEmail)) {
                _tmpClientEmail = null;
              } else {
                _tmpClientEmail = cursor.getString(_cursorIndexOfClientEmail);
              }
              _item.setClientEmail(_tmpClientEmail);
              final String _tmpClientPhone;
              if (cursor.isNull(_cursorIndexOfClientPhone)) {
                _tmpClientPhone = null;
              } else {
                _tmpClientPhone = cursor.getString(_cursorIndexOfClientPhone);
              }
              _item.setClientPhone(_tmpClientPhone);
              final boolean _tmpIsElectronically;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsElectronically);
              _tmpIsElectronically = _tmp_1 != 0;
              _item.setElectronically(_tmpIsElectronically);
              // Positions are kept as a single text column and turned back into a list by
              // ReceiptTypeConverters. A SQL NULL is passed on to the converter as null; it is not
              // replaced here.
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfPositions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfPositions);
              }
              // Setting the converted list replaces whatever positions the new model held by
              // default.
              _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
              // Payments use the same text-to-list conversion as positions. Changing how the
              // converter parses text changes what every stored receipt reads back as.
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfPayments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfPayments);
              }
              // As with positions, the payments list is replaced wholesale on the new model.
              _item.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmp_3));
              final String _tmpShiftNum;
              if (cursor.isNull(_cursorIndexOfShiftNum)) {
                _tmpShiftNum = null;
              } else {
                _tmpShiftNum = cursor.getString(_cursorIndexOfShiftNum);
              }
              _item.setShiftNum(_tmpShiftNum);
              final String _tmpOrganisationId;
              if (cursor.isNull(_cursorIndexOfOrganisationId)) {
                _tmpOrganisationId = null;
              } else {
                _tmpOrganisationId = cursor.getString(_cursorIndexOfOrganisationId);
              }
              _item.setOrganisationId(_tmpOrganisationId);
              final String _tmpOrganisationName;
              if (cursor.isNull(_cursorIndexOfOrganisationName)) {
                _tmpOrganisationName = null;
              } else {
                _tmpOrganisationName = cursor.getString(_cursorIndexOfOrganisationName);
              }
              _item.setOrganisationName(_tmpOrganisationName);
              final String _tmpOrganisationAddress;
              if (cursor.isNull(_cursorIndexOfOrganisationAddress)) {
                _tmpOrganisationAddress = null;
              } else {
                _tmpOrganisationAddress = cursor.getString(_cursorIndexOfOrganisationAddress);
              }
              _item.setOrganisationAddress(_tmpOrganisationAddress);
              final String _tmpOrganisationInn;
              if (cursor.isNull(_cursorIndexOfOrganisationInn)) {
                _tmpOrganisationInn = null;
              } else {
                _tmpOrganisationInn = cursor.getString(_cursorIndexOfOrganisationInn);
              }
              _item.setOrganisationInn(_tmpOrganisationInn);
              final String _tmpStoreAddress;
              if (cursor.isNull(_cursorIndexOfStoreAddress)) {
                _tmpStoreAddress = null;
              } else {
                _tmpStoreAddress = cursor.getString(_cursorIndexOfStoreAddress);
              }
              _item.setStoreAddress(_tmpStoreAddress);
              final String _tmpStoreName;
              if (cursor.isNull(_cursorIndexOfStoreName)) {
                _tmpStoreName = null;
              } else {
                _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
              }
              _item.setStoreName(_tmpStoreName);
              final String _tmpStoreId;
              if (cursor.isNull(_cursorIndexOfStoreId)) {
                _tmpStoreId = null;
              } else {
                _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
              }
              _item.setStoreId(_tmpStoreId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpWorkmanFIO;
              if (cursor.isNull(_cursorIndexOfWorkmanFIO)) {
                _tmpWorkmanFIO = null;
              } else {
                _tmpWorkmanFIO = cursor.getString(_cursorIndexOfWorkmanFIO);
              }
              _item.setWorkmanFIO(_tmpWorkmanFIO);
              final String _tmpWorkmanKktFIO;
              if (cursor.isNull(_cursorIndexOfWorkmanKktFIO)) {
                _tmpWorkmanKktFIO = null;
              } else {
                _tmpWorkmanKktFIO = cursor.getString(_cursorIndexOfWorkmanKktFIO);
              }
              _item.setWorkmanKktFIO(_tmpWorkmanKktFIO);
              final String _tmpWorkmanPosition;
              if (cursor.isNull(_cursorIndexOfWorkmanPosition)) {
                _tmpWorkmanPosition = null;
              } else {
                _tmpWorkmanPosition = cursor.getString(_cursorIndexOfWorkmanPosition);
              }
              _item.setWorkmanPosition(_tmpWorkmanPosition);
              final String _tmpWorkmanInn;
              if (cursor.isNull(_cursorIndexOfWorkmanInn)) {
                _tmpWorkmanInn = null;
              } else {
                _tmpWorkmanInn = cursor.getString(_cursorIndexOfWorkmanInn);
              }
              _item.setWorkmanInn(_tmpWorkmanInn);
              final String _tmpFiscalDocumentId;
              if (cursor.isNull(_cursorIndexOfFiscalDocumentId)) {
                _tmpFiscalDocumentId = null;
              } else {
                _tmpFiscalDocumentId = cursor.getString(_cursorIndexOfFiscalDocumentId);
              }
              _item.setFiscalDocumentId(_tmpFiscalDocumentId);
              // Money totals are read as doubles from the stored values. A NULL total becomes 0.0,
              // which cannot be told apart from a real zero amount.
              final double _tmpTotalPrice;
              // All six totals follow the same pattern: each is read as a double on its own, and
              // none is derived from the others here.
              _tmpTotalPrice = cursor.getDouble(_cursorIndexOfTotalPrice);
              _item.setTotalPrice(_tmpTotalPrice);
              final double _tmpTotalBonuses;
              _tmpTotalBonuses = cursor.getDouble(_cursorIndexOfTotalBonuses);
              _item.setTotalBonuses(_tmpTotalBonuses);
              final double _tmpTotalDiscount;
              _tmpTotalDiscount = cursor.getDouble(_cursorIndexOfTotalDiscount);
              _item.setTotalDiscount(_tmpTotalDiscount);
              final double _tmpTotalPriceWithoutDiscount;
              _tmpTotalPriceWithoutDiscount = cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
              _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
              final double _tmpTotalTax;
              _tmpTotalTax = cursor.getDouble(_cursorIndexOfTotalTax);
              _item.setTotalTax(_tmpTotalTax);
              final double _tmpTotalRound;
              _tmpTotalRound = cursor.getDouble(_cursorIndexOfTotalRound);
              _item.setTotalRound(_tmpTotalRound);
              final String _tmpComment;
              if (cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = cursor.getString(_cursorIndexOfComment);
              }
              _item.setComment(_tmpComment);
              final String _tmpTerminalSleep;
              if (cursor.isNull(_cursorIndexOfTerminalSleep)) {
                _tmpTerminalSleep = null;
              } else {
                _tmpTerminalSleep = cursor.getString(_cursorIndexOfTerminalSleep);
              }
              _item.setTerminalSleep(_tmpTerminalSleep);
              final boolean _tmpIsRepeat;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsRepeat);
              _tmpIsRepeat = _tmp_4 != 0;
              _item.setRepeat(_tmpIsRepeat);
              // Additional info is also stored as text and rebuilt by the converter, with NULL
              // passed through as null.
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfAdditionalInfo)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfAdditionalInfo);
              }
              _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
              // The send timeout is also read as an int; a NULL gives 0.
              final int _tmpSendTimeout;
              _tmpSendTimeout = cursor.getInt(_cursorIndexOfSendTimeout);
              _item.setSendTimeout(_tmpSendTimeout);
              final boolean _tmpIsForceNotFiscal;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsForceNotFiscal);
              _tmpIsForceNotFiscal = _tmp_6 != 0;
              _item.setForceNotFiscal(_tmpIsForceNotFiscal);
              final String _tmpEgaisInn;
              if (cursor.isNull(_cursorIndexOfEgaisInn)) {
                _tmpEgaisInn = null;
              } else {
                _tmpEgaisInn = cursor.getString(_cursorIndexOfEgaisInn);
              }
              _item.setEgaisInn(_tmpEgaisInn);
              final String _tmpEgaisKpp;
              if (cursor.isNull(_cursorIndexOfEgaisKpp)) {
                _tmpEgaisKpp = null;
              } else {
                _tmpEgaisKpp = cursor.getString(_cursorIndexOfEgaisKpp);
              }
              _item.setEgaisKpp(_tmpEgaisKpp);
              final String _tmpEgaisOrgName;
              if (cursor.isNull(_cursorIndexOfEgaisOrgName)) {
                _tmpEgaisOrgName = null;
              } else {
                _tmpEgaisOrgName = cursor.getString(_cursorIndexOfEgaisOrgName);
              }
              _item.setEgaisOrgName(_tmpEgaisOrgName);
              final String _tmpEgaisCheckUrl;
              if (cursor.isNull(_cursorIndexOfEgaisCheckUrl)) {
                _tmpEgaisCheckUrl = null;
              } else {
                _tmpEgaisCheckUrl = cursor.getString(_cursorIndexOfEgaisCheckUrl);
              }
              _item.setEgaisCheckUrl(_tmpEgaisCheckUrl);
              final String _tmpEgaisSign;
              if (cursor.isNull(_cursorIndexOfEgaisSign)) {
                _tmpEgaisSign = null;
              } else {
                _tmpEgaisSign = cursor.getString(_cursorIndexOfEgaisSign);
              }
              _item.setEgaisSign(_tmpEgaisSign);
              final String _tmpCurrencySymbolFormat;
              if (cursor.isNull(_cursorIndexOfCurrencySymbolFormat)) {
                _tmpCurrencySymbolFormat = null;
              } else {
                _tmpCurrencySymbolFormat = cursor.getString(_cursorIndexOfCurrencySymbolFormat);
              }
              _item.setCurrencySymbolFormat(_tmpCurrencySymbolFormat);
              final String _tmpCurrencyCode;
              if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
              } else {
                _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
              }
              _item.setCurrencyCode(_tmpCurrencyCode);
              _result.add(_item);
            }
            // The cursor is not closed here. Only the rows mapped from it leave this method.
            return _result;
          }
        };
      }
    };
  }

}
