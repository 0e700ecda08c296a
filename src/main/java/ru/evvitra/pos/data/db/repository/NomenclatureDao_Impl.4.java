package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

/**
 * Room DAO implementation that reads rows of PRODUCT_GROUP_MODEL into NomenclativeItemModel
 * objects, mapping each column by name and decoding text-encoded columns through the type
 * converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<NomenclativeItemModel>> getByExtIds(final List<String> extIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId IN (");
    final int _inputSize = extIds.size();
    // One "?" per list element. For three ids the SQL ends in "IN (?,?,?)", which gives an
    // argument count of 3 bound at indexes 1 to 3. An empty list yields "IN ()", which SQLite
    // accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list placeholders are the only parameters, so the count is exactly the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : extIds) {
      // A null element is bound as NULL, but "extId IN (NULL)" never compares true in SQL, so null
      // ids match no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The list is read and bound before the Single is built. Changing the list afterwards does not
    // change the query, and each subscription runs this same bound statement again.
    return RxRoom.createSingle(new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // The query runs only when the Single is subscribed, on the subscriber's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, not per row. getColumnIndexOrThrow fails
          // the whole Single if a column is missing, so every name below must exist in the table.
          // Because lookup is by name, the column order in "SELECT *" does not matter.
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
          // Sized from the row count up front, so the list does not grow while rows are read.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Booleans are stored as integers, and any non-zero value reads as true.
            final boolean _tmpIsGroup;
            final int _tmp;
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
            // Primitive columns such as this one are read without a null check, so the model never
            // holds null for them.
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
            // The tax type is stored as text and decoded by the converter, which must accept null
            // because a NULL column is passed through as null.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTaxType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
            }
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
            // The code list is stored as one string and split by the converter. A NULL column
            // reaches the converter as null.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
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
            // This is the only numeric column read into a boxed Long, which keeps NULL distinct
            // from 0. The other numeric columns cannot tell the two apart.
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
            // This column is assigned to the tagsIds field directly instead of through a setter,
            // so renaming or hiding that field breaks this line.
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
            // Modifier groups, the combination matrix and tags are each stored as encoded text.
            // Their converters run once per row and receive null for NULL columns, and an
            // exception from any of them aborts the whole result.
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifierGroups);
            }
            _item_1.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_8));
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
            // Prices are stored as text and decoded into a map of BigDecimal values. The converter
            // must handle null.
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPrices);
            }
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
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this callable is finalized. Until then it
      // stays bound, so re-subscribing the Single can reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
