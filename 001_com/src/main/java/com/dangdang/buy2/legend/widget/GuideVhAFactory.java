/*
 * Builds view holders for the first guide widget's list. Each create call inflates
 * legend_guide_vh_a and wraps it in a LegendGuideVhA. The view type given to the holder comes from
 * this factory's constructor, not from the create call.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection.AssistItem;
import com.dangdang.buy2.legend.vh.LegendGuideVhA;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GuideVhAFactory implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    final LegendGuideWidgetA guideWidget;
    /**
     * Fixed per factory, so every holder this factory makes gets the same type.
     */
    final int  viewType;
    GuideVhAFactory(LegendGuideWidgetA guideWidget, int viewType) {
        this.guideWidget = guideWidget;
        this.viewType = viewType;
    }

    @Override
    public final DDCommonVH<AssistItem> create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 17529, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // A handled Robust redirect supplies the holder instead.
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Inflates with the widget's context and no parent, so the context, parent and viewType
        // arguments of create do not affect the result.
        return new LegendGuideVhA(guideWidget.getContext(), View.inflate(guideWidget.getContext(), R.layout.legend_guide_vh_a, null), this.viewType);
    }
}
