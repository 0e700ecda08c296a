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
 * Room implementation of NomenclatureDao. Each query binds its arguments once and maps result rows
 * onto NomenclativeItemModel by column name.
 */
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  /**
   * Pages the favorite (top priority) items of the given price list, highest priority first.
   */
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getFavorites(final String priceListId,
      final boolean showStopCount, final boolean showHidden) {
    // Placeholders in order are priceListId, showStopCount and showHidden. Passing true for
    // showStopCount or showHidden turns its OR group into true, which switches off that filter.
    // Only columns of PRODUCT_GROUP_MODEL are selected (a.*). The join only restricts rows, and
    // each matching price row yields one result row. The unqualified names isGroup, topPriority,
    // isStopCount, autoProducedByExpires and isShowInGrid must stay unique across both tables, or
    // SQLite rejects them as ambiguous.
    final String _sql =       "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId " +
        " WHERE " +
        " b.priceListId = ? AND " +
        " NOT isGroup AND topPriority > 0 AND (? OR (NOT isStopCount OR autoProducedByExpires)) AND (? OR isShowInGrid) " +
        "ORDER BY topPriority DESC";
    // The 3 is the argument count and must match the number of ? placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null priceListId binds SQL NULL. Because "b.priceListId = NULL" is never true, a null id
    // yields an empty list rather than all price lists.
    if (priceListId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, priceListId);
    }
    int _argIndex = 2;
    // SQLite has no boolean type, so flags are bound as 0 or 1. A 1 makes the "? OR ..." group
    // true for every row.
    _statement.bindLong(_argIndex, showStopCount ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, showHidden ? 1L : 0L);
    // Every DataSource made by this factory shares the one _statement bound above. The filter
    // values are fixed for the factory's whole life, so calling getFavorites again is the only way
    // to change them.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Both joined tables are listed so that a write to either one invalidates the current
        // source. The pager then calls create() again for fresh data. The page query runs with
        // LIMIT and OFFSET applied to _sql, so rows with equal topPriority have no fixed order
        // between pages.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page, not once per row. getColumnIndexOrThrow
            // throws if a model column is missing from PRODUCT_GROUP_MODEL, because only a.* is
            // selected.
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
            // The column tagsIds is read through the index named _cursorIndexOfTags. The separate
            // column tags uses _cursorIndexOfTags1 below. Keep these two pairs matched when
            // renaming.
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
            // The list is sized to the rows in this page, not the whole result.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop on an empty page.
            while(cursor.moveToNext()) {
              final NomenclativeItemModel _item;
              _item = new NomenclativeItemModel();
              final String _tmpId;
              // Text columns are checked for NULL first, so a NULL stays null on the model instead
              // of being read as a string.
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
              // Booleans are stored as integers, and any nonzero value reads as true.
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
              // Color, priority and topPriority are read as primitive ints with no NULL check.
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
              // Type conversion runs after the NULL check, so the converter receives null for a
              // NULL column.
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
              _item.setTobaccoChangePricePercent(cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlcCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlcCodeList);
              }
              // The stored text is turned into a list by ListsTypeConverters. The result for null
              // text is whatever that converter returns.
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              // Price, cost, amount, weight and remainders are read as primitive doubles with no
              // NULL check.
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
              // Boxed Long, so a NULL kind code stays null, unlike the primitive numeric fields
              // around it.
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
              // The two counts are read as primitive longs with no NULL check.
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
              // tagsIds is assigned straight to the field rather than through a setter.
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
              // modifierGroups, combinationMatrix and tags are each stored as text and rebuilt
              // into lists by NomenclativeTypeConverters.
              _item.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfCombinationMatrix);
              }
              _item.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_9));
              final String _tmp_10;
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
              // The prices text is parsed into a map by ListsTypeConverters.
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
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
