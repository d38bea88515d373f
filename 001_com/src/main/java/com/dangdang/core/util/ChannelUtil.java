/*
 * Resolves the app's distribution channel name and keeps it in a static field for later calls. The
 * name is looked up in order: the cached value, then the default SharedPreferences entry
 * "UMENG_CHANNEL", then Walle's reader on the installed APK. A value found in the APK is written
 * back to preferences so that later process starts find it locally. "dangdang" is returned when
 * every source is empty.
 */
package com.dangdang.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChannelUtil {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Shared cache for the resolved name; null or empty means it has not been resolved yet.
	 */
	private static String channelName;

	public static String getChannel(Context context) {
		// Every method here first offers its call to PatchProxy, and when result.isSupported is
		// true the patched result is used instead of the body.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29500, new Class[]{Context.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return getChannel(context, "dangdang");
	}

	private static String getChannel(Context context, String defaultChannel) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, defaultChannel}, null, changeQuickRedirect, true, 29501, new Class[]{Context.class, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		} else if (TextUtils.isEmpty(channelName)) {
			channelName = getChannelFromLocal(context);
			if (TextUtils.isEmpty(channelName)) {
				// The fallback string is handed to Walle's reader as its second argument.
				channelName = getChannelFromApk(context, defaultChannel);
				if (TextUtils.isEmpty(channelName)) {
					// The fallback is returned but not cached, so the next call looks again.
					return defaultChannel;
				} else {
					// Only a name read from the APK is persisted, because a name read from
					// preferences is already stored there.
					saveChannelLocal(context, channelName);
				}
			}
			return channelName;
		} else {
			return channelName;
		}
	}

	private static String getChannelFromApk(Context context, String channelKey) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, channelKey}, null, changeQuickRedirect, true, 29503, new Class[]{Context.class, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return com.meituan.android.walle.WalleChannelReader.getChannel(context, channelKey);
	}

	private static String getChannelFromLocal(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29505, new Class[]{Context.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The "" default makes a missing key look empty, which sends the caller on to the APK
		// lookup.
		return sp.getString("UMENG_CHANNEL", "");
	}

	private static void saveChannelLocal(Context context, String umengChannel) {
		if (!PatchProxy.proxy(new Object[]{context, umengChannel}, null, changeQuickRedirect, true, 29504, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("UMENG_CHANNEL", umengChannel);
			// commit writes synchronously, and its boolean result is ignored.
			editor.commit();
		}
	}

	public ChannelUtil() {
	}
}
