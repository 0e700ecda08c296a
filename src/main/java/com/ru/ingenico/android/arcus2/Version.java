package com.ru.ingenico.android.arcus2;

/**
 * Utility class for ARCUS version.
 */
@SuppressWarnings("WeakerAccess")
public final class Version {

    /**
     * Only static accessors are provided.
     */
    private Version() { }

    /**
     * Gets the version of ARCUS.
     *
     * @return the version of ARCUS
     */
    public static String getVersion() {
        // These values are fixed in the source and never change at runtime.
        return "2.2.1.36";
    }

    /**
     * Gets the git SHA (commit info).
     *
     * @return the git sha
     */
    public static String gitSHA() {
        return "c215f8d";
    }

    /**
     * Gets the git branch at build time.
     *
     * @return the git branch
     */
    public static String gitBranch() {
        return "master";
    }

}
