/*
 * Serializable holder of an id, a name and an address string, with a factory for a placeholder.
 */
package ru.evvitra.core.data.bo.plan.stumps;

import java.io.Serializable;

public class PlanAddressShort implements Serializable {
    public String id;
    public String name;
    public String address;

    /**
     * Returns a new instance whose three fields are all "-" rather than null.
     */
    public static PlanAddressShort createEmpty() {
        PlanAddressShort pas = new PlanAddressShort();

        pas.id = "-";
        pas.name = "-";
        pas.address = "-";

        return pas;
    }
}
