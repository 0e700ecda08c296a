/*
 * Contract for reading and writing users as User objects: listing them, looking one up or
 * searching for some, and inserting, updating and deleting them.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.evvitra.core.data.bo.User;

public interface UserRepository {
    Single<List<User>> getAll();
    Maybe<User> getById(String ID);
    Single<List<User>> getRecent(int count);
    Single<List<User>> findByName(String query);
    Completable deleteAll();
    Completable insert(List<User> model);
    Completable insert(User model);
    Completable update(User model);
    Completable delete(User model);
}
