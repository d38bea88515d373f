/*
 * Watches an activity's soft keyboard and reports its changes to a single KeyboardListener. attach
 * registers a KeyboardLayoutListener on the content view, and that listener reads and writes this
 * object's package-visible fields on every layout pass. detach removes the listener and drops both
 * the view and the callback, and the setters return this so calls can be chained.
 */
package com.dangdang.discovery.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KeyboardVisibilityWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    boolean isKeyboardShown;
    KeyboardListener keyAaniController;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The value 0 means no baseline height yet; the first layout pass sets it, and detach does not
     * reset it, so reattaching keeps the old baseline.
     */
    int initialVisibleHeight;
    View contentView;

    public interface KeyboardListener {
        /**
         * z is true when the keyboard appears, and i is then the visible-height shrink in pixels;
         * on hide, i is 0.
         */
        void onKeyboardChanged(boolean z, int i);
    }

    public KeyboardVisibilityWatcher() {
        this.isKeyboardShown = false;
        this.initialVisibleHeight = 0;
        // A single instance is kept so that detach removes the same object that attach added.
        this.layoutListener = new KeyboardLayoutListener(this);
    }

    public final KeyboardVisibilityWatcher attach(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28548, new Class[]{Activity.class}, KeyboardVisibilityWatcher.class);
        if (proxy.isSupported) {
            return (KeyboardVisibilityWatcher) proxy.result;
        }
        // If the content view is not found, nothing is registered, and detach then only clears the
        // fields.
        this.contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (this.contentView != null) {
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        return this;
    }

    public final void detach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28549, new Class[0], Void.TYPE).isSupported) {
            if (this.contentView != null) {
                // removeOnGlobalLayoutListener exists only from API 16, so older releases use the
                // removeGlobalOnLayoutListener spelling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                } else {
                    this.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
                }
            }
            this.contentView = null;
            this.keyAaniController = null;
        }
    }

    public final KeyboardVisibilityWatcher setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyAaniController = keyboardListener;
        return this;
    }
}
