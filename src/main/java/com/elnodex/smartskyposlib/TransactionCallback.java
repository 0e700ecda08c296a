package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Progress of one transaction, sent by the payment service: state changes and, for QR payments,
 * the link to show as a QR code. Both calls are one-way.
 */
public interface TransactionCallback extends IInterface {

    void onStateChanged(int state, String message) throws RemoteException;

    void onQrReading(String qrData) throws RemoteException;

    abstract class Stub extends Binder implements TransactionCallback {
        private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.TransactionCallback";
        static final int TRANSACTION_onStateChanged = 1;
        static final int TRANSACTION_onQrReading = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder; a same-process Stub is returned as is, any other gets a Proxy. */
        public static TransactionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof TransactionCallback) {
                return (TransactionCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onStateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    onStateChanged(state, data.readString());
                    return true;
                case TRANSACTION_onQrReading:
                    data.enforceInterface(DESCRIPTOR);
                    onQrReading(data.readString());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements TransactionCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStateChanged(int state, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    data.writeString(message);
                    remote.transact(TRANSACTION_onStateChanged, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onQrReading(String qrData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(qrData);
                    remote.transact(TRANSACTION_onQrReading, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
