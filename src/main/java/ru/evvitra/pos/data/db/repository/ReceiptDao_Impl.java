/*
 * Maps ReceiptModel objects to rows of the RECEIPT_MODEL table and back, implementing ReceiptDao
 * over one RoomDatabase. Writes use three entity adapters and three shared statements built once
 * in the constructor. Each write runs in its own transaction inside a Completable, so nothing
 * touches the database until that Completable is subscribed. Reads bind their arguments when the
 * method is called. Then, on every subscription, they run the query, look up the 57 column indexes
 * by name and copy each column into a new ReceiptModel, decoding positions, payments and
 * additional info through ReceiptTypeConverters.
 */
package ru.evvitra.pos.data.db.repository;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ReceiptModel;
import ru.evvitra.pos.data.db.model.ReceiptTypeConverters;

/**
 * Keeps no receipt data of its own: every field is a final helper bound to the single database
 * given to the constructor, and every receipt lives only as a row of RECEIPT_MODEL. One instance
 * can therefore serve many calls. Each read or write method returns a reactive type whose work
 * starts only when it is subscribed, so calling a method alone changes nothing in the table and
 * reads nothing from it.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * The database that every adapter, shared statement and query here is tied to. It also opens and
   * closes the transaction around each write. Queries run against it through DBUtil.query, and the
   * update that takes a list of document numbers compiles its statement on it directly, because
   * that SQL changes with the list size.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for a whole receipt and reuses it. Both insert overloads
   * go through it, so a receipt that clashes with a stored row on a unique constraint replaces
   * that row instead of failing the insert. Its bind method fills all 57 columns for each model in
   * the order the SQL lists them.
   */
  private final EntityInsertionAdapter<ReceiptModel> __insertionAdapterOfReceiptModel;

  /**
   * Removes a row by the id column only. The other fields of the model passed to delete play no
   * part in choosing which row goes, so a model holding just the right id is enough to delete the
   * stored receipt.
   */
  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __deletionAdapterOfReceiptModel;

  /**
   * Rewrites every column of the row whose id equals the model's id. update(model) and
   * update(models) both use it, and because all 57 columns are set, any field left empty on the
   * model overwrites the stored value with NULL or zero.
   */
  private final EntityDeletionOrUpdateAdapter<ReceiptModel> __updateAdapterOfReceiptModel;

  /**
   * Compiled once and shared. It clears the additionalInfo column for one id. The statement is
   * acquired for each call of removeAdditionalInfoFromReceiptById and released in that method's
   * finally block, so two calls can run one after another with the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAdditionalInfoFromReceiptById;

  /**
   * Shared statement that empties the whole table. It takes no arguments, so deleteAll only
   * acquires it, executes it inside a transaction and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes rows dated before a bound time. deleteOlderThen binds the time
   * at position 1 on each run, replacing whatever value the previous run left in it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThen;

  /**
   * Creates the adapters and shared statements up front, each tied to the given database. Their
   * SQL is only compiled when a statement is first acquired, so building this object does not
   * query the database. The order of the fields set here does not matter, because no adapter
   * refers to another.
   */
  public ReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptModel = new EntityInsertionAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the positions used by bind below: 1 is id, 4 is
        // timeFromStartMs, 23 is positions, 24 is payments, 48 is additionalInfo and 57 is
        // currencyCode. Adding, removing or moving a column means changing this list, the count of
        // question marks and every index in bind together. OR REPLACE makes SQLite delete a row
        // that conflicts on a unique constraint and then write the new one in its place.
        return "INSERT OR REPLACE INTO `RECEIPT_MODEL` (`id`,`parentId`,`correlationId`,`timeFromStartMs`,`orderNum`,`orderUuid`,`headerOverride`,`taxMode`,`state`,`priority`,`errorReason`,`isReturned`,`docTypeTitle`,`number`,`relationReceiptId`,`intNum`,`documentType`,`date`,`timezone`,`clientEmail`,`clientPhone`,`isElectronically`,`positions`,`payments`,`shiftNum`,`organisationId`,`organisationName`,`organisationAddress`,`organisationInn`,`storeAddress`,`storeName`,`storeId`,`userId`,`workmanFIO`,`workmanKktFIO`,`workmanPosition`,`workmanInn`,`fiscalDocumentId`,`totalPrice`,`totalBonuses`,`totalDiscount`,`totalPriceWithoutDiscount`,`totalTax`,`totalRound`,`comment`,`terminalSleep`,`isRepeat`,`additionalInfo`,`sendTimeout`,`isForceNotFiscal`,`egaisInn`,`egaisKpp`,`egaisOrgName`,`egaisCheckUrl`,`egaisSign`,`currencySymbolFormat`,`currencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptModel value) {
        // A null id is stored as SQL NULL, not as an empty string. The same check-then-bind
        // pattern repeats for each nullable string column below, because bindString cannot be
        // handed a null value.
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
        // timeFromStartMs comes from a primitive getter, so there is no null branch: a number is
        // always bound, and a model that never set it stores the primitive's default value.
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
        // state is the column the queue-style reads filter on: getByStateWithLimit,
        // getOneByStateOrderByPriority, getCountByShiftAndState and the shift queries. A receipt
        // stored with a null state becomes NULL, which none of their equality tests can match.
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        // priority is a primitive int, bound as a long. getOneByStateOrderByPriority and
        // getIdOneByStateOrderByPriority sort on it in descending order, so a larger value is
        // picked first.
        stmt.bindLong(10, value.getPriority());
        if (value.getErrorReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorReason());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. Every read path
        // turns the value back with a compare against zero, so any nonzero integer found in the
        // column reads as true. The same encoding is used for isElectronically, isRepeat and
        // isForceNotFiscal.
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
        // intNum is the number updateSetSendingWhereSent matches its list against. Keeping it a
        // plain integer lets that update compare it directly with the bound Integer values.
        stmt.bindLong(16, value.getIntNum());
        if (value.getDocumentType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDocumentType());
        }
        // date is the value deleteOlderThen compares against, with a strict less-than. It is also
        // the sort key for getByStateWithLimit (oldest first) and the paged list (newest first).
        // Because it is a primitive, it is always bound as a number.
        stmt.bindLong(18, value.getDate());
        // timezone is a primitive, bound with bindLong and read back with getLong. It takes no
        // part in any query here.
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
        // Positions are stored as one string produced by receiptPositionsToString. If the
        // converter returns null, the column becomes NULL. Every read hands this string to
        // stringToReceiptPositionList, so those two converter methods must turn each other's
        // output back into the same data, or a receipt would change just by being saved and
        // loaded.
        final String _tmp_2 = ReceiptTypeConverters.receiptPositionsToString(value.getPositions());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        // Payments use the same approach as positions: paymentsToString on the way in and
        // stringToPaymentList on every read. Both methods live in ReceiptTypeConverters and are
        // called as static methods, not through an instance.
        final String _tmp_3 = ReceiptTypeConverters.paymentsToString(value.getPayments());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        // shiftNum is written from a String getter here. The shift queries further down bind their
        // shift number as an integer and compare it with this column.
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
        // The six totals go in through bindDouble and come back through getDouble, so they keep
        // double precision rather than exact decimals. A total of 10.10 is stored as the nearest
        // double to 10.10. These are primitives, so a model that never set a total stores its
        // default value.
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
        // Additional info is encoded to a string the same way. removeAdditionalInfoFromReceiptById
        // can later set this column back to NULL without rewriting the rest of the row. On read,
        // that NULL is passed as null into stringToAdditionalInfo.
        final String _tmp_5 = ReceiptTypeConverters.additionalInfoToString(value.getAdditionalInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_5);
        }
        // sendTimeout is a primitive int bound as a long and read back with getInt.
        stmt.bindLong(49, value.getSendTimeout());
        final int _tmp_6;
        _tmp_6 = value.isForceNotFiscal() ? 1 : 0;
        // isForceNotFiscal follows the 1 or 0 encoding, at position 50, the last numeric column
        // before the string columns that close the row.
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
        // currencyCode fills position 57, the last question mark in the INSERT. If the column list
        // grows, this index must follow it.
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrencyCode());
        }
      }
    };
    // Delete adapter: its statement takes exactly one argument, the id.
    this.__deletionAdapterOfReceiptModel = new EntityDeletionOrUpdateAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. If no row has that id, nothing is removed and no error is raised.
        // The count of removed rows that handle returns is dropped by delete, so the caller cannot
        // tell these cases apart.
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
    // Update adapter: it rewrites the full row found by id, using the same column encoding as the
    // insert adapter.
    this.__updateAdapterOfReceiptModel = new EntityDeletionOrUpdateAdapter<ReceiptModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that if the new values break a constraint, this statement stops, its
        // change is undone and an exception reaches the caller. That exception also ends the
        // surrounding transaction without success. The SET list holds 57 question marks, one per
        // column in the same order as the INSERT, and the WHERE clause adds a 58th for the id.
        return "UPDATE OR ABORT `RECEIPT_MODEL` SET `id` = ?,`parentId` = ?,`correlationId` = ?,`timeFromStartMs` = ?,`orderNum` = ?,`orderUuid` = ?,`headerOverride` = ?,`taxMode` = ?,`state` = ?,`priority` = ?,`errorReason` = ?,`isReturned` = ?,`docTypeTitle` = ?,`number` = ?,`relationReceiptId` = ?,`intNum` = ?,`documentType` = ?,`date` = ?,`timezone` = ?,`clientEmail` = ?,`clientPhone` = ?,`isElectronically` = ?,`positions` = ?,`payments` = ?,`shiftNum` = ?,`organisationId` = ?,`organisationName` = ?,`organisationAddress` = ?,`organisationInn` = ?,`storeAddress` = ?,`storeName` = ?,`storeId` = ?,`userId` = ?,`workmanFIO` = ?,`workmanKktFIO` = ?,`workmanPosition` = ?,`workmanInn` = ?,`fiscalDocumentId` = ?,`totalPrice` = ?,`totalBonuses` = ?,`totalDiscount` = ?,`totalPriceWithoutDiscount` = ?,`totalTax` = ?,`totalRound` = ?,`comment` = ?,`terminalSleep` = ?,`isRepeat` = ?,`additionalInfo` = ?,`sendTimeout` = ?,`isForceNotFiscal` = ?,`egaisInn` = ?,`egaisKpp` = ?,`egaisOrgName` = ?,`egaisCheckUrl` = ?,`egaisSign` = ?,`currencySymbolFormat` = ?,`currencyCode` = ? WHERE `id` = ?";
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
        final int _tmp;
        // isReturned is again written as 1 or 0, so a model that updates this flag from true to
        // false stores 0, and every reader turns that back into false.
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
        // Positions are re-encoded on every update, so the stored string is always rebuilt from
        // the model's current list, even when only another field changed.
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
        // All six totals are rewritten on every update. A caller that loads a receipt, changes one
        // total and calls update keeps the other five, because they are copied back from the
        // loaded model.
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
        // additionalInfo is rewritten from the model here. If a caller cleared it with
        // removeAdditionalInfoFromReceiptById but then updates with an older model that still
        // holds the info, the info comes back.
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
        // Position 58 is the WHERE id, filled from the same getId as position 1. The row is found
        // by the model's current id, so this update cannot move a row to a new id. Example: a
        // receipt stored as "A" whose model now says "B" matches no row, and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getId());
        }
      }
    };
    // Shared statement behind removeAdditionalInfoFromReceiptById. It is built lazily, like the
    // adapters, and reused across calls.
    this.__preparedStmtOfRemoveAdditionalInfoFromReceiptById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only additionalInfo and leaves the other 56 columns as they were. Readers then
        // get stringToAdditionalInfo(null) for that receipt.
        final String _query = "UPDATE RECEIPT_MODEL SET additionalInfo = null WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes in one statement, and deleteAll runs it inside a
        // transaction.
        final String _query = "DELETE FROM RECEIPT_MODEL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with a bound time of 1000, a row dated 999 is deleted and one dated
        // exactly 1000 is kept. The unit is whatever the date column holds, and the caller must
        // pass the same unit.
        final String _query = "DELETE FROM RECEIPT_MODEL WHERE date < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // beginTransaction sits before the try, so endTransaction only runs for a transaction that
        // was actually opened. If beginTransaction itself throws, the error goes straight to the
        // subscriber.
        __db.beginTransaction();
        try {
          // The adapter acquires its shared statement, binds this model, executes the insert and
          // releases the statement. The row id the insert produces is not passed on.
          __insertionAdapterOfReceiptModel.insert(model);
          // Marking the transaction successful before endTransaction is what makes endTransaction
          // commit. Without this line, every insert would be rolled back even when it worked.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<ReceiptModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with one acquired statement, rebinding it for each
          // model in list order.
          __insertionAdapterOfReceiptModel.insert(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id through the delete adapter's bind, runs the delete and
          // releases the shared statement.
          __deletionAdapterOfReceiptModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ReceiptModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The update adapter binds all 58 positions and executes once for this model.
          __updateAdapterOfReceiptModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final List<ReceiptModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The total count of changed rows that handleMultiple returns is dropped, as in the
          // single-model update.
          __updateAdapterOfReceiptModel.handleMultiple(models);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeAdditionalInfoFromReceiptById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another caller is using
        // it at that moment. Whatever it returns must be given back with release, which the
        // finally block below does after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAdditionalInfoFromReceiptById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which no row's id equals, so the statement changes nothing and the
        // Completable still completes.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows changed, but the value is discarded, so an
          // unknown id also completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release comes after endTransaction and sits inside finally, so the statement goes back
          // to the shared slot even when the update or the commit throws.
          __preparedStmtOfRemoveAdditionalInfoFromReceiptById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // No arguments to bind, so the acquired statement is executed as it is.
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
  public Completable deleteOlderThen(final long time) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThen.acquire();
        int _argIndex = 1;
        // The cut-off is bound at position 1 before the transaction opens. A bind failure would
        // skip the transaction entirely but still fail the Completable.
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

  @Override
  public Single<List<ReceiptModel>> getAll() {
    final String _sql = "SELECT * FROM RECEIPT_MODEL";
    // The query object is taken from Room's pool once per call of getAll, with no arguments. Every
    // subscription to the returned Single reruns this same object, and it goes back to the pool
    // only when the callable is finalized, below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable when the Single is subscribed and emits the list it
    // returns. An exception from the query or from mapping a row becomes the Single's error
    // instead.
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // DBUtil.query executes the pooled statement on __db and returns a cursor that must be
        // closed. The finally block below closes it even if a converter throws part-way through a
        // row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing, so a renamed column fails before any row is mapped.
          // Lookup by name also makes the mapping independent of the column order that SELECT *
          // returns.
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
          // The list is sized from the cursor's row count, so 12 rows fill a list made for 12
          // without growing it.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. With no
          // rows, the loop exits at once and the Single emits an empty list rather than an error.
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            // A new model is created for every row, so the emitted list never contains the same
            // object twice and callers may change one receipt without affecting another.
            _item = new ReceiptModel();
            final String _tmpId;
            // A nullable text column is checked with isNull before getString, so SQL NULL becomes
            // a Java null in the model and not an empty string. The same pattern repeats for every
            // string column below.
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
            // Primitive columns are read directly with getLong, getInt or getDouble, without an
            // isNull check, because the model holds them as primitives.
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
            final boolean _tmpReturned;
            final int _tmp;
            // Read as an int and compared with zero: a stored 1 gives true, a 0 gives false, and
            // any other nonzero integer also gives true.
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
            // The positions text, possibly null, is handed to stringToReceiptPositionList, so
            // whatever that converter returns for null ends up in the model.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositions));
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
            // Payments are decoded the same way through stringToPaymentList. A converter exception
            // here aborts the whole read and turns into the Single's error.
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
            // Additional info is decoded last among the three structured columns. A column cleared
            // by removeAdditionalInfoFromReceiptById arrives here as null.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfo));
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
            // Every row ends with its model added in cursor order, so the list order equals the
            // query's row order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor whether the list was returned or mapping threw.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage-collected, not after one run.
      // The same callable runs again on each new subscription and still needs its bound query
      // then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ReceiptModel>> getByStateWithLimit(final String state, final int limit) {
    // Returns rows with the given state, oldest date first, at most limit of them. With limit 5
    // and eight matching rows, the five with the smallest date come back. A null state binds NULL,
    // and state = NULL matches nothing, so the list is empty.
    final String _sql = "SELECT * FROM RECEIPT_MODEL where state = ? order by date limit ?";
    // Two argument slots are reserved. state goes to position 1 and limit to position 2, matching
    // the order of the question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 2;
    // limit is bound as a number. SQLite treats a negative LIMIT as no upper bound, so -1 returns
    // every matching row, and 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // Both arguments were bound when getByStateWithLimit was called, so every subscription
        // repeats the query with the same state and limit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name again for this query. Aside from the SQL and its bound
          // arguments, the mapping below matches getAll's, so a new column has to be added in each
          // read method separately.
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
          // Pre-sized to the cursor's count, which is at most limit because of the LIMIT clause.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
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
            // The primitive is copied into a local before the setter, which gives the same value
            // as passing the read straight to setTimeFromStartMs.
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _item.setTimeFromStartMs(_tmpTimeFromStartMs);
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
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            final boolean _tmpIsReturned;
            final int _tmp;
            // The stored flag is compared with zero, so 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsReturned);
            _tmpIsReturned = _tmp != 0;
            _item.setReturned(_tmpIsReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _item.setDocTypeTitle(_tmpDocTypeTitle);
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
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _item.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _item.setTimezone(_tmpTimezone);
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
            // Positions and payments are decoded per row. For a large limit, this conversion is
            // where most of the time per receipt goes, since every other column is a plain read.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositions));
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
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
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _item.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _item.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _item.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _item.setTotalRound(_tmpTotalRound);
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
            final boolean _tmpIsRepeat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_2 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // stringToAdditionalInfo receives null when the column was cleared or never set.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfo));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _item.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_3 != 0;
            _item.setForceNotFiscal(_tmpIsForceNotFiscal);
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
            _result.add(_item);
          }
          // The list is emitted as it is. An empty list is a normal success, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once nothing can subscribe through this callable any more.
        _statement.release();
      }
    });
  }

  /*
   * Loads the receipts of the given shift and document type that are being sent
   * or were sent successfully, mapping each row onto a ReceiptModel.
   */
  @Override
  public Single<List<ReceiptModel>> getSuccessfulByShiftAndType(final int shiftNum,
      final String type) {
    // The state filter is fixed in the SQL: only 'SENDING' and 'SUCCESS' rows pass. The
    // parentheses keep the OR from escaping the other conditions. Without them, every SUCCESS row
    // of any shift and type would match.
    final String _sql = "SELECT * FROM RECEIPT_MODEL where shiftNum = ? and documentType = ? "
        + "and (state = 'SENDING' or state = 'SUCCESS')";
    // Two argument slots are reserved: position 1 for the shift number and position 2 for the
    // document type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // shiftNum is an int widened to a long by bindLong, so shift 7 binds as 7.
    _statement.bindLong(_argIndex, shiftNum);
    _argIndex = 2;
    // A null type binds NULL, and documentType = NULL matches no row, so the list comes back
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // The query runs on each subscription with the arguments bound when the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup by name works the same as in the other reads. A missing column throws
          // before any model is built.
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
          // Sized from the number of rows that passed all three filters.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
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
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _item.setTimeFromStartMs(_tmpTimeFromStartMs);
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
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            final boolean _tmpIsReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReturned);
            // The flag is read as an int and compared with zero to give the boolean.
            _tmpIsReturned = _tmp != 0;
            _item.setReturned(_tmpIsReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _item.setDocTypeTitle(_tmpDocTypeTitle);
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
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _item.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _item.setTimezone(_tmpTimezone);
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
            // Positions and payments are decoded per row, as in the other reads.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositions));
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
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
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _item.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _item.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _item.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _item.setTotalRound(_tmpTotalRound);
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
            final boolean _tmpIsRepeat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_2 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // Additional info is decoded the same way. Null stays whatever the converter makes of
            // null.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfo));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _item.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_3 != 0;
            _item.setForceNotFiscal(_tmpIsForceNotFiscal);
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
            _result.add(_item);
          }
          // The result may be empty, for example when the shift has only ERROR receipts of this
          // type.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Loads the receipts of the given shift that are being sent or were sent
   * successfully, mapping each row onto a ReceiptModel.
   */
  @Override
  public Single<List<ReceiptModel>> getSuccessfulByShift(final int shiftNum) {
    // Same state filter as getSuccessfulByShiftAndType but without the documentType condition, so
    // every document type of the shift is returned. With receipts of two types in shift 4, both
    // types appear in the list.
    final String _sql = "SELECT * FROM RECEIPT_MODEL where shiftNum = ? and (state = 'SENDING' or state = 'SUCCESS')";
    // One argument slot is reserved, for the shift number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int shift is bound through bindLong, so no conversion to text happens here.
    _statement.bindLong(_argIndex, shiftNum);
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // The shift number bound when the method was called is reused on every subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and a missing name throws before any row is read.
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
          // The list is sized from the rows that passed the shift and state filter.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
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
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _item.setTimeFromStartMs(_tmpTimeFromStartMs);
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
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            final boolean _tmpReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReturned);
            // Any nonzero stored value gives true.
            _tmpReturned = _tmp != 0;
            _item.setReturned(_tmpReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _item.setDocTypeTitle(_tmpDocTypeTitle);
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
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _item.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _item.setTimezone(_tmpTimezone);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfElectronically);
            _tmpIsElectronically = _tmp_1 != 0;
            _item.setElectronically(_tmpIsElectronically);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPositions);
            }
            // _tmp_2 holds the raw positions text. The converter turns it into the model's list.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayments);
            }
            _item.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmp_3));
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
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _item.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _item.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _item.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _item.setTotalRound(_tmpTotalRound);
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRepeat);
            _tmpRepeat = _tmp_4 != 0;
            _item.setRepeat(_tmpRepeat);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // _tmp_5 holds the raw additional info text. It is decoded the same way as in the
            // other reads.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _item.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpForceNotFiscal;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfForceNotFiscal);
            _tmpForceNotFiscal = _tmp_6 != 0;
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
            _result.add(_item);
          }
          // Emitted as one list, in no defined order, since the SQL has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ReceiptModel>> getNotErrorByShiftAndType(final int shiftNum,
      final String type) {
    // state != 'ERROR' keeps every other state. A row whose state is NULL is also left out,
    // because comparing NULL gives NULL, not true. Unlike the 'SENDING' or 'SUCCESS' filter,
    // states other than those two are included.
    final String _sql = "SELECT * FROM RECEIPT_MODEL where shiftNum = ? and documentType = ? and state != 'ERROR'";
    // Slot 1 is the shift and slot 2 the document type, the same layout as
    // getSuccessfulByShiftAndType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftNum);
    _argIndex = 2;
    // A null type binds NULL, which matches no documentType, so the list is empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // Each subscription re-executes the query with the same bound shift and type.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column names looked up here must match the table. getColumnIndexOrThrow fails fast
          // otherwise.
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
          // Sized from the cursor count, with no regrowth while adding.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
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
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _item.setTimeFromStartMs(_tmpTimeFromStartMs);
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
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            final boolean _tmpIsReturned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReturned);
            // Compared with zero to give the boolean.
            _tmpIsReturned = _tmp != 0;
            _item.setReturned(_tmpIsReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _item.setDocTypeTitle(_tmpDocTypeTitle);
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
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _item.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _item.setTimezone(_tmpTimezone);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfElectronically);
            _tmpIsElectronically = _tmp_1 != 0;
            _item.setElectronically(_tmpIsElectronically);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPositions);
            }
            // Positions are decoded from their stored text.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayments);
            }
            _item.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmp_3));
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
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _item.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _item.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _item.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _item.setTotalRound(_tmpTotalRound);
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
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // Additional info is decoded from its stored text.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _item.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpIsForceNotFiscal;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfForceNotFiscal);
            _tmpIsForceNotFiscal = _tmp_6 != 0;
            _item.setForceNotFiscal(_tmpIsForceNotFiscal);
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
            _result.add(_item);
          }
          // May be empty when every receipt of that shift and type is in ERROR state.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Counts matching receipts instead of loading them, so no row is decoded and no converter runs.
   */
  @Override
  public Single<Long> getCountByShiftAndState(final int shiftNum, final String state) {
    // Counts rows with both the shift and the state. With shift 3 and state 'SUCCESS', it returns
    // how many rows of shift 3 are in SUCCESS. A null state binds NULL, and the count is then 0,
    // since state = NULL never matches.
    final String _sql = "SELECT count(*) FROM RECEIPT_MODEL where shiftNum = ? and state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftNum);
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // count(*) without GROUP BY yields one row. Its value sits in column 0 and is read as a
          // Long.
          if (_cursor.moveToFirst()) {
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
          // A null result is turned into EmptyResultSetException, so the Single fails instead of
          // emitting null, which a Single cannot carry. The message includes the SQL text for
          // diagnosis.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the exception above is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  // Loads the receipts with the given parent id and maps each result row onto a ReceiptModel.
  @Override
  public Single<List<ReceiptModel>> getByParrentId(final String parentId) {
    // Returns every row whose parentId equals the argument. A null parentId matches nothing, not
    // even rows whose parentId is NULL, since = never matches NULL.
    final String _sql = "SELECT * FROM RECEIPT_MODEL where parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound once, when getByParrentId is called, and reused by every subscription.
      _statement.bindString(_argIndex, parentId);
    }
    return RxRoom.createSingle(new Callable<List<ReceiptModel>>() {
      @Override
      public List<ReceiptModel> call() throws Exception {
        // The query runs on subscription against the parentId bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based index lookup, as in the other reads.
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
          // Sized from the number of child rows found.
          final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptModel _item;
            _item = new ReceiptModel();
            final String _tmpId;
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
            final long _tmpTimeFromStartMs;
            _tmpTimeFromStartMs = _cursor.getLong(_cursorIndexOfTimeFromStartMs);
            _item.setTimeFromStartMs(_tmpTimeFromStartMs);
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
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpErrorReason;
            if (_cursor.isNull(_cursorIndexOfErrorReason)) {
              _tmpErrorReason = null;
            } else {
              _tmpErrorReason = _cursor.getString(_cursorIndexOfErrorReason);
            }
            _item.setErrorReason(_tmpErrorReason);
            final boolean _tmpReturned;
            // This method uses longer local names, but the mapping is the same: a stored integer
            // compared with zero gives the flag.
            final int _tmpReturnedValue;
            _tmpReturnedValue = _cursor.getInt(_cursorIndexOfReturned);
            _tmpReturned = _tmpReturnedValue != 0;
            _item.setReturned(_tmpReturned);
            final String _tmpDocTypeTitle;
            if (_cursor.isNull(_cursorIndexOfDocTypeTitle)) {
              _tmpDocTypeTitle = null;
            } else {
              _tmpDocTypeTitle = _cursor.getString(_cursorIndexOfDocTypeTitle);
            }
            _item.setDocTypeTitle(_tmpDocTypeTitle);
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
            final long _tmpIntNum;
            _tmpIntNum = _cursor.getLong(_cursorIndexOfIntNum);
            _item.setIntNum(_tmpIntNum);
            final String _tmpDocumentType;
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _item.setDocumentType(_tmpDocumentType);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpTimezone;
            _tmpTimezone = _cursor.getLong(_cursorIndexOfTimezone);
            _item.setTimezone(_tmpTimezone);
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
            final boolean _tmpElectronically;
            final int _tmpElectronicallyValue;
            _tmpElectronicallyValue = _cursor.getInt(_cursorIndexOfElectronically);
            _tmpElectronically = _tmpElectronicallyValue != 0;
            _item.setElectronically(_tmpElectronically);
            final String _tmpPositionsString;
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmpPositionsString = null;
            } else {
              _tmpPositionsString = _cursor.getString(_cursorIndexOfPositions);
            }
            // The positions string is decoded into the model's list through the converter.
            _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmpPositionsString));
            final String _tmpPaymentsString;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPaymentsString = null;
            } else {
              _tmpPaymentsString = _cursor.getString(_cursorIndexOfPayments);
            }
            _item.setPayments(ReceiptTypeConverters.stringToPaymentList(_tmpPaymentsString));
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
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final double _tmpTotalBonuses;
            _tmpTotalBonuses = _cursor.getDouble(_cursorIndexOfTotalBonuses);
            _item.setTotalBonuses(_tmpTotalBonuses);
            final double _tmpTotalDiscount;
            _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
            _item.setTotalDiscount(_tmpTotalDiscount);
            final double _tmpTotalPriceWithoutDiscount;
            _tmpTotalPriceWithoutDiscount = _cursor.getDouble(_cursorIndexOfTotalPriceWithoutDiscount);
            _item.setTotalPriceWithoutDiscount(_tmpTotalPriceWithoutDiscount);
            final double _tmpTotalTax;
            _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
            _item.setTotalTax(_tmpTotalTax);
            final double _tmpTotalRound;
            _tmpTotalRound = _cursor.getDouble(_cursorIndexOfTotalRound);
            _item.setTotalRound(_tmpTotalRound);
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
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeat);
            _tmpRepeat = _tmpRepeatValue != 0;
            _item.setRepeat(_tmpRepeat);
            final String _tmpAdditionalInfoString;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfoString = null;
            } else {
              _tmpAdditionalInfoString = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            // The additional info string is decoded through the same converter as the other reads.
            _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmpAdditionalInfoString));
            final int _tmpSendTimeout;
            _tmpSendTimeout = _cursor.getInt(_cursorIndexOfSendTimeout);
            _item.setSendTimeout(_tmpSendTimeout);
            final boolean _tmpForceNotFiscal;
            final int _tmpForceNotFiscalValue;
            _tmpForceNotFiscalValue = _cursor.getInt(_cursorIndexOfForceNotFiscal);
            _tmpForceNotFiscal = _tmpForceNotFiscalValue != 0;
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
            _result.add(_item);
          }
          // An empty list means no receipt has that parentId.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Paged source of all receipts, newest first; each cursor row is mapped onto a receipt model.
   */
  @Override
  public DataSource.Factory<Integer, ReceiptModel> getAllAsDataSource() {
    // Sorted newest date first. The one query object acquired here is shared by every data source
    // the factory creates.
    final String _sql = "SELECT * FROM RECEIPT_MODEL order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ReceiptModel>() {
      @Override
      public LimitOffsetDataSource<ReceiptModel> create() {
        return new LimitOffsetDataSource<ReceiptModel>(__db, _statement, false, true,
            new String[]{"RECEIPT_MODEL"}) {
          @Override
          protected List<ReceiptModel> convertRows(Cursor cursor) {
            // The indexes are looked up per page. A page cursor carries the same columns as SELECT
            // *, so the names resolve as in the other reads.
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
            // Sized from the page's row count, not from the whole table.
            final List<ReceiptModel> _result = new ArrayList<ReceiptModel>(cursor.getCount());
            // Walks just this page's rows, in the newest-first order the SQL gives.
            while(cursor.moveToNext()) {
              final ReceiptModel _item;
              _item = new ReceiptModel();
              final String _tmpId;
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
              final long _tmpTimeFromStartMs;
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
              final boolean _tmpIsReturned;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsReturned);
              // Read as an int and compared with zero.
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
              _tmpIntNum = cursor.getLong(_cursorIndexOfIntNum);
              _item.setIntNum(_tmpIntNum);
              final String _tmpDocumentType;
              if (cursor.isNull(_cursorIndexOfDocumentType)) {
                _tmpDocumentType = null;
              } else {
                _tmpDocumentType = cursor.getString(_cursorIndexOfDocumentType);
              }
              _item.setDocumentType(_tmpDocumentType);
              final long _tmpDate;
              _tmpDate = cursor.getLong(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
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
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfPositions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfPositions);
              }
              // Positions are decoded for each row of the page.
              _item.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfPayments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfPayments);
              }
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
              final double _tmpTotalPrice;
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
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfAdditionalInfo)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfAdditionalInfo);
              }
              // Additional info is decoded for each row of the page.
              _item.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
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
            // Returns this page's models. The paging library assembles pages into the list it
            // shows.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Maybe<ReceiptModel> getById(final String uuid) {
    // Looks a receipt up by id. A null uuid binds NULL and finds nothing.
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Maybe.fromCallable emits the model when a row is found. When the callable returns null, the
    // Maybe completes without a value instead of failing, so callers must handle the empty case.
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        // Runs on subscription with the id bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
          // Index of the timeFromStartMs column, held under a different local name. It feeds
          // setTimeFromStartMs below.
          final int _cursorIndexOfLocalMs = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFromStartMs");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUuid");
          // Index of the headerOverride column under a shorter local name. It feeds
          // setHeaderOverride below.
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
          // Only the first row is mapped. If no row matches, the else branch leaves the result
          // null, and the Maybe completes empty.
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
            _tmpLocalMs = _cursor.getLong(_cursorIndexOfLocalMs);
            // The column behind _cursorIndexOfLocalMs is timeFromStartMs, so this sets that field.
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
            _tmpIsReturned = _tmp != 0;
            // Stored integer compared with zero, as in every read.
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
            // Positions are decoded from text.
            _result.setPositions(ReceiptTypeConverters.stringToReceiptPositionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayments);
            }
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
            // Additional info is decoded from text.
            _result.setAdditionalInfo(ReceiptTypeConverters.stringToAdditionalInfo(_tmp_5));
            final int _tmpSendTimeout;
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
            // No matching row: null is returned, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single receipt by its number column.
   */
  @Override
  public Maybe<ReceiptModel> getByNum(final String number) {
    // No ORDER BY and no LIMIT. If several rows share a number, the first row the cursor yields is
    // used, and which row that is is not defined. A null number binds NULL and finds nothing.
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        // Executes on subscription, with the number bound when getByNum was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The columns are located by name, like in getById.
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
          // Only the first row is read, the same as getById.
          if (_cursor.moveToFirst()) {
            // Here every column is read into a local first, and the model is built and filled only
            // after all reads succeed, further down. The result equals setting each field as it is
            // read. A failing read leaves no partly filled model behind.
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
            // The flag is decoded by comparing with zero but not yet set; the setter runs below.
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
            // The positions text is kept raw for now and decoded only when the model is filled.
            final String _tmp_2;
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
            // All values are in hand, so the model is created and filled in table column order.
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
            // Positions and payments are decoded here, not at the time they were read.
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
            // Additional info is decoded at the same late point.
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
            // No row with that number, so the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Picks the single highest-priority receipt in a given state.
   */
  @Override
  public Maybe<ReceiptModel> getOneByStateOrderByPriority(final String state) {
    // The highest priority wins. With priorities 1, 5 and 3 in the given state, the row with 5 is
    // returned. LIMIT 1 keeps the cursor to one row, and ties are broken in no defined order. A
    // null state matches nothing.
    final String _sql = "SELECT * FROM RECEIPT_MODEL WHERE state = ? ORDER by priority desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    return Maybe.fromCallable(new Callable<ReceiptModel>() {
      @Override
      public ReceiptModel call() throws Exception {
        // The query runs on subscription and reflects the table at that moment, so repeated
        // subscriptions can return different receipts as states change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based index lookup, as in the other reads.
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
          // With LIMIT 1, moveToFirst decides between one model and an empty Maybe.
          if(_cursor.moveToFirst()) {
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
            // Compared with zero to give the flag.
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
            // Positions are decoded for the chosen receipt.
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
            // Additional info is decoded for the chosen receipt.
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
            // No row in that state, so the result is null and the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Picks the id of the highest-priority receipt in a given state.
   */
  @Override
  public Maybe<String> getIdOneByStateOrderByPriority(final String state) {
    // Makes the same choice as getOneByStateOrderByPriority but reads only id. It skips decoding
    // positions, payments and additional info, which is cheaper when only the id is needed. A null
    // state matches nothing.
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
        // Executes on subscription with the bound state.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // The selected column is the only one, so it is read at index 0 without a name lookup.
          if (_cursor.moveToFirst()) {
            // A chosen row whose id is NULL also yields null, so the Maybe completes empty exactly
            // as if no row matched. Callers cannot tell the two cases apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No row in that state, so the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Moves receipts from SUCCESS back to SENDING by document number.
   */
  @Override
  public Completable updateSetSendingWhereSent(final List<Integer> docNumbers) {
    // Moves rows from 'SUCCESS' back to 'SENDING' when their intNum is in docNumbers. Rows in any
    // other state are left alone. The SQL is built each time the Completable runs, because the
    // number of placeholders depends on the list size.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The state condition is part of the fixed text, so only rows currently in SUCCESS can
        // change. A SENDING row stays SENDING, and an ERROR row is untouched.
        _stringBuilder.append("UPDATE RECEIPT_MODEL SET state = 'SENDING' WHERE state = 'SUCCESS'");
        _stringBuilder.append(" AND intNum IN (");
        // docNumbers is read here, when the Completable runs, so changes made to the list after
        // the call but before subscription are seen. A null list throws here, and the Completable
        // fails.
        final int _inputSize = docNumbers.size();
        // appendPlaceholders writes one question mark per element, separated by commas. For the
        // list [3, 7], the SQL ends in AND intNum IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on each run, since the SQL text changes with the list length
        // and cannot use a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order from position 1. For [3, 7], position 1 gets 3 and position 2 gets
        // 7. A null element binds NULL, which no intNum equals, so that element changes nothing.
        // Each Integer widens to a long for bindLong.
        for (Integer _item : docNumbers) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          // The index moves on once per element, so the last element lands on position
          // docNumbers.size().
          _argIndex++;
        }
        // All bindings are done before the transaction opens. The update itself runs inside a
        // transaction, and duplicate numbers in the list only repeat a match without changing more
        // rows.
        __db.beginTransaction();
        try {
          // The count of rows moved to SENDING is discarded, so an empty match still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list: this class calls the ReceiptTypeConverters methods statically and needs
   * no converter instance supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
