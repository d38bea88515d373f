package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.BoldTitleView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Supplies tab titles and the indicator for the collection page.
 */
public final class CollectTabAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewShopCollectActivity activity;
    final List titles;

    CollectTabAdapter(NewShopCollectActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    /**
     * The tab count follows the titles list, so each position has a title.
     */
    @Override
    public final int getCount() {
        // A hot patch result arrives boxed and is unboxed to int here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4273, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ListUtils.size(this.titles);
    }

    /**
     * Builds one title view per position. Its click listener keeps that position, so tapping a
     * title selects the matching page.
     */
    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.d getTitleView(Context context, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, this, patchRedirect, false, 4274, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.b.a.a.d.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.d) result.result;
        }
        net.lucode.hackware.magicindicator.b.a.d.b_2 titleView = new BoldTitleView(context);
        titleView.setText((CharSequence) this.titles.get(position));
        titleView.b(Color.parseColor("#404040"));
        titleView.a(Color.parseColor("#232323"));
        titleView.setTextSize(15.0f);
        titleView.setMinWidth(300);
        titleView.setOnClickListener(new TabTitleClickListener(this, position));
        return titleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.c getIndicator(Context context) {
        // When a hot patch handles this method, its indicator is returned instead of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 4275, new Class[]{Context.class}, net.lucode.hackware.magicindicator.b.a.a.c.class);
        if (result.isSupported) {
            return (net.lucode.hackware.magicindicator.b.a.a.c) result.result;
        }
        net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
        indicator.b(2);
        indicator.d(net.lucode.hackware.magicindicator.b.a_2.a(context, 29.0d));
        indicator.c(net.lucode.hackware.magicindicator.b.a_2.a(context, 4.0d));
        indicator.a(new Integer[]{Integer.valueOf(Color.parseColor("#DA3F3F"))});
        return indicator;
    }
}
