package ru.evvitra.pos.data.db.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.DeviceModel;

/**
 * Room DAO for configured devices in DEVICE_MODEL. type holds the DeviceType constant name.
 */
@Dao
public interface DeviceDao {

    @Query("SELECT * FROM DEVICE_MODEL WHERE type = :type")
    Single<List<DeviceModel>> getAllByType(String type);

    @Query("SELECT * FROM DEVICE_MODEL")
    Single<List<DeviceModel>> getAll();

    @Query("SELECT * FROM DEVICE_MODEL WHERE type = :type AND (isEnabled OR NOT :isOnlyActive) ORDER BY isDefault DESC LIMIT 1")
    Single<List<DeviceModel>> getOneByType(String type, boolean isOnlyActive);

    @Query("SELECT * FROM DEVICE_MODEL WHERE type = :type AND (isEnabled OR NOT :isOnlyActive)")
    Single<List<DeviceModel>> getAllByType(String type, boolean isOnlyActive);

    @Query("SELECT * FROM DEVICE_MODEL WHERE id = :uuid")
    Maybe<DeviceModel> getById(String uuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DeviceModel product);

    @Query("DELETE FROM DEVICE_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<DeviceModel> productList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(DeviceModel product);

    @Delete
    Completable delete(DeviceModel product);
}
