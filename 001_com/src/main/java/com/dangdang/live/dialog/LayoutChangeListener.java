/*
 * Watches the dialog's layout changes to estimate the soft keyboard height, and dismisses the
 * dialog when the keyboard goes from shown to hidden. The last measured height is kept in the
 * dialog's state field between calls.
 */
package com.dangdang.live.dialog;

import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据软键盘是否弹出，关闭弹框
 */

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public static ChangeQuickRedirect patchRedirect;

    final ReplyInputDialog dialog;

    LayoutChangeListener(ReplyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.proxy(new Object[]{v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, patchRedirect, false, 30461, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        Rect r = new Rect();
        //获取当前界面可视部分
        this.dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = this.dialog.getWindow().getDecorView().getRootView().getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int heightDifference = screenHeight - r.bottom;
        // Dismisses only on the shown-to-hidden transition. With a screen height of 2000, a
        // visible bottom of 1200 stores 800; a later bottom of 2000 gives 0 while state is still
        // 800, so the dialog closes.
        if (heightDifference <= 0 && this.dialog.state > 0) {
            this.dialog.dismiss();
        }
        this.dialog.state = heightDifference;

    }
}
