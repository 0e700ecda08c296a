/*
 * Adds the list of categories on one page to the shared paging fields.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class CategoriesPageDto extends DefPageDto {
    public List<CategoryDto> data;
}
