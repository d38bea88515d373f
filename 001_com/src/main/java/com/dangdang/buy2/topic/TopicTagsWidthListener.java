/*
 * One-shot layout listener that waits until the tag flow layout is measured. It stores the
 * per-column tag width in the activity's itemCount field, and only then starts the first data load
 * with initData.
 */
package com.dangdang.buy2.topic;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsWidthListener(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20317, new Class[0], Void.TYPE).isSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // removeOnGlobalLayoutListener exists from API 16; older releases offer only the
                // deprecated removeGlobalOnLayoutListener.
                this.activity.productFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.activity.productFlowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // Half the flow layout width, less the tag spacing
            this.activity.itemCount = (this.activity.productFlowLayout.getMeasuredWidth() / 2) - this.activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_14px);
            // initData runs after itemCount is set, so tag views built from the loaded data get a
            // real width rather than one derived from an unmeasured layout.
            TopicTagsActivity.initData(this.activity);
        }
    }
}
