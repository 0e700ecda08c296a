package ru.evvitra.pos.ui.inventory.wizard.correction;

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

import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.inventory.wizard.InventoryWizardPage;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Wizard page that lists this shift's inventory receipts. Whichever one the user picks is handed
 * to the wizard callback as the correction receipt.
 */
public class InventoryCorrectionFragment extends InventoryWizardPage implements InventoryCorrectionMvpView {

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_inventory_correction_entries_stub)
    View emptyStub;

    @Inject
    InventoryCorrectionMvpPresenter<InventoryCorrectionMvpView> mPresenter;

    private InventoryCorrectionAdapter adapter;

    public static InventoryCorrectionFragment newInstance(Bundle bundle) {
        InventoryCorrectionFragment fragment = new InventoryCorrectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_correction, container, false);
        final ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    private void sendSelectedItem(Receipt item){
        getWizardCallback().setCorrectionReceipt(item);
    }



    @Override
    protected void setUp(View view) {
        Context context = getContext();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A tap beeps, then goes through the presenter. The presenter stores the receipt and calls
        // back into setSelectedItem.
        adapter = new InventoryCorrectionAdapter(context, item -> {
            SoundUtils.beep();
            mPresenter.onItemClick(item);
        });
        recyclerView.setAdapter(adapter);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Loading starts only after the adapter is attached, because showItemsList writes straight
        // into it.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the onAttach in onCreateView, so the presenter is released each time the view
        // is destroyed.
        mPresenter.onDetach();
        super.onDestroyView();

    }

    @Override
    public void showItemsList(List<Receipt> items, DateTimeZone dateTimeZone) {

        int count = items.size();
        // An empty list shows the stub and hides the RecyclerView; a non-empty list does the
        // reverse.
        emptyStub.setVisibility((count > 0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((count > 0) ? View.VISIBLE : View.GONE);

        adapter.setTimeZone(dateTimeZone);
        // Every new list clears the wizard's correction receipt, so a pick from an earlier load
        // never carries over.
        sendSelectedItem(null);
        adapter.submitList(items);
    }

    @Override
    public void setSelectedItem(Receipt item){
        adapter.setSelectedItem(item);
        sendSelectedItem(item);
        // Rebinds every row, since both the previously selected and newly selected rows change
        // appearance.
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getName() {
        return getString(R.string.inventory_correction_title);
    }

    @Override
    public void exit() {

    }
}
