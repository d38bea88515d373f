/*
 * Toggles the mixed book info floor's description between full and collapsed text and logs the new
 * state. The same listener may sit on several views, and the clicked view's id decides which label
 * the log event carries.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MixBookExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final MixBookProductInfoVH holder;

    MixBookExpandClickListener(MixBookProductInfoVH mixBookProductInfoVH, Context context) {
        this.holder = mixBookProductInfoVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19422, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The flag is flipped before logging, so the logged type is the state after the click.
        this.holder.floor.isExpend = !this.holder.floor.isExpend;
        // Clicks on tv_product_desc are logged as 副标题 (subtitle); any other view carrying this
        // listener is logged as 按钮 (button).
        if (view.getId() == R.id.tv_product_desc) {
            AppLogger.logEvent(this.context, 1010, 7105, "", "", 0, new StringBuilder("floor=副标题#abtest=1#").append(this.holder.floor.isExpend ? "type=展开" : "type=收起").toString());
        } else {
            AppLogger.logEvent(this.context, 1010, 7105, "", "", 0, new StringBuilder("floor=按钮#abtest=1#").append(this.holder.floor.isExpend ? "type=展开" : "type=收起").toString());
        }
        // Expanded shows the full text; collapsed passes it to setContent, as bind does.
        if (this.holder.floor.isExpend) {
            this.holder.productDescView.setText(this.holder.floor.productDesc);
        } else {
            this.holder.productDescView.setContent(this.holder.floor.productDesc);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
