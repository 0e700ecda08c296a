/*
 * Page whose data list holds ProviderDto records, with the paging fields inherited from
 * DefPageDto.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class UomProviderDto extends DefPageDto {

    public List<ProviderDto> data;
}
