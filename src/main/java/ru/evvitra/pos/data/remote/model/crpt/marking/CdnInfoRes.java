/*
 * Response holding a status code, a description and a list of Host entries, each wrapping one host
 * string.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking;

import java.util.List;

public class CdnInfoRes {

    public int code;
    public List<Host> hosts;
    public String description;

    public static class Host {
        public String host;
    }
}
