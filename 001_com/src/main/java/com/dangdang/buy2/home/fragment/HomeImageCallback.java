/*
 * Image-load listener bound to one home fragment; when loading completes it passes the drawable to
 * the fragment's static applyBackgroundImage helper.
 */
package com.dangdang.buy2.home.fragment;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    HomeImageCallback(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 11774, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is passed explicitly because the helper is static; no other load callback
        // is overridden here.
        HelloHomeFragment.applyBackgroundImage(this.fragment, drawable);
    }
}
