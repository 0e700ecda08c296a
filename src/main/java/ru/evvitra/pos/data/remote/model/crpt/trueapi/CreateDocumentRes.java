/*
 * Adds no fields, so only BaseRes's error fields are read from this response.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

public class CreateDocumentRes extends BaseRes {
}
