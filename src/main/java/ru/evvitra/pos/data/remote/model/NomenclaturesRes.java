/*
 * Nomenclature response whose "items" key holds a single page object rather than a list.
 */
package ru.evvitra.pos.data.remote.model;

public class NomenclaturesRes extends DefRes {

    public NomenclaturesPageDto items;

}
