/*
 * Carries the NFCe document as the body of an authorization request. It can be filled by the
 * no-argument constructor plus setNfce, by the one-argument constructor, or by the nested Builder.
 * The Builder's build passes the builder to the private constructor, which copies its nfce field
 * through setNfce.
 */
package ru.evvitra.devices.print.focusnfe.api.model.request.nfce.body;

import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeEnvioRequisicaoNotaFiscal;

public class NFCeAutorizarBodyRequest {
    private static final long serialVersionUID = 1L;

    private NFeEnvioRequisicaoNotaFiscal nfce;

    public NFCeAutorizarBodyRequest() {
    }

    public NFCeAutorizarBodyRequest(NFeEnvioRequisicaoNotaFiscal nfce) {
        super();
        this.nfce = nfce;
    }

    private NFCeAutorizarBodyRequest(Builder builder) {
        setNfce(builder.nfce);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public NFeEnvioRequisicaoNotaFiscal getNfce() {
        return nfce;
    }

    public void setNfce(NFeEnvioRequisicaoNotaFiscal nfce) {
        this.nfce = nfce;
    }

    public static final class Builder {
        private NFeEnvioRequisicaoNotaFiscal nfce;

        private Builder() {
        }

        public Builder withNfce(NFeEnvioRequisicaoNotaFiscal val) {
            nfce = val;
            return this;
        }

        /**
         * Several withNfce calls before build keep only the last value, and build without withNfce
         * yields a body whose nfce is null.
         */
        public NFCeAutorizarBodyRequest build() {
            return new NFCeAutorizarBodyRequest(this);
        }
    }
}
