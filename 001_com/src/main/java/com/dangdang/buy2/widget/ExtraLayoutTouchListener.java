/*
 * Adapts touch-intercept callbacks from a DDScrollListView to the header handling of
 * DDExtraLayout. A release goes to releaseHeader, a downward drag to pullUpHeader and an upward
 * drag to pullDownHeader. Each method returns the layout's boolean unchanged, or the patched
 * result when a patch redirect supports the call.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ExtraLayoutTouchListener implements DDScrollListView.TouchInterceptListener {

    public static ChangeQuickRedirect patchRedirect;
    final DDExtraLayout layout;

    ExtraLayoutTouchListener(DDExtraLayout extraLayout) {
        this.layout = extraLayout;
    }

    @Override
    public final boolean onTouchRelease(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20879, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.layout.releaseHeader(event);
    }

    @Override
    public final boolean onDragDown(MotionEvent event, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event, Integer.valueOf(offset)}, this, patchRedirect, false, 20880, new Class[]{MotionEvent.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The names cross over: a drag down is handled by pullUpHeader, and a drag up, below, by
        // pullDownHeader. Keep this mapping when changing either side.
        return this.layout.pullUpHeader(event, offset);
    }

    @Override
    public final boolean onDragUp(MotionEvent event, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event, Integer.valueOf(offset)}, this, patchRedirect, false, 20882, new Class[]{MotionEvent.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.layout.pullDownHeader(event, offset);
    }

}
