/*
 * Page of UomDto records held in data, with the paging fields inherited from DefPageDto.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class UomPageDto extends DefPageDto {
    public List<UomDto> data;
}
