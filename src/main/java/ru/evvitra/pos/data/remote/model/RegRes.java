/*
 * Registration response that adds a page of users to the BaseAuthRes fields.
 */
package ru.evvitra.pos.data.remote.model;

public class RegRes extends BaseAuthRes {
    public UsersPageDto users;
}
