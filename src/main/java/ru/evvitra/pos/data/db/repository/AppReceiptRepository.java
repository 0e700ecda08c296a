/*
 * Reads and writes receipts through the injected ReceiptDao, using ModelMapper to convert between
 * stored ReceiptModel rows and the Receipt objects the rest of the app uses. Read methods convert
 * inside the Rx or paging pipeline, so conversion runs only when the DAO emits. Write methods
 * convert their argument before calling the DAO. Counts, ids and the bulk update and delete calls
 * carry no model and go straight through.
 */
package ru.evvitra.pos.data.db.repository;

import androidx.paging.DataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.data.db.model.ReceiptModel;

public class AppReceiptRepository implements ReceiptRepository {

    /**
     * These anonymous TypeToken subclasses keep the full generic list types at runtime.
     * ModelMapper needs them to convert each element, because a plain List.class would lose the
     * element type to erasure.
     */
    Type listTypeBo      = new TypeToken<List<Receipt>>() {}.getType();
    Type listTypeModel   = new TypeToken<List<ReceiptModel>>() {}.getType();

    private ReceiptDao receiptDao;

    private ModelMapper modelMapper;

    @Inject
    public AppReceiptRepository(ReceiptDao receiptDao, ModelMapper modelMapper) {
        this.receiptDao = receiptDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public Single<List<Receipt>> getAll() {
        // The mapper runs in the success callback, so a mapping failure surfaces as an error of
        // the returned Single rather than as an exception from this call.
        return receiptDao.getAll().map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<Receipt>> getByStateWithLimit(String state, int limit) {
        return receiptDao.getByStateWithLimit(state, limit).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<Receipt>> getSuccessfulByShiftAndType(int shiftNumber, String type) {
        return receiptDao.getSuccessfulByShiftAndType(shiftNumber, type).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<Receipt>> getSuccessfulByShift(int shiftNumber) {
        return receiptDao.getSuccessfulByShift(shiftNumber).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<List<Receipt>> getNotErrorByShiftAndType(int shiftNumber, String type) {
        return receiptDao.getNotErrorByShiftAndType(shiftNumber, type).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Single<Long> getCountByShiftAndState(int shiftNumber, String state) {
        return receiptDao.getCountByShiftAndState(shiftNumber, state);
    }

    @Override
    public DataSource.Factory<Integer, Receipt> getAllAsDataSource() {
        // DataSource.Factory.map wraps the factory so that every page the paging library loads is
        // converted row by row into Receipt.
        return receiptDao.getAllAsDataSource().map(o -> {
            return modelMapper.map(o, Receipt.class);
        });
    }

    @Override
    public Maybe<Receipt> getById(String uuid) {
        // If no row matches, the Maybe completes empty and the mapper is never called.
        return receiptDao.getById(uuid).map(o -> {
            return modelMapper.map(o, Receipt.class);
        });
    }

    @Override
    public Single<List<Receipt>> getByParrentId(String parrentId) {
        return receiptDao.getByParrentId(parrentId).map(o -> {
            return modelMapper.map(o, listTypeBo);
        });
    }

    @Override
    public Maybe<Receipt> getOneByStateOrderByPriority(String state) {
        return receiptDao.getOneByStateOrderByPriority(state).map(o -> {
            return modelMapper.map(o, Receipt.class);
        });
    }

    @Override
    public Maybe<String> getIdOneByStateOrderByPriority(String state) {
        return receiptDao.getIdOneByStateOrderByPriority(state);
    }

    @Override
    public Completable insert(Receipt product) {
        // Conversion happens at call time, so a mapping error is thrown here instead of being
        // emitted by the Completable, and the DAO only ever receives a ReceiptModel.
        return receiptDao.insert(modelMapper.map(product, ReceiptModel.class));
    }

    @Override
    public Completable deleteAll() {
        return receiptDao.deleteAll();
    }

    @Override
    public Completable insert(List<Receipt> products) {
        // ModelMapper's Type overload returns an inferred generic, so the cast only fixes the list
        // type that the DAO's list overload expects.
        return receiptDao.insert((List<ReceiptModel>) modelMapper.map(products, listTypeModel));
    }

    @Override
    public Completable update(Receipt product) {
        return receiptDao.update(modelMapper.map(product, ReceiptModel.class));
    }

    @Override
    public Completable delete(Receipt product) {
        return receiptDao.delete(modelMapper.map(product, ReceiptModel.class));
    }

    @Override
    public Completable update(List<Receipt> receipts) {
        return receiptDao.update((List<ReceiptModel>) modelMapper.map(receipts, listTypeModel));
    }

    @Override
    public Completable deleteOlderThen(long millis) {
        return receiptDao.deleteOlderThen(millis);
    }

    @Override
    public Completable updateSetSendingWhereSent(List<Integer> ids) {
        return receiptDao.updateSetSendingWhereSent(ids);
    }

    @Override
    public Completable removeAdditionalInfoFromReceiptById(String id) {
        return receiptDao.removeAdditionalInfoFromReceiptById(id);
    }
}
