/*
 * Four product categories for nomenclature codes.
 */
package ru.evvitra.devices.print.atol.api;

public enum NomenclatureCodeType {
    furs, medicines, tobacco, shoes
}
