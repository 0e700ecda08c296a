package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.enums.DeviceType;

/**
 * Storage of configured devices (printers, terminals, scales) as Device business objects.
 */
public interface DeviceRepository {
    Single<List<Device>> getAllByType(DeviceType deviceType);

    Single<List<Device>> getAll();

    Single<List<Device>> getOneByType(DeviceType deviceType, boolean isOnlyActive);

    Single<List<Device>> getAllByType(DeviceType deviceType, boolean isOnlyActive);

    Maybe<Device> getById(String uuid);

    Completable insert(Device product);

    Completable deleteAll();

    Completable insert(List<Device> productList);

    Completable update(Device product);

    Completable delete(Device product);
}
