package ru.evvitra.pos.data.db.repository.crpt;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.marking.Tap;

/**
 * Storage of beer taps as Tap business objects.
 */
public interface TapRepository {
    Single<List<Tap>> getAll();

    DataSource.Factory<Integer, Tap> getAllAsDataSource();

    Maybe<Tap> getById(String uuid);

    Maybe<Tap> getLastTap();

    Completable insert(Tap product);

    Completable deleteAll();

    Completable insert(List<Tap> productList);

    Completable update(Tap product);

    Completable delete(Tap product);
}
