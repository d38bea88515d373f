/*
 * Starts dragging one card row as soon as a finger goes down on the touched view, using the
 * adapter's touch helper. The event is then passed on to other handlers.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 拖拽touch listener
 */
public final class AgileCardDragTouchListener implements View.OnTouchListener {

    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * adapter
     */
    final AgileCardEditingAdapter adapter;
    /**
     * holder
     */
    final SuperViewHolder holder;

    /**
     * 构造
     *
     * @param adapter adapter
     * @param holder  holder
     */
    AgileCardDragTouchListener(AgileCardEditingAdapter adapter, SuperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 6092, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // A patch that takes over supplies the return value itself.
            return (Boolean) proxy.result;
        } else {
            // Only ACTION_DOWN starts a drag; moves and ups pass straight through. If the adapter
            // has no touch helper, the touch is ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.adapter.touchHelper != null) {
                this.adapter.touchHelper.startDrag(this.holder);
            }

            // Returning false leaves the event unconsumed, so the view's normal touch and click
            // handling still runs.
            return false;
        }
    }
}
