/*
 * Turns the keyboard's search action into a search on the collect search dialog. It stores the
 * typed text as the keyword, logs it, swaps the edit box for the keyword label, and starts a load
 * through CollectSearchDialogFragment.access$11000 with false.
 */
package com.dangdang.buy2.collect;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectSearchEditorActionListener implements TextView.OnEditorActionListener  {

	final CollectSearchDialogFragment fragment;

	CollectSearchEditorActionListener(CollectSearchDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
		if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(keyCode), event}, this, patchRedirect, false, 10780, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(keyCode), event}, this, patchRedirect, false, 10780, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
		}
		// Only IME_ACTION_SEARCH acts, and other actions change nothing. The local path always
		// returns false, so the action is not reported as consumed and the widget's default
		// handling still runs.
		if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
			this.fragment.keyword = view.getText().toString();
			AppLogger.logEvent(fragment.mContext, 2221, 4002, "", "", 0, "key=" + this.fragment.keyword);
			this.fragment.keywordText.setText(this.fragment.keyword);
			ViewUtils.hide(this.fragment.searchEdit);
			ViewUtils.show(this.fragment.keywordText);
			CollectSearchDialogFragment.access$11000(this.fragment, false);
		}
		return false;
	}public static ChangeQuickRedirect patchRedirect;

}
