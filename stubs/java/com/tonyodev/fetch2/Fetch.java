// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/** Downloads queued requests into their files over HTTP, retrying failed ones. */
public interface Fetch {

    void enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func);

    /** Blocks until every queued download has finished. */
    void awaitFinish();

    /** Cancels the queued downloads and releases this instance. */
    void close();

    final class Impl implements Fetch {
        private final FetchConfiguration configuration;
        private final OkHttpClient client = new OkHttpClient();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final List<Future<?>> queued = new ArrayList<>();
        private final List<Call> calls = new ArrayList<>();

        private Impl(FetchConfiguration configuration) {
            this.configuration = configuration;
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public synchronized void enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func) {
            List<Pair<Request, Error>> result = new ArrayList<>();
            for (Request request : requests) {
                Error error = null;
                try {
                    queued.add(executor.submit(() -> download(request)));
                } catch (Exception e) {
                    error = new Error(e);
                }
                result.add(new Pair<>(request, error));
            }
            func.call(result);
        }

        private void download(Request request) {
            File target = new File(request.getFile());
            if (configuration.fileExistChecks && target.isFile() && target.length() > 0) {
                return;
            }
            for (int attempt = 0; attempt <= configuration.autoRetryMaxAttempts; attempt++) {
                Call call = client.newCall(new okhttp3.Request.Builder().url(request.getUrl()).build());
                synchronized (this) {
                    if (executor.isShutdown()) {
                        return;
                    }
                    calls.add(call);
                }
                File part = new File(target.getPath() + ".part");
                try (Response response = call.execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        target.getParentFile().mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                            sink.writeAll(response.body().source());
                        }
                        if (part.renameTo(target)) {
                            return;
                        }
                    }
                } catch (IOException e) {
                    part.delete();
                    if (call.isCanceled()) {
                        return;
                    }
                } finally {
                    synchronized (this) {
                        calls.remove(call);
                    }
                }
            }
        }

        @Override
        public void awaitFinish() {
            List<Future<?>> pending;
            synchronized (this) {
                pending = new ArrayList<>(queued);
            }
            for (Future<?> future : pending) {
                try {
                    future.get();
                } catch (Exception e) {
                    // A cancelled or failed download counts as finished.
                }
            }
            synchronized (this) {
                queued.removeAll(pending);
            }
        }

        @Override
        public synchronized void close() {
            executor.shutdownNow();
            for (Call call : calls) {
                call.cancel();
            }
            for (Future<?> future : queued) {
                future.cancel(true);
            }
        }
    }
}
