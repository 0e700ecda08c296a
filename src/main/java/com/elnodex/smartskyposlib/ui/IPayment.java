/*
 * Declares the contract between the payment activity and its screen: the on-methods report
 * progress, choices and results, the select and cancel methods let the screen steer the flow, and
 * the getters expose the current request.
 */
package com.elnodex.smartskyposlib.ui;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.List;

interface IPayment {
    void onStateChanged(int code, String description);
    void onTerminalSelect(List<Terminal> terminals);
    void onCurrencySelect(List<Currency> currencies);
    void onQrLinkReceived(String qrLink);
    void onTransactionStarted();
    void onTransactionResult(TransactionResult result);
    /**
     * Called by the screen after an onCurrencySelect or onTerminalSelect prompt, to continue the
     * flow.
     */
    void selectCurrency(Currency cur);
    void selectTerminal(Terminal terminal);
    void cancelCardReading();
    void onMotoTransactionStarted();
    void onMotoParamsReceived();
    void cancelMotoTransaction();
    TransactionParams getTransactionParams();
    String getType();
    String getTypeName();
    Boolean isMotoAllowed();
    List<Currency> getConfigCurrencies();
}
