/*
 * Watches layout changes of the input dialog's content to detect the soft keyboard closing,
 * dismisses the dialog when it does, and stores each measured gap in keyboardHeight.
 */
package com.dangdang.live.dialog;

import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;

	KeyboardLayoutListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (PatchProxy
				.proxy(new Object[] { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, patchRedirect, false, 35246, new Class[] { View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class }, Void.TYPE).isSupported) {
			return;
		}

		// 键盘收起（可见区域底部回到屏幕底部）时关闭对话框
		Rect r = new Rect();
		dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// This is the root height minus the visible frame bottom: for example, 1920 − 1200 = 720
		// while a keyboard covers the bottom, and 1920 − 1920 = 0 once it closes.
		int heightDifference = dialog.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
		// Dismisses only on a change from open (previous value above 0) to closed (now 0 or less),
		// so a first layout with no keyboard does nothing.
		if (heightDifference <= 0 && dialog.keyboardHeight > 0) {
			dialog.dismiss();
		}
		dialog.keyboardHeight = heightDifference;

	}
	
	
}
