/*
 * A FragmentPagerAdapter that pages through a fragment list supplied by the caller. The count
 * stays 0 until setData is called, and getItem reads the list directly by position.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BookTopicFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragmentList;

    public BookTopicFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragmentList) {
        // Stores the caller's list reference without notifying the pager. The caller must call
        // notifyDataSetChanged after a change in count.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31691, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The pager only asks for positions below getCount, which is 0 while the list is null, so
        // this get is not reached without data.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31692, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
