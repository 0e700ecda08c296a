// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

/** One event with its chain ids; data is a ReceiptMessageData or a SumMessageData. */
public class EventMessage {
    public long timestamp;
    public EventType type;
    public String id;
    public String prevId;
    public String correlationId;
    public String comment;
    public String stepId;
    public String deviceLogId;
    public UserInfo user;
    public Object data;

    public EventMessage(long timestamp, EventType type, String id, String prevId, String correlationId) {
        this.timestamp = timestamp;
        this.type = type;
        this.id = id;
        this.prevId = prevId;
        this.correlationId = correlationId;
    }
}
