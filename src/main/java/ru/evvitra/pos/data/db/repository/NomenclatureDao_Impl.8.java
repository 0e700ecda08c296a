package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<NomenclativeItemModel>> getCategories(final String priceListId) {
    // The inner join gives one row per matching price record, so a group with two price rows for
    // the same list comes back twice. The unqualified isGroup keeps any row whose value is
    // nonzero.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND isGroup";
    // The argument count of 1 must match the number of "?" placeholders in the SQL. A new
    // placeholder needs both a larger count and another bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null price list id binds SQL NULL, and "b.priceListId = NULL" is never true in SQL, so a
    // null argument always yields an empty list rather than an error.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    // Nothing runs at this point. The query executes on each subscription, and any exception
    // thrown in call() reaches the subscriber as an error. An empty result still succeeds with an
    // empty list.
    return RxRoom.createSingle(new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // No cancellation signal is passed, so a running query cannot be interrupted from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column below must be present in a.* from PRODUCT_GROUP_MODEL. A missing name
          // makes getColumnIndexOrThrow throw, and the Single then fails instead of emitting a
          // partial list. Indexes are resolved once, before the row loop.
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
          // The list is presized to the row count, so adding rows does not reallocate it.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          // Rows are added in cursor order. The SQL has no ORDER BY, so that order is whatever
          // SQLite returns.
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
            // Primitive columns get no null check, so a NULL here reads as 0: booleans become
            // false and numbers become 0 or 0.0. Only the object-typed columns keep NULL as null.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGroup);
            // Any nonzero integer counts as true, so a stored 2 or -1 still marks a group.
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
            // Tax type is stored as text and mapped back by the converter. What an unknown or null
            // string becomes depends on that converter, not on this query.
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
            // The alcohol code list is stored as a single string and split back into a list here.
            // A NULL column is passed to the converter as null.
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
            // This code is read into a boxed Long behind an isNull check, unlike the other numeric
            // columns, so an absent value stays null and does not become 0.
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
            // tagsIds is written straight to the field rather than through a setter, so any logic
            // in a setter does not apply to it.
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
            // Modifier groups, the combination matrix and tags are each stored as one text column
            // and rebuilt by their own converters. Changing a stored format means changing the
            // matching converter as well.
            _item.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_8));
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
            // Prices per key come from one text column parsed into a map of decimal values. The
            // separate price column above is read as a plain double.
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a converter throws partway through
          // the rows.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each call,
      // because every subscription to the returned Single runs call() again with the same bound
      // statement. Releasing it earlier would hand it back to the shared query pool while a later
      // subscriber still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
