// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2;

public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
