/*
 * Empty ImageLoadListener base so callers override only the callbacks they need, such as preload's
 * completion-only listener.
 */
package com.dangdang.image;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class LoadListenerAdapter implements ImageLoadListener {
    
       public static ChangeQuickRedirect changeQuickRedirect;
	

    public void onLoadStarted() {
    }

    @Override
    public void onLoadFailed() {
    }

    public void onLoadCancelled() {
    }
}
