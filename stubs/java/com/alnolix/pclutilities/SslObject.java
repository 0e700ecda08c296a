// Stand-in for com.alnolix.pclutilities.SslObject (PCL utilities library, not served): the key
// store file and its password handed to the PCL service for its SSL bridge.
package com.alnolix.pclutilities;

import java.io.Serializable;

public class SslObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String filename;
    private final String password;

    public SslObject(String filename, String password) {
        this.filename = filename;
        this.password = password;
    }

    public String getFilename() {
        return filename;
    }

    public String getPassword() {
        return password;
    }
}
