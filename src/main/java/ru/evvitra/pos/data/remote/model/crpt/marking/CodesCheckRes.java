/*
 * Response to a code check: a status code, a request id and a timestamp, a description, and a list
 * of CrptCode entries carrying per-code flags, counts, dates and product data.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CodesCheckRes {

    public List<CrptCode> codes;
    public int code;
    public String reqId;
    public long reqTimestamp;
    public String description;

    public static class CrptCode {
        public int innerUnitCount;
        public int soldUnitCount;
        public int productWeight;
        public boolean valid;
        public boolean found;
        public boolean verified;
        public boolean realizable;
        public boolean utilised;
        public int errorCode;
        public boolean isOwner;
        public boolean isBlocked;
        public String cis;
        public int eliminationState;
        public int smp;
        public int mrp;
        public boolean isTracking;
        public String gtin;
        public String expireDate;
        public Map<String, String> variableExpirations;
        public String productionDate;
        public Set<Integer> groupIds;
        public String producerInn;
        public boolean sold;
        public String prVetDocument;
        public String printView;
        public boolean grayZone;
        public String packageType;
        public String parent;
    }

}
