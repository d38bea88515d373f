/*
 * Carries calls to the video play service across processes over Binder, in the shape the Android
 * AIDL tool produces. A client gets an IVideoService from Stub.asInterface: in the service's own
 * process that is the Stub object, so calls run directly; elsewhere it is a Proxy. The Proxy
 * writes the interface token and the arguments into a Parcel and sends them under a numbered code.
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * service's method. The code numbers and the argument order are the wire protocol, so Proxy and
 * onTransact must change together.
 */
package com.dangdang.buy2.widget;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Binder interface of the video play service (DDVideoPlayService), in the form the AIDL tool
 * generates: Stub receives the calls in the service, Proxy sends them from a client in another
 * process. Within one process asInterface returns the service's Stub itself.
 */
public interface IVideoService extends IInterface {

    /**
     * The callback travels as a binder, so the service can call back into the client's process.
     */
    void addCallback(IVideoCallback callback) throws RemoteException;

    void removeCallback(IVideoCallback callback) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void setVolume(float leftVolume, float rightVolume) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void pause() throws RemoteException;

    /**
     * The surface may be null; a flag int in the parcel tells the receiver whether a Surface
     * follows.
     */
    void open(String path, Surface surface) throws RemoteException;

    void seekTo(int position) throws RemoteException;

    void play() throws RemoteException;

    /**
     * The position comes back as a long written into the reply parcel.
     */
    long getCurrentPosition() throws RemoteException;

    void setLooping(boolean looping) throws RemoteException;

    void setSurfaceWithSize(Surface surface, boolean isForce, int left, int top) throws RemoteException;

    void setSurface(Surface surface) throws RemoteException;

    void release() throws RemoteException;

    abstract class Stub extends Binder implements IVideoService {
        /**
         * Interface token: Proxy writes it first in every request, onTransact checks it, and
         * queryLocalInterface looks it up, so all three must use the same string.
         */
        private static final String DESCRIPTOR = "com.dangdang.buy2.widget.IVideoService";

        public Stub() {
            // Registers this object under the token, so that queryLocalInterface on this binder in
            // the same process returns it and asInterface skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder from this process gives the service object itself;
         * any other binder is wrapped in a new Proxy.
         */
        public static IVideoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IVideoService) {
                return (IVideoService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A flag of 0 means null; any other value means a parcelled Surface follows, read with
         * Surface.CREATOR.
         */
        private static Surface readSurface(Parcel data) {
            return data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null;
        }

        /**
         * Writes 1 and then the Surface, or just 0 for null, which is the layout readSurface
         * expects.
         */
        private static void writeSurface(Parcel data, Surface surface) {
            if (surface != null) {
                data.writeInt(1);
                surface.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query before the token check, since that query carries no
            // token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 14 are not part of this interface and go to Binder's default
            // handling.
            if (code < 1 || code > 14) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the request's first token is not this interface's
            // descriptor.
            data.enforceInterface(DESCRIPTOR);
            // Each case reads in the order Proxy writes; for code 12 that is the surface flag (and
            // the Surface), then isForce as an int, then left, then top.
            switch (code) {
                case 1:
                    addCallback(IVideoCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 2:
                    removeCallback(IVideoCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 3:
                    // Calls with a result write the no-exception marker and the value themselves
                    // and return at once, so the marker is not written a second time below.
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case 4:
                    // Java evaluates arguments left to right, so the first float read becomes
                    // leftVolume, matching Proxy's write order.
                    setVolume(data.readFloat(), data.readFloat());
                    break;
                case 5:
                    setMuted(data.readInt() != 0);
                    break;
                case 6:
                    pause();
                    break;
                case 7:
                    open(data.readString(), readSurface(data));
                    break;
                case 8:
                    seekTo(data.readInt());
                    break;
                case 9:
                    play();
                    break;
                case 10:
                    long position = getCurrentPosition();
                    reply.writeNoException();
                    reply.writeLong(position);
                    return true;
                case 11:
                    setLooping(data.readInt() != 0);
                    break;
                case 12:
                    setSurfaceWithSize(readSurface(data), data.readInt() != 0, data.readInt(), data.readInt());
                    break;
                case 13:
                    setSurface(readSurface(data));
                    break;
                // Only code 14 reaches here, because the range check above leaves 1 to 14 and
                // codes 1 to 13 have their own cases.
                default:
                    release();
                    break;
            }
            // Void calls still write the no-exception marker, which Proxy's readException
            // consumes.
            reply.writeNoException();
            return true;
        }

        /**
         * Client side: each method starts a parcel with the token, writes its arguments in the
         * order onTransact reads them and sends it under the matching code.
         */
        private static class Proxy implements IVideoService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends one call and waits for the reply; the reply parcel is returned unrecycled. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is recycled here; on success the caller owns it and
                    // must recycle it.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is recycled in every case, so callers must not touch data
                    // after the call.
                    data.recycle();
                }
                return reply;
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                // The token has to come first, because enforceInterface reads it before any
                // argument.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private void send(int code, Parcel data) throws RemoteException {
                // For calls without a result: the reply holds only the exception marker, so it is
                // recycled at once.
                call(code, data).recycle();
            }

            @Override
            public void addCallback(IVideoCallback callback) throws RemoteException {
                Parcel data = start();
                // A null callback is sent as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                send(1, data);
            }

            @Override
            public void removeCallback(IVideoCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                send(2, data);
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                // start() runs before call, so the request carries only the token.
                Parcel reply = call(3, start());
                try {
                    // Any non-zero int means playing, matching the 1 or 0 that onTransact writes.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setVolume(float leftVolume, float rightVolume) throws RemoteException {
                Parcel data = start();
                data.writeFloat(leftVolume);
                data.writeFloat(rightVolume);
                send(4, data);
            }

            @Override
            public void setMuted(boolean muted) throws RemoteException {
                Parcel data = start();
                data.writeInt(muted ? 1 : 0);
                send(5, data);
            }

            @Override
            public void pause() throws RemoteException {
                send(6, start());
            }

            @Override
            public void open(String path, Surface surface) throws RemoteException {
                Parcel data = start();
                data.writeString(path);
                // The string goes before the surface because onTransact calls readString first.
                writeSurface(data, surface);
                send(7, data);
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                Parcel data = start();
                data.writeInt(position);
                send(8, data);
            }

            @Override
            public void play() throws RemoteException {
                send(9, start());
            }

            @Override
            public long getCurrentPosition() throws RemoteException {
                Parcel reply = call(10, start());
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setLooping(boolean looping) throws RemoteException {
                Parcel data = start();
                data.writeInt(looping ? 1 : 0);
                send(11, data);
            }

            @Override
            public void setSurfaceWithSize(Surface surface, boolean isForce, int left, int top) throws RemoteException {
                Parcel data = start();
                writeSurface(data, surface);
                data.writeInt(isForce ? 1 : 0);
                data.writeInt(left);
                data.writeInt(top);
                send(12, data);
            }

            @Override
            public void setSurface(Surface surface) throws RemoteException {
                Parcel data = start();
                writeSurface(data, surface);
                send(13, data);
            }

            @Override
            public void release() throws RemoteException {
                send(14, start());
            }
        }
    }
}
