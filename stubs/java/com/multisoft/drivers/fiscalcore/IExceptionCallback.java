// Stand-in for the Multisoft fiscal core AIDL (com.multisoft.drivers.fiscalcore), which is not
// served: the Java that the AIDL compiler makes from IExceptionCallback.aidl.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The fiscal core reports the error of a call through this callback. */
public interface IExceptionCallback extends IInterface {

    void HandleException(int Error, String ErrorText, int ExtendedError, String ExtendedErrorText) throws RemoteException;

    abstract class Stub extends Binder implements IExceptionCallback {
        private static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IExceptionCallback";
        static final int TRANSACTION_HandleException = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IExceptionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IExceptionCallback) {
                return (IExceptionCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_HandleException) {
                data.enforceInterface(DESCRIPTOR);
                int error = data.readInt();
                String errorText = data.readString();
                int extendedError = data.readInt();
                String extendedErrorText = data.readString();
                this.HandleException(error, errorText, extendedError, extendedErrorText);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IExceptionCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void HandleException(int Error, String ErrorText, int ExtendedError, String ExtendedErrorText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(Error);
                    data.writeString(ErrorText);
                    data.writeInt(ExtendedError);
                    data.writeString(ExtendedErrorText);
                    mRemote.transact(TRANSACTION_HandleException, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
