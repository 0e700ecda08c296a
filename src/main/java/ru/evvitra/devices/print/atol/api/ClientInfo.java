package ru.evvitra.devices.print.atol.api;

public class ClientInfo {
    //ИЛИ email+phone (одно из двух)
    public String emailOrPhone;

    /**
     * One string carries either an email or a phone; nothing here tells which.
     */
    public ClientInfo(String emailOrPhone) {
        this.emailOrPhone = emailOrPhone;
    }
}
