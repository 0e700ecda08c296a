/*
 * Lets one process drive a terminal service in another over Android's Binder IPC, through a fixed
 * set of operations: payments, pre-authorisations, refunds, cancellations, transaction lookups,
 * service actions, reports and reconciliation. A client turns an IBinder into an ISmartSkyPos with
 * Stub.asInterface, which returns the implementing object itself when it lives in the same process
 * and otherwise wraps the binder in Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel, sends it under a fixed numeric code with a blocking transact, and
 * rebuilds the result from the reply. On the service side a subclass of Stub implements the
 * methods, and onTransact reads the same Parcel layout back, calls them and writes their results.
 * When the remote end does not handle a code, proxies fall back to one process-wide default set
 * through Stub.setDefaultImpl, and Default is a base for such a fallback that does nothing.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISmartSkyPos extends IInterface {
    /**
     * Only the callback's binder crosses the process boundary. The Proxy writes a null binder when
     * the argument is null, and the service gets whatever StateCallback.Stub.asInterface builds
     * from the binder it reads.
     */
    void registerStateCallback(StateCallback stateCallback) throws RemoteException;

    void unregisterStateCallback(StateCallback stateCallback) throws RemoteException;

    /**
     * Travels as a bare int with no null marker, and the Default implementation answers 0.
     */
    int getState() throws RemoteException;

    /**
     * May come back null, because the reply carries a 0 marker and no body when the service's
     * implementation returns null.
     */
    TerminalData getTerminalData() throws RemoteException;

    /**
     * Each operation that takes TransactionParams and a TransactionCallback uses the same wire
     * layout: a marker int, the params body when the marker is 1, then the callback's binder. Both
     * sides must keep that order.
     */
    TransactionResult payment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult preAuth(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult preAuthConfirm(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult refund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult qrPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult qrRefund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult ecomPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult b2cCardTransfer(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    TransactionResult cancel(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException;

    /**
     * Sends nothing but the interface token, so the service receives no params and no callback for
     * this call.
     */
    TransactionResult cancelLast() throws RemoteException;

    /**
     * Sends only the nullable params and no callback binder. getLastTransaction does the same.
     */
    TransactionResult getTransaction(TransactionParams transactionParams) throws RemoteException;

    TransactionResult getLastTransaction(TransactionParams transactionParams) throws RemoteException;

    ServiceResult initialization() throws RemoteException;

    ServiceResult activation() throws RemoteException;

    ServiceResult testHostConnection(ServiceParams serviceParams) throws RemoteException;

    /**
     * The boolean is carried as an int. The service writes 1 or 0, and the Proxy treats any
     * nonzero value as true.
     */
    boolean cancelCardReading() throws RemoteException;

    ServiceResult serviceMenu() throws RemoteException;

    ReportResult fullReport() throws RemoteException;

    ReportResult report() throws RemoteException;

    ReconciliationResult reconciliation() throws RemoteException;

    /**
     * Service-side base class. A service subclasses it, implements the interface methods and hands
     * the instance out as its IBinder, so that incoming calls arrive in onTransact and are
     * dispatched to those methods.
     */
    abstract class Stub extends Binder implements ISmartSkyPos {
        /**
         * Written at the front of every request by Proxy, checked by enforceInterface on arrival,
         * and returned for descriptor queries. Client and service must use the identical string,
         * or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.ISmartSkyPos";
        /**
         * One code for each method. The switch in onTransact and every Proxy transact call use
         * these same numbers as literals, so renumbering a method means changing it in all three
         * places. The numbering does not follow declaration order: for example payment is 5,
         * qrRefund is 23 and b2cCardTransfer is 24.
         */
        static final int TRANSACTION_activation = 10;
        static final int TRANSACTION_b2cCardTransfer = 24;
        static final int TRANSACTION_cancel = 6;
        static final int TRANSACTION_cancelCardReading = 12;
        static final int TRANSACTION_cancelLast = 7;
        static final int TRANSACTION_ecomPayment = 22;
        static final int TRANSACTION_fullReport = 15;
        static final int TRANSACTION_getLastTransaction = 20;
        static final int TRANSACTION_getState = 1;
        static final int TRANSACTION_getTerminalData = 4;
        static final int TRANSACTION_getTransaction = 21;
        static final int TRANSACTION_initialization = 9;
        static final int TRANSACTION_payment = 5;
        static final int TRANSACTION_preAuth = 17;
        static final int TRANSACTION_preAuthConfirm = 18;
        static final int TRANSACTION_qrPayment = 19;
        static final int TRANSACTION_qrRefund = 23;
        static final int TRANSACTION_reconciliation = 13;
        static final int TRANSACTION_refund = 8;
        static final int TRANSACTION_registerStateCallback = 2;
        static final int TRANSACTION_report = 14;
        static final int TRANSACTION_serviceMenu = 16;
        static final int TRANSACTION_testHostConnection = 11;
        static final int TRANSACTION_unregisterStateCallback = 3;

        /**
         * Binds this object to DESCRIPTOR, so that queryLocalInterface in asInterface can find it
         * when the caller is in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Picks the cheapest way to reach the implementation. A local Stub is returned as is, and
         * any other binder is wrapped in a new Proxy for each call of this method.
         */
        public static ISmartSkyPos asInterface(IBinder binder) {
            // A null binder, for example one from a connection that has not been made, yields null
            // rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // Returns the object registered by attachInterface only when the binder is a Stub in
            // this process. For a binder from another process the lookup gives null.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also sends a local interface registered under this descriptor
            // but of another type down the proxy path, instead of failing the cast below.
            if (localInterface == null || !(localInterface instanceof ISmartSkyPos)) {
                return new Proxy(binder);
            }
            // Same-process calls go straight to the implementation with no parceling, so arguments
            // and results are passed as the same objects rather than as copies.
            return (ISmartSkyPos) localInterface;
        }

        /**
         * The Stub is itself the Binder, so it returns itself. This is what the Proxy's mRemote
         * points at when the service is local to the binder driver's view.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles each incoming call on the service side. It checks the token, reads the arguments
         * in exactly the order the Proxy wrote them, calls the implementation, then writes
         * writeNoException followed by the result. Every code from 1 to 24 returns true, and any
         * other code goes to Binder.onTransact; a false return there is what makes a Proxy try its
         * default implementation.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor query
            if (code != 1598968902) {
                // Both start as null so that a 0 marker from the caller leaves them null, and the
                // implementation then receives a null argument.
                TransactionParams transactionParams = null;
                ServiceParams serviceParams = null;
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token the Proxy wrote first and throws if
                        // it is not DESCRIPTOR. It has to run before any argument is read, because
                        // the token sits at the front of the Parcel.
                        data.enforceInterface(DESCRIPTOR);
                        int state = getState();
                        // writeNoException must come before the value, because the Proxy calls
                        // readException before it reads anything else from the reply.
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Only a binder arrives here. Wrapping it back into a StateCallback lets
                        // the implementation call into the client's process later.
                        registerStateCallback(StateCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        unregisterStateCallback(StateCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        TerminalData terminalData = getTerminalData();
                        reply.writeNoException();
                        // Nullable results use a marker int: 1 followed by the body, or 0 alone.
                        // The flag 1 passed to writeToParcel is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
                        // return value.
                        if (terminalData != null) {
                            reply.writeInt(1);
                            terminalData.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the marker and params are
                        // read before readStrongBinder. That matches the Proxy's layout of marker,
                        // body, then binder.
                        TransactionResult payment = payment(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (payment != null) {
                            reply.writeInt(1);
                            payment.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 6 uses the same params-then-binder layout and the same reply format
                        // as payment.
                        TransactionResult cancel = cancel(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (cancel != null) {
                            reply.writeInt(1);
                            cancel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 7 reads no arguments at all, only the token checked just above.
                        TransactionResult cancelLast = cancelLast();
                        reply.writeNoException();
                        if (cancelLast != null) {
                            reply.writeInt(1);
                            cancelLast.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);

                        // The same layout as payment, written out as separate steps. The params
                        // must be read here before the binder below, otherwise readStrongBinder
                        // would consume bytes that belong to the params.
                        if (data.readInt() != 0)
                            transactionParams =
                                    TransactionParams.CREATOR.createFromParcel(data);

                        TransactionResult refund = refund(transactionParams,
                                TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (refund != null) {
                            reply.writeInt(1);
                            refund.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // Codes 9 and 10 take no arguments and return a nullable ServiceResult
                        // with the usual marker.
                        ServiceResult initialization = initialization();
                        reply.writeNoException();
                        if (initialization != null) {
                            reply.writeInt(1);
                            initialization.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        ServiceResult activation = activation();
                        reply.writeNoException();
                        if (activation != null) {
                            reply.writeInt(1);
                            activation.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 11 carries only a nullable ServiceParams and no callback binder. A
                        // 0 marker leaves serviceParams null from its initial value.
                        if (data.readInt() != 0) {
                            serviceParams = ServiceParams.CREATOR.createFromParcel(data);
                        }
                        ServiceResult testHostConnection = testHostConnection(serviceParams);
                        reply.writeNoException();
                        if (testHostConnection != null) {
                            reply.writeInt(1);
                            testHostConnection.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        boolean cancelCardReading = cancelCardReading();
                        reply.writeNoException();
                        // The boolean goes out as 1 or 0 with no null marker, since a primitive
                        // cannot be null.
                        reply.writeInt(cancelCardReading ? 1 : 0);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 13 returns a ReconciliationResult with the same marker convention
                        // as the other nullable results.
                        ReconciliationResult reconciliation = reconciliation();
                        reply.writeNoException();
                        if (reconciliation != null) {
                            reply.writeInt(1);
                            reconciliation.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // report (code 14) and fullReport (code 15) both answer with a
                        // ReportResult. Only the code tells the service which of the two was
                        // requested.
                        ReportResult report = report();
                        reply.writeNoException();
                        if (report != null) {
                            reply.writeInt(1);
                            report.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        ReportResult fullReport = fullReport();
                        reply.writeNoException();
                        if (fullReport != null) {
                            reply.writeInt(1);
                            fullReport.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 16 takes no arguments and returns a nullable ServiceResult.
                        ServiceResult serviceMenu = serviceMenu();
                        reply.writeNoException();
                        if (serviceMenu != null) {
                            reply.writeInt(1);
                            serviceMenu.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        // Codes 17, 18 and 19 each read marker, params and callback binder in that
                        // order, like payment.
                        TransactionResult preAuth = preAuth(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (preAuth != null) {
                            reply.writeInt(1);
                            preAuth.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 18:
                        data.enforceInterface(DESCRIPTOR);
                        TransactionResult preAuthConfirm = preAuthConfirm(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (preAuthConfirm != null) {
                            reply.writeInt(1);
                            preAuthConfirm.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        TransactionResult qrPayment = qrPayment(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (qrPayment != null) {
                            reply.writeInt(1);
                            qrPayment.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // Codes 20 and 21 read only the nullable params. The Proxy sends no
                        // callback binder for these two.
                        TransactionResult lastTransaction = getLastTransaction(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        if (lastTransaction != null) {
                            reply.writeInt(1);
                            lastTransaction.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 21:
                        data.enforceInterface(DESCRIPTOR);
                        TransactionResult transaction = getTransaction(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        if (transaction != null) {
                            reply.writeInt(1);
                            transaction.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 22:
                        data.enforceInterface(DESCRIPTOR);
                        // Codes 22 and 23 use the payment layout again: marker, optional params
                        // body, then the callback binder.
                        TransactionResult ecomPayment = ecomPayment(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (ecomPayment != null) {
                            reply.writeInt(1);
                            ecomPayment.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 23:
                        data.enforceInterface(DESCRIPTOR);
                        TransactionResult qrRefund = qrRefund(data.readInt() != 0 ? TransactionParams.CREATOR.createFromParcel(data) : null, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (qrRefund != null) {
                            reply.writeInt(1);
                            qrRefund.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 24:
                        data.enforceInterface(DESCRIPTOR);
                        // Same step-by-step form as code 8. transactionParams stays null when the
                        // marker is 0, and it must be read before the binder that follows.
                        if (data.readInt() != 0) {
                            transactionParams = TransactionParams.CREATOR.createFromParcel(data);
                        }
                        TransactionResult b2cCardTransfer = b2cCardTransfer(transactionParams, TransactionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (b2cCardTransfer != null) {
                            reply.writeInt(1);
                            b2cCardTransfer.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        // Unknown codes are handed to Binder's own handling, whose return value
                        // the calling Proxy sees from transact.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // The descriptor query is answered with the bare string and no writeNoException
            // header, which is the reply format the platform expects for that query.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client-side implementation that turns each method call into one synchronous binder
         * transaction against mRemote. Its methods share a single pattern, described at getState.
         */
        private static class Proxy implements ISmartSkyPos {
            /**
             * The process-wide fallback used when the remote does not handle a code. It is static,
             * so it applies to every Proxy in the process, and it is written only through
             * Stub.setDefaultImpl.
             */
            public static ISmartSkyPos sDefaultImpl;
            /**
             * The binder to the service. Every call goes through it, and asBinder returns it so
             * this proxy can itself be passed in further binder calls.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same DESCRIPTOR that each request writes as its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * The pattern shared by every Proxy method starts here. It obtains two pooled Parcels,
             * writes the token and any arguments, and transacts with flags 0, so the calling
             * thread blocks until the service replies. It then calls readException to rethrow any
             * exception the service reported, and reads the result.
             */
            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. Only in
                    // that case, and only when a default implementation has been set, is the call
                    // answered locally. Otherwise the reply is read as usual.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getState();
                    }
                    // readException must run before the value is read, because the service writes
                    // its exception header ahead of the result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling returns both Parcels to the pool, so neither may be touched
                    // afterwards. This is why each method builds its result inside the try.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerStateCallback(StateCallback stateCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is still written, as a null binder, so the service finds a
                    // binder at this position either way.
                    data.writeStrongBinder(stateCallback != null ? stateCallback.asBinder() : null);
                    // The same fallback as in getState with the condition inverted. If the call
                    // was handled, or no default is set, the reply's exception header is read;
                    // otherwise the default receives the original callback object.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerStateCallback(stateCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterStateCallback(StateCallback stateCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(stateCallback != null ? stateCallback.asBinder() : null);
                    // Mirrors registerStateCallback under code 3. The service receives a
                    // StateCallback built again from the binder, not the caller's object.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().unregisterStateCallback(stateCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TerminalData getTerminalData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 4 sends only the token. If the code is not handled, the default
                    // implementation's answer, which may be null, is returned directly.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTerminalData();
                    }
                    reply.readException();
                    // Reads the marker written by onTransact: 0 means the service returned null
                    // and no body follows.
                    return reply.readInt() != 0 ? TerminalData.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the params as marker 1 plus body, with flag 0 marking an ordinary argument,
             * or as marker 0 alone, then the callback binder. This order must match the reads in
             * onTransact case 5.
             */
            @Override
            public TransactionResult payment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        // The callback's binder, not the callback object, crosses to the service.
                        // The service calls back into this process through that binder.
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the original Java objects, not anything decoded
                        // from the Parcel.
                        return Stub.getDefaultImpl().payment(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 uses the payment layout. A null transactionCallback becomes a null binder,
             * and null params become marker 0.
             */
            @Override
            public TransactionResult cancel(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancel(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7 sends only the token, and the result is decoded with the usual marker.
             */
            @Override
            public TransactionResult cancelLast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancelLast();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8 writes the layout that onTransact reads step by step: marker, optional body,
             * then binder.
             */
            @Override
            public TransactionResult refund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().refund(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Codes 9 and 10 send only the token and decode a nullable ServiceResult.
             */
            @Override
            public ServiceResult initialization() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().initialization();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ServiceResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ServiceResult activation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().activation();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ServiceResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 writes only the nullable ServiceParams with its marker and no callback
             * binder, matching onTransact's read of marker and body.
             */
            @Override
            public ServiceResult testHostConnection(ServiceParams serviceParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceParams != null) {
                        data.writeInt(1);
                        serviceParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().testHostConnection(serviceParams);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ServiceResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * cancelled starts as false so a 0 in the reply stays false. Any nonzero int becomes
             * true, not just 1.
             */
            @Override
            public boolean cancelCardReading() throws RemoteException {
                boolean cancelled = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancelCardReading();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        cancelled = true;
                    }
                    return cancelled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 sends only the token and decodes a nullable ReconciliationResult.
             */
            @Override
            public ReconciliationResult reconciliation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().reconciliation();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ReconciliationResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * report sends code 14 and fullReport sends code 15. The two requests are otherwise
             * identical.
             */
            @Override
            public ReportResult report() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().report();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ReportResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReportResult fullReport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fullReport();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ReportResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16 sends only the token and decodes a nullable ServiceResult.
             */
            @Override
            public ServiceResult serviceMenu() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().serviceMenu();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? ServiceResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Codes 17, 18 and 19 repeat the payment layout. Each must keep the marker, params,
             * binder order that onTransact reads.
             */
            @Override
            public TransactionResult preAuth(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().preAuth(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TransactionResult preAuthConfirm(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().preAuthConfirm(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TransactionResult qrPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().qrPayment(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 23, not the next number after qrPayment's 19, because codes 20 to 22
             * belong to other methods.
             */
            @Override
            public TransactionResult qrRefund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().qrRefund(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Codes 20 and 21 write the params marker and body with no callback binder, because
             * onTransact reads nothing after the params for these codes.
             */
            @Override
            public TransactionResult getLastTransaction(TransactionParams transactionParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLastTransaction(transactionParams);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TransactionResult getTransaction(TransactionParams transactionParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTransaction(transactionParams);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22 uses the payment layout. If the remote does not handle it, the default
             * implementation is called with the original arguments.
             */
            @Override
            public TransactionResult ecomPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().ecomPayment(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24 uses the same layout as refund. onTransact reads the params into its shared
             * local before the binder.
             */
            @Override
            public TransactionResult b2cCardTransfer(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder callbackBinder = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (transactionParams != null) {
                        data.writeInt(1);
                        transactionParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (transactionCallback != null) {
                        callbackBinder = transactionCallback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().b2cCardTransfer(transactionParams, transactionCallback);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? TransactionResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Sets the process-wide fallback, and can do so only once. A call made when a default is
         * already present throws IllegalStateException, even if impl is null. A first call with
         * null returns false and leaves the field unset, so a later call can still set it.
         */
        public static boolean setDefaultImpl(ISmartSkyPos impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl has succeeded. Proxies check for null before falling
         * back.
         */
        public static ISmartSkyPos getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A base that does nothing: object results are null, getState gives 0, cancelCardReading gives
     * false, and the callback methods have no effect. A fallback can extend it and override only
     * what it needs. asBinder gives null, so passing one where a binder is written sends a null
     * binder.
     */
    class Default implements ISmartSkyPos {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override
        public ServiceResult activation() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult b2cCardTransfer(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult cancel(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public boolean cancelCardReading() throws RemoteException {
            // false matches what a Proxy reads when the reply holds 0.
            return false;
        }

        @Override
        public TransactionResult cancelLast() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult ecomPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public ReportResult fullReport() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult getLastTransaction(TransactionParams transactionParams) throws RemoteException {
            return null;
        }

        @Override
        public int getState() throws RemoteException {
            // 0 is what callers get from getState whenever this class is the fallback.
            return 0;
        }

        @Override
        public TerminalData getTerminalData() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult getTransaction(TransactionParams transactionParams) throws RemoteException {
            return null;
        }

        @Override
        public ServiceResult initialization() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult payment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult preAuth(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult preAuthConfirm(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult qrPayment(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult qrRefund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        @Override
        public ReconciliationResult reconciliation() throws RemoteException {
            return null;
        }

        @Override
        public TransactionResult refund(TransactionParams transactionParams, TransactionCallback transactionCallback) throws RemoteException {
            return null;
        }

        /**
         * Does nothing, so callbacks given to this implementation are never called.
         */
        @Override
        public void registerStateCallback(StateCallback stateCallback) throws RemoteException {
        }

        @Override
        public ReportResult report() throws RemoteException {
            return null;
        }

        @Override
        public ServiceResult serviceMenu() throws RemoteException {
            return null;
        }

        @Override
        public ServiceResult testHostConnection(ServiceParams serviceParams) throws RemoteException {
            return null;
        }

        /**
         * Does nothing, like registerStateCallback, so nothing is kept to remove.
         */
        @Override
        public void unregisterStateCallback(StateCallback stateCallback) throws RemoteException {
        }
    }
}
