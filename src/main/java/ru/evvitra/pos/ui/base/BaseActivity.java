package ru.evvitra.pos.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.evvitra.pos.App;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.component.DaggerActivityComponent;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.utils.KeyboardUtils;
import ru.evvitra.pos.utils.NetworkUtils;

/**
 * Base of the app's activities: builds the activity component, keeps the ButterKnife unbinder and
 * implements the MvpView calls that every screen shares (loading dialog, messages, keyboard).
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private Dialog mProgressDialog;

    private Unbinder mUnBinder;

    private ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((App) getApplication()).getComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    @Override
    public void showLoading() {
        hideLoading();
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        mProgressDialog = new AlertDialog.Builder(this)
                .setView(progressBar)
                .setCancelable(false)
                .create();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    /**
     * A null message shows the generic error text. Nothing is shown while finishing.
     */
    @Override
    public void showMessage(String message) {
        if (isFinishing()) return;
        Toast.makeText(getApplicationContext(), message != null ? message : getString(R.string.some_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    public void onFragmentAttached() {
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Shows the soft keyboard for the focused edit field, if any.
     */
    @Override
    public void showKeyboard() {
        View view = getCurrentFocus();
        if (view instanceof EditText) {
            KeyboardUtils.showSoftInput((EditText) view, this);
        }
    }

    /**
     * The token is gone: the app starts over from the splash router.
     */
    @Override
    public void openActivityOnTokenExpire() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The screen's toolbar becomes the action bar, so the screen's options menu goes into it;
     * enable shows the home (up) button.
     */
    @Override
    public void setToolbar(Toolbar toolbar, boolean enable) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void setUp();
}
