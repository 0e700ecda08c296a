// Stand-in for the Near LAN discovery/transfer library (com.adroitandroid.near), which is not served.
// Discovery pings go over UDP to the address in the "near.broadcast.address" system property
// (default 255.255.255.255, 127.0.0.1 for loopback), port "near.discovery.port" (6789); payloads
// go over TCP to port "near.connect.port" (6790).
package com.adroitandroid.near.model;

import java.net.InetAddress;
import java.util.Objects;

/** A peer found on the network: the name it announced and its address. */
public class Host {
    private final String name;
    private final InetAddress address;

    public Host(String name, InetAddress address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public InetAddress getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Host && ((Host) o).name.equals(name) && ((Host) o).address.equals(address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address);
    }

    @Override
    public String toString() {
        return name + "@" + address.getHostAddress();
    }
}
