/*
 * Item-type callback for the second guide widget's list.
 */
package com.dangdang.buy2.legend.widget;

import com.dangdang.business.vh.common.base.DefaultVHCallback;

public  final class GuideWidgetBAdapter extends DefaultVHCallback {
    final LegendGuideWidgetB guideWidget;

    GuideWidgetBAdapter(LegendGuideWidgetB guideWidget) {
        this.guideWidget = guideWidget;
    }

    @Override
    public final int getItemType(int position, Object item) {
        // Every row maps to type 0, regardless of position or item.
        return 0;
    }
}
