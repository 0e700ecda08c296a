/*
 * Stores and reads product items and their price-list links in SQLite through Room, returning
 * RxJava sources and paging factories over PRODUCT_GROUP_MODEL and NOMENCLATIVE_PRICE_MODEL. The
 * constructor prepares reusable insert, delete and update statements on the shared RoomDatabase.
 * Write methods run those statements inside transactions, and most of them are wrapped in
 * Completables that do nothing until subscribed. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery at call time, then run it either inside a Maybe, Single or Observable, or page
 * by page inside a LimitOffsetDataSource. Most reads join an item to its price row on id =
 * productId and filter by price list. Each cursor row is then turned into a NomenclativeItemModel
 * column by column, passing the list, tag, modifier and price columns through the same static
 * converters that serialize them on insert.
 */
package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativePriceModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

/**
 * Raw generic types inside Room's adapters and deprecated paging classes such as
 * LimitOffsetDataSource would otherwise raise compiler warnings throughout the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  // Every adapter, shared statement, query and paging source below is bound to this one database.
  // Transactions opened by the write methods begin and end on it. The Observables and data sources
  // register their table-change observers through it, so writes made through any DAO on the same
  // database reach them.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every call to insert. It compiles the 46-column
  // INSERT OR REPLACE lazily on first use, binds one model at a time in column order, and executes
  // it for each element. A row that collides with an existing key is therefore replaced, not
  // reported as an error.
  private final EntityInsertionAdapter<NomenclativeItemModel> __insertionAdapterOfNomenclativeItemModel;

  // Holds the three-column INSERT OR REPLACE for price links. Each link row ties one item id to
  // one price list. The joined reads below only show an item under a price list after insertPrices
  // has written such a row.
  private final EntityInsertionAdapter<NomenclativePriceModel> __insertionAdapterOfNomenclativePriceModel;

  // SharedSQLiteStatement keeps one compiled statement and hands it out on acquire. It compiles a
  // fresh one only when the cached statement is already in use. For that reason every acquire in
  // deleteAll is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared holder for the statement that empties the price-link table. It follows the same acquire
  // and release protocol as the item delete above, and is used only by deleteAllPrices.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrices;

  // Shared holder for the single-row remainder update. The placeholders are ordered as remainder
  // first and id second, and updateRemainder binds in exactly that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemainder;

  // None of the statements built here touches the database yet, because each holder compiles its
  // SQL only when it is first acquired. Constructing the DAO is therefore cheap, and it does not
  // need an open connection.
  public NomenclatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind positions below must stay aligned one to one.
    // Adding, removing or reordering a column means changing both the SQL text and every following
    // index.
    this.__insertionAdapterOfNomenclativeItemModel = new EntityInsertionAdapter<NomenclativeItemModel>(__db) {
      @Override
      public String createQuery() {
        // The 46 placeholders correspond to the 46 columns in the order they are listed, so the
        // Nth column receives bind position N. For example, id is bound at position 1 and
        // inStopList at position 46. OR REPLACE makes a re-insert of an existing item overwrite
        // its stored row.
        return "INSERT OR REPLACE INTO `PRODUCT_GROUP_MODEL` (`id`,`parentId`,`extId`,`parentExtId`,`isGroup`,`code`,`name`,`color`,`priority`,`topPriority`,`isShowInGrid`,`taxNumber`,`taxType`,`markingType`,`packingType`,`tobaccoChangePrice`,`tobaccoChangePricePercent`,`alcCodeList`,`type`,`price`,`cost`,`amount`,`weightGram`,`remainders`,`description`,`alcoholByVolume`,`alcoholProductKindCode`,`tareVolume`,`isFavorite`,`nomenclaturesCount`,`childCategoriesCount`,`imgUrl`,`uomId`,`uomName`,`barCodes`,`tagsIds`,`isStopCount`,`autoProducedByExpires`,`modifierGroups`,`combinationMatrix`,`tags`,`requests`,`countryAdditional`,`prices`,`taxMode`,`inStopList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per element by the adapter's insert. Every nullable object field is checked
      // first, so that a Java null becomes an SQL NULL instead of an exception from bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclativeItemModel value) {
        // The id column is bound at position 1. Every read in this class fetches a single item by
        // matching this value, and it is also the value that price rows reference through
        // productId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Positions 2 to 4 hold the parent and external identifiers. getByGroupId and
        // getByGroupIdAndTagId filter on parentId, and getCategories(priceListId, withHidden)
        // keeps only rows whose parentExtId is NULL.
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtId());
        }
        if (value.getParentExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentExtId());
        }
        // Booleans are stored as the integers 1 and 0. The readers convert them back with != 0, so
        // any nonzero value stored by other code also reads as true.
        final int _tmp;
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // The color, priority and topPriority fields are primitive ints, so they are bound
        // directly with no null branch. getFavorites later selects only rows whose topPriority is
        // above zero and sorts them by it.
        stmt.bindLong(8, value.getColor());
        stmt.bindLong(9, value.getPriority());
        stmt.bindLong(10, value.getTopPriority());
        final int _tmp_1;
        _tmp_1 = value.isShowInGrid() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // taxNumber is stored as plain text. The typed taxType field, by contrast, goes through a
        // converter just below.
        if (value.getTaxNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaxNumber());
        }
        // The converter turns the typed taxType into text. If it returns null the column becomes
        // NULL, and every reader passes that NULL straight back into stringToTaxNumberType.
        final String _tmp_2 = NomenclativeTypeConverters.taxNumberTypeToString(value.getTaxType());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // markingType and packingType are stored as plain strings. searchForTap compares them
        // literally against 'ALCOHOL_NOT_MARKED', 'BEER' and 'DRY', so the case and spelling of
        // the stored text decide whether it matches.
        if (value.getMarkingType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMarkingType());
        }
        if (value.getPackingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackingType());
        }
        // tobaccoChangePrice is a flag stored as 1 or 0. The percentage bound next goes in as a
        // REAL.
        final int _tmp_3;
        _tmp_3 = value.isTobaccoChangePrice() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindDouble(17, value.getTobaccoChangePricePercent());
        // The alcohol code list is flattened to one string by ListsTypeConverters. The readers
        // rebuild it with fromStringToStringList, so the two converters must stay inverse to each
        // other for a round trip to return the same list.
        final String _tmp_4 = ListsTypeConverters.fromStringListToString(value.getAlcCodeList());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        // type is stored as plain text at position 19. It is the last string before the run of
        // primitive numeric columns.
        if (value.getType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getType());
        }
        // Positions 20 to 24 are primitive doubles bound without null checks. They hold price,
        // cost, amount, weightGram and remainders. updateRemainder later rewrites only the
        // remainders value of a single row.
        stmt.bindDouble(20, value.getPrice());
        stmt.bindDouble(21, value.getCost());
        stmt.bindDouble(22, value.getAmount());
        stmt.bindDouble(23, value.getWeightGram());
        stmt.bindDouble(24, value.getRemainders());
        // description at position 25 is nullable text. alcoholByVolume, bound after it, is a
        // primitive double.
        if (value.getDescription() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDescription());
        }
        stmt.bindDouble(26, value.getAlcoholByVolume());
        // This is the only boxed number in the row. A null Long becomes SQL NULL instead of 0, and
        // searchForTap relies on that difference through its IS NOT NULL condition.
        if (value.getAlcoholProductKindCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAlcoholProductKindCode());
        }
        // tareVolume is a double, and isFavorite is a flag stored as 1 or 0. No query in this
        // class filters on isFavorite.
        stmt.bindDouble(28, value.getTareVolume());
        final int _tmp_5;
        _tmp_5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(29, _tmp_5);
        // Both counts are bound as longs at positions 30 and 31, and the readers read them back
        // with getLong.
        stmt.bindLong(30, value.getNomenclaturesCount());
        stmt.bindLong(31, value.getChildCategoriesCount());
        // The image URL and the unit id and name are nullable strings at positions 32 to 34. They
        // are bound unchanged.
        if (value.getImgUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImgUrl());
        }
        if (value.getUomId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUomId());
        }
        if (value.getUomName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUomName());
        }
        // barCodes is stored as one string. searchByBarCode finds a code only when it sits between
        // two semicolons in this text. For example, ";111;222;" matches the code "222".
        if (value.getBarCodes() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBarCodes());
        }
        // Unlike its neighbours, tagsIds is read from a public field, not from a getter.
        // getByGroupIdAndTagId searches it with a pattern that requires a semicolon on each side
        // of the tag id.
        if (value.tagsIds == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.tagsIds);
        }
        // isStopCount and autoProducedByExpires are stored as 1 or 0. The stop-count filters in
        // getByGroupId, getByGroupIdObservable and getFavorites combine these two values.
        final int _tmp_6;
        _tmp_6 = value.isStopCount() ? 1 : 0;
        stmt.bindLong(37, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAutoProducedByExpires() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        // Modifier groups, the combination matrix and tags are each serialized to text by
        // NomenclativeTypeConverters. Each has a matching string-to-list converter that every
        // reader calls.
        final String _tmp_8 = NomenclativeTypeConverters.modifierGroupListToString(value.getModifierGroups());
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_8);
        }
        final String _tmp_9 = NomenclativeTypeConverters.combinationMatrixListToString(value.getCombinationMatrix());
        if (_tmp_9 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_9);
        }
        final String _tmp_10 = NomenclativeTypeConverters.tagsListToString(value.getTags());
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_10);
        }
        // requests is a primitive double at position 42. countryAdditional, which follows, is
        // nullable text.
        stmt.bindDouble(42, value.getRequests());
        if (value.getCountryAdditional() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCountryAdditional());
        }
        // The prices collection is serialized by ListsTypeConverters. The readers restore it with
        // fromStringToStringBigDecimapMap.
        final String _tmp_11 = ListsTypeConverters.fromStringBigDecimapMapSetToString(value.getPrices());
        if (_tmp_11 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_11);
        }
        // taxMode is stored as plain text at position 45. inStopList, the last flag, fills
        // position 46, the final placeholder.
        if (value.getTaxMode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTaxMode());
        }
        final int _tmp_12;
        _tmp_12 = value.isInStopList() ? 1 : 0;
        stmt.bindLong(46, _tmp_12);
      }
    };
    // Price-link adapter. Each row pairs a productId with a priceListId. The joined reads match
    // b.productId against an item's id and b.priceListId against the requested list, so one item
    // can appear under several price lists.
    this.__insertionAdapterOfNomenclativePriceModel = new EntityInsertionAdapter<NomenclativePriceModel>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, bound below as productId, priceListId and isGroupElement in that
        // order. OR REPLACE overwrites a link that collides with an existing key.
        return "INSERT OR REPLACE INTO `NOMENCLATIVE_PRICE_MODEL` (`productId`,`priceListId`,`isGroupElement`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomenclativePriceModel value) {
        // A null productId or priceListId is stored as NULL. A NULL never satisfies the equality
        // joins and filters used by the reads.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getPriceListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPriceListId());
        }
        // isGroupElement is stored as 1 or 0, like the boolean columns of the item table.
        final int _tmp;
        _tmp = value.isGroupElement() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // The statement has no WHERE clause, so one execution clears every item row regardless of
    // price list. Only PRODUCT_GROUP_MODEL is named, which makes clearing price links the separate
    // job of deleteAllPrices.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PRODUCT_GROUP_MODEL";
        return _query;
      }
    };
    // Empties the whole price-link table. Until new links are inserted, every joined read returns
    // no rows, even while item rows still exist.
    this.__preparedStmtOfDeleteAllPrices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NOMENCLATIVE_PRICE_MODEL";
        return _query;
      }
    };
    // Remainder is placeholder 1 and id is placeholder 2. Each execution changes at most the rows
    // whose id equals the bound value.
    this.__preparedStmtOfUpdateRemainder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  PRODUCT_GROUP_MODEL SET remainders = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // The returned Completable is cold: no database work happens until it is subscribed, and each
  // subscription inserts the same list again. The whole list is written in one transaction. If any
  // element fails to bind or execute, every row from this call is rolled back.
  @Override
  public Completable insert(final List<NomenclativeItemModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps the whole batch. Without it, each insert would commit on its own,
        // and a failure halfway would leave part of the list stored.
        __db.beginTransaction();
        try {
          // The adapter binds and executes each model in list order. Later elements whose key
          // collides with earlier ones in the same list replace them, so the last occurrence wins.
          __insertionAdapterOfNomenclativeItemModel.insert(models);
          // Marked successful only after every element has been written. If an exception skips
          // this line, endTransaction rolls back instead of committing.
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value. The null only satisfies the
          // Callable<Void> signature.
          return null;
        } finally {
          // Runs on success and on failure, so the transaction never stays open on this thread.
          __db.endTransaction();
        }
      }
    });
  }

  // Writes the price links as one transaction when subscribed, and repeats the write on each new
  // subscription. An empty list opens and commits a transaction that changes nothing.
  @Override
  public Completable insertPrices(final List<NomenclativePriceModel> models) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Batches all links so that a failure leaves none of them stored. Readers, which join
        // against this table, never see a partly linked price list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNomenclativePriceModel.insert(models);
          // Reached only when every link row was written. endTransaction in finally then commits.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Closes the transaction on every path. Without the success mark set above, it rolls
          // back.
          __db.endTransaction();
        }
      }
    });
  }

  // Runs synchronously on the calling thread, with no Rx wrapper. The superclass body executes
  // inside one transaction. Any transaction it opens itself nests inside this one, and on Android
  // a nested transaction that ends unmarked makes the outer one roll back as well.
  @Override
  public void updateRemainders(final Map<String, Double> remaindersMap) {
    // Opened before the superclass body so that every statement it issues commits together, or
    // none of them does.
    __db.beginTransaction();
    try {
      // The map is passed through unchanged. How its entries are applied is left to the
      // superclass.
      super.updateRemainders(remaindersMap);
      // Reached only if the superclass body returned normally. An exception skips it, and the
      // finally block then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the item table when subscribed. Each subscription runs the delete again, which is
  // harmless on an already empty table.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction starts, so that the finally block can always hand it
        // back, even when beginTransaction throws after the acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. Success means only that the statement ran.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ends the transaction first and releases the statement second. Another caller can then
          // reuse the compiled statement only after this delete has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Clears all price links when subscribed. The joined reads then return nothing until
  // insertPrices is called again.
  @Override
  public Completable deleteAllPrices() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Taken from the shared holder. If another caller still holds the cached statement, the
        // holder compiles a new one, so concurrent calls do not share a bound statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrices.acquire();
        __db.beginTransaction();
        try {
          // Executes the unconditional DELETE. The returned row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Commits or rolls back, then returns the statement to its holder for the next call.
          __db.endTransaction();
          __preparedStmtOfDeleteAllPrices.release(_stmt);
        }
      }
    });
  }

  // Runs synchronously on the caller's thread. The value is bound at position 1 and the id at
  // position 2, matching SET remainders = ? WHERE id = ?. An unknown id updates zero rows without
  // an error. A null id binds NULL, and since id = NULL is never true, nothing changes.
  @Override
  public void updateRemainder(final String id, final double value) {
    // Room check that fails this blocking call if it is made from inside a suspending transaction,
    // where blocking would stall that transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. Binding happens outside the transaction
    // because it only touches the statement object.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemainder.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, value);
    _argIndex = 2;
    // A null id is bound as SQL NULL rather than passed to bindString, which does not accept null.
    // The update then matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Even this single update gets its own transaction. When the caller is already inside one, as
    // updateRemainders provides, this becomes a nested transaction on the same connection.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so that the bound id and value cannot leak into a
      // concurrent caller that reuses the same compiled statement.
      __preparedStmtOfUpdateRemainder.release(_stmt);
    }
  }

  // The id is bound now, on the calling thread, and the query runs only when the Maybe is
  // subscribed. If no row matches, the callable returns null, which makes Maybe.fromCallable
  // complete empty instead of signalling an error. Re-subscribing runs the query again with the
  // same id.
  @Override
  public Maybe<NomenclativeItemModel> getById(final String id) {
    final String _sql = "SELECT * FROM PRODUCT_GROUP_MODEL WHERE id = ?";
    // Takes a pooled RoomSQLiteQuery sized for one argument. It stays bound and reusable for every
    // subscription until finalize returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because id = NULL is never true in SQL, the Maybe then always
    // completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<NomenclativeItemModel>() {
      @Override
      public NomenclativeItemModel call() throws Exception {
        // false asks DBUtil for the cursor as it is, rather than a copy held in memory. The
        // finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name, before any row is read. If SELECT * lacks
          // one of these columns, for example after a schema change, getColumnIndexOrThrow fails
          // the Maybe with an exception.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
          final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
          final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
          final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
          final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
          final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
          final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
          final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
          final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
          final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
          final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
          final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // Declared final but assigned in only one of two branches: either a filled model or
          // null.
          final NomenclativeItemModel _result;
          // moveToFirst reads only the first matching row. Any later rows with the same id are
          // ignored, and an empty cursor goes to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new NomenclativeItemModel();
            final String _tmpId;
            // isNull is checked before getString, so a stored NULL becomes Java null and not some
            // other value.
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
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            _result.setExtId(_tmpExtId);
            final String _tmpParentExtId;
            if (_cursor.isNull(_cursorIndexOfParentExtId)) {
              _tmpParentExtId = null;
            } else {
              _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
            }
            _result.setParentExtId(_tmpParentExtId);
            final boolean _tmpIsGroup;
            // Flags are read as integers and compared with zero. For example, a stored 1 gives
            // true and a stored 0 gives false.
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup) != 0;
            _result.setGroup(_tmpIsGroup);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpColor;
            // The primitive int columns color, priority and topPriority are copied without a null
            // check, because their bind side never stores NULL.
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _result.setTopPriority(_tmpTopPriority);
            final boolean _tmpIsShowInGrid;
            _tmpIsShowInGrid = _cursor.getInt(_cursorIndexOfShowInGrid) != 0;
            _result.setShowInGrid(_tmpIsShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _result.setTaxNumber(_tmpTaxNumber);
            // The tax type text is read into a temporary first because it feeds a converter, not a
            // setter. A NULL column reaches the converter as null.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTaxType);
            }
            _result.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp));
            final String _tmpMarkingType;
            if (_cursor.isNull(_cursorIndexOfMarkingType)) {
              _tmpMarkingType = null;
            } else {
              _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
            }
            _result.setMarkingType(_tmpMarkingType);
            final String _tmpPackingType;
            if (_cursor.isNull(_cursorIndexOfPackingType)) {
              _tmpPackingType = null;
            } else {
              _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
            }
            _result.setPackingType(_tmpPackingType);
            final boolean _tmpTobaccoChangePrice;
            _tmpTobaccoChangePrice = _cursor.getInt(_cursorIndexOfTobaccoChangePrice) != 0;
            _result.setTobaccoChangePrice(_tmpTobaccoChangePrice);
            final double _tmpTobaccoChangePricePercent;
            // Percentages and the other REAL columns go straight through getDouble into their
            // primitive setters.
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _result.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            // The alcohol code text is rebuilt into a list by the inverse of the converter used on
            // insert.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            _result.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_1));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _result.setCost(_tmpCost);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
            final double _tmpWeightGram;
            _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            _result.setWeightGram(_tmpWeightGram);
            final double _tmpRemainders;
            _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
            _result.setRemainders(_tmpRemainders);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final double _tmpAlcoholByVolume;
            _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
            _result.setAlcoholByVolume(_tmpAlcoholByVolume);
            // Read as a boxed Long so that a stored NULL stays null and is not turned into 0.
            // searchForTap depends on exactly this difference.
            final Long _tmpAlcoholProductKindCode;
            if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
              _tmpAlcoholProductKindCode = null;
            } else {
              _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
            }
            _result.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
            final double _tmpTareVolume;
            _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
            _result.setTareVolume(_tmpTareVolume);
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            _result.setFavorite(_tmpIsFavorite);
            final long _tmpNomenclaturesCount;
            // The counts were written with bindLong and are read back with getLong, so values
            // beyond the int range survive the round trip.
            _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
            _result.setNomenclaturesCount(_tmpNomenclaturesCount);
            final long _tmpChildCategoriesCount;
            _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
            _result.setChildCategoriesCount(_tmpChildCategoriesCount);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _result.setImgUrl(_tmpImgUrl);
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            _result.setUomId(_tmpUomId);
            final String _tmpUomName;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUomName = null;
            } else {
              _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
            }
            _result.setUomName(_tmpUomName);
            final String _tmpBarCodes;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarCodes = null;
            } else {
              _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
            }
            _result.setBarCodes(_tmpBarCodes);
            final String _tmpTagsIds;
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _tmpTagsIds = null;
            } else {
              _tmpTagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            // Assigned through the public field directly, mirroring the bind side, which reads the
            // field and not a getter.
            _result.tagsIds = _tmpTagsIds;
            final boolean _tmpIsStopCount;
            _tmpIsStopCount = _cursor.getInt(_cursorIndexOfStopCount) != 0;
            _result.setStopCount(_tmpIsStopCount);
            final boolean _tmpAutoProducedByExpires;
            _tmpAutoProducedByExpires = _cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0;
            _result.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            // The three JSON-like columns are each rebuilt through their
            // NomenclativeTypeConverters inverse: modifier groups, combination matrix and tags.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            _result.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCombinationMatrix);
            }
            _result.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            _result.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_4));
            final double _tmpRequests;
            _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
            _result.setRequests(_tmpRequests);
            final String _tmpCountryAdditional;
            if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
              _tmpCountryAdditional = null;
            } else {
              _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
            }
            _result.setCountryAdditional(_tmpCountryAdditional);
            // The prices text is restored into its collection by fromStringToStringBigDecimapMap,
            // which pairs with the string converter used in the insert adapter.
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPrices);
            }
            _result.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_5));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _result.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            // inStopList is the last column mapped. After it the model holds every column of the
            // row.
            _tmpInStopList = _cursor.getInt(_cursorIndexOfInStopList) != 0;
            _result.setInStopList(_tmpInStopList);
          } else {
            // No matching row. Returning null tells Maybe.fromCallable to complete without
            // emitting a value.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so an exception from a converter still releases the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is no longer referenced
      @Override
      protected void finalize() {
        // The statement is shared by every subscription to this Maybe. It can therefore go back to
        // the pool only when the callable itself is finalized.
        _statement.release();
      }
    });
  }

     // Works like getById, but matches on extId. Nothing in the query makes extId unique, and
     // there is no ORDER BY. When several rows share an extId, which one comes first is left to
     // SQLite, and the others are dropped.
     @Override
    public Maybe<NomenclativeItemModel> getByExtId(final String extId) {
        final String _sql = "SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId = ?";
        // Pooled query with a single argument. The extId is bound right away, so later changes to
        // the caller's variable do not affect the Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null extId binds NULL. The comparison extId = NULL matches nothing, so the Maybe
        // completes empty.
        if (extId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, extId);
        }
        return Maybe.fromCallable(new Callable<NomenclativeItemModel>() {
            @Override
            public NomenclativeItemModel call() throws Exception {
                // Runs when subscribed. Each subscription reads the table afresh but reuses the
                // arguments bound above.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The index lookups throw if the table lacks any expected column. The Maybe
                    // then signals onError instead of completing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
                    final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
                    final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
                    final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
                    final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
                    final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
                    final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
                    final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
                    final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
                    final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
                    final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
                    final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
                    final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
                    final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
                    final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
                    final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
                    final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
                    final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
                    final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
                    final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
                    final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
                    final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
                    final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
                    final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
                    final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
                    final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
                    final NomenclativeItemModel _result;
                    // Only the first row is mapped. An empty cursor yields null and, through that,
                    // an empty Maybe.
                    if(_cursor.moveToFirst()) {
                        _result = new NomenclativeItemModel();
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
                        final String _tmpExtId;
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _tmpExtId = null;
                        } else {
                            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        _result.setExtId(_tmpExtId);
                        final String _tmpParentExtId;
                        if (_cursor.isNull(_cursorIndexOfParentExtId)) {
                            _tmpParentExtId = null;
                        } else {
                            _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
                        }
                        _result.setParentExtId(_tmpParentExtId);
                        final boolean _tmpIsGroup;
                        // The integer is read into a temporary and then compared with zero, which
                        // is the same conversion the other readers write inline.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _result.setGroup(_tmpIsGroup);
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.setPriority(_tmpPriority);
                        final int _tmpTopPriority;
                        _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
                        _result.setTopPriority(_tmpTopPriority);
                        final boolean _tmpIsShowInGrid;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
                        _tmpIsShowInGrid = _tmp_1 != 0;
                        _result.setShowInGrid(_tmpIsShowInGrid);
                        final String _tmpTaxNumber;
                        if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
                            _tmpTaxNumber = null;
                        } else {
                            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
                        }
                        _result.setTaxNumber(_tmpTaxNumber);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTaxType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
                        }
                        // A stored NULL tax type reaches stringToTaxNumberType as null. What it
                        // maps null to is decided there.
                        _result.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
                        final String _tmpMarkingType;
                        if (_cursor.isNull(_cursorIndexOfMarkingType)) {
                            _tmpMarkingType = null;
                        } else {
                            _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
                        }
                        _result.setMarkingType(_tmpMarkingType);
                        final String _tmpPackingType;
                        if (_cursor.isNull(_cursorIndexOfPackingType)) {
                            _tmpPackingType = null;
                        } else {
                            _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
                        }
                        _result.setPackingType(_tmpPackingType);
                        final boolean _tmpTobaccoChangePrice;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
                        _tmpTobaccoChangePrice = _tmp_3 != 0;
                        _result.setTobaccoChangePrice(_tmpTobaccoChangePrice);
                        final double _tmpTobaccoChangePricePercent;
                        _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
                        _result.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAlcCodeList);
                        }
                        // Restores the alcohol codes from their stored string, using the inverse
                        // of fromStringToStringList's partner on the insert side.
                        _result.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_5));
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final double _tmpPrice;
                        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        _result.setPrice(_tmpPrice);
                        final double _tmpCost;
                        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        _result.setCost(_tmpCost);
                        final double _tmpAmount;
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final double _tmpWeightGram;
                        _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
                        _result.setWeightGram(_tmpWeightGram);
                        final double _tmpRemainders;
                        _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
                        _result.setRemainders(_tmpRemainders);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final double _tmpAlcoholByVolume;
                        _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
                        _result.setAlcoholByVolume(_tmpAlcoholByVolume);
                        // Boxed, so that an absent alcohol kind code stays null on the model
                        // instead of becoming 0.
                        final Long _tmpAlcoholProductKindCode;
                        if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                            _tmpAlcoholProductKindCode = null;
                        } else {
                            _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
                        }
                        _result.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
                        final double _tmpTareVolume;
                        _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
                        _result.setTareVolume(_tmpTareVolume);
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        _result.setFavorite(_tmpIsFavorite);
                        final long _tmpNomenclaturesCount;
                        _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
                        _result.setNomenclaturesCount(_tmpNomenclaturesCount);
                        final long _tmpChildCategoriesCount;
                        _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
                        _result.setChildCategoriesCount(_tmpChildCategoriesCount);
                        final String _tmpImgUrl;
                        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                            _tmpImgUrl = null;
                        } else {
                            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        }
                        _result.setImgUrl(_tmpImgUrl);
                        final String _tmpUomId;
                        if (_cursor.isNull(_cursorIndexOfUomId)) {
                            _tmpUomId = null;
                        } else {
                            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
                        }
                        _result.setUomId(_tmpUomId);
                        final String _tmpUomName;
                        if (_cursor.isNull(_cursorIndexOfUomName)) {
                            _tmpUomName = null;
                        } else {
                            _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
                        }
                        _result.setUomName(_tmpUomName);
                        final String _tmpBarCodes;
                        if (_cursor.isNull(_cursorIndexOfBarCodes)) {
                            _tmpBarCodes = null;
                        } else {
                            _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
                        }
                        _result.setBarCodes(_tmpBarCodes);
                        // Written through the public field without a temporary, as the insert side
                        // reads the field directly.
                        if (_cursor.isNull(_cursorIndexOfTagsIds)) {
                            _result.tagsIds = null;
                        } else {
                            _result.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
                        }
                        final boolean _tmpIsStopCount;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsStopCount);
                        _tmpIsStopCount = _tmp_7 != 0;
                        _result.setStopCount(_tmpIsStopCount);
                        final boolean _tmpAutoProducedByExpires;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
                        _tmpAutoProducedByExpires = _tmp_8 != 0;
                        _result.setAutoProducedByExpires(_tmpAutoProducedByExpires);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfModifierGroups);
                        }
                        _result.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_9));
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCombinationMatrix);
                        }
                        _result.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _result.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_11));
                        final double _tmpRequests;
                        _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
                        _result.setRequests(_tmpRequests);
                        final String _tmpCountryAdditional;
                        if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
                            _tmpCountryAdditional = null;
                        } else {
                            _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
                        }
                        _result.setCountryAdditional(_tmpCountryAdditional);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPrices)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPrices);
                        }
                        _result.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_12));
                        final String _tmpTaxMode;
                        if (_cursor.isNull(_cursorIndexOfTaxMode)) {
                            _tmpTaxMode = null;
                        } else {
                            _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
                        }
                        _result.setTaxMode(_tmpTaxMode);
                        final boolean _tmpInStopList;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfInStopList);
                        _tmpInStopList = _tmp_13 != 0;
                        _result.setInStopList(_tmpInStopList);
                    } else {
                        // No row with this extId. The null makes the Maybe complete empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including exceptions thrown while mapping.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once nothing can subscribe and rerun the callable.
                // Until then, every subscription reuses the same bound extId.
                _statement.release();
            }
        });
    }

  // Fetches every item whose extId is in the given list. The IN clause is built at call time with
  // one placeholder per element, so the SQL text depends on the list size. Result order follows
  // the table scan, not the order of extIds. Duplicate ids in the list do not duplicate rows.
  @Override
  public Single<List<NomenclativeItemModel>> getByExtIds(final List<String> extIds) {
    // StringUtil supplies a StringBuilder for assembling the variable-length SQL.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId IN (");
    // Calling size() means a null list throws NullPointerException here, before any Single is
    // created.
    final int _inputSize = extIds.size();
    // Appends one "?" per element, separated by commas. For example, three ids give "IN (?,?,?)".
    // An empty list gives "IN ()", which SQLite accepts and treats as matching nothing, so the
    // Single emits an empty list. A list longer than SQLite's bound-parameter limit makes the
    // query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, so the count equals the list size and matches the placeholders
    // appended above.
    final int _argCount = 0 + _inputSize;
    // The pool is keyed on capacity. Sizing the query to the argument count gives it exactly
    // enough bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds positions starting at 1, in list order. A null element becomes NULL, which never
    // equals any extId, so that element contributes no row.
    for (String _item : extIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // RxRoom.createSingle runs the callable when subscribed and emits its list. The list is never
    // null, so an empty result is an empty list and not an error.
    return RxRoom.createSingle(new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // The cursor is taken uncopied and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is resolved once. The loop below then reads by position, which avoids a
          // name lookup for each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
          final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
          final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
          final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
          final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
          final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
          final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
          final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
          final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
          final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
          final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
          final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // Pre-sized to the row count, so the list does not grow while rows are added.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row and stops
          // cleanly on an empty cursor.
          while(_cursor.moveToNext()) {
            // A new model is built for each row. No instance is shared between rows of the result.
            final NomenclativeItemModel _item_1;
            _item_1 = new NomenclativeItemModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item_1.setParentId(_tmpParentId);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            _item_1.setExtId(_tmpExtId);
            final String _tmpParentExtId;
            if (_cursor.isNull(_cursorIndexOfParentExtId)) {
              _tmpParentExtId = null;
            } else {
              _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
            }
            _item_1.setParentExtId(_tmpParentExtId);
            final boolean _tmpIsGroup;
            final int _tmp;
            // Nonzero means true. The same conversion applies to every flag column in this loop.
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            _item_1.setGroup(_tmpIsGroup);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item_1.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item_1.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item_1.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _item_1.setTopPriority(_tmpTopPriority);
            final boolean _tmpIsShowInGrid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
            _tmpIsShowInGrid = _tmp_1 != 0;
            _item_1.setShowInGrid(_tmpIsShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _item_1.setTaxNumber(_tmpTaxNumber);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
            }
            // The tax type column is converted back to its type only after the null check, which
            // hands the converter null for a NULL column.
            _item_1.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
            final String _tmpMarkingType;
            if (_cursor.isNull(_cursorIndexOfMarkingType)) {
              _tmpMarkingType = null;
            } else {
              _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
            }
            _item_1.setMarkingType(_tmpMarkingType);
            final String _tmpPackingType;
            if (_cursor.isNull(_cursorIndexOfPackingType)) {
              _tmpPackingType = null;
            } else {
              _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
            }
            _item_1.setPackingType(_tmpPackingType);
            final boolean _tmpTobaccoChangePrice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
            _tmpTobaccoChangePrice = _tmp_3 != 0;
            _item_1.setTobaccoChangePrice(_tmpTobaccoChangePrice);
            final double _tmpTobaccoChangePricePercent;
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _item_1.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            // The alcohol code string is rebuilt into a list on each row by the inverse converter.
            _item_1.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.setPrice(_tmpPrice);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _item_1.setCost(_tmpCost);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item_1.setAmount(_tmpAmount);
            final double _tmpWeightGram;
            _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            _item_1.setWeightGram(_tmpWeightGram);
            final double _tmpRemainders;
            _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
            _item_1.setRemainders(_tmpRemainders);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final double _tmpAlcoholByVolume;
            _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
            _item_1.setAlcoholByVolume(_tmpAlcoholByVolume);
            // A nullable Long keeps a missing alcohol kind code distinct from 0.
            final Long _tmpAlcoholProductKindCode;
            if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
              _tmpAlcoholProductKindCode = null;
            } else {
              _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
            }
            _item_1.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
            final double _tmpTareVolume;
            _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
            _item_1.setTareVolume(_tmpTareVolume);
            final boolean _tmpIsFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = _tmp_5 != 0;
            _item_1.setFavorite(_tmpIsFavorite);
            final long _tmpNomenclaturesCount;
            _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
            _item_1.setNomenclaturesCount(_tmpNomenclaturesCount);
            final long _tmpChildCategoriesCount;
            _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
            _item_1.setChildCategoriesCount(_tmpChildCategoriesCount);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item_1.setImgUrl(_tmpImgUrl);
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            _item_1.setUomId(_tmpUomId);
            final String _tmpUomName;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUomName = null;
            } else {
              _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
            }
            _item_1.setUomName(_tmpUomName);
            final String _tmpBarCodes;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarCodes = null;
            } else {
              _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
            }
            _item_1.setBarCodes(_tmpBarCodes);
            // tagsIds is copied unchanged. The other readers leave it in the same
            // semicolon-delimited stored form that the tag search expects.
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _item_1.tagsIds = null;
            } else {
              _item_1.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            final boolean _tmpStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStopCount);
            _tmpStopCount = _tmp_6 != 0;
            _item_1.setStopCount(_tmpStopCount);
            final boolean _tmpAutoProducedByExpires;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
            _tmpAutoProducedByExpires = _tmp_7 != 0;
            _item_1.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            // The modifier groups, the matrix and the tags are decoded per row, so every item in
            // the list gets its own decoded collections.
            _item_1.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCombinationMatrix);
            }
            _item_1.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _item_1.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
            final double _tmpRequests;
            _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
            _item_1.setRequests(_tmpRequests);
            final String _tmpCountryAdditional;
            if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
              _tmpCountryAdditional = null;
            } else {
              _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
            }
            _item_1.setCountryAdditional(_tmpCountryAdditional);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPrices);
            }
            // Prices are decoded from text for each row with the same map converter used by the
            // single-item reads.
            _item_1.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _item_1.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfInStopList);
            _tmpInStopList = _tmp_12 != 0;
            _item_1.setInStopList(_tmpInStopList);
            // The row is appended in cursor order. The list therefore follows SQLite's scan order,
            // since the query has no ORDER BY.
            _result.add(_item_1);
          }
          // The full list is returned at once. All matching rows are held in memory, unlike the
          // paged reads further down.
          return _result;
        } finally {
          // The cursor is closed whether mapping finished or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query with all its bound extIds goes back to the pool only when the callable is
        // collected, because each subscription reruns it.
        _statement.release();
      }
    });
  }

  /**
   * Paged items of a group in a price list. Stop-counted items are included only when
   * withStopCount is set or they are auto-produced by expiry.
   */
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getByGroupId(final String priceListId,
      final String groupId, final boolean withStopCount) {
    // The inner join keeps only items linked to the price list. The filters then keep children of
    // groupId and apply the stop-count rule. Example: with withStopCount false, an item with
    // isStopCount 1 and autoProducedByExpires 0 gives (0 OR (NOT 1 OR 0)) = 0 and is dropped,
    // while autoProducedByExpires 1 keeps it. A null groupId binds NULL, and parentId = NULL
    // matches nothing.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE " + " b.priceListId = ? AND parentId = ? AND (? OR (NOT isStopCount OR autoProducedByExpires))";
    // Three placeholders: price list, parent id, and the stop-count flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null price list is bound as NULL. It then matches no link row, so the paged list stays
    // empty.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    // The flag is bound as 1 or 0, which SQLite reads as true or false inside the OR.
    _statement.bindLong(_argIndex, withStopCount ? 1 : 0);
    // Each create call builds a fresh data source over the same bound query. Paging calls create
    // again after an invalidation, so the new source repeats the query with the same arguments.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // false runs page queries outside a transaction. true registers the table observer right
        // away. Writes to either listed table then invalidate this source, and paging rebuilds it
        // through create. The source wraps the SQL in a COUNT(*) query and a LIMIT/OFFSET query,
        // copying these bound arguments into each.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfIsShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Sized to this page only, not to the whole result, since each call receives one
            // LIMIT/OFFSET slice.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            // Walks the page cursor from its start. Closing the cursor is left to the data source
            // that passed it in.
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              // Flags are restored with != 0, mirroring the 1 or 0 written by the insert adapter.
              final boolean _tmpIsGroup;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp != 0;
              _item.setGroup(_tmpIsGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmpColor;
              _tmpColor = cursor.getInt(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final int _tmpTopPriority;
              _tmpTopPriority = cursor.getInt(_cursorIndexOfTopPriority);
              _item.setTopPriority(_tmpTopPriority);
              final boolean _tmpIsShowInGrid;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsShowInGrid);
              _tmpIsShowInGrid = _tmp_1 != 0;
              _item.setShowInGrid(_tmpIsShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTaxType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTaxType);
              }
              // The tax type text is decoded back into its type on each paged row.
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfTobaccoChangePrice);
              _tmpTobaccoChangePrice = _tmp_3 != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              final double _tmpTobaccoChangePricePercent;
              _tmpTobaccoChangePricePercent = cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
              _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              // The alcohol codes are rebuilt from the stored string, using the inverse of the
              // insert-side converter.
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
              _item.setPrice(_tmpPrice);
              final double _tmpCost;
              _tmpCost = cursor.getDouble(_cursorIndexOfCost);
              _item.setCost(_tmpCost);
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpWeightGram;
              _tmpWeightGram = cursor.getDouble(_cursorIndexOfWeightGram);
              _item.setWeightGram(_tmpWeightGram);
              final double _tmpRemainders;
              _tmpRemainders = cursor.getDouble(_cursorIndexOfRemainders);
              _item.setRemainders(_tmpRemainders);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final double _tmpAlcoholByVolume;
              _tmpAlcoholByVolume = cursor.getDouble(_cursorIndexOfAlcoholByVolume);
              _item.setAlcoholByVolume(_tmpAlcoholByVolume);
              // The kind code stays boxed, so a NULL column gives null instead of 0.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              final double _tmpTareVolume;
              _tmpTareVolume = cursor.getDouble(_cursorIndexOfTareVolume);
              _item.setTareVolume(_tmpTareVolume);
              final boolean _tmpIsFavorite;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_5 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpNomenclaturesCount;
              _tmpNomenclaturesCount = cursor.getLong(_cursorIndexOfNomenclaturesCount);
              _item.setNomenclaturesCount(_tmpNomenclaturesCount);
              final long _tmpChildCategoriesCount;
              _tmpChildCategoriesCount = cursor.getLong(_cursorIndexOfChildCategoriesCount);
              _item.setChildCategoriesCount(_tmpChildCategoriesCount);
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              // The tag id string is copied unchanged into the public field.
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _item.tagsIds = null;
              } else {
                _item.tagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              final boolean _tmpIsStopCount;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsStopCount);
              _tmpIsStopCount = _tmp_6 != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfAutoProducedByExpires);
              _tmpAutoProducedByExpires = _tmp_7 != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              // The tags list is rebuilt from its own column, which is separate from the tagsIds
              // string above.
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
              final double _tmpRequests;
              _tmpRequests = cursor.getDouble(_cursorIndexOfRequests);
              _item.setRequests(_tmpRequests);
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPrices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPrices);
              }
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfInStopList);
              _tmpInStopList = _tmp_12 != 0;
              _item.setInStopList(_tmpInStopList);
              // Rows are appended in page order. With no ORDER BY in the query, that order is
              // whatever SQLite returns for the join.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages the children of a group in a price list, optionally narrowed to one tag. A null tagId
  // turns the tag filter off. A non-null tagId keeps only items whose tagsIds contains it between
  // semicolons. Example: tagsIds ";7;12;" matches tag "12" through the pattern "%;12;%", but not
  // tag "2", because ";2;" does not occur.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getByGroupIdAndTagId(final String pricelist,
      final String group, final String tagId) {
    // The same tag value fills the last two placeholders: once for the IS NULL test and once
    // inside the LIKE pattern. LIKE treats '%' and '_' inside the tag id as wildcards and ignores
    // ASCII case. A null group binds NULL and matches no parentId.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND parentId = ? AND (? IS NULL OR tagsIds like '%;' || ? || ';%')";
    // Four slots, even though the method takes three arguments, because tagId is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (pricelist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pricelist);
    }
    _argIndex = 2;
    // The group id is bound at position 2. A null value matches nothing, since parentId is
    // compared with =.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // First binding of tagId, used by "? IS NULL". When tagId is null this test is true, and the
    // whole tag condition passes for every row.
    _argIndex = 3;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // Second binding of the same tagId, spliced into the LIKE pattern. When tagId is null, the
    // pattern becomes NULL, but the IS NULL branch has already accepted the row.
    _argIndex = 4;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // A new data source is made on each create. Each reuses the four bound arguments unchanged.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Invalidated by writes to either table. Changing an item's tagsIds therefore reloads the
        // pages.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Pre-sized to the page, so adding rows does not resize the list.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              // The group flag comes back as nonzero equals true, though the query itself does not
              // filter on it.
              final boolean _tmpGroup;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfGroup);
              _tmpGroup = _tmp != 0;
              _item.setGroup(_tmpGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmpColor;
              _tmpColor = cursor.getInt(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final int _tmpTopPriority;
              _tmpTopPriority = cursor.getInt(_cursorIndexOfTopPriority);
              _item.setTopPriority(_tmpTopPriority);
              final boolean _tmpShowInGrid;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfShowInGrid);
              _tmpShowInGrid = _tmp_1 != 0;
              _item.setShowInGrid(_tmpShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTaxType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTaxType);
              }
              // Decodes the tax type for each item in the page through the shared converter.
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfTobaccoChangePrice);
              _tmpTobaccoChangePrice = _tmp_3 != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              final double _tmpTobaccoChangePricePercent;
              _tmpTobaccoChangePricePercent = cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
              _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
              _item.setPrice(_tmpPrice);
              final double _tmpCost;
              _tmpCost = cursor.getDouble(_cursorIndexOfCost);
              _item.setCost(_tmpCost);
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpWeightGram;
              _tmpWeightGram = cursor.getDouble(_cursorIndexOfWeightGram);
              _item.setWeightGram(_tmpWeightGram);
              final double _tmpRemainders;
              _tmpRemainders = cursor.getDouble(_cursorIndexOfRemainders);
              _item.setRemainders(_tmpRemainders);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final double _tmpAlcoholByVolume;
              _tmpAlcoholByVolume = cursor.getDouble(_cursorIndexOfAlcoholByVolume);
              _item.setAlcoholByVolume(_tmpAlcoholByVolume);
              // A boxed Long keeps NULL distinct for the alcohol kind code.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              final double _tmpTareVolume;
              _tmpTareVolume = cursor.getDouble(_cursorIndexOfTareVolume);
              _item.setTareVolume(_tmpTareVolume);
              final boolean _tmpIsFavorite;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_5 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpNomenclaturesCount;
              _tmpNomenclaturesCount = cursor.getLong(_cursorIndexOfNomenclaturesCount);
              _item.setNomenclaturesCount(_tmpNomenclaturesCount);
              final long _tmpChildCategoriesCount;
              _tmpChildCategoriesCount = cursor.getLong(_cursorIndexOfChildCategoriesCount);
              _item.setChildCategoriesCount(_tmpChildCategoriesCount);
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              // The stored tag ids string is copied unchanged, so the caller sees the same
              // semicolon-delimited text that was searched.
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _item.tagsIds = null;
              } else {
                _item.tagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              final boolean _tmpIsStopCount;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsStopCount);
              _tmpIsStopCount = _tmp_6 != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfAutoProducedByExpires);
              _tmpAutoProducedByExpires = _tmp_7 != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
              final double _tmpRequests;
              _tmpRequests = cursor.getDouble(_cursorIndexOfRequests);
              _item.setRequests(_tmpRequests);
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPrices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPrices);
              }
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfInStopList);
              _tmpInStopList = _tmp_12 != 0;
              _item.setInStopList(_tmpInStopList);
              // Appended in the page's row order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages the top-level groups of a price list. Only rows flagged isGroup with a NULL parentExtId
  // qualify. When withHidden is false, a row must also have isShowInGrid set. Example: a top-level
  // group with isShowInGrid 0 is listed only when withHidden is true.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getCategories(
      final String priceListId, final boolean withHidden) {
    // "(? OR isShowInGrid)" lets the bound flag switch visibility filtering off. parentExtId IS
    // NULL, not parentId, is what decides whether a group counts as top-level.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND isGroup AND parentExtId IS NULL AND (? OR isShowInGrid)";
    // Two placeholders: the price list and the hidden-rows switch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null price list binds NULL and joins no link row, so the result is empty.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // Bound as 1 or 0. A 1 makes the OR true for every row, so hidden groups pass.
    _statement.bindLong(_argIndex, withHidden ? 1l : 0l);
    // Paging calls create again after an invalidation, and the new source reuses this bound query.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Observes both tables. Adding a group or linking it to the price list invalidates the
        // loaded pages.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfIsShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Only this page's rows are held in the list.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              // A group row reads back with isGroup true, which the SQL required.
              final boolean _tmpIsGroup;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp != 0;
              _item.setGroup(_tmpIsGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmpColor;
              _tmpColor = cursor.getInt(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final int _tmpTopPriority;
              _tmpTopPriority = cursor.getInt(_cursorIndexOfTopPriority);
              _item.setTopPriority(_tmpTopPriority);
              final boolean _tmpIsShowInGrid;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsShowInGrid);
              _tmpIsShowInGrid = _tmp_1 != 0;
              _item.setShowInGrid(_tmpIsShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTaxType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTaxType);
              }
              // The tax type is decoded from text, with NULL passed through as null.
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfTobaccoChangePrice);
              _tmpTobaccoChangePrice = _tmp_3 != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              final double _tmpTobaccoChangePricePercent;
              _tmpTobaccoChangePricePercent = cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
              _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
              _item.setPrice(_tmpPrice);
              final double _tmpCost;
              _tmpCost = cursor.getDouble(_cursorIndexOfCost);
              _item.setCost(_tmpCost);
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpWeightGram;
              _tmpWeightGram = cursor.getDouble(_cursorIndexOfWeightGram);
              _item.setWeightGram(_tmpWeightGram);
              final double _tmpRemainders;
              _tmpRemainders = cursor.getDouble(_cursorIndexOfRemainders);
              _item.setRemainders(_tmpRemainders);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final double _tmpAlcoholByVolume;
              _tmpAlcoholByVolume = cursor.getDouble(_cursorIndexOfAlcoholByVolume);
              _item.setAlcoholByVolume(_tmpAlcoholByVolume);
              // Kept nullable, mirroring the insert side's null branch for this column.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              final double _tmpTareVolume;
              _tmpTareVolume = cursor.getDouble(_cursorIndexOfTareVolume);
              _item.setTareVolume(_tmpTareVolume);
              final boolean _tmpIsFavorite;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_5 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpNomenclaturesCount;
              _tmpNomenclaturesCount = cursor.getLong(_cursorIndexOfNomenclaturesCount);
              _item.setNomenclaturesCount(_tmpNomenclaturesCount);
              final long _tmpChildCategoriesCount;
              _tmpChildCategoriesCount = cursor.getLong(_cursorIndexOfChildCategoriesCount);
              _item.setChildCategoriesCount(_tmpChildCategoriesCount);
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              final String _tmpTagsIds;
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _tmpTagsIds = null;
              } else {
                _tmpTagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              // The temporary tags id string is assigned to the public field in one step.
              _item.tagsIds=_tmpTagsIds;
              final boolean _tmpIsStopCount;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsStopCount);
              _tmpIsStopCount = _tmp_6 != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfAutoProducedByExpires);
              _tmpAutoProducedByExpires = _tmp_7 != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags);
              }
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
              final double _tmpRequests;
              _tmpRequests = cursor.getDouble(_cursorIndexOfRequests);
              _item.setRequests(_tmpRequests);
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPrices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPrices);
              }
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfInStopList);
              _tmpInStopList = _tmp_12 != 0;
              _item.setInStopList(_tmpInStopList);
              // Rows are added in the order the join produced them.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns every group linked to the price list in one list, at any depth and regardless of
  // isShowInGrid, unlike the paged overload. The list may be empty, but it is never null.
  @Override
  public Single<List<NomenclativeItemModel>> getCategories(final String priceListId) {
    // No parent or visibility condition: only the price-list join and the isGroup flag decide.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND isGroup";
    // One placeholder, for the price list id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null price list matches no link row, and the Single then emits an empty list.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    // Runs the query when subscribed and emits the full list once. It does not watch the tables
    // for later changes.
    return RxRoom.createSingle(new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // Uncopied cursor, closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws, failing the Single, if the table is missing any of the mapped columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
          final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
          final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
          final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
          final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
          final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
          final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
          final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
          final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
          final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
          final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
          final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // Holds all matching groups at once, sized to the full row count.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          // Visits every row. An empty cursor skips the loop and yields an empty list.
          while(_cursor.moveToNext()) {
            final NomenclativeItemModel _item;
            _item = new NomenclativeItemModel();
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
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            _item.setExtId(_tmpExtId);
            final String _tmpParentExtId;
            if (_cursor.isNull(_cursorIndexOfParentExtId)) {
              _tmpParentExtId = null;
            } else {
              _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
            }
            _item.setParentExtId(_tmpParentExtId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGroup);
            // Converted inline: nonzero means the row is a group, which every row here is, because
            // of the SQL filter.
            _item.setGroup(_tmp != 0);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _item.setTopPriority(_tmpTopPriority);
            final boolean _tmpShowInGrid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
            _tmpShowInGrid = _tmp_1 != 0;
            _item.setShowInGrid(_tmpShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
            }
            // The tax type text is decoded into its type before being stored on the model.
            _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
            final String _tmpMarkingType;
            if (_cursor.isNull(_cursorIndexOfMarkingType)) {
              _tmpMarkingType = null;
            } else {
              _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
            }
            _item.setMarkingType(_tmpMarkingType);
            final String _tmpPackingType;
            if (_cursor.isNull(_cursorIndexOfPackingType)) {
              _tmpPackingType = null;
            } else {
              _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
            }
            _item.setPackingType(_tmpPackingType);
            final boolean _tmpTobaccoChangePrice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
            _tmpTobaccoChangePrice = _tmp_3 != 0;
            _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
            final double _tmpTobaccoChangePricePercent;
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpWeightGram;
            _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            _item.setWeightGram(_tmpWeightGram);
            final double _tmpRemainders;
            _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
            _item.setRemainders(_tmpRemainders);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final double _tmpAlcoholByVolume;
            _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
            _item.setAlcoholByVolume(_tmpAlcoholByVolume);
            // The boxed kind code keeps NULL apart from 0.
            final Long _tmpAlcoholProductKindCode;
            if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
              _tmpAlcoholProductKindCode = null;
            } else {
              _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
            }
            _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
            final double _tmpTareVolume;
            _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
            _item.setTareVolume(_tmpTareVolume);
            final boolean _tmpFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_5 != 0;
            _item.setFavorite(_tmpFavorite);
            final long _tmpNomenclaturesCount;
            _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
            _item.setNomenclaturesCount(_tmpNomenclaturesCount);
            final long _tmpChildCategoriesCount;
            _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
            _item.setChildCategoriesCount(_tmpChildCategoriesCount);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            _item.setUomId(_tmpUomId);
            final String _tmpUomName;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUomName = null;
            } else {
              _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
            }
            _item.setUomName(_tmpUomName);
            final String _tmpBarCodes;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarCodes = null;
            } else {
              _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
            }
            _item.setBarCodes(_tmpBarCodes);
            // The tag ids text is assigned directly to the public field.
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _item.tagsIds = null;
            } else {
              _item.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            final boolean _tmpStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStopCount);
            _tmpStopCount = _tmp_6 != 0;
            _item.setStopCount(_tmpStopCount);
            final boolean _tmpAutoProducedByExpires;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
            _tmpAutoProducedByExpires = _tmp_7 != 0;
            _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCombinationMatrix);
            }
            _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
            final double _tmpRequests;
            _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
            _item.setRequests(_tmpRequests);
            final String _tmpCountryAdditional;
            if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
              _tmpCountryAdditional = null;
            } else {
              _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
            }
            _item.setCountryAdditional(_tmpCountryAdditional);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPrices);
            }
            _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _item.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfInStopList);
            _tmpInStopList = _tmp_12 != 0;
            _item.setInStopList(_tmpInStopList);
            // Appended in scan order, since the query has no ORDER BY.
            _result.add(_item);
          }
          // The whole list is handed to the Single in one emission.
          return _result;
        } finally {
          // The cursor is closed before the list is emitted, and also when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query to the pool once the callable can no longer be run by a new
        // subscriber.
        _statement.release();
      }
    });
  }

  // Same filter as getByGroupId, but it emits the whole list instead of pages. It emits once on
  // subscription and again after every write to either table, each time running the full query
  // again. withStopCount false hides stop-counted items unless autoProducedByExpires is set.
  @Override
  public Observable<List<NomenclativeItemModel>> getByGroupIdObservable(final String priceListId,
      final String groupId, final boolean withStopCount) {
    // This text matches the paged variant except for spacing, so the two return the same rows for
    // the same arguments.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND parentId = ? AND (? OR (NOT isStopCount OR autoProducedByExpires))";
    // Three placeholders: price list, parent id, and the stop-count switch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // A null group id binds NULL and never matches parentId. The Observable then keeps emitting
    // empty lists.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    // Bound as 1 or 0. A 1 short-circuits the OR and includes every stop-counted item.
    _statement.bindLong(_argIndex, withStopCount ? 1 : 0);
    // RxRoom.createObservable runs the callable on the database's query executor. It does so once
    // when subscribed, and again whenever the invalidation tracker reports a change in either
    // named table. false means it is not run in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL"}, new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // Every emission runs a new query and opens a new cursor. The cursor is closed before the
        // list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups are done again on each emission, because each emission has a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
          final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
          final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
          final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
          final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
          final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
          final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
          final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
          final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
          final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
          final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
          final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
          final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // A fresh list on each emission, so earlier emitted lists are not modified afterwards.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          // Reads all rows of the current table state.
          while(_cursor.moveToNext()) {
            final NomenclativeItemModel _item;
            _item = new NomenclativeItemModel();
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
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            _item.setExtId(_tmpExtId);
            final String _tmpParentExtId;
            if (_cursor.isNull(_cursorIndexOfParentExtId)) {
              _tmpParentExtId = null;
            } else {
              _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
            }
            _item.setParentExtId(_tmpParentExtId);
            final boolean _tmpIsGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            // Nonzero means true, as with every flag in this class.
            _tmpIsGroup = _tmp != 0;
            _item.setGroup(_tmpIsGroup);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _item.setTopPriority(_tmpTopPriority);
            final boolean _tmpShowInGrid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
            _tmpShowInGrid = _tmp_1 != 0;
            _item.setShowInGrid(_tmpShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
            }
            // The tax type is decoded from its stored text for each row.
            _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
            final String _tmpMarkingType;
            if (_cursor.isNull(_cursorIndexOfMarkingType)) {
              _tmpMarkingType = null;
            } else {
              _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
            }
            _item.setMarkingType(_tmpMarkingType);
            final String _tmpPackingType;
            if (_cursor.isNull(_cursorIndexOfPackingType)) {
              _tmpPackingType = null;
            } else {
              _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
            }
            _item.setPackingType(_tmpPackingType);
            final boolean _tmpTobaccoChangePrice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
            _tmpTobaccoChangePrice = _tmp_3 != 0;
            _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
            final double _tmpTobaccoChangePricePercent;
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            // The alcohol code list is held in a temporary here before the setter. The result is
            // the same as the inline form used elsewhere.
            final List<String> _tmpAlcCodeList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            _tmpAlcCodeList = ListsTypeConverters.fromStringToStringList(_tmp_4);
            _item.setAlcCodeList(_tmpAlcCodeList);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpWeightGram;
            _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            _item.setWeightGram(_tmpWeightGram);
            final double _tmpRemainders;
            _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
            _item.setRemainders(_tmpRemainders);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final double _tmpAlcoholByVolume;
            _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
            _item.setAlcoholByVolume(_tmpAlcoholByVolume);
            // Boxed to keep a missing kind code null.
            final Long _tmpAlcoholProductKindCode;
            if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
              _tmpAlcoholProductKindCode = null;
            } else {
              _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
            }
            _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
            final double _tmpTareVolume;
            _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
            _item.setTareVolume(_tmpTareVolume);
            final boolean _tmpIsFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = _tmp_5 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final long _tmpNomenclaturesCount;
            _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
            _item.setNomenclaturesCount(_tmpNomenclaturesCount);
            final long _tmpChildCategoriesCount;
            _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
            _item.setChildCategoriesCount(_tmpChildCategoriesCount);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            _item.setUomId(_tmpUomId);
            final String _tmpUomName;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUomName = null;
            } else {
              _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
            }
            _item.setUomName(_tmpUomName);
            final String _tmpBarCodes;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarCodes = null;
            } else {
              _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
            }
            _item.setBarCodes(_tmpBarCodes);
            final String _tmpTagsIds;
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _tmpTagsIds = null;
            } else {
              _tmpTagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            // The tags id string is copied unchanged.
            _item.tagsIds = _tmpTagsIds;
            final boolean _tmpIsStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStopCount);
            _tmpIsStopCount = _tmp_6 != 0;
            _item.setStopCount(_tmpIsStopCount);
            final boolean _tmpAutoProducedByExpires;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
            _tmpAutoProducedByExpires = _tmp_7 != 0;
            _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCombinationMatrix);
            }
            _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
            final double _tmpRequests;
            _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
            _item.setRequests(_tmpRequests);
            final String _tmpCountryAdditional;
            if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
              _tmpCountryAdditional = null;
            } else {
              _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
            }
            _item.setCountryAdditional(_tmpCountryAdditional);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPrices);
            }
            _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _item.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfInStopList);
            _tmpInStopList = _tmp_12 != 0;
            _item.setInStopList(_tmpInStopList);
            // Appended in scan order.
            _result.add(_item);
          }
          // This list becomes one onNext emission. A change to either table produces a new list.
          return _result;
        } finally {
          // Closed whether or not mapping succeeds.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query, shared by every re-run of this Observable, is returned to the pool only when
        // the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Pages the favorite (top priority) items of the given price list, highest priority first.
   */
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getFavorites(final String priceListId,
      final boolean showStopCount, final boolean showHidden) {
    // Selection is by topPriority > 0, so rows with 0 or a negative value are never listed, and
    // the isFavorite column plays no part. Groups are excluded. The stop-count and visibility
    // switches work like those in getByGroupId and getCategories. Rows with equal topPriority come
    // back in SQLite's order.
    final String _sql =       "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId " +
        " WHERE " +
        " b.priceListId = ? AND " +
        " NOT isGroup AND topPriority > 0 AND (? OR (NOT isStopCount OR autoProducedByExpires)) AND (? OR isShowInGrid) " +
        "ORDER BY topPriority DESC";
    // Three placeholders: the price list and two 1-or-0 switches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Position 1 is bound directly. A null price list gives NULL, which matches no link.
    if (priceListId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, priceListId);
    }
    int _argIndex = 2;
    // showStopCount set to 1 includes every stop-counted item. Set to 0, only those auto-produced
    // by expiry are kept.
    _statement.bindLong(_argIndex, showStopCount ? 1L : 0L);
    _argIndex = 3;
    // showHidden set to 1 disables the isShowInGrid requirement. Set to 0, only items shown in the
    // grid remain.
    _statement.bindLong(_argIndex, showHidden ? 1L : 0L);
    // Recreated by paging after invalidation, and it reuses the same three bound arguments.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Watches both tables. Changing an item's topPriority or flags reloads the pages.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            // This index reads the tagsIds column. The index for the tags column is
            // _cursorIndexOfTags1, a few lines below.
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags1 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Sized to this page only.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              final boolean _tmpIsGroup;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfGroup);
              _tmpIsGroup = _tmp != 0;
              _item.setGroup(_tmpIsGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              // The primitive int columns are passed straight to the setters, with no temporaries
              // and no null checks.
              _item.setColor(cursor.getInt(_cursorIndexOfColor));
              _item.setPriority(cursor.getInt(_cursorIndexOfPriority));
              _item.setTopPriority(cursor.getInt(_cursorIndexOfTopPriority));
              final boolean _tmpShowInGrid;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfShowInGrid);
              _tmpShowInGrid = _tmp_1 != 0;
              _item.setShowInGrid(_tmpShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTaxType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTaxType);
              }
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfTobaccoChangePrice);
              _tmpTobaccoChangePrice = _tmp_3 != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              // The percentage is read straight into the setter as a double.
              _item.setTobaccoChangePricePercent(cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              // The primitive doubles go directly from the cursor to the setters.
              _item.setPrice(cursor.getDouble(_cursorIndexOfPrice));
              _item.setCost(cursor.getDouble(_cursorIndexOfCost));
              _item.setAmount(cursor.getDouble(_cursorIndexOfAmount));
              _item.setWeightGram(cursor.getDouble(_cursorIndexOfWeightGram));
              _item.setRemainders(cursor.getDouble(_cursorIndexOfRemainders));
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              _item.setAlcoholByVolume(cursor.getDouble(_cursorIndexOfAlcoholByVolume));
              // The boxed kind code keeps NULL distinct from 0.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              _item.setTareVolume(cursor.getDouble(_cursorIndexOfTareVolume));
              final boolean _tmpIsFavorite;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_5 != 0;
              _item.setFavorite(_tmpIsFavorite);
              // Both counts are copied as longs.
              _item.setNomenclaturesCount(cursor.getLong(_cursorIndexOfNomenclaturesCount));
              _item.setChildCategoriesCount(cursor.getLong(_cursorIndexOfChildCategoriesCount));
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              // Despite its name, _cursorIndexOfTags points at tagsIds, and the value lands in the
              // public field.
              if (cursor.isNull(_cursorIndexOfTags)) {
                _item.tagsIds = null;
              } else {
                _item.tagsIds = cursor.getString(_cursorIndexOfTags);
              }
              final boolean _tmpIsStopCount;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsStopCount);
              _tmpIsStopCount = _tmp_6 != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfAutoProducedByExpires);
              _tmpAutoProducedByExpires = _tmp_7 != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
              final String _tmp_10;
              // _cursorIndexOfTags1 is the tags column, decoded here into the tags list.
              if (cursor.isNull(_cursorIndexOfTags1)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfTags1);
              }
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
              _item.setRequests(cursor.getDouble(_cursorIndexOfRequests));
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfPrices)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfPrices);
              }
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfInStopList);
              _tmpInStopList = _tmp_12 != 0;
              _item.setInStopList(_tmpInStopList);
              // Appended in page order, so rows with the higher topPriority come first.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages the non-group items of a price list that also have a row in REQUEST_REPORT_MODEL, sorted
  // by name. The extra inner join keeps only items with at least one report row. An item with
  // several report rows appears once for each of them.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getRequestReport(final String priceListId) {
    // c.nomenclatureId is matched against the item id. ORDER BY a.name sorts ascending, and in
    // SQLite NULL names sort before all others.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  INNER JOIN REQUEST_REPORT_MODEL c ON a.id = c.nomenclatureId WHERE b.priceListId = ? AND NOT isGroup ORDER BY a.name";
    // One placeholder, for the price list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null price list matches no link row, and the report is then empty.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    // Each create shares the same bound query. Paging calls it again after any of the three tables
    // changes.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Three tables are observed, so adding or removing report rows invalidates the pages as
        // well as item or price edits.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL","REQUEST_REPORT_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Holds only the current page.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              final boolean _tmpIsGroup;
              // A named temporary holds the raw integer. The != 0 test turns it into the flag.
              final int _groupFlag;
              _groupFlag = cursor.getInt(_cursorIndexOfGroup);
              _tmpIsGroup = _groupFlag != 0;
              _item.setGroup(_tmpIsGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmpColor;
              _tmpColor = cursor.getInt(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final int _tmpTopPriority;
              _tmpTopPriority = cursor.getInt(_cursorIndexOfTopPriority);
              _item.setTopPriority(_tmpTopPriority);
              final boolean _tmpShowInGrid;
              final int _showInGridFlag;
              _showInGridFlag = cursor.getInt(_cursorIndexOfShowInGrid);
              _tmpShowInGrid = _showInGridFlag != 0;
              _item.setShowInGrid(_tmpShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              final String _taxTypeValue;
              if (cursor.isNull(_cursorIndexOfTaxType)) {
                _taxTypeValue = null;
              } else {
                _taxTypeValue = cursor.getString(_cursorIndexOfTaxType);
              }
              // Decodes the tax type text for each report row.
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_taxTypeValue));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              final int _tobaccoChangePriceFlag;
              _tobaccoChangePriceFlag = cursor.getInt(_cursorIndexOfTobaccoChangePrice);
              _tmpTobaccoChangePrice = _tobaccoChangePriceFlag != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              final double _tmpTobaccoChangePricePercent;
              _tmpTobaccoChangePricePercent = cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
              _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
              final String _alcCodeListValue;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _alcCodeListValue = null;
              } else {
                _alcCodeListValue = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              // Rebuilds the alcohol code list from its stored text.
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_alcCodeListValue));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
              _item.setPrice(_tmpPrice);
              final double _tmpCost;
              _tmpCost = cursor.getDouble(_cursorIndexOfCost);
              _item.setCost(_tmpCost);
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpWeightGram;
              _tmpWeightGram = cursor.getDouble(_cursorIndexOfWeightGram);
              _item.setWeightGram(_tmpWeightGram);
              final double _tmpRemainders;
              _tmpRemainders = cursor.getDouble(_cursorIndexOfRemainders);
              _item.setRemainders(_tmpRemainders);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final double _tmpAlcoholByVolume;
              _tmpAlcoholByVolume = cursor.getDouble(_cursorIndexOfAlcoholByVolume);
              _item.setAlcoholByVolume(_tmpAlcoholByVolume);
              // Nullable, as in every other reader.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              final double _tmpTareVolume;
              _tmpTareVolume = cursor.getDouble(_cursorIndexOfTareVolume);
              _item.setTareVolume(_tmpTareVolume);
              final boolean _tmpIsFavorite;
              final int _isFavoriteFlag;
              _isFavoriteFlag = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _isFavoriteFlag != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpNomenclaturesCount;
              _tmpNomenclaturesCount = cursor.getLong(_cursorIndexOfNomenclaturesCount);
              _item.setNomenclaturesCount(_tmpNomenclaturesCount);
              final long _tmpChildCategoriesCount;
              _tmpChildCategoriesCount = cursor.getLong(_cursorIndexOfChildCategoriesCount);
              _item.setChildCategoriesCount(_tmpChildCategoriesCount);
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              // The tag ids text is assigned directly to the field.
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _item.tagsIds = null;
              } else {
                _item.tagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              final boolean _tmpIsStopCount;
              final int _isStopCountFlag;
              _isStopCountFlag = cursor.getInt(_cursorIndexOfIsStopCount);
              _tmpIsStopCount = _isStopCountFlag != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              final int _autoProducedByExpiresFlag;
              _autoProducedByExpiresFlag = cursor.getInt(_cursorIndexOfAutoProducedByExpires);
              _tmpAutoProducedByExpires = _autoProducedByExpiresFlag != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              final String _modifierGroupsValue;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _modifierGroupsValue = null;
              } else {
                _modifierGroupsValue = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_modifierGroupsValue));
              final String _combinationMatrixValue;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _combinationMatrixValue = null;
              } else {
                _combinationMatrixValue = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_combinationMatrixValue));
              final String _tagsValue;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tagsValue = null;
              } else {
                _tagsValue = cursor.getString(_cursorIndexOfTags);
              }
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tagsValue));
              final double _tmpRequests;
              _tmpRequests = cursor.getDouble(_cursorIndexOfRequests);
              _item.setRequests(_tmpRequests);
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              final String _pricesValue;
              if (cursor.isNull(_cursorIndexOfPrices)) {
                _pricesValue = null;
              } else {
                _pricesValue = cursor.getString(_cursorIndexOfPrices);
              }
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_pricesValue));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              final int _inStopListFlag;
              _inStopListFlag = cursor.getInt(_cursorIndexOfInStopList);
              _tmpInStopList = _inStopListFlag != 0;
              _item.setInStopList(_tmpInStopList);
              // Appended in name order, which the SQL fixed.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paged search of dry alcohol items (not marked or beer) in a price list by a name fragment.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> searchForTap(String priceListId,
      String text) {
    // The name filter wraps the text in '%', so it matches anywhere in the name, ignoring ASCII
    // case. A null text makes the pattern NULL and returns no rows. An empty text becomes '%%' and
    // matches every non-null name. The packing and marking values must equal the stored strings
    // exactly. The kind-code test drops items without one.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND name like '%' || ? || '%' AND packingType = 'DRY' AND (alcoholProductKindCode IS NOT NULL) AND (markingType = 'ALCOHOL_NOT_MARKED' OR markingType = 'BEER')";
    // Two arguments: the price list and the search text.
    final int _argCount = 2;
    // The pooled query holds both values for as long as this factory creates data sources.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null price list binds NULL, and the result is then empty.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // The text is bound as a parameter rather than concatenated into the SQL, so quotes in it
    // cannot alter the query. '%' and '_' inside it still act as LIKE wildcards.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Each create gives a new source over the same price list and text. A new search needs a new
    // call to this method.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Invalidated by writes to either table, for example a price-link change that adds or
        // removes a matching item.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(cursor, "extId");
            final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(cursor, "parentExtId");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(cursor, "topPriority");
            final int _cursorIndexOfIsShowInGrid = CursorUtil.getColumnIndexOrThrow(cursor, "isShowInGrid");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(cursor, "taxNumber");
            final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(cursor, "taxType");
            final int _cursorIndexOfMarkingType = CursorUtil.getColumnIndexOrThrow(cursor, "markingType");
            final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(cursor, "packingType");
            final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePrice");
            final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(cursor, "tobaccoChangePricePercent");
            final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(cursor, "alcCodeList");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(cursor, "cost");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(cursor, "weightGram");
            final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(cursor, "remainders");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholByVolume");
            final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholProductKindCode");
            final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(cursor, "tareVolume");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclaturesCount");
            final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "childCategoriesCount");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(cursor, "uomId");
            final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(cursor, "uomName");
            final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(cursor, "barCodes");
            final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(cursor, "tagsIds");
            final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(cursor, "isStopCount");
            final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(cursor, "autoProducedByExpires");
            final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(cursor, "modifierGroups");
            final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(cursor, "combinationMatrix");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(cursor, "requests");
            final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(cursor, "countryAdditional");
            final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(cursor, "taxMode");
            final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(cursor, "inStopList");
            // Sized to the current page.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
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
              final String _tmpExtId;
              if (cursor.isNull(_cursorIndexOfExtId)) {
                _tmpExtId = null;
              } else {
                _tmpExtId = cursor.getString(_cursorIndexOfExtId);
              }
              _item.setExtId(_tmpExtId);
              final String _tmpParentExtId;
              if (cursor.isNull(_cursorIndexOfParentExtId)) {
                _tmpParentExtId = null;
              } else {
                _tmpParentExtId = cursor.getString(_cursorIndexOfParentExtId);
              }
              _item.setParentExtId(_tmpParentExtId);
              final boolean _tmpIsGroup;
              // The flag is converted inline, with nonzero meaning true.
              _tmpIsGroup = cursor.getInt(_cursorIndexOfIsGroup) != 0;
              _item.setGroup(_tmpIsGroup);
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final int _tmpColor;
              _tmpColor = cursor.getInt(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final int _tmpPriority;
              _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
              _item.setPriority(_tmpPriority);
              final int _tmpTopPriority;
              _tmpTopPriority = cursor.getInt(_cursorIndexOfTopPriority);
              _item.setTopPriority(_tmpTopPriority);
              final boolean _tmpIsShowInGrid;
              _tmpIsShowInGrid = cursor.getInt(_cursorIndexOfIsShowInGrid) != 0;
              _item.setShowInGrid(_tmpIsShowInGrid);
              final String _tmpTaxNumber;
              if (cursor.isNull(_cursorIndexOfTaxNumber)) {
                _tmpTaxNumber = null;
              } else {
                _tmpTaxNumber = cursor.getString(_cursorIndexOfTaxNumber);
              }
              _item.setTaxNumber(_tmpTaxNumber);
              // Null check and decode are combined in one expression. This gives the same result
              // as the temporary-variable form in the other readers.
              _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(cursor.isNull(_cursorIndexOfTaxType) ? null : cursor.getString(_cursorIndexOfTaxType)));
              final String _tmpMarkingType;
              if (cursor.isNull(_cursorIndexOfMarkingType)) {
                _tmpMarkingType = null;
              } else {
                _tmpMarkingType = cursor.getString(_cursorIndexOfMarkingType);
              }
              _item.setMarkingType(_tmpMarkingType);
              final String _tmpPackingType;
              if (cursor.isNull(_cursorIndexOfPackingType)) {
                _tmpPackingType = null;
              } else {
                _tmpPackingType = cursor.getString(_cursorIndexOfPackingType);
              }
              _item.setPackingType(_tmpPackingType);
              final boolean _tmpTobaccoChangePrice;
              _tmpTobaccoChangePrice = cursor.getInt(_cursorIndexOfTobaccoChangePrice) != 0;
              _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
              final double _tmpTobaccoChangePricePercent;
              _tmpTobaccoChangePricePercent = cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
              _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
              // The alcohol codes are decoded inline, with NULL passed to the converter as null.
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(cursor.isNull(_cursorIndexOfAlcCodeList) ? null : cursor.getString(_cursorIndexOfAlcCodeList)));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
              _item.setPrice(_tmpPrice);
              final double _tmpCost;
              _tmpCost = cursor.getDouble(_cursorIndexOfCost);
              _item.setCost(_tmpCost);
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpWeightGram;
              _tmpWeightGram = cursor.getDouble(_cursorIndexOfWeightGram);
              _item.setWeightGram(_tmpWeightGram);
              final double _tmpRemainders;
              _tmpRemainders = cursor.getDouble(_cursorIndexOfRemainders);
              _item.setRemainders(_tmpRemainders);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final double _tmpAlcoholByVolume;
              _tmpAlcoholByVolume = cursor.getDouble(_cursorIndexOfAlcoholByVolume);
              _item.setAlcoholByVolume(_tmpAlcoholByVolume);
              // Stays a boxed Long. Every row here has a non-null kind code, because the query
              // required one.
              final Long _tmpAlcoholProductKindCode;
              if (cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                _tmpAlcoholProductKindCode = null;
              } else {
                _tmpAlcoholProductKindCode = cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
              }
              _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
              final double _tmpTareVolume;
              _tmpTareVolume = cursor.getDouble(_cursorIndexOfTareVolume);
              _item.setTareVolume(_tmpTareVolume);
              final boolean _tmpIsFavorite;
              _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite) != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpNomenclaturesCount;
              _tmpNomenclaturesCount = cursor.getLong(_cursorIndexOfNomenclaturesCount);
              _item.setNomenclaturesCount(_tmpNomenclaturesCount);
              final long _tmpChildCategoriesCount;
              _tmpChildCategoriesCount = cursor.getLong(_cursorIndexOfChildCategoriesCount);
              _item.setChildCategoriesCount(_tmpChildCategoriesCount);
              final String _tmpImgUrl;
              if (cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
              }
              _item.setImgUrl(_tmpImgUrl);
              final String _tmpUomId;
              if (cursor.isNull(_cursorIndexOfUomId)) {
                _tmpUomId = null;
              } else {
                _tmpUomId = cursor.getString(_cursorIndexOfUomId);
              }
              _item.setUomId(_tmpUomId);
              final String _tmpUomName;
              if (cursor.isNull(_cursorIndexOfUomName)) {
                _tmpUomName = null;
              } else {
                _tmpUomName = cursor.getString(_cursorIndexOfUomName);
              }
              _item.setUomName(_tmpUomName);
              final String _tmpBarCodes;
              if (cursor.isNull(_cursorIndexOfBarCodes)) {
                _tmpBarCodes = null;
              } else {
                _tmpBarCodes = cursor.getString(_cursorIndexOfBarCodes);
              }
              _item.setBarCodes(_tmpBarCodes);
              final String _tmpTagsIds;
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _tmpTagsIds = null;
              } else {
                _tmpTagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              // The temporary tags id string is stored in the public field.
              _item.tagsIds = _tmpTagsIds;
              final boolean _tmpIsStopCount;
              _tmpIsStopCount = cursor.getInt(_cursorIndexOfIsStopCount) != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              _tmpAutoProducedByExpires = cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              // The plain _tmp names below carry the modifier-group, matrix and tags text to their
              // converters.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTags);
              }
              _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_2));
              final double _tmpRequests;
              _tmpRequests = cursor.getDouble(_cursorIndexOfRequests);
              _item.setRequests(_tmpRequests);
              final String _tmpCountryAdditional;
              if (cursor.isNull(_cursorIndexOfCountryAdditional)) {
                _tmpCountryAdditional = null;
              } else {
                _tmpCountryAdditional = cursor.getString(_cursorIndexOfCountryAdditional);
              }
              _item.setCountryAdditional(_tmpCountryAdditional);
              // Prices are decoded inline from the nullable column.
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(cursor.isNull(_cursorIndexOfPrices) ? null : cursor.getString(_cursorIndexOfPrices)));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              _tmpInStopList = cursor.getInt(_cursorIndexOfInStopList) != 0;
              _item.setInStopList(_tmpInStopList);
              // Appended in the join's natural order, since this query has no ORDER BY.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Emits every item in the price list whose barCodes text contains the code between semicolons.
  // It emits again after any write to either table. Example: barCodes ";4601;4602;" matches "4602"
  // through the pattern "%;4602;%", but not "460". Several items can share a code, hence the list.
  @Override
  public Observable<List<NomenclativeItemModel>> searchByBarCode(final String priceListId,
      final String barCode) {
    // The pattern needs a semicolon on both sides of the code. LIKE makes '%' or '_' in the code
    // act as wildcards and ignores ASCII case.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a"+
                  " INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId " +
                  " WHERE  b.priceListId = ? AND barCodes like '%;' || ? || ';%'";
    // Two placeholders: the price list and the barcode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // A null barcode makes the pattern NULL, which matches nothing, so the Observable emits empty
    // lists.
    if (barCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barCode);
    }
    // Runs on Room's query executor. It emits once on subscription, then again whenever either
    // table reports a change.
    return RxRoom.createObservable(__db, false, new String[]{"PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL"}, new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // A new cursor for each emission, closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          // Named _cursorIndexOfTaxId, but it resolves the taxType column. It is decoded below
          // through stringToTaxNumberType.
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
          final int _cursorIndexOfPackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "packingType");
          final int _cursorIndexOfTobaccoChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePrice");
          final int _cursorIndexOfTobaccoChangePricePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "tobaccoChangePricePercent");
          final int _cursorIndexOfAlcCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "alcCodeList");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWeightGram = CursorUtil.getColumnIndexOrThrow(_cursor, "weightGram");
          final int _cursorIndexOfRemainders = CursorUtil.getColumnIndexOrThrow(_cursor, "remainders");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlcoholByVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholByVolume");
          final int _cursorIndexOfAlcoholProductKindCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholProductKindCode");
          final int _cursorIndexOfTareVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tareVolume");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfNomenclaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclaturesCount");
          final int _cursorIndexOfChildCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCategoriesCount");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
          final int _cursorIndexOfUomName = CursorUtil.getColumnIndexOrThrow(_cursor, "uomName");
          final int _cursorIndexOfBarCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodes");
          final int _cursorIndexOfTagsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsIds");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // A new list for each emission, sized to the matching rows.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NomenclativeItemModel _item;
            _item = new NomenclativeItemModel();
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
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            _item.setExtId(_tmpExtId);
            final String _tmpParentExtId;
            if (_cursor.isNull(_cursorIndexOfParentExtId)) {
              _tmpParentExtId = null;
            } else {
              _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
            }
            _item.setParentExtId(_tmpParentExtId);
            final boolean _tmpGroup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGroup);
            // Nonzero means true.
            _tmpGroup = _tmp != 0;
            _item.setGroup(_tmpGroup);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _item.setTopPriority(_tmpTopPriority);
            final boolean _tmpShowInGrid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
            _tmpShowInGrid = _tmp_1 != 0;
            _item.setShowInGrid(_tmpShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxId);
            }
            _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
            final String _tmpMarkingTypeCode;
            if (_cursor.isNull(_cursorIndexOfMarkingTypeCode)) {
              _tmpMarkingTypeCode = null;
            } else {
              _tmpMarkingTypeCode = _cursor.getString(_cursorIndexOfMarkingTypeCode);
            }
            // The marking type text is copied as stored.
            _item.setMarkingType(_tmpMarkingTypeCode);
            final String _tmpPackingType;
            if (_cursor.isNull(_cursorIndexOfPackingType)) {
              _tmpPackingType = null;
            } else {
              _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
            }
            _item.setPackingType(_tmpPackingType);
            final boolean _tmpTobaccoChangePrice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
            _tmpTobaccoChangePrice = _tmp_3 != 0;
            _item.setTobaccoChangePrice(_tmpTobaccoChangePrice);
            final double _tmpTobaccoChangePricePercent;
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _item.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpWeightGram;
            _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
            _item.setWeightGram(_tmpWeightGram);
            final double _tmpRemainders;
            _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
            _item.setRemainders(_tmpRemainders);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final double _tmpAlcoholByVolume;
            _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
            _item.setAlcoholByVolume(_tmpAlcoholByVolume);
            // Boxed, so that a missing kind code stays null.
            final Long _tmpAlcoholProductKindCode;
            if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
              _tmpAlcoholProductKindCode = null;
            } else {
              _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
            }
            _item.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
            final double _tmpTareVolume;
            _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
            _item.setTareVolume(_tmpTareVolume);
            final boolean _tmpIsFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_5 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final long _tmpNomenclaturesCount;
            _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
            _item.setNomenclaturesCount(_tmpNomenclaturesCount);
            final long _tmpChildCategoriesCount;
            _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
            _item.setChildCategoriesCount(_tmpChildCategoriesCount);
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            _item.setImgUrl(_tmpImgUrl);
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            _item.setUomId(_tmpUomId);
            final String _tmpUom;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUom = null;
            } else {
              _tmpUom = _cursor.getString(_cursorIndexOfUomName);
            }
            _item.setUomName(_tmpUom);
            final String _tmpBarcodeList;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarcodeList = null;
            } else {
              _tmpBarcodeList = _cursor.getString(_cursorIndexOfBarCodes);
            }
            // The stored barcode string, semicolons included, is handed to the model unchanged.
            _item.setBarCodes(_tmpBarcodeList);
            // The tag ids string goes directly into the public field.
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _item.tagsIds = null;
            } else {
              _item.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            final boolean _tmpIsStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStopCount);
            _tmpIsStopCount = _tmp_6 != 0;
            _item.setStopCount(_tmpIsStopCount);
            final boolean _tmpAutoProducedByExpires;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
            _tmpAutoProducedByExpires = _tmp_7 != 0;
            _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            _item.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCombinationMatrix);
            }
            _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_10));
            final double _tmpRequests;
            _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
            _item.setRequests(_tmpRequests);
            final String _tmpCountryAdditional;
            if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
              _tmpCountryAdditional = null;
            } else {
              _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
            }
            _item.setCountryAdditional(_tmpCountryAdditional);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPrices);
            }
            _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_11));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _item.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfInStopList);
            _tmpInStopList = _tmp_12 != 0;
            _item.setInStopList(_tmpInStopList);
            // Appended in scan order.
            _result.add(_item);
          }
          // Emitted as one list. A later table change produces a new one.
          return _result;
        } finally {
          // Closed on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query with its bound barcode returns to the pool once the callable is collected.
        _statement.release();
      }
    });
  }

  // Pages the rows of a query that the caller builds and binds in full. Its columns are unknown
  // here, so rows go through the tolerant converter. Invalidation watches only
  // PRODUCT_GROUP_MODEL, so writes to other tables the caller's query reads from do not reload the
  // pages.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> search(
      final SupportSQLiteQuery supportSQLiteQuery) {
    // A new data source per create, all over the same caller-supplied query object.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // false runs outside a transaction, and true registers the observer immediately. The
        // single table name limits which writes trigger invalidation.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, supportSQLiteQuery, false,true, "PRODUCT_GROUP_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Sized to the current page's rows.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              // The tolerant converter is used because the caller's query may select only some of
              // the item columns. Missing ones are skipped instead of throwing.
              _result.add(__entityCursorConverter_ruEvvitraPosDataDbModelNomenclativeItemModel(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  // Every type converter in this class is a static method called directly. The list is therefore
  // empty, and nothing has to be provided to the database builder for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a model from the current cursor row; columns missing from the cursor are left at the
   * model's defaults.
   */
  private NomenclativeItemModel __entityCursorConverter_ruEvvitraPosDataDbModelNomenclativeItemModel(Cursor cursor) {
    // getColumnIndex returns -1 for an absent column, unlike the throwing lookup the fixed queries
    // use. That lets rows from an arbitrary projection be mapped.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("parentId");
    final int _cursorIndexOfExtId = cursor.getColumnIndex("extId");
    final int _cursorIndexOfParentExtId = cursor.getColumnIndex("parentExtId");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("isGroup");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfColor = cursor.getColumnIndex("color");
    final int _cursorIndexOfPriority = cursor.getColumnIndex("priority");
    final int _cursorIndexOfTopPriority = cursor.getColumnIndex("topPriority");
    final int _cursorIndexOfShowInGrid = cursor.getColumnIndex("isShowInGrid");
    final int _cursorIndexOfTaxNumber = cursor.getColumnIndex("taxNumber");
    // Named _cursorIndexOfTaxNumberType, but it looks up the taxType column that feeds
    // stringToTaxNumberType.
    final int _cursorIndexOfTaxNumberType = cursor.getColumnIndex("taxType");
    final int _cursorIndexOfMarkingType = cursor.getColumnIndex("markingType");
    final int _cursorIndexOfPackingType = cursor.getColumnIndex("packingType");
    final int _cursorIndexOfTobaccoChangePrice = cursor.getColumnIndex("tobaccoChangePrice");
    final int _cursorIndexOfTobaccoChangePricePercent = cursor.getColumnIndex("tobaccoChangePricePercent");
    final int _cursorIndexOfAlcCodeList = cursor.getColumnIndex("alcCodeList");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfCost = cursor.getColumnIndex("cost");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfWeightGram = cursor.getColumnIndex("weightGram");
    final int _cursorIndexOfRemainders = cursor.getColumnIndex("remainders");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfAlcoholByVolume = cursor.getColumnIndex("alcoholByVolume");
    final int _cursorIndexOfAlcoholProductKindCode = cursor.getColumnIndex("alcoholProductKindCode");
    final int _cursorIndexOfTareVolume = cursor.getColumnIndex("tareVolume");
    final int _cursorIndexOfFavorite = cursor.getColumnIndex("isFavorite");
    final int _cursorIndexOfNomenclaturesCount = cursor.getColumnIndex("nomenclaturesCount");
    final int _cursorIndexOfChildCategoriesCount = cursor.getColumnIndex("childCategoriesCount");
    final int _cursorIndexOfImgUrl = cursor.getColumnIndex("imgUrl");
    final int _cursorIndexOfUomId = cursor.getColumnIndex("uomId");
    final int _cursorIndexOfUomName = cursor.getColumnIndex("uomName");
    final int _cursorIndexOfBarCodes = cursor.getColumnIndex("barCodes");
    // _cursorIndexOfTags resolves tagsIds. _cursorIndexOfTagsList below resolves the tags column.
    final int _cursorIndexOfTags = cursor.getColumnIndex("tagsIds");
    final int _cursorIndexOfStopCount = cursor.getColumnIndex("isStopCount");
    final int _cursorIndexOfAutoProducedByExpires = cursor.getColumnIndex("autoProducedByExpires");
    final int _cursorIndexOfModifierGroups = cursor.getColumnIndex("modifierGroups");
    final int _cursorIndexOfCombinationMatrix = cursor.getColumnIndex("combinationMatrix");
    final int _cursorIndexOfTagsList = cursor.getColumnIndex("tags");
    final int _cursorIndexOfRequests = cursor.getColumnIndex("requests");
    final int _cursorIndexOfCountryAdditional = cursor.getColumnIndex("countryAdditional");
    final int _cursorIndexOfPrices = cursor.getColumnIndex("prices");
    final int _cursorIndexOfTaxMode = cursor.getColumnIndex("taxMode");
    final int _cursorIndexOfInStopList = cursor.getColumnIndex("inStopList");
    // The model starts from its constructor's state. Each setter below runs only for a column that
    // the cursor actually has.
    final NomenclativeItemModel _entity = new NomenclativeItemModel();
    // -1 means the projection left this column out, so the setter is skipped and the field is left
    // as it is.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfParentId != -1) {
      _entity.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
    }
    if (_cursorIndexOfExtId != -1) {
      _entity.setExtId(cursor.isNull(_cursorIndexOfExtId) ? null : cursor.getString(_cursorIndexOfExtId));
    }
    if (_cursorIndexOfParentExtId != -1) {
      _entity.setParentExtId(cursor.isNull(_cursorIndexOfParentExtId) ? null : cursor.getString(_cursorIndexOfParentExtId));
    }
    // Present flags are read with != 0, like the fixed-query readers.
    if (_cursorIndexOfGroup != -1) {
      _entity.setGroup(cursor.getInt(_cursorIndexOfGroup) != 0);
    }
    if (_cursorIndexOfCode != -1) {
      _entity.setCode(cursor.isNull(_cursorIndexOfCode) ? null : cursor.getString(_cursorIndexOfCode));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfColor != -1) {
      _entity.setColor(cursor.getInt(_cursorIndexOfColor));
    }
    if (_cursorIndexOfPriority != -1) {
      _entity.setPriority(cursor.getInt(_cursorIndexOfPriority));
    }
    if (_cursorIndexOfTopPriority != -1) {
      _entity.setTopPriority(cursor.getInt(_cursorIndexOfTopPriority));
    }
    if (_cursorIndexOfShowInGrid != -1) {
      _entity.setShowInGrid(cursor.getInt(_cursorIndexOfShowInGrid) != 0);
    }
    if (_cursorIndexOfTaxNumber != -1) {
      _entity.setTaxNumber(cursor.isNull(_cursorIndexOfTaxNumber) ? null : cursor.getString(_cursorIndexOfTaxNumber));
    }
    // The tax type is decoded only when the projection includes it. A NULL value reaches the
    // converter as null.
    if (_cursorIndexOfTaxNumberType != -1) {
      _entity.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(cursor.isNull(_cursorIndexOfTaxNumberType) ? null
          : cursor.getString(_cursorIndexOfTaxNumberType)));
    }
    if (_cursorIndexOfMarkingType != -1) {
      _entity.setMarkingType(cursor.isNull(_cursorIndexOfMarkingType) ? null : cursor.getString(_cursorIndexOfMarkingType));
    }
    if (_cursorIndexOfPackingType != -1) {
      _entity.setPackingType(cursor.isNull(_cursorIndexOfPackingType) ? null : cursor.getString(_cursorIndexOfPackingType));
    }
    if (_cursorIndexOfTobaccoChangePrice != -1) {
      _entity.setTobaccoChangePrice(cursor.getInt(_cursorIndexOfTobaccoChangePrice) != 0);
    }
    if (_cursorIndexOfTobaccoChangePricePercent != -1) {
      _entity.setTobaccoChangePricePercent(cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent));
    }
    // The alcohol codes are decoded only if the column was selected.
    if (_cursorIndexOfAlcCodeList != -1) {
      _entity.setAlcCodeList(ListsTypeConverters.fromStringToStringList(cursor.isNull(_cursorIndexOfAlcCodeList) ? null
          : cursor.getString(_cursorIndexOfAlcCodeList)));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
    }
    // The primitive doubles are copied directly when their columns are present.
    if (_cursorIndexOfPrice != -1) {
      _entity.setPrice(cursor.getDouble(_cursorIndexOfPrice));
    }
    if (_cursorIndexOfCost != -1) {
      _entity.setCost(cursor.getDouble(_cursorIndexOfCost));
    }
    if (_cursorIndexOfAmount != -1) {
      _entity.setAmount(cursor.getDouble(_cursorIndexOfAmount));
    }
    if (_cursorIndexOfWeightGram != -1) {
      _entity.setWeightGram(cursor.getDouble(_cursorIndexOfWeightGram));
    }
    if (_cursorIndexOfRemainders != -1) {
      _entity.setRemainders(cursor.getDouble(_cursorIndexOfRemainders));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfAlcoholByVolume != -1) {
      _entity.setAlcoholByVolume(cursor.getDouble(_cursorIndexOfAlcoholByVolume));
    }
    // Boxes a present value with Long.valueOf and maps NULL to null, which keeps the kind code
    // nullable here too.
    if (_cursorIndexOfAlcoholProductKindCode != -1) {
      _entity.setAlcoholProductKindCode(cursor.isNull(_cursorIndexOfAlcoholProductKindCode) ? null
          : Long.valueOf(cursor.getLong(_cursorIndexOfAlcoholProductKindCode)));
    }
    if (_cursorIndexOfTareVolume != -1) {
      _entity.setTareVolume(cursor.getDouble(_cursorIndexOfTareVolume));
    }
    if (_cursorIndexOfFavorite != -1) {
      _entity.setFavorite(cursor.getInt(_cursorIndexOfFavorite) != 0);
    }
    if (_cursorIndexOfNomenclaturesCount != -1) {
      _entity.setNomenclaturesCount(cursor.getLong(_cursorIndexOfNomenclaturesCount));
    }
    if (_cursorIndexOfChildCategoriesCount != -1) {
      _entity.setChildCategoriesCount(cursor.getLong(_cursorIndexOfChildCategoriesCount));
    }
    if (_cursorIndexOfImgUrl != -1) {
      _entity.setImgUrl(cursor.isNull(_cursorIndexOfImgUrl) ? null : cursor.getString(_cursorIndexOfImgUrl));
    }
    if (_cursorIndexOfUomId != -1) {
      _entity.setUomId(cursor.isNull(_cursorIndexOfUomId) ? null : cursor.getString(_cursorIndexOfUomId));
    }
    if (_cursorIndexOfUomName != -1) {
      _entity.setUomName(cursor.isNull(_cursorIndexOfUomName) ? null : cursor.getString(_cursorIndexOfUomName));
    }
    if (_cursorIndexOfBarCodes != -1) {
      _entity.setBarCodes(cursor.isNull(_cursorIndexOfBarCodes) ? null : cursor.getString(_cursorIndexOfBarCodes));
    }
    // The tagsIds string goes into the public field when present. It stays in its stored
    // semicolon-delimited form.
    if (_cursorIndexOfTags != -1) {
      if (cursor.isNull(_cursorIndexOfTags)) {
        _entity.tagsIds = null;
      } else {
        _entity.tagsIds = cursor.getString(_cursorIndexOfTags);
      }
    }
    if (_cursorIndexOfStopCount != -1) {
      _entity.setStopCount(cursor.getInt(_cursorIndexOfStopCount) != 0);
    }
    if (_cursorIndexOfAutoProducedByExpires != -1) {
      _entity.setAutoProducedByExpires(cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0);
    }
    // The three converter-backed collections are decoded only when their columns appear in the
    // projection.
    if (_cursorIndexOfModifierGroups != -1) {
      _entity.setModifierGroups(NomenclativeTypeConverters.stringToModifierGroupList(cursor.isNull(_cursorIndexOfModifierGroups)
          ? null : cursor.getString(_cursorIndexOfModifierGroups)));
    }
    if (_cursorIndexOfCombinationMatrix != -1) {
      _entity.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(cursor.isNull(_cursorIndexOfCombinationMatrix)
          ? null : cursor.getString(_cursorIndexOfCombinationMatrix)));
    }
    if (_cursorIndexOfTagsList != -1) {
      _entity.setTags(NomenclativeTypeConverters.stringToTagsList(cursor.isNull(_cursorIndexOfTagsList) ? null
          : cursor.getString(_cursorIndexOfTagsList)));
    }
    if (_cursorIndexOfRequests != -1) {
      _entity.setRequests(cursor.getDouble(_cursorIndexOfRequests));
    }
    if (_cursorIndexOfCountryAdditional != -1) {
      _entity.setCountryAdditional(cursor.isNull(_cursorIndexOfCountryAdditional) ? null : cursor.getString(_cursorIndexOfCountryAdditional));
    }
    // Prices are decoded from text when selected. Otherwise the model's prices field is left unset
    // by this method.
    if (_cursorIndexOfPrices != -1) {
      _entity.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(cursor.isNull(_cursorIndexOfPrices) ? null
          : cursor.getString(_cursorIndexOfPrices)));
    }
    if (_cursorIndexOfTaxMode != -1) {
      _entity.setTaxMode(cursor.isNull(_cursorIndexOfTaxMode) ? null : cursor.getString(_cursorIndexOfTaxMode));
    }
    // inStopList is the last optional column checked. The model is complete for whatever subset
    // the query returned.
    if (_cursorIndexOfInStopList != -1) {
      _entity.setInStopList(cursor.getInt(_cursorIndexOfInStopList) != 0);
    }
    // Returns one model per call. The caller's loop advances the cursor between calls.
    return _entity;
  }
}
