/*
 * Shows the list of discounts and promotions as one page of the promo wizard and forwards item
 * clicks and button presses to the injected presenter, which decides what the view shows.
 * onCreateView injects dependencies, binds views, passes position ids from the arguments and
 * attaches the view; setUp then builds the list and the search wiring. The OK and Clear buttons
 * belong to the host and arrive later through setButtons. Until then both button fields are null,
 * so the button methods depend on that call having happened.
 */
package ru.evvitra.pos.ui.promo.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.custom.ClearableEditText;
import ru.evvitra.pos.ui.promo.wizard.PromoWizardPage;
import ru.evvitra.pos.utils.SoundUtils;

public class PromoListFragment extends PromoWizardPage implements PromoListMvpView {
    public static final String TAG = "PromoListFragment";
    /**
     * Argument key for a serializable list of position ids; the value is cast unchecked, so a
     * value that is not a List fails at the cast in onCreateView.
     */
    public static final String POSITIONS_EXTRA = "POSITIONS_EXTRA";

    @Inject
    PromoListMvpPresenter<PromoListMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.discounts_list)
    RecyclerView discountsRecyclerView;
    @BindView(R.id.search_field)
    ClearableEditText searchField;
    @BindView(R.id.empty_promos_stub)
    View emptyPromosStub;

    private PromoAdapter adapter;
    private LinearLayoutManager layoutManager;

    private View buttonClear;
    private View buttonOk;

    public static PromoListFragment newInstance(Bundle args) {
        PromoListFragment fragment = new PromoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_list, container, false);

        ActivityComponent component = getActivityComponent();
        // Injection happens only when the activity component is available; mPresenter and
        // preferencesHelper are used below and in setUp, so they rely on it.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        Bundle extra = getArguments();
        if (extra != null) {
            // Position ids go to the presenter before onAttach, so they are in place when the
            // presenter first sees the view; with no arguments the presenter gets none.
            List<String> positionsIds = (List<String>) extra.getSerializable(POSITIONS_EXTRA);
            mPresenter.setPositionsIds(positionsIds);
        }

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void setUp(View view) {
        layoutManager = new LinearLayoutManager(getActivity());
        discountsRecyclerView.setLayoutManager(layoutManager);

        searchField.setListener(this::closeSearch);
        mPresenter.initSearchObservable(searchField);

        adapter = new PromoAdapter(getContext(), item -> {
            SoundUtils.beep();
            mPresenter.onItemClick(item);
        }, preferencesHelper);

        discountsRecyclerView.setAdapter(adapter);
        discountsRecyclerView.setNestedScrollingEnabled(false);

        // Called last, after the adapter exists, so any list the presenter pushes through
        // showItemsList in response has an adapter to receive it.
        mPresenter.onViewInitialized();
    }

    @Override
    public void closeSearch() {
        searchField.setText("");
        hideKeyboard();
        searchField.clearFocus();
    }

    @Override
    public void navigateToPromoComboInfo(Promo promo) {
        getWizardCallback().navigateToPromoInfo(promo);
    }

    @Override
    public void showClearPromoButton(boolean isVisible) {
        // Exactly one of the two buttons is visible: true shows Clear and hides OK, false does the
        // reverse.
        buttonClear.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        buttonOk.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setApplyButtonEnabled(boolean isEnabled) {
        buttonOk.setEnabled(isEnabled);
    }

    @Override
    public void showEmptyStub() {
        emptyPromosStub.setVisibility(View.VISIBLE);
        discountsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyDiscountButton(boolean isShow) {
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        super.hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        getWizardCallback().exit();
    }

    @Override
    public void showItemsList(List<PromoListItem> promos, boolean scrollToUp) {
        emptyPromosStub.setVisibility(View.GONE);
        discountsRecyclerView.setVisibility(View.VISIBLE);

        // The callback runs after the list is applied; the null check covers the case where views
        // were unbound by then, since unbind sets discountsRecyclerView to null.
        adapter.submitList(promos, () -> {
            if (scrollToUp && discountsRecyclerView != null) {
                discountsRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void setSelectedItem(Promo item) {
        // A null item clears the selection; the full refresh redraws every row so the previous
        // highlight is removed too.
        adapter.setSelectedId(item == null ? null : item.id);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getName() {
        return getString(R.string.promos_title);
    }

    /**
     * Stores the host's buttons and routes their clicks to the presenter, and only then tells the
     * presenter they are set so it can apply visibility and enabled state.
     */
    @Override
    public void setButtons(Button buttonOk, Button buttonClear) {
        this.buttonClear = buttonClear;
        this.buttonClear.setOnClickListener(view -> mPresenter.onButtonClearClick());
        this.buttonOk = buttonOk;
        this.buttonOk.setOnClickListener(view -> mPresenter.onButtonOkClick());

        mPresenter.onButtonsSet();
    }

}
