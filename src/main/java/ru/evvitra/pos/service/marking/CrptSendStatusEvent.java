/*
 * Carries a success or error status. The private constructor forces creation through ok(), which
 * leaves text null, or through error(text), which sets hasError and the message.
 */
package ru.evvitra.pos.service.marking;

public class CrptSendStatusEvent {

    public boolean hasError;
    public String text;

    private CrptSendStatusEvent() {
    }

    public static CrptSendStatusEvent ok() {
        CrptSendStatusEvent event = new CrptSendStatusEvent();
        event.hasError = false;
        return event;
    }

    public static CrptSendStatusEvent error(String text) {
        CrptSendStatusEvent event = new CrptSendStatusEvent();
        event.hasError = true;
        event.text = text;
        return event;
    }


}
