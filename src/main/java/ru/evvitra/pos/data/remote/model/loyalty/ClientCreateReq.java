/*
 * Request to create a loyalty client from a phone, a name, an isApp flag and a card type.
 */
package ru.evvitra.pos.data.remote.model.loyalty;

import ru.evvitra.pos.ui.client.CardType;

public class ClientCreateReq {

    /**
     * The parameter order is phone then name, while the fields are declared name then phone, so
     * callers must pass the phone first.
     */
    public ClientCreateReq(String phone, String name, boolean isApp, CardType lastClientCardType) {
        this.name = name;
        this.phone = phone;
        this.isApp = isApp;
        cardType = lastClientCardType;
    }

    public String name;
    public String phone;
    public boolean isApp;
    public CardType cardType;
}
