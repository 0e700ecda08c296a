/*
 * Adds the list of expiry types on one page to the shared paging fields.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class ExpiresTypePageDto extends DefPageDto {
    public List<ExpiresTypeDto> data;
}
