/*
 * Shows the MSPOS device settings screen and hands every button press to its presenter. The
 * presenter checks the fiscal core and then calls back into this view to open the registration
 * screen or one of two confirmation dialogs. onCreate must set the layout, inject, bind views, run
 * setUp and only then attach the presenter; setUp already tells the presenter the view is
 * initialized before that attach. Back and the toolbar home button both beep and close the screen.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class MsposSettingsActivity extends BaseActivity implements MsposSettingsActivityMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_fn_reset)
    View buttonFnReset;

    /**
     * Set by injection in onCreate; the click handlers and setUp all rely on it being present.
     */
    @Inject
    MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;

    @OnClick(R.id.button_reg)
    public void onButtonRegClick() { mPresenter.onButtonRegClick(); }

    @OnClick(R.id.button_fn_close)
    public void onButtonFnCloseClick() { mPresenter.onButtonFnCloseClick(); }

    @OnClick(R.id.button_correct_reg)
    public void onButtonCorrectRegClick() { mPresenter.onButtonCorrectRegClick(); }

    @OnClick(R.id.button_fn_reset)
    public void onButtonFnResetClick() { mPresenter.onButtonFnResetClick(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mspos_settings);

        // Injection has to come before setUp, which calls mPresenter.
        getActivityComponent().inject(this);

        // Views exist only after setContentView, so binding follows it; the unbinder is handed to
        // the base class.
        setUnBinder(ButterKnife.bind(this));

        setUp();

        mPresenter.onAttach(MsposSettingsActivity.this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Настройки MSPOS");

        // The FN reset button starts hidden, so its dialog flow is not offered from this screen
        // unless something makes the button visible again.
        buttonFnReset.setVisibility(View.GONE);

        mPresenter.onViewInitialized();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();

        // For the home button the screen is finished, yet the item is still passed to the
        // superclass below.
        if (item.getItemId() == android.R.id.home) {

            finishWithResult();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void finishWithResult() {
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();

        finishWithResult();
    }

    @Override
    public void showFnCloseDialog() {
        // Only the OK choice reaches the presenter; cancel passes null, so dismissing leads to no
        // further call.
        CommonUtils.showOkCancelDialog(MsposSettingsActivity.this,
                "Закрытие архива ФН",
                "Необратимая для пользователя операция. После выполнения работа с ФН невозможна до следующей регистрации.",
                "Продолжить",
                "Отмена",
                () -> mPresenter.onFnCloseDialogOkClick(),
                null);
    }

    @Override
    public void startRegActivity(boolean isCorrect) {
        Intent intent = new Intent(this, MsposRegActivity.class);
        // The flag travels under this key: false comes from the registration button, true from the
        // correction button.
        intent.putExtra("IS_CORRECT_REG_EXTRA", isCorrect);
        startActivity(intent);
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {

    }

    @Override
    public void showFnResetDialog() {
        // Same dialog shape as the archive close dialog; OK calls the presenter's reset handler
        // and cancel does nothing further.
        CommonUtils.showOkCancelDialog(MsposSettingsActivity.this,
                "Сброс МГМ",
                "Необратимая для пользователя операция. Вы уверены?",
                "Сброс",
                "Отмена",
                () -> mPresenter.onFnResetDialogOkClick(),
                null);
    }

}
