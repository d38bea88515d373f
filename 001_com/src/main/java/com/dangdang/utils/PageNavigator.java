/*
 * Static routing helpers that start activities either directly from an Intent or through
 * UrlDispatcher and RouteLogger. The two WithSource methods tag the destination Intent with the
 * source page id and current id when the caller is a NormalActivity, and skip launching when the
 * Intent carries enable=false. The openPageBy methods ask ActivityResolver for an activity and
 * then its key: an all-digit key opens a tab through RouteLogger, otherwise the URL or the tab's
 * scheme goes to UrlDispatcher. lastCode and lastTag are shared static state written by
 * openPageFull.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.RouteLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转一处，处处跳
 */
@Deprecated
public final class PageNavigator {
	public static String lastTag = "";
	public static int lastCode;
	public static ArrayList<String> history = new ArrayList();
	/**
	 * Hot-fix redirect checked by PatchProxy at the start of many methods here; when the proxy
	 * reports a call as supported, its result is used and the method body is skipped.
	 */
	public static ChangeQuickRedirect quickRedirect;

	public static void startActivityWithSource(Context source,
			Intent destination) {

		if (PatchProxy.proxy(new Object[] { source, destination }, null, quickRedirect, true, 33549, new Class[] { Context.class, Intent.class }, Void.TYPE).isSupported) {
			return;
		}

		// A null source or destination makes this a silent no-op.
		if (source == null || destination == null)
			return;

		// A destination whose enable extra is false is dropped; an Intent without that extra
		// defaults to true and is launched.
		if (!destination.getBooleanExtra("enable", true))
			return;
		
		if (source instanceof NormalActivity) {
			NormalActivity sourceActivity = (NormalActivity) source;
			int pageID = sourceActivity.getPageID();
			// A page id of -1 is not forwarded, so the receiver sees sourcepageid only for other
			// values.
			if (pageID != -1)
				destination.putExtra("sourcepageid", pageID);
			String sourceid = sourceActivity.getCurrentId();
			// Null or empty ids are not forwarded.
			if (sourceid != null && !"".equals(sourceid))
				destination.putExtra("sourceid", sourceid);
		}
		// NEW_TASK is added because source may be a non-Activity Context, and Android refuses to
		// start an activity from such a Context without it.
		destination.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// Launch failures are logged and swallowed, so callers get no signal that nothing
			// opened.
			source.startActivity(destination);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}
	
	/**
	 * @param source 所有来源的Activity 必须是NormalAcitivity 的子类，便于统一处理
	 * **/
	public  static void startActivityForResultWithSource(Context source,
			Intent destination, int requestCode) {

		if (PatchProxy.proxy(new Object[] { source, destination, requestCode }, null, quickRedirect, true, 33550, new Class[] { Context.class, Intent.class, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}

		if (!destination.getBooleanExtra("enable", true))
			return;

		// There is no null or type check here: source must be a NormalActivity or this cast throws
		// ClassCastException, and a null destination fails at the enable check above.
		NormalActivity sourceActivity = (NormalActivity) source;
		int pageID = sourceActivity.getPageID();
		if (pageID != -1)
			destination.putExtra("sourcepageid", pageID);
		String sourceid = sourceActivity.getCurrentId();
		if (sourceid != null && !"".equals(sourceid))
			destination.putExtra("sourceid", sourceid);
		// requestCode 0 means a plain launch with NEW_TASK; any other value, e.g. 5, calls
		// startActivityForResult with 5, which needs source to be an Activity and delivers the
		// result back to it.
		if(requestCode == 0)
			destination.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			if (requestCode == 0)
				source.startActivity(destination);
			else
				((Activity) source).startActivityForResult(destination,
						requestCode);
		} catch (Exception e) {
			Log.e("", e.getMessage());
		}
	}

	/**
	 * 跳转到指定页面
	 */
	@Deprecated
	public static void openPage(Context context,String url) {
		UrlDispatcher.getInstance().route(context,url).open();
	}
	
	/**
	 * 跳转到指定页面,附带参数
	 */
	@Deprecated
	public static void openPageWithParam(Context context,String url, String param) {
		UrlDispatcher.getInstance().route(context,url).openWithParam(param);
	}
	/**
	 * 跳转到指定页面,附带code
	 */
	@Deprecated
	public static void openPageWithCode(Context context,String url, int code) {
		UrlDispatcher.getInstance().route(context,url).openWithCode(code);
	}

	public static void openPageWithArg(Context context, String url, String arg)
	{
		if (PatchProxy
				.proxy(
						new Object[] { context, url, Byte.valueOf((byte) 1),
								Integer.valueOf(0), arg }, null, quickRedirect,
						true, 33551,
						new Class[] { Context.class, String.class,
								Boolean.TYPE, Integer.TYPE, String.class },
						Void.TYPE).isSupported)
			return;

		UrlDispatcher.getInstance().route(context,url).setExtra(arg).openWithFlag(true);
	}

	@Deprecated
	public static void openPageFull(Context context, String entity, int code, String tag, String exta) {
		// A null or empty entity returns before lastCode and lastTag change, so those keep the
		// previous call's values.
		if (entity == null || TextUtils.isEmpty(entity))
			return;
		lastCode = code;
		lastTag = tag;
		UrlDispatcher.getInstance().route(context,entity).setCode(code).setTag(tag).setExtra(exta).open();
	}
	
	@Deprecated
	public static void openAppMarket(Context context) {
		// Tries the market: scheme first; if no activity resolves it, falls back to the Play Store
		// web page for the same package id.
		Intent marketintent = new Intent(
				"android.intent.action.VIEW",
				Uri.parse("market://details?id="
						+ context.getPackageName()));
		PackageManager manager = context.getPackageManager();
		List<ResolveInfo> infos = manager.queryIntentActivities(
				marketintent, PackageManager.MATCH_DEFAULT_ONLY);
		if (infos.isEmpty()) {
			Uri uri = null;
				uri = Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ context.getPackageName());
			Intent webintent = new Intent("android.intent.action.VIEW",uri);
			// Both paths go through startActivityWithSource, so they get NEW_TASK and launch
			// errors are logged instead of thrown.
			startActivityWithSource(context, webintent);
			return;
		}
		startActivityWithSource(context, marketintent);
	}
	
