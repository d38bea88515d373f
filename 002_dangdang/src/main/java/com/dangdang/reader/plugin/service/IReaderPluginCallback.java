/*
 * Binder contract the plugin service uses to report a book certificate result back to the client.
 * Stub receives transaction 1 and calls onGetCertCompelete on the client's implementation. Proxy,
 * used inside the service, writes the book id, auth type, success flag, error code and error
 * description in that order. Both sides must keep the same code and field order.
 */
package com.dangdang.reader.plugin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReaderPluginCallback extends android.os.IInterface {

	abstract class Stub extends Binder implements IReaderPluginCallback {

		private final static String DESCRIPTOR = "com.dangdang.reader.plugin.service.IReaderPluginCallback";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Same lookup as IReaderPlugin: null for a null binder, the local object when it lives in
		 * this process, otherwise a Proxy over the binder.
		 */
		public static IReaderPluginCallback asInterface(IBinder binder) {
			if (binder != null) {
				IInterface iface;
				if ((iface = binder.queryLocalInterface(DESCRIPTOR)) != null && iface instanceof IReaderPluginCallback) {
					return (IReaderPluginCallback) iface;
				} else {
					return new Proxy(binder);
				}
			} else {
				return null;
			}

		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean result = true;
			switch (code) {
				case 1:
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates these arguments left to right, so the reads follow the
					// proxy's write order; any non-zero int in the flag slot means success.
					this.onGetCertCompelete(data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString());
					reply.writeNoException();
					break;
				case 1598968902:
					reply.writeString(DESCRIPTOR);
					result = true;
					break;
				default:
					result = super.onTransact(code, data, reply, flags);
			}

			return result;
		}

		private static final class Proxy implements IReaderPluginCallback {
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
			public final void onGetCertCompelete(String isbn, int authType, boolean isSuccess, String errCode, String errDescription) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dangdang.reader.plugin.service.IReaderPluginCallback");
					_data.writeString(isbn);
					_data.writeInt(authType);
					_data.writeInt(isSuccess ? 1 : 0);
					_data.writeString(errCode);
					_data.writeString(errDescription);
					// With flags 0 the call blocks, so the service thread waits until the client's
					// handler returns or throws.
					this.remote.transact(1, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

			}

		}

	}

	/**
	 * Receives the book id and auth type from the original request; errCode and errDescription
	 * carry failure details and are empty strings when a stored or freshly saved key is reported.
	 */
	public void onGetCertCompelete(final String bookId, final int authType, final boolean isSuccess, final String errCode, final String errDescription) throws RemoteException;

}
