/*
 * Adapts an expires-type DAO that works on ExpiresTypeModel objects to the ExpiresTypeRepository
 * contract, which uses ExpiresType objects. Every value passes through the injected ModelMapper.
 * Results are mapped inside the DAO's Single or Maybe. Write arguments are converted before the
 * DAO's Completable is handed back.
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

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.pos.data.db.model.ExpiresTypeModel;

public class AppExpiresTypeRepository implements ExpiresTypeRepository {
    /**
     * TypeTokens keep the element types of these lists at runtime, so ModelMapper can build
     * List<ExpiresType> from DAO rows and List<ExpiresTypeModel> for bulk inserts.
     */
    Type listTypeBo = new TypeToken<List<ExpiresType>>(){}.getType();
    Type listTypeModel = new TypeToken<List<ExpiresTypeModel>>(){}.getType();

    private ExpiresTypeDao expiresTypeDao;
    private ModelMapper modelMapper;

    @Inject
    public AppExpiresTypeRepository(ExpiresTypeDao ExpiresTypeDao, ModelMapper modelMapper) {
        this.expiresTypeDao = ExpiresTypeDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<ExpiresType>> getAll() {
        return expiresTypeDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Maybe<ExpiresType> getById(String uuid) {
        // A missing uuid gives an empty Maybe, and the conversion step is then skipped.
        return expiresTypeDao.getById(uuid).map(model -> modelMapper.map(model, ExpiresType.class));
    }

    @Override
    public Completable insert(ExpiresType product) {
        // The model is created before the Completable exists. A mapping exception is thrown
        // directly by this method.
        return expiresTypeDao.insert(modelMapper.map(product, ExpiresTypeModel.class));
    }

    @Override
    public Completable deleteAll() {
        return expiresTypeDao.deleteAll();
    }

    @Override
    public Completable insert(List<ExpiresType> productList) {
        // Without the cast, the generic result of map could fit both the single-model and list
        // insert overloads of the DAO.
        return expiresTypeDao.insert((List<ExpiresTypeModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(ExpiresType product) {
        return expiresTypeDao.update(modelMapper.map(product, ExpiresTypeModel.class));
    }

    @Override
    public Completable delete(ExpiresType product) {
        return expiresTypeDao.delete(modelMapper.map(product, ExpiresTypeModel.class));
    }
}
