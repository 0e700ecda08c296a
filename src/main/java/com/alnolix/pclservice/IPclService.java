package com.alnolix.pclservice;

/**
 * The PCL service calls the transaction protocols make on the terminal link.
 */
public interface IPclService {

    /**
     * Runs a transaction with extended (TLV) data. outSize passes in the capacity of out and gets
     * the number of bytes written.
     */
    boolean doTransactionEx(TransactionIn transIn, TransactionOut transOut, int appNumber,
                            byte[] in, int inSize, byte[] out, long[] outSize);

    /**
     * status[0] gets the link state; bit 0x10 is set while the channel to the terminal is open.
     */
    boolean serverStatus(byte[] status);
}
