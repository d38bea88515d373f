/*
 * Pages a grid of desktop items eight at a time. instantiateItem inflates an up row and a down
 * row, gathers their cells into one list with the up row first, binds items position*8 through
 * position*8+7 into them through IndexViewMainFivePlus.bindDesktopItemFor, and adds the page to
 * the container. destroyItem removes the page, and isViewFromObject matches pages by identity.
 */
package com.dangdang.buy2.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class IndexViewMainFivePlus$9 extends PagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number of pages. items must hold at least count*8 entries, and the two rows together need at
     * least eight child cells, or the get calls below throw.
     */
    int count;
    ArrayList items;
    IndexViewMainFivePlus owner;

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, patchRedirect, false, 25410, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        View view = LayoutInflater.from(this.owner.context).inflate(com.dangdang.buy2.R.layout.content_desktop_item_layout, (ViewGroup) null);
        ArrayList arrayList = new ArrayList();
        LinearLayout layoutUp = (LinearLayout) view.findViewById(com.dangdang.buy2.R.id.fuxk_desktop_layout_up);
        LinearLayout layoutDown = (LinearLayout) view.findViewById(com.dangdang.buy2.R.id.fuxk_desktop_layout_down);
        for (int i = 0; i < layoutUp.getChildCount(); i++) {
            arrayList.add(layoutUp.getChildAt(i));
        }
        for (int j = 0; j < layoutDown.getChildCount(); j++) {
            arrayList.add(layoutDown.getChildAt(j));
        }
        // Each page shows eight desktop items
        int currIndex = position * 8;
        int endIndex = (position + 1) * 8;
        // For count 2, position 1 binds items 8..15 and passes; position 2 gives endIndex 24 > 16
        // and binds nothing, leaving the cells as inflated.
        if (currIndex < this.count * 8 && endIndex <= this.count * 8) {
            for (int j = currIndex; j < endIndex; j++) {
                ModelIndexDesktop.DesktopItem desktopItem = (ModelIndexDesktop.DesktopItem) this.items.get(j);
                // Item 10 goes to j % 8 = 2, the third cell in the combined up-then-down list.
                View item = (View) arrayList.get(j % 8);
                IndexViewMainFivePlus.bindDesktopItemFor(this.owner, item, desktopItem);
            }
        }
        container.addView(view);
        return view;
    }
}
