package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

/**
 * Implementation of the nomenclature data access object: paged search over nomenclature items
 * and the conversion of database cursor rows into nomenclature item models.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
  private final RoomDatabase __db;

  // Pages are cut by applying a limit and offset around the supplied query. Item order across
  // pages therefore comes only from the query's own ORDER BY, and the query's projection decides
  // which model fields get filled.
  @Override
  public DataSource.Factory<Integer, NomenclativeItemModel> search(
      final SupportSQLiteQuery supportSQLiteQuery) {
    // Each create() call returns a new data source. After invalidation the pager needs a fresh
    // one, because an invalidated source does not load again.
    return new DataSource.Factory<Integer, NomenclativeItemModel>() {
      @Override
      public LimitOffsetDataSource<NomenclativeItemModel> create() {
        // Invalidation is tracked only for PRODUCT_GROUP_MODEL, so changes to that table make the
        // pager drop this source and call create() again. Changes to any other table the query
        // reads do not. The two flags run page loads outside a transaction and register the table
        // observer at construction rather than on first load.
        return new LimitOffsetDataSource<NomenclativeItemModel>(__db, supportSQLiteQuery, false,true, "PRODUCT_GROUP_MODEL") {
          @Override
          protected List<NomenclativeItemModel> convertRows(Cursor cursor) {
            // Sized to the page's row count, since each cursor row yields exactly one model.
            final List<NomenclativeItemModel> _result = new ArrayList<NomenclativeItemModel>(cursor.getCount());
            // The cursor starts before its first row, so this visits every row once. An empty page
            // gives an empty list.
            while(cursor.moveToNext()) {
              _result.add(__entityCursorConverter_ruEvvitraPosDataDbModelNomenclativeItemModel(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  // No converter instances need to be provided to the database. The converters used in this class
  // are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a model from the current cursor row; columns missing from the cursor are left at the
   * model's defaults.
   */
  private NomenclativeItemModel __entityCursorConverter_ruEvvitraPosDataDbModelNomenclativeItemModel(Cursor cursor) {
    // The query is supplied by the caller, so any of these columns may be absent. getColumnIndex
    // returns -1 for a missing column, and every assignment below is guarded so the model keeps
    // its default for that field.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("parentId");
    final int _cursorIndexOfExtId = cursor.getColumnIndex("extId");
    final int _cursorIndexOfParentExtId = cursor.getColumnIndex("parentExtId");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("isGroup");
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfColor = cursor.getColumnIndex("color");
    final int _cursorIndexOfPriority = cursor.getColumnIndex("priority");
    final int _cursorIndexOfTopPriority = cursor.getColumnIndex("topPriority");
    final int _cursorIndexOfShowInGrid = cursor.getColumnIndex("isShowInGrid");
    final int _cursorIndexOfTaxNumber = cursor.getColumnIndex("taxNumber");
    // The column is named "taxType" even though the index variable says TaxNumberType. The value
    // passes through the tax-number-type converter.
    final int _cursorIndexOfTaxNumberType = cursor.getColumnIndex("taxType");
    final int _cursorIndexOfMarkingType = cursor.getColumnIndex("markingType");
    final int _cursorIndexOfPackingType = cursor.getColumnIndex("packingType");
    final int _cursorIndexOfTobaccoChangePrice = cursor.getColumnIndex("tobaccoChangePrice");
    final int _cursorIndexOfTobaccoChangePricePercent = cursor.getColumnIndex("tobaccoChangePricePercent");
    final int _cursorIndexOfAlcCodeList = cursor.getColumnIndex("alcCodeList");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfCost = cursor.getColumnIndex("cost");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfWeightGram = cursor.getColumnIndex("weightGram");
    final int _cursorIndexOfRemainders = cursor.getColumnIndex("remainders");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfAlcoholByVolume = cursor.getColumnIndex("alcoholByVolume");
    final int _cursorIndexOfAlcoholProductKindCode = cursor.getColumnIndex("alcoholProductKindCode");
    final int _cursorIndexOfTareVolume = cursor.getColumnIndex("tareVolume");
    final int _cursorIndexOfFavorite = cursor.getColumnIndex("isFavorite");
    final int _cursorIndexOfNomenclaturesCount = cursor.getColumnIndex("nomenclaturesCount");
    final int _cursorIndexOfChildCategoriesCount = cursor.getColumnIndex("childCategoriesCount");
    final int _cursorIndexOfImgUrl = cursor.getColumnIndex("imgUrl");
    final int _cursorIndexOfUomId = cursor.getColumnIndex("uomId");
    final int _cursorIndexOfUomName = cursor.getColumnIndex("uomName");
    final int _cursorIndexOfBarCodes = cursor.getColumnIndex("barCodes");
    // The "tagsIds" column fills the raw tagsIds string, while the "tags" column below goes
    // through a converter into the tags list. They are separate columns and are read
    // independently.
    final int _cursorIndexOfTags = cursor.getColumnIndex("tagsIds");
    final int _cursorIndexOfStopCount = cursor.getColumnIndex("isStopCount");
    final int _cursorIndexOfAutoProducedByExpires = cursor.getColumnIndex("autoProducedByExpires");
    final int _cursorIndexOfModifierGroups = cursor.getColumnIndex("modifierGroups");
    final int _cursorIndexOfCombinationMatrix = cursor.getColumnIndex("combinationMatrix");
    final int _cursorIndexOfTagsList = cursor.getColumnIndex("tags");
    final int _cursorIndexOfRequests = cursor.getColumnIndex("requests");
    final int _cursorIndexOfCountryAdditional = cursor.getColumnIndex("countryAdditional");
    final int _cursorIndexOfPrices = cursor.getColumnIndex("prices");
    final int _cursorIndexOfTaxMode = cursor.getColumnIndex("taxMode");
    final int _cursorIndexOfInStopList = cursor.getColumnIndex("inStopList");
    // A fresh model is built for each row, so no values carry over between rows.
    final NomenclativeItemModel _entity = new NomenclativeItemModel();
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfParentId != -1) {
      _entity.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
    }
    if (_cursorIndexOfExtId != -1) {
      _entity.setExtId(cursor.isNull(_cursorIndexOfExtId) ? null : cursor.getString(_cursorIndexOfExtId));
    }
    if (_cursorIndexOfParentExtId != -1) {
      _entity.setParentExtId(cursor.isNull(_cursorIndexOfParentExtId) ? null : cursor.getString(_cursorIndexOfParentExtId));
    }
    if (_cursorIndexOfGroup != -1) {
      // Booleans are stored as integers, and any non-zero value reads as true.
      _entity.setGroup(cursor.getInt(_cursorIndexOfGroup) != 0);
    }
    if (_cursorIndexOfCode != -1) {
      _entity.setCode(cursor.isNull(_cursorIndexOfCode) ? null : cursor.getString(_cursorIndexOfCode));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfColor != -1) {
      _entity.setColor(cursor.getInt(_cursorIndexOfColor));
    }
    if (_cursorIndexOfPriority != -1) {
      _entity.setPriority(cursor.getInt(_cursorIndexOfPriority));
    }
    if (_cursorIndexOfTopPriority != -1) {
      _entity.setTopPriority(cursor.getInt(_cursorIndexOfTopPriority));
    }
    if (_cursorIndexOfShowInGrid != -1) {
      _entity.setShowInGrid(cursor.getInt(_cursorIndexOfShowInGrid) != 0);
    }
    if (_cursorIndexOfTaxNumber != -1) {
      _entity.setTaxNumber(cursor.isNull(_cursorIndexOfTaxNumber) ? null : cursor.getString(_cursorIndexOfTaxNumber));
    }
    if (_cursorIndexOfTaxNumberType != -1) {
      // A NULL column is passed to the converter as null, and so is every other converted column
      // below. Each converter receives either null or the stored string.
      _entity.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(cursor.isNull(_cursorIndexOfTaxNumberType) ? null
          : cursor.getString(_cursorIndexOfTaxNumberType)));
    }
    if (_cursorIndexOfMarkingType != -1) {
      _entity.setMarkingType(cursor.isNull(_cursorIndexOfMarkingType) ? null : cursor.getString(_cursorIndexOfMarkingType));
    }
    if (_cursorIndexOfPackingType != -1) {
      _entity.setPackingType(cursor.isNull(_cursorIndexOfPackingType) ? null : cursor.getString(_cursorIndexOfPackingType));
    }
    if (_cursorIndexOfTobaccoChangePrice != -1) {
      _entity.setTobaccoChangePrice(cursor.getInt(_cursorIndexOfTobaccoChangePrice) != 0);
    }
    if (_cursorIndexOfTobaccoChangePricePercent != -1) {
      _entity.setTobaccoChangePricePercent(cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent));
    }
    if (_cursorIndexOfAlcCodeList != -1) {
      _entity.setAlcCodeList(ListsTypeConverters.fromStringToStringList(cursor.isNull(_cursorIndexOfAlcCodeList) ? null
          : cursor.getString(_cursorIndexOfAlcCodeList)));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfPrice != -1) {
      _entity.setPrice(cursor.getDouble(_cursorIndexOfPrice));
    }
    if (_cursorIndexOfCost != -1) {
      _entity.setCost(cursor.getDouble(_cursorIndexOfCost));
    }
    if (_cursorIndexOfAmount != -1) {
      _entity.setAmount(cursor.getDouble(_cursorIndexOfAmount));
    }
    if (_cursorIndexOfWeightGram != -1) {
      _entity.setWeightGram(cursor.getDouble(_cursorIndexOfWeightGram));
    }
    if (_cursorIndexOfRemainders != -1) {
      _entity.setRemainders(cursor.getDouble(_cursorIndexOfRemainders));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfAlcoholByVolume != -1) {
      _entity.setAlcoholByVolume(cursor.getDouble(_cursorIndexOfAlcoholByVolume));
    }
    if (_cursorIndexOfAlcoholProductKindCode != -1) {
      // This value is read as a boxed Long so a NULL stays null. The other numeric columns are
      // read as primitives without a null check.
      _entity.setAlcoholProductKindCode(cursor.isNull(_cursorIndexOfAlcoholProductKindCode) ? null
          : Long.valueOf(cursor.getLong(_cursorIndexOfAlcoholProductKindCode)));
    }
    if (_cursorIndexOfTareVolume != -1) {
      _entity.setTareVolume(cursor.getDouble(_cursorIndexOfTareVolume));
    }
    if (_cursorIndexOfFavorite != -1) {
      _entity.setFavorite(cursor.getInt(_cursorIndexOfFavorite) != 0);
    }
    if (_cursorIndexOfNomenclaturesCount != -1) {
      _entity.setNomenclaturesCount(cursor.getLong(_cursorIndexOfNomenclaturesCount));
    }
    if (_cursorIndexOfChildCategoriesCount != -1) {
      _entity.setChildCategoriesCount(cursor.getLong(_cursorIndexOfChildCategoriesCount));
    }
    if (_cursorIndexOfImgUrl != -1) {
      _entity.setImgUrl(cursor.isNull(_cursorIndexOfImgUrl) ? null : cursor.getString(_cursorIndexOfImgUrl));
    }
    if (_cursorIndexOfUomId != -1) {
      _entity.setUomId(cursor.isNull(_cursorIndexOfUomId) ? null : cursor.getString(_cursorIndexOfUomId));
    }
    if (_cursorIndexOfUomName != -1) {
      _entity.setUomName(cursor.isNull(_cursorIndexOfUomName) ? null : cursor.getString(_cursorIndexOfUomName));
    }
    if (_cursorIndexOfBarCodes != -1) {
      _entity.setBarCodes(cursor.isNull(_cursorIndexOfBarCodes) ? null : cursor.getString(_cursorIndexOfBarCodes));
    }
    if (_cursorIndexOfTags != -1) {
      if (cursor.isNull(_cursorIndexOfTags)) {
        // Assigned straight to the field rather than through a setter. A NULL column sets the
        // field to null explicitly rather than leaving its default.
        _entity.tagsIds = null;
      } else {
        _entity.tagsIds = cursor.getString(_cursorIndexOfTags);
      }
    }
    if (_cursorIndexOfStopCount != -1) {
      _entity.setStopCount(cursor.getInt(_cursorIndexOfStopCount) != 0);
    }
    if (_cursorIndexOfAutoProducedByExpires != -1) {
      _entity.setAutoProducedByExpires(cursor.getInt(_cursorIndexOfAutoProducedByExpires) != 0);
    }
    if (_cursorIndexOfModifierGroups != -1) {
      _entity.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(cursor.isNull(_cursorIndexOfModifierGroups)
          ? null : cursor.getString(_cursorIndexOfModifierGroups)));
    }
    if (_cursorIndexOfCombinationMatrix != -1) {
      _entity.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(cursor.isNull(_cursorIndexOfCombinationMatrix)
          ? null : cursor.getString(_cursorIndexOfCombinationMatrix)));
    }
    if (_cursorIndexOfTagsList != -1) {
      _entity.setTags(NomenclativeTypeConverters.stringToTagsList(cursor.isNull(_cursorIndexOfTagsList) ? null
          : cursor.getString(_cursorIndexOfTagsList)));
    }
    if (_cursorIndexOfRequests != -1) {
      _entity.setRequests(cursor.getDouble(_cursorIndexOfRequests));
    }
    if (_cursorIndexOfCountryAdditional != -1) {
      _entity.setCountryAdditional(cursor.isNull(_cursorIndexOfCountryAdditional) ? null : cursor.getString(_cursorIndexOfCountryAdditional));
    }
    if (_cursorIndexOfPrices != -1) {
      _entity.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(cursor.isNull(_cursorIndexOfPrices) ? null
          : cursor.getString(_cursorIndexOfPrices)));
    }
    if (_cursorIndexOfTaxMode != -1) {
      _entity.setTaxMode(cursor.isNull(_cursorIndexOfTaxMode) ? null : cursor.getString(_cursorIndexOfTaxMode));
    }
    if (_cursorIndexOfInStopList != -1) {
      _entity.setInStopList(cursor.getInt(_cursorIndexOfInStopList) != 0);
    }
    return _entity;
  }
}
