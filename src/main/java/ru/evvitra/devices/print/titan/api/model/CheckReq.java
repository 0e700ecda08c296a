/*
 * Gson-mapped request body made of six lists of check lines, each list serialized under a short
 * upper-case key. Every entry is a CheckLine that can carry up to eight parts; the part classes
 * are plain holders whose constructors fill their fields, and their @SerializedName keys decide
 * the JSON shape. No list is created by default, so a caller must assign each list it wants sent.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckReq extends BaseReq {
    @SerializedName("F")
    public List<CheckLine> f;

    @SerializedName("P")
    public List<CheckLine> p;

    @SerializedName("IO")
    public List<CheckLine> io;

    @SerializedName("R")
    public List<CheckLine> r;

    @SerializedName("VD")
    public List<CheckLine> vd;

    @SerializedName("L")
    public List<CheckLine> l;

    /**
     * With Gson's default settings null fields are skipped, so a line sends only the parts that
     * were set.
     */
    public static class CheckLine {
        @SerializedName("S")
        public S s;

        @SerializedName("D")
        public D d;

        @SerializedName("P")
        public P p;

        @SerializedName("IO")
        public IO io;

        @SerializedName("VD")
        public VD vd;

        @SerializedName("L")
        public L l;

        @SerializedName("N")
        public N n;

        @SerializedName("C")
        public C c;
    }

    public static class C {
        @SerializedName("cm")
        public String cm;

        public C(String cm) {
            this.cm = cm;
        }
    }

    public static class N {
        public N(String cm, String attr) {
            this.cm = cm;
            this.attr = attr;
        }

        @SerializedName("cm")
        public String cm;

        @SerializedName("attr")
        public String attr;
    }

    public static class L {
        @SerializedName("no")
        public String no;

        public L(String no) {
            this.no = no;
        }
    }

    public static class S {
        public S(String code, String name, double price, double qty) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.qty = qty;
        }

        /**
         * Defaults to 0 and the constructor leaves it so; assign it after construction to send
         * another value.
         */
        @SerializedName("tax")
        public int tax = 0;

        @SerializedName("code")
        public String code;

        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public double price;


        @SerializedName("qty")
        public double qty;

    }

    /**
     * No constructor is declared and both fields are boxed, so either may stay null and then be
     * left out of the JSON.
     */
    public static class D {

        @SerializedName("prc")
        public Double prc;


        @SerializedName("sum")
        public Double sum;
    }

    public static class VD {
        @SerializedName("no")
        public int no;
    }

    public static class IO {
        public IO(Double sum) {
            this.sum = sum;
        }

        /**
         * Preset to "IO"; the constructor only sets sum, so no stays null unless assigned.
         */
        @SerializedName("type")
        public String type = "IO";

        @SerializedName("no")
        public Integer no;

        @SerializedName("sum")
        public Double sum;
    }

    public static class P {
        @SerializedName("sum")
        public Double sum;

        @SerializedName("no")
        public Integer no;

        /**
         * Leaves sum and no null; the other constructor sets both.
         */
        public P() {
        }

        public P(Double sum, Integer no) {
            this.sum = sum;
            this.no = no;
        }
    }
}
