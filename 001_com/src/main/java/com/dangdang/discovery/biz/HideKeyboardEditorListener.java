/*
 * Hides the soft keyboard when the name field of EditChildInfoActivity reports an editor action
 * with id 0, and tells the framework whether the action was handled.
 */
package com.dangdang.discovery.biz;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//编辑面板 隐藏键盘的监听事件

/**
 * 编辑面板 隐藏键盘的监听事件
 */
public final class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditChildInfoActivity activity;

	HideKeyboardEditorListener(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Unlike the void methods, this one returns the patch's boolean result when a patch takes
		// over.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 25844,
				new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Only action id 0 (EditorInfo.IME_NULL) is consumed; every other action returns false and
		// keeps its default handling.
		if (actionId == 0) {
			InputMethodManager imm = (InputMethodManager) activity.nameEdit.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// The window token comes from the activity's focused view, so some view must hold
			// focus when this runs.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return true;
		}
		return false;
	}
}
