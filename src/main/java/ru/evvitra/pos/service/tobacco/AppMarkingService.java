package ru.evvitra.pos.service.tobacco;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.pos.di.ApplicationContext;

@Singleton
public class AppMarkingService implements MarkingService {

    private final Context context;

    @Inject
    public AppMarkingService(@ApplicationContext Context context) {
        this.context = context;
    }
}
