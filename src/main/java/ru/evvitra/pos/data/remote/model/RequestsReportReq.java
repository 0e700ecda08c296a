/*
 * Page number and page size for a requests report query, both set once through the constructor.
 */
package ru.evvitra.pos.data.remote.model;

public class RequestsReportReq {
    public int page;
    public int limit;

    public RequestsReportReq(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }
}
