/*
 * Opens CategoryFloatActivity for a result with request code 108. It packs the activity's page id,
 * promotion, coupon, mall and category state into a bundle stored under "info_bundle".
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    CategoryOpenClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit instrumentation calls bracket the body, and the exit call runs even
        // when the patch proxy handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3277, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.activity, CategoryFloatActivity.class);
            Bundle bundle = new Bundle();
            // source_page starts as the activity's pageId; on promotion pages it is overwritten
            // with 1857, the same page id used for promotion event logs in this package.
            bundle.putInt("source_page", this.activity.pageId);
            bundle.putString("logger", "floor=筛选");
            if (this.activity.isFromPromotion) {
                bundle.putString("promo_id", this.activity.promoId);
                bundle.putBoolean("isFromPromotion", true);
                bundle.putBoolean("isTimeSale", this.activity.isTimeSale);
                bundle.putInt("source_page", 1857);
            }
            // The coupon and mall blocks are checked independently of the promotion block, so
            // several of them can apply on one click.
            if (this.activity.isCouponProduct) {
                bundle.putBoolean("is_coupon_product", true);
                bundle.putString("apply_id", this.activity.applyId);
            }
            if (this.activity.isGiantMall) {
                bundle.putBoolean("is_giant_mall", true);
                bundle.putSerializable("params", this.activity.params);
            }
            bundle.putSerializable("category_info_list", this.activity.categoryInfoList);
            bundle.putString("passBack", this.activity.passBack);
            intent.putExtra("info_bundle", bundle);
            // The activity has to match request code 108 when the chosen category comes back.
            this.activity.startActivityForResult(intent, 108);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
