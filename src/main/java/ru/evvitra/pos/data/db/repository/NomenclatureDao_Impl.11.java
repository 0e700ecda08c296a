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

  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getRequestReport(final String priceListId) {
    // Only columns of PRODUCT_GROUP_MODEL are selected, yet each inner join can multiply rows. A
    // product with two price rows for the same price list, or two request report rows, appears
    // twice in the page. A product with no row in either joined table is left out entirely. Group
    // rows are dropped by NOT isGroup, so every item read below has group set to false.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  INNER JOIN REQUEST_REPORT_MODEL c ON a.id = c.nomenclatureId WHERE b.priceListId = ? AND NOT isGroup ORDER BY a.name";
    // The argument count of 1 must match the single placeholder in the SQL above. Adding a
    // placeholder means raising this count and binding the extra value too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null price list id is bound as SQL NULL. Because b.priceListId = NULL is never true in
    // SQL, a null argument yields an empty list rather than all rows.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    // The statement is bound once, when the factory is built. Every data source that create()
    // returns afterwards shares it, so changing the price list needs a new factory, not a new data
    // source.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // The three table names are the tables this source watches. A write to any of them
        // invalidates the source, and the pager then builds a fresh one from this factory. If a
        // table is added to the join, it must also be added here, or changes to that table will
        // not refresh the list.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL","REQUEST_REPORT_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Column indexes are resolved by name for each page that is converted. A column that
            // is missing from PRODUCT_GROUP_MODEL throws here before any row is read. Every name
            // below must therefore be a column of that table, because nothing from the joined
            // tables is selected.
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
            // The list is presized to the row count the cursor reports for this page, which is at
            // most the page's limit.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row of the page
            // exactly once. An empty page gives an empty list.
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
              // Flags are stored as integers. Any nonzero value reads as true and only zero reads
              // as false. The same rule holds for the show-in-grid, tobacco price, favorite, stop
              // count, auto produced and stop list flags below.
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
              // Numeric columns are read into primitives without a null check, so they have no
              // null state on the item. Only the kind code below is boxed and keeps a stored NULL
              // as null.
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
              // The stored tax type text, or null, is passed straight to the converter. How an
              // unknown or missing value maps depends on that converter, not on this query.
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
              // The code list is stored as one string and split back into a list by the shared
              // converter. A NULL column reaches the converter as null.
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
              // The kind code is read as a boxed Long so a stored NULL stays null and is not
              // turned into zero.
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
              // Tag ids are written to the public field directly rather than through a setter, and
              // are kept as the raw stored string.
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
              // Modifier groups, the combination matrix and tags are each stored as one serialized
              // string per row. Each is rebuilt by its own converter, so the format written on
              // insert must match these readers.
              _item.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_modifierGroupsValue));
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
              // Requests are stored as a column on the product row itself, separate from the
              // joined request report table.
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
              // Prices are stored as a single string and parsed back into a map of string keys to
              // decimal values. A NULL column reaches the converter as null.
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
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
