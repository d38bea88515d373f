/*
 * Long-press counterpart of the dislike tap. It logs the open with a long-press marker, shows the
 * feedback layer for its item, and returns true so the long press counts as consumed. Unlike the
 * tap listeners, it sends no Sensors click track.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 长按呼啦啦-反馈
 */
@NBSInstrumented
public final class RecommendDislikeLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeRecommendVH viewHolder;
    final RecommendItem item;

    RecommendDislikeLongClickListener(HomeRecommendVH viewHolder, RecommendItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // Boolean.TYPE is passed because this method returns a value; when a patch handles the
        // call, the patch's Boolean result is unboxed and returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14840, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            NBSActionInstrumentation.onLongClickEventExit();
            return booleanValue;
        }
        AppLogger.logEvent(viewHolder.getContext2(), viewHolder.pageId, 6403, "floor=呼啦啦反馈弹层#show=长按");
        viewHolder.showFeedback(item);
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true tells Android that the long click was handled, so no regular click
        // follows it.
        return true;
    }
}
