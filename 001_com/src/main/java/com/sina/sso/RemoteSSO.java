/*
 * Defines a three-method binder interface whose calls each return one string. Stub is the base
 * class a service extends, and Proxy is the client side that turns each call into a binder
 * transaction. Both ends must agree on the descriptor string and on transaction codes 1, 2 and 3
 * for a, b and c.
 */
package com.sina.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteSSO extends IInterface {

	public abstract String a() throws RemoteException;

	public abstract String b() throws RemoteException;

	public abstract String c() throws RemoteException;

	public static abstract class Stub extends Binder implements RemoteSSO {

		/**
		 * Registers this object as the local implementation under the descriptor, so asInterface
		 * in the same process can return it directly.
		 */
		public Stub() {
			attachInterface(this, "com.sina.sso.RemoteSSO");
		}

		/**
		 * Returns null for a null binder, the local object when the binder lives in this process,
		 * and otherwise a new Proxy that marshals every call.
		 */
		public static RemoteSSO asInterface(IBinder ibinder) {
			if (ibinder == null)
				return null;
			IInterface iinterface = ibinder.queryLocalInterface("com.sina.sso.RemoteSSO");
			if (iinterface != null && (iinterface instanceof RemoteSSO))
				return (RemoteSSO) iinterface;
			else
				return new Proxy(ibinder);
		}

		@Override
		public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
				throws RemoteException {
			// Code 1598968902 is answered by writing the descriptor. Codes 1 to 3 check the
			// caller's interface token, run the method, then write a no-exception marker before
			// the string, which Proxy reads in that order. Any other code goes to Binder.
			switch (i) {

			case 1598968902:
				parcel1.writeString("com.sina.sso.RemoteSSO");
				return true;

			case 1: // '\001'
				parcel.enforceInterface("com.sina.sso.RemoteSSO");
				String s = a();
				parcel1.writeNoException();
				parcel1.writeString(s);
				return true;

			case 2: // '\002'
				parcel.enforceInterface("com.sina.sso.RemoteSSO");
				String s1 = b();
				parcel1.writeNoException();
				parcel1.writeString(s1);
				return true;

			case 3: // '\003'
				parcel.enforceInterface("com.sina.sso.RemoteSSO");
				String s2 = c();
				parcel1.writeNoException();
				parcel1.writeString(s2);
				return true;

			}
			return super.onTransact(i, parcel, parcel1, j);
		}

		private static final class Proxy implements RemoteSSO {

			private IBinder mRemote;

			Proxy(IBinder ibinder) {
				mRemote = ibinder;
			}

			@Override
			public final IBinder asBinder() {
				return mRemote;
			}

			@Override
			public final String a() throws RemoteException {
				// Both parcels are recycled in finally, so they go back to the pool even when
				// transact or readException throws; b and c follow the same steps with codes 2 and
				// 3.
				Parcel parcel = Parcel.obtain();
				Parcel parcel1 = Parcel.obtain();
				String s;
				try {
					parcel.writeInterfaceToken("com.sina.sso.RemoteSSO");
					mRemote.transact(1, parcel, parcel1, 0);
					parcel1.readException();
					s = parcel1.readString();
				} finally {
					parcel1.recycle();
					parcel.recycle();
				}
				return s;
			}

			@Override
			public final String b() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel1 = Parcel.obtain();
				String s;
				try {
					parcel.writeInterfaceToken("com.sina.sso.RemoteSSO");
					mRemote.transact(2, parcel, parcel1, 0);
					parcel1.readException();
					s = parcel1.readString();
				} finally {
					parcel1.recycle();
					parcel.recycle();
				}
				return s;
			}

			@Override
			public final String c() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel1 = Parcel.obtain();
				String s;
				try {
					parcel.writeInterfaceToken("com.sina.sso.RemoteSSO");
					mRemote.transact(3, parcel, parcel1, 0);
					parcel1.readException();
					s = parcel1.readString();
				} finally {
					parcel1.recycle();
					parcel.recycle();
				}
				return s;
			}
		}
	}
}
