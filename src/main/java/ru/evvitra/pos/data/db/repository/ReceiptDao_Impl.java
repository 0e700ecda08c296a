package ru.evvitra.pos.data.db.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Room data-access implementation for RECEIPT_MODEL. Each SQL statement is paired with a bind
 * method whose parameter indexes must match the order of that statement's column list exactly.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReceiptModel> __insertionAdapterOfReceiptModel;

  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __deletionAdapterOfReceiptModel;

  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __updateAdapterOfReceiptModel;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAdditionalInfoFromReceiptById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThen;

  public ReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptModel = new EntityInsertionAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key, such as a receipt with
        // the same id, and then inserts the new one. Callers therefore get an upsert, but columns
        // they leave null overwrite the stored values and are not kept.
        return "INSERT OR REPLACE INTO `RECEIPT_MODEL` (`id`,`parentId`,`correlationId`,`timeFromStartMs`,`orderNum`,`orderUuid`,`headerOverride`,`taxMode`,`state`,`priority`,`errorReason`,`isReturned`,`docTypeTitle`,`number`,`relationReceiptId`,`intNum`,`documentType`,`date`,`timezone`,`clientEmail`,`clientPhone`,`isElectronically`,`positions`,`payments`,`shiftNum`,`organisationId`,`organisationName`,`organisationAddress`,`organisationInn`,`storeAddress`,`storeName`,`storeId`,`userId`,`workmanFIO`,`workmanKktFIO`,`workmanPosition`,`workmanInn`,`fiscalDocumentId`,`totalPrice`,`totalBonuses`,`totalDiscount`,`totalPriceWithoutDiscount`,`totalTax`,`totalRound`,`comment`,`terminalSleep`,`isRepeat`,`additionalInfo`,`sendTimeout`,`isForceNotFiscal`,`egaisInn`,`egaisKpp`,`egaisOrgName`,`egaisCheckUrl`,`egaisSign`,`currencySymbolFormat`,`currencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCorrelationId());
        }
        stmt.bindLong(4, value.getTimeFromStartMs());
        if (value.getOrderNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderNum());
        }
        if (value.getOrderUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderUuid());
        }
        if (value.getHeaderOverride() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeaderOverride());
        }
        if (value.getTaxMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxMode());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        stmt.bindLong(10, value.getPriority());
        if (value.getErrorReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorReason());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. Readers
        // must map them back the same way.
        final int _tmp;
        _tmp = value.isReturned() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getDocTypeTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDocTypeTitle());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumber());
        }
        if (value.getRelationReceiptId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRelationReceiptId());
        }
        stmt.bindLong(16, value.getIntNum());
        if (value.getDocumentType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDocumentType());
        }
        stmt.bindLong(18, value.getDate());
        stmt.bindLong(19, value.getTimezone());
        if (value.getClientEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientEmail());
        }
        if (value.getClientPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClientPhone());
        }
        final int _tmp_1;
        _tmp_1 = value.isElectronically() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        // Lists and nested objects are stored as a single text column. A null result from the
        // converter is stored as SQL NULL rather than as an empty string.
        final String _tmp_2 = ReceiptTypeConverters.receiptPositionsToString(value.getPositions());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        final String _tmp_3 = ReceiptTypeConverters.paymentsToString(value.getPayments());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        if (value.getShiftNum() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShiftNum());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrganisationName());
        }
        if (value.getOrganisationAddress() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrganisationAddress());
        }
        if (value.getOrganisationInn() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrganisationInn());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStoreAddress());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStoreName());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStoreId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUserId());
        }
        if (value.getWorkmanFIO() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWorkmanFIO());
        }
        if (value.getWorkmanKktFIO() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWorkmanKktFIO());
        }
        if (value.getWorkmanPosition() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWorkmanPosition());
        }
        if (value.getWorkmanInn() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWorkmanInn());
        }
        if (value.getFiscalDocumentId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFiscalDocumentId());
        }
        // Money totals are bound as REAL, so they carry double rounding. For example, 0.1 + 0.2 is
        // stored as 0.30000000000000004, not as an exact decimal.
        stmt.bindDouble(39, value.getTotalPrice());
        stmt.bindDouble(40, value.getTotalBonuses());
        stmt.bindDouble(41, value.getTotalDiscount());
        stmt.bindDouble(42, value.getTotalPriceWithoutDiscount());
        stmt.bindDouble(43, value.getTotalTax());
        stmt.bindDouble(44, value.getTotalRound());
        if (value.getComment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getComment());
        }
        if (value.getTerminalSleep() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTerminalSleep());
        }
        final int _tmp_4;
        _tmp_4 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(47, _tmp_4);
        // additionalInfo goes through a converter like positions and payments.
        // removeAdditionalInfoFromReceiptById can later clear it on its own without rewriting the
        // rest of the row.
        final String _tmp_5 = ReceiptTypeConverters.additionalInfoToString(value.getAdditionalInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_5);
        }
        stmt.bindLong(49, value.getSendTimeout());
        final int _tmp_6;
        _tmp_6 = value.isForceNotFiscal() ? 1 : 0;
        stmt.bindLong(50, _tmp_6);
        if (value.getEgaisInn() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getEgaisInn());
        }
        if (value.getEgaisKpp() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getEgaisKpp());
        }
        if (value.getEgaisOrgName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getEgaisOrgName());
        }
        if (value.getEgaisCheckUrl() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getEgaisCheckUrl());
        }
        if (value.getEgaisSign() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getEgaisSign());
        }
        if (value.getCurrencySymbolFormat() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrencySymbolFormat());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrencyCode());
        }
      }
    };
    this.__deletionAdapterOfReceiptModel = new EntityDeletionOrUpdateAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed model are ignored. A null id
        // becomes `id = NULL`, which is never true in SQL, so nothing is deleted.
        return "DELETE FROM `RECEIPT_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfReceiptModel = new EntityDeletionOrUpdateAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops at the first constraint violation, undoes that statement's changes
        // and throws. Since the id is set to the same value it is matched on, this update can
        // never change a receipt's id.
        return "UPDATE OR ABORT `RECEIPT_MODEL` SET `id` = ?,`parentId` = ?,`correlationId` = ?,`timeFromStartMs` = ?,`orderNum` = ?,`orderUuid` = ?,`headerOverride` = ?,`taxMode` = ?,`state` = ?,`priority` = ?,`errorReason` = ?,`isReturned` = ?,`docTypeTitle` = ?,`number` = ?,`relationReceiptId` = ?,`intNum` = ?,`documentType` = ?,`date` = ?,`timezone` = ?,`clientEmail` = ?,`clientPhone` = ?,`isElectronically` = ?,`positions` = ?,`payments` = ?,`shiftNum` = ?,`organisationId` = ?,`organisationName` = ?,`organisationAddress` = ?,`organisationInn` = ?,`storeAddress` = ?,`storeName` = ?,`storeId` = ?,`userId` = ?,`workmanFIO` = ?,`workmanKktFIO` = ?,`workmanPosition` = ?,`workmanInn` = ?,`fiscalDocumentId` = ?,`totalPrice` = ?,`totalBonuses` = ?,`totalDiscount` = ?,`totalPriceWithoutDiscount` = ?,`totalTax` = ?,`totalRound` = ?,`comment` = ?,`terminalSleep` = ?,`isRepeat` = ?,`additionalInfo` = ?,`sendTimeout` = ?,`isForceNotFiscal` = ?,`egaisInn` = ?,`egaisKpp` = ?,`egaisOrgName` = ?,`egaisCheckUrl` = ?,`egaisSign` = ?,`currencySymbolFormat` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      // Bindings 1 to 57 mirror the insert adapter one for one. Index 58 is the extra WHERE `id` =
      // ? parameter at the end of the statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCorrelationId());
        }
        stmt.bindLong(4, value.getTimeFromStartMs());
        if (value.getOrderNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderNum());
        }
        if (value.getOrderUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderUuid());
        }
        if (value.getHeaderOverride() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeaderOverride());
        }
        if (value.getTaxMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxMode());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        stmt.bindLong(10, value.getPriority());
        if (value.getErrorReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorReason());
        }
        final int _tmp;
        _tmp = value.isReturned() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getDocTypeTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDocTypeTitle());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumber());
        }
        if (value.getRelationReceiptId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRelationReceiptId());
        }
        stmt.bindLong(16, value.getIntNum());
        if (value.getDocumentType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDocumentType());
        }
        stmt.bindLong(18, value.getDate());
        stmt.bindLong(19, value.getTimezone());
        if (value.getClientEmail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientEmail());
        }
        if (value.getClientPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClientPhone());
        }
        final int _tmp_1;
        _tmp_1 = value.isElectronically() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final String _tmp_2 = ReceiptTypeConverters.receiptPositionsToString(value.getPositions());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        final String _tmp_3 = ReceiptTypeConverters.paymentsToString(value.getPayments());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        if (value.getShiftNum() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShiftNum());
        }
        if (value.getOrganisationId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrganisationId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrganisationName());
        }
        if (value.getOrganisationAddress() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrganisationAddress());
        }
        if (value.getOrganisationInn() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrganisationInn());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStoreAddress());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStoreName());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStoreId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUserId());
        }
        if (value.getWorkmanFIO() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWorkmanFIO());
        }
        if (value.getWorkmanKktFIO() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWorkmanKktFIO());
        }
        if (value.getWorkmanPosition() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWorkmanPosition());
        }
        if (value.getWorkmanInn() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWorkmanInn());
        }
        if (value.getFiscalDocumentId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFiscalDocumentId());
        }
        stmt.bindDouble(39, value.getTotalPrice());
        stmt.bindDouble(40, value.getTotalBonuses());
        stmt.bindDouble(41, value.getTotalDiscount());
        stmt.bindDouble(42, value.getTotalPriceWithoutDiscount());
        stmt.bindDouble(43, value.getTotalTax());
        stmt.bindDouble(44, value.getTotalRound());
        if (value.getComment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getComment());
        }
        if (value.getTerminalSleep() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTerminalSleep());
        }
        final int _tmp_4;
        _tmp_4 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(47, _tmp_4);
        final String _tmp_5 = ReceiptTypeConverters.additionalInfoToString(value.getAdditionalInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_5);
        }
        stmt.bindLong(49, value.getSendTimeout());
        final int _tmp_6;
        _tmp_6 = value.isForceNotFiscal() ? 1 : 0;
        stmt.bindLong(50, _tmp_6);
        if (value.getEgaisInn() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getEgaisInn());
        }
        if (value.getEgaisKpp() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getEgaisKpp());
        }
        if (value.getEgaisOrgName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getEgaisOrgName());
        }
        if (value.getEgaisCheckUrl() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getEgaisCheckUrl());
        }
        if (value.getEgaisSign() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getEgaisSign());
        }
        if (value.getCurrencySymbolFormat() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrencySymbolFormat());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrencyCode());
        }
        // This binds the lookup key for the WHERE clause. A null id matches no row, so the update
        // silently affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getId());
        }
      }
    };
    // SharedSQLiteStatement compiles its query once and reuses it. Only the single-column update
    // is done here, so the rest of the row stays untouched.
    this.__preparedStmtOfRemoveAdditionalInfoFromReceiptById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RECEIPT_MODEL SET additionalInfo = null WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every receipt row regardless of state.
        final String _query = "DELETE FROM RECEIPT_MODEL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. A receipt whose date equals the cutoff is kept, for example a
        // cutoff of 1000 deletes 999 but not 1000. The cutoff must use the same unit and epoch as
        // the stored `date` values.
        final String _query = "DELETE FROM RECEIPT_MODEL WHERE date < ?";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed, and each new subscription performs the
   * insert again. Any exception reaches the subscriber as onError.
   */
  @Override
  public Completable insert(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction so that it is committed only after
        // setTransactionSuccessful. If the adapter throws first, endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReceiptModel.insert(model);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so Void requires null here.
          return null;
        } finally {
          // This must run on every path. Leaving the transaction open would block further writes
          // on this database, and without the success mark it rolls back.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The whole list is written in one transaction. If any row fails, none of the list is saved, and
   * an empty list commits no change.
   */
  @Override
  public Completable insert(final List<ReceiptModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each model goes through INSERT OR REPLACE. When two models in the list share an id,
          // the later one replaces the earlier.
          __insertionAdapterOfReceiptModel.insert(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

}
