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
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.LocalTime;

import ru.evvitra.pos.data.db.model.DiscountModel;
import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.TimeTypeConverters;

/**
 * Room DAO for discounts in DISCOUNT_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountDao_Impl implements DiscountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiscountModel> __insertionAdapterOfDiscountModel;

  private final EntityDeletionOrUpdateAdapter<DiscountModel> __deletionAdapterOfDiscountModel;

  private final EntityDeletionOrUpdateAdapter<DiscountModel> __updateAdapterOfDiscountModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountModel = new EntityInsertionAdapter<DiscountModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DISCOUNT_MODEL` (`id`,`name`,`amount`,`allAddresses`,`allRoles`,`allTimes`,`dayOfWeek`,`timeFrom`,`timeTo`,`isAuto`,`minReceiptSum`,`roles`,`categories`,`nomenclatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getAmount());
        final int _tmp;
        _tmp = value.isAllAddresses() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAllRoles() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAllTimes() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final String _tmp_3;
        _tmp_3 = ListsTypeConverters.fromIntegerListToString(value.getDayOfWeek());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TimeTypeConverters.dateToTimestamp(value.getTimeFrom());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = TimeTypeConverters.dateToTimestamp(value.getTimeTo());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isAuto() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        stmt.bindDouble(11, value.getMinReceiptSum());
        final String _tmp_7;
        _tmp_7 = ListsTypeConverters.fromStringListToString(value.getRoles());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = ListsTypeConverters.fromStringSetToString(value.getCategories());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = ListsTypeConverters.fromStringSetToString(value.getNomenclatures());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfDiscountModel = new EntityDeletionOrUpdateAdapter<DiscountModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DISCOUNT_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDiscountModel = new EntityDeletionOrUpdateAdapter<DiscountModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DISCOUNT_MODEL` SET `id` = ?,`name` = ?,`amount` = ?,`allAddresses` = ?,`allRoles` = ?,`allTimes` = ?,`dayOfWeek` = ?,`timeFrom` = ?,`timeTo` = ?,`isAuto` = ?,`minReceiptSum` = ?,`roles` = ?,`categories` = ?,`nomenclatures` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getAmount());
        final int _tmp;
        _tmp = value.isAllAddresses() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAllRoles() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAllTimes() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final String _tmp_3;
        _tmp_3 = ListsTypeConverters.fromIntegerListToString(value.getDayOfWeek());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TimeTypeConverters.dateToTimestamp(value.getTimeFrom());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = TimeTypeConverters.dateToTimestamp(value.getTimeTo());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isAuto() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        stmt.bindDouble(11, value.getMinReceiptSum());
        final String _tmp_7;
        _tmp_7 = ListsTypeConverters.fromStringListToString(value.getRoles());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = ListsTypeConverters.fromStringSetToString(value.getCategories());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = ListsTypeConverters.fromStringSetToString(value.getNomenclatures());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DISCOUNT_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Single<List<DiscountModel>> getAll() {
    final String _sql = "SELECT * FROM DISCOUNT_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DiscountModel>>() {
      @Override
      public List<DiscountModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAllAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "allAddresses");
          final int _cursorIndexOfAllRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "allRoles");
          final int _cursorIndexOfAllTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "allTimes");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfIsAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuto");
          final int _cursorIndexOfMinReceiptSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minReceiptSum");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfNomenclatures = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatures");
          final List<DiscountModel> _result = new ArrayList<DiscountModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountModel _item;
            _item = new DiscountModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final boolean _tmpAllAddresses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllAddresses);
            _tmpAllAddresses = _tmp != 0;
            _item.setAllAddresses(_tmpAllAddresses);
            final boolean _tmpAllRoles;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllRoles);
            _tmpAllRoles = _tmp_1 != 0;
            _item.setAllRoles(_tmpAllRoles);
            final boolean _tmpAllTimes;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllTimes);
            _tmpAllTimes = _tmp_2 != 0;
            _item.setAllTimes(_tmpAllTimes);
            final List<Integer> _tmpDayOfWeek;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _tmpDayOfWeek = ListsTypeConverters.fromStringToIntegerList(_tmp_3);
            _item.setDayOfWeek(_tmpDayOfWeek);
            final LocalTime _tmpTimeFrom;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeFrom);
            }
            _tmpTimeFrom = TimeTypeConverters.fromTimestamp(_tmp_4);
            _item.setTimeFrom(_tmpTimeFrom);
            final LocalTime _tmpTimeTo;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeTo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeTo);
            }
            _tmpTimeTo = TimeTypeConverters.fromTimestamp(_tmp_5);
            _item.setTimeTo(_tmpTimeTo);
            final boolean _tmpIsAuto;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAuto);
            _tmpIsAuto = _tmp_6 != 0;
            _item.setAuto(_tmpIsAuto);
            final double _tmpMinReceiptSum;
            _tmpMinReceiptSum = _cursor.getDouble(_cursorIndexOfMinReceiptSum);
            _item.setMinReceiptSum(_tmpMinReceiptSum);
            final List<String> _tmpRoles;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = ListsTypeConverters.fromStringToStringList(_tmp_7);
            _item.setRoles(_tmpRoles);
            final Set<String> _tmpCategories;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = ListsTypeConverters.fromStringToStringSet(_tmp_8);
            _item.setCategories(_tmpCategories);
            final Set<String> _tmpNomenclatures;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNomenclatures)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfNomenclatures);
            }
            _tmpNomenclatures = ListsTypeConverters.fromStringToStringSet(_tmp_9);
            _item.setNomenclatures(_tmpNomenclatures);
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
  public Single<List<DiscountModel>> getByIsAuto(final boolean isAuto) {
    final String _sql = "SELECT * FROM DISCOUNT_MODEL WHERE isAuto = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmpIsAuto = isAuto ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsAuto);
    return RxRoom.createSingle(new Callable<List<DiscountModel>>() {
      @Override
      public List<DiscountModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAllAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "allAddresses");
          final int _cursorIndexOfAllRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "allRoles");
          final int _cursorIndexOfAllTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "allTimes");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfIsAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuto");
          final int _cursorIndexOfMinReceiptSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minReceiptSum");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfNomenclatures = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatures");
          final List<DiscountModel> _result = new ArrayList<DiscountModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountModel _item;
            _item = new DiscountModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final boolean _tmpAllAddresses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllAddresses);
            _tmpAllAddresses = _tmp != 0;
            _item.setAllAddresses(_tmpAllAddresses);
            final boolean _tmpAllRoles;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllRoles);
            _tmpAllRoles = _tmp_1 != 0;
            _item.setAllRoles(_tmpAllRoles);
            final boolean _tmpAllTimes;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllTimes);
            _tmpAllTimes = _tmp_2 != 0;
            _item.setAllTimes(_tmpAllTimes);
            final List<Integer> _tmpDayOfWeek;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _tmpDayOfWeek = ListsTypeConverters.fromStringToIntegerList(_tmp_3);
            _item.setDayOfWeek(_tmpDayOfWeek);
            final LocalTime _tmpTimeFrom;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeFrom);
            }
            _tmpTimeFrom = TimeTypeConverters.fromTimestamp(_tmp_4);
            _item.setTimeFrom(_tmpTimeFrom);
            final LocalTime _tmpTimeTo;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeTo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeTo);
            }
            _tmpTimeTo = TimeTypeConverters.fromTimestamp(_tmp_5);
            _item.setTimeTo(_tmpTimeTo);
            final boolean _tmpIsAuto;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAuto);
            _tmpIsAuto = _tmp_6 != 0;
            _item.setAuto(_tmpIsAuto);
            final double _tmpMinReceiptSum;
            _tmpMinReceiptSum = _cursor.getDouble(_cursorIndexOfMinReceiptSum);
            _item.setMinReceiptSum(_tmpMinReceiptSum);
            final List<String> _tmpRoles;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = ListsTypeConverters.fromStringToStringList(_tmp_7);
            _item.setRoles(_tmpRoles);
            final Set<String> _tmpCategories;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = ListsTypeConverters.fromStringToStringSet(_tmp_8);
            _item.setCategories(_tmpCategories);
            final Set<String> _tmpNomenclatures;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNomenclatures)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfNomenclatures);
            }
            _tmpNomenclatures = ListsTypeConverters.fromStringToStringSet(_tmp_9);
            _item.setNomenclatures(_tmpNomenclatures);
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
  public Maybe<DiscountModel> getById(final String uuid) {
    final String _sql = "SELECT * FROM DISCOUNT_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return Maybe.fromCallable(new Callable<DiscountModel>() {
      @Override
      public DiscountModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAllAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "allAddresses");
          final int _cursorIndexOfAllRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "allRoles");
          final int _cursorIndexOfAllTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "allTimes");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfIsAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuto");
          final int _cursorIndexOfMinReceiptSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minReceiptSum");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfNomenclatures = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatures");
          final DiscountModel _result;
          if (_cursor.moveToFirst()) {
            _result = new DiscountModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
            final boolean _tmpAllAddresses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllAddresses);
            _tmpAllAddresses = _tmp != 0;
            _result.setAllAddresses(_tmpAllAddresses);
            final boolean _tmpAllRoles;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllRoles);
            _tmpAllRoles = _tmp_1 != 0;
            _result.setAllRoles(_tmpAllRoles);
            final boolean _tmpAllTimes;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllTimes);
            _tmpAllTimes = _tmp_2 != 0;
            _result.setAllTimes(_tmpAllTimes);
            final List<Integer> _tmpDayOfWeek;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDayOfWeek);
            }
            _tmpDayOfWeek = ListsTypeConverters.fromStringToIntegerList(_tmp_3);
            _result.setDayOfWeek(_tmpDayOfWeek);
            final LocalTime _tmpTimeFrom;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeFrom);
            }
            _tmpTimeFrom = TimeTypeConverters.fromTimestamp(_tmp_4);
            _result.setTimeFrom(_tmpTimeFrom);
            final LocalTime _tmpTimeTo;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeTo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeTo);
            }
            _tmpTimeTo = TimeTypeConverters.fromTimestamp(_tmp_5);
            _result.setTimeTo(_tmpTimeTo);
            final boolean _tmpIsAuto;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAuto);
            _tmpIsAuto = _tmp_6 != 0;
            _result.setAuto(_tmpIsAuto);
            final double _tmpMinReceiptSum;
            _tmpMinReceiptSum = _cursor.getDouble(_cursorIndexOfMinReceiptSum);
            _result.setMinReceiptSum(_tmpMinReceiptSum);
            final List<String> _tmpRoles;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = ListsTypeConverters.fromStringToStringList(_tmp_7);
            _result.setRoles(_tmpRoles);
            final Set<String> _tmpCategories;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = ListsTypeConverters.fromStringToStringSet(_tmp_8);
            _result.setCategories(_tmpCategories);
            final Set<String> _tmpNomenclatures;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNomenclatures)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfNomenclatures);
            }
            _tmpNomenclatures = ListsTypeConverters.fromStringToStringSet(_tmp_9);
            _result.setNomenclatures(_tmpNomenclatures);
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

  @Override
  public Completable insert(final DiscountModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscountModel.insert(product);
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
  public Completable insert(final List<DiscountModel> productList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscountModel.insert(productList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final DiscountModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDiscountModel.handle(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final DiscountModel product) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDiscountModel.handle(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
