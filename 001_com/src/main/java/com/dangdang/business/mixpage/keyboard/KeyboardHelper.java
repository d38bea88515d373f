/*
 * Detects whether the soft keyboard is showing by watching layout passes of the activity's content
 * view, and reports each change to one listener. attach finds the content view and registers a
 * KeyboardLayoutListener. On every layout that listener reads and updates this helper's
 * package-private fields: contentView, fullHeight, keyboardVisible and listener. detach removes
 * the listener before clearing contentView, which matters because the listener reads contentView
 * without a null check. setListener may be called before or after attach, since the listener field
 * is read afresh at each change.
 */
package com.dangdang.business.mixpage.keyboard;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description:监听键盘弹起与否
 */

public class KeyboardHelper {
    /**
     * Hot-patch hook: when a patch is installed, PatchProxy.proxy runs it in place of the method
     * body, and isSupported makes the method return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last reported state; a change is reported only when a layout pass flips this, so repeated
     * layouts at the same height stay silent.
     */
    boolean keyboardVisible = false;
    KeyboardListener listener;
    //初始可见区域高度
    int fullHeight = 0;
    //内容视图，监听用
    View contentView;
    /**
     * One instance per helper, so detach can remove the same object that attach added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    public KeyboardHelper() {
        super();
    }

    public final KeyboardHelper attach(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1293, new Class[]{Activity.class}, KeyboardHelper.class);
        if (result.isSupported) return (KeyboardHelper) result.result;
        contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // If the content view is missing, nothing is registered and detach has nothing to remove.
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        return this;
    }

    public final void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1294, new Class[0], Void.TYPE).isSupported)
            return;
        if (contentView != null) {
            // removeOnGlobalLayoutListener exists from API 16; older versions only offer the
            // deprecated name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        layoutListener);
            } else { //noinspection deprecation
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(
                        layoutListener);
            }
        }
        // Drops both references, so a detached helper keeps no view or listener until attach and
        // setListener run again.
        contentView = null;
        listener = null;
    }

    public final KeyboardHelper setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardListener {
        /** shown: the keyboard opened; height: how much of the window it covers. */
        void onStateChanged(boolean shown, int height);
    }
}
