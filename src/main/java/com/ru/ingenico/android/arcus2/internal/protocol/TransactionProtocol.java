package com.ru.ingenico.android.arcus2.internal.protocol;

import com.alnolix.pclservice.IPclService;
import com.ru.ingenico.android.arcus2.OnConnectionStateListener;
import com.ru.ingenico.android.arcus2.OnTransactionStateListener;
import com.ru.ingenico.android.arcus2.Protocol;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;

/**
 * A protocol that carries {@link Transaction}s to the terminal and reports their progress to the
 * listeners.
 */
public interface TransactionProtocol extends Protocol {

    boolean doTransaction(IPclService pclService, Transaction transaction) throws OperationNotSupportedByProtocolException;

    void setOnProtocolConnectionStateListener(OnConnectionStateListener listener);

    void removeOnProtocolConnectionStateListener(OnConnectionStateListener listener);

    void setOnTransactionStateListener(OnTransactionStateListener listener);

    void removeOnTransactionStateListener(OnTransactionStateListener listener);
}
