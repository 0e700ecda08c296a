/*
 * One page of nomenclature items under "data", with paging fields inherited from DefPageDto.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class NomenclaturesPageDto extends DefPageDto {
    public List<NomenclatureDto> data;
}
