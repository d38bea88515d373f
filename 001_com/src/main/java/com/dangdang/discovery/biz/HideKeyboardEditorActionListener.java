/*
 * Editor-action listener for the child-name field. When the IME reports an unspecified action it
 * hides the soft keyboard and consumes the event; every other action is left to default handling.
 */
package com.dangdang.discovery.biz;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HideKeyboardEditorActionListener implements TextView.OnEditorActionListener {

	final EditChildInfoActivity activity;
	
	HideKeyboardEditorActionListener(EditChildInfoActivity activity){
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event},this,redirect, false, 30088, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
		if (proxyResult.isSupported) {
			return ((Boolean)proxyResult.result).booleanValue();
		}

		// Only action id 0 (IME_ACTION_UNSPECIFIED) is handled; search, done and similar ids fall
		// through and return false.
		if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

			InputMethodManager localInputMethodManager = (InputMethodManager) activity.et_child_name
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token comes from the activity's currently focused view, not from v.
			// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
			localInputMethodManager.hideSoftInputFromWindow(activity
					.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return true;
		}
		return false;
	}
	
}
