/*
 * Starts a search on EditThemeActivity when the keyboard's search action is pressed, using the
 * trimmed text of the search box.
 */
package com.dangdang.discovery.biz;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//搜索页面软键盘监听事件

/**
 * 搜索页面软键盘监听事件
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditThemeActivity activity;

	SearchEditorActionListener(EditThemeActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 25867,
				new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 按键属性为"搜索"
			// Trimming means input like "  poems " is submitted as "poems"; all-blank input is
			// passed on as an empty string.
			String searchKey = activity.searchInput.getText().toString().trim();
			EditThemeActivity.submitSearch(activity, searchKey);
			// Both branches return false, so the action is never reported as consumed and the
			// keyboard's default handling still follows.
			return false;
		}
		return false;
	}
}
