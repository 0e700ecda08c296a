/*
 * Reads, bulk-inserts and clears units of measure, using ModelMapper to convert Uom objects to and
 * from UomModel rows around the UomDao. The list TypeTokens carry the element types that erasure
 * would otherwise hide from the mapper.
 */
package ru.evvitra.pos.data.db.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.pos.data.db.model.UomModel;

public class AppUomRepository implements UomRepository {

    Type listTypeBo = new TypeToken<List<Uom>>() {}.getType();
    Type listTypeModel = new TypeToken<List<UomModel>>() {}.getType();

    private UomDao uomDao;

    private ModelMapper modelMapper;

    @Inject
    public AppUomRepository(UomDao uomDao, ModelMapper modelMapper) {
        this.uomDao = uomDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Uom>> getAll() {
        // Conversion waits for the DAO's Single to succeed, so a mapping failure arrives as an
        // error of the returned Single.
        return uomDao.getAll().map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Completable deleteAll() {
        return uomDao.deleteAll();
    }

    @Override
    public Completable insert(List<Uom> uom) {
        // The whole list is converted before the DAO is called, so a mapping error is thrown from
        // this method rather than emitted by the Completable.
        return uomDao.insert((List<UomModel>) modelMapper.map(uom, listTypeModel));
    }

}
