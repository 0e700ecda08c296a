/*
 * Shows a bottom sheet that lists reject reasons for one plan element and passes every user action
 * to the injected presenter. onCreateView injects dependencies, binds views, attaches the
 * presenter and hands it the element from the arguments. setUp then builds the list adapter and
 * asks the presenter to fill it. The presenter drives the display back through the view methods:
 * the list, the highlighted row, the checkbox visibility and closing. Each of the three click
 * handlers beeps before it forwards the action.
 */
package ru.evvitra.pos.ui.plan.reason;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.DebouncedOnClickListener;
import ru.evvitra.pos.utils.SoundUtils;

public class PlanRejectReasonFragment  extends BaseBottomSheetFragment
        implements PlanRejectReasonMvpView {

    /**
     * Argument key under which the serializable PlanElement is stored; newInstance callers put it
     * in the bundle, and onCreateView reads it back.
     */
    public static final String ELEMENT_EXTRA = "ELEMENT_EXTRA";

    @Inject
    PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    RecyclerView listRecyclerView;

    /**
     * Visible only while the presenter asks for it; its checked state goes to the presenter when
     * OK is pressed.
     */
    @BindView(R.id.apply_to_all_today)
    CheckBox applyToAllToday;

    /* TOOLBAR */
    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    /**
     * Wired through the view binding, which wraps it in a debouncing click listener.
     */
    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }
    /* TOOLBAR */

    private PlanRejectReasonAdapter adapter;

    /**
     * Stores the given bundle as the fragment arguments, where onCreateView later looks up
     * ELEMENT_EXTRA.
     */
    public static PlanRejectReasonFragment newInstance(Bundle extras) {
        PlanRejectReasonFragment productRejectReasonFragment = new PlanRejectReasonFragment();
        productRejectReasonFragment.setArguments(extras);
        return productRejectReasonFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_reject_reason, container, false);

        // Injection has to happen before mPresenter is used below, and it runs only when an
        // activity component exists.
        ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding has to come before any access to the bound views; the unbinder is handed to the
        // base class.
        setUnBinder(ButterKnife.bind(this, view));

        // The presenter is attached before it receives the element; a missing arguments bundle
        // passes null as the element.
        mPresenter.onAttach(PlanRejectReasonFragment.this);
        mPresenter.setPlanElement(getArguments() != null ?
                (PlanElement) getArguments().getSerializable(ELEMENT_EXTRA) : null);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listRecyclerView.setLayoutManager(layoutManager);

        // Reason taps beep and go to the presenter, which records the selection and echoes it back
        // through setSelectedItem.
        adapter = new PlanRejectReasonAdapter(getContext(), reason -> {
            SoundUtils.beep();
            mPresenter.onReasonClick(reason);
        });
        listRecyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity, layoutManager.getOrientation());
        listRecyclerView.addItemDecoration(dividerItemDecoration);

        // Called only after the adapter exists, because the presenter pushes the list into it at
        // once through showPlanRejectReasonsList.
        mPresenter.onViewInitialized();

        // The checkbox state is read at click time, not when the listener is set, so the latest
        // toggle is what gets sent.
        buttonOk.setOnClickListener(DebouncedOnClickListener.wrap(view1 -> {
            SoundUtils.beep();
            mPresenter.onButtonOkClick(applyToAllToday.isChecked());
        }));

    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showPlanRejectReasonsList(List<PlanRejectReason> list) {
        adapter.submitList(list);
    }

    @Override
    public void setSelectedItem(PlanRejectReason item) {
        // A null item clears the highlight; the whole list is redrawn because the previously
        // selected row must change as well.
        adapter.setSelectedId(item == null ? null : item.id);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showApplyToAllCheckbox(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden checkbox takes no layout space.
        applyToAllToday.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
