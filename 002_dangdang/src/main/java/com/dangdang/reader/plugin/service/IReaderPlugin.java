/*
 * Hand-written Binder IPC contract for the reader plugin. The interface declares five remote
 * calls; Stub turns incoming transactions into calls on a local implementation, and Proxy turns
 * client-side calls into transactions. Each call has a fixed transaction code and a fixed argument
 * order, and Stub.onTransact must read exactly what Proxy writes, so both sides must change
 * together. Clients get an implementation through Stub.asInterface, while the service subclasses
 * Stub (PluginBinder). The certificate result comes back asynchronously through an
 * IReaderPluginCallback binder passed to getBookCert.
 */
package com.dangdang.reader.plugin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IReaderPlugin extends IInterface {
	
	/**
	 * <p>Initializes the reader plugin with the invoker's credentials.</p>
	 * @param id, invoker Id
	 * @param appKey, invoker Key
	 * @param secret, invoker Secret
	 */
	public boolean initReaderPlugin(String id, String appKey, String secret) throws RemoteException;
	
	/**
	 * <p>设置环境：1.develop（开发环境）；2.test（测试环境）；3.staging（预发布环境）；4.online（上线环境）<p>
	 * <p>Set the server environment, just support values in "develop", "test", "staging" and "online".</p>
	 * @param environment, server environment
	 * @return true-设置成功，false-失败
	 */
	public boolean setEnvironment(String environment) throws RemoteException;
	
	/**
	 * <p>入口函数, 进行书籍鉴权<p>
	 * <p>Asyn Processing method, get book's usable key, result is delivered by callback</p>
	 * @param bookId, book's id, uniquely
	 * @param authType, book's authentication type, just support values in AUTHTYPE_TRY, AUTHTYPE_BOUGHT, AUTHTYPE_FREE and AUTHTYPE_GIFT;
	 * @param pluginCallback, Notification result callback object
	 */
	public void getBookCert(String bookId, int authType, IReaderPluginCallback pluginCallback) throws RemoteException;
	
	/**
	 * <p>获取书籍阅读进度<p>
	 * <p>Get book's read progress</p>
	 * @param bookId, book's id, uniquely
	 * @return stored read progress, 0 if the book is unknown
	 */
    public float getReadProgressById(String bookId) throws RemoteException;
    
	/**
	 * <p>Get the read progress of several books</p>
	 * @param bookIds, books' ids
	 * @return each book's read progress as a string, in the order of bookIds; null if bookIds is null
	 */
    public List<String> getReadProgressByIds(List<String> bookIds) throws RemoteException;

	/**
	 * Server-side base class. Attaching itself under DESCRIPTOR in the constructor is what lets
	 * queryLocalInterface find this object when client and service share a process.
	 */
	abstract class Stub extends Binder implements IReaderPlugin {

		private final static String DESCRIPTOR = "com.dangdang.reader.plugin.service.IReaderPlugin";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. Returns the local object itself when the binder lives in
		 * this process and implements the interface; otherwise returns a Proxy that sends every
		 * call through transact.
		 */
		public static IReaderPlugin asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			} else {
				IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
				if (iface != null && iface instanceof IReaderPlugin) {
					return (IReaderPlugin) iface;
				} else {
					return new Proxy(binder);
				}
			}

		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean result1 = true;
			// Dispatch by code: 1 setEnvironment, 2 initReaderPlugin, 3 getBookCert, 4
			// getReadProgressById, 5 getReadProgressByIds. Each case first checks the interface
			// token the proxy wrote, then reads arguments in the proxy's order, and writes the
			// no-exception marker before any result.
			switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result6 = setEnvironment(data.readString());
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // non-zero value as true.
                    reply.writeInt(result6 ? 1 : 0);
                    break;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result5 = initReaderPlugin(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result5 ? 1 : 0);
                    break;
				case 3:
					data.enforceInterface(DESCRIPTOR);
					// Arguments are read left to right, matching the proxy's write order. The
					// callback arrives as a raw binder wrapped by
					// IReaderPluginCallback.Stub.asInterface, so a null binder from the client
					// becomes a null callback here.
					this.getBookCert(data.readString(), data.readInt(), IReaderPluginCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					break;
				case 4:
					data.enforceInterface(DESCRIPTOR);
					float result = this.getReadProgressById(data.readString());
					reply.writeNoException();
					reply.writeFloat(result);
					break;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> result2 = this.getReadProgressByIds(data.createStringArrayList());
                    reply.writeNoException();
                    reply.writeStringList(result2);
                    break;
				// This code is answered by writing DESCRIPTOR without checking an interface token,
				// so a caller can ask which interface the binder implements.
				case 1598968902:
					reply.writeString(DESCRIPTOR);
					result1 = true;
					break;
				default:
					// Unknown codes fall through to Binder's default handling, and its return
					// value is passed back.
					result1 = super.onTransact(code, data, reply, flags);
			}

			return result1;
		}

		/**
		 * Client-side wrapper around the remote binder. Every method obtains two parcels and
		 * recycles them in finally, so a failed transaction does not leak them.
		 */
		private static final class Proxy implements IReaderPlugin {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			public final String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

            @Override
            public final boolean setEnvironment(String environment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean success;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(environment);

                    this.remote.transact(1, _data, _reply, 0);
                    // readException rethrows, on this side, an exception the service wrote in
                    // place of the no-exception marker; this happens before the result is read.
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    success = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return success;
            }
			
			@Override
			public final boolean initReaderPlugin(String id, String appKey, String secret) throws RemoteException {
				Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean success;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(id);
                    _data.writeString(appKey);
                    _data.writeString(secret);

                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    success = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return success;
			}

			@Override
			public final void getBookCert(String bookId, int authType, IReaderPluginCallback pluginCallback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(bookId);
					_data.writeInt(authType);
					// The callback is sent as a binder object so the service can call back into
					// this process later; a null callback is written as a null binder.
					_data.writeStrongBinder((pluginCallback != null ? pluginCallback.asBinder() : null));
					// Returns once the service's getBookCert has returned. The certificate outcome
					// arrives only through the callback, which may already have fired if the
					// service found a usable stored key.
					this.remote.transact(3, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

			}
			
			@Override
			public final float getReadProgressById(String bookId) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dangdang.reader.plugin.service.IReaderPlugin");
					_data.writeString(bookId);
					this.remote.transact(4, _data, _reply, 0);
					_reply.readException();
					return _reply.readFloat();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

            @Override
            public final List<String> getReadProgressByIds(List<String> bookIds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dangdang.reader.plugin.service.IReaderPlugin");
                    // A null list is allowed: the stub's createStringArrayList then yields null,
                    // and PluginBinder answers null.
                    _data.writeStringList(bookIds);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

		}

	}

}
