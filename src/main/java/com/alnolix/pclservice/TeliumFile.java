package com.alnolix.pclservice;

/**
 * One entry of a terminal directory listing, as the file sharing server reports it.
 */
public class TeliumFile {

    private final String name;
    private final long size;

    public TeliumFile(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
