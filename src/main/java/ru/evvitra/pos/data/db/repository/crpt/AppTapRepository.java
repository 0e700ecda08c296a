/*
 * Domain-level repository for taps. It delegates every call to TapDao and uses ModelMapper to turn
 * TapModel rows into Tap objects and Tap objects back into rows. Single, Maybe and paged results
 * are mapped inside their streams, so conversion runs only when rows arrive. deleteAll passes
 * through without any mapping.
 */
package ru.evvitra.pos.data.db.repository.crpt;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.data.db.model.crpt.TapModel;

public class AppTapRepository implements TapRepository {
    private TapDao tapDao;
    private ModelMapper modelMapper;

    /**
     * Tokens keep the list element type so ModelMapper converts each element.
     */
    Type listTypeBo = new TypeToken<List<Tap>>(){}.getType();
    Type listTypeModel = new TypeToken<List<TapModel>>(){}.getType();

    @Inject
    public AppTapRepository(TapDao tapDao, ModelMapper modelMapper) {
        this.tapDao = tapDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Tap>> getAll() {
        return tapDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public DataSource.Factory<Integer, Tap> getAllAsDataSource() {
        return tapDao.getAllAsDataSource().map((model) ->  modelMapper.map(model, Tap.class));
    }

    @Override
    public Maybe<Tap> getById(String uuid) {
        // An empty Maybe from the DAO stays empty, because map only runs on a found row.
        return tapDao.getById(uuid).map((model) ->  modelMapper.map(model, Tap.class));
    }

    @Override
    public Maybe<Tap> getLastTap() {
        // Carries over the DAO's choice of the tap with the highest number, and stays empty when
        // there are no taps.
        return tapDao.getLastTap().map((model) ->  modelMapper.map(model, Tap.class));
    }

    @Override
    public Completable insert(Tap product) {
        return tapDao.insert(modelMapper.map(product, TapModel.class));
    }

    @Override
    public Completable deleteAll() {
        return tapDao.deleteAll();
    }

    @Override
    public Completable insert(List<Tap> productList) {
        // The raw List cast lets the mapped result fit the DAO's list insert.
        return tapDao.insert((List) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(Tap product) {
        return tapDao.update(modelMapper.map(product, TapModel.class));
    }

    @Override
    public Completable delete(Tap product) {
        return tapDao.delete( modelMapper.map(product, TapModel.class));
    }
}
