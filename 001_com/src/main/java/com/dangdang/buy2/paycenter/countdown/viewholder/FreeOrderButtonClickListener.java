/*
 * Decides what a tap on the free-order button does, using the head data item and the state of its
 * ResultFreeOrderViewHolder. A non-empty URL on the item wins and is dispatched. Otherwise the
 * holder shows its bitmap layout if an image bitmap has already been stored on it, which
 * FreeOrderDrawableLoadListener does after a load, and its default layout if not.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.model.ResultHeadData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FreeOrderButtonClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultHeadData item;
    final ResultFreeOrderViewHolder viewHolder;

    FreeOrderButtonClickListener(ResultFreeOrderViewHolder resultFreeOrderViewHolder, ResultHeadData resultHeadData) {
        this.viewHolder = resultFreeOrderViewHolder;
        this.item = resultHeadData;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20767, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!StringUtils.isEmpty(this.item.getUrl())) {
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, this.item.getUrl()).dispatch();
        } else if (this.viewHolder.imageBitmap != null) {
            this.viewHolder.showBitmapLayout();
        } else {
            this.viewHolder.showDefaultLayout();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
