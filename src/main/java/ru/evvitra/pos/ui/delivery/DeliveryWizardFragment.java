/*
 * A bottom sheet that lists delivery types and lets the user pick one. It forwards button clicks,
 * row clicks and start/stop events to an injected presenter, and the presenter calls back through
 * showItemsList, setSelectedItem and exit. onCreateView injects the presenter, binds the views and
 * attaches this view to the presenter. setUp then builds the list and asks the presenter to load
 * data. The OK button is enabled only while the current selection is non-null.
 */
package ru.evvitra.pos.ui.delivery;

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
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class DeliveryWizardFragment extends BaseBottomSheetFragment implements DeliveryWizardMvpView {

    @Inject
    DeliveryWizardMvpPresenter<DeliveryWizardMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    private DeliveryTypeAdapter adapter;

    /**
     * The arguments bundle is attached before the fragment is returned, so the caller gets it
     * fully configured.
     */
    public static DeliveryWizardFragment newInstance(Bundle args) {
        DeliveryWizardFragment fragment = new DeliveryWizardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        // Every click beeps before it reaches the presenter, which gives the user sound feedback
        // for each tap.
        SoundUtils.beep();
        mPresenter.onButtonOkClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_wizard,container,false);

        // Injection has to come before onAttach below, because onAttach is called on the injected
        // presenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        // Binding fills recyclerView and buttonOk and wires both button clicks. The returned
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwarding start and stop lets the presenter listen for events only while the sheet is
        // visible.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void setUp(View view) {
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Row clicks go through the same beep-then-presenter path as the buttons.
        adapter = new DeliveryTypeAdapter(context, item -> {
            SoundUtils.beep();
            mPresenter.onItemClick(item);
        });
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Called last, so that the adapter exists before the presenter's loaded list comes back
        // through showItemsList.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the views down, so it stops
        // calling into views that are about to be cleared.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showItemsList(List<DeliveryType> items, DeliveryType selectedItem) {
        // The selection is set before the list is submitted, so rows are bound with the right
        // highlight.
        adapter.setSelectedItem(selectedItem);
        adapter.submitList(items);
        buttonOk.setEnabled(selectedItem != null);
    }

    @Override
    public void setSelectedItem(DeliveryType selectedItem) {
        adapter.setSelectedItem(selectedItem);
        // Only the selection changed, not the list contents, so a full rebind is needed to redraw
        // the highlighted row.
        adapter.notifyDataSetChanged();
        buttonOk.setEnabled(selectedItem != null);
    }

    @Override
    public void exit() {
        dismiss();
    }
}
