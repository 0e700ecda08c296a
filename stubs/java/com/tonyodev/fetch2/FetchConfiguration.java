// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    final Context context;
    final int autoRetryMaxAttempts;
    final boolean fileExistChecks;

    private FetchConfiguration(Builder builder) {
        this.context = builder.context;
        this.autoRetryMaxAttempts = builder.autoRetryMaxAttempts;
        this.fileExistChecks = builder.fileExistChecks;
    }

    public static class Builder {
        private final Context context;
        private int autoRetryMaxAttempts;
        private boolean fileExistChecks;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAutoRetryMaxAttempts(int attempts) {
            this.autoRetryMaxAttempts = attempts;
            return this;
        }

        /** Skips a download whose target file is already there. */
        public Builder enableFileExistChecks(boolean enabled) {
            this.fileExistChecks = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
