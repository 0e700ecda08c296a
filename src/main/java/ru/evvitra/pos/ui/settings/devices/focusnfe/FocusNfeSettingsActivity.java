/*
 * Lets the user edit Focus NFe print settings that arrive as a JSON string in the
 * "DEVICE_SETTINGS" intent extra, and hands them back as JSON under the same key with RESULT_OK.
 * setUp decodes the JSON with the injected Gson, or builds defaults when the extra is absent, then
 * fills the test-environment checkbox and two enum dropdowns. Picks from the dropdowns write
 * straight into the settings object. The checkbox is read only in finishWithResult, which the
 * toolbar home button and Back both trigger. The presenter is attached after setUp and detached in
 * onDestroy.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeModalidadeFreteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePresencaCompradorEnum;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class FocusNfeSettingsActivity extends BaseActivity implements FocusNfeSettingsActivityMvpView {
    @Inject
    FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView> mPresenter;

    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Working copy that the dropdown listeners edit in place; it is assigned in setUp, so nothing
     * may touch it before setUp has run.
     */
    private FocusNfeSettings focusNfeSettings;

    @BindView(R.id.is_test_environment)
    CheckBox isTestEnvironment;

    @BindView(R.id.presenca_comprador_type)
    AutoCompleteTextView presencaCompradorType;

    @BindView(R.id.modalidade_frete_type)
    AutoCompleteTextView modalidadeFreteType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_nfe_settings);
        // Injection must come before setUp because setUp decodes the extra with gson, and binding
        // follows setContentView so the views already exist.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setUp();
        mPresenter.onAttach(FocusNfeSettingsActivity.this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Focus Nfe");

        // With no extra, defaults from createDefault are edited, so the caller gets a complete
        // object back even when it sent none.
        String settings = getIntent().getStringExtra("DEVICE_SETTINGS");
        if (settings != null)
            focusNfeSettings = gson.fromJson(settings, FocusNfeSettings.class);
        else
            focusNfeSettings = FocusNfeSettings.createDefault(getApplicationContext());

        isTestEnvironment.setChecked(focusNfeSettings.isTestEnvironment);

        modalidadeFreteType.setAdapter(new ArrayAdapter<>(FocusNfeSettingsActivity.this,
                R.layout.dropdown_menu_popup_item, Arrays.asList(NFeModalidadeFreteEnum.values())));
        // Passing false shows the stored choice without filtering the list or opening the popup.
        modalidadeFreteType.setText(focusNfeSettings.modalidadeFrete.getDescription(), false);

        modalidadeFreteType.setOnItemClickListener((parent, view, position, id) -> {
            // Only a pick from the list changes modalidadeFrete; nothing reads text typed into the
            // field.
            if (position < 0)
                return;

            focusNfeSettings.modalidadeFrete = (NFeModalidadeFreteEnum) parent.getItemAtPosition(position);
        });

        presencaCompradorType.setAdapter(new ArrayAdapter<>(FocusNfeSettingsActivity.this,
                R.layout.dropdown_menu_popup_item, Arrays.asList(NFePresencaCompradorEnum.values())));
        presencaCompradorType.setText(focusNfeSettings.presencaComprador.getDescription(), false);

        presencaCompradorType.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0)
                return;

            focusNfeSettings.presencaComprador = (NFePresencaCompradorEnum) parent.getItemAtPosition(position);
        });

        mPresenter.onViewInitialized();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        // Every menu item beeps, but only home saves and closes, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home)
            finishWithResult();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    public void finishWithResult() {
        // The checkbox has no listener, so its state is copied here, just before serializing.
        focusNfeSettings.isTestEnvironment = isTestEnvironment.isChecked();

        Intent intent = new Intent();
        intent.putExtra("DEVICE_SETTINGS", gson.toJson(focusNfeSettings));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; finishWithResult closes the screen, so the edits are returned
        // rather than dropped.
        SoundUtils.beep();
        finishWithResult();
    }

    @Override
    public void navigateTo(Screen screenName, boolean isRoot, Bundle params) {

    }
}
