/*
 * Opens CategoryFloatActivity from FilterActivity so the user can pick a category. It packs the
 * source page, the log tag, the activity's category list and passBack into a single bundle stored
 * under "info_bundle". Promotion, coupon-product and giant-mall fields are added only when their
 * flags are set on the activity. The chosen result comes back to FilterActivity with request code
 * 108.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FilterCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterCategoryClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, no activity is started, but the exit and click tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 4387, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            Intent intent = new Intent(this.activity, CategoryFloatActivity.class);
            Bundle bundle = new Bundle();
            // source_page starts as the activity's pageId; the promotion branch below overwrites
            // it with 1857.
            bundle.putInt("source_page", this.activity.pageId);
            bundle.putString("logger", "floor=筛选");
            // The three flag checks are independent, so a single bundle can carry promotion,
            // coupon and giant-mall fields together.
            if (this.activity.isFromPromotion) {
                bundle.putString("promo_id", this.activity.promoId);
                bundle.putBoolean("isFromPromotion", true);
                bundle.putBoolean("isTimeSale", this.activity.isTimeSale);
                bundle.putInt("source_page", 1857);
            }

            if (this.activity.isCouponProduct) {
                bundle.putBoolean("is_coupon_product", true);
                bundle.putString("apply_id", this.activity.applyId);
            }

            if (this.activity.isGiantMall) {
                bundle.putBoolean("is_giant_mall", true);
                // params is stored with putSerializable, so its type has to stay Serializable for
                // this call to compile.
                bundle.putSerializable("params", this.activity.params);
            }

            // The full category list travels with the intent, so the float page can build its list
            // without a new request.
            bundle.putSerializable("category_info_list", this.activity.categoryInfoList);
            bundle.putString("passBack", this.activity.passBack);
            intent.putExtra("info_bundle", bundle);
            // The result is delivered to FilterActivity with request code 108, which is the code
            // it must match to read the chosen category.
            this.activity.startActivityForResult(intent, 108);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
