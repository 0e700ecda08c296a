/*
 * Response body holding only an NFeErro, read and written through its getter and setter.
 */
package ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body;

import ru.evvitra.devices.print.focusnfe.api.model.entities.erro.NFeErro;

public class NFCeEmailBodyResponse {
    private static final long serialVersionUID = 1L;

    private NFeErro erro;

    public NFeErro getErro() {
        return erro;
    }

    public void setErro(NFeErro erro) {
        this.erro = erro;
    }
}
