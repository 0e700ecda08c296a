package ru.evvitra.pos.ui.reg.signup;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface SignUpMvpPresenter<V extends SignUpMvpView> extends MvpPresenter<V> {

    void onBackButtonClick();

    /**
     * isValidPhone tells whether fullPhone is a complete valid number. countryCode is a country
     * name code.
     */
    void tryRegistration(String fio,
                         String email,
                         boolean isValidPhone,
                         String fullPhone,
                         String countryCode);
}
