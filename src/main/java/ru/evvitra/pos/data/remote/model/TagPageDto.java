/*
 * One page of tags under "data", with paging fields inherited from DefPageDto.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class TagPageDto extends DefPageDto {
    public List<TagDto> data;
}
