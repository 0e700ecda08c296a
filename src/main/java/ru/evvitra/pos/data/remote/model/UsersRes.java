/*
 * Wraps a UsersPageDto under the key items. Unlike UomsRes, it does not extend DefRes.
 */
package ru.evvitra.pos.data.remote.model;

public class UsersRes {
    public UsersPageDto items;
}
