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

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.UserModel;

/**
 * Room implementation of UserDao over USER_MODEL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  private final EntityDeletionOrUpdateAdapter<UserModel> __deletionAdapterOfUserModel;

  private final EntityDeletionOrUpdateAdapter<UserModel> __updateAdapterOfUserModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `USER_MODEL` (`id`,`accountId`,`roleId`,`roleName`,`name`,`kktStaffName`,`inn`,`email`,`phone`,`kassaPin`,`avatarUrl`,`lastLoginDate`,`roleSlugs`,`accessedAddressesIds`,`askNoInventoryCloseShift`,`inventorySemisToRaw`,`inventoryCheck`,`timeshiftRoundType`,`askNoTimeShiftCloseShift`,`setTimeShiftByPlan`,`isCashInOnShiftOpen`,`timeshiftShowClocks`,`timeshiftWorkTime`,`closeShiftWithoutTimeSheetType`,`isShowCameras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoleId());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoleName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getKktStaffName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKktStaffName());
        }
        if (value.getInn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInn());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getKassaPin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKassaPin());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatarUrl());
        }
        stmt.bindLong(12, value.getLastLoginDate());
        final String _tmp;
        _tmp = ListsTypeConverters.fromStringListToString(value.getRoleSlugs());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ListsTypeConverters.fromStringListToString(value.getAccessedAddressesIds());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isAskNoInventoryCloseShift() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getInventorySemisToRaw() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInventorySemisToRaw());
        }
        if (value.getInventoryCheck() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInventoryCheck());
        }
        if (value.getTimeshiftRoundType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeshiftRoundType());
        }
        final int _tmp_3;
        _tmp_3 = value.isAskNoTimeShiftCloseShift() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSetTimeShiftByPlan() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCashInOnShiftOpen() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        if (value.getTimeshiftShowClocks() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimeshiftShowClocks());
        }
        if (value.getTimeshiftWorkTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTimeshiftWorkTime());
        }
        if (value.getCloseShiftWithoutTimeSheetType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCloseShiftWithoutTimeSheetType());
        }
        final int _tmp_6;
        _tmp_6 = value.isShowCameras() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
      }
    };
    this.__deletionAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `USER_MODEL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `USER_MODEL` SET `id` = ?,`accountId` = ?,`roleId` = ?,`roleName` = ?,`name` = ?,`kktStaffName` = ?,`inn` = ?,`email` = ?,`phone` = ?,`kassaPin` = ?,`avatarUrl` = ?,`lastLoginDate` = ?,`roleSlugs` = ?,`accessedAddressesIds` = ?,`askNoInventoryCloseShift` = ?,`inventorySemisToRaw` = ?,`inventoryCheck` = ?,`timeshiftRoundType` = ?,`askNoTimeShiftCloseShift` = ?,`setTimeShiftByPlan` = ?,`isCashInOnShiftOpen` = ?,`timeshiftShowClocks` = ?,`timeshiftWorkTime` = ?,`closeShiftWithoutTimeSheetType` = ?,`isShowCameras` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoleId());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoleName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getKktStaffName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKktStaffName());
        }
        if (value.getInn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInn());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getKassaPin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKassaPin());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatarUrl());
        }
        stmt.bindLong(12, value.getLastLoginDate());
        final String _tmp;
        _tmp = ListsTypeConverters.fromStringListToString(value.getRoleSlugs());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ListsTypeConverters.fromStringListToString(value.getAccessedAddressesIds());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isAskNoInventoryCloseShift() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getInventorySemisToRaw() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInventorySemisToRaw());
        }
        if (value.getInventoryCheck() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInventoryCheck());
        }
        if (value.getTimeshiftRoundType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeshiftRoundType());
        }
        final int _tmp_3;
        _tmp_3 = value.isAskNoTimeShiftCloseShift() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSetTimeShiftByPlan() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCashInOnShiftOpen() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        if (value.getTimeshiftShowClocks() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimeshiftShowClocks());
        }
        if (value.getTimeshiftWorkTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTimeshiftWorkTime());
        }
        if (value.getCloseShiftWithoutTimeSheetType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCloseShiftWithoutTimeSheetType());
        }
        final int _tmp_6;
        _tmp_6 = value.isShowCameras() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_MODEL";
        return _query;
      }
    };
  }

  @Override
  public Single<List<UserModel>> getAll() {
    final String _sql = "SELECT * FROM USER_MODEL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserModel>>() {
      @Override
      public List<UserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKktStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "kktStaffName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfKassaPin = CursorUtil.getColumnIndexOrThrow(_cursor, "kassaPin");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
          final int _cursorIndexOfRoleSlugs = CursorUtil.getColumnIndexOrThrow(_cursor, "roleSlugs");
          final int _cursorIndexOfAccessedAddressesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accessedAddressesIds");
          final int _cursorIndexOfAskNoInventoryCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoInventoryCloseShift");
          final int _cursorIndexOfInventorySemisToRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "inventorySemisToRaw");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCheck");
          final int _cursorIndexOfTimeshiftRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftRoundType");
          final int _cursorIndexOfAskNoTimeShiftCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoTimeShiftCloseShift");
          final int _cursorIndexOfSetTimeShiftByPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "setTimeShiftByPlan");
          final int _cursorIndexOfIsCashInOnShiftOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashInOnShiftOpen");
          final int _cursorIndexOfTimeshiftShowClocks = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftShowClocks");
          final int _cursorIndexOfTimeshiftWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftWorkTime");
          final int _cursorIndexOfCloseShiftWithoutTimeSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftWithoutTimeSheetType");
          final int _cursorIndexOfIsShowCameras = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCameras");
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserModel _item;
            _item = new UserModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmpAccountId);
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            _item.setRoleId(_tmpRoleId);
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            _item.setRoleName(_tmpRoleName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpKktStaffName;
            if (_cursor.isNull(_cursorIndexOfKktStaffName)) {
              _tmpKktStaffName = null;
            } else {
              _tmpKktStaffName = _cursor.getString(_cursorIndexOfKktStaffName);
            }
            _item.setKktStaffName(_tmpKktStaffName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpKassaPin;
            if (_cursor.isNull(_cursorIndexOfKassaPin)) {
              _tmpKassaPin = null;
            } else {
              _tmpKassaPin = _cursor.getString(_cursorIndexOfKassaPin);
            }
            _item.setKassaPin(_tmpKassaPin);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setAvatarUrl(_tmpAvatarUrl);
            final long _tmpLastLoginDate;
            _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
            _item.setLastLoginDate(_tmpLastLoginDate);
            final List<String> _tmpRoleSlugs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleSlugs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleSlugs);
            }
            _tmpRoleSlugs = ListsTypeConverters.fromStringToStringList(_tmp);
            _item.setRoleSlugs(_tmpRoleSlugs);
            final List<String> _tmpAccessedAddressesIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessedAddressesIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessedAddressesIds);
            }
            _tmpAccessedAddressesIds = ListsTypeConverters.fromStringToStringList(_tmp_1);
            _item.setAccessedAddressesIds(_tmpAccessedAddressesIds);
            final boolean _tmpAskNoInventoryCloseShift;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAskNoInventoryCloseShift);
            _tmpAskNoInventoryCloseShift = _tmp_2 != 0;
            _item.setAskNoInventoryCloseShift(_tmpAskNoInventoryCloseShift);
            final String _tmpInventorySemisToRaw;
            if (_cursor.isNull(_cursorIndexOfInventorySemisToRaw)) {
              _tmpInventorySemisToRaw = null;
            } else {
              _tmpInventorySemisToRaw = _cursor.getString(_cursorIndexOfInventorySemisToRaw);
            }
            _item.setInventorySemisToRaw(_tmpInventorySemisToRaw);
            final String _tmpInventoryCheck;
            if (_cursor.isNull(_cursorIndexOfInventoryCheck)) {
              _tmpInventoryCheck = null;
            } else {
              _tmpInventoryCheck = _cursor.getString(_cursorIndexOfInventoryCheck);
            }
            _item.setInventoryCheck(_tmpInventoryCheck);
            final String _tmpTimeshiftRoundType;
            if (_cursor.isNull(_cursorIndexOfTimeshiftRoundType)) {
              _tmpTimeshiftRoundType = null;
            } else {
              _tmpTimeshiftRoundType = _cursor.getString(_cursorIndexOfTimeshiftRoundType);
            }
            _item.setTimeshiftRoundType(_tmpTimeshiftRoundType);
            final boolean _tmpAskNoTimeShiftCloseShift;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAskNoTimeShiftCloseShift);
            _tmpAskNoTimeShiftCloseShift = _tmp_3 != 0;
            _item.setAskNoTimeShiftCloseShift(_tmpAskNoTimeShiftCloseShift);
            final boolean _tmpSetTimeShiftByPlan;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSetTimeShiftByPlan);
            _tmpSetTimeShiftByPlan = _tmp_4 != 0;
            _item.setSetTimeShiftByPlan(_tmpSetTimeShiftByPlan);
            final boolean _tmpIsCashInOnShiftOpen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashInOnShiftOpen);
            _tmpIsCashInOnShiftOpen = _tmp_5 != 0;
            _item.setCashInOnShiftOpen(_tmpIsCashInOnShiftOpen);
            final String _tmpTimeshiftShowClocks;
            if (_cursor.isNull(_cursorIndexOfTimeshiftShowClocks)) {
              _tmpTimeshiftShowClocks = null;
            } else {
              _tmpTimeshiftShowClocks = _cursor.getString(_cursorIndexOfTimeshiftShowClocks);
            }
            _item.setTimeshiftShowClocks(_tmpTimeshiftShowClocks);
            final String _tmpTimeshiftWorkTime;
            if (_cursor.isNull(_cursorIndexOfTimeshiftWorkTime)) {
              _tmpTimeshiftWorkTime = null;
            } else {
              _tmpTimeshiftWorkTime = _cursor.getString(_cursorIndexOfTimeshiftWorkTime);
            }
            _item.setTimeshiftWorkTime(_tmpTimeshiftWorkTime);
            final String _tmpCloseShiftWithoutTimeSheetType;
            if (_cursor.isNull(_cursorIndexOfCloseShiftWithoutTimeSheetType)) {
              _tmpCloseShiftWithoutTimeSheetType = null;
            } else {
              _tmpCloseShiftWithoutTimeSheetType = _cursor.getString(_cursorIndexOfCloseShiftWithoutTimeSheetType);
            }
            _item.setCloseShiftWithoutTimeSheetType(_tmpCloseShiftWithoutTimeSheetType);
            final boolean _tmpIsShowCameras;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowCameras);
            _tmpIsShowCameras = _tmp_6 != 0;
            _item.setShowCameras(_tmpIsShowCameras);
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
  public Maybe<UserModel> getById(final String id) {
    final String _sql = "SELECT * FROM USER_MODEL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<UserModel>() {
      @Override
      public UserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKktStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "kktStaffName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfKassaPin = CursorUtil.getColumnIndexOrThrow(_cursor, "kassaPin");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
          final int _cursorIndexOfRoleSlugs = CursorUtil.getColumnIndexOrThrow(_cursor, "roleSlugs");
          final int _cursorIndexOfAccessedAddressesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accessedAddressesIds");
          final int _cursorIndexOfAskNoInventoryCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoInventoryCloseShift");
          final int _cursorIndexOfInventorySemisToRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "inventorySemisToRaw");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCheck");
          final int _cursorIndexOfTimeshiftRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftRoundType");
          final int _cursorIndexOfAskNoTimeShiftCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoTimeShiftCloseShift");
          final int _cursorIndexOfSetTimeShiftByPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "setTimeShiftByPlan");
          final int _cursorIndexOfIsCashInOnShiftOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashInOnShiftOpen");
          final int _cursorIndexOfTimeshiftShowClocks = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftShowClocks");
          final int _cursorIndexOfTimeshiftWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftWorkTime");
          final int _cursorIndexOfCloseShiftWithoutTimeSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftWithoutTimeSheetType");
          final int _cursorIndexOfIsShowCameras = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCameras");
          final UserModel _result;
          if (_cursor.moveToFirst()) {
            _result = new UserModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _result.setAccountId(_tmpAccountId);
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            _result.setRoleId(_tmpRoleId);
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            _result.setRoleName(_tmpRoleName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpKktStaffName;
            if (_cursor.isNull(_cursorIndexOfKktStaffName)) {
              _tmpKktStaffName = null;
            } else {
              _tmpKktStaffName = _cursor.getString(_cursorIndexOfKktStaffName);
            }
            _result.setKktStaffName(_tmpKktStaffName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _result.setInn(_tmpInn);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpKassaPin;
            if (_cursor.isNull(_cursorIndexOfKassaPin)) {
              _tmpKassaPin = null;
            } else {
              _tmpKassaPin = _cursor.getString(_cursorIndexOfKassaPin);
            }
            _result.setKassaPin(_tmpKassaPin);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.setAvatarUrl(_tmpAvatarUrl);
            final long _tmpLastLoginDate;
            _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
            _result.setLastLoginDate(_tmpLastLoginDate);
            final List<String> _tmpRoleSlugs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleSlugs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleSlugs);
            }
            _tmpRoleSlugs = ListsTypeConverters.fromStringToStringList(_tmp);
            _result.setRoleSlugs(_tmpRoleSlugs);
            final List<String> _tmpAccessedAddressesIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessedAddressesIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessedAddressesIds);
            }
            _tmpAccessedAddressesIds = ListsTypeConverters.fromStringToStringList(_tmp_1);
            _result.setAccessedAddressesIds(_tmpAccessedAddressesIds);
            final boolean _tmpAskNoInventoryCloseShift;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAskNoInventoryCloseShift);
            _tmpAskNoInventoryCloseShift = _tmp_2 != 0;
            _result.setAskNoInventoryCloseShift(_tmpAskNoInventoryCloseShift);
            final String _tmpInventorySemisToRaw;
            if (_cursor.isNull(_cursorIndexOfInventorySemisToRaw)) {
              _tmpInventorySemisToRaw = null;
            } else {
              _tmpInventorySemisToRaw = _cursor.getString(_cursorIndexOfInventorySemisToRaw);
            }
            _result.setInventorySemisToRaw(_tmpInventorySemisToRaw);
            final String _tmpInventoryCheck;
            if (_cursor.isNull(_cursorIndexOfInventoryCheck)) {
              _tmpInventoryCheck = null;
            } else {
              _tmpInventoryCheck = _cursor.getString(_cursorIndexOfInventoryCheck);
            }
            _result.setInventoryCheck(_tmpInventoryCheck);
            final String _tmpTimeshiftRoundType;
            if (_cursor.isNull(_cursorIndexOfTimeshiftRoundType)) {
              _tmpTimeshiftRoundType = null;
            } else {
              _tmpTimeshiftRoundType = _cursor.getString(_cursorIndexOfTimeshiftRoundType);
            }
            _result.setTimeshiftRoundType(_tmpTimeshiftRoundType);
            final boolean _tmpAskNoTimeShiftCloseShift;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAskNoTimeShiftCloseShift);
            _tmpAskNoTimeShiftCloseShift = _tmp_3 != 0;
            _result.setAskNoTimeShiftCloseShift(_tmpAskNoTimeShiftCloseShift);
            final boolean _tmpSetTimeShiftByPlan;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSetTimeShiftByPlan);
            _tmpSetTimeShiftByPlan = _tmp_4 != 0;
            _result.setSetTimeShiftByPlan(_tmpSetTimeShiftByPlan);
            final boolean _tmpIsCashInOnShiftOpen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashInOnShiftOpen);
            _tmpIsCashInOnShiftOpen = _tmp_5 != 0;
            _result.setCashInOnShiftOpen(_tmpIsCashInOnShiftOpen);
            final String _tmpTimeshiftShowClocks;
            if (_cursor.isNull(_cursorIndexOfTimeshiftShowClocks)) {
              _tmpTimeshiftShowClocks = null;
            } else {
              _tmpTimeshiftShowClocks = _cursor.getString(_cursorIndexOfTimeshiftShowClocks);
            }
            _result.setTimeshiftShowClocks(_tmpTimeshiftShowClocks);
            final String _tmpTimeshiftWorkTime;
            if (_cursor.isNull(_cursorIndexOfTimeshiftWorkTime)) {
              _tmpTimeshiftWorkTime = null;
            } else {
              _tmpTimeshiftWorkTime = _cursor.getString(_cursorIndexOfTimeshiftWorkTime);
            }
            _result.setTimeshiftWorkTime(_tmpTimeshiftWorkTime);
            final String _tmpCloseShiftWithoutTimeSheetType;
            if (_cursor.isNull(_cursorIndexOfCloseShiftWithoutTimeSheetType)) {
              _tmpCloseShiftWithoutTimeSheetType = null;
            } else {
              _tmpCloseShiftWithoutTimeSheetType = _cursor.getString(_cursorIndexOfCloseShiftWithoutTimeSheetType);
            }
            _result.setCloseShiftWithoutTimeSheetType(_tmpCloseShiftWithoutTimeSheetType);
            final boolean _tmpIsShowCameras;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowCameras);
            _tmpIsShowCameras = _tmp_6 != 0;
            _result.setShowCameras(_tmpIsShowCameras);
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
  public Single<List<UserModel>> getRecent(final int count) {
    final String _sql = "SELECT * FROM USER_MODEL ORDER BY lastLoginDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<UserModel>>() {
      @Override
      public List<UserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKktStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "kktStaffName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfKassaPin = CursorUtil.getColumnIndexOrThrow(_cursor, "kassaPin");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
          final int _cursorIndexOfRoleSlugs = CursorUtil.getColumnIndexOrThrow(_cursor, "roleSlugs");
          final int _cursorIndexOfAccessedAddressesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accessedAddressesIds");
          final int _cursorIndexOfAskNoInventoryCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoInventoryCloseShift");
          final int _cursorIndexOfInventorySemisToRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "inventorySemisToRaw");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCheck");
          final int _cursorIndexOfTimeshiftRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftRoundType");
          final int _cursorIndexOfAskNoTimeShiftCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoTimeShiftCloseShift");
          final int _cursorIndexOfSetTimeShiftByPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "setTimeShiftByPlan");
          final int _cursorIndexOfIsCashInOnShiftOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashInOnShiftOpen");
          final int _cursorIndexOfTimeshiftShowClocks = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftShowClocks");
          final int _cursorIndexOfTimeshiftWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftWorkTime");
          final int _cursorIndexOfCloseShiftWithoutTimeSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftWithoutTimeSheetType");
          final int _cursorIndexOfIsShowCameras = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCameras");
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserModel _item;
            _item = new UserModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmpAccountId);
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            _item.setRoleId(_tmpRoleId);
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            _item.setRoleName(_tmpRoleName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpKktStaffName;
            if (_cursor.isNull(_cursorIndexOfKktStaffName)) {
              _tmpKktStaffName = null;
            } else {
              _tmpKktStaffName = _cursor.getString(_cursorIndexOfKktStaffName);
            }
            _item.setKktStaffName(_tmpKktStaffName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpKassaPin;
            if (_cursor.isNull(_cursorIndexOfKassaPin)) {
              _tmpKassaPin = null;
            } else {
              _tmpKassaPin = _cursor.getString(_cursorIndexOfKassaPin);
            }
            _item.setKassaPin(_tmpKassaPin);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setAvatarUrl(_tmpAvatarUrl);
            final long _tmpLastLoginDate;
            _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
            _item.setLastLoginDate(_tmpLastLoginDate);
            final List<String> _tmpRoleSlugs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleSlugs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleSlugs);
            }
            _tmpRoleSlugs = ListsTypeConverters.fromStringToStringList(_tmp);
            _item.setRoleSlugs(_tmpRoleSlugs);
            final List<String> _tmpAccessedAddressesIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessedAddressesIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessedAddressesIds);
            }
            _tmpAccessedAddressesIds = ListsTypeConverters.fromStringToStringList(_tmp_1);
            _item.setAccessedAddressesIds(_tmpAccessedAddressesIds);
            final boolean _tmpAskNoInventoryCloseShift;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAskNoInventoryCloseShift);
            _tmpAskNoInventoryCloseShift = _tmp_2 != 0;
            _item.setAskNoInventoryCloseShift(_tmpAskNoInventoryCloseShift);
            final String _tmpInventorySemisToRaw;
            if (_cursor.isNull(_cursorIndexOfInventorySemisToRaw)) {
              _tmpInventorySemisToRaw = null;
            } else {
              _tmpInventorySemisToRaw = _cursor.getString(_cursorIndexOfInventorySemisToRaw);
            }
            _item.setInventorySemisToRaw(_tmpInventorySemisToRaw);
            final String _tmpInventoryCheck;
            if (_cursor.isNull(_cursorIndexOfInventoryCheck)) {
              _tmpInventoryCheck = null;
            } else {
              _tmpInventoryCheck = _cursor.getString(_cursorIndexOfInventoryCheck);
            }
            _item.setInventoryCheck(_tmpInventoryCheck);
            final String _tmpTimeshiftRoundType;
            if (_cursor.isNull(_cursorIndexOfTimeshiftRoundType)) {
              _tmpTimeshiftRoundType = null;
            } else {
              _tmpTimeshiftRoundType = _cursor.getString(_cursorIndexOfTimeshiftRoundType);
            }
            _item.setTimeshiftRoundType(_tmpTimeshiftRoundType);
            final boolean _tmpAskNoTimeShiftCloseShift;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAskNoTimeShiftCloseShift);
            _tmpAskNoTimeShiftCloseShift = _tmp_3 != 0;
            _item.setAskNoTimeShiftCloseShift(_tmpAskNoTimeShiftCloseShift);
            final boolean _tmpSetTimeShiftByPlan;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSetTimeShiftByPlan);
            _tmpSetTimeShiftByPlan = _tmp_4 != 0;
            _item.setSetTimeShiftByPlan(_tmpSetTimeShiftByPlan);
            final boolean _tmpIsCashInOnShiftOpen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashInOnShiftOpen);
            _tmpIsCashInOnShiftOpen = _tmp_5 != 0;
            _item.setCashInOnShiftOpen(_tmpIsCashInOnShiftOpen);
            final String _tmpTimeshiftShowClocks;
            if (_cursor.isNull(_cursorIndexOfTimeshiftShowClocks)) {
              _tmpTimeshiftShowClocks = null;
            } else {
              _tmpTimeshiftShowClocks = _cursor.getString(_cursorIndexOfTimeshiftShowClocks);
            }
            _item.setTimeshiftShowClocks(_tmpTimeshiftShowClocks);
            final String _tmpTimeshiftWorkTime;
            if (_cursor.isNull(_cursorIndexOfTimeshiftWorkTime)) {
              _tmpTimeshiftWorkTime = null;
            } else {
              _tmpTimeshiftWorkTime = _cursor.getString(_cursorIndexOfTimeshiftWorkTime);
            }
            _item.setTimeshiftWorkTime(_tmpTimeshiftWorkTime);
            final String _tmpCloseShiftWithoutTimeSheetType;
            if (_cursor.isNull(_cursorIndexOfCloseShiftWithoutTimeSheetType)) {
              _tmpCloseShiftWithoutTimeSheetType = null;
            } else {
              _tmpCloseShiftWithoutTimeSheetType = _cursor.getString(_cursorIndexOfCloseShiftWithoutTimeSheetType);
            }
            _item.setCloseShiftWithoutTimeSheetType(_tmpCloseShiftWithoutTimeSheetType);
            final boolean _tmpIsShowCameras;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowCameras);
            _tmpIsShowCameras = _tmp_6 != 0;
            _item.setShowCameras(_tmpIsShowCameras);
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
  public Single<List<UserModel>> findByName(final String query) {
    final String _sql = "SELECT * FROM USER_MODEL WHERE id = ? OR name like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return RxRoom.createSingle(new Callable<List<UserModel>>() {
      @Override
      public List<UserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKktStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "kktStaffName");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfKassaPin = CursorUtil.getColumnIndexOrThrow(_cursor, "kassaPin");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
          final int _cursorIndexOfRoleSlugs = CursorUtil.getColumnIndexOrThrow(_cursor, "roleSlugs");
          final int _cursorIndexOfAccessedAddressesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accessedAddressesIds");
          final int _cursorIndexOfAskNoInventoryCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoInventoryCloseShift");
          final int _cursorIndexOfInventorySemisToRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "inventorySemisToRaw");
          final int _cursorIndexOfInventoryCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCheck");
          final int _cursorIndexOfTimeshiftRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftRoundType");
          final int _cursorIndexOfAskNoTimeShiftCloseShift = CursorUtil.getColumnIndexOrThrow(_cursor, "askNoTimeShiftCloseShift");
          final int _cursorIndexOfSetTimeShiftByPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "setTimeShiftByPlan");
          final int _cursorIndexOfIsCashInOnShiftOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashInOnShiftOpen");
          final int _cursorIndexOfTimeshiftShowClocks = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftShowClocks");
          final int _cursorIndexOfTimeshiftWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftWorkTime");
          final int _cursorIndexOfCloseShiftWithoutTimeSheetType = CursorUtil.getColumnIndexOrThrow(_cursor, "closeShiftWithoutTimeSheetType");
          final int _cursorIndexOfIsShowCameras = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowCameras");
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserModel _item;
            _item = new UserModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmpAccountId);
            final String _tmpRoleId;
            if (_cursor.isNull(_cursorIndexOfRoleId)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            }
            _item.setRoleId(_tmpRoleId);
            final String _tmpRoleName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
            }
            _item.setRoleName(_tmpRoleName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpKktStaffName;
            if (_cursor.isNull(_cursorIndexOfKktStaffName)) {
              _tmpKktStaffName = null;
            } else {
              _tmpKktStaffName = _cursor.getString(_cursorIndexOfKktStaffName);
            }
            _item.setKktStaffName(_tmpKktStaffName);
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            _item.setInn(_tmpInn);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpKassaPin;
            if (_cursor.isNull(_cursorIndexOfKassaPin)) {
              _tmpKassaPin = null;
            } else {
              _tmpKassaPin = _cursor.getString(_cursorIndexOfKassaPin);
            }
            _item.setKassaPin(_tmpKassaPin);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setAvatarUrl(_tmpAvatarUrl);
            final long _tmpLastLoginDate;
            _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
            _item.setLastLoginDate(_tmpLastLoginDate);
            final List<String> _tmpRoleSlugs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoleSlugs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoleSlugs);
            }
            _tmpRoleSlugs = ListsTypeConverters.fromStringToStringList(_tmp);
            _item.setRoleSlugs(_tmpRoleSlugs);
            final List<String> _tmpAccessedAddressesIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessedAddressesIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessedAddressesIds);
            }
            _tmpAccessedAddressesIds = ListsTypeConverters.fromStringToStringList(_tmp_1);
            _item.setAccessedAddressesIds(_tmpAccessedAddressesIds);
            final boolean _tmpAskNoInventoryCloseShift;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAskNoInventoryCloseShift);
            _tmpAskNoInventoryCloseShift = _tmp_2 != 0;
            _item.setAskNoInventoryCloseShift(_tmpAskNoInventoryCloseShift);
            final String _tmpInventorySemisToRaw;
            if (_cursor.isNull(_cursorIndexOfInventorySemisToRaw)) {
              _tmpInventorySemisToRaw = null;
            } else {
              _tmpInventorySemisToRaw = _cursor.getString(_cursorIndexOfInventorySemisToRaw);
            }
            _item.setInventorySemisToRaw(_tmpInventorySemisToRaw);
            final String _tmpInventoryCheck;
            if (_cursor.isNull(_cursorIndexOfInventoryCheck)) {
              _tmpInventoryCheck = null;
            } else {
              _tmpInventoryCheck = _cursor.getString(_cursorIndexOfInventoryCheck);
            }
            _item.setInventoryCheck(_tmpInventoryCheck);
            final String _tmpTimeshiftRoundType;
            if (_cursor.isNull(_cursorIndexOfTimeshiftRoundType)) {
              _tmpTimeshiftRoundType = null;
            } else {
              _tmpTimeshiftRoundType = _cursor.getString(_cursorIndexOfTimeshiftRoundType);
            }
            _item.setTimeshiftRoundType(_tmpTimeshiftRoundType);
            final boolean _tmpAskNoTimeShiftCloseShift;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAskNoTimeShiftCloseShift);
            _tmpAskNoTimeShiftCloseShift = _tmp_3 != 0;
            _item.setAskNoTimeShiftCloseShift(_tmpAskNoTimeShiftCloseShift);
            final boolean _tmpSetTimeShiftByPlan;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSetTimeShiftByPlan);
            _tmpSetTimeShiftByPlan = _tmp_4 != 0;
            _item.setSetTimeShiftByPlan(_tmpSetTimeShiftByPlan);
            final boolean _tmpIsCashInOnShiftOpen;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCashInOnShiftOpen);
            _tmpIsCashInOnShiftOpen = _tmp_5 != 0;
            _item.setCashInOnShiftOpen(_tmpIsCashInOnShiftOpen);
            final String _tmpTimeshiftShowClocks;
            if (_cursor.isNull(_cursorIndexOfTimeshiftShowClocks)) {
              _tmpTimeshiftShowClocks = null;
            } else {
              _tmpTimeshiftShowClocks = _cursor.getString(_cursorIndexOfTimeshiftShowClocks);
            }
            _item.setTimeshiftShowClocks(_tmpTimeshiftShowClocks);
            final String _tmpTimeshiftWorkTime;
            if (_cursor.isNull(_cursorIndexOfTimeshiftWorkTime)) {
              _tmpTimeshiftWorkTime = null;
            } else {
              _tmpTimeshiftWorkTime = _cursor.getString(_cursorIndexOfTimeshiftWorkTime);
            }
            _item.setTimeshiftWorkTime(_tmpTimeshiftWorkTime);
            final String _tmpCloseShiftWithoutTimeSheetType;
            if (_cursor.isNull(_cursorIndexOfCloseShiftWithoutTimeSheetType)) {
              _tmpCloseShiftWithoutTimeSheetType = null;
            } else {
              _tmpCloseShiftWithoutTimeSheetType = _cursor.getString(_cursorIndexOfCloseShiftWithoutTimeSheetType);
            }
            _item.setCloseShiftWithoutTimeSheetType(_tmpCloseShiftWithoutTimeSheetType);
            final boolean _tmpIsShowCameras;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsShowCameras);
            _tmpIsShowCameras = _tmp_6 != 0;
            _item.setShowCameras(_tmpIsShowCameras);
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
  public Completable insert(final UserModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<UserModel> model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final UserModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final UserModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserModel.handle(model);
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
