/*
 * Defines a Binder interface for driving video playback from another process: display rectangle,
 * seek, timestamp, play, size, volume, pause and stop. Stub is the receiving side: a subclass
 * implements the eight methods, and onTransact unpacks each incoming call by its code. Proxy is
 * the sending side: each method writes the interface token and its arguments into a Parcel and
 * calls transact with the matching code. asInterface picks between the two, returning the local
 * object when the binder is in this process and a Proxy otherwise. Codes 1 to 8, and the order of
 * written and read arguments, must match on both sides.
 */
package com.dangdang.buy2.widget;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 播放视频的callback 接口
 */
public interface IVideoCallback extends IInterface {

	/**
	 * Sent as code 1; the four ints travel in the order x, y, width, height.
	 */
	void setDisplayRect(int x, int y, int width, int height) throws RemoteException;

	void seekTo(int msec) throws RemoteException;

	void setTimestamp(long timestamp) throws RemoteException;

	void play() throws RemoteException;

	void setSize(int width, int height) throws RemoteException;

	void setVolume(int volume) throws RemoteException;

	void pause() throws RemoteException;

	void stop() throws RemoteException;

	abstract class Stub extends Binder implements IVideoCallback {
		/**
		 * Stub's methods start with the same PatchProxy hook as the widget classes; a supported
		 * result replaces the body.
		 */
		public static ChangeQuickRedirect patchRedirect;

		public Stub() {
			// Registering this object under the descriptor lets queryLocalInterface in asInterface
			// return it directly to callers in the same process.
			this.attachInterface(this, "com.dangdang.buy2.widget.IVideoCallback");
		}

		public static IVideoCallback asInterface(IBinder obj) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, patchRedirect, true, 21248, new Class[]{IBinder.class}, IVideoCallback.class);
			if (proxy.isSupported) {
				return (IVideoCallback) proxy.result;
			}
			// A null binder gives null. A binder whose local interface is an IVideoCallback is
			// used directly without marshalling; any other binder is wrapped in a new Proxy on
			// each call.
			if (obj == null) {
				return null;
			} else {
				IInterface iin = obj.queryLocalInterface("com.dangdang.buy2.widget.IVideoCallback");
				return (iin != null && iin instanceof IVideoCallback) ? (IVideoCallback) iin : new Stub.Proxy(obj);
			}
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, data, reply, new Integer(flags)}, this, patchRedirect, false, 21249, new Class[]{int.class, Parcel.class, Parcel.class, int.class}, boolean.class);
			if (proxy.isSupported) {
				return (boolean) proxy.result;
			}
			switch (code) {
			case 1598968902:
				// For this code, only the descriptor string is written into reply; no method runs
				// and no token is checked.
				reply.writeString("com.dangdang.buy2.widget.IVideoCallback");
				return true;
			default:
				switch (code) {
				case 1:
					// Each case checks the interface token first, and enforceInterface throws when
					// it does not match. It then reads arguments with the same types and order the
					// Proxy wrote them, and writes nothing to reply.
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					setDisplayRect(data.readInt(), data.readInt(), data.readInt(), data.readInt());
					return true;
				case 2:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					seekTo(data.readInt());
					return true;
				case 3:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					setTimestamp(data.readLong());
					return true;
				case 4:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					play();
					return true;
				case 5:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					setSize(data.readInt(), data.readInt());
					return true;
				case 6:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					setVolume(data.readInt());
					return true;
				case 7:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					pause();
					return true;
				case 8:
					data.enforceInterface("com.dangdang.buy2.widget.IVideoCallback");
					stop();
					return true;
				default:
					// Codes outside 1 to 8 fall back to Binder.onTransact.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		/**
		 * The Stub is itself the binder handed to other processes.
		 */
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IVideoCallback {
			public static ChangeQuickRedirect patchRedirect;
			/**
			 * The binder every call is sent through; asBinder returns it so the proxy can be
			 * passed on.
			 */
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public final void setDisplayRect(int x, int y, int width, int height) throws RemoteException {
				if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this, patchRedirect, false, 21250, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				// Each call takes a Parcel from the pool and recycles it in finally, so it is
				// released even when transact throws RemoteException.
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					data.writeInt(x);
					data.writeInt(y);
					data.writeInt(width);
					data.writeInt(height);
					// Null is passed as reply, so nothing is read back; code 1 selects
					// setDisplayRect in Stub.onTransact.
					this.remote.transact(1, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void seekTo(int msec) throws RemoteException {
				if (PatchProxy.proxy(new Object[]{new Integer(msec)}, this, patchRedirect, false, 21251, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					data.writeInt(msec);
					this.remote.transact(2, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void setTimestamp(long timestamp) throws RemoteException {
				if (PatchProxy.proxy(new Object[]{new Long(timestamp)}, this, patchRedirect, false, 21252, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					// Written as a long and read with readLong in case 3; changing the type on one
					// side alone would shift the data.
					data.writeLong(timestamp);
					this.remote.transact(3, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void play() throws RemoteException {
				if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21253, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					// Only the token is sent, as in pause and stop, which carry no arguments
					// either.
					this.remote.transact(4, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void setSize(int width, int height) throws RemoteException {
				if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, patchRedirect, false, 21254, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					// Width comes before height, the order in which case 5 reads them.
					data.writeInt(width);
					data.writeInt(height);
					this.remote.transact(5, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void setVolume(int volume) throws RemoteException {
				if (PatchProxy.proxy(new Object[]{new Integer(volume)}, this, patchRedirect, false, 21255, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					data.writeInt(volume);
					this.remote.transact(6, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void pause() throws RemoteException {
				if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21256, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					this.remote.transact(7, data, null, 1);
				} finally {
					data.recycle();
				}

			}

			public final void stop() throws RemoteException {
				if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21257, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				Parcel data = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.dangdang.buy2.widget.IVideoCallback");
					this.remote.transact(8, data, null, 1);
				} finally {
					data.recycle();
				}

			}
		}
	}
}
