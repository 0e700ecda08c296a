/*
 * Holds four text fields of an industry attribute. forMarking builds one from an operator id and a
 * timestamp, and returns null when either is missing.
 */
package ru.evvitra.devices.print;

import android.text.TextUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class IndustryInfo {
    public String date;
    public String fois;
    public String number;
    public String industryAttribute;

    public IndustryInfo() {
    }

    public IndustryInfo(String date, String fois, String number, String industryAttribute) {
        this.date = date;
        this.fois = fois;
        this.number = number;
        this.industryAttribute = industryAttribute;
    }

    /**
     * Создать отраслевой реквизит для маркировки
     * */
    public static IndustryInfo forMarking(String dateFormat, String operatorId, long ts) {
        // A zero ts counts as missing, like an empty operatorId, and no object is built.
        if (TextUtils.isEmpty(operatorId) || ts == 0) {
            return null;
        }

        IndustryInfo industryInfo = new IndustryInfo();
        // The date is a fixed constant printed with the caller's Joda pattern; an invalid pattern
        // makes forPattern throw.
        industryInfo.date = DateTimeFormat.forPattern(dateFormat).print(new DateTime(2023, 11, 21, 00, 00));
        industryInfo.number = "1944";
        industryInfo.fois = "030";
        // For operatorId "abc" and ts 42 this gives "UUID=abc&Time=42".
        industryInfo.industryAttribute = String.format("UUID=%s&Time=%s", operatorId, ts);

        return industryInfo;
    }
}
