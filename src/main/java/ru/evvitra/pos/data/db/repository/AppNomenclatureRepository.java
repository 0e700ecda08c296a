/*
 * Serves catalogue items and prices as core business objects while holding them in two parallel
 * stores: a main one behind nomenclatureDao and a temporary one behind tempNomenclatureDao. Each
 * method reads preferencesHelper.getDbNomenclatureSeed() when it is called. When the flag is true,
 * reads use the main store and deletes and inserts go to the temporary store; when it is false,
 * the roles swap. So while the flag holds one value, writes never touch the store that reads come
 * from. Remainder updates are the only operation applied to both stores, and ModelMapper converts
 * models to business objects and back in every method.
 */
package ru.evvitra.pos.data.db.repository;

import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NomenclativePrice;
import ru.evvitra.pos.data.db.model.NomenclativeItemModel;
import ru.evvitra.pos.data.db.model.NomenclativePriceModel;
import ru.evvitra.pos.data.db.model.TempNomenclativeItemModel;
import ru.evvitra.pos.data.db.model.TempNomenclativePriceModel;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

public class AppNomenclatureRepository implements NomenclatureRepository {
    /**
     * These Type tokens keep the element types of whole lists, which erasure would otherwise lose,
     * so that ModelMapper can convert a list element by element. Each map(list, Type) call below
     * picks the token for its target, and the Object it returns is cast unchecked to the matching
     * list type.
     */
    Type listTypePricesModel = new TypeToken<List<NomenclativePriceModel>>() {}.getType();
    Type listTypePricesModelTemp = new TypeToken<List<TempNomenclativePriceModel>>() {}.getType();
    Type listTypeModel = new TypeToken<List<NomenclativeItemModel>>() {}.getType();
    Type listTypeModelTemp = new TypeToken<List<TempNomenclativeItemModel>>() {}.getType();
    Type listTypeBo = new TypeToken<List<NomenclativeItem>>() {}.getType();
    private NomenclatureDao nomenclatureDao;
    private TempNomenclatureDao tempNomenclatureDao;
    private ModelMapper modelMapper;
    private PreferencesHelper preferencesHelper;

