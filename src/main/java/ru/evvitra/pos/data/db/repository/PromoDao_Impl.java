/*
 * Stores promotion records in the PROMO_MODEL table of a Room database and reads them back. Each
 * operation is returned as an RxJava Completable, Single or Maybe whose work runs only when that
 * stream is subscribed. The constructor defines four statement helpers that share one database
 * handle: insert-or-replace, delete by id, update by id and delete-all. Insert and update bind the
 * same 29 columns in the same order. Six optional condition parts (dates, day-of-week, time,
 * addresses, roles, clients) are flattened into prefixed columns on write and rebuilt on read.
 * Enum fields are stored as their constant names through private switch converters; lists and the
 * property field go through ListsTypeConverters and PromoTypeConverters.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.condition.AddressesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.ClientsConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DateConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DowConditionPart;
import ru.evvitra.core.data.bo.promo.condition.RolesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.TimeConditionPart;
import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.PromoModel;
import ru.evvitra.pos.data.db.model.PromoTypeConverters;

/**
 * Implements PromoDao over one RoomDatabase. All of its state is final and is set in the
 * constructor, so one instance can serve every call for the life of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoDao_Impl implements PromoDao {
  // Every adapter and query in this class runs against this database. Each write is wrapped in its
  // beginTransaction and endTransaction pair.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a model whose id already exists replaces the stored row
  // instead of failing.
  private final EntityInsertionAdapter<PromoModel> __insertionAdapterOfPromoModel;

  // Deletes rows by matching only the id column; the model's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<PromoModel> __deletionAdapterOfPromoModel;

  // Rewrites every column of the row whose id matches. Because it uses UPDATE OR ABORT, a
  // constraint violation stops the statement with an error rather than being ignored.
  private final EntityDeletionOrUpdateAdapter<PromoModel> __updateAdapterOfPromoModel;

  // Holds the single parameterless statement that empties the table. Each use acquires it and
  // releases it after finishing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only defines query text and binders. Nothing is sent to the database here; that happens when a
  // returned stream is subscribed.
  public PromoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoModel = new EntityInsertionAdapter<PromoModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 29 placeholders line up with indexes 1 to 29 in bind below.
        // Adding, removing or reordering a column means shifting every later index in both this
        // binder and the update binder.
        return "INSERT OR REPLACE INTO `PROMO_MODEL` (`id`,`name`,`description`,`promType`,`promCallType`,`property`,`minReceiptSum`,`dates_from`,`dates_to`,`dates_noLimit`,`dates_promType`,`dow_selected`,`dow_noLimit`,`dow_promType`,`time_from`,`time_to`,`time_noLimit`,`time_promType`,`addresses_selected`,`addresses_noLimit`,`addresses_promType`,`roles_selected`,`roles_noLimit`,`roles_promType`,`clients_type`,`clients_selected`,`clients_forBirthday`,`clients_birthdayDaysBefore`,`clients_birthdayDaysAfter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoModel value) {
        // The id is read through getId(), while every other field is read directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.promType == null) {
          stmt.bindNull(4);
        } else {
          // Enum values are written as their constant names through __PromotionType_enumToString.
          // For example, PromotionType.combo is stored as "combo".
          stmt.bindString(4, __PromotionType_enumToString(value.promType));
        }
        if (value.promCallType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PromotionCallType_enumToString(value.promCallType));
        }
        final String _tmp;
        // property is serialised by PromoTypeConverters. A null result is stored as NULL, and on
        // read stringToProperty receives that null.
        _tmp = PromoTypeConverters.propertyToString(value.property);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // minReceiptSum is a primitive double, so it is always bound and never stored as NULL from
        // here; zero is stored as 0.0.
        stmt.bindDouble(7, value.minReceiptSum);
        // The dates part is flattened into columns 8 to 11. The read side treats the part as
        // absent only when all four of those columns are NULL.
        final DateConditionPart _tmpDates = value.dates;
        if (_tmpDates != null) {
          if (_tmpDates.from == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDates.from);
          }
          if (_tmpDates.to == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDates.to);
          }
          final int _tmp_1;
          // Booleans are stored as integers: true becomes 1 and false becomes 0. The read side
          // turns any nonzero value back into true.
          _tmp_1 = _tmpDates.noLimit ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          if (_tmpDates.promType == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, __PromotionType_enumToString(_tmpDates.promType));
          }
        } else {
          // A missing dates part sets all four columns to NULL, so the part reads back as null. A
          // present part always writes 0 or 1 into dates_noLimit, which keeps it non-null on read
          // even when from, to and promType are all null.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The day-of-week part uses columns 12 to 14. Its integer list is turned into one string
        // by ListsTypeConverters, and a null result from the converter is stored as NULL.
        final DowConditionPart _tmpDow = value.dow;
        if (_tmpDow != null) {
          final String _tmp_2;
          _tmp_2 = ListsTypeConverters.fromIntegerListToString(_tmpDow.selected);
          if (_tmp_2 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2);
          }
          final int _tmp_3;
          _tmp_3 = _tmpDow.noLimit ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          if (_tmpDow.promType == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, __PromotionType_enumToString(_tmpDow.promType));
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The time part mirrors the dates part in columns 15 to 18: from and to strings, a noLimit
        // flag, and an enum name.
        final TimeConditionPart _tmpTime = value.time;
        if (_tmpTime != null) {
          if (_tmpTime.from == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpTime.from);
          }
          if (_tmpTime.to == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpTime.to);
          }
          final int _tmp_4;
          _tmp_4 = _tmpTime.noLimit ? 1 : 0;
          stmt.bindLong(17, _tmp_4);
          if (_tmpTime.promType == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, __PromotionType_enumToString(_tmpTime.promType));
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // The addresses part uses columns 19 to 21. Its string list is serialised by
        // fromStringListToString.
        final AddressesConditionPart _tmpAddresses = value.addresses;
        if (_tmpAddresses != null) {
          final String _tmp_5;
          _tmp_5 = ListsTypeConverters.fromStringListToString(_tmpAddresses.selected);
          if (_tmp_5 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_5);
          }
          final int _tmp_6;
          _tmp_6 = _tmpAddresses.noLimit ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
          if (_tmpAddresses.promType == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, __PromotionType_enumToString(_tmpAddresses.promType));
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The roles part uses columns 22 to 24 and follows the same layout as addresses: a
        // serialised list, a flag and an enum name.
        final RolesConditionPart _tmpRoles = value.roles;
        if (_tmpRoles != null) {
          final String _tmp_7;
          _tmp_7 = ListsTypeConverters.fromStringListToString(_tmpRoles.selected);
          if (_tmp_7 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7);
          }
          final int _tmp_8;
          _tmp_8 = _tmpRoles.noLimit ? 1 : 0;
          stmt.bindLong(23, _tmp_8);
          if (_tmpRoles.promType == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, __PromotionType_enumToString(_tmpRoles.promType));
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The clients part uses five columns, 25 to 29. The two birthday day counts are ints that
        // are widened to long for bindLong.
        final ClientsConditionPart _tmpClients = value.clients;
        if (_tmpClients != null) {
          if (_tmpClients.type == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, __ClientsConditionPartType_enumToString(_tmpClients.type));
          }
          final String _tmp_9;
          _tmp_9 = ListsTypeConverters.fromStringListToString(_tmpClients.selected);
          if (_tmp_9 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9);
          }
          final int _tmp_10;
          _tmp_10 = _tmpClients.forBirthday ? 1 : 0;
          stmt.bindLong(27, _tmp_10);
          // Day counts are bound as given, so zero or negative values are stored unchanged.
          stmt.bindLong(28, _tmpClients.birthdayDaysBefore);
          stmt.bindLong(29, _tmpClients.birthdayDaysAfter);
        } else {
          // A missing clients part writes NULL into all five columns. That is the only case in
          // which the read side rebuilds clients as null.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Binds only the id. Deleting a model whose id matches no row changes nothing and is not an
    // error.
    this.__deletionAdapterOfPromoModel = new EntityDeletionOrUpdateAdapter<PromoModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PROMO_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoModel value) {
        // A null id binds NULL, and `id` = NULL never matches in SQL, so such a model deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds the same 29 values as the insert binder, plus a 30th for the WHERE clause. The row is
    // matched on the model's current id.
    this.__updateAdapterOfPromoModel = new EntityDeletionOrUpdateAdapter<PromoModel>(__db) {
      @Override
      public String createQuery() {
        // SET includes `id` itself. Since both the SET value and the WHERE value come from
        // getId(), the id is rewritten with its own value.
        return "UPDATE OR ABORT `PROMO_MODEL` SET `id` = ?,`name` = ?,`description` = ?,`promType` = ?,`promCallType` = ?,`property` = ?,`minReceiptSum` = ?,`dates_from` = ?,`dates_to` = ?,`dates_noLimit` = ?,`dates_promType` = ?,`dow_selected` = ?,`dow_noLimit` = ?,`dow_promType` = ?,`time_from` = ?,`time_to` = ?,`time_noLimit` = ?,`time_promType` = ?,`addresses_selected` = ?,`addresses_noLimit` = ?,`addresses_promType` = ?,`roles_selected` = ?,`roles_noLimit` = ?,`roles_promType` = ?,`clients_type` = ?,`clients_selected` = ?,`clients_forBirthday` = ?,`clients_birthdayDaysBefore` = ?,`clients_birthdayDaysAfter` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoModel value) {
        // Indexes 1 to 29 must stay in step with the insertion binder; a mismatch would store a
        // field in the wrong column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.promType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __PromotionType_enumToString(value.promType));
        }
        if (value.promCallType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PromotionCallType_enumToString(value.promCallType));
        }
        final String _tmp;
        _tmp = PromoTypeConverters.propertyToString(value.property);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindDouble(7, value.minReceiptSum);
        final DateConditionPart _tmpDates = value.dates;
        if (_tmpDates != null) {
          if (_tmpDates.from == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDates.from);
          }
          if (_tmpDates.to == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDates.to);
          }
          final int _tmp_1;
          _tmp_1 = _tmpDates.noLimit ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          if (_tmpDates.promType == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, __PromotionType_enumToString(_tmpDates.promType));
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final DowConditionPart _tmpDow = value.dow;
        if (_tmpDow != null) {
          final String _tmp_2;
          _tmp_2 = ListsTypeConverters.fromIntegerListToString(_tmpDow.selected);
          if (_tmp_2 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2);
          }
          final int _tmp_3;
          _tmp_3 = _tmpDow.noLimit ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          if (_tmpDow.promType == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, __PromotionType_enumToString(_tmpDow.promType));
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final TimeConditionPart _tmpTime = value.time;
        if (_tmpTime != null) {
          if (_tmpTime.from == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpTime.from);
          }
          if (_tmpTime.to == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpTime.to);
          }
          final int _tmp_4;
          _tmp_4 = _tmpTime.noLimit ? 1 : 0;
          stmt.bindLong(17, _tmp_4);
          if (_tmpTime.promType == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, __PromotionType_enumToString(_tmpTime.promType));
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final AddressesConditionPart _tmpAddresses = value.addresses;
        if (_tmpAddresses != null) {
          final String _tmp_5;
          _tmp_5 = ListsTypeConverters.fromStringListToString(_tmpAddresses.selected);
          if (_tmp_5 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_5);
          }
          final int _tmp_6;
          _tmp_6 = _tmpAddresses.noLimit ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
          if (_tmpAddresses.promType == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, __PromotionType_enumToString(_tmpAddresses.promType));
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final RolesConditionPart _tmpRoles = value.roles;
        if (_tmpRoles != null) {
          final String _tmp_7;
          _tmp_7 = ListsTypeConverters.fromStringListToString(_tmpRoles.selected);
          if (_tmp_7 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_7);
          }
          final int _tmp_8;
          _tmp_8 = _tmpRoles.noLimit ? 1 : 0;
          stmt.bindLong(23, _tmp_8);
          if (_tmpRoles.promType == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, __PromotionType_enumToString(_tmpRoles.promType));
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final ClientsConditionPart _tmpClients = value.clients;
        if (_tmpClients != null) {
          if (_tmpClients.type == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, __ClientsConditionPartType_enumToString(_tmpClients.type));
          }
          final String _tmp_9;
          _tmp_9 = ListsTypeConverters.fromStringListToString(_tmpClients.selected);
          if (_tmp_9 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9);
          }
          final int _tmp_10;
          _tmp_10 = _tmpClients.forBirthday ? 1 : 0;
          stmt.bindLong(27, _tmp_10);
          stmt.bindLong(28, _tmpClients.birthdayDaysBefore);
          stmt.bindLong(29, _tmpClients.birthdayDaysAfter);
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The WHERE placeholder takes the same id again. If no row has that id, the update touches
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    // Removes every row with one statement and no arguments, so a single shared instance can be
    // reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PROMO_MODEL";
        return _query;
      }
    };
  }

  // Wraps a single insert in a Completable. The work runs on whatever thread subscribes, and it
  // runs again on every subscription.
  @Override
  public Completable insert(final PromoModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // The exception then reaches the Completable's error path.
        try {
          __insertionAdapterOfPromoModel.insert(model);
          // This must run after the write and before endTransaction; otherwise the transaction is
          // rolled back and the row is lost.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both success and
          // failure. It commits only if marked successful.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts the whole list inside one transaction. If any element fails, none of the rows are
  // kept; an empty list commits nothing and completes normally.
  @Override
  public Completable insert(final List<PromoModel> model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromoModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes by id in a transaction. The adapter's affected-row count is discarded, so deleting a
  // missing row still completes normally.
  @Override
  public Completable delete(final PromoModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPromoModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates by id in a transaction. The affected-row count is ignored, so updating a model with no
  // stored row completes without error.
  @Override
  public Completable update(final PromoModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPromoModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empties the table. The statement is acquired before the transaction begins and released after
  // it ends.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The acquired statement is held only for this call and is returned to the shared helper
        // in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; an already empty table completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and inside finally, so the statement is returned to
          // the helper even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Returns all rows as a Single built by RxRoom.createSingle. The query object is acquired when
  // getAll is called, but the query itself runs on each subscription. An empty table emits an
  // empty list, never null.
  @Override
  public Single<List<PromoModel>> getAll() {
    final String _sql = "SELECT * FROM PROMO_MODEL";
    // The query takes zero arguments, so nothing is bound before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PromoModel>>() {
      @Override
      public List<PromoModel> call() throws Exception {
        // Opens a cursor over the whole table each time the callable runs; the finally block below
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // any name is missing, so these names must match the table schema exactly.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "promType");
          final int _cursorIndexOfPromCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "promCallType");
          final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
          final int _cursorIndexOfMinReceiptSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minReceiptSum");
          final int _cursorIndexOfDatesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_from");
          final int _cursorIndexOfDatesTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_to");
          final int _cursorIndexOfDatesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_noLimit");
          final int _cursorIndexOfDatesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_promType");
          final int _cursorIndexOfDowSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_selected");
          final int _cursorIndexOfDowNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_noLimit");
          final int _cursorIndexOfDowPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_promType");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfTimeNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_noLimit");
          final int _cursorIndexOfTimePromType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_promType");
          final int _cursorIndexOfAddressesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_selected");
          final int _cursorIndexOfAddressesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_noLimit");
          final int _cursorIndexOfAddressesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_promType");
          final int _cursorIndexOfRolesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_selected");
          final int _cursorIndexOfRolesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_noLimit");
          final int _cursorIndexOfRolesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_promType");
          final int _cursorIndexOfClientsType = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_type");
          final int _cursorIndexOfClientsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_selected");
          final int _cursorIndexOfClientsForBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_forBirthday");
          final int _cursorIndexOfClientsBirthdayDaysBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_birthdayDaysBefore");
          final int _cursorIndexOfClientsBirthdayDaysAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_birthdayDaysAfter");
          // The list is sized to the cursor's row count so it does not grow while rows are added.
          final List<PromoModel> _result = new ArrayList<PromoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateConditionPart _tmpDates;
            // The dates part is rebuilt only when at least one of its four columns is non-NULL.
            // For example, a row with dates_noLimit = 1 and the other three NULL yields a part
            // with from = null, to = null, noLimit = true and promType = null.
            if (! (_cursor.isNull(_cursorIndexOfDatesFrom) && _cursor.isNull(_cursorIndexOfDatesTo) && _cursor.isNull(_cursorIndexOfDatesNoLimit) && _cursor.isNull(_cursorIndexOfDatesPromType))) {
              _tmpDates = new DateConditionPart();
              if (_cursor.isNull(_cursorIndexOfDatesFrom)) {
                _tmpDates.from = null;
              } else {
                _tmpDates.from = _cursor.getString(_cursorIndexOfDatesFrom);
              }
              if (_cursor.isNull(_cursorIndexOfDatesTo)) {
                _tmpDates.to = null;
              } else {
                _tmpDates.to = _cursor.getString(_cursorIndexOfDatesTo);
              }
              final int _tmp;
              // The stored integer becomes a boolean: 0 reads as false and any other value as
              // true.
              _tmp = _cursor.getInt(_cursorIndexOfDatesNoLimit);
              _tmpDates.noLimit = _tmp != 0;
              // The enum is decoded by name. A NULL column gives null, while an unrecognised
              // string throws IllegalArgumentException and fails the whole Single.
              _tmpDates.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfDatesPromType));
            }  else  {
              _tmpDates = null;
            }
            final DowConditionPart _tmpDow;
            // The day-of-week part checks only its three columns; its absence does not depend on
            // the other parts.
            if (! (_cursor.isNull(_cursorIndexOfDowSelected) && _cursor.isNull(_cursorIndexOfDowNoLimit) && _cursor.isNull(_cursorIndexOfDowPromType))) {
              _tmpDow = new DowConditionPart();
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDowSelected)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDowSelected);
              }
              // The converter is called even when the column is NULL, so what a NULL list becomes
              // is decided inside ListsTypeConverters.
              _tmpDow.selected = ListsTypeConverters.fromStringToIntegerList(_tmp_1);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDowNoLimit);
              _tmpDow.noLimit = _tmp_2 != 0;
              _tmpDow.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfDowPromType));
            }  else  {
              _tmpDow = null;
            }
            final TimeConditionPart _tmpTime;
            // The time part is rebuilt under the same four-column rule as the dates part.
            if (! (_cursor.isNull(_cursorIndexOfTimeFrom) && _cursor.isNull(_cursorIndexOfTimeTo) && _cursor.isNull(_cursorIndexOfTimeNoLimit) && _cursor.isNull(_cursorIndexOfTimePromType))) {
              _tmpTime = new TimeConditionPart();
              if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
                _tmpTime.from = null;
              } else {
                _tmpTime.from = _cursor.getString(_cursorIndexOfTimeFrom);
              }
              if (_cursor.isNull(_cursorIndexOfTimeTo)) {
                _tmpTime.to = null;
              } else {
                _tmpTime.to = _cursor.getString(_cursorIndexOfTimeTo);
              }
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfTimeNoLimit);
              _tmpTime.noLimit = _tmp_3 != 0;
              _tmpTime.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfTimePromType));
            }  else  {
              _tmpTime = null;
            }
            final AddressesConditionPart _tmpAddresses;
            // The addresses part is null only if all three of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfAddressesSelected) && _cursor.isNull(_cursorIndexOfAddressesNoLimit) && _cursor.isNull(_cursorIndexOfAddressesPromType))) {
              _tmpAddresses = new AddressesConditionPart();
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAddressesSelected)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAddressesSelected);
              }
              // The stored string is turned back into a string list by the inverse of the
              // converter used in bind.
              _tmpAddresses.selected = ListsTypeConverters.fromStringToStringList(_tmp_4);
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAddressesNoLimit);
              _tmpAddresses.noLimit = _tmp_5 != 0;
              _tmpAddresses.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfAddressesPromType));
            }  else  {
              _tmpAddresses = null;
            }
            final RolesConditionPart _tmpRoles;
            // The roles part follows the same three-column rule as addresses.
            if (! (_cursor.isNull(_cursorIndexOfRolesSelected) && _cursor.isNull(_cursorIndexOfRolesNoLimit) && _cursor.isNull(_cursorIndexOfRolesPromType))) {
              _tmpRoles = new RolesConditionPart();
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfRolesSelected)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfRolesSelected);
              }
              _tmpRoles.selected = ListsTypeConverters.fromStringToStringList(_tmp_6);
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfRolesNoLimit);
              _tmpRoles.noLimit = _tmp_7 != 0;
              _tmpRoles.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfRolesPromType));
            }  else  {
              _tmpRoles = null;
            }
            final ClientsConditionPart _tmpClients;
            // The clients part needs all five columns to be NULL to be treated as absent; any
            // single non-NULL value rebuilds it.
            if (! (_cursor.isNull(_cursorIndexOfClientsType) && _cursor.isNull(_cursorIndexOfClientsSelected) && _cursor.isNull(_cursorIndexOfClientsForBirthday) && _cursor.isNull(_cursorIndexOfClientsBirthdayDaysBefore) && _cursor.isNull(_cursorIndexOfClientsBirthdayDaysAfter))) {
              _tmpClients = new ClientsConditionPart();
              // The client type is decoded first. An unknown stored name throws here before any
              // other client field is read.
              _tmpClients.type = __ClientsConditionPartType_stringToEnum(_cursor.getString(_cursorIndexOfClientsType));
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfClientsSelected)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfClientsSelected);
              }
              _tmpClients.selected = ListsTypeConverters.fromStringToStringList(_tmp_8);
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfClientsForBirthday);
              _tmpClients.forBirthday = _tmp_9 != 0;
              // The day counts are read back as ints, matching the ints widened to long in bind.
              _tmpClients.birthdayDaysBefore = _cursor.getInt(_cursorIndexOfClientsBirthdayDaysBefore);
              _tmpClients.birthdayDaysAfter = _cursor.getInt(_cursorIndexOfClientsBirthdayDaysAfter);
            }  else  {
              _tmpClients = null;
            }
            // The condition parts are built before the model and attached afterwards, so each one
            // is complete when assigned.
            final PromoModel _item;
            _item = new PromoModel();
            // The id goes through setId, mirroring how bind reads it through getId.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            // The top-level enums are decoded with the same converters as the parts. A NULL column
            // gives null, and an unknown name throws.
            _item.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfPromType));
            _item.promCallType = __PromotionCallType_stringToEnum(_cursor.getString(_cursorIndexOfPromCallType));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfProperty)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfProperty);
            }
            // This must be the inverse of propertyToString used in bind, or a stored
            // property will not round-trip.
            _item.property = PromoTypeConverters.stringToProperty(_tmp_10);
            // The receipt minimum is read as a double, the same type bind writes.
            _item.minReceiptSum = _cursor.getDouble(_cursorIndexOfMinReceiptSum);
            _item.dates = _tmpDates;
            _item.dow = _tmpDow;
            _item.time = _tmpTime;
            _item.addresses = _tmpAddresses;
            _item.roles = _tmpRoles;
            _item.clients = _tmpClients;
            _result.add(_item);
          }
          // Rows come back in cursor order, as SQLite returns them for an unordered SELECT.
          return _result;
        } finally {
          // The cursor is closed in finally even if decoding a row throws.
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool once the callable is garbage collected, not after
      // each run. This lets every subscription of one Single reuse the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one promotion by id as a Maybe. It emits the model when a row matches and completes
  // without a value when none does.
  @Override
  public Maybe<PromoModel> getById(final String uuid) {
    final String _sql = "SELECT * FROM PROMO_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound eagerly, when getById is called rather than on subscription, so later
    // changes to the caller's variable have no effect.
    int _argIndex = 1;
    // A null uuid binds NULL, and id = NULL matches no row, so the Maybe completes empty.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Maybe.fromCallable completes without emitting when the callable returns null, which is how
    // "not found" reaches the caller.
    return Maybe.fromCallable(new Callable<PromoModel>() {
      @Override
      public PromoModel call() throws Exception {
        // Runs the lookup each time the Maybe is subscribed; the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name exactly as in getAll, and any missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "promType");
          final int _cursorIndexOfPromCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "promCallType");
          final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
          final int _cursorIndexOfMinReceiptSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minReceiptSum");
          final int _cursorIndexOfDatesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_from");
          final int _cursorIndexOfDatesTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_to");
          final int _cursorIndexOfDatesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_noLimit");
          final int _cursorIndexOfDatesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "dates_promType");
          final int _cursorIndexOfDowSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_selected");
          final int _cursorIndexOfDowNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_noLimit");
          final int _cursorIndexOfDowPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "dow_promType");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfTimeNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_noLimit");
          final int _cursorIndexOfTimePromType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_promType");
          final int _cursorIndexOfAddressesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_selected");
          final int _cursorIndexOfAddressesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_noLimit");
          final int _cursorIndexOfAddressesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses_promType");
          final int _cursorIndexOfRolesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_selected");
          final int _cursorIndexOfRolesNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_noLimit");
          final int _cursorIndexOfRolesPromType = CursorUtil.getColumnIndexOrThrow(_cursor, "roles_promType");
          final int _cursorIndexOfClientsType = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_type");
          final int _cursorIndexOfClientsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_selected");
          final int _cursorIndexOfClientsForBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_forBirthday");
          final int _cursorIndexOfClientsBirthdayDaysBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_birthdayDaysBefore");
          final int _cursorIndexOfClientsBirthdayDaysAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "clients_birthdayDaysAfter");
          final PromoModel _result;
          // Only the first row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final DateConditionPart _tmpDates;
            // The dates part uses the same rule as getAll: it is null only when all four columns
            // are NULL.
            if (! (_cursor.isNull(_cursorIndexOfDatesFrom) && _cursor.isNull(_cursorIndexOfDatesTo) && _cursor.isNull(_cursorIndexOfDatesNoLimit) && _cursor.isNull(_cursorIndexOfDatesPromType))) {
              _tmpDates = new DateConditionPart();
              if (_cursor.isNull(_cursorIndexOfDatesFrom)) {
                _tmpDates.from = null;
              } else {
                _tmpDates.from = _cursor.getString(_cursorIndexOfDatesFrom);
              }
              if (_cursor.isNull(_cursorIndexOfDatesTo)) {
                _tmpDates.to = null;
              } else {
                _tmpDates.to = _cursor.getString(_cursorIndexOfDatesTo);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDatesNoLimit);
              _tmpDates.noLimit = _tmp != 0;
              _tmpDates.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfDatesPromType));
            }  else  {
              _tmpDates = null;
            }
            final DowConditionPart _tmpDow;
            // The day-of-week part is null only when its three columns are all NULL.
            if (! (_cursor.isNull(_cursorIndexOfDowSelected) && _cursor.isNull(_cursorIndexOfDowNoLimit) && _cursor.isNull(_cursorIndexOfDowPromType))) {
              _tmpDow = new DowConditionPart();
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDowSelected)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDowSelected);
              }
              _tmpDow.selected = ListsTypeConverters.fromStringToIntegerList(_tmp_1);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDowNoLimit);
              _tmpDow.noLimit = _tmp_2 != 0;
              _tmpDow.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfDowPromType));
            }  else  {
              _tmpDow = null;
            }
            final TimeConditionPart _tmpTime;
            // The time part is rebuilt when any of its four columns holds a value.
            if (! (_cursor.isNull(_cursorIndexOfTimeFrom) && _cursor.isNull(_cursorIndexOfTimeTo) && _cursor.isNull(_cursorIndexOfTimeNoLimit) && _cursor.isNull(_cursorIndexOfTimePromType))) {
              _tmpTime = new TimeConditionPart();
              if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
                _tmpTime.from = null;
              } else {
                _tmpTime.from = _cursor.getString(_cursorIndexOfTimeFrom);
              }
              if (_cursor.isNull(_cursorIndexOfTimeTo)) {
                _tmpTime.to = null;
              } else {
                _tmpTime.to = _cursor.getString(_cursorIndexOfTimeTo);
              }
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfTimeNoLimit);
              _tmpTime.noLimit = _tmp_3 != 0;
              _tmpTime.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfTimePromType));
            }  else  {
              _tmpTime = null;
            }
            final AddressesConditionPart _tmpAddresses;
            // The addresses part is decoded exactly as in getAll, including the string-list
            // converter.
            if (! (_cursor.isNull(_cursorIndexOfAddressesSelected) && _cursor.isNull(_cursorIndexOfAddressesNoLimit) && _cursor.isNull(_cursorIndexOfAddressesPromType))) {
              _tmpAddresses = new AddressesConditionPart();
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAddressesSelected)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAddressesSelected);
              }
              _tmpAddresses.selected = ListsTypeConverters.fromStringToStringList(_tmp_4);
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAddressesNoLimit);
              _tmpAddresses.noLimit = _tmp_5 != 0;
              _tmpAddresses.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfAddressesPromType));
            }  else  {
              _tmpAddresses = null;
            }
            final RolesConditionPart _tmpRoles;
            // The roles part is rebuilt unless all three of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfRolesSelected) && _cursor.isNull(_cursorIndexOfRolesNoLimit) && _cursor.isNull(_cursorIndexOfRolesPromType))) {
              _tmpRoles = new RolesConditionPart();
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfRolesSelected)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfRolesSelected);
              }
              _tmpRoles.selected = ListsTypeConverters.fromStringToStringList(_tmp_6);
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfRolesNoLimit);
              _tmpRoles.noLimit = _tmp_7 != 0;
              _tmpRoles.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfRolesPromType));
            }  else  {
              _tmpRoles = null;
            }
            final ClientsConditionPart _tmpClients;
            // The clients part is null only when all five of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfClientsType) && _cursor.isNull(_cursorIndexOfClientsSelected) && _cursor.isNull(_cursorIndexOfClientsForBirthday) && _cursor.isNull(_cursorIndexOfClientsBirthdayDaysBefore) && _cursor.isNull(_cursorIndexOfClientsBirthdayDaysAfter))) {
              _tmpClients = new ClientsConditionPart();
              _tmpClients.type = __ClientsConditionPartType_stringToEnum(_cursor.getString(_cursorIndexOfClientsType));
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfClientsSelected)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfClientsSelected);
              }
              _tmpClients.selected = ListsTypeConverters.fromStringToStringList(_tmp_8);
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfClientsForBirthday);
              _tmpClients.forBirthday = _tmp_9 != 0;
              _tmpClients.birthdayDaysBefore = _cursor.getInt(_cursorIndexOfClientsBirthdayDaysBefore);
              _tmpClients.birthdayDaysAfter = _cursor.getInt(_cursorIndexOfClientsBirthdayDaysAfter);
            }  else  {
              _tmpClients = null;
            }
            _result = new PromoModel();
            // This is the same null check on id as in getAll, written as one expression.
            _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _result.description = null;
            } else {
              _result.description = _cursor.getString(_cursorIndexOfDescription);
            }
            // An unknown enum name throws here and fails the Maybe with an error instead of
            // completing empty.
            _result.promType = __PromotionType_stringToEnum(_cursor.getString(_cursorIndexOfPromType));
            _result.promCallType = __PromotionCallType_stringToEnum(_cursor.getString(_cursorIndexOfPromCallType));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfProperty)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfProperty);
            }
            // The property column goes through the same converter as in getAll.
            _result.property = PromoTypeConverters.stringToProperty(_tmp_10);
            _result.minReceiptSum = _cursor.getDouble(_cursorIndexOfMinReceiptSum);
            _result.dates = _tmpDates;
            _result.dow = _tmpDow;
            _result.time = _tmpTime;
            _result.addresses = _tmpAddresses;
            _result.roles = _tmpRoles;
            _result.clients = _tmpClients;
          } else {
            // No matching row leaves the result null, which makes the Maybe complete empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query to Room's pool only when the callable is collected. Until then,
      // repeat subscriptions look up the same id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instances have to be registered with the database for
  // this class; the converters used here are called as static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a PromotionType into the exact name written to the database. A null input returns null,
  // and each listed constant maps to its own name. A constant not listed in the switch throws
  // IllegalArgumentException, which fails the insert or update in progress.
  private String __PromotionType_enumToString(final PromotionType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case percent_discount: return "percent_discount";
      case receipt_sum_discount: return "receipt_sum_discount";
      case price_replace: return "price_replace";
      case combo: return "combo";
      case sales_counter: return "sales_counter";
      case bonus_percents_up: return "bonus_percents_up";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns a PromotionCallType into its stored name. For example, promo_code becomes "promo_code";
  // null stays null and unlisted constants throw.
  private String __PromotionCallType_enumToString(final PromotionCallType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case auto: return "auto";
      case manual: return "manual";
      case promo_code: return "promo_code";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns a ClientsConditionPartType into its stored name; null gives null and any unlisted
  // constant throws.
  private String __ClientsConditionPartType_enumToString(final ClientsConditionPartType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case no_limit: return "no_limit";
      case anyone: return "anyone";
      case any_category: return "any_category";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __PromotionType_enumToString by exact, case-sensitive match. "combo" returns
  // PromotionType.combo, while "Combo" or any other unknown text throws and fails the read that
  // hit it. A NULL column returns null.
  private PromotionType __PromotionType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "percent_discount": return PromotionType.percent_discount;
      case "receipt_sum_discount": return PromotionType.receipt_sum_discount;
      case "price_replace": return PromotionType.price_replace;
      case "combo": return PromotionType.combo;
      case "sales_counter": return PromotionType.sales_counter;
      case "bonus_percents_up": return PromotionType.bonus_percents_up;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the clients type by exact name. Null gives null, and an unrecognised string throws
  // IllegalArgumentException.
  private ClientsConditionPartType __ClientsConditionPartType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "no_limit": return ClientsConditionPartType.no_limit;
      case "anyone": return ClientsConditionPartType.anyone;
      case "any_category": return ClientsConditionPartType.any_category;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the call type by exact name; it must accept every string that
  // __PromotionCallType_enumToString can produce, or stored rows cannot be read back.
  private PromotionCallType __PromotionCallType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "auto": return PromotionCallType.auto;
      case "manual": return PromotionCallType.manual;
      case "promo_code": return PromotionCallType.promo_code;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
