/*
 * Exposes stored promos as Promo business objects. ModelMapper converts PromoModel to Promo on
 * reads and Promo to PromoModel before every write, including the list insert. Each method returns
 * the dao's reactive type after a map, so no work runs until a subscriber arrives.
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

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.data.db.model.PromoModel;

public class AppPromoRepository implements PromoRepository {
    /**
     * These list tokens let ModelMapper convert whole lists element by element in getAll and the
     * list insert.
     */
    Type listTypeBo = new TypeToken<List<Promo>>() {}.getType();
    Type listTypeModel = new TypeToken<List<PromoModel>>() {}.getType();
    private PromoDao promoDao;
    private ModelMapper modelMapper;

    @Inject
    public AppPromoRepository(PromoDao promoDao, ModelMapper modelMapper) {
        this.promoDao = promoDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Promo>> getAll() {
        // The whole list is converted in one step; an empty table gives an empty list.
        return promoDao.getAll().map(promoModels -> modelMapper.map(promoModels,listTypeBo));
    }

    @Override
    public Maybe<Promo> getById(String uuid) {
        // An empty Maybe stays empty and is never mapped.
        return promoDao.getById(uuid).map(promo -> modelMapper.map(promo, Promo.class));
    }

    @Override
    public Completable insert(Promo product) {
        return promoDao.insert(modelMapper.map(product, PromoModel.class));
    }

    @Override
    public Completable deleteAll() {
        return promoDao.deleteAll();
    }

    @Override
    public Completable insert(List<Promo> productList) {
        // ModelMapper returns Object for a Type target, so the result is cast unchecked to a
        // PromoModel list before the insert.
        return promoDao.insert((List<PromoModel>) modelMapper.map(productList, listTypeModel));
    }

    @Override
    public Completable update(Promo product) {
        return promoDao.update(modelMapper.map(product, PromoModel.class));
    }

    @Override
    public Completable delete(Promo product) {
        return promoDao.delete(modelMapper.map(product, PromoModel.class));
    }
}
