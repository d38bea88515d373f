/*
 * On a tap on the rule text, logs an event and passes the section's rules to the index view
 * through setKeywords.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionHolder holder;

    RuleClickListener(CouponSectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16200, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any failed check skips both the log and the call: no bind yet, no rules, or a context
        // that is not an IndexDataView.
        if (holder.couponData != null && !ListUtils.isEmpty(holder.couponData.rules) && holder.indexView != null) {
            AppLogger.logEvent(holder.getContext(), holder.pageId, 9013, holder.couponData.type);
            holder.indexView.setKeywords(holder.couponData.rules);
        }
    }
}
