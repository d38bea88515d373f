/*
 * A ScrollView that tells a listener when its single child is scrolled to within 10 pixels of the
 * bottom, and when it leaves that zone. The atBottom flag makes onReachedBottom fire once per
 * arrival. onNotAtBottom fires on every scroll change away from the bottom.
 */
package com.dangdang.buy2.redenvelope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedEnvelopeScrollView extends ScrollView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 滚动到底部或离开底部时的监听
     */
    public interface ScrollListener {
        void onReachedBottom();
        void onNotAtBottom();
    }
    private boolean atBottom;
    private ScrollListener scrollListener = null;
    public RedEnvelopeScrollView(Context context) {
        super(context);
    }

    public RedEnvelopeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedEnvelopeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, 18749, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener nothing is tracked, so atBottom keeps its last value until one is
        // set.
        if (null != scrollListener) {

            //ScrollView中的唯一子控件
            View contentView = getChildAt(0);
            //用 contentView的高度-当前ScrollView的高度 - ScrollView被滚动的距离, 得到是否滚动到底部.
            if (null != contentView && contentView.getMeasuredHeight() - 10 <= getHeight() + getScrollY()) {
                // The arrival is already reported, so further scrolling inside the bottom zone
                // makes no repeat calls.
                if (atBottom) return;
                atBottom = true;
                scrollListener.onReachedBottom();
            } else {
                // This branch has no guard, so the listener hears this on each scroll step above
                // the bottom zone.
                atBottom = false;
                scrollListener.onNotAtBottom();
            }
        }
    }

    /**
     * Passing null stops both callbacks.
     */
    public final void setScrollListener(ScrollListener l) {
        scrollListener = l;
    }
}
