/*
 * Shows the recheck page of the inventory confirmation wizard: a product list, a checkbox to skip
 * the recheck, a retry button, and progress, empty and error states. The fragment only forwards
 * checkbox and button events to its presenter, and the presenter drives it back through
 * showLoading, showList, showErrorBadge, sendList and doNextPage. The selection and page advances
 * go up to the wizard through getWizardCallback(). The presenter is attached in onCreateView, told
 * the view is ready at the end of setUp, and detached in onDestroyView.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPage;
import ru.evvitra.pos.ui.inventory.confirm.adapter.InventoryRecheckAdapter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public class InventoryRecheckFragment extends InventoryConfirmWizardPage implements InventoryRecheckMvpView {

    /**
     * Arguments go through setArguments so the framework keeps them when it recreates the
     * fragment.
     */
    public static InventoryRecheckFragment newInstance(Bundle args) {
        InventoryRecheckFragment rawFragment = new InventoryRecheckFragment();
        rawFragment.setArguments(args);
        return rawFragment;
    }

    @BindView(R.id.error_inventory_stub)
    View errorInventoryRawStub;

    @BindView(R.id.empty_inventory_recheck_stub) View emptyInventoryRecheckStub;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.without_recheck_checkbox_bound) View withoutRecheckCheckboxBound;

    @BindView(R.id.progress_bar) View progressBar;

    private InventoryRecheckAdapter mAdapter;
    @Inject
    InventoryRecheckMvpPresenter<InventoryRecheckMvpView> mPresenter;

    @OnCheckedChanged(R.id.without_recheck_checkbox)
    public void onWithoutRecheckCheckboxCheckedChanged(boolean isChecked) {
        mPresenter.onWithoutRecheckCheckboxCheckedChanged(isChecked);
    }

    @OnClick(R.id.button_repeat)
    public void onButtonRepeatClick() {
        mPresenter.onButtonRepeatClick();
    }

    /**
     * Order matters: injection must set mPresenter before it is used, and the views must be bound
     * before the presenter is attached and can call back into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_recheck, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    /**
     * The adapter is created before onViewInitialized is called, because that call starts the
     * request whose results showList pushes into mAdapter. The divider follows the layout
     * manager's default vertical orientation.
     */
    @Override
    protected void setUp(View view) {
        FragmentActivity myActivity = getActivity();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(myActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new InventoryRecheckAdapter();
        recyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(myActivity,
                mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        mPresenter.onViewInitialized();
    }

    @Override
    public String getName() {
        return getString(R.string.reсheck_calculations_label);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, while the bound views still exist, and only then does
        // the base implementation run.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Hides every other state, the skip-checkbox row included, so only the progress bar shows
     * while work is running.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorInventoryRawStub.setVisibility(View.GONE);
        emptyInventoryRecheckStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        withoutRecheckCheckboxBound.setVisibility(View.GONE);
    }

    /**
     * Only the progress bar is hidden; showList or showErrorBadge decides which content appears.
     */
    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showList(List<ProductWithQuantity> res) {
        errorInventoryRawStub.setVisibility(View.GONE);
        // A null or empty list changes nothing else. InventoryRecheckPresenter never passes an
        // empty list here; it calls doNextPage instead.
        if (res != null && !res.isEmpty()) {
            emptyInventoryRecheckStub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            withoutRecheckCheckboxBound.setVisibility(View.VISIBLE);
            mAdapter.submitList(res);
        }
    }

    @Override
    public void showErrorBadge() {
        errorInventoryRawStub.setVisibility(View.VISIBLE);
        emptyInventoryRecheckStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        // do nothing here
    }

    /**
     * InventoryRecheckPresenter sends an empty set here while the skip checkbox is checked.
     */
    @Override
    public void sendList(Set<ProductWithQuantity> res) {
        getWizardCallback().setSelectedRecheckItems(res);
    }

    @Override
    public void doNextPage() {
        getWizardCallback().doNextPage();
    }
}
