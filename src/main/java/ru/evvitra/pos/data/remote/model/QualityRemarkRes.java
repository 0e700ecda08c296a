/*
 * Response carrying the list of quality remarks under "items".
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class QualityRemarkRes extends DefRes {
    public List<QualityRemarkDto> items;
}
