/*
 * Room entity holding one report row per nomenclature id. Lombok generates the accessors, equals,
 * hashCode and toString, and the no-argument constructor lets Room create a row before filling its
 * fields.
 */
package ru.evvitra.pos.data.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.NoArgsConstructor;

@Entity(tableName = RequestReportModel.TABLE_NAME)
@Data
@NoArgsConstructor
public class RequestReportModel {
    public static final String TABLE_NAME = "REQUEST_REPORT_MODEL";

    /**
     * The id must be non-null and is the primary key, so each nomenclature id has at most one row.
     */
    @PrimaryKey
    @NonNull
    private String nomenclatureId;

    private double remainders; // Остатки по отчету
    private double limit; // Неснижаемый остаток
    private double minRequest; // Минимальное требование
    private double recommendRequest; // Рекомендуемая заявка
    private double currentRequest; // Текущая заявка
    private double quantum;
    private double dayReserve;
    private double lossAverage;
    private double dayReserveLimit;
}
