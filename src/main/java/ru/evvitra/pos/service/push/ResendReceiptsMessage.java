/*
 * Payload for resending receipts, naming a range of document numbers by its two ends.
 */
package ru.evvitra.pos.service.push;

public class ResendReceiptsMessage {
    public int docNumFrom;
    public int docNumTo;
}
