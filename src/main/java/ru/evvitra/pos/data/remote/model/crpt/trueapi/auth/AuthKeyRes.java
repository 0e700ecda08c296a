/*
 * Response that adds a uuid and a data string to BaseRes.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi.auth;

import ru.evvitra.pos.data.remote.model.crpt.trueapi.BaseRes;

public class AuthKeyRes extends BaseRes {

    public String uuid;
    public String data;
}
