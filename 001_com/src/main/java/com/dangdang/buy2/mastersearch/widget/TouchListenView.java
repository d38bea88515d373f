/*
 * A text view that reports press, release and upward drag-out gestures to a TouchCallback while
 * swapping its own prompt between the hold-to-speak and release-to-search wording. The callback is
 * optional; with none set, only the text changes.
 */
package com.dangdang.buy2.mastersearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TouchListenView extends EasyTextView {
    public static ChangeQuickRedirect changeRedirect;
    private TouchCallback touchCallback;

    public final void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public TouchListenView(Context context) {
        super(context);
    }

    public TouchListenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchListenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult;
        // A patch redirect that handles the event returns its own consumed flag.
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 20174, new Class[]{MotionEvent.class}, Boolean.TYPE)).isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        switch (event.getAction()) {
            // Cancel is treated like a release, so the callback hears an up after a down and the
            // prompt returns to its idle wording.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (touchCallback != null) {
                    touchCallback.onTouchUp();
                }
                updateText("按住 说出您想搜索的商品");
                break;

            case MotionEvent.ACTION_DOWN:
                if (touchCallback != null) {
                    touchCallback.onTouchDown();
                }
                updateText("松开搜索");
                break;

            case MotionEvent.ACTION_MOVE:
                // Touch Y is relative to this view, so a negative value means the finger is above
                // its top edge; this fires on every such move event, so onSwipeUp can arrive many
                // times in one gesture.
                if (event.getY() < 0) {
                    if (touchCallback != null) {
                        touchCallback.onSwipeUp();
                    }
                }
                break;
        }
        // Consuming every event, DOWN included, keeps the following MOVE and UP events coming to
        // this view.
        return true;
    }

    public interface TouchCallback {

        void onTouchDown();

        void onTouchUp();

        void onSwipeUp();
    }
}
