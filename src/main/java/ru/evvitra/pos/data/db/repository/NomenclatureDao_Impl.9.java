package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  // The database this DAO runs its queries against and watches for table changes.
  private final RoomDatabase __db;

  // Returns the items under one parent in one price list. Stop-count items are included only when
  // withStopCount is true or the item is auto-produced by expiry.
  @Override
  public Observable<List<NomenclativeItemModel>> getByGroupIdObservable(final String priceListId,
      final String groupId, final boolean withStopCount) {
    // The third placeholder is a 0/1 flag. When it is 1, the OR is true for every row, so
    // stop-count items are kept. When it is 0, only rows that are not stop-count, or are
    // auto-produced by expiry, pass. Only a.* columns are returned, and the inner join yields one
    // row per matching price row.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = ? AND parentId = ? AND (? OR (NOT isStopCount OR autoProducedByExpires))";
    // The argument count of 3 must equal the number of '?' placeholders in the SQL. Argument
    // indexes are 1-based and follow the order of the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null priceListId binds SQL NULL. "b.priceListId = NULL" is never true, so the query then
    // returns an empty list rather than all price lists.
    if (priceListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    // The same applies here: a null groupId binds NULL, and the parentId comparison then matches
    // no rows.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the third placeholder.
    _statement.bindLong(_argIndex, withStopCount ? 1 : 0);
    // Emits the list once on subscription and again whenever PRODUCT_GROUP_MODEL or
    // NOMENCLATIVE_PRICE_MODEL is invalidated. A table the query reads but that is missing from
    // this array would not trigger a refresh. The false flag means the query does not run inside a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL"}, new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent from the result. Every name below must
          // therefore exist in PRODUCT_GROUP_MODEL, because only a.* is selected.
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
          final int _cursorIndexOfIsStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopCount");
          final int _cursorIndexOfAutoProducedByExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "autoProducedByExpires");
          final int _cursorIndexOfModifierGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroups");
          final int _cursorIndexOfCombinationMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationMatrix");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
          final int _cursorIndexOfCountryAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAdditional");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfTaxMode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxMode");
          final int _cursorIndexOfInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "inStopList");
          // The row count is used only as the initial list capacity. An empty result gives an
          // empty list, never null.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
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
            final boolean _tmpIsGroup;
            final int _tmp;
            // Flags are stored as integers, and any non-zero value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp != 0;
            _item.setGroup(_tmpIsGroup);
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
            // Tax type is stored as text and converted to its type on every read. Changing the
            // stored format requires changing this converter to match.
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
            final List<String> _tmpAlcCodeList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlcCodeList);
            }
            // The code list is stored as a single string and split into a list by the converter.
            _tmpAlcCodeList = ListsTypeConverters.fromStringToStringList(_tmp_4);
            _item.setAlcCodeList(_tmpAlcCodeList);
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
            // This value is boxed so that SQL NULL stays null instead of being read as 0.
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
            final boolean _tmpIsFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpIsFavorite = _tmp_5 != 0;
            _item.setFavorite(_tmpIsFavorite);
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
            final String _tmpTagsIds;
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              _tmpTagsIds = null;
            } else {
              _tmpTagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            // This value is assigned straight to the field, with no setter, so the field must stay
            // accessible from this package.
            _item.tagsIds = _tmpTagsIds;
            final boolean _tmpIsStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStopCount);
            _tmpIsStopCount = _tmp_6 != 0;
            _item.setStopCount(_tmpIsStopCount);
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
            // Modifier groups, the combination matrix and tags are each stored as one serialized
            // string and decoded per row.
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
            // Per-price-list prices are stored as one string and decoded into a map of BigDecimal
            // values.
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
          // Closing in finally releases the cursor even when a column lookup or a type converter
          // throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, not after each query.
        // The observable re-runs call() on every change to the watched tables and reuses the same
        // bound statement each time. Releasing it earlier would return it to the shared pool while
        // later runs still need it.
        _statement.release();
      }
    });
  }
}
