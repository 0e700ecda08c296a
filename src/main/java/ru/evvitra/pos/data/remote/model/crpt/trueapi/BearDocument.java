/*
 * Document body that lists CodeData entries next to fiasId, participantInn and participantKpp
 * strings.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import java.util.List;

public class BearDocument {

    public List<CodeData> codes;
    public String fiasId;
    public String participantInn;
    public String participantKpp;
}
