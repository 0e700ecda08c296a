/*
 * Declares an empty class with no fields or methods.
 */
package ru.evvitra.pos.service.kassa;

public class CalculateAutoDiscountsReq {

}
