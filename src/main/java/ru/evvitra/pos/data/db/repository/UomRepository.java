/*
 * Contract for units of measure as Uom objects: read them all, insert a list, or remove all of
 * them.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.Uom;

public interface UomRepository {
    Single<List<Uom>> getAll();
    Completable insert(List<Uom> model);
    Completable deleteAll();
}
