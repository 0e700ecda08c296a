/*
 * Shows a bottom sheet where the user edits a quantity for a product at an address using an
 * on-screen calculator. The caller passes the quantity, address id and product id in the arguments
 * bundle. onCreateView injects the presenter, binds the views, hands those values to the presenter
 * and attaches it. setUp then wires the calculator, and the presenter answers through
 * initCalculator, showUom and exit. Accept and cancel clicks beep and are forwarded to the
 * presenter, which closes the sheet.
 */
package ru.evvitra.pos.ui.equipment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.CalculatorView;
import ru.evvitra.pos.utils.SoundUtils;

public class EquipmentEditQuantityFragment extends BaseBottomSheetFragment implements EquipmentEditQuantityMvpView {
    /**
     * These are argument keys read in onCreateView. QUANTITY is read as a double and defaults to
     * 0.0 when absent, while the ids are read as strings and are null when absent.
     */
    public static final String QUANTITY_EXTRA = "QUANTITY";
    public static final String ADDRESS_ID_EXTRA = "ADDRESS_ID";
    public static final String PRODUCT_ID_EXTRA = "PRODUCT_ID";

    @BindView(R.id.calculator)
    CalculatorView calculatorView;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.uom)
    TextView uom;

    @Inject
    EquipmentEditQuantityMvpPresenter<EquipmentEditQuantityMvpView> mPresenter;

    /**
     * Callers build args with the *_EXTRA keys above, because onCreateView throws when the
     * fragment has no arguments.
     */
    public static EquipmentEditQuantityFragment newInstance(Bundle args) {
        EquipmentEditQuantityFragment fragment = new EquipmentEditQuantityFragment();
        fragment.setArguments(args);
        return fragment;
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

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipment_edit_quantity, container, false);

        ActivityComponent component = getActivityComponent();

        // mPresenter is only assigned through this injection, and every presenter call below
        // depends on it.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // A sheet opened without arguments stops here with an exception instead of showing an
        // editor with no ids.
        if (getArguments() == null) {
            throw new IllegalStateException("arguments == null");
        }

        // The values reach the presenter before onAttach, so it already holds the incoming
        // quantity when onViewInitialized later seeds the calculator with it.
        mPresenter.setQuantity(getArguments().getDouble(QUANTITY_EXTRA, 0.0));
        mPresenter.setAddressId(getArguments().getString(ADDRESS_ID_EXTRA));
        mPresenter.setProductId(getArguments().getString(PRODUCT_ID_EXTRA));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        calculatorView.setCalculatorMode(true);
        // Each numeric result goes to the presenter, which keeps it as the quantity to send on
        // accept. The display text goes straight into the count label.
        calculatorView.setCallback(new CalculatorView.CalculatorCallback() {
            @Override
            public void onResultUpdate(double resValue) {
                mPresenter.onCalculatorResult(resValue);
            }

            @Override
            public void setResultText(String text) {
                count.setText(text);
            }
        });

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void initCalculator(double count) {
        // limitation is set before resetCalculator, so the reset to count already runs under that
        // setting.
        calculatorView.limitation = 3;
        calculatorView.resetCalculator(count);
    }

    @Override
    public void showUom(String uomName) {
        uom.setText(uomName);
    }

    @Override
    public void exit() {
        dismiss();
    }
}
