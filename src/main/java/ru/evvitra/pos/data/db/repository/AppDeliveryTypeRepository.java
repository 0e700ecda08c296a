/*
 * Adapts a delivery-type DAO that stores DeliveryTypeModel objects to the DeliveryTypeRepository
 * contract, which works with DeliveryType objects. The injected ModelMapper converts every value
 * between the two. Reads convert DAO results inside the Rx chain. Writes convert the argument
 * first and return the DAO's Completable.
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

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.data.db.model.DeliveryTypeModel;

public class AppDeliveryTypeRepository implements DeliveryTypeRepository {
    /**
     * A TypeToken subclass keeps the generic element type at runtime, which List.class cannot.
     * ModelMapper uses it to know which class to build for each element when mapping a whole list.
     */
    Type listTypeBo = new TypeToken<List<DeliveryType>>(){}.getType();
    Type listTypeModel = new TypeToken<List<DeliveryTypeModel>>(){}.getType();

    private DeliveryTypeDao deliveryTypeDao;
    private ModelMapper modelMapper;

    @Inject
    public AppDeliveryTypeRepository(DeliveryTypeDao DeliveryTypeDao, ModelMapper modelMapper) {
        this.deliveryTypeDao = DeliveryTypeDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<DeliveryType>> getAll() {
        return deliveryTypeDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Maybe<DeliveryType> getById(String uuid) {
        // When the DAO finds no row for the uuid, the Maybe completes empty and map never calls
        // the mapper.
        return deliveryTypeDao.getById(uuid).map(model -> modelMapper.map(model, DeliveryType.class));
    }

    @Override
    public Completable insert(DeliveryType product) {
        // The model is built as soon as insert is called, not on subscription. A mapping failure
        // is therefore thrown from this method rather than emitted by the returned Completable.
        return deliveryTypeDao.insert(modelMapper.map(product, DeliveryTypeModel.class));
    }

    @Override
    public Completable deleteAll() {
        return deliveryTypeDao.deleteAll();
    }

    @Override
    public Completable insert(List<DeliveryType> productList) {
        // The cast sends the generically typed map result to the DAO's list overload of insert.
        // Without it the call could match both the single-model and list versions.
        return deliveryTypeDao.insert((List<DeliveryTypeModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(DeliveryType product) {
        return deliveryTypeDao.update(modelMapper.map(product, DeliveryTypeModel.class));
    }

    @Override
    public Completable delete(DeliveryType product) {
        return deliveryTypeDao.delete(modelMapper.map(product, DeliveryTypeModel.class));
    }
}
