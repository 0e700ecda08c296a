/*
 * Request body with a single data string, set through the constructor.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking.auth;

public class PermissiveAccessReq {

    public String data;

    public PermissiveAccessReq(String data) {
        this.data = data;
    }
}
