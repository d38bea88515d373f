/*
 * Builds the three tab titles and the line indicator for an AgileFollowVH's MagicIndicator
 * navigator. Each title takes its text from a different part of the holder's tabData, shares the
 * same colors and text sizes, and gets a TabClickListener for its index, which switches the
 * holder's tab.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.VariableSimplePagerTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileFollowVH holder;

    TabNavigatorAdapter(AgileFollowVH vh) {
        this.holder = vh;
    }

    @Override
    public final int getCount() {
        // The count is fixed at three, matching the indices 0 to 2 that getTitleView and
        // TabClickListener handle. A fourth title would get no text, and clicking it would do
        // nothing.
        return 3;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, 7753, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        VariableSimplePagerTitleView variableSimplePagerTitleView = new VariableSimplePagerTitleView(context);
        // When tabData or a needed nested part is null, no text is set on the title, but the view
        // is still styled and clickable.
        if (this.holder.tabData != null) {
            if (i == 0 && this.holder.tabData.getPrimary() != null && this.holder.tabData.getPrimary().extra != null) {
                variableSimplePagerTitleView.setText(this.holder.tabData.getPrimary().extra.title);
            }
            if (i == 1 && this.holder.tabData.getSecondary() != null && this.holder.tabData.getSecondary().getInfo() != null) {
                variableSimplePagerTitleView.setText(this.holder.tabData.getSecondary().getInfo().title);
            }
            if (i == 2 && this.holder.tabData.getExtra() != null && this.holder.tabData.getExtra().extra != null) {
                variableSimplePagerTitleView.setText(this.holder.tabData.getExtra().extra.title);
            }
        }
        variableSimplePagerTitleView.setNormalColor(Color.parseColor("#141414"));
        variableSimplePagerTitleView.setSelectedColor(Color.parseColor("#2C2C2C"));
        variableSimplePagerTitleView.setNormalTextSize();
        variableSimplePagerTitleView.setSelectedTextSize();
        // A new listener is made for each title with this adapter and its index, so the click
        // reaches the holder through the adapter.
        variableSimplePagerTitleView.setOnClickListener(new TabClickListener(this, i));
        return variableSimplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7754, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the line takes the exact width set next
        // rather than the title's width.
        linePagerIndicator.setMode(2);
        // dip2px scales 72 dp and 3 dp by the screen density, so on a 3x screen the line is about
        // 216 by 9 pixels.
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 72.0d));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#FF463C"))});
        return linePagerIndicator;
    }
}
