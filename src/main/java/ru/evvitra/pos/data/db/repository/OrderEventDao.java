/*
 * Room DAO for ORDER_EVENT_MODEL: single and batch insert, delete and update, plus reads of the
 * earliest events by date and a total count. Each call only does its work once the returned
 * Completable or Single is subscribed.
 */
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

import ru.evvitra.pos.data.db.model.OrderEventModel;

@Dao
public interface OrderEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(OrderEventModel order);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<OrderEventModel> orders);

    @Delete()
    Completable delete(OrderEventModel order);

    @Delete()
    Completable delete(List<OrderEventModel> models);

    /**
     * ABORT makes a constraint conflict fail the Completable and undo only this statement.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    Completable update(OrderEventModel order);

    @Query("DELETE FROM ORDER_EVENT_MODEL")
    Completable deleteAll();

    /**
     * Sorted ascending by date, so the earliest events come first. SQLite treats a negative limit
     * as no limit.
     */
    @Query("SELECT * FROM ORDER_EVENT_MODEL order by date limit :limit")
    Single<List<OrderEventModel>> getAllWithLimit(int limit);

    @Query("SELECT COUNT(*) FROM ORDER_EVENT_MODEL")
    Single<Long> getAllCount();
}
