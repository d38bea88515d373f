/*
 * Defines the callback binder interface through which a certificate result is reported back to the
 * caller of getBookCert. It uses the same local-Stub-or-Proxy arrangement as IReaderPlugin.
 * Proxy.onGetCertCompelete parcels bookId, type, success, cert and msg and sends them with a
 * single transaction code. Stub.onTransact reads them in the same order and calls the
 * implementation on the receiving side. asInterface, onTransact and the Proxy call first consult
 * PatchProxy and return its result when isSupported is set.
 */
package com.dangdang.reader.plugin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface IReaderPluginCallback extends IInterface {
    public static abstract class Stub extends Binder implements IReaderPluginCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Stub() {
            // Lets asInterface return this object itself when the callback is used within the
            // process that created it.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IReaderPluginCallback asInterface(IBinder obj) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 33100, new Class[]{IBinder.class},IReaderPluginCallback.class);
            if (patchProxyResult.isSupported) {
                return (IReaderPluginCallback) patchProxyResult.result;
            }
            // A null binder, as sent for a null callback in getBookCert, yields a null callback
            // here.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = ((IInterface) (obj.queryLocalInterface(DESCRIPTOR)));
            // A local match skips parceling, and the implementation is called directly on the
            // caller's thread.
            if (((iin != null) && (iin instanceof IReaderPluginCallback))) {
                return ((IReaderPluginCallback) iin);
            }
            // A binder from another process is wrapped, so calling onGetCertCompelete sends a
            // transaction back to that process.
            return new IReaderPluginCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 33101, new Class[]{int.class, Parcel.class, Parcel.class, int.class},boolean.class);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // The only interface code; anything else falls through to Binder's default
                // handling below.
                case TRANSACTION_onGetCertCompelete: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _arg2;
                    // The boolean arrives as an int, and any nonzero value counts as true.
                    _arg2 = (0 != data.readInt());
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    // The five arguments are read in the order the Proxy writes them: bookId,
                    // type, success, cert, msg.
                    this.onGetCertCompelete(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Must match the token written by the Proxy, or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.dangdang.reader.plugin.service.IReaderPluginCallback";

        /**
         * The peer process must use the same code for this single method.
         */
        static final int TRANSACTION_onGetCertCompelete = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static class Proxy implements com.dangdang.reader.plugin.service.IReaderPluginCallback {
            private IBinder mRemote;
            public static ChangeQuickRedirect changeQuickRedirect;
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onGetCertCompelete(String bookId, int type, boolean success, String cert, String msg) throws RemoteException {
                // The PatchProxy argument array carries success as a byte 1 or 0, while its
                // declared class stays boolean.class.
                if (PatchProxy.proxy(new Object[]{bookId,type, success ? (byte) 1 : (byte) 0,cert,msg}, this, changeQuickRedirect, false, 33102,
                        new Class[]{String.class,int.class, boolean.class,String.class,String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(bookId);
                    _data.writeInt(type);
                    _data.writeInt(((success) ? (1) : (0)));
                    _data.writeString(cert);
                    _data.writeString(msg);
                    // A blocking two-way call: the thread reporting the result waits until the
                    // receiving side's onGetCertCompelete returns or throws.
                    mRemote.transact(Stub.TRANSACTION_onGetCertCompelete, _data, _reply, 0);
                    // Rethrows any exception the receiving side reported; otherwise it only
                    // consumes the no-exception header, since no result follows.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void onGetCertCompelete(String bookId, int type, boolean success, String cert, String msg) throws RemoteException;
}
