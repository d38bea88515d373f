/*
 * Base for fragments that load lazily: setUserVisibleHint records visibility in visibleToUser and
 * calls the subclass's onLazyLoad each time the fragment becomes visible, while hiding only clears
 * the flag. decodeBitmap turns encoded image bytes into a Bitmap through the instrumented
 * BitmapFactory wrapper and returns null for an empty array.
 */
package com.dangdang.business.fragment;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class PhotoBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    public boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 1352, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            // A second PatchProxy check can skip only the onLazyLoad call, while visibility is
            // still recorded.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1353, new Class[0], Void.TYPE).isSupported) {
                this.onLazyLoad();
            }
        } else {
            this.visibleToUser = false;
        }
    }

    public abstract void onLazyLoad();

    public Bitmap decodeBitmap(byte[] data) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 1354, new Class[]{byte[].class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        } else {
            return data.length != 0 ? NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length) : null;
        }
    }
}
