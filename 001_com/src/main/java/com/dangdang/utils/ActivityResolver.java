/*
 * Maps caller-chosen keys to the class names of the activities that the package manager resolves
 * for intents, and turns the five tab indexes into scheme links and then into activity names. One
 * shared instance from getInstance holds a HashMap from key to class name. resolveAndCache fills
 * that map through resolveActivityName, getKeyForActivity searches it by value, and clear empties
 * it and drops the shared instance. Every method except getSchemeForTab and the constructor first
 * asks PatchProxy; when patchRedirect supplies a result, that result is returned and the body is
 * skipped.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResolver {
	public static ChangeQuickRedirect patchRedirect;
	private static ActivityResolver instance;
	/**
	 * Key to fully qualified activity class name. Putting the same key again replaces the old
	 * name, and several keys may hold the same name.
	 */
	private Map<String, String> activityNames = new HashMap<String, String>();
	private ActivityResolver() {
		
	}
 
	/**
	 * Synchronized on the class, so two threads calling this at the same time still get one
	 * instance. After clear() sets instance to null, the next call builds a new resolver with an
	 * empty map.
	 */
	public synchronized static ActivityResolver getInstance() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33668, new Class[0], ActivityResolver.class);
		if (proxyResult.isSupported) {
			return (ActivityResolver) proxyResult.result;
		}
		if (instance == null)
			instance = new ActivityResolver();
		return instance;
	}
	/**
	 * Returns true only when a non-empty class name was resolved and stored under key. When
	 * nothing resolves, the map is left as it was and false is returned.
	 */
	public boolean resolveAndCache(Context context,Intent intent,String key){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, intent, key}, this, patchRedirect, false, 33670, new Class[]{Context.class, Intent.class, String.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		String activityName=resolveActivityName(context,intent);
		if(!TextUtils.isEmpty(activityName)){
			cacheActivity(key,activityName);
			return true;
		}
		return false;
	}
	/**
	 * Reverse lookup from a class name to a key. containsValue rejects unknown names before the
	 * loop runs. If several keys hold the same name, which key comes back depends on HashMap
	 * iteration order.
	 */
	public String getKeyForActivity(String activtytName){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activtytName}, this, patchRedirect, false, 33673, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		if(TextUtils.isEmpty(activtytName)||!activityNames.containsValue(activtytName))
			return null;
		for(String key:activityNames.keySet()){
			String activityName=activityNames.get(key);
			if(!TextUtils.isEmpty(activityName)&&activtytName.equals(activityName))
				return key;
		}
		
		return null;
	}
	/**
	 * MATCH_DEFAULT_ONLY counts only activities whose filters accept CATEGORY_DEFAULT. When
	 * several activities match, the first entry of the list wins. A null context, null intent or
	 * empty result gives null.
	 */
	private String resolveActivityName(Context context,Intent intent){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 33674, new Class[]{Context.class, Intent.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		if(context==null||intent==null)
			return null;
		final PackageManager pm = context.getPackageManager(); 
		if(pm==null)	return null;
		List<ResolveInfo> list=pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if(list!=null&&list.size()>0)
			return list.get(0).activityInfo.name;
		return null;
	}
	private void cacheActivity(String key,String name){
		if (PatchProxy.proxy(new Object[]{key, name}, this, patchRedirect, false, 33669, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		activityNames.put(key, name);
	}
	public String getActivityForTab(Context context,int currentIndex){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(currentIndex)}, this, patchRedirect, false, 33675, new Class[]{Context.class, Integer.TYPE}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String scheme=getSchemeForTab(currentIndex);
		String activityName=getActivityForScheme(context,scheme);
		return activityName;
	}
	public String getActivityForScheme(Context context,String scheme){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, scheme}, this, patchRedirect, false, 33676, new Class[]{Context.class, String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// The route result's intent is resolved on each call; nothing is stored in activityNames
		// here.
		Intent intent=UrlDispatcher.getInstance().route(context, scheme).getIntent();
		String activityName=resolveActivityName(context, intent);
		return activityName;
	}
	public int countIntentActivities(Context context,Intent intent){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 33677, new Class[]{Context.class, Intent.class}, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		// Uses the same query as resolveActivityName but returns how many activities match. A null
		// context, intent or PackageManager gives 0.
		if(context==null||intent==null)
			return 0;
		final PackageManager pm = context.getPackageManager(); 
		if(pm==null)	return 0;
		List<ResolveInfo> list=pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size();
	}
	/**
	 * Static and without a PatchProxy check. Only the indexes 0 to 4 map to a scheme, and any
	 * other index returns null.
	 */
	public static String getSchemeForTab(int currentIndex){
		String scheme=null;
		switch(currentIndex){
		case 0:
			scheme="index://";
			break;
		case 1:
			scheme="maincategory://";
			break;
		case 2:
			scheme="ddfaxian://";
			break;
		case 3:
			scheme="cart://";
			break;
		case 4:
			scheme="personal_center://";
			break;
		}
		return scheme;
	}
	public void clear(){
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33678, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(activityNames!=null){
			activityNames.clear();
			activityNames=null;
		}
		// Dropping the shared instance as well makes the next getInstance build a new resolver
		// instead of handing this one back.
		instance=null;
	}
}