    /**
     * The flag is not cached here; it is read from preferencesHelper inside each method, so a
     * change applies from the next call on.
     */
    @Inject
    public AppNomenclatureRepository(NomenclatureDao nomenclatureDao, TempNomenclatureDao tempNomenclatureDao, ModelMapper modelMapper, PreferencesHelper preferencesHelper) {
        this.nomenclatureDao = nomenclatureDao;
        this.tempNomenclatureDao = tempNomenclatureDao;
        this.modelMapper = modelMapper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public Maybe<NomenclativeItem> getById(String uuid) {
        // If the dao's Maybe completes empty, it stays empty and the mapper never runs; a found
        // model is converted to a NomenclativeItem.
        if(preferencesHelper.getDbNomenclatureSeed()) {
            return nomenclatureDao.getById(uuid).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        } else {
            return tempNomenclatureDao.getById(uuid).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        }
    }

    @Override
    public Maybe<NomenclativeItem> getByExtId(String extId) {
        // This routes like getById: a true flag reads the main store and a false flag reads the
        // temporary one.
        if(preferencesHelper.getDbNomenclatureSeed()) {
            return nomenclatureDao.getByExtId(extId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        } else {
            return tempNomenclatureDao.getByExtId(extId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        }
    }

    @Override
    public Completable deleteAll() {
        // Unlike the reads, a true flag clears the temporary store and leaves the main store that
        // reads are using untouched; a false flag clears the main store.
        if(preferencesHelper.getDbNomenclatureSeed()) {
            return tempNomenclatureDao.deleteAll();
        } else {
            return nomenclatureDao.deleteAll();
        }
    }

    @Override
    public Completable insert(List<NomenclativeItem> productList) {
        // This writes to the same store deleteAll clears for the same flag value. The whole list
        // is converted in one pass before the dao sees it, so an empty productList gives an empty
        // insert.
        if (preferencesHelper.getDbNomenclatureSeed()) {
            return tempNomenclatureDao.insert((List<TempNomenclativeItemModel>) modelMapper.map(productList, listTypeModelTemp));
        } else {
            return nomenclatureDao.insert((List<NomenclativeItemModel>) modelMapper.map(productList, listTypeModel));
        }
    }

    @Override
    public Observable<List<NomenclativeItem>> getByExtIds(List<String> extIds) {
        if (preferencesHelper.getDbNomenclatureSeed()) {
            // The dao's result is turned into an Observable with toObservable, and each emitted
            // list is converted as a whole through listTypeBo.
            return nomenclatureDao.getByExtIds(extIds).toObservable().map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
        } else {
            return tempNomenclatureDao.getByExtIds(extIds).toObservable().map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
        }
    }

    @Override
    public Completable deleteAllPrices() {
        // Price deletes and inserts pick their store the same way as deleteAll and insert, so for
        // one flag value the items and their prices are written to the same store.
        if (preferencesHelper.getDbNomenclatureSeed()) {
            return tempNomenclatureDao.deleteAllPrices();
        } else {
            return nomenclatureDao.deleteAllPrices();
        }
    }

    @Override
    public Completable insertPrices(List<NomenclativePrice> items) {
        if (preferencesHelper.getDbNomenclatureSeed()) {
            // Prices use the price-model list tokens, not the item tokens, so each element becomes
            // the price model of the chosen store.
            return tempNomenclatureDao.insertPrices((List<TempNomenclativePriceModel>) modelMapper.map(items, listTypePricesModelTemp));
        } else {
            return nomenclatureDao.insertPrices((List<NomenclativePriceModel>) modelMapper.map(items, listTypePricesModel));
        }
    }

    @Override
    public Completable updateRemainders(Map<String,Double> remaindersMap) {
        // fromCallable defers both updates until subscription. It updates the main store first and
        // then the temporary one, whatever the flag is, so remainders match in both. If the first
        // update throws, the second never runs and the Completable signals that error; the
        // returned null is ignored.
        return Completable.fromCallable(() -> {
            nomenclatureDao.updateRemainders(remaindersMap);
            tempNomenclatureDao.updateRemainders(remaindersMap);
            return null;
        });
    }


    @Override
    public DataSource.Factory<Integer, NomenclativeItem> getByGroupId(String priceListId, String groupId, boolean withStopCount) {
        // DataSource.Factory.map converts each row as its page loads. The store is chosen once,
        // when this factory is built, so a later change of the flag does not redirect a factory
        // that already exists.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getByGroupId(priceListId, groupId, withStopCount).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.getByGroupId(priceListId, groupId, withStopCount).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> getByGroupIdAndTagId(String priceListId, String groupId, String tagId) {
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getByGroupIdAndTagId(priceListId, groupId, tagId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.getByGroupIdAndTagId(priceListId, groupId, tagId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> getCategories(String priceListId, boolean withHidden) {
        // This paged overload takes withHidden; the overload below returns every category at once
        // as a Single list.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getCategories(priceListId, withHidden).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.getCategories(priceListId, withHidden).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public Single<List<NomenclativeItem>> getCategories(String priceListId) {
        // The whole category list is converted in one step, so an empty result maps to an empty
        // list.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getCategories(priceListId).map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
        else
            return tempNomenclatureDao.getCategories(priceListId).map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
    }

    @Override
    public Observable<List<NomenclativeItem>> getByGroupIdObservable(String priceListId, String groupId, boolean withStopCount) {
        // This is the non-paged form of getByGroupId: each list the dao emits is converted whole.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getByGroupIdObservable(priceListId, groupId, withStopCount).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, listTypeBo));
        else
            return tempNomenclatureDao.getByGroupIdObservable(priceListId, groupId, withStopCount).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, listTypeBo));
    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> getFavorites(String priceListId, boolean withStopCount, boolean withHidden) {
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getFavorites(priceListId, withStopCount, withHidden).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.getFavorites(priceListId, withStopCount, withHidden).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> getRequestReport(String priceListId) {
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.getRequestReport(priceListId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.getRequestReport(priceListId).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> search(String priceListId, String text, boolean isOnlyProducts, boolean withStopCount, boolean withHidden) {
        // The text is split on single spaces. For example, "milk bread" gives ["milk","bread"],
        // while "milk  bread" gives ["milk","","bread"]. A leading space gives a leading empty
        // string, and trailing empty strings are dropped by String.split. A null text throws
        // NullPointerException here, before any query is built.
        List<String> arguments = Arrays.asList(text.split(" "));
        SupportSQLiteQuery query;

        if(preferencesHelper.getDbNomenclatureSeed()) {
            // The base SQL joins items to their prices on productId and limits them to one price
            // list. buildSearchQuery gets priceListId, the word list and the three switches to
            // finish the query. The table names must match the dao that runs the query, which is
            // why each branch names its own tables.
            query = NomenclativeDaoUtils.buildSearchQuery("SELECT a.* FROM PRODUCT_GROUP_MODEL a INNER JOIN NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :priceListId", priceListId, arguments, isOnlyProducts, withStopCount, withHidden);
            return nomenclatureDao.search(query).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        } else {
            query = NomenclativeDaoUtils.buildSearchQuery("SELECT a.* FROM PRODUCT_GROUP_MODEL_TEMP a INNER JOIN TEMP_NOMENCLATIVE_PRICE_MODEL b ON a.id = b.productId  WHERE  b.priceListId = :priceListId", priceListId, arguments, isOnlyProducts, withStopCount, withHidden);
            return tempNomenclatureDao.search(query).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        }

    }

    @Override
    public DataSource.Factory<Integer, NomenclativeItem> searchForTap(String priceListId, String text) {
        // Unlike search, this passes the raw text to the dao without splitting it into words.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.searchForTap(priceListId, text).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
        else
            return tempNomenclatureDao.searchForTap(priceListId,text).map(nomenclativeItemModel -> modelMapper.map(nomenclativeItemModel, NomenclativeItem.class));
    }

    @Override
    public Observable<List<NomenclativeItem>> searchByBarCode(String priceListId, String barcode) {
        // This returns a list rather than a Maybe, so several or no items can match one barcode;
        // each emitted list is converted whole.
        if(preferencesHelper.getDbNomenclatureSeed())
            return nomenclatureDao.searchByBarCode(priceListId, barcode).map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
        else
            return tempNomenclatureDao.searchByBarCode(priceListId, barcode).map(nomenclativeItemModels -> modelMapper.map(nomenclativeItemModels, listTypeBo));
    }
}
