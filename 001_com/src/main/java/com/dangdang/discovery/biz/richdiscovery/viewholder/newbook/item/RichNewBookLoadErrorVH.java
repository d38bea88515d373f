/*
 * Shows a full-width load-failure row. Tapping its refresh label posts a RichNewBookEvent of type
 * 1 on the default EventBus for a subscriber elsewhere to handle. isFastDoubleClick drops taps
 * that come within 500 ms of the last accepted one. onBind does nothing, because the row carries
 * no model data.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichNewBookEvent;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookErrorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

/**
 * 新书加载失败
 *
 */
public class RichNewBookLoadErrorVH extends DDCommonVH<NewBookErrorModel> implements FullSpanProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvRefresh;
    /**
     * Time of the last accepted refresh tap in milliseconds. It starts at 0.
     */
    private long mLastClickTime;

    public boolean isFastDoubleClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33158, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        long time = System.currentTimeMillis();
        // Math.abs also tolerates a clock that moved backwards. With a last tap at 10000 and now
        // at 10300, the gap is 300 and the tap is rejected; at 10600 the gap is 600 and the tap is
        // accepted. A gap of exactly 0 is accepted too.
        long timeD = Math.abs(time - mLastClickTime);
        if (0 < timeD
                && timeD < 500) {
            return true;
        }
        // Only accepted taps move this mark, so a run of quick taps is always measured against the
        // last accepted one.
        mLastClickTime = time;
        return false;
    }

    public RichNewBookLoadErrorVH(Context context, View itemView) {
        super(context, itemView);
        // With no item view, nothing is looked up and no listener is attached.
        if (itemView != null) {
            tvRefresh = (TextView) itemView.findViewById(R.id.refresh_tv);
            tvRefresh.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33159, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A rejected tap is still reported to tracking but posts no event.
                if (isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                RichNewBookEvent event = new RichNewBookEvent();
                // The event carries only its type; no position or page is sent with it.
                event.setType(1);
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void onBind(int pos, NewBookErrorModel bean) {
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }
}
