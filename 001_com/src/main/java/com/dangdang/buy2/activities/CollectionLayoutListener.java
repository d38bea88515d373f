/*
 * Sizes CollectionActivity's promotion tips area to its text once layout is known. As a global
 * layout listener, it waits until promoWordTv reports a line count. It then removes itself from
 * topSpaceLayout's observer and sets the height and background of promotionTipsSpace.
 */
package com.dangdang.buy2.activities;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CollectionLayoutListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // size the tips background to the number of text lines once they are laid out
        int lineCount = this.activity.promoWordTv.getLineCount();
        // Until the text is measured, getLineCount returns 0, so the listener stays registered and
        // tries again on the next layout pass.
        if (lineCount > 0) {
            // Removing the listener first stops the height change below, which triggers another
            // layout, from calling this method again.
            this.activity.topSpaceLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if (lineCount == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.promotionTipsSpace.getLayoutParams();
                layoutParams.height = StringUtils.dip2px(this.activity, 64);
                this.activity.promotionTipsSpace.setLayoutParams(layoutParams);
                this.activity.promotionTipsSpace.setBackgroundResource(R.drawable.promo_tips_bg_line2);
            } else if (lineCount > 1) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.activity.promotionTipsSpace.getLayoutParams();
                layoutParams2.height = StringUtils.dip2px(this.activity, 80);
                this.activity.promotionTipsSpace.setLayoutParams(layoutParams2);
                this.activity.promotionTipsSpace.setBackgroundResource(R.drawable.promo_tips_bg_line3);
            }
        }
    }
}
