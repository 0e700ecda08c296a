/*
 * Server response carrying a list of promotion DTOs alongside DefRes's fields.
 */
package ru.evvitra.pos.data.remote.model.promo;

import java.util.List;

import ru.evvitra.pos.data.remote.model.DefRes;

public class PromoRes extends DefRes {
    public List<PromoDto> promos;
}
