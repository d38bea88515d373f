/*
 * Keeps one process-wide list of activities so that every screen it records can be closed
 * together. Callers get the single instance through getInstance, record each new activity with
 * push and drop it with remove, and finishAll calls finish on each activity still recorded.
 */
package com.dangdang.loginplug.b;

import android.app.Activity;

import com.dangdang.loginplug.activity.NewLoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

	/** Robust 热修复补丁入口 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/** 活动集合 */
	private List<Activity> activities;

	/** 过程栈单例 */
	private static ActivityStack instance;

	private ActivityStack() {
		// A LinkedList keeps activities in push order, so finishAll finishes them oldest first.
		activities = new LinkedList<Activity>();
	}

	public static synchronized ActivityStack getInstance() {
		// When a Robust patch is installed and claims this method, its result replaces the normal
		// singleton lookup.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 36368, new Class[0], ActivityStack.class);
		if (result.isSupported) {
			return (ActivityStack) result.result;
		}
		// The synchronized modifier on this method guards the lazy creation, so concurrent first
		// calls still share one instance.
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/** 推送活动 */
	public final void push(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36369, new Class[]{Activity.class}, void.class).isSupported) {
			return;
		}
		// The first activity is always kept, even a NewLoginActivity. Once the list is non-empty, a
		// NewLoginActivity is finished instead of recorded.
		if (activities.size() != 0){
			if (!(activity instanceof NewLoginActivity)) {
				activities.add(activity);
			}else{
				activity.finish();
			}
		}else{
			activities.add(activity);
		}
	}

	/** 移出活动 */
	public final void remove(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36370, new Class[]{Activity.class}, void.class).isSupported) {
			return;
		}
		// Removing an activity that was never pushed leaves the list unchanged, and only the first
		// matching entry is removed.
		activities.remove(activity);
	}

	/** 关闭所有活动 */
	public final void finishAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36372, new Class[0], void.class).isSupported) {
			return;
		}
		for (Activity activity : activities) {
			activity.finish();
		}
	}
}
