package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

/**
 * Room implementation of NomenclatureDao. It maps rows of PRODUCT_GROUP_MODEL onto
 * NomenclativeItemModel, column by column.
 */
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  /**
   * Looks up one PRODUCT_GROUP_MODEL row by its id. The query runs lazily on subscription, and the
   * result is one item, an empty completion, or an error.
   */
  @Override
  public Maybe<NomenclativeItemModel> getById(final String id) {
    // Selects every column. Each column read below must exist in the table, or the index lookup
    // throws.
    final String _sql = "SELECT * FROM PRODUCT_GROUP_MODEL WHERE id = ?";
    // The statement comes from Room's shared pool with room for one argument. It must be released
    // back to the pool once it is no longer used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument positions start at 1, not 0.
    int _argIndex = 1;
    // A NULL id is bound as SQL NULL. Since "id = NULL" is never true in SQL, a null id always
    // gives an empty Maybe, never an error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The statement is bound once, here, and every subscription re-runs this callable against that
    // same bound query. Returning null from call() completes the Maybe empty, with no success
    // value and no error.
    return Maybe.fromCallable(new Callable<NomenclativeItemModel>() {
      @Override
      public NomenclativeItemModel call() throws Exception {
        // The false argument means the cursor is not copied into memory first, and null means no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indices are resolved before any row is read. If a column is missing from
          // PRODUCT_GROUP_MODEL, getColumnIndexOrThrow throws, and the Maybe fails with that error
          // instead of emitting.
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
          final NomenclativeItemModel _result;
          // Only the first row is read. Any further rows that match the same id are ignored.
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
            // Booleans are stored as integers, and any non-zero value means true. This column gets
            // no isNull check, so a NULL reads as 0 and becomes false.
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
            // Primitive columns such as this one get no isNull check. A NULL value arrives as 0,
            // or 0.0 for the double columns below, and cannot be told apart from a stored zero.
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final int _tmpTopPriority;
            _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
            _result.setTopPriority(_tmpTopPriority);
            final boolean _tmpIsShowInGrid;
            // isShowInGrid follows the same integer-to-boolean rule: non-zero is true, and NULL or
            // 0 is false.
            _tmpIsShowInGrid = _cursor.getInt(_cursorIndexOfShowInGrid) != 0;
            _result.setShowInGrid(_tmpIsShowInGrid);
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            _result.setTaxNumber(_tmpTaxNumber);
            // The raw text, which may be null, is handed to the converter. The model never
            // receives the column string itself, only the converted tax type.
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
            _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
            _result.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            // The stored string is expanded into a list by ListsTypeConverters. A NULL column
            // reaches the converter as null.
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
            // Unlike the other numeric columns, this one is read into a boxed Long. A NULL column
            // therefore stays null instead of collapsing to 0.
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
            // The counts are read as long from their columns, so a NULL count becomes 0.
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
            final String _tmpTagsIds;
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _tmpTagsIds = null;
            } else {
              _tmpTagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            // This value is written straight into the public field rather than through a setter,
            // so any logic a setter might hold is not run for it.
            _result.tagsIds = _tmpTagsIds;
            final boolean _tmpIsStopCount;
            _tmpIsStopCount = _cursor.getInt(_cursorIndexOfStopCount) != 0;
            _result.setStopCount(_tmpIsStopCount);
            final boolean _tmpAutoProducedByExpires;
            _tmpAutoProducedByExpires = _cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0;
            _result.setAutoProducedByExpires(_tmpAutoProducedByExpires);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            // Modifier groups, the combination matrix and tags are each stored as one string
            // column. Each is rebuilt into its list by NomenclativeTypeConverters, and a converter
            // that throws fails the whole lookup.
            _result.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_2));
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
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPrices);
            }
            // Per-key prices come from one string column and are converted into a map by
            // ListsTypeConverters.
            _result.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_5));
            final String _tmpTaxMode;
            if (_cursor.isNull(_cursorIndexOfTaxMode)) {
              _tmpTaxMode = null;
            } else {
              _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
            }
            _result.setTaxMode(_tmpTaxMode);
            final boolean _tmpInStopList;
            _tmpInStopList = _cursor.getInt(_cursorIndexOfInStopList) != 0;
            _result.setInStopList(_tmpInStopList);
          } else {
            // No matching row: the null here turns into an empty completion of the Maybe.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a lookup or converter above throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is no longer referenced
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
