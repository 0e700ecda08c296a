/*
 * Turns CRPT document storage into a domain-level repository. Each call goes to CrptDocumentDao,
 * and ModelMapper converts CrptDocumentModel rows to CrptDocument objects on the way out and back
 * again on the way in. Reactive results are mapped inside the stream, so the conversion happens
 * only when the DAO emits. Calls with no conversion, such as the deletes and the count, pass the
 * DAO result straight through.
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

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.data.db.model.crpt.CrptDocumentModel;

public class AppCrptDocumentRepository implements CrptDocumentRepository {
    private CrptDocumentDao crptDocumentDao;
    private ModelMapper modelMapper;

    /**
     * Type tokens keep the generic element type, so ModelMapper converts each list element rather
     * than treating the list as a plain object.
     */
    Type listTypeBo = new TypeToken<List<CrptDocument>>(){}.getType();
    Type listTypeModel = new TypeToken<List<CrptDocumentModel>>(){}.getType();

    @Inject
    public AppCrptDocumentRepository(CrptDocumentDao crptDocumentDao, ModelMapper modelMapper) {
        this.crptDocumentDao = crptDocumentDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<CrptDocument>> getAll() {
        return crptDocumentDao.getAll().map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public DataSource.Factory<Integer, CrptDocument> getAllAsDataSource() {
        // The paging factory maps one row at a time as pages load.
        return crptDocumentDao.getAllAsDataSource().map((model) ->  modelMapper.map(model, CrptDocument.class));
    }

    @Override
    public Completable deleteOlderThen(long millis) {
        // The argument is passed as the DAO's deleteDate, the cut-off for createDate.
        return crptDocumentDao.deleteOlderThen(millis);
    }

    @Override
    public Maybe<CrptDocument> getById(String uuid) {
        return crptDocumentDao.getById(uuid).map((model) ->  modelMapper.map(model, CrptDocument.class));
    }

    @Override
    public Completable insert(CrptDocument product) {
        return crptDocumentDao.insert(modelMapper.map(product, CrptDocumentModel.class));
    }

    @Override
    public Completable deleteAll() {
        return crptDocumentDao.deleteAll();
    }

    @Override
    public Single<List<CrptDocument>> getForSendingWithLimit(int limit) {
        // The DAO decides which documents count as pending; this method only applies the limit and
        // converts the rows.
        return crptDocumentDao.getByStateWithLimit(limit).map(list -> modelMapper.map(list, listTypeBo));
    }

    @Override
    public Single<Long> getCountByShiftIdNotSuccess(String shiftId) {
        return crptDocumentDao.getCountByShiftIdNotSuccess(shiftId);
    }

    @Override
    public Completable insert(List<CrptDocument> productList) {
        // The mapped result is cast to a raw List to fit the DAO's insert signature.
        return crptDocumentDao.insert((List) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(CrptDocument product) {
        return crptDocumentDao.update(modelMapper.map(product, CrptDocumentModel.class));
    }

    @Override
    public Completable delete(CrptDocument product) {
        return crptDocumentDao.delete( modelMapper.map(product, CrptDocumentModel.class));
    }
}
