package ru.evvitra.pos.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation for Injecting http client and okhttp3 client without config and authorization
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NoAuthHttpClient {
}
