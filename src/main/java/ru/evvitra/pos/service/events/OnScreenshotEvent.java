/*
 * Hands subscribers the File of a screenshot.
 */
package ru.evvitra.pos.service.events;

import java.io.File;

public class OnScreenshotEvent {
    public final File file;

    public OnScreenshotEvent(File file) {
        this.file = file;
    }
}
