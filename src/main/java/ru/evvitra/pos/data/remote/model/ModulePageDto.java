/*
 * Identifies a module by id, slug and name.
 */
package ru.evvitra.pos.data.remote.model;

public class ModulePageDto {
    public String      id;
    public String      slug;
    public String      name;
}
