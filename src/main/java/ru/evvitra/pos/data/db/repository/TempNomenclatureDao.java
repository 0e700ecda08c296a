package ru.evvitra.pos.data.db.repository;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import ru.evvitra.pos.data.db.model.TempNomenclativeItemModel;
import ru.evvitra.pos.data.db.model.TempNomenclativePriceModel;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Room DAO for the second copy of the catalogue: PRODUCT_GROUP_MODEL_TEMP and
 * TEMP_NOMENCLATIVE_PRICE_MODEL. It offers the same queries as NomenclatureDao, so that
 * AppNomenclatureRepository can read one copy while a reload fills the other.
 */
@Dao
public abstract class TempNomenclatureDao {

    public static final String BASE_REQUEST = "SELECT a.* FROM PRODUCT_GROUP_MODEL_TEMP a INNER JOIN TEMP_NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :priceListId";

    @Query("DELETE FROM PRODUCT_GROUP_MODEL_TEMP")
    public abstract Completable deleteAll();

    @Query("DELETE FROM TEMP_NOMENCLATIVE_PRICE_MODEL")
    public abstract Completable deleteAllPrices();

    @Insert(onConflict = REPLACE)
    public abstract Completable insert(List<TempNomenclativeItemModel> models);

    @Insert(onConflict = REPLACE)
    public abstract Completable insertPrices(List<TempNomenclativePriceModel> models);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL_TEMP WHERE id = :id")
    public abstract Maybe<TempNomenclativeItemModel> getById(String id);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL_TEMP WHERE extId = :extId")
    public abstract Maybe<TempNomenclativeItemModel> getByExtId(String extId);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL_TEMP WHERE extId IN (:extIds)")
    public abstract Single<List<TempNomenclativeItemModel>> getByExtIds(List<String> extIds);

    @Query(BASE_REQUEST + " AND parentId = :groupId AND (:withStopCount OR (NOT isStopCount OR autoProducedByExpires))")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> getByGroupId(String priceListId, String groupId, boolean withStopCount);

    @Query("SELECT a.* FROM PRODUCT_GROUP_MODEL_TEMP a INNER JOIN TEMP_NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :pricelist AND parentId = :group AND (:tagId IS NULL OR tagsIds like '%;' || :tagId || ';%')")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> getByGroupIdAndTagId(String pricelist, String group, String tagId);

    @Query(BASE_REQUEST + " AND isGroup AND parentExtId IS NULL AND (:withHidden OR isShowInGrid)")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> getCategories(String priceListId, boolean withHidden);

    @Query(BASE_REQUEST + " AND isGroup")
    public abstract Single<List<TempNomenclativeItemModel>> getCategories(String priceListId);

    @Query(BASE_REQUEST + " AND parentId = :groupId AND (:withStopCount OR (NOT isStopCount OR autoProducedByExpires))")
    public abstract Observable<List<TempNomenclativeItemModel>> getByGroupIdObservable(String priceListId, String groupId, boolean withStopCount);

    @Query(BASE_REQUEST + " AND NOT isGroup AND topPriority > 0 AND (:showStopCount OR (NOT isStopCount OR autoProducedByExpires)) AND (:showHidden OR isShowInGrid) ORDER BY topPriority DESC")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> getFavorites(String priceListId, boolean showStopCount, boolean showHidden);

    @Query("SELECT a.* FROM PRODUCT_GROUP_MODEL_TEMP a INNER JOIN TEMP_NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  INNER JOIN REQUEST_REPORT_MODEL c ON a.id = c.nomenclatureId WHERE b.priceListId = :priceListId AND NOT isGroup ORDER BY a.name")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> getRequestReport(String priceListId);

    @Query(BASE_REQUEST + " AND name like '%' || :text || '%' AND packingType = 'DRY' AND (alcoholProductKindCode IS NOT NULL) AND (markingType = 'ALCOHOL_NOT_MARKED' OR markingType = 'BEER')")
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> searchForTap(String priceListId, String text);

    @Query(BASE_REQUEST + " AND barCodes like '%;' || :barCode || ';%'")
    public abstract Observable<List<TempNomenclativeItemModel>> searchByBarCode(String priceListId, String barCode);

    @RawQuery(observedEntities = {TempNomenclativeItemModel.class})
    public abstract DataSource.Factory<Integer, TempNomenclativeItemModel> search(SupportSQLiteQuery supportSQLiteQuery);

    @Query("UPDATE  PRODUCT_GROUP_MODEL_TEMP SET remainders = :value WHERE id = :id")
    public abstract void updateRemainder(String id, double value);

    /**
     * A null value skips that product and leaves its remainder unchanged.
     */
    @Transaction
    public void updateRemainders(Map<String, Double> remaindersMap) {
        for (Map.Entry<String, Double> item : remaindersMap.entrySet()) {
            if (item.getValue() == null) {
                continue;
            }
            updateRemainder(item.getKey(), item.getValue());
        }
    }
}
