/*
 * Converts between Store objects and StoreModel rows with ModelMapper, so callers never handle the
 * DAO model directly. Queries convert inside the Rx chain when StoreDao emits. Inserts, updates
 * and deletes convert first and then hand the model to the DAO, while deleteAll is passed straight
 * through.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.data.db.model.StoreModel;

public class AppStoreRepository implements StoreRepository {

    /**
     * The captured generic types let ModelMapper build lists of the right element type in getAll
     * and in the bulk insert.
     */
    Type listTypeBo = new TypeToken<List<Store>>() {}.getType();
    Type listTypeModel = new TypeToken<List<StoreModel>>() {}.getType();

    private StoreDao StoreDao;

    private ModelMapper modelMapper;

    @Inject
    public AppStoreRepository(StoreDao StoreDao, ModelMapper modelMapper) {
        this.StoreDao = StoreDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Store>> getAll() {
        return StoreDao.getAll().map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Maybe<Store> getById(String uuid) {
        // An empty Maybe from the DAO stays empty and never reaches the mapper.
        return StoreDao.getById(uuid).map(o -> {
            return modelMapper.map(o, Store.class);
        });
    }

    @Override
    public Completable insert(Store product) {
        return StoreDao.insert(modelMapper.map(product, StoreModel.class));
    }

    @Override
    public Completable deleteAll() {
        return StoreDao.deleteAll();
    }

    @Override
    public Completable insert(List<Store> products) {
        // The whole list is converted before the DAO call, so the DAO receives only StoreModel
        // elements.
        return StoreDao.insert((List<StoreModel>) modelMapper.map(products, listTypeModel));
    }

    @Override
    public Completable update(Store product) {
        return StoreDao.update(modelMapper.map(product, StoreModel.class));
    }

    @Override
    public Completable delete(Store product) {
        return StoreDao.delete(modelMapper.map(product, StoreModel.class));
    }
}
