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

/*
 * Room implementation of NomenclatureDao. The barcode search query runs against the
 * product and price tables and maps each row onto a NomenclativeItemModel.
 */
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  /**
   * Emits the matching products for one price list and barcode, and emits the whole list again
   * whenever either joined table changes. No match gives an empty list, not null.
   */
  @Override
  public Observable<List<NomenclativeItemModel>> searchByBarCode(final String priceListId,
      final String barCode) {
    // Each barcode must sit between semicolons in barCodes, so a stored ";4600001;4600002;"
    // matches "4600002" but not "460000". A code stored without the leading and trailing ';' at
    // the ends of the list is never found. The inner join yields one row per matching price row,
    // so a product with two price rows in the same list appears twice.
    final String _sql = "SELECT a.* FROM PRODUCT_GROUP_MODEL a"+
                  " INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId " +
                  " WHERE  b.priceListId = ? AND barCodes like '%;' || ? || ';%'";
    // The argument count of 2 must equal the number of '?' placeholders in the SQL. Add or remove
    // a placeholder and this count changes with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind positions start at 1, in the order the placeholders appear: price list first,
    // then barcode.
    int _argIndex = 1;
    if (priceListId == null) {
      // A null price list binds NULL, and "b.priceListId = NULL" is never true in SQL, so the
      // result is empty rather than every price list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceListId);
    }
    _argIndex = 2;
    if (barCode == null) {
      // A null barcode makes the concatenated LIKE pattern NULL, so no row matches.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barCode);
    }
    // The table array decides which writes make the observable run the query again. Every table
    // the SQL reads must be listed here, or changes to a missing one will not reach subscribers.
    return RxRoom.createObservable(__db, false, new String[]{"PRODUCT_GROUP_MODEL","NOMENCLATIVE_PRICE_MODEL"}, new Callable<List<NomenclativeItemModel>>() {
      @Override
      public List<NomenclativeItemModel> call() throws Exception {
        // This runs on every emission, reusing the same bound statement, so the bound values stay
        // fixed for the life of the observable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run. A name missing from a.* throws at query
          // time, so these strings must track the product table's column names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfParentExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExtId");
          // Column names and setter names differ in places (isGroup to setGroup, taxType to
          // setTaxType, isStopCount to setStopCount). Only the string in the lookup must match the
          // table.
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfTopPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "topPriority");
          final int _cursorIndexOfShowInGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowInGrid");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
          final int _cursorIndexOfMarkingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markingType");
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
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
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
          // The list is sized from the row count, so an empty cursor yields an empty list.
          final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NomenclativeItemModel _item;
            _item = new NomenclativeItemModel();
            final String _tmpId;
            // String columns check for NULL first so that a missing value reaches the model as
            // null.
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
            final boolean _tmpGroup;
            final int _tmp;
            // Booleans are stored as integers. Any nonzero value reads as true, e.g. 1 or 2 gives
            // true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfGroup);
            _tmpGroup = _tmp != 0;
            _item.setGroup(_tmpGroup);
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
            // Primitive numeric columns are read with no NULL check, so these fields can never
            // hold null in the model.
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
            if (_cursor.isNull(_cursorIndexOfTaxId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTaxId);
            }
            // The tax type is stored as text and turned into its typed value by the converter. A
            // NULL column passes null into the converter.
            _item.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
            final String _tmpMarkingTypeCode;
            if (_cursor.isNull(_cursorIndexOfMarkingTypeCode)) {
              _tmpMarkingTypeCode = null;
            } else {
              _tmpMarkingTypeCode = _cursor.getString(_cursorIndexOfMarkingTypeCode);
            }
            _item.setMarkingType(_tmpMarkingTypeCode);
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
            // The alcohol code list is stored as one string and split back into a list by the
            // converter.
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
            final Long _tmpAlcoholProductKindCode;
            // Unlike the other numeric columns, this one is boxed and checked for NULL, so an
            // absent kind code stays null instead of becoming a number.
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
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite);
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
            final String _tmpUom;
            if (_cursor.isNull(_cursorIndexOfUomName)) {
              _tmpUom = null;
            } else {
              _tmpUom = _cursor.getString(_cursorIndexOfUomName);
            }
            _item.setUomName(_tmpUom);
            final String _tmpBarcodeList;
            if (_cursor.isNull(_cursorIndexOfBarCodes)) {
              _tmpBarcodeList = null;
            } else {
              _tmpBarcodeList = _cursor.getString(_cursorIndexOfBarCodes);
            }
            // The raw delimited string the search matches against is kept as is on the model.
            _item.setBarCodes(_tmpBarcodeList);
            if (_cursor.isNull(_cursorIndexOfTagsIds)) {
              // tagsIds is set on the field directly rather than through a setter.
              _item.tagsIds = null;
            } else {
              _item.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
            }
            final boolean _tmpIsStopCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStopCount);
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
            // Modifier groups, combination matrix and tags are each stored as one text column and
            // rebuilt into lists by their converters.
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
            // The price map is rebuilt from a single text column.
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
          // Closing in finally frees the cursor even when a column lookup throws or a converter
          // fails partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every run of the query, so it is released only when the
        // callable itself is collected. Releasing it after a run would leave later emissions with
        // no bound statement.
        _statement.release();
      }
    });
  }
}
