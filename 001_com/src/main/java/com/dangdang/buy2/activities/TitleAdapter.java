/*
 * Supplies the tab titles and underline indicator to a MagicIndicator CommonNavigator for
 * GiftCardAndBookDeliveryCodeActivity. The tab count and text come from the activity's titles
 * list, whose entries hold the label as their first value. Each title view gets a TabClickListener
 * bound to its index, which updates the activity's selected page. Each method first gives the
 * patch hook a chance to return its own result.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TitleAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardAndBookDeliveryCodeActivity activity;

    TitleAdapter(GiftCardAndBookDeliveryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4459, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            // A patch's result is unboxed and returned in place of the list size.
            return ((Integer) result.result).intValue();
        }
        // getTitleView indexes titles with the same positions, so this count is what keeps those
        // indexes in range.
        return ListUtils.getSize(this.activity.titles);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, changeQuickRedirect, false, 4460, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // This is 15dp of horizontal padding converted to pixels for this context; at density 2.0
        // that is 30px on each side.
        int padding = UIUtil.dip2px(context, 15.0d);
        SimplePagerTitleView titleView = new SimpleBoldPagerTitleView(context);
        titleView.setPadding(padding, 0, padding, 0);
        // The label is the first value of the pair at this index.
        titleView.setText((CharSequence) this.activity.titles.get(index).first);
        titleView.setNormalColor(Color.parseColor("#ffffff"));
        // The normal and selected colours are the same, so colour alone does not mark the selected
        // tab; the indicator line does.
        titleView.setSelectedColor(Color.parseColor("#ffffff"));
        titleView.setTextSize(16.0f);
        // A new listener is made per title and holds its index, so a click knows which tab it came
        // from.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4461, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator's exact-width mode, so the line is drawn at the 26dp width
        // set below rather than matching the title.
        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, 26.0d));
        indicator.setLineHeight(UIUtil.dip2px(context, 4.0d));
        // Only one colour is given, so every tab's line uses it.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF2732"))});
        return indicator;
    }
}
