/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package ru.evvitra.egais.contract;
/** Calls from the EGAIS application back to the till. */
public interface IEgaisCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.evvitra.egais.contract.IEgaisCallback
  {
    private static final java.lang.String DESCRIPTOR = "ru.evvitra.egais.contract.IEgaisCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.evvitra.egais.contract.IEgaisCallback interface,
     * generating a proxy if needed.
     */
    public static ru.evvitra.egais.contract.IEgaisCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.evvitra.egais.contract.IEgaisCallback))) {
        return ((ru.evvitra.egais.contract.IEgaisCallback)iin);
      }
      return new ru.evvitra.egais.contract.IEgaisCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onNewIncomingDocument:
        {
          data.enforceInterface(descriptor);
          ru.evvitra.egais.contract.EgaisIncomingDocument _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ru.evvitra.egais.contract.EgaisIncomingDocument.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.onNewIncomingDocument(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_onEcpTokenEvent:
        {
          data.enforceInterface(descriptor);
          ru.evvitra.egais.contract.EcpTokenEvent _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ru.evvitra.egais.contract.EcpTokenEvent.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.onEcpTokenEvent(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.evvitra.egais.contract.IEgaisCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean onNewIncomingDocument(ru.evvitra.egais.contract.EgaisIncomingDocument egaisIncomingDocument) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((egaisIncomingDocument!=null)) {
            _data.writeInt(1);
            egaisIncomingDocument.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onNewIncomingDocument, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean onEcpTokenEvent(ru.evvitra.egais.contract.EcpTokenEvent ecpTokenEvent) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((ecpTokenEvent!=null)) {
            _data.writeInt(1);
            ecpTokenEvent.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onEcpTokenEvent, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    static final int TRANSACTION_onNewIncomingDocument = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onEcpTokenEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  /** A document arrived for the shop; true once it was taken. */
  public boolean onNewIncomingDocument(ru.evvitra.egais.contract.EgaisIncomingDocument egaisIncomingDocument) throws android.os.RemoteException;
  /** A signing token was plugged in, removed or failed. */
  public boolean onEcpTokenEvent(ru.evvitra.egais.contract.EcpTokenEvent ecpTokenEvent) throws android.os.RemoteException;
}
