package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Notifies the external application about current process of the payment.
 */
public interface StateCallback extends IInterface {
    /**
     * This method is called to notify of the process of the payment.
     * 
     * @param stateName The integer value which specifies the current process state.
     * @param messageText The string which describes the current process state.
     * @throws RemoteException the remote exception
     */
    void onStateChanged(int stateName, String messageText) throws RemoteException;

    /**
     * The remote call handler (or stub).
     */
    public static abstract class Stub extends Binder implements StateCallback {

        /**
         * Identifier for the interface.
         */
        private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.StateCallback";

        /**
         * The transaction identifier for the onStateChanged (Integer, String) method.
         */
        static final int TRANSACTION_onStateChanged = 1;

        /**
         * Constructs the remote IBinder stub.
         */
        public Stub() {
            // Attaching this object under DESCRIPTOR lets queryLocalInterface return it directly
            // to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.elnodex.smartskyposlib.StateCallback interface,
         * generating a proxy if needed.
         * 
         * @param obj The IBinder.
         * @return See above.
         */
        public static StateCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local object is returned as is, with no parceling; any other binder is wrapped in
            // a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof StateCallback))) {
                return ((StateCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // The code value must match on the caller and receiver sides.
                case TRANSACTION_onStateChanged:
                    // Checks the token that Proxy writes first. The int and then the string must
                    // be read in the same order Proxy writes them.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onStateChanged(_arg0, _arg1);
                    return true;
            }
            // Unknown codes go to Binder so its built-in transactions still work.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Internal class to provide an easy access to the other side of the IPC.
         */
        private static class Proxy implements StateCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStateChanged(int paymentStateName, String paymentStateText)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(paymentStateName);
                    _data.writeString(paymentStateText);
                    // FLAG_ONEWAY means the call does not wait and no reply parcel is used.
                    // Failures inside the remote handler are not reported back here.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, null,
                            FLAG_ONEWAY);
                    // When transact returns false, the call is handed to the default
                    // implementation, if one was set.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStateChanged(paymentStateName, paymentStateText);
                    }
                } finally {
                    // Recycled in finally so the pooled parcel is returned even if transact
                    // throws.
                    _data.recycle();
                }
            }

            public static StateCallback sDefaultImpl;
        }

        /**
         * Once a default is set, every later call throws, even one with null. Passing null before
         * any default is set just returns false.
         */
        public static boolean setDefaultImpl(StateCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static StateCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation with no binder, usable as the default fallback.
     */
    class Default implements StateCallback {
        @Override
        public void onStateChanged(int stateName, String messageText) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
