package ru.evvitra.pos.data.db.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.IOEventModel;

/**
 * Room DAO for generic events in IO_EVENT_MODEL, oldest first.
 */
@Dao
public interface IOEventDao {

    @Query("SELECT * FROM IO_EVENT_MODEL order by date limit :limit")
    Single<List<IOEventModel>> getAllWithLimit(int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(IOEventModel event);

    @Query("DELETE FROM IO_EVENT_MODEL")
    Completable deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<IOEventModel> events);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(IOEventModel event);

    @Delete
    Completable delete(IOEventModel event);

    @Delete
    Completable delete(List<IOEventModel> models);
}
