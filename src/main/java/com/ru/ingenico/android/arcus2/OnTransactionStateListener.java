package com.ru.ingenico.android.arcus2;

public interface OnTransactionStateListener
{

    void onTransactionStarted();

    void onTransactionStatusChanged(String status);

    void onTransactionFinished(Transaction transaction);

    /**
     * Unlike onTransactionFinished, this callback passes no Transaction object.
     */
    void onTransactionInterrupted();
}
