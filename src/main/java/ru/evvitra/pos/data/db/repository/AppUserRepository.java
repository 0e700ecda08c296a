/*
 * Reads and writes users through UserDao, using ModelMapper to translate between User objects and
 * UserModel rows. The list queries and the id lookup convert inside the Rx chain only after the
 * DAO emits. insert, update and delete convert their argument up front and pass the model on,
 * while deleteAll goes straight through.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.data.db.model.UserModel;

public class AppUserRepository implements UserRepository {

    Type listTypeBo = new TypeToken<List<User>>() {}.getType();
    Type listTypeModel = new TypeToken<List<UserModel>>() {}.getType();

    private UserDao userDao;

    private ModelMapper modelMapper;

    @Inject
    public AppUserRepository(UserDao UserDao, ModelMapper modelMapper) {
        this.userDao = UserDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<User>> getAll() {
        return userDao.getAll().map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<User>> getRecent(int limit) {
        // The limit is passed to the DAO untouched, and whatever rows it returns are converted as
        // one list.
        return userDao.getRecent(limit).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<User>> findByName(String name) {
        // The name is forwarded as is, so any matching rules live in the DAO query.
        return userDao.findByName(name).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }


    @Override
    public Maybe<User> getById(String uuid) {
        return userDao.getById(uuid).map(o -> {
            // A missing user leaves the Maybe empty and the mapper is skipped.
            return modelMapper.map(o, User.class);
        });
    }

    @Override
    public Completable insert(User user) {
        // Mapped before the DAO call, so a conversion error is thrown here and the DAO only ever
        // sees a UserModel.
        return userDao.insert(modelMapper.map(user, UserModel.class));
    }

    @Override
    public Completable deleteAll() {
        return userDao.deleteAll();
    }

    @Override
    public Completable insert(List<User> users) {
        return userDao.insert((List<UserModel>) modelMapper.map(users, listTypeModel));
    }

    @Override
    public Completable update(User user) {
        return userDao.update(modelMapper.map(user, UserModel.class));
    }

    @Override
    public Completable delete(User user) {
        return userDao.delete(modelMapper.map(user, UserModel.class));
    }
}
