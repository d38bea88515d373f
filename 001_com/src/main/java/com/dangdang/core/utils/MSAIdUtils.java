/*
 * Obtains the device OAID through MdidSdkHelper and keeps it in the default SharedPreferences
 * under "dd_oaid". Call getInstance first, because it stores the application context that
 * generateDeviceOAId and the OnSupport callback use. generateDeviceOAId starts the SDK with this
 * object as its listener, and OnSupport then writes the id, or "" when none is available.
 * getDeviceOAID reads the stored value and caches it in a static field.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSAIdUtils implements IIdentifierListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static Context appContext;
	private static MSAIdUtils instance = new MSAIdUtils();
	
	private static String oaid;

	private MSAIdUtils() {
		
	}

	public static MSAIdUtils getInstance(Context context) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25599, new Class[]{Context.class}, MSAIdUtils.class);
		if (patchResult.isSupported) {
			return (MSAIdUtils) patchResult.result;
		}
		// Each call replaces the stored context with the application context, which outlives any
		// activity passed in. A null context throws here.
		appContext = context.getApplicationContext();
		return instance;
	}

	/**
	 * 初始化 MSA SDK，结果通过 OnSupport 回调
	 */
	public void generateDeviceOAId() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25600, new Class[0], void.class).isSupported) {
			return;
		}
		DebugLog.debug("getOAID", "----generateDeviceOAId start-----");
		try {
			long start = System.currentTimeMillis();
			// Any Throwable from the SDK is swallowed, so a failed start leaves the stored id as
			// it was.
			MdidSdkHelper.InitSdk(appContext, true, this);
			DebugLog.debug("getOAID", "----generateDeviceOAId finished time offset:" + (System.currentTimeMillis() - start));
		} catch (Throwable ex) {
		}
	}

	/**
	 * 获取保存的OAID
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return OAID
	 */
	public static String getDeviceOAID(Context context) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25601, new Class[]{Context.class}, String.class);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		}
		if (context == null) {
			return "";
		}
		// Empty results are not cached. While the stored value is empty, each call reads the
		// preferences again, so an id written later by OnSupport is picked up. Once the value is
		// non-empty, the static value is returned for the rest of the process.
		if (CommonUtils.isEmptyString(oaid)) {
			try {
				SharedPreferences userInfoSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
				oaid = userInfoSharedPreferences.getString("dd_oaid", "");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return oaid;
		} else {
			return oaid;
		}
	}

	@Override
	public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
		if (PatchProxy.proxy(new Object[]{isSupport ? (byte) 1 : (byte) 0, idSupplier}, this, changeQuickRedirect, false, 25602, new Class[]{boolean.class, IdSupplier.class}, void.class).isSupported) {
			return;
		}
		try {
			SharedPreferences userInfoSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
			if (idSupplier == null) {
				userInfoSharedPreferences.edit().putString("dd_oaid", "").apply();
				DebugLog.debug("getOAID", "----generateDeviceOAId finish----- idSupplier is null");
				return;
			}
			if (!isSupport) {
				userInfoSharedPreferences.edit().putString("dd_oaid", "").apply();
				DebugLog.debug("getOAID", "----generateDeviceOAId finish----- not support");
				return;
			}

			// This local oaid is separate from the static field. The callback only writes the
			// preferences, and apply() saves them asynchronously.
			String oaid = idSupplier.getOAID();
			DebugLog.debug("getOAID", "----generateDeviceOAId finish----- oaid:" + (CommonUtils.isEmptyString(oaid) ? "is null" : oaid));
			if (TextUtils.isEmpty(oaid)) {
				userInfoSharedPreferences.edit().putString("dd_oaid", "").apply();
			} else {
				userInfoSharedPreferences.edit().putString("dd_oaid", oaid).apply();
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
