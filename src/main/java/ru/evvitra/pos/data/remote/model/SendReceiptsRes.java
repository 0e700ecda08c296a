/*
 * Response listing Receipt objects under "list"; it does not extend DefRes.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;

public class SendReceiptsRes {
    public List<Receipt> list;
}
