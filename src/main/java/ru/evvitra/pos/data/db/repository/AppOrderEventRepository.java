/*
 * Thin repository over OrderEventDao that works directly in OrderEventModel rather than in a
 * business object, so most calls pass straight through to the dao. The single-object insert,
 * update and delete first pass the model through ModelMapper into a new OrderEventModel. The list
 * insert and list delete give the caller's list to the dao unchanged.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;

import ru.evvitra.pos.data.db.model.OrderEventModel;

public class AppOrderEventRepository implements OrderEventRepository {
    private OrderEventDao orderEventDao;
    private ModelMapper modelMapper;

    @Inject
    public AppOrderEventRepository(OrderEventDao orderEventDao, ModelMapper modelMapper) {
        this.orderEventDao = orderEventDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<OrderEventModel>> getAllWithLimit(int limit) {
        // The limit is forwarded unchanged; what zero or a negative value returns depends on the
        // dao's query.
        return orderEventDao.getAllWithLimit(limit);
    }

    @Override
    public Single<Long> getAllCount() {
        return orderEventDao.getAllCount();
    }

    @Override
    public Completable insert(OrderEventModel product) {
        // Mapping OrderEventModel onto its own class makes ModelMapper create a new instance with
        // matched properties copied, so the dao receives a different object from the one the
        // caller passed.
        return orderEventDao.insert(modelMapper.map(product, OrderEventModel.class));
    }

    @Override
    public Completable deleteAll() {
        return orderEventDao.deleteAll();
    }

    @Override
    public Completable insert(List<OrderEventModel> productList) {
        // No mapping happens here, unlike the single-object insert; the same list object reaches
        // the dao.
        return orderEventDao.insert(productList);
    }

    @Override
    public Completable update(OrderEventModel product) {
        return orderEventDao.update(modelMapper.map(product, OrderEventModel.class));
    }

    @Override
    public Completable delete(OrderEventModel product) {
        return orderEventDao.delete(modelMapper.map(product, OrderEventModel.class));
    }

    @Override
    public Completable delete(List<OrderEventModel> models) {
        return orderEventDao.delete(models);
    }
}
