package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.b.a.a.a_2;
import net.lucode.hackware.magicindicator.b.a.a.c;
import net.lucode.hackware.magicindicator.b.a.a.d;
import net.lucode.hackware.magicindicator.b.a.d.b_2;

import java.util.List;

/**
 * Builds one title view per entry in products, plus a single indicator for the product tabs.
 */
public final class NewProductTabAdapter extends a_2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductActivity activity;

    /**
     * Elements must be NewProductFirstStartEntity, because getTitleView casts each one.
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
        // The tab count equals the product count. The same count is passed to every title view.
        return ListUtils.size(this.products);
    }

    @Override
    public final d getTitleView(Context context, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, Integer.valueOf(i2) }, this,
                changeQuickRedirect, false, 4082, new Class[] { Context.class, Integer.TYPE },
                d.class);
        if (result.isSupported) {
            return (d) result.result;
        }
        b_2 simplePagerTitleView = new BoldTitleView(context);
        // i2 must be below getCount(), or get throws.
        simplePagerTitleView.setText(((NewProductFirstStartEntity) this.products.get(i2)).title);
        // "#F6BCBC" is in RRGGBB form. "#ffffffff" is opaque white in AARRGGBB form.
        simplePagerTitleView.b(Color.parseColor("#F6BCBC"));
        simplePagerTitleView.a(Color.parseColor("#ffffffff"));
        simplePagerTitleView.setTextSize(14.0f);
        simplePagerTitleView.a(i2, getCount());
        // Each title carries its own index, which selects the matching page on click.
        simplePagerTitleView.setOnClickListener(new ProductTabClickListener(this, i2));
        return simplePagerTitleView;
    }

    @Override
    public final c getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] { context }, this, changeQuickRedirect, false, 4083,
                new Class[] { Context.class }, c.class);
        if (result.isSupported) {
            return (c) result.result;
        }
        net.lucode.hackware.magicindicator.b.a.b.a_2 pagerIndicator =
                new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
        pagerIndicator.b(2);
        pagerIndicator.d(net.lucode.hackware.magicindicator.b.a_2.a(context, 29.0d));
        pagerIndicator.c(net.lucode.hackware.magicindicator.b.a_2.a(context, 4.0d));
        // "#ffffff" is the same white in RRGGBB form. The array holds one entry, so a single
        // colour is set.
        pagerIndicator.a(new Integer[] { Integer.valueOf(Color.parseColor("#ffffff")) });
        return pagerIndicator;
    }
}
