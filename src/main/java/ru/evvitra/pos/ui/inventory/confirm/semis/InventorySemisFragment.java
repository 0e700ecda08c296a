/*
 * Shows the semi-finished products as a multi-select list on one page of the inventory
 * confirmation wizard and reports the selection to the wizard callback after each change.
 * onCreateView injects the presenter, binds the views and attaches the presenter; setUp builds the
 * list and asks the presenter to load data; showList fills the list with all items selected. The
 * checkbox and row taps both change the adapter's selection and then push it to the wizard.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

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

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.inventory.confirm.InventoryConfirmWizardPage;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantityMultiSelectAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class InventorySemisFragment extends InventoryConfirmWizardPage implements InventorySemisMvpView {

    @Inject
    InventorySemisMvpPresenter<InventorySemisMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    private ProductWithQuantityMultiSelectAdapter adapter;

    public static InventorySemisFragment newInstance(Bundle args) {
        InventorySemisFragment fragment = new InventorySemisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a check clears the selection and reports the empty set; unchecking leaves the current
     * selection as it is.
     */
    @OnCheckedChanged(R.id.withoutSemisCheckbox)
    public void onWithoutRawCheckboxCheckedChanged(boolean isChecked) {
        if (isChecked) {
            adapter.setSelectedItems(new HashSet<>());
            adapter.notifyDataSetChanged();
            sendSelectedIds();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_semis, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // setUp relies on recyclerView, which is bound on the line above, and the presenter gets
        // its view here before setUp asks it to load, so the result can reach showList.
        mPresenter.onAttach(this);

        return view;
    }

    /**
     * Hands the adapter's current selection to the wizard callback; every path that changes the
     * selection calls this afterwards.
     */
    private void sendSelectedIds() {
        getWizardCallback().setSelectedSemisItems(adapter.getSelectedItems());
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // A row tap beeps, updates the adapter's selection for that item and position, then
        // reports the new selection.
        adapter = new ProductWithQuantityMultiSelectAdapter(getContext(), (item, i) -> {
            SoundUtils.beep();
            adapter.setSelectedItem(item, i);
            sendSelectedIds();
        });
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Отправка запроса за номенклатурой
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showList(List<ProductWithQuantity> res) {
        // Selects every loaded item and reports that set before the list is submitted, so the
        // wizard starts with all items chosen; an empty result reports an empty set.
        adapter.setSelectedItems(new HashSet<>(res));
        sendSelectedIds();
        adapter.submitList(res);
    }

    @Override
    public String getName() {
        return getString(R.string.inventory_semis_title);
    }

    @Override
    public void exit() {

    }
}
