package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Tag;

/**
 * Tag storage expressed in Tag business objects rather than TagModel rows.
 */
public interface TagRepository {
    Single<List<Tag>> getAll();

    Completable deleteAll();

    Completable insert(List<Tag> tag);
}
