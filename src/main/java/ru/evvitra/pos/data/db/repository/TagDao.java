package ru.evvitra.pos.data.db.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.TagModel;

/**
 * Room DAO for tags in TAG_MODEL.
 */
@Dao
public interface TagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<TagModel> model);

    @Query("DELETE FROM TAG_MODEL")
    Completable deleteAll();

    @Query("SELECT * FROM TAG_MODEL")
    Single<List<TagModel>> getAll();
}
