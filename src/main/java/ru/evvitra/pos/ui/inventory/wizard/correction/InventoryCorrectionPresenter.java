package ru.evvitra.pos.ui.inventory.wizard.correction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.ui.base.BasePresenter;

public class InventoryCorrectionPresenter<V extends InventoryCorrectionMvpView> extends BasePresenter<V>
        implements InventoryCorrectionMvpPresenter<V> {

    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    ShiftStorage shiftStorage;

    private final DateTimeZone dateTimeZone;
    private Receipt selectedItem = null;

    @Inject
    public InventoryCorrectionPresenter(CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        // Fixed at construction from a whole-hour offset, e.g. timezone 3 gives +03:00. Later
        // preference changes do not reach this instance.
        dateTimeZone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Both queries read the same work shift. zipWith waits for both results and merges them in
        // one pass.
        getCompositeDisposable().add(
                receiptRepository.getNotErrorByShiftAndType(shiftStorage.getWorkShift(),
                        DocType.INVENTORY_GOODS.name())
                        .zipWith(
                        receiptRepository.getNotErrorByShiftAndType(shiftStorage.getWorkShift(),
                                DocType.PART_INVENTORY_GOODS.name()),
                        (receiptList, receiptList2) -> {
                            List<Receipt> finalList = new ArrayList<>();
                            finalList.addAll(receiptList);
                            finalList.addAll(receiptList2);

                            // Auto-created receipts are dropped before parent ids are collected,
                            // so an auto-created child never hides its parent.
                            Iterator<Receipt> iter = finalList.iterator();
                            while (iter.hasNext()) {
                                Receipt receipt = iter.next();
                                if (receipt.getAdditionalInfo() != null && receipt.getAdditionalInfo().isAutoCreated)
                                    iter.remove();
                            }
                            // Any receipt named as a parent by a remaining receipt is removed,
                            // leaving only the last link of each chain. With A, B (parent A) and C
                            // (parent B), only C stays.
                            Set<String> id_to_remove = new HashSet<>();
                            for (Receipt receipt : finalList) {
                                String parentId = receipt.getParentId();
                                if (parentId != null)
                                    id_to_remove.add(parentId);
                            }

                            ListIterator<Receipt> iterator = finalList.listIterator();
                            while (iterator.hasNext())  {
                                Receipt receipt = iterator.next();
                                if (id_to_remove.contains(receipt.getId()))
                                    iterator.remove();
                            }

                            // сортировка по дате
                            Collections.sort(finalList, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));

                            // The list is now newest first, with no superseded or auto-created
                            // receipts.
                            return finalList;
                        })
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onListLoaded, this::catchException)
        );
    }

    private void onListLoaded(List<Receipt> data) {
        getMvpView().showItemsList(data, dateTimeZone);
    }

    @Override
    public void onItemClick(Receipt item) {
        setReceipt(item);
        // Passes the stored field, so the presenter and the view hold the same receipt.
        getMvpView().setSelectedItem(selectedItem);
    }

    @Override
    public void setReceipt(Receipt item) {
        this.selectedItem = item;

    }
}
