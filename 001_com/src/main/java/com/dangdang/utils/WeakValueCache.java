/*
 * Process-wide cache that maps string keys to values held only through WeakReference, so a cached
 * object can be garbage-collected once nothing else refers to it. getInstance builds the single
 * instance with double-checked locking on a volatile field; put, get and remove take no lock on
 * the HashMap.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 以弱引用保存对象的单例缓存
 */
public class WeakValueCache {
	private static volatile WeakValueCache instance;
	
	public static ChangeQuickRedirect changeQuickRedirect;

	private Map<String, Object> cache;

	public static WeakValueCache getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null,changeQuickRedirect,true,33395,new Class[]{},WeakValueCache.class);
		if (result.isSupported) {
			return (WeakValueCache) result.result;
		}
		if (instance == null) {
			synchronized (WeakValueCache.class) {
				if (instance == null) {
					instance = new WeakValueCache();
				}
			}
		}
		return instance;
	}

	private WeakValueCache() {
		cache = new HashMap<String, Object>();
	}

	/**
	 * 向缓存中加入对象
	 *
	 * @param key
	 *            关键字
	 * @param value
	 *            对象
	 */
	public final void put(String key, Object value) {
		if (PatchProxy.proxy(new Object[]{key,value}, this,changeQuickRedirect,false,33396,new Class[]{String.class,Object.class},void.class).isSupported) {
			return;
		}
		WeakReference<Object> obj = new WeakReference<Object>(value);
		// A second put with the same key replaces the earlier reference. The entry for a collected
		// value stays in the map until it is overwritten or removed.
		cache.put(key, obj);
	}

	/**
	 * 从缓存中取出对象
	 *
	 * @param key
	 *            关键字
	 * @return 返回缓存对象
	 */
	public final Object get(String key) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this,changeQuickRedirect,false,33397,new Class[]{String.class},Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object object = null;
		WeakReference<Object> obj = (WeakReference) cache.get(key);
		// Returns null both for an unknown key and for a value that has already been collected.
		if (obj != null) {
			object = obj.get();
		}
		return object;
	}

	/**
	 * 从缓存中移除对象
	 *
	 * @param key
	 *            关键字
	 */
	public final void remove(String key) {
		if (PatchProxy.proxy(new Object[]{key}, this,changeQuickRedirect,false,33398,new Class[]{String.class},void.class).isSupported) {
			return;
		}
		cache.remove(key);
	}
}
