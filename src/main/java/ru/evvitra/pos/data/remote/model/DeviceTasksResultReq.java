/*
 * Builds the result sent back for a device task, keyed by the task uuid, through two factories:
 * one for success with data and one for a print failure.
 */
package ru.evvitra.pos.data.remote.model;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;

public class DeviceTasksResultReq {
    /**
     * Package-private, but Gson serializes fields regardless of visibility, so uuid still appears
     * in the JSON.
     */
    String uuid;
    public Response response;

    public static class Response {
        public boolean success;
        public String data;
        public String error;
        public PrintExceptionType printExceptionType;
    }

    /**
     * Copies the exception's type and message into a failed response; data stays null, and e must
     * not be null.
     */
    public static DeviceTasksResultReq error(String uuid, PrintException e) {
        DeviceTasksResultReq res = new DeviceTasksResultReq();
        res.uuid = uuid;
        res.response = new DeviceTasksResultReq.Response();
        res.response.success = false;
        res.response.printExceptionType = e.type;
        res.response.error = e.getMessage();
        return res;
    }

    /**
     * Marks the response successful with the given data; error and printExceptionType stay null.
     */
    public static DeviceTasksResultReq success(String uuid, String data) {
        DeviceTasksResultReq res = new DeviceTasksResultReq();
        res.uuid = uuid;
        res.response = new DeviceTasksResultReq.Response();
        res.response.success = true;
        res.response.data = data;
        return res;
    }
}
