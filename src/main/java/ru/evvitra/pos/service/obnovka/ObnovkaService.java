package ru.evvitra.pos.service.obnovka;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.service.events.DownloadStatusEvent;

import timber.log.Timber;

/**
 * Downloads a new APK of the app into the store directory and reports the result with
 * DownloadStatusEvent; a success carries the file path, the block flag and the version name.
 * Started through Builder.
 */
public class ObnovkaService extends IntentService {

    private static final String URL_EXTRA = "URL_EXTRA";
    private static final String FILE_NAME_EXTRA = "FILE_NAME_EXTRA";
    private static final String VERSION_NAME_EXTRA = "VERSION_NAME_EXTRA";
    private static final String IS_BLOCK_EXTRA = "IS_BLOCK_EXTRA";
    private static final String STORE_DIR_EXTRA = "STORE_DIR_EXTRA";

    private final OkHttpClient client = new OkHttpClient();

    public ObnovkaService() {
        super("ObnovkaService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        File dir = new File(intent.getStringExtra(STORE_DIR_EXTRA));
        File target = new File(dir, intent.getStringExtra(FILE_NAME_EXTRA));
        File part = new File(dir, target.getName() + ".part");
        Request request = new Request.Builder().url(intent.getStringExtra(URL_EXTRA)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("Download failed: HTTP " + response.code());
            }
            dir.mkdirs();
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
            if (!part.renameTo(target)) {
                throw new IllegalStateException("Can not write " + target);
            }
            EventBus.getDefault().post(DownloadStatusEvent.success(target.getPath(),
                    intent.getBooleanExtra(IS_BLOCK_EXTRA, false), intent.getStringExtra(VERSION_NAME_EXTRA)));
        } catch (Exception e) {
            Timber.e(e);
            part.delete();
            EventBus.getDefault().post(DownloadStatusEvent.error());
        }
    }

    public static class Builder {
        private final String url;
        private String fileName;
        private String versionName;
        private boolean block;
        private String storeDir;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setBlock(boolean block) {
            this.block = block;
            return this;
        }

        public Builder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        /** Starts the download. */
        public void build(Context context) {
            context.startService(new Intent(context, ObnovkaService.class)
                    .putExtra(URL_EXTRA, url)
                    .putExtra(FILE_NAME_EXTRA, fileName)
                    .putExtra(VERSION_NAME_EXTRA, versionName)
                    .putExtra(IS_BLOCK_EXTRA, block)
                    .putExtra(STORE_DIR_EXTRA, storeDir));
        }
    }
}
