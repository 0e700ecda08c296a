/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ru.evvitra.pos.service.marking.tap;

public final class SendCrptDocumentTask$$ExternalSyntheticBackport0 {
}
