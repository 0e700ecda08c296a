/*
 * Room DAO for promotions in PROMO_MODEL. The REPLACE inserts overwrite by primary key, update
 * aborts on a constraint conflict, and the reads return every promo or one by id.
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

import ru.evvitra.pos.data.db.model.PromoModel;

@Dao
public interface PromoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PromoModel promo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<PromoModel> promo);

    @Delete()
    Completable delete(PromoModel promo);

    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(PromoModel promo);

    @Query("DELETE FROM PROMO_MODEL")
    Completable deleteAll();

    /**
     * Sorted by time, ascending. The Single still emits when there are no promos, giving an empty
     * list.
     */
    @Query("SELECT * FROM PROMO_MODEL ORDER BY time")
    Single<List<PromoModel>> getAll();

    /**
     * Maybe completes without a value when the id is unknown, unlike getAll's Single.
     */
    @Query("SELECT * FROM PROMO_MODEL WHERE id = :promoId")
    Maybe<PromoModel> getById(String promoId);
}
