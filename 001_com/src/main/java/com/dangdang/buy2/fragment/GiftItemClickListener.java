/*
 * Opens the detail screen for a tapped row of the fragment's entries. Gift card entries go to the
 * gift card detail activity and coupon entries to the coupon detail activity. The entry is looked
 * up by position in the fragment's list and passed along in the intent, and the launch goes
 * through UrlRouter with the fragment's context.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.activities.CouponDetailActivity;
import com.dangdang.buy2.activities.GiftCardDetailActivity;
import com.dangdang.model.Entry;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.MyDdmoney;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftFragment fragment;

    GiftItemClickListener(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The instrumentation exit and list tracking calls run on both branches, so each tap is
        // reported whether or not a patch handles it.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 12759, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        } else {
            // The position indexes the fragment's entries list directly, the same list the adapter
            // draws rows from.
            Entry entry = (Entry)fragment.entries.get(position);
            Intent intent = new Intent();
            if (entry instanceof MyDdmoney) {
                intent.setClass(fragment.context, GiftCardDetailActivity.class);
                // The extra key depends on the type: "DDMONEY" here and "COUPON" for coupons
                // below.
                intent.putExtra("DDMONEY", entry);
                UrlRouter.startActivity(fragment.context, intent);
            } else if (entry instanceof MyCoupon) {
                intent.setClass(fragment.context, CouponDetailActivity.class);
                intent.putExtra("COUPON", entry);
                UrlRouter.startActivity(fragment.context, intent);
            }

            // For an entry of neither type, the intent is built but never started, so the tap is
            // only tracked.
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    }
}
