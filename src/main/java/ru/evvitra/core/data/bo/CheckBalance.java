/*
 * Holds cash, cashless and total amounts in three groups (user, system and their difference), all
 * starting at zero, plus a terminal-integration flag that starts false.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CheckBalance implements Serializable {

    public BigDecimal userCash = BigDecimal.ZERO;
    public BigDecimal userCashless = BigDecimal.ZERO;
    public BigDecimal userTotal = BigDecimal.ZERO;
    public BigDecimal systemCash = BigDecimal.ZERO;
    public BigDecimal systemCashless = BigDecimal.ZERO;
    public BigDecimal systemTotal = BigDecimal.ZERO;
    public BigDecimal diffCash = BigDecimal.ZERO;
    public BigDecimal diffCashless = BigDecimal.ZERO;
    public BigDecimal diffTotal = BigDecimal.ZERO;
    public boolean isTerminalIntegration = false;
}
