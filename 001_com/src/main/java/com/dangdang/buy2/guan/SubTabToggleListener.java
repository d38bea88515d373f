/*
 * Expands or collapses a sub-tab row on tap. It switches the FlexboxLayout height between a fixed
 * 44dp single line and WRAP_CONTENT, flips info.expanded and rotates the arrow to match. The flag
 * lives on the shared GuanInfo, so a collapse done by SubTabSelectListener is seen here on the
 * next tap.
 */
package com.dangdang.buy2.guan;

import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 次级Tab展开/收起的点击事件
 */
@NBSInstrumented
public final class SubTabToggleListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SubTabVH holder;
    final GuanInfo info;

    SubTabToggleListener(SubTabVH vh, GuanInfo info) {
        holder = vh;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13569, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flexBoxLayout.getLayoutParams();
        // The height is chosen from the state before the flip: an expanded row goes to 44dp, and a
        // collapsed row goes to WRAP_CONTENT.
        params.height = info.expanded ? StringUtils.dip2px(v.getContext(), 44) : RelativeLayout
                .LayoutParams.WRAP_CONTENT;
        // Flipped after the height is chosen and before rotateArrow, which receives the new state.
        info.expanded = !info.expanded;
        holder.flexBoxLayout.setLayoutParams(params);
        // Passes the new expanded state with 180 degrees, while SubTabSelectListener passes false
        // and 0 when it collapses the row.
        holder.rotateArrow(holder.downArrowImageView, info.expanded, 180);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
