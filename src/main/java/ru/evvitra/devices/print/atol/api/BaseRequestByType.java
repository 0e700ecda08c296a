/*
 * Request that carries a single immutable document type and nothing else.
 */
package ru.evvitra.devices.print.atol.api;

public class BaseRequestByType {
    public final DocTypes type;

    public BaseRequestByType(DocTypes type) {
        this.type = type;
    }
}
