package ru.evvitra.pos.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation for Injecting base http client and okhttp3 with specific configuration and has api config injected.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseHttpClient {
}
