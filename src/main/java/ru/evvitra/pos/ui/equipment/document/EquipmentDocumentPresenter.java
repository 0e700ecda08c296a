package ru.evvitra.pos.ui.equipment.document;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.ui.base.BasePresenter;

/**
 * Presenter of the equipment document panel. The panel is filled by the grid's presenter through
 * the grid fragment, so this one only keeps the view attached.
 */
public class EquipmentDocumentPresenter<V extends EquipmentDocumentMvpView> extends BasePresenter<V>
        implements EquipmentDocumentMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public EquipmentDocumentPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }
}
