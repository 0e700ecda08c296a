package ru.evvitra.pos.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.utils.CommonUtils;

/**
 * Base of the app's screens. Every MvpView call is forwarded to the attached BaseActivity and does
 * nothing without one.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;
    private Unbinder mUnBinder;

    private final Handler systemUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable fullscreenTask = () -> {
        FragmentActivity activity = getActivity();
        if (activity != null) CommonUtils.setActivityFullscreen(activity);
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), message != null ? message : getString(R.string.some_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), getString(resId), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        if (mActivity != null) {
            mActivity.showKeyboard();
        }
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    @Override
    public void setToolbar(Toolbar toolbar, boolean enable) {
        if (mActivity != null) {
            mActivity.setToolbar(toolbar, enable);
        }
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
        if (mActivity != null) {
            mActivity.navigateTo(screen, isRoot, params);
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Full-screen boards: when the system bars come back (a swipe from the edge), full screen is
     * set again 3 s later.
     */
    protected void registerSystemUiVisibility() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                systemUiHandler.removeCallbacks(fullscreenTask);
                systemUiHandler.postDelayed(fullscreenTask, 3000);
            }
        });
    }

    protected void unregisterSystemUiVisibility() {
        systemUiHandler.removeCallbacks(fullscreenTask);
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    protected abstract void setUp(View view);
}
