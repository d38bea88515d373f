/*
 * Supplies the tab strip for the new-product screen: one title per entry in the products list,
 * plus a single line indicator under the selected tab. Each title is a bold title view that
 * switches the activity's view pager to its own index when clicked. getCount and getTitleView read
 * the same list, so the list must hold NewProductFirstStartEntity items and keep its size between
 * the count and the building of titles. Each method first lets an installed patch supply the
 * result through the patch proxy, and returns that result when it is supported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public final class NewProductTabAdapter extends CommonNavigatorAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductActivity activity;

    /**
     * Raw list of NewProductFirstStartEntity; each element's title becomes one tab label.
     */
    final List products;

    NewProductTabAdapter(NewProductActivity newProductActivity, List list) {
        this.activity = newProductActivity;
        this.products = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4081,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count comes from ListUtils.size, and the navigator builds one title view for each
        // index from 0 up to this count.
        return ListUtils.size(this.products);
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, Integer.valueOf(i) }, this,
                changeQuickRedirect, false, 4082, new Class[] { Context.class, Integer.TYPE },
                IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        SimplePagerTitleView simplePagerTitleView = new BoldTitleView(context);
        // i must be below getCount(), or get throws.
        simplePagerTitleView.setText(((NewProductFirstStartEntity) this.products.get(i)).title);
        // Unselected titles are drawn in #F6BCBC and the selected title in opaque white, at text
        // size 14.
        simplePagerTitleView.setNormalColor(Color.parseColor("#F6BCBC"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
        simplePagerTitleView.setTextSize(14.0f);
        // onSelected is called at once with the tab's index and the total count, so each new title
        // starts in the selected colour.
        simplePagerTitleView.onSelected(i, getCount());
        // Each title gets its own listener holding index i, which the listener later hands to the
        // view pager.
        simplePagerTitleView.setOnClickListener(new ProductTabClickListener(this, i));
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] { context }, this, changeQuickRedirect, false, 4083,
                new Class[] { Context.class }, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator pagerIndicator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        pagerIndicator.setMode(2);
        pagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 29.0d));
        pagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0d));
        pagerIndicator.setColors(new Integer[] { Integer.valueOf(Color.parseColor("#ffffff")) });
        return pagerIndicator;
    }
}
