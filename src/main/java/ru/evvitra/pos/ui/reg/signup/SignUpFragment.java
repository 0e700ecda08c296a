/*
 * Runs the sign-up form: the user enters a full name, email and phone number, and picks a country
 * with two country pickers. The register button passes these values to the presenter, which calls
 * back through the SignUpMvpView methods to show field errors or to leave for the main or login
 * screen. onCreateView must inject the fields, bind the views, apply the country code from the
 * arguments and only then attach the presenter. onDestroyView detaches the presenter. The phone
 * picker follows whatever country the country picker holds.
 */
package ru.evvitra.pos.ui.reg.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.TextWatcherAdapter;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.utils.SoundUtils;
import ru.tinkoff.decoro.TextUtils;

public class SignUpFragment extends BaseFragment implements SignUpMvpView {

    /**
     * Argument key for a country name code; onCreateView reads it and passes it to
     * setDefaultCountryCode.
     */
    public static final String COUNTRY_CODE_EXTRA = "COUNTRY_CODE";

    /**
     * Container whose width setUp sets as a percentage of its ConstraintLayout parent.
     */
    @BindView(R.id.bound) View bound;

    @BindView(R.id.fio_field) EditText fioField;
    /**
     * Phone picker: it validates and formats the number typed in phoneField and is kept on the
     * same country as ccp.
     */
    @BindView(R.id.ccp_phone) CountryCodePicker ccpPhone;
    /**
     * Country picker whose name code is sent to the presenter as the registration country.
     */
    @BindView(R.id.ccp) CountryCodePicker ccp;
    @BindView(R.id.phone_field) EditText phoneField;
    @BindView(R.id.email_field) EditText emailField;

    @BindView(R.id.fio_bound) TextInputLayout fioBound;
    @BindView(R.id.phone_bound) TextInputLayout phoneBound;
    @BindView(R.id.email_bound) TextInputLayout emailBound;

    @Inject SignUpMvpPresenter<SignUpMvpView> mPresenter;
    @Inject PreferencesHelper preferencesHelper;

    /**
     * args should hold a Bundle, because onCreateView calls getArguments() without a null check.
     */
    public static SignUpFragment newInstance(Bundle args) {
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick() {
        SoundUtils.beep();
        mPresenter.onBackButtonClick();
    }

    @OnClick(R.id.button_reg)
    public void onButtonRegClick() {
        SoundUtils.beep();
        // The phone's validity flag goes along with the number, and the presenter sends an empty
        // phone when it is false. The country sent comes from ccp, not from ccpPhone.
        mPresenter.tryRegistration(fioField.getText().toString(),
                emailField.getText().toString(),
                ccpPhone.isValidFullNumber(),
                ccpPhone.getFullNumberWithPlus(),
                ccp.getSelectedCountryNameCode());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);

        // Injection fills mPresenter and preferencesHelper, which are used further down and in
        // setUp.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills every @BindView field and must run before setDefaultCountryCode, which
        // touches both pickers; the returned unbinder is kept so the views can be released later.
        setUnBinder(ButterKnife.bind(this, view));

        // A missing or empty code makes setDefaultCountryCode fall back to network country
        // detection.
        String countryCode = getArguments().getString(COUNTRY_CODE_EXTRA);
        setDefaultCountryCode(countryCode);

        // Attached last, so the presenter only talks to a view whose widgets are already bound.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void setUp(View view) {
        // keep the phone picker's country in sync with the selected country
        ccp.setOnCountryChangeListener(() -> {
            // Both calls are needed to switch ccpPhone to ccp's newly selected country: the first
            // sets its default, the second moves the selection to that default.
            ccpPhone.setDefaultCountryUsingNameCode(ccp.getSelectedCountryNameCode());
            ccpPhone.resetToDefaultCountry();
        });
        // Links phoneField to the picker, so isValidFullNumber and getFullNumberWithPlus in
        // onButtonRegClick reflect what was typed.
        ccpPhone.registerCarrierNumberEditText(phoneField);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bound.getLayoutParams();
        // In landscape, 0.3f makes bound 30% of the parent's width; otherwise it takes the full
        // width.
        params.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f : 1f;

        // Typing clears the field's error. Phone errors have no such watcher, so they stay until
        // the next attempt.
        fioField.addTextChangedListener(new TextWatcherAdapter(fioField, (checkView, editable)
                -> fioBound.setError(null)));

        emailField.addTextChangedListener(new TextWatcherAdapter(emailField,(checkView, editable)
                -> emailBound.setError(null)));

        fioField.requestFocus();
        showKeyboard();

        // Tells the presenter the screen is fully set up.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detached before super so the presenter stops addressing the view while its widgets are
        // released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showFioError(String errorText) {
        fioBound.setError(errorText);
    }

    @Override
    public void showEmailError(String errorText) {
        emailBound.setError(errorText);
    }

    @Override
    public void showPhoneError(String errorText) {
        phoneBound.setError(errorText);
    }

    @Override
    public void navigateToMain() {
        // finishAffinity also closes the activities beneath this one in the task, so Back cannot
        // return to sign-up.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finishAffinity();
    }

    /**
     * Both pickers get the same country. The code is lowercased first, so "RU" becomes "ru".
     */
    public void setDefaultCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            ccpPhone.detectNetworkCountry(false);
            ccp.detectNetworkCountry(false);
            return;
        }

        ccpPhone.setDefaultCountryUsingNameCode(countryCode.toLowerCase());
        ccpPhone.resetToDefaultCountry();

        ccp.setDefaultCountryUsingNameCode(countryCode.toLowerCase());
        ccp.resetToDefaultCountry();
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finishAffinity();
    }
}
