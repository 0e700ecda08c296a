/*
 * Empty interface implemented by AppRemaindersService; it declares no methods.
 */
package ru.evvitra.pos.service.remainders;

public interface RemaindersService {
}
