/*
 * Reads and writes catalogue items in PRODUCT_GROUP_MODEL and their per-price-list rows in
 * NOMENCLATIVE_PRICE_MODEL. Groups and products share the item table, and isGroup tells them
 * apart. Most browsing queries start from BASE_REQUEST, which joins each item to its price row for
 * one price list, then narrow the result by parent, visibility and stock. List screens get paged
 * DataSource factories, while single lookups return Maybe or Single. The two deleteAll methods
 * empty the tables, the inserts overwrite rows by primary key, and stock figures are patched in
 * place through updateRemainders.
 */
package ru.evvitra.pos.data.db.repository;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativePriceModel;

@Dao
public abstract class NomenclatureDao {

    /**
     * Inner join, so an item with no price row for :priceListId is left out. Only item columns are
     * selected, so price fields never reach the model. Every query built on this must bind
     * priceListId.
     */
    public static final String BASE_REQUEST = "SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :priceListId";

    @Query("DELETE FROM PRODUCT_GROUP_MODEL")
    public abstract Completable deleteAll();

    @Query("DELETE FROM NOMENCLATIVE_PRICE_MODEL")
    public abstract Completable deleteAllPrices();

    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one.
     */
    @Insert(onConflict = REPLACE)
    public abstract Completable insert(List<NomenclativeItemModel> item);

    @Insert(onConflict = REPLACE)
    public abstract Completable insertPrices(List<NomenclativePriceModel> items);

    /**
     * Maybe completes without a value when no row matches.
     */
    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE id = :productId")
    public abstract Maybe<NomenclativeItemModel> getById(String productId);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId = :extId")
    public abstract Maybe<NomenclativeItemModel> getByExtId(String extId);

    /**
     * Room expands the list into one placeholder per id. Ids without a row are simply absent from
     * the result.
     */
    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE extId IN (:extIds)")
    public abstract Single<List<NomenclativeItemModel>> getByExtIds(List<String> extIds);

    @Query(BASE_REQUEST + " AND isGroup = 1 AND b.inPricelist = 1 AND b.visibleOnPos = 1 AND a.parent = :productId ORDER BY name COLLATE NOCASE")
    public abstract Observable<List<NomenclativeItemModel>> getByGroupIdObservable(String productId, String priceListId, boolean showExtendedList);

    /**
     * showOnlyInStock is bound as 0 or 1. With 0 the OR is always true; with 1 only rows with
     * remainder > 0 pass, so a remainder of 0 or less is hidden. In the sort, each CASE yields
     * NULL for the other kind of item, and SQLite sorts NULL first. Cards therefore come before
     * plain products, cards ordered by measurement and products by name, both ignoring case. For
     * example, card 'g', card 'kg' and product 'apple' come out in that order.
     */
    @Query(BASE_REQUEST + " AND isGroup = 0 AND b.inPricelist = 1 AND b.visibleOnPos = 1 AND a.parent = :productId AND (:showOnlyInStock = 0 OR remainder > 0) ORDER BY " +
            "CASE WHEN isCard = 0 THEN name END COLLATE NOCASE, " +
            "CASE WHEN isCard = 1 THEN measurement END COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> getByGroupId(String productId, String priceListId, boolean showOnlyInStock);

    /**
     * The tag must sit between commas in filter, so filter needs a leading and a trailing comma.
     * For example, ',5,12,' matches tag 12 but not tag 1. This query does not join prices.
     */
    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE visibleOnPos = 1 AND parent = :groupId AND filter LIKE  '%,' || :tagId || ',%' ORDER BY name COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> getByGroupIdAndTagId(String groupId, String tagId, String priceListId);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE isGroup = 1 AND id = :productId")
    public abstract Single<List<NomenclativeItemModel>> getCategories(String productId);

    /**
     * Room cannot read table names from raw SQL, so observedEntities tells it which table to
     * watch. Without it the paged list would not refresh when items change.
     */
    @RawQuery(observedEntities = {NomenclativeItemModel.class})
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> search(SupportSQLiteQuery query);

    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE isGroup = 1 AND visibleOnPos = 1 AND parent = :parentId ORDER BY name COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> getCategories(String parentId, boolean showExtendedList);

    @Query(BASE_REQUEST + " AND isGroup = 1 AND b.inPricelist = 1 AND b.visibleOnPos = 1 AND a.parent = :parentId ORDER BY name COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> searchForTap(String parentId, String priceListId);

    /**
     * Favourites are card items whose id appears in PRODUCT_FAVOURITE. No price-list join is made
     * here.
     */
    @Query("SELECT * FROM PRODUCT_GROUP_MODEL WHERE isGroup = 0 AND visibleOnPos = 1 AND isCard = 1 AND id IN (SELECT productId FROM PRODUCT_FAVOURITE) ORDER BY name COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> getFavorites(String priceListId, boolean showExtendedList, boolean showOnlyInStock);

    /**
     * Each barcode sits between semicolons in barCodes, so the caller passes the plain barcode.
     */
    @Query(BASE_REQUEST + " AND barCodes like '%;' || :barCode || ';%'")
    public abstract Observable<List<NomenclativeItemModel>> searchByBarCode(String barCode, String priceListId);

    /**
     * Every visible, priced product of the price list regardless of group, in the same card-first
     * order as getByGroupId.
     */
    @Query(BASE_REQUEST + " AND isGroup = 0 AND b.inPricelist = 1 AND b.visibleOnPos = 1 ORDER BY " +
            "CASE WHEN isCard = 0 THEN name END COLLATE NOCASE, " +
            "CASE WHEN isCard = 1 THEN measurement END COLLATE NOCASE")
    public abstract DataSource.Factory<Integer, NomenclativeItemModel> getRequestReport(String priceListId);


    /**
     * An id with no row updates nothing and raises no error.
     */
    @Query("UPDATE PRODUCT_GROUP_MODEL SET remainder = :remainder WHERE id = :productId")
    public abstract void updateRemainder(String productId, double remainder);

    /**
     * Runs one separate UPDATE per entry, so if a later entry fails, the earlier ones stay
     * written.
     */
    public void updateRemainders(Map<String, Double> products) {
        for (Map.Entry<String, Double> item : products.entrySet()) {
            // updateRemainder takes a primitive double, so unboxing a null would throw. Such
            // entries are skipped and keep their stored remainder.
            if (item.getValue() == null) {
                continue;
            }
            updateRemainder(item.getKey(), item.getValue());
        }
    }

}
