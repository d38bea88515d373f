/*
 * Holds string-keyed integer playback settings in one static HashMap shared across the process.
 * putValue and getValue are static and work on that map directly, so the lazily created singleton
 * from getInstance carries no state of its own. A key that was never stored reads back as 0.
 */
package com.dangdang.buy2.palyvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Class description: 播放配置缓存</p>
 */
public class PlayerConfigCache {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created on the first getInstance call; the synchronized modifier on that method makes the
	 * null check and the creation happen as one step across threads.
	 */
	private static PlayerConfigCache instance = null;
	/**
	 * Shared by every caller of putValue and getValue, neither of which takes a lock around it.
	 */
	private final static Map<String, Integer> values = new HashMap<>();

	public synchronized static PlayerConfigCache getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20472, new Class[0], PlayerConfigCache.class);
		if (result.isSupported) {
			return (PlayerConfigCache) result.result;
		}
		if (instance == null) {
			instance = new PlayerConfigCache();
		}

		return instance;
	}

	public static void putValue(String key, int value) {
		if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 20473, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
	    // A repeated key overwrites the earlier value, and the int is autoboxed to Integer.
	    values.put(key, value);
	}

	public static int getValue(String key) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 20474, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (values != null) {
			// containsKey is checked before get so a missing key never unboxes null; e.g.
			// getValue("x") with nothing stored returns 0, which looks the same as a stored 0.
			if (values.containsKey(key)) {
				return values.get(key);
			}
		}

		return 0;
	}
}
