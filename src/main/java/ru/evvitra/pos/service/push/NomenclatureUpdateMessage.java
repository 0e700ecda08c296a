/*
 * Payload type for a nomenclature update push; it declares no fields.
 */
package ru.evvitra.pos.service.push;

public class NomenclatureUpdateMessage {
}
