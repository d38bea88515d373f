/*
 * Process-wide registry that shares one socket channel among IM clients and tracks which clients
 * belong to which room. getSocketChannel creates or reuses the channel and records it for the
 * client, bind records the client, and room lists hold client keys that getClientByRoomID resolves
 * through the client map. removeClient undoes these and closes the channel once the pool empties,
 * and clear wipes everything and drops the singleton. Every map is keyed by IClient.toString(),
 * with channels and clients held through weak references.
 */
package com.dangdang.buy2.im.sdk.socket.channel;

import android.content.Context;

import androidx.annotation.GuardedBy;

import com.dangdang.buy2.im.sdk.socket.client.IClient;
import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelRegister {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ChannelRegister mInstance;
    /**
     * Starts as an empty weak reference, so the first getSocketChannel builds the channel; it is
     * read and replaced only while holding object.
     */
    @GuardedBy("object")
    private WeakReference<SocketChannel> mSocketChannel = new WeakReference<>(null);
    private ConcurrentHashMap<String, WeakReference<SocketChannel>> mChannelPool = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, WeakReference<IClient>> mIClient = new ConcurrentHashMap<>();
    /**
     * Room id to client keys; the lists are plain ArrayLists, so only the map itself is
     * thread-safe.
     */
    private ConcurrentHashMap<Long, ArrayList<String>> mRoomIdArray = new ConcurrentHashMap<>();
    private Object object = new Object();

    private ChannelRegister() {
    }

    public static synchronized ChannelRegister getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12337, new Class[0], ChannelRegister.class);
        if (result.isSupported) {
            return (ChannelRegister) result.result;
        }
        // The method is synchronized, so concurrent first calls build one instance; after clear,
        // the next call builds a fresh, empty registry.
        if (mInstance == null) {
            mInstance = new ChannelRegister();
        }
        LogUtil.printLog("ChannelRegister mInstance = " + mInstance);
        return mInstance;
    }

    public SocketChannel getSocketChannel(Context context, IClient iClient) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, iClient}, this, changeQuickRedirect, false, 12338, new Class[]{Context.class, IClient.class}, SocketChannel.class);
        if (result.isSupported) {
            return (SocketChannel) result.result;
        }
        LogUtil.printLog("ChannelRegister getSocketChannel");
        SocketChannel socketChannel;
        // The lock makes the check and creation atomic, so clients arriving together get the same
        // channel; once nothing else strongly holds it, it can be collected and rebuilt here.
        synchronized (this.object) {
            socketChannel = this.mSocketChannel.get();
            if (socketChannel == null) {
                socketChannel = new SocketChannel(context);
                this.mSocketChannel = new WeakReference<>(socketChannel);
            }
        }
        if (socketChannel != null) {
            // A null client fails here, so callers must pass one; calling again for the same
            // client replaces its entry.
            this.mChannelPool.put(iClient.toString(), new WeakReference<>(socketChannel));
            socketChannel.cancelClose();
        }
        return socketChannel;
    }

    public void bind(IClient iClient, SocketChannel socketChannel) {
        if (PatchProxy.proxy(new Object[]{iClient, socketChannel}, this, changeQuickRedirect, false, 12339, new Class[]{IClient.class, SocketChannel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both maps share the client key, and binding again overwrites the earlier entries.
        this.mChannelPool.put(iClient.toString(), new WeakReference<>(socketChannel));
        this.mIClient.put(iClient.toString(), new WeakReference<>(iClient));
    }

    public void removeClient(long roomId, IClient iClient) {
        ArrayList<String> arrayList;
        if (PatchProxy.proxy(new Object[]{new Long(roomId), iClient}, this, changeQuickRedirect, false, 12340, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iClient == null) {
            return;
        }
        if (this.mIClient != null) {
            this.mIClient.remove(iClient.toString());
        }
        if (this.mRoomIdArray != null && (arrayList = this.mRoomIdArray.get(Long.valueOf(roomId))) != null) {
            arrayList.remove(iClient.toString());
        }
        SocketChannel socketChannel = null;
        // The remove comes before the emptiness check, so the last client's own removal empties
        // the pool; e.g. with A and B pooled, removing A closes nothing and removing B closes the
        // channel.
        WeakReference<SocketChannel> removedReference = this.mChannelPool.remove(iClient.toString());
        // The shared channel is closed only once no client is left in the pool.
        if (this.mChannelPool.isEmpty() && removedReference != null) {
            socketChannel = removedReference.get();
        }
        if (socketChannel == null) {
            return;
        }
        socketChannel.close();
    }

    public void registerClientByRoomId(long roomId, IClient iClient) {
        if (PatchProxy.proxy(new Object[]{new Long(roomId), iClient}, this, changeQuickRedirect, false, 12341, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.mRoomIdArray == null || iClient == null) {
            return;
        }
        ArrayList<String> arrayList = this.mRoomIdArray.get(Long.valueOf(roomId));
        // A room's list is created on first registration and stored only when a key is added; a
        // key already present is not added twice.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        if (!arrayList.contains(iClient.toString())) {
            arrayList.add(iClient.toString());
            this.mRoomIdArray.put(Long.valueOf(roomId), arrayList);
        }
    }

    public Collection<WeakReference<IClient>> getIClients() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12342, new Class[0], Collection.class);
        // Returns the live values view of the client map, so later binds and removals show through
        // it.
        return result.isSupported ? (Collection) result.result : this.mIClient.values();
    }

    public ArrayList<WeakReference<IClient>> getClientByRoomID(long roomId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(roomId)}, this, changeQuickRedirect, false, 12343, new Class[]{Long.TYPE}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<String> arrayList = this.mRoomIdArray.get(Long.valueOf(roomId));
        // An unknown room or an empty list yields null rather than an empty list.
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        ArrayList<WeakReference<IClient>> clients = new ArrayList<>();
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            // Keys with no entry in the client map are skipped; e.g. room keys A and B with only A
            // bound give one reference.
            WeakReference<IClient> weakReference = this.mIClient.get(it.next());
            if (weakReference != null) {
                clients.add(weakReference);
            }
        }
        return clients;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("ChannelRegister clear");
        try {
            synchronized (this.object) {
                // Clearing the weak reference only drops the registry's link to the channel; it
                // does not close the channel.
                this.mSocketChannel.clear();
                this.mChannelPool.clear();
                this.mRoomIdArray.clear();
                this.mIClient.clear();
            }
        } finally {
            // The finally block resets the singleton even if clearing throws.
            mInstance = null;
        }
    }
}
