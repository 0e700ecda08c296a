// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.api;

/**
 * Login request: the affiliate key, and optionally a token to log in with silently.
 */
public class SumUpLogin {
    private final String affiliateKey;
    private final String accessToken;

    private SumUpLogin(Builder builder) {
        this.affiliateKey = builder.affiliateKey;
        this.accessToken = builder.accessToken;
    }

    public static Builder builder(String affiliateKey) {
        return new Builder(affiliateKey);
    }

    public String getAffiliateKey() {
        return affiliateKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static class Builder {
        private final String affiliateKey;
        private String accessToken;

        private Builder(String affiliateKey) {
            this.affiliateKey = affiliateKey;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public SumUpLogin build() {
            return new SumUpLogin(this);
        }
    }
}
