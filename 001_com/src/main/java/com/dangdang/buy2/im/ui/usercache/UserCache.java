/*
 * Process-wide singleton that caches chat user profiles by user id string and holds the current
 * message sender. On a miss, getUser caches an empty User at once and starts a staff-info request.
 * Its UserInfoCallback later fills that same object in place and signals the handler. init must
 * run before lookups can load anything, because loadUser needs the activity. clear drops the
 * activity, the users and the singleton, so the next getInstance builds a fresh, empty cache.
 * Every public method is synchronized.
 */
package com.dangdang.buy2.im.ui.usercache;

import android.os.Handler;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageSender;
import com.dangdang.buy2.im.ui.activity.base.IMBaseActivity;
import com.dangdang.buy2.im.ui.network.StaffInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class UserCache {
    Handler handler;
    private WeakReference<IMBaseActivity> activityRef;
    /**
     * Keyed by the decimal string of the user id, the form putUser writes and getUser expects.
     */
    private HashMap<String, DDMessage.User> userMap = new HashMap<>();
    private MessageSender sender;

    private UserCache() {
    }

    private static volatile UserCache instance;

    /**
     * The instance is created lazily on the first call. After clear, the next call creates a new
     * one.
     */
    public static synchronized UserCache getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 12910, new Class[]{}, UserCache.class);
        if (proxyResult.isSupported) {
            return (UserCache) proxyResult.result;
        }
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }


    public final synchronized void init(IMBaseActivity activity, Handler handler) {
        if (PatchProxy.proxy(new Object[]{activity, handler}, this, changeQuickRedirect, false, 12911, new Class[]{IMBaseActivity.class, Handler.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first call after creation takes effect; later calls keep the earlier activity
        // and handler.
        if (activityRef == null) {
            activityRef = new WeakReference<>(activity);
            this.handler = handler;
        }
    }

    public final synchronized void putUser(DDMessage.User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 12912, new Class[]{DDMessage.User.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any entry with the same id. A placeholder handed out earlier for that id is no
        // longer in the map, though a pending request still fills it.
        userMap.put(String.valueOf(user.getUserId()), user);
    }

    public final synchronized DDMessage.User getUser(String userId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 12913, new Class[]{String.class}, DDMessage.User.class);
        if (proxyResult.isSupported) {
            return (DDMessage.User) proxyResult.result;
        }
        // Example: getUser("42") on an empty cache stores and returns a blank User and requests
        // its data. A second call returns that same object, whether it has been filled in or not.
        if (userMap.containsKey(userId)) {
            return userMap.get(userId);
        }
        // Cache an empty placeholder right away; it is filled in when the request returns
        final DDMessage.User newUser = new DDMessage.User();
        userMap.put(userId, newUser);
        loadUser((userId), newUser);
        return newUser;
    }

    private void loadUser(final String userId, final DDMessage.User user) {
        if (PatchProxy.proxy(new Object[]{userId, user}, this, changeQuickRedirect, false, 12914, new Class[]{String.class, DDMessage.User.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no live activity no request is made, and the blank user stays cached without being
        // requested again.
        if (activityRef == null) return;
        NormalActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        StaffInfoRequest request = new StaffInfoRequest(activity, userId);
        request.setShowLoading(false);
        request.asyncJsonRequest(new UserInfoCallback(this, request, user));
    }

    public final synchronized void setSender(MessageSender sender) {
        this.sender = sender;
    }

    public final synchronized MessageSender getSender() {
        return sender;
    }

    public final synchronized void clear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12915, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (activityRef != null) {
            activityRef.clear();
        }
        if (userMap != null) {
            userMap.clear();
        }
        // Only the static reference is cleared; a caller still holding this object keeps a cache
        // with no activity and no users.
        instance = null;
        activityRef = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
