package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  // Paged search of dry alcohol items (not marked or beer) in a price list by a name fragment.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> searchForTap(String priceListId,
      String text) {
    // Only a.* is selected, so every column read in convertRows must exist in PRODUCT_GROUP_MODEL;
    // price-list rows act only as a filter. The unqualified columns (name, packingType,
    // markingType, alcoholProductKindCode) must stay unique across both joined tables, or SQLite
    // rejects the statement as ambiguous. Because no ESCAPE clause is used, % and _ typed in the
    // search text act as wildcards.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND name like '%' || ? || '%' AND packingType = 'DRY' AND (alcoholProductKindCode IS NOT NULL) AND (markingType = 'ALCOHOL_NOT_MARKED' OR markingType = 'BEER')";
    // This count must equal the number of ? placeholders in the query text.
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null price list id binds NULL, and "= NULL" is never true, so the search then returns no
    // rows.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    // Bind indices are 1-based and follow placeholder order: 1 is the price list, 2 is the name
    // fragment.
    _argIndex = 2;
    // A null fragment makes the concatenated LIKE pattern NULL, which matches no row. An empty
    // fragment yields '%%', which matches every name.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Every data source made by this factory reuses the one statement bound above, so the
    // arguments are fixed for the factory's lifetime. A new search needs a new factory.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // The listed tables are the ones watched for changes. A write to either table invalidates
        // the source, and paging then calls create() again. Any table later added to the query
        // must also be added here, or its changes will not refresh the list.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a column is missing, so renaming or dropping any of
            // these columns breaks page loading at runtime, not at compile time.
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
            // The list is sized to the page's row count, since exactly one item is added per row.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
              final String _tmpId;
              // Nullable text columns are checked with isNull first, so SQL NULL stays Java null
              // instead of being read through getString.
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
              // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads
              // as 0, which becomes false.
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
              // Primitive fields have no null check. A NULL in color, the priority columns, or any
              // numeric column below is read as 0, so null cannot be told apart from a real zero.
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
              // The converter gets null when the column is NULL and must handle that input itself.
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
              // The stored alcohol code list is parsed by the converter, and a NULL column is
              // passed to it as null.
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
              // This is read into a boxed Long so NULL can stay null. The WHERE clause already
              // excludes NULL here, so rows from this query always carry a value.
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
              // Counts are read as long to match the setters. A NULL count becomes 0.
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
              // This value is written straight to the field; unlike the other columns, no setter
              // is called.
              _item.tagsIds = _tmpTagsIds;
              final boolean _tmpIsStopCount;
              _tmpIsStopCount = cursor.getInt(_cursorIndexOfIsStopCount) != 0;
              _item.setStopCount(_tmpIsStopCount);
              final boolean _tmpAutoProducedByExpires;
              _tmpAutoProducedByExpires = cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0;
              _item.setAutoProducedByExpires(_tmpAutoProducedByExpires);
              // The three serialized list columns below (modifier groups, combination matrix,
              // tags) are read as raw text. Each is handed to its own converter, which also
              // receives null for NULL.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfModifierGroups)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfModifierGroups);
              }
              _item.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp));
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
              // requests is read as a double, so a NULL here also becomes 0.0.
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
              // The prices text is parsed into a map by ListsTypeConverters, and a NULL column is
              // passed in as null.
              _item.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(cursor.isNull(_cursorIndexOfPrices) ? null : cursor.getString(_cursorIndexOfPrices)));
              final String _tmpTaxMode;
              if (cursor.isNull(_cursorIndexOfTaxMode)) {
                _tmpTaxMode = null;
              } else {
                _tmpTaxMode = cursor.getString(_cursorIndexOfTaxMode);
              }
              _item.setTaxMode(_tmpTaxMode);
              final boolean _tmpInStopList;
              // This is the last column read. Any column added to the entity needs both an index
              // lookup above and a read in this loop.
              _tmpInStopList = cursor.getInt(_cursorIndexOfInStopList) != 0;
              _item.setInStopList(_tmpInStopList);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
