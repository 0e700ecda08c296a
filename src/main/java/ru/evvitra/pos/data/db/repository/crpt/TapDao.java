package ru.evvitra.pos.data.db.repository.crpt;

import androidx.paging.DataSource;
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

import ru.evvitra.pos.data.db.model.crpt.TapModel;

@Dao
public interface TapDao {
    /**
     * Paged source ordered by connectDate, newest first, the same order as getAll.
     */
    @Query("select * from TAP_MODEL order by connectDate desc")
    DataSource.Factory<Integer, TapModel> getAllAsDataSource();

    @Query("SELECT * FROM TAP_MODEL order by connectDate desc")
    Single<List<TapModel>> getAll();

    @Query("SELECT * FROM TAP_MODEL WHERE id = :uuid")
    Maybe<TapModel> getById(String uuid);

    /**
     * At most one row, the one with the highest number. Ties have no fixed winner, and an empty
     * table gives an empty Maybe.
     */
    @Query("SELECT * FROM TAP_MODEL order by number desc limit 1")
    Maybe<TapModel> getLastTap();

    @Query("DELETE FROM TAP_MODEL")
    Completable deleteAll();

    /**
     * A conflicting row is replaced, so inserting an existing tap overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(TapModel product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<TapModel> productList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(TapModel product);

    @Delete
    Completable delete(TapModel product);

}
