// Stand-in for the Multisoft fiscal core AIDL (com.multisoft.drivers.fiscalcore), which is not
// served: the Java that the AIDL compiler makes from IOismResultCallback.aidl.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The fiscal core hands the answer of a marking code check (OISM) through this callback. */
public interface IOismResultCallback extends IInterface {

    void OismResult(int checkResult, int processingResultCodes, String requestDateTime, String processingMode,
                    String codeType, String oismResponse, String commodityId, String queryResult) throws RemoteException;

    abstract class Stub extends Binder implements IOismResultCallback {
        private static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IOismResultCallback";
        static final int TRANSACTION_OismResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IOismResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IOismResultCallback) {
                return (IOismResultCallback) iin;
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
            if (code == TRANSACTION_OismResult) {
                data.enforceInterface(DESCRIPTOR);
                int checkResult = data.readInt();
                int processingResultCodes = data.readInt();
                String requestDateTime = data.readString();
                String processingMode = data.readString();
                String codeType = data.readString();
                String oismResponse = data.readString();
                String commodityId = data.readString();
                String queryResult = data.readString();
                this.OismResult(checkResult, processingResultCodes, requestDateTime, processingMode, codeType,
                        oismResponse, commodityId, queryResult);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOismResultCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void OismResult(int checkResult, int processingResultCodes, String requestDateTime, String processingMode,
                                   String codeType, String oismResponse, String commodityId, String queryResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(checkResult);
                    data.writeInt(processingResultCodes);
                    data.writeString(requestDateTime);
                    data.writeString(processingMode);
                    data.writeString(codeType);
                    data.writeString(oismResponse);
                    data.writeString(commodityId);
                    data.writeString(queryResult);
                    mRemote.transact(TRANSACTION_OismResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
