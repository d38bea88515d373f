/*
 * One-shot layout listener that sizes the pay-center RecyclerView so all its rows show at once. On
 * the first global layout it unregisters itself. It then sets the list height to 61dp, converted
 * to pixels, times the adapter's item count.
 */
package com.dangdang.buy2.paycenter.v;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * # 按条目数设定列表的高度
 */
public final class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;

    final NewDDPayCenterActivity activity;

    ListHeightLayoutListener(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        final ViewGroup.LayoutParams layoutParams;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layoutParams = this.activity.recyclerView.getLayoutParams();
        // removeOnGlobalLayoutListener exists from API 16; older releases only have the deprecated
        // removeGlobalOnLayoutListener. Removing the listener first keeps the resize from
        // repeating on every later layout pass.
        if (Build.VERSION.SDK_INT >= 16) {
            this.activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.activity.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.activity.mContext.getSystemService(Context.WINDOW_SERVICE);
        // For example, if dip2px turns 61 into 122 pixels, five items give a height of 610px; an
        // empty adapter gives height 0.
        layoutParams.height = StringUtils.dip2px(this.activity, 61) * this.activity.adapter.getItemCount();
        this.activity.recyclerView.setLayoutParams(layoutParams);
    }
}
