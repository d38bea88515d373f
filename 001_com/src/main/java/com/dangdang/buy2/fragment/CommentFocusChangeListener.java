/*
 * Switches the hint text of the write-comment fragment's two input fields as they gain or lose
 * focus. On focus the hint is cleared and the fragment's onInputFocused hook runs, and on blur a
 * prompt hint is put back. The view id decides which field is affected, and any other id matches
 * no case and does nothing.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFocusChangeListener implements View.OnFocusChangeListener {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookCommentFragment fragment;

	CommentFocusChangeListener(final WriteBookCommentFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		// PatchProxy receives the boolean as a byte, 1 for true and 0 for false.
		if (PatchProxy.proxy(new Object[] { v, hasFocus ? (byte) 1 : (byte) 0 },
				this, patchRedirect, false, 11294,
				new Class[] { View.class, boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		switch (v.getId()) {
			case R.id.input_service:
				if (hasFocus) {
					this.fragment.serviceInput.setHint("");
					// Each gain-focus branch returns right after notifying the fragment, so the
					// prompt hint below is only restored when focus is lost.
					WriteBookCommentFragment.onInputFocused(this.fragment);
					return;
				}
				this.fragment.serviceInput.setHint("您对商家服务还有什么建议？");
				return;
			case R.id.input_write_comment:
				if (hasFocus) {
					this.fragment.inputEditText.setHint("");
					WriteBookCommentFragment.onInputFocused(this.fragment);
					return;
				} else {
					this.fragment.inputEditText
							.setHint("这本书的内容、作者、文笔...给你留下了怎样的印象？是否值得推荐给其他书友？写下你的书评吧~");
				}
		}

	}
}
