/*
 * Wraps a single user in the common response under the key item.
 */
package ru.evvitra.pos.data.remote.model;

public class CheckUserRes extends DefRes {

    public UserDto item;

}
