package ru.evvitra.pos.data.db.repository;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;
import java.util.concurrent.Callable;

import ru.evvitra.pos.data.db.model.ListsTypeConverters;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativeTypeConverters;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class NomenclatureDao_Impl extends NomenclatureDao {
     private final RoomDatabase __db;

     @Override
    public Maybe<NomenclativeItemModel> getByExtId(final String extId) {
        // There is no ORDER BY or LIMIT. If several rows share an extId, only the first row the
        // cursor returns is mapped, and the query does not fix which row that is.
        final String _sql = "SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId = ?";
        // The second argument is the number of placeholders in the SQL. It must stay equal to the
        // count of "?" markers bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL turns the condition into "extId = NULL", which SQL never evaluates as true.
        // A null extId therefore always yields no row, and the Maybe completes empty.
        if (extId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, extId);
        }
        // The query runs only when the Maybe is subscribed, not when this method is called. It
        // runs again on every subscription, using the same bound statement. A null return from the
        // callable completes the Maybe with no value, so "no matching row" reaches subscribers as
        // an empty completion rather than an error.
        return Maybe.fromCallable(new Callable<NomenclativeItemModel>() {
            @Override
            public NomenclativeItemModel call() throws Exception {
                // Subscribe on a background scheduler. Nothing here switches threads, and Room by
                // default rejects queries on the main thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every column is resolved by name before any row is read. If a column is
                    // renamed or dropped from the table, this throws, and the exception reaches
                    // the subscriber through onError instead of producing a partly filled model.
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
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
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
                    final NomenclativeItemModel _result;
                    // Only the first row is read. Any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new NomenclativeItemModel();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _result.setParentId(_tmpParentId);
                        final String _tmpExtId;
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _tmpExtId = null;
                        } else {
                            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        _result.setExtId(_tmpExtId);
                        final String _tmpParentExtId;
                        if (_cursor.isNull(_cursorIndexOfParentExtId)) {
                            _tmpParentExtId = null;
                        } else {
                            _tmpParentExtId = _cursor.getString(_cursorIndexOfParentExtId);
                        }
                        _result.setParentExtId(_tmpParentExtId);
                        // Boolean columns are stored as integers. Any nonzero value maps to true,
                        // so 1 and 2 both read as true and only 0 reads as false.
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _result.setGroup(_tmpIsGroup);
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        // Primitive columns are read without an isNull check. Unlike the String
                        // fields, they can never carry null into the model.
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.setPriority(_tmpPriority);
                        final int _tmpTopPriority;
                        _tmpTopPriority = _cursor.getInt(_cursorIndexOfTopPriority);
                        _result.setTopPriority(_tmpTopPriority);
                        final boolean _tmpIsShowInGrid;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInGrid);
                        _tmpIsShowInGrid = _tmp_1 != 0;
                        _result.setShowInGrid(_tmpIsShowInGrid);
                        final String _tmpTaxNumber;
                        if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
                            _tmpTaxNumber = null;
                        } else {
                            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
                        }
                        _result.setTaxNumber(_tmpTaxNumber);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTaxType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTaxType);
                        }
                        // The raw text, or null when the column is NULL, goes straight to the
                        // converter. What a null or unrecognised value turns into is decided
                        // there.
                        _result.setTaxType(NomenclativeTypeConverters.stringToTaxNumberType(_tmp_2));
                        final String _tmpMarkingType;
                        if (_cursor.isNull(_cursorIndexOfMarkingType)) {
                            _tmpMarkingType = null;
                        } else {
                            _tmpMarkingType = _cursor.getString(_cursorIndexOfMarkingType);
                        }
                        _result.setMarkingType(_tmpMarkingType);
                        final String _tmpPackingType;
                        if (_cursor.isNull(_cursorIndexOfPackingType)) {
                            _tmpPackingType = null;
                        } else {
                            _tmpPackingType = _cursor.getString(_cursorIndexOfPackingType);
                        }
                        _result.setPackingType(_tmpPackingType);
                        final boolean _tmpTobaccoChangePrice;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTobaccoChangePrice);
                        _tmpTobaccoChangePrice = _tmp_3 != 0;
                        _result.setTobaccoChangePrice(_tmpTobaccoChangePrice);
                        // Read as a double with no rounding or range check at this point.
                        final double _tmpTobaccoChangePricePercent;
                        _tmpTobaccoChangePricePercent = _cursor.getDouble(_cursorIndexOfTobaccoChangePricePercent);
                        _result.setTobaccoChangePricePercent(_tmpTobaccoChangePricePercent);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAlcCodeList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAlcCodeList);
                        }
                        // Lists and maps are stored as serialized text in a single column and are
                        // rebuilt through a converter on every read.
                        _result.setAlcCodeList(ListsTypeConverters.fromStringToStringList(_tmp_5));
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final double _tmpPrice;
                        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        _result.setPrice(_tmpPrice);
                        final double _tmpCost;
                        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        _result.setCost(_tmpCost);
                        final double _tmpAmount;
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final double _tmpWeightGram;
                        _tmpWeightGram = _cursor.getDouble(_cursorIndexOfWeightGram);
                        _result.setWeightGram(_tmpWeightGram);
                        final double _tmpRemainders;
                        _tmpRemainders = _cursor.getDouble(_cursorIndexOfRemainders);
                        _result.setRemainders(_tmpRemainders);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final double _tmpAlcoholByVolume;
                        _tmpAlcoholByVolume = _cursor.getDouble(_cursorIndexOfAlcoholByVolume);
                        _result.setAlcoholByVolume(_tmpAlcoholByVolume);
                        // This Long is the only numeric column checked for NULL. An absent kind
                        // code stays null here instead of becoming a number.
                        final Long _tmpAlcoholProductKindCode;
                        if (_cursor.isNull(_cursorIndexOfAlcoholProductKindCode)) {
                            _tmpAlcoholProductKindCode = null;
                        } else {
                            _tmpAlcoholProductKindCode = _cursor.getLong(_cursorIndexOfAlcoholProductKindCode);
                        }
                        _result.setAlcoholProductKindCode(_tmpAlcoholProductKindCode);
                        final double _tmpTareVolume;
                        _tmpTareVolume = _cursor.getDouble(_cursorIndexOfTareVolume);
                        _result.setTareVolume(_tmpTareVolume);
                        final boolean _tmpIsFavorite;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_6 != 0;
                        _result.setFavorite(_tmpIsFavorite);
                        final long _tmpNomenclaturesCount;
                        _tmpNomenclaturesCount = _cursor.getLong(_cursorIndexOfNomenclaturesCount);
                        _result.setNomenclaturesCount(_tmpNomenclaturesCount);
                        final long _tmpChildCategoriesCount;
                        _tmpChildCategoriesCount = _cursor.getLong(_cursorIndexOfChildCategoriesCount);
                        _result.setChildCategoriesCount(_tmpChildCategoriesCount);
                        final String _tmpImgUrl;
                        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                            _tmpImgUrl = null;
                        } else {
                            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        }
                        _result.setImgUrl(_tmpImgUrl);
                        final String _tmpUomId;
                        if (_cursor.isNull(_cursorIndexOfUomId)) {
                            _tmpUomId = null;
                        } else {
                            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
                        }
                        _result.setUomId(_tmpUomId);
                        final String _tmpUomName;
                        if (_cursor.isNull(_cursorIndexOfUomName)) {
                            _tmpUomName = null;
                        } else {
                            _tmpUomName = _cursor.getString(_cursorIndexOfUomName);
                        }
                        _result.setUomName(_tmpUomName);
                        final String _tmpBarCodes;
                        if (_cursor.isNull(_cursorIndexOfBarCodes)) {
                            _tmpBarCodes = null;
                        } else {
                            _tmpBarCodes = _cursor.getString(_cursorIndexOfBarCodes);
                        }
                        _result.setBarCodes(_tmpBarCodes);
                        // Unlike the other properties, this one is written straight to the field,
                        // bypassing any setter.
                        if (_cursor.isNull(_cursorIndexOfTagsIds)) {
                            _result.tagsIds = null;
                        } else {
                            _result.tagsIds = _cursor.getString(_cursorIndexOfTagsIds);
                        }
                        final boolean _tmpIsStopCount;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsStopCount);
                        _tmpIsStopCount = _tmp_7 != 0;
                        _result.setStopCount(_tmpIsStopCount);
                        final boolean _tmpAutoProducedByExpires;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfAutoProducedByExpires);
                        _tmpAutoProducedByExpires = _tmp_8 != 0;
                        _result.setAutoProducedByExpires(_tmpAutoProducedByExpires);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfModifierGroups)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfModifierGroups);
                        }
                        _result.setModifierGroups(NomenclativeTypeConverters.stringToReceiptPositionList(_tmp_9));
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCombinationMatrix)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCombinationMatrix);
                        }
                        _result.setCombinationMatrix(NomenclativeTypeConverters.stringToCombinationMatrixList(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfTags);
                        }
                        _result.setTags(NomenclativeTypeConverters.stringToTagsList(_tmp_11));
                        final double _tmpRequests;
                        _tmpRequests = _cursor.getDouble(_cursorIndexOfRequests);
                        _result.setRequests(_tmpRequests);
                        final String _tmpCountryAdditional;
                        if (_cursor.isNull(_cursorIndexOfCountryAdditional)) {
                            _tmpCountryAdditional = null;
                        } else {
                            _tmpCountryAdditional = _cursor.getString(_cursorIndexOfCountryAdditional);
                        }
                        _result.setCountryAdditional(_tmpCountryAdditional);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPrices)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPrices);
                        }
                        _result.setPrices(ListsTypeConverters.fromStringToStringBigDecimapMap(_tmp_12));
                        final String _tmpTaxMode;
                        if (_cursor.isNull(_cursorIndexOfTaxMode)) {
                            _tmpTaxMode = null;
                        } else {
                            _tmpTaxMode = _cursor.getString(_cursorIndexOfTaxMode);
                        }
                        _result.setTaxMode(_tmpTaxMode);
                        final boolean _tmpInStopList;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfInStopList);
                        _tmpInStopList = _tmp_13 != 0;
                        _result.setInStopList(_tmpInStopList);
                    } else {
                        // When no row matches, null is returned, and the Maybe turns that into an
                        // empty completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or converter
                    // throws. The statement itself stays acquired for later subscriptions.
                    _cursor.close();
                }
            }

            // The pooled statement is returned to the pool only when this callable is finalized,
            // not after each query, because every resubscription reuses the same statement and its
            // binding. Releasing it in the finally block below would leave later subscriptions
            // running a statement that has already been handed back.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
