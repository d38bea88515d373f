/*
 * Pages through a fixed list of ready-made Views in a ViewPager. Each page's key object is the
 * View itself: it is added to the container when instantiated and removed again by position when
 * destroyed.
 */
package com.dangdang.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;
    public static ChangeQuickRedirect changeQuickRedirect;
    public GuidePagerAdapter(List<View> views) {
        this.views = views;
    }
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 518, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list shows as zero pages instead of throwing.
        if (views == null)
            return 0;
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views returned by instantiateItem, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 519, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The same View is both attached and returned as the key; destroyItem looks it up again by
        // position, so the list must not change while the pager is using it.
        view.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{view, position, object}, this, changeQuickRedirect, false, 520, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported)
            return;
        view.removeView(views.get(position));
    }

}
