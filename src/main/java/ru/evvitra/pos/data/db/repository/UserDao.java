/*
 * Room queries and writes on the USER_MODEL table, each returned as an RxJava type. Lookups by id
 * give a Maybe, lists come as a Single, and writes come as a Completable. Inserts and updates
 * resolve key clashes by replacing the stored row. A search matches either an exact id or part of
 * a name.
 */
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

import ru.evvitra.pos.data.db.model.UserModel;

@Dao
public interface UserDao {
    @Query("SELECT * FROM USER_MODEL")
    Single<List<UserModel>> getAll();

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM USER_MODEL WHERE id = :id")
    Maybe<UserModel> getById(String id);

    /**
     * Users stored at login, the latest login first, at most count rows.
     */
    @Query("SELECT * FROM USER_MODEL ORDER BY lastLoginDate DESC LIMIT :count")
    Single<List<UserModel>> getRecent(int count);

    /**
     * The query is wrapped in % signs for LIKE, so "ann" matches a name such as "Joanna". An exact
     * id also matches, and SQLite LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM USER_MODEL WHERE id = :query OR name like '%'||:query||'%'")
    Single<List<UserModel>> findByName(String query);

    @Query("DELETE FROM USER_MODEL")
    Completable deleteAll();

    /**
     * A user whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(UserModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<UserModel> model);

    @Update(onConflict = OnConflictStrategy.REPLACE) Completable update(UserModel model);

    @Delete Completable delete(UserModel model);
}
