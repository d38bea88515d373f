/*
 * Reads pid, tab and commenttab from the scheme URL given at construction and packs them into a
 * Bundle marked as template 2. Event 4201 is logged before any check, so it is recorded even when
 * the call returns null. Only a non-empty pid is required. A tab value that is not an integer is
 * skipped instead of failing the call. Page id 1407 also adds show_task_time.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidTemplateTwoAction extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final Context context;
	final String url3;

	PidTemplateTwoAction(PagerTransferAction action, Context mContext1, String weight, Context context,String url3) {
		super(mContext1, weight);
		this.action = action;
		this.context = context;
		this.url3 = url3;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28023,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		AppLogger.logEvent(context, pageId, 4201, url3, weight, 0, host, authority);
		Map<String, String> params = SchemeUrlUtils.parseParams(url3);
		// An unparsable URL or an empty pid ends the call with null, after the event has already
		// been logged.
		if (params == null) return null;
		
		String pid = params.get("pid");
		String tab = params.get("tab");
		String commentTab = params.get("commenttab");
		if (TextUtils.isEmpty(pid)) return null;

		Bundle bundle = new Bundle();
		bundle.putString("PID", pid);
		if (!TextUtils.isEmpty(tab)) {
			try {
				// For example, tab=3 stores the int 3. tab=x throws NumberFormatException, which
				// is caught, leaving no tab key.
				bundle.putInt("tab", Integer.valueOf(tab));
			} catch (NumberFormatException e) {
				// not an integer; leave the tab unset
			}
		}
		if (!TextUtils.isEmpty(commentTab)) {
			try {
				// commenttab is read in lowercase from the URL and written as commentTab.
				bundle.putInt("commentTab", Integer.valueOf(commentTab));
			} catch (NumberFormatException e) {
				// not an integer; leave the comment tab unset
			}
		}
		// This is the only value that differs from PidTemplateOneAction, which writes 1.
		bundle.putString("template", "2");

		// Only page 1407 gets show_task_time; for other pages the key is never set.
		if (pageId == 1407) {
			bundle.putBoolean("show_task_time", true);
		}
		return bundle;
	}
}
