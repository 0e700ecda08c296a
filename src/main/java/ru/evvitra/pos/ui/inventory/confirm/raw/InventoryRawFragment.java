/*
 * Wizard page that lists raw materials for the semis items chosen on an earlier page and lets the
 * user pick some of them. onCreateView injects the presenter, binds views and attaches the
 * presenter. setUp then hands over the semis selection, builds the multi-select list and calls
 * onViewInitialized, which starts loading. The presenter drives the view through showLoading,
 * showList and showErrorBadge. Every selection change is pushed back to the wizard callback, so
 * the wizard holds the current raw selection.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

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
import butterknife.OnClick;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPage;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantityMultiSelectAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class InventoryRawFragment extends InventoryConfirmWizardPage implements InventoryRawMvpView {
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_inventory_stub)
    View emptyInventoryRawStub;
    @BindView(R.id.error_inventory_stub)
    View errorInventoryRawStub;
    @BindView(R.id.progress_bar)
    View progressBar;
    /**
     * Filled by the fragment component in onCreateView; it stays null if no activity component is
     * available.
     */
    @Inject
    InventoryRawMvpPresenter<InventoryRawMvpView> mPresenter;

    /**
     * Created in setUp; showList and the click handler both use it, so results must not reach the
     * view before setUp has run.
     */
    private ProductWithQuantityMultiSelectAdapter adapter;

    public static InventoryRawFragment newInstance(Bundle bundle) {
        InventoryRawFragment fragment = new InventoryRawFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_repeat)
    public void onButtonRepeatClick() {
        mPresenter.onButtonRepeatClick();
    }

    @Override
    public void showLoading() {
        // Shows only the progress bar and hides the list, empty and error panels, so stale content
        // does not linger while loading.
        progressBar.setVisibility(View.VISIBLE);
        errorInventoryRawStub.setVisibility(View.GONE);
        emptyInventoryRawStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Only the spinner is hidden; which panel becomes visible is decided by showList or
        // showErrorBadge.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_raw,
                viewGroup,
                false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(
                    new FragmentModule(this))
                    .inject(this);
        }
        // Views are bound after injection and before onAttach, so the view the presenter attaches
        // to already has its fields bound.
        setUnBinder(ButterKnife.bind(this,
                view));

        mPresenter.onAttach(this);

        return view;
    }


    private void sendSelectedIds() {
        getWizardCallback()
                .setSelectedRawItems(adapter.getSelectedItems());
    }

    @Override
    protected void setUp(View view) {

        FragmentActivity fragmentActivity = getActivity();

        // Must run before onViewInitialized below, because the presenter builds its request from
        // this set.
        mPresenter.setSemisItems(getWizardCallback()
                .getSelectedSemisItems());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProductWithQuantityMultiSelectAdapter(getContext(),
                (item, position) -> {
                    SoundUtils.beep();
                    adapter.setSelectedItem(item, position);
                    sendSelectedIds();
                });
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration(fragmentActivity,
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);

        mPresenter.onViewInitialized();
    }


    @Override
    public String getName() {
        return getString(R.string.inventory_raw_title);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView runs, so it stops addressing this
        // view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {

    }

    @Override
    public void showList(List<ProductWithQuantity> res,
                         Set<ProductWithQuantity> selected) {
        errorInventoryRawStub.setVisibility(View.GONE);
        // A null or empty result shows the empty stub instead; the result is still submitted to
        // the adapter in both branches.
        if ((res != null) && !res.isEmpty()) {
            emptyInventoryRawStub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The preselection is applied and pushed to the wizard before the rows are submitted,
            // so the wizard's raw selection matches the preselected rows even if the user taps
            // nothing.
            adapter.setSelectedItems(selected);
            sendSelectedIds();
            adapter.submitList(res);
        } else {
            emptyInventoryRawStub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.submitList(res);
        }
    }

    @Override
    public void showErrorBadge() {
        errorInventoryRawStub.setVisibility(View.VISIBLE);
        emptyInventoryRawStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
}
