/*
 * A ScrollView whose touch handling is ScrollView's own unless a PatchProxy redirect supplies the
 * result. It also stores a ScrollCallback set through setScrollCallback, and that interface
 * declares no methods.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PromotionScrollView extends ScrollView {
    public static ChangeQuickRedirect patchRedirect;
    private ScrollCallback scrollCallback;

    public final void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public PromotionScrollView(Context context) {
        super(context, null, 0);
    }

    public PromotionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PromotionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the redirect is supported, its Boolean is returned and super.onTouchEvent is not
        // called for this event.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 25766, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        event.getAction();
        return super.onTouchEvent(event);
    }

    public interface ScrollCallback {
    }
}
