/*
 * Loads, bulk-inserts and clears tags, using ModelMapper to convert between Tag and TagModel lists
 * around the TagDao. Reads convert after the DAO's Single succeeds. Inserts convert the whole list
 * before the DAO call.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.pos.data.db.model.TagModel;

public class AppTagRepository implements TagRepository {

    Type listTypeBo = new TypeToken<List<Tag>>() {}.getType();
    Type listTypeModel = new TypeToken<List<TagModel>>() {}.getType();

    private TagDao tagDao;

    private ModelMapper modelMapper;

    @Inject
    public AppTagRepository(TagDao tagDao, ModelMapper modelMapper) {
        this.tagDao = tagDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Tag>> getAll() {
        // Conversion runs in the success callback, so a mapping failure becomes an error of the
        // returned Single.
        return tagDao.getAll().map(o -> modelMapper.map(o, listTypeBo));
    }

    @Override
    public Completable deleteAll() {
        return tagDao.deleteAll();
    }

    @Override
    public Completable insert(List<Tag> tag) {
        // Mapping happens at call time, so a conversion error is thrown here rather than emitted
        // by the Completable.
        return tagDao.insert((List<TagModel>) modelMapper.map(tag, listTypeModel));
    }

}