	public static void openPageById(Context context,int id)
	{
		 if (PatchProxy.proxy(new Object[] { context, Integer.valueOf(id) }, null, quickRedirect, true, 33553, new Class[] { Context.class, Integer.TYPE }, Void.TYPE).isSupported) {
		     return;
		   }
		 // Resolves the tab id to an activity name, then that name to a key; a numeric key such as
		 // "3" opens the tab through RouteLogger with page 3, while an empty or non-numeric key
		 // routes the tab's scheme through UrlDispatcher instead.
		 String  activityName = ActivityResolver.getInstance().getActivityForTab(context, id);
		 String key = ActivityResolver.getInstance().getKeyForActivity(activityName);
		 if((!TextUtils.isEmpty(key)&& TextUtils.isDigitsOnly(key)))
		 {
			 RouteLogger.openTabWithPage(context,id,Integer.parseInt(key),null);
		 }else{
			 UrlDispatcher.getInstance().route(context, ActivityResolver.getInstance().getSchemeForTab(id)).open();
		 }
	}
	
	/** Same as openPageById: an empty list's "go shopping" opens tab id. */
	public static void startProductList(Context context, int id) {
		openPageById(context, id);
	}

	public static void openPageByUrl(Context context, String url) {


		if (PatchProxy.proxy(new Object[] { context, url }, null, quickRedirect, true, 33554, new Class[] { Context.class, String.class }, Void.TYPE).isSupported) {
			return;
		}

		String activityName = ActivityResolver.getInstance().getActivityForScheme(context, url);
		String key = ActivityResolver.getInstance().getKeyForActivity(activityName);
		if((!TextUtils.isEmpty(key)&& TextUtils.isDigitsOnly(key)))
		{
			int itemid = Integer.parseInt(key);
			// The numeric key is passed as both the tab and the page argument, and the original
			// url is passed along.
			RouteLogger.openTabWithPage(context, itemid, itemid, url);
		}else{
			UrlDispatcher.getInstance().route(context, url).open();
		}
	}
	
	public static void openPageByName(Context context,String name)
	{
		 if (PatchProxy.proxy(new Object[] { context, Integer.valueOf(0), name }, null, quickRedirect, true, 33555, new Class[] { Context.class, Integer.TYPE, String.class }, Void.TYPE).isSupported) {
		     return;
		   }
		 // Tab 0 is used throughout; name is forwarded as RouteLogger's last argument.
		 String  activityName = ActivityResolver.getInstance().getActivityForTab(context, 0);
		 String key = ActivityResolver.getInstance().getKeyForActivity(activityName);
		 if((!TextUtils.isEmpty(key)&& TextUtils.isDigitsOnly(key)))
		 {
			 RouteLogger.openTabWithPage(context,0,Integer.parseInt(key),name);
		 }else{
			 UrlDispatcher.getInstance().route(context,ActivityResolver.getInstance().getSchemeForTab(0)).open();
		 }
	}
	
	public static boolean isRouteSupported(String url)
	{
		  PatchProxyResult result = PatchProxy.proxy(new Object[] { url }, null, quickRedirect, true, 33556, new Class[] { String.class }, Boolean.TYPE);
		  if (result.isSupported)
		    {
		      return ((Boolean) result.result).booleanValue();
		    }
		return RouteLogger.isInWhiteList(url);
	}
	
	/**
	 * 判断最近运行的任务中是否有以mainTab为根的任务
	 * @return true 存在mainTab，false 不存在mainTab
	 */
	public static boolean isMainTabOnTop(Context context){
		
		  PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null, quickRedirect, true, 33558, new Class[] { Context.class }, Boolean.TYPE);
		  if (result.isSupported)
	      {
	        return ((Boolean) result.result).booleanValue();
	      }
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		//返回一个List<RunningTaskInfo> 的实例，最多count个。
		List<ActivityManager.RunningTaskInfo> countValue = am.getRunningTasks(10);
    	for(ActivityManager.RunningTaskInfo info : countValue)  
    	{  
            if (info == null || info.baseActivity == null)  
                continue;  
            // Matches by substring of the base activity's component string, so any class whose
            // name contains ActivityMainTab counts.
            if (info.baseActivity.toString().contains("ActivityMainTab"))  
                return true;  
    	} 
		return false;
	}
	
	public static void openPageWithType(Context context,
			String bookId,int type)
	{
		if (PatchProxy.proxy(new Object[] { context, Integer.valueOf(1701),
				bookId, Integer.valueOf(type) }, null, quickRedirect, true,
				33559,
				new Class[] { Context.class, Integer.TYPE, String.class,
						Integer.TYPE }, Void.TYPE).isSupported)
			return;

		RouteLogger.openEbookReader(context, 1701, bookId, type);
	}

	public static void startActivity(Context context, Intent intent) {
		// Delegates to UrlRouter.startActivity rather than startActivityWithSource, so none of
		// this class's enable check or source extras run here.
		com.dangdang.buy2.im.ui.util.UrlRouter.startActivity(context, intent);
	}
}
