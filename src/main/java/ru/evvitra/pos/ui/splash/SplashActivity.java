package ru.evvitra.pos.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.reg.RegActivity;

/**
 * Launcher activity. It shows no screen of its own: the presenter does the start-up work on
 * attach, opens the next activity and finishes this one.
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void startBlockActivity() {
        startActivity(new Intent(this, BlockActivity.class));
    }

    @Override
    public void startRegActivity() {
        startActivity(new Intent(this, RegActivity.class));
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
    }
}
