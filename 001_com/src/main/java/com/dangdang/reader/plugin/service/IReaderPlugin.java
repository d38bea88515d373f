/*
 * Defines a binder interface for a reader plugin service, along with the code that packs and
 * unpacks its calls. Callers get an IReaderPlugin from asInterface, which returns either the local
 * Stub or a Proxy around a remote binder. Each Proxy method writes the interface token and its
 * arguments into a Parcel and sends them with a fixed transaction code. It then reads back an
 * exception header and any result. Stub.onTransact reads the same fields in the same order and
 * calls the concrete implementation, while getBookCert answers through an IReaderPluginCallback
 * binder instead of a return value. asInterface, onTransact and each Proxy call first ask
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

import java.util.List;

public interface IReaderPlugin extends IInterface {
    /**
     * Base class for the serving side: a concrete subclass implements the five interface methods,
     * and onTransact turns incoming parcels into calls on them.
     */
    public static abstract class Stub extends Binder implements IReaderPlugin {
        /**
         * Static and read by the PatchProxy checks in asInterface and onTransact; the Proxy class
         * has its own separate field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface called in the same process
            // gets this object back instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dangdang.reader.plugin.service.IReaderPlugin asInterface(IBinder obj) {
            // When PatchProxy reports the call as supported, its result replaces everything below,
            // including the null check.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 33093, new Class[]{IBinder.class},IReaderPlugin.class);
            if (patchProxyResult.isSupported) {
                return (IReaderPlugin) patchProxyResult.result;
            }
            // A null binder maps to a null interface rather than to a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // In the owning process the binder is the Stub itself, so queryLocalInterface returns
            // it and calls go straight to the implementation without any parceling.
            IInterface iin = ((IInterface) (obj.queryLocalInterface(DESCRIPTOR)));
            if (((iin != null) && (iin instanceof IReaderPlugin))) {
                return ((IReaderPlugin) iin);
            }
            // Any other binder is wrapped, so that each call is marshalled through transact.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * For each known code it checks the interface token, reads the arguments in exactly the
         * order the Proxy wrote them, and calls the implementation. It then writes a no-exception
         * header followed by any result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 33094, new Class[]{int.class, Parcel.class, Parcel.class, int.class},boolean.class);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the descriptor query that binder clients use to learn which
                    // interface this object serves.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setEnvironment: {
                    // enforceInterface rejects a parcel whose leading token does not match
                    // DESCRIPTOR, so a call meant for another interface cannot be read as this
                    // one.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.setEnvironment(_arg0);
                    reply.writeNoException();
                    // Booleans travel as ints: true is written as 1 and false as 0, and the Proxy
                    // reads any nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_initReaderPlugin: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // The three strings are read as appId, uuid, imel; writing them in a different
                    // order on the Proxy side would silently swap the values here.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    boolean _result = this.initReaderPlugin(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getBookCert: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    com.dangdang.reader.plugin.service.IReaderPluginCallback _arg2;
                    // asInterface turns a null binder into a null callback; a binder from another
                    // process becomes a callback Proxy whose calls go back across binder.
                    _arg2 = IReaderPluginCallback.Stub.asInterface(data.readStrongBinder());
                    this.getBookCert(_arg0, _arg1, _arg2);
                    // Only the exception header is written; any certificate data has to travel
                    // through the callback, whose onGetCertCompelete carries bookId, type,
                    // success, cert and msg.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getReadProgressById: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    float _result = this.getReadProgressById(_arg0);
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_getReadProgressByIds: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<java.lang.String> _arg0;
                    // createStringArrayList builds a new list from the parcel and yields null when
                    // the Proxy wrote a null list.
                    _arg0 = data.createStringArrayList();
                    java.util.List<java.lang.String> _result = this.getReadProgressByIds(_arg0);
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling, which serves the system codes and
            // reports false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Written first in every request and checked by enforceInterface, so both processes must
         * agree on this exact string.
         */
        private static final String DESCRIPTOR = "com.dangdang.reader.plugin.service.IReaderPlugin";

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order. A peer built
         * separately must use the same numbering, so inserting a method in the middle shifts every
         * later code.
         */
        static final int TRANSACTION_setEnvironment = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_initReaderPlugin = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getBookCert = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getReadProgressById = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getReadProgressByIds = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static class Proxy implements IReaderPlugin {
            private IBinder mRemote;
            /**
             * Separate from Stub's field; it gates only the Proxy methods below.
             */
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

            public boolean setEnvironment(java.lang.String dir) throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dir}, this, changeQuickRedirect, false, 33095, new Class[]{String.class},boolean.class);
                if (patchProxyResult.isSupported) {
                    return (boolean) patchProxyResult.result;
                }
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dir);
                    // Flag 0 makes this a blocking two-way call: the thread waits for the service
                    // to finish before the reply is read.
                    mRemote.transact(Stub.TRANSACTION_setEnvironment, _data, _reply, 0);
                    // readException consumes the header written by writeNoException, or rethrows
                    // an exception the service reported, before the result int is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public boolean initReaderPlugin(java.lang.String appId, java.lang.String uuid, java.lang.String imel) throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{appId, uuid, imel}, this, changeQuickRedirect, false, 33096, new Class[]{String.class, String.class, String.class}, boolean.class);
                if (patchProxyResult.isSupported) {
                    return (boolean) patchProxyResult.result;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    _data.writeString(uuid);
                    _data.writeString(imel);
                    mRemote.transact(Stub.TRANSACTION_initReaderPlugin, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void getBookCert(java.lang.String bookId, int resourceType, com.dangdang.reader.plugin.service.IReaderPluginCallback callback) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{bookId, resourceType, callback
                }, this, changeQuickRedirect, false, 33097, new Class[]{String.class, Integer.TYPE, IReaderPluginCallback.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(bookId);
                    _data.writeInt(resourceType);
                    // A null callback is sent as a null binder; otherwise its binder is sent so
                    // the service can call back into this process.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBookCert, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public float getReadProgressById(java.lang.String bookId) throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 33098, new Class[]{String.class},float.class);
                if (patchProxyResult.isSupported) {
                    return (float) patchProxyResult.result;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(bookId);
                    mRemote.transact(Stub.TRANSACTION_getReadProgressById, _data, _reply, 0);
                    _reply.readException();
                    // Reading follows the order of onTransact's writes: the exception header
                    // first, then the float.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public java.util.List<java.lang.String> getReadProgressByIds(java.util.List<java.lang.String> bookIds) throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bookIds}, this, changeQuickRedirect, false, 33099, new Class[]{List.class},List.class);
                if (patchProxyResult.isSupported) {
                    return (List<String>) patchProxyResult.result;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.util.List<java.lang.String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as a null marker, not as an empty list, and reaches
                    // the Stub as null.
                    _data.writeStringList(bookIds);
                    mRemote.transact(Stub.TRANSACTION_getReadProgressByIds, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public boolean setEnvironment(java.lang.String dir) throws RemoteException;

    public boolean initReaderPlugin(java.lang.String appId, java.lang.String uuid, java.lang.String imel) throws RemoteException;

    /**
     * Returns nothing directly; any result for bookId and resourceType comes back through
     * callback.
     */
    public void getBookCert(java.lang.String bookId, int resourceType, IReaderPluginCallback callback) throws RemoteException;

    public float getReadProgressById(java.lang.String bookId) throws RemoteException;

    public java.util.List<java.lang.String> getReadProgressByIds(java.util.List<java.lang.String> bookIds) throws RemoteException;
}
