/*
 * One-shot global-layout listener on the question input field: after its first layout it
 * unregisters itself and passes the field's measured height to adjustSearchLayoutMargin.
 */
package com.dangdang.buy2.productqa;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 布局完成监听器
 */
public final class QuestionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQuestionActivity activity;

    QuestionLayoutListener(ProductQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the listener first keeps the margin adjustment to a single run, since later
        // layout passes would otherwise call it again. The old method name covers API levels below
        // 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.questionEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.activity.questionEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        ProductQuestionActivity.adjustSearchLayoutMargin(this.activity, this.activity.questionEdit.getMeasuredHeight());
    }
}
