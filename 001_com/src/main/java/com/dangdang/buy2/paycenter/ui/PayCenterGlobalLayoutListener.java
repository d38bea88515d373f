/*
 * Sizes the pay center's recycler view once, after its first global layout pass. The listener
 * unregisters itself and then sets the view height to 61 dp for each adapter item.
 */
package com.dangdang.buy2.paycenter.ui;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描    述：全局布局
 */
public final class PayCenterGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewDDPayCenterActivity activity;

    PayCenterGlobalLayoutListener(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams=activity.recyclerView.getLayoutParams();
        // The listener is removed on the first callback, so the height is set only once. API 16
        // renamed the removal method, so older releases use the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        activity.mContext.getSystemService(Context.WINDOW_SERVICE);
        // Height grows linearly with the list: 3 items give three times the pixel value of 61 dp.
        // Writing the layout params back makes the view measure again.
        layoutParams.height=(CommonUtils.dpToPx(activity,61)*activity.adapter.getItemCount());
        activity.recyclerView.setLayoutParams(layoutParams);
    }
}
