/*
 * Passes IOEventModel objects between callers and the IOEvent DAO. Unlike the other repositories,
 * its contract uses the stored model type itself. The injected ModelMapper is used only in the
 * single-object write methods. There it builds an IOEventModel from the given one before handing
 * it to the DAO. The limited query and both list operations pass straight through.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;

import ru.evvitra.pos.data.db.model.IOEventModel;

public class AppIOEventRepository implements IOEventRepository {

    private IOEventDao ioEventDao;
    private ModelMapper modelMapper;

    @Inject
    public AppIOEventRepository(IOEventDao ioEventDao, ModelMapper modelMapper) {
        this.ioEventDao = ioEventDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<IOEventModel>> getAllWithLimit(int limit) {
        // No conversion happens here. The DAO's list and its elements go to the caller unchanged.
        return ioEventDao.getAllWithLimit(limit);
    }

    @Override
    public Completable insert(IOEventModel product) {
        // ModelMapper builds a new IOEventModel from the argument, and the DAO receives that
        // mapped object rather than the caller's reference. This happens immediately when insert
        // is called, not on subscription.
        return ioEventDao.insert(modelMapper.map(product, IOEventModel.class));
    }

    @Override
    public Completable deleteAll() {
        return ioEventDao.deleteAll();
    }

    @Override
    public Completable insert(List<IOEventModel> productList) {
        // The list is passed unmapped, so the DAO receives the caller's own objects, unlike the
        // single-object insert.
        return ioEventDao.insert(productList);
    }

    @Override
    public Completable update(IOEventModel product) {
        return ioEventDao.update(modelMapper.map(product, IOEventModel.class));
    }

    @Override
    public Completable delete(IOEventModel product) {
        return ioEventDao.delete(modelMapper.map(product, IOEventModel.class));
    }

    @Override
    public Completable delete(List<IOEventModel> models) {
        return ioEventDao.delete(models);
    }
}
