/*
 * Hosts a calculator screen for changing the quantity of one receipt position. The position id
 * comes from the fragment arguments and goes to the injected presenter, which drives the
 * calculator and the unit label back through the view interface. onCreateView injects, binds the
 * views, sets the id and attaches the presenter. setUp wires the calculator callback and then
 * tells the presenter the view is ready. onStart and onStop are passed through, and onDestroyView
 * detaches the presenter before the base teardown.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class EditQuantityFragment extends BaseFragment implements EditQuantityMvpView {

    /**
     * Bundle key under which callers of newInstance put the position id as a String; onCreateView
     * reads it back.
     */
    public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";

    @Inject
    EditQuantityMvpPresenter<EditQuantityMvpView> mPresenter;

    @BindView(R.id.calculator)
    CalculatorView calculatorView;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.uom)
    TextView uom;

    /**
     * The bundle must be non-null and should hold POSITION_ID_EXTRA; a null bundle makes
     * onCreateView throw, and a missing id makes the presenter show an error message.
     */
    public static EditQuantityFragment newInstance(Bundle data) {
        EditQuantityFragment f = new EditQuantityFragment();
        f.setArguments(data);
        return f;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_quantity, container, false);
        // Injection must come before mPresenter is used below; it is skipped when
        // getActivityComponent returns null.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent
                    .plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        // Views are bound here so the calculator and labels are non-null by the time setUp and the
        // presenter's view calls run; the unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));

        // A missing bundle fails here instead of later as an empty id.
        if(getArguments() == null){
            throw new IllegalStateException("arguments == null");
        }
        mPresenter.setPositionId(getArguments() != null ? getArguments().getString(EditQuantityFragment.POSITION_ID_EXTRA) : null);
        // The id is set before onAttach so the presenter already has it when onViewInitialized
        // starts the load.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        calculatorView.setCalculatorMode(true);
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {

            @Override
            public void onResultUpdate(double resValue) {
                // Each calculator change is forwarded at once, so the presenter saves the quantity
                // with no separate confirm step.
                mPresenter.onCalculatorResult(resValue);
            }

            @Override
            public void setResultText(String resultText) {
                count.setText(resultText);
            }
        });

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView, so it stops using the view before
        // the base class tears it down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void initCalculator(double quantity) {
        // limitation is assigned on every call, before resetCalculator loads the new quantity, so
        // it covers both the first load and scale readings.
        calculatorView.limitation = 3;
        calculatorView.resetCalculator(quantity);
    }

    @Override
    public void showUom(String name) {
        uom.setText(name);
    }
}
