/*
 * Global-layout listener that detects the soft keyboard. It compares the window's visible height
 * with the last height stored in KeyboardWatcher.keyboardHeight and reports each show or hide to
 * the watcher's listener.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 布局监听器，用于监听键盘显示与隐藏
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public static ChangeQuickRedirect patchRedirect;
	final KeyboardWatcher owner;

	KeyboardLayoutListener(KeyboardWatcher watcher) {
		this.owner = watcher;
	}

	@Override
	public final void onGlobalLayout() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18298, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Rect rect = new Rect();
		this.owner.decorView.getWindowVisibleDisplayFrame(rect);
		int height = rect.height();
		// The first layout only records a baseline height; no event is sent.
		if (this.owner.keyboardHeight == 0) {
			this.owner.keyboardHeight = height;
		} else if (this.owner.keyboardHeight == height) {
			// 可见高度未变化
		} else {
			// Only changes larger than 200 px count and update the stored height. For example,
			// 1800 followed by 1000 calls onKeyboardShown(800) and stores 1000. A change of 150 px
			// is ignored, and the old height stays as the reference for the next pass.
			if (this.owner.keyboardHeight - height > 200) {
				if (this.owner.listener != null) {
					this.owner.listener.onKeyboardShown(this.owner.keyboardHeight - height);
				}
				this.owner.keyboardHeight = height;
			} else if (height - this.owner.keyboardHeight > 200) {
				if (this.owner.listener != null) {
					this.owner.listener.onKeyboardHidden(height - this.owner.keyboardHeight);
				}
				this.owner.keyboardHeight = height;
			}
		}
	}
}
