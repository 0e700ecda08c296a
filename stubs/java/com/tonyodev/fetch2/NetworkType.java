// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY
}
