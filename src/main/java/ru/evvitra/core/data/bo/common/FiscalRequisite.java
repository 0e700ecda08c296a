/*
 * Marks code with a fiscal tag number and optional flags; SOURCE retention drops it from class
 * files, so reflection never sees it.
 */
package ru.evvitra.core.data.bo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FiscalRequisite {
    int NO_FLAGS = 0;
    int FLAG_MULTIPLE_VALUES = 2;

    int tag();

    int flags() default NO_FLAGS;
}
