package com.ru.ingenico.android.arcus2.utils;

/**
 * A value that may be absent; callables that have nothing to return give {@link #empty()}.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>();

    private Optional() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }
}
