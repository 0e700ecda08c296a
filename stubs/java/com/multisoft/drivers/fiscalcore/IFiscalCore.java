// Stand-in for the Multisoft fiscal core AIDL (com.multisoft.drivers.fiscalcore), which is not
// served: the interface of IFiscalCore.aidl with its Stub and Proxy. Instead of one generated
// switch case per method, the Stub and Proxy marshal the arguments by their declared types; the
// transaction codes follow the methods in name order.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The fiscal core service. Every call but IsReady reports its error through the
 * IExceptionCallback it is given instead of throwing.
 */
public interface IFiscalCore extends IInterface {

    void AddCorrectionRecItem1_1(int correctionType, String correctionDate, String correctionNumber, IExceptionCallback cb) throws RemoteException;
    void CloseDay(String userName, IExceptionCallback cb) throws RemoteException;
    void CloseFiscalMode(IExceptionCallback cb) throws RemoteException;
    void CloseRec(IExceptionCallback cb) throws RemoteException;
    void CorrectRegistration(int reason, String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException;
    void CorrectRegistration1_1(int regParamsChange, String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException;
    void CorrectRegistration1_2(int regParamsChange, String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, boolean excise, boolean marking, boolean lombard, boolean insurance, IExceptionCallback cb) throws RemoteException;
    int FNGetOpModeByNum(int registrationNum, IExceptionCallback cb) throws RemoteException;
    int FNGetRegistrationsMade(IExceptionCallback cb) throws RemoteException;
    int FNGetState(IExceptionCallback cb) throws RemoteException;
    int FNGetWarningFlags(IExceptionCallback cb) throws RemoteException;
    void FNMakeCorrectionRec(int recType, String cash, String electronic, String advance, String credit, String other, int taxation, int correctionType, String reason, String documentDate, String documentNumber, IExceptionCallback cb) throws RemoteException;
    void FNResetDebug(IExceptionCallback cb) throws RemoteException;
    void ForcePrintForm(boolean printForm, IExceptionCallback cb) throws RemoteException;
    int GetAgentTag(IExceptionCallback cb) throws RemoteException;
    String GetCommissionAgentTelNum(IExceptionCallback cb) throws RemoteException;
    String GetContractorTelNum(IExceptionCallback cb) throws RemoteException;
    int GetDayState(IExceptionCallback cb) throws RemoteException;
    String GetFNSServerAddress(IExceptionCallback cb) throws RemoteException;
    void GetMarkupCodeOismResult(IExceptionCallback cb, IOismResultCallback resultCallback) throws RemoteException;
    String GetOfdHost(IExceptionCallback cb) throws RemoteException;
    String GetOfdName(IExceptionCallback cb) throws RemoteException;
    int GetOfdPort(IExceptionCallback cb) throws RemoteException;
    String GetOfdTaxId(IExceptionCallback cb) throws RemoteException;
    String GetOismHost(IExceptionCallback cb) throws RemoteException;
    int GetOismPort(IExceptionCallback cb) throws RemoteException;
    String GetOrgAddress(IExceptionCallback cb) throws RemoteException;
    String GetOrgName(IExceptionCallback cb) throws RemoteException;
    String GetPaymentAgentOperation(IExceptionCallback cb) throws RemoteException;
    String GetPaymentAgentTelNum(IExceptionCallback cb) throws RemoteException;
    String GetPhysicalAddress(IExceptionCallback cb) throws RemoteException;
    int GetRecState(IExceptionCallback cb) throws RemoteException;
    int GetRecType(IExceptionCallback cb) throws RemoteException;
    String GetRegNum(IExceptionCallback cb) throws RemoteException;
    String GetRegistrationParameter(int registrationNum, int tag, IExceptionCallback cb) throws RemoteException;
    String GetSenderEmail(IExceptionCallback cb) throws RemoteException;
    String GetSerial(IExceptionCallback cb) throws RemoteException;
    String GetTaxId(IExceptionCallback cb) throws RemoteException;
    int GetTaxation(IExceptionCallback cb) throws RemoteException;
    String GetTransferOperatorAddress(IExceptionCallback cb) throws RemoteException;
    String GetTransferOperatorName(IExceptionCallback cb) throws RemoteException;
    String GetTransferOperatorTaxId(IExceptionCallback cb) throws RemoteException;
    String GetTransferOperatorTelNum(IExceptionCallback cb) throws RemoteException;
    String GetVendingSerial(IExceptionCallback cb) throws RemoteException;
    boolean IsReady() throws RemoteException;
    int OFDGetFirstQueuedDocNumber(IExceptionCallback cb) throws RemoteException;
    void OpenDay(String userName, IExceptionCallback cb) throws RemoteException;
    void OpenDrawer(IExceptionCallback cb) throws RemoteException;
    void OpenRec(int recType, IExceptionCallback cb) throws RemoteException;
    void PrintLine(int flags, String text, IExceptionCallback cb) throws RemoteException;
    void PrintQRCode(String data, int size, IExceptionCallback cb) throws RemoteException;
    void PrintRecItem(String quantity, String price, String name, String article, IExceptionCallback cb) throws RemoteException;
    void PrintRecItemPay(int payType, String amount, String description, IExceptionCallback cb) throws RemoteException;
    void PrintRecTotal(IExceptionCallback cb) throws RemoteException;
    void PrintXReport(IExceptionCallback cb) throws RemoteException;
    void RecVoid(IExceptionCallback cb) throws RemoteException;
    void Register(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException;
    void Register1_1(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException;
    void Register1_2(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling, boolean lottery, boolean excise, boolean marking, boolean lombard, boolean insurance, IExceptionCallback cb) throws RemoteException;
    void SaveMarkupCodeCheckResult(boolean accept, IExceptionCallback cb) throws RemoteException;
    void SaveOptions(IExceptionCallback cb) throws RemoteException;
    void SendClientAddress(String address, IExceptionCallback cb) throws RemoteException;
    void SendMarkupCodeFnCheck(String markupCode, int planStatus, int quantityMode, int uom, IExceptionCallback cb) throws RemoteException;
    void SendMarkupCodeOismCheck(int codeMode, int estimatedStatus, String quantity, String uom, String quantityNum, String quantityDenom, IExceptionCallback cb) throws RemoteException;
    void SetCashierTaxId(String taxId, IExceptionCallback cb) throws RemoteException;
    void SetCommissionAgentTelNum(String value, IExceptionCallback cb) throws RemoteException;
    void SetContractorTelNum(String value, IExceptionCallback cb) throws RemoteException;
    void SetCutType(int cutType, IExceptionCallback cb) throws RemoteException;
    void SetDayCloseAutoPayOut(boolean autoPayOut, IExceptionCallback cb) throws RemoteException;
    void SetHeaderLines(java.util.List<String> lines, IExceptionCallback cb) throws RemoteException;
    void SetItemTaxes(int taxNum, IExceptionCallback cb) throws RemoteException;
    void SetOfdHost(String value, IExceptionCallback cb) throws RemoteException;
    void SetOfdName(String value, IExceptionCallback cb) throws RemoteException;
    void SetOfdPort(int value, IExceptionCallback cb) throws RemoteException;
    void SetOfdTaxId(String value, IExceptionCallback cb) throws RemoteException;
    void SetOismHost(String value, IExceptionCallback cb) throws RemoteException;
    void SetOismPort(int value, IExceptionCallback cb) throws RemoteException;
    void SetOrgAddress(String value, IExceptionCallback cb) throws RemoteException;
    void SetOrgName(String value, IExceptionCallback cb) throws RemoteException;
    void SetPaymentAgentOperation(String value, IExceptionCallback cb) throws RemoteException;
    void SetPaymentAgentTelNum(String value, IExceptionCallback cb) throws RemoteException;
    void SetPhysicalAddress(String value, IExceptionCallback cb) throws RemoteException;
    void SetSTLVTagAttribute(int tag, int[] tags, String[] values, IExceptionCallback cb) throws RemoteException;
    void SetSenderEmail(String value, IExceptionCallback cb) throws RemoteException;
    void SetShowTaxes(boolean showTaxes, IExceptionCallback cb) throws RemoteException;
    void SetTagAttribute(int tag, String value, IExceptionCallback cb) throws RemoteException;
    void SetTaxationUsing(int taxation, IExceptionCallback cb) throws RemoteException;
    void SetTrailerLines(java.util.List<String> lines, IExceptionCallback cb) throws RemoteException;
    void SetTransferOperatorAddress(String value, IExceptionCallback cb) throws RemoteException;
    void SetTransferOperatorName(String value, IExceptionCallback cb) throws RemoteException;
    void SetTransferOperatorTaxId(String value, IExceptionCallback cb) throws RemoteException;
    void SetTransferOperatorTelNum(String value, IExceptionCallback cb) throws RemoteException;
    void SetUserName(String userName, IExceptionCallback cb) throws RemoteException;
    void SetVendingSerial(String value, IExceptionCallback cb) throws RemoteException;

    abstract class Stub extends Binder implements IFiscalCore {
        private static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IFiscalCore";
        private static final Method[] METHODS = methods();

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFiscalCore asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IFiscalCore) {
                return (IFiscalCore) iin;
            }
            return (IFiscalCore) java.lang.reflect.Proxy.newProxyInstance(IFiscalCore.class.getClassLoader(),
                    new Class<?>[]{IFiscalCore.class}, new Proxy(obj));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static Method[] methods() {
            List<Method> list = new ArrayList<>();
            for (Method method : IFiscalCore.class.getDeclaredMethods()) {
                if (!method.getName().equals("asBinder")) {
                    list.add(method);
                }
            }
            list.sort(Comparator.comparing(Method::getName));
            return list.toArray(new Method[0]);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            int index = code - FIRST_CALL_TRANSACTION;
            if (index < 0 || index >= METHODS.length) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Method method = METHODS[index];
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = read(data, types[i]);
            }
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RemoteException) throw (RemoteException) e.getCause();
                if (e.getCause() instanceof RuntimeException) {
                    reply.writeException((RuntimeException) e.getCause());
                    return true;
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            reply.writeNoException();
            write(reply, method.getReturnType(), result);
            return true;
        }

        static void write(Parcel parcel, Class<?> type, Object value) {
            if (type == void.class) {
                return;
            } else if (type == int.class) {
                parcel.writeInt((Integer) value);
            } else if (type == boolean.class) {
                parcel.writeInt(((Boolean) value) ? 1 : 0);
            } else if (type == String.class) {
                parcel.writeString((String) value);
            } else if (type == int[].class) {
                parcel.writeIntArray((int[]) value);
            } else if (type == String[].class) {
                parcel.writeStringArray((String[]) value);
            } else if (type == List.class) {
                parcel.writeList((List<?>) value);
            } else if (IInterface.class.isAssignableFrom(type)) {
                parcel.writeStrongBinder(value != null ? ((IInterface) value).asBinder() : null);
            } else {
                throw new IllegalArgumentException("Unsupported type " + type);
            }
        }

        static Object read(Parcel parcel, Class<?> type) {
            if (type == void.class) {
                return null;
            } else if (type == int.class) {
                return parcel.readInt();
            } else if (type == boolean.class) {
                return parcel.readInt() != 0;
            } else if (type == String.class) {
                return parcel.readString();
            } else if (type == int[].class) {
                return parcel.createIntArray();
            } else if (type == String[].class) {
                return parcel.createStringArray();
            } else if (type == List.class) {
                return parcel.readArrayList(IFiscalCore.class.getClassLoader());
            } else if (type == IExceptionCallback.class) {
                return IExceptionCallback.Stub.asInterface(parcel.readStrongBinder());
            } else if (type == IOismResultCallback.class) {
                return IOismResultCallback.Stub.asInterface(parcel.readStrongBinder());
            }
            throw new IllegalArgumentException("Unsupported type " + type);
        }

        private static class Proxy implements InvocationHandler {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("asBinder")) {
                    return mRemote;
                }
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                int index = Arrays.asList(METHODS).indexOf(method);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    Class<?>[] types = method.getParameterTypes();
                    for (int i = 0; i < types.length; i++) {
                        write(data, types[i], args[i]);
                    }
                    mRemote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    return read(reply, method.getReturnType());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
