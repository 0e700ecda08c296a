/*
 * Rating response: a list of named pages, each holding named tables built from header strings and
 * rows of string cells.
 */
package ru.evvitra.pos.data.remote.model.rating;

import java.io.Serializable;
import java.util.List;

import ru.evvitra.pos.data.remote.model.DefRes;

public class RatingRes extends DefRes {

    public List<PageData> data;

    public static class TableData implements Serializable {

        public String name;

        public List<String> headers;

        public List<List<String>> rows;
    }

    public static class PageData implements Serializable {
        public String name;

        public List<TableData> data;
    }
}
