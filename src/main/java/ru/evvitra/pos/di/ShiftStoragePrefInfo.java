package ru.evvitra.pos.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation for Injecting ShiftStorage preferences.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ShiftStoragePrefInfo {
}
