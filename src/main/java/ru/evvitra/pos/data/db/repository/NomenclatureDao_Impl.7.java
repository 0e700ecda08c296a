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

public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getCategories(
      final String priceListId, final boolean withHidden) {
    // Only top-level groups are returned: isGroup must be nonzero and parentExtId NULL. With
    // withHidden bound as 1, "(? OR isShowInGrid)" is always true and hidden groups are kept. With
    // 0, only rows whose isShowInGrid is nonzero pass. Because this is an INNER JOIN, a group with
    // no price row for priceListId is dropped, and a group with two matching price rows appears
    // twice. isGroup, parentExtId and isShowInGrid are not qualified by table, so a column of the
    // same name added to NOMENCLATIVE_PRICE_MODEL would make the statement ambiguous to SQLite.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND isGroup AND parentExtId IS NULL AND (? OR isShowInGrid)";
    // The argument count 2 must match the number of "?" placeholders; argument indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null priceListId is bound as SQL NULL. "b.priceListId = NULL" is never true in SQL, so
    // this case yields no rows rather than all rows.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as the integer 1 or 0 for the OR in the
    // WHERE clause.
    _statement.bindLong(_argIndex, withHidden ? 1l : 0l);
    // The statement is bound once, outside the factory, so every data source this factory creates
    // after an invalidation reuses the same priceListId and withHidden values.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Both joined tables are listed so that a write to either one invalidates this data source
        // and paging reloads from a new one. The query is read page by page through LIMIT and
        // OFFSET, and it has no ORDER BY, so items come in whatever order SQLite yields them.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page, not per row. Only a.* is selected, so
            // every name below must be a column of PRODUCT_GROUP_MODEL; a missing one makes
            // getColumnIndexOrThrow throw and the page fails to load.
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
            // The list is presized to the row count of this page's cursor, which LIMIT bounds.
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
              // Boolean columns are stored as integers, and any nonzero value reads as true. A
              // NULL reads as 0 from an Android cursor, so it becomes false.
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
              // Numeric columns mapped to primitives cannot keep NULL. A NULL here reads as 0, and
              // as 0.0 for the double columns below, so it cannot be told apart from a stored
              // zero.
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
              // Tax type is stored as text and turned into its type by NomenclativeTypeConverters.
              // A NULL column reaches the converter as null.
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
              // The alcohol code list is stored as one text value and split into a list by
              // ListsTypeConverters.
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
              // This column is read into a boxed Long, so NULL stays null and is distinct from a
              // stored 0, unlike the primitive numeric fields.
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
              // tagsIds is assigned straight to the field, not through a setter, so any logic a
              // setter would run is skipped for this value.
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
              // Modifier groups, combination matrix and tags are each stored as one text value and
              // expanded into lists by NomenclativeTypeConverters.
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
              // Prices are stored as one text value and parsed into a map of BigDecimal amounts by
              // ListsTypeConverters.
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
              // Each row yields one new item, and items keep the cursor's row order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
  
}
