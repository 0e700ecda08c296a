/*
 * A bottom sheet that collects the inputs of a correction document: self-correction type, payment
 * type, document type, tax mode, total price, date, document number and an FFD 1.2 flag. Each user
 * action is beeped and forwarded to the injected presenter, which answers through the view methods
 * here to fill the dropdowns, show the date, open the date picker, toggle the form and close the
 * sheet. onCreateView injects, binds the views and then attaches the presenter. setUp registers
 * listeners before telling the presenter the view is ready, and onDestroyView detaches it again.
 */
package ru.evvitra.pos.ui.shift.correction;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class CorrectionFragment extends BaseBottomSheetFragment implements CorrectionMvpView {

    /**
     * The given Bundle becomes the fragment arguments as it is, with no keys added or checked.
     */
    public static CorrectionFragment newInstance(Bundle args) {
        CorrectionFragment fragment = new CorrectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.correction_self_type_view)
    AutoCompleteTextView correctionSelfTypeView;

    @BindView(R.id.payment_type_view)
    AutoCompleteTextView paymentTypeView;

    @BindView(R.id.correction_type_view)
    AutoCompleteTextView correctionTypeView;

    @BindView(R.id.tax_mode_view)
    AutoCompleteTextView taxModeView;

    @BindView(R.id.total_price)
    EditText totalPrice;

    @BindView(R.id.date_view)
    EditText dateView;

    @BindView(R.id.doc_number)
    EditText docNumber;

    @BindView(R.id.use_ffd_12)
    CheckBox useFfd12;

    @BindView(R.id.total_price_bound)
    View totalPriceBound;

    @BindView(R.id.tax_mode_bound)
    View taxModeBound;

    @BindView(R.id.payment_type_bound)
    View paymentTypeBound;

    @BindView(R.id.button_accept)
    Button buttonAccept;

    /**
     * Set during onCreateView through the fragment component built from the activity component.
     */
    @Inject
    CorrectionMvpPresenter<CorrectionMvpView> mPresenter;

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();
        // Price and document number are passed as raw text; any parsing or validation is left to
        // the presenter.
        mPresenter.onButtonAcceptClick(
                totalPrice.getText().toString(),
                docNumber.getText().toString()
        );
    }

    @OnClick(R.id.date_view)
    public void onDateViewClick() {
        SoundUtils.beep();
        mPresenter.onDateViewClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_correction, container, false);

        ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            // Injection has to come before bind and onAttach below, because both use mPresenter
            // and the inherited fields it fills.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // The Unbinder is handed to the base class, which is expected to release the bindings
        // later.
        setUnBinder(ButterKnife.bind(this, view));

        // Attaching after binding means any callback the presenter makes can already reach the
        // bound views.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The stored state is applied before the listener is registered, so this initial
        // setChecked neither beeps nor calls setUseFfd12.
        useFfd12.setChecked(mPresenter.isUseFfd12());
        useFfd12.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SoundUtils.beep();
            mPresenter.setUseFfd12(isChecked);
        });

        correctionSelfTypeView.setOnItemClickListener((adapterView, view1, position, row) -> {
            SoundUtils.beep();
            // This adapter holds CorrectionSelfType items directly, so the cast matches what
            // setCorrectionSelfTypes supplies.
            CorrectionSelfType type = (CorrectionSelfType) adapterView.getItemAtPosition(position);
            mPresenter.setCorrectionSelfType(type);
        });

        taxModeView.setOnItemClickListener((adapterView, view1, position, row) -> {
            SoundUtils.beep();
            // Tax modes are wrapped in setTaxModes, so items here are TaxMode.Wrapper and the enum
            // is unwrapped before it is passed on.
            TaxMode.Wrapper type = (TaxMode.Wrapper) adapterView.getItemAtPosition(position);
            mPresenter.setTaxMode(type.taxMode);
        });

        paymentTypeView.setOnItemClickListener((adapterView, view1, position, row) -> {
            SoundUtils.beep();
            PaymentType.Wrapper type = (PaymentType.Wrapper) adapterView.getItemAtPosition(position);
            mPresenter.setPaymentType(type.paymentType);
        });

        correctionTypeView.setOnItemClickListener((adapterView, view1, position, row) -> {
            SoundUtils.beep();
            DocType.Wrapper type = (DocType.Wrapper) adapterView.getItemAtPosition(position);
            mPresenter.setDocumentType(type.docType);
        });

        // Called last, so the lists and state the presenter pushes in response arrive after every
        // listener exists.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down, so it stops calling
        // into views that are going away.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        this.dismiss();
    }

    @Override
    public void showDatePicker(Calendar calendar) {
        FragmentActivity context = getActivity();

        // If the fragment is no longer attached to an activity, no dialog is shown and the call
        // does nothing.
        if (context == null) {
            return;
        }

        // The month is passed exactly as the dialog reports it, zero-based like Calendar.MONTH, so
        // index 0 means January.
        DatePickerDialog.OnDateSetListener onDateSet = (view, year, month, dayOfMonth) ->
                mPresenter.onDateUpdate(year, month, dayOfMonth);

        // The picker opens on the calendar's year, month and day. Because both sides use
        // zero-based months, no adjustment is made in either direction.
        new DatePickerDialog(context, onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    @Override
    public void showDate(Calendar calendar) {
        // The Calendar is converted through its Date into a Joda DateTime, and TimeUtils formats
        // that for display.
        dateView.setText(TimeUtils.dateToString(new DateTime(calendar.getTime())));
    }

    @Override
    public void setCorrectionSelfTypes(List<CorrectionSelfType> list) {
        FragmentActivity context = getActivity();

        if (context == null) {
            return;
        }

        // Rebuilt on each call, so a new list fully replaces the previous dropdown contents.
        ArrayAdapter<CorrectionSelfType> adapter = new ArrayAdapter<>(
                context,
                R.layout.dropdown_menu_popup_item,
                list
        );

        correctionSelfTypeView.setAdapter(adapter);
    }

    @Override
    public void setTaxModes(List<TaxMode> list) {
        FragmentActivity context = getActivity();

        if (context == null) {
            return;
        }

        // Only tax modes arrive as bare enums and are wrapped here; the other lists are already
        // wrapped by the caller.
        ArrayAdapter<TaxMode.Wrapper> adapter = new ArrayAdapter<>(
                context,
                R.layout.dropdown_menu_popup_item,
                TaxMode.Wrapper.fromList(list)
        );

        taxModeView.setAdapter(adapter);
    }

    @Override
    public void setPaymentTypes(List<PaymentType.Wrapper> list) {
        FragmentActivity context = getActivity();

        if (context == null) {
            return;
        }

        ArrayAdapter<PaymentType.Wrapper> adapter = new ArrayAdapter<>(
                context,
                R.layout.dropdown_menu_popup_item,
                list
        );

        paymentTypeView.setAdapter(adapter);
    }

    @Override
    public void setDocTypes(List<DocType.Wrapper> list) {
        FragmentActivity context = getActivity();

        if (context == null) {
            return;
        }

        ArrayAdapter<DocType.Wrapper> adapter = new ArrayAdapter<>(
                context,
                R.layout.dropdown_menu_popup_item,
                list
        );

        correctionTypeView.setAdapter(adapter);
    }

    @Override
    public void showFfd12Form(boolean isUseFfd12) {
        // With FFD 1.2 on, the total price and tax mode sections are hidden and the accept button
        // switches its label. The payment type section is left as it was.
        totalPriceBound.setVisibility(isUseFfd12 ? View.GONE : View.VISIBLE);
        taxModeBound.setVisibility(isUseFfd12 ? View.GONE : View.VISIBLE);
        buttonAccept.setText(isUseFfd12 ? R.string.forward_action : R.string.base_action);
    }
}
