/*
 * Loads classes and resources from an APK file. Builder.create stores the paths, init creates a
 * DexClassLoader that writes optimized output to optimizedDir, and withResources builds Resources
 * over the APK, falling back to the host's Resources. invokeMethod and newInstance2 reach the
 * loaded classes through reflection and return null on any failure. Because both use
 * dexClassLoader, they need init first; without it they only print the error and return null.
 */
package com.dangdang.buy2.plugin;

import android.content.res.Resources;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class PluginLoader {
	private String apkPath = "";
	private String optimizedDir = "";
	/**
	 * Stays null, so the class loader is given no native library path.
	 */
	private String libPath = null;
	private DexClassLoader dexClassLoader;
	private Resources resources;

	private PluginLoader(String apkPath, String optimizedDir) {
		this.apkPath = apkPath;
		this.optimizedDir = optimizedDir;
	}

	/**
	 * Builds an AssetManager through reflection, adds the APK as an asset path, and wraps it in
	 * Resources with the host's display metrics and configuration. Any failure returns false and
	 * leaves resources unchanged.
	 */
	private boolean tryCreateResources(Resources hostResources) {
		boolean result = false;

		try {
			Class assetManagerClass = Class.forName("android.content.res.AssetManager");
			Object assetManager = assetManagerClass.newInstance();
			assetManagerClass.getDeclaredMethod("addAssetPath", new Class[]{String.class}).invoke(assetManager, new Object[]{this.apkPath});
			
			this.resources = Resources.class.getConstructor(new Class[] { 
					assetManagerClass,
					hostResources.getDisplayMetrics().getClass(),
					hostResources.getConfiguration().getClass() })
			.newInstance(assetManager,hostResources.getDisplayMetrics(),hostResources.getConfiguration());
			result = true;
		} catch (Exception mException) {
			
		}
		return result;
	}

	public final PluginLoader init() {
		// The parent is the system class loader, not the application's class loader.
		DexClassLoader dexClassLoader = new DexClassLoader(this.apkPath, this.optimizedDir, this.libPath, ClassLoader.getSystemClassLoader());
		
		this.dexClassLoader = dexClassLoader;
		return this;
	}

	public final PluginLoader withResources(Resources hostResources) {
		if (!tryCreateResources(hostResources)) {
			this.resources = hostResources;
		}
		return this;
	}

	public final Object invokeMethod(Object receiver, Class<?>[] parameterTypes,
			String methodName, Object[] args) {

		Object result = null;

		try {
			// The method is looked up on the class with the receiver's name as loaded by the dex
			// loader, then invoked on the receiver. setAccessible allows private methods.
			Method method = this.dexClassLoader.loadClass(receiver.getClass().getName()).getDeclaredMethod(methodName, parameterTypes);
			method.setAccessible(true);
			Object mObject = method.invoke(receiver, args);
			result = mObject;
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} 
		
		return result;
	}

	public final Object newInstance2(String className, Object[] args) {
		Object result = null;

		try {
			Constructor[] constructors = this.dexClassLoader.loadClass(className).getDeclaredConstructors();
			// Only the first declared constructor is tried, so args must match whichever
			// constructor comes first in the array.
			if (constructors.length <= 0) {
				return result;
			}
			Constructor constructor = constructors[0];
			constructor.setAccessible(true);
			result = constructor.newInstance(args);
		} catch (Exception e) {
			e.printStackTrace();   
		}
		return result;
	}

	/**
	 * Null until withResources has run.
	 */
	public final Resources getResources() {
		return this.resources;
	}

	public static final class Builder {
		public static PluginLoader create(String apkPath, String optimizedDir) {
			return new PluginLoader(apkPath, optimizedDir);
		}
	}
}
