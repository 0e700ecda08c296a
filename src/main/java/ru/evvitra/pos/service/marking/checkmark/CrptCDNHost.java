/*
 * Describes one server address with latency and timeToSkip values, which fromUrl sets to zero.
 */
package ru.evvitra.pos.service.marking.checkmark;

public class CrptCDNHost {

    public String url;
    public long latency;
    public long timeToSkip;

    @Override
    public String toString() {
        return "CrptCDNHost(url=" + this.url + ", latency=" + this.latency + ", timeToSkip=" + this.timeToSkip + ")";
    }


    public static CrptCDNHost fromUrl(String url) {
        CrptCDNHost host = new CrptCDNHost();
        host.url = url;
        host.latency = 0;
        host.timeToSkip = 0;
        return host;
    }

}
