/*
 * Pages through a list of prepared views in a ViewPager. Each page object is the view itself: it
 * is added to the container when the pager needs it and removed when the pager drops it. The views
 * list must be set before the pager asks for the count or for a page.
 */
package com.dangdang.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page views in display order; getCount and instantiateItem read this list directly.
     */
    List<View> views;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this,
                changeQuickRedirect, false, 717, new Class[]{ViewGroup.class, Integer.TYPE, Object.class},
                Void.TYPE).isSupported) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 718, new Class[0],
                Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)},
                this, changeQuickRedirect, false, 719,
                new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Adds the view at index 0 of the container and returns that same view, which is why
        // isViewFromObject can compare by identity.
        container.addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg, Object obj) {
        return arg == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager treats every
        // page as gone and rebuilds each one.
        return -2;
    }

    /**
     * The View-based update callbacks are left empty.
     */
    @Override
    public void startUpdate(View arg) {
    }

    @Override
    public void finishUpdate(View arg) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so nothing is restored when the pager is recreated.
        return null;
    }

}
