/*
 * Finds the app's distribution channel and caches it in a static field for the life of the
 * process. Lookups go in this order: the cached value, then the UMENG_CHANNEL entry in the default
 * SharedPreferences, then WalleChannelReader, and finally the constant "shopapp". A channel found
 * by WalleChannelReader is written back to preferences, so later process starts stop at the second
 * step. Several steps can be taken over by the patch redirect, which then supplies that step's
 * value.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChannelUtils {

    public static ChangeQuickRedirect _globalPatchRedirect;
    /**
     * Null or empty means not resolved yet. The "shopapp" fallback is returned but never stored
     * here, so later calls look the channel up again.
     */
    private static String channel;

    public static String getChannel(Context context) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{context}, null, _globalPatchRedirect, true, 25235,
                        new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        PatchProxyResult proxyResult2 =
                PatchProxy.proxy(new Object[]{context, "shopapp"}, null,
                        _globalPatchRedirect, true, 25236,
                        new Class[]{Context.class, String.class}, String.class);
        if (proxyResult2.isSupported) {
            return (String) proxyResult2.result;
        } else if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            PatchProxyResult proxyResult3 =
                    PatchProxy.proxy(new Object[]{context}, null,
                            _globalPatchRedirect, true, 25240,
                            new Class[]{Context.class}, String.class);
            if (proxyResult3.isSupported) {
                channel = (String) proxyResult3.result;
            } else {
                // A missing key gives "", which falls through to WalleChannelReader.
                channel = PreferenceManager.getDefaultSharedPreferences(context).getString("UMENG_CHANNEL", "");
            }
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            } else {
                PatchProxyResult proxyResult4 =
                        PatchProxy.proxy(new Object[]{context, "shopapp"}, null,
                                _globalPatchRedirect, true, 25238,
                                new Class[]{Context.class, String.class}, String.class);
                if (proxyResult4.isSupported) {
                    channel = (String) proxyResult4.result;
                } else {
                    // "shopapp" is passed as the reader's default. An empty or null result still
                    // returns "shopapp" below without caching it.
                    channel =
                            com.meituan.android.walle.WalleChannelReader.getChannel(context, "shopapp");
                }
                if (TextUtils.isEmpty(channel)) {
                    return "shopapp";
                }
                PatchProxyResult proxyResult5 =
                        PatchProxy.proxy(new Object[]{context, channel}, null,
                                _globalPatchRedirect, true, 25239,
                                new Class[]{Context.class, String.class}, Void.TYPE);
                if (proxyResult5.isSupported) {
                    return channel;
                }
                // commit writes synchronously on the calling thread before the channel is
                // returned. If the redirect handles this save step, the channel is returned
                // without being saved.
                PreferenceManager.getDefaultSharedPreferences(context).
                        edit().
                        putString("UMENG_CHANNEL", channel).
                        commit();
                return channel;
            }
        }
    }
}
