/*
 * Lists the chosen addresses with their counts and totals, and shows a grand total. In the
 * landscape container it sits on the right; in portrait it is the second page. showAddresses and
 * showTotalSum are its entry points for data. The send button does no work of its own and forwards
 * to the grid fragment found among its siblings. Order matters: injection, then view binding, then
 * presenter attach in onCreateView, with detach in onDestroyView.
 */
package ru.evvitra.pos.ui.equipment.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;
import ru.evvitra.pos.ui.equipment.grid.EquipmentGridFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class EquipmentDocumentFragment extends BaseFragment implements EquipmentDocumentMvpView {

    @Inject
    EquipmentDocumentMvpPresenter<EquipmentDocumentMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.list) protected RecyclerView recyclerView;

    @BindView(R.id.total_summ) TextView totalSum;

    @BindView(R.id.send_button) MaterialButton sendButton;

    private EquipmentCheckAdapter equipmentCheckAdapter;

    public static EquipmentDocumentFragment newInstance() {
        Bundle bundle = new Bundle();
        EquipmentDocumentFragment instance = new EquipmentDocumentFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @OnClick(R.id.send_button)
    public void onSendButtonButtonClick() {
        // The beep plays before the lookup, so it sounds even when no grid fragment is found and
        // getGridFragment throws.
        SoundUtils.beep();
        EquipmentGridFragment gridFragment = getGridFragment();
        gridFragment.onSendButtonButtonClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_equipment_document, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection must come before the presenter call below, which needs mPresenter; without
            // an activity component the field stays unset.
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills the toolbar, list, total and send button and registers
        // onSendButtonButtonClick; the returned unbinder is handed to the base fragment.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(EquipmentDocumentFragment.this);

        return view;
    }

    @Override
    protected void setUp(View view) {

        // Only in portrait mode does the toolbar get a back arrow, which returns the parent
        // container to its first page, the grid. In landscape both panels are already visible.
        if (!preferencesHelper.isLandscapeMode()) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                SoundUtils.beep();
                Fragment parent = getParentFragment();
                // If the parent is not a portrait container, the arrow only beeps.
                if (parent != null && parent instanceof PortraitContainerFragment) {
                    PortraitContainerFragment containerFragment = (PortraitContainerFragment) parent;
                    containerFragment.goFirstPage();
                }
            });
        }

        toolbar.setTitle(R.string.equipment_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        equipmentCheckAdapter = new EquipmentCheckAdapter(new EquipmentCheckAdapter.OnItemClickListener() {
            @Override
            public void onClick(EquipmentAddressItem equipmentAddressItem) {
            }

            @Override
            public void onLongClick(EquipmentAddressItem equipmentAddressItem) {
            }
        });

        recyclerView.setAdapter(equipmentCheckAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // With no item animator, list updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);

        // The adapter must exist before the presenter is told the view is ready, because
        // showAddresses submits to it.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Pairs with onAttach in onCreateView, so each created view attaches and detaches the
        // presenter once.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Searches the manager that holds this fragment; in the landscape container that is the child
     * manager where the grid was added alongside it. Throws IllegalStateException when no grid is
     * present, for example if this fragment is added on its own.
     */
    private EquipmentGridFragment getGridFragment() {
        List<Fragment> fragmentList = this.getParentFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof EquipmentGridFragment) return (EquipmentGridFragment) fragment;
        }
        throw new IllegalStateException("EquipmentGridFragment == null");
    }

    /**
     * The list is handed to the adapter as is; ListAdapter ignores the same list object submitted
     * again, so changes need a new list.
     */
    public void showAddresses(List<EquipmentAddressItem> equipmentAddressItems) {
        equipmentCheckAdapter.submitList(equipmentAddressItems);
    }

    /**
     * Uses NumbersUtils.printPrice, the same formatter the rows use for their totals.
     */
    public void showTotalSum(double sum) {
        totalSum.setText(NumbersUtils.printPrice(sum));
    }
}
