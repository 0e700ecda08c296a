/*
 * Declares catalogue storage in terms of the domain types NomenclativeItem and NomenclativePrice
 * rather than the Room models, with most of NomenclatureDao's queries. A few signatures differ
 * from the DAO. search takes plain text and flags instead of a prepared SQLite query, getByExtIds
 * returns an Observable, and updateRemainders returns a Completable rather than running as a
 * blocking call.
 */
package ru.evvitra.pos.data.db.repository;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NomenclativePrice;

public interface NomenclatureRepository {

    Completable deleteAll();
    Completable deleteAllPrices();
    Completable insert(List<NomenclativeItem> items);
    Completable insertPrices(List<NomenclativePrice> items);
    Maybe<NomenclativeItem> getById(String productId);
    Maybe<NomenclativeItem> getByExtId(String extId);
    Observable<List<NomenclativeItem>> getByExtIds(List<String> extIds);
    Observable<List<NomenclativeItem>> getByGroupIdObservable(String productId, String priceListId, boolean showExtendedList);
    DataSource.Factory<Integer, NomenclativeItem> getByGroupId(String productId, String priceListId, boolean showExtendedList);
    DataSource.Factory<Integer, NomenclativeItem> getByGroupIdAndTagId(String productId, String tagId, String priceListId);
    Single<List<NomenclativeItem>> getCategories(String productId);
    DataSource.Factory<Integer, NomenclativeItem> getCategories(String parentId, boolean showExtendedList);
    /**
     * The caller passes plain text and flags instead of a raw query, so building the SQL is left
     * to the implementation.
     */
    DataSource.Factory<Integer, NomenclativeItem> search(String query, String priceListId, boolean isTap, boolean showWithParentGroup, boolean showOnlyInStock);
    DataSource.Factory<Integer, NomenclativeItem> searchForTap(String parentId, String priceListId);
    DataSource.Factory<Integer, NomenclativeItem> getFavorites(String priceListId, boolean showExtendedList, boolean showOnlyInStock);
    Observable<List<NomenclativeItem>> searchByBarCode(String barCode, String priceListId);
    DataSource.Factory<Integer, NomenclativeItem> getRequestReport(String priceListId);
    Completable updateRemainders(Map<String, Double> productIds);
}
