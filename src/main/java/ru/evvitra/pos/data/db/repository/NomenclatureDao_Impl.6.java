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

/**
 * Room-generated implementation of the nomenclature DAO.
 * Builds a paged query for items filtered by price list, group and tag, and maps
 * each returned row onto a NomenclativeItemModel.
 */
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  /**
   * Returns a factory for pages of items in one price list and parent group, optionally narrowed
   * to one tag. Every data source it creates reuses the same bound statement, so its arguments are
   * fixed once this method returns.
   */
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getByGroupIdAndTagId(final String pricelist,
      final String group, final String tagId) {
    // An empty result is possible in two ways the filter makes easy to miss. A NULL pricelist or
    // group makes "= ?" compare against NULL, which SQL never counts as true, so no rows come
    // back. This means items whose parentId is NULL can never be listed here. The INNER JOIN drops
    // items with no price row in the list, and it returns an item once per matching price row.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND parentId = ? AND (? IS NULL OR tagsIds like '%;' || ? || ';%')";
    // The count of 4 must equal the number of "?" in the SQL. The argument indexes below must
    // follow placeholder order: pricelist, group, tagId, tagId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (pricelist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pricelist);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // The fourth placeholder repeats tagId. The third lets a NULL tagId switch the tag filter off.
    // This one builds the pattern "%;<tagId>;%". For "12", tagsIds ";7;12;" matches while
    // ";7;112;" does not. An id with no semicolon on both sides, such as the first entry in
    // "12;7;", is never found.
    _argIndex = 4;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Changes to either listed table invalidate the source, so the paged list reloads. The
        // library pages by adding LIMIT and OFFSET around the statement.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Indexes are looked up once per page rather than per row. Because the query selects
            // only a.*, every name below must be a column of PRODUCT_GROUP_MODEL. A missing one
            // throws here before any row is read.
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
            // Sized to the rows in this page only, not the whole result.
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
              // Integer columns stored as booleans read any nonzero value as true. A NULL reads as
              // 0 and so becomes false.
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
              // Primitive numeric columns have no null check. A NULL arrives as 0 or 0.0, so it
              // cannot be told apart from a stored zero.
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
              // The converter receives null when the column is NULL. Its result is stored as
              // returned.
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
              // Stored as a single string and turned into a list by the converter. A NULL column
              // passes null through to it.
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
              // Unlike the other numbers, this keeps NULL as null by reading into a boxed Long.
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
              // tagsIds is set as a field, not through a setter. The tag filter above matches
              // against this same stored string.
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
              // Modifier groups, combination matrix, tags and prices are each kept as one string
              // and rebuilt by a converter. This happens for every row, so heavy values slow each
              // page.
              _item.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_8));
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
              // Prices per key are rebuilt as a map. The single price column above is read
              // separately and is not taken from this map.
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
              // Rows are added in cursor order, so the page keeps whatever order SQLite returns,
              // since the query has no ORDER BY.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
