/*
 * Wizard page that shows the inventory types in a divided vertical list and reports the chosen
 * type back to the wizard. At view creation it injects the presenter and attaches itself. setUp
 * seeds the presenter with the wizard's current type, builds the adapter, then asks the presenter
 * to publish the list. The presenter answers through showItemsList and, after clicks,
 * setSelectedItem. Both callbacks also forward the selection, including null, to the wizard
 * callback. The wizard's stored type therefore always follows what the list highlights.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPage;
import ru.evvitra.pos.utils.SoundUtils;

public class InventoryTypeFragment extends InventoryWizardPage implements InventoryTypeMvpView {

    public static final String TAG = "InventoryTypeFragment";

    @Inject
    InventoryTypeMvpPresenter<InventoryTypeMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    private InventoryTypeAdapter adapter;

    public static InventoryTypeFragment newInstance(Bundle bundle) {
        InventoryTypeFragment fragment = new InventoryTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_type, container, false);

        ActivityComponent component = getActivityComponent();
        // Injection happens only when an activity component is available; otherwise mPresenter
        // keeps whatever value it already had.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        // Binding must precede any use of recyclerView in setUp, or the field is still unset.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    private void sendSelectedType(InventoryType itemType) {
        getWizardCallback().setInventoryType(itemType);
    }

    @Override
    protected void setUp(View view) {
        Context context = getContext();

        // Seeding comes before onViewInitialized so a type picked earlier in the wizard is
        // highlighted again, or cleared if no longer permitted.
        mPresenter.setInventoryType(getWizardCallback().getInventoryType());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InventoryTypeAdapter(
                context,
                itemType -> {
                    SoundUtils.beep();
                    mPresenter.onItemClick(itemType);
                });
        recyclerView.setAdapter(adapter);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context,
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(mDividerItemDecoration);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps the presenter from calling into a view that is being torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showItemsList(List<InventoryType> itemsList, InventoryType selectedItem) {
        // Selection is set before submitList so rows bound from the new list already know which
        // one to highlight.
        adapter.setSelectedItem(selectedItem);
        sendSelectedType(selectedItem);
        adapter.submitList(itemsList);
    }

    @Override
    public void setSelectedItem(InventoryType selectedItem) {
        adapter.setSelectedItem(selectedItem);
        sendSelectedType(selectedItem);
        // Only the highlight changed, not the list, so a full rebind is forced instead of relying
        // on submitList's diff.
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getName() {
        return getString(R.string.type_of_inventory_title);
    }

    /**
     * Intentionally left without behavior; this page has nothing to close.
     */
    @Override
    public void exit() {

    }
}
