/*
 * Drives the promo wizard. It keeps the position ids given by the host, shows how many there are
 * and opens the promo list as the first page. It answers page callbacks by forwarding them to the
 * view. setPositionsIds must run before onViewInitialized, which the host fragment does in
 * onCreateView.
 */
package ru.evvitra.pos.ui.promo.wizard;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.promo.info.PromoComboFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;

public class PromoWizardPresenter<V extends PromoWizardMvpView> extends BasePresenter<V> implements PromoWizardMvpPresenter<V> {
    public static String IS_BY_POSITION_EXTRA = "IS_BY_POSITION";

    @Inject
    KassaService kassaService;
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    SchedulerFactory schedulerFactory;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Held by reference; it stays null when the host fragment had no arguments.
     */
    private List<String> positionsIds;

    @Inject
    public PromoWizardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        String info = "";
        // Null or empty ids give an empty line; three ids give "3 " followed by the positions
        // string.
        if (positionsIds != null && !positionsIds.isEmpty()) {
            info = String.format("%d %s",
                    positionsIds.size(),
                    context.getString(R.string.positions));
        }

        this.getMvpView().showPositionsCountInfo(info);

        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable and a plain List
        // may not be one. Null becomes an empty list, so the list page always receives a list.
        bundle.putSerializable(PromoWizardFragment.POSITIONS_EXTRA,
                positionsIds != null ? new ArrayList<>(positionsIds) : new ArrayList<String>());
        this.getMvpView().navigateTo(PromoListFragment.newInstance(bundle), true);
    }

    @Override
    public void setTitle(String title) {
        this.getMvpView().setTitle(title);
    }

    @Override
    public void navigateToPromoInfo(Promo promo) {
        Bundle args = new Bundle();
        // Stored under PROMO_EXTRA. Passing false pushes the info page over the list, so going
        // back returns to the list.
        args.putSerializable("PROMO_EXTRA", promo);
        this.getMvpView().navigateTo(PromoComboFragment.newInstance(args), false);
    }

    @Override
    public void exit() {
        this.getMvpView().exit();
    }

    @Override
    public void setPositionsIds(List<String> positionsIds) {
        this.positionsIds = positionsIds;
    }
}
