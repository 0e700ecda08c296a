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
  // This database is passed to every data source the factory creates. The sources use it both to
  // run page queries and to observe the listed tables.
  private final RoomDatabase __db;

  /**
   * Paged items of a group in a price list. Stop-counted items are included only when
   * withStopCount is set or they are auto-produced by expiry.
   */
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> getByGroupId(final String priceListId,
      final String groupId, final boolean withStopCount) {
    // The third placeholder is bound as 1 or 0 because SQLite has no boolean type. With 1, the OR
    // is true for every row. With 0, the row is kept only if it is not stop-counted or is
    // auto-produced by expiry. For example, isStopCount=1 with autoProducedByExpires=0 gives NOT 1
    // OR 0 = 0, so the row is dropped. The same row with autoProducedByExpires=1 is kept.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE " + " b.priceListId = ? AND parentId = ? AND (? OR (NOT isStopCount OR autoProducedByExpires))";
    // The argument count here must equal the number of placeholders in the SQL. Adding or removing
    // a ? without changing it breaks the binding below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null price list id is bound as SQL NULL. Since b.priceListId = NULL is never true, the
    // query then returns no rows rather than all price lists.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // Same as above: a null groupId matches no row, so root-level items cannot be fetched by
    // passing null.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    // Only the flag's truth value matters to the query; see the SQL above.
    _statement.bindLong(_argIndex, withStopCount ? 1 : 0);
    // Each create() call builds a new data source around the same bound statement. The arguments
    // are therefore fixed for the life of this factory. Other filter values need a new
    // getByGroupId call.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // The two table names are the ones watched for changes. A write to either joined table
        // invalidates the current data source, and paging then asks the factory for a new one. A
        // table added to the join must also be listed here, or its changes will not refresh the
        // list.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, _statement, false, true, "PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Indexes are looked up by column name once per page, not per row. Because the query
            // selects only a.*, every name below must be a column of PRODUCT_GROUP_MODEL. A
            // missing or renamed column makes getColumnIndexOrThrow throw, and the page fails to
            // load.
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
            // The capacity is the row count of this page's cursor, so the list does not grow while
            // rows are read.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            // Rows are read in cursor order. The query has no ORDER BY, so callers must not rely
            // on a particular order.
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
              _tmp = cursor.getInt(_cursorIndexOfIsGroup);
              // Booleans are stored as integers, and any non-zero value reads as true. A NULL
              // column reads as 0 through getInt and so becomes false.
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
              // Primitive numeric columns have no null check. A NULL here reads as 0 or 0.0, so a
              // missing value cannot be told apart from a real zero.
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
              // Tax type is stored as text and mapped through the converter. A NULL column passes
              // null to the converter unchanged.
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
              // The code list is stored as one string and split by the converter. NULL is passed
              // through to it as null.
              _item.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_4));
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final double _tmpPrice;
              // Price, cost, amount and the other double columns follow the same rule as above:
              // NULL becomes 0.0.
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
              // This column is read into a boxed Long, so unlike the other numeric columns a NULL
              // stays null instead of turning into 0.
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
              // tagsIds is written to the field directly, without a setter, so any logic a setter
              // might hold is not applied here.
              if (cursor.isNull(_cursorIndexOfTagsIds)) {
                _item.tagsIds = null;
              } else {
                _item.tagsIds = cursor.getString(_cursorIndexOfTagsIds);
              }
              // The stop-count and auto-produced flags are read back into the model even though
              // the query already filtered on them. With withStopCount set, stop-counted rows
              // arrive here with isStopCount true.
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
              // Modifier groups, combination matrix and tags are each stored as a single string
              // and decoded by their converters. A NULL column reaches each converter as null.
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
              // The per-price-list prices are stored as one string and decoded into a map of
              // BigDecimal values. This is separate from the single price column read above.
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
              // inStopList is taken from the row's own column. It is not part of the WHERE filter,
              // so rows with either value can appear.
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
