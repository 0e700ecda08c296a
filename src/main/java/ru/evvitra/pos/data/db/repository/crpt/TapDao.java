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
     * Paged source ordered by dateTime, newest first, the same order as getAll.
     */
    @Query("select * from tap order by dateTime desc")
    DataSource.Factory<Integer, TapModel> getAllAsDataSource();

    @Query("SELECT * FROM tap order by dateTime desc")
    Single<List<TapModel>> getAll();

    @Query("SELECT * FROM tap WHERE uuid = :uuid")
    Maybe<TapModel> getById(String uuid);

    /**
     * At most one row, the one with the highest used value. Ties have no fixed winner, and an
     * empty table gives an empty Maybe.
     */
    @Query("SELECT * FROM tap order by used desc limit 1")
    Maybe<TapModel> getLastTap();

    @Query("DELETE FROM tap")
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
