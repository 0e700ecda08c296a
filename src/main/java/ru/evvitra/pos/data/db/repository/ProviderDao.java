/*
 * Room DAO for providers in PROVIDER_MODEL. Inserts and updates both use REPLACE. Reads list every
 * provider by name ignoring case, fetch one by id, or return those whose name or inn matches a
 * LIKE pattern.
 */
package ru.evvitra.pos.data.db.repository;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.ProviderModel;

@Dao
public interface ProviderDao {

    @Insert(onConflict = REPLACE)
    Completable insert(ProviderModel provider);

    @Insert(onConflict = REPLACE)
    Completable insert(List<ProviderModel> providers);

    @Delete
    Completable delete(ProviderModel provider);

    /**
     * With REPLACE, an update that hits a unique conflict removes the clashing row instead of
     * failing, unlike the ABORT updates in the other DAOs.
     */
    @Update(onConflict = REPLACE)
    Completable update(ProviderModel provider);

    @Query("DELETE FROM PROVIDER_MODEL")
    Completable deleteAll();

    /**
     * The argument is the LIKE pattern itself, so callers add % for partial matches; for example,
     * '%ab%' matches 'Cab'. SQLite's LIKE ignores case for ASCII letters only.
     */
    @Query(("SELECT * FROM PROVIDER_MODEL WHERE name like :name"))
    Single<List<ProviderModel>> search(String name);

    @Query("SELECT * FROM PROVIDER_MODEL ORDER BY name COLLATE NOCASE")
    Single<List<ProviderModel>> getAll();

    @Query("SELECT * FROM PROVIDER_MODEL WHERE id = :providerId")
    Maybe<ProviderModel> getById(String providerId);

    /**
     * Same pattern rule as search, so without wildcards this is an exact match, while '77%' finds
     * every inn starting with 77.
     */
    @Query("SELECT * FROM PROVIDER_MODEL WHERE inn LIKE :inn")
    Single<List<ProviderModel>> getByInn(String inn);
}
