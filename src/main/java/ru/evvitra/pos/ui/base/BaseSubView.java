package ru.evvitra.pos.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;

import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.NetworkUtils;

/**
 * A view with its own presenter, placed inside a screen (e.g. the customer display). It has no
 * activity to forward to: messages are toasts, and the lifecycle hooks are called by its host.
 */
public abstract class BaseSubView extends FrameLayout implements MvpView {

    public BaseSubView(Context context) {
        super(context);
    }

    public BaseSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void openActivityOnTokenExpire() {
    }

    @Override
    public void onError(@StringRes int resId) {
        showMessage(resId);
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message != null ? message : getContext().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getContext().getApplicationContext());
    }

    @Override
    public void hideKeyboard() {
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    protected abstract void setUp();
}
