/*
 * Page of UserDto records held in data, with the paging fields inherited from DefPageDto.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class UsersPageDto extends DefPageDto {
    public List<UserDto> data;
}
