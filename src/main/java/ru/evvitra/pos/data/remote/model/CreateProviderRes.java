/*
 * Unlike most responses here it does not extend DefRes, so it has no success flag or errors.
 */
package ru.evvitra.pos.data.remote.model;

public class CreateProviderRes {
    public ProviderDto item;
}
