/*
 * Sign-in request whose constructor fills uuid and data. details and inn stay null unless they are
 * assigned afterwards.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi.auth;

public class SimpleSignInReq {

    public String details;
    public String uuid;
    public String data;
    public String inn;

    public SimpleSignInReq(String uuid, String data) {
        this.uuid = uuid;
        this.data = data;
    }
}
