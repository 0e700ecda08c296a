package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.pos.data.db.model.IOEventModel;

/**
 * Queue of generic events (IOEventModel) waiting to be sent.
 */
public interface IOEventRepository {
    Single<List<IOEventModel>> getAllWithLimit(int limit);

    Completable insert(IOEventModel product);

    Completable deleteAll();

    Completable insert(List<IOEventModel> productList);

    Completable update(IOEventModel product);

    Completable delete(IOEventModel product);

    Completable delete(List<IOEventModel> models);
}
