/*
 * Watches one activity's decor view for soft-keyboard changes. The constructor registers a
 * KeyboardLayoutListener, which reads and updates keyboardHeight and calls the listener field.
 * setKeyboardListener creates a watcher and sets that listener.
 */
package com.dangdang.buy2.productqa;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 软键盘监测器
 */
public final class KeyboardWatcher {
    public static ChangeQuickRedirect patchRedirect;
    public Context context;
    View decorView;
    /**
     * Last visible window height in pixels seen by the layout listener; 0 means none has been
     * recorded yet.
     */
    int keyboardHeight;
    KeyboardListener listener;

    /**
     * 键盘事件监听接口,当键盘显示或隐藏时向调用者反馈高度信息
     */
    public interface KeyboardListener {
        void onKeyboardHidden(int i);

        void onKeyboardShown(int i);
    }

    public KeyboardWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.context = activity;
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    public static void setKeyboardListener(Activity activity, KeyboardListener keyboardListener) {
        if (!PatchProxy.proxy(new Object[]{activity, keyboardListener}, null, patchRedirect, true, 18297, new Class[]{Activity.class, KeyboardListener.class}, Void.TYPE).isSupported) {
            // The new watcher is not stored anywhere else. The view tree observer keeps it
            // reachable through the registered layout listener, which holds a reference to it.
            new KeyboardWatcher(activity).listener = keyboardListener;
        }
    }
}
