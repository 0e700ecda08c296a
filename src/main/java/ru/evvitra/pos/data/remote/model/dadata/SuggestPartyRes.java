/*
 * Response with a list of suggestions. Each pairs a display value with a Data object holding inn,
 * ogrn and kpp strings plus an Address that has its own value string.
 */
package ru.evvitra.pos.data.remote.model.dadata;

import java.util.List;

public class SuggestPartyRes {

    public List<Suggestion> suggestions;

    public static class Suggestion {
        public String value;
        public Data data;

        public static class Data {

            public String inn;
            public String ogrn;
            public String kpp;
            public Address address;
        }

        public static class Address {

            public String value;

        }
    }
}
