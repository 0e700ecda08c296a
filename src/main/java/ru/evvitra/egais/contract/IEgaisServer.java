/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package ru.evvitra.egais.contract;
/** The EGAIS application, bound by action ru.evvitra.egais.IEgaisServer. */
public interface IEgaisServer extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.evvitra.egais.contract.IEgaisServer
  {
    private static final java.lang.String DESCRIPTOR = "ru.evvitra.egais.contract.IEgaisServer";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.evvitra.egais.contract.IEgaisServer interface,
     * generating a proxy if needed.
     */
    public static ru.evvitra.egais.contract.IEgaisServer asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.evvitra.egais.contract.IEgaisServer))) {
        return ((ru.evvitra.egais.contract.IEgaisServer)iin);
      }
      return new ru.evvitra.egais.contract.IEgaisServer.Stub.Proxy(obj);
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
        case TRANSACTION_isAvailable:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isAvailable();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getEcpDeviceList:
        {
          data.enforceInterface(descriptor);
          java.util.List<ru.evvitra.egais.contract.EcpDevice> _result = this.getEcpDeviceList();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_sendSale:
        {
          data.enforceInterface(descriptor);
          ru.evvitra.egais.contract.EgaisDocument _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ru.evvitra.egais.contract.EgaisDocument.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          ru.evvitra.egais.contract.EgaisResponse _result = this.sendSale(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_sign:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          ru.evvitra.egais.contract.SignRes _result = this.sign(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          ru.evvitra.egais.contract.IEgaisCallback _arg0;
          _arg0 = ru.evvitra.egais.contract.IEgaisCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.evvitra.egais.contract.IEgaisServer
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
      @Override public boolean isAvailable() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isAvailable, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<ru.evvitra.egais.contract.EcpDevice> getEcpDeviceList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<ru.evvitra.egais.contract.EcpDevice> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getEcpDeviceList, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(ru.evvitra.egais.contract.EcpDevice.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ru.evvitra.egais.contract.EgaisResponse sendSale(ru.evvitra.egais.contract.EgaisDocument document) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ru.evvitra.egais.contract.EgaisResponse _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((document!=null)) {
            _data.writeInt(1);
            document.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_sendSale, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = ru.evvitra.egais.contract.EgaisResponse.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ru.evvitra.egais.contract.SignRes sign(byte[] data, boolean useSerial) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ru.evvitra.egais.contract.SignRes _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(data);
          _data.writeInt(((useSerial)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_sign, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = ru.evvitra.egais.contract.SignRes.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerCallback(ru.evvitra.egais.contract.IEgaisCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder(((((callback!=null))?(callback.asBinder()):(null))));
          mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_isAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getEcpDeviceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendSale = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_sign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
  }
  /** Whether a signing token is ready. */
  public boolean isAvailable() throws android.os.RemoteException;
  /** The signing tokens the application sees. */
  public java.util.List<ru.evvitra.egais.contract.EcpDevice> getEcpDeviceList() throws android.os.RemoteException;
  /** Sends a sale or its reversal to EGAIS. */
  public ru.evvitra.egais.contract.EgaisResponse sendSale(ru.evvitra.egais.contract.EgaisDocument document) throws android.os.RemoteException;
  /** Signs data with the token; useSerial picks the token by serial. */
  public ru.evvitra.egais.contract.SignRes sign(byte[] data, boolean useSerial) throws android.os.RemoteException;
  /** Registers the app for incoming documents and token events. */
  public void registerCallback(ru.evvitra.egais.contract.IEgaisCallback callback) throws android.os.RemoteException;
}
