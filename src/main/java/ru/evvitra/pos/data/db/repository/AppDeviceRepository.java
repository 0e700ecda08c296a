/*
 * Adapts a device DAO that stores DeviceModel objects to the DeviceRepository contract, using the
 * injected ModelMapper to convert between DeviceModel and Device. Queries filtered by type pass
 * the DeviceType to the DAO as the enum constant's name. Every list result is converted element by
 * element inside the Rx map step. Write methods convert their argument before returning the DAO's
 * Completable.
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

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.data.db.model.DeviceModel;

public class AppDeviceRepository implements DeviceRepository {

    /**
     * Captures List<Device> and List<DeviceModel> as runtime types, so ModelMapper can map whole
     * lists in either direction.
     */
    Type listTypeBo = new TypeToken<List<Device>>(){}.getType();
    Type listTypeModel = new TypeToken<List<DeviceModel>>(){}.getType();

    private DeviceDao deviceDao;
    private ModelMapper modelMapper;

    @Inject
    public AppDeviceRepository(DeviceDao DeviceDao, ModelMapper modelMapper) {
        this.deviceDao = DeviceDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Device>> getAllByType(DeviceType deviceType) {
        // name() sends the constant's declared name, so renaming an enum constant changes which
        // stored rows match. A null deviceType throws NullPointerException immediately instead of
        // producing an error in the Single.
        return deviceDao.getAllByType(deviceType.name()).map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Single<List<Device>> getAll() {
        return deviceDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Single<List<Device>> getOneByType(DeviceType deviceType, boolean isOnlyActive) {
        // The DAO returns a list here as well, and it is mapped with the same list type as the
        // other queries. Callers therefore get a List, not a single Device.
        return deviceDao.getOneByType(deviceType.name(), isOnlyActive).map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Single<List<Device>> getAllByType(DeviceType deviceType, boolean isOnlyActive) {
        return deviceDao.getAllByType(deviceType.name(), isOnlyActive).map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Maybe<Device> getById(String uuid) {
        return deviceDao.getById(uuid).map(model -> modelMapper.map(model, Device.class));
    }

    @Override
    public Completable insert(Device product) {
        // The mapping runs when insert is called, so a mapping failure is thrown from this method
        // and never reaches the returned Completable.
        return deviceDao.insert(modelMapper.map(product, DeviceModel.class));
    }

    @Override
    public Completable deleteAll() {
        return deviceDao.deleteAll();
    }

    @Override
    public Completable insert(List<Device> productList) {
        // The explicit cast decides which of the DAO's two insert overloads receives the generic
        // map result.
        return deviceDao.insert((List<DeviceModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(Device product) {
        return deviceDao.update(modelMapper.map(product, DeviceModel.class));
    }

    @Override
    public Completable delete(Device product) {
        return deviceDao.delete(modelMapper.map(product, DeviceModel.class));
    }
}
