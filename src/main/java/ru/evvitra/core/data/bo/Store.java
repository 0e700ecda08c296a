package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Склад (торговая точка). Kept in STORE_MODEL and inside AdditionalInfo as warehouseFrom/To.
 */
@Data
public class Store implements Serializable {
    public String id;
    public String name;
    public String address;
}
