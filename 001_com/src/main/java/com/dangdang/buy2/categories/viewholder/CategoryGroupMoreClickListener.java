/*
 * Reacts to a tap on a "more" entry in a category group. It first notifies the holder's callback,
 * if one is set. Then, when the holder's context is a NormalActivity, it logs a click event tagged
 * with that activity's page id and the sub-category's position-based tracking string. No
 * navigation happens here; anything beyond the callback and the log is left to the callback's
 * owner.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryGroupMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupMoreVH viewHolder;
    final ConciseGroupSubCategory subCategory;

    CategoryGroupMoreClickListener(CategoryGroupMoreVH viewHolder, ConciseGroupSubCategory subCategory) {
        this.viewHolder = viewHolder;
        this.subCategory = subCategory;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, neither the callback nor the logging runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7938, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The callback is optional. When it is null, only the notification is skipped, and logging
        // below still happens.
        if (viewHolder.callback != null) {
            viewHolder.callback.onComplete();
        }
        // The page id is only available from a NormalActivity, so taps hosted in any other context
        // skip the event log entirely.
        if (viewHolder.getContext() instanceof NormalActivity) {
            int pageId = ((NormalActivity) viewHolder.getContext()).getPageID();
            // 上报点击事件
            DebugLog.logEvent(viewHolder.getContext(), pageId, 6889, subCategory.getOther(viewHolder.getAdapterPosition()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
