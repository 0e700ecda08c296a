/*
 * Empty class with no members.
 */
package ru.evvitra.devices.print.atol.api;

public class Document {
}
