/*
 * Presenter for the help screen. When the view is initialized, it shows the stored support phone
 * and device code and the build flavour. It then starts a loop that rebuilds the status lines from
 * getInfo on a background thread every five seconds and posts them to the main thread. It also
 * lists every file found recursively under the app's external files directory. Most user actions
 * are sent back to the view as commands, while deleting files, restarting the app and posting the
 * send-logs event happen here. The file list is re-read from disk after deletions.
 */
package ru.evvitra.pos.ui.help;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.CoreUtils;
import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.SendLogsEvent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.NetworkUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class HelpPresenter<V extends HelpMvpView> extends BasePresenter<V> implements HelpMvpPresenter<V> {

    /**
     * Delay in seconds both between status refreshes and before retrying after an error.
     */
    private static final long UPDATE_STATUS_DURATION = 5; //sec

    /**
     * One status line, which the fragment renders as title, a colon and value.
     */
    public static class InfoField {
        public String title;
        public String value;

        public InfoField(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Injected under the ApplicationContext qualifier. Used for strings, network queries, the
     * files directory, restarting and clearing the cache.
     */
    private final Context context;

    @Inject
    public HelpPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Starts the walk at the external files directory; a null or missing directory yields an empty
     * list.
     */
    private List<File> getAllFiles() {
        File extDir = CoreUtils.getExtFilesDir(context);

        List<File> filesList = new ArrayList<>();
        recursiveGetFiles(filesList, extDir);
        return filesList;
    }

    private void showFilesList() {
        List<File> filesList = getAllFiles();
        getMvpView().showFilesList(filesList);
    }

    /**
     * Depth-first collection of plain files only; directories are descended into but never added.
     * For example, a root holding a.log and sub/b.log gives both files, in the order listFiles
     * returns them. A null listFiles result, such as from an I/O error, skips that directory.
     */
    private void recursiveGetFiles(List<File> files, File item) {
        if(files == null || item == null || !item.exists()) return;

        if(item.isFile()) {
            files.add(item);
        } else {
            File[] filesList = item.listFiles();
            if(filesList != null) {
                for (File file : filesList) {
                    recursiveGetFiles(files, file);
                }
            }
        }
    }


    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        getMvpView().showSupportPhone(preferencesHelper.getSupportPhone());
        getMvpView().showDeviceCode(preferencesHelper.getDeviceCode());
        getMvpView().showFlavorType(BuildConfig.FLAVOR);

        // defer makes getInfo run again on every subscription, so each round reads fresh values on
        // the computation thread. repeatWhen resubscribes five seconds after each completion, and
        // retryWhen does the same after an error, so one failing read does not end the refresh.
        // The subscription is held in the composite disposable given to the base class.
        getCompositeDisposable().add(Observable.defer(() -> Observable.just(getInfo()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(o -> o.delay(UPDATE_STATUS_DURATION, TimeUnit.SECONDS))
                .retryWhen(o -> o.delay(UPDATE_STATUS_DURATION, TimeUnit.SECONDS))
                .subscribe(this::showInfo, this::catchException)
        );

        // The file list is read once here on the calling thread and rebuilt only after deletions.
        showFilesList();
    }

    //обновляет данные на экране в полях, которые могут изменяться
    private void showInfo(List<HelpPresenter.InfoField> infoField) {
        getMvpView().showInfo(infoField);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public List<HelpPresenter.InfoField> getInfo() {
        // The device context's timezone is an offset in whole hours, and the last successful sync
        // time is shown in that zone. For example, an offset of 3 shows a sync at 09:00 UTC as
        // 12:00.
        DateTimeZone zone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);

        DateTime lastSysTime = new DateTime(preferencesHelper.getLastSuccessSyncTime()).withZone(zone);

        List<HelpPresenter.InfoField> res = new ArrayList<>();
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_wifi_network_name), NetworkUtils.getWifiName(context)));
        String ipAddress = NetworkUtils.getIpAddress(context);
        // A missing IP address is shown as a dash.
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_ip_address),
                ipAddress != null?
                        ipAddress :
                        "-"));
        // The unit is appended to whatever level NetworkUtils returns.
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_wifi_level), NetworkUtils.getWifiLevel(context) + "dBm"));
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_free_space), CommonUtils.getAvailableInternalMemorySize()));
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_free_space_flash), CommonUtils.getAvailableExternalMemorySize()));
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_android_version), Build.VERSION.RELEASE));
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_app_version), BuildConfig.VERSION_NAME));
        res.add(new HelpPresenter.InfoField(context.getString(R.string.help_last_sync_date), TimeUtils.simpleDateToStringWithSeconds(lastSysTime)));

        return res;
    }

    @Override
    public void onSendLogsButtonClick() {
        // Only posts the event on the default EventBus; the sending itself is done by its
        // subscribers.
        EventBus.getDefault().post(new SendLogsEvent());
    }

    @Override
    public void onWifiSettingsButton() {
        getMvpView().navigateToWifiSettings();
    }

    @Override
    public void onAppRestartButtonButtonClick() {
        getMvpView().showRestartDialog();
    }

    @Override
    public void onShowRestartDialogOkClick() {
        // Runs only after the view's restart dialog returns OK.
        CommonUtils.restartApp(context);
    }

    @Override
    public void onFileClick(File file) {
        getMvpView().openFile(file);
    }

    @Override
    public void onFileLongClick(File file) {
    }

    @Override
    public void onFileDeleteClick(File file) {
        getMvpView().showDeleteFileDialog(file);
    }

    @Override
    public void onDeleteFileDialogOkClick(File file) {
        // The list is refreshed only when the delete succeeds; a failed delete leaves the screen
        // unchanged and shows no message.
        boolean deleted = file.delete();
        if(deleted) {
            showFilesList();
        }
    }

    @Override
    public void onDeleteAllLogsButtonClick() {
        getMvpView().showDeleteAllLogsDialog();
    }

    @Override
    public void onFileSendClick(File file) {
        getMvpView().sendFile(file);
    }

    @Override
    public void onDeleteAllLogsDialogOkClick() {
        // Deletes every plain file under the external files directory, ignoring individual
        // failures and leaving directories in place. The app cache is cleared afterwards, and the
        // list is reloaded from disk.
        List<File> files = getAllFiles();
        for(File file : files) {
            file.delete();
        }
        CommonUtils.deleteCache(context);
        showFilesList();
    }

    @Override
    public void onScannerCheckButtonClick() {
        // Opens the scanner check screen with an empty bundle.
        getMvpView().navigateTo(Screen.SCANNER_CHECK, false, new Bundle());
    }
}
