/*
 * Request body that carries the list of code strings to check together with a fiscalDriveNumber.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking;

import java.util.List;

public class CodesCheckReq {

    public List<String> codes;
    public String fiscalDriveNumber;
}
