/*
 * Tells a tab title container where its text sits, so the line indicator is sized and placed under
 * the text rather than across the whole tab. Left and right are the summed widths of every earlier
 * tab's stored view in the adapter's tabViews, plus the title text's own offsets. Top and bottom
 * come straight from the text view. It depends on getTitleView having filled tabViews for all
 * earlier positions before the indicator asks for a position.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabPositionProvider implements CommonPagerTitleView.ContentPositionDataProvider {
    public static ChangeQuickRedirect patchRedirect;
    final CouponTabAdapter2 adapter;
    final int position;
    final TextView titleView;

    TabPositionProvider(CouponTabAdapter2 couponTabAdapter2, int i, TextView textView) {
        this.adapter = couponTabAdapter2;
        this.position = i;
        this.titleView = textView;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.ContentPositionDataProvider
    public final int getContentLeft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12075, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Offset by the widths of all tabs before this one
        int i = this.position;
        int i2 = 0;
        // Example: with earlier tabs 80 px and 100 px wide and the text's left at 12 px, tab 2
        // returns 80 + 100 + 12 = 192. Tab 0 skips the loop and returns just the text's left.
        for (int i3 = 0; i3 < i; i3++) {
            // Requires every earlier slot in tabViews to be filled already; a width of 0 from a
            // tab not yet laid out shifts this tab's result left by that tab's real width.
            i2 += this.adapter.tabViews[i3].getWidth();
        }
        return i2 + this.titleView.getLeft();
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.ContentPositionDataProvider
    public final int getContentTop() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12076, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // No offset is added vertically; the text view's own top within its parent is returned.
        return this.titleView.getTop();
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.ContentPositionDataProvider
    public final int getContentRight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12077, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = this.position;
        int i2 = 0;
        // Same summation as getContentLeft.
        for (int i3 = 0; i3 < i; i3++) {
            i2 += this.adapter.tabViews[i3].getWidth();
        }
        // Adds the text width to the left edge; in the example above, a 40 px text gives 192 + 40
        // = 232.
        return i2 + this.titleView.getLeft() + this.titleView.getWidth();
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.ContentPositionDataProvider
    public final int getContentBottom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12078, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Like the top, the text view's bottom within its parent is returned with no offset.
        return this.titleView.getBottom();
    }
}
