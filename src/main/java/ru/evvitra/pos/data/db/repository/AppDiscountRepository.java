/*
 * Adapts a discount DAO that works on DiscountModel objects to the DiscountRepository contract,
 * which uses Discount objects. Conversion in both directions goes through the injected
 * ModelMapper. The DAO's Rx types are kept: query results are mapped inside the stream, and write
 * arguments are mapped before the DAO's Completable is returned.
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

import ru.evvitra.core.data.bo.Discount;
import ru.evvitra.pos.data.db.model.DiscountModel;

public class AppDiscountRepository implements DiscountRepository {

    /**
     * Runtime list types for ModelMapper. A plain List.class would lose the element class, leaving
     * the mapper unable to tell what to build for each element.
     */
    Type listTypeBo = new TypeToken<List<Discount>>(){}.getType();
    Type listTypeModel = new TypeToken<List<DiscountModel>>(){}.getType();

    private DiscountDao discountDao;
    private ModelMapper modelMapper;

    @Inject
    public AppDiscountRepository(DiscountDao discountDao, ModelMapper modelMapper) {
        this.discountDao = discountDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Discount>> getAll() {
        return discountDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Single<List<Discount>> getByIsAuto(boolean isAuto) {
        // The filter passes straight through to the DAO. Only the returned rows are converted to
        // Discount.
        return discountDao.getByIsAuto(isAuto).map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Maybe<Discount> getById(String uuid) {
        // If no discount has this uuid, the Maybe completes without a value and the mapper is not
        // called.
        return discountDao.getById(uuid).map(model -> modelMapper.map(model, Discount.class));
    }

    @Override
    public Completable insert(Discount product) {
        // The conversion happens eagerly, at call time, so a failure here is thrown from the
        // method rather than signalled through the Completable.
        return discountDao.insert(modelMapper.map(product, DiscountModel.class));
    }

    @Override
    public Completable deleteAll() {
        return discountDao.deleteAll();
    }

    @Override
    public Completable insert(List<Discount> productList) {
        // The cast binds the generic map result to the DAO's list insert rather than its
        // single-model overload.
        return discountDao.insert((List<DiscountModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(Discount product) {
        return discountDao.update(modelMapper.map(product, DiscountModel.class));
    }

    @Override
    public Completable delete(Discount product) {
        return discountDao.delete(modelMapper.map(product, DiscountModel.class));
    }

}
