/*
 * Supplies a ViewPager with pages taken from a list of LiveListContentFragment instances, one page
 * per list entry, in list order. The list comes from the two-argument constructor or from
 * setFragments, which also asks the pager to refresh; a null list yields zero pages. Each
 * overridden or public method first asks PatchProxy whether a patch handles the call and, if so,
 * returns the patched result instead of running its own body.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.discovery.biz.richdiscovery.fragment.LiveListContentFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichLivePagerAdapter extends FragmentPagerAdapter {
    private List<LiveListContentFragment> fragments;
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * 设置数据
     */
    public void setFragments(List<LiveListContentFragment> fragments) {
        // When the patch dispatcher reports this call as supported, the list is left unchanged and
        // no refresh is requested.
        if (PatchProxy.proxy(new Object[]{fragments}, this, changeQuickRedirect, false, 31779, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragments = fragments;
        //更新VIewPager数据
        notifyDataSetChanged();
    }
    /**
     *不传fragment初始化ViewPager适配器
     *
     */
    public RichLivePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 传fragment初始化ViewPager适配器
     *
     * @param fm
     */
    public RichLivePagerAdapter(FragmentManager fm, List<LiveListContentFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31780, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The base class calls this only for a position that has no fragment held yet, so position
        // must be below getCount() and the list must be non-null by then.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31781, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return fragments==null?0:fragments.size();
    }
}
