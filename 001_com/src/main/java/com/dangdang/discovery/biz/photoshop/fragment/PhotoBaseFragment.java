/*
 * Tracks whether the page is visible to the user and reruns the subclass's resumeScanning each
 * time it becomes visible. It also decodes image bytes into a Bitmap.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.graphics.Bitmap;

import com.dangdang.discovery.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class PhotoBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true on a visible hint and false on a hidden one. Subclasses can test it together with
     * their own lifecycle state.
     */
    public boolean userVisible;

    public abstract void resumeScanning();

    public PhotoBaseFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean argument is boxed as a Byte, 1 or 0, for the patch proxy.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isVisibleToUser ? 1 : 0))}, this, changeQuickRedirect, false, 26947, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26948, new Class[0], Void.TYPE).isSupported) {
                resumeScanning();
            }
            return;
        }
        userVisible = false;
    }

    public Bitmap decodeBitmap(byte[] bytes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, this, changeQuickRedirect, false, 26949, new Class[]{byte[].class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (bytes.length != 0) {
            return NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return null;
        }
    }
}
