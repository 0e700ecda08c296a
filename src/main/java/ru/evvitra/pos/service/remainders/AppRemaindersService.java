/*
 * Polls the server for stock remainders and writes them to the nomenclature repository on one
 * background thread. The constructor starts polling at once by scheduling a task that reschedules
 * itself at the end of each run. Because a single thread runs everything, runs never overlap.
 */
package ru.evvitra.pos.service.remainders;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.ReloadRemaindersRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;

import timber.log.Timber;

/**
 * Сервис для периодического изменения остатков
 */
@Singleton
public class AppRemaindersService implements RemaindersService {
    private final ApiHelper apiHelper;
    private Context context;
    private final ScheduledExecutorService executorService;
    private PreferencesHelper preferencesHelper;
    private KassaService kassaService;
    private NomenclatureRepository nomenclatureRepository;

    @Inject
    public AppRemaindersService(@ApplicationContext Context context,
                                ApiHelper apiHelper,
                                PreferencesHelper preferencesHelper,
                                KassaService kassaService,
                                NomenclatureRepository nomenclatureRepository)
    {
        this.context = context;
        this.apiHelper = apiHelper;
        this.preferencesHelper = preferencesHelper;
        this.kassaService = kassaService;
        this.nomenclatureRepository = nomenclatureRepository;
        // A single thread does both the timing and the blocking network and database work.
        executorService = Executors.newSingleThreadScheduledExecutor();

        // An anonymous class, not a lambda, so that this is the Runnable itself; the same instance
        // is then rescheduled, including from the lambda below.
        Runnable updateRun = new Runnable() {
            @Override
            public void run() {
                // The setting is read on every run, so switching remainders on later takes effect
                // at the next run without a restart.
                if (!preferencesHelper.isShowRemainders()) {
                    Timber.d("Остатки отключены.");
                    restartTask(this);
                    return;
                }
                updateRemainders(() -> restartTask(this));
            }
        };

        restartTask(updateRun);
    }


    /**
     * Перезапускает задачу через настроенный по умолчанию интервал планировщика
     */
    private void restartTask(final Runnable runnable) {
        // A one-shot delay of 5 * 60 = 300 seconds, counted from the end of the previous run.
        executorService.schedule(runnable, 5 * 60, TimeUnit.SECONDS);
    }

    private void updateRemainders(final Runnable finishRunnable) {
        Timber.d("Обновление остатков");

        ReloadRemaindersRes remaindersRes;
        try {
            // Blocks until the first response. An error is logged by doOnError, rethrown by
            // blockingFirst, and then caught and turned into null so polling goes on.
            remaindersRes = this.apiHelper.reloadRemainders()
                    .doOnError(throwable -> Timber.e(throwable))
                    .blockingFirst();
        } catch (RuntimeException e) {
            remaindersRes = null;
        }

        // A failed request, a missing list or an empty list each skip the database step but still
        // reschedule.
        if (remaindersRes == null || remaindersRes.items == null || remaindersRes.items.isEmpty()) {
            finishRunnable.run();
            return;
        }


        // The repository reports its error as a value, null on success. A non-null error is only
        // logged and does not stop the next poll.
        final Throwable eRepo = nomenclatureRepository.updateRemainders(remaindersRes.items)
                .blockingGet();

        if (eRepo != null) {
            Timber.e(eRepo);
        }

        finishRunnable.run();
    }
}
