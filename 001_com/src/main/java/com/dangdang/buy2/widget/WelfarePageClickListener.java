/*
 * Runs when a coupon product's picture is tapped: a non-empty apply id opens the coupon's product
 * page, otherwise a non-empty link is opened, and with neither the tap does nothing.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.buy2.ingots.welfarehouse.ActivityProductOfLiQuan;

/**
 * A zero-price coupon product's picture: with an apply id it opens the coupon's products
 * (ActivityProductOfLiQuan, "APPLY_ID"), else its link.
 */
final class WelfarePageClickListener implements View.OnClickListener {
    final NewWelfareIndexView view;
    final String link;
    final String applyId;

    WelfarePageClickListener(NewWelfareIndexView view, String link, String applyId) {
        this.view = view;
        this.link = link;
        this.applyId = applyId;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty treats null and "" alike; an apply id wins even when a link is also
        // set.
        if (!TextUtils.isEmpty(applyId)) {
            // The host view's context starts the activity, and the id goes along under the
            // "APPLY_ID" extra.
            Intent intent = new Intent(view.context, ActivityProductOfLiQuan.class);
            intent.putExtra("APPLY_ID", applyId);
            view.context.startActivity(intent);
        } else if (!TextUtils.isEmpty(link)) {
            UrlRouter.openUrl(view.context, link);
        }
    }
}
