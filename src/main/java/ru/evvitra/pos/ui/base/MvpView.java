package ru.evvitra.pos.ui.base;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import ru.evvitra.pos.service.navigation.Screen;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement. Generally this interface will be extended by a more specific interface
 * that then usually will be implemented by an Activity or Fragment.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void openActivityOnTokenExpire();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    /**
     * Views without a soft keyboard of their own (presentations, sub views) keep this no-op.
     */
    default void showKeyboard() {
    }

    void setToolbar(Toolbar toolbar, boolean enable);

    /**
     * Opens screen; isRoot replaces the chain, otherwise the screen is pushed on top. params may
     * be null.
     */
    void navigateTo(Screen screen, boolean isRoot, Bundle params);
}
