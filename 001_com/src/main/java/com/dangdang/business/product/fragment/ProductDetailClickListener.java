/*
 * Sends clicks on the menu, talk and back-to-top views of the product detail page to the owning
 * ProductDetailFragment. onClick opens a tracking scope and lets a PatchProxy replacement take
 * over if one is registered. It then drops clicks that the fragment's isFastClick rejects and
 * routes the rest by view id. A click on any other id does nothing beyond the tracking calls.
 */
package com.dangdang.business.product.fragment;

import android.view.View;

import com.dangdang.business.product.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductDetailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailFragment fragment;

    ProductDetailClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2128, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every return path, this one included, ends with the same exit and tracking calls, which
        // keeps them paired with the enter call at the top. Any new early return must repeat both
        // calls.
        if (fragment.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_menu) {
            fragment.showMenuDialog();
        } else if (id == R.id.ll_talk) {
            fragment.openTalk();
        } else if (id == R.id.ll_back_top) {
            fragment.backToTop();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
