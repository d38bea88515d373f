/*
 * Builds view holders for the second guide widget's list. Each create call inflates
 * legend_guide_vh_b with the widget's context and wraps it in a LegendGuideVhB.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection.AssistItem;
import com.dangdang.buy2.legend.vh.LegendGuideVhB;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GuideVhBFactory implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    final LegendGuideWidgetB guideWidget;

    GuideVhBFactory(LegendGuideWidgetB guideWidget) {
        this.guideWidget = guideWidget;
    }

    @Override
    public final DDCommonVH<AssistItem> create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 17533, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Unlike the A factory, no view type is passed to the holder. The arguments of create are
        // not read here.
        return new LegendGuideVhB(this.guideWidget.getContext(), View.inflate(this.guideWidget.getContext(), R.layout.legend_guide_vh_b, null));
    }
}
