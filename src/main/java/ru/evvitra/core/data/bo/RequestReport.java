/*
 * Serializable data holder of one nomenclature id plus nine double figures, with Lombok @Data
 * generating accessors, equals, hashCode and toString.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequestReport implements Serializable {
    public String nomenclatureId;
    public double remainders;
    public double limit;
    public double minRequest;
    public double recommendRequest;
    public double currentRequest;
    public double quantum;
    public double dayReserve;
    public double lossAverage;
    public double dayReserveLimit;
}
