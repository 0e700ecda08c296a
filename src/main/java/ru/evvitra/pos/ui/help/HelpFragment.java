/*
 * Screen showing device details, a status block that refreshes itself, a list of files, and
 * buttons for Wi-Fi settings, restarting the app, sound and scanner checks and log handling.
 * Clicks are forwarded to the injected presenter, whether they are bound by annotation, wired in
 * setUp or raised by the file list adapter. The presenter answers through the HelpMvpView methods
 * implemented here. onCreateView injects the presenter, binds the views and attaches the
 * presenter; setUp configures the toolbar and list and then calls onViewInitialized; onDestroyView
 * detaches it. Files are opened or shared through intents, using a FileProvider content URI on
 * Android N and later.
 */
package ru.evvitra.pos.ui.help;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.base.adapter.FilesAdapter;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.utils.AppUtils;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class HelpFragment extends BaseFragment implements HelpMvpView {

    /**
     * Assigned only by the fragment component's inject call in onCreateView. Every handler here
     * depends on that injection having happened first.
     */
    @Inject
    HelpMvpPresenter<HelpMvpView> mPresenter;

    @BindView(R.id.device_code_field)
    TextView deviceCodeField;

    @BindView(R.id.flavor_type_field)
    TextView flavorTypeField;

    @BindView(R.id.support_phone_field)
    TextView supportPhoneField;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.info_field)
    TextView infoField;

    @BindView(R.id.send_logs_button)
    View sendLogsButton;

    /**
     * Hidden unconditionally in setUp.
     */
    @BindView(R.id.dev_bound)
    View devBound;

    @BindView(R.id.files_list)
    RecyclerView filesList;

    /**
     * Created in setUp. showFilesList submits to it, so it must exist before the presenter pushes
     * the first file list.
     */
    private FilesAdapter filesListAdapter;

    @OnClick(R.id.wifi_settings_button)
    public void onWifiSettingsButtonClick() {mPresenter.onWifiSettingsButton();}

    @OnClick(R.id.app_restart_button)
    public void onAppRestartButtonButtonClick() {mPresenter.onAppRestartButtonButtonClick();}

    @OnClick(R.id.test_sound_1)
    public void onTestSound1Click() {
        SoundUtils.playSound(SoundUtils.SoundType.ORDER_1);
    }

    @OnClick(R.id.test_sound_2)
    public void onTestSound2Click() {
        SoundUtils.playSound(SoundUtils.SoundType.ORDER_2);
    }

    @OnClick(R.id.test_sound_tone)
    public void onTestSoundToneClick() {
        SoundUtils.beep();
    }

    @OnClick(R.id.scanner_check_button)
    public void onScannerCheckButtonClick() {
        // Beeps first, then lets the presenter navigate to the scanner check screen.
        SoundUtils.beep();
        mPresenter.onScannerCheckButtonClick();
    }


    @OnClick(R.id.delete_all_logs_button)
    public void onDeleteAllLogsButtonClick() {mPresenter.onDeleteAllLogsButtonClick();}



    /**
     * Arguments go through setArguments so the fragment framework keeps them when it recreates the
     * fragment.
     */
    public static HelpFragment newInstance(Bundle args) {
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        // Injection has to come before mPresenter.onAttach below, because mPresenter is only
        // assigned by this inject call.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // The ButterKnife Unbinder is handed to the base class. The bind call fills every
        // @BindView field and wires every @OnClick method.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_help);

        // This button is wired through OnSingleClickListener.wrap instead of @OnClick. Its click
        // goes straight to the presenter, which posts a SendLogsEvent.
        sendLogsButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            mPresenter.onSendLogsButtonClick();
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);

        filesList.setLayoutManager(layoutManager);
        filesList.setNestedScrollingEnabled(false);

        // Each of the four adapter callbacks passes the tapped File to the matching presenter
        // method.
        filesListAdapter = new FilesAdapter(new FilesAdapter.OnFileItemClickListener() {
            @Override
            public void onClick(File file) {
                mPresenter.onFileClick(file);
            }

            @Override
            public void onLongClick(File file) {
                mPresenter.onFileLongClick(file);
            }

            @Override
            public void onDeleteClick(File file) {
                mPresenter.onFileDeleteClick(file);
            }

            @Override
            public void onSendClick(File file) {
                mPresenter.onFileSendClick(file);
            }
        });

        filesList.setAdapter(filesListAdapter);

        devBound.setVisibility(View.GONE);

        // Called last because the presenter's onViewInitialized immediately writes to the bound
        // text fields and pushes the file list into filesListAdapter, so both must already be set
        // up.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showInfo(List<HelpPresenter.InfoField> infoFields) {

        final String SEPARATOR_FIELD = ": ";
        final String SEPARATOR_LINE = "\n";

        StringBuilder res = new StringBuilder();

        int linesCount = infoFields.size();
        for(int i = 0; i < linesCount; i++) {
            HelpPresenter.InfoField item = infoFields.get(i);
            res.append(item.title);
            res.append(SEPARATOR_FIELD);
            res.append(item.value);
            res.append((i < linesCount - 1)? SEPARATOR_LINE : "");
        }

        infoField.setText(res.toString());

    }

    @Override
    public void showSupportPhone(String phone) {
        supportPhoneField.setText(phone);
    }

    @Override
    public void showDeviceCode(String code) {
        deviceCodeField.setText(code);
    }

    @Override
    public void navigateToWifiSettings() {
        // Opens the system Wi-Fi settings screen through the standard settings action.
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void showRestartDialog() {
        // Confirmation before a restart, shown with an empty title. Only OK reaches the presenter,
        // which restarts the app; cancel has no callback.
        CommonUtils.showOkCancelDialog(getActivity(),
                "",
                getString(R.string.reboot_dialog_text),
                getString(R.string.reboot_action),
                getString(R.string.cancel_action),
                () -> {
                    mPresenter.onShowRestartDialogOkClick();
                }, null);
    }

    @Override
    public void showFlavorType(String name) {
        flavorTypeField.setText(name);
    }

    @Override
    public void showFilesList(List<File> files) {
        filesListAdapter.submitList(files);
    }

    @Override
    public void showDeleteFileDialog(File file) {
        // The captured file is handed back to the presenter on OK. The presenter deletes it and
        // refreshes the list only if the delete succeeds.
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.are_you_sure),
                "",
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> {
                    mPresenter.onDeleteFileDialogOkClick(file);
                }, null);
    }

    @Override
    public void installPackage(File file) {
        // Starts the intent that AppUtils.obnovkaIntent builds for the file, using the application
        // context.
        startActivity(AppUtils.obnovkaIntent(getContext().getApplicationContext(), file));
    }

    @Override
    public void openFile(File file) {
        Context applicationContext = getContext().getApplicationContext();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        final String mimeType = CommonUtils.getMimeType(file.getName());
        String typeApp = !TextUtils.isEmpty(mimeType)? mimeType : "text/*";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(applicationContext, AppUtils.getFileProviderAuthority(applicationContext), file), typeApp);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            intent.setDataAndType(Uri.fromFile(file), typeApp);
        }
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // When no app can handle the intent, the user sees a generic error and the exception
            // is logged and reported to Crashlytics instead of crashing the screen.
            showMessage(R.string.some_error);
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shares the file through ACTION_SEND with a wildcard type and the file name as subject. The
     * URI choice and error handling follow openFile.
     */
    @Override
    public void sendFile(File file) {
        Context applicationContext = getContext().getApplicationContext();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, AppUtils.getFileProviderAuthority(applicationContext), file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            showMessage(R.string.some_error);
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void showDeleteAllLogsDialog() {
        // Confirmation for wiping logs. On OK the presenter deletes every file under the external
        // files directory, clears the cache and reloads the list.
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.are_you_sure),
                "",
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> {
                    mPresenter.onDeleteAllLogsDialogOkClick();
                }, null);
    }


}
