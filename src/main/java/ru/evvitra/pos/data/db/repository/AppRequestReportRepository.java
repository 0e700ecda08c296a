/*
 * Stores and loads request reports, using ModelMapper to convert between RequestReport objects and
 * RequestReportModel rows around the RequestReportDao. Lookups convert inside the Single after the
 * DAO emits. Inserts, updates and single deletes convert before the DAO call. deleteAll and
 * deleteByProductIds pass their arguments through unchanged.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.pos.data.db.model.RequestReportModel;

public class AppRequestReportRepository implements RequestReportRepository {

    Type listTypeBo      = new TypeToken<List<RequestReport>>() {}.getType();
    Type listTypeModel   = new TypeToken<List<RequestReportModel>>() {}.getType();

    private RequestReportDao requestReportDao;

    private ModelMapper modelMapper;

    @Inject
    public AppRequestReportRepository(RequestReportDao requestReportDao, ModelMapper modelMapper) {
        this.requestReportDao = requestReportDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<RequestReport>> getAll() {
        return requestReportDao.getAll().map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<RequestReport>> getByProductId(String nomenclatureId) {
        // The parameter is named nomenclatureId but is handed as is to the DAO's product-id query,
        // and every row it emits is converted as one list.
        return requestReportDao.getByProductId(nomenclatureId).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Completable insert(RequestReport product) {
        // Mapping runs eagerly, so a conversion error is thrown by this call instead of being
        // delivered through the returned Completable.
        return requestReportDao.insert(modelMapper.map(product, RequestReportModel.class));
    }

    @Override
    public Completable deleteAll() {
        return requestReportDao.deleteAll();
    }

    @Override
    public Completable insert(List<RequestReport> products) {
        return requestReportDao.insert((List<RequestReportModel>) modelMapper.map(products, listTypeModel));
    }

    @Override
    public Completable update(RequestReport product) {
        return requestReportDao.update(modelMapper.map(product, RequestReportModel.class));
    }

    @Override
    public Completable delete(RequestReport product) {
        return requestReportDao.delete(modelMapper.map(product, RequestReportModel.class));
    }

    @Override
    public Completable deleteByProductIds(List<String> ids) {
        // The ids go to the DAO without conversion because no model object is involved.
        return requestReportDao.deleteByProductIds(ids);
    }
}
