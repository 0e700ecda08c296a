/*
 * Declares an empty interface in the sync package with no methods.
 */
package ru.evvitra.pos.service.sync;

public interface NetworkCartSyncService {

}
