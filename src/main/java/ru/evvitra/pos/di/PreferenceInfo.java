/*
 * Runtime-retained javax.inject qualifier that marks one binding among same-typed ones.
 */
package ru.evvitra.pos.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
