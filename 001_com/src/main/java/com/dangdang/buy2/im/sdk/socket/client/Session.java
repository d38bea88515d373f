/*
 * Keeps one process-wide table of connection details per string key, plus a counter that hands out
 * message ids. getInstance builds the single instance lazily, and every instance method is
 * synchronized on it, so table updates and id hand-out run one at a time. setConnectInfo and
 * setUserId each create the key's ConnectInfo on first use and then overwrite only their own
 * fields, so they work in either order. clear and clearConnectInfo empty the table but keep the
 * counter. release also drops the instance, so the next getInstance starts with an empty table and
 * ids from 1.
 */
package com.dangdang.buy2.im.sdk.socket.client;

import com.dangdang.buy2.im.sdk.socket.constant.UserType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Session {
    // Robust hot-fix hook: PatchProxy routes calls to a loaded patch when one is present
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile Session mInstance;
    /**
     * Starts at 1 and getAndIncrement returns the value before incrementing, so the first
     * getNextMessageId call yields 1, the second 2, and so on.
     */
    private AtomicLong mMessageId = new AtomicLong(1);
    /**
     * Holds the live ConnectInfo objects; getters return these same objects, so a caller's edits
     * change the stored entry.
     */
    private HashMap<String, ConnectInfo> connectInfos = new HashMap<>();

    private Session() {
    }

    public static synchronized Session getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15222, new Class[0],
                Session.class);
        // When a loaded patch reports isSupported, its result replaces the whole body below. The
        // cast must match the return type passed to proxy above.
        if (result.isSupported) {
            return (Session) result.result;
        }
        if (mInstance == null) {
            mInstance = new Session();
        }
        return mInstance;
    }

    public synchronized ConnectInfo getConnectInfo(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15223,
                new Class[]{String.class}, ConnectInfo.class);
        if (result.isSupported) {
            return (ConnectInfo) result.result;
        }
        // Returns null for a key that was never set or was removed.
        return connectInfos.get(key);
    }

    public synchronized long getNextMessageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15224, new Class[0],
                long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return mMessageId.getAndIncrement();
    }

    /**
     * Returns the stored entry itself, not a copy. userId and userType on an existing entry are
     * left untouched.
     */
    public synchronized ConnectInfo setConnectInfo(String key, long connectId, int conenctCode, String connectMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(connectId), conenctCode, connectMsg},
                this, changeQuickRedirect, false, 15225,
                new Class[]{String.class, long.class, int.class, String.class}, ConnectInfo.class);
        if (result.isSupported) {
            return (ConnectInfo) result.result;
        }
        ConnectInfo connectInfo = connectInfos.get(key);
        if (connectInfo == null) {
            connectInfo = new ConnectInfo();
            connectInfos.put(key, connectInfo);
        }
        connectInfo.connectId = connectId;
        connectInfo.connectCode = conenctCode;
        connectInfo.connectMsg = connectMsg;
        return connectInfo;
    }

    public synchronized void setUserId(String key, long userId) {
        if (PatchProxy.proxy(new Object[]{key, new Long(userId)}, this, changeQuickRedirect, false, 15226,
                new Class[]{String.class, long.class}, void.class).isSupported) {
            return;
        }
        ConnectInfo connectInfo = connectInfos.get(key);
        // An entry created here keeps the ConnectInfo defaults (connectId 0, connectCode -1) until
        // setConnectInfo fills them.
        if (connectInfo == null) {
            connectInfo = new ConnectInfo();
            connectInfos.put(key, connectInfo);
        }
        connectInfo.userId = userId;
    }

    public synchronized void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15227, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Removing an absent key leaves the table unchanged.
        connectInfos.remove(key);
    }

    public synchronized void clearConnectInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15228, new Class[0], void.class).isSupported) {
            return;
        }
        if (connectInfos != null) {
            connectInfos.clear();
        }
    }

    public synchronized void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15229, new Class[0], void.class).isSupported) {
            return;
        }
        clearConnectInfo();
    }

    public synchronized void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15230, new Class[0], void.class).isSupported) {
            return;
        }
        clear();
        // References fetched earlier still point to this now-empty object. Only later getInstance
        // calls see a fresh one.
        mInstance = null;
    }


    /**
     * Mutable holder with public fields. Its defaults are what a key created only through
     * setUserId reports.
     */
    public static class ConnectInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long connectId = 0;
        public int connectCode = -1;
        public String connectMsg = null;
        public long userId = 0;
        public int userType = UserType.CUSTOMER;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15231,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // connectMsg is wrapped in single quotes, so a null message prints as 'null'.
            return "ConnectInfo{" +
                    "connectId=" + connectId +
                    ", connectCode=" + connectCode +
                    ", connectMsg='" + connectMsg + '\'' +
                    ", userId=" + userId +
                    ", userType=" + userType +
                    '}';
        }
    }

}
