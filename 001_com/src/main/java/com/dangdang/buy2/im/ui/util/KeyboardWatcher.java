/*
 * Reports soft-keyboard show and hide for an activity. attach finds the activity's content view
 * and registers one KeyboardLayoutListener on its view tree. That listener does the height
 * comparison and writes baseHeight and keyboardShown back into this object. detach unregisters it
 * and drops the view and the callback; attach and setListener return this, so calls chain.
 */
package com.dangdang.buy2.im.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 当键盘弹出隐藏的时候会 调用 {@link OnKeyboardChangeListener}的方法。<br/>
 */
public class KeyboardWatcher {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * These fields are package-private so KeyboardLayoutListener can read and update them
     * directly.
     */
    View contentView;
    /**
     * 0 means no layout has been measured yet; the first layout pass replaces it with the full
     * visible height.
     */
    int baseHeight = 0;
    boolean keyboardShown = false;
    OnKeyboardChangeListener listener;
    /**
     * Held as a single instance so detach removes the exact object that attach added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean shown);
    }

    public final KeyboardWatcher attach(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 12948,
                new Class[]{Activity.class}, KeyboardWatcher.class);
        if (result.isSupported) {
            return (KeyboardWatcher) result.result;
        }
        // android.R.id.content is the frame holding the activity's layout; if it is not found,
        // nothing is registered and no callbacks arrive.
        this.contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (this.contentView != null) {
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        return this;
    }

    public final void detach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12949, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.contentView != null) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            } else {
                this.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
            }
        }
        // baseHeight and keyboardShown are not reset, so a later attach on the same watcher keeps
        // the old baseline and shown state.
        this.contentView = null;
        this.listener = null;
    }

    /**
     * Can be set before or after attach; a null listener just silences the callbacks, because the
     * layout listener checks for null.
     */
    public final KeyboardWatcher setListener(OnKeyboardChangeListener onKeyboardChangeListener) {
        this.listener = onKeyboardChangeListener;
        return this;
    }
}
