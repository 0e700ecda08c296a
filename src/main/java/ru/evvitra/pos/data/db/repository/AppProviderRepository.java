/*
 * Exposes stored suppliers as core Provider business objects, with ModelMapper converting in both
 * directions. The reads are getAll, getById, search and getByInn: they map ProviderModel to
 * Provider, where lists go through listTypeBo and single values through the class. The writes are
 * insert, update and delete: they map the other way before reaching the dao.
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

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.pos.data.db.model.ProviderModel;

/**
 * Provider here is the business object from ru.evvitra.core.data.bo, not the
 * javax.inject.Provider used by the factory.
 */
public class AppProviderRepository implements ProviderRepository {
    /**
     * These list tokens keep the element types that erasure would hide, so whole lists can be
     * converted in one call.
     */
    Type listTypeBo = new TypeToken<List<Provider>>() {}.getType();
    Type listTypeModel = new TypeToken<List<ProviderModel>>() {}.getType();
    /**
     * This field shares its name with its type. In expressions such as ProviderDao.getAll(), Java
     * resolves the name to the field before the type, so the calls below go to the injected
     * instance.
     */
    private ProviderDao ProviderDao;
    private ModelMapper modelMapper;

    @Inject
    public AppProviderRepository(ProviderDao ProviderDao, ModelMapper modelMapper) {
        this.ProviderDao = ProviderDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Provider>> getAll() {
        return ProviderDao.getAll().map(providerModels -> modelMapper.map(providerModels,listTypeBo));
    }

    @Override
    public Maybe<Provider> getById(String uuid) {
        return ProviderDao.getById(uuid).map(providerModel -> modelMapper.map(providerModel, Provider.class));
    }

    @Override
    public Completable insert(Provider product) {
        return ProviderDao.insert(modelMapper.map(product, ProviderModel.class));
    }

    @Override
    public Completable deleteAll() {
        return ProviderDao.deleteAll();
    }

    @Override
    public Single<List<Provider>> search(String text) {
        // The search text is forwarded unchanged; how it matches is decided by the dao's query.
        return ProviderDao.search(text).map(providerModels -> modelMapper.map(providerModels,listTypeBo));
    }

    @Override
    public Single<List<Provider>> getByInn(String inn) {
        // The result is a list, so zero, one or several providers can come back for one value.
        return ProviderDao.getByInn(inn).map(providerModels -> modelMapper.map(providerModels,listTypeBo));

    }

    @Override
    public Completable insert(List<Provider> productList) {
        // The converted list is cast unchecked to a ProviderModel list, because ModelMapper
        // returns Object for a Type target.
        return ProviderDao.insert((List<ProviderModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(Provider product) {
        return ProviderDao.update(modelMapper.map(product, ProviderModel.class));
    }

    @Override
    public Completable delete(Provider product) {
        return ProviderDao.delete(modelMapper.map(product, ProviderModel.class));
    }
}
