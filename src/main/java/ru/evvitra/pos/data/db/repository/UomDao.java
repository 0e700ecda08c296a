package ru.evvitra.pos.data.db.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.UomModel;

/**
 * Room DAO for units of measure in UOM_MODEL; implemented by UomDao_Impl.
 */
@Dao
public interface UomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<UomModel> model);

    @Query("DELETE FROM UOM_MODEL")
    Completable deleteAll();

    @Query("SELECT * FROM UOM_MODEL")
    Single<List<UomModel>> getAll();
}
