/*
 * Static holder for the cart that keeps the application context and one lazily created
 * UserInfoNotifier. init must run first: until it does, and again after release, emitTrue and emit
 * return without doing anything. release clears the notifier's listeners and drops both
 * references, so the next use after init starts with a fresh notifier.
 */
package com.dangdang.buy2.cart.common;

import android.content.Context;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.checkout.input.listener.UserInfoNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Cart上下文环境
 *
 */
public final class CartContextHolder {
	public static ChangeQuickRedirect changeRedirect;
	private static Context appContext;
	private static UserInfoNotifier<Boolean> cachedHelper;

	public static void init(Context context) {
		if(PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 7314, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// Keeping the application context instead of the given one stops this static field from
		// holding on to an Activity that was passed in.
		appContext = context.getApplicationContext();
	}

	private static UserInfoNotifier<Boolean> getHelper() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 7315, new Class[0], UserInfoNotifier.class);
		if(result.isSupported) {
			return (UserInfoNotifier) result.result;
		}
		// Created on first use with the context from init; both callers check appContext first, so
		// it is never built with a null context.
		if (cachedHelper == null) {
			cachedHelper = new UserInfoNotifier<>(appContext);
		}
		return cachedHelper;
	}

	/**
	 * 向已注册的监听发送 true
	 */
	public static void emitTrue() {
		if(PatchProxy.proxy(new Object[]{(byte) 1}, null, changeRedirect, true, 7316, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		if (appContext == null) {
			return;
		}
		getHelper().notifyUserInfoChanged(true);
	}

	/**
	 * 注册监听
	 */
	public static void emit(UserInfoListener<Boolean> listener, boolean isLogin) {
		if(PatchProxy.proxy(new Object[]{listener, isLogin ? (byte) 1 : (byte) 0}, null, changeRedirect, true, 7317, new Class[]{UserInfoListener.class, boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		if (appContext == null) {
			return;
		}
		getHelper().registerListener(listener, isLogin);
	}

	/**
	 * 释放
	 */
	public static void release() {
		if(PatchProxy.proxy(new Object[0], null, changeRedirect, true, 7318, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (cachedHelper != null) {
			cachedHelper.clearListeners();
		}
		appContext = null;
		cachedHelper = null;
	}
}
